// Stand-in for the Google Play Billing library purchase (the real library is not in this build).
// Only a test creates one (public constructor, a test hook never called by app code) and hands it to
// BillingClient.addPurchaseForTest; the stand-in client never makes a purchase on its own.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String productId;
    private final String purchaseToken;
    private final int purchaseState;
    boolean acknowledged;

    /** Test hook. purchaseState: 0 = UNSPECIFIED_STATE, 1 = PURCHASED, 2 = PENDING. */
    public Purchase(String productId, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }
}
