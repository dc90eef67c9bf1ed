/*
 * Draws the 3D driving scene each frame with a libGDX ModelBatch and then advances the game: train
 * speed, sounds, forward motion, lane snapping, collisions, and the recycling of scenery, track,
 * enemy and coin models. startRendering is the per-frame entry point; it renders first, then
 * updates state, and calls startMoving only while the game is neither over nor paused. Game state
 * lives in fields of the GameUtils singleton (speed, carRace, gameSpeed, MenuUI, isGameOver and
 * others), which this class both reads and writes each frame. Forward travel is along negative z,
 * and any model left behind the player or camera is moved ahead again, so a fixed set of models
 * loops for as long as the game runs.
 */
package com.zalvetec.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zalvetec.manager.AssetsManager;
import com.zalvetec.manager.SoundManager;
import com.zalvetec.model.Hurdles;
import com.zalvetec.utils.GameUtils;
import com.zalvetec.utils.Shaders;
import com.zalvetec.utils.TrainShader;

import java.util.ArrayList;
import java.util.Random;

/**
 * This class Render all the game models on screen.
 */

public class Render {
    FPSLogger logger = new FPSLogger();


    Random r = new Random();

    public static boolean isCollided = false;
    private ArrayList<Decal> envoDecals = new ArrayList<Decal>();
    private String[] strcolorCode = {"#00f", "#f00", "#f0f", "#ff0", "#0f0", "#0ff"};
    /**
     * Frame counter for the train speed ramp in startRendering; it is reset only outside the menu.
     */
    private int trainSpeed = 0;
    private com.badlogic.gdx.utils.StringBuilder labelText;


    /**
     * Recycles still allowed for the Envo/Envo3 pair; translatePassedEnvo decrements it on each
     * recycle and hands over to numberOfBrown when it reaches 0.
     */
    private int numOfGreen = 5;
    /**
     * Starts at -1 so the Envo1/Envo4 pair does not recycle until numOfGreen first reaches 0.
     */
    private int numberOfBrown = -1;
    private int countNumberOfBlocks = 3;


    /**
     * One shader instance is passed to every modelBatch.render call, so its init() in the
     * constructor must run before the first frame.
     */
    public Shader shader = new Shaders();
    public TrainShader tShaders;
    private ModelBatch modelBatch;
    private PerspectiveCamera camera;
    private Stage stage;
    private Environment lights;
    private Models models;
    public SoundManager sound;


    private TextureAtlas envoAtlas;

    /**
     * The constructor initializes both shaders, builds the Models holder and its models, and
     * fetches the sprite atlas, so it must finish before startRendering is called. The batch,
     * camera, stage and environment are passed in and kept; the DecalBatch argument is not stored.
     */
    public Render(ModelBatch modelBatch, PerspectiveCamera camera, Stage stage, Environment lights, DecalBatch decalBatch) {
        shader.init();

        tShaders = new TrainShader();
        tShaders.init();

        this.modelBatch = modelBatch;
        this.camera = camera;
        this.stage = stage;
        this.lights = lights;

        models = new Models();
        sound = new SoundManager();

        envoAtlas = AssetsManager.getInstance().get("sprites/sprite.pack");
        models.initlizeAllModels();
    }

