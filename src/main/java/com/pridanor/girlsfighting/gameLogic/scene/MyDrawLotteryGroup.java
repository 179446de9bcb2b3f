/*
 * Builds and runs a modal prize-wheel screen whose score is a row of up to five ball icons, kept
 * per mode (boss or endless) in MyData.gameData. Construction loads the atlas and particle
 * effects, reads and caps the saved count, then initLottery lays out the mask, wheel, pointer and
 * spin buttons, whose visibility depends on mode and saved flags. A spin button calls start(),
 * which picks the target slot up front; act() then speeds up the pointer each frame through
 * runCicle until showResult eases it onto that slot and applies the slot's ball change. canRestart
 * is the shared lock: it is false from start() until the easing ends, and the four spin buttons
 * and exitGroup check it. drawBall both redraws the balls and saves ball_nums, so changes to the
 * count are stored through it.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * 转盘抽奖界面
 */
public class MyDrawLotteryGroup extends Group {
	/**
	 * Holds the screen's actors, including the luck overlay, so exitGroup can fade and remove them
	 * as one unit.
	 */
	private Group LotteryGroup;
	/**
	 * Three particle templates: an idle effect on the wheel, a burst for each newly gained ball in
	 * drawBall, and the spin effect made in start().
	 */
	private GParticleSystem ui_dazhuanpan_daiji;
	private GParticleSystem ui_dazhuanpan_huode;
	private GParticleSystem ui_dazhuanpan_run;
	/**
	 * Live instances kept so start() can hide the idle effect and showResult can free the spin
	 * effect.
	 */
	private GParticleSprite daiji;
	private GParticleSprite run;
	/**
	 * Count sprite that is placed and filled only in boss mode, where it shows the boss red-packet
	 * count.
	 */
	private GNumSprite hongbaoOrHuafeiNum;

	public boolean isBossRank = false;

	/**
	 * Current ball count: capped at 5 on load, kept at 0 or above after a spin, and set to 5 by
	 * the luck offer.
	 */
	private int ball_nums  = 0; //  球的个数

//	是否开始转动
	private boolean isStart;
	/**
	 * Pointer speed in degrees per second for rotateBy; start() resets it to 30 before every spin.
	 */
	private float speed = 40f;
	/**
	 * Target angle, slot index times 45; showResult also divides it by 45 to get the slot back.
	 */
	private float degree;
	private  boolean canRestart = true;
	/**
	 * Ball change for each of the eight wheel slots, which are 45 degrees apart; slot 2, at 90
	 * degrees, takes away 3 balls.
	 */
	private byte[] ballNums = {0,1,-3,2,0,3,-1,-2};
	/**
	 * Maps the index from getRandom to a slot, so an index range picks a fixed set of slots:
	 * indexes 5 to 7 give slots 1, 3 and 5, worth +1, +2 and +3.
	 */
	private int[] randomToSlot = {2,7,6,0,4,1,3,5};
	private byte addNum;  // 加减的值
	/**
	 * Angular acceleration in degrees per second squared; starting from 30, the speed passes 1200
	 * after about 3.9 s (1170 / 300).
	 */
	private float acc = 300f;
	private TextureAtlas activityCenterAtlas;
	private MyImage image_pointer ,image_pointer2;
	private String userID = "10000000000";
	/**
	 * Starts at 9 so the first banner shows about 1 s after the screen opens, then about every 10
	 * s.
	 */
	private float time = 9f;
	/**
	 * Kept so the previous banner can be removed before a new one is added.
	 */
	private Label infoLabel;
	public MyDrawLotteryGroup(boolean isBoss) {
		super();
		init(isBoss);
	}

