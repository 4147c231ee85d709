/*
 * Adapts a PurchasesUpdatedListener to a broadcast receiver. Each intent the receiver gets is
 * turned into a response code and a purchase list, and both go straight to the listener. The
 * manager keeps the context so that unregister can remove the receiver from it.
 */
package billing.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.util.BillingHelper;

import java.util.List;

public class BillingBroadcastManager {

    public final Context context;
    public final PurchaseReceiver receiver;

    public BillingBroadcastManager(Context context, @NonNull PurchasesUpdatedListener listener) {
        this.context = context;
        receiver = new PurchaseReceiver(listener);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver isn't registered.
     * Catching it and logging a warning lets this be called more than once without crashing.
     */
    public void unregister() {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            BillingHelper.logWarn("BillingBroadcastManager", "Receiver was already unregistered: " + e);
        }
    }

    public class PurchaseReceiver extends BroadcastReceiver {

        public final PurchasesUpdatedListener listener;

        public PurchaseReceiver(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int responseCode = BillingHelper.getResponseCodeFromIntent(intent, "BillingBroadcastManager");
            List<Purchase> purchasesList = BillingHelper.extractPurchases(intent.getExtras());

            // Process the result
            listener.onPurchasesUpdated(responseCode, purchasesList);
        }
    }
}
