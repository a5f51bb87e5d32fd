/*
 * Stand-in for the Pangle SDK (not served here): a loaded feed ad.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd extends TTNativeAd {
    View getAdView();
}
