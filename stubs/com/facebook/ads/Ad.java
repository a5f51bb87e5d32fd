/*
 * Stand-in for Facebook Audience Network (not served here, no ad server): any loaded ad.
 */
package com.facebook.ads;

public interface Ad {
    void destroy();
}
