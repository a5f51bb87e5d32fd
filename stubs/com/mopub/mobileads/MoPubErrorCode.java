/*
 * Stand-in for the MoPub SDK (not served here): why a banner or interstitial failed.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL(3, "No ads found.");

    private final int intCode;
    private final String message;

    MoPubErrorCode(int intCode, String message) {
        this.intCode = intCode;
        this.message = message;
    }

    public int getIntCode() {
        return intCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
