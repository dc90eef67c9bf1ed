/*
 * Stand-in for the phone that runs the game, on Robolectric. Robolectric creates AndroidLauncher and
 * takes it through its lifecycle; this class then does what the phone's GL thread and touch screen
 * would: a 1280x720 surface, a frame about every 16 ms, and taps and swipes as MotionEvents on the
 * game's view. It also reads back what the screen shows.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jalnetor.game.AndroidLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class Phone {
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;
    private static final long FRAME_NANOS = 16_000_000L;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    private final AndroidGraphics graphics;
    private final GL10 gl;
    private long lastFrame;
    private long downTime;

    /** Launches AndroidLauncher, gives it its surface and draws the first frame. */
    public Phone() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        gl = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        frame();
    }

    /** Draws one frame, 16 ms after the last one. */
    public void frame() {
        long wait = lastFrame + FRAME_NANOS - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastFrame = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idle();
        graphics.onDrawFrame(gl);
    }

    public void run(double seconds) {
        runUntil(() -> false, seconds);
    }

    /** Draws frames until done answers true or the seconds are up; tells whether it was done. */
    public boolean runUntil(BooleanSupplier done, double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) return false;
            frame();
        }
        return true;
    }

    /** The stage that gets the touches now. */
    public Stage stage() {
        InputProcessor processor = Gdx.input.getInputProcessor();
        if (processor instanceof InputMultiplexer) {
            for (InputProcessor each : ((InputMultiplexer) processor).getProcessors()) {
                if (each instanceof Stage) return (Stage) each;
            }
        }
        return processor instanceof Stage ? (Stage) processor : null;
    }

    /** What the screen shows: each visible button and label that has words, and where it stands. */
    public List<String> screen() {
        List<String> lines = new ArrayList<>();
        for (Actor actor : shown()) {
            Vector2 at = actor.localToStageCoordinates(new Vector2());
            lines.add(String.format("%s \"%s\" at (%.0f, %.0f) size %.0fx%.0f",
                    actor instanceof Label ? "label" : "button", words(actor), at.x, at.y,
                    actor.getWidth(), actor.getHeight()));
        }
        return lines;
    }

    /** The visible buttons and labels that have words. */
    public List<Actor> shown() {
        List<Actor> actors = new ArrayList<>();
        Stage stage = stage();
        if (stage != null) collect(stage.getRoot(), actors);
        return actors;
    }

    private void collect(Group group, List<Actor> actors) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) continue;
            if ((actor instanceof TextButton || actor instanceof Label) && !words(actor).isEmpty()) {
                actors.add(actor);
            } else if (actor instanceof Group) {
                collect((Group) actor, actors);
            }
        }
    }

    /** A label's text; a button's text, or else the name of the picture it shows. */
    public static String words(Actor actor) {
        if (actor instanceof Label) return ((Label) actor).getText().toString().trim();
        if (!(actor instanceof TextButton)) return "";
        TextButton button = (TextButton) actor;
        String text = button.getText().toString().trim();
        Drawable up = button.getStyle().up;
        if (!text.isEmpty() || !(up instanceof TextureRegionDrawable)) return text;
        TextureRegion region = ((TextureRegionDrawable) up).getRegion();
        if (region instanceof TextureAtlas.AtlasRegion) return ((TextureAtlas.AtlasRegion) region).name;
        if (region.getTexture().getTextureData() instanceof FileTextureData) {
            return ((FileTextureData) region.getTexture().getTextureData()).getFileHandle().nameWithoutExtension();
        }
        return "";
    }

    /** The first shown button or label with these words, or null. */
    public Actor find(String words) {
        for (Actor actor : shown()) {
            if (words(actor).equals(words)) return actor;
        }
        return null;
    }

    /** Taps the middle of the shown actor with these words. */
    public void tap(String words) {
        Actor actor = find(words);
        if (actor == null) throw new AssertionError("not on screen: " + words + " in " + screen());
        Vector2 middle = stage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        touch(MotionEvent.ACTION_DOWN, middle.x, middle.y);
        frame();
        touch(MotionEvent.ACTION_UP, middle.x, middle.y);
        frame();
    }

    /** A quick swipe from the middle of the screen, dx right and dy down, in pixels. */
    public void swipe(float dx, float dy) {
        float x = WIDTH / 2f, y = HEIGHT / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        frame();
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        frame();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }
}
