/*
 * Builds the remote views for a home-screen widget from cached device readings. Battery, memory
 * and temperature values are read from stored settings, shown as text, and given a warning color
 * past fixed thresholds. Temperature is shown in Celsius or Fahrenheit depending on a stored flag.
 * Each shortcut view gets a PendingIntent that opens a matching activity with a key_firebase_log
 * extra. All PendingIntents use request code 1364 with FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE.
 * They stay separate because their intents target different activity classes, and PendingIntent
 * matching compares the component but not the extras.
 */
package app.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.battery.activity.BatteryActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.cooler.CoolerActivity;
import com.obtevo.dailycleaner.home.activity.MainActivity;
import com.obtevo.dailycleaner.junk.JunkActivity;

import app.ads.util.AdManager;
import app.net.ads.PermissionUtils;

public class HomeWidgetViews extends RemoteViews {
    /**
     * Static, so after the first instance builds it, later instances reuse the same PendingIntent.
     */
    public static PendingIntent openAppPending;

    public Intent openAppIntent;

    public Intent junkIntent;
    public PendingIntent junkPending;
    public Intent boosterIntent;
    public PendingIntent boosterPending;
    public PendingIntent openAppPendingCopy;
    public Intent coolerIntent;
    public PendingIntent coolerPending;
    public Intent batteryIntent;
    public PendingIntent batteryPending;

    public HomeWidgetViews(Context context) {

        super(context.getPackageName(), R.layout.cf);

        // Missing values come back as -1. For example, no saved battery gives "-1%" in the warning
        // color, because -1 is at or below 20.
        int memoryPercentage = AdManager.getIntOrDefault("key_current_memory_percentage", -1);
        int batteryPercentage = AdManager.getIntOrDefault("key_current_battery", -1);
        float tempCache = AdManager.prefs.getFloat("key_temperature", -1f);

        // Example: 20 uses R.color.bt and 21 uses R.color.b_; battery is the only reading that
        // gets an explicit normal color.
        if (batteryPercentage <= 20) {
            setTextColor(R.id.fk, context.getResources().getColor(R.color.bt));
        } else {
            setTextColor(R.id.fk, context.getResources().getColor(R.color.b_));
        }
        setTextViewText(R.id.fk, batteryPercentage + "%");
        // Below 70 the memory text keeps the layout's own color.
        if (memoryPercentage >= 70) {
            setTextColor(R.id.fl, context.getResources().getColor(R.color.bt));
        }
        setTextViewText(R.id.fl, memoryPercentage + "%");
        // Example: 37.0 or above switches to R.color.bt; 36.9 keeps the layout color.
        if (tempCache >= 37) {
            setTextColor(R.id.fm, context.getResources().getColor(R.color.bt));
        }
        boolean format = AdManager.getBooleanOrDefault("key_format_c_or_format_f", false);
        // The default false shows Celsius by plain float concatenation, for example 36.5f becomes
        // "36.5°C".
        if (format) {
            setTextViewText(R.id.fm, PermissionUtils.formatFahrenheit(tempCache));
        } else {
            setTextViewText(R.id.fm, tempCache + "°C");
        }

        if (openAppIntent == null) {
            openAppIntent = new Intent(context, MainActivity.class);
            // Each intent carries a different key_firebase_log value, which the opened activity
            // can read from its extras.
            openAppIntent.putExtra("key_firebase_log", "notify_open_app");
        }
        if (openAppPending == null) {
            // FLAG_UPDATE_CURRENT makes a matching PendingIntent that already exists take this
            // intent's extras; FLAG_IMMUTABLE stops the receiving side from changing the intent.
            openAppPending = PendingIntent.getActivity(context, 1364, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        if (junkIntent == null) {
            junkIntent = new Intent(context, JunkActivity.class);
            junkIntent.putExtra("key_firebase_log", "notify_open_junk");
        }
        if (junkPending == null) {
            junkPending = PendingIntent.getActivity(context, 1364, junkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        setOnClickPendingIntent(R.id.ei, junkPending);

        if (boosterIntent == null) {
            boosterIntent = new Intent(context, BoosterActivity.class);
            boosterIntent.putExtra("key_firebase_log", "notify_open_speed");
        }
        if (boosterPending == null) {
            boosterPending = PendingIntent.getActivity(context, 1364, boosterIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        setOnClickPendingIntent(R.id.d7, boosterPending);

        if (coolerIntent == null) {
            coolerIntent = new Intent(context, CoolerActivity.class);
            coolerIntent.putExtra("key_firebase_log", "notify_open_cpu");
        }
        if (coolerPending == null) {
            coolerPending = PendingIntent.getActivity(context, 1364, coolerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        setOnClickPendingIntent(R.id.fe, coolerPending);

        if (batteryIntent == null) {
            batteryIntent = new Intent(context, BatteryActivity.class);
            batteryIntent.putExtra("key_firebase_log", "notify_open_battary");
        }
        if (batteryPending == null) {
            batteryPending = PendingIntent.getActivity(context, 1364, batteryIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        setOnClickPendingIntent(R.id.cu, batteryPending);

        if (openAppPendingCopy == null) {
            // This wraps the same openAppIntent with the same request code and flags as
            // openAppPending, so the system hands back the same underlying PendingIntent.
            openAppPendingCopy = PendingIntent.getActivity(context, 1364, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        setOnClickPendingIntent(R.id.rj, openAppPendingCopy);
    }
}