    /**
     * Renders the frame and then updates it, so what is drawn shows positions from the previous
     * update. Steps run in this order: models, train speed ramp, gameplay and brake sounds with
     * train motion, engine sound with startMoving, and the stage drawn last as an overlay on the
     * 3D scene.
     */
    public void startRendering(float delta) {

        // All model draws sit between begin and end. Scenery, sky, track, player car and train
        // draw in every mode, while enemies and coins draw only outside the menu.
        modelBatch.begin(camera);
        modelBatch.render(models.getEnvo(), shader);
        modelBatch.render(models.getEnvo3(), shader);

        modelBatch.render(models.getEnvo1(), shader);
        modelBatch.render(models.getEnvo4(), shader);



        modelBatch.render(models.getSkyModel(), shader);

        if (!GameUtils.getInstance().MenuUI) {
            modelBatch.render(models.getEnemy1(), shader);
            modelBatch.render(models.getEnemy11(), shader);
            modelBatch.render(models.getEnemy2(), shader);


            //Coins render
            modelBatch.render(models.getCoinArrayCenter(), shader);
            modelBatch.render(models.getCoinArrayLeft(), shader);
            modelBatch.render(models.getCoinArrayRight(), shader);


        }
        modelBatch.render(models.getTrainTrack1(), shader);
        modelBatch.render(models.getTrainTrack2(), shader);
        modelBatch.render(models.getPlayerCar(), shader);
        modelBatch.render(models.getTrain(), shader);


        modelBatch.end();

        // The counter rises every frame. After 501 frames outside the menu, trainInitialSpeed
        // grows by 1 while it is below 4, so it stops at 4. At 60 fps that is one step roughly
        // every 8.4 seconds. In the menu the counter keeps climbing without a reset, so the first
        // frame after leaving the menu triggers a step at once.
        trainSpeed++;
        if (trainSpeed > 500 ) {
            if (!GameUtils.getInstance().MenuUI ) {
                if (GameUtils.getInstance().trainInitialSpeed < 4) {
                    GameUtils.getInstance().trainInitialSpeed += 1;
                }
                trainSpeed = 0;
            }
        }
        // Sound and train updates happen only outside the menu and while not paused. The gameplay
        // sound needs both the sound setting and the race button; otherwise it is stopped each
        // frame.
        if (!GameUtils.getInstance().MenuUI) {
            if (!GameUtils.getInstance().isGamePaused) {
                if (GameUtils.getInstance().isGameSoundPlay
                        && GameUtils.getInstance().isRaceButtonPressed) {
                    sound.playGamePlaySound();
                } else {
                    sound.stopSound();

                }
                if (GameUtils.getInstance().isBreakButtonPressed
                        && GameUtils.getInstance().isGameSoundPlay) {
                    sound.PlayGameBrakeSound();
                } else {
                    sound.stopGameBrakeSound();
                }



                // The train moves toward negative z at trainInitialSpeed units per second, scaled
                // by frame time. At speed 4 and 60 fps that is about 0.067 units per frame. This
                // branch does not check isGameOver, so the train keeps moving after a crash.
                models.getTrain().transform.translate(0, 0,
                        -GameUtils.getInstance().trainInitialSpeed
                                * Gdx.graphics.getDeltaTime());
            }
        }
        // On game over or pause, startMoving is skipped, which freezes the camera, car, enemies,
        // coins and scenery and stops further collision checks.
        if (GameUtils.getInstance().isGameOver
                || GameUtils.getInstance().isGamePaused) {
            sound.stopSound();
            sound.stopCarEngineSound();
        } else {
            startMoving(delta);
            sound.playCarEngineSound();
        }
        stage.draw();
    }

    float accelerometerX;

