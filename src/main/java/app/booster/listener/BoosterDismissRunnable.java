/*
 * Runnable that opens the permission popup for the booster activity, which is passed both as
 * context and as the second argument.
 */
package app.booster.listener;

import androidx.annotation.NonNull;

import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public final class BoosterDismissRunnable implements Runnable {
  @NonNull public final BoosterActivity activity;

  public BoosterDismissRunnable(@NonNull BoosterActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    // The third argument is null here, whereas BoosterToastRunnable passes string jg.
    PermissionUtils.showPermissionPopup(activity, activity, null);
  }
}
