package com.torsavo.basecontroller;

import android.app.Application;
import android.content.Context;

import com.torsavo.utils.Prefs;

/**
 * Keeps the application context for code that has none of its own, and opens Prefs before any
 * screen starts.
 */
public class BaseApplication extends Application {

    private static Context globalContext;

    public static Context getGlobalContext() {
        return globalContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        globalContext = getApplicationContext();
        Prefs.init(globalContext);
    }
}
