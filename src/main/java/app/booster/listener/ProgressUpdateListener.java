/*
 * Animator update listener that shows one row's shrinking size in that row's size text.
 */
package app.booster.listener;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import androidx.annotation.NonNull;

import app.booster.adapter.BoosterAdapter.ItemViewHolder;
import app.text.helper.TextHelper;

public final class ProgressUpdateListener implements AnimatorUpdateListener {
  @NonNull public final ItemViewHolder holder;

  public ProgressUpdateListener(@NonNull ItemViewHolder holder) {
    this.holder = holder;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    // The float is truncated before formatting. For example, 87.9 is passed to TextHelper as 87,
    // together with the suffix "MB".
    float floatValue = (Float) animation.getAnimatedValue();
    String text = TextHelper.appendIntStringAndBuild(new StringBuilder(), (int) floatValue, "MB");
    holder.binding.sizeTv.setText(text);
  }
}
