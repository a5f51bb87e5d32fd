package app.junk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import app.ads.util.AdManager;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.junk.JunkActivity;

/**
 * Five counters each count down from a scanned size by the size cleaned. Each is followed by its row
 * sliding off to the left, all in one sequence.
 */
public final class JunkAnimationRunnable implements Runnable {

    public final JunkActivity activity;
    public final long systemCacheCleaned;
    public final long appCacheCleaned;
    public final long apkCleaned;
    public final long logCleaned;
    public final long tempCleaned;

    @Override
    public final void run() {
        JunkActivity activity = this.activity;
        long systemCacheCleaned = this.systemCacheCleaned;
        long appCacheCleaned = this.appCacheCleaned;
        long apkCleaned = this.apkCleaned;
        long logCleaned = this.logCleaned;
        long tempCleaned = this.tempCleaned;

        long systemCacheSize = activity.systemCacheSize;
        // A float is exact only up to 16,777,216 bytes. Near 1 GiB its spacing is 128 bytes, so a
        // smaller cleaned size can give equal ends.
        float systemCacheSizeFloat = (float) systemCacheSize;
        float systemCacheSizeFloatAfterStart = (float) (systemCacheSize - systemCacheCleaned);

        long appCacheSize = activity.appCacheSize;
        float appCacheSizeFloat = (float) appCacheSize;
        float appCacheSizeFloatAfterStart = (float) (appCacheSize - appCacheCleaned);

        long apkSize = activity.apkSize;
        float apkSizeFloat = (float) apkSize;
        float apkSizeFloatAfterStart = (float) (apkSize - apkCleaned);

        long logSize = activity.logSize;
        float logSizeFloat = (float) logSize;
        float logSizeFloatAfterStart = (float) (logSize - logCleaned);

        long tempSize = activity.tempSize;
        float tempSizeFloat = (float) tempSize;
        float tempSizeFloatAfterStart = (float) (tempSize - tempCleaned);

        // Five count/slide pairs play back to back. When every cleaned size is non-zero, that is 5 x
        // (1000 + 1200) = 11,000 ms for non-VIP and 8,000 ms for VIP.
        AnimatorSet animatorSet = new AnimatorSet();
        // Must be assigned first, because the sequencing, listener and start calls below go
        // through activity.scanAnimator.
        activity.scanAnimator = animatorSet;

        // Set the interpolator for our animation
        animatorSet.setInterpolator(new AccelerateInterpolator());

        // VIP halves each slide: 600 ms instead of 1200 ms.
        boolean isVIP = AdManager.getBoolean("key_is_vip");
        int animationDuration;
        if (isVIP) {
            animationDuration = 600;
        } else {
            animationDuration = 1200;
        }

        // Row width plus 15 dp, negated, moves the row fully past the left edge. getWidth() is 0
        // before layout, which would leave only the 15 dp.
        float translationX = -(PermissionUtils.dpToPxInt(activity, 15.0F) + activity.binding.itemJunk.systemCacheLayout.getWidth());

        // Create and configure a ValueAnimator for systemCacheSize
        ValueAnimator systemCacheValueAnimator = ValueAnimator.ofFloat(systemCacheSizeFloat, systemCacheSizeFloatAfterStart);

        // Equal ends (nothing cleaned) give duration 0, so the sequence goes straight to the slide.
        // Otherwise the count takes 1000 ms.
        long duration = systemCacheSizeFloat == systemCacheSizeFloatAfterStart ? 0L : 1000;
        systemCacheValueAnimator.setDuration(duration);

        // Set the listener for this ValueAnimator
        systemCacheValueAnimator.addUpdateListener(new SystemCacheSizeUpdateListener(activity));

        // Create and configure an ObjectAnimator for the system cache layout
        ViewGroup itemJunkSystemCacheLayout = activity.binding.itemJunk.systemCacheLayout;
        // The property name resolves to setTranslationX, and the value is in pixels.
        ObjectAnimator systemCacheObjectAnimator = ObjectAnimator.ofFloat(itemJunkSystemCacheLayout, "TranslationX", new float[]{0.0F, translationX});

        // Set the listener for this ObjectAnimator
        systemCacheObjectAnimator.addListener(new SystemCacheLayoutHider(activity));

        // Set the duration for this ObjectAnimator
        systemCacheObjectAnimator.setDuration((long) animationDuration);

        // Create and configure a second ValueAnimator for appCacheSize
        ValueAnimator appCacheValueAnimator = ValueAnimator.ofFloat(appCacheSizeFloat, appCacheSizeFloatAfterStart);
        // The appCacheSize counter is shown by AppCacheSizeUpdateListener.
        duration = appCacheSizeFloat == appCacheSizeFloatAfterStart ? 0L : 1000L;
        // Set the duration for this ValueAnimator
        appCacheValueAnimator.setDuration(duration);
        // Set the listener for this ValueAnimator
        appCacheValueAnimator.addUpdateListener(new AppCacheSizeUpdateListener(activity));

        // Configure a ViewGroup and ObjectAnimator for the appCache layout
        ViewGroup itemJunkAppCacheLayout = activity.binding.itemJunk.appCacheLayout;
        float translationValue = -(PermissionUtils.dpToPxInt(activity, 15.0F) + itemJunkAppCacheLayout.getWidth());
        ObjectAnimator appCacheObjectAnimator = ObjectAnimator.ofFloat(itemJunkAppCacheLayout, "TranslationX", new float[]{0.0F, translationValue});
        // Set the duration for this ObjectAnimator
        appCacheObjectAnimator.setDuration((long) animationDuration);
        // Set the listener for this ObjectAnimator
        appCacheObjectAnimator.addListener(new AppCacheLayoutHider(activity));

        // Configure a ValueAnimator for obsoleteAppSize
        ValueAnimator obsoleteApkValueAnimator = ValueAnimator.ofFloat(apkSizeFloat, apkSizeFloatAfterStart);
        // The apkSize counter is shown by ObsoleteAppSizeUpdateListener.
        duration = apkSizeFloat == apkSizeFloatAfterStart ? 0L : 1000L;
        // Set the duration for this ValueAnimator
        obsoleteApkValueAnimator.setDuration(duration);
        // Set the listener for this ValueAnimator
        obsoleteApkValueAnimator.addUpdateListener(new ObsoleteAppSizeUpdateListener(activity));

        // Configure a ViewGroup and ObjectAnimator for the obsoleteApk layout
        ViewGroup obsoleteApkLayout = activity.binding.itemJunk.obsoleteApkLayout;
        translationValue = -(PermissionUtils.dpToPxInt(activity, 15.0F) + obsoleteApkLayout.getWidth());
        ObjectAnimator obsoleteApkObjectAnimator = ObjectAnimator.ofFloat(obsoleteApkLayout, "TranslationX", new float[]{0.0F, translationValue});
        // Set the duration for this ObjectAnimator
        obsoleteApkObjectAnimator.setDuration((long) animationDuration);
        // Set the listener for this ObjectAnimator
        obsoleteApkObjectAnimator.addListener(new ObsoleteApkLayoutHider(activity));

        // Configure a ValueAnimator for logSize
        ValueAnimator logValueAnimator = ValueAnimator.ofFloat(logSizeFloat, logSizeFloatAfterStart);
        duration = logSizeFloat == logSizeFloatAfterStart ? 0L : 1000L;
        logValueAnimator.setDuration(duration);
        // The logSize counter writes into logSizeTv.
        logValueAnimator.addUpdateListener(new LogSizeUpdateListener(activity));

        // Slide the log layout out to the left
        ViewGroup logLayout = activity.binding.itemJunk.logLayout;
        translationValue = -(PermissionUtils.dpToPxInt(activity, 15.0F) + logLayout.getWidth());
        ObjectAnimator logObjectAnimator = ObjectAnimator.ofFloat(logLayout, "TranslationX", new float[]{0.0F, translationValue});
        logObjectAnimator.setDuration((long) animationDuration);
        logObjectAnimator.addListener(new LogLayoutHider(activity));
        // Configure a ValueAnimator for tempSize
        ValueAnimator tempValueAnimator = ValueAnimator.ofFloat(tempSizeFloat, tempSizeFloatAfterStart);
        duration = tempSizeFloat == tempSizeFloatAfterStart ? 0L : 1000L;
        tempValueAnimator.setDuration(duration);
        // The tempSize counter writes into tempSizeTv.
        tempValueAnimator.addUpdateListener(new TempSizeUpdateListener(activity));
        // Configure an Animator that will slide the temp layout
        ViewGroup tempLayout = activity.binding.itemJunk.tempLayout;
        translationValue = -(PermissionUtils.dpToPxInt(activity, 15.0F) + tempLayout.getWidth());
        ObjectAnimator tempObjectAnimator = ObjectAnimator.ofFloat(tempLayout, "TranslationX", new float[]{0.0F, translationValue});
        tempObjectAnimator.setDuration((long) animationDuration);
        tempObjectAnimator.addListener(new TempLayoutHider(activity));
        // Play all animators one after another
        activity.scanAnimator.playSequentially(systemCacheValueAnimator, systemCacheObjectAnimator, appCacheValueAnimator, appCacheObjectAnimator, obsoleteApkValueAnimator, obsoleteApkObjectAnimator, logValueAnimator, logObjectAnimator, tempValueAnimator, tempObjectAnimator);
        // Set up a FinishAnimationListener
        activity.scanAnimator.addListener(new FinishAnimationListener(activity));
        // Start the animator
        activity.scanAnimator.start();
    }

    /**
     * The cleaned sizes come in list order, as JunkView.showResultSizes passes them. Keep callers
     * in this argument order.
     */
    public JunkAnimationRunnable(JunkActivity activity, long systemCacheCleaned, long appCacheCleaned, long apkCleaned, long logCleaned, long tempCleaned) {
        this.activity = activity;
        this.systemCacheCleaned = systemCacheCleaned;
        this.appCacheCleaned = appCacheCleaned;
        this.apkCleaned = apkCleaned;
        this.logCleaned = logCleaned;
        this.tempCleaned = tempCleaned;
    }

}
