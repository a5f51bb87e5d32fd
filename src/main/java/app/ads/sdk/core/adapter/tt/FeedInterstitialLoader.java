/*
 * Delegates loading to a FeedAdLoader built from the same config, which shares this adapter's
 * callback. The loaded card is shown full screen through AdCache and AdLauncher.
 */
package app.ads.sdk.core.adapter.tt;

import android.app.Activity;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import app.ads.config.AdConfig;
import app.concurrent.AdCache;
import core.lib.ads.display.activity.AdLauncher;
import feed.ad.loader.FeedAdLoader;

/**
 * A Pangle feed ad shown full screen: FeedAdLoader loads the card, AdLauncher shows it.
 */
public class FeedInterstitialLoader extends AdapterCore {

    public final FeedAdLoader feedAd;

    public FeedInterstitialLoader(AdConfig adConfig) {
        super(adConfig);
        feedAd = new FeedAdLoader(adConfig);
    }

    @Override
    public void loadAd(Activity activity) {
        // callback is copied at load time, so it must be set on this adapter before loadAd; a
        // later change does not reach feedAd.
        feedAd.callback = callback;
        feedAd.loadAd(activity);
    }

    @Override
    public void release() {
        feedAd.release();
        super.release();
    }

    @Override
    public void show(Activity activity) {
        view = feedAd.view;
        // If the feed ad has made no view yet, nothing is cached or launched.
        if (view == null) {
            return;
        }
        AdCache.getInstance().put(adConfig.getCacheKey(), this);
        AdLauncher.launch(activity, adConfig.getCacheKey());
    }
}
