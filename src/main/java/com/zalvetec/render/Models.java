/*
 * Builds and positions every 3D object of a run: ground tracks, train tracks, train, enemy cars,
 * sky, coins and the player's car. Each is an instance of a model that must already be loaded in
 * the shared AssetsManager. initlizeAllModels is the single entry point, and its order matters:
 * setEnvo runs before setTrainTrack because the second train track is placed from the first ground
 * track's position and depth. The getters hand back the same objects and lists held here, so
 * changes callers make to transforms or list contents are shared with this class.
 */
package com.zalvetec.render;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.Vector3;
import com.zalvetec.manager.AssetsManager;
import com.zalvetec.model.Envo;
import com.zalvetec.model.Hurdles;
import com.zalvetec.model.Player;

import java.util.ArrayList;

public class Models {
    private Envo envo;
    private Envo envo1;
    private Envo envo3;
    private Envo envo4;

    private Hurdles enemy_1;
    private Hurdles enemy_11;

    private Hurdles enemy_2;

    private Hurdles train;

    private Envo trainTrack1;
    private Envo trainTrack2;

    private Player playerCar;
    private ArrayList<Hurdles> coinArrayLeft =new ArrayList<>();
    private ArrayList<Hurdles> coinArrayRight = new ArrayList<>();
    private ArrayList<Hurdles> coinArrayCenter = new ArrayList<>();

    private Envo SkyModel;

    public void initlizeAllModels() {
        setEnvo();
        setTrainTrack();
        setPlayerCar();
        setTrain();
        setupEnemies();
        setupSkyModel();
        setupCoins();
    }

    private void setupCoins() {
       // three lanes of ten coins, one unit apart along -z
       for(int i=0;i<10;i++){
           coinArrayLeft.add(new Hurdles(AssetsManager.getInstance().get("models/coin.g3db")));
           // The translation is set first and the scale applied after it, so the 0.2 scale shrinks
           // the coin about its own origin without moving it. For i = 3, the left coin sits at
           // (-0.4, -0.25, -3).
           coinArrayLeft.get(i).transform.setToTranslation(-0.4f,-0.25f,-i);
           coinArrayLeft.get(i).transform.scale(0.2f,0.2f,0.2f);
           coinArrayLeft.get(i).calculateTransforms();

           coinArrayRight.add(new Hurdles(AssetsManager.getInstance().get("models/coin.g3db")));
           coinArrayRight.get(i).transform.setToTranslation(0.4f,-0.25f,-i);
           coinArrayRight.get(i).transform.scale(0.2f,0.2f,0.2f);
           coinArrayRight.get(i).calculateTransforms();

           coinArrayCenter.add(new Hurdles(AssetsManager.getInstance().get("models/coin.g3db")));
           // The center lane sits at x = 0.02 rather than 0, between the side lanes at -0.4 and
           // 0.4.
           coinArrayCenter.get(i).transform.setToTranslation(0.02f,-0.25f,-i);
           coinArrayCenter.get(i).transform.scale(0.2f,0.2f,0.2f);
           coinArrayCenter.get(i).calculateTransforms();


       }
    }

    public ArrayList<Hurdles> getCoinArrayLeft() {
        return coinArrayLeft;
    }

    public ArrayList<Hurdles> getCoinArrayRight() {
        return coinArrayRight;
    }

    public ArrayList<Hurdles> getCoinArrayCenter() {
        return coinArrayCenter;
    }



    private void setupSkyModel() {
        SkyModel =new Envo(AssetsManager.getInstance().get("models/sky.g3db",Model.class));
        // The sky is placed 70 units along -z, farther out than any other object set up here.
        SkyModel.transform.setToTranslation(0,0,-70f);
        SkyModel.setTranslation();


    }
    public Envo getSkyModel(){
        return SkyModel;
    }

