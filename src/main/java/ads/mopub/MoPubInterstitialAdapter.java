package ads.mopub;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.ads.config.AdConfig;
import app.ads.event.AdClosedEvent;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import org.greenrobot.eventbus.EventBus;
import app.ads.mediation.AdActionCallback;

/**
 * Loads and shows a MoPub interstitial. It releases itself after a failure or a dismissal, so each
 * load gives at most one show.
 */
public class MoPubInterstitialAdapter extends AdapterCore {

    public MoPubInterstitial interstitial;

    public MoPubInterstitialAdapter(AdConfig config) {
        super(config);
    }

    @Override
    public void loadAd(Activity activity) {

        if (config == null) {
            return;
        }
        // Each call creates a new interstitial and overwrites the field.
        interstitial = new MoPubInterstitial(activity, config.adUnitId);
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                if (callback != null) {
                    ((AdActionCallback) callback).onAdLoaded();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                if (callback != null) {
                    ((AdActionCallback) callback).onAdFailed(errorCode.getIntCode(), errorCode.toString());
                }
                // Releasing after a failure nulls the interstitial, so a later showAd does
                // nothing.
                release();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                if (callback != null) {
                    ((AdActionCallback) callback).onAdShown();
                }
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                if (callback != null) {
                    ((AdActionCallback) callback).onAdClicked();
                }
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                if (callback != null) {
                    ((AdActionCallback) callback).onAdClosed();
                }
                //通知广告关闭
                EventBus.getDefault().post(new AdClosedEvent());
                // Destroyed after dismissal. Another loadAd is needed before the next show.
                release();
            }
        });
        interstitial.load();

        if (callback != null) {
            ((AdActionCallback) callback).onAdRequested();
        }
    }

    @Override
    public void release() {
        // The null check plus the nulling below let release run more than once, including from
        // inside the listener.
        if (interstitial != null) {
            interstitial.destroy();
        }
        interstitial = null;
        super.release();
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing before loadAd or after release. The show itself does not check that loading
        // finished.
        if (interstitial != null) {
            interstitial.show();
        }
    }
}
