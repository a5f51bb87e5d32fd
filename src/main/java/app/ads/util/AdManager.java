/*
 * Holds the app-wide context, preferences and callbacks for an ad layer as statics, and decides
 * whether an ad may be shown for a slot and which ad group to load. initSdks must run first: it
 * fills the shared AdUtils and PermissionUtils statics, starts the ad SDKs and loads the slot
 * configuration that showAd later reads through ConfigManager. showAd checks network, screen
 * state, accumulated use time, the per-slot interval and the daily count, then picks a weighted
 * group and hands it to an AdController. The battery helpers keep a list of 1440 BatteryRecord
 * entries as a JSON string in the "userInfo" preferences, so initUserPrefs must run before them
 * and before any get or save helper.
 */
package app.ads.util;

import adapi.callback.AdCallbackHolder;
import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;

import app.ads.AdProvider;
import app.ads.factory.SdkInitListener;
import adsdk.ads.manager.AdSdkManager;
import ad.config.ConfigManager;
import ad.config.parse.ConfigParser;
import app.ads.mediation.AdController;
import app.net.ads.KeyHolder;
import app.net.ads.PermissionUtils;
import adsdk.net.ads.StartupThread;
import app.net.model.item.Group;
import app.net.model.item.Item;
import adsdk.net.time.UsageTimeTracker;

