package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MyMainMenu extends GScreen{
	public static TextureAtlas anniuAtlas;
	private static GParticleSystem chengJiu_JieSsuo;
	public static TextureAtlas helpAtlas;
	public static BitmapFont itemTitleFont;
	/**
	 * This stays true for the rest of the process once initData has run, so the static resources
	 * are never rebuilt by this class.
	 */
	public static boolean isLoad=false;
	public static TextureAtlas kengdieAtlas;

	private static BitmapFont medalFont;
	public static GParticleSystem particle_kefu;
	public static GParticleSystem particle_role1;
	public static GParticleSystem particle_role2;
	public static GParticleSystem particle_role3;
	public static GParticleSystem particle_role4;
	public static GParticleSystem particle_roleUpLev;
	public static GParticleSystem particle_roleUpLev1;

	public static GParticleSystem particle_shengjiLv;
	public static GParticleSystem particle_ui_lijigoumai;
	public static GParticleSystem particle_ui_xinshou1;
	public static TextureAtlas petRole;
	public static GParticleSystem pk_FaGuang;
	public static GParticleSystem pk_JieSuanVS;

	public static GParticleSystem pk_ShengLi;
	
	public static GParticleSystem pk_ShengLi2;

	public static TextureAtlas pkheadAtlas;
	/**
	 * There are 60 flags, cleared during the first load in initData.
	 */
	public static boolean [] isCunNanDu=new boolean[60];
	public static TextureAtlas publicAtlas;
	/**
	 * 0 means no role or mount offer, 4 the second role and 5 the second mount, as chosen in
	 * initData.
	 */
	public static int saleID;
	public static TextureAtlas xunbaoAtlas;
	private TextureAtlas activityCenterAtlas;
	private TextureAtlas bigMapTexture;
	private TextureAtlas bigMapTextureBase;
	protected TextureAtlas  buyItemAtlas;
	private GParticleSystem dianjikaishi;
	private TextureAtlas giftAtlas;
	private BitmapFont helpFont;
	private GParticleSystem liBao_TiYan;
	protected TextureAtlas mainQuestTextureAtlas;
	private TextureAtlas mapObject;
	private TextureAtlas medalAtlas;

	private GParticleSystem meiRi_DuiHuaKuang;
	private GParticleSystem meiRi_LinQuJiangLi;
	private TextureAtlas menuBarAtlas;
	private GParticleSystem ns;
	private GParticleSystem particle_add;
	private GParticleSystem particle_begin;
	private GParticleSystem particle_beginanniu;

	private GParticleSystem particle_blackHole;
	private GParticleSystem particle_bluepointappear;
	private GParticleSystem particle_bossappears;
	private GParticleSystem particle_buyLuck;
	private GParticleSystem particle_buyProp;
	private GParticleSystem particle_choice;

	private GParticleSystem particle_fanhui;
	private GParticleSystem particle_goldLight;
	private GParticleSystem particle_kefu2;
	private GParticleSystem particle_mapsuo1;
	private GParticleSystem particle_mapsuo2;
	private GParticleSystem particle_pebbleLight;
	private GParticleSystem particle_petbj;

	private GParticleSystem particle_pointhelo;
	private GParticleSystem particle_redpointappear;
	private GParticleSystem particle_shopbg;
	private GParticleSystem particle_starFall;
	private GParticleSystem particle_ui_belial_flash;

	private GParticleSystem particle_ui_boxopen;
	private GParticleSystem particle_ui_boxopen1;
	private GParticleSystem particle_ui_main_juqing;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSystem particle_ui_mebius_flash;

	private GParticleSystem particle_ui_suo1O;
	private GParticleSystem particle_ui_suo2O;
	private GParticleSystem particle_ui_xunbao1;

	private GParticleSystem particle_ui_xunbao10;
	private GParticleSystem particle_ui_xunbao2;
	private GParticleSystem particle_ui_zero_flash;

	private GParticleSystem particle_UI_chongwudan;

	private GParticleSystem particle_xunbao;

	private TextureAtlas petChoiceAtlas;
	private BitmapFont petIntroduce;

	private TextureAtlas pkRoomAtlas;
	private GParticleSystem pk_fengMian,pk_JinRuPK,pk_PKXinXi,pk_quanS,pk_SouSuo,
	pk_TuHaoChang,pk_PPChengGong;
	private TextureAtlas pwsAtlas;

	protected TextureAtlas roleChoiceAtlas;

	private TextureAtlas shopAtlas;
	private TextureAtlas taskAtlas;
	private GParticleSystem ui_haohualibao;

	private GParticleSystem ui_haohualibao1;
	private GParticleSystem ui_libao1;
	private GParticleSystem ui_renwu_book;

	private GParticleSystem xing;
	private GParticleSystem yun_daiji;

	private GParticleSystem yun_sankai;
	/**
	 * Atlases, fonts and instance particles are fetched again on every call, and the menu sounds
	 * at the top are registered each time. The one-time work below depends on isLoad.
	 */
	private void initData() {
        initTextureAtlas();
        initParticle();
        GSound.initSound("gamestart.ogg");
		GSound.initSound("u_cancel.ogg");
		GSound.initSound("u_holy.ogg");
		GSound.initSound("u_level_up.ogg");
		GSound.initSound("u_open_treasure.ogg");
		GSound.initSound("u_selectok.ogg");
		GSound.initSound("u_unlock.ogg");
        GSound.initSound("beiliya1.ogg");
		GSound.initSound("beiliya2.ogg");
		GSound.initSound("mengbiyousi1.ogg");
		GSound.initSound("mengbiyousi2.ogg");
		GSound.initSound("sailuo1.ogg");
		GSound.initSound("sailuo2.ogg");
        GSound.initSound("opensystem.ogg");
        GSound.initSound("gongzhuStart.ogg");
        GSound.initSound("yinheStart.ogg");
		// static data and shared resources are loaded only once
		if (!isLoad) {
			initStataicParticle();
			// The flag is set before the loads below, so if one of them throws, a later menu will
			// not retry this block.
			isLoad = true;
			MyData.loadObjData(1);
			MyData.loadObjData(0);
			MyData.loadBG("bg");
			MyData.loadMainQuestData("mainQuest");

			MyData.loadDropRankIDData("dropRankID");
			// Coin lump data is keyed by the decimal string of each index, "1" through "156";
			// index 0 is never loaded.
			for (int i = 1; i < 157; i++) {
				MyData.loadCoinLumpData(i+"");
			}
			MyData.loadTaskData("task");
			MyData.loadRoleSkillData("roleSkill");
			// saleID is the offer shown. While neither the second role nor the second mount has
			// been bought, GTools.getRandom picks between 4 and 5. When only one is unbought, that
			// one is fixed: 4 for the role, 5 for the mount. When both are owned it is 0.
			if (!MyData.gameData.isRolePurchased_2()&&!MyData.gameData.isMountPurchased_2()) {
				saleID = GTools.getRandom(4, 5);
			} else if(!MyData.gameData.isRolePurchased_2()){
				saleID = 4;
			}else if(!MyData.gameData.isMountPurchased_2()){
				saleID = 5;
			}
			else {
				saleID = 0;
			}
			// The external switch overrides the saved audio settings only when isMusicSet is true.
			// Music and sound are always set together, so a saved state with only one of them on
			// is replaced.
			if (MySwitch.isMusicSet) {
				if (MySwitch.isMusic) {
					MyData.gameData.setMusic(true);
					MyData.gameData.setSound(true);
				} else {
					MyData.gameData.setMusic(false);
					MyData.gameData.setSound(false);

				}
			}
			MyData.loadLuckData("luck");
			// The timers start after luck data is loaded and before the sale timer, in the order
			// called here.
			initTimeCount();
			initTimeSaleTime();
			// This runs after the saved data and the audio switch have been applied, so it sees
			// the loaded game data.
			isPetFull();
			GSound.initSound("bosshurt.ogg");
			GSound.initSound("i_cosume_heart.ogg");
			GSound.initSound("i_magnet.ogg");
			GSound.initSound("i_rush.ogg");
			GSound.initSound("i_shell_break.ogg");
			GSound.initSound("jelly.ogg");
			GSound.initSound("r_alert.ogg");
			GSound.initSound("r_beat_player.ogg");
			GSound.initSound("r_bonus.ogg");
			GSound.initSound("r_ch_die.ogg");
			GSound.initSound("r_end_tutorial.ogg");
			GSound.initSound("r_fevertime.ogg");
			GSound.initSound("r_game_over.ogg");
			GSound.initSound("r_get_flystar.ogg");
			GSound.initSound("r_meteor_break.ogg");
			GSound.initSound("r_get_item.ogg");
			GSound.initSound("r_get_star_01.ogg");
			GSound.initSound("r_get_star_02.ogg");
			GSound.initSound("r_get_star_03.ogg");
			GSound.initSound("r_get_star_04.ogg");
			GSound.initSound("r_get_star_05.ogg");
			GSound.initSound("r_get_star_06.ogg");
			GSound.initSound("r_get_star_pet.ogg");
			GSound.initSound("r_jump_big.ogg");
			GSound.initSound("r_jump.ogg");
			GSound.initSound("r_landing_big.ogg");
			GSound.initSound("r_landing.ogg");
			GSound.initSound("r_meteor.ogg");
			GSound.initSound("r_monster_break.ogg");
			GSound.initSound("r_screen_clear.ogg");
			GSound.initSound("r_second_jump_boy.ogg");
			GSound.initSound("r_second_jump_girl.ogg");
			GSound.initSound("r_speedup.ogg");
			GSound.initSound("r_spring.ogg");
			GSound.initSound("r_trap_appear.ogg");
			GSound.initSound("star1.ogg");
			GSound.initSound("star2.ogg");
			GSound.initSound("star3.ogg");
			GSound.initSound("u_btn_click.ogg");
			GSound.initSound("u_buttom.ogg");
			GSound.initSound("u_get_coin.ogg");
			GSound.initSound("u_getitem.ogg");
			GSound.initSound("u_getpet.ogg");
			GSound.initSound("u_score.ogg");
			GSound.initSound("u_shoping.ogg");
			GSound.initSound("bunengdaoxia.ogg");
			GSound.initSound("chaozan.ogg");
			GSound.initSound("cool.ogg");
			GSound.initSound("gongxinin.ogg");
			GSound.initSound("guankakaishi.ogg");
			GSound.initSound("haobang.ogg");
			GSound.initSound("nice.ogg");
			GSound.initSound("renwuwancheng.ogg");
			GSound.initSound("shuaidaile.ogg");
			GSound.initSound("zan.ogg");
			GSound.initSound("m3.ogg");
			GSound.initSound("m5.ogg");
			GSound.initSound("m6.ogg");
			GSound.initSound("s10.ogg");
			GSound.initSound("s11.ogg");
			GSound.initSound("s12.ogg");
			GSound.initSound("b15.ogg");
			GSound.initSound("b16.ogg");
			GSound.initSound("b17.ogg");
			GSound.initSound("boosKill.ogg");
			GSound.initSound("misstion.ogg");
			GSound.initSound("getbox.ogg");
			GSound.initSound("jinjie.ogg");
			// All 60 entries are reset to false on the first load only, so later menus keep
			// whatever values were set since then.
			for (int i = 0; i < isCunNanDu.length; i++){
				isCunNanDu[i] = false;
			}
			
		}
	}
	/**
	 * Only the menu sounds registered before the isLoad block are released here. Each one is
	 * unloaded from GAssetsManager and then cleared from GSound, so both need the same file names
	 * as initData. Sounds registered inside the one-time block are not touched.
	 */
	private void clearSound() {
		GAssetsManager.unloadSound("gamestart.ogg");
		GAssetsManager.unloadSound("u_cancel.ogg");
		GAssetsManager.unloadSound("u_holy.ogg");
		GAssetsManager.unloadSound("u_level_up.ogg");
		GAssetsManager.unloadSound("u_open_treasure.ogg");
		GAssetsManager.unloadSound("u_selectok.ogg");
		GAssetsManager.unloadSound("u_unlock.ogg");
        GAssetsManager.unloadSound("opensystem.ogg");
		GSound.clearSound("gamestart.ogg");
		GSound.clearSound("u_cancel.ogg");
		GSound.clearSound("u_holy.ogg");
		GSound.clearSound("u_level_up.ogg");
		GSound.clearSound("u_open_treasure.ogg");
		GSound.clearSound("u_selectok.ogg");
		GSound.clearSound("u_unlock.ogg");
        GSound.clearSound("opensystem.ogg");

	}
	/**
	 * Some targets are static (petRole, helpAtlas, itemTitleFont, publicAtlas, pkheadAtlas,
	 * xunbaoAtlas, anniuAtlas, kengdieAtlas). Each new menu reassigns them, and other code reading
	 * them through MyMainMenu sees the latest instance's handles.
	 */
	private void initTextureAtlas() {
		menuBarAtlas = GAssetsManager.getTextureAtlas("menuBar.pack");
		petChoiceAtlas = GAssetsManager.getTextureAtlas("petChoice.pack");
		petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		shopAtlas = GAssetsManager.getTextureAtlas("shop.pack");
		helpAtlas = GAssetsManager.getTextureAtlas("help.pack");
		giftAtlas = GAssetsManager.getTextureAtlas("gift.pack");
		medalAtlas = GAssetsManager.getTextureAtlas("medal.pack");
		roleChoiceAtlas = GAssetsManager.getTextureAtlas("roleChoice.pack");
		bigMapTexture = GAssetsManager.getTextureAtlas("bigMap.pack");
		bigMapTextureBase = GAssetsManager.getTextureAtlas("bigMapBase.pack");
		mapObject = GAssetsManager.getTextureAtlas("mapObjects.pack");
		helpFont = GAssetsManager.getBitmapFont("help.fnt");
		petIntroduce = GAssetsManager.getBitmapFont("petIntroduce.fnt");
		itemTitleFont = GAssetsManager.getBitmapFont("itemTitle.fnt");
		medalFont = GAssetsManager.getBitmapFont("medal.fnt");
		buyItemAtlas = GAssetsManager.getTextureAtlas("buyItem.pack");
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		taskAtlas = GAssetsManager.getTextureAtlas("task.pack");
		pkRoomAtlas = GAssetsManager.getTextureAtlas("pkroom.pack");
		pkheadAtlas = GAssetsManager.getTextureAtlas("pkhead.pack");
		xunbaoAtlas = GAssetsManager.getTextureAtlas("xunbao.pack");
		anniuAtlas = GAssetsManager.getTextureAtlas("anniu.pack");
		mainQuestTextureAtlas = GAssetsManager.getTextureAtlas("mainQuest.pack");
		pwsAtlas = GAssetsManager.getTextureAtlas("pws.pack");
		activityCenterAtlas = GAssetsManager.getTextureAtlas("activitycenter.pack");
		kengdieAtlas = GAssetsManager.getTextureAtlas("kengdie.pack");
	}
	/**
	 * Every effect is read from the shared particle.pack atlas. Each new menu builds fresh systems
	 * here, unlike initStataicParticle, which runs only while isLoad is false.
	 */
	private void initParticle() {
		particle_buyLuck = new GParticleSystem("UI_buyLuck.px", "particle.pack",
				5, 20);
		particle_buyLuck.setToAdditiveGroup(false);
		particle_buyProp = new GParticleSystem("UI_buyProp.px", "particle.pack",
				5, 20);
		particle_buyProp.setToAdditiveGroup(false);
		particle_begin = new GParticleSystem("UI_begin.px", "particle.pack", 1,
				1);
		particle_begin.setToAdditiveGroup(false);
		particle_petbj = new GParticleSystem("UI_chongwubj.px", "particle.pack",
				1, 1);
		particle_petbj.setToAdditiveGroup(false);
		// This uses the same effect file as particle_petbj, but it is a separate system, so the
		// pet and shop screens can run it independently.
		particle_shopbg = new GParticleSystem("UI_chongwubj.px", "particle.pack",
				1, 1);
		particle_shopbg.setToAdditiveGroup(false);
		particle_starFall = new GParticleSystem("UI_xinweiba.px", "particle.pack",
				1, 1);
		particle_pebbleLight = new GParticleSystem("UI_shuijing.px", "particle.pack",
				1, 1);
		particle_goldLight = new GParticleSystem("UI_jinbi.px", "particle.pack",
				1, 1);
		particle_roleUpLev = new GParticleSystem("UI_shengji.px", "particle.pack",
				5, 5);
		particle_roleUpLev.setToAdditiveGroup(false);
		particle_roleUpLev1 = new GParticleSystem("UI_shengjiy.px", "particle.pack",
				1, 1);
		// The additive-group flag can only be set after the system exists, which is why these two
		// calls come after particle_goldLight and particle_pebbleLight are constructed.
		particle_goldLight.setToAdditiveGroup(false);
		particle_pebbleLight.setToAdditiveGroup(false);
		particle_choice = new GParticleSystem("UI_yixuanze.px", "particle.pack",
				1, 1);
		particle_role1 = new GParticleSystem("UI_juese_B.px", "particle.pack",
				1, 1);
		particle_role2 = new GParticleSystem("UI_juese_Z.px", "particle.pack",
				1, 1);
		particle_role3 = new GParticleSystem("UI_juese_gongzhu.px", "particle.pack",
				1, 1);
		particle_role4 = new GParticleSystem("UI_juese_YH.px", "particle.pack",
				1, 1);		
		particle_add = new GParticleSystem("UI_jiahao.px", "particle.pack",
				5, 20);
		particle_UI_chongwudan= new GParticleSystem("UI_chongwudan.px", "particle.pack",
				1, 1);
		particle_shengjiLv= new GParticleSystem("UI_shengjiLV.px", "particle.pack",
				1, 1);
		particle_beginanniu= new GParticleSystem("UI_kaishiyx.px", "particle.pack",
				1, 1);
		particle_fanhui= new GParticleSystem("UI_fanhui.px", "particle.pack",
				1, 1);
		particle_ui_belial_flash= new GParticleSystem("ui_belial_flash.px", "particle.pack",
				1, 1);
		particle_ui_mebius_flash= new GParticleSystem("ui_mebius_flash.px", "particle.pack",
				1, 1);
		particle_ui_zero_flash= new GParticleSystem("ui_zero_flash.px", "particle.pack",
				1, 1);
		particle_blackHole= new GParticleSystem("blackhole.px", "particle.pack",
				1, 1);
		particle_bluepointappear= new GParticleSystem("bluepointappear.px", "particle.pack",
				1, 1);
		particle_bossappears= new GParticleSystem("bossappears.px", "particle.pack",
				1, 1);
		particle_pointhelo= new GParticleSystem("pointhelo.px", "particle.pack",
				1, 1);
		particle_redpointappear= new GParticleSystem("redpointappear.px", "particle.pack",
				1, 1);
		particle_ui_main_juqing= new GParticleSystem("ui_main_juqing.px", "particle.pack",
				1, 1);
		particle_ui_main_tiaozhan= new GParticleSystem("ui_main_tiaozhan.px", "particle.pack",
				1, 1);
		particle_mapsuo1= new GParticleSystem("mapsuo1.px", "particle.pack",
				1, 1);
		particle_mapsuo2= new GParticleSystem("mapsuo2.px", "particle.pack",
				1, 1);
		// The lock effects are the ones put in the additive group here. Most effects above are set
		// to false, and some are left at whatever default GParticleSystem applies.
		particle_mapsuo2.setToAdditiveGroup(true);
		particle_mapsuo1.setToAdditiveGroup(true);
		particle_ui_suo1O = new GParticleSystem("ui_suo1O.px", "particle.pack", 1,1);
		particle_ui_suo2O = new GParticleSystem("ui_suo2O.px", "particle.pack", 1,1);
		particle_ui_suo1O.setToAdditiveGroup(true);
		particle_ui_suo2O.setToAdditiveGroup(true);
		ui_libao1 = new GParticleSystem("ui_libao1.px", "particle.pack",3,3);
		ui_haohualibao = new GParticleSystem("ui_haohualibao.px", "particle.pack",1,1);
		ui_haohualibao1 = new GParticleSystem("ui_haohualibao1.px", "particle.pack",1,1);
		pk_fengMian = new GParticleSystem("PK_FengMian.px", "particle.pack", 1,1);
		pk_JinRuPK = new GParticleSystem("PK_JinRuPK.px", "particle.pack", 1,1);
		pk_PKXinXi = new GParticleSystem("PK_PKXinXi.px", "particle.pack", 1,1);
		pk_quanS = new GParticleSystem("PK_quanS.px", "particle.pack", 1,1);
		pk_SouSuo = new GParticleSystem("PK_SouSuo.px", "particle.pack", 1,1);
		pk_TuHaoChang = new GParticleSystem("PK_TuHaoChang.px", "particle.pack", 1,1);
		pk_PPChengGong = new GParticleSystem("PK_PPChengGong.px", "particle.pack", 1,1);
		liBao_TiYan = new GParticleSystem("LiBao_TiYan.px", "particle.pack", 1,1);
		yun_daiji = new GParticleSystem("yun_daiji.px", "particle.pack", 1,1);
		yun_sankai = new GParticleSystem("yun_sankai.px", "particle.pack", 1,1);
		particle_xunbao = new GParticleSystem("ui_xunbao.px", "particle.pack", 1,1);
		particle_ui_boxopen = new GParticleSystem("ui_boxopen.px", "particle.pack", 1,1);
		particle_ui_boxopen1 = new GParticleSystem("ui_boxopen2.px", "particle.pack", 1,1);
		particle_ui_xunbao1 = new GParticleSystem("ui_xunbao1.px", "particle.pack", 1,1);
		particle_ui_xunbao10 = new GParticleSystem("ui_xunbao10.px", "particle.pack", 1,1);
		particle_ui_xunbao2 = new GParticleSystem("ui_xunbao2.px", "particle.pack", 1,1);
		particle_kefu2 = new GParticleSystem("UI_kefu2.px", "particle.pack", 1,1);
		meiRi_DuiHuaKuang= new GParticleSystem("UI_MeiRi_DuiHuaKuang.px", "particle.pack",
		1, 1);
		meiRi_LinQuJiangLi= new GParticleSystem("UI_MeiRi_LinQuJiangLi.px", "particle.pack",
				1, 1);
		ui_renwu_book= new GParticleSystem("UI_JinJie_RenWu_book.px", "particle.pack",
				1, 1);
		dianjikaishi= new GParticleSystem("dianjikaishi.px", "particle.pack",
				1, 1);
		ns= new GParticleSystem("ns.px", "particle.pack",
				1, 1);
		xing= new GParticleSystem("xing.px", "particle.pack",
				1, 1);
	}
	/**
	 * These systems live in static fields and are built only from the isLoad block. A second menu
	 * instance shares them instead of building new ones.
	 */
	private void initStataicParticle() {
		chengJiu_JieSsuo = new GParticleSystem("ChengJiu_JieSsuo.px", "particle.pack",
				1, 1);
		pk_ShengLi = new GParticleSystem("PK_ShengLi.px", "particle.pack",
				1, 1);
		pk_ShengLi2 = new GParticleSystem("PK_ShengLi2.px", "particle.pack",
				1, 1);
		pk_FaGuang = new GParticleSystem("PK_FaGuang.px", "particle.pack",
				1, 1);
		pk_JieSuanVS = new GParticleSystem("PK_JieSuanVS.px", "particle.pack",
				1, 1);
		particle_ui_xinshou1 = new GParticleSystem("ui_xinshou1.px", "particle.pack", 1, 1);
		// The tutorial effect is the only static particle placed in the additive group.
		particle_ui_xinshou1.setToAdditiveGroup(true);
		particle_ui_lijigoumai = new GParticleSystem("UI_lijigoumai.px", "particle.pack", 1, 1);
		particle_kefu = new GParticleSystem("UI_kefu.px", "particle.pack", 1,1);
	}
}
