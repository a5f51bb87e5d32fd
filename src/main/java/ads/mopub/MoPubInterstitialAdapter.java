/*
 * Loads and shows a MoPub interstitial and maps its events onto the inherited callback. loadAd
 * creates and loads one interstitial and then reports onRequest. A failure or a dismissal releases
 * the interstitial, so a new loadAd is needed before it can be shown again.
 */
package ads.mopub;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.ads.config.AdConfig;
import app.ads.event.AdClosedEvent;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import org.greenrobot.eventbus.EventBus;

public class MoPubInterstitialAdapter extends AdapterCore {

    public MoPubInterstitial interstitial;

    public MoPubInterstitialAdapter(AdConfig config) {
        super(config);
    }

    @Override
    public void loadAd(Activity activity) {

        // A null config leaves interstitial unset, so show does nothing.
        if (adConfig == null) {
            return;
        }
        interstitial = new MoPubInterstitial(activity, adConfig.adUnitId);
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                if (callback != null) {
                    callback.onFilled();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                if (callback != null) {
                    callback.onRequestFailed(errorCode.getIntCode(), errorCode.toString());
                }
                // Releasing after a failure nulls the interstitial, so a later show does
                // nothing.
                release();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                if (callback != null) {
                    callback.onShow();
                }
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                if (callback != null) {
                    callback.onClick();
                }
            }

            // Dismissal reports onClose, posts AdClosedEvent on the default EventBus for any
            // subscriber and then frees the interstitial.
            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                if (callback != null) {
                    callback.onClose();
                }
                //通知广告关闭
                EventBus.getDefault().post(new AdClosedEvent());
                release();
            }
        });
        interstitial.load();

        if (callback != null) {
            callback.onRequest();
        }
    }

    @Override
    public void release() {
        if (interstitial != null) {
            interstitial.destroy();
        }
        // Nulling the field lets show see that no interstitial is ready and stops a second release
        // from destroying it again.
        interstitial = null;
        super.release();
    }

    @Override
    public void show(Activity activity) {
        // Before loadAd and after a dismissal, interstitial is null, so show does nothing.
        if (interstitial != null) {
            interstitial.show();
        }
    }
}