	public void init(boolean isBoss) {
	  activityCenterAtlas = GAssetsManager.getTextureAtlas("activitycenter.pack");
	  ui_dazhuanpan_daiji = new GParticleSystem("UI_dazhuanpan_daiji.px", "particle.pack", 1, 1);
	  ui_dazhuanpan_huode = new GParticleSystem("UI_dazhuanpan_huode.px", "particle.pack", 1, 1);
	  ui_dazhuanpan_run = new GParticleSystem("UI_dazhuanpan_run.px", "particle.pack", 1, 1);

	  isBossRank = isBoss;
	  // Picks the saved counter by mode; drawBall uses the same isBossRank choice when saving.
	  if(isBossRank){
		 ball_nums = MyData.gameData.getBossEndLessBallNum();
	  }else{
		 ball_nums = MyData.gameData.getEndLessBallNum();
	  }
        // Caps the loaded count at five balls; lower values pass through unchanged.
        if(ball_nums>=5)
        	ball_nums = 5;

	  // Must run after ball_nums is set, because initLottery draws the balls right away.
	  initLottery();
  }

	public void act(float delta) {
		super.act(delta);
		// Drives the spin animation on every frame.
		runCicle(delta);
		if(time>10){
		showUserLuck();
			time = 0;
		}else
			time+=delta;
	}