    /**
     * Advances the world by one frame. Passed models are recycled first, then speed and carRace
     * are updated, then the car, camera, sky and enemies are moved, and last the lane is snapped
     * and collisions are checked. camera.update() runs before the translations below, so they
     * reach the camera matrices on the next frame.
     */
    private void startMoving(float delta) {

        camera.update();

        translatePassedEnvo();
        translatePassedTrainTrack();
        translateEnemyCars();
        translateCoins();
        translatePassedCoins();

        // With sound turned off, all three sound channels are stopped each frame, on top of the
        // play and stop calls in startRendering.
        if (!GameUtils.getInstance().isGameSoundPlay) {
            sound.stopCarEngineSound();
            sound.stopSound();
            sound.stopGameBrakeSound();
        }

        //accelerated speed
        if (GameUtils.getInstance().speed > 0
                && GameUtils.getInstance().speed > GameUtils.getInstance().previousSpeedVal) {

            GameUtils.getInstance().previousSpeedVal = GameUtils.getInstance().previousSpeedVal + 2;
            if (GameUtils.getInstance().carRace >= -5) {
                GameUtils.getInstance().carRace -= 0.05f;
                GameUtils.getInstance().gameSpeed += 3;
            }
        }

        //decceleratd speed

        else if (GameUtils.getInstance().speed <= GameUtils.getInstance().previousSpeedVal) {
            GameUtils.getInstance().previousSpeedVal = GameUtils.getInstance().previousSpeedVal - 1;
            if (GameUtils.getInstance().carRace <= 0) {
                if (GameUtils.getInstance().gameSpeed > 2)
                    GameUtils.getInstance().gameSpeed--;
                GameUtils.getInstance().carRace += 0.02f;
            }
        } else {
            GameUtils.getInstance().carRace = 0;
        }

        //BUTTON_MOVE_TOUCH_BACK
        if (GameUtils.getInstance().isBreakButtonPressed) {
            if (GameUtils.getInstance().speed > 0) {
                GameUtils.getInstance().speed -= 2f;
            }
            if (GameUtils.getInstance().carRace < 0) {
                GameUtils.getInstance().carRace += 0.2f;
            } else {
                GameUtils.getInstance().speed = 0;
            }
        }


        // Only a negative carRace moves anything. Camera, player car and sky shift together by
        // carRace units per second, so the view follows the car. For example, carRace -2 at 60 fps
        // is about -0.033 per frame.
        if (GameUtils.getInstance().carRace < 0) {
            camera.translate(0, 0, GameUtils.getInstance().carRace * Gdx.graphics.getDeltaTime());
            models.getPlayerCar().transform.translate(0, 0, GameUtils.getInstance().carRace * Gdx.graphics.getDeltaTime());
            models.getSkyModel().transform.translate(0, 0, (GameUtils.getInstance().carRace) * Gdx.graphics.getDeltaTime());
        }
        // Every transform change in this class is followed by setTranslationValue or
        // setTranslation before getTranslation is read again by the recycling, lane and collision
        // code.
        models.getPlayerCar().setTranslationValue();

        // Enemies move independently of the player. Enemy1 moves at enemiesSpeed along positive z,
        // Enemy11 moves at 2 units per second toward negative z like the player, and Enemy2 moves
        // at 1.7 toward positive z.
        models.getEnemy1().transform.translate(0, 0, Gdx.graphics.getDeltaTime()
                * GameUtils.getInstance().enemiesSpeed);
        models.getEnemy1().setTranslationValue();

        models.getEnemy11().transform.translate(0, 0, Gdx.graphics.getDeltaTime()
                * -2);
        models.getEnemy11().setTranslationValue();

        models.getEnemy2().transform.translate(0, 0, Gdx.graphics.getDeltaTime()
                * 1.7f);
        models.getEnemy2().setTranslationValue();

        // In the menu, camera, car, train and sky drift forward at a fixed 1.5 units per second,
        // which keeps the background scrolling without input.
        if (GameUtils.getInstance().MenuUI) {
            camera.translate(0, 0, Gdx.graphics.getDeltaTime() * -1.5f);
            models.getPlayerCar().transform.translate(0, 0, Gdx.graphics.getDeltaTime() * -1.5f);
            models.getTrain().transform.translate(0, 0, Gdx.graphics.getDeltaTime() * -1.5f);
            models.getSkyModel().transform.translate(0, 0, Gdx.graphics.getDeltaTime() * -1.5f);
        }

        // Collisions are checked after the lane snap, so they test the lane the car holds this
        // frame. The menu never ends the game.
        moveCharacterToLane(delta);
        if (!GameUtils.getInstance().MenuUI) {
            checkCollision();
        }
    }

    private void moveCharacterToRight(float delta) {
        System.out.println("PLAYER CAR VALUE : ******************** :: " + models.getPlayerCar().getTranslation().x);
        if (!GameUtils.getInstance().MenuUI) {
            if (models.getPlayerCar().getTranslation().x == 0.18f) {
                models.getPlayerCar().transform.setToTranslation(.5f, 0, models.getPlayerCar().getTranslation().z);
                models.getPlayerCar().setTranslationValue();

            } else if (models.getPlayerCar().getTranslation().x == -.5f) {
                models.getPlayerCar().transform.setToTranslation(.18f, 0, models.getPlayerCar().getTranslation().z);
                models.getPlayerCar().setTranslationValue();
            }
        }
    }

