/*
 * Checks that the purchases BillingManager's query finds decide what PurchaseChecker reports. Each
 * test seeds BillingClient through its test hooks, builds a manager, and idles the main looper
 * before asking.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;

import app.billing.PurchaseChecker;
import app.core.AppPreferences;
import app.core.BillingManager;

public class BillingTest extends AppTestCase {
    @After
    public void forgetPurchases() {
        // Purchases added in one test would otherwise still be present in the next.
        BillingClient.clearPurchasesForTest();
    }

    @Test
    public void billingReportsNoPurchase() {
        Context context = ApplicationProvider.getApplicationContext();
        // The flag is stored as true first, so a false answer shows it does not outlive a query
        // that finds no purchase.
        AppPreferences.getInstanceWithContext(context).setBoolean("isPurchased", true);
        new BillingManager(context, map -> { });
        // Idles the main looper so work the manager posted there runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PurchaseChecker.isPurchased(context));
    }

    @Test
    public void aPremiumPurchaseIsRecognised() {
        Context context = ApplicationProvider.getApplicationContext();
        // Seeds one premium_yearly purchase before the manager queries.
        BillingClient.addPurchaseForTest(new Purchase("premium_yearly", "token", 1, true));
        new BillingManager(context, map -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PurchaseChecker.isPurchased(context));
    }
}
