// Stand-in for the Google Play Billing library connection listener (the real library is not in this build).
// The stand-in client always reports a successful setup.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
