/*
 * Assigns MainActivity's toolbar, last-update text, tab layout and view pager fields from views
 * found by id under a root view, and clears them on unbind.
 */
package com.shawnlin.bitcoinprice;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mToolbar = b_2.a(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLastUpdateTextView = b_2.a(source, R.id.txt_last_update, "field 'mLastUpdateTextView'", TextView.class);
    target.mTabLayout = b_2.a(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = b_2.a(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means the bindings were already released, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to the views once unbound.
    target.mToolbar = null;
    target.mLastUpdateTextView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
