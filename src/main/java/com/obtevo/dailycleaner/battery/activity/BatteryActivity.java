/*
 * Runs the battery scan screen. initViews shows a cached banner, builds a BatteryScanManager with
 * this activity as its ScanView callback, and walks a chain of permission checks (storage, usage
 * access, overlay) chosen from config values before the scan starts. Permission outcomes come back
 * through onRequestPermissionsResult, onActivityResult and the popup's onConfirm/onCancel, and
 * each rechecks what is still missing before calling presenter.startScan. After the scan,
 * preloadResultAds caches banners and loads an interstitial. When the finish animation ends,
 * onFinished either shows that interstitial or opens BatteryResultActivity. Banners that load are
 * announced as IntRef events on EventBus, which both screens receive while started.
 */
package com.obtevo.dailycleaner.battery.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import app.ads.util.AdManager;
import app.base.BaseBindingActivity;
import app.battery.scan.BatteryScanManager;
import app.battery.scan.ScanAdListener;
import app.battery.ui.BatteryCloseClick;
import app.battery.ui.BatteryMessageTask;
import app.battery.ui.BatteryNullMessageTask;
import app.battery.ui.BatteryScanResultTask;
import app.ui.scan.ScanView;
import app.concurrent.AdCache;
import app.holder.IntRef;
import app.ads3.Analytics;
import app.ads3.InterstitialAdHelper;
import app.popup.PopupCallback;
import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityBatteryBinding;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import modules.anim.view.IconAnimator;

import java.util.concurrent.ScheduledExecutorService;

import app.net.ads.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scan screen that the BatteryScanManager created in initViews drives through ScanView.
 */
