/*
 * Result-page shortcut to the junk cleaner: it opens JunkActivity through openActivity, logs
 * clean_result_2_junk, then finishes.
 */
package app.booster.listener;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.booster.activity.BoosterResultActivity;
import com.obtevo.dailycleaner.junk.JunkActivity;

public final class JunkClickListener implements OnClickListener {
  @NonNull public final BoosterResultActivity activity;

  public JunkClickListener(@NonNull BoosterResultActivity activity) {
    this.activity = activity;
  }

  /**
   * Finishing after opening the next screen keeps the result page off the back stack.
   */
  @Override public final void onClick(View v) {
    activity.openActivity(JunkActivity.class);
    Analytics.getInstance().logEvent("clean_result_2_junk", null);
    activity.finish();
  }
}
