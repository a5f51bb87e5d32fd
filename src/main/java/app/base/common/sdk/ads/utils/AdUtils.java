package app.base.common.sdk.ads.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Random;

import ad.config.ConfigManager;
import app.ads.AdProvider;
import app.net.ads.KeyHolder;
import app.net.ads.PermissionUtils;
import app.net.model.item.Item;

/**
 * Shared state of the ad SDK (set by AdManager.initSdks) and its counters: daily clicks and shows
 * per network, the 24-hour show window per slot, failures per ad unit.
 */
public class AdUtils {

    public static Context context;
    public static Application application;
    public static Class splashClass;

    /**
     * Where the ad config and the event upload go (set from the app's resources).
     */
    public static String configUrl;
    public static String eventUrl;

    public static Object logger;
    public static String appKey;
    public static String placementId;
    public static String rewardPlacementId;
    public static String admobAppId;
    public static String mopubUnitId;
    public static String ttAppId;
    public static AdProvider adProvider;

    /**
     * "time_strategy": app use time.
     */
    public static SharedPreferences timePrefs;

    /**
     * "ad_strategy": limits and counters.
     */
    public static SharedPreferences prefs;

    public static final Random random = new Random();

    /**
     * The key server responses are encrypted with, if the app holds one.
     */
    public static String getKey() {
        return KeyHolder.getInstance().key;
    }

    /**
     * The app holds no key and this build decodes nothing, so it always throws; callers then keep
     * the response as it came (plain JSON).
     */
    public static String decrypt(String data, String key) throws GeneralSecurityException {
        throw new GeneralSecurityException("no key to decrypt with");
    }

    /**
     * True with chance percent, e.g. 30 gives true about 3 times in 10. 0 or less never, 100 always.
     */
    public static boolean isChanceHit(int chance) {
        return random.nextInt(100) < chance;
    }

    /**
     * Today as yyyyMMdd, e.g. 20240131.
     */
    public static int today() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * A unit is blocked once it failed item.maxCount times in a row (item code 100001 admob/adx,
     * 100002 facebook, 100003 mopub), for item.intervalHours hours after the last failure. Without that
     * item, or with a count of 0, nothing is blocked.
     */
    public static boolean isBlocked(int code, String platform, String unitId) {
        Item item = ConfigManager.getItem(code);
        if (item == null || item.maxCount <= 0) {
            return false;
        }
        if (prefs.getInt(code + "_" + unitId + "_f_c", 0) < item.maxCount) {
            return false;
        }
        return System.currentTimeMillis() - prefs.getLong(code + "_" + unitId + "_f_t", 0L) < (long) (item.intervalHours * DateUtils.HOUR_IN_MILLIS);
    }

    public static void recordFail(int code, String unitId) {
        int failCount = prefs.getInt(code + "_" + unitId + "_f_c", 0);
        prefs.edit().putInt(code + "_" + unitId + "_f_c", failCount + 1)
                .putLong(code + "_" + unitId + "_f_t", System.currentTimeMillis()).apply();
    }

    /**
     * A fill sets the unit's failure count, 0 after a fill.
     */
    public static void recordFilled(int code, String unitId, int failCount) {
        prefs.edit().putInt(code + "_" + unitId + "_f_c", failCount).apply();
    }

    public static int getClickCount(String network) {
        return prefs.getInt(network + "_click_count", 0);
    }

    public static void setClickCount(String network, int count) {
        prefs.edit().putInt(network + "_click_count", count).apply();
    }

    public static int getShowCount(String network) {
        return prefs.getInt(network + "_show_count", 0);
    }

    public static void setShowCount(String network, int count) {
        prefs.edit().putInt(network + "_show_count", count).apply();
    }

    /**
     * Start of the slot's 24-hour show window.
     */
    public static long getShowWindowStart(String slot) {
        return prefs.getLong(slot + "_w_t", 0L);
    }

    public static void setShowWindowStart(String slot, long time) {
        prefs.edit().putLong(slot + "_w_t", time).apply();
    }

    /**
     * Shows of the slot in its 24-hour window.
     */
    public static int getDailyShowCount(String slot) {
        return prefs.getInt(slot + "_w_c", 0);
    }

    public static void setDailyShowCount(String slot, int count) {
        prefs.edit().putInt(slot + "_w_c", count).apply();
    }

    /**
     * When the slot last showed, stored on every show; 0 before the first.
     */
    public static long getLastShownTime(String slot) {
        return PermissionUtils.getLongPref(slot + "_l_s_t");
    }
}
