/*
 * Shows an interstitial through AdManager and reports the outcome through AdCallback: onAdDone on
 * no fill or a null handle, onAdLoaded on load, onAdClose on close, and onAdDone from an 8-second
 * timeout if neither load nor no fill arrived. The adFinished flag is set by the ad listener and
 * read by the timeout, and it decides whether the timeout acts. The handler is bound to the looper
 * of the thread that creates the helper.
 */
package app.ads3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;

import app.ads.mediation.AdController;
import app.ads.util.AdManager;

public class InterstitialAdHelper {

    public final Handler handler = new Handler(Looper.myLooper());
    public boolean adFinished;
    public TimeoutRunnable timeoutTask;

    public void showAd(Activity activity, int slot, int layout, AdCallback callback) {
        // VIP users get no ad, no timeout and no callback.
        if (AdManager.getBoolean("key_is_vip")) {
            return;
        }

        adFinished = false;
        AdHandle handle = AdManager.showAd(activity, slot, layout, new AdListener2() {
            @Override
            public void onNoFill() {
                adFinished = true;
                callback.onAdDone();
            }

            @Override
            public void onAdLoaded(AdAdapter adAdapter) {
                adFinished = true;
                callback.onAdLoaded(adAdapter);
            }

            @Override
            public void onAdClosed() {
                callback.onAdClose();
            }
        });

        // 如果返回null，立即标记完成
        if (handle == null) {
            // The timeout below is still posted, but it will find adFinished true.
            adFinished = true;
            callback.onAdDone();
        }

        timeoutTask = new TimeoutRunnable(callback, handle);
        handler.postDelayed(timeoutTask, 8 * 1000);//防止广告加载失败或者用户不关闭弹窗，设置8s超时
    }

    /**
     * Removes only the most recently scheduled timeout.
     */
    public void cancelTimeout() {
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    public interface AdCallback {

        void onAdDone();

        void onAdClose();

        void onAdLoaded(AdAdapter adAdapter);
    }

    /**
     * An inner class, so it reads adFinished when it fires rather than when it is scheduled.
     */
    public class TimeoutRunnable implements Runnable {
        public final AdHandle ad;
        public final AdCallback callback;

        public TimeoutRunnable(AdCallback callback, AdHandle ad) {
            this.ad = ad;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (!adFinished) {
                // 清除监听，后面AD返回来不再走
                if (ad != null) {
                    AdController controller = (AdController) ad;
                    controller.listener = null;
                }
                callback.onAdDone();
            }
        }
    }
}
