/*
 * Runs one run of an endless three-lane game, and also the title menu when the shared MenuUI flag
 * in GameUtils is set. show() loads the assets and builds the HUD or menu buttons, the lane-swipe
 * handler and a Render bound to the superclass's 3D batches. render() then updates once per frame:
 * it raises speed over time, animates pressed buttons and the close-call popups, and swaps the
 * stage contents for the pause dialog or the game-over sequence. All game state lives in the
 * GameUtils singleton. Menu, Run again and Restart each rebuild this screen through
 * createScreen(PLAYSCREEN) after first setting the shared flags the new instance reads in show().
 */
package com.zalvetec.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zalvetec.BaseClass;
import com.zalvetec.manager.AssetsManager;
import com.zalvetec.manager.CallbackManager;
import com.zalvetec.manager.Screen3DManager;
import com.zalvetec.manager.ScreenManager;
import com.zalvetec.render.Render;
import com.zalvetec.utils.DialogueBox;
import com.zalvetec.utils.DirectionGestureListener;
import com.zalvetec.utils.GameUtils;

public class PlayScreen extends Screen3DManager {


    /**
     * The four close-call labels are text-only buttons with no background; render() moves one
     * upward each time its matching GameUtils.isCloseCall1..4 flag is set.
     */
    private TextButton gameOverButton, messageButton, closeCallButton1, closeCallButton11, closeCallButton2, closeCallButton22;
    private TextButton speedButton, scoreButton, coinScoreButton, playButton, soundButton, hornButton, rateUs, gateButton, pauseButton;
    private TextButton.TextButtonStyle gameOverButtonStyle, messageButtonStyle, closeCallButtonStyle, coinScoreButtonStyle, breakButtonStyle;
    private TextButton.TextButtonStyle speedButtonStyle, scoreButtonStyle, playButtonStyle, soundButtonStyle, hornButtonStyle, rateUsButtonStyle, gateButtonStyle, pauseButtonStyle;
    private TextureAtlas gamePlayUI, signUI;
    /**
     * isPausedButtonPressed is true only between touch down and touch up on the pause button;
     * render() uses it to shrink the button. isGameOverAnimationEnded guards the one-time stage
     * swap when the game ends.
     */
    private boolean isBreakPressed = false, isSoundOn = true, isPausedButtonPressed = false, isCloseCallShown = false, isGameOverAnimationEnded = false, isHornButtonPressed;
    /**
     * Starting x of the game-over image; render() adds 12 to it on each game-over frame so the
     * image slides right across the screen.
     */
    private float gameOverTextPositionX = -5;
    DialogueBox dialogueBox;
    DialogueBox dialogueBoxPaused;
    InputMultiplexer multiplexer = new InputMultiplexer();
    /**
     * Each *Scaled flag records whether render() has already shrunk that button, so the 10-pixel
     * shrink and the matching restore each run only once per press. scale marks the shrinking half
     * of the menu play-button pulse.
     */
    private boolean isGameOverShown = false, scale = false, isRaceButtonScaled = false, isBreakButtonScaled = false,
            isPausedMenuShown = false,isPlayButtonPressed = false, isSoundButtonPressed = false, isRateButtonPressed = false, isPlayButtonScaled = false, isSoundButtonScaled = false, isRateButtonScaled = false, isPauseButtonScaled = false, isGateButtonScaled = false;
    /**
     * Per-frame growth amount for the pulsing play button, kept between about 1 and 1.5 by
     * render().
     */
    float numOfScale = 1;
    /**
     * speedEnemies and speedTime count frames of play toward the next speed step; speedVal holds
     * the braked speed before it is checked.
     */
    private int GameOverTime = 0, speedEnemies = 0, speedTime = 0, speedVal = 0;
    private Texture pauseBackground;
    /**
     * Every popup starts at half the screen height and is reset there once it rises past three
     * quarters of the height.
     */
    private float closeCallPositionY1 = Gdx.graphics.getHeight()/2,closeCallPositionY11 = Gdx.graphics.getHeight()/2, closeCallPositionY2 = Gdx.graphics.getHeight()/2,closeCallPositionY22 = Gdx.graphics.getHeight()/2;
    private Render render;
    private TextureRegion logoImage;
    private CallbackManager cbManager;