	private void showUserLuck() {
		if(infoLabel!=null)
		infoLabel.remove();
		// MathUtils.random(int, int) includes both ends, so the banner shows asterisks followed by
		// a random number from 1000 to 9999.
		int maskedIdDigits = MathUtils.random(1000,9999);
		infoLabel = new Label("恭喜玩家："+"*********"+maskedIdDigits+"中奖!", new Label.LabelStyle(MyLoadAssets.tipsFont,Color.BLUE));
		// Centres the label on x 424, the same centre the background uses.
		infoLabel.setPosition(424-infoLabel.getWidth()/2,80);
		infoLabel.setOrigin(infoLabel.getWidth()/2,infoLabel.getHeight()/2);
		// The label starts squashed to a tenth of its height and the custom step below grows it
		// back.
		infoLabel.setFontScaleY(0.1f);
		infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float yy = 0.1f;
			@Override
			public boolean run(float delta, Actor actor) {
				// yy grows by elapsed seconds, so going from 0.1 to 1 takes about 0.9 s; returning
				// true ends this step, and the 1 s hold and 1 s fade then run.
				yy+=delta;
				infoLabel.setFontScaleY(yy);
				return yy>=1f;
			}
		}),Actions.delay(1),Actions.alpha(0,1)));
		LotteryGroup.addActor(infoLabel);
	}

	private void initLottery() {
		LotteryGroup = new Group();

		// Full-screen mask drawn first, so it sits behind the wheel and buttons.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		LotteryGroup.addActor(mengban);

		//背景
		MyImage nameBG = new MyImage(activityCenterAtlas.findRegion(isBossRank?"22":"30"), 424, 240, 4);
		LotteryGroup.addActor(nameBG);

		// First draw: no balls exist yet, so every ball gets a gain burst, and the capped count is
		// saved.
		drawBall(0,ball_nums);
		//指针
		image_pointer = new MyImage(activityCenterAtlas.findRegion("26"),612,209, 4);
		// Pivot 45 px below the pointer's top, which is the point it turns around.
		image_pointer.setOrigin(image_pointer.getWidth()/2,image_pointer.getHeight()-45);
		LotteryGroup.addActor(image_pointer);

//		右侧指针
		image_pointer2 = new MyImage(activityCenterAtlas.findRegion("24"),612,234, 4);
		LotteryGroup.addActor(image_pointer2);

		//待机特效
		daiji = ui_dazhuanpan_daiji.create(433, 253, LotteryGroup);

	  //  修改相对原点
		image_pointer2.setOrigin(62,image_pointer.getHeight()/2-50);


		//红包
		MyImgButton button_redPacket = new MyImgButton(activityCenterAtlas.findRegion("29"), activityCenterAtlas.findRegion("29"), 489, 390, "redPacket", 0);
		button_redPacket.standOut(1.15f);

		//免费
		MyImgButton button_free = new MyImgButton(activityCenterAtlas.findRegion("28"), activityCenterAtlas.findRegion("28"), 489, 375, "redPacket", 0);
		button_free.standOut(1.15f);

//		花费金币按钮
		MyImgButton button_gold = new MyImgButton(activityCenterAtlas.findRegion("27"), activityCenterAtlas.findRegion("27"), 489, 375, "redPacket", 0);
		button_gold.standOut(1.15f);

         //	话费卡按钮
		MyImgButton button_huafei = new MyImgButton(activityCenterAtlas.findRegion("36"), activityCenterAtlas.findRegion("36"), 489, 390, "huafei", 0);
		button_huafei.standOut(1.15f);

//		 红包卷数量
		 hongbaoOrHuafeiNum = new GNumSprite(activityCenterAtlas.findRegion("37"), 0, "x", 0, 0);
		 LotteryGroup.addActor(hongbaoOrHuafeiNum);

       	// Exactly one spin button shows at launch. Boss mode offers a red-packet or gold spin.
       	// Endless mode offers the free spin first, then a card or gold spin. Each listener keeps
       	// one button visible when it swaps.
       	if(isBossRank){
		   LotteryGroup.addActor(button_gold);

		   LotteryGroup.addActor(button_redPacket);
		   // A red-packet spin costs 10, so with 9 packets the gold button is shown instead.
		   if(MyData.gameData.getBossHongbaoNum()>=10){
			   button_redPacket.setVisible(true);
			   button_gold.setVisible(false);
		   }else{
			   button_redPacket.setVisible(false);
			   button_gold.setVisible(true);
		   }

		   hongbaoOrHuafeiNum.setPosition(720,65);
		   hongbaoOrHuafeiNum.setNum("x"+MyData.gameData.getBossHongbaoNum());
	   }else{
		   LotteryGroup.addActor(button_free);
		   LotteryGroup.addActor(button_gold);
		   LotteryGroup.addActor(button_huafei);
		   // isFirstCharge is false until the free button is used, so the first endless spin is
		   // free.
		   if(!MyData.gameData.isFirstCharge()){
				    button_gold.setVisible(false);
			   		button_huafei.setVisible(false);
		   }else{
			   button_free.setVisible(false);
			   // Same 10-unit rule as the red-packet spin, using the static MyRank card counter.
			   if(MyRank.huaFeiKaNum>=10){
				   button_gold.setVisible(false);
				   button_huafei.setVisible(true);
			   }else{
				   button_gold.setVisible(true);
				   button_huafei.setVisible(false);
			   }
		   }
	  //		 红包卷数量是否可见
		   hongbaoOrHuafeiNum.setVisible(false);
	   }

		//红包按钮
		button_redPacket.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Blocks paying again while a spin is still running.
				if(canRestart){
					// Deducts 10 before spinning; in boss mode the main menu counter is refreshed
					// before the record is written.
					MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum()-10);
					hongbaoOrHuafeiNum.setNum("x"+MyData.gameData.getBossHongbaoNum());
					if(isBossRank)
						MyMainMenu.me.hongbaoNum.setNum(MyData.gameData.getBossHongbaoNum());

					GRecord.writeRecord(0, MyData.gameData);
					start();
					// After paying, fewer than 10 packets switches the offer to the gold button.
					if(MyData.gameData.getBossHongbaoNum()<10){
						button_redPacket.setVisible(false);
						button_gold.setVisible(true);
					}
				}
			}
		});

		button_huafei.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(canRestart){
					// Deducts 10 cards; the count sprite is updated even though it stays hidden in
					// endless mode.
					MyRank.huaFeiKaNum = MyRank.huaFeiKaNum-10;
					hongbaoOrHuafeiNum.setNum(MyRank.huaFeiKaNum);
					if(MyRank.huaFeiKaNum<10){
						button_huafei.setVisible(false);
						button_gold.setVisible(true);
					}
					start();
				}
			}
		});
