/*
 * Starts cleaning: it locks the clean button, requests ads for non-VIP users, snapshots the
 * adapter's rows with their checked states into SettingEntry objects, and schedules a ScanTask at
 * a fixed rate. ScanStepRunnable and the animation listeners in this package consume that task.
 */
package app.booster.listener;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.ads3.InterstitialAdHelper;
import app.ads3.NoInterceptTouchListener;
import app.booster.adapter.BoosterAdapter;
import app.model.SettingEntry;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Starts cleaning the selected items.
 */
public final class SpeedCleanClickListener implements OnClickListener {
  @NonNull public final BoosterActivity activity;

  public SpeedCleanClickListener(@NonNull BoosterActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    Button speedCleanBtn = activity.binding.speedCleanBtn;
    // Disabling the button first stops repeated taps from scheduling a second ScanTask. The button
    // then slides 500 px down over 200 ms.
    speedCleanBtn.setEnabled(false);
    ObjectAnimator.ofFloat(activity.binding.speedCleanBtn, "TranslationY", 0.0F, 500.0F)
        .setDuration(200L).start();
    // VIP users get no ads. Otherwise the helper is stored on the activity, and the two AdManager
    // requests report through FirstAdListener and SecondAdListener, which cache under the same
    // keys.
    if (!AdManager.getBoolean("key_is_vip")) {
      (activity.interstitialHelper = new InterstitialAdHelper()).showAd(activity, 600003, 1, activity);
      AdManager.showAd(activity, 600004, 2, new FirstAdListener(activity));
      AdManager.showAd(activity, 600006, 2, new SecondAdListener(activity));
    }
    Analytics.getInstance().logEvent("Speed_Booster_clean", null);
    BoosterAdapter adapter = activity.adapter;
    // Entries follow adapter positions. Each entry carries that row's checked state, package name
    // and count.
    ArrayList<SettingEntry> entries = new ArrayList<>();
    for (int i = 0; i < adapter.items.size(); i++) {
      entries.add(new SettingEntry(adapter.checkedStates.get(Integer.valueOf(i)).booleanValue(),
          adapter.items.get(i).packageName, adapter.items.get(i).count));
    }
    activity.binding.scanRv.addOnItemTouchListener(new NoInterceptTouchListener());
    // The first tick runs immediately, with a period of 1200 ms, or 600 ms for VIP users. Any
    // scheduling exception, such as the scheduler already being shut down, is only printed.
    try {
      activity.scheduler.scheduleAtFixedRate(activity.new ScanTask(entries), 0L,
          AdManager.getBoolean("key_is_vip") ? 600L : 1200L, TimeUnit.MILLISECONDS);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
