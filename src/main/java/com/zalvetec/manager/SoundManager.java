/*
 * Plays and stops the game's engine, car engine, brake and crash sounds, which it fetches from the
 * shared asset manager at construction, so the sounds queued by loadAssets must already be loaded.
 * Each sound has a flag that stops a second play call from starting another instance while one is
 * marked active, and the stop methods clear that flag so the next play starts the sound again.
 * Every play call also checks the global sound setting in GameUtils. When that setting is off,
 * nothing plays and the flag stays false, so a later call can still start the sound.
 */
package com.zalvetec.manager;

import com.badlogic.gdx.audio.Sound;
import com.zalvetec.utils.GameUtils;

public class SoundManager {
    private Sound carAccidentSound;
    private Sound brakeSound;
    private Sound gamePlaySound;
    private boolean isGamePlaySound = false;
    private boolean isGameBrakeSound = false;
    /**
     * No method here resets this flag, so the crash sound plays at most once per SoundManager.
     */
    private boolean isCarCrashed = false;
    private boolean isCarEngineSoundPlaying = false;
    private Sound carEngineSOund;

    public SoundManager() {
        setGamePlaySound();
    }

    private void setGamePlaySound() {
        gamePlaySound = AssetsManager.getInstance().get("sounds/engine.mp3");
        brakeSound = AssetsManager.getInstance().get("sounds/brake_sound.mp3");
        carAccidentSound = AssetsManager.getInstance().get("sounds/car_accident.mp3");
        carEngineSOund = AssetsManager.getInstance().get("sounds/car_engine.mp3");

    }

    public void playGamePlaySound() {
        if (!isGamePlaySound && GameUtils.getInstance().isGameSoundPlay) {
            long gamePlaySoundId = gamePlaySound.play();
            // Looping is set on the id returned by play, so only this playback loops.
            gamePlaySound.setLooping(gamePlaySoundId, true);
            isGamePlaySound = true;
        }
    }

    /**
     * stop ends every instance this Sound has started.
     */
    public void stopSound() {
        if (isGamePlaySound) {
            gamePlaySound.stop();
            isGamePlaySound = false;
        }
    }

    public void playCarEngineSound() {
        if (!isCarEngineSoundPlaying && GameUtils.getInstance().isGameSoundPlay) {
            long carEngineSoundId = carEngineSOund.play();
            isCarEngineSoundPlaying = true;
            carEngineSOund.setLooping(carEngineSoundId, true);


        }
    }

    public void stopCarEngineSound() {
        if (isCarEngineSoundPlaying) {
            carEngineSOund.stop();
            isCarEngineSoundPlaying = false;
        }
    }

    public void playCarCrashSound() {
        if (!isCarCrashed && GameUtils.getInstance().isGameSoundPlay) {
            carAccidentSound.play();
            isCarCrashed = true;

        }

    }

    public void PlayGameBrakeSound() {
        if (!isGameBrakeSound && GameUtils.getInstance().isGameSoundPlay) {
            brakeSound.play();
            isGameBrakeSound = true;

        }

    }

    public void stopGameBrakeSound() {
        if (isGameBrakeSound) {
            brakeSound.stop();
            isGameBrakeSound = false;
        }
    }


}
