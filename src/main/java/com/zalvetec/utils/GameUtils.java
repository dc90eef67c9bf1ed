/*
 * Holds mutable game state as public fields on one lazily created shared object reached through
 * getInstance. Lane positions are center 0, right 1 and left 2. nullInstance drops the shared
 * object, so the next getInstance builds a fresh one with every default restored, for example
 * gameScore back to 0 and speed back to 10.
 */
package com.zalvetec.utils;

public class GameUtils {

    public int trainInitialSpeed = 1;
    public int numOfGreens = 5;
    public int numberOfBrowns = 0;
    public boolean isGameOver = false;
    public boolean isRaceButtonPressed = false, isBreakButtonPressed = false;
    public float carRace = 0;
    public boolean MenuUI = true;
    public boolean isGameSoundPlay = true;
    public int gameScore = 0;
    public int speed = 10;
    public boolean isNumerAdded1 = false, isNumerAdded2 = false, isNumerAdded3 = false, isNumerAdded4 = false;
    public boolean isCloseCall1 = false, isCloseCall2 = false, isCloseCall3 = false, isCloseCall4 = false;
    public boolean isGamePaused = false;
    public boolean isTrainStoppedAtStation = false;
    public int positionCenter = 0;
    public boolean gateClicked = false;
    public int sliderValue = 0;
    public int positionRight = 1;
    public int positionLeft = 2;
    /**
     * Copies positionCenter's value (0) at construction, so changing positionCenter later does not
     * move the player.
     */
    public int PlayerPosition = positionCenter;
    public float enemiesSpeed = 1.5f;
    public int gameSpeed = 0;
    public int previousSpeedVal = 0;


    private static GameUtils instance;

    /**
     * The first call builds the object, and later calls return that same object until nullInstance
     * clears it.
     */
    public static GameUtils getInstance() {
        if (instance == null) {
            instance = new GameUtils();
        }
        return instance;
    }


    /**
     * Any caller still holding the old reference keeps reading the old values.
     */
    public void nullInstance() {
        instance = null;
    }

}
