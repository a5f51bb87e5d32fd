/*
 * Click handler on the main screen that asks the activity to open the battery screen. It then logs
 * a fixed analytics event. Navigation is requested before the event is logged.
 */
package app.ui.listener;

import android.view.View;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.battery.activity.BatteryActivity;
import com.obtevo.dailycleaner.home.activity.MainActivity;

public final class MainBatteryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBatteryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(BatteryActivity.class);
        Analytics.getInstance().logEvent("main_caveat_cpu", null);
    }
}
