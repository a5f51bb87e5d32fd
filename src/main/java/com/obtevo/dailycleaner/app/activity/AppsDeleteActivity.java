/*
 * Asks the system to uninstall each app passed in the intent, counts the outcomes, then leads on
 * to the result screen, with ads shown in between for users who are not VIP. initViews starts one
 * uninstall prompt per app, and onActivityResult tallies each answer and, after the last one,
 * hands the totals to the presenter through reportProgress. showSize receives a size text, starts
 * an 8 second timeout and requests three ads. The two view ads are cached in AdCache and announced
 * on EventBus, and the interstitial is shown once all three have loaded. The ad fields and
 * interstitialShown are shared by the ad callbacks, showAdsIfReady and ResultTimeoutTask.
 */
package com.obtevo.dailycleaner.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.mediation.AdController;
import app.net.ads.PermissionUtils;

import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.model.ad.view.AdView2;
import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;
import app.base.BasePresenter;
import app.base.BasePresenterActivity;
import app.concurrent.AdCache;
import app.holder.IntRef;
import app.listener.AppsDeleteCloseListener;
import app.clean.scan.SizeFormatPresenter;
import app.clean.view.FileSizeView;
import app.model.FileEntry;
import app.ads.util.AdManager;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityAppDeleteBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AppsDeleteActivity extends BasePresenterActivity<ActivityAppDeleteBinding, FileSizeView, BasePresenter<FileSizeView>> implements FileSizeView {
    /**
     * Counts results received so far rather than pointing at an app; reaching uninstallApps.size()
     * triggers the final report.
     */
    public int currentIndex = 0;
    /**
     * Number of uninstall prompts that came back with RESULT_CANCELED.
     */
    public int canceledCount = 0;
    /**
     * Sum of the modifiedTime field of each app whose prompt returned RESULT_OK, read here as that
     * app's size.
     */
    public long totalFreedSize = 0L;
    public static final int defaultCode = 0;
    /**
     * Handle returned by the interstitial request; onDestroy sets its listener to null.
     */
    public AdHandle adHandle;
    public AdapterCore interstitialAd;
    public AdView2 primitiveAd;
    public List<FileEntry> uninstallApps;
    /**
     * Set before either showAdsIfReady or the timeout task shows the interstitial, so a later call
     * from the other one does nothing.
     */
    private boolean interstitialShown;


    @Override
    public BasePresenter createPresenter() {
        return new SizeFormatPresenter();
    }

    @Override
    public FileSizeView createView() {
        return this;
    }

    @Override
    public void initViews() {
        FileSizeView view = presenter.view;
        // Only the exact value "true", in any letter case, keeps the back button. Anything else
        // hides it through setBackHidden(true).
        if (AdManager.getString("KEY_CAN_BACK").toLowerCase().equals("true") && view != null) {
            view.setBackHidden(false);
        } else if (view != null) {
            view.setBackHidden(true);
        }

        binding.title.titleTv.setText(getString(R.string.an));
        // Each entry's path is used as the package name in a package: URI below.
        uninstallApps = (List<FileEntry>) getIntent().getSerializableExtra("key_uninstall_apps");
        // Every prompt is started at once, each with its own request code (120 + its index), so
        // onActivityResult credits each result to its own app whatever order they arrive in.
        for (int i = 0; i < uninstallApps.size(); i++) {
            FileEntry file = uninstallApps.get(i);
            Uri uri = Uri.parse("package:" + file.path);
            Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, uri);
            // Asks the uninstaller to report success or cancellation back through
            // onActivityResult.
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            startActivityForResult(intent, 120 + i);
        }

    }

    public AdView2 bannerAd;
    public ResultTimeoutTask timeoutTask;
    public Handler uiHandler;

    @Override
    public void initData() {
    }

    @Override
    public void setupListeners() {
        // The back icon, when visible, is handled by AppsDeleteCloseListener.
        binding.title.backIv.setOnClickListener(new AppsDeleteCloseListener(this));

    }

    /**
     * With nothing to show, returns to AppsManagerActivity and closes this screen.
     */
    @Override
    public void showEmpty() {
        openActivity(AppsManagerActivity.class);
        finish();
    }

    /**
     * The size text is passed unchanged to AppsDeleteResultActivity on every route out of this
     * method.
     */
    @Override
    public void showSize(String size) {
        binding.deleteMsgTv.setText(getString(R.string.bb));
        timeoutTask = new ResultTimeoutTask(size);
        uiHandler = new Handler(Looper.getMainLooper());
        // Posted before any ad is requested, so the result screen still opens after 8000 ms if the
        // interstitial never loads.
        uiHandler.postDelayed(timeoutTask, 8000);
        // VIP users skip all three requests and go straight to the result screen in the else
        // branch.
        if (!AdManager.getBoolean("key_is_vip")) {
            // The banner (600006) is cached and its id posted on EventBus, so
            // AppsDeleteResultActivity can show it even if it loads after that screen has opened.
            AdManager.showAd(this, 600006, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter adAdapter) {
                    // Any other adapter type is ignored, which leaves bannerAd null and keeps
                    // showAdsIfReady waiting until the timeout.
                    if (adAdapter instanceof AdView2) {
                        bannerAd = (AdView2) adAdapter;
                        AdCache.getInstance().putAd(600006, bannerAd);
                        EventBus.getDefault().post(new IntRef(600006));
                        showAdsIfReady(AppsDeleteActivity.this);
                    }
                }
            });
            // The handle is kept only so onDestroy can clear its listener.
            adHandle = AdManager.showAd(this, 600007, 1, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter adAdapter) {
                    if (adAdapter instanceof AdapterCore) {
                        interstitialAd = (AdapterCore) adAdapter;
                        showAdsIfReady(AppsDeleteActivity.this);
                    }
                }

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(AppsDeleteActivity.this, AppsDeleteResultActivity.class);
                    intent.putExtra("KEY_UNINSTALL_APP_SIZE", size);
                    startActivity(intent);
                    finish();
                }
            });
            // The primitiveAd request (600004) follows the same cache-and-post path as the banner.
            AdManager.showAd(this, 600004, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter adAdapter) {
                    if (adAdapter instanceof AdView2) {
                        primitiveAd = (AdView2) adAdapter;
                        AdCache.getInstance().putAd(600004, primitiveAd);
                        EventBus.getDefault().post(new IntRef(600004));
                        showAdsIfReady(AppsDeleteActivity.this);
                    }
                }
            });
        } else {
            Intent intent = new Intent(AppsDeleteActivity.this, AppsDeleteResultActivity.class);
            intent.putExtra("KEY_UNINSTALL_APP_SIZE", size);
            startActivity(intent);
            finish();
        }
    }

    // Shows the interstitial once all three ads have loaded.
    public static void showAdsIfReady(AppsDeleteActivity activity) {
        // Each ad callback calls this, so only the last of the three to load passes the null
        // checks, unless the timeout task already showed the interstitial.
        if (activity.bannerAd != null && activity.interstitialAd != null && activity.primitiveAd != null && !activity.interstitialShown) {
            activity.interstitialShown = true;
            activity.interstitialAd.show(activity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes from 120 to 119 plus the list size belong to the prompts; with 3 apps that is
        // 120, 121 and 122. Any other code is ignored.
        if (requestCode >= 120 && requestCode - 120 < uninstallApps.size()) {
            if (resultCode == RESULT_OK) {
                try {
                    totalFreedSize += uninstallApps.get(requestCode - 120).modifiedTime;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (currentIndex >= uninstallApps.size()) {
                        ((SizeFormatPresenter) presenter).reportProgress(canceledCount, totalFreedSize, uninstallApps.size());
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                // Result codes other than OK and CANCELED add to neither count but still advance
                // currentIndex below.
                canceledCount++;
            }
            // The count advances for every result, cancelled or not. For example, with 3 apps and
            // 1 cancelled, the third result reports (1, sum of the other two sizes, 3).
            currentIndex++;
            if (currentIndex >= uninstallApps.size()) {
                ((SizeFormatPresenter) presenter).reportProgress(canceledCount, totalFreedSize, uninstallApps.size());
            }
        }
    }

    @Override
    public void setBackHidden(boolean hidden) {
        // Passing false changes nothing, so the back icon stays in its laid-out position.
        if (hidden) {
            // The title is re-anchored to the parent's start with a 15dp margin, so it takes the
            // place of the hidden back icon.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = PermissionUtils.dpToPxInt(this, 15f);
            binding.title.backIv.setVisibility(View.GONE);
            binding.title.titleTv.setLayoutParams(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adHandle != null) {
            ((AdController) adHandle).listener = null;
        }
        // Removes the pending timeout so it cannot show an ad or open the result screen after this
        // activity is destroyed.
        if (uiHandler != null && timeoutTask != null) {
            uiHandler.removeCallbacks(timeoutTask);
        }
    }

    // Falls back to the result screen when the ads have not all loaded in time.
    public class ResultTimeoutTask implements Runnable {
        /**
         * Size text handed to the result screen when no interstitial is available.
         */
        public final String uninstallSize;

        public ResultTimeoutTask(String size) {
            this.uninstallSize = size;
        }

        @Override
        public void run() {
            // When all three ads have loaded, showAdsIfReady has already shown the interstitial,
            // so nothing is done here.
            if (bannerAd == null || interstitialAd == null || primitiveAd == null) {
                // With only the interstitial ready, it is shown and its onAdClosed opens the
                // result screen. The flag stops showAdsIfReady from showing it again if the other
                // ads load later.
                if (interstitialAd != null) {
                    interstitialShown = true;
                    interstitialAd.show(AppsDeleteActivity.this);
                } else {
                    Intent intent = new Intent(AppsDeleteActivity.this, AppsDeleteResultActivity.class);
                    intent.putExtra("KEY_UNINSTALL_APP_SIZE", uninstallSize);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }
}
