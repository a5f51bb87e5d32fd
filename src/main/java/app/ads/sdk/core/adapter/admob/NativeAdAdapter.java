/*
 * Picks a native card view by layout style, makes it the adapter's view and hands it to
 * AdNative.load; NativeFullscreenAdAdapter uses the same request with its own view. AdNative
 * builds an AdMob AdLoader for the unit. On load it configures the card from the config and
 * attaches the native ad, and failures and clicks go to the adapter's callback. release destroys
 * the attached native ad before the base class clears the view.
 */
package app.ads.sdk.core.adapter.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import ads.mediation.core.model.ad.view.AdView2;
import app.ads.config.AdConfig;
import app.ads.nativelayout.NativeAdViewBase;
import app.ads.nativelayout.NativeAdViewPrimary;
import app.ads.nativelayout.NativeAdViewSecondary;

/**
 * Loads an AdMob native ad into a card: layout style 1 NativeAdViewPrimary, else
 * NativeAdViewSecondary.
 */
public class NativeAdAdapter extends AdView2 {

    public NativeAdAdapter(AdConfig adConfig) {
        super(adConfig);
    }

    @Override
    public void loadAd(Activity activity) {
        final NativeAdViewBase adView;
        // Any other layoutStyle, including 0 when the constructor left it unset, gives the
        // secondary card.
        if (adConfig.layoutStyle == 1) {
            adView = new NativeAdViewPrimary(activity);
        } else {
            adView = new NativeAdViewSecondary(activity);
        }
        // view is set before the request, so the card already exists when the load listener fills
        // it.
        view = adView;
        AdNative.load(this, activity, adView);
    }

    @Override
    public void release() {
        // A native ad is attached only after a fill, so a release before the fill destroys
        // nothing.
        if (view instanceof NativeAdViewBase && ((NativeAdViewBase) view).nativeAd != null) {
            ((NativeAdViewBase) view).nativeAd.destroy();
        }
        super.release();
    }

    /**
     * The AdMob native request both native adapters make.
     */
    static class AdNative {
        /**
         * Takes the base AdAdapter so both native adapters can share it. callback is read on every
         * event, so once release clears it, reporting stops.
         */
        static void load(final ads.mediation.core.model.ad.AdAdapter ad, Activity activity, final NativeAdViewBase adView) {
            AdLoader adLoader = new AdLoader.Builder(activity, ad.adConfig.adUnitId)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                            // The frozen time and click settings go onto the card before
                            // setNativeAd and shouldShow, and the fill is reported only after the
                            // card is set up.
                            adView.setFrozenTime(ad.adConfig.frozenTime);
                            adView.setClickArea(ad.adConfig.clickArea);
                            adView.setClickAreaChance(ad.adConfig.clickAreaChance);
                            adView.setNativeAd(nativeAd);
                            adView.shouldShow();
                            if (ad.callback != null) {
                                ad.callback.onFilled();
                            }
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            if (ad.callback != null) {
                                ad.callback.onRequestFailed(errorCode, "admob native error " + errorCode);
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            if (ad.callback != null) {
                                ad.callback.onClick();
                            }
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
            if (ad.callback != null) {
                ad.callback.onRequest();
            }
        }
    }
}
