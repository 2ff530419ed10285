// Stand-in for the Google Play Billing library purchase listener (the real library is not in this build).
// The stand-in client calls it only to report a cancelled purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
