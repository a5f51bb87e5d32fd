/*
 * Loads a Facebook NativeAd for an inline slot and hosts it in one of two native views, chosen by
 * layoutStyle. The view is created and stored before the request so that release can reach it.
 * When the ad loads, the config's frozen time and click-area settings are copied to the view, the
 * ad is attached, and shouldShow applies the frozen period. Finally, the callback is told the ad
 * filled.
 */
package app.ads2;

import android.app.Activity;

import app.ads.config.AdConfig;
import ads.facebook.BaseNativeAdView;
import ads.facebook.NativeAdContainerView;
import ads.facebook.SimpleNativeAdView;
import ads.mediation.core.model.ad.view.AdView2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

public class NativeAdAdapter extends AdView2 {

  public NativeAdAdapter(AdConfig adConfig) {
    super(adConfig);
  }

  @Override public void release() {
    // Only when the view is a SimpleNativeAdView is its native ad destroyed here, before the base
    // release.
    if (view instanceof SimpleNativeAdView) {
      NativeAdBase nativeAd = ((SimpleNativeAdView) view).nativeAd;
      if(nativeAd != null) nativeAd.destroy();
    }
    super.release();
  }

  @Override
  public void loadAd(Activity activity) {
    BaseNativeAdView adView;
    // layoutStyle 1 gives a NativeAdContainerView; any other value gives a SimpleNativeAdView.
    if (adConfig.layoutStyle == 1) {
      adView = new NativeAdContainerView(activity);
    } else {
      adView = new SimpleNativeAdView(activity);
    }
    view = adView;
    NativeAd nativeAd = new NativeAd(activity, adConfig.adUnitId);
    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
      @Override public void onMediaDownloaded(Ad ad) {
      }
      @Override public void onError(Ad ad, AdError adError) {
        if (callback != null) {
          callback.onRequestFailed(adError.getErrorCode(), adError.getErrorMessage());
        }
      }
      @Override public void onAdLoaded(Ad ad) {
        // The settings are copied onto the view before setNativeAd attaches the ad, and shouldShow
        // runs after both.
        adView.setFrozenTime(adConfig.frozenTime);
        adView.setClickArea(adConfig.clickArea);
        adView.setClickAreaChance(adConfig.clickAreaChance);
        adView.setNativeAd(nativeAd);
        adView.shouldShow();

        if (callback != null) {
          callback.onFilled();
        }
      }
      @Override public void onAdClicked(Ad ad) {
        if (callback != null) {
          callback.onClick();
        }
      }
      @Override public void onLoggingImpression(Ad ad) {
      }
    }).build());
    if (callback != null) {
      callback.onRequest();
    }
  }
}
