/*
 * Stand-in for Facebook Audience Network (not served here): answers every load later on the main
 * thread, as the SDK would: onAdLoaded with the plain placeholder ad, or, once a test has set on,
 * "no fill" through the listener's onError. Nothing but a test sets on.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static boolean on;

    static void answer(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (on) {
                listener.onError(ad, AdError.NO_FILL);
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }
}
