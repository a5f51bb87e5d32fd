/*
 * Stand-in for Play Billing's SkuDetailsParams (see BillingClient): which products to look up.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Unlike Play Billing, which builds a new object, build returns the builder's single instance, so
 * later setters still change it.
 */
public class SkuDetailsParams {
    public List<String> skus;
    public String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = skus;
            return this;
        }

        public Builder setType(String skuType) {
            params.skuType = skuType;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
