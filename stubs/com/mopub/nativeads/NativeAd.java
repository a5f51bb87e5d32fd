/*
 * Stand-in for the MoPub SDK (not served here): a loaded native ad. With no ad server none is
 * ever loaded.
 */
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {
    public MoPubNativeEventListener eventListener;

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
