/*
 * Animator update listener that drives both size labels from the same ValueAnimator.
 */
package app.booster.listener;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

/**
 * Updates the scanned and selected size texts while the total size animates.
 */
public final class ScanSizeUpdateListener implements AnimatorUpdateListener {
  @NonNull public final BoosterActivity activity;

  public ScanSizeUpdateListener(@NonNull BoosterActivity activity) {
    this.activity = activity;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    // The animated float is truncated to a long byte count and formatted once. The same string is
    // shown bare in scanSizeTv and inside the b2 template in selectSizeTv, so the two labels
    // always agree.
    String size = Formatter.formatFileSize(activity, (long) ((Float) animation.getAnimatedValue()).floatValue());
    activity.binding.scanSizeTv.setText(size);
    activity.binding.selectSizeTv.setText(activity.getString(R.string.b2, size));
  }
}
