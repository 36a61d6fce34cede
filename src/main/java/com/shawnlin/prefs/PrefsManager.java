package com.shawnlin.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * This class handle preferences setting and reading.
 */
public class PrefsManager {

    /**
     * Default value for mode
     */
    private static int defaultMode = -1;

    /**
     * The application context.
     */
    private Context context;

    /**
     * The shared preference name.
     */
    private String prefsName;

    /**
     * The shared preference mode.
     */
    private int mode;

    /**
     * The shared preference.
     */
    private static SharedPreferences prefs;

    /**
     * Gson util class.
     */
    private static Gson gson;

    /**
     * Constructor.
     * @param context The application context.
     */
    public PrefsManager(Context context) {
        this.context = context;
        // gson and prefs are static, so each new instance replaces the Gson used by every caller.
        gson = new Gson();
        // -1 marks that no mode was chosen. open turns it into MODE_PRIVATE.
        mode = defaultMode;
    }

    /**
     * Save int value to the preferences with assigned key name.
     * @param key The preference key.
     * @param value The save value.
     */
    public static void setInt(String key, int value) {
        // Before open has run, setters drop the value silently and getters return their defaults.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            // apply writes to disk asynchronously. A get right after sees the new value from
            // memory.
            editor.apply();
        }
    }

    /**
     * Save long value to the preferences with assigned key name.
     * @param key The preference key.
     * @param value The save value.
     */
    public static void setLong(String key, long value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    /**
     * Save boolean value to the preferences with assigned key name.
     * @param key The preference key.
     * @param value The save value.
     */
    public static void setBoolean(String key, boolean value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * Get int value from preferences with assigned key name.
     * @param key The preference key.
     * @param defaultValue The fallback value.
     * @return The preference.
     */
    public static int getInt(String key, int defaultValue) {
        if (prefs != null) {
            return prefs.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Get long value from preferences with assigned key name.
     * @param key The preference key.
     * @param defaultValue The fallback value.
     * @return The preference.
     */
    public static long getLong(String key, long defaultValue) {
        if (prefs != null) {
            return prefs.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Get boolean value from preferences with assigned key name and default value set to false.
     * @param key The preference key.
     * @return The preference.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Get boolean value from preferences with assigned key name.
     * @param key The preference key.
     * @param defaultValue The fallback value.
     * @return The preference.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        if (prefs != null) {
            return prefs.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Set an unique preferences name.
     * @param name Preferences name.
     * @return PrefsManager instance
     */
    public PrefsManager setPrefsName(String name) {
        prefsName = name;
        return this;
    }

    /**
     * Prepare to read/write the preferences.
     */
    public void open() {
        if (context != null) {
            // A null or empty name falls back to the package name.
            if (prefsName == null || prefsName.isEmpty()) prefsName = context.getPackageName();
            // Only private, world-readable or world-writeable modes are kept. Anything else
            // becomes private.
            if (mode == defaultMode) {
                mode = Context.MODE_PRIVATE;
            } else if (mode != Context.MODE_PRIVATE &&
                    mode != Context.MODE_WORLD_READABLE &&
                    mode != Context.MODE_WORLD_WRITEABLE) {
                mode = Context.MODE_PRIVATE;
            }
            // Stored statically, so the most recent open decides which file every static accessor
            // uses.
            prefs = context.getSharedPreferences(prefsName, mode);
        }
    }

}
