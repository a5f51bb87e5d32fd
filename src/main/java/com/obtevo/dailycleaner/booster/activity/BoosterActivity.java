/*
 * Runs the memory boost screen by checking permissions, scanning, and passing the user's selection
 * on to the result screen. initViews creates the adapter and the CleanManager and points the
 * manager's view back at this activity. initData checks storage, then usage access, then overlay,
 * and calls startScan, which hands off to presenter.startScan. Permission outcomes come back
 * through onActivityResult, onRequestPermissionsResult and the popup callbacks onConfirm and
 * onCancel, which read the shared overlayRequired flag to ask again, finish, or start the scan.
 * Scan results are posted to the UI thread, and onAdClose and showEmpty move on to
 * BoosterResultActivity.
 */
package com.obtevo.dailycleaner.booster.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.model.ad.view.AdView2;
import app.ads.util.AdManager;
import app.base.BaseBindingActivity;
import app.booster.adapter.BoosterAdapter;
import app.booster.callback.BoosterView;
import app.booster.clean.CleanManager;
import app.booster.clean.CleanResultListener;
import app.booster.listener.BackClickListener;
import app.booster.listener.BoosterDismissRunnable;
import app.booster.listener.BoosterSizeUpdateListener;
import app.booster.listener.BoosterToastRunnable;
import app.booster.listener.ScanStepRunnable;
import app.booster.listener.ShowListRunnable;
import app.booster.listener.SpeedCleanClickListener;
import app.concurrent.AdCache;
import app.ads3.Analytics;
import app.ads3.CustomItemAnimator;
import app.ads3.InterstitialAdHelper;
import app.holder.IntRef;
import app.model.ScanItem;
import app.model.SettingEntry;
import app.popup.PopupCallback;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityBoosterBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that scans running apps, lets the user pick which to stop, and routes the storage,
 * usage-access and overlay permission flow before cleaning.
 */
public class BoosterActivity extends BaseBindingActivity<ActivityBoosterBinding> implements BoosterView, BoosterAdapter.SelectionListener, InterstitialAdHelper.AdCallback, PopupCallback {

