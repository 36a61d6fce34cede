package com.shawnlin.bitcoinprice;

import android.app.Application;

import com.shawnlin.prefs.PrefsManager;

/**
 * This is the entry point of this application.
 */
public class BitcoinPriceApplication extends Application {

    /**
     * Called when the application is starting, before any other application objects have been created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Opens the shared preferences before any activity or service reads them. Until then,
        // every static getter returns its default.
        new PrefsManager(this).setPrefsName(getPackageName()).open();
    }

}
