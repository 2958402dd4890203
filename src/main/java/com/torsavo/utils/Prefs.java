/*
 * Wraps one app-private SharedPreferences file, named after the package, in static getters and
 * putters. Every method reads the static field that init sets, so init must run before any other
 * call.
 */
package com.torsavo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the whole app, opened by BaseApplication.onCreate through init.
 */
public class Prefs {

    /**
     * Set only by init and shared by every caller in the process. A clear here wipes the keys that
     * every screen reads.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void clear() {
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // that follows already sees the change.
        preferences.edit().clear().apply();
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
