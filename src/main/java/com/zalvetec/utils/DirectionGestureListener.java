package com.zalvetec.utils;

import com.badlogic.gdx.input.GestureDetector;

/**
 * Turns a fling into the direction it mostly went, and a tap into onTouch. Screen y grows
 * downward, so a fling with positive y velocity is onDown. Every gesture is passed on, so the
 * stage behind it in the multiplexer still gets its touches.
 */
public class DirectionGestureListener extends GestureDetector {

    public interface DirectionListener {
        void onUp();

        void onDown();

        void onLeft();

        void onRight();

        void onTouch();
    }

    public DirectionGestureListener(DirectionListener directionListener) {
        super(new DirectionGestureAdapter(directionListener));
    }

    private static class DirectionGestureAdapter extends GestureAdapter {
        private final DirectionListener directionListener;

        DirectionGestureAdapter(DirectionListener directionListener) {
            this.directionListener = directionListener;
        }

        @Override
        public boolean tap(float x, float y, int count, int button) {
            directionListener.onTouch();
            return super.tap(x, y, count, button);
        }

        @Override
        public boolean fling(float velocityX, float velocityY, int button) {
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                if (velocityX > 0) {
                    directionListener.onRight();
                } else {
                    directionListener.onLeft();
                }
            } else if (velocityY > 0) {
                directionListener.onDown();
            } else {
                directionListener.onUp();
            }
            return super.fling(velocityX, velocityY, button);
        }
    }
}
