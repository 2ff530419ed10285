/*
 * Receives product details from BillingManager, keyed by product ID.
 */
package app.core;

import java.util.Map;

public interface PurchaseListener {
    void onSkuDetailsLoaded(Map map);
}
