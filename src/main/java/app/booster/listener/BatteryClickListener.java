/*
 * Result-page shortcut to the battery screen: it starts BatteryActivity, logs
 * clean_result_2_battery, then finishes the result page.
 */
package app.booster.listener;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.battery.activity.BatteryActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterResultActivity;

public final class BatteryClickListener implements OnClickListener {
  @NonNull public final BoosterResultActivity activity;

  public BatteryClickListener(@NonNull BoosterResultActivity activity) {
    this.activity = activity;
  }

  /**
   * The result activity is finished after starting the next screen, so going back from the battery
   * screen does not return to this result page.
   */
  @Override public final void onClick(View v) {
    activity.startActivity(new Intent(activity, BatteryActivity.class));
    Analytics.getInstance().logEvent("clean_result_2_battery", null);
    activity.finish();
  }
}
