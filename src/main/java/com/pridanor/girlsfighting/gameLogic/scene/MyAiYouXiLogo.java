/*
 * Shows a full-screen white rectangle with a logo image on the top stage layer, then hands off to
 * the next screen. A two-second delay on the rectangle sets canturn and empties the logo group.
 * run polls that flag, clears every layer and switches to GMain.loading when
 * MySwitch.isCompanyLOGO is set, or to GMain.loadAssets otherwise.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyAiYouXiLogo extends GScreen {

	Group group_logo;

	/**
	 * Written only by the delayed action and read only by run, so run does nothing until the
	 * two-second delay has passed.
	 */
	private boolean canturn;

	public MyAiYouXiLogo() {
		group_logo = new Group();
	}

	@Override
	public void init() {
		GShapeSprite mengbanWhite = new GShapeSprite();

		GAssetsManager.getTextureRegion("logoDX.png");
		MyImage logoImage = new MyImage("logoDX.png", 424, 240, 4);

		mengbanWhite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengbanWhite.setColor(new Color(1, 1, 1, 1));

		Action act_delay = Actions.delay(2f);
		Action trun = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				canturn = true;
				group_logo.clear();
				return true;
			}
		});
		
		Action action = Actions.sequence(act_delay,trun);
		
		// The sequence runs on the rectangle, so the delay only counts while that actor is
		// attached to the stage.
		mengbanWhite.addAction(action);
		group_logo.addActor(mengbanWhite);
		group_logo.addActor(logoImage);
		GStage.addToLayer(GLayer.top, group_logo);
	}

	@Override
	public void run() {
		if (canturn) {
			GStage.clearAllLayers();
			if (MySwitch.isCompanyLOGO) {
				setScreen(GMain.loading);
			}else {
				setScreen(GMain.loadAssets);
			}
		}
	}

	@Override
	public void dispose() {
	}

}
