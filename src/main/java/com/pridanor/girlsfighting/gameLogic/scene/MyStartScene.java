/*
 * Shows the title screen, which starts the index music, loads the save and pauses the music if the
 * save has music turned off. A full-screen background, an invisible tap area covering the game
 * area and a particle effect are placed in one group on the top layer. Tapping anywhere switches
 * to the main menu. dispose empties the group, frees the particle sprite and clears every stage
 * layer.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyActor;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 进入游戏后的logo屏幕
 * */

public class MyStartScene extends GScreen {
	private GParticleSystem ui_dianjipingmu;
	private GParticleSprite particleSprite_begin;
	private GGroupEx logoeEffectGroup;

	@Override
	public void init() {
		initLogo();
	
	}
	
	private void initLogo() {
		//////////////////////////背景音乐与配置信息////////////////
		GSound.initMusic("index.ogg");
		GSound.playMusic();
		// The save must be loaded before the music setting below is read from it.
		MyData.loadGameData();
		if(!MyData.gameData.isMusic()){
			GSound.pauseMusic();
		}
		//添加logo
		logoeEffectGroup = new GGroupEx();
		GStage.addToLayer(GLayer.top, logoeEffectGroup);
		
		//////////////////////全背景///////////////////////////////
		GAssetsManager.getTextureRegion("002.jpg");
		MyImage titlePageBg = new MyImage("002.jpg", 0, 0, 0);
		logoeEffectGroup.addActor(titlePageBg);
		
		///////////////////////////点击屏幕进入游戏////////////////////////
		final MyActor btnOk = new MyActor();
		// This invisible actor covers the whole game area and catches the tap that starts the
		// game.
		btnOk.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		logoeEffectGroup.addActor(btnOk);
		//点击开始时的粒子效果
		ui_dianjipingmu = new GParticleSystem("UI_dianjipingmu.px", "particle.pack",1,1);
		// The particle effect is placed at x = 424, the horizontal middle of the 848-wide area
		// used elsewhere.
		particleSprite_begin = ui_dianjipingmu.create(424, 450, logoeEffectGroup);
		btnOk.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// Returning true is required for scene2d to deliver the touchUp that changes
				// screen.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				setScreen(GMain.mainMenu);
			}
		});
		
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		logoeEffectGroup.clear();
		// The sprite is freed explicitly, and the reference is nulled so it cannot be used again.
		particleSprite_begin.free();
		particleSprite_begin=null;
		GStage.clearAllLayers();
		
	}

}
