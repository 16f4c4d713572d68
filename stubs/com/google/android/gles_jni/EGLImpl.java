/*
 * Stand-in for the device's EGL binding (com.google.android.gles_jni.EGLImpl), which needs the
 * device's GPU driver: Robolectric has no native EGL, and the framework's class fails in its native
 * static set-up. EGLContext.getEGL() creates this one on this machine instead; it has no GPU, so
 * every call throws, and a caller such as the cropper's BitmapUtils.getMaxTextureSize() falls back
 * to its default. On a device the framework's own class is loaded first.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Implements every EGL10 call by throwing UnsupportedOperationException, so any use of EGL fails
 * at its first call, whereas the framework's EGLImpl calls the native EGL driver and reports
 * failure through return values and eglGetError.
 */
public class EGLImpl implements EGL10 {

    private static UnsupportedOperationException noGpu() {
        return new UnsupportedOperationException("No GPU: this stand-in has no EGL");
    }

    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] values, EGLConfig[] configs, int value, int[] values2) {
        throw noGpu();
    }

    @Override
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object object) {
        throw noGpu();
    }

    @Override
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext context, int[] values) {
        throw noGpu();
    }

    @Override
    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] values) {
        throw noGpu();
    }

    @Override
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object object, int[] values) {
        throw noGpu();
    }

    @Override
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object object, int[] values) {
        throw noGpu();
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        throw noGpu();
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        throw noGpu();
    }

    @Override
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int value, int[] values) {
        throw noGpu();
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int value, int[] values) {
        throw noGpu();
    }

    @Override
    public EGLContext eglGetCurrentContext() {
        throw noGpu();
    }

    @Override
    public EGLDisplay eglGetCurrentDisplay() {
        throw noGpu();
    }

    @Override
    public EGLSurface eglGetCurrentSurface(int value) {
        throw noGpu();
    }

    @Override
    public EGLDisplay eglGetDisplay(Object object) {
        throw noGpu();
    }

    @Override
    public int eglGetError() {
        // The framework's eglGetError returns the last error code rather than throwing, but here
        // even asking for the error fails.
        throw noGpu();
    }

    @Override
    public boolean eglInitialize(EGLDisplay display, int[] values) {
        throw noGpu();
    }

    @Override
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface surface, EGLSurface surface2, EGLContext context) {
        throw noGpu();
    }

    @Override
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int value, int[] values) {
        throw noGpu();
    }

    @Override
    public String eglQueryString(EGLDisplay display, int value) {
        throw noGpu();
    }

    @Override
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int value, int[] values) {
        throw noGpu();
    }

    @Override
    public boolean eglReleaseThread() {
        throw noGpu();
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        throw noGpu();
    }

    @Override
    public boolean eglTerminate(EGLDisplay display) {
        throw noGpu();
    }

    @Override
    public boolean eglWaitGL() {
        throw noGpu();
    }

    @Override
    public boolean eglWaitNative(int value, Object object) {
        throw noGpu();
    }
}
