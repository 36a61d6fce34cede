/*
 * Tests SettingActivity as opened from MainActivity's settings menu item. Setup drains the service
 * start requests of startup, so serviceStarted then reports only a start caused by the test's own
 * action. Helpers open a setting's dialog by clicking it and finding its DialogFragment by tag,
 * set its pickers or text and press the positive button. Each test then checks the value stored
 * through PrefsManager, the shown text and whether the service was started again.
 */
package com.shawnlin.bitcoinprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.shawnlin.prefs.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private MainActivity main;
    private ActivityController<SettingActivity> controller;
    private SettingActivity setting;

    @Before
    public void openSettingsFromTheMenu() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0));
        // The settings item is expected to start SettingActivity; that recorded intent builds it.
        controller = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        setting = controller.get();
        while (serviceStarted()) ;
    }

    /**
     * Each call takes one request off Robolectric's queue, so a second call sees the next start;
     * true only when it names BackgroundService.
     */
    private static boolean serviceStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return intent != null && intent.getComponent().getClassName().equals(BackgroundService.class.getName());
    }

    private String text(int id) {
        return ((TextView) setting.findViewById(id)).getText().toString();
    }

    // Click a setting and get the dialog it shows.
    private AlertDialog openDialog(int id, String tag) {
        setting.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is pumped first so the dialog fragment's transaction has run before the
        // lookup by tag.
        return (AlertDialog) ((DialogFragment) setting.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private void pickTime(int hour, int minute, int second) {
        AlertDialog dialog = openDialog(R.id.txt_bitoex_update_interval, "BitoEXTimePickerDialog");
        // The custom view's first child holds three NumberPickers for hours, minutes and seconds;
        // with nothing stored the minute picker is expected at 30.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(30, ((NumberPicker) pickers.getChildAt(1)).getValue());
        int[] time = {hour, minute, second};
        for (int field = 0; field < 3; field++) ((NumberPicker) pickers.getChildAt(field)).setValue(time[field]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void enterReminderPrice(String number) {
        AlertDialog dialog = openDialog(R.id.txt_maicoin_reminder_sell, "number_dialog");
        EditText entry = (EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // With nothing stored the entry opens at 100000.
        assertEquals("100000", entry.getText().toString());
        entry.setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUpdateItemRestartsTheServiceAndReloadsTheChart() {
        WebView webView = main.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_update, 0));
        assertTrue(serviceStarted());
        assertNotSame(client, shadowOf(webView).getWebViewClient());
    }

    @Test
    public void anIntervalPickedIsStoredAndShownAndRestartsTheService() {
        pickTime(0, 10, 30);
        // 0 h 10 min 30 s is (10 × 60 + 30) × 1000 = 630,000 ms, shown as 00:10:30.
        assertEquals(630000L, PrefsManager.getLong("bitoex_update_interval", 0));
        assertEquals("00:10:30", text(R.id.txt_bitoex_update_interval));
        assertTrue(serviceStarted());
    }

    @Test
    public void anIntervalUnderTheMinimumIsHeldToFiveSeconds() {
        pickTime(0, 0, 2);
        // A two-second pick is stored and shown as the 5-second minimum instead.
        assertEquals(5000L, PrefsManager.getLong("bitoex_update_interval", 0));
        assertEquals("00:00:05", text(R.id.txt_bitoex_update_interval));
    }

    @Test
    public void aReminderPriceEnteredIsStoredAndShownAndRestartsTheService() {
        enterReminderPrice("2500000");
        assertEquals(2500000L, PrefsManager.getLong("maicoin_sell_reminder_price", 0));
        assertEquals("2,500,000", text(R.id.txt_maicoin_reminder_sell));
        assertTrue(serviceStarted());
    }

    @Test
    public void anEmptyEntryChangesNothing() {
        enterReminderPrice("");
        // The -1 default comes back, so nothing was stored, and the text keeps its earlier
        // 100,000.
        assertEquals(-1L, PrefsManager.getLong("maicoin_sell_reminder_price", -1));
        assertEquals("100,000", text(R.id.txt_maicoin_reminder_sell));
        assertFalse(serviceStarted());
    }

    @Test
    public void preferencesOpenedWithoutANameAreThePackagesOwn() {
        // With no name given, writes must land in the SharedPreferences named after the package.
        new PrefsManager(setting).open();
        PrefsManager.setLong("bitoex_update_interval", 630000L);
        assertEquals(630000L, setting.getSharedPreferences(setting.getPackageName(), Context.MODE_PRIVATE).getLong("bitoex_update_interval", 0));
    }

    @Test
    public void aSwitchIsStoredAndRestartsTheService() {
        setting.findViewById(R.id.switch_bitoex_sell).performClick();
        assertTrue(PrefsManager.getBoolean("bitoex_sell_reminder_switch"));
        assertTrue(serviceStarted());
    }

    @Test
    public void resumingShowsTheStoredValuesAndTheBackArrowCloses() {
        // 3,723,000 ms is 1 h 2 min 3 s, shown as 01:02:03 once the activity resumes.
        PrefsManager.setLong("maicoin_update_interval", 3723000L);
        PrefsManager.setLong("bitoex_buy_reminder_price", 1234567L);
        controller.pause().resume();
        assertEquals("01:02:03", text(R.id.txt_maicoin_update_interval));
        assertEquals("1,234,567", text(R.id.txt_bitoex_reminder_buy));

        Toolbar toolbar = setting.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation arrow is the toolbar's ImageButton child; clicking it should finish
            // the activity.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(setting.isFinishing());
    }

}
