package com.zalvetec.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.decals.CameraGroupStrategy;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * Base of the 3D screens: the camera, batches, lights and stage that a screen and its Render draw
 * with. show() builds them and dispose() frees them.
 */
public abstract class Screen3DManager extends ScreenAdapter {
    protected ModelBatch modelBatch;
    protected PerspectiveCamera camera;
    protected Stage stage;
    protected Environment lights;
    protected DecalBatch decalBatch;
    protected SpriteBatch batch;

    @Override
    public void show() {
        modelBatch = new ModelBatch();
        // Behind and a little above the car, which starts at (0.18, -0.05, -0.9), looking down -z.
        // The far plane reaches past the sky, which stands at z -70.
        camera = new PerspectiveCamera(67, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(0.18f, 0.25f, 0.3f);
        camera.lookAt(0.18f, -0.05f, -3f);
        camera.near = 0.1f;
        camera.far = 300f;
        camera.update();
        stage = new Stage(new ScreenViewport());
        lights = new Environment();
        lights.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.5f, 0.5f, 0.5f, 1f));
        lights.add(new DirectionalLight().set(0.8f, 0.8f, 0.8f, -1f, -0.8f, -0.2f));
        decalBatch = new DecalBatch(new CameraGroupStrategy(camera));
        batch = new SpriteBatch();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        fixUpdate(delta);
    }

    /**
     * The update that runs each frame before anything is drawn: the stage acts, so the dialogs'
     * fade-in actions advance.
     */
    public void fixUpdate(double delta) {
        stage.act((float) delta);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        camera.update();
    }

    @Override
    public void dispose() {
        modelBatch.dispose();
        stage.dispose();
        decalBatch.dispose();
        batch.dispose();
    }
}
