/*
 * Serves as the libGDX entry point. It holds the fixed 848x480 virtual resolution, the platform
 * PayInterface injected by MainActivity, and shared screen instances created once at class load.
 * create records the real screen size, registers the animation parser and initialises the stage at
 * the virtual size. It then picks the first screen from two MySwitch flags.
 */
package com.pridanor.girlsfighting;

import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.pridanor.girlsfighting.core.util.GDirectedGame;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.PayInterface;
import com.pridanor.girlsfighting.gameLogic.GameVariable;
import com.pridanor.girlsfighting.gameLogic.MyAnimationInitParser;
import com.pridanor.girlsfighting.gameLogic.scene.MyAiYouXiLogo;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoadAssets;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoadMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoading;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.pridanor.girlsfighting.gameLogic.scene.MyStartScene;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;
import com.pridanor.girlsfighting.unllayoyou.GameNullOne;
import com.pridanor.girlsfighting.unllayoyou.GameNullThree;
import com.pridanor.girlsfighting.unllayoyou.GameNullTwo;
import com.badlogic.gdx.Gdx;

public class GMain extends GDirectedGame {
	
	/**
	 * Virtual width and height used for GStage and full-screen overlays; sceenWidth and
	 * sceenHeight hold the device's pixel size instead.
	 */
	public static final int GAME_WIDTH = 848;

	public static final int GAME_HEIGHT = 480;
	/**
	 * Assigned by MainActivity right after initialize; null until then.
	 */
	public static PayInterface payInter;

	public static float sceenWidth, sceenHeight;

	public static boolean isFrist = true;
	public static boolean isDebug = false;

	


	/**
	 * Static, so each of these screens is one shared instance reused by every setScreen call; only
	 * the operator logo screen is created fresh.
	 */
	public static GScreen rank = new MyRank();
	public static GScreen mainMenu = new MyMainMenu();

	public static GScreen loading = new MyLoading();
	public static GScreen loadAssets = new MyLoadAssets();
	public static GScreen startScene = new MyStartScene();
	public static GScreen loadMenu = new MyLoadMenu();


	@Override
	public void create() {

		new GameNullOne();
		new GameNullTwo();
		new GameNullThree();


		sceenWidth = Gdx.graphics.getWidth();
		sceenHeight = Gdx.graphics.getHeight();

		GameVariable gameVariable = new GameVariable();


		// Registered before GStage.init and before any screen is set, so it is in place when the
		// first screen starts.
		GAnimationManager.setAnimationInitParser(new MyAnimationInitParser());

		GStage.init(GAME_WIDTH, GAME_HEIGHT);

		// The operator logo takes priority; otherwise the company-logo flag chooses between
		// loading and loadAssets. Example: isOperatorsLOGO false and isCompanyLOGO true, as
		// SDKMessage.changeSwitch sets them, gives loading.
		if (MySwitch.isOperatorsLOGO) {
			setScreen(new MyAiYouXiLogo());
		} else {
			if (MySwitch.isCompanyLOGO) {
				setScreen(loading);
			} else {
				setScreen(loadAssets);
			}
		}

	}

}
