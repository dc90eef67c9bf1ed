/*
 * Robolectric tests that play the game through Phone. Each test launches the app fresh, taps
 * buttons and labels found by their words or picture names, and runs real frames. Game state is
 * read from the GameUtils singleton, from the player's translation, from the stored preferences
 * and from the InterstitialAd log. The car and coin models are reached by reflection, through the
 * current PlayScreen's render and that Render's models.
 */
package com.jalnetor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalvetec.BaseClass;
import com.zalvetec.model.Hurdles;
import com.zalvetec.model.Player;
import com.zalvetec.render.Models;
import com.zalvetec.render.Render;
import com.zalvetec.screen.PlayScreen;
import com.zalvetec.utils.GameUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private Phone phone;

    @Before
    public void launch() {
        // The game's singletons outlive a launch within one test JVM; a phone starts the app fresh.
        GameUtils.getInstance().nullInstance();
        // The reset has to come before the launch, so that the new launch builds its state from
        // scratch.
        phone = new Phone();
    }

    @Test
    public void launchOpensTheMenuAndTheSceneDriftsForward() {
        // These menu buttons show pictures, so Phone finds them by the name of their texture.
        assertNotNull(phone.find("play"));
        assertNotNull(phone.find("sound"));
        assertNotNull(phone.find("rateus"));
        float z = car().getTranslation().z;
        // The speed ramp waits for play: it does not run on the menu.
        int speed = GameUtils.getInstance().speed;
        phone.run(2);
        // The car moves along -z, so a smaller z means it has moved forward.
        assertTrue(car().getTranslation().z < z);
        assertEquals(speed, GameUtils.getInstance().speed);
    }

    @Test
    public void soundButtonTurnsSoundOffAndOnAndSwapsItsIcon() {
        phone.tap("sound");
        assertFalse(GameUtils.getInstance().isGameSoundPlay);
        // The sound icon is gone after the tap; "soundoff" takes its place and is tapped below to
        // turn sound back on.
        assertNull(phone.find("sound"));
        // The setting outlives the round: the menu opens again with the sound-off icon.
        play();
        phone.tap("pause");
        phone.tap("Run again");
        phone.tap("soundoff");
        assertTrue(GameUtils.getInstance().isGameSoundPlay);
        assertNotNull(phone.find("sound"));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        phone.tap("rateus");
        // The shadow records the intent that the tap started.
        Intent intent = shadowOf(phone.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("/store/apps/details"));
    }

    @Test
    public void playOpensARoundWhoseCarMovesForward() {
        play();
        assertNotNull(phone.find("pause"));
        assertNotNull(phone.find("Score: " + GameUtils.getInstance().gameScore));
        // The speed label shows the number alone, with no prefix.
        assertNotNull(phone.find("" + GameUtils.getInstance().speed));
        assertNull(phone.find("play"));
        float z = car().getTranslation().z;
        phone.run(0.5);
        assertTrue(car().getTranslation().z < z);
    }

    @Test
    public void swipesMoveTheCarOneLaneAndStopAtTheEdges() {
        play();
        // The enemies beside the car start level with it; they are out of the way after 0.5 s.
        phone.run(0.5);
        phone.swipe(300, 0);
        // Lane x values: right 0.5, centre 0.18, left -0.22. A right fling from the centre moves
        // +0.32; a left one moves -0.40. A further swipe past an edge leaves x unchanged.
        assertEquals(0.5f, car().getTranslation().x, 0f);
        phone.swipe(300, 0);
        assertEquals(0.5f, car().getTranslation().x, 0f);
        phone.swipe(-300, 0);
        assertEquals(0.18f, car().getTranslation().x, 0f);
        phone.swipe(-300, 0);
        assertEquals(-0.22f, car().getTranslation().x, 0f);
        phone.swipe(-300, 0);
        assertEquals(-0.22f, car().getTranslation().x, 0f);
        // An up or down swipe changes no lane.
        phone.swipe(0, -300);
        phone.swipe(0, 300);
        assertEquals(-0.22f, car().getTranslation().x, 0f);
    }

    @Test
    public void passingCoinsInTheCarsLaneAddsToTheScore() {
        play();
        // runUntil returns false when the 2 s run out, so the assert fails if no coin is picked up
        // in that time.
        assertTrue(phone.runUntil(() -> GameUtils.getInstance().gameScore > 0, 2));
        phone.run(0.5);
        // Back in the centre lane after a lane change, the car still collects.
        phone.swipe(300, 0);
        phone.swipe(-300, 0);
        int score = GameUtils.getInstance().gameScore;
        assertTrue(phone.runUntil(() -> GameUtils.getInstance().gameScore > score, 3));
        // One more frame lets the score label catch up with the new score.
        phone.frame();
        assertNotNull(phone.find("Score: " + GameUtils.getInstance().gameScore));
    }

    @Test
    public void coinsAreMovedFiveUnitsAheadOfTheirNeighbourWhenCollectedOrPassed() {
        play();
        List<Hurdles> centre = models().getCoinArrayCenter(), left = models().getCoinArrayLeft();
        // The car keeps to the centre lane: it collects centre coins and passes the left ones.
        assertTrue(phone.runUntil(() -> GameUtils.getInstance().gameScore >= 2, 5));
        // Collected centre coins each end up 5 units further along -z than the coin before them.
        assertEquals(centre.get(0).getTranslation().z - 5, centre.get(1).getTranslation().z, 1e-4f);
        assertEquals(centre.get(1).getTranslation().z - 5, centre.get(2).getTranslation().z, 1e-4f);
        // The wait ends once left coin 3 is no longer at z -3, that is, once it has been moved.
        assertTrue(phone.runUntil(() -> left.get(3).getTranslation().z != -3, 10));
        // Coin 0 is placed 5 units beyond coin 9, so the ten left coins form a ring.
        assertEquals(left.get(9).getTranslation().z - 5, left.get(0).getTranslation().z, 1e-4f);
        for (int i = 1; i <= 3; i++) {
            assertEquals(left.get(i - 1).getTranslation().z - 5, left.get(i).getTranslation().z, 1e-4f);
        }
    }

    @Test
    public void crashEndsTheRoundWithAdAndGameOverDialog() {
        play();
        crash();
        // adsShown counts the "interstitial shown" log lines, so one crash gives exactly one ad.
        assertEquals(1, adsShown());
        int score = GameUtils.getInstance().gameScore;
        // A fresh launch has no better score stored, so the round's score is also shown as the
        // high score.
        assertNotNull(phone.find("Score : " + score + " \nHigh Score : " + score));
        phone.tap("Restart");
        assertNotNull(phone.find("pause"));
        // With MenuUI false, Restart goes straight into a new round rather than back to the menu.
        assertFalse(GameUtils.getInstance().MenuUI);
        crash();
        phone.tap("Run again");
        assertNotNull(phone.find("play"));
    }

    @Test
    public void pauseDialogResumesTheRoundOrReturnsToTheMenu() {
        play();
        phone.tap("pause");
        assertNotNull(phone.find("Resume"));
        float z = car().getTranslation().z;
        int speed = GameUtils.getInstance().speed;
        phone.run(2);
        // While paused, both the car's z and the speed stay unchanged through 2 s of frames.
        assertEquals(z, car().getTranslation().z, 0f);
        assertEquals(speed, GameUtils.getInstance().speed);
        phone.tap("Resume");
        assertNotNull(phone.find("pause"));
        assertNull(phone.find("Resume"));
        phone.run(0.3);
        assertTrue(car().getTranslation().z < z);
        phone.tap("pause");
        phone.tap("Run again");
        assertNotNull(phone.find("play"));
    }

    @Test
    public void beatenHighScoreIsStoredAndReadOnTheNextLaunch() {
        play();
        crash();
        int score = GameUtils.getInstance().gameScore;
        assertTrue(score > 0);
        assertEquals(score, PrefUtils.getHeighScore(phone.launcher));
        // Resetting the singleton makes the second launch read the high score from storage, not
        // from memory.
        GameUtils.getInstance().nullInstance();
        assertEquals(score, new Phone().launcher.getHighScore());
    }

    @Test
    public void highScoreIsKeptWhenNotBeaten() {
        PrefUtils.setHeighScore(1000, phone.launcher);
        play();
        // Setting isGameOver ends the round at once, without waiting for a crash.
        GameUtils.getInstance().isGameOver = true;
        assertTrue(phone.runUntil(() -> phone.find("Restart") != null, 10));
        assertEquals(1000, PrefUtils.getHeighScore(phone.launcher));
        assertNotNull(phone.find("Score : " + GameUtils.getInstance().gameScore + " \nHigh Score : 1000"));
    }

    @Test
    public void interstitialIsLoadedBeforeItIsShown() {
        phone.launcher.showInterstialAd();
        // The stub's show logs only once an ad has loaded, so each counted show proves that a load
        // came first.
        assertEquals(1, adsShown());
        phone.launcher.loadAdd();
        assertEquals(2, adsShown());
    }

    @Test
    public void exitGameEndsTheProcess() {
        phone.launcher.exitGame();
        // The shadow records a killProcess call instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private void play() {
        phone.tap("play");
        // One more frame after the tap, so the round's screen has drawn before the test inspects
        // it.
        phone.frame();
    }

    private void crash() {
        // The car stays in the centre lane, so it meets an enemy sooner or later; 40 s is the time
        // allowed for that.
        assertTrue(phone.runUntil(() -> GameUtils.getInstance().isGameOver, 40));
        assertTrue(phone.runUntil(() -> phone.find("Restart") != null, 10));
    }

    private static long adsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(log -> log.msg.startsWith("interstitial shown")).count();
    }

    private Player car() {
        return models().getPlayerCar();
    }

    private Models models() {
        Object screen = ((BaseClass) phone.launcher.getApplicationListener()).getScreen();
        // The path runs from the game's current screen, through PlayScreen's private render field,
        // to that Render's private models.
        return (Models) field(field(screen, PlayScreen.class, "render"), Render.class, "models");
    }

    private static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test with the reflection error as its cause.
            throw new AssertionError(e);
        }
    }
}
