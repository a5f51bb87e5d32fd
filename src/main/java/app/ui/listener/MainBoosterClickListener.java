/*
 * Click handler on the main screen that asks the activity to open the booster screen. It then logs
 * a fixed analytics event. Navigation is requested before the event is logged.
 */
package app.ui.listener;

import android.view.View;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.home.activity.MainActivity;

public final class MainBoosterClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBoosterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(BoosterActivity.class);
        Analytics.getInstance().logEvent("main_caveat_speed", null);
    }
}
