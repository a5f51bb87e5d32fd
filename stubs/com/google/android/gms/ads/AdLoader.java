/*
 * Stand-in for Google Mobile Ads (not served here): loads native ads. A load fills (see NoFill) with a
 * plain placeholder UnifiedNativeAd handed to the forUnifiedNativeAd listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private String adUnitId;
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private AdListener listener;

    public void loadAd(AdRequest request) {
        NoFill.answer(listener, () -> nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(adUnitId, listener)));
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
            loader.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loader.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