    /**
     * Snaps the car directly to the lane x set in GameUtils.PlayerPosition, with no easing: 0.18
     * for center, 0.5 for right, -0.22 for left. It runs only while carRace is negative, so a
     * stopped car cannot change lane. The != checks avoid rewriting the transform when the car is
     * already in place. setToTranslation keeps the current z but resets any rotation or scale.
     */
    private void moveCharacterToLane(float delta) {

        if (!(GameUtils.getInstance().carRace >= 0)) {
            if (GameUtils.getInstance().PlayerPosition == GameUtils.getInstance().positionCenter
                    && models.getPlayerCar().getTranslation().x != .18f) {
                models.getPlayerCar().transform.setToTranslation(.18f, 0, models.getPlayerCar().getTranslation().z);
                models.getPlayerCar().setTranslationValue();
            } else if (GameUtils.getInstance().PlayerPosition == GameUtils.getInstance().positionRight
                    && models.getPlayerCar().getTranslation().x != .5f) {
                models.getPlayerCar().transform.setToTranslation(.5f, 0, models.getPlayerCar().getTranslation().z);
                models.getPlayerCar().setTranslationValue();
            } else if (GameUtils.getInstance().PlayerPosition == GameUtils.getInstance().positionLeft
                    && models.getPlayerCar().getTranslation().x != -.22f) {
                models.getPlayerCar().transform.setToTranslation(-.22f, 0, models.getPlayerCar().getTranslation().z);
                models.getPlayerCar().setTranslationValue();
            }
        }
    }


    /**
     * Each enemy is tested as a z band of its own half bounding-box depth, while the car is
     * treated as a single point. For example, Enemy1 at z -10 with depth 2 hits when the car z is
     * between -11 and -9 and x is above 0.3. The x ranges match the lanes: above 0.3 is right,
     * below -0.2 is left, and between -0.19 and 0.19 is center. A hit sets isGameOver, which stops
     * startMoving from the next frame on, so the crash sound plays once per enemy hit in the same
     * frame.
     */
    public void checkCollision() {
        if ((models.getPlayerCar().getTranslation().z < models.getEnemy1()
                .getTranslation().z
                + (models.getEnemy1().getBoundingbox().getDepth() / 2))
                && (models.getPlayerCar().getTranslation().z > models
                .getEnemy1().getTranslation().z
                - (models.getEnemy1().getBoundingbox().getDepth() / 2) && models.getPlayerCar().getTranslation().x > 0.3f)) {
            GameUtils.getInstance().isGameOver = true;
            sound.playCarCrashSound();
        }

        if ((models.getPlayerCar().getTranslation().z < models.getEnemy11()
                .getTranslation().z
                + (models.getEnemy11().getBoundingbox().getDepth() / 2))
                && (models.getPlayerCar().getTranslation().z > models
                .getEnemy11().getTranslation().z
                - (models.getEnemy11().getBoundingbox().getDepth() / 2) && models.getPlayerCar().getTranslation().x < -0.2f)) {
            GameUtils.getInstance().isGameOver = true;
            sound.playCarCrashSound();
        }

        if ((models.getPlayerCar().getTranslation().z < models.getEnemy2()
                .getTranslation().z
                + (models.getEnemy2().getBoundingbox().getDepth() / 2))
                && (models.getPlayerCar().getTranslation().z > models
                .getEnemy2().getTranslation().z
                - (models.getEnemy2().getBoundingbox().getDepth() / 2) && models.getPlayerCar().getTranslation().x > -0.19f &&models.getPlayerCar().getTranslation().x < 0.19)) {
            GameUtils.getInstance().isGameOver = true;
            sound.playCarCrashSound();
        }
    }

