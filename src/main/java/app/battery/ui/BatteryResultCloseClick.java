/*
 * Click listener that only finishes the BatteryResultActivity it holds, with no logging and no
 * navigation.
 */
package app.battery.ui;

import android.view.View;

import com.obtevo.dailycleaner.battery.activity.BatteryResultActivity;

public final class BatteryResultCloseClick implements View.OnClickListener {
    public final BatteryResultActivity resultActivity;

    public BatteryResultCloseClick(BatteryResultActivity resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        this.resultActivity.finish();
    }
}
