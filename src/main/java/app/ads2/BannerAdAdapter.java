/*
 * Loads a Facebook banner AdView for an AdConfig and reports its load, error and click events to
 * the shared callback. loadAd builds the view at the configured size, stores it through
 * replaceBannerView and starts the request. release destroys whichever AdView is current.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;

import app.ads.config.AdConfig;
import ads.mediation.core.model.ad.view.AdView2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class BannerAdAdapter extends AdView2 {

  public BannerAdAdapter(AdConfig adConfig) {
    super(adConfig);
  }

  @Override
  public void loadAd(final Activity activity) {
    // Without a config, nothing is created and no callback fires.
    if (adConfig == null) return;
    AdView view;
    // Only the exact string BANNER_HEIGHT_50 selects the 50-high banner. Any other value,
    // including null, gives the 250-high rectangle.
    if ("BANNER_HEIGHT_50".equals(adConfig.sizeType)) {
      view = new AdView(activity, adConfig.adUnitId, AdSize.BANNER_HEIGHT_50);
    } else {
      view = new AdView(activity, adConfig.adUnitId, AdSize.RECTANGLE_HEIGHT_250);
    }
    replaceBannerView(view);
    view.loadAd(view.buildLoadAdConfig().withAdListener(new AdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        if (callback != null) {
          callback.onRequestFailed(adError.getErrorCode(), adError.getErrorMessage());
        }
      }
      @Override
      public void onAdLoaded(Ad ad) {
        if (callback != null) {
          callback.onFilled();
        }
      }
      @Override
      public void onAdClicked(Ad ad) {
        if (callback != null) {
          callback.onClick();
        }
      }
      @Override
      public void onLoggingImpression(Ad ad) {

      }
    }).build());
    // onRequest is reported right after the load call is issued; the listener events above come
    // from the SDK separately.
    if (callback != null) {
      callback.onRequest();
    }
  }

  @Override public void release() {
    if (view instanceof AdView) {
      ((AdView) view).destroy();
    }
    super.release();
  }

  public void replaceBannerView(View newView) {
    View oldView = this.view;
    // The previous AdView is destroyed only when it is a different object, so passing in the
    // current view again keeps it alive.
    if (oldView != null && oldView != newView && oldView instanceof AdView) {
      ((AdView) oldView).destroy();
    }
    this.view = newView;
  }
}
