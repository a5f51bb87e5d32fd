package com.obtevo.dailycleaner;

import android.app.Application;

import app.ads.util.AdManager;

/**
 * The application: holds the app context for the rest of the code and sets up the stores that
 * every screen reads before the first activity starts.
 */
public class CleanerApplication extends Application {
    public static CleanerApplication instance;
    /**
     * Launches of the app so far, this one included; the subscription guide shows on the launches
     * listed in key_sub_gui_times.
     */
    public static int a;
    /**
     * Full-screen ads shown in this process.
     */
    public static int adShowCount;
    public static int appMode;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdManager.initUserPrefs(this);
        a = AdManager.getInt("key_launch_count") + 1;
        AdManager.saveInt("key_launch_count", a);
    }
}
