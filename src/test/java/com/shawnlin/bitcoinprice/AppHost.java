package com.shawnlin.bitcoinprice;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import exchange.ExchangeServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of the app's start under Robolectric: the exchange server stand-in, the services that
 * the app starts, and the main thread's work.
 */
public class AppHost {

    /**
     * Point the app at the exchange server stand-in.
     */
    public static ExchangeServer useExchange(ExchangeServer server) {
        // Returns the server so that a caller can set it up and keep it in one statement.
        System.setProperty("exchange.url", server.url());
        return server;
    }

    /**
     * Start the services that the app asked for, as the system would.
     * @return The last service started, or null.
     */
    public static BackgroundService startServices() {
        BackgroundService service = null;
        Intent intent;
        // Each call takes one request off the queue, so the loop ends once all are run, including
        // any started meanwhile.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Flags 0 and start id 1.
            service = Robolectric.buildService(BackgroundService.class, intent).create().startCommand(0, 1).get();
        }
        return service;
    }

    /**
     * Run the main thread's work until the condition holds, for 10 seconds at most.
     * @return Whether the condition holds.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs tasks posted to the main thread, such as results handed back from fetch
            // threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            // Gives other threads time before the next round.
            Thread.sleep(20);
        }
    }

}
