/*
 * Checks that MyMap builds the tutorial map from the loaded object, coin and animation data, reads
 * its floor height, and places actors only near the visible window. It also checks that
 * MyPoolImage reuses its instance from the pool and gives the new particle sprite its action. The
 * map test loads every table before init, then drives placement with map.act.
 */
package com.pridanor.girlsfighting.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.TestGL;
import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;

public class MyMapTest {
	@Test
	public void tutorialMapHasItsHoleAndPlacesObjectsOnlyAroundTheScreen() {
		TestGL.install();
		// Object tables 0 and 1 and coin lumps "1" to "156" must be loaded before init. The parser
		// is set before "mapObjects" is loaded.
		MyData.loadObjData(0);
		MyData.loadObjData(1);
		for (int i = 1; i <= 156; i++) {
			MyData.loadCoinLumpData("" + i);
		}
		GAnimationManager.setAnimationInitParser(new MyAnimationInitParser());
		GAnimationManager.load("mapObjects");
		MyMap map = new MyMap();
		map.init(new String[] { "teachMap", "teachMap2" });
		// repeat(-1, ...) keeps the update action for the life of the map, so each act call runs
		// it again.
		map.addAction(Actions.repeat(-1, map.updata()));
		// A floor at GAME_HEIGHT means the bottom edge, so nothing to stand on. The third check
		// expects the floor at 10500 to equal the one at 100.
		assertEquals(416, map.getFloorY(100), 0);
		assertEquals(GMain.GAME_HEIGHT, map.getFloorY(4300), 0);// 二段跳的坑
		assertEquals(416, map.getFloorY(10400 + 100), 0);// 走完后从头再来

		// Scrolls so that map x 2900 sits at the screen's left edge; act(0) runs one update with
		// no time passed.
		map.setX(-2900);
		map.act(0);
		boolean enemy = false;
		for (int layer = 0; layer < 3; layer++) {
			for (Actor a : map.getGroup(layer).getChildren()) {
				// Each actor must overlap 2700 up to 2900 + GAME_WIDTH + 200. For example, one at
				// x 2650 that is 100 wide ends at 2750 and passes.
				assertTrue(a.getX() + a.getWidth() >= 2900 - 200 && a.getX() < 2900 + GMain.GAME_WIDTH + 200);
				enemy |= a.getName() != null && a.getName().equals("enemy1");
			}
		}
		assertTrue(enemy);
	}

	@Test
	public void aReusedCardGivesItsNewLightTheFollowAction() {
		TestGL.install();
		GParticleSystem lights = new GParticleSystem("testeffect.px", "testanim.pack", 1, 5);
		GParticleSprite first = lights.create(0, 0, new Group());
		GParticleSprite second = lights.create(0, 0, new Group());
		TextureAtlas.AtlasRegion card = new TextureAtlas.AtlasRegion(new Texture(1, 1, Pixmap.Format.RGBA8888), 0, 0, 1, 1);
		MyPoolImage image = MyPoolImage.getInstance(card, 0, 0, 0, null, 14, first);
		image.act(0);
		// Returns the image to the pool, so the next getInstance should hand back this same
		// object.
		image.free();
		MyPoolImage reused = MyPoolImage.getInstance(card, 0, 0, 0, null, 14, second);
		reused.act(0);
		assertSame(image, reused);
		// The second light gets exactly one action, added once the reused image acts.
		assertEquals(1, second.getActions().size);
	}
}
