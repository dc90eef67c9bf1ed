/*
 * Stand-in for the phone's GPU driver behind android.opengl.GLES20, whose natives do nothing under
 * Robolectric: it answers what libGDX asks. Shaders compile and programs link, with no attributes
 * or uniforms listed; buffers get fresh ids; 16 texture units; an OpenGL ES 3.0 version string.
 * It extends Robolectric's own shadow, which hands out shader, program and texture ids.
 */
package phone;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLDriver extends ShadowGLES20 {
    private static int bufferCount;

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        for (int i = 0; i < n; i++) {
            buffers[offset + i] = ++bufferCount;
        }
    }

    @Implementation
    protected static void glGetIntegerv(int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_MAX_TEXTURE_IMAGE_UNITS ? 16 : 0);
    }

    @Implementation
    public static String glGetString(int name) {
        switch (name) {
            case GLES20.GL_VERSION:
                return "OpenGL ES 3.0";
            case GLES20.GL_VENDOR:
                return "stand-in";
            case GLES20.GL_RENDERER:
                return "stand-in phone GPU";
            default:
                return "";
        }
    }
}
