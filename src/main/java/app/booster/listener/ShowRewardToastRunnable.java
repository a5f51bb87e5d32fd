/*
 * Runnable that shows the remove-ad popup with string jc on the booster result page.
 */
package app.booster.listener;

import androidx.annotation.NonNull;

import app.popup.RemoveAdPopup;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.booster.activity.BoosterResultActivity;

public final class ShowRewardToastRunnable implements Runnable {
  @NonNull public final BoosterResultActivity activity;

  public ShowRewardToastRunnable(
      @NonNull BoosterResultActivity boosterResultActivity) {
    activity = boosterResultActivity;
  }

  /**
   * The string is resolved when the popup is shown.
   */
  @Override public final void run() {
    new RemoveAdPopup().show(activity, activity.getString(R.string.jc));
  }
}
