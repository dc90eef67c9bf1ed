package com.zalvetec.manager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.zalvetec.screen.PlayScreen;

/**
 * Opens the game's screens. Each call sets a fresh screen on the game and disposes the one it
 * replaces.
 */
public class ScreenManager {
    public static final int PLAYSCREEN = 0;

    private final Game game;
    private final CallbackManager callbackManager;

    public ScreenManager(Game game, CallbackManager callbackManager) {
        this.game = game;
        this.callbackManager = callbackManager;
    }

    public void createScreen(int screen) {
        Screen replaced = game.getScreen();
        if (screen == PLAYSCREEN) {
            game.setScreen(new PlayScreen(callbackManager));
        }
        if (replaced != null) {
            replaced.dispose();
        }
    }
}
