/*
 * Stand-in for Facebook Audience Network (not served here): a native ad's assets, a plain
 * placeholder: every text is "Ad" and the placement id. Registering views paints the media and icon
 * views grey, reports a tap on a clickable view as a click and the view's first showing as an
 * impression.
 */
package com.facebook.ads;

import android.graphics.Color;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    String text;
    AdListener listener;

    public String getAdvertiserName() {
        return text;
    }

    public String getAdBodyText() {
        return text;
    }

    public String getAdCallToAction() {
        return text;
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getSponsoredTranslation() {
        return text;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        mediaView.setBackgroundColor(Color.LTGRAY);
        adIconView.setBackgroundColor(Color.LTGRAY);
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
        }
        view.post(() -> listener.onLoggingImpression(this));
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
    }

    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            if (view != null) {
                view.setTag(tag);
            }
        }
    }
}
