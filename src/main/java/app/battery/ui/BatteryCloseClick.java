/*
 * Closes the battery screen by finishing the BatteryActivity that it holds.
 */
package app.battery.ui;

import android.view.View;

import com.obtevo.dailycleaner.battery.activity.BatteryActivity;

public final class BatteryCloseClick implements View.OnClickListener {
    public final BatteryActivity activity;

    public BatteryCloseClick(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
