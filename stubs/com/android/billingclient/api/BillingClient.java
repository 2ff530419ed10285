// Stand-in for the Google Play Billing library client (the real library is not in this build).
// Connects OK; SKU detail queries answer OK with the details a test added with addSkuDetailsForTest for
// the asked SKUs and type (an empty list otherwise: there is no product catalogue);
// purchase queries answer only the purchases a test added with addPurchaseForTest (none otherwise,
// so the user is unpaid); a purchase flow is logged (tag "BillingClient") and always ends USER_CANCELED
// with no purchases.
// Every answer is delivered later on the main looper, as the real library does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;

    /** Purchases added by tests; app code never adds any. */
    private static final List<Purchase> testPurchases = new ArrayList<>();

    /** Product details added by tests; app code never adds any. */
    private static final List<SkuDetails> testSkuDetails = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** Test hook only: makes queryPurchasesAsync answer this purchase from now on. */
    public static void addPurchaseForTest(Purchase purchase) {
        synchronized (testPurchases) {
            testPurchases.add(purchase);
        }
    }

    /** Test hook only: makes querySkuDetailsAsync answer this product (type "subs" or "inapp") from now on. */
    public static void addSkuDetailsForTest(String sku, String type, String price) {
        synchronized (testSkuDetails) {
            testSkuDetails.add(new SkuDetails(sku, type, price));
        }
    }

    /** Test hook only: forgets the purchases and product details tests added. */
    public static void clearPurchasesForTest() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
        synchronized (testSkuDetails) {
            testSkuDetails.clear();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        synchronized (testSkuDetails) {
            for (SkuDetails skuDetails : testSkuDetails) {
                if (params.skus.contains(skuDetails.getSku()) && skuDetails.getType().equals(params.type)) {
                    details.add(skuDetails);
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(OK), details));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        mainHandler.post(() -> {
            List<Purchase> purchases;
            synchronized (testPurchases) {
                purchases = new ArrayList<>(testPurchases);
            }
            listener.onQueryPurchasesResponse(new BillingResult(OK), purchases);
        });
    }

    /** No purchase screen exists here: the flow ends as if the user had cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i("BillingClient", "Purchase flow launched for " + params.skuDetails.getSku() + ": answered USER_CANCELED");
        mainHandler.post(() -> {
            if (purchasesUpdatedListener != null) {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null);
            }
        });
        return new BillingResult(USER_CANCELED);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = ITEM_NOT_OWNED;
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.acknowledged = true;
                    code = OK;
                }
            }
        }
        int responseCode = code;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(responseCode)));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
