package app.junk;

import android.animation.ValueAnimator;
import android.text.format.Formatter;

import com.obtevo.dailycleaner.junk.JunkActivity;

public final class TempSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final JunkActivity activity;

    // Updates tempSizeTv with the animated size
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        JunkActivity activity = this.activity;
        float value = (Float) valueAnimator.getAnimatedValue();
        // The float byte count is truncated to a long before formatting. JunkAnimationRunnable
        // drives this listener from the tempSize counter.
        String sizeString = Formatter.formatFileSize(activity, (long) value);
        activity.binding.itemJunk.tempSizeTv.setText(sizeString);
    }

    public TempSizeUpdateListener(JunkActivity activity) {
        this.activity = activity;
    }

}
