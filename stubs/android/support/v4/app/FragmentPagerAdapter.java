// Stand-in for the support library's FragmentPagerAdapter: the fragments of a ViewPager's pages, each added
// under a tag of the pager's id and its position, so that the fragments the fragment manager restores are
// taken again.
package android.support.v4.app;

import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    public final FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        // Unlike the library, which attaches it again, a found fragment is only returned here.
        android.app.Fragment fragment = fragmentManager.manager.findFragmentByTag(tag);
        if (fragment == null) {
            if (transaction == null) transaction = fragmentManager.manager.beginTransaction();
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    public void finishUpdate(ViewGroup container) {
        if (transaction != null) transaction.commit();
        transaction = null;
    }
}
