package com.zalvetec;

import com.badlogic.gdx.Game;
import com.zalvetec.manager.AssetsManager;
import com.zalvetec.manager.CallbackManager;
import com.zalvetec.manager.ScreenManager;

/**
 * The game that AndroidLauncher starts. It loads the assets and opens the first PlayScreen, which
 * is the menu while GameUtils.MenuUI is set.
 */
public class BaseClass extends Game {
    private static ScreenManager screenManager;
    private final CallbackManager callbackManager;

    public BaseClass(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public static ScreenManager getManagerScreen() {
        return screenManager;
    }

    @Override
    public void create() {
        AssetsManager.getInstance().loadAssets();
        // Its finishLoading also completes the models and sounds that loadAssets has just queued.
        AssetsManager.getInstance().loadMenuScreenAsset();
        screenManager = new ScreenManager(this, callbackManager);
        screenManager.createScreen(ScreenManager.PLAYSCREEN);
    }
}
