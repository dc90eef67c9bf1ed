package com.zalvetec.manager;

/**
 * What the game asks of the platform that runs it: stored settings and high score, the
 * interstitial ad and leaving the game. AndroidLauncher implements it.
 */
public interface CallbackManager {

    void savehighScore(int level);

    int getHighScore();

    boolean getMusicSetting();

    void saveMusicSetting(boolean music);

    boolean getSoundSetting();

    void saveSoundSetting(boolean sound);

    void showInterstialAd();

    void loadAdd();

    void exitGame();
}
