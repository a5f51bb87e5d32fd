/*
 * Stand-in for Facebook Audience Network (not served here): SDK start-up, nothing to start.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
