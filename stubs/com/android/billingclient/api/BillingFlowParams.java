// Stand-in for Play Billing 1.x's BillingFlowParams (a billing service): which product a purchase flow is for;
// the stand-in client ends every flow unpaid without reading them.
package com.android.billingclient.api;

public class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Drops sku and type, unlike Play Billing, which keeps them.
         */
        public Builder setSku(String sku) { return this; }
        public Builder setType(String type) { return this; }
        public BillingFlowParams build() { return new BillingFlowParams(); }
    }
}