    /**
     * Shared by ScanTask, animateMemory and showEmpty, which all read the current selection from
     * it.
     */
    public BoosterAdapter adapter;
    public final static int INITIAL_STATE = 0;
    /**
     * Set to the shown total by ShowListRunnable, so animateMemory animates from the shown size.
     */
    public float displayedMemory = INITIAL_STATE;
    /**
     * Cancelled and dropped in onDestroy together with memoryAnimator.
     */
    public ValueAnimator scanAnimator;
    /**
     * Replaced by a new animator on every animateMemory call.
     */
    public ValueAnimator memoryAnimator;
    /**
     * Its view field points back at this activity and is cleared in onDestroy.
     */
    public CleanManager presenter;
    /**
     * Set by onAdLoaded and cleared again by onAdDone.
     */
    public AdapterCore interstitialAd;
    /**
     * Set by markOverlayRequired only when the float flag is on. While true, the overlay
     * permission is also required before cleaning starts.
     */
    public boolean overlayRequired = false;
    public InterstitialAdHelper interstitialHelper;
    public int cleanIndex = 0;
    /**
     * Holds one thread and is shut down in onDestroy.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Receives every IntRef event on the main thread and ignores its value. It shows free ad
     * 600005 only for non-VIP users, and only while adLayout has no height, so an event that
     * arrives after the banner is laid out does not show it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainBannerAdEvent(IntRef id) {

        if (AdManager.getBoolean("key_is_vip")) return;

        if (AdCache.getInstance().getFreeAd(600005) != null) {
            if (binding.adLayout.getHeight() <= 0) {
                AdCache.getInstance().getFreeAd(600005).show(binding.adLayout);
            }
        }
    }

    @Override
    public void initViews() {
        // Unlike the event handler, this shows the banner without checking the layout height.
        if (AdCache.getInstance().getFreeAd(600005) != null) {
            if (!AdManager.getBoolean("key_is_vip")) {
                AdCache.getInstance().getFreeAd(600005).show(binding.adLayout);
            }
        }

        adapter = new BoosterAdapter();
        presenter = new CleanManager();
        CleanManager manager = presenter;
        // initData and the permission callbacks call back through manager.view, so this link must
        // be in place first.
        manager.view = this;

        Intent intent = getIntent();
        if (intent != null) {
            // A non-empty extra is logged as an analytics event name. The value "tip_speed_open"
            // also triggers AdManager.showAd for id 600005 with a CleanResultListener on this
            // manager.
            String firebase_log = intent.getStringExtra("key_firebase_log");
            if (!TextUtils.isEmpty(firebase_log)) {
                Analytics.getInstance().logEvent(firebase_log, null);
                if (firebase_log.equals("tip_speed_open")) {
                    AdManager.showAd(this, 600005, 2, new CleanResultListener(manager));
                }
            }
        }
        binding.scanRv.setAdapter(adapter);
        binding.scanRv.setItemAnimator(new CustomItemAnimator());
    }

    @Override
    public void initData() {
        binding.titleLayout.titleTv.setText(getString(R.string.j2));

        CleanManager manager = presenter;

        String floatFlag = AdManager.getString("key_float_window");

        // Zero skips the usage-access check, and any other value adds it between storage and
        // overlay.
        int grantUsageAccess = AdManager.getInt("key_grant_usage");

        boolean floatWindowEnabled = manager.isFloatWindowEnabled(floatFlag);

        // Check order is storage, then usage stats when key_grant_usage is non-zero, then overlay
        // when the float flag is on. The first missing permission decides the callback, and only
        // when all pass does startScan run.
        if (grantUsageAccess == INITIAL_STATE) {
            // markOverlayRequired must run before the checks so the later permission callbacks see
            // overlayRequired set.
            if (floatWindowEnabled) {
                if (manager.view != null) {
                    manager.view.markOverlayRequired();
                }

                if (!PermissionUtils.hasStoragePermission(this)) {
                    manager.view.requestStoragePermission();
                } else {
                    if (!PermissionUtils.canDrawOverlay(this)) {
                        Analytics.getInstance().logEvent("Float_Grant", null);
                        manager.view.showOverlayPopup();
                    } else {
                        manager.view.startScan();
                    }
                }
            } else {
                if (!PermissionUtils.hasStoragePermission(this)) {
                    manager.view.requestStoragePermission();
                } else {
                    manager.view.startScan();
                }
            }
        } else {
            // Example: key_grant_usage is 1, the float flag is on, storage is granted and usage
            // access is missing. This branch shows the usage-access popup and does not start the
            // scan.
            if (floatWindowEnabled) {
                if (manager.view != null) {
                    manager.view.markOverlayRequired();
                }

                if (!PermissionUtils.hasStoragePermission(this)) {
                    manager.view.requestStoragePermission();
                } else {
                    if (!PermissionUtils.hasUsageStatsPermission(this)) {
                        manager.view.showUsageAccessPopup();
                    } else {
                        if (!PermissionUtils.canDrawOverlay(this)) {
                            Analytics.getInstance().logEvent("Float_Grant", null);
                            manager.view.showOverlayPopup();
                        } else {
                            manager.view.startScan();
                        }
                    }
                }
            } else {
                if (!PermissionUtils.hasStoragePermission(this)) {
                    manager.view.requestStoragePermission();
                } else {
                    if (!PermissionUtils.hasUsageStatsPermission(this)) {
                        manager.view.showUsageAccessPopup();
                    } else {
                        manager.view.startScan();
                    }
                }
            }
        }
    }

    @Override
    public void setupListeners() {
        binding.titleLayout.backIv.setOnClickListener(new BackClickListener(this));
        // Registers this activity as the adapter's selection listener.
        adapter.listener = this;
        binding.speedCleanBtn.setOnClickListener(new SpeedCleanClickListener(this));
    }

    /**
     * Captures the selection at construction time, so changes made to the adapter afterwards do
     * not affect a task that has already been created. run only posts a ScanStepRunnable to the UI
     * thread.
     */
    public class ScanTask implements Runnable {
        public final BoosterActivity activity = BoosterActivity.this;
        public final List<SettingEntry> scannedItems;
        public final List<String> processNames;
        public float memoryMb;

        public ScanTask(List<SettingEntry> items) {

            scannedItems = items;

            processNames = adapter.getSelectedApps();
            memoryMb = adapter.getSelectedSize();
            // Divides by 1024 twice, so a selected size of 52,428,800 becomes 50.0.
            memoryMb = (memoryMb / 1024.0F / 1024.0F);
        }

        @Override
        public void run() {
            runOnUiThread(new ScanStepRunnable(this));
        }
    }

    /**
     * Animates over 200 ms from the last target to the adapter's current selected size, with
     * BoosterSizeUpdateListener receiving each frame.
     */
    public void animateMemory() {
        float totalMemoryMb = adapter.getSelectedSize();
        memoryAnimator = ValueAnimator.ofFloat(displayedMemory, totalMemoryMb);
        // The target is stored before the animation starts, so a second call made mid-animation
        // starts from this target and not from the value currently shown.
        displayedMemory = totalMemoryMb;
        memoryAnimator.addUpdateListener(new BoosterSizeUpdateListener(this));
        memoryAnimator.setDuration(200);
        memoryAnimator.start();
    }

