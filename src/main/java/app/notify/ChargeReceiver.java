/*
 * On power connect, stores the current battery level and the time. On disconnect, if at least five
 * minutes have passed since connect and the level rose by more than one point, it logs analytics
 * and passes a BatteryPopupsActivity intent to AdManager.scheduleRestart.
 */
package app.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.ads.util.AdManager;
import app.ads3.Analytics;

import com.obtevo.dailycleaner.popups.activity.BatteryPopupsActivity;

public class ChargeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            // key_current_battery is the last level saved by BatteryReceiver, so this value is
            // only as fresh as the latest ACTION_BATTERY_CHANGED.
            AdManager.saveInt("connected_battery", AdManager.getInt("key_current_battery"));
            AdManager.saveLong("key_connected_time", System.currentTimeMillis());
        } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            if (System.currentTimeMillis() - AdManager.getLong("key_connected_time") < 60000 * 5) {
                return;
            }
            int connected_battery = AdManager.getInt("connected_battery");
            int key_current_battery = AdManager.getInt("key_current_battery");
            // Requires a gain of at least 2. For example, if it connected at 40, a reading of 41
            // returns here and 42 proceeds.
            if (key_current_battery - connected_battery <= 1) {
                return;
            }
            Analytics.getInstance().logEvent("tip_charge", null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Analytics.getInstance().logEvent("tip_charge_android_ten_plus", null);
            }
            Intent batteryActivity = new Intent(context, BatteryPopupsActivity.class);
            batteryActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdManager.scheduleRestart(context, batteryActivity);
        }
    }

}
