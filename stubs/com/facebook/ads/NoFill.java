/*
 * Stand-in for Facebook Audience Network (not served here): there is no ad server, so every load
 * answers "no fill" through the listener's onError, later on the main thread as the SDK would.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static void answer(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
