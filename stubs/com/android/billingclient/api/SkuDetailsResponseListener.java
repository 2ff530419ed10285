// Stand-in for the Google Play Billing library SKU-query listener (the real library is not in this build).
// Receives the details a test added for the asked SKUs (an empty list otherwise: no product catalogue).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
