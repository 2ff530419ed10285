// Stand-in for the Google Play Billing library result (the real library is not in this build).
// Carries the response code of one billing call (0 = OK, 1 = USER_CANCELED, 8 = ITEM_NOT_OWNED).
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
