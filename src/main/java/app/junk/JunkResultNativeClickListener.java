/*
 * Click handler that logs a native_remove analytics event and then shows a RemoveAdPopup on the
 * junk result screen, passing null where JunkResultDialogTask passes a string.
 */
package app.junk;

import android.view.View;

import com.obtevo.dailycleaner.junk.JunkResultActivity;

import java.util.Objects;

import app.ads3.Analytics;
import app.popup.RemoveAdPopup;

public final class JunkResultNativeClickListener implements View.OnClickListener {
    public final JunkResultActivity activity;

    @Override
    public final void onClick(View view) {
        JunkResultActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Analytics.getInstance().logEvent("native_remove", null);
        new RemoveAdPopup().show(activity, null);
    }

    public JunkResultNativeClickListener(JunkResultActivity junkResultActivity) {
        this.activity = junkResultActivity;
    }
}
