/*
 * Stand-in for the MoPub SDK (not served here): told when start-up has finished.
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
