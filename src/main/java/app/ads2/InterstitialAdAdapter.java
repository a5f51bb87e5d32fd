/*
 * Wraps a Facebook InterstitialAd. loadAd creates the ad for the configured unit and forwards its
 * events to the callback, show displays it, and release destroys it. Dismissal and load errors
 * both release the ad. Dismissal also posts an AdClosedEvent on the default EventBus, so a shown
 * ad is gone once it closes.
 */
package app.ads2;

import android.app.Activity;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import app.ads.config.AdConfig;
import app.ads.event.AdClosedEvent;
import org.greenrobot.eventbus.EventBus;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdAdapter extends AdapterCore {

  /**
   * Null before loadAd and after release; show does nothing while it is null.
   */
  public InterstitialAd interstitialAd;

  public InterstitialAdAdapter(AdConfig adConfig) {
    super(adConfig);
  }

  @Override
  public void loadAd(final Activity activity) {
    if (adConfig == null) return;
    interstitialAd = new InterstitialAd(activity, adConfig.adUnitId);
    InterstitialAd.InterstitialLoadAdConfig config = interstitialAd.buildLoadAdConfig()
        .withAdListener(new InterstitialAdListener() {
          @Override public void onInterstitialDisplayed(Ad ad) {
            if (callback != null) {
              callback.onShow();
            }
          }

          @Override public void onInterstitialDismissed(Ad ad) {
            if (callback != null) {
              callback.onClose();
            }
            // Posted after onClose, so the callback runs before any EventBus subscribers.
            EventBus.getDefault().post(new AdClosedEvent());
            // Releasing here means a later show call finds a null ad and does nothing until loadAd
            // runs again.
            InterstitialAdAdapter.this.release();
          }

          @Override public void onError(Ad parentAd, AdError adError) {
            if (callback != null) {
              callback.onRequestFailed(adError.getErrorCode(), adError.getErrorMessage());
            }
            // A failed load also releases the ad, so show after an error does nothing.
            InterstitialAdAdapter.this.release();
          }

          @Override public void onAdLoaded(Ad ad) {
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
        })
        .build();
    interstitialAd.loadAd(config);
    if (callback != null) {
      callback.onRequest();
    }
  }

  @Override public void release() {
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
    // Set to null even when it was already null, so release can be called more than once.
    interstitialAd = null;

    super.release();
  }

  @Override public void show(Activity activity) {
    if (interstitialAd != null) {
      interstitialAd.show();
    }
  }
}
