/*
 * Checks where MyImage and MyImgButton take touches and where MyImage draws, on a GStage stage
 * with TestGL installed. Every test uses one 100 by 40 region built before the tests run. The
 * touch tests each call GStage.init and add the actor to a layer. The draw test needs no stage: a
 * Proxy Batch logs the x and y of each draw call.
 */
package com.pridanor.girlsfighting.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.TestGL;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GStage;

public class MyImageTest {
	/**
	 * Shared by all three tests; it is built only after TestGL.install, because a Texture needs
	 * GL.
	 */
	static TextureRegion region;

	@BeforeClass
	public static void start() {
		TestGL.install();
		region = new TextureRegion(new Texture(new Pixmap(100, 40, Pixmap.Format.RGBA8888)));
	}

	@Test
	public void buttonHandsOnTouchUpAfterRefusedTouchDown() {
		GStage.init(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		GStage.getStage().getViewport().update(GMain.GAME_WIDTH, GMain.GAME_HEIGHT, true);
		final StringBuilder log = new StringBuilder();
		MyImgButton buy = new MyImgButton(region, region, 424, 240, "buy", 4);
		buy.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				log.append("down;");
				return false;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				log.append("up;");
			}
		});
		GStage.addToLayer(GLayer.button, buy);
		// Up and left of the centre anchor: inside the drawn box only.
		GStage.getStage().touchDown(400, 230, 0, 0);
		GStage.getStage().touchUp(400, 230, 0, 0);
		assertEquals("down;up;", log.toString());
	}

	@Test
	public void scaledImageTakesTouchesWhereItIsDrawn() {
		GStage.init(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		MyImage head = new MyImage(region, 424, 240, 4);
		// With the origin at the middle of the 100 by 40 region, scale 0.5 shrinks the box about
		// the anchor point 424,240 instead of about a corner.
		head.setOrigin(50, 20);
		head.setScale(0.5f);// drawn 399-449 by 230-250
		GStage.addToLayer(GLayer.ui, head);
		assertEquals(head, GStage.getStage().hit(405, 245, true));
		// x 455 lies inside the unscaled box, 374 to 474, but right of the scaled one, so a null
		// hit shows the scale is applied.
		assertNull(GStage.getStage().hit(455, 240, true));
	}

	@Test
	public void imageDrawsAroundItsAnchorAndOnlyOnScreen() {
		final StringBuilder log = new StringBuilder();
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] { Batch.class },
				(proxy, method, args) -> {
					if (method.getName().equals("draw")) {
						// In each Batch draw overload the x and y follow the texture or region, so
						// args[1] and args[2] are where the image is placed.
						log.append(args[1] + "," + args[2] + ";");
					}
					return null;
				});
		// Expected positions for 200,100 with 100 by 40: anchor 0 gives 200,100, 1 gives 200,60
		// (minus height), 2 gives 100,100 (minus width), 3 gives 100,60, and 4 gives 150,80 (the
		// centre).
		for (int anchor = 0; anchor <= 4; anchor++) {
			new MyImage(region, 200, 100, anchor).draw(batch, 1);
		}
		new MyImage(region, 900, 100, 0).draw(batch, 1);
		// This one is expected to draw nothing: with the extra true argument, an image at x 900 is
		// skipped. The one above is still drawn there.
		new MyImage(region, 900, 100, 0, true).draw(batch, 1);
		assertEquals("200.0,100.0;200.0,60.0;100.0,100.0;100.0,60.0;150.0,80.0;900.0,100.0;", log.toString());
	}
}
