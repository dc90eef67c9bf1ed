/*
 * Stand-in for the Google Mobile Ads request: InterstitialAd.loadAd takes one; it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
