// Stand-in for the Google Mobile Ads SDK class of this name (the real library is not in this build).
// initialize() sets nothing up: this build never serves ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
