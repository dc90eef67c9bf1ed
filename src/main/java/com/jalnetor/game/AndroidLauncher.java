/*
 * Hosts the libGDX game on Android with a GL 3.0 configuration and passes itself to BaseClass as
 * its CallbackManager, so game code can reach high-score storage, interstitial ads and process
 * exit. High scores are stored and read through PrefUtils, with this activity as the context. The
 * music and sound getters return false, and their save methods store nothing. The ad listener
 * shows an interstitial as soon as any load finishes, so each load request also leads to a
 * display.
 */
package com.jalnetor.game;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.zalvetec.BaseClass;
import com.zalvetec.manager.CallbackManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements CallbackManager {

    private static final String AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";

    private InterstitialAd interstitialAd;

    @Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useGL30 = true;
        // The ad is created before initialize hands this object to BaseClass, so ad calls made by
        // the game never find interstitialAd null.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial as soon as it has loaded
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {

            }
        });
        initialize(new BaseClass(this), config);

	}

    @Override
    public void savehighScore(int level) {
        PrefUtils.setHeighScore(level, this);
    }

    @Override
    public int getHighScore() {
        return PrefUtils.getHeighScore(this);
    }

    @Override
    public boolean getMusicSetting() {
        return false;
    }

    @Override
    public void saveMusicSetting(boolean music) {

    }

    @Override
    public boolean getSoundSetting() {
        return false;
    }

    @Override
    public void saveSoundSetting(boolean sound) {

    }

    @Override
    public void showInterstialAd() {
        try {

            AndroidLauncher.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // When no ad is ready, this call only requests one; the listener's onAdLoaded
                    // then shows it once loading completes.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        loadInterstitialAd();
                    }

                }

            });
        } catch (Exception e) {


        }

    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void loadAdd() {

        // This is the same request as loadInterstitialAd, so a successful preload is also shown
        // right away by the listener.
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void exitGame() {
        // Kills the app's own process at once, without going through the activity's normal
        // shutdown callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
