/*
 * Click handler on the main screen that asks the activity to open the junk screen. It then logs a
 * fixed analytics event. Navigation is requested before the event is logged.
 */
package app.ui.listener;

import android.view.View;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.home.activity.MainActivity;
import com.obtevo.dailycleaner.junk.JunkActivity;

public final class MainJunkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainJunkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(JunkActivity.class);
        Analytics.getInstance().logEvent("main_caveat_junk", null);
    }
}
