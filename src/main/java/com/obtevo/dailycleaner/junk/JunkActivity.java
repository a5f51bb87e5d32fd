/*
 * Drives the junk scan screen. It walks the user through storage, usage access and overlay
 * permissions, starts the presenter's scan, and shows the progress and results that the presenter
 * reports back through the JunkView methods. Permission outcomes arrive through onActivityResult,
 * onRequestPermissionsResult and the PopupCallback methods, which lead to requestScanPermission or
 * presenter.startScan; overlayRequired tells each whether the overlay must be granted first. Scan
 * paths reach the screen through uiHandler message 0, and result sizes reach it through
 * JunkAnimationRunnable on the UI thread. preloadResultAds fetches ads for JunkResultActivity, and
 * closing the interstitial opens that screen.
 */
package com.obtevo.dailycleaner.junk;

import android.Manifest;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.listener.AdListener2;
import app.ads.util.AdManager;
import app.base.BasePresenter;
import app.base.BasePresenterActivity;
import app.concurrent.AdCache;
import app.ads3.Analytics;
import app.ads3.InterstitialAdHelper;
import app.holder.IntRef;
import app.junk.BackClickListener;
import app.junk.CleanClickListener;
import app.junk.JunkAnimationRunnable;
import app.junk.JunkCleanCallback;
import app.junk.JunkSelectSizeCallback;
import app.junk.JunkSizeUpdater;
import app.junk.SelectState;
import app.junk.ShowJunkDialogTask;
import app.junk.ShowJunkInfoTask;
import c.d.a.m.junk.JunkExpandableAdapter;
import app.cleaner.core.junk.clean.presenter.JunkPresenter;
import app.clean.manager.JunkScanner;
import app.cleaner.core.junk.view.JunkView;
import app.model.ApkEntry;
import app.popup.PermissionDialogs;
import app.popup.PopupCallback;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityJunkBinding;

import java.util.List;

import app.net.ads.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scan screen and JunkView for JunkPresenter. showUsageAccessPopup and showOverlayPopup post
 * permission tasks.
 */
