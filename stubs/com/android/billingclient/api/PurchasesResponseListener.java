// Stand-in for the Google Play Billing library purchase-query listener (the real library is not in this build).
// Receives the purchases the stand-in knows of: none unless a test added some.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