    private void setupEnemies() {
        enemy_1 = new Hurdles(AssetsManager.getInstance().get("models/enemy_1.g3db", Model.class));
        enemy_1.transform.setToTranslation(0.55f, -0.25f, -1f);
        enemy_1.getTranslation();

        enemy_11 = new Hurdles(AssetsManager.getInstance().get("models/enemy_1.g3db", Model.class));
        enemy_11.transform.setToTranslation(-0.45f, -0.25f, -1f);
        // The rotation turns this copy 180 degrees about Y, so it faces the opposite way to
        // enemy_1. It sits in the lane at x = -0.45 at the same depth of z = -1.
        enemy_11.transform.rotate(Vector3.Y, 180f);
        enemy_11.getTranslation();

        enemy_2 = new Hurdles(AssetsManager.getInstance().get("models/enemy_2.g3db", Model.class));
        // The second enemy type starts 40 units out, well past the first pair at z = -1.
        enemy_2.transform.setToTranslation(0.2f, -0.25f, -40f);
        enemy_2.getTranslation();

    }

    public Hurdles getEnemy1() {
        return enemy_1;
    }

    public Hurdles getEnemy11() {
        return enemy_11;
    }

    public Hurdles getEnemy2() {
        return enemy_2;
    }

    private void setTrain() {
        train = new Hurdles(AssetsManager.getInstance().get("models/train.g3db", Model.class));
        // The train shares x = -1.5 and nearly the same height with both train tracks, so it sits
        // on their line.
        train.transform.setToTranslation(-1.5f, -0.2f, -2f);
        train.getTranslation();
    }

    public Hurdles getTrain() {
        return train;
    }

    public void setEnvo() { //changes the translation matrix
        envo = new Envo(AssetsManager.getInstance().get("models/green_track.g3db", Model.class));
        envo1 = new Envo(AssetsManager.getInstance().get("models/brown_track.g3db", Model.class));
        envo3 = new Envo(AssetsManager.getInstance().get("models/green_track.g3db", Model.class));
        envo4 = new Envo(AssetsManager.getInstance().get("models/brown_track.g3db", Model.class));


        envo.transform.setToTranslation(0f, 0f, 0f);
        envo.setTranslation();

        // The next section is pulled back by envo's depth less 0.5, so it overlaps envo by half a
        // unit. With a depth of 20, envo1 lands at z = -19.5, and envo3 gets the same position.
        envo1.transform.setToTranslation(0f, 0f, envo.getTranslation().z - (envo.getBoundingbox().getDepth()) + 0.5f);
        envo1.setTranslation();

        envo3.transform.setToTranslation(0f, 0f, envo.getTranslation().z - (envo.getBoundingbox().getDepth()) + 0.5f);
        envo3.setTranslation();
    }

    public Envo getEnvo() {
        return envo;
    }

    public Envo getEnvo1() {
        return envo1;
    }

    public Envo getEnvo3() {
        return envo3;
    }

    public Envo getEnvo4() {
        return envo4;
    }

    private void setTrainTrack() {
        trainTrack1 = new Envo(AssetsManager.getInstance().get("models/train_track.g3db", Model.class));
        trainTrack2 = new Envo(AssetsManager.getInstance().get("models/train_track.g3db", Model.class));


        trainTrack1.transform.setToTranslation(-1.5f, -0.24f, 0f);
        trainTrack1.setTranslation();

        // Unlike the ground sections, this uses envo's depth with no 0.5 overlap. With a depth of
        // 20, the second train track starts at z = -20.
        trainTrack2.transform.setToTranslation(-1.5f, -0.24f, envo.getTranslation().z - (envo.getBoundingbox().getDepth()));
        trainTrack2.setTranslation();
    }

    public Envo getTrainTrack1() {
        return trainTrack1;
    }

    public Envo getTrainTrack2() {
        return trainTrack2;
    }

    private void setPlayerCar() {
        playerCar = new Player(AssetsManager.getInstance().get("models/car.g3db", Model.class));
        // The car starts at z = -0.9, which is 0.1 nearer the origin than the enemies placed at z
        // = -1.
        playerCar.transform.setToTranslation(0.18f, -0.05f, -0.9f);
        playerCar.getTranslation();
    }

    public Player getPlayerCar() {
        return playerCar;
    }
}
