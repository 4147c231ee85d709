// Stand-in for Play Billing 1.x's ConsumeResponseListener (a billing service): the result of a consume.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
