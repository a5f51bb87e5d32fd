/*
 * Wraps an AdMob InterstitialAd. loadAd creates it for the config's ad unit and maps its listener
 * events to callback, and show displays it only once it has loaded. Dismissal reports onClose,
 * posts AdClosedEvent on the default EventBus and then releases the adapter, so the same object
 * cannot be shown a second time.
 */
package app.ads.sdk.core.adapter.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.greenrobot.eventbus.EventBus;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import app.ads.config.AdConfig;
import app.ads.event.AdClosedEvent;

/**
 * Loads and shows an AdMob (or Ad Exchange) interstitial. It releases itself once dismissed.
 */
public class InterstitialAdAdapter extends AdapterCore {

    public InterstitialAd interstitialAd;

    public InterstitialAdAdapter(AdConfig adConfig) {
        super(adConfig);
    }

    @Override
    public void loadAd(Activity activity) {
        if (adConfig == null) {
            return;
        }
        // Each loadAd makes a new InterstitialAd, replacing any earlier one held by this adapter.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adConfig.adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (callback != null) {
                    callback.onFilled();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (callback != null) {
                    callback.onRequestFailed(errorCode, "admob interstitial error " + errorCode);
                }
            }

            @Override
            public void onAdOpened() {
                if (callback != null) {
                    callback.onShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onAdClosed() {
                // onClose is sent before release, because release clears callback and the close
                // would otherwise go unreported.
                if (callback != null) {
                    callback.onClose();
                }
                EventBus.getDefault().post(new AdClosedEvent());
                // release nulls interstitialAd, so a later show call does nothing.
                release();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
        if (callback != null) {
            callback.onRequest();
        }
    }

    @Override
    public void release() {
        interstitialAd = null;
        super.release();
    }

    @Override
    public void show(Activity activity) {
        // A show before the ad filled, or after it closed, is ignored without reporting anything.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
