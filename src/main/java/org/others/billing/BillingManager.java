/*
 * Wraps one activity's billing client. The constructor builds the client with this object as its
 * purchase listener, then connects, and tells the owner once setup answers OK. Queries, consumes
 * and purchase flows all go through executeServiceRequest. It runs them at once while connected;
 * otherwise it makes them the on-connect action of a new connection attempt. Purchase results come
 * in through onPurchasesUpdated, which adds them to the shared purchases list and hands the whole
 * list to the owner. After destroy the client is null and every later request is dropped.
 */
package org.others.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the billing client connection of one activity and reports purchases, consumes and the
 * setup to its listener.
 */
public class BillingManager implements PurchasesUpdatedListener {
    public static final String TAG = "BillingManager";

    /**
     * Listener of the billing events, implemented by the activity that owns the manager.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String purchaseToken, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity activity;
    private final BillingUpdatesListener listener;
    /**
     * Holds the purchases reported so far. It grows with each successful update, and only a
     * successful queryPurchases empties it.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    private BillingClient billingClient;
    /**
     * Set on an OK setup and cleared on disconnect. It decides whether a request runs now or waits
     * for a reconnect.
     */
    private boolean serviceConnected;
    /**
     * Holds SERVICE_DISCONNECTED until the first setup result arrives.
     */
    private int billingClientResponseCode = BillingResponse.SERVICE_DISCONNECTED;

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        // The owner hears of setup only when the connection answers OK; a failed setup never
        // reaches onBillingClientSetupFinished.
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                BillingManager.this.listener.onBillingClientSetupFinished();
            }
        });
    }

    /**
     * Result of the last connection attempt; 0 (OK) once connected.
     */
    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchaseList) {
        // An OK code with a null list is handled like any other failure and only logged.
        if (responseCode == BillingResponse.OK && purchaseList != null) {
            // New purchases are appended, not swapped in. After two separate purchases the owner
            // receives a list holding both.
            purchases.addAll(purchaseList);
            listener.onPurchasesUpdated(purchases);
        } else if (responseCode == BillingResponse.USER_CANCELED) {
            Log.i(TAG, "Purchase flow cancelled");
        } else {
            Log.w(TAG, "Purchases update failed with response code " + responseCode);
        }
    }

    /**
     * Reports all owned in-app purchases to the listener.
     */
    public void queryPurchases() {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // This client call returns its result directly instead of through a callback.
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                if (result.getResponseCode() != BillingResponse.OK) {
                    Log.w(TAG, "Querying purchases failed with response code " + result.getResponseCode());
                    return;
                }
                // The list is cleared only after a successful query, so a failed query keeps the
                // earlier purchases.
                purchases.clear();
                // This reuses the update path, so the owner receives exactly the items the query
                // returned.
                onPurchasesUpdated(BillingResponse.OK, result.getPurchasesList());
            }
        });
    }

    public void consumeAsync(final String purchaseToken) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // The owner's callback takes the token first and the code second, the reverse of
                // the client's order.
                billingClient.consumeAsync(purchaseToken, (responseCode, token) -> listener.onConsumeFinished(token, responseCode));
            }
        });
    }

    public void initiatePurchaseFlow(final String skuId, final String billingType) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSku(skuId).setType(billingType).build();
                // The activity given to the constructor hosts the purchase screen. Its result
                // comes back through onPurchasesUpdated.
                billingClient.launchBillingFlow(activity, params);
            }
        });
    }

    /**
     * Ends the connection; the manager is not used afterwards.
     */
    public void destroy() {
        // The client is told to end only when it reports it is ready. Either way it is dropped,
        // which turns executeServiceRequest into a no-op.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
        billingClient = null;
    }

    private void startServiceConnection(final Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // This is stored for every result, so a failed attempt leaves its error code
                // readable through the getter.
                billingClientResponseCode = responseCode;
                if (responseCode == BillingResponse.OK) {
                    serviceConnected = true;
                    // onConnected is either the owner's setup notice or a request waiting from
                    // executeServiceRequest.
                    if (onConnected != null) {
                        onConnected.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The next request then starts a new connection instead of running at once.
                serviceConnected = false;
            }
        });
    }

    /**
     * Runs the request now if connected, else after reconnecting. Does nothing once destroyed.
     */
    private void executeServiceRequest(Runnable request) {
        if (billingClient == null) {
            return;
        }
        if (serviceConnected) {
            request.run();
        } else {
            // Each request made while disconnected starts its own connection attempt. If that
            // attempt does not answer OK, the request is never run.
            startServiceConnection(request);
        }
    }
}
