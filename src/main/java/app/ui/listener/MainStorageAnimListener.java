/*
 * On each animation frame, formats the animator's current value as one-decimal text in the storage
 * percentage label; the cast needs an animator that yields floats.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.obtevo.dailycleaner.home.activity.MainActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class MainStorageAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;

    public MainStorageAnimListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float highlight = (float) animation.getAnimatedValue();
        DecimalFormat df = new DecimalFormat("0.0");
        // Rounding down truncates, so 72.48 shows as 72.4, not 72.5.
        df.setRoundingMode(RoundingMode.DOWN);
        activity.binding.mainLayout.storagePercentageTv.setText(df.format(highlight));
    }
}
