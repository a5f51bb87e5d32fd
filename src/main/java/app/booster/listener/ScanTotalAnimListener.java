/*
 * Keeps the task's running memoryMb in step with the total countdown that ScanStepRunnable starts.
 */
package app.booster.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity.ScanTask;

public class ScanTotalAnimListener extends AnimatorListenerAdapter {
    public final ScanTask task;
    public final long total;

    public ScanTotalAnimListener(ScanTask task, long total) {
      this.task = task;
      this.total = total;
    }

    /**
     * Subtracting at the end, rather than on each frame, means the next step's countdown starts
     * from the final value. This also happens on cancel.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
      task.memoryMb -= (float) total;
    }
  }
