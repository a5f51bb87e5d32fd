/*
 * Animator update listener that writes an animated byte count into the booster screen's
 * selected-size text.
 */
package app.booster.listener;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public final class BoosterSizeUpdateListener implements AnimatorUpdateListener {
  @NonNull public final BoosterActivity activity;

  public BoosterSizeUpdateListener(@NonNull BoosterActivity activity) {
    this.activity = activity;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    // The animated float is truncated to a long byte count. Formatter.formatFileSize turns it into
    // a readable size, which fills the single format argument of string b2.
    float floatValue = (Float) animation.getAnimatedValue();
    activity.binding.selectSizeTv
        .setText(activity.getString(R.string.b2, Formatter.formatFileSize(activity, (long) floatValue)));
  }
}
