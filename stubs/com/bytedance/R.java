/*
 * Stand-in for the R class of the Pangle SDK (not served here). Like a library R class in a merged
 * app, its ids are the app's own: the feed card layouts declare @+id/tt_ad_logo.
 */
package com.bytedance;

public final class R {
    public static final class id {
        public static final int tt_ad_logo = com.obtevo.dailycleaner.R.id.tt_ad_logo;
    }
}
