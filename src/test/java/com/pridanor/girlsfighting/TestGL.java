package com.pridanor.girlsfighting;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;

/**
 * Test stand-in for the device's GL: a headless application (once) and a GL20 that draws nothing but lets
 * SpriteBatch, Stage and Texture work (shaders compile and link, every other call answers 0 or null).
 * Preferences go to a directory of this run, removed at exit.
 */
public final class TestGL {
	/**
	 * Set once per JVM. Its preferences directory is the one newStart reuses, so a restart reads
	 * the same saves.
	 */
	private static HeadlessApplicationConfiguration config;

	public static synchronized void install() {
		if (config != null) {
			return;
		}
		config = new HeadlessApplicationConfiguration();
		// nanoTime gives each run its own directory, so no run reads another run's saves.
		config.preferencesDirectory = ".prefs/test" + System.nanoTime() + "/";
		newStart();
		final String dir = config.preferencesDirectory;
		// The directory is copied to a local because the hook runs at exit. It deletes only this
		// run's preferences.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> Gdx.files.external(dir).deleteDirectory()));
		// The proxy implements GL30, which extends GL20, so the cast holds. Shader and program
		// creation get handle 1 and a status of 1, so they count as compiled and linked.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(TestGL.class.getClassLoader(), new Class<?>[] { GL30.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glCreateShader") || name.equals("glCreateProgram")) {
						return 1;
					}
					// The status is written at the buffer's position without moving it, so the
					// caller reads it there.
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
							&& ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
						((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), 1);
					}
					Class<?> type = method.getReturnType();
					if (type == int.class) {
						return 0;
					}
					if (type == boolean.class) {
						return false;
					}
					// A proxy that returns null for a primitive return type throws, so numbers
					// answer zero. Object returns answer null.
					return type == float.class ? (Object) 0f : type == long.class ? (Object) 0L : null;
				});
	}

	/** A new start of the program: a fresh application with the same preferences directory. */
	public static void newStart() {
		// Each call builds a new headless application, which sets the Gdx globals again, so the
		// graphics proxy below is wrapped again too.
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		// The mock screen has no size; the game's is 848x480, so touches map one to one.
		Graphics mock = Gdx.graphics;
		// Any method ending in Width or Height answers the game size. Every other call goes to the
		// headless graphics.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(proxy, method, args) -> method.getName().endsWith("Width") ? GMain.GAME_WIDTH
						: method.getName().endsWith("Height") ? GMain.GAME_HEIGHT : method.invoke(mock, args));
	}
}
