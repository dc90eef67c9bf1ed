package com.zalvetec.model;

import com.badlogic.gdx.graphics.g3d.Model;

/**
 * Something on the road: an enemy car, a coin or the train. It is placed and measured like the
 * scenery.
 */
public class Hurdles extends Envo {

    public Hurdles(Model model) {
        super(model);
    }

    /** Takes up the translation after the transform has been changed. */
    public void setTranslationValue() {
        setTranslation();
    }
}
