/*
 * Runnable that hands an unchecked entry's label to the adapter's removeApp.
 */
package app.booster.listener;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity.ScanTask;

import app.model.SettingEntry;

public final class RemoveItemRunnable implements Runnable {
  public final ScanTask task;
  public final SettingEntry item;

  public RemoveItemRunnable(ScanTask task, SettingEntry item) {
    this.task = task;
    this.item = item;
  }

  /**
   * ScanStepRunnable posts this with a 500 ms delay instead of animating, because unchecked
   * entries have no size countdown.
   */
  @Override public final void run() {
    task.activity.adapter.removeApp(item.label);
  }
}
