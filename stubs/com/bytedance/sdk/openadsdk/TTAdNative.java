/*
 * Stand-in for the Pangle SDK (not served here, no ad server): loads feed ads. A load answers
 * "no fill" (code 20001) through the listener's onError, later on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(20001, "no fill");
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
