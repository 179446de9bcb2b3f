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
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyMainMenu extends GScreen {
	
	private boolean isActivity;//是否开启活动，代入活动页面
	public static GGroupEx menuBar;//最右上菜单条
	//标题界面相关
	public static TextureAtlas publicAtlas;//缓存的公共图片
	
	protected TextureAtlas buyItemAtlas;//物品贴图集
	
	private TextureAtlas giftAtlas;//图标贴图集
	
	private GGroupEx shop;//商店界面组
	private GParticleSystem particle_ui_main_juqing;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSystem pk_fengMian;
	
	private GGroupEx titlePageGroup;//标题界面组，所有标题界面的东西放这里，进入大地图时再删除
	private GGroupEx titlePageLeft,setupButtonDD;//标题界面菜单扩展组,开始冒险的下面的扩展菜单
	
	
	private MyImage giftNumBase;//领取礼物整型,成就整型
	private MyNumber activeNum,giftNum;//活跃度数字,领取礼物整型,
	private int giftNumber;//记录赠送礼品数量
	private GParticleSprite tiaozhan,juqing,pkmoshi;
	private boolean isDianJiKaiShi;//是否点击了开始冒险按钮进入游戏，第二次进入游戏不播动画了
	
	private static MyImage medalNumBase;
	private static MyNumber medalNum;//印章领取数字
	private GParticleSprite kefuSprite;
	public static GParticleSystem particle_kefu;
	private Group leftHint;//左侧客服和主按钮组
	
	
	
	//大地图页面
	public  static int modelType=0;//记录是单机模式还是pk
	public static boolean isTeach=false;//是否是教学
	public static boolean isEndless,isBossEedless;//是否是无尽
	private Actor map;//地图

	public int keyId;
	public static boolean isPkMode;//是否即使pk模式
	

	public static boolean isCaseB=false;
	
	//初始化标题界面，非初始化进入时可能随机弹出礼包
private void initTitlePageT(boolean isInit) {
		

		// Both endless flags are reset each time the title page is built, so a run started from
		// here never inherits an endless mode.
		isBossEedless=false;
		isEndless=false;
		//WDJ
if (MySwitch.isLoading) {
			GMain.payInter.WDJAdvertisement(2);
		}
keyId=0;
// Music is restarted only on later entries; the first entry keeps whatever is already playing.
if (isDianJiKaiShi) {
			GSound.initMusic("u_cover.ogg");
			GSound.playMusic();
		}
		// Music is started before this check and then paused when the player has turned it off, so
		// the track is still set up for when music is switched on again.
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		// The title page always counts as single-player; the mode handlers overwrite this with 1
		// for story or 2 for PK.
		modelType=0;//标题界面是单机
		titlePageGroup=new GGroupEx();
		GStage.addToLayer(GLayer.map, titlePageGroup);
		GAssetsManager.getTextureRegion("008.jpg");
		
		MyImage bItem61=new MyImage(buyItemAtlas.findRegion("061"),5,285,0);
		bItem61.setTouchable(Touchable.enabled);
		
		setupButtonDD=new GGroupEx();
		titlePageLeft=new GGroupEx();
		// The menu starts 300 to the right and hidden, then after 0.1s becomes visible and slides
		// back by -300 to x=0; the start offset and the move must stay equal or the menu ends off
		// place.
		setupButtonDD.setPosition(300,0);
		setupButtonDD.setVisible(false);
		setupButtonDD.addAction(Actions.sequence(
				Actions.delay(0.1f),
				Actions.visible(true),
				Actions.moveBy(-300,0, 0.3f,Interpolation.swingOut)));
		//创建模式按钮组
		//单机
		MyImgButton storyModeButton=new MyImgButton(buyItemAtlas.findRegion("031"),buyItemAtlas.findRegion("031"),477,72,"storyMode",0);
		MyImgButton challengeModeButton=new MyImgButton(buyItemAtlas.findRegion("032"),buyItemAtlas.findRegion("032"),477,173,"challengeMode",0);
		MyImgButton pkModeButton=new MyImgButton(buyItemAtlas.findRegion("043"), buyItemAtlas.findRegion("043"),477,270,"pk",0);
		MyImgButton bButtonSet=new MyImgButton(buyItemAtlas.findRegion("023"), buyItemAtlas.findRegion("023"),200,309,"setUpMode", 0); 
		MyImgButton bItem14=new MyImgButton(publicAtlas.findRegion("055"),publicAtlas.findRegion("055"),283,306,"kefu", 0);
		MyImgButton bItem40=new MyImgButton(buyItemAtlas.findRegion("039"),buyItemAtlas.findRegion("039"),21,304,"helpButton", 0);
		MyImgButton bItem41=new MyImgButton(buyItemAtlas.findRegion("045"),buyItemAtlas.findRegion("045"),362,307,"titleButton", 0);
		MyImgButton bItem42=new MyImgButton(buyItemAtlas.findRegion("047"),buyItemAtlas.findRegion("047"),107,303,"codeButton", 0);
		MyImgButton bItem43=new MyImgButton(buyItemAtlas.findRegion("057"),buyItemAtlas.findRegion("057"),10,316,"moreGame", 0);
		MyImgButton bItem44=new MyImgButton(buyItemAtlas.findRegion("060"),buyItemAtlas.findRegion("060"),10,412,"additional", 0);
		MyImgButton bItem46=new MyImgButton(buyItemAtlas.findRegion("059"),buyItemAtlas.findRegion("059"),76,418,"vip", 0);
		MyImgButton listButton=new MyImgButton(buyItemAtlas.findRegion("040"),buyItemAtlas.findRegion("040"),200,418,"listButton", 0);
		MyImgButton haohualibao=new MyImgButton(buyItemAtlas.findRegion("haohualibao"),buyItemAtlas.findRegion("haohualibao"),600,375,"haohualibao", 0);
		
		MyImgButton activeValueButton=new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"),448,418,"activeValueMode", 0);
		// Only the remainder below 100 is shown, e.g. an active value of 237 shows 37 next to the
		// fixed 100, so the display reads 37/100.
		activeNum=new MyNumber(buyItemAtlas.findRegion("007"),504, 415,2,-3,MyData.gameData.getActiveValue()%100,10);
		MyImage activeNumBond=new MyImage(giftAtlas.findRegion("007"),514, 415,0);
		// This number is always 100, the fixed denominator of the active-value display.
		MyNumber activeOneHundd=new MyNumber(buyItemAtlas.findRegion("007"),519,415,0,-3,100,10);
		MyImgButton achievementButton=new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"),324,418,"achievementMode", 0);
		//领取礼物按钮
		
		giftNumBase=new MyImage(buyItemAtlas.findRegion("025"), 465,415,0, true);
		giftNumber=MyData.gameData.getGiftNum();
		giftNum=new MyNumber(giftAtlas.findRegion("009"),475,422,4,0,giftNumber,10);
		giftNum.setName("gift");
		giftNumBase.setName("gift");
			////奖章领取图标
		medalNumBase=new MyImage(buyItemAtlas.findRegion("025"), 400,415,0, true);
		medalNum=new MyNumber(giftAtlas.findRegion("009"),410,422,4,0,0,10);
	
		// This call must come after medalNumBase and medalNum are created, since both are static
		// and this screen rebuilds them on every entry.
		refreshMedalNum();

		
		//监听
		storyModeButton.addListener(new MyInputListener(){
			@Override
			
			public boolean touchDown( InputEvent event,
					float x, float y, int pointer, int button){
				GSound.playSound("gamestart.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("剧情模式");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				// menuBar is static and removed here before initMenuBar builds a new one, so two
				// bars never stack.
				GStage.removeActor(GLayer.ui, menuBar);
				modelType=1;
				// Index 0 of the unlock array decides the story path: when unlocked the big map is
				// built in this screen, otherwise the teaching flow starts and the rank screen is
				// shown with modelType 2.
				if(MyData.gameData.getUnlock()[0]==1){
					GSound.initMusic("bigmap.ogg");
					GSound.playMusic();
					if (!MyData.gameData.isMusic()) {
						
						GSound.pauseMusic();
					}
					
					// The map layer is cleared before the big map and bottom bar are built, so the
					// title page actors do not remain under them.
					GStage.clearLayer(GLayer.map);
					initMenuBar();
					initBeginBottom(true);
					
					initBigMap();
					// The title particle sprites are freed and nulled once the title page is left,
					// so a later tap cannot free them twice.
					if(juqing!=null){
						juqing.free();
						juqing=null;
					}
					if(tiaozhan!=null){
						tiaozhan.free();
						tiaozhan=null;
					}
					
				// With isCaseB set the big map may open a gift pack straight away.
				if (isCaseB) {
					initLibao2(false);
				}
					
				}
				else{
					GSound.playSound("u_btn_click.ogg");
				GStage.clearAllLayers();
				isTeach=true;
				modelType=2;
				setScreen(GMain.rank);
				}
			}
		});
		pkModeButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				if (MyData.gameData.getUnlock()[7]==0) {
					title(8);
				}else {
					
					if (juqing!=null) {
						juqing.free();
						juqing=null;
					}
					if (tiaozhan!=null) {
						tiaozhan.free();
						tiaozhan=null;
					}
					GStage.clearLayer(GLayer.map);
					GSound.initMusic("u_bgm.ogg");
					GSound.playMusic();
					modelType=2;//PK
					
					isPkMode=true;
					if(!MyData.gameData.isMusic()) GSound.pauseMusic();
					initButtom();
					initPkRoom();
					initMenuBar();
				}
			}
		});
		challengeModeButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event,
					float x, float y, int pointer, int button){
				GSound.playSound("gamestart.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("无尽跑酷");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				if (MyData.gameData.getUnlock()[3]==0) {
					title(7);
				}else {
					initActivityCenter();
				}
			}
		});
		
		bButtonSet.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initSet(true);
			}
		});
		bItem14.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				title(0);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
			}
		});
		bItem46.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				initVIP();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("vip按扭");
				}
			}
		});
		haohualibao.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The left additions and title actions are changed and the sprite layer cleared
				// before the shop opens, so the title effects are not drawn over it.
				changeLeftAddition();
				changeTitlePageAction();
				GStage.clearLayer(GLayer.sprite);
				shop(true,2);
			}
		});
		bItem40.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initHelpAndAbout();
			}
		});
		bItem41.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initNotice(true);
			}
		});
		listButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("排行榜");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The ranking list starts 400 above and slides down by 400 into place over 0.3s on
				// the top layer.
				RankingListGroup listGroup=new RankingListGroup();
				listGroup.setPosition(0,-400);
				listGroup.addAction(Actions.moveBy(0, 400,0.3f,Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top,listGroup);
			}
		});
		bItem43.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.moreGame();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		activeValueButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("活跃值");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// With no gifts the active-value page opens; with gifts waiting the gift page
				// opens instead. A negative count opens neither.
				if(MyData.gameData.getGiftNum()==0){
					initAtive(false);
				}else if(MyData.gameData.getGiftNum()>0){
					GSound.playSound("u_open_treasure.ogg");
					initGetGift(false);
				}
			}
		});
		achievementButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			GSound.playSound("u_btn_click.ogg");
			if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("成就");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initMedal(true);
			}
		});
		
		bItem42.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("激活码");
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getActiveSecret();
			}
		});
		MyImage bg2= new MyImage("008.jpg",0,0,0);
		if (isDianJiKaiShi) {
			titlePageGroup.addActor(bg2);
		}
		setupButtonDD.addActor(storyModeButton);
		setupButtonDD.addActor(challengeModeButton);
		setupButtonDD.addActor(pkModeButton);
		// The particle effects are placed from the button positions, so the buttons must be added
		// to setupButtonDD and positioned before this; the small offsets centre each effect on its
		// button.
		juqing=particle_ui_main_juqing.create(storyModeButton.getX()+storyModeButton.getWidth()/2-6, storyModeButton.getY()+storyModeButton.getHeight()/2-15, setupButtonDD);
		tiaozhan=particle_ui_main_tiaozhan.create(challengeModeButton.getX()+challengeModeButton.getWidth()/2-13, challengeModeButton.getY()+challengeModeButton.getHeight()/2-12, setupButtonDD);
		pkmoshi=pk_fengMian.create(pkModeButton.getX()+pkModeButton.getWidth()/2-2, pkModeButton.getY()+pkModeButton.getHeight()/2-11, setupButtonDD);
		// Index 3 of the unlock array gates challenge mode and index 7 gates PK mode; the same
		// indices are checked in the touch handlers, which show a prompt instead of entering.
		if (MyData.gameData.getUnlock()[3]==0) {
			// The lock is placed from the particle sprite position, so it depends on tiaozhan
			// having been created just above.
			MyImage lock7 = new MyImage(buyItemAtlas.findRegion("lock"), tiaozhan.getX()+32, tiaozhan.getY()+11, 4);
			challengeModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			challengeModeButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock7);
		}
		if (MyData.gameData.getUnlock()[7]==0) {
			MyImage lock8 = new MyImage(buyItemAtlas.findRegion("lock"), pkmoshi.getX()+30, pkmoshi.getY()+11, 4);
			pkModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			pkModeButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock8);
		}
		
		setupButtonDD.addActor(bItem44);

		setupButtonDD.addActor(bItem46);
		setupButtonDD.addActor(haohualibao);
		setupButtonDD.addActor(listButton);
		setupButtonDD.addActor(achievementButton);
		setupButtonDD.addActor(activeValueButton);
		setupButtonDD.addActor(activeNum);
		setupButtonDD.addActor(activeNumBond);
		setupButtonDD.addActor(activeOneHundd);
		
		// On the first entry the mode buttons and the left group are built but never attached, so
		// nothing of them is drawn; only after isDianJiKaiShi is set do they appear with the
		// background.
		if (isDianJiKaiShi) {
			titlePageGroup.addActor(setupButtonDD);
			titlePageGroup.addActor(titlePageLeft);
		}
		// The gift badge is added only when gifts are waiting, so a count of 0 shows no badge at
		// all, not a zero.
		if (giftNumber!=0) {
			setupButtonDD.addActor(giftNumBase);
			setupButtonDD.addActor(giftNum);
		}
		setupButtonDD.addActor(medalNumBase);
		setupButtonDD.addActor(medalNum);
		Group additionalGroup=new Group();
		// The origin (40,400) is the point the panel grows from and shrinks into when it is
		// scaled.
		additionalGroup.setOrigin(40, 400);
		additionalGroup.addActor(bItem61);
		additionalGroup.addActor(bItem40);
		additionalGroup.addActor(bButtonSet);
		if (MySwitch.isNotice) {
			additionalGroup.addActor(bItem41);
		}
		additionalGroup.addActor(bItem42);
		additionalGroup.addActor(bItem14);
		// Scale 0 hides the extra-buttons panel while keeping it in the tree; the bItem44 listener
		// relies on scale exactly 0 meaning collapsed.
		additionalGroup.setScale(0);
		boolean isBPBATM = MySwitch.isBPBATM;
		
		
		//判断是否开启印章领取
				if(refreshMedalNum()!=0 ){
							medalNumBase.setVisible(true);
							medalNum.setVisible(true);
				}else{
					medalNumBase.setVisible(false);
					medalNum.setVisible(false);
				}
		// initMenuBar and leftFristAddition must run before leftHint is used below, since the
		// extra buttons and service button are added to it.
		initMenuBar();
		leftFristAddition();
		if(MySwitch.isMoreGame){
			leftHint.addActor(bItem43);
		}
		leftHint.addActor(additionalGroup);
		MyImgButton bkefu=new MyImgButton(publicAtlas.findRegion("055"),publicAtlas.findRegion("055"),25,80,"kefu", 0);
		 kefuSprite=particle_kefu.create(bkefu.getX()+bkefu.getWidth()/2, bkefu.getY()+bkefu.getHeight()/2, leftHint);
		bkefu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				title(0);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
			}
		});
		leftHint.addActor(bkefu);
		bItem44.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The toggle reads the current scale and not the running action, so a second tap
				// during the 0.2s animation still sees a scale of 0 or 1 only once the first
				// action has finished; a mid-animation tap picks the branch from the in-between
				// value.
				if(additionalGroup.getScaleX()==0){
					Action scale=Actions.scaleTo(1,1,0.2f,Interpolation.pow3Out);
					additionalGroup.addAction(scale);
					bItem44.setCanNotChangeColor(true);
				}else{
					Action scale=Actions.scaleTo(0,0,0.2f,Interpolation.pow3Out);
					additionalGroup.addAction(scale);
					bItem44.setCanNotChangeColor(false);
				}
			}
		});
		// The activity centre opens on its own only after the wheel teaching is done and an
		// activity is on.
		if (MyData.gameData.isTeachZhuanPan()) {
			if (isActivity) {
				initActivityCenter();
			}
		}
		// Only on a return to the title page, never on the first build, and only with isCaseB set
		// is there a one-in-two chance of a gift pack.
		if(!isInit&&isCaseB)//判断是否能弹出礼包，初始化不弹出
		if (Math.random()>0.5) {
			initLibao1(false,false);
		}
	}
}
