// Stand-in for the support library's FragmentManager, handing on to the framework's.
package android.support.v4.app;

/**
 * Offers none of the library's methods.
 */
public class FragmentManager {

    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
