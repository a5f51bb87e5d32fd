/*
 * Runs the cooler scan screen. It checks storage permission first, then usage access and the
 * overlay permission when remote settings ask for them, and starts the JunkScanner scan once
 * nothing is outstanding. The activity is also the scanner's CleanListener, so every permission
 * step and each scanned item comes back through its own methods. After the scan, a finish SVGA
 * animation plays while an interstitial and two result banners load. The result screen opens when
 * that animation ends with no interstitial waiting, or when a shown interstitial closes. All key
 * presses, including back, are swallowed while the screen is open.
 */
package com.obtevo.dailycleaner.cooler;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import modules.anim.view.IconAnimation;
import modules.anim.view.IconAnimator;
import app.base.BaseBindingActivity;
import app.concurrent.AdCache;
import app.ads.util.AdManager;
import app.cooler.action.CoolerCloseListener;
import app.cooler.action.CoolerDialogTask;
import app.cooler.action.CoolerTipTask;
import app.clean.scan2.JunkScanner;
import app.clean.scan2.ResultCallback;
import app.clean.callback.CleanListener;
import app.holder.IntRef;
import app.ads3.Analytics;
import app.ads3.InterstitialAdHelper;
import app.popup.PopupCallback;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.listener.AdListener2;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityCoolerBinding;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoolerActivity extends BaseBindingActivity<ActivityCoolerBinding>
        implements CleanListener, SVGAParser.ParseCompletion, SVGACallback, InterstitialAdHelper.AdCallback, PopupCallback {

    /**
     * Created in preloadResultAds. onDestroy only cancels its timeout, and only when it is
     * non-null, which it never is for VIP users.
     */
    public InterstitialAdHelper interstitialHelper;
    /**
     * Interstitial kept by onAdLoaded for onFinished to show when the finish animation ends. Any
     * ad that is not an AdapterCore is never stored here.
     */
    public AdapterCore interstitialAd;

    /**
     * Set once onResultReady has shown an interstitial. onFinished then neither shows a second ad
     * nor opens the result screen itself, and the ad close callbacks open it instead.
     */
    public boolean adShown = false;
    /**
     * Shared animator for the per-item icon animation. Each IconAnimation is added to its
     * animations list before it starts.
     */
    public IconAnimator scanAnimHelper;
    /**
     * Scanner that does the work. Its listener is this activity, which is why initData goes
     * through scanner.listener and not through direct calls.
     */
    public JunkScanner presenter;

    /**
     * Set by markOverlayRequired. After that, the confirm, dismiss, activity-result and
     * permission-result paths also ask for the overlay permission before scanning.
     */
    public boolean overlayRequired = false; // 是否需要悬浮窗权限
    @Override
    public void initViews() {
        // The banner in slot 600005 is shown only when AdCache already holds it and the user is
        // not VIP. Otherwise onMainBannerAdEvent may show it later.
        if (AdCache.getInstance().getFreeAd(600005) != null && !AdManager.getBoolean("key_is_vip")) {
            AdCache.getInstance().getFreeAd(600005).show(binding.adLayout);
        }
        // The scanner has to exist and have its listener set before anything below, because the
        // ResultCallback and setBackHidden both reach the activity through it.
        JunkScanner scanner = presenter = new JunkScanner();
        scanner.listener = this;
        JunkScanner intentScanner = presenter;
        Intent intent = getIntent();
        if (intent != null) {
            String logEvent = intent.getStringExtra("key_firebase_log");
            if (!TextUtils.isEmpty(logEvent)) {
                // A tip_cpu_open entry is logged under the shared tip_all_open event and also
                // requests an ad in slot 600005. Any other non-empty extra is logged under its own
                // name.
                if (logEvent.equals("tip_cpu_open")) {
                    Analytics.getInstance().logEvent("tip_all_open", null);
                    AdManager.showAd(this, 600005, 2, new ResultCallback(intentScanner));
                } else {
                    Analytics.getInstance().logEvent(logEvent, null);
                }
            }
        }

        // 不允许返回时隐藏返回按钮
        boolean canBack = AdManager.getString("KEY_CAN_BACK").toLowerCase().equals("true");
        // The back button stays unless the setting reads "true" in any letter case. For example,
        // "TRUE" keeps the button, while "no" or an empty string hide it.
        presenter.listener.setBackHidden(!canBack);
        scanAnimHelper = new IconAnimator(this);
    }

    @Override
    public void initData() {
        binding.coolerTitle.titleTv.setText(getString(R.string.cq));
        JunkScanner scanner = presenter;
        String floatWindow = AdManager.getString("key_float_window");
        int grantUsage = AdManager.getInt("key_grant_usage");
        // needFloatWindow adds the overlay check, and a nonzero grantUsage adds the usage-access
        // check. Storage is always checked first, then usage, then overlay, and the first missing
        // permission ends this pass.
        boolean needFloatWindow = scanner.isFlagEnabled(floatWindow);
        // 依次检查所需权限，全部获取后开始扫描
        if (grantUsage == 0) {
            if (needFloatWindow) {
                CleanListener listener = scanner.listener;
                if (listener != null) {
                    // markOverlayRequired only sets overlayRequired, so later permission results
                    // know the overlay is still needed.
                    listener.markOverlayRequired();
                }
                if (!PermissionUtils.hasStoragePermission(this)) {
                    scanner.listener.requestStoragePermission();
                } else if (!PermissionUtils.canDrawOverlay(this)) {
                    Analytics.getInstance().logEvent("Float_Grant", null);
                    scanner.listener.showOverlayPopup();
                } else {
                    scanner.listener.startScan();
                }
            } else {
                boolean hasStorage = PermissionUtils.hasStoragePermission(this);
                CleanListener listener = scanner.listener;
                if (!hasStorage) {
                    listener.requestStoragePermission();
                } else {
                    listener.startScan();
                }
            }
        } else if (needFloatWindow) {
            CleanListener listener = scanner.listener;
            if (listener != null) {
                listener.markOverlayRequired();
            }
            if (!PermissionUtils.hasStoragePermission(this)) {
                scanner.listener.requestStoragePermission();
            } else if (!PermissionUtils.hasUsageStatsPermission(this)) {
                scanner.listener.showUsageAccessPopup();
            } else if (!PermissionUtils.canDrawOverlay(this)) {
                Analytics.getInstance().logEvent("Float_Grant", null);
                scanner.listener.showOverlayPopup();
            } else {
                scanner.listener.startScan();
            }
        } else if (!PermissionUtils.hasStoragePermission(this)) {
            scanner.listener.requestStoragePermission();
        } else {
            boolean hasUsage = PermissionUtils.hasUsageStatsPermission(this);
            CleanListener listener = scanner.listener;
            if (!hasUsage) {
                listener.showUsageAccessPopup();
            } else {
                listener.startScan();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means IntRef events reach
        // onMainBannerAdEvent only while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every IntRef event triggers this, whatever its value. A height of zero or less means the
     * container has not shown a banner yet, so the same banner is not shown twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainBannerAdEvent(IntRef event) {
        // 检查是否已经是VIP用户
        if (AdManager.getBoolean("key_is_vip")) {
            return;
        }
        if (AdCache.getInstance().getFreeAd(600005) != null && binding.adLayout.getHeight() <= 0) {
            AdCache.getInstance().getFreeAd(600005).show(binding.adLayout);
        }
    }

    @Override
    public void setupListeners() {
        // Tapping the back icon is handled by CoolerCloseListener, and the hardware back key is
        // blocked in onKeyDown.
        binding.coolerTitle.backIv.setOnClickListener(new CoolerCloseListener(this));
    }


    @Override
    public void startScan() {
        // Every route that finishes the permission steps ends in presenter.startScan(this).
        presenter.startScan(this);
    }

    /**
     * VIP users skip all ads. The interstitial's result arrives in onResultReady or onAdLoaded. The
     * two banners are preloaded into AdCache for CoolerResultActivity, and IntRef events tell an
     * already open result screen to show them.
     */
    @Override
    public void preloadResultAds() {
        if (AdManager.getBoolean("key_is_vip")) {
            return;
        }

        interstitialHelper = new InterstitialAdHelper();
        // The helper reports back through this activity's callbacks: onAdLoaded stores the ad,
        // onResultReady shows it, and onAdDone clears it.
        interstitialHelper.showAd(this, 600003, 1,  this);

        //广告预加载
        AdManager.showAd(this, 600004, 2, new AdListener2() {
            @Override
            public void onAdLoaded(AdAdapter ad) {
                // Only banner-type results are cached. Anything else the slot returns is dropped.
                if (ad instanceof AdView2) {
                    AdView2 adView = ((AdView2) ad);
                    AdCache.getInstance().putAd(600004, adView);
                    EventBus.getDefault().post(new IntRef(600004));
                }
            }
        });

        AdManager.showAd(this, 600006, 2, new AdListener2() {
            @Override
            public void onAdLoaded(AdAdapter ad) {
                if (ad instanceof AdView2) {
                    AdView2 adView = ((AdView2) ad);
                    AdCache.getInstance().putAd(600006, adView);
                    EventBus.getDefault().post(new IntRef(600006));
                }
            }
        });
    }


    @Override
    public void onScanComplete(int appCount) {
        // ConfigLoadTask is an inner class of the scanner, so it is created through that scanner
        // instance.
        PermissionUtils.runOnMainThread(presenter.new ConfigLoadTask(appCount, this));
    }

    /**
     * The scanning views are hidden here so that only the finish animation stays on screen.
     */
    @Override
    public void onNoResult() {
        binding.scanSvga.setVisibility(View.GONE);
        binding.scanSysIv.setVisibility(View.GONE);
        binding.scanTitleTV.setVisibility(View.GONE);
        binding.scanTipTv.setVisibility(View.GONE);

        // Parsing ends in onComplete, and the end of playback calls onFinished.
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets("finish.svga", this);
        // The callback is set right after decoding starts, so onFinished fires when this single
        // playback ends.
        binding.finishSvga.setCallback(this);
    }

    @Override
    public void onItemScanned(Drawable drawable, String info, int current, int total) {
        // The counter text stays hidden until the first item arrives.
        if (binding.scanTipTv.getVisibility() == View.GONE) {
            binding.scanTipTv.setVisibility(View.VISIBLE);
        }

        binding.scanTitleTV.setText(info);

        // The icon view is reset to a centred 100dp square for every item, which undoes any size
        // change the last animation left behind.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(PermissionUtils.dpToPxInt(this, 100.0F), PermissionUtils.dpToPxInt(this, 100.0F));
        params.topToTop = ConstraintSet.PARENT_ID;
        params.bottomToBottom = ConstraintSet.PARENT_ID;
        params.startToStart = ConstraintSet.PARENT_ID;
        params.endToEnd = ConstraintSet.PARENT_ID;
        binding.scanSysIv.setLayoutParams(params);

        // Items without an icon show the k3 drawable, so the view never shows an empty image.
        if (drawable == null) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.k3, null);
        }

        //加载图标
        binding.scanSysIv.setImageDrawable(drawable);
        binding.scanSysIv.setVisibility(View.VISIBLE);

        //播放动画
        if (binding.scanSysIv.getWidth() > 0 && binding.scanSysIv.getHeight() > 0) {
            IconAnimator animator = scanAnimHelper;
            ImageView scanSysIv = binding.scanSysIv;
            IconAnimation animation = new IconAnimation(animator, scanSysIv);
            animator.animations.add(animation);
            // The icon waits 500 ms, then animates for 500 ms, and is hidden when the animation
            // ends. An item that arrives within that second replaces the image before the hide
            // happens.
            animation.duration = 500L;
            animation.startDelay = 500L;
            animation.listener = new IconAnimation.OnEndListener() {
                @Override
                public void onEnd() {
                    scanAnimHelper.stop(binding.scanSysIv);
                    binding.scanSysIv.setVisibility(View.GONE);
                }
            };
            animation.start();
        }
        // The counter is formatted from the ip string with current and total, for example 3 and 20
        // for the third of twenty items.
        binding.scanTipTv.setText(getString(R.string.ip, current, total));
        // The timestamp is rewritten on every item, so it ends up holding the time of the last
        // item scanned.
        AdManager.saveLong("key_cooler_clean_time_for_6_minute", System.currentTimeMillis());// 扫描时设置时间戳
    }



    /**
     * The isFinishing guard keeps a second call from opening another result screen. This can
     * happen when both ad-close callbacks fire, or when an error follows an earlier finish.
     */
    public final void openResultAndFinish() {
        if (!isFinishing()) {
            openActivity(CoolerResultActivity.class);
            finish();
        }
    }

    @Override
    public void onFinished() {
        // The animation view is hidden here whether or not an ad is shown next.
        binding.finishSvga.setVisibility(View.GONE);
        if (adShown) {
            return;
        }

        // interstitialAd is set only by onAdLoaded and cleared by onAdDone. Showing it is counted
        // in adShowCount, the same as in onResultReady.
        if (interstitialAd != null) {
            CleanerApplication.adShowCount += 1;
            interstitialAd.show(CoolerActivity.this);
        } else {
            openResultAndFinish();
        }

    }

    @Override
    public void markOverlayRequired() {
        overlayRequired = true;
    }

    @Override
    public void requestStoragePermission() {
        PermissionUtils.requestStoragePermission(this);
    }

    @Override
    public void showUsageAccessPopup() {
        // The popup is posted to the ad layout's message queue, so it is shown after any pending
        // layout work instead of during initData.
        binding.adLayout.post(new CoolerTipTask(this));
    }
    @Override
    public void showOverlayPopup() {
        binding.adLayout.post(new CoolerDialogTask(this)); // 无悬浮窗权限入口
    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onConfirm() {
        // 说明需要悬浮窗权限并且还未获取到
        if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
            // The overlay request uses code 70, which onActivityResult handles when the user
            // returns.
            PermissionUtils.requestOverlayPermission(CoolerActivity.this,70);
        } else {
            PermissionUtils.requestUsageAccess(this);
        }
    }

    @Override
    public void onCancel() {
        // 说明需要悬浮窗权限并且还未获取到
        if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
            finish();
            return;
        }
        presenter.startScan(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // When code 69 returns, the overlay permission is asked for only if it is still
            // required and missing. Otherwise control drops to the scan below.
            case 69:
                if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
                    PermissionUtils.requestOverlayPermission(this, 70);
                    return;
                }
                break;
            case 70:
                // When code 70 returns and the overlay is still missing, the permission popup is
                // shown again with this activity as its callback, so onConfirm or onCancel decide
                // what happens next.
                if (!PermissionUtils.canDrawOverlay(this)) {
                    PermissionUtils.showPermissionPopup(this, this, null);
                    return;
                }
                break;
            default:
                // Other request codes return without starting a scan.
                return;
        }

        presenter.startScan(this);
    }
    

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The scanner is released first, then its executor is shut down if it exists and is
            // still running, so no queued scan work outlives the activity.
            presenter.release();
            if (presenter.executor != null && !presenter.executor.isShutdown()) {
                presenter.executor.shutdown();
            }
        }

        if (interstitialHelper != null) {
            // Cancelling the helper's timeout stops a late interstitial callback from running
            // after the activity is destroyed.
            interstitialHelper.cancelTimeout();
        }
    }

    @Override
    public void onStep(int frame, double percentage) {
    }

    @Override
    public void onComplete(SVGAVideoEntity data) {
        SVGADrawable drawable = new SVGADrawable(data);
        // Parsing finished in finish.svga, and the result is wrapped in a drawable for the finish
        // view.
        binding.finishSvga.setImageDrawable(drawable);
        //设置播放次数
        binding.finishSvga.setLoops(1);
        binding.finishSvga.startAnimation();
    }

    @Override
    public void setBackHidden(boolean hide) {
        // Only true changes the layout. The back button goes away and the title is pinned to the
        // parent's start with a 15dp margin.
        if (hide) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintSet.PARENT_ID;
            params.topToTop = ConstraintSet.PARENT_ID;
            params.bottomToBottom = ConstraintSet.PARENT_ID;
            params.leftMargin = PermissionUtils.dpToPxInt(this, 15.0F);
            binding.coolerTitle.backIv.setVisibility(View.GONE);
            binding.coolerTitle.titleTv.setLayoutParams(params);
        }
    }

    @Override
    public void onError() {
        // A failed decode or playback is treated like the end of the animation, so the flow still
        // reaches the interstitial or the result screen.
        onFinished();
    }

    @Override
    public void onAdLoaded(AdView2 adView) {
        // The given banner is put into the same adLayout that holds the slot 600005 banner.
        adView.show(binding.adLayout);
    }

    @Override
    public void onAdClosed() {
            openResultAndFinish();
    }

    @Override
    public void onAdClose() {
        openResultAndFinish();
    }

    @Override
    public void onResultReady(AdapterCore ad) {
        // Showing the interstitial stops the finish animation and sets adShown, so onFinished
        // does nothing. The result screen opens from onAdClose or onAdClosed.
        if (!isFinishing() && ad != null) {
            CleanerApplication.adShowCount++;
            ad.show(this);
            binding.finishSvga.clearAnimation();
            SVGAImageView finishSvga = binding.finishSvga;
            finishSvga.stopAnimation(finishSvga.clearsAfterStop);
            adShown = true;
        }
    }

    @Override
    public void onAdDone() {
        interstitialAd = null;
    }

    @Override
    public void onAdLoaded(AdAdapter ad) {
        // Only an AdapterCore can be shown later in onFinished, so other ad types leave
        // interstitialAd unchanged.
        if (ad instanceof AdapterCore) {
            interstitialAd = (AdapterCore) ad;
        }

    }

    // 屏蔽按键（包括返回键）
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key consumes the event, so back and all other keys have no
        // effect on this screen.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

   
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // usageAccessRequired is true when key_grant_usage is nonzero. Usage access is checked
        // before overlay; scanning starts only when neither is outstanding.
        boolean usageAccessRequired = AdManager.getInt("key_grant_usage") != 0;

        // 说明需要显示用户统计权限并且还未获取到
        if (usageAccessRequired && !PermissionUtils.hasUsageStatsPermission(this)) {
            PermissionUtils.requestUsageAccess(this);
        } else if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) { // 说明需要悬浮窗权限并且还未获取到
            PermissionUtils.requestOverlayPermission(this,70);
        }
        else { // 权限都已经获取了
            presenter.startScan(this);
        }
    }
}
