/*
 * Loading screen for the main game. init starts the progress display, queues atlases, particles
 * and sounds, loads three data tables and installs a device-key listener. run pumps
 * GAssetsManager.update until loading is finished and MyLoading.isPause is false, then switches to
 * the start scene on first launch or to the main menu afterwards. dispose clears every stage
 * layer.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GDevice;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;

public class MyLoadMenu extends GScreen {

	//加载界面
	
	
	//初始化加载界面的资源
	@Override
	public void init() {
		// 加载进度条以及主界面的基本资源
		MyLoadAssets.initProgress();
		
		MyLoadAssets.loadTextureAtlas();
		MyLoadAssets.loadParticle();
		MyLoadAssets.loadSound();
		
		initAsset();
		addBackListener();
	}
	
	private void addBackListener(){
		// Registers no key codes, and all three handlers are empty.
		GDevice.setDeviceKeyListener(new int[]{}, new GDevice.GDeviceKeyListener(true, false) {
			
			@Override
			public void runMenuKey() {
				
			}
			
			@Override
			public void runCustomKey(int keycode) {
				
			}
			
			@Override
			public void runBackKey() {
				
			}
		});
	}

	public static void initAsset(){
		MyData.loadAchievementData("medal");
		MyData.loadBigMapPlaceData("bigMapPlace");
	    MyData.loadOpenWish("openWish");
	}

	@Override
	public void run() {
		GAssetsManager.update();
		if (GAssetsManager.isFinished() && !MyLoading.isPause) {
			
			// GMain.isFrist is cleared before switching, so every later pass through this screen
			// goes to the main menu.
			if (GMain.isFrist) {
				GMain.isFrist = false;
				setScreen(GMain.startScene);
			} else {
				setScreen(GMain.mainMenu);
			}
		}
	}


	@Override
	public void dispose() {
		GStage.clearAllLayers();
	}



}
