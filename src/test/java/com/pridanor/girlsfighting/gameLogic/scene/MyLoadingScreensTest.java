package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.util.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Input;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;

/** The screens before and between the menus: logos, asset loading, the title splash and the reload after a level. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyLoadingScreensTest {
	/** The first screens, with the operator logo switched on, as GMain picks the first screen from the channel flags. */
	@Test
	public void firstScreensFromTheOperatorLogo() {
		// This must be set before start(), because GMain picks the first screen when it starts.
		MySwitch.isOperatorsLOGO = true;
		start();
		assertTrue(screen() instanceof MyAiYouXiLogo);
		until(() -> screen() == GMain.loading);
		assertNotNull(MyMainMenu.mengBanColor);
		// keyDown returning true means the loading screen consumed BACK. The screen stays as it
		// was.
		assertTrue(GStage.getStage().keyDown(Input.Keys.BACK));// the back key is caught and does nothing
		assertSame(GMain.loading, screen());
		until(() -> screen() == GMain.loadAssets);
		assertTrue(shows("玩命加载中..."));
		until(() -> screen() == GMain.startScene);
		assertFalse(MyData.petData.isEmpty());
		assertTrue(GAssetsManager.isLoaded(GRes.getTextureAtlasPath("menuBar.pack")));
		// This particle effect is not loaded at the title. It only comes with MyLoadMenu, as the
		// next test checks.
		assertFalse(GAssetsManager.isLoaded(GRes.getParticlePath("UI_buyProp.px")));
		assertNotNull(MyData.gameData);// the save, read by the title splash
		tap(100, 100);
		until(() -> screen() == GMain.mainMenu);
	}

	/** After the first test, on the main menu: leaving a story level from its pause menu reloads through MyLoadMenu (all particles) into the big map. */
	@Test
	public void levelExitReloadsTheMenu() {
		MyData.gameData.getUnlock()[0] = 1;
		MyMainMenu.modelType = 1;
		MyMainMenu.rankId = 1;
		GMain.mainMenu.setScreen(GMain.rank);
		tapWhenShown("pause");
		tapWhenShown("goMenu");
		tapWhenShown("yes");
		// Leaving the level through pause, goMenu and yes goes through loadMenu, not loadAssets.
		until(() -> screen() == GMain.loadMenu);
		assertTrue(shows("玩命加载中..."));
		until(() -> screen() == GMain.mainMenu);
		assertTrue(GAssetsManager.isLoaded(GRes.getParticlePath("UI_buyProp.px")));
		// The bottom bar's name shows up only once the big map is built, after the screen switch.
		until(() -> names().contains("MyImgButton character"));// the big map's bottom bar
	}
}
