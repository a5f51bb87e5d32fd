/*
 * Result-screen click that logs native_remove and then opens a RemoveAdPopup with null text,
 * unlike BatteryResultDialogTask, which passes a string. The screen stays open.
 */
package app.battery.ui;

import android.view.View;

import app.ads3.Analytics;
import app.popup.RemoveAdPopup;

import com.obtevo.dailycleaner.battery.activity.BatteryResultActivity;

public final class BatteryResultRemoveClick implements View.OnClickListener {
    public final BatteryResultActivity resultActivity;

    public BatteryResultRemoveClick(BatteryResultActivity resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.getInstance().logEvent("native_remove", null);
        new RemoveAdPopup().show(this.resultActivity, null);
    }
}
