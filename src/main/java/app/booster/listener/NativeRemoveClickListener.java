/*
 * Result-page click handler that logs native_remove and shows the remove-ad popup.
 */
package app.booster.listener;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;

import app.ads3.Analytics;
import app.popup.RemoveAdPopup;

import com.obtevo.dailycleaner.booster.activity.BoosterResultActivity;

public final class NativeRemoveClickListener implements OnClickListener {
  @NonNull public final BoosterResultActivity activity;

  public NativeRemoveClickListener(@NonNull BoosterResultActivity activity) {
    this.activity = activity;
  }

  /**
   * A null second argument is passed to show, unlike ShowRewardToastRunnable, which passes string
   * jc. The activity stays open.
   */
  @Override public final void onClick(View v) {
    Analytics.getInstance().logEvent("native_remove", null);
    new RemoveAdPopup().show(activity, null);
  }
}
