/*
 * Shows a loading screen and queues the game's shared sounds, texture atlases, fonts, data tables
 * and animations before handing control to the start or main menu screen. init first builds the
 * visible loading group through initProgress, then queues sounds and atlases, reads the data
 * tables and queues the pet animations. run is then called repeatedly: it pumps
 * GAssetsManager.update() and, once the manager reports it is finished and MyLoading.isPause is
 * false, frees the loading particle and switches screens. The static fields hold the loading
 * widgets between initProgress, run and dispose, and each load helper is public static so it can
 * be called without a screen instance.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GDevice;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;

/**
 * Screen whose init queues the work and whose run polls it; dispose releases what initProgress
 * created, so those three must follow in that order.
 */
public class MyLoadAssets extends GScreen {
	/**
	 * Particle system built from "loading.px" in "particle.pack"; it produces loadSprite.
	 */
	private static GParticleSystem loading;
	/**
	 * Particle sprite created in initProgress and freed, then set to null, by run once loading
	 * completes; any later use must check for null.
	 */
	static GParticleSprite loadSprite;
	/**
	 * Background image taken from region "15" of biglogo.pack and placed centred at 424,240.
	 */
	private static MyImage loadingBg;
	/**
	 * Fonts fetched in initProgress; they are public so code outside this class can read them once
	 * initProgress has run, and tips() needs tipsFont to be set before it is called.
	 */
	public static BitmapFont tipsFont,hanFont;
	/**
	 * Animated sprite shown above the loading label; its "dududz" animation is loaded in
	 * initProgress and unloaded in dispose.
	 */
	private static MyRoleSprite roleboss;
	/**
	 * Group holding every loading widget; it is added to the top stage layer and freed in dispose.
	 */
	private static GGroupEx loadingGroup;

