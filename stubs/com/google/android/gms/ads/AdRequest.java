// Stand-in for the Google Mobile Ads SDK ad request (the real library is not in this build).
// Carries nothing: the stand-in never asks for an ad.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
