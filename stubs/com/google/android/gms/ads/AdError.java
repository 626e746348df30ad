/*
 * Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members
 * the app calls, and it serves no ad.
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
