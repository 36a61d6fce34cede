package com.shawnlin.bitcoinprice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.shawnlin.bitcoinprice.model.BitoExData;
import com.shawnlin.bitcoinprice.model.MaiCoinData;
import com.shawnlin.bitcoinprice.providers.RateExtras;
import com.shawnlin.bitcoinprice.Utils.FormatUtils;
import com.shawnlin.prefs.PrefsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * This is a background process which is running on background and periodically send notifications to users.
 */

@SuppressWarnings("ALL")
public class BackgroundService extends Service {

    //==============================================================================================
    // Companion
    //==============================================================================================

    private static final String TAG = BackgroundService.class.getSimpleName();

    //==============================================================================================
    // Class Properties
    //==============================================================================================

    private NotificationManager notificationManager;
    /**
     * Created with no explicit Looper, so it binds to the thread constructing the service, the
     * main thread. Both polling loops run and reschedule on it, which is why stopUpdates can
     * remove them.
     */
    private Handler handler = new Handler();
    private Runnable bitoexRunnable;
    private Runnable maicoinRunnable;

    //==============================================================================================
    // Class Implementation
    //==============================================================================================

    /**
     * Binding is not supported, so no communication channel is returned.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called by the system every time a client starts the service by calling {@link android.content.Context#startService},
     * providing the arguments it supplied and a unique integer token representing the start request.
     * @param intent The Intent supplied to {@link android.content.Context#startService}, as given.
     * @param flags Additional data about this start request.
     * @param startId A unique integer representing this specific request to start.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Every startService call reaches here again, from activity creation and from the update
        // menu. Removing the old runnables first keeps one loop per platform. Their fields are
        // about to be replaced, so they could not be removed later.
        stopUpdates();
        startBitoexUpdates();
        startMaicoinUpdates();
        // The system recreates the service after killing it, possibly with a null intent. The
        // intent is never read here.
        return START_STICKY;
    }

    /**
     * Start the BackgroundService
     * @param context The application context.
     */
    public static void start(Context context) {
        Intent service = new Intent(context, BackgroundService.class);
        context.startService(service);
    }

    /**
     * This is called if the service is currently running and the user has removed a Task
     * which comes from the service's application.
     * If you set {@link android.content.pm.ServiceInfo#FLAG_STOP_WITH_TASK} then you will not receive this callback;
     * instead, the service will simply be stopped.
     * @param rootIntent The original root Intent that was used to launch the task that is being removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only the scheduled callbacks are removed. A fetch already in flight still completes and
        // may notify.
        stopUpdates();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Stop the periodic updates.
     */
    private void stopUpdates() {
        if (bitoexRunnable != null)
            handler.removeCallbacks(bitoexRunnable);

        if (maicoinRunnable != null)
            handler.removeCallbacks(maicoinRunnable);
    }

