/*
 * Click handler on the main screen that asks the activity to open the cooler screen. It then logs
 * a fixed analytics event. Navigation is requested before the event is logged.
 */
package app.ui.listener;

import android.view.View;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.cooler.CoolerActivity;
import com.obtevo.dailycleaner.home.activity.MainActivity;

public final class MainCoolerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainCoolerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(CoolerActivity.class);
        Analytics.getInstance().logEvent("main_caveat_battery", null);
    }
}
