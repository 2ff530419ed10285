package app.core;

import O3.n_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import b4.l_2;

import tornetro.caller.id.announcement.callernameannouncerpro.SplashScreenKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.SubscriptionActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Connects on construction. Once connected, it loads product details and queries subscriptions.
 * Premium state lives in AppPreferences under "isPurchased".
 */
public final class BillingManager implements PurchasesUpdatedListener {
    private final Context context;
    private BillingClient billingClient;
    private final AppPreferences prefs;
    private final PurchaseListener listener;
    private final Map skuDetailsMap = new LinkedHashMap();

    public BillingManager(Context context, PurchaseListener purchaseListener) {
        l_2.e(context, "context");
        l_2.e(purchaseListener, "listener");
        this.context = context;
        this.listener = purchaseListener;
        // Registers this object, so purchase updates arrive in c(...).
        BillingClient client = BillingClient.c(context).c(this).b(PendingPurchasesParams.c().b().a()).a();
        l_2.d(client, "build(...)");
        this.billingClient = client;
        this.prefs = AppPreferences.Companion.getInstanceWithContext(context);
        startConnection();
    }

    public static final void startConnection$onConnectedLoadSkus(BillingManager billingManager) {
        billingManager.querySkuDetails();
    }

    public static final void startConnection$onConnectedQueryPurchases(BillingManager billingManager) {
        billingManager.queryPurchases();
    }

    private final void startConnection() {
        this.billingClient.f(new BillingClientStateListener() {
            @Override
            public void g() {
            }

            @Override
            public void f(BillingResult billingResult) {
                l_2.e(billingResult, "billingResult");
                // Other results and disconnects do nothing. No reconnection is tried here, so a
                // failed connection stays down for this instance.
                if (billingResult.b() == 0) {
                    BillingManager billingManager = BillingManager.this;
                    BillingManager.startConnection$onConnectedLoadSkus(billingManager);
                    BillingManager.startConnection$onConnectedQueryPurchases(billingManager);
                }
            }
        });
    }

    @Override
    public void c(BillingResult billingResult, List list) {
        l_2.e(billingResult, "billingResult");
        if (billingResult.b() != 0 || list == null) {
            billingResult.b();
            return;
        }
        // Each purchase goes through acknowledgePurchase, which skips any purchase not matching
        // its check.
        for (Purchase purchase : (List<Purchase>) list) {
            acknowledgePurchase(purchase);
        }
    }

    private final void acknowledgePurchase(Purchase purchase) {
        if (purchase.b() == 1 && !purchase.f()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.b().b(purchase.c()).a();
            l_2.d(params, "build(...)");
            // On success, isPurchased is refreshed from a new query rather than from this
            // purchase.
            this.billingClient.a(params, result -> acknowledgePurchase$lambda$1(this, result));
        }
    }

    private static final void acknowledgePurchase$lambda$1(BillingManager billingManager, BillingResult billingResult) {
        l_2.e(billingManager, "this$0");
        l_2.e(billingResult, "billingResult");
        if (billingResult.b() == 0) {
            billingManager.queryPurchases();
            Toast.makeText(billingManager.context, "Subscription successful!", 0).show();
            Context context2 = billingManager.context;
            // Only a SubscriptionActivity context is restarted into the splash screen and
            // finished. Other contexts just get the toast.
            if (context2 instanceof SubscriptionActivity) {
                ((SubscriptionActivity) context2).startActivity(new Intent(billingManager.context, SplashScreenKotlinActivity.class));
                ((SubscriptionActivity) billingManager.context).finish();
            }
        }
    }

    /**
     * True if any purchase lists any of the three product ids. An empty list writes false, which
     * clears an earlier true.
     */
    private final void updatePremiumStatus(List<? extends Purchase> list) {
        boolean z;
        Iterator<? extends Purchase> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            }
            Purchase next = it.next();
            if (next.e().contains("premium_monthly") || next.e().contains("premium_yearly") || next.e().contains("call_announce_one_time_premium_purchase")) {
                z = true;
                break;
            }
        }
        this.prefs.setBoolean("isPurchased", z);
    }

    private final void queryPurchases() {
        // Results are written only when the result is 0. Otherwise the stored flag keeps its
        // previous value.
        this.billingClient.d("subs", (result, list) -> queryPurchases$lambda$2(this, result, list));
    }

    private static final void queryPurchases$lambda$2(BillingManager billingManager, BillingResult billingResult, List list) {
        l_2.e(billingManager, "this$0");
        l_2.e(billingResult, "billingResult");
        l_2.e(list, "purchasesList");
        if (billingResult.b() == 0) {
            billingManager.updatePremiumStatus(list);
        }
    }

    private final void querySkuDetails() {
        List listOf = n_2.i(new String[]{"premium_monthly", "premium_yearly", "call_announce_one_time_premium_purchase"});
        SkuDetailsParams.Builder builder = SkuDetailsParams.c();
        l_2.d(builder, "newBuilder(...)");
        builder.b(listOf).c("subs");
        this.billingClient.e(builder.a(), (result, list) -> querySkuDetails$lambda$3(this, result, list));
    }

    /**
     * Keyed by b(). Later loads overwrite matching keys but never remove old ones, and the
     * listener always receives the same map instance.
     */
    private static final void querySkuDetails$lambda$3(BillingManager billingManager, BillingResult billingResult, List list) {
        SkuDetails next;
        l_2.e(billingManager, "this$0");
        l_2.e(billingResult, "billingResult");
        if (billingResult.b() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                next = (SkuDetails) it.next();
                billingManager.skuDetailsMap.put(next.b(), next);
            }
            billingManager.listener.onSkuDetailsLoaded(billingManager.skuDetailsMap);
        }
    }

    public final void launchPurchaseFlow(Activity activity, String str, String str2) {
        l_2.e(activity, "activity");
        l_2.e(str, "skuId");
        l_2.e(str2, "skuType");
        // The stored flag reflects the last successful query. Before one completes, a value saved
        // in an earlier session decides.
        if (this.prefs.getBoolean("isPurchased", false)) {
            Log.d("BillingManager", "User is already subscribed or has lifetime access. No need to purchase.");
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.c().b(n_2.d(str)).c(str2).a();
        l_2.d(params, "build(...)");
        this.billingClient.e(params, (result, list) -> launchPurchaseFlow$lambda$4(this, activity, result, list));
    }

    private static final void launchPurchaseFlow$lambda$4(BillingManager billingManager, Activity activity, BillingResult billingResult, List list) {
        l_2.e(billingManager, "this$0");
        l_2.e(activity, "$activity");
        l_2.e(billingResult, "billingResult");
        if (billingResult.b() != 0 || list == null || list.isEmpty()) {
            Log.e("BillingManager", "Failed to retrieve SKU details or SKU list is empty.");
            return;
        }
        // Only the first returned entry starts the flow.
        BillingFlowParams params = BillingFlowParams.a().b((SkuDetails) list.get(0)).a();
        l_2.d(params, "build(...)");
        billingManager.billingClient.b(activity, params);
    }
}
