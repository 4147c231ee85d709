// Stand-in for Play Billing 1.x's BillingHelper (a billing service): logging and reading billing results
// from intents and bundles.
package com.android.billingclient.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class BillingHelper {
    private BillingHelper() {
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static int getResponseCodeFromIntent(Intent intent, String tag) {
        if (intent == null) {
            logWarn(tag, "Got null intent!");
            return BillingResponse.ERROR;
        }
        Bundle extras = intent.getExtras();
        // Null extras give ERROR silently here; Play Billing also logs a warning for them.
        if (extras == null) return BillingResponse.ERROR;
        Object code = extras.get("RESPONSE_CODE");
        if (code == null) return BillingResponse.OK;
        if (code instanceof Integer) return (Integer) code;
        logWarn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return BillingResponse.ERROR;
    }

    /** The purchases listed in the bundle's INAPP_PURCHASE_DATA_LIST, or null if there is no list. */
    public static List<Purchase> extractPurchases(Bundle bundle) {
        if (bundle == null) return null;
        List<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        List<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null) return null;
        List<Purchase> purchases = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            try {
                purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : null));
            } catch (JSONException e) {
                logWarn("BillingHelper", "Got an exception trying to decode the purchase: " + e);
                return null;
            }
        }
        return purchases;
    }
}
