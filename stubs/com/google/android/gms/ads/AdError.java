// Stand-in for the Google Mobile Ads SDK error class (the real library is not in this build).
// Holds the message of an ad that could not be loaded or shown.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
