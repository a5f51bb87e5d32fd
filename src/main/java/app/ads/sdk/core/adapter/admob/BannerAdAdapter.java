/*
 * Builds an AdMob AdView for the config's ad unit and keeps it as the adapter's view so
 * AdView2.show can place it. The SDK's load, failure and click events become callback calls, and
 * onRequest is reported once the request has been started. release destroys the AdView before the
 * base class clears callback and view.
 */
package app.ads.sdk.core.adapter.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.mediation.core.model.ad.view.AdView2;
import app.ads.config.AdConfig;

/**
 * Loads an AdMob (or Ad Exchange) banner into view.
 */
public class BannerAdAdapter extends AdView2 {

    public BannerAdAdapter(AdConfig adConfig) {
        super(adConfig);
    }

    @Override
    public void loadAd(Activity activity) {
        // Without a config nothing is loaded and no event is reported, not even onRequest.
        if (adConfig == null) {
            return;
        }
        AdView bannerView = new AdView(activity);
        bannerView.setAdUnitId(adConfig.adUnitId);
        // As for the other networks, only "BANNER_HEIGHT_50" picks the small banner.
        if ("BANNER_HEIGHT_50".equals(adConfig.sizeType)) {
            bannerView.setAdSize(AdSize.BANNER);
        } else {
            bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }
        // The view is set before the request, so show can already place it in a container before
        // the ad fills.
        view = bannerView;
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (callback != null) {
                    callback.onFilled();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (callback != null) {
                    callback.onRequestFailed(errorCode, "admob banner error " + errorCode);
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
        bannerView.loadAd(new AdRequest.Builder().build());
        if (callback != null) {
            callback.onRequest();
        }
    }

    @Override
    public void release() {
        // The destroy call runs only when the view is an AdView; a view cleared by an earlier
        // release skips it.
        if (view instanceof AdView) {
            ((AdView) view).destroy();
        }
        super.release();
    }
}
