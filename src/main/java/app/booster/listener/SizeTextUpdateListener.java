/*
 * Animator update listener that writes the whole-megabyte value of the running total into the
 * selected-size text.
 */
package app.booster.listener;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import androidx.annotation.NonNull;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity.ScanTask;

public final class SizeTextUpdateListener implements AnimatorUpdateListener {
  @NonNull public final ScanTask task;

  public SizeTextUpdateListener(@NonNull ScanTask task) {
    this.task = task;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    // The value is truncated, not rounded. For example, 180.6 is displayed as "180MB". The format
    // differs from the file-size formatting used while scanning.
    float floatValue = (Float) animation.getAnimatedValue();
    task.activity.binding.selectSizeTv.setText((int) floatValue + "MB");
  }
}
