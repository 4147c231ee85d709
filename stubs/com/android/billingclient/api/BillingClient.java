// Stand-in for Play Billing 1.x's BillingClient (a billing service). It answers unpaid: nothing is owned and
// every purchase flow ends with USER_CANCELED. Only a test may give the account purchases, through
// setPurchasesForTest. Results arrive on the main looper, as from the real service.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingClient {

    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    /** The account's owned purchases: none, unless a test sets them. */
    private static final List<Purchase> owned = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    /** Test hook: replaces the purchases the account owns (none clears them). */
    public static void setPurchasesForTest(Purchase... purchases) {
        synchronized (owned) {
            owned.clear();
            owned.addAll(Arrays.asList(purchases));
        }
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, unlike Play Billing, which uses it to bind the store's
        // service.
        return new Builder();
    }

    /** Binding the store's service takes a moment: the setup finishes after the first frames are drawn. */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.postDelayed(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResponse.OK);
        }, 100);
    }

    public void endConnection() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isReady() {
        return ready;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        synchronized (owned) {
            return new Purchase.PurchasesResult(BillingResponse.OK, SkuType.INAPP.equals(skuType) ? new ArrayList<>(owned) : new ArrayList<>());
        }
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener consumeListener) {
        boolean removed;
        synchronized (owned) {
            // The matching purchase is removed even while not ready, though the reply is
            // SERVICE_DISCONNECTED; Play Billing consumes nothing when disconnected.
            removed = owned.removeIf(p -> p.getPurchaseToken().equals(purchaseToken));
        }
        final int code = !ready ? BillingResponse.SERVICE_DISCONNECTED : removed ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        handler.post(() -> consumeListener.onConsumeResponse(code, purchaseToken));
    }

    /** No purchase screen exists: the flow ends unpaid, as if the user cancelled it. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return BillingResponse.SERVICE_DISCONNECTED;
        handler.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