public class JunkActivity extends BasePresenterActivity<ActivityJunkBinding, JunkView, JunkPresenter>
        implements InterstitialAdHelper.AdCallback, PopupCallback, JunkView {

    /**
     * Created in preloadResultAds with this activity as its AdCallback; onDestroy calls its
     * cancelTimeout.
     */
    public InterstitialAdHelper interstitialHelper;
    /**
     * Created in initViews; setupListeners dereferences it, so initViews must already have run.
     */
    public JunkExpandableAdapter junkAdapter;
    /**
     * Holds the interstitial from onAdLoaded until onAdDone clears it.
     */
    public AdapterCore loadedAd;

    @Override
    public JunkPresenter createPresenter() {
        return new JunkPresenter();
    }

    @Override
    public void setupListeners() {
        binding.junkTitle.backIv.setOnClickListener(new BackClickListener(this));
        binding.junkCleanBtn.setOnClickListener(new CleanClickListener(this));

        // Selection changes inside the list feed back into this activity through these two
        // callbacks.
        junkAdapter.childSelectedListener = new JunkSelectSizeCallback(this);
        junkAdapter.groupSelectedListener = new JunkCleanCallback(this);
    }

    /**
     * Checks run in a fixed order and stop at the first one missing. Storage comes first. Usage
     * access is checked only when key_grant_usage is non-zero. Overlay is checked only when the
     * float window is enabled. startScan runs only when every required step is granted.
     */
    @Override
    public void initData() {
        binding.junkTitle.titleTv.setText(R.string.ey);
        JunkPresenter junkPresenter = presenter;
        String floatWindow = AdManager.getString("key_float_window");
        int grantUsage = AdManager.getInt("key_grant_usage");
        // Example: key_grant_usage is 0, the float window is enabled, storage is granted and the
        // overlay is not. The overlay is marked required, Float_Grant is logged and the overlay
        // popup is posted. No scan starts until a later callback.
        boolean floatWindowEnabled = junkPresenter.isFloatWindowEnabled(floatWindow);
        // A non-zero key_grant_usage also requires usage access before cleaning
        if (grantUsage == 0) {
            if (floatWindowEnabled) {
                // markOverlayRequired sets overlayRequired. requestScanPermission, onCancel,
                // onConfirm and onActivityResult read it later to decide whether the overlay must
                // come before the scan.
                JunkView view = junkPresenter.view;
                if (view != null) {
                    view.markOverlayRequired();
                }
                if (!PermissionUtils.hasStoragePermission(this)) {
                    junkPresenter.view.requestStoragePermission();
                } else if (!PermissionUtils.canDrawOverlay(this)) {
                    Analytics.getInstance().logEvent("Float_Grant", null);
                    junkPresenter.view.showOverlayPopup();
                } else {
                    junkPresenter.startScan();
                }
            } else if (!PermissionUtils.hasStoragePermission(this)) {
                junkPresenter.view.requestStoragePermission();
            } else {
                junkPresenter.startScan();
            }
        } else if (floatWindowEnabled) {
            JunkView view = junkPresenter.view;
            if (view != null) {
                view.markOverlayRequired();
            }
            if (!PermissionUtils.hasStoragePermission(this)) {
                junkPresenter.view.requestStoragePermission();
            } else if (!PermissionUtils.hasUsageStatsPermission(this)) {
                junkPresenter.view.showUsageAccessPopup();
            } else if (!PermissionUtils.canDrawOverlay(this)) {
                Analytics.getInstance().logEvent("Float_Grant", null);
                junkPresenter.view.showOverlayPopup();
            } else {
                junkPresenter.startScan();
            }
        } else if (!PermissionUtils.hasStoragePermission(this)) {
            junkPresenter.view.requestStoragePermission();
        } else if (!PermissionUtils.hasUsageStatsPermission(this)) {
            junkPresenter.view.showUsageAccessPopup();
        } else {
            junkPresenter.startScan();
        }
    }

    @Override
    public void initViews() {
        // For non-VIP users, the cached 600005 banner is shown at once if it exists; if it is
        // cached later, onMainBannerAdEvent shows it instead.
        if (AdCache.getInstance().getFreeAd(600005) != null && !AdManager.getBoolean("key_is_vip")) {
            AdCache.getInstance().getFreeAd(600005).show(binding.adLayout);
        }
        junkAdapter = new JunkExpandableAdapter(this);
        binding.junkListElv.setAdapter(junkAdapter);

        // Traces: tip_uninstall_open loads the tip banner and logs tip_all_open. tip_install_open
        // does the same for non-VIP users, but VIP users have it logged under its own name. Any
        // other non-empty value is logged as is, and a null or empty extra logs nothing.
        String firebaseLog = getIntent().getStringExtra("key_firebase_log");
        JunkPresenter junkPresenter = presenter;
        if (!TextUtils.isEmpty(firebaseLog)) {
            if (!firebaseLog.equals("tip_uninstall_open")
                    && (!firebaseLog.equals("tip_install_open") || AdManager.getBoolean("key_is_vip"))) {
                Analytics.getInstance().logEvent(firebaseLog, null);
            } else {
                JunkView view = junkPresenter.view;
                if (view != null) {
                    view.loadTipBanner();
                }
                Analytics.getInstance().logEvent("tip_all_open", null);
            }
        }
    }

    /**
     * Reached once storage is granted. When key_grant_usage is non-zero and usage access is
     * already granted, the overlay is still checked when required before cleaning starts.
     */
    public final void requestScanPermission() {
        boolean usageAccessRequired = AdManager.getInt("key_grant_usage") != 0;
        // When usage access is required and missing, requesting it is the only step taken in this
        // call.
        if (usageAccessRequired && !PermissionUtils.hasUsageStatsPermission(this)) {
            PermissionUtils.requestUsageAccess(this);
        } else if (overlayRequired) {
            if (!PermissionUtils.canDrawOverlay(this)) {
                // Request code 70 comes back to onActivityResult, which starts the scan once the
                // overlay is granted; the early return keeps the scan from starting now.
                PermissionUtils.requestOverlayPermission(this, 70);
                return;
            }
            presenter.startScan();
        } else {
            presenter.startScan();
        }
    }

    @Override
    public void onAdClose() {
        // Closing the interstitial moves on to the result screen; finish removes the scan screen,
        // so back does not return to it.
        openActivity(JunkResultActivity.class);
        finish();
    }

    @Override
    public void onCancel() {
        // Dismissing the popup still starts the scan, unless the overlay is required and missing;
        // in that case the screen closes.
        if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
            finish();
        } else {
            presenter.startScan();
        }
    }

    @Override
    public void onConfirm() {
        // A missing required overlay takes precedence over usage access, because both popups share
        // these callbacks.
        if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
            PermissionUtils.requestOverlayPermission(this, 70);
        } else {
            PermissionUtils.requestUsageAccess(this);
        }
    }

    @Override
    public void setAppCacheState(SelectState state) {
        // Each category setter only swaps a checkbox drawable through updateCheckIcon.
        updateCheckIcon(state, binding.itemJunk.appCacheCb);
    }

    @Override
    public void requestStoragePermission() {
        PermissionUtils.requestStoragePermission(this);
    }

    @Override
    public void markOverlayRequired() {
        overlayRequired = true;
    }

    @Override
    public void showScanningPath(String path) {
        // handleMessage reads currentScanPath when it runs, not when the message is sent, so it
        // shows whichever path was assigned last before processing.
        uiHandler.sendEmptyMessage(0);
        currentScanPath = path;
    }

    @Override
    public void showUsageAccessPopup() {
        // View.post runs the task on the UI thread once the view is attached, so the popup is not
        // opened from inside initData itself.
        binding.adLayout.post(new ShowJunkInfoTask(this));
    }

    @Override
    public void showScanResult(List<List<ApkEntry>> groups) {
        // Queued path updates are dropped first, so no message 0 can write a scan path into
        // selectSizeTv after the results are posted.
        uiHandler.removeMessages(0);
        uiHandler.removeCallbacksAndMessages(null);

        runOnUiThread(new JunkSizeUpdater(this, groups));
    }

    @Override
    public void loadTipBanner() {
        // Loads the 600005 banner straight into adLayout; unlike the result banners, it is not put
        // in AdCache.
        AdManager.showAd(this, 600005, 2, new AdListener2() {
            @Override
            public void onAdLoaded(AdAdapter ad) {
                if (ad instanceof AdView2) {
                    AdView2 adView2 = (AdView2) ad;
                    if (adView2 != null) {
                        adView2.show(binding.adLayout);
                    }
                }
            }
        });
    }

    @Override
    public void showOverlayPopup() {
        binding.adLayout.post(new ShowJunkDialogTask(this));
    }

    @Override
    public void setLogState(SelectState state) {
        updateCheckIcon(state, binding.itemJunk.logCb);
    }

    @Override
    public void setTempState(SelectState state) {
        updateCheckIcon(state, binding.itemJunk.tempCb);
    }

    @Override
    public void onAdDone() {
        loadedAd = null;
    }

    @Override
    public void onAdLoaded(AdAdapter result) {
        if (result instanceof AdapterCore) {
            loadedAd = (AdapterCore) result;
        }
    }

    @Override
    public void preloadResultAds() {
        // Starts three loads: interstitial 600003, which reports back through this activity's
        // AdCallback, and banners 600004 and 600006, which are stored in AdCache and announced
        // with an IntRef on EventBus. JunkResultActivity shows the banners from the cache in
        // initViews, or from the event if it is already started.
        interstitialHelper = new InterstitialAdHelper();
        interstitialHelper.showAd(this, 600003, 1, this);

        AdManager.showAd(this, 600004, 2, new AdListener2() {
            @Override
            public void onAdLoaded(AdAdapter result) {
                if (result instanceof AdView2) {
                    AdView2 adView2 = (AdView2) result;
                    AdCache.getInstance().putAd(600004, adView2);
                    EventBus.getDefault().post(new IntRef(600004));
                }
            }
        });

        AdManager.showAd(this, 600006, 2, new AdListener2() {
            @Override
            public void onAdLoaded(AdAdapter result) {
                if (result instanceof AdView2) {
                    AdView2 adView2 = (AdView2) result;
                    AdCache.getInstance().putAd(600006, adView2);
                    EventBus.getDefault().post(new IntRef(600006));
                }
            }
        });
    }

    @Override
    public JunkView createView() {
        return this;
    }

    public final void updateCheckIcon(SelectState state, CheckBox checkBox) {
        int drawableRes;
        // Maps by ordinal, so reordering SelectState changes the icons. 0 gives jy, 1 gives k4, 2
        // gives jz, and any other ordinal leaves the checkbox as it is.
        switch (state.ordinal()) {
            case 0:
                drawableRes = R.drawable.jy;
                break;
            case 1:
                drawableRes = R.drawable.k4;
                break;
            case 2:
                drawableRes = R.drawable.jz;
                break;
            default:
                return;
        }
        checkBox.setButtonDrawable(drawableRes);
    }

    public static final int NO_CODE = 0;

    @Override
    public void setSystemCacheState(SelectState state) {
        updateCheckIcon(state, binding.itemJunk.systemCacheCb);
    }

    @Override
    public void setApkState(SelectState state) {
        updateCheckIcon(state, binding.itemJunk.obsoleteAppCb);
    }

    public long systemCacheSize = 0, appCacheSize = 0, apkSize = 0, logSize = 0, tempSize = 0;
    /**
     * Set only by markOverlayRequired and never cleared in this class.
     */
    public boolean overlayRequired = false;

    @Override
    public void showResultSizes(long systemCacheSize, long appCacheSize,
                                long apkSize, long logSize, long tempSize){
        // Posted with runOnUiThread, so the presenter may report sizes from a worker thread.
        runOnUiThread(new JunkAnimationRunnable(this,systemCacheSize, appCacheSize, apkSize, logSize, tempSize));
    }

    /**
     * Any IntRef event triggers a retry of the 600005 banner, including the 600004 and 600006
     * events this activity posts. A height of 0 or less is taken to mean adLayout is still empty,
     * so the banner is not shown twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainBannerAdEvent(IntRef adEvent) {
        if (AdManager.getBoolean("key_is_vip")) return;

        if (AdCache.getInstance().getFreeAd(600005) != null
                && binding.adLayout.getHeight() <= 0) {
            AdCache.getInstance().getFreeAd(600005).show(binding.adLayout);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so banner events posted while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public AnimatorSet scanAnimator;
    /**
     * Created as a field initializer, so the handler is bound to the thread that constructs the
     * activity. Only message 0 is acted on; it copies currentScanPath into selectSizeTv.
     */
    public final Handler uiHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what != 0) return;
            ActivityJunkBinding viewBinding = binding;
            if (viewBinding != null) {
                viewBinding.selectSizeTv.setText(currentScanPath);
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // Removes any queued path updates, so none runs after the activity is destroyed.
            uiHandler.removeCallbacksAndMessages(null);
            // Stops a scan still walking the files; startScan sets the flag again.
            JunkScanner.getInstance().scanning = false;
        }
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator.removeAllListeners();
            scanAnimator = null;
        }
        if (interstitialHelper != null) {
            interstitialHelper.cancelTimeout();
        }
    }

    public String currentScanPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks the permission again instead of reading resultCode. For code 34, a
        // granted storage permission dismisses the dialog and requestScanPermission continues the
        // chain; otherwise the storage-denied dialog is shown.
        if (requestCode == 34) {
            boolean hasPermission = PermissionUtils.hasStoragePermission(this);
            if (!hasPermission) {
                PermissionDialogs.showStorageDenied();
            } else {
                PermissionDialogs.dismiss();
                requestScanPermission();
            }
        } else if (requestCode == 69) {
            // For code 69, the overlay is requested next with code 70 if it is still needed;
            // otherwise scanning starts.
            if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
                PermissionUtils.requestOverlayPermission(this, 70);
            } else {
                presenter.startScan();
            }
        } else if (requestCode == 70) {
            boolean hasOverlay = PermissionUtils.canDrawOverlay(this);
            // For code 70, a missing overlay shows the permission popup with this activity as
            // PopupCallback, so onConfirm or onCancel decides what follows.
            if (!hasOverlay) {
                PermissionUtils.showPermissionPopup(this, this, null);
            } else {
                presenter.startScan();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted only for request code 547 with exactly two results, both granted. For
        // example, results of GRANTED then DENIED fall through to the else branch.
        boolean granted = requestCode == 547 && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            requestScanPermission();
        } else {
            // Asks again only when the system would show a rationale for both storage permissions.
            // When either call returns false, a new prompt may not appear, so the rationale dialog
            // is shown instead.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (showRationale) {
                PermissionUtils.requestStoragePermission(this);
            } else {
                PermissionDialogs.showPermissionRationale(this);
            }
        }
    }
}
