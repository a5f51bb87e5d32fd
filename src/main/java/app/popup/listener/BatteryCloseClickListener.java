/*
 * Closes the battery popup activity when the close view is clicked, with no other action and no
 * analytics event.
 */
package app.popup.listener;

import android.view.View;

import com.obtevo.dailycleaner.popups.activity.BatteryPopupsActivity;

public final class BatteryCloseClickListener implements View.OnClickListener {
    public final BatteryPopupsActivity activity;

    public BatteryCloseClickListener(BatteryPopupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
