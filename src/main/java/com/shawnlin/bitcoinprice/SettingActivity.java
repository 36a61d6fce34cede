/*
 * Settings screen where the user sets, for each of the two exchanges, how often prices update and
 * the buy and sell prices that trigger reminders, and turns each reminder on or off. Every value
 * lives in PrefsManager under fixed keys. onResume copies the values into the views, and every
 * handler writes the new value back before calling BackgroundService.start. Intervals are stored
 * as milliseconds and shown as HH:mm:ss; prices are stored as longs and shown through
 * FormatUtils.formatPrice. The two exchanges' handlers differ only in their keys, views and dialog
 * tags.
 */
package com.shawnlin.bitcoinprice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.shawnlin.bitcoinprice.Utils.FormatUtils;
import com.shawnlin.prefs.PrefsManager;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SettingActivity extends AppCompatActivity {

    private static final String TAG = SettingActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.txt_bitoex_update_interval)
    AppCompatTextView mBitoEXUpdateIntervalTextView;

    @BindView(R.id.txt_bitoex_reminder_buy)
    AppCompatTextView mBitoEXReminderBuyTextView;

    @BindView(R.id.txt_bitoex_reminder_sell)
    AppCompatTextView mBitoEXReminderSellTextView;

    @BindView(R.id.switch_bitoex_buy)
    SwitchCompat mBitoEXBuySwitch;

    @BindView(R.id.switch_bitoex_sell)
    SwitchCompat mBitoEXSellSwitch;

    @BindView(R.id.txt_maicoin_update_interval)
    AppCompatTextView mMaiCoinUpdateIntervalTextView;

    @BindView(R.id.txt_maicoin_reminder_buy)
    AppCompatTextView mMaiCoinReminderBuyTextView;

    @BindView(R.id.txt_maicoin_reminder_sell)
    AppCompatTextView mMaiCoinReminderSellTextView;

    @BindView(R.id.switch_maicoin_buy)
    SwitchCompat mMaiCoinBuySwitch;

    @BindView(R.id.switch_maicoin_sell)
    SwitchCompat mMaiCoinSellSwitch;

    // Formats a duration in milliseconds as HH:mm:ss; UTC keeps time zone offsets out of it.
    private String formatTime(long timeInMillis) {
        // The duration is formatted as a time of day after the epoch, so hours wrap at 24. The
        // default 1,800,000 ms prints as 00:30:00, but 90,000,000 ms (25 h) prints as 01:00:00.
        Date date = new Date(timeInMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Opens a whole-number picker bounded to 0 through Integer.MAX_VALUE, with the sign and
     * decimal point hidden, starting at reference. The chosen value arrives through the handler's
     * onDialogNumberSet.
     */
    private void showNumberPicker(int reference, NumberPickerDialogFragment.NumberPickerDialogHandlerV2 numberPickerDialogHandler) {
        new NumberPickerBuilder()
                .setFragmentManager(getSupportFragmentManager())
                .addNumberPickerDialogHandler(numberPickerDialogHandler)
                .setMaxNumber(BigDecimal.valueOf(Integer.MAX_VALUE))
                .setMinNumber(BigDecimal.ZERO)
                .setPlusMinusVisibility(View.INVISIBLE)
                .setDecimalVisibility(View.INVISIBLE)
                .setCurrentNumber(reference)
                .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                .show();
    }

    private void initToolbar() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow only finishes this activity; no result is returned.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.txt_bitoex_update_interval)
    public void onBitoEXUpdateIntervalTextClick() {
        // Seeds the picker with the stored interval by formatting it and splitting on ':'. The
        // default 1,800,000 ms becomes "00:30:00", so the picker opens at 0 h 30 min 0 s.
        String[] time = formatTime(PrefsManager.getLong(
                "bitoex_update_interval",
                1800000L)
        ).split(":");
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        // Turns the picked time back into milliseconds using long arithmetic. For
                        // example, 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000.
                        long milliseconds = (hourOfDay * 3600L * 1000)
                                + (minute * 60L * 1000)
                                + (second * 1000L);
                        // The preference is written before BackgroundService.start is called, so
                        // the new interval is already stored when the service starts.
                        PrefsManager.setLong("bitoex_update_interval", milliseconds);
                        mBitoEXUpdateIntervalTextView.setText(formatTime(milliseconds));
                        BackgroundService.start(SettingActivity.this);
                    }
                },
                Integer.parseInt(time[0]),
                Integer.parseInt(time[1]),
                Integer.parseInt(time[2]),
                true
        );
        tpd.enableSeconds(true);
        // Five seconds is the shortest interval the picker allows. 24-hour mode with seconds
        // enabled gives the dialog the same HH:mm:ss shape that formatTime produces.
        tpd.setMinTime(0, 0, 5);
        // This dialog is shown through the framework FragmentManager, while showNumberPicker uses
        // the support one.
        tpd.show(getFragmentManager(), "BitoEXTimePickerDialog");
    }

    @OnClick(R.id.txt_bitoex_reminder_buy)
    public void onBitoEXReminderBuyTextClick() {
        // The stored price is cast to int to give the picker its starting value; the default is
        // 100,000.
        showNumberPicker(
                (int)PrefsManager.getLong(
                        "bitoex_buy_reminder_price",
                        100000L
                ),
                new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                    @Override
                    public void onDialogNumberSet(int i, BigInteger bigInteger, double v, boolean b, BigDecimal bigDecimal) {
                        // Only bigInteger, the picked whole number, is read from the callback.
                        long number = bigInteger.longValue();
                        mBitoEXReminderBuyTextView.setText(FormatUtils.formatPrice(number));
                        // The label is updated first, then the preference is saved, then the
                        // service is restarted; every reminder handler keeps this order.
                        PrefsManager.setLong("bitoex_buy_reminder_price", number);
                        BackgroundService.start(SettingActivity.this);
                    }
                }
        );
    }

    @OnClick(R.id.txt_bitoex_reminder_sell)
    public void onBitoEXReminderSellTextClick() {
        // Same flow as the buy reminder, using the BitoEX sell key and label.
        showNumberPicker(
                (int)PrefsManager.getLong(
                        "bitoex_sell_reminder_price",
                        100000L
                ),
                new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                    @Override
                    public void onDialogNumberSet(int i, BigInteger bigInteger, double v, boolean b, BigDecimal bigDecimal) {
                        long number = bigInteger.longValue();
                        mBitoEXReminderSellTextView.setText(FormatUtils.formatPrice(number));
                        PrefsManager.setLong("bitoex_sell_reminder_price", number);
                        BackgroundService.start(SettingActivity.this);
                    }
                }
        );
    }

    /**
     * Stores the new switch state and restarts BackgroundService. This also runs when onResume's
     * setChecked changes the switch's state.
     */
    @OnCheckedChanged(R.id.switch_bitoex_buy)
    public void onBitoEXBuySwitchCheckedChanged(boolean isChecked) {
        PrefsManager.setBoolean("bitoex_buy_reminder_switch", isChecked);
        BackgroundService.start(this);
    }

    @OnCheckedChanged(R.id.switch_bitoex_sell)
    public void onBitoEXSellSwitchCheckedChanged(boolean isChecked) {
        PrefsManager.setBoolean("bitoex_sell_reminder_switch", isChecked);
        BackgroundService.start(this);
    }

    /**
     * Same flow as the BitoEX interval with MaiCoin's key, label and dialog tag. The separate tag
     * keeps the two dialogs apart in the FragmentManager.
     */
    @OnClick(R.id.txt_maicoin_update_interval)
    public void onMaiCoinUpdateIntervalTextClick() {
        String[] time = formatTime(PrefsManager.getLong(
                "maicoin_update_interval",
                1800000L)
        ).split(":");
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        long milliseconds = (hourOfDay * 3600L * 1000)
                                + (minute * 60L * 1000)
                                + (second * 1000L);
                        PrefsManager.setLong("maicoin_update_interval", milliseconds);
                        mMaiCoinUpdateIntervalTextView.setText(formatTime(milliseconds));
                        BackgroundService.start(SettingActivity.this);
                    }
                },
                Integer.parseInt(time[0]),
                Integer.parseInt(time[1]),
                Integer.parseInt(time[2]),
                true
        );
        tpd.enableSeconds(true);
        tpd.setMinTime(0, 0, 5);
        tpd.show(getFragmentManager(), "MaiCoinTimePickerDialog");
    }

    /**
     * Same flow as the BitoEX buy reminder, stored under the MaiCoin key.
     */
    @OnClick(R.id.txt_maicoin_reminder_buy)
    public void onMaiCoinReminderBuyTextClick() {
        showNumberPicker(
                (int)PrefsManager.getLong(
                        "maicoin_buy_reminder_price",
                        100000L
                ),
                new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                    @Override
                    public void onDialogNumberSet(int i, BigInteger bigInteger, double v, boolean b, BigDecimal bigDecimal) {
                        long number = bigInteger.longValue();
                        mMaiCoinReminderBuyTextView.setText(FormatUtils.formatPrice(number));
                        PrefsManager.setLong("maicoin_buy_reminder_price", number);
                        BackgroundService.start(SettingActivity.this);
                    }
                }
        );
    }

    @OnClick(R.id.txt_maicoin_reminder_sell)
    public void onMaiCoinReminderSellTextClick() {
        showNumberPicker(
                (int)PrefsManager.getLong(
                        "maicoin_sell_reminder_price",
                        100000L
                ),
                new NumberPickerDialogFragment.NumberPickerDialogHandlerV2() {
                    @Override
                    public void onDialogNumberSet(int i, BigInteger bigInteger, double v, boolean b, BigDecimal bigDecimal) {
                        long number = bigInteger.longValue();
                        mMaiCoinReminderSellTextView.setText(FormatUtils.formatPrice(number));
                        PrefsManager.setLong("maicoin_sell_reminder_price", number);
                        BackgroundService.start(SettingActivity.this);
                    }
                }
        );
    }

    /**
     * Same as the BitoEX switch handlers, stored under the MaiCoin key.
     */
    @OnCheckedChanged(R.id.switch_maicoin_buy)
    public void onMaiCoinBuySwitchCheckedChanged(boolean isChecked) {
        PrefsManager.setBoolean("maicoin_buy_reminder_switch", isChecked);
        BackgroundService.start(this);
    }

    @OnCheckedChanged(R.id.switch_maicoin_sell)
    public void onMaiCoinSellSwitchCheckedChanged(boolean isChecked) {
        PrefsManager.setBoolean("maicoin_sell_reminder_switch", isChecked);
        BackgroundService.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.a(this);

        // initToolbar reads mToolbar, so it runs after the layout is set and bound.
        initToolbar();
    }

    @Override
    protected void onResume() {
        // Refreshes every label and switch from PrefsManager each time the screen returns to the
        // front. It uses the same keys and defaults as the handlers: 1,800,000 ms for intervals
        // and 100,000 for prices.
        super.onResume();

        mBitoEXUpdateIntervalTextView.setText(formatTime(
                PrefsManager.getLong(
                        "bitoex_update_interval",
                        1800000L
                )
        ));

        mBitoEXReminderBuyTextView.setText(FormatUtils.formatPrice(
                PrefsManager.getLong(
                        "bitoex_buy_reminder_price",
                        100000L
                )
        ));

        mBitoEXReminderSellTextView.setText(FormatUtils.formatPrice(
                PrefsManager.getLong(
                        "bitoex_sell_reminder_price",
                        100000L
                )
        ));

        // setChecked fires the bound checked-change listener only when the state actually changes.
        // That listener writes the same value back and calls BackgroundService.start.
        mBitoEXBuySwitch.setChecked(PrefsManager.getBoolean("bitoex_buy_reminder_switch"));
        mBitoEXSellSwitch.setChecked(PrefsManager.getBoolean("bitoex_sell_reminder_switch"));

        mMaiCoinUpdateIntervalTextView.setText(formatTime(
                PrefsManager.getLong(
                        "maicoin_update_interval",
                        1800000L
                )
        ));

        mMaiCoinReminderBuyTextView.setText(FormatUtils.formatPrice(
                PrefsManager.getLong(
                        "maicoin_buy_reminder_price",
                        100000L
                )
        ));

        mMaiCoinReminderSellTextView.setText(FormatUtils.formatPrice(
                PrefsManager.getLong(
                        "maicoin_sell_reminder_price",
                        100000L
                )
        ));

        mMaiCoinBuySwitch.setChecked(PrefsManager.getBoolean("maicoin_buy_reminder_switch"));
        mMaiCoinSellSwitch.setChecked(PrefsManager.getBoolean("maicoin_sell_reminder_switch"));
    }
}
