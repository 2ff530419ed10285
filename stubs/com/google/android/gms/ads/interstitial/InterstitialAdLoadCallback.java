// Stand-in for the Google Mobile Ads SDK interstitial load callback (the real library is not in this build).
// Receives the failure that every interstitial load ends with here.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
