/*
 * Loads an AdMob native ad into a closeable card through the shared AdNative request. To show it,
 * the adapter registers itself in AdCache under its config's cache key and starts AdLauncher with
 * that key. release destroys any attached native ad.
 */
package app.ads.sdk.core.adapter.admob;

import android.app.Activity;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import app.ads.config.AdConfig;
import app.ads.nativelayout.NativeAdViewCloseable;
import app.concurrent.AdCache;
import core.lib.ads.display.activity.AdLauncher;

/**
 * Loads an AdMob native ad into NativeAdViewCloseable and shows it full screen in AdLauncher.
 */
public class NativeFullscreenAdAdapter extends AdapterCore {

    public NativeFullscreenAdAdapter(AdConfig adConfig) {
        super(adConfig);
    }

    @Override
    public void loadAd(Activity activity) {
        NativeAdViewCloseable adView = new NativeAdViewCloseable(activity);
        view = adView;
        NativeAdAdapter.AdNative.load(this, activity, adView);
    }

    @Override
    public void release() {
        if (view instanceof NativeAdViewCloseable && ((NativeAdViewCloseable) view).nativeAd != null) {
            ((NativeAdViewCloseable) view).nativeAd.destroy();
        }
        super.release();
    }

    @Override
    public void show(Activity activity) {
        // The adapter goes into AdCache before the launch, so AdLauncher can look it up by the key
        // it receives.
        AdCache.getInstance().put(adConfig.getCacheKey(), this);
        AdLauncher.launch(activity, adConfig.getCacheKey());
    }
}