    /**
     * Display a notification in the notification bar.
     * @param id Notification ID.
     * @param title Platform name.
     * @param type Notification type. Buy or sell
     * @param currentPrice The current Bitcoin price.
     * @param threshold The threshold Bitcoin price which is set by users.
     */
    private void showNotification(int id, int title, int type, int currentPrice, int threshold) {
        String content = getString(type, getString(title), currentPrice, threshold);
        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_font_b)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        notificationManager.notify(id, notification);
    }

    /**
     * Check whether current price match the threshold set by user and display notification in notification bar.
     * @param id Notification ID.
     * @param platform Bitcoin exchange platform.
     * @param type Notification type. Buy or sell
     * @param price The current Bitcoin price.
     * @param threshold The threshold Bitcoin price which is set by users.
     */
    private void notifyIfThreshold(int id, int platform, int type, int price, int threshold) {
        // Buy alerts fire at or below the threshold, sell alerts at or above it. With a buy
        // threshold of 100000, a price of 99500 or 100000 notifies and 100001 does not. Any other
        // type never notifies.
        if ((type == R.string.notification_buy && price <= threshold) || (type == R.string.notification_sell && price >= threshold)) {
            showNotification(id, platform, type, price, threshold);
        }
    }

    /**
     * Start the periodic updates for Bitoex.
     */
    private void startBitoexUpdates() {
        // Each tick reschedules itself after starting the fetch. The fetch is asynchronous, so the
        // interval counts from request start, not from its result.
        bitoexRunnable = new Runnable() {
            @Override
            public void run() {
                fetchBitoexRate();
                // The interval is read on every tick, so a changed preference applies from the
                // next run. The default 1800000 ms is 30 minutes.
                handler.postDelayed(this, PrefsManager.getLong("bitoex_update_interval", 1800000L));
            }
        };
        // Posting without delay makes the first fetch happen as soon as the service starts.
        handler.post(bitoexRunnable);
    }

    /**
     * Start the periodic updates for MaiCoin.
     */
    private void startMaicoinUpdates() {
        maicoinRunnable = new Runnable() {
            @Override
            public void run() {
                fetchMaicoinRate();
                handler.postDelayed(this, PrefsManager.getLong("maicoin_update_interval", 1800000L));
            }
        };
        handler.post(maicoinRunnable);
    }

    /**
     * Broadcast the current Bitcoin price and exchange counter from the exchange platform to widgets.
     * @param action Widget update action. For examle, android.appwidget.action.APPWIDGET_UPDATE
     * @param platform The exchange platform name.
     * @param buy Buy counters
     * @param sell Sell counters
     * @param backgroundRes Drawable resource id for widget background.
     */
    private void broadcastRate(String action, String platform, String buy, String sell, int backgroundRes) {
        Intent intent = new Intent(action);
        intent.putExtra(RateExtras.PLATFORM, platform);
        intent.putExtra(RateExtras.BUY, buy);
        intent.putExtra(RateExtras.SELL, sell);
        intent.putExtra(RateExtras.BACKGROUND_RES, backgroundRes);
        sendBroadcast(intent);
    }

    /**
     * Get the current Bitcoin price and exchange counter from the Bitoex platform.
     */
    private void fetchBitoexRate() {
        PriceApi.getInstance("https://www.bitoex.com/api/v1/get_rate/").fetchBitoEXPrice("https://www.bitoex.com/api/v1/get_rate/")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {
                    public void onBitoExData(BitoExData bitoExData) {
                        // Posts only while something is subscribed, so screens that are closed
                        // generate no event traffic.
                        if (EventBus.getDefault().hasSubscriberForEvent(BitoExData.class)) EventBus.getDefault().post(bitoExData);
                        if (PrefsManager.getBoolean("bitoex_buy_reminder_switch")) {
                            int buyPrice = bitoExData.buy;
                            // Thresholds are stored as long but compared as int. The cast keeps
                            // only the low 32 bits of values outside int range.
                            long threshold = PrefsManager.getLong("bitoex_buy_reminder_price", 100000L);
                            // IDs are fixed per platform and side (3636 to 3639), so a repeated
                            // alert replaces the earlier one of the same kind instead of stacking.
                            notifyIfThreshold(3636, R.string.bitoex, R.string.notification_buy, buyPrice, (int) threshold);
                        }
                        if (PrefsManager.getBoolean("bitoex_sell_reminder_switch")) {
                            int sellPrice = bitoExData.sell;
                            long threshold = PrefsManager.getLong("bitoex_sell_reminder_price", 100000L);
                            notifyIfThreshold(3637, R.string.bitoex, R.string.notification_sell, sellPrice, (int) threshold);
                        }
                        // Widgets are refreshed on every successful fetch, whether or not any
                        // reminder is switched on.
                        broadcastRate("android.appwidget.action.APPWIDGET_UPDATE_BITOEX",
                                getString(R.string.bitoex), FormatUtils.formatPrice(bitoExData.buy), FormatUtils.formatPrice(bitoExData.sell), R.drawable.card_background_blue);
                    }

                    // Called when the request fails.
                    @Override
                    public void onError(Throwable error) {
                        // Failures are only logged. The loop continues because the runnable has
                        // already been rescheduled independently of this request.
                        Log.e(TAG, "Error occurred while APIManager.getBitoEXData()", error);
                    }

                    // Delivers each fetched rate.
                    @Override
                    public void onNext(Object o) {
                        // The observable is expected to emit BitoExData; any other type fails this
                        // cast.
                        onBitoExData((BitoExData) o);
                    }

                    // Called when the request completes.
                    @Override
                    public void onComplete() {
                        Log.d(TAG, "APIManager.getBitoEXData() is completed");
                    }
                });
    }

    /**
     * Get the current Bitcoin price and exchange counter from the MaiCoin platform.
     */
    private void fetchMaicoinRate() {
        PriceApi.getInstance("https://api.maicoin.com/v1/prices/twd/").fetchMaiCoinPrice("https://api.maicoin.com/v1/prices/twd/")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver() {
                    public void onMaiCoinData(MaiCoinData maiCoinData) {
                        if (EventBus.getDefault().hasSubscriberForEvent(MaiCoinData.class)) EventBus.getDefault().post(maiCoinData);
                        if (PrefsManager.getBoolean("maicoin_buy_reminder_switch")) {
                            // MaiCoin prices arrive as strings. Parsing then casting drops the
                            // fraction, so "99999.9" compares as 99999.
                            int buyPrice = (int) Float.parseFloat(maiCoinData.buy);
                            long threshold = PrefsManager.getLong("maicoin_buy_reminder_price", 100000L);
                            notifyIfThreshold(3638, R.string.maicoin, R.string.notification_buy, buyPrice, (int) threshold);
                        }
                        if (PrefsManager.getBoolean("maicoin_sell_reminder_switch")) {
                            int sellPrice = (int) Float.parseFloat(maiCoinData.sell);
                            long threshold = PrefsManager.getLong("maicoin_sell_reminder_price", 100000L);
                            notifyIfThreshold(3639, R.string.maicoin, R.string.notification_sell, sellPrice, (int) threshold);
                        }
                        // Uses a different action and background than the BitoEX broadcast so each
                        // widget picks up only its own platform.
                        broadcastRate("android.appwidget.action.APPWIDGET_UPDATE_MAICOIN",
                                getString(R.string.maicoin), FormatUtils.formatPrice(maiCoinData.buy), FormatUtils.formatPrice(maiCoinData.sell), R.drawable.card_background_red);
                    }

                    // Called when the request fails.
                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, "Error occurred while APIManager.getMaiCoinData()", error);
                    }

                    // Delivers each fetched rate.
                    @Override
                    public void onNext(Object o) {
                        onMaiCoinData((MaiCoinData) o);
                    }

                    // Called when the request completes.
                    @Override
                    public void onComplete() {
                        Log.d(TAG, "APIManager.getMaiCoinData() is completed");
                    }
                });
    }

}