    @Override
    public void onAdClose() {
        // The result screen opens first, then this screen finishes.
        openActivity(BoosterResultActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Clearing the back-reference stops later presenter calls from reaching this destroyed
            // activity.
            presenter.view = null;
        }
        if (scanAnimator != null) {
            scanAnimator.removeAllUpdateListeners();
            scanAnimator.cancel();
            scanAnimator = null;
        }
        if (memoryAnimator != null) {
            memoryAnimator.removeAllUpdateListeners();
            memoryAnimator.cancel();
            memoryAnimator = null;
        }
        // shutdown stops the scheduler from accepting new tasks, but tasks already queued may
        // still run.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        if (interstitialHelper != null) {
            interstitialHelper.cancelTimeout();
        }
    }

    /**
     * Called when the permission popup is confirmed. If no overlay is needed, or it is already
     * granted, usage-access settings are opened. Otherwise overlay permission is requested with
     * code 69, which onActivityResult handles.
     */
    @Override
    public void onConfirm() {
        if (!overlayRequired || PermissionUtils.canDrawOverlay(this)) {
            PermissionUtils.requestUsageAccess(BoosterActivity.this);
        } else {
            PermissionUtils.requestOverlayPermission(BoosterActivity.this, 69);
        }
    }

    @Override
    public void showResults(List<ScanItem> items) {
        // Posting to the UI thread lets this be called from any thread.
        runOnUiThread(new ShowListRunnable(this, items));

    }

    @Override
    public void startScan() {
        presenter.startScan(this);
    }

    @Override
    public void showUsageAccessPopup() {
        // Posting to a view defers the popup to the UI thread after the runnables already queued.
        binding.adLayout.post(new BoosterToastRunnable(this));
    }

    @Override
    public void showOverlayPopup() {
        binding.adLayout.post(new BoosterDismissRunnable(this));
    }

    @Override
    public void showBanner(AdView2 banner) {
        banner.show(binding.adLayout);
    }

    @Override
    public void onAdDone() {
        interstitialAd = null;
    }

    @Override
    public void onAdLoaded(AdAdapter ad) {
        // Other AdAdapter types leave interstitialAd unchanged.
        if (ad instanceof AdapterCore)
            interstitialAd = (AdapterCore) ad;
    }

    /**
     * Called when the popup is dismissed. The scan still runs unless the overlay is required and
     * missing, in which case the screen closes.
     */
    @Override
    public void onCancel() {
        if (!overlayRequired || PermissionUtils.canDrawOverlay(this)) {
            presenter.startScan(this);
        } else {
            finish();
        }
    }

    /**
     * Saves the selected process names through the presenter before opening the result screen. The
     * screen finishes even when adapter is null, but then it opens nothing.
     */
    @Override
    public void showEmpty() {
        if (adapter != null) {
            List<String> processNames = adapter.getSelectedApps();
            if (presenter != null) {
                presenter.saveCleanedApps(processNames);
            }
            openActivity(BoosterResultActivity.class);
        }
        finish();
    }

    @Override
    public void markOverlayRequired() {
        overlayRequired = true;
    }

    @Override
    public void requestStoragePermission() {
        PermissionUtils.requestStoragePermission(this);
    }

    /**
     * Example: overlayRequired is true and the user returns from code 69 without granting the
     * overlay. The overlay is requested again with code 70. If it is still denied, a popup is
     * shown with this activity as its callback, leading to onConfirm or onCancel. Unknown request
     * codes return without scanning.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 69: overlay request from the confirm popup, 70: follow-up overlay request
        switch (requestCode) {
            case 69:
                // When the overlay is not required, code 69 falls through to the scan whatever the
                // result.
                if (overlayRequired) {
                    if (!PermissionUtils.canDrawOverlay(this)) {
                        PermissionUtils.requestOverlayPermission(this, 70);
                        return;
                    }
                }
                break;
            case 70:
                if (!PermissionUtils.canDrawOverlay(this)) {
                    PermissionUtils.showPermissionPopup(this, this, null);
                    return;
                }
                break;
            default:
                return;
        }
        presenter.startScan(this);
    }

    /**
     * Ignores the request code and re-checks every permission. Missing storage closes the screen.
     * Example: key_grant_usage is 0, overlayRequired is true and the overlay is missing, so
     * overlay permission is requested with code 70 and the scan waits.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int grantUsageAccess = AdManager.getInt("key_grant_usage");
        boolean usageAccessRequired = (grantUsageAccess != 0);

        if (!PermissionUtils.hasStoragePermission(this)) {
            finish();
            return;
        }

        if (usageAccessRequired) {
            // With usage access enabled, usage access is checked before the overlay.
            if (!PermissionUtils.hasUsageStatsPermission(this)) {
                PermissionUtils.requestUsageAccess(BoosterActivity.this);
                return;
            }
            if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
                PermissionUtils.requestOverlayPermission(this, 70);
                return;
            }
        } else {
            if (overlayRequired && !PermissionUtils.canDrawOverlay(this)) {
                PermissionUtils.requestOverlayPermission(this, 70);

                return;
            }
        }

        presenter.startScan(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only while started means banner events are not delivered while the screen is
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
