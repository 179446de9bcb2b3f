package com.pridanor.girlsfighting.core.util;

/**
 * A scene of the game. init() builds it when it is shown, run() is called once per frame before the stage
 * acts and draws, and dispose() tears it down when another screen (or the same one again) is set. The
 * constructor touches no Gdx, since screens are built before libGDX starts.
 */
public abstract class GScreen {
	/**
	 * Package-private, so only this package assigns it; setScreen throws NullPointerException
	 * while it is still null.
	 */
	GDirectedGame game;

	public abstract void init();

	public abstract void run();

	public abstract void dispose();

	public void render(float delta) {
		// run() goes first, so changes it makes are acted on and drawn in the same frame.
		run();
		GStage.render(delta);
	}

	public void pause() {
	}

	public void resume() {
	}

	public boolean gKeyDown(int keycode) {
		return false;
	}

	public boolean gKeyUp(int keycode) {
		return false;
	}

	public void setScreen(GScreen screen) {
		game.setScreen(screen);
	}
}
