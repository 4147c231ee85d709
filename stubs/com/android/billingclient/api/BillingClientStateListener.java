// Stand-in for Play Billing 1.x's BillingClientStateListener (a billing service): connection set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
