package com.jalnetor.game;

import android.content.Context;

/**
 * The high score, kept in the app's SharedPreferences; 0 until one is saved.
 */
public class PrefUtils {
    private static final String PREFS = "game";
    private static final String HIGH_SCORE = "high_score";

    public static void setHeighScore(int score, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(HIGH_SCORE, score).apply();
    }

    public static int getHeighScore(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(HIGH_SCORE, 0);
    }
}
