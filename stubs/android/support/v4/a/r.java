// Stand-in for the support library's FragmentPagerAdapter: the fragments of a ViewPager's pages, each added
// under a tag of the pager's id and its position, so that the fragments the fragment manager restores are
// taken again.
package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class r {

    public final n fragmentManager;
    private FragmentTransaction transaction;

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

    // instantiateItem
    public Object a(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.manager.findFragmentByTag(tag);
        if (fragment == null) {
            if (transaction == null) transaction = fragmentManager.manager.beginTransaction();
            fragment = a(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    // finishUpdate
    public void a(ViewGroup container) {
        if (transaction != null) transaction.commit();
        transaction = null;
    }
}
