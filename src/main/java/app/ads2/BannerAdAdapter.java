package app.ads2;

import android.app.Activity;
import android.view.View;

import app.ads.config.AdConfig;
import app.sdk.core.manager.AdLoadManager;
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
  public void load(final Activity activity) {
    if (adConfig == null) return;
    AdView view;
    if ("BANNER_HEIGHT_50".equals(adConfig.sizeType)) {
      view = new AdView(activity, adConfig.adUnitId, AdSize.BANNER_HEIGHT_50);
    } else {
      view = new AdView(activity, adConfig.adUnitId, AdSize.RECTANGLE_HEIGHT_250);
    }
    replaceBannerView(view);
    view.loadAd(view.buildLoadAdConfig().withAdListener(new AdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        if (eventCallback != null) {
          ((AdLoadManager.LoadListener) eventCallback).onError(adError.getErrorCode(), adError.getErrorMessage());
        }
      }
      @Override
      public void onAdLoaded(Ad ad) {
        if (eventCallback != null) {
          ((AdLoadManager.LoadListener) eventCallback).onLoaded();
        }
      }
      @Override
      public void onAdClicked(Ad ad) {
        if (eventCallback != null) {
          ((AdLoadManager.LoadListener) eventCallback).onClicked();
        }
      }
      @Override
      public void onLoggingImpression(Ad ad) {

      }
    }).build());
    if (eventCallback != null) {
      ((AdLoadManager.LoadListener) eventCallback).onStarted();
    }
  }

  @Override public void destroy() {
    if (view instanceof AdView) {
      ((AdView) view).destroy();
    }
    super.destroy();
  }

  public void replaceBannerView(View newView) {
    View oldView = this.view;
    if (oldView != null && oldView != newView && oldView instanceof AdView) {
      ((AdView) oldView).destroy();
    }
    this.view = newView;
  }
}
