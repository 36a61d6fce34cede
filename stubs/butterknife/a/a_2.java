// Stand-in for ButterKnife's DebouncingOnClickListener: a click is taken once until the main thread has moved on.
package butterknife.a;

import android.view.View;

public abstract class a_2 implements View.OnClickListener {

    private static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(() -> enabled = true);
            a(v);
        }
    }

    // doClick
    public abstract void a(View v);
}
