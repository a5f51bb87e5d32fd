/*
 * Stand-in for the MoPub SDK (not served here): renders a loaded native ad into a view. No ad is
 * ever loaded here, so there is nothing to render.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    public AdapterHelper(Context context, int start, int interval) {
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        return null;
    }
}
