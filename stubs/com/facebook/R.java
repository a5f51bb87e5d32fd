/*
 * Stand-in for the R class of Facebook Audience Network (the SDK is not served here). Like a
 * library R class in a merged app, its ids are the app's own: the layouts declare @+id/icon.
 */
package com.facebook;

public final class R {
    public static final class id {
        public static final int icon = com.obtevo.dailycleaner.R.id.icon;
    }
}
