/*
 * Opens SplashActivity from the clean popup and then finishes the popup; unlike the battery
 * popup's details click, it logs no analytics event.
 */
package app.popup.listener;

import android.view.View;

import com.obtevo.dailycleaner.popups.activity.CleanPopupsActivity;
import com.obtevo.dailycleaner.welcome.SplashActivity;

public final class CleanDetailsClickListener implements View.OnClickListener {
    public final CleanPopupsActivity activity;

    public CleanDetailsClickListener(CleanPopupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openActivity(SplashActivity.class);
        activity.finish();
    }
}
