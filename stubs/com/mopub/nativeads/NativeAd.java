/*
 * Stand-in for the MoPub SDK (not served here): a loaded native ad, a plain placeholder whose texts
 * are "Ad" and the unit id, drawn by AdapterHelper with the static renderer's ViewBinder.
 */
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {
    final ViewBinder viewBinder;
    final String text;
    public MoPubNativeEventListener eventListener;

    NativeAd(ViewBinder viewBinder, String text) {
        this.viewBinder = viewBinder;
        this.text = text;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
