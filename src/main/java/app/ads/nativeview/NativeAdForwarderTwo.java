/*
 * Adapter from the SDK's native-ad interaction callbacks to AdEventCallback, relaying onAdClicked
 * as onClick and onAdShow as onShow.
 */
package app.ads.nativeview;

import app.ads.callback.AdEventCallback;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Forwards SDK click and show events to the listener. A null listener drops events.
 */
public class NativeAdForwarderTwo implements TTNativeAd.AdInteractionListener {
    public final AdEventCallback listener;

    public NativeAdForwarderTwo(AdEventCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        if (listener != null) listener.onClick();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {

    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (listener != null) listener.onShow();
    }
}
