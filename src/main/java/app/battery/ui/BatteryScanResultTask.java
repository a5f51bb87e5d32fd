/*
 * Updates the battery scan screen for one scanned app: the title, a centered 100 dp icon with an
 * optional animation, and the "count of total" text, then records the scan time. Each instance
 * carries one app's label, icon, 1-based position and the total. It touches views, so it must run
 * on the main thread.
 */
package app.battery.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.util.AdManager;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.battery.activity.BatteryActivity;

import modules.anim.view.IconAnimation;
import modules.anim.view.IconAnimator;

public final class BatteryScanResultTask implements Runnable {
    public final BatteryActivity activity;
    public final Drawable icon;
    public final String title;
    public final int count;
    public final int total;

    public BatteryScanResultTask(BatteryActivity activity, String title, Drawable icon, int count, int total) {
        this.activity = activity;
        this.title = title;
        this.icon = icon;
        this.count = count;
        this.total = total;
    }

    @Override
    public final void run() {
        // The tip is revealed on the first item and stays visible afterwards.
        if (activity.binding.scanTipTv.getVisibility() == View.GONE) {
            activity.binding.scanTipTv.setVisibility(View.VISIBLE);
        }
        activity.binding.scanTitleTV.setText(title);
        // New params each run; dpToPxInt turns 100 dp into pixels for the screen density, for
        // example 300 px at density 3.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                PermissionUtils.dpToPxInt(activity, 100.0F), PermissionUtils.dpToPxInt(activity, 100.0F));
        // Center the icon in its parent
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        activity.binding.scanSysIv.setLayoutParams(params);
        activity.binding.scanSysIv.setImageDrawable(icon);
        activity.binding.scanSysIv.setVisibility(View.VISIBLE);
        // Width or height is 0 when the view has not been laid out yet, for example right after it
        // becomes visible; the icon is then shown without animation.
        if (activity.binding.scanSysIv.getWidth() > 0
                && activity.binding.scanSysIv.getHeight() > 0) {
            IconAnimator animator = activity.iconAnimator;
            ImageView scanSysIv = activity.binding.scanSysIv;
            IconAnimation animation = new IconAnimation(animator, scanSysIv);
            // Registering the animation with the animator lets BatteryAnimationEndListener stop
            // it. A 500 ms delay plus a 500 ms run adds up to 1000 ms, the same as the tick
            // period.
            animator.animations.add(animation);
            animation.duration = 500L;
            animation.startDelay = 500L;
            animation.listener = new BatteryAnimationEndListener(activity);
            animation.start();
        }
        // Fills R.string.ip's two format arguments, for example 3 and 10 for the third of ten
        // apps.
        activity.binding.scanTipTv
                .setText(activity.getString(R.string.ip, count, total));
        // startScan reads this timestamp. A new scan within 360000 ms (6 minutes) of it skips the
        // scan and goes straight to onScanFinished(-1).
        AdManager.saveLong("key_battery_clean_time", System.currentTimeMillis());
    }
}
