/*
 * Runs the launch screen. It starts remote-config fetches for a set of keys, requests a splash ad
 * and, when first_start is set, an interstitial, and queues a cache scan on a background executor.
 * It then waits for the intro SVGA animation to end before choosing the next screen. navigateNext
 * sends users without first_start to WelcomeActivity, and sends VIP users, and install-day users
 * under new-user style 1, straight to MainActivity. Otherwise it shows the interstitial if both
 * ads have loaded, or plays a loading animation with a 5-second timeout. The ad callbacks fill the
 * fields that navigateNext and the timeout read, and closing the interstitial opens main.
 */
package com.obtevo.dailycleaner.welcome;

import org.greenrobot.eventbus.EventBus;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.view.AdView2;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.KeyEvent;

import ad.config.ConfigManager;
import app.net.ads.PermissionUtils;
import app.ads.util.AdManager;
import app.ads3.InterstitialAdHelper;
import app.ads3.RemoteConfig;
import app.ads3.SystemInfoUtils;
import app.base.BaseBindingActivity;
import app.concurrent.AdCache;
import app.concurrent.AdExecutorHolder;
import app.holder.IntRef;
import app.welcome.CacheScanTask;
import app.welcome.config.CanBackListener;
import app.welcome.config.CleanBannerFinishListener;
import app.welcome.config.FeaturesAdTimeListener;
import app.welcome.config.FirebaseCleanIntervalListener;
import app.welcome.config.FloatWindowListener;
import app.welcome.config.GrantUsageListener;
import app.welcome.config.LastHourListener;
import app.welcome.config.NewUserStyleListener;
import app.welcome.config.ScanTimeListener;
import app.welcome.config.SubGuiTimesListener;
import app.welcome.config.SubTryListener;
import app.welcome.config.TipWindowTimeListener;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import c.k.a.h_2;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivitySplashBinding;
import com.obtevo.dailycleaner.home.activity.MainActivity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SplashActivity extends BaseBindingActivity<ActivitySplashBinding>
        implements InterstitialAdHelper.AdCallback {
    /**
     * Created only when first_start is set; onDestroy cancels its timeout.
     */
    public InterstitialAdHelper adLoader;
    /**
     * Set when the splash ad loads; navigateNext only checks it for null.
     */
    public AdView2 splashAd;
    /**
     * Set by onAdLoaded; shown either by navigateNext or by the timeout task.
     */
    public AdapterCore interstitialAd;
    /**
     * Set when the intro animation ends while the app is in the background, so that onResume
     * performs the navigation instead.
     */
    public boolean navigateOnResume = false;
    /**
     * handler and timeoutTask exist only after navigateNext takes its waiting branch; onDestroy
     * removes the pending task.
     */
    public Handler handler;
    public SplashTimeoutTask timeoutTask;

    @Override
    public void initViews() {
        h_2 tracker = h_2.b();
        tracker.a(() -> {
            tracker.c();
        }, true);
        //初始化远程参数
        RemoteConfig.getInstance().fetch("Skip_CleanAd",
                FirebaseCleanIntervalListener.instance);
        RemoteConfig.getInstance().fetch("Svg_time",
                ScanTimeListener.instance);
        RemoteConfig.getInstance().fetch("Clean_back",
                CanBackListener.instance);
        RemoteConfig.getInstance().fetch("CleanBanner_finish",
                CleanBannerFinishListener.instance);
        RemoteConfig.getInstance().fetch("TipWindow_time",
                TipWindowTimeListener.instance);
        RemoteConfig.getInstance().fetch("Last_Hour",
                LastHourListener.instance);
        RemoteConfig.getInstance().fetch("Sub_Try",
                SubTryListener.instance);
        RemoteConfig.getInstance().fetch("FeaturesAD_time",
                FeaturesAdTimeListener.instance);
        RemoteConfig.getInstance().fetch("Sub_guide_times",
                SubGuiTimesListener.instance);
        RemoteConfig.getInstance().fetch("Float_window",
                FloatWindowListener.instance);
        RemoteConfig.getInstance().fetch("NewUser_Style",
                NewUserStyleListener.instance);
        RemoteConfig.getInstance().fetch("Grant_usage", GrantUsageListener.instance);

        ConfigManager.fetchConfig();
        //请求广告
        if (!AdManager.getBoolean("key_is_vip")) {
            // Placement 600005 is requested only for non-VIP users. A result that is an AdView2 is
            // kept in splashAd, cached in AdCache.freeAds under the same id, and announced by
            // posting an IntRef carrying that id on EventBus.
            AdManager.showAd(this, 600005, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter adv) {
                    if (adv instanceof AdView2) {
                        splashAd = (AdView2) adv;
                        AdCache.getInstance().freeAds.put(600005, splashAd);
                        EventBus.getDefault().post(new IntRef(600005));
                    }
                }
            });
        }
        //扫描缓存
        AdExecutorHolder.getInstance().executor.execute(new CacheScanTask(this));
        // The interstitial is requested only when first_start is true, since navigateNext sends
        // users without that flag to WelcomeActivity before any ad check.
        if (AdManager.getBooleanOrDefault("first_start", false)) {
            adLoader = new InterstitialAdHelper();
            adLoader.showAd(this, 600001, 1, this);
        }
        PermissionUtils.setTransparentStatusBar(this);
        binding.spSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Navigation is deferred to onResume rather than opening the next screen while the
                // app is not in the foreground.
                if (!SystemInfoUtils.isAppInForeground()) {
                    navigateOnResume = true;
                    return;
                }
                navigateNext();
            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    public final void navigateNext() {
        // A missing first_start defaults to false, so a fresh install always goes to the welcome
        // screen.
        if (!AdManager.getBooleanOrDefault("first_start", false)) {
            openActivity(WelcomeActivity.class);
            finish();
            return;
        }
        if (AdManager.getBoolean("key_is_vip")) {
            goToMain();
            return;
        }
        if (AdManager.getInt("key_new_user_style") == 1) {
            long installTime = AdManager.getLong("KEY_FIRST_INSTALL_DAY");
            // Both times become day numbers by dividing milliseconds by DAY_IN_MILLIS and rounding
            // up. For example, an install at 0.2 days and now at 0.9 days both give day 1, so ads
            // are skipped. Day boundaries therefore fall at UTC midnight.
            int installDay = (int) Math.ceil(installTime / (float) DateUtils.DAY_IN_MILLIS);
            int nowDay = (int) Math.ceil(System.currentTimeMillis() / (float) DateUtils.DAY_IN_MILLIS);
            if (installDay == nowDay) {
                goToMain();
                return;
            }
        }
        // The interstitial is shown at once only when both ads have loaded. Otherwise a 5000 ms
        // timeout is posted on this thread's looper, and the loading animation plays while the ads
        // may still arrive.
        if (interstitialAd == null || splashAd == null) {
            handler = new Handler(Looper.myLooper());
            timeoutTask = new SplashTimeoutTask();
            handler.postDelayed(timeoutTask, 5000);
            SVGAParser svgaParser = new SVGAParser(this);
            svgaParser.decodeFromAssets("loading.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity movie) {
                    SVGADrawable svgaDrawable = new SVGADrawable(movie);
                    binding.loadingSvga.setImageDrawable(svgaDrawable);
                    // Zero loops makes the loading animation repeat until onDestroy stops it.
                    binding.loadingSvga.setLoops(0);
                    binding.loadingSvga.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } else {
            // adShowCount is a shared static counter raised every time this screen shows an
            // interstitial.
            interstitialAd.show(this);
            CleanerApplication.adShowCount++;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the loader timeout and the pending timeout task keeps either from navigating
        // after the activity is gone; both animations are then paused, stopped and cleared.
        if (adLoader != null) adLoader.cancelTimeout();
        if (handler != null) handler.removeCallbacks(timeoutTask);
        binding.spSvga.pauseAnimation();
        SVGAImageView spSvga = binding.spSvga;
        spSvga.stopAnimation(spSvga.clearsAfterStop);
        binding.spSvga.clearAnimation();
        binding.loadingSvga.pauseAnimation();
        SVGAImageView loadingSvga = binding.loadingSvga;
        loadingSvga.stopAnimation(loadingSvga.clearsAfterStop);
        binding.loadingSvga.clearAnimation();
    }

    @Override
    public void initData() {
    }

    /**
     * Finishing after opening main keeps back navigation from returning to the splash.
     */
    public final void goToMain() {
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onAdLoaded(AdAdapter adv) {
        // Only AdapterCore results are kept, since only those can be shown later; any other result
        // leaves interstitialAd null.
        if (adv instanceof AdapterCore) {
            interstitialAd = (AdapterCore) adv;
        }
    }

    @Override
    public void onAdDone() {

    }

    @Override
    public void onAdClose() {
        // Closing the interstitial is the normal way out of the splash once an ad has been shown.
        goToMain();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, back included, so keys cannot leave the splash
        // screen.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (navigateOnResume) {
            // The flag is cleared first, so a later resume does not navigate a second time.
            navigateOnResume = false;
            navigateNext();
        }
    }

    public class SplashTimeoutTask implements Runnable {
        @Override
        public void run() {
            // When the timeout fires, a missing interstitial sends the user to main; splashAd is
            // not checked here. A loaded interstitial is shown, and its close later reaches
            // onAdClose and main.
            if (interstitialAd == null) {
                goToMain();
                return;
            }
            interstitialAd.show(SplashActivity.this);
            CleanerApplication.adShowCount++;
        }
    }
}