public class BatteryActivity extends BaseBindingActivity<ActivityBatteryBinding> implements ScanView,
        SVGACallback,
        SVGAParser.ParseCompletion,
        InterstitialAdHelper.AdCallback,
        PopupCallback {


    /**
     * Set once an interstitial has been shown. onFinished() then does nothing more, and closing that ad
     * opens the result screen through onAdClose.
     */
    public boolean finishShown = false;
    /**
     * Set only by markOverlayRequired, which runs only when the float-window switch is on. It
     * gates every overlay-permission step below.
     */
    public boolean overlayRequired = false;
    public InterstitialAdHelper interstitialHelper;
    public BatteryScanManager presenter;
    public IconAnimator iconAnimator;
    /**
     * Stored by onAdLoaded. If it is null when onFinished() runs, the result screen opens straight away.
     */
    public AdapterCore interstitialAd = null;

    @Override
    public void initViews() {

        // The banner for id 600005 goes into adLayout only when the cache holds one and the user
        // is not VIP. Otherwise the container stays empty until onMainBannerAdEvent fills it.
        if (AdCache.getInstance().getFreeAd(600005) != null
                && !AdManager.getBoolean("key_is_vip")) {

            AdCache.getInstance().getFreeAd(600005).show(binding.adLayout);
        }
        iconAnimator = new IconAnimator(this);

        // The callback must be set before anything below, because every permission branch calls
        // back through scanManager.callback.
        BatteryScanManager scanManager = new BatteryScanManager();
        presenter = scanManager;
        scanManager.callback = this;

        Intent intent = getIntent();
        if (intent != null) {
            // Only the extra value "tip_speed_open" logs the event and requests an ad, with a
            // ScanAdListener wrapping this manager. The isEmpty check also covers a missing extra
            // (null), so equals is never called on null.
            String logKey = intent.getStringExtra("key_firebase_log");
            if (!TextUtils.isEmpty(logKey) && logKey.equals("tip_speed_open")) {
                Analytics.getInstance().logEvent("tip_all_open", null);
                AdManager.showAd(this, 600005, 2, new ScanAdListener(scanManager));
            }
        }

        // When back is not allowed, setBackHidden(true) hides the back arrow. onKeyDown already
        // blocks the hardware key.
        boolean canBack = AdManager.getString("KEY_CAN_BACK").toLowerCase().equals("true");
        // Any value other than "true", ignoring case, hides the arrow. For example, "TRUE" keeps
        // it, while "yes" or "" hides it.
        scanManager.callback.setBackHidden(!canBack);

        // Pick the permission still missing before the scan can start
        String floatWindow = AdManager.getString("key_float_window");
        // The checks always run in this order: storage first, then usage access only when
        // grantUsage is nonzero, then overlay only when the float switch is on. For example, with
        // grantUsage=1, the switch off, storage granted and usage denied, showUsageAccessPopup
        // runs.
        int grantUsage = AdManager.getInt("key_grant_usage");
        boolean floatEnabled = scanManager.isFlagSet(floatWindow);
        if (grantUsage == 0) {
            if (floatEnabled) {
                // markOverlayRequired must run before the overlay check so overlayRequired is true
                // for the later overlay steps.
                ScanView view = scanManager.callback;
                if (view != null) {
                    view.markOverlayRequired();
                }
                // With grantUsage 0, usage access is never asked for. Only storage and overlay
                // stand before the scan.
                if (!PermissionUtils.hasStoragePermission(this)) {
                    scanManager.callback.requestStoragePermission();
                } else if (!PermissionUtils.canDrawOverlay(this)) {
                    Analytics.getInstance().logEvent("Float_Grant", null);
                    scanManager.callback.showOverlayPopup();
                } else {
                    scanManager.callback.startScan();
                }
            } else {
                // Neither usage access nor overlay is needed here, so only storage is checked.
                boolean hasStorage = PermissionUtils.hasStoragePermission(this);
                ScanView view = scanManager.callback;
                if (!hasStorage) {
                    view.requestStoragePermission();
                } else {
                    view.startScan();
                }
            }
        } else if (floatEnabled) {
            // All three permissions apply in this branch, and each missing one stops the chain at
            // its own request.
            ScanView view = scanManager.callback;
            if (view != null) {
                view.markOverlayRequired();
            }
            if (!PermissionUtils.hasStoragePermission(this)) {
                scanManager.callback.requestStoragePermission();
            } else if (!PermissionUtils.hasUsageStatsPermission(this)) {
                scanManager.callback.showUsageAccessPopup();
            } else if (!PermissionUtils.canDrawOverlay(this)) {
                Analytics.getInstance().logEvent("Float_Grant", null);
                scanManager.callback.showOverlayPopup();
            } else {
                scanManager.callback.startScan();
            }
        } else if (!PermissionUtils.hasStoragePermission(this)) {
            // Usage access without the overlay: storage is checked first, then usage access.
            scanManager.callback.requestStoragePermission();
        } else {
            boolean hasUsage = PermissionUtils.hasUsageStatsPermission(this);
            ScanView view = scanManager.callback;
            if (!hasUsage) {
                view.showUsageAccessPopup();
            } else {
                view.startScan();
            }
        }
    }


    /**
     * The isFinishing guard keeps onFinished(), onAdClose and onInterstitialClosed from opening the
     * result screen twice.
     */
    public final void openResultAndFinish() {

        if (!isFinishing()) {
            // finish() removes the scan screen from the back stack, so leaving the result screen
            // does not return here.
            openActivity(BatteryResultActivity.class);
            finish();
        }
    }

    @Override
    public void initData() {

        binding.batterTitle.titleTv.setText(getString(R.string.ay));
    }

    @Override
    public void setupListeners() {
        binding.batterTitle.backIv.setOnClickListener(new BatteryCloseClick(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed, not only back (volume keys too), and super never sees them.
        return true;
    }

    @Override
    public void setBackHidden(boolean hide) {

        if (hide) {
            // New params anchor the title to the parent's start with a 15dp margin, so it takes
            // the hidden arrow's place. With hide false nothing changes, and this method never
            // shows the arrow again.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = PermissionUtils.dpToPxInt(this, 15.0F);
            binding.batterTitle.backIv.setVisibility(View.GONE);
            binding.batterTitle.titleTv.setLayoutParams(params);
        }
    }

    @Override
    public void onScanFinished(int appCount) {


        // ScanAdLoader is an inner class of the manager, so it is bound to this presenter.
        // presenter is set in initViews, and it runs on the main thread with appCount.
        PermissionUtils.runOnMainThread(presenter.new ScanAdLoader(appCount, this));

    }

    @Override
    public void markOverlayRequired() {
        overlayRequired = true;
    }

    @Override
    public void showAppItem(Drawable icon, String name, int position, int total) {
        // runOnUiThread runs the task at once on the UI thread and posts it otherwise, so the
        // manager may report each item from any thread.
        runOnUiThread(new BatteryScanResultTask(this, name, icon, position, total));
    }

    @Override
    public void playFinishAnimation() {
        // The scan views are hidden so that only finishSvga is visible during the finish
        // animation.
        binding.scanSvga.setVisibility(View.GONE);
        binding.scanSysIv.setVisibility(View.GONE);
        binding.scanTitleTV.setVisibility(View.GONE);
        binding.scanTipTv.setVisibility(View.GONE);
        final SVGAParser parser = new SVGAParser(this);
        // The decode result arrives in onComplete or onError, because this activity is the
        // ParseCompletion. setCallback routes the end of playback to onFinished.
        parser.decodeFromAssets("finish.svga", this);
        binding.finishSvga.setCallback(this);

    }

    @Override
    public void onComplete(@NonNull SVGAVideoEntity movie) {
        SVGADrawable drawable = new SVGADrawable(movie);
        binding.finishSvga.setImageDrawable(drawable);
        // A single loop means onFinished fires after one pass of finish.svga.
        binding.finishSvga.setLoops(1);
        binding.finishSvga.startAnimation();
    }

    @Override
    public void requestStoragePermission() {
        PermissionUtils.requestStoragePermission(this);
    }

    @Override
    public void onFinished() {
        // When an interstitial was already shown (finishShown), nothing more happens here.
        // Otherwise this shows interstitialAd, counting it, or opens the result.
        binding.finishSvga.setVisibility(View.GONE);
        if (!finishShown) {
            AdapterCore ad = interstitialAd;
            if (ad != null) {
                // adShowCount goes up on both show paths, here and in showInterstitialAd.
                ++CleanerApplication.adShowCount;
                ad.show(this);
            } else {
                openResultAndFinish();
            }
        }
    }

    @Override
    public void showUsageAccessPopup() {
        // Posting through adLayout queues the popup task on the UI thread, so it runs after the
        // current call, including initViews, returns.
        binding.adLayout.post(new BatteryNullMessageTask(this));
    }

    @Override
    public void preloadResultAds() {
        // VIP users load no ads at all, so onFinished() finds no interstitialAd and goes straight to
        // the result.
        if (AdManager.getBoolean("key_is_vip")) return;

        // The helper is kept in a field so onDestroy can cancel its timeout. This activity
        // receives its callbacks.
        interstitialHelper = new InterstitialAdHelper();
        interstitialHelper.showAd(this, 600003, 1, this);

        // A loaded AdView2 is cached under its id, and an IntRef with that id is posted.
        // BatteryResultActivity.onBannerAdEvent uses it to fill the matching container. Any other
        // adapter type is ignored.
        AdManager.showAd(this, 600004, 2, new AdListener2() {
            @Override
            public void onAdLoaded(AdAdapter adAdapter) {

                if (adAdapter instanceof AdView2) {
                    AdView2 adView = (AdView2) adAdapter;
                    AdCache.getInstance().putAd(600004, adView);
                    IntRef classify = new IntRef(600004);
                    EventBus.getDefault().post(classify);
                }
            }
        });

        // Same flow for id 600006, which the result screen shows in its lower adLayout.
        AdManager.showAd(this, 600006, 2, new AdListener2() {
            @Override
            public void onAdLoaded(AdAdapter adAdapter) {

                if (adAdapter instanceof AdView2) {
                    AdView2 adView = (AdView2) adAdapter;
                    AdCache.getInstance().putAd(600006, adView);
                    IntRef classify = new IntRef(600006);
                    EventBus.getDefault().post(classify);
                }
            }
        });

    }

    @Override
    public void showOverlayPopup() {
        binding.adLayout.post(new BatteryMessageTask(this));
    }

    @Override
    public void startScan() {
        presenter.startScan(this);
    }

    @Override
    public void onStep(int frame, double percentage) {

    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onAdLoaded(AdAdapter adapter) {

        // Kept only when it is an AdapterCore, because onFinished() needs show(Activity).
        if (adapter instanceof AdapterCore) {
            interstitialAd = (AdapterCore) adapter;
        }
    }

    @Override
    public void showInterstitialAd(AdapterCore display) {
        // Shows the ad and stops the finish animation. finishShown stops onFinished() from showing a second
        // ad.
        if (!isFinishing() && display != null) {
            ++CleanerApplication.adShowCount;
            display.show(this);
            // Playback stops under the ad. The view's own clearsAfterStop setting decides whether
            // the last frame stays.
            binding.finishSvga.clearAnimation();
            SVGAImageView finishSvga = binding.finishSvga;
            finishSvga.stopAnimation(finishSvga.clearsAfterStop);
            finishShown = true;
        }
    }

    @Override
    public void showBanner(AdView2 banner) {
        // Banners passed in here fill this screen's adLayout, not the result screen's.
        banner.show(binding.adLayout);
    }

    @Override
    public void onInterstitialClosed() {
        openResultAndFinish();
    }

    @Override
    public void onAdClose() {
        openResultAndFinish();
    }

    @Override
    public void onAdDone() {
        // Dropping the ad makes a later onFinished open the result instead of showing an ad that
        // is done.
        interstitialAd = null;
    }

    @Override
    public void onCancel() {
        // Ends the screen when overlayRequired is set and the overlay is still missing. Otherwise
        // the scan starts without it.
        if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
            // Declining while the overlay is required ends the scan screen without opening the
            // result.
            finish();
        } else {
            presenter.startScan(this);
        }
    }

    @Override
    public void onConfirm() {

        // When the overlay is required, it is asked for first. Once it is granted, the same
        // popup's confirm leads to the usage-access settings.
        if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
            PermissionUtils.requestOverlayPermission(this, 0x46);
            return;
        }
        PermissionUtils.requestUsageAccess(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onError() {
        // A failed decode of finish.svga takes the same path as a finished animation, so the
        // screen still moves on.
        onFinished();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release() comes first, then the executor is shut down if still running. shutdown() lets
        // queued tasks finish but accepts no new ones.
        if (presenter != null) {
            presenter.release();
            BatteryScanManager scanManager = presenter;
            ScheduledExecutorService executor = scanManager.executor;
            if (executor != null && !executor.isShutdown()) {
                scanManager.executor.shutdown();
            }
        }

        if (interstitialHelper != null) {
            // This cancels the helper's pending timeout when the screen is destroyed.
            interstitialHelper.cancelTimeout();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After request 0x45, a required but missing overlay leads on to the overlay request
            // 0x46. Otherwise execution falls through to startScan.
            case 0x45: {

                if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
                    PermissionUtils.requestOverlayPermission(this, 0x46);
                    return;
                }
                break;
            }
            case 0x46: {

                // 0x46 is the overlay request. If it is still denied, a popup is shown whose
                // onConfirm/onCancel decide the next step.
                if (!PermissionUtils.canDrawOverlay(this)) {
                    PermissionUtils.showPermissionPopup(this, this, null);
                    return;
                }
                break;
            }
            default:
                // Any other request code returns without starting the scan.
                return;
        }
        // Reached only from 0x45 or 0x46 once their checks pass.
        presenter.startScan(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not read. The next step follows from the current permission state.
        // Usage access, when required, is checked before the overlay.
        boolean usageAccessRequired = (AdManager.getInt("key_grant_usage")) != 0;
        if (usageAccessRequired && !PermissionUtils.hasUsageStatsPermission(this)) {
            PermissionUtils.requestUsageAccess(this);
            return;
        }

        if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
            PermissionUtils.requestOverlayPermission(this, 0x46);
            return;
        }
        // Storage is not rechecked here, so the scan starts even when the storage request was
        // denied.
        presenter.startScan(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainBannerAdEvent(IntRef event) {
        if (AdManager.getBoolean("key_is_vip")) {
            return;
        }
        // The event's value is not read, so any IntRef event triggers this. A height of 0 or less
        // treats adLayout as not yet filled, which keeps a laid-out banner from being shown again.
        if (AdCache.getInstance().getFreeAd(600005) != null
                && binding.adLayout.getHeight() <= 0) {

            AdCache.getInstance().getFreeAd(600005).show(binding.adLayout);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only between onStart and onStop means events posted while stopped are not
        // delivered here. They are posted with post, not as sticky events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
