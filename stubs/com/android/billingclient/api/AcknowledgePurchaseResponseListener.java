// Stand-in for the Google Play Billing library acknowledge listener (the real library is not in this build).
// Receives the result of acknowledging a purchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
