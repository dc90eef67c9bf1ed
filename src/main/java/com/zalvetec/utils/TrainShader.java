package com.zalvetec.utils;

/**
 * The train's shader. Render initialises it; the train is drawn like every other model.
 */
public class TrainShader extends Shaders {
}
