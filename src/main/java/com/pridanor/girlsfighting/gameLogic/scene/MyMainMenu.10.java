package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.scene.spine.MyKengBg;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyMainMenu extends GScreen{

	public static TextureAtlas anniuAtlas;
	public static TextureAtlas kengdieAtlas;
	public static TextureAtlas publicAtlas;
	public static int modelType;
	public static boolean isMM = true;
	private static float alpha = 1.0F;
	public static boolean isEndless;
	public static boolean isBossEedless;
	public static GGroupEx vipEx;
	public static Color mengBanColor;
	public static MyMainMenu me;

	public GNumSprite hongbaoNum;
	private MyImage rankOpenImage;
	private GParticleSprite tiaozhan;
	private GParticleSprite juqing;
	private GParticleSprite mapSuo;
	private boolean isDianmdBossEndless;
	private GGroupEx endless;
	private GGroupEx bigMap;
	public static boolean isCaseB = false;
	private TextureAtlas activityCenterAtlas;
	
	/**
	 * Builds the VIP gift dialog on the top layer. A non-VIP sees buy and close, a VIP who has not
	 * claimed sees get, and a VIP who has claimed sees only the relabeled close button. Assumes
	 * the atlases and mengBanColor are already set.
	 */
	public static void initVIP(){
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		if(MySwitch.isStatistics){
			GMain.payInter.updateSpend("1礼包_vip女神_打开");
		}
		vipEx = new GGroupEx();
		int hqButton_X = 440, hqButton_Y = 369, hButton_X = 240, hButton_Y = 369;
		String vipBg = "1201";
		TextureAtlas yvipAtlas = publicAtlas;
		TextureAtlas avipAtlas = anniuAtlas;
		String hh = "052", hhp = "057";
		if(MySwitch.isYDUser) {
			hhp = "057";
			hh = "052";
			hButton_Y = 362;
			hqButton_X = 474;
			hqButton_Y = 362;
			hButton_X = 174;
		} 
		// Case B overrides the YD layout entirely, swapping the background, both button textures
		// and their positions to the kengdie atlas.
		if(isCaseB){
			vipBg = "kvip";
			yvipAtlas = kengdieAtlas;
			avipAtlas = kengdieAtlas;
			hh = "kclose";
			hhp = "khq";
			hButton_X = 50;
			hButton_Y = 18;
			hqButton_X = 300;
			hqButton_Y = 389;
		}
		final MyImgButton buy = new MyImgButton(avipAtlas.findRegion(hhp), avipAtlas.findRegion(hhp), hqButton_X, hqButton_Y, "buy", 0);
		buy.standOut(1.15f);
		final MyImgButton no = new MyImgButton(avipAtlas.findRegion(hh), avipAtlas.findRegion(hh), hButton_X, hButton_Y, "no", 0);
		final MyImgButton get = new MyImgButton(anniuAtlas.findRegion("059"), anniuAtlas.findRegion("059"), 329, 357, "get", 0);
		final MyImage base;
		if(MyData.gameData.isVIP()){
			base = new MyImage(publicAtlas.findRegion("1203"), 424, 208, 4);
		}
		else base = new MyImage(yvipAtlas.findRegion(vipBg), 424, 208, 4);
		if(MyData.gameData.isVIP()){
			buy.setVisible(false);
			if(MyData.gameData.isGetVipLibao()){
				get.setVisible(false);
				// Once claimed, the close button takes the get button's place and switches to
				// texture 061, and its size is reset so the touch area matches the new texture.
				no.setPosition(329, 397);
				no.setTextureRegion(anniuAtlas.findRegion("061"));
				no.setWidth(anniuAtlas.findRegion("061").getRegionWidth());
				no.setHeight(anniuAtlas.findRegion("061").getRegionHeight());
			}
			else{
				// A VIP who has not claimed the gift sees only the get button, moved down 40 units
				// into the place of the hidden close button.
				get.setPosition(get.getX(), get.getY() + 40);
				no.setVisible(false);
			}
		}
		else{
			get.setVisible(false);
		}
		
		//购买VIP 监听事件
		MyInputListener listener = new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMessage.send(32);
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("1礼包_vip女神_确定购买");
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		};
		
		vipEx.addActor(mengban);
		vipEx.addActor(base);
		vipEx.addActor(buy);
		vipEx.addActor(get);
		// Runs after buy is added and before no is added, so the close button is the last child
		// and is drawn above whatever this call adds to the group.
		MyKengBg.setMyKengBg(vipEx, listener, buy);
		vipEx.addActor(no);
		GStage.addToLayer(GLayer.top, vipEx);
		
		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				
			}

			// Close works on touch down rather than touch up, so the dialog is removed as soon as
			// it is pressed.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("1礼包_vip女神_取消");
				}
				GSound.playSound("u_buttom.ogg");
				GStage.removeActor(GLayer.top, vipEx);
				return true;
			}

		});
		
		get.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Claiming gives one boss ticket, 2 diamonds, 1000 gold and 3 shields. For
				// example, 500 gold becomes 1500.
				MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
				MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
				MyData.gameData.setShield(MyData.gameData.getShield() + 3);
				String hit = "获得：boss入场券X1、钻石X2、金币X1000、\n护盾X3";
				MyData.gameData.setGetVipLibao(true);
				if(MyData.gameData.getPetHave().indexOf(42) == -1){
					MyData.gameData.addPetHave(42);
					MyData.gameData.setTakePet(true);
					MyData.gameData.setPetSelectId(42);
					hit += "、" + MyData.petData.get(42).getCname(); 
					// Grants the pet and selects it only when it is not already owned, so a repeat
					// claim never adds a duplicate id 42 to the pet list.
					if(me != null){
						me.initBuypetSuccess(42, false);
					}
				}
				if(!MySwitch.isRanking) {
					// This reads me without a null check, unlike the pet branch above, so it
					// relies on the menu screen having been created before this dialog is shown.
					if(me.goldNum != null){
						me.goldNum.setNum(MyData.gameData.getGold());
					}
					if(me.diamondNum != null){
						me.diamondNum.setNum(MyData.gameData.getDiamond());
					}
				}
				
				// Saves to slot 0 only after every reward field and the claimed flag are set, so
				// one write persists the whole grant.
				GRecord.writeRecord(0, MyData.gameData);
				
				hint(hit, MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
				get.setVisible(false);
				no.setVisible(true);
				no.setPosition(329, 397);
				no.setTextureRegion(anniuAtlas.findRegion("061"));
				no.setWidth(anniuAtlas.findRegion("061").getRegionWidth());
				no.setHeight(anniuAtlas.findRegion("061").getRegionHeight());
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

		});
		buy.addListener(listener);
	}

	/**初始化无尽模式的ui*/
	private void initEndless(){
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		
		endless = new GGroupEx();
		
		final MyImage base = new MyImage(activityCenterAtlas.findRegion("7"), 424, 208, 4);
		final MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 336, 397, "go", 0);
		final MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 712, 28, "no", 0);
		final MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 575, 320, "exchange", 0);

		endless.addActor(mengban);
		endless.addActor(base);
		endless.addActor(go);
		endless.addActor(no);
		endless.addActor(exchange);
		// The exchange button is shown only in case B when the MM build switch is off. The wheel
		// tutorial below uses the same condition.
		exchange.setVisible(!MySwitch.isMM&&isCaseB);
		GStage.addToLayer(GLayer.top, endless);
		
		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, endless);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
		exchange.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initActivityLuckDraw(false);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("直接兑换");
				}
				return true;
			}

		});
		go.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The flag is set before intoEndless so the rebuilt menu can read which mode was
				// entered.
				isEndless = true;
				intoEndless();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

		});
		if(MyData.gameData.isHouseTeach()&&!MyData.gameData.isTeachZhuanPan()&&!MySwitch.isMM&&isCaseB) addTeachZhuanpan();
	}
	/**
	 * Shows the boss or chase-hongbao entry dialog, and isBoss picks the background and the go
	 * action. The boss ticket count is added only for the boss variant, while the hongbao count is
	 * always added and kept in hongbaoNum.
	 */
	private void initBossOrChaseHongBaoPattern(final boolean isBoss){
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		
		final GGroupEx bossPattern = new GGroupEx();
		
		final MyImage base = new MyImage(activityCenterAtlas.findRegion(isBoss ? "21" : "38"), 430, 208, 4);
		// The hongbao background is shifted 30 left and 3 up from the boss position.
		if(!isBoss) base.setPosition(base.getX()-30, base.getY()+3);
		final MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("23"), activityCenterAtlas.findRegion("23"), 336, 397, "go", 0);
		final MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
		final MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("25"), activityCenterAtlas.findRegion("25"), 534, 320, "exchange", 0);
		exchange.setVisible(isCaseB);
		
		hongbaoNum = new GNumSprite(activityCenterAtlas.findRegion("37"), 0, "x", 0, 0);
		hongbaoNum.setNum(MyData.gameData.getBossHongbaoNum());
		hongbaoNum.setPosition(630, 290);
		
		final GNumSprite bossTicket = new GNumSprite(activityCenterAtlas.findRegion("37"), MyData.gameData.getBossTicket(), "x", 0, 0);
		bossTicket.setPosition(290, 77);
		bossPattern.addActor(mengban);
		bossPattern.addActor(base);
		bossPattern.addActor(go);
		bossPattern.addActor(no);
		bossPattern.addActor(exchange);
		bossPattern.addActor(hongbaoNum);
		if(isBoss) bossPattern.addActor(bossTicket);
		GStage.addToLayer(GLayer.top, bossPattern);
		
		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, bossPattern);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
		
		exchange.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initActivityLuckDraw(true);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
		
		
		go.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(isBoss) initBossEnter();
				else chaseHongbao();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
	}
	/****转盘兑换入口**/
	public static void initActivityLuckDraw(boolean isBoss){
		MyDrawLotteryGroup activityLuckDraw = new MyDrawLotteryGroup(isBoss);
		// In ranking mode the lottery goes on the most layer so it appears above the other layers.
		// Otherwise it goes on top.
		if(MySwitch.isRanking) GStage.addToLayer(GLayer.most, activityLuckDraw);
		else GStage.addToLayer(GLayer.top, activityLuckDraw);
	}
	/**
	 * With at least one ticket the player enters boss endless directly. Otherwise a dialog offers
	 * to pay with diamonds or to claim the VIP gift.
	 */
	private void initBossEnter(){
		if(MyData.gameData.getBossTicket()>0){
			isBossEedless = true; 
			intoEndless();
		}
		else{
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			
			final GGroupEx bossTicket = new GGroupEx();

			final MyImage base = new MyImage(activityCenterAtlas.findRegion("16"), 424, 208, 4);
			final MyImgButton diamdGo = new MyImgButton(activityCenterAtlas.findRegion("14"), activityCenterAtlas.findRegion("14"), 458, 320, "go", 0);
			final MyImgButton vipGo = new MyImgButton(activityCenterAtlas.findRegion("15"), activityCenterAtlas.findRegion("15"), 142, 320, "go", 0);
			final MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 683, 85, "no", 0);
	
			bossTicket.addActor(mengban);
			bossTicket.addActor(base);
			bossTicket.addActor(diamdGo);
			bossTicket.addActor(vipGo);
			bossTicket.addActor(no);
			GStage.addToLayer(GLayer.top, bossTicket);
			
			no.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					GStage.removeActor(GLayer.top, bossTicket);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					GSound.playSound("u_buttom.ogg");
					return true;
				}

			});
			
			diamdGo.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Paying costs 20 diamonds. Below that, a non-VIP is sent to the VIP dialog,
					// and a VIP gets either a hint or a gift pack depending on the build switch.
					if(MyData.gameData.getDiamond() >= 20){
						// The diamond flag is set with the boss flag so diamond entry can be told
						// apart from ticket entry.
						isDianmdBossEndless = true; isBossEedless = true;
						intoEndless();
					}
					else if(!MyData.gameData.isVIP()) initVIP();
					else {
						if(MySwitch.isXiaoMi) hint("钻石不足！", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						else initLibao2(false);
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					GSound.playSound("u_buttom.ogg");
					return true;
				}

			});
			vipGo.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if(MyData.gameData.isVIP()){
						// The claimed flag also gates this path, so the boss ticket shares its
						// once-only limit with the VIP gift dialog.
						if(MyData.gameData.isGetVipLibao()){
							hint("今日入场券已领完，明天再来吧~~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						}
						else{
							MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
							MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
							MyData.gameData.setShield(MyData.gameData.getShield() + 3);
							MyData.gameData.setGetVipLibao(true);
							
							GRecord.writeRecord(0, MyData.gameData);
							
							isBossEedless = true; 
							intoEndless();
							hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						}
					}
					
					else{
						initVIP();
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}

			});
		}
	}
	
	/**
	 * Frees the two menu particle effects before clearing every stage layer, then rebuilds the
	 * menu UI with modelType 2.
	 */
	private void intoEndless(){
		if(MySwitch.isWDJ) GMain.payInter.WDJAdvertisement(3);
		if(juqing != null){
			juqing.free();
			juqing = null;
		}
		if(tiaozhan != null){
			tiaozhan.free();
			tiaozhan = null;
		}
		// Clearing every layer also removes any open dialog, including the one whose button called
		// this method.
		GStage.clearAllLayers();	
		GSound.initMusic("u_bgm.ogg");
		GSound.playMusic();	
		modelType = 2;
		// Music is started first and then paused if disabled, so initMusic always loads the track
		// either way.
		if(!MyData.gameData.isMusic()) GSound.pauseMusic();
		initButtom();
		leftAddition();
		initItem();
		initMenuBar();
	}
	
	/**关卡排名动画**/
	private void addRankNumAction(final MyNumber rankNum, final MyImage button, final boolean isBossRankOpen, final boolean isFirstRank){
		rankNum.setColor(1, 1, 1, 0);
		rankNum.setPosition(button.getWidth()/2 + button.getX(), button.getHeight()/2 + button.getY() - 101);

        Action delay;

        if(isBossRankOpen){
            delay = Actions.delay(5f);
        }else{
            delay = Actions.delay(1f);
        }

        Action delayColor;

        if(isBossRankOpen) {
            delayColor = Actions.delay(5f);
        }else{
            delayColor = Actions.delay(1f);
        }

		Action move = Actions.moveTo(button.getWidth()/2 + button.getX(), button.getHeight()/2 + button.getY() - 21, 0.5f, Interpolation.swingOut);
		Action color = Actions.alpha(1, 0.3f);
		// Drops the old lock effect and the old rank-open image before the new animation, so
		// repeated calls leave no stale actors in bigMap.
		if(mapSuo != null) { mapSuo.free(); mapSuo = null; }
		if(rankOpenImage != null){ rankOpenImage.clear(); rankOpenImage.remove(); bigMap.removeActor(rankOpenImage); }
		if(isBossRankOpen){
            // This runs once after the move. It returns true so the action ends. A first rank
            // shows the tutorial, and any later rank adds the lock and the big-map entry.
            Action onlyOnceAct = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    if (! isFirstRank) {
                        addBigRankSuo(button, rankNum);
                        addBigMapRankEnter(rankNum.getNum());
                    } else {
                        addTeachTYLB();
                    }
                    return true;
                }
            });
			// The move and the fade are separate actions, so they run in parallel and each has its
			// own delay.
			rankNum.addAction(Actions.sequence(delay, move, onlyOnceAct));
			rankNum.addAction(Actions.sequence(delayColor, color));
		}
		else{
			rankNum.addAction(Actions.sequence(delay, move));
			rankNum.addAction(Actions.sequence(delayColor, color));
		}
	}
	

	private GNumSprite getNum;
	
	private MyNumber goldNum, diamondNum;
	
}
