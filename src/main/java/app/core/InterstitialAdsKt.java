/*
 * Keeps at most one loaded interstitial ad in a static field, together with one shared full-screen
 * callback. loadInterstitialAd requests an ad for the unit ID in string resource
 * ResourceIds.resIdSmallE, stores it on success and attaches adCallback; showInterstitialAd shows
 * whatever is stored. Each event of that callback (shown, dismissed or failed to show) clears the
 * field, so a new load is needed after each use. createAdCallback has to run before a load
 * completes; otherwise the ad gets a null callback, and showing it does not clear the field.
 */
package app.core;

import app.resources.ResourceIds;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class InterstitialAdsKt {
    /**
     * Null whenever no unshown ad is ready.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Null until createAdCallback runs.
     */
    private static FullScreenContentCallback adCallback;

    /**
     * Does not clear the field itself; the callback does that once the ad appears.
     */
    public static final void showInterstitialAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            ad.show(activity);
            return;
        }
        Log.d("TAG", "The interstitial ad wasn't loaded yet.");
    }

    public static final FullScreenContentCallback getAdCallback() {
        return adCallback;
    }

    public static final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static final void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    /**
     * Each call replaces the callback; ads already loaded keep the one they were given.
     */
    public static final void createAdCallback() {
        adCallback = new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                Log.d("TAG", "The ad failed to show.");
                InterstitialAdsKt.setInterstitialAd(null);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("TAG", "The ad was dismissed.");
                InterstitialAdsKt.setInterstitialAd(null);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared as soon as the ad shows, so a second show call during the display only
                // logs.
                InterstitialAdsKt.setInterstitialAd(null);
                Log.d("TAG", "The ad was shown.");
            }
        };
    }

    /**
     * The ad unit comes from the AdView's own setup; this only sends a default request.
     */
    public static final void loadBannerAd(AdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        adView.loadAd(request);
    }

    public static final void loadInterstitialAd(Activity activity, Function0 openActivity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(openActivity, "openActivity");
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        // openActivity is invoked whether the load succeeds or fails, so the caller's continuation
        // always runs.
        InterstitialAd.load(activity, MyApplication.Companion.getContext().getString(ResourceIds.resIdSmallE), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                Log.i("TAG", loadAdError.getMessage());
                // A failed load also drops any earlier ad that was still unshown.
                InterstitialAdsKt.setInterstitialAd(null);
                openActivity.invoke();
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                Intrinsics.checkNotNullParameter(loadedAd, "loadedAd");
                // Replaces any earlier ad that was never shown.
                InterstitialAdsKt.setInterstitialAd(loadedAd);
                InterstitialAd interstitialAd = InterstitialAdsKt.getInterstitialAd();
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(InterstitialAdsKt.getAdCallback());
                }
                openActivity.invoke();
            }
        });
    }
}
