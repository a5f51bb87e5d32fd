package app.ads2;

import android.app.Activity;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import app.ads.config.AdConfig;
import app.ads.event.AdClosedEvent;
import app.sdk.core.manager.AdLoadManager;
import org.greenrobot.eventbus.EventBus;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdAdapter extends AdapterCore {

  public InterstitialAd interstitialAd;

  public InterstitialAdAdapter(AdConfig adConfig) {
    super(adConfig);
  }

  @Override
  public void load(final Activity activity) {
    if (adConfig == null) return;
    interstitialAd = new InterstitialAd(activity, adConfig.adUnitId);
    InterstitialAd.InterstitialLoadAdConfig config = interstitialAd.buildLoadAdConfig()
        .withAdListener(new InterstitialAdListener() {
          @Override public void onInterstitialDisplayed(Ad ad) {
            if (eventCallback != null) {
              ((AdLoadManager.LoadListener) eventCallback).onDisplayed();
            }
          }

          @Override public void onInterstitialDismissed(Ad ad) {
            if (eventCallback != null) {
              ((AdLoadManager.LoadListener) eventCallback).onDismissed();
            }
            EventBus.getDefault().post(new AdClosedEvent());
            InterstitialAdAdapter.this.destroy();
          }

          @Override public void onError(Ad parentAd, AdError adError) {
            if (eventCallback != null) {
              ((AdLoadManager.LoadListener) eventCallback).onError(adError.getErrorCode(), adError.getErrorMessage());
            }
            InterstitialAdAdapter.this.destroy();
          }

          @Override public void onAdLoaded(Ad ad) {
            if (eventCallback != null) {
              ((AdLoadManager.LoadListener) eventCallback).onLoaded();
            }
          }

          @Override public void onAdClicked(Ad ad) {
            if (eventCallback != null) {
              ((AdLoadManager.LoadListener) eventCallback).onClicked();
            }
          }

          @Override public void onLoggingImpression(Ad ad) {
          }
        })
        .build();
    interstitialAd.loadAd(config);
    if (eventCallback != null) {
      ((AdLoadManager.LoadListener) eventCallback).onStarted();
    }
  }

  @Override public void destroy() {
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
    interstitialAd = null;

    super.destroy();
  }

  @Override public void show(Activity activity) {
    if (interstitialAd != null) {
      interstitialAd.show();
    }
  }
}
