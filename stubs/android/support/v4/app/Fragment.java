// Stand-in for the support library's Fragment, handing on to the framework's android.app.Fragment.
package android.support.v4.app;

/**
 * Unlike the library's Fragment, this extends the framework's.
 */
public class Fragment extends android.app.Fragment {
}
