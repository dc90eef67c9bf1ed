/*
 * Stand-in for the Google Mobile Ads interstitial, which cannot be had here. loadAd marks the ad
 * loaded and tells the listener, or logs a failure for an ad unit id that is not of the form
 * ca-app-pub-<digits>/<digits>; show logs that the ad is shown and uses it up. No ad is fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        if (!adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            Log.w(TAG, "failed to load: invalid ad unit id \"" + adUnitId + "\"");
            return;
        }
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void show() {
        if (!loaded) {
            Log.w(TAG, "show called before the interstitial loaded");
            return;
        }
        loaded = false;
        Log.i(TAG, "interstitial shown: " + adUnitId);
    }
}
