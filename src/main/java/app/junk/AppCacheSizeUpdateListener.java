/*
 * Writes each frame of the app cache counter animation into appCacheSizeTv as a human-readable
 * file size, using the activity as the formatting context.
 */
package app.junk;

import android.animation.ValueAnimator;
import android.text.format.Formatter;

import com.obtevo.dailycleaner.junk.JunkActivity;

public final class AppCacheSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {


    public final JunkActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        JunkActivity activity = this.activity;
        // The cast only succeeds for animators built with ValueAnimator.ofFloat; any other value
        // type throws ClassCastException.
        float value = (Float) valueAnimator.getAnimatedValue();
        String sizeText = Formatter.formatFileSize(activity, (long) value);
        // The float is truncated to whole bytes. JunkAnimationRunnable drives this from the
        // appCacheSize counter.
        activity.binding.itemJunk.appCacheSizeTv.setText(sizeText);
    }

    public AppCacheSizeUpdateListener(JunkActivity activity) {
        this.activity = activity;
    }

}
