package app.ads.nativeview;

import app.ads.callback.AdEventCallback;
import app.ads.mediation.AdActionCallback;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Forwards SDK click and show events to the listener as an AdActionCallback; another listener type
 * throws ClassCastException. A null listener drops events.
 */
public class NativeAdForwarderThree implements TTNativeAd.AdInteractionListener {
    public final AdEventCallback listener;

    public NativeAdForwarderThree(AdEventCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        if (listener != null) ((AdActionCallback) listener).notifyClicked();
    }

    /**
     * Creative clicks are not forwarded.
     */
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {

    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (listener != null) ((AdActionCallback) listener).notifyShown();
    }
}
