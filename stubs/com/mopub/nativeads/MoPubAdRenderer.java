/*
 * Stand-in for the MoPub SDK (not served here): draws a loaded native ad into a layout.
 */
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
