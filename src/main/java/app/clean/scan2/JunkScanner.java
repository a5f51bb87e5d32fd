/*
 * Drives a timed app scan and, separately, a three-slot ad load, reporting both through one
 * CleanListener. startScan either reports a cooldown skip at once or hands ScanStarter to a shared
 * background executor, which then schedules ScanTask every second on this class's own
 * single-thread executor. Each tick posts an ItemUpdater to the main thread until maxCount items
 * are shown. ConfigLoadTask requests three ads and sends onResultReady as soon as all three are
 * in; otherwise a delayed ResultDispatcher settles the outcome. The listener field is shared by
 * every path and null-checked before most calls, so release turns pending callbacks into no-ops.
 */
package app.clean.scan2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.model.ad.view.AdView2;
import app.ads.util.AdManager;
import app.ads3.SystemInfoUtils;
import app.clean.callback.CleanListener;
import app.concurrent.AdCache;
import app.concurrent.AdExecutorHolder;
import app.holder.IntRef;
import app.model.ScanItem;
import app.net.ads.PermissionUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 核心作用：扫描应用图标/名称 + 获取广告
 *    1. startScan()
 *       │
 *       ▼
 *    2. ScanStarter.run()[后台线程]
 *       │
 *       ├── 获取应用列表；SystemInfoUtils.getCleanableApps()
 *       └── 启动 ScanTask 以固定间隔扫描
 *       │
 *       ▼
 *    3. ScanTask.run()
 *       │
 *       ├── 每秒处理 1 个应用图标和名称
 *       └── 通知监听器进行 UI 更新：ItemUpdater.run()
 *
 *    ConfigLoadTask.run() 加载广告
 *       ├── 将广告存储在缓存中 AdCache.putAd()
 *       ├── 发布广告 id 事件
 *       └── 延迟 key_scan_time（默认 4000ms）后执行 ResultDispatcher.run()，将结果发送给监听器
 */
public class JunkScanner implements Scannable {
    /** 监听器回调 */
    public CleanListener listener;
    /** 子后台线程任务型 */
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    /** 下标 */
    public int scanIndex = 0;

    public void startScan(Activity activity) {
        // The stored time of the last clean is compared with now. If it was stored 5 minutes ago,
        // 300000 < 360000, so the scan is skipped and -1 is reported. If nothing is stored, the -1
        // default makes the gap huge and the scan runs.
        if (System.currentTimeMillis() - AdManager.getLongOrDefault("key_cooler_clean_time_for_6_minute", -1L) < 360000L) {
            listener.onScanComplete(-1);
            return;
        }
        listener.preloadResultAds();
        /** 后台线程中 启动 ScanStarter */
        AdExecutorHolder.getInstance().executor.execute(new ScanStarter(this, activity));
    }

    public void release() {
        // Clearing listener makes ItemUpdater, ResultCallback, ResultDispatcher and the ad
        // callbacks skip their calls. Shutdown then stops the periodic ScanTask, because a
        // ScheduledThreadPoolExecutor cancels periodic tasks on shutdown by default.
        listener = null;
        if (!executor.isShutdown()) {
            executor.shutdown();
        }
    }

    /** Android 10 及以上且值为 "1" 时返回 true */
    public final boolean isFlagEnabled(String value) {
        // TextUtils.isEmpty screens out null and empty values before equals is called. Below API
        // 29 the result is false whatever the value.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(value) && value.equals("1");
    }

    /** 加载广告并在延迟后分发结果 [作用点：ResultDispatcher.run() -> 监听器中 onResultReady()] */
    public class ConfigLoadTask implements Runnable {
        public final int appCount;
        public final Activity activity;
        /**
         * The callbacks below fill these fields: bannerAd from slot 600006, topBannerAd from
         * 600004 and interstitialAd from 600003. All three start null.
         */
        public AdView2 bannerAd;
        public AdView2 topBannerAd;
        public AdapterCore interstitialAd;
        /**
         * Whichever path sends first sets resultSent, and every send path here checks it first, so
         * a later ad load or the timer sends nothing once a result has gone out.
         */
        volatile boolean resultSent;
        final JunkScanner scanner = JunkScanner.this;

        public ConfigLoadTask(int appCount, Activity activity) {
            this.appCount = appCount;
            this.activity = activity;
        }

