/*
 * Fills the booster adapter with scan results, reveals the list with a staggered row animation,
 * and counts the size labels up from zero. The clean button appears through
 * LayoutAnimationListener when the rows finish animating.
 */
package app.booster.listener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;

import app.booster.adapter.BoosterAdapter;
import app.model.ScanItem;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

import java.util.List;

/**
 * Shows up to five scanned items and animates the total size.
 */
public final class ShowListRunnable implements Runnable {
  @NonNull public final BoosterActivity activity;
  @NonNull public final List list;

  public ShowListRunnable(@NonNull BoosterActivity activity,
      @NonNull List list) {
    this.activity = activity;
    this.list = list;
  }

  @Override public final void run() {
    BoosterAdapter adapter = activity.adapter;
    adapter.items.clear();
    adapter.checkedStates.clear();
    // Rows are added while i is 0 to 4, so at most five items are added. Example: eight results
    // give five rows, with checkedStates keys 0 to 4 all TRUE. Because both collections are
    // cleared first, a repeated run replaces the rows instead of appending to them.
    int i = 0;
    for (ScanItem item : (List<ScanItem>) list) {
      if (i > 4) {
        break;
      }
      adapter.items.add(item);
      adapter.checkedStates.put(i, Boolean.TRUE);
      i++;
    }
    adapter.notifyDataSetChanged();
    activity.binding.loading.setVisibility(View.GONE);
    activity.binding.scanRv.setVisibility(View.VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.a6);
    LayoutAnimationController controller = new LayoutAnimationController(animation);
    controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
    // Each row starts 0.3 of the a6 duration after the previous one, in list order.
    controller.setDelay(0.3F);
    activity.binding.scanRv.setLayoutAnimation(controller);
    activity.binding.scanRv.setLayoutAnimationListener(new LayoutAnimationListener(activity));
    // displayedMemory holds the final total before the count-up starts, while the labels move from
    // 0 to that total over 700 ms via ScanSizeUpdateListener.
    activity.displayedMemory = activity.adapter.getTotalSize();
    (activity.scanAnimator = ValueAnimator.ofFloat(0.0F, activity.adapter.getTotalSize()))
        .addUpdateListener(new ScanSizeUpdateListener(activity));
    activity.scanAnimator.setDuration(700L);
    activity.scanAnimator.start();
  }
}
