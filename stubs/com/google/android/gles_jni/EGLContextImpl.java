/*
 * Stand-in for the device's EGL context (com.google.android.gles_jni.EGLContextImpl), whose GL
 * binding needs the device's GPU driver: Robolectric has no native GL. EGL10's constants create one
 * when a caller such as the cropper asks for EGL; with no GPU here it has no GL. On a device the
 * framework's own class is loaded first.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        throw new UnsupportedOperationException("No GPU: this stand-in has no GL");
    }
}
