/*
 * Stand-in for Google Mobile Ads (not served here): the container that registers a native ad's
 * asset views. Registering the ad paints the media view grey and makes a tap on any asset view a
 * click reported to the ad's AdListener.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAd nativeAd;
    public View headlineView;
    public View bodyView;
    public View callToActionView;
    public View iconView;
    public View storeView;
    public View advertiserView;
    public View starRatingView;
    public MediaView mediaView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (mediaView != null) {
            mediaView.setBackgroundColor(Color.LTGRAY);
        }
        for (View view : new View[]{headlineView, bodyView, callToActionView, iconView, storeView, advertiserView, starRatingView, mediaView}) {
            if (view != null) {
                view.setOnClickListener(v -> nativeAd.listener.onAdClicked());
            }
        }
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }
}