    /**
     * Each lane holds coins 0 to 9 arranged as a ring. A coin more than 2 units behind the car, at
     * z greater than the car z plus 2, moves 5 units ahead of the coin before it, and coin 0 moves
     * ahead of coin 9. For example, if coin 3 has passed and coin 2 is at -40, coin 3 goes to -45.
     * x and y are kept. The lists must hold at least 10 coins.
     */
    private void translatePassedCoins(){
        for(int i=0; i<10; i++){
            if (models.getCoinArrayCenter().get(i).getTranslation().z > models.getPlayerCar().getTranslation().z+2){
                if(i==0){
                    models.getCoinArrayCenter().get(i).transform.setTranslation(models.getCoinArrayCenter().get(i).getTranslation().x, models.getCoinArrayCenter().get(i).getTranslation().y, models.getCoinArrayCenter().get(9).getTranslation().z - 5);
                    models.getCoinArrayCenter().get(i).setTranslationValue();
                }else{
                    models.getCoinArrayCenter().get(i).transform.setTranslation(models.getCoinArrayCenter().get(i).getTranslation().x, models.getCoinArrayCenter().get(i).getTranslation().y, models.getCoinArrayCenter().get(i-1).getTranslation().z - 5);
                    models.getCoinArrayCenter().get(i).setTranslationValue();
                }
            }

            if (models.getCoinArrayLeft().get(i).getTranslation().z >models.getPlayerCar().getTranslation().z+2){
                if(i==0){
                    models.getCoinArrayLeft().get(i).transform.setTranslation(models.getCoinArrayLeft().get(i).getTranslation().x, models.getCoinArrayLeft().get(i).getTranslation().y, models.getCoinArrayLeft().get(9).getTranslation().z - 5);
                    models.getCoinArrayLeft().get(i).setTranslationValue();
                }else{
                    models.getCoinArrayLeft().get(i).transform.setTranslation(models.getCoinArrayLeft().get(i).getTranslation().x, models.getCoinArrayLeft().get(i).getTranslation().y, models.getCoinArrayLeft().get(i-1).getTranslation().z - 5);
                    models.getCoinArrayLeft().get(i).setTranslationValue();
                }
            }

            if (models.getCoinArrayRight().get(i).getTranslation().z >=models.getPlayerCar().getTranslation().z+2){
                if(i==0){
                    models.getCoinArrayRight().get(i).transform.setTranslation(models.getCoinArrayRight().get(i).getTranslation().x, models.getCoinArrayRight().get(i).getTranslation().y, models.getCoinArrayRight().get(9).getTranslation().z - 5);
                    models.getCoinArrayRight().get(i).setTranslationValue();
                }else{
                    models.getCoinArrayRight().get(i).transform.setTranslation(models.getCoinArrayRight().get(i).getTranslation().x, models.getCoinArrayRight().get(i).getTranslation().y, models.getCoinArrayRight().get(i-1).getTranslation().z - 5);
                    models.getCoinArrayRight().get(i).setTranslationValue();
                }
            }
        }
    }

