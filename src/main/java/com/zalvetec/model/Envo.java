package com.zalvetec.model;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

/**
 * Scenery: a track tile or the sky. Render reads its bounding-box depth to leapfrog the tiles along
 * z as the camera passes them.
 */
public class Envo extends ModelInstance {
    private final BoundingBox boundingBox = new BoundingBox();
    private final Vector3 translation = new Vector3();

    public Envo(Model model) {
        super(model);
        calculateBoundingBox(boundingBox);
    }

    /** The model's own bounding box, without this instance's transform. */
    public BoundingBox getBoundingbox() {
        return boundingBox;
    }

    /** The current translation of the transform, read afresh on each call. */
    public Vector3 getTranslation() {
        return transform.getTranslation(translation);
    }

    /** Takes up the translation after the transform has been changed. */
    public void setTranslation() {
        transform.getTranslation(translation);
    }
}
