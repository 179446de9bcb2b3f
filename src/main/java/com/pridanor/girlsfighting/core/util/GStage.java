/*
 * Keeps the one scene2d stage and its layer groups as static state. init must run before any other
 * method, since the stage and layers are null until then. Each frame, render clears to black,
 * slows time during a boss death, then acts and draws every layer.
 */
package com.pridanor.girlsfighting.core.util;

import java.util.Comparator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;

/**
 * The one stage of the game, its virtual screen stretched over the device, y growing downward, holding one
 * group per GLayer. Keys go to GDevice and to the current
 * screen.
 */
public class GStage {
	/**
	 * The slowed frame time of the latest slow-motion frame.
	 */
	public static float bossDeathDelta;
	/**
	 * Sums real seconds over frames rendered while MyRank.slow is set; only added to here.
	 */
	public static float delayTime;

	private static Stage stage;
	private static final GLayerGroup[] layers = new GLayerGroup[GLayer.values().length];

	public static void init(float width, float height) {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, width, height);
		stage = new Stage(new StretchViewport(width, height, camera)) {
			@Override
			public boolean keyDown(int keycode) {
				GScreen screen = GDirectedGame.current;
				// GDevice and the screen both see every key, and super.keyDown still runs because
				// it sits left of ||; the key counts as handled if any of them took it.
				boolean handled = GDevice.keyDown(keycode);
				handled |= screen != null && screen.gKeyDown(keycode);
				return super.keyDown(keycode) || handled;
			}

			@Override
			public boolean keyUp(int keycode) {
				GScreen screen = GDirectedGame.current;
				// Key releases skip GDevice.
				boolean handled = screen != null && screen.gKeyUp(keycode);
				return super.keyUp(keycode) || handled;
			}
		};
		for (GLayer layer : GLayer.values()) {
			layers[layer.ordinal()] = new GLayerGroup();
			// Without transform, children are offset by the group but not rotated or scaled, so no
			// batch flush. Layers are added in enum order, so a later GLayer draws on top.
			layers[layer.ordinal()].setTransform(false);
			stage.addActor(layers[layer.ordinal()]);
		}
		Gdx.input.setInputProcessor(stage);
	}

	static void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (MyRank.slow) {// a boss's death plays in slow motion: a third of the time passes on the stage
			delayTime += delta;
			// At 60 frames a second, 0.0167 becomes about 0.0056.
			bossDeathDelta = delta / 3;
			delta = bossDeathDelta;
		}
		stage.act(delta);
		stage.draw();
	}

	public static Stage getStage() {
		return stage;
	}

	public static GLayerGroup getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearLayer(GLayer layer) {
		getLayer(layer).clear();
	}

	public static void clearAllLayers() {
		for (GLayerGroup group : layers) {
			group.clear();
		}
	}

	public static void sort(Group group, Comparator<Actor> comparator) {
		group.getChildren().sort(comparator);
	}
}
