/*
 * Runs the price service end to end under Robolectric. Each test serves a sorted map of trades
 * through ExchangeServer, builds MainActivity, starts the services it asked for and waits until
 * both exchanges' buy prices appear. It then reads the shown text, the notifications, the
 * broadcasts or the service's error log. Preferences that the service reads are set before
 * startServiceAndWaitForRates is called.
 */
package com.shawnlin.bitcoinprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.shawnlin.bitcoinprice.providers.RateExtras;
import com.shawnlin.prefs.PrefsManager;

import exchange.ExchangeServer;

import java.time.Duration;
import java.util.List;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    /**
     * Trade prices keyed by time in milliseconds; tests add trades after the server is built and
     * expect later fetches to see them. The concurrent map takes puts from the test thread without
     * locking.
     */
    private final NavigableMap<Long, Double> trades = new ConcurrentSkipListMap<>();
    private ExchangeServer server;
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // One trade at 3,000,000; the expected rates sit 0.5% (BitoEX) and 1% (MaiCoin) either
        // side of it, e.g. 3,000,000 × 1.005 = 3,015,000.
        trades.put(System.currentTimeMillis() - 60000, 3000000.0);
        // useExchange sets the exchange.url property, so it runs before the activity and its
        // service start.
        server = AppHost.useExchange(new ExchangeServer(trades));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopExchange() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * waitFor gives up after 10 seconds, which fails the assert.
     */
    private void startServiceAndWaitForRates() throws Exception {
        AppHost.startServices();
        assertTrue(AppHost.waitFor(() -> !text(R.id.txt_bitoex_buy).isEmpty() && !text(R.id.txt_maicoin_buy).isEmpty()));
    }

    @Test
    public void ratesReachThePriceTabFormattedAndAreFetchedAgainAfterTheInterval() throws Exception {
        // MaiCoin's interval is left unset, so only BitoEX is expected to refresh within the
        // minute.
        PrefsManager.setLong("bitoex_update_interval", 60000);
        startServiceAndWaitForRates();
        assertEquals("3,015,000", text(R.id.txt_bitoex_buy));
        assertEquals("2,985,000", text(R.id.txt_bitoex_sell));
        assertEquals("3,030,000", text(R.id.txt_maicoin_buy));
        assertEquals("2,970,000", text(R.id.txt_maicoin_sell));
        assertTrue(text(R.id.txt_last_update).matches("Last update: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // BitoEX's next fetch should show 3,100,000 × 1.005 = 3,115,500, while MaiCoin keeps
        // 3,030,000.
        trades.put(System.currentTimeMillis(), 3100000.0);
        // Moves the main looper's clock a minute ahead, so work posted with up to a minute's delay
        // runs at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(AppHost.waitFor(() -> text(R.id.txt_bitoex_buy).equals("3,115,500")));
        assertEquals("3,030,000", text(R.id.txt_maicoin_buy));
    }

    @Test
    public void remindersNotifyAtOrBeyondTheirPriceOnlyWhenSwitchedOn() throws Exception {
        // At a 3,000,000 trade BitoEX buy is 3,015,000, equal to its price, so it notifies; BitoEX
        // sell is 2,985,000, one below 2,985,001, so it must not; MaiCoin buy's switch is never
        // set; MaiCoin sell is 2,970,000, equal to its price.
        PrefsManager.setBoolean("bitoex_buy_reminder_switch", true);
        PrefsManager.setLong("bitoex_buy_reminder_price", 3015000);
        PrefsManager.setBoolean("bitoex_sell_reminder_switch", true);
        PrefsManager.setLong("bitoex_sell_reminder_price", 2985001);
        PrefsManager.setLong("maicoin_buy_reminder_price", 9000000);
        PrefsManager.setBoolean("maicoin_sell_reminder_switch", true);
        PrefsManager.setLong("maicoin_sell_reminder_price", 2970000);
        startServiceAndWaitForRates();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification buy = shadowOf(manager).getNotification(3636);
        assertEquals("BitoEX buy price 3015000 is at or below 3015000", shadowOf(buy).getContentText());
        assertNull(shadowOf(manager).getNotification(3637));
        assertNull(shadowOf(manager).getNotification(3638));
        assertNotNull(shadowOf(manager).getNotification(3639));
    }

    @Test
    public void eachRateIsBroadcastToWidgets() throws Exception {
        startServiceAndWaitForRates();
        // findFirst().get() throws when no action ends with the exchange's suffix, which fails the
        // test.
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        Intent bitoex = broadcasts.stream().filter(intent -> intent.getAction().endsWith("_BITOEX")).findFirst().get();
        assertEquals("android.appwidget.action.APPWIDGET_UPDATE_BITOEX", bitoex.getAction());
        assertEquals("BitoEX", bitoex.getStringExtra(RateExtras.PLATFORM));
        assertEquals("3,015,000", bitoex.getStringExtra(RateExtras.BUY));
        assertEquals("2,985,000", bitoex.getStringExtra(RateExtras.SELL));
        assertEquals(R.drawable.card_background_blue, bitoex.getIntExtra(RateExtras.BACKGROUND_RES, 0));
        Intent maicoin = broadcasts.stream().filter(intent -> intent.getAction().endsWith("_MAICOIN")).findFirst().get();
        assertEquals("2,970,000", maicoin.getStringExtra(RateExtras.SELL));
        assertEquals(R.drawable.card_background_red, maicoin.getIntExtra(RateExtras.BACKGROUND_RES, 0));
    }

    @Test
    public void aFailedFetchLeavesWhatIsShown() throws Exception {
        startServiceAndWaitForRates();
        String lastUpdate = text(R.id.txt_last_update);
        // Any fetch that got through would price from the new 3,100,000 trade, so unchanged text
        // shows no result reached the screen.
        server.stop();
        trades.put(System.currentTimeMillis(), 3100000.0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        // Exactly two errors are expected; if more are logged before a check sees two, the wait
        // times out.
        assertTrue(AppHost.waitFor(() -> ShadowLog.getLogsForTag("BackgroundService").stream()
                .filter(log -> log.type == Log.ERROR).count() == 2));
        assertEquals("3,015,000", text(R.id.txt_bitoex_buy));
        assertEquals("2,970,000", text(R.id.txt_maicoin_sell));
        assertEquals(lastUpdate, text(R.id.txt_last_update));
    }

}
