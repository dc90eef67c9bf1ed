/*
 * ModelBatch drives this shader in a fixed order: init compiles the program once and looks up its
 * three uniforms, begin binds it and loads the camera's combined matrix, and render then sets each
 * renderable's world transform and colour and draws its mesh part. init must run before the first
 * begin, and dispose frees the program.
 */
package com.zalvetec.utils;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.utils.RenderContext;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * The shader Render draws every model with: each mesh part in its material's diffuse colour,
 * unlit.
 */
public class Shaders implements Shader {
    /**
     * Only the position is read and normals are ignored, so the Environment's lights have no
     * effect on what this shader draws.
     */
    private static final String VERTEX = "attribute vec3 a_position;\n"
            + "uniform mat4 u_projViewTrans;\n"
            + "uniform mat4 u_worldTrans;\n"
            + "void main() {\n"
            + "    gl_Position = u_projViewTrans * u_worldTrans * vec4(a_position, 1.0);\n"
            + "}\n";
    /**
     * GLSL ES needs a default float precision in a fragment shader, and the guard keeps that line
     * out of desktop GLSL.
     */
    private static final String FRAGMENT = "#ifdef GL_ES\n"
            + "precision mediump float;\n"
            + "#endif\n"
            + "uniform vec4 u_color;\n"
            + "void main() {\n"
            + "    gl_FragColor = u_color;\n"
            + "}\n";

    private ShaderProgram program;
    private int projViewTrans;
    private int worldTrans;
    private int color;

    @Override
    public void init() {
        program = new ShaderProgram(VERTEX, FRAGMENT);
        // A failed compile or link stops here with the driver's log, rather than drawing with a
        // broken program.
        if (!program.isCompiled()) {
            throw new GdxRuntimeException(program.getLog());
        }
        projViewTrans = program.getUniformLocation("u_projViewTrans");
        worldTrans = program.getUniformLocation("u_worldTrans");
        color = program.getUniformLocation("u_color");
    }

    @Override
    public int compareTo(Shader other) {
        return 0;
    }

    @Override
    public boolean canRender(Renderable instance) {
        // Accepting every renderable means a ModelBatch given this shader uses it for every mesh
        // part, whatever its material.
        return true;
    }

    @Override
    public void begin(Camera camera, RenderContext context) {
        program.bind();
        program.setUniformMatrix(projViewTrans, camera.combined);
        context.setDepthTest(GL20.GL_LEQUAL);
        // No culling: the sky is seen from inside.
        context.setCullFace(GL20.GL_NONE);
    }

    @Override
    public void render(Renderable renderable) {
        program.setUniformMatrix(worldTrans, renderable.worldTransform);
        // A material without a diffuse attribute is drawn white.
        ColorAttribute diffuse = (ColorAttribute) renderable.material.get(ColorAttribute.Diffuse);
        program.setUniformf(color, diffuse == null ? Color.WHITE : diffuse.color);
        renderable.meshPart.render(program);
    }

    @Override
    public void end() {
        // The program stays bound until the next shader binds its own.
    }

    @Override
    public void dispose() {
        program.dispose();
    }
}
