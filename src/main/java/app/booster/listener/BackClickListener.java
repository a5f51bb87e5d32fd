/*
 * Back button for the booster screen: it logs Speed_Booster_back and then closes the activity.
 */
package app.booster.listener;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public final class BackClickListener implements OnClickListener {
  @NonNull public final BoosterActivity activity;

  public BackClickListener(@NonNull BoosterActivity activity) {
    this.activity = activity;
  }

  /**
   * The event is logged before finish so it is recorded even though the screen is leaving.
   */
  @Override public final void onClick(View v) {
    Analytics.getInstance().logEvent("Speed_Booster_back", null);
    activity.finish();
  }
}
