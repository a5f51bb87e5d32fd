/*
 * Stand-in for the MoPub SDK (not served here, no ad server): SDK start-up, which finishes at
 * once on the main thread. Every load fills with a plain placeholder unless a test sets noFill;
 * nothing else sets it.
 */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    public static boolean noFill;

    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationFinished();
                }
            });
        }
    }
}
