/*
 * Back button for the booster result page: it only finishes the activity.
 */
package app.booster.listener;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;

import com.obtevo.dailycleaner.booster.activity.BoosterResultActivity;

public final class ResultBackClickListener implements OnClickListener {
  @NonNull public final BoosterResultActivity activity;

  public ResultBackClickListener(@NonNull BoosterResultActivity activity) {
    this.activity = activity;
  }

  /**
   * Unlike BackClickListener, no analytics event is logged here.
   */
  @Override public final void onClick(View v) {
    activity.finish();
  }
}
