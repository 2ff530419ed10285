// Stand-in for the Google Mobile Ads SDK full-screen callback (the real library is not in this build).
// Never called here: no interstitial is ever loaded, so none is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