//		首次免费
		button_free.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(canRestart){
					if(MySwitch.isStatistics) {
						GMain.payInter.updateSpend("12_3新手_开活动中心_转盘免费");
					}
					// Marks the free spin as used; the record is written after start().
					MyData.gameData.setFirstCharge(true);
					button_free.setVisible(false);
					// Picks the next paid button by the same rule as initLottery.
					if(MyRank.huaFeiKaNum >=10){
						button_gold.setVisible(false);
						button_huafei.setVisible(true);
					}else{
						button_gold.setVisible(true);
						button_huafei.setVisible(false);
					}
					start();
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		});
		button_gold.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				//      统计花费金币开启转盘
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("3000金币开启转盘");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(canRestart){
					// A gold spin costs 3000; without enough gold, the player gets a hint and a
					// dialog offering 5000 gold for 15 diamonds.
					if(MyData.gameData.getGold()>=3000){
						MyData.gameData.setGold(MyData.gameData.getGold() - 3000);
						start();
						GRecord.writeRecord(0, MyData.gameData);
					}else{
						GSound.playSound("u_buttom.ogg");
						MyMainMenu.hint("金币不足！",MyLoadAssets.tipsFont,new Color(1, 1, 1, 1),60);
						initSecondConfig();
					}
				}
			}
		});

		//关闭按钮
		MyImgButton button_cancle = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 776, 27, "cancel", 0);
		button_cancle.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// exitGroup does nothing while a spin runs.
				exitGroup();
			}
		});

		LotteryGroup.addActor(button_cancle);
		addActor(LotteryGroup);
	}

	private void  initSecondConfig() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		// Dialog and mask go on the stage's GLayer.most rather than LotteryGroup, so they cover
		// the wheel; both are removed together after a choice.
		GStage.addToLayer(GLayer.most, mengban);
		final Group titleGroup = new Group();

		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
		Label buyLabel = new Label("是否花费15钻石，购买5000金币？", new Label.LabelStyle(MyLoadAssets.tipsFont,Color.PURPLE));
		buyLabel.setPosition(210,200);
		buyLabel.setWrap(true);
		buyLabel.setWidth(350);
		buyLabel.setAlignment(Align.topLeft);
		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);

		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 240, 324, "yes", 0);
		MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"), MyMainMenu.anniuAtlas.findRegion("052"), 440, 324, "no", 0);

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.most, titleGroup);

		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		titleGroup.setOrigin(424, 240);
		// Pops in from 0.3 scale to full size over 0.3 s about the panel centre (424, 240).
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		titleGroup.addListener(new InputListener() {		// titleGroup 的输入事件
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Returning true only for buttons means scene2d sends touchUp here only for
				// touches that began on a button, so taps on the panel do nothing.
				return (actor instanceof MyImgButton);	// 在这里，只会有按钮的点击，只有按钮的点击允许传递下去
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (event.getPointer() != 0) 			// 防止多点拾取
					return;

				final Actor target = event.getTarget();
				// The panel shrinks for 0.3 s before the choice is applied, so the hint appears
				// after it closes.
				Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
				Action hintAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {

						// A target named "yes" buys; any other button only plays the cancel sound.
						if (target.getName().equals("yes")) {			// 确认购买
							GSound.playSound("u_btn_click.ogg");
							// 15 diamonds buy 5000 gold. Otherwise a hint shows and, unless
							// MySwitch.isXiaoMi is set, the MyRank or MyMainMenu screen opens,
							// chosen by isRanking.
							if(MyData.gameData.getDiamond()>=15){
								MyMainMenu.hint("获得5000金币！",MyLoadAssets.tipsFont,new Color(1, 1, 1, 1),60);
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 15);
								MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
							}else{
								MyMainMenu.hint("钻石不足！",MyLoadAssets.tipsFont,new Color(1, 1, 1, 1),60);
								if(!MySwitch.isXiaoMi) {
									if (MySwitch.isRanking) {
										MyRank.me.addLibao2(false,false,false,false);
									} else {
										MyMainMenu.me.initFiveteen(false);
									}
								}
							}
						} else {
						    GSound.playSound("u_cancel.ogg");
						}

						// Removes the panel and its mask; returning true ends the action.
						titleGroup.remove();
						mengban.remove();
						return true;
					}
				});
				Action action = Actions.sequence(scale,hintAction);
				titleGroup.addAction(action);
			}
		});
	}

	//旋转
	private void start() {
		// Locks the spin buttons and exit until the landing callback in showResult.
		canRestart = false;
		isStart = true;
	    speed = 30f;
        // The outcome is fixed here before any motion: an index of 6 maps to slot 3, worth +2,
        // with a target of 135 degrees.
        int randomIndex = getRandom();
		int ballIndex = randomToSlot[randomIndex];
		addNum =  ballNums[ballIndex	];
		degree =ballIndex*45;

		// Stored in run so the landing callback can free it; the idle effect is hidden meanwhile.
		run = ui_dazhuanpan_run.create(433, 253, LotteryGroup);

		daiji.setVisible(false);
	}

	private void runCicle(float delta) {
		if(isStart){
		    // Once speed passes 1200 degrees per second, control passes to the easing; showResult
		    // clears isStart, so this branch runs once per spin.
		    if(speed>1200){
		    	showResult(delta);
		    }else {
				// Speed grows by 300 per second, and the pointer turns by speed times delta on
				// each frame.
				speed+=(acc *delta);
				image_pointer.rotateBy(speed*delta);
			}
		}
	}

	private void showResult(float delta) {
		// Wraps the current angle into one turn, so rotateTo travels about two more turns before
		// it stops.
		image_pointer.setRotation(image_pointer.getRotation()%360);
		SequenceAction action = Actions.sequence();
		// Eases over 3 s to degree plus two full turns, fast at first and then slowing, ending on
		// the slot angle.
		action.addAction(Actions.rotateTo(degree+2*360f,3,Interpolation.exp5Out));
		// Cleared at once so runCicle stops calling this method on the next frame.
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
			    canRestart = true;
				// Reads the slot from degree (270 / 45 = slot 6, worth -1); 4 balls landing on
				// slot 2 leave 1, and the max keeps any sum below 0 at 0.
				ball_nums = Math.max(0, ball_nums+ ballNums[(int) (degree/45)]);

				System.out.println("ball_nums___"+ball_nums);

				daiji.setVisible(true);
				run.free();
				// Redraws the balls and saves the new count.
				drawBall(0, ball_nums);
				GMain.payInter.updateSpend("ball_nums_"+ball_nums);
				// A losing spin that leaves exactly 3 balls opens the luck offer, as when 5 balls
				// land on slot 7 (-2) or 4 land on slot 6 (-1).
				if (ballNums[(int) (degree/45)]<0&&ball_nums==3) {
					luckBall();
				}
				return true;
			}
		}));
		image_pointer.addAction(action);
	}

	//   幸运机会
	private void luckBall() {
		// Built inside LotteryGroup, so exitGroup also removes it.
		final Group luckGroup = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		luckGroup.addActor(mengban);
		MyImage image_luckBG= new MyImage(activityCenterAtlas.findRegion("19"),424, 200, 4);
		luckGroup.addActor(image_luckBG);
		MyImgButton button_luck = new MyImgButton(activityCenterAtlas.findRegion("17"), activityCenterAtlas.findRegion("17"), 424, 350, "redPacket", 4);
		luckGroup.addActor(button_luck);
		//关闭按钮
		MyImgButton button_cancle = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 723, 95, "cancel", 0);

		button_luck.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 20 diamonds refill to 5 balls; drawBall saves the count and plays bursts only
				// for the added balls (3 to 5 gives two). Without enough diamonds, initFiveteen
				// opens and the overlay stays.
				if (MyData.gameData.getDiamond() >= 20) {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
					GRecord.writeRecord(0, MyData.gameData);
					luckGroup.remove();
		//球数补满为5个
					ball_nums = 5;
					drawBall(0,ball_nums);
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend("幸运机会");
					}
				} else {
					MyMainMenu.me.initFiveteen(false);
				}
			}
		});

		button_cancle.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				luckGroup.remove();
			}
		});
		luckGroup.addActor(button_cancle);
		LotteryGroup.addActor(luckGroup);
	}

	/**
	 * Field initialisers run before the constructor body, so this array exists when the
	 * constructor reaches drawBall through init.
	 */
	Array<MyImage> ball_arr = new Array<MyImage>();

	/**
	 * Chooses an entry of randomToSlot[] weighted by the current ball count. With 0 or 1 balls it returns
	 * 5..7, giving slots 1, 3 and 5 (+1, +2, -3). With exactly 3 balls it returns 2..6. Counts
	 * above 3 are checked from largest down, so each else-if catches one value.
	 */
	private int getRandom() {
		 // With 0 or 1 balls, indexes 5 to 7 give slots 1, 3 and 5, worth +1, +2 or +3.
		 if(ball_nums==0){
			return MathUtils.random(5,7);
		 }else if(ball_nums==1){
			return MathUtils.random(5,7);
		 }else if(ball_nums==2){
			// Adds index 4 (slot 4, worth 0), so 2 balls change by 0 to +3.
			return MathUtils.random(4,7);
		}else if(ball_nums==3){
			// Indexes 2 to 6 give slots 6, 0, 4, 1 and 3, worth -1, 0, 0, +1 and +2.
			return MathUtils.random(2,6);
		}else if(ball_nums>6){
			// Seven or more balls: slots 2, 7 and 6, worth -3, -2 and -1.
			return MathUtils.random(0,2);
		}else if(ball_nums>5) {
			// Six balls: slots 7 and 6, worth -2 or -1.
			return MathUtils.random(1,2);
		}else if(ball_nums>4){
			// Five balls: slots 7, 6 and 0, worth -2, -1 or 0.
			return MathUtils.random(1,3);
		}else if(ball_nums>3){
			 // random(20) returns 0 to 20, so index 0 (slot 2, worth -3) has a 1 in 21 chance;
			 // indexes 1 to 5 give -2, -1, 0, 0 or +1.
			 int roll = MathUtils.random(20);
		return roll<1?0:MathUtils.random(1,5);
		}else {
			// Reached only for a negative count; indexes 3 and 4 give slots 0 and 4, both worth 0.
			return MathUtils.random(3,4);
		}
	}

	//从第 existBall 个球的位置起，画上 num 个球
	public void drawBall(int existBall, int num){
		//判断isBOSS
		if(isBossRank){
			// Saves the ball_nums field, not num, to the mode's counter; every call in this class
			// passes ball_nums as num.
			MyData.gameData.setBossEndLessBallNum(ball_nums);
		}else{
			MyData.gameData.setEndLessBallNum(ball_nums);
		}
		GRecord.writeRecord(0, MyData.gameData);

	   // Read before clearing, so balls beyond the previous count can be told apart below.
	   int agoBall = ball_arr.size;
		if(ball_arr != null){
			// All old ball images are removed and the row is rebuilt from scratch.
			for(int i =0;i<ball_arr.size;i++){
			ball_arr.get(i).remove();
			}
			ball_arr.clear();
		}
       	if(num>0){
       	 for(int i = 0;i<num;i++){
       		// x is existBall*48 + 116 + i*47; with existBall 0, five balls sit at 116, 163, 210,
       		// 257 and 304.
       		MyImage image_ball = new MyImage(activityCenterAtlas.findRegion("20"),existBall*48+116+i*47, 370, 4);
			ball_arr.add(image_ball);
			LotteryGroup.addActor(image_ball);
			  // Only indexes at or past the previous count get a burst: going from 2 to 4 balls
			  // bursts at i = 2 and 3, and a loss bursts none.
			  if(i>(agoBall-1)){
			  	ui_dazhuanpan_huode.create(image_ball.getX(), image_ball.getY(), LotteryGroup);
			  }
		}
      }
    }

	// 退出当前页面
	private void exitGroup() {
		// Ignored while a spin runs.
		if(canRestart){
		// Fades to 0.1 over 0.3 s; removal waits the same 0.3 s so the fade can finish.
		LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				LotteryGroup.remove();
				MyDrawLotteryGroup.this.remove();
				// After removal, clears this group's children and actions.
				MyDrawLotteryGroup.this.clear();
				return true;
			}
		});
		this.addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
		}
	}

}
