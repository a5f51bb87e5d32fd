/*
 * Stand-in for the MoPub SDK (not served here): renderer for image native ads; its ViewBinder
 * draws the placeholder ad.
 */
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    public final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
