// Test-only stand-in for the device's EGL context handle (EGL10.EGL_NO_CONTEXT), without the native GL of android-all's.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	/**
	 * Holds the handle exactly as passed in.
	 */
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		// No GL object exists here, so callers always get null.
		return null;
	}
}