        @Override
        public void run() {
            // Loads only when appCount is -1, the interval flag reads "false" and the user is
            // not VIP. In every other case it reports no result at once.
            if (appCount != -1 || !AdManager.getString("key_firebase_clean_interval_time").equals("false") || AdManager.getBoolean("key_is_vip")) {
                if (listener != null) listener.onNoResult();
                return;
            }
            /** 1. 拉取广告 */
            AdManager.showAd(activity, 600003, 1, new AdListener2() {
                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdLoaded(AdAdapter ad) {
                    // Only an AdapterCore fills the interstitial slot. Once banner, top banner and
                    // interstitial are all non-null and the listener is live, the interstitial is
                    // what onResultReady receives.
                    if (ad instanceof AdapterCore) {
                        ConfigLoadTask configLoadTask = ConfigLoadTask.this;
                        AdapterCore newAd = (AdapterCore) ad;
                        configLoadTask.interstitialAd = newAd;
                        /** 2. 所有广告就绪时通知监听器 */
                        if (!(configLoadTask.bannerAd == null || configLoadTask.topBannerAd == null || newAd == null || listener == null || resultSent)) {
                            resultSent = true;
                            listener.onResultReady(newAd);
                        }
                    }
                }
            });
            // Top banner slot: the ad is cached under its id and an id event is posted before
            // the all-ready check.
            AdManager.showAd(activity, 600004, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter ad) {
                    if (ad instanceof AdView2) {
                        topBannerAd = (AdView2) ad;
                        AdCache.getInstance().putAd(600004, topBannerAd);
                        EventBus.getDefault().post(new IntRef(600004));
                        if (!(bannerAd == null || topBannerAd == null || ConfigLoadTask.this.interstitialAd == null || listener == null || resultSent)) {
                            resultSent = true;
                            listener.onResultReady(ConfigLoadTask.this.interstitialAd);
                        }
                    }
                }
            });
            // Banner slot: same order as the top banner: cache, post the id event, then check
            // whether all three are ready.
            AdManager.showAd(activity, 600006, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter ad) {
                    if (ad instanceof AdView2) {
                        bannerAd = (AdView2) ad;
                        AdCache.getInstance().putAd(600006, bannerAd);
                        EventBus.getDefault().post(new IntRef(600006));
                        if (!(bannerAd == null || topBannerAd == null || ConfigLoadTask.this.interstitialAd == null || listener == null || resultSent)) {
                            resultSent = true;
                            listener.onResultReady(ConfigLoadTask.this.interstitialAd);
                        }
                    }
                }
            });
            /** 3. 延迟后分发结果（key_scan_time，默认 4000ms） */
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!resultSent) {
                        resultSent = true;
                        new ResultDispatcher(ConfigLoadTask.this).run();
                    }
                }
            }, AdManager.getIntOrDefault("key_scan_time", 4000));
        }
    }

    /** 扫描任务 [作用点：扫描每个图标 - 监听器更新 UI] */
    public class ScanTask implements Runnable {
        public final List<ScanItem> items;
        public final int maxCount;
        public final Activity activity;
        final JunkScanner scanner = JunkScanner.this;

        public ScanTask(List<ScanItem> items, Activity activity) {
            this.items = items;
            // Lists of up to 12 apps are shown in full, so 5 apps give maxCount 5. Longer lists
            // show a random count from PermissionUtils.randomInt(8, 13), so 30 apps give a value
            // from that call.
            this.maxCount = items.size() > 12 ? PermissionUtils.randomInt(8, 13) : items.size();
            this.activity = activity;
        }

        @Override
        public void run() {
            int i = scanIndex;
            // With maxCount 5, the ticks at 0 to 4 seconds show items 0 to 4. The tick at 5
            // seconds reports completion with the full list size, not maxCount.
            if (i >= maxCount) {
                listener.onScanComplete(items.size());
                /** 主后台同步停止 */
                if (!executor.isShutdown()) executor.shutdown();
            } else {
                Drawable drawable = SystemInfoUtils.getAppIcon(activity, items.get(i).path);
                // scanIndex still equals i here, so the icon and the name come from the same item.
                // It is advanced before ItemUpdater is built, which makes the index passed on run
                // from 1 to maxCount.
                String name = items.get(scanIndex).packageName;
                scanIndex++;
                PermissionUtils.runOnMainThread(new ItemUpdater(this, drawable, name, scanIndex));
            }
        }
    }
}
