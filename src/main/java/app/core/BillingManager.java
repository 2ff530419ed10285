/*
 * Connects to Google Play Billing when constructed. Once setup reports OK, it loads details for
 * three fixed product IDs, queries subscriptions and stores in AppPreferences "isPurchased"
 * whether any of them is owned. Purchase updates arrive in onPurchasesUpdated, which acknowledges
 * completed, unacknowledged purchases. A successful acknowledgment re-queries purchases and shows
 * a toast; when the context is a SubscriptionActivity, it also opens SplashScreenKotlinActivity
 * and finishes that activity. launchPurchaseFlow checks the stored flag, fetches details for one
 * product and opens the Play purchase sheet. Results come back in billing-library callbacks, so
 * the flag and skuDetailsMap change after the calls that start them have returned.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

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

public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Used to build the client and reach the preferences, for toasts, and to detect a
     * SubscriptionActivity caller.
     */
    private final Context context;
    private BillingClient billingClient;
    private final AppPreferences prefs;
    private final PurchaseListener listener;
    /**
     * Maps product ID to SkuDetails; filled by the querySkuDetails callback and handed to the
     * listener as this same object.
     */
    private final Map skuDetailsMap = new LinkedHashMap();

    public BillingManager(Context context, PurchaseListener purchaseListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(purchaseListener, "listener");
        this.context = context;
        this.listener = purchaseListener;
        // Registers this object, so purchase updates arrive in onPurchasesUpdated(...).
        BillingClient client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        Intrinsics.checkNotNullExpressionValue(client, "build(...)");
        this.billingClient = client;
        // The shared AppPreferences singleton; this context only matters if none exists yet.
        this.prefs = AppPreferences.Companion.getInstanceWithContext(context);
        // Runs last so billingClient, prefs and listener are set before any setup callback uses
        // them.
        startConnection();
    }

    /**
     * Called from the setup listener once the connection is ready.
     */
    public static final void startConnection$onConnectedLoadSkus(BillingManager billingManager) {
        billingManager.querySkuDetails();
    }

    public static final void startConnection$onConnectedQueryPurchases(BillingManager billingManager) {
        billingManager.queryPurchases();
    }

    private final void startConnection() {
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // Response code 0 is BillingResponseCode.OK; on any other code neither products
                // nor purchases are loaded.
                if (billingResult.getResponseCode() == 0) {
                    BillingManager billingManager = BillingManager.this;
                    BillingManager.startConnection$onConnectedLoadSkus(billingManager);
                    BillingManager.startConnection$onConnectedQueryPurchases(billingManager);
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A non-OK result, such as a user cancel, or a null list ends here with nothing stored.
        if (billingResult.getResponseCode() != 0 || list == null) {
            billingResult.getResponseCode();
            return;
        }
        for (Purchase purchase : (List<Purchase>) list) {
            acknowledgePurchase(purchase);
        }
    }

    private final void acknowledgePurchase(Purchase purchase) {
        // State 1 is Purchase.PurchaseState.PURCHASED, so pending purchases and ones already
        // acknowledged are skipped.
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            Intrinsics.checkNotNullExpressionValue(params, "build(...)");
            this.billingClient.acknowledgePurchase(params, result -> acknowledgePurchase$lambda$1(this, result));
        }
    }

    private static final void acknowledgePurchase$lambda$1(BillingManager billingManager, BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only an OK acknowledgment refreshes the flag and moves on; any other result does
        // nothing.
        if (billingResult.getResponseCode() == 0) {
            billingManager.queryPurchases();
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(billingManager.context, "Subscription successful!", 0).show();
            Context context2 = billingManager.context;
            // Navigation only happens when this manager was built with a SubscriptionActivity as
            // its context.
            if (context2 instanceof SubscriptionActivity) {
                ((SubscriptionActivity) context2).startActivity(new Intent(billingManager.context, SplashScreenKotlinActivity.class));
                ((SubscriptionActivity) billingManager.context).finish();
            }
        }
    }

    /**
     * Stops at the first purchase that lists any of the three product IDs and writes true. An
     * empty list, or one with only other products, writes false, so each OK query overwrites an
     * earlier value.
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
            if (next.getProducts().contains("premium_monthly") || next.getProducts().contains("premium_yearly") || next.getProducts().contains("call_announce_one_time_premium_purchase")) {
                z = true;
                break;
            }
        }
        this.prefs.setBoolean("isPurchased", z);
    }

    private final void queryPurchases() {
        // Asks only for the "subs" product type; on OK the result goes to updatePremiumStatus.
        this.billingClient.queryPurchasesAsync("subs", (result, list) -> queryPurchases$lambda$2(this, result, list));
    }

    private static final void queryPurchases$lambda$2(BillingManager billingManager, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchasesList");
        if (billingResult.getResponseCode() == 0) {
            billingManager.updatePremiumStatus(list);
        }
    }

    private final void querySkuDetails() {
        // All three IDs, including the one-time one, are requested with type "subs".
        List listOf = CollectionsKt.listOf(new String[]{"premium_monthly", "premium_yearly", "call_announce_one_time_premium_purchase"});
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        Intrinsics.checkNotNullExpressionValue(builder, "newBuilder(...)");
        builder.setSkusList(listOf).setType("subs");
        this.billingClient.querySkuDetailsAsync(builder.build(), (result, list) -> querySkuDetails$lambda$3(this, result, list));
    }

    /**
     * Keyed by getSku(). Later loads overwrite matching keys but never remove old ones, and the
     * listener always receives the same map instance.
     */
    private static final void querySkuDetails$lambda$3(BillingManager billingManager, BillingResult billingResult, List list) {
        SkuDetails next;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // On a non-OK result or a null list the listener is not called.
        if (billingResult.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                next = (SkuDetails) it.next();
                billingManager.skuDetailsMap.put(next.getSku(), next);
            }
            billingManager.listener.onSkuDetailsLoaded(billingManager.skuDetailsMap);
        }
    }

    /**
     * str is the product ID and str2 its billing type; both go into the details query.
     */
    public final void launchPurchaseFlow(Activity activity, String str, String str2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(str, "skuId");
        Intrinsics.checkNotNullParameter(str2, "skuType");
        // getBoolean ignores its second argument; "isPurchased" has no DefaultSettings entry, so
        // an unset flag reads false and the flow proceeds.
        if (this.prefs.getBoolean("isPurchased", false)) {
            Log.d("BillingManager", "User is already subscribed or has lifetime access. No need to purchase.");
            return;
        }
        // Looks up details for just this one product before the flow can start.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(CollectionsKt.listOf(str)).setType(str2).build();
        Intrinsics.checkNotNullExpressionValue(params, "build(...)");
        this.billingClient.querySkuDetailsAsync(params, (result, list) -> launchPurchaseFlow$lambda$4(this, activity, result, list));
    }

    private static final void launchPurchaseFlow$lambda$4(BillingManager billingManager, Activity activity, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() != 0 || list == null || list.isEmpty()) {
            Log.e("BillingManager", "Failed to retrieve SKU details or SKU list is empty.");
            return;
        }
        // The query named a single product, so the first entry is the one to buy; the outcome
        // arrives later in onPurchasesUpdated.
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails((SkuDetails) list.get(0)).build();
        Intrinsics.checkNotNullExpressionValue(params, "build(...)");
        billingManager.billingClient.launchBillingFlow(activity, params);
    }
}
