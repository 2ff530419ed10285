// Stand-in for the Google Play Billing library product details (the real library is not in this build).
// The stand-in has no product catalogue, so it never hands one of these out.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
