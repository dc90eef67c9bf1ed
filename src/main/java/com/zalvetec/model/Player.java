package com.zalvetec.model;

import com.badlogic.gdx.graphics.g3d.Model;

/**
 * The player's car. Render compares its translation with the enemies' and the coins' to detect
 * crashes and pickups.
 */
public class Player extends Envo {

    public Player(Model model) {
        super(model);
    }

    /** Takes up the translation after the transform has been changed. */
    public void setTranslationValue() {
        setTranslation();
    }
}
