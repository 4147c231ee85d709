// Stand-in for Play Billing 1.x's Purchase (a billing service): a purchase record read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    private final String originalJson;
    private final JSONObject json;

    /**
     * The signature is dropped here, unlike Play Billing, which keeps it for getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() { return json.optString("productId"); }
    public String getPurchaseToken() { return json.optString("token", json.optString("purchaseToken")); }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    /** The owned purchases and the response code of a query. */
    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() { return responseCode; }
        public List<Purchase> getPurchasesList() { return purchasesList; }
    }
}
