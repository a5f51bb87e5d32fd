/*
 * Stand-in for Google Mobile Ads (not served here): answers every load later on the main thread,
 * with the placeholder ad the caller fills in, or, once a test has set on, with ERROR_CODE_NO_FILL
 * through the listener's onAdFailedToLoad. Nothing but a test sets on.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static boolean on;

    static void answer(final AdListener listener, final Runnable fill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (on) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            } else {
                fill.run();
            }
        });
    }
}
