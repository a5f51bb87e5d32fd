package app.media.listener;

import android.view.View;

import app.ads3.Analytics;
import app.popup.RemoveAdPopup;

import com.obtevo.dailycleaner.media.activity.MediaDeleteResultActivity;

/**
 * Logs native_remove and shows the remove-ad popup with null text. The result page stays open.
 */
public final class RemoveAdClickListener implements View.OnClickListener {
    public final MediaDeleteResultActivity activity;

    @Override
    public final void onClick(View view) {
        Analytics.getInstance().logEvent("native_remove", null);
        new RemoveAdPopup().show(activity, null);
    }

    public RemoveAdClickListener(MediaDeleteResultActivity activity) {
        this.activity = activity;
    }
}
