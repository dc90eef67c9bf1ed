/*
 * Stand-in for the Google Mobile Ads listener: the ad events that InterstitialAd reports, each
 * doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
