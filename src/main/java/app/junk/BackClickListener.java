/*
 * On click, finishes the junk activity and logs a junk_booster_back event with no parameters.
 * finish only schedules the close, so the logging still runs.
 */
package app.junk;

import android.view.View;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.junk.JunkActivity;

public final class BackClickListener implements View.OnClickListener {

    public final JunkActivity activity;


    @Override
    public final void onClick(View view) {
        JunkActivity activity = this.activity;
        activity.finish();
        Analytics.getInstance().logEvent("junk_booster_back", null);
    }

    public BackClickListener(JunkActivity activity) {
        this.activity = activity;
    }

}
