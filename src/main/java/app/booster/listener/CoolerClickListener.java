/*
 * Result-page shortcut to the CPU cooler screen: it starts CoolerActivity, logs
 * clean_result_2_cpu, and finishes the booster result page.
 */
package app.booster.listener;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;

import app.ads3.Analytics;

import com.obtevo.dailycleaner.booster.activity.BoosterResultActivity;
import com.obtevo.dailycleaner.cooler.CoolerActivity;

public final class CoolerClickListener implements OnClickListener {
  @NonNull public final BoosterResultActivity activity;

  public CoolerClickListener(@NonNull BoosterResultActivity activity) {
    this.activity = activity;
  }

  /**
   * The result activity finishes after starting the next screen, so going back skips this page.
   */
  @Override public final void onClick(View v) {
    activity.startActivity(new Intent(activity, CoolerActivity.class));
    Analytics.getInstance().logEvent("clean_result_2_cpu", null);
    activity.finish();
  }
}
