/*
 * Shows a shaking gift image and then either an ad or a close button. initViews starts an
 * endlessly repeating rotation on adMainIv. Non-VIP users also get an ad request for id 600002 and
 * an 8000 ms main-thread timeout, while VIP users go straight to finishAnimation. finishAnimation
 * is the shared end state for no fill, timeout and VIP: it stops the shake, swaps the image and
 * reveals the close button. A closed ad finishes the activity, and onDestroy removes any pending
 * timeout.
 */
package com.obtevo.dailycleaner.home.ad;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;
import app.ads.util.AdManager;
import app.base.BaseBindingActivity;
import app.ui.trigger.TriggerFinishClickListener;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityGiftBinding;

import app.ads.mediation.AdController;

public class TriggerActivity extends BaseBindingActivity<ActivityGiftBinding> {
    public AnimatorSet shakeAnimator;
    /**
     * Handle returned by AdManager.showAd; TimeoutRunnable casts it to AdController to clear its
     * listener.
     */
    public AdHandle adLoader;
    /**
     * Set only when onAdLoaded delivers an AdapterCore; a non-null value tells TimeoutRunnable
     * that the ad arrived in time.
     */
    public AdapterCore adObject;

    @Override
    public void setupListeners() {
        binding.adCloseIv.setOnClickListener(new TriggerFinishClickListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // 创建并启动抖动动画
        shakeAnimator = new AnimatorSet();
        // Rotation keyframes are in degrees. They swing to 10 and -10, then shrink through 6 and 3
        // back to 0, so each pass ends where it started.
        ObjectAnimator shakeAnim = ObjectAnimator.ofFloat(
                binding.adMainIv,
                "rotation",
                0, 10, -10, 6, -6, 3, -3, 0
        );
        shakeAnimator.playTogether(shakeAnim);

        // 配置动画参数
        for (Animator animator : shakeAnimator.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.setRepeatMode(ValueAnimator.RESTART);
            }
        }
        // The set's duration overrides its children's, so each shake pass lasts 1200 ms and
        // repeats until finishAnimation cancels it.
        shakeAnimator.setDuration(1200);
        shakeAnimator.start();

        if (!AdManager.getBoolean("key_is_vip")) {
            adLoader = AdManager.showAd(this, 600002, 1, new AdListener2() {
                @Override
                public void onNoFill() {
                    finishAnimation();
                }

                @Override
                public void onAdLoaded(AdAdapter result) {
                    if (result instanceof AdapterCore) {
                        adObject = (AdapterCore) result;
                        if (adObject != null) {
                            adObject.show(TriggerActivity.this);
                            CleanerApplication.adShowCount++;
                        }
                    }
                }

                @Override
                public void onAdClosed() {
                    finish();
                }
            });

            timeoutHandler = new Handler(Looper.getMainLooper());
            timeoutTask = new TimeoutRunnable();
            // If no ad is loaded within 8000 ms, TimeoutRunnable ends the wait; onDestroy removes
            // the task if the activity goes first.
            timeoutHandler.postDelayed(timeoutTask, 8000);
        } else {
            finishAnimation();
        }
    }

    // 超时仍未拿到广告时，放弃回调并直接显示关闭按钮
    public class TimeoutRunnable implements Runnable {
        @Override
        public void run() {
            // The body runs only when a request exists but no ad object has come back. Once an ad
            // has loaded, the timeout does nothing, and the ad's own close finishes the activity.
            if (adLoader != null && adObject == null) {
                ((AdController) adLoader).listener = null;
                finishAnimation();
            }
        }
    }

    /**
     * Reached from onNoFill, the timeout or the VIP path. Cancelling a set that is not running
     * has no effect.
     */
    public final void finishAnimation() {
        // Revealing adCloseIv gives the user the TriggerFinishClickListener exit set up in
        // setupListeners.
        binding.adCloseIv.setVisibility(View.VISIBLE);
        shakeAnimator.cancel();
        shakeAnimator.removeAllListeners();
        // The shaking image is replaced by a static drawable once the animation stops.
        binding.adMainIv.setImageResource(R.drawable.ja);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public Handler timeoutHandler;
    public TimeoutRunnable timeoutTask;
    public static final int NO_CODE = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are null on the VIP path, where no timeout was posted.
        if (timeoutHandler != null && timeoutTask != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutHandler = null;
        }
    }
}
