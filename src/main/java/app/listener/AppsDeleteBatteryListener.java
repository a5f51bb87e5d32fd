/*
 * Result-screen button that opens BatteryActivity through the result activity's openActivity, then
 * finishes the result screen so it is not left under the new one.
 */
package app.listener;

import android.view.View;

import com.obtevo.dailycleaner.app.activity.AppsDeleteResultActivity;
import com.obtevo.dailycleaner.battery.activity.BatteryActivity;

public final class AppsDeleteBatteryListener implements View.OnClickListener {
    public final AppsDeleteResultActivity activity;

    public AppsDeleteBatteryListener(AppsDeleteResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openActivity(BatteryActivity.class);
        activity.finish();
    }
}
