/*
 * Click handler that starts the trigger activity for a result under request code 17. It then calls
 * the main activity's applyTransition right after the launch.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obtevo.dailycleaner.home.activity.MainActivity;
import com.obtevo.dailycleaner.home.ad.TriggerActivity;

public final class MainTriggerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainTriggerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TriggerActivity.class);
        // The reply arrives in the main activity's onActivityResult tagged with 17, so any check
        // there must use this same number.
        activity.startActivityForResult(intent, 17);
        activity.applyTransition();
    }
}