import app.base.common.sdk.ads.utils.AdUtils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tracking.SourceTracker;
import tracking.callback.AdLoader;
import tracking.callback.HostCallback;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public class AdManager {

    /**
     * Set by initSdks; showAd gets its system services from it, so calling showAd before initSdks
     * fails on a null context.
     */
    public static Context appContext;

    public static Context hostContext;

    /**
     * Null until initUserPrefs runs; every get and save helper and all battery methods read it.
     */
    public static SharedPreferences prefs;

    public static AdCallbackHolder adCallback;

    public static void setAppKey(String key) {
        AdUtils.appKey = key;
    }

    public static void setDebugMode(boolean debugMode) {
        PermissionUtils.debugMode = debugMode;
    }

    public static void setHostCallback(HostCallback hostCallback) {
        SourceTracker.getInstance().hostCallback = hostCallback;
    }

    public static void setAdLoader(AdLoader adLoader) {
        SourceTracker.getInstance().adLoader = adLoader;
    }

    /**
     * Returns, in stored order, the records up to the first one whose minute exceeds index; with
     * the per-minute day list and index 2 this gives minutes 0, 1 and 2. Missing or empty data
     * gives an empty list.
     */
    public static List<BatteryRecord> getRecordsUpTo(int index) {
        String result = getStringOrDefault("KEY_BATTERY_VARIETY_DATA", "");
        List<BatteryRecord> list = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            List<BatteryRecord> parseArray = JSON.parseArray(result, BatteryRecord.class);
            for (BatteryRecord record : parseArray) {
                // The stored list is in minute order, so the first larger minute ends the prefix.
                if (record.minute > index) {
                    return list;
                }
                list.add(record);
            }
            // Reached only when no record exceeds index, so the whole parsed list is returned.
            return parseArray;
        }
        return list;
    }

    /**
     * Rebuilds the day list when nothing is stored or when key_init_time falls on a different
     * calendar date than today, and stamps key_init_time with the current time. On a first run
     * key_init_time defaults to now and matches today, but the empty data still triggers the
     * rebuild.
     */
    public static void initBatteryData() {
        String result = getStringOrDefault("KEY_BATTERY_VARIETY_DATA", "");
        long initTime = getLongOrDefault("key_init_time", System.currentTimeMillis());
        boolean flag = false;
        try {
            Calendar todayCalendar = Calendar.getInstance();
            Calendar initCalendar = Calendar.getInstance();
            initCalendar.setTimeInMillis(initTime);
            if (todayCalendar != null && todayCalendar.get(Calendar.YEAR) == initCalendar.get(Calendar.YEAR)
                    && todayCalendar.get(Calendar.MONTH) == initCalendar.get(Calendar.MONTH)
                    && todayCalendar.get(Calendar.DAY_OF_MONTH) == initCalendar.get(Calendar.DAY_OF_MONTH)) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a different date, flag is false and "" is tested instead of the stored data, which
        // forces the reset even when data exists.
        if (TextUtils.isEmpty(flag ? result : "")) {
            saveLong("key_init_time", System.currentTimeMillis());
            List<BatteryRecord> memories = new ArrayList<>();
            // One record per minute of the day (24 × 60 = 1440), so list index i holds minute i;
            // updateBatteryRecord relies on this when it sets by index.
            for (int i = 0; i < 1440; i++) {
                memories.add(new BatteryRecord(i, 0));
            }
            saveString("KEY_BATTERY_VARIETY_DATA", JSON.toJSONString(memories));
        }
    }

    /**
     * Copies device details (version, screen size as "width*height", SIM operator, locale as
     * "language-COUNTRY", time zone offset) into PermissionUtils and the ad ids into AdUtils, then
     * initializes AdMob, Audience Network, MoPub and TTAdSdk, and finally loads the local config
     * and requests a remote one. Each lookup that can fail is caught on its own, so one failure
     * leaves only that field unset and setup continues.
     */
    public static void initSdks(Application host, String configTag, String en, String admobAppId, String mopubUnitId, String placementId, String rewardPlacementId, Class splashClass, String ttAppId) {
        appContext = host;
        AdUtils.splashClass = splashClass;
        AdUtils.application = host;
        AdUtils.timePrefs = host.getApplicationContext().getSharedPreferences("time_strategy", Context.MODE_PRIVATE);
        PermissionUtils.mainHandler = new Handler();
        PermissionUtils.prefs =
                AdUtils.application.getApplicationContext()
                        .getSharedPreferences("SP_Storage", Context.MODE_PRIVATE);
        PermissionUtils.configTag = configTag;
        PermissionUtils.desKey = en;
        KeyHolder.getInstance().key = en;
        PackageInfo packageInfo = null;
        try {
            packageInfo = AdUtils.application.getPackageManager()
                    .getPackageInfo(AdUtils.application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package lookup fails, versionCode 1 and versionName "1.0" are used instead.
        if (packageInfo != null) {
            PermissionUtils.versionName = packageInfo.versionName;
            PermissionUtils.versionCode = packageInfo.versionCode;
        } else {
            PermissionUtils.versionCode = 1;
            PermissionUtils.versionName = "1.0";
        }
        try {
            WindowManager win = (WindowManager) AdUtils.application.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            win.getDefaultDisplay().getMetrics(outMetrics);
            PermissionUtils.screenSize = outMetrics.widthPixels + "*" + outMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TelephonyManager tm = (TelephonyManager) AdUtils.application.getSystemService(Context.TELEPHONY_SERVICE);
            PermissionUtils.simOperator = tm.getSimOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Locale locale = AdUtils.application.getResources().getConfiguration().locale;
            PermissionUtils.locale = locale.getLanguage() + "-" + locale.getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Offset from UTC in milliseconds for the current instant, so it includes any daylight
        // saving shift in effect now.
        PermissionUtils.timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        new StartupThread().start();
        AdUtils.placementId = placementId;
        AdUtils.rewardPlacementId = rewardPlacementId;
        AdUtils.context = host;
        AdUtils.admobAppId = admobAppId;
        AdUtils.mopubUnitId = mopubUnitId;
        AdUtils.ttAppId = ttAppId;
        AdSdkManager.getInstance();
        MobileAds.initialize(AdUtils.context, AdUtils.admobAppId);
        AudienceNetworkAds.initialize(AdUtils.context);
        MoPub.initializeSdk(AdUtils.context, new SdkConfiguration.Builder(AdUtils.mopubUnitId).build(), new SdkInitListener());
        // TTAdSdk.init runs while holding the monitor of AdSdkManager.interstitialFactory, so it
        // is serialized with any other code that synchronizes on that object.
        synchronized (AdSdkManager.interstitialFactory) {
            TTAdSdk.init(AdUtils.context,
                    new TTAdConfig.Builder().appId(AdUtils.ttAppId).useTextureView(true).setGDPR(0).debug(true)
                            .supportMultiProcess(true).coppa(0).build());
        }
        AdUtils.prefs = host.getSharedPreferences("ad_strategy", Context.MODE_PRIVATE);
        ConfigManager.context = host;
        // The parsed local config is stored as cachedConfig and passed to cacheConfigs before the
        // remote fetch is started.
        ConfigManager.cacheConfigs(ConfigManager.cachedConfig = ConfigParser.loadLocalConfig());
        ConfigManager.fetchConfig();
        AdUtils.adProvider = new AdProvider();
    }

    /**
     * Returns null when activity is null, when any check fails or when the slot has no groups;
     * otherwise returns the AdController on which loadAds was called.
     */
    public static AdHandle showAd(Activity activity, int slot, int layout, AdListener2 listener) {
        if (activity == null) {
            return null;
        }
        // Starts a new daily window for the slot once more than 24 hours have passed since the
        // window start, resetting the daily count to 0; Math.abs also resets when the clock has
        // moved back by over a day.
        if (Math.abs(System.currentTimeMillis() - AdUtils.getShowWindowStart(String.valueOf(slot))) > DateUtils.DAY_IN_MILLIS) {
            long currentTime = System.currentTimeMillis();
            AdUtils.setShowWindowStart(String.valueOf(slot), currentTime);
            AdUtils.setDailyShowCount(String.valueOf(slot), 0);
        }
        boolean flag;
        NetworkInfo info = null;
        ConnectivityManager conMan = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMan != null) {
            info = conMan.getActiveNetworkInfo();
        }
        // Only a connected network passes; with no connectivity service, info stays null and flag
        // is false, which leads straight to the null return.
        if (info != null && info.getState() != NetworkInfo.State.DISCONNECTED && info.getState() == NetworkInfo.State.CONNECTED) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            boolean isScreenOn = false;
            PowerManager mPowerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            KeyguardManager mKeyguardManager = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
            // The screen must be on and not behind the lock screen.
            if (mPowerManager.isScreenOn() && !mKeyguardManager.isKeyguardLocked()) {
                isScreenOn = true;
            }
            if (isScreenOn) {
                Item item = ConfigManager.getItem(slot);
                if (item != null) {
                    boolean timeReached;
                    // Ads are held back until the stored use time reaches delayHours; 0 or less
                    // skips the wait. For example, 1.5 hours becomes 5,400,000 ms.
                    double ratio = item.delayHours;
                    if (!(ratio <= 0.0)) {
                        double mRatio = ratio * DateUtils.HOUR_IN_MILLIS;
                        // Created lazily with double-checked locking; in this method it serves
                        // only as the lock for the use-time update.
                        if (UsageTimeTracker.instance == null) {
                            synchronized (UsageTimeTracker.class) {
                                if (UsageTimeTracker.instance == null) {
                                    UsageTimeTracker.instance = new UsageTimeTracker();
                                }
                            }
                        }
                        long usedTime;
                        // adds the time elapsed since the last check to the stored app usage time
                        synchronized (UsageTimeTracker.instance) {
                            long elapsed = SystemClock.elapsedRealtime();
                            long lastElapsed = AdUtils.timePrefs.getLong("art_last_sys_elap_time", 0L);
                            AdUtils.timePrefs.edit().putLong("art_last_sys_elap_time", elapsed).apply();
                            // The first check only stores the baseline and adds nothing. If
                            // elapsedRealtime is below the stored value, as after a reboot, the
                            // whole time since boot is added: last 500,000 and now 20,000 adds
                            // 20,000 ms, while last 10,000 and now 70,000 adds 60,000 ms.
                            if (lastElapsed == 0L) {
                                elapsed = 0L;
                            } else if (elapsed >= lastElapsed) {
                                elapsed -= lastElapsed;
                            }
                            usedTime = AdUtils.timePrefs.getLong("art_app_used_time", 0L) + elapsed;
                            AdUtils.timePrefs.edit().putLong("art_app_used_time", usedTime).apply();
                        }
                        // Reached when the accumulated use time is at least the delay in
                        // milliseconds.
                        timeReached = !(mRatio > usedTime);
                    } else {
                        timeReached = true;
                    }
                    if (timeReached) {
                        // A slot with no recorded show passes without the interval and daily-count
                        // checks.
                        if (AdUtils.getLastShownTime(String.valueOf(slot)) != 0L) {
                            double offset = item.intervalHours;
                            // With intervalHours 2, at least 7,200,000 ms must have passed since
                            // the item's last show; 0 or less skips this check.
                            flag = (offset <= 0.0 || System.currentTimeMillis() - AdUtils.getLastShownTime(item.id) >= (long) (offset * DateUtils.HOUR_IN_MILLIS));
                            if (flag) {
                                int count = item.maxCount;
                                // maxCount 0 means no daily limit; otherwise the item's daily
                                // count must be below it.
                                flag = count == 0 || AdUtils.getDailyShowCount(item.id) < count;
                            }
                        } else {
                            flag = true;
                        }
                    } else {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            } else {
                flag = false;
            }
        }
        if (!flag) {
            return null;
        }
        // The controller carries the slot and layout and reports to listener; the item is looked
        // up again by its slotId to pick a group.
        AdController controller = new AdController(slot, layout);
        controller.listener = listener;
        Item item = ConfigManager.getItem(controller.slotId);
        if (item != null) {
            List<Group> groups = item.groups;
            // A slot with no groups returns null even though every check passed.
            if (groups != null && groups.size() != 0) {
                int sum = 0;
                for (int i = 0; i < groups.size(); i++) {
                    sum = sum + groups.get(i).chance;
                }
                // picks a group at random, weighted by its code
                if (sum > 0) {
                    // Each group is chosen with probability chance/sum. With chances 3, 5, 2 (sum
                    // 10) and randomCode 6: 6 is not below 3, so it becomes 3, which is below 5,
                    // and the second group loads.
                    int randomCode = new Random(System.currentTimeMillis()).nextInt(sum);
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).chance > randomCode) {
                            controller.loadAds(activity, groups.get(i));
                            break;
                        }
                        randomCode = randomCode - groups.get(i).chance;
                    }
                } else {
                    // When the chances add up to 0 or less, the first group is always used.
                    controller.loadAds(activity, groups.get(0));
                }
                // The controller is returned right after loadAds is called, so the ads may still
                // be loading.
                return controller;
            }

        }
        return null;
    }

    public static void setAdCallback(AdCallbackHolder callback) {
        adCallback = callback;
    }

    /**
     * Must run before any get, save or battery helper, since they all read prefs.
     */
    public static void initUserPrefs(Context context) {
        prefs =
                context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /**
     * Fires restartIntent as a new-task activity about 200 ms from now through an exact RTC alarm;
     * RTC does not wake the device, so delivery can wait until it is awake. Request code 0 with
     * FLAG_UPDATE_CURRENT means a later call with a matching intent updates the extras of the
     * existing pending intent.
     */
    public static void scheduleRestart(Context context, Intent restartIntent) {
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent restartPendingIntent = PendingIntent.getActivity(context, 0, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager
                .setExact(AlarmManager.RTC, System.currentTimeMillis() + 200, restartPendingIntent);
    }

    /**
     * Each save uses commit, which writes to disk before returning and so blocks the caller; the
     * returned success flag is ignored.
     */
    public static void saveInt(@NonNull String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public static void saveLong(@NonNull String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public static void saveString(@NonNull String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public static void saveBoolean(@NonNull String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * These checks throw at once on failure, so a bad argument or state stops the caller before
     * any work is done.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Accepts start ≤ index < end; with start 0 and end 3, indexes 0 to 2 pass and 3 throws.
     */
    public static int checkElementIndex(int index, int start, int end) {
        if (index < start || index >= end) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    @EnsuresNonNull("#1")
    public static <T> T checkNotNull(@Nullable T object) {
        // A null value throws IllegalStateException here, not NullPointerException.
        if (object == null) {
            throw new IllegalStateException();
        }
        return object;
    }

    @EnsuresNonNull("#1")
    public static <T> T checkNotNullWithMessage(@Nullable T object, Object message) {
        if (object == null) {
            throw new IllegalStateException(String.valueOf(message));
        }
        return object;
    }

    /**
     * The plain getters fall back to false, 0, 0L and "" when the key is absent.
     */
    public static boolean getBoolean(@NonNull String key) {
        return getBooleanOrDefault(key, false);
    }

    public static boolean getBooleanOrDefault(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(@NonNull String key) {
        return getIntOrDefault(key, 0);
    }

    public static int getIntOrDefault(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static long getLong(@NonNull String key) {
        return getLongOrDefault(key, 0L);
    }

    public static long getLongOrDefault(@NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static String getString(@NonNull String key) {
        return getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(@NonNull String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void setHostContext(Context context) {
        hostContext = context;
    }

    /**
     * Replaces the record at index minute, relying on index i holding minute i. Negative values
     * are rejected, a minute of 1440 or more throws from List.set, and nothing happens when no
     * data is stored, so initBatteryData must run first. Each call rewrites the whole JSON string.
     */
    public static void updateBatteryRecord(int minute, int level) {
        if (minute < 0 || level < 0) {
            throw new RuntimeException("save data error...");
        }
        String result = getStringOrDefault("KEY_BATTERY_VARIETY_DATA", "");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        List<BatteryRecord> record = JSON.parseArray(result, BatteryRecord.class);
        record.set(minute, new BatteryRecord(minute, level));
        saveString("KEY_BATTERY_VARIETY_DATA", JSON.toJSONString(record));
    }

}
