// Stand-in for the Google Play Billing library product details (the real library is not in this build).
// The stand-in has no product catalogue: only a test creates one, through BillingClient.addSkuDetailsForTest.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
