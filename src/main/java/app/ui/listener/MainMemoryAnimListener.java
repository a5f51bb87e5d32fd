/*
 * On each animation frame, formats the animator's current value as one-decimal text in the memory
 * percentage label; the cast needs an animator that yields floats.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.obtevo.dailycleaner.home.activity.MainActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class MainMemoryAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;

    public MainMemoryAnimListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float highlight = (float) animation.getAnimatedValue();
        DecimalFormat df = new DecimalFormat("0.0");
        // Rounding down truncates, so 45.99 shows as 45.9, never 46.0.
        df.setRoundingMode(RoundingMode.DOWN);
        activity.binding.mainLayout.memoryPercentage.setText(df.format(highlight));
    }
}
