// Stand-in for the Google Mobile Ads SDK load error (the real library is not in this build).
// Every load in this build ends with one of these, since no ad is ever served.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
