/*
 * Cleaning step for a ScanTask. Each run advances the activity's cleanIndex over scannedItems. A
 * checked entry gets a row countdown and a decrease of the task's memoryMb total; an unchecked
 * entry only has its row removed. After the last entry, the scheduler is stopped and the finish
 * SVGA plays, ending in SvgaReadyCallback.
 */
package app.booster.listener;

import com.opensource.svgaplayer.SVGAParser;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AdManager;
import app.booster.adapter.BoosterAdapter.ItemViewHolder;
import app.model.SettingEntry;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity.ScanTask;

/**
 * Cleans one list entry per call; when all entries are done, plays the finish animation.
 */
public final class ScanStepRunnable implements Runnable {
  public final ScanTask task;

  public ScanStepRunnable(ScanTask task) {
    this.task = task;
  }

  @Override public final void run() {
    // cleanIndex is the cursor into scannedItems and advances once per tick, whether the entry is
    // checked or not.
    if (task.activity.cleanIndex < task.scannedItems.size()) {
      SettingEntry item = task.scannedItems.get(task.activity.cleanIndex);
      if (item.enabled) {
        // Only the row at adapter position 0 is looked up, not the row at cleanIndex. If that
        // holder is not an ItemViewHolder, this run animates nothing, but cleanIndex still
        // advances.
        RecyclerView.ViewHolder holder =
            task.activity.binding.scanRv.findViewHolderForAdapterPosition(0);
        if (holder instanceof ItemViewHolder) {
          ItemViewHolder viewHolder = (ItemViewHolder) holder;
          long total = task.scannedItems.get(task.activity.cleanIndex).sizeMb;
          // The row counts its size down to zero in 500 ms, or 250 ms for VIP users.
          // ItemAnimEndListener then hands the entry's label to removeApp.
          ValueAnimator animator =
              ValueAnimator.ofFloat(total, 0F).setDuration(AdManager.getBoolean("key_is_vip") ? 250L : 500L);
          animator.addUpdateListener(new ProgressUpdateListener(viewHolder));
          animator.start();
          animator.addListener(new ItemAnimEndListener(task, item));

          // The total counts down by the same amount. Example: with memoryMb at 300 and an entry
          // of 120, the total animates from 300 to 180 over 1100 ms, and ScanTotalAnimListener
          // stores 180 when the animation ends. 1100 ms (550 for VIP) is shorter than the 1200 ms
          // (600) period SpeedCleanClickListener gives ScanTask.
          ValueAnimator anim = ValueAnimator.ofFloat(task.memoryMb, task.memoryMb - total)
              .setDuration(AdManager.getBoolean("key_is_vip") ? 550L : 1100L);
          anim.start();
          anim.addUpdateListener(new SizeTextUpdateListener(task));
          anim.addListener(new ScanTotalAnimListener(task, total));
        }
      } else {
        // Unchecked entries leave memoryMb unchanged, and their row is removed 500 ms later on the
        // main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new RemoveItemRunnable(task, item), 500L);
      }
      task.activity.cleanIndex++;
    } else {
      // This branch runs once every entry is handled. It records the clean time, shuts down the
      // scheduler that drives the steps, and saves the task's process names.
      AdManager.saveLong("key_booster_clean_time", System.currentTimeMillis());
      task.activity.scheduler.shutdown();
      task.activity.presenter.saveCleanedApps(task.processNames);
      task.activity.binding.finishSvga.setVisibility(View.VISIBLE);

      SVGAParser svgaParser = new SVGAParser(task.activity);
      // SvgaLoadCallback plays the decoded animation once. SvgaReadyCallback, set on the view,
      // continues the flow when playback finishes.
      svgaParser.decodeFromAssets("finish.svga", new SvgaLoadCallback(task));
      task.activity.binding.finishSvga.setCallback(new SvgaReadyCallback(task));
    }
  }
}
