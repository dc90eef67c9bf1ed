/*
 * Stand-in for the phone's EGL context (android-all's builds a native GL on construction, which
 * Robolectric cannot run; EGL10 makes one as it loads). Its GL answers glGetString as
 * ShadowGLDriver does and does nothing else. Found before android-all's class of this name.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

import phone.ShadowGLDriver;

public class EGLContextImpl extends EGLContext {
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("glGetString")) return ShadowGLDriver.glGetString((Integer) args[0]);
                Class<?> type = method.getReturnType();
                return type == boolean.class ? false : type == int.class ? 0 : null;
            });
    final long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    @Override
    public GL getGL() {
        return GL;
    }
}
