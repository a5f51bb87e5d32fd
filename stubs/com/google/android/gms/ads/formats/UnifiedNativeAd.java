/*
 * Stand-in for Google Mobile Ads (not served here): a loaded native ad, a plain placeholder: its texts
 * are "Ad" and the unit id, its icon a grey block, and no store or star rating. UnifiedNativeAdView
 * reports a tap on its asset views to the load's AdListener.
 */
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAd {
    private final String text;
    final AdListener listener;

    public UnifiedNativeAd(String adUnitId, AdListener listener) {
        this.text = "Ad " + adUnitId;
        this.listener = listener;
    }

    public String getHeadline() {
        return text;
    }

    public String getBody() {
        return text;
    }

    public String getCallToAction() {
        return text;
    }

    public String getStore() {
        return null;
    }

    public String getAdvertiser() {
        return text;
    }

    public Double getStarRating() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.LTGRAY);
            }
        };
    }

    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
