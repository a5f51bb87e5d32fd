package com.obtevo.dailycleaner;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.ads.util.AdManager;
import app.base.common.sdk.ads.utils.AdUtils;
import app.notify.BatteryReceiver;
import app.notify.ChargeReceiver;
import app.notify.PackageChangeReceiver;
import app.notify.TemperatureReceiver;
import app.reminder.AppStopTracker;

import com.google.firebase.FirebaseApp;
import com.obtevo.dailycleaner.popups.service.ForegroundService;
import com.obtevo.dailycleaner.welcome.SplashActivity;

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
    public static int launchCount;
    /**
     * Full-screen ads shown in this process.
     */
    public static int adShowCount;
    public static int appMode;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        AdManager.initUserPrefs(this);
        // The ad SDK: config from the bundled asset named by the tag, refreshed from and events
        // sent to the servers set in the resources. The app holds no DES key, so none is given.
        AdUtils.configUrl = getString(R.string.ad_config_url);
        AdUtils.eventUrl = getString(R.string.ad_event_url);
        AdManager.initSdks(this, getString(R.string.ad_config_tag), null, getString(R.string.ad_admob_app_id),
                getString(R.string.ad_mopub_unit_id), getString(R.string.ad_fb_placement_id),
                getString(R.string.ad_fb_reward_placement_id), SplashActivity.class, getString(R.string.ad_tt_app_id));
        launchCount = AdManager.getInt("key_launch_count") + 1;
        AdManager.saveInt("key_launch_count", launchCount);
        // Background parts: today's battery series, the alert receivers (battery changes reach
        // only receivers registered at run time), the app-to-background time the alerts wait on,
        // and the foreground service with the ongoing notification and the tip timer
        AdManager.initBatteryData();
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        registerReceiver(new BatteryReceiver(), batteryFilter);
        registerReceiver(new TemperatureReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        IntentFilter chargeFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        chargeFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(new ChargeReceiver(), chargeFilter);
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        registerReceiver(new PackageChangeReceiver(), packageFilter);
        registerActivityLifecycleCallbacks(new AppStopTracker());
        ContextCompat.startForegroundService(this, new Intent(this, ForegroundService.class));
    }
}
