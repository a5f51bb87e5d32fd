/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams (see BillingClient): the purchase to confirm.
 */
package com.android.billingclient.api;

/**
 * Unlike Play Billing, whose build makes a new object, this build returns the builder's one
 * instance, so later setters change it.
 */
public class AcknowledgePurchaseParams {
    public String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
