package com.gartelor.android_app.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.crashlytics.android.Crashlytics;
import com.gartelor.android_app.R;

import java.util.List;

import org.others.billing.BillingManager;

/**
 * This class handles the in app purchases
 */
public abstract class IabActivity extends AppCompatActivity implements BillingManager.BillingUpdatesListener {
    public static final String TAG = "IabActivity";

    /**
     * These flags are derived only from the last purchase list and are reset on every update.
     */
    public boolean hasNoAds               = false;
    public boolean hasOldNoAds            = false;
    public boolean hasUnlimitedTokens     = false;

    public BillingManager billingManager;
    /**
     * Set only by onBillingClientSetupFinished. Until then purchases are refused and inventory
     * queries are skipped.
     */
    public boolean        billingSetupComplete = false;

    /**
     * Checks if user has no ads. True if user has no ads.
     */
    public boolean hasNoAds() {
        return hasNoAds;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Initializes billing manager
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each activity owns its own manager, acts as its listener and releases it in onDestroy.
        billingManager = new BillingManager(this, this);
    }

    /**
     * Destroys billing manager at activity destruction
     */
    @Override
    public void onDestroy() {
        if (billingManager != null) {
            billingManager.destroy();
        }

        // super.onDestroy runs only after the manager has been released.
        super.onDestroy();
    }

    /**
     * On resume
     * Queries in app purchase inventory at activity resume
     */
    @Override
    public void onResume() {
        super.onResume();

        // Re-queries on every resume, so purchases made elsewhere update the flags.
        queryInventoryAsync();
    }

    /**
     * Queries in app purchase inventory via billing manager if billing manager is set up
     */
    public void queryInventoryAsync() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Skips the query once the activity is destroyed, for example when setup finishes after
        // onDestroy.
        if (isDestroyed()) {
            return;
        }
        // 0 is the billing client's OK response code
        if (null != billingManager && billingSetupComplete && billingManager.getBillingClientResponseCode() == 0) {
            billingManager.queryPurchases();
        }
    }

    /**
     * Consumes an in app purchase by asking billing client
     * @param purchase Purchase entry from google to consume
     */
    public void consumeItemAsync(Purchase purchase) {
        String message = "Consuming: "+purchase;

        // The outcome arrives later through onConsumeFinished.
        billingManager.consumeAsync(purchase.getPurchaseToken());
    }

    /**
     * On consume finished
     * Called when an in app purchase possibility was consumed either due to an error or because of an purchase
     * we consume directly
     * @param purchaseToken token of the consumed purchase (received and given by google)
     * @param result result/status code of the consume process
     */
    @Override
    @CallSuper
    public void onConsumeFinished(String purchaseToken, int result) {
        Toast.makeText(this, "Consume finished", Toast.LENGTH_SHORT).show();
    }

    /**
     * Purchase item
     * Initiates in app purchase flow by using billing manager
     * @param itemId id of the in app purchase item. Ensure it is the one added to play store!
     */
    public void purchaseItem(String itemId) {
        if (billingSetupComplete) {
            // "inapp" is the billing client's one-time product type, not a subscription.
            billingManager.initiatePurchaseFlow(itemId, "inapp");
        } else {
            Toast.makeText(this, R.string.toast_couldNotPurchaseItem, Toast.LENGTH_SHORT).show();
            Crashlytics.logException(new Throwable("Billing manager not set up!"));
        }
    }

    /**
     * Marks billing as set up and queries the purchase inventory
     */
    @Override
    public void onBillingClientSetupFinished() {
        billingSetupComplete = true;
        queryInventoryAsync();
    }

    /**
     * Handler called when an in app purchase occurs.
     * Map between item id and add-on. Store add-on state.
     * @param purchases array list of purchases which were done already by google
     */
    @Override
    @CallSuper
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Resetting first means a purchase missing from the new list, such as a consumed one,
        // removes its add-on.
        hasOldNoAds = false;
        hasNoAds = false;
        hasUnlimitedTokens = false;

        for(Purchase purchase : purchases) {
            switch (purchase.getSku()) {
                // For example, a list holding only the price3 item gives hasNoAds and
                // hasUnlimitedTokens true and hasOldNoAds false. Unknown SKUs change nothing.
                case "com.gartelor.android_app.app_products.no_ads":
                    hasNoAds = true;
                    hasOldNoAds = true;
                    break;
                case "com.gartelor.android_app.app_products.no_ads_with_exception":
                case "com.gartelor.android_app.app_products.no_ads_with_exception_price2":
                case "com.gartelor.android_app.app_products.no_ads_with_exception_price3":
                case "com.gartelor.android_app.app_products.no_ads_with_exception_price4":
                    hasNoAds = true;
                    hasUnlimitedTokens = true;
                    break;
                case "com.gartelor.android_app.app_products.unlimited_chromecast":
                    hasUnlimitedTokens = true;
                    break;
                default:
                    break;
            }
        }

        String.format("User has noAds: %s", hasNoAds);
    }
}
