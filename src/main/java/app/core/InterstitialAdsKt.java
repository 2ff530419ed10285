package app.core;

import I0.ResourceIds;

import android.app.Activity;
import android.util.Log;

import b4.l_2;

import tornetro.caller.id.announcement.callernameannouncerpro.MyApplication;

import com.google.android.gms.ads.AdView;

import n1.b_2;
import n1.g_2;
import n1.k_2;

/**
 * Holds at most one interstitial in static state. Every callback clears it, so each loaded ad is
 * shown once at most and must be reloaded afterwards.
 */
public abstract class InterstitialAdsKt {
    private static A1.a_2 interstitialAd;
    private static k_2 adCallback;

    public static final void showInterstitialAd(Activity activity) {
        l_2.e(activity, "activity");
        A1.a_2 ad = interstitialAd;
        if (ad != null) {
            ad.e(activity);
            return;
        }
        Log.d("TAG", "The interstitial ad wasn't loaded yet.");
    }

    public static final k_2 getAdCallback() {
        return adCallback;
    }

    public static final A1.a_2 getInterstitialAd() {
        return interstitialAd;
    }

    public static final void setInterstitialAd(A1.a_2 ad) {
        interstitialAd = ad;
    }

    /**
     * Must run before a load succeeds. Otherwise getAdCallback() is still null when it is attached
     * to the loaded ad.
     */
    public static final void createAdCallback() {
        adCallback = new k_2() {
            @Override
            public void c(b_2 adError) {
                l_2.e(adError, "adError");
                Log.d("TAG", "The ad failed to show.");
                InterstitialAdsKt.setInterstitialAd((A1.a_2) null);
            }

            @Override
            public void b() {
                Log.d("TAG", "The ad was dismissed.");
                InterstitialAdsKt.setInterstitialAd((A1.a_2) null);
            }

            @Override
            public void e() {
                // Cleared as soon as the ad is shown, not only on dismissal. A second show request
                // during display therefore finds nothing.
                InterstitialAdsKt.setInterstitialAd((A1.a_2) null);
                Log.d("TAG", "The ad was shown.");
            }
        };
    }

    public static final void loadBannerAd(AdView adView) {
        l_2.e(adView, "adView");
        g_2 request = new g_2.a_2().g();
        l_2.d(request, "build(...)");
        adView.b(request);
    }

    public static final void loadInterstitialAd(Activity activity, a4.a_2 openActivity) {
        l_2.e(activity, "activity");
        l_2.e(openActivity, "openActivity");
        g_2 request = new g_2.a_2().g();
        l_2.d(request, "build(...)");
        // openActivity is invoked only on a successful load. On failure the caller's continuation
        // never runs.
        A1.a_2.b(activity, MyApplication.Companion.getWorkManagerConfiguration().getString(ResourceIds.resIdSmallE), request, new A1.b_2() {
            @Override
            public void a(n1.l_2 loadAdError) {
                l_2.e(loadAdError, "loadAdError");
                Log.i("TAG", loadAdError.c());
                InterstitialAdsKt.setInterstitialAd((A1.a_2) null);
            }

            @Override
            public void b(Object o) {
                onInterstitialLoaded((A1.a_2) o);
            }

            public void onInterstitialLoaded(A1.a_2 loadedAd) {
                l_2.e(loadedAd, "interstitialAd");
                InterstitialAdsKt.setInterstitialAd(loadedAd);
                A1.a_2 interstitialAd = InterstitialAdsKt.getInterstitialAd();
                if (interstitialAd != null) {
                    interstitialAd.c(InterstitialAdsKt.getAdCallback());
                }
                // Runs right after the ad is stored, before any show. It does not wait for the ad
                // to be displayed or dismissed.
                openActivity.b();
            }
        });
    }
}
