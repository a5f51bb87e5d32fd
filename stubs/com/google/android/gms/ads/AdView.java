/*
 * Stand-in for Google Mobile Ads (not served here): a banner view. A load fills (see NoFill): the view
 * becomes a plain grey block of the banner's height and reports loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(listener, () -> {
            setBackgroundColor(Color.LTGRAY);
            setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
            listener.onAdLoaded();
        });
    }

    public void destroy() {
        listener = null;
    }
}
