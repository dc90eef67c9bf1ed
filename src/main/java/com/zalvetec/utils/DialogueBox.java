package com.zalvetec.utils;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zalvetec.manager.AssetsManager;

/**
 * The pause and game-over dialog, styled from AssetsManager.SKIN: a label over a row of buttons,
 * each of which fires its own listener.
 */
public class DialogueBox extends Dialog {
    public Label label;

    /**
     * @param pad space around the label
     * @param x   where the dialog stands until show() centres it on the stage
     * @param y   likewise
     */
    public DialogueBox(String title, int pad, int x, int y) {
        super(title, AssetsManager.SKIN);
        label = new Label("", AssetsManager.SKIN);
        getContentTable().pad(pad).add(label);
        setPosition(x, y);
    }

    /**
     * Adds a button that fires the listener. Dialog's own button(String, Object) would hand it to
     * result() instead.
     */
    public DialogueBox button(String text, ClickListener listener) {
        TextButton button = new TextButton(text, AssetsManager.SKIN);
        button.addListener(listener);
        getButtonTable().add(button);
        return this;
    }
}
