/*
 * Shows each frame of the system cache counter animation in systemCacheSizeTv as a formatted file
 * size.
 */
package app.junk;

import android.animation.ValueAnimator;
import android.text.format.Formatter;

import com.obtevo.dailycleaner.junk.JunkActivity;

public final class SystemCacheSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final JunkActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        JunkActivity activity = this.activity;
        // Each update reads the current value of a ValueAnimator.ofFloat counter; the cast fails
        // with ClassCastException for animators of any other value type.
        float value = (Float) valueAnimator.getAnimatedValue();
        String sizeText = Formatter.formatFileSize(activity, (long) value);
        // The float is truncated to whole bytes. JunkAnimationRunnable drives this from the
        // systemCacheSize counter.
        activity.binding.itemJunk.systemCacheSizeTv.setText(sizeText);
    }

    public SystemCacheSizeUpdateListener(JunkActivity activity) {
        this.activity = activity;
    }

}
