/*
 * Logs a details-click event from the battery popup, plus a second event on Android 10 (API 29)
 * and above, then opens SplashActivity and finishes the popup. The splash screen is started before
 * finish, while the popup is still alive to launch it.
 */
package app.popup.listener;

import android.os.Build;
import android.view.View;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.popups.activity.BatteryPopupsActivity;
import com.obtevo.dailycleaner.welcome.SplashActivity;

public final class BatteryDetailsClickListener implements View.OnClickListener {
    public final BatteryPopupsActivity activity;

    public BatteryDetailsClickListener(BatteryPopupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.getInstance().logEvent("tip_battery_window_to_details", null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Analytics.getInstance().logEvent("tip_charge_open_app_android_ten_plus", null);
        }
        activity.openActivity(SplashActivity.class);
        activity.finish();
    }
}
