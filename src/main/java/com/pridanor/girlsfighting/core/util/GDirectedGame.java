package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * The application: it runs the current GScreen. Setting a screen disposes the current one and then inits the
 * new one, also when both are the same screen (a level restarts itself that way).
 */
public abstract class GDirectedGame implements ApplicationListener {
	static GScreen current;

	public void setScreen(GScreen screen) {
		if (current != null) {
			// The old screen is disposed before the new one inits; with the same screen this
			// becomes a restart.
			current.dispose();
		}
		current = screen;
		// Set before init, so init can already call setScreen.
		screen.game = this;
		screen.init();
	}

	@Override
	public void render() {
		if (current != null) {
			current.render(Gdx.graphics.getDeltaTime());
		}
	}

	@Override
	public void resize(int width, int height) {
		// true keeps the camera centred on the new size.
		GStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
		if (current != null) {
			current.pause();
		}
	}

	@Override
	public void resume() {
		if (current != null) {
			current.resume();
		}
	}

	@Override
	public void dispose() {
		if (current != null) {
			current.dispose();
		}
	}
}
