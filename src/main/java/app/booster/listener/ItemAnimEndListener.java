/*
 * Removes one cleaned row once its size countdown animation ends.
 */
package app.booster.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.model.SettingEntry;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity.ScanTask;

public class ItemAnimEndListener extends AnimatorListenerAdapter {
    public final ScanTask task;
    public final SettingEntry item;

    public ItemAnimEndListener(ScanTask task, SettingEntry item) {
      this.task = task;
      this.item = item;
    }

    /**
     * Animator end callbacks also fire when an animation is cancelled, so the row is removed in
     * that case too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
      task.activity.adapter.removeApp(item.label);
    }
  }
