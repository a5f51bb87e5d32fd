/*
 * Loads one MoPub banner per loadAd call and reports its lifecycle through the inherited callback:
 * onRequest once the load starts, then onFilled or onRequestFailed, and onClick on taps. The
 * banner is published as view before loading starts, and release destroys it.
 */
package ads.mopub;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import app.ads.config.AdConfig;
import ads.mediation.core.model.ad.view.AdView2;

public class MoPubBannerAdapter extends AdView2 {
    public MoPubView bannerView;

    public MoPubBannerAdapter(AdConfig config) {
        super(config);
    }

    @Override
    public void loadAd(Activity activity) {

        // With no config, nothing is created and no callback fires.
        if (adConfig == null) {
            return;
        }

        bannerView = new MoPubView(activity);
        // With autorefresh off, each banner keeps one ad until loadAd runs again.
        bannerView.setAutorefreshEnabled(false);
        bannerView.setAdUnitId(adConfig.adUnitId);
        // Only the exact sizeType "BANNER_HEIGHT_50" picks the 50 size; any other value, null
        // included, gets the 250 size.
        if ("BANNER_HEIGHT_50".equals(adConfig.sizeType)) {
            bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        } else {
            bannerView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_250);
        }

        view = bannerView;

        bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                if (callback != null) {
                    callback.onFilled();
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                if (callback != null) {
                    callback.onRequestFailed(errorCode.getIntCode(), errorCode.toString());
                }
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                if (callback != null) {
                    callback.onClick();
                }
            }

            // Expand and collapse events are not reported.
            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });

        bannerView.loadAd();

        if (callback != null) {
            callback.onRequest();
        }
    }

    @Override
    public void release() {
        // bannerView is set only by loadAd with a non-null config, so it may still be null here.
        if (bannerView != null) {
            bannerView.destroy();
        }
        // The parent release runs after the banner is destroyed.
        super.release();
    }
}
