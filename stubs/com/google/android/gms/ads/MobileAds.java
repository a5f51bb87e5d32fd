/*
 * Stand-in for Google Mobile Ads (AdMob, not served here, no ad server): SDK start-up, nothing to
 * start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
