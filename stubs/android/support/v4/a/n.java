// Stand-in for the support library's FragmentManager, handing on to the framework's.
package android.support.v4.a;

import android.app.FragmentManager;

public class n {

    public final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }
}
