/*
 * Connects a SettingActivity to its layout: it fills the toolbar field and ten widget fields and
 * attaches listeners that forward user actions to the activity's handler methods. Per exchange,
 * the three text rows get click listeners and the two switches get checked-change listeners. Each
 * of those ten widgets is also kept in a view field of this class. unbind clears the activity's
 * eleven fields and may run only once.
 */
package com.shawnlin.bitcoinprice;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, which uses null to detect a second call.
   */
  private SettingActivity target;

  /**
   * One field per widget that receives a listener, set as that widget is wired.
   */
  private View viewBitoEXUpdateInterval;
  private View viewBitoEXReminderBuy;
  private View viewBitoEXReminderSell;
  private View viewBitoEXBuySwitch;
  private View viewBitoEXSellSwitch;
  private View viewMaiCoinUpdateInterval;
  private View viewMaiCoinReminderBuy;
  private View viewMaiCoinReminderSell;
  private View viewMaiCoinBuySwitch;
  private View viewMaiCoinSellSwitch;

  /**
   * target is final so the anonymous listeners can capture it; each listener calls its handler on
   * this same activity instance.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mToolbar = b_2.a(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // Every block follows one pattern. The object returned for this id goes into view, the
    // activity's field is assigned from it, view is kept in this binding, and a listener that
    // calls the activity's handler is attached. All ten widgets repeat this order.
    view = b_2.a(source, R.id.txt_bitoex_update_interval, "field 'mBitoEXUpdateIntervalTextView' and method 'onBitoEXUpdateIntervalTextClick'");
    target.mBitoEXUpdateIntervalTextView = b_2.b(view, R.id.txt_bitoex_update_interval, "field 'mBitoEXUpdateIntervalTextView'", AppCompatTextView.class);
    viewBitoEXUpdateInterval = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onBitoEXUpdateIntervalTextClick();
      }
    });
    view = b_2.a(source, R.id.txt_bitoex_reminder_buy, "field 'mBitoEXReminderBuyTextView' and method 'onBitoEXReminderBuyTextClick'");
    target.mBitoEXReminderBuyTextView = b_2.b(view, R.id.txt_bitoex_reminder_buy, "field 'mBitoEXReminderBuyTextView'", AppCompatTextView.class);
    viewBitoEXReminderBuy = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onBitoEXReminderBuyTextClick();
      }
    });
    view = b_2.a(source, R.id.txt_bitoex_reminder_sell, "field 'mBitoEXReminderSellTextView' and method 'onBitoEXReminderSellTextClick'");
    target.mBitoEXReminderSellTextView = b_2.b(view, R.id.txt_bitoex_reminder_sell, "field 'mBitoEXReminderSellTextView'", AppCompatTextView.class);
    viewBitoEXReminderSell = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onBitoEXReminderSellTextClick();
      }
    });
    // Switches get a checked-change listener instead. view is cast to CompoundButton to attach it,
    // so the widget under this id must be a CompoundButton such as SwitchCompat. isChecked is
    // passed to the handler unchanged.
    view = b_2.a(source, R.id.switch_bitoex_buy, "field 'mBitoEXBuySwitch' and method 'onBitoEXBuySwitchCheckedChanged'");
    target.mBitoEXBuySwitch = b_2.b(view, R.id.switch_bitoex_buy, "field 'mBitoEXBuySwitch'", SwitchCompat.class);
    viewBitoEXBuySwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onBitoEXBuySwitchCheckedChanged(isChecked);
      }
    });
    view = b_2.a(source, R.id.switch_bitoex_sell, "field 'mBitoEXSellSwitch' and method 'onBitoEXSellSwitchCheckedChanged'");
    target.mBitoEXSellSwitch = b_2.b(view, R.id.switch_bitoex_sell, "field 'mBitoEXSellSwitch'", SwitchCompat.class);
    viewBitoEXSellSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onBitoEXSellSwitchCheckedChanged(isChecked);
      }
    });
    // The MaiCoin widgets repeat the same five blocks with their own ids, fields and handlers.
    view = b_2.a(source, R.id.txt_maicoin_update_interval, "field 'mMaiCoinUpdateIntervalTextView' and method 'onMaiCoinUpdateIntervalTextClick'");
    target.mMaiCoinUpdateIntervalTextView = b_2.b(view, R.id.txt_maicoin_update_interval, "field 'mMaiCoinUpdateIntervalTextView'", AppCompatTextView.class);
    viewMaiCoinUpdateInterval = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onMaiCoinUpdateIntervalTextClick();
      }
    });
    view = b_2.a(source, R.id.txt_maicoin_reminder_buy, "field 'mMaiCoinReminderBuyTextView' and method 'onMaiCoinReminderBuyTextClick'");
    target.mMaiCoinReminderBuyTextView = b_2.b(view, R.id.txt_maicoin_reminder_buy, "field 'mMaiCoinReminderBuyTextView'", AppCompatTextView.class);
    viewMaiCoinReminderBuy = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onMaiCoinReminderBuyTextClick();
      }
    });
    view = b_2.a(source, R.id.txt_maicoin_reminder_sell, "field 'mMaiCoinReminderSellTextView' and method 'onMaiCoinReminderSellTextClick'");
    target.mMaiCoinReminderSellTextView = b_2.b(view, R.id.txt_maicoin_reminder_sell, "field 'mMaiCoinReminderSellTextView'", AppCompatTextView.class);
    viewMaiCoinReminderSell = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onMaiCoinReminderSellTextClick();
      }
    });
    view = b_2.a(source, R.id.switch_maicoin_buy, "field 'mMaiCoinBuySwitch' and method 'onMaiCoinBuySwitchCheckedChanged'");
    target.mMaiCoinBuySwitch = b_2.b(view, R.id.switch_maicoin_buy, "field 'mMaiCoinBuySwitch'", SwitchCompat.class);
    viewMaiCoinBuySwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onMaiCoinBuySwitchCheckedChanged(isChecked);
      }
    });
    view = b_2.a(source, R.id.switch_maicoin_sell, "field 'mMaiCoinSellSwitch' and method 'onMaiCoinSellSwitchCheckedChanged'");
    target.mMaiCoinSellSwitch = b_2.b(view, R.id.switch_maicoin_sell, "field 'mMaiCoinSellSwitch'", SwitchCompat.class);
    viewMaiCoinSellSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onMaiCoinSellSwitchCheckedChanged(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the field be cleared before the activity's fields are,
    // and a second call then finds null and throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields assigned in the constructor, the toolbar included, are cleared here.
    target.mToolbar = null;
    target.mBitoEXUpdateIntervalTextView = null;
    target.mBitoEXReminderBuyTextView = null;
    target.mBitoEXReminderSellTextView = null;
    target.mBitoEXBuySwitch = null;
    target.mBitoEXSellSwitch = null;
    target.mMaiCoinUpdateIntervalTextView = null;
    target.mMaiCoinReminderBuyTextView = null;
    target.mMaiCoinReminderSellTextView = null;
    target.mMaiCoinBuySwitch = null;
    target.mMaiCoinSellSwitch = null;
  }
}
