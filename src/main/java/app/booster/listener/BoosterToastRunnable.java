/*
 * Runnable that opens the same permission popup as BoosterDismissRunnable, but passes string jg as
 * the third argument.
 */
package app.booster.listener;

import androidx.annotation.NonNull;

import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public final class BoosterToastRunnable implements Runnable {
  @NonNull public final BoosterActivity activity;

  public BoosterToastRunnable(@NonNull BoosterActivity activity) {
    this.activity = activity;
  }

  /**
   * The string is resolved when the runnable runs, not when it is created.
   */
  @Override public final void run() {
    PermissionUtils.showPermissionPopup(activity, activity, activity.getString(R.string.jg));
  }
}
