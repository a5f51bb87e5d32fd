/*
 * Stand-in for Google Mobile Ads (not served here): an interstitial. A load answers no fill, so it
 * is never loaded and there is nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
