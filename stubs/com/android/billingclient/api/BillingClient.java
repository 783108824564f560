// Stand-in for Play Billing 4's client: no store here, so the purchase screen answers unpaid unless a test pays.
package com.android.billingclient.api;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    private static final String TAG = "Billing";
    private static boolean payNext;
    private final PurchasesUpdatedListener listener;
    private final Set<String> unconsumed = new HashSet<>();

    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No checks here; Play Billing's build throws without a listener or
         * enablePendingPurchases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder();
    }

    /** A test's own call: the next purchase screen is paid. */
    public static void payNextPurchase() {
        payNext = true;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        Log.i(TAG, "connect");
        // Answers at once, where Play Billing connects in the background.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        Log.i(TAG, "query " + params.type + " " + params.skus);
        List<SkuDetails> offered = new ArrayList<>();
        for (String sku : params.skus) {
            // Offers any non-blank id; Play Billing offers only products set up for the app.
            if (!sku.trim().isEmpty()) {
                offered.add(new SkuDetails(sku));
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK,
                offered.size() + " of " + params.skus.size() + " products offered"), offered);
    }

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature + " is not supported");
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i(TAG, "purchase screen " + params.skuDetails.getSku() + (payNext ? ": paid" : ": cancelled"));
        // Calls the listener before returning; Play Billing waits for the user on its purchase
        // screen.
        if (payNext) {
            payNext = false;
            Purchase purchase = new Purchase("GPA." + UUID.randomUUID(), UUID.randomUUID().toString());
            unconsumed.add(purchase.getPurchaseToken());
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled the purchase"), null);
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Log.i(TAG, "consume " + params.purchaseToken);
        BillingResult result = unconsumed.remove(params.purchaseToken)
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        responseListener.onConsumeResponse(result, params.purchaseToken);
    }
}
