/*
 * Stand-in for Google Mobile Ads (not served here): there is no ad server, so every load answers
 * ERROR_CODE_NO_FILL through the listener's onAdFailedToLoad, later on the main thread.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static void answer(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
