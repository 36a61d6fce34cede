package com.shawnlin.bitcoinprice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shawnlin.bitcoinprice.Utils.FormatUtils;

public class MainActivity extends AppCompatActivity {

    //==============================================================================================
    // Companion
    //==============================================================================================

    private static final String TAG = MainActivity.class.getSimpleName();

    //==============================================================================================
    // Class Properties
    //==============================================================================================

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.txt_last_update) TextView mLastUpdateTextView;
    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    private TabPagerAdapter pagerAdapter;

    //==============================================================================================
    // Lifecycle
    //==============================================================================================

    /**
     * Called when the activity is starting.
     * This is where most initialization should go: calling setContentView(int) to inflate the
     * activity's UI, using findViewById(int) to programmatically interact with widgets in the UI,
     * calling managedQuery(android.net.Uri, String[], String, String[], String) to retrieve
     * cursors for data being displayed, etc.
     * You can call finish() from within this function, in which case onDestroy() will be immediately called without any of the rest of the activity lifecycle (onStart, onResume, onPause, etc) executing.
     * @param savedInstanceState The previously saved state, passed on to the superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the bound views exist.
        ButterKnife.a(this);

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setupPager();
        // Each activity creation restarts the service. onStartCommand replaces both polling loops
        // and fetches immediately.
        BackgroundService.start(this);
    }

    //==============================================================================================
    // Public
    //==============================================================================================

    /**
     * Update last update TextView with current timestamp.
     */
    public void updateLastUpdated() {
        String date = FormatUtils.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        mLastUpdateTextView.setText(getString(R.string.last_update, date));
    }

    //==============================================================================================
    // Toolbar
    //==============================================================================================

    /**
     * Initialize the contents of the Activity's standard options menu.  You
     * should place your menu items in to <var>menu</var>.
     * @param menu setting menu
     * @return menu boolean value.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    /**
     * Handle the settings and update menu items.
     *
     * @param item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to
     *         proceed, true to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int itemId = item.getItemId();
        if (itemId == R.id.action_settings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (itemId == R.id.action_update) {
            // Restarting the service forces an immediate fetch of both prices, because
            // onStartCommand reposts the runnables with no delay.
            BackgroundService.start(this);
            // Goes through getItem(1), which returns the cached chart fragment so the visible
            // instance reloads.
            pagerAdapter.refreshChart();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    //==============================================================================================
    // Tab Pager
    //==============================================================================================

    /**
     * Instantiate and initialize ViewPager
     */
    private void setupPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Pager adapter holding the price and chart fragments.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {

        private final String[] titles;
        private final SparseArray<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            titles = context.getResources().getStringArray(R.array.tab_titles);
            fragments = new SparseArray<>();
        }

        /**
         * Return the Fragment associated with a specified position.
         * @param position The position of the fragment.
         * @return The associated Fragment.
         */
        @Override
        public Fragment getItem(int position) {
            // Fragments are cached by position so refreshChart reaches the instance actually shown
            // rather than a new, unattached one.
            Fragment fragment;
            if (fragments.get(position) != null) {
                fragment = fragments.get(position);
            } else {
                // Position 0 is the price page and every other position is the chart. refreshChart
                // relies on position 1 being a ChartFragment.
                if (position == 0) {
                    fragment = new PriceFragment();
                } else {
                    fragment = new ChartFragment();
                }
                fragments.put(position, fragment);
            }
            return  fragment;
        }

        /**
         * Create the fragment for the specified position, or take the one restored with the activity.
         * @param container The containing View in which the page will be shown.
         * @param position The position of the fragment.
         * @return The associated Fragment.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the FragmentManager restores existing fragments without calling
            // getItem. Recording them here keeps the cache pointing at the live instances.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            // The tab count comes from the resource array and must match the positions getItem
            // handles.
            return titles.length;
        }

        /**
         * Return the tab title for the given position.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Reload the Bitcoin chart.
         */
        public void refreshChart() {
            ((ChartFragment) getItem(1)).reloadChart();
        }

    }

}
