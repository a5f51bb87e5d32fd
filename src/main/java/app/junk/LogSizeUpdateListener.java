/*
 * Shows each frame of the log counter animation in logSizeTv as a formatted file size.
 */
package app.junk;

import android.animation.ValueAnimator;
import android.text.format.Formatter;

import com.obtevo.dailycleaner.junk.JunkActivity;

public final class LogSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {


    public final JunkActivity activity;


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        JunkActivity activity = this.activity;
        // Animated values arrive as boxed Float objects because the counter is built with
        // ValueAnimator.ofFloat; the cast unboxes one value per frame.
        float value = (Float) valueAnimator.getAnimatedValue();
        // Truncates the animated float to whole bytes. JunkAnimationRunnable drives this from the
        // logSize counter.
        String sizeText = Formatter.formatFileSize(activity, (long) value);
        activity.binding.itemJunk.logSizeTv.setText(sizeText);
    }

    public LogSizeUpdateListener(JunkActivity activity) {
        this.activity = activity;
    }

}
