/*
 * Runs when the scan list's layout animation ends, revealing the clean button.
 */
package app.booster.listener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import app.ads3.EmptyAnimationListener;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public class LayoutAnimationListener extends EmptyAnimationListener {
    public final BoosterActivity activity;

    public LayoutAnimationListener(@NonNull BoosterActivity activity) {
      this.activity = activity;
    }

    /**
     * The button appears and plays the same a6 animation as the rows only after every row has
     * animated in, so cleaning cannot start before the list has finished appearing.
     */
    @Override public void onAnimationEnd(Animation animation) {
      activity.binding.speedCleanBtn.setVisibility(View.VISIBLE);
      activity.binding.speedCleanBtn.startAnimation(
          AnimationUtils.loadAnimation(activity, R.anim.a6));
    }
  }