    /**
     * Collection uses the same ring placement as translatePassedCoins, so a collected coin leaves
     * the z band at once and cannot score again next frame. The z band is the coin z plus or minus
     * half its depth; for example, coin z -20 with depth 0.4 gives -20.2 to -19.8.
     */
    private void translateCoins(){
        for(int i=0; i<10; i++){
            // A coin counts as collected when the player's z lies within the coin's half-depth and
            // the player's x is exactly the lane value set in moveCharacterToLane (0.18 center,
            // -0.22 left, 0.5 right). Those constants must stay identical in both methods, or
            // nothing is ever collected.
            if((models.getCoinArrayCenter().get(i).getTranslation().z + (models.getCoinArrayCenter().get(i).getBoundingbox().getDepth() / 2))>=models.getPlayerCar().getTranslation().z
                    && ((models.getCoinArrayCenter().get(i).getTranslation().z - (models.getCoinArrayCenter().get(i).getBoundingbox().getDepth() / 2))<=models.getPlayerCar().getTranslation().z
                    &&(models.getPlayerCar().getTranslation().x == 0.18f))){
                GameUtils.getInstance().gameScore++;
                if(i==0){
                    models.getCoinArrayCenter().get(i).transform.setTranslation(models.getCoinArrayCenter().get(i).getTranslation().x, models.getCoinArrayCenter().get(i).getTranslation().y, models.getCoinArrayCenter().get(9).getTranslation().z - 5);
                    models.getCoinArrayCenter().get(i).setTranslationValue();
                }else{
                    models.getCoinArrayCenter().get(i).transform.setTranslation(models.getCoinArrayCenter().get(i).getTranslation().x, models.getCoinArrayCenter().get(i).getTranslation().y, models.getCoinArrayCenter().get(i-1).getTranslation().z - 5);
                    models.getCoinArrayCenter().get(i).setTranslationValue();
                }
            }

            if((models.getCoinArrayLeft().get(i).getTranslation().z + (models.getCoinArrayLeft().get(i).getBoundingbox().getDepth() / 2))>=models.getPlayerCar().getTranslation().z
                    && ((models.getCoinArrayLeft().get(i).getTranslation().z - (models.getCoinArrayLeft().get(i).getBoundingbox().getDepth() / 2))<=models.getPlayerCar().getTranslation().z
                    &&(models.getPlayerCar().getTranslation().x == -.22f))){
                GameUtils.getInstance().gameScore++;

                if(i==0){
                    models.getCoinArrayLeft().get(i).transform.setTranslation(models.getCoinArrayLeft().get(i).getTranslation().x, models.getCoinArrayLeft().get(i).getTranslation().y, models.getCoinArrayLeft().get(9).getTranslation().z - 5);
                    models.getCoinArrayLeft().get(i).setTranslationValue();
                }else{
                    models.getCoinArrayLeft().get(i).transform.setTranslation(models.getCoinArrayLeft().get(i).getTranslation().x, models.getCoinArrayLeft().get(i).getTranslation().y, models.getCoinArrayLeft().get(i-1).getTranslation().z - 5);
                    models.getCoinArrayLeft().get(i).setTranslationValue();
                }
            }

            if((models.getCoinArrayRight().get(i).getTranslation().z + (models.getCoinArrayRight().get(i).getBoundingbox().getDepth() / 2))>=models.getPlayerCar().getTranslation().z
                    && ((models.getCoinArrayRight().get(i).getTranslation().z - (models.getCoinArrayRight().get(i).getBoundingbox().getDepth() / 2))<=models.getPlayerCar().getTranslation().z
                    &&(models.getPlayerCar().getTranslation().x == .5f))){
                GameUtils.getInstance().gameScore++;

                if(i==0){
                    models.getCoinArrayRight().get(i).transform.setTranslation(models.getCoinArrayRight().get(i).getTranslation().x, models.getCoinArrayRight().get(i).getTranslation().y, models.getCoinArrayRight().get(9).getTranslation().z - 5);
                    models.getCoinArrayRight().get(i).setTranslationValue();
                }else{
                    models.getCoinArrayRight().get(i).transform.setTranslation(models.getCoinArrayRight().get(i).getTranslation().x, models.getCoinArrayRight().get(i).getTranslation().y, models.getCoinArrayRight().get(i-1).getTranslation().z - 5);
                    models.getCoinArrayRight().get(i).setTranslationValue();
                }
            }

        }

    }

    /**
     * When an enemy is more than 2 units behind the car, it respawns ahead of its own old z at its
     * lane x and y -0.25: Enemy11 at x -0.45 and 15 ahead, Enemy1 at x 0.55 and 25 ahead, Enemy2
     * at x 0.2 and 17 ahead. For example, Enemy1 at -8 with the car at -10.5 moves to -33. Each
     * respawn also clears the four isNumerAdded flags.
     */
    private void translateEnemyCars() {

        if (models.getEnemy11().getTranslation().z > models.getPlayerCar()
                .getTranslation().z + 2) {
            models.getEnemy11().transform.setToTranslation(-.45f, -0.25f, models
                    .getEnemy11().getTranslation().z - 15);
            // setToTranslation wipes rotation, so Enemy11 must be turned 180 degrees about Y again
            // on every respawn to keep its facing.
            models.getEnemy11().transform.rotate(Vector3.Y, 180);
            models.getEnemy11().setTranslationValue();
            GameUtils.getInstance().isNumerAdded4 = false;
            GameUtils.getInstance().isNumerAdded3 = false;
            GameUtils.getInstance().isNumerAdded2 = false;
            GameUtils.getInstance().isNumerAdded1 = false;

        }

        if (models.getEnemy1().getTranslation().z > models.getPlayerCar()
                .getTranslation().z + 2) {
            models.getEnemy1().transform.setToTranslation(.55f, -0.25f, models.getEnemy1()
                    .getTranslation().z - 25);
            models.getEnemy1().setTranslationValue();
            GameUtils.getInstance().isNumerAdded4 = false;
            GameUtils.getInstance().isNumerAdded3 = false;
            GameUtils.getInstance().isNumerAdded2 = false;
            GameUtils.getInstance().isNumerAdded1 = false;
        }
        if (models.getEnemy2().getTranslation().z > models.getPlayerCar()
                .getTranslation().z + 2) {
            models.getEnemy2().transform.setToTranslation(.2f, -0.25f, models.getEnemy2()
                    .getTranslation().z - 17);
            models.getEnemy2().setTranslationValue();
            GameUtils.getInstance().isNumerAdded4 = false;
            GameUtils.getInstance().isNumerAdded3 = false;
            GameUtils.getInstance().isNumerAdded2 = false;
            GameUtils.getInstance().isNumerAdded1 = false;
        }
    }

