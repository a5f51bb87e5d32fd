/*
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served here, no ad server):
 * start-up and the ad manager. Every feed load fills with a placeholder (see TTAdNative) unless a
 * test sets noFill; nothing else sets it.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static boolean noFill;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
