// Test-only stand-in for the device's EGL: the JVM has no EGL driver. getEGL() gives an EGL10 whose
// eglChooseConfig reports one config, so libGDX's AndroidApplication.initialize runs under Robolectric.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("eglChooseConfig")) {
					((int[]) args[4])[0] = 1;
					return true;
				}
				Class<?> type = method.getReturnType();
				// A proxy that returns null for a primitive return type throws
				// NullPointerException, so boolean and int calls get false and 0.
				return type == boolean.class ? false : type == int.class ? 0 : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
