/*
 * Tests the engine utilities on a headless game whose create sets up GStage at the game size and
 * shows screen a. The cases cover screen switching, paused and cleared layers, queued and
 * on-demand asset loading, a record read back after a restart, and key routing. The shared log
 * collects the screens' lifecycle and key calls. The static game is created once before all tests,
 * so the stage, its layers and the current screen carry over from one test to the next.
 */
package com.pridanor.girlsfighting.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.TestGL;

public class GEngineTest {
	static StringBuilder log = new StringBuilder();

	/**
	 * Writes each lifecycle call and key into the shared log under the screen's name; gKeyDown
	 * returns true.
	 */
	static class Screen extends GScreen {
		final String name;

		Screen(String name) {
			this.name = name;
		}

		public void init() {
			log.append("init " + name + ";");
		}

		public void run() {
			log.append("run " + name + ";");
		}

		public void dispose() {
			log.append("dispose " + name + ";");
		}

		public boolean gKeyDown(int keycode) {
			log.append("key " + name + " " + keycode + ";");
			return true;
		}
	}

	static Screen a = new Screen("a"), b = new Screen("b");
	/**
	 * Runs from start after TestGL.install, so GStage is set up on the headless application.
	 */
	static GDirectedGame game = new GDirectedGame() {
		public void create() {
			GStage.init(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			setScreen(a);
		}
	};

	@BeforeClass
	public static void start() {
		TestGL.install();
		game.create();
	}

	@Test
	public void switchingDisposesThenInitsEvenTheSameScreen() {
		// Clears what earlier calls logged, so only this test's calls are compared.
		log.setLength(0);
		a.setScreen(b);
		// Only a render runs the new screen, which is why "run b" sits between the two switches.
		game.render();
		b.setScreen(b);
		// Switching b to b still disposes and re-inits it; no run follows because no render came
		// after.
		assertEquals("dispose a;init b;run b;dispose b;init b;", log.toString());
	}

	@Test
	public void pausedLayerStopsAndClearsEmptyLayers() {
		Actor frozen = new Actor(), running = new Actor();
		frozen.addAction(Actions.moveBy(10, 0, 1));
		running.addAction(Actions.moveBy(10, 0, 1));
		GStage.addToLayer(GLayer.sprite, frozen);
		GStage.addToLayer(GLayer.most, running);
		// Pauses only the sprite layer; the most layer keeps acting.
		GStage.getLayer(GLayer.sprite).setPause(true);
		GStage.getStage().act(0.5f);
		GStage.getLayer(GLayer.sprite).setPause(false);
		assertEquals(0, frozen.getX(), 0);
		// Half of a 1 s move of 10 gives 5 for the running actor, while the paused one stays at 0.
		assertEquals(5, running.getX(), 0.01f);
		// Clearing the sprite layer takes out its actors and leaves running alone in most.
		GStage.clearLayer(GLayer.sprite);
		assertNull(frozen.getParent());
		assertEquals(1, GLayer.most.getGroup().getChildren().size);
		GStage.clearAllLayers();
		assertNull(running.getParent());
	}

	@Test
	public void queuedLoadingFinishesAndGetLoadsOnDemand() {
		// This only queues the atlas; it is not finished until update calls have loaded it.
		GAssetsManager.loadTextureAtlas("tiny.pack");
		assertFalse(GAssetsManager.isFinished());
		while (!GAssetsManager.isFinished()) {
			GAssetsManager.update();
		}
		assertTrue(GAssetsManager.isLoaded(GRes.getTextureAtlasPath("tiny.pack")));
		// Sprites cut from this atlas come out flipped on Y.
		assertTrue(GAssetsManager.getTextureAtlas("tiny.pack").createSprite("a").isFlipY());
		// tiny.png was not queued; getTextureRegion loads it on demand and returns its 4-wide
		// region.
		assertFalse(GAssetsManager.isLoaded(GRes.getTexturePath("tiny.png")));
		assertEquals(4, GAssetsManager.getTextureRegion("tiny.png").getRegionWidth());
		assertTrue(GAssetsManager.isLoaded(GRes.getTexturePath("tiny.png")));
	}

	/**
	 * Public fields and the default constructor give GRecord a plain type to write and read back.
	 */
	public static class Save {
		public int gold;
		public int[] levels;
	}

	@Test
	public void recordOutlivesARestart() {
		Save save = new Save();
		save.gold = 120;
		save.levels = new int[] { 3, 1 };
		GRecord.writeRecord(7, save);
		// The new application keeps the same preferences directory, so the read must come from
		// what was stored.
		TestGL.newStart();
		Save read = GRecord.readRecord(7, Save.class);
		assertEquals(120, read.gold);
		assertEquals(1, read.levels[1]);
	}

	@Test
	public void keysReachTheListenerAndTheScreen() {
		final StringBuilder keys = new StringBuilder();
		// Keys.A is the one custom key, so it reaches runCustomKey.
		GDevice.setDeviceKeyListener(new int[] { Keys.A }, new GDevice.GDeviceKeyListener(true, false) {
			public void runBackKey() {
				keys.append("back;");
			}

			public void runMenuKey() {
				keys.append("menu;");
			}

			public void runCustomKey(int keycode) {
				keys.append("custom " + keycode + ";");
			}
		});
		game.setScreen(a);
		log.setLength(0);
		GStage.getStage().keyDown(Keys.BACK);
		GStage.getStage().keyDown(Keys.MENU);
		Application headless = Gdx.app;
		// Only getType is answered, as Desktop; every other call goes to the headless application,
		// which is put back two lines later.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class[] { Application.class },
				(proxy, method, args) -> method.getName().equals("getType") ? ApplicationType.Desktop : method.invoke(headless, args));
		GStage.getStage().keyDown(Keys.ESCAPE);// the desktop start's back key
		Gdx.app = headless;
		GStage.getStage().keyDown(Keys.A);
		assertEquals("back;menu;back;custom " + Keys.A + ";", keys.toString());
		// Keys.A also reaches the current screen a, whose gKeyDown logs it last.
		assertTrue(log.toString().endsWith("key a " + Keys.A + ";"));
	}
}