    /**
     * The callback manager supplies the high-score storage and the interstitial ad call used at
     * game over.
     */
    public PlayScreen(CallbackManager cbManager){
        this.cbManager = cbManager;
    }

    /**
     * Builds every actor for either the menu or the HUD, depending on GameUtils.MenuUI at the time
     * the screen is shown, and collects input into the multiplexer that render() installs.
     */
    @Override
    public void show() {
        super.show();
        // Assets must be loaded before any of the get() lookups below, which would otherwise fail.
        AssetsManager.getInstance().loadAssets();

        // Clears the collision flag and the score so a rebuilt screen starts a fresh run, even
        // though GameUtils itself is a singleton that outlives this screen.
        Render.isCollided = false;
        GameUtils.getInstance().gameScore = 0;
        // Render shares the superclass's modelBatch, camera, stage, lights and decalBatch, so it
        // draws the 3D scene with the same camera and stage this screen uses.
        render = new Render(modelBatch, camera, stage, lights, decalBatch);

        gamePlayUI = AssetsManager.getInstance().get("sprites/menuui");
        pauseBackground = AssetsManager.getInstance().get("images/gradientbackground.png");
        signUI = AssetsManager.getInstance().get("sprites/signui");

        Slider.SliderStyle mainSlider2Style = new Slider.SliderStyle();
        mainSlider2Style.background = new TextureRegionDrawable(gamePlayUI.findRegion("speedbar"));
        mainSlider2Style.knob = new TextureRegionDrawable(gamePlayUI.findRegion("speedpdl"));

        logoImage = new TextureRegion((Texture) AssetsManager.getInstance().get("images/logo.png"));

        gameOverButtonStyle = new TextButton.TextButtonStyle();
        gameOverButtonStyle.font = AssetsManager.getInstance().font;
        gameOverButtonStyle.up = new TextureRegionDrawable(new TextureRegion((Texture) AssetsManager.getInstance().get("images/game_over.png")));
        gameOverButtonStyle.down = new TextureRegionDrawable(new TextureRegion((Texture) AssetsManager.getInstance().get("images/game_over.png")));
        gameOverButton = new TextButton("", gameOverButtonStyle);
        // Starts at x = -10, just off the left edge, and vertically centred; the game-over
        // sequence moves it from there.
        gameOverButton.setPosition(-10, Gdx.graphics.getHeight() / 2 - gameOverButton.getHeight() / 2);
        // Font scale follows screen density: a density of 2 gives 2 * 1.2 / 2 = 1.2, and a density
        // of 1 gives 0.6.
        gameOverButton.getLabel().setFontScale(Gdx.graphics.getDensity() * 1.2f / 2);
        gameOverButton.getLabel().setColor(Color.YELLOW);

        closeCallButtonStyle = new TextButton.TextButtonStyle();
        closeCallButtonStyle.font = AssetsManager.getInstance().font;
        closeCallButton1 = new TextButton("", closeCallButtonStyle);
        closeCallButton1.setPosition(Gdx.graphics.getWidth() / 2 - closeCallButton1.getWidth() / 2, Gdx.graphics.getHeight() / 2 - closeCallButton1.getWidth() / 2);
        closeCallButton1.getLabel().setFontScale(Gdx.graphics.getDensity() * 1.2f / 2);
        closeCallButton1.getLabel().setColor(Color.WHITE);

        closeCallButton11 = new TextButton("", closeCallButtonStyle);
        closeCallButton11.setPosition(Gdx.graphics.getWidth() / 2 - closeCallButton11.getWidth() / 2, Gdx.graphics.getHeight() / 2 - closeCallButton11.getWidth() / 2);
        closeCallButton11.getLabel().setFontScale(Gdx.graphics.getDensity() * 1.2f / 2);
        closeCallButton11.getLabel().setColor(Color.WHITE);

        closeCallButton2 = new TextButton("", closeCallButtonStyle);
        closeCallButton2.setPosition(Gdx.graphics.getWidth() / 2 - closeCallButton2.getWidth() / 2, Gdx.graphics.getHeight() / 2 - closeCallButton2.getWidth() / 2);
        closeCallButton2.getLabel().setFontScale(Gdx.graphics.getDensity() * 1.2f / 2);
        closeCallButton2.getLabel().setColor(Color.WHITE);

        closeCallButton22 = new TextButton("", closeCallButtonStyle);
        closeCallButton22.setPosition(Gdx.graphics.getWidth() / 2 - closeCallButton22.getWidth() / 2, Gdx.graphics.getHeight() / 2 - closeCallButton22.getWidth() / 2);
        closeCallButton22.getLabel().setFontScale(Gdx.graphics.getDensity() * 1.2f / 2);
        closeCallButton22.getLabel().setColor(Color.WHITE);

        speedButtonStyle = new TextButton.TextButtonStyle();
        speedButtonStyle.font = AssetsManager.getInstance().font;
        speedButtonStyle.up = new TextureRegionDrawable(gamePlayUI.findRegion("scoreboard"));
        speedButtonStyle.down = new TextureRegionDrawable(gamePlayUI.findRegion("scoreboard"));
        speedButton = new TextButton("", speedButtonStyle);
        // Horizontally centred and flush with the top edge.
        speedButton.setPosition(Gdx.graphics.getWidth()/2 - speedButton.getWidth()/2, Gdx.graphics.getHeight() - speedButton.getHeight() );
        speedButton.getLabel().setFontScale(Gdx.graphics.getDensity() * 1.2f / 2);
        speedButton.getLabel().setColor(Color.WHITE);

        scoreButtonStyle = new TextButton.TextButtonStyle();
        scoreButtonStyle.font = AssetsManager.getInstance().font;
        scoreButtonStyle.up = new TextureRegionDrawable(gamePlayUI.findRegion("score"));
        scoreButtonStyle.down = new TextureRegionDrawable(gamePlayUI.findRegion("score"));
        scoreButton = new TextButton("", scoreButtonStyle);
        // The size is a fraction of the screen, using int division: on 1280x720 that is 1280/7 =
        // 182 by 720/8 = 90, placed in the top-right corner by the next line.
        scoreButton.setSize(Gdx.graphics.getWidth() / 7, Gdx.graphics.getHeight() / 8);
        scoreButton.setPosition(Gdx.graphics.getWidth() - scoreButton.getWidth(), Gdx.graphics.getHeight() - scoreButton.getHeight() );
        scoreButton.getLabel().setFontScale(Gdx.graphics.getDensity() * 0.7f / 2);
        scoreButton.getLabel().setColor(Color.WHITE);

        pauseButtonStyle = new TextButton.TextButtonStyle();
        pauseButtonStyle.font = AssetsManager.getInstance().font;
        pauseButtonStyle.up = new TextureRegionDrawable(gamePlayUI.findRegion("pause"));
        pauseButtonStyle.down = new TextureRegionDrawable(gamePlayUI.findRegion("pause"));
        pauseButton = new TextButton("", pauseButtonStyle);
        pauseButton.setPosition(0, Gdx.graphics.getHeight() - pauseButton.getHeight());
        pauseButton.getLabel().setFontScale(Gdx.graphics.getDensity() * 0.7f / 2);
        pauseButton.getLabel().setColor(Color.WHITE);
        // Pressing only marks the button as held for the shrink effect, and only while the game is
        // running. Releasing sets isGamePaused, which render() picks up on the next frame to show
        // the pause dialog.
        pauseButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event,float x, float y,int pointer,int button) {
                if(!GameUtils.getInstance().isGamePaused)
                    isPausedButtonPressed = true;
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event,float x, float y,int pointer,int button) {
                super.touchUp(event,x,y,pointer,button);
                GameUtils.getInstance().isGamePaused = true;
                isPausedButtonPressed = false;
            }
        });

        // Outside the menu the HUD gets score, speed, pause and the four close-call labels; in the
        // menu only the play, sound and rate buttons below are added.
        if(!GameUtils.getInstance().MenuUI) {
            stage.addActor(scoreButton);
            stage.addActor(speedButton);
            stage.addActor(pauseButton);
            stage.addActor(closeCallButton1);
            stage.addActor(closeCallButton11);
            stage.addActor(closeCallButton2);
            stage.addActor(closeCallButton22);
        }
        if(GameUtils.getInstance().MenuUI) {

            playButtonStyle = new TextButton.TextButtonStyle();
            playButtonStyle.font = AssetsManager.getInstance().font;
            playButtonStyle.up = new TextureRegionDrawable(gamePlayUI.findRegion("play"));
            playButtonStyle.down = new TextureRegionDrawable(gamePlayUI.findRegion("play"));
            playButton = new TextButton("", playButtonStyle);
            // Placed one button width in from the right edge and vertically centred.
            playButton.setPosition(Gdx.graphics.getWidth() - playButton.getWidth() - playButton.getWidth(), Gdx.graphics.getHeight() / 2 - playButton.getHeight() / 2);
            playButton.getLabel().setFontScale(Gdx.graphics.getDensity() * 1.2f / 2);
            playButton.getLabel().setColor(Color.YELLOW);
            stage.addActor(playButton);
            // Touch down clears MenuUI at once, so the screen built on release shows the HUD
            // instead of the menu. Release then replaces this screen with a new PlayScreen.
            playButton.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event,float x, float y,int pointer,int btn) {
                    GameUtils.getInstance().MenuUI = false;
                    isPlayButtonPressed = true;
                    return super.touchDown(event, x, y, pointer,btn);
                }
                @Override
                public void touchUp(InputEvent event,float x, float y,int pointer,int button) {
                    super.touchUp(event,x,y,pointer,button);
                    GameUtils.getInstance().MenuUI = false;
                    isPlayButtonPressed = false;
                    BaseClass.getManagerScreen().createScreen(ScreenManager.PLAYSCREEN);
                }
            });

            soundButtonStyle = new TextButton.TextButtonStyle();
            soundButtonStyle.font = AssetsManager.getInstance().font;
            soundButtonStyle.up = new TextureRegionDrawable(gamePlayUI.findRegion("sound"));
            soundButtonStyle.down = new TextureRegionDrawable(gamePlayUI.findRegion("sound"));
            soundButton = new TextButton("", soundButtonStyle);
            soundButton.getLabel().setFontScale(Gdx.graphics.getDensity() * 1.2f / 2);
            soundButton.setPosition(Gdx.graphics.getWidth() - soundButton.getWidth(), Gdx.graphics.getHeight() - soundButton.getHeight() - soundButton.getHeight());
            soundButton.getLabel().setColor(Color.YELLOW);
            stage.addActor(soundButton);
            // The local toggle starts from the shared sound flag, so the icon matches the setting
            // carried over from earlier screens.
            isSoundOn = GameUtils.getInstance().isGameSoundPlay;
            if(GameUtils.getInstance().isGameSoundPlay)
                soundButton.getStyle().up = new TextureRegionDrawable(gamePlayUI.findRegion("sound"));
            else
                soundButton.getStyle().up = new TextureRegionDrawable(gamePlayUI.findRegion("soundoff"));
            // Toggles on touch down rather than release: each press flips both the local and the
            // shared sound flag and swaps the up and down icons together, so the icon does not
            // flicker while held.
            soundButton.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event,float x, float y,int pointer,int button) {
                    isSoundButtonPressed = true;
                    if (isSoundOn) {
                        isSoundOn = false;
                        soundButton.getStyle().up = new TextureRegionDrawable(gamePlayUI.findRegion("soundoff"));
                        soundButton.getStyle().down = new TextureRegionDrawable(gamePlayUI.findRegion("soundoff"));
                        GameUtils.getInstance().isGameSoundPlay = false;
                    }
                    else {
                        isSoundOn = true;
                        soundButton.getStyle().up = new TextureRegionDrawable(gamePlayUI.findRegion("sound"));
                        soundButton.getStyle().down = new TextureRegionDrawable(gamePlayUI.findRegion("sound"));
                        GameUtils.getInstance().isGameSoundPlay = true;
                    }
                    return super.touchDown(event, x, y, pointer, button);
                }
                @Override
                public void touchUp(InputEvent event,float x, float y,int pointer,int button) {
                    super.touchUp(event,x,y,pointer,button);
                    isSoundButtonPressed = false;
                }
            });

            rateUsButtonStyle = new TextButton.TextButtonStyle();
            rateUsButtonStyle.font = AssetsManager.getInstance().font;
            rateUsButtonStyle.up = new TextureRegionDrawable(gamePlayUI.findRegion("rateus"));
            rateUsButtonStyle.down = new TextureRegionDrawable(gamePlayUI.findRegion("rateus"));
            rateUs = new TextButton("", rateUsButtonStyle);
            // Right edge, raised one button height above the bottom.
            rateUs.setPosition(Gdx.graphics.getWidth() - rateUs.getWidth(), rateUs.getHeight());
            rateUs.getLabel().setFontScale(Gdx.graphics.getDensity() * 1.2f / 2);
            rateUs.getLabel().setColor(Color.YELLOW);
            // Release opens the store listing through Gdx.net; the pressed flag only drives the
            // shrink effect in render().
            rateUs.addListener(new ClickListener(){
                @Override
                public void touchUp(InputEvent event,float x, float y,int pointer,int button) {
                    super.touchUp(event,x,y,pointer,button);
                    isRateButtonPressed = false;
                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.app");
                }
                @Override
                public boolean touchDown(InputEvent event,float x, float y,int pointer,int button) {
                    isRateButtonPressed = true;
                    return super.touchDown(event, x, y, pointer,button);
                }
            });
            stage.addActor(rateUs);

        }

        // Created early but filled with score text and buttons only once the game-over slide
        // finishes in render().
        dialogueBox = new DialogueBox("", 0, 0, 0);

        // Each run starts in the centre lane.
        GameUtils.getInstance().PlayerPosition = GameUtils.getInstance().positionCenter;
        multiplexer.addProcessor(new DirectionGestureListener(new DirectionGestureListener.DirectionListener() {
            @Override
            public void onUp() {

            }
            @Override
            public void onDown() {

            }
            // A left swipe moves one lane: centre to left, or right to centre. A left swipe while
            // already in the left lane changes nothing. onRight below mirrors this.
            @Override
            public void onLeft() {
                if(GameUtils.getInstance().PlayerPosition==GameUtils.getInstance().positionCenter)
                    GameUtils.getInstance().PlayerPosition=GameUtils.getInstance().positionLeft;
                else if(GameUtils.getInstance().PlayerPosition==GameUtils.getInstance().positionRight)
                    GameUtils.getInstance().PlayerPosition=GameUtils.getInstance().positionCenter;
            }
            @Override
            public void onRight() {
                if(GameUtils.getInstance().PlayerPosition==GameUtils.getInstance().positionCenter)
                    GameUtils.getInstance().PlayerPosition=GameUtils.getInstance().positionRight;
                else if(GameUtils.getInstance().PlayerPosition==GameUtils.getInstance().positionLeft)
                    GameUtils.getInstance().PlayerPosition=GameUtils.getInstance().positionCenter;
            }
            @Override
            public void onTouch() {

            }
        }));

        // The gesture listener is added first, so it sees touch events before the stage's buttons
        // do.
        multiplexer.addProcessor(stage);
    }


    /**
     * Per-frame update and draw. The order matters: state changes and stage swaps come before
     * render.startRendering, the dim overlay and logo are drawn after the 3D scene, and
     * stage.draw() comes last, so the UI sits on top.
     */
    @Override
    public void render(float delta) {

        super.render(delta);

        // Both ramps count only frames of play, not of the menu, a pause or game over.
        if (!GameUtils.getInstance().MenuUI && !GameUtils.getInstance().isGameOver && !GameUtils.getInstance().isGamePaused) {
            // Enemy speed rises by 0.1 after every 1001 counted frames, because the counter must
            // pass 1000 before it resets. There is no upper limit.
            speedEnemies++;
            if (speedEnemies > 1000){
                GameUtils.getInstance().enemiesSpeed += 0.1f;
                speedEnemies = 0;
            }

            speedTime++;
            // Player speed rises by 1 after every 101 counted frames and stops once it reaches
            // 200.
            if (speedTime > 100 && GameUtils.getInstance().speed < 200){
                GameUtils.getInstance().speed += 1;
                speedTime = 0;
            }
        }

        // While braking, speed drops by 5 per frame, but only if the result stays at 0 or above: a
        // speed of 3 gives -2 and is left at 3.
        if (isBreakPressed){
            speedVal = GameUtils.getInstance().speed - 5;
            if (speedVal >= 0){
                GameUtils.getInstance().speed = speedVal;
            }
        }

        // A held button shrinks by 10 pixels in each dimension and moves by 5 pixels, so it stays
        // centred; on release the same amounts are added back. The flag pair ensures each step
        // runs once, whatever the press lasts. The rate, sound and play blocks below follow the
        // same pattern.
        if (isPausedButtonPressed && !isPauseButtonScaled){
            isPauseButtonScaled = true;
            pauseButton.setWidth(pauseButton.getWidth() - 10);
            pauseButton.setHeight(pauseButton.getHeight() - 10);
            pauseButton.setPosition(pauseButton.getX() + 5, pauseButton.getY() + 5);
        }
        else if (!isPausedButtonPressed && isPauseButtonScaled){
            isPauseButtonScaled = false;
            pauseButton.setWidth(pauseButton.getWidth() + 10);
            pauseButton.setHeight(pauseButton.getHeight() + 10);
            pauseButton.setPosition(pauseButton.getX() - 5, pauseButton.getY() - 5);
        }

        if (isRateButtonPressed && !isRateButtonScaled){
            isRateButtonScaled = true;
            rateUs.setWidth(rateUs.getWidth() - 10);
            rateUs.setHeight(rateUs.getHeight() - 10);
            rateUs.setPosition(rateUs.getX() + 5, rateUs.getY() + 5);
        }
        else if (!isRateButtonPressed && isRateButtonScaled){
            isRateButtonScaled = false;
            rateUs.setWidth(rateUs.getWidth() + 10);
            rateUs.setHeight(rateUs.getHeight() + 10);
            rateUs.setPosition(rateUs.getX() - 5, rateUs.getY() - 5);
        }
        if (isSoundButtonPressed && !isSoundButtonScaled){
            isSoundButtonScaled = true;
            soundButton.setWidth(soundButton.getWidth() - 10);
            soundButton.setHeight(soundButton.getHeight() - 10);
            soundButton.setPosition(soundButton.getX() + 5, soundButton.getY() + 5);
        }
        else if (!isSoundButtonPressed && isSoundButtonScaled){
            isSoundButtonScaled = false;
            soundButton.setWidth(soundButton.getWidth() + 10);
            soundButton.setHeight(soundButton.getHeight() + 10);
            soundButton.setPosition(soundButton.getX() - 5, soundButton.getY() - 5);
        }

        if (isPlayButtonPressed && !isPlayButtonScaled){
            isPlayButtonScaled = true;
            playButton.setWidth(playButton.getWidth() - 10);
            playButton.setHeight(playButton.getHeight() - 10);
            playButton.setPosition(playButton.getX() + 5, playButton.getY() + 5);
        }
        else if (!isPlayButtonPressed && isPlayButtonScaled){
            isPlayButtonScaled = false;
            playButton.setWidth(playButton.getWidth() + 10);
            playButton.setHeight(playButton.getHeight() + 10);
            playButton.setPosition(playButton.getX() - 5, playButton.getY() - 5);
        }

        // Pulses the menu play button. While growing, each frame adds the current numOfScale,
        // about 1 to 1.5 pixels, to width and height and shifts by half of it to stay centred.
        // Once numOfScale reaches 1.5 it counts back down and the same amounts are subtracted,
        // until it falls to 1 and growth resumes. numOfScale changes at 0.5 per second, so each
        // half of the cycle takes about a second.
        if(GameUtils.getInstance().MenuUI) {

            if(numOfScale < 1.5f && !scale) {

                numOfScale += 0.5f  * Gdx.graphics.getDeltaTime();
                playButton.setWidth(playButton.getWidth() + numOfScale);
                playButton.setHeight(playButton.getHeight() + numOfScale);
                playButton.setPosition(playButton.getX() - numOfScale/2,
                        playButton.getY() - numOfScale/2);
            }

            else {
                scale = true;
                numOfScale -= 0.5f  * Gdx.graphics.getDeltaTime();

                playButton.setWidth(playButton.getWidth() - numOfScale);
                playButton.setHeight(playButton.getHeight() - numOfScale);
                playButton.setPosition(playButton.getX() + numOfScale/2,
                        playButton.getY() + numOfScale/2);

                if (numOfScale <= 1)
                    scale = false;
            }
        }

        // isPausedMenuShown keeps the pause dialog from being rebuilt each frame. Clearing the
        // stage removes the HUD so only the dialog is shown and can be touched.
        if(GameUtils.getInstance().isGamePaused && !isPausedMenuShown) {

            isPausedMenuShown = true;
            stage.clear();
            dialogueBoxPaused = new DialogueBox("", 2, 0, 0);
            dialogueBoxPaused.label.setText("");
            // Run again goes back to the menu: it sets MenuUI and clears the game-over, pause and
            // all four close-call flags before rebuilding, because the new screen reads them from
            // the singleton.
            dialogueBoxPaused.button("Run again", new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {

                    GameUtils.getInstance().MenuUI = true;
                    GameUtils.getInstance().isGameOver = false;
                    GameUtils.getInstance().isGamePaused = false;
                    GameUtils.getInstance().isCloseCall2 = GameUtils.getInstance().isCloseCall1 = GameUtils.getInstance().isCloseCall3 = GameUtils.getInstance().isCloseCall4 = false;
                    BaseClass.getManagerScreen().createScreen(ScreenManager.PLAYSCREEN);
                }
            }).button("Resume", new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    GameUtils.getInstance().isGamePaused = false;
                    isPausedMenuShown = false;
                    stage.clear();
                    stage.addActor(scoreButton);
                    stage.addActor(speedButton);
                    stage.addActor(closeCallButton1);
                    stage.addActor(closeCallButton11);
                    stage.addActor(closeCallButton2);
                    stage.addActor(closeCallButton22);
                    stage.addActor(pauseButton);
                }
            }).show(stage);

            dialogueBoxPaused.setKeepWithinStage(false);
        }

        render.startRendering(delta);

        // Installed each frame, so any other processor set elsewhere, including the stage-only one
        // set at game over, lasts only until the next frame.
        Gdx.input.setInputProcessor(multiplexer);

        // HUD text and popups update only while the game runs, so they freeze under the pause and
        // game-over overlays.
        if(!GameUtils.getInstance().isGameOver && !GameUtils.getInstance().isGamePaused)
        {
            scoreButton.setText("Score: "+GameUtils.getInstance().gameScore);
            speedButton.setText(""+GameUtils.getInstance().speed);

            // Each popup rises at its own speed: 2.0, 3.5, 3.0 or 2.5 pixels per frame. On a
            // 720-pixel screen, this one starts at 360 and passes 540 after 91 frames (360 + 91 *
            // 2 = 542); then its flag is cleared and it returns to 360.
            if(GameUtils.getInstance().isCloseCall1) {
                closeCallButton1.getLabel().setText("CloseCall +10");
                closeCallPositionY1 += 2.0f;
                closeCallButton1.setText("CloseCall +10");
                closeCallButton1.setPosition(Gdx.graphics.getWidth() / 2 - closeCallButton1.getWidth() / 2, closeCallPositionY1);

                if(closeCallPositionY1 > Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 4) {
                    GameUtils.getInstance().isCloseCall1 = false;
                    closeCallPositionY1 = Gdx.graphics.getHeight() / 2;
                }
            }
            else
                closeCallButton1.setText("");

            if(GameUtils.getInstance().isCloseCall2)
            {
                closeCallButton11.getLabel().setText("CloseCall +10");
                closeCallPositionY11 += 3.5f;
                closeCallButton11.setText("CloseCall +10");
                closeCallButton11.setPosition(Gdx.graphics.getWidth() / 2 - closeCallButton11.getWidth() / 2, closeCallPositionY11);

                if(closeCallPositionY11 > Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 4) {
                    GameUtils.getInstance().isCloseCall2 = false;
                    closeCallPositionY11 = Gdx.graphics.getHeight() / 2;
                }
            }
            else
                closeCallButton11.setText("");

            if(GameUtils.getInstance().isCloseCall3)
            {
                closeCallButton2.getLabel().setText("CloseCall +10");
                closeCallPositionY2 += 3.0f;
                closeCallButton2.setText("CloseCall +10");
                closeCallButton2.setPosition(Gdx.graphics.getWidth() / 2 - closeCallButton2.getWidth() / 2, closeCallPositionY2);


                if(closeCallPositionY2 > Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 4) {
                    GameUtils.getInstance().isCloseCall3 = false;
                    closeCallPositionY2 = Gdx.graphics.getHeight() / 2;
                }
            }
            else
                closeCallButton2.setText("");

            if(GameUtils.getInstance().isCloseCall4)
            {
                closeCallButton22.getLabel().setText("CloseCall +10");
                closeCallPositionY22 += 2.5f;
                closeCallButton22.setText("CloseCall +10");
                closeCallButton22.setPosition(Gdx.graphics.getWidth() / 2 - closeCallButton22.getWidth() / 2, closeCallPositionY22);

                if(closeCallPositionY22 > Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 4) {
                    GameUtils.getInstance().isCloseCall4 = false;
                    closeCallPositionY22 = Gdx.graphics.getHeight() / 2;
                }
            }
            else
                closeCallButton22.setText("");
        }

        // Dims the scene under the pause or game-over UI by drawing the gradient image over the
        // whole screen at half opacity, keeping the batch's current RGB.
        if(GameUtils.getInstance().isGameOver || GameUtils.getInstance().isGamePaused) {

            batch.begin();
            Color c = batch.getColor();
            batch.setColor(c.r, c.g, c.b, 0.5f); // keep the current color, change only the alpha component
            batch.draw(pauseBackground, 0, 0,  Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            batch.end();
        }


        // Runs on every game-over frame. Speed is forced to 0 so the HUD shows it stopped, and the
        // high score is saved whenever this run's score is higher.
        if(GameUtils.getInstance().isGameOver && !GameUtils.getInstance().isGamePaused) {
            GameUtils.getInstance().speed = 0;
            scoreButton.setText("Score: "+GameUtils.getInstance().gameScore);
            speedButton.setText(""+GameUtils.getInstance().speed);

            if(cbManager.getHighScore() < GameUtils.getInstance().gameScore)
                cbManager.savehighScore(GameUtils.getInstance().gameScore);

            // Runs once per game over: removes the HUD, calls the interstitial ad callback and
            // adds the sliding game-over image.
            if(!isGameOverAnimationEnded) {
                stage.clear();
                cbManager.showInterstialAd();
                isGameOverAnimationEnded = true;
                stage.addActor(gameOverButton);
            }

            gameOverTextPositionX += 12;
            gameOverButton.setPosition(gameOverTextPositionX, Gdx.graphics.getHeight() / 2 - gameOverButton.getHeight() / 2);

            GameOverTime++;
            // The dialog opens once the image has slid past the right edge by half its width. With
            // a width of 800 and an image 400 wide the limit is 1000, and starting from -5 at 12
            // per frame that happens on frame 84 (x = 1003).
            if (!isGameOverShown && gameOverTextPositionX > Gdx.graphics.getWidth() + gameOverButton.getWidth()/2) {

                stage.clear();
                isGameOverShown = true;
                dialogueBox.label.setText("Score : "+GameUtils.getInstance().gameScore+" \nHigh Score : "+cbManager.getHighScore());
                // Run again returns to the menu, the same way as the pause dialog's button.
                dialogueBox.button("Run again", new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        GameUtils.getInstance().MenuUI = true;
                        GameUtils.getInstance().isGameOver = false;
                        GameUtils.getInstance().isCloseCall2 = GameUtils.getInstance().isCloseCall1 = GameUtils.getInstance().isCloseCall3 = GameUtils.getInstance().isCloseCall4 = false;
                        BaseClass.getManagerScreen().createScreen(ScreenManager.PLAYSCREEN);
                    }
                }).button("Restart", new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        GameUtils.getInstance().nullInstance();
                        GameUtils.getInstance().MenuUI = false;
                        BaseClass.getManagerScreen().createScreen(ScreenManager.PLAYSCREEN);
                    }
                }).show(stage);

                dialogueBox.setKeepWithinStage(false);
                Gdx.input.setInputProcessor(stage);
            }
        }

        // The logo is drawn only on the menu: its x offset is a third of the image width, its y is
        // half the screen height, it is sized to width/3.5 by height/3, and it is rotated 30
        // degrees about its lower-left corner.
        if(GameUtils.getInstance().MenuUI) {

            batch.begin();
            batch.draw(logoImage, logoImage.getRegionWidth()/3, Gdx.graphics.getHeight() - Gdx.graphics.getHeight()/2, 0, 0,
                    Gdx.graphics.getWidth()/3.5f, Gdx.graphics.getHeight()/3, 1,1, 30);
            batch.end();
        }

        // The stage is drawn last, so buttons and dialogs cover the 3D scene, the dim overlay and
        // the logo.
        stage.draw();
    }


    /**
     * No per-step logic of its own; the fixed update is handled entirely by the superclass.
     */
    @Override
    public void fixUpdate(double delta) {
        super.fixUpdate(delta);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

}
