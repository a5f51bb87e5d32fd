/*
 * Runs the battery scan: a cooldown check, a timed walk through installed apps, and the ads around
 * it. startScan either reports onScanFinished(-1) at once, or preloads result ads and hands
 * ScanLoadTask to the shared AdExecutorHolder executor. That task picks the apps and schedules
 * ScanTaskRunner on this manager's single-thread executor, which shows one app per tick through
 * callback and advances scanIndex. ScanAdLoader requests three ads and passes them to callback,
 * with ScanAdRetryTask as its timeout. release() nulls callback and stops the executor, and the
 * runners and ad listeners skip their callback calls once it is null.
 */
package app.battery.scan;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.model.ad.view.AdView2;
import app.ads.util.AdManager;
import app.ads3.SystemInfoUtils;
import app.concurrent.AdCache;
import app.concurrent.AdExecutorHolder;
import app.holder.IntRef;
import app.model.ScanItem;
import app.ui.scan.ScanView;

import com.obtevo.dailycleaner.R;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class BatteryScanManager implements ScanCallback {
    /**
     * Must be non-null when startScan is called, because startScan uses it without a check.
     */
    public ScanView callback;
    /**
     * With one thread, ticks never overlap. Once it is shut down, by release() or at the end of a
     * scan, any later scheduleAtFixedRate on it is rejected.
     */
    public final ScheduledExecutorService executor;
    /**
     * Index of the next app to show in the selected list; it starts at 0 and is only ever
     * incremented.
     */
    public int scanIndex;

    public BatteryScanManager() {
        super();
        this.executor = Executors.newScheduledThreadPool(1);
        this.scanIndex = 0;
    }

    /**
     * True only on API 29 (Q) or higher and only when value is exactly "1". Null, empty or "true"
     * give false, and so does "1" on API 28.
     */
    public final boolean isFlagSet(String value) {
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (!TextUtils.isEmpty(value)) && (value.equals("1"))) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public void release() {
        this.callback = null;
        if (!this.executor.isShutdown()) {
            this.executor.shutdown();
        }
    }

    /**
     * Example: the last clean was saved at T and now is T+300000, so 300000 < 360000 and
     * onScanFinished(-1) fires without a scan. With no saved time, the default -1 makes the
     * difference huge, so the scan runs.
     */
    public void startScan(Activity activity) {
        if (System.currentTimeMillis() - AdManager.getLongOrDefault("key_battery_clean_time", -1L) < 360000L) {
            this.callback.onScanFinished(-1);
        } else {
            this.callback.preloadResultAds();
            AdExecutorHolder.getInstance().executor.execute(new ScanLoadTask(this, activity));
        }
    }

    /**
     * Requests three ads at once. Each listener checks the other two, so interstitialAd is shown
     * by whichever of the three loads completes last. ScanAdRetryTask covers the timeout.
     */
    public class ScanAdLoader implements Runnable {
        /**
         * Each stays null until its listener stores the loaded ad; the listeners and
         * ScanAdRetryTask check all three.
         */
        public AdapterCore interstitialAd;
        public AdView2 topBannerAd;
        public AdView2 bottomBannerAd;
        public final int appCount;
        public final Activity activity;
        final BatteryScanManager manager;

        public ScanAdLoader(int appCount, Activity activity) {
            super();
            this.manager = BatteryScanManager.this;
            this.appCount = appCount;
            this.activity = activity;
        }

        @Override
        public void run() {
            // Ads load only for appCount -1, when the string key is exactly "false" and the user
            // is not VIP. Otherwise the finish animation plays.
            if ((this.appCount == -1) && (AdManager.getString("key_firebase_clean_interval_time").equals("false")) && !AdManager.getBoolean("key_is_vip")) {
                AdManager.showAd(this.activity, 600003, 1, new AdListener2() {

                    @Override
                    public void onAdClosed() {
                        if (manager.callback != null) {
                            manager.callback.onInterstitialClosed();
                        }
                    }

                    @Override
                    public void onAdLoaded(AdAdapter adapter) {
                        if (adapter instanceof AdapterCore) {
                            AdapterCore ad = (AdapterCore) adapter;
                            interstitialAd = ad;
                            if (topBannerAd != null && bottomBannerAd != null && ad != null) {
                                if (manager.callback != null) {
                                    manager.callback.showInterstitialAd(ad);
                                }
                            }
                        }
                    }
                });
                AdManager.showAd(this.activity, 600004, 2, new AdListener2() {

                    @Override
                    public void onAdLoaded(AdAdapter adapter) {
                        if (adapter instanceof AdView2) {
                            topBannerAd = (AdView2) adapter;
                            // The banner is cached under its request id and the IntRef is posted
                            // before the all-loaded check, so both happen even after release().
                            AdCache.getInstance().putAd(600004, topBannerAd);
                            EventBus.getDefault().post(new IntRef(600004));
                            if (bottomBannerAd != null && topBannerAd != null) {
                                AdapterCore ad = interstitialAd;
                                if (ad != null) {
                                    if (manager.callback != null) {
                                        manager.callback.showInterstitialAd(ad);
                                    }
                                }
                            }
                        }
                    }
                });
                AdManager.showAd(this.activity, 600006, 2, new AdListener2() {

                    @Override
                    public void onAdLoaded(AdAdapter adapter) {
                        if (adapter instanceof AdView2) {
                            bottomBannerAd = (AdView2) adapter;
                            AdCache.getInstance().putAd(600006, bottomBannerAd);
                            EventBus.getDefault().post(new IntRef(600006));
                            if (bottomBannerAd != null && topBannerAd != null) {
                                AdapterCore ad = interstitialAd;
                                if (ad != null) {
                                    if (manager.callback != null) {
                                        manager.callback.showInterstitialAd(ad);
                                    }
                                }
                            }
                        }
                    }
                });
                // Handler binds to the current thread's Looper, so run() must be called on a
                // thread that has one, such as the main thread. The timeout is key_scan_time ms,
                // default 4000.
                new Handler(Looper.myLooper()).postDelayed(new ScanAdRetryTask(this), ((long) AdManager.getIntOrDefault("key_scan_time", 4000)));
            } else if (this.manager.callback != null) {
                this.manager.callback.playFinishAnimation();
            }
        }
    }

    public class ScanTaskRunner implements Runnable {
        public final List<ScanItem> apps;
        public final int total;
        public final Activity activity;
        final BatteryScanManager manager;

        public ScanTaskRunner(List<ScanItem> apps, Activity activity) {
            super();
            this.manager = BatteryScanManager.this;
            this.apps = apps;
            this.total = apps.size();
            this.activity = activity;
        }

        @Override
        public void run() {
            Drawable icon;
            // Read once into a local, so a release() during this run cannot make it null between
            // the check and the calls below.
            ScanView cb = this.manager.callback;
            if (cb == null) {
                return;
            }
            // Example with 10 apps: runs 1 to 10 show 1/10 to 10/10, and run 11 sees scanIndex 10,
            // reports onScanFinished(10) and shuts the executor, which ends the periodic schedule.
            // An empty list finishes on the first run with 0.
            if (this.manager.scanIndex >= this.total) {
                cb.onScanFinished(this.total);
                if (!this.manager.executor.isShutdown()) {
                    this.manager.executor.shutdown();
                }
            } else {
                icon = SystemInfoUtils.getAppIcon(this.activity, this.apps.get(this.manager.scanIndex).path);
                if (icon == null) {
                    icon = ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.k3, null);
                }

                // Shows a 1-based position (index 0 is item 1), and scanIndex advances only after
                // the item is shown.
                cb.showAppItem(icon, this.apps.get(this.manager.scanIndex).packageName, this.manager.scanIndex + 1, this.total);
                ++this.manager.scanIndex;
            }
        }
    }

}