	/**
	 * Builds the loading UI first, then queues sounds and atlases, reads data tables and registers
	 * animations; run does the polling after this returns.
	 */
	@Override
	public void init() {
		// When MySwitch.isCompanyLOGO is false, the menu colour is set here and particle.pack is
		// queued, since the loading particle and every effect in loadParticle take their images
		// from that atlas.
		if(!MySwitch.isCompanyLOGO){
			MyMainMenu.mengBanColor =new Color(469216);
			// The isLoaded guard keeps an asset that is already in memory from being queued a
			// second time when this screen is shown again.
			if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("particle.pack"))){
				GAssetsManager.loadTextureAtlas("particle.pack");
			}
		}
		// Runs before the queued loads because it uses get calls on atlases and fonts, which must
		// already be in memory; the loads queued below only complete while run keeps calling
		// update.
		initProgress();
		loadSound();//加载声音
		loadTextureAtlas();//图集
		//加载了预加载资源
		initAsset();
		// Installed last, so the device keys are replaced only after the screen's content is set
		// up.
		addBackListener();
	}

	/**
	 * Reads the data tables by name, then loads one animation per pet; loadPetData must come
	 * before the loop, because the loop reads MyData.petData for both its size and the animation
	 * names.
	 */
	private void initAsset() {
		MyData.loadAchievementData("medal");
		MyData.loadBigMapPlaceData("bigMapPlace");
		MyData.loadOpenWish("openWish");
		MyData.loadMountData("mountData");
		MyData.loadRoleData("roleData");
		MyData.loadPetData("petData");
		// Loop bound taken once from petData.size(); with an empty list, no pet animation is
		// loaded and only the three fixed ones below are.
		int leng=MyData.petData.size();
		for (int i = 0; i < leng; i++) {
			GAnimationManager.load(MyData.petData.get(i).getName());
		}
		// Fixed animations that do not depend on the pet table.
		GAnimationManager.load("newmark");
		GAnimationManager.load("kefu");
		GAnimationManager.load("book");
	}

	/**
	 * Registers a key listener whose three handlers have empty bodies, so menu, custom and back
	 * key presses do nothing while this screen is active.
	 */
	private void addBackListener() {
		// The empty int array means no custom key codes are registered, so runCustomKey has no
		// codes to react to.
		GDevice.setDeviceKeyListener(new int[]{}, new GDevice.GDeviceKeyListener(true,false) {
			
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

	/**
	 * Queues every atlas, font and texture used by the menu screens; each one is guarded by
	 * isLoaded, so calling this again only queues what is missing.
	 */
	public static void loadTextureAtlas() {
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("menuBar.pack")))
			GAssetsManager.loadTextureAtlas("menuBar.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("petChoice.pack")))
			GAssetsManager.loadTextureAtlas("petChoice.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("petRole.pack")))
			GAssetsManager.loadTextureAtlas("petRole.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("shop.pack")))
			GAssetsManager.loadTextureAtlas("shop.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("help.pack")))
			GAssetsManager.loadTextureAtlas("help.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("gift.pack")))
			GAssetsManager.loadTextureAtlas("gift.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("medal.pack")))
			GAssetsManager.loadTextureAtlas("medal.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("roleChoice.pack")))
			GAssetsManager.loadTextureAtlas("roleChoice.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("roleSkill.pack")))
			GAssetsManager.loadTextureAtlas("roleSkill.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("bigMap.pack")))
			GAssetsManager.loadTextureAtlas("bigMap.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("bigMapBase.pack")))
			GAssetsManager.loadTextureAtlas("bigMapBase.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("mapObjects.pack")))
			GAssetsManager.loadTextureAtlas("mapObjects.pack");
		

		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("help.pack")))
			GAssetsManager.loadBitmapFont("help.fnt");
		
		// Fonts are checked through GRes.getFontPath and atlases through GRes.getTextureAtlasPath;
		// the path helper must match the asset type for the guard to find an asset that is already
		// loaded.
		if(!GAssetsManager.isLoaded(GRes.getFontPath("tips.fnt")))
			GAssetsManager.loadBitmapFont("tips.fnt");
		
		if(!GAssetsManager.isLoaded(GRes.getFontPath("petIntroduce.fnt")))
			GAssetsManager.loadBitmapFont("petIntroduce.fnt");
		
		if(!GAssetsManager.isLoaded(GRes.getFontPath("medal.fnt")))
			GAssetsManager.loadBitmapFont("medal.fnt");
		
		if(!GAssetsManager.isLoaded(GRes.getFontPath("itemTitle.fnt")))
			GAssetsManager.loadBitmapFont("itemTitle.fnt");
		
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("buyItem.pack")))
			GAssetsManager.loadTextureAtlas("buyItem.pack");
		
		//public 素材集合
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("public.pack")))
			GAssetsManager.loadTextureAtlas("public.pack");
		//任务  001大图
		if(!GAssetsManager.isLoaded(GRes.getTexturePath("001.jpg")))
			GAssetsManager.loadTexture("001.jpg");
		// The large "001.jpg" texture above is loaded with loadTexture and checked through
		// getTexturePath, unlike the .pack atlases around it.
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("task.pack")))
			GAssetsManager.loadTextureAtlas("task.pack");
		//pk
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("pkroom.pack")))
			GAssetsManager.loadTextureAtlas("pkroom.pack");
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("pkhead.pack")))
			GAssetsManager.loadTextureAtlas("pkhead.pack");
		// particle.pack may already have been queued by init; this guard covers callers that reach
		// loadTextureAtlas without going through init.
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("particle.pack")))
			GAssetsManager.loadTextureAtlas("particle.pack");
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("xunbao.pack")))
			GAssetsManager.loadTextureAtlas("xunbao.pack");
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("anniu.pack")))
			GAssetsManager.loadTextureAtlas("anniu.pack");
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("mainQuest.pack")))
			GAssetsManager.loadTextureAtlas("mainQuest.pack");
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("pws.pack")))
			GAssetsManager.loadTextureAtlas("pws.pack");
		if(!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("activitycenter.pack")))
			GAssetsManager.loadTextureAtlas("activitycenter.pack");
	}
	/**
	 * Queues sounds in two groups: the first eight are each guarded by isLoaded, while the rest
	 * are queued only when MyMainMenu.isLoad is false.
	 */
	public static void loadSound() {
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("opensystem.ogg")))
			GAssetsManager.loadSound("opensystem.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_unlock.ogg")))
			GAssetsManager.loadSound("u_unlock.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_selectok.ogg")))
			GAssetsManager.loadSound("u_selectok.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_open_treasure.ogg")))
			GAssetsManager.loadSound("u_open_treasure.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_level_up.ogg")))
			GAssetsManager.loadSound("u_level_up.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_holy.ogg")))
			GAssetsManager.loadSound("u_holy.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("u_cancel.ogg")))
			GAssetsManager.loadSound("u_cancel.ogg");
		
		if(!GAssetsManager.isLoaded(GRes.getSoundPath("gamestart.ogg")))
			GAssetsManager.loadSound("gamestart.ogg");
		
		// The files in this block have no per-file isLoaded check, so this flag alone decides
		// whether they are queued again.
		if(!MyMainMenu.isLoad){
			GAssetsManager.loadSound("yinheStart.ogg");
			GAssetsManager.loadSound("gongzhuStart.ogg");
			
			GAssetsManager.loadSound("sailuo1.ogg");
			GAssetsManager.loadSound("mengbiyousi2.ogg");
			GAssetsManager.loadSound("mengbiyousi1.ogg");
			GAssetsManager.loadSound("beiliya2.ogg");
			GAssetsManager.loadSound("beiliya1.ogg");
			GAssetsManager.loadSound("sailuo2.ogg");
			GAssetsManager.loadSound("bosshurt.ogg");
			
			GAssetsManager.loadSound("i_cosume_heart.ogg");
			GAssetsManager.loadSound("i_magnet.ogg");
			GAssetsManager.loadSound("i_rush.ogg");
			GAssetsManager.loadSound("i_shell_break.ogg");
			GAssetsManager.loadSound("jelly.ogg");
			
			GAssetsManager.loadSound("r_alert.ogg");
			GAssetsManager.loadSound("r_beat_player.ogg");
			GAssetsManager.loadSound("r_bonus.ogg");
			GAssetsManager.loadSound("r_ch_die.ogg");
			GAssetsManager.loadSound("r_end_tutorial.ogg");
			GAssetsManager.loadSound("r_fevertime.ogg");
			GAssetsManager.loadSound("r_game_over.ogg");
			GAssetsManager.loadSound("r_get_flystar.ogg");
			GAssetsManager.loadSound("r_meteor_break.ogg");
			
			GAssetsManager.loadSound("r_get_item.ogg");
			GAssetsManager.loadSound("r_get_star_01.ogg");
			GAssetsManager.loadSound("r_get_star_02.ogg");
			GAssetsManager.loadSound("r_get_star_03.ogg");
			GAssetsManager.loadSound("r_get_star_04.ogg");
			GAssetsManager.loadSound("r_get_star_05.ogg");
			GAssetsManager.loadSound("r_get_star_06.ogg");
			GAssetsManager.loadSound("r_get_star_pet.ogg");
			
			GAssetsManager.loadSound("r_jump_big.ogg");
			GAssetsManager.loadSound("r_jump.ogg");
			GAssetsManager.loadSound("r_landing_big.ogg");
			GAssetsManager.loadSound("r_landing.ogg");
			
			GAssetsManager.loadSound("r_meteor.ogg");
			GAssetsManager.loadSound("r_monster_break.ogg");
			GAssetsManager.loadSound("r_screen_clear.ogg");
			
			GAssetsManager.loadSound("r_second_jump_boy.ogg");
			GAssetsManager.loadSound("r_second_jump_girl.ogg");
			GAssetsManager.loadSound("r_speedup.ogg");
			GAssetsManager.loadSound("r_spring.ogg");
			GAssetsManager.loadSound("r_trap_appear.ogg");
			
			GAssetsManager.loadSound("star1.ogg");
			GAssetsManager.loadSound("star2.ogg");
			GAssetsManager.loadSound("star3.ogg");
			
			GAssetsManager.loadSound("u_btn_click.ogg");
			GAssetsManager.loadSound("u_buttom.ogg");
			GAssetsManager.loadSound("u_get_coin.ogg");
			GAssetsManager.loadSound("u_getitem.ogg");
			GAssetsManager.loadSound("u_getpet.ogg");
			GAssetsManager.loadSound("u_score.ogg");
			GAssetsManager.loadSound("u_shoping.ogg");
			GAssetsManager.loadSound("bunengdaoxia.ogg");
			
			GAssetsManager.loadSound("chaozan.ogg");
			GAssetsManager.loadSound("cool.ogg");
			GAssetsManager.loadSound("gongxinin.ogg");
			GAssetsManager.loadSound("guankakaishi.ogg");
			GAssetsManager.loadSound("haobang.ogg");
			GAssetsManager.loadSound("nice.ogg");
			GAssetsManager.loadSound("renwuwancheng.ogg");
			GAssetsManager.loadSound("shuaidaile.ogg");
			GAssetsManager.loadSound("zan.ogg");
			
			GAssetsManager.loadSound("m3.ogg");
			GAssetsManager.loadSound("m5.ogg");
			GAssetsManager.loadSound("m6.ogg");
			GAssetsManager.loadSound("s10.ogg");
			GAssetsManager.loadSound("s11.ogg");
			GAssetsManager.loadSound("s12.ogg");
			GAssetsManager.loadSound("b15.ogg");
			GAssetsManager.loadSound("b16.ogg");
			GAssetsManager.loadSound("b17.ogg");
			GAssetsManager.loadSound("boosKill.ogg");
			
			
			GAssetsManager.loadSound("rankup.ogg");
			GAssetsManager.loadSound("misstion.ogg");
			GAssetsManager.loadSound("getbox.ogg");
			GAssetsManager.loadSound("jinjie.ogg");
			
		}
	}
	/**
	 * Queues every particle effect with loadParticleEffectAsTextureAtlas, naming particle.pack as
	 * the atlas that supplies its images, so each effect's image names must exist in that atlas;
	 * guarded effects are skipped once loaded.
	 */
	public static void loadParticle(){
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_buyProp.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_buyProp.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_buyLuck.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_buyLuck.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_begin.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_begin.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_chongwubj.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_chongwubj.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_xinweiba.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_xinweiba.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shuijing.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shuijing.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shandian.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shandian.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_jinbi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_jinbi.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengji.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengjiy.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengjiy.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_yixuanze.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_yixuanze.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_jusebj.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_jusebj.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_juese_B.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_juese_B.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_juese_Z.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_juese_Z.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_mount_ball.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_mount_ball.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_mount_lion.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_mount_lion.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_xuanjuese.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_xuanjuese.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_jiahao.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_jiahao.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengjiannui.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengjiannui.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_goumai.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_goumai.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_chongwudan.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_chongwudan.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengjiLV.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengjiLV.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_kaishiyx.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_kaishiyx.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_fanhui.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_fanhui.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_belial_flash.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_belial_flash.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_mebius_flash.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_mebius_flash.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_zero_flash.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_zero_flash.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("blackhole.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("blackhole.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("bluepointappear.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("bluepointappear.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("bossappears.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("bossappears.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("pointhelo.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("pointhelo.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("redpointappear.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("redpointappear.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_main_juqing.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_main_juqing.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_main_tiaozhan.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_main_tiaozhan.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("mapsuo1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("mapsuo1.px","particle.pack");
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("mapsuo2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("mapsuo2.px","particle.pack");
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_suo1O.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_suo1O.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_suo2O.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_suo2O.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_libao1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_libao1.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_haohualibao.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_haohualibao.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_haohualibao1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_haohualibao1.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_FengMian.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_FengMian.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_JinRuPK.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_JinRuPK.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_PKXinXi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_PKXinXi.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_quanS.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_quanS.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_SouSuo.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_SouSuo.px","particle.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_xunbao2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_xunbao2.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_xinshou1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_xinshou1.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_JieSuanVS.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_JieSuanVS.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_FaGuang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_FaGuang.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_ShengLi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_ShengLi.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_ShengLi2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_ShengLi2.px","particle.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_DiKuang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_DiKuang.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_TuHaoChang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_TuHaoChang.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("PK_PPChengGong.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_PPChengGong.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_GouMai01.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_GouMai01.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_sale.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_sale.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_ShangCheng.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_ShangCheng.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_TiYan.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_TiYan.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_XianShiZheKou.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_XianShiZheKou.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_ZheKou1000.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_ZheKou1000.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("XingZuo_xz002.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("XingZuo_xz002.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("XingZuo_xz003.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("XingZuo_xz003.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("XingZuo_xz004.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("XingZuo_xz004.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("XingZuo_xz005.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("XingZuo_xz005.px","particle.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("yun_daiji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("yun_daiji.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("yun_sankai.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("yun_sankai.px","particle.pack");
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_xunbao.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_xunbao.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_boxopen.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_boxopen.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ChengJiu_JieSsuo.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ChengJiu_JieSsuo.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_lijigoumai.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_lijigoumai.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_kefu2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_kefu2.px","particle.pack");
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_kefu.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_kefu.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_MeiRi_DuiHuaKuang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_MeiRi_DuiHuaKuang.px","particle.pack");
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_MeiRi_LinQuJiangLi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_MeiRi_LinQuJiangLi.px","particle.pack");
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_juese_YH.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_juese_YH.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_juese_gongzhu.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_juese_gongzhu.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_mount_leopard.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_mount_leopard.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("weixinhuodong.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("weixinhuodong.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_goumai.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_goumai.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_jinjie.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_jinjie.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_shengji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_shengji.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_juese_chuji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_juese_chuji.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_jinjie2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_jinjie2.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_DengJiDCBA.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_DengJiDCBA.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_JianTou_L.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_JianTou_L.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_JianTou_R.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_JianTou_R.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_RenWu_book.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_RenWu_book.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JieMianXiuGai_BaoXiang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JieMianXiuGai_BaoXiang.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JieMianXiuGai_JianTou.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JieMianXiuGai_JianTou.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("boxopen_s.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("boxopen_s.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("get1k.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("get1k.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_lingqu.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_lingqu.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_renwushuaxin.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_renwushuaxin.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("dianjikaishi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("dianjikaishi.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("QMPWS3.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("QMPWS3.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("ns.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ns.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("xing.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("xing.px","particle.pack");
		
		
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_dazhuanpan_daiji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_dazhuanpan_daiji.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_dazhuanpan_huode.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_dazhuanpan_huode.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_dazhuanpan_run.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_dazhuanpan_run.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_jia1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_jia1.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_jia2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_jia2.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_jia5.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_jia5.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_jia10.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_jia10.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_light.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_light.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shouchonghd_bg.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shouchonghd_bg.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_dianjipingmu.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_dianjipingmu.px","particle.pack");
		
		if(!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shouchonghd_choujiang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shouchonghd_choujiang.px","particle.pack");
	}
	/**
	 * Builds the loading screen from assets that are fetched with get calls rather than queued, so
	 * biglogo.pack, public.pack, tips.fnt, han/han.fnt and particle.pack must already be in memory
	 * when this runs.
	 */
	public static void initProgress() {
		// Music is paused only when game data exists and has music switched off; with null
		// gameData the music state is left unchanged.
		if(MyData.gameData!=null&&!MyData.gameData.isMusic()){
			GSound.pauseMusic();
		}
		// Fetched directly, not queued, so this atlas has to be loaded by the time this line runs.
		TextureAtlas bigLogoAtlas = GAssetsManager.getTextureAtlas("biglogo.pack");
		loadingBg = new MyImage(bigLogoAtlas.findRegion("15"), 424, 240,
				4);
		// The same name is used for the animation load here and for the unload in dispose, so both
		// must change together.
		String bosseName="dududz";
		
		GAnimationManager.load(bosseName);//加载
		// Created after GAnimationManager.load so that the sprite can use the "move" animation of
		// the loaded name.
		roleboss=new MyRoleSprite(bosseName, "move",true,false);
		
		// Shares the public atlas with MyMainMenu through its static field, set here before any
		// menu is shown.
		MyMainMenu.publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		tipsFont = GAssetsManager.getBitmapFont("tips.fnt");
		hanFont = GAssetsManager
				.getBitmapFont("han/han.fnt");
		// The loading particle reads loading.px with images from particle.pack; create below
		// places one sprite at 424,240 inside loadingGroup.
		loading = new GParticleSystem("loading.px", "particle.pack", 1, 1);
		loadingGroup = new GGroupEx();
		loadingGroup.addActor(loadingBg);
		loadingGroup.addActor(tips());
		// Created after the background and the tip label were added to the group, and before the
		// loading label and the sprite.
		loadSprite = loading.create(424, 240, 	loadingGroup);
		// Label drawn with tipsFont in opaque white; its width, once measured, sets the positions
		// of this label and the sprite.
		Label tipsLabel = new Label("玩命加载中...",
				new Label.LabelStyle(tipsFont, new Color(1, 1, 1, 1f)));
		// Right-aligns the label 20 units from an 848-wide edge; for a minimum width of 120 it
		// gets x = 848 - 120 - 20 = 708, so it ends at 828.
		tipsLabel.setPosition(848 - tipsLabel.getMinWidth()-20.0f, 445);
		loadingGroup.addActor(tipsLabel);
		// Centres the sprite horizontally over the label: with width 120, x = 848 - 60 - 20 = 768,
		// the midpoint of 708 and 828, and 15 units lower than the label.
		roleboss.setPosition(848 - (tipsLabel.getMinWidth()/2)-20.0f, 430);
		loadingGroup.addActor(roleboss);
		// Adding the whole group to the top layer shows every loading widget at once; dispose
		// clears all layers to remove it.
		GStage.addToLayer(GLayer.top,loadingGroup);
	}

	/**
	 * Returns a label that shows a random tip and swaps it for another random tip every 2.5
	 * seconds for as long as the label has its actions.
	 */
	public static Label tips() {
		String[] list = new String[] {
				"Tip:坐骑可大幅提升分数，还能多吃金币！",
				"Tip：升级后的队员会更加强大！",
				"Tip：队员变大后：以摧毁碰到的一切敌人！",
				"Tip：多使用梦想之光，会给你带来好运！",
				"Tip：据说宠物蛋里可以获得完美的四星宠物！",
				"Tip：虎牙妹妹自带一次复活，太牛了！",
				"Tip：大哥的神技：空中滑翔，超帅！",
				"Tip：把一组金币全部吃完，会有额外得分！",
				"Tip：无尽模式是获取金币的最稳定途径。",
				"Tip：购买生命接力和复活会让过关变得更有保障。",
				"Tip：金币升级角色等级可以有效帮助过关哦！",
				"Tip：金币升级坐骑等级可以更快速的过关哦！",
				"Tip：50钻石抽宠物有可能获得稀有的五星宠物！",
				"Tip：坐骑可以让你更轻松的吃到金币和过关！",
				"Tip：金币不够？无尽模式可以帮你快速积累金币！",
				"Tip：购买礼包比单独购买道具要划算的多！",
				"Tip：首次购买礼包就会有神秘角色和坐骑赠送哦！",
				"Tip：记得经常领取成就奖励！",
				"Tip：每天达成100活跃值可以领取幸运礼盒哦！",
				"Tip：争取全部三颗星过关才够碉堡！",
				"Tip：在世界PK击败对手，赢取奖励吧！",
				"Tip：携带萌宠，助你获得更多飞币！",
				"Tip：没能量了就去玩玩无限畅玩的无尽模式吧！",
				"Tip：点石成金可以大幅提升表现分哦！",
				"Tip：世界PK时积极使用道具，更能轻松获胜！",
				"Tip：虎牙妹妹能够免费复活！挑战必备！",
				"Tip：寻宝10连抽必定获得稀有宠物！",
				"Tip：大哥自带点石成金！",
				"Tip：角色复活时会有大量金币可获得哦！",
				"Tip：设置-流畅模式(打开) 可以让游戏更加流畅",
				"Tip：设置-流畅模式(关闭) 游戏可以更绚丽多彩哦！",
				"Tip：若您在游戏中遇到任何问题，请联系我们的客服MM！",
				"Tip：24小时客服电话：010-00000000" };
		// Copies the array into a list used by both the first pick and the repeating action; a tip
		// can come up twice in a row, because each pick is independent.
		ArrayList<String> tipList = new ArrayList<String>();
		for (int i = 0; i < list.length; i++)
			tipList.add(list[i]);

		// The first tip is picked from indices 0 through size - 1 (0 to 32 for the 33 entries),
		// using tipsFont, which initProgress sets before calling tips().
		final Label tipsLabel = new Label(
				tipList.get(GTools.getRandom(0, tipList.size() - 1)),
				new Label.LabelStyle(tipsFont, new Color(1, 1, 1, 1f)));
		tipsLabel.setPosition(30.f, 450);
		// Pause before each swap; in the sequence it comes before the text change, so the first
		// tip stays on screen for a full 2.5 seconds.
		Action delay = Actions.delay(2.5f);
		// Anonymous action that captures the final label and the list, so the repeating action
		// keeps both alive for as long as the label keeps the action.
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float deltaTime, Actor actor) {
				// Sets a new random tip and resets the position, since the text length changes
				// with each swap.
				tipsLabel.setText(tipList.get(GTools.getRandom(0, tipList.size() - 1)));
				tipsLabel.setPosition(30.f, 450);
				return true;
			}
		});
		// -1 repeats forever
		tipsLabel.addAction(Actions.repeat(-1, Actions.sequence(delay, action)));
		// The label is returned, not added, so the caller decides where it is shown; initProgress
		// puts it into loadingGroup.
		return tipsLabel;
	}

	/**
	 * Called repeatedly: each call advances the asset queue one step, and the screen change
	 * happens only on the first call that sees the queue finished while MyLoading.isPause is
	 * false.
	 */
	@Override
	public void run() {
		GAssetsManager.update();
		// Both conditions must hold, so loading may finish while the switch is held back until
		// MyLoading.isPause turns false.
		if (GAssetsManager.isFinished()&&!MyLoading.isPause) {
			// The particle sprite is freed and set to null before the screen changes; the static
			// field no longer points at a freed sprite.
			loadSprite.free();
			loadSprite=null;
			// The first completion clears GMain.isFrist and opens startScene; every later load
			// through this screen goes to mainMenu.
			if(GMain.isFrist){
				GMain.isFrist=false;
				setScreen(GMain.startScene);
			}else {
				setScreen(GMain.mainMenu);
			}
		}
	}

	/**
	 * Releases what initProgress created: the sprite, its animation, the group, and then every
	 * stage layer, not just the top one.
	 */
	@Override
	public void dispose() {

		roleboss.free();
		// Unloads the same animation name that initProgress loaded, after the sprite using it has
		// been freed.
		GAnimationManager.unload("dududz");
		loadingGroup.free();
		// Clears every layer, so anything else left on the stage is removed along with the loading
		// group.
		GStage.clearAllLayers();
	}
}
