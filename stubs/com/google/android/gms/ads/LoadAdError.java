/*
 * Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members
 * the app calls, and it serves no ad.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
