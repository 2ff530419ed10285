package app.billing;

import android.content.Context;

import app.core.AppPreferences;

/**
 * Reads the premium flag that BillingManager stores in AppPreferences under "isPurchased".
 * Unset means not purchased.
 */
public final class PurchaseChecker {
    private PurchaseChecker() {
    }

    public static boolean isPurchased(Context context) {
        return AppPreferences.Companion.getInstanceWithContext(context).getBoolean("isPurchased", false);
    }
}
