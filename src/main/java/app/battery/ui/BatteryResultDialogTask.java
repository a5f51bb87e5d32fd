/*
 * Runnable that opens a RemoveAdPopup on the result screen with the string R.string.jc, where
 * BatteryResultRemoveClick passes null instead.
 */
package app.battery.ui;

import android.app.Activity;

import app.popup.RemoveAdPopup;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.battery.activity.BatteryResultActivity;

public final class BatteryResultDialogTask implements Runnable {
    public final BatteryResultActivity resultActivity;

    public BatteryResultDialogTask(BatteryResultActivity resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public final void run() {
        Activity activity = this.resultActivity;
        new RemoveAdPopup().show(activity, activity.getString(R.string.jc));
    }
}
