/*
 * Stand-in for Play Billing's BillingFlowParams (see BillingClient): the product to buy.
 */
package com.android.billingclient.api;

/**
 * As in the other params stubs, build returns the one object the builder fills, where Play Billing
 * builds a new one.
 */
public class BillingFlowParams {
    public SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
