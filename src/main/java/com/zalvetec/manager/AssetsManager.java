/*
 * Gives the game one shared libGDX asset manager that also carries a bitmap font and a static UI
 * skin. loadMenuScreenAsset queues the menu atlases and textures and then blocks until they are
 * loaded. loadAssets only queues the 3D models and sounds, so they must be finished through update
 * or finishLoading before SoundManager or Models fetch them by the same path strings.
 */
package com.zalvetec.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class AssetsManager extends AssetManager {
    private static AssetsManager instance = null;
    public BitmapFont font;

    private AssetsManager() {
        super();
        // The font is read straight from files rather than through the load queue, so it is ready
        // as soon as the instance exists.
        font = new BitmapFont(Gdx.files.internal("font/gameplay.fnt"), Gdx.files.internal("font/gameplay.png"), false);
    }

    /**
     * The instance is created lazily on the first call. Because the constructor reads files, that
     * first call has to come after libGDX has started.
     */
    public static AssetsManager getInstance() {
        if (instance == null) {
            instance = new AssetsManager();
        }
        return instance;
    }

    /**
     * Null until loadMenuScreenAsset runs; each call to it replaces the skin with a freshly built
     * one.
     */
    public static Skin SKIN;

    public void loadMenuScreenAsset() {
        TextureAtlas textureAtlas = new TextureAtlas(Gdx.files.internal("font/uiskin.atlas"));
        SKIN = new Skin(Gdx.files.internal("font/uiskin.json"), textureAtlas);
        load("sprites/sprite.pack", TextureAtlas.class);
        load("sprites/menuui", TextureAtlas.class);
        load("sprites/signui", TextureAtlas.class);
        load("images/race_pdl.png", Texture.class);
        load("images/break_pdl.png", Texture.class);
        load("images/gradientbackground.png", Texture.class);
        load("images/game_over.png", Texture.class);
        load("images/logo.png", Texture.class);


        // Blocks the calling thread until every queued asset is loaded, including any queued
        // before this method ran.
        finishLoading();

    }

    /**
     * Only queues the assets, so none of them can be fetched through get until loading is driven
     * to completion.
     */
    public void loadAssets() {

        load("models/train_track.g3db", Model.class);
        load("models/train.g3db", Model.class);
        load("models/enemy_1.g3db", Model.class);
        load("models/sky.g3db",Model.class);
        load("models/enemy_2.g3db", Model.class);
        load("models/green_track.g3db", Model.class);
        load("models/brown_track.g3db", Model.class);
        load("models/coin.g3db", Model.class);
        load("models/car.g3db", Model.class);
        load("sounds/engine.mp3",Sound.class);
        load("sounds/brake_sound.mp3",Sound.class);
        load("sounds/car_accident.mp3",Sound.class);
        load("sounds/car_engine.mp3",Sound.class);

    }
}