    /**
     * The two track pieces leapfrog. When the camera z passes a piece's far end, at its z minus
     * half its depth, that piece is placed one full depth ahead of the other at x -1.5 and y
     * -0.24. Track2 is placed with 0.5 overlap. For example, track2 at -20 with depth 10 puts
     * track1 at -30.
     */
    private void translatePassedTrainTrack() {

        if (camera.position.z < models.getTrainTrack1().getTranslation().z
                - (models.getTrainTrack1().getBoundingbox().getDepth() / 2)) {
            models.getTrainTrack1().transform.setToTranslation(-1.5f, -0.24f, models
                    .getTrainTrack2().getTranslation().z
                    - models.getTrainTrack2().getBoundingbox().getDepth());
            models.getTrainTrack1().setTranslation();
        }

        if (camera.position.z < models.getTrainTrack2().getTranslation().z
                - (models.getTrainTrack2().getBoundingbox().getDepth() / 2)) {
            models.getTrainTrack2().transform.setToTranslation(-1.5f, -0.24f, models
                    .getTrainTrack1().getTranslation().z
                    - models.getTrainTrack1().getBoundingbox().getDepth() + .5f);
            models.getTrainTrack2().setTranslation();
        }
    }

    /**
     * Two scenery pairs take turns recycling. Envo and Envo3 leapfrog by one depth, and Envo1 and
     * Envo4 do the same with 0.5 overlap. Both pairs are placed at x 0 and y 0. Each recycle
     * lowers its pair's counter.
     */
    private void translatePassedEnvo() {

        // A pair stays active while its counter is 0 or more, so it can recycle once more after
        // handing over, which takes its counter to -1 and stops it.
        if (numOfGreen >= 0) {
            if (camera.position.z < models.getEnvo().getTranslation().z
                    - (models.getEnvo().getBoundingbox().getDepth() / 2)) {
                numOfGreen--;
                models.getEnvo().transform.setToTranslation
                        (0f, 0f, models.getEnvo3().getTranslation().z - models.getEnvo3().getBoundingbox().getDepth());
                models.getEnvo().setTranslation();
            }
            if (camera.position.z < models.getEnvo3().getTranslation().z - (models.getEnvo3().getBoundingbox().getDepth() / 2)) {
                numOfGreen--;
                models.getEnvo3().transform.setToTranslation
                        (0f, 0f, models.getEnvo().getTranslation().z - models.getEnvo().getBoundingbox().getDepth());
                models.getEnvo3().setTranslation();
            }
            // While numOfGreen is 0, numberOfBrown is set back to 5 every frame, so the second
            // pair's count only starts to fall after the first pair's extra recycle.
            if (numOfGreen == 0) {
                numberOfBrown = 5;
            }
        }

        if (numberOfBrown >= 0) {
            if (camera.position.z < models.getEnvo1().getTranslation().z - (models.getEnvo1().getBoundingbox().getDepth() / 2)) {
                models.getEnvo1().transform.setToTranslation
                        (0f, 0f, models.getEnvo4().getTranslation().z - models.getEnvo4().getBoundingbox().getDepth() + .5f);
                models.getEnvo1().setTranslation();
                numberOfBrown--;
            }
            if (camera.position.z < models.getEnvo4().getTranslation().z - (models.getEnvo4().getBoundingbox().getDepth() / 2)) {
                models.getEnvo4().transform.setToTranslation
                        (0f, 0f, models.getEnvo1().getTranslation().z - models.getEnvo1().getBoundingbox().getDepth() + .5f);
                models.getEnvo4().setTranslation();
                numberOfBrown--;
            }
            // Reaching 0 makes the first pair active again with 5 recycles, closing the cycle
            // between the two pairs.
            if (numberOfBrown == 0) {
                numOfGreen = 5;
            }
        }
    }




}
