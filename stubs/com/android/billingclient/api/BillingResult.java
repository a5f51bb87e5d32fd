/*
 * Stand-in for Play Billing's BillingResult (see BillingClient): the response code of a call.
 */
package com.android.billingclient.api;

public class BillingResult {
    public final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
