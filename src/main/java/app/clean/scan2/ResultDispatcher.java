/*
 * Runs when ConfigLoadTask's delay ends with no result sent, and settles the outcome from
 * whichever ads have loaded.
 */
package app.clean.scan2;

import ads.mediation.core.model.ad.adapter.AdapterCore;

/**
 * 延迟结束后分发 ConfigLoadTask 的广告结果；
 */
public final class ResultDispatcher implements Runnable {
    public final JunkScanner.ConfigLoadTask task;

    public ResultDispatcher(JunkScanner.ConfigLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // If only some ads loaded and the interstitial is among them, onResultReady still gets it.
        // With no interstitial, onNoResult is sent. With all three loaded, nothing is sent here.
        if (task.bannerAd == null || task.topBannerAd == null || task.interstitialAd == null) {
            AdapterCore ad = task.interstitialAd;
            if (!(ad == null || task.scanner.listener == null)) {
                task.scanner.listener.onResultReady(ad);
                return;
            }
            if (task.scanner.listener != null) {
                task.scanner.listener.onNoResult();
            }
        }
    }
}
