// Stand-in for the support library's FragmentPagerAdapter: the fragments of a ViewPager's pages.
package android.support.v4.a;

public abstract class r {

    public final n fragmentManager;

    public r(n fm) {
        fragmentManager = fm;
    }

    // getItem
    public abstract i a(int position);

    // getCount
    public abstract int b();

    // getPageTitle
    public CharSequence c(int position) {
        return null;
    }
}
