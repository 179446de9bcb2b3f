package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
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
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MySecretUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.umeng.analytics.game.UMGameAgent;

/**
 * Main-menu screen; this part builds the shop overlay: a fixed first offer plus a horizontally
 * dragged, clipped strip of further offers whose buttons are matched by actor name.
 */
public class MyMainMenu extends GScreen {

	public static Color mengBanColor;
	public static GGroupEx menuBar;
	public static boolean isCaseB = false;

	private TextureAtlas shopAtlas;
	protected TextureAtlas buyItemAtlas;
	private TextureAtlas petChoiceAtlas;

	private Actor map;
	private GParticleSystem particle_shopbg;

	private int diamondNumber;
	private MyNumber diamondNum;
	public int goldNumber;
	private MyNumber goldNum;
	private boolean isPetChoiceDragged;
	private float petChoiceGroupX, petChoiceX, petChoiceOX;

	private GGroupEx shop;
	private Group shopBase;
	private boolean isBuyMenu;


	// 商城界面
	private void shop(boolean f, int type) {
		if (isCaseB)
			switch (type) {
			case 0:
				initLibao1(false, false);
				break;
			case 1:
				initLibao2(false);
				break;
			case 2:
				initLibao1(false, false);
				break;
			default:
				initLibao1(false, false);
				break;
			}
		MySecretUtil.checkOk();
		isBuyMenu = true;
		shop = new GGroupEx();
		shopBase = new Group();
		Group buy = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// Covers the whole 848x480 stage so touches behind the shop are dimmed under mengBanColor.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);
		MyImage base = new MyImage(petChoiceAtlas.findRegion("001"), 9, 65, 0);
		MyImage shopTitle = new MyImage(shopAtlas.findRegion("001"), 66, 82, 0);
		shopBase.addActor(base);
		shopBase.addActor(shopTitle);
		MyImage buyBase1 = new MyImage(shopAtlas.findRegion("004"), 31, 125, 0, true);
		MyImgButton buyButton1 = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"), 36,
				403, "yes" + 0, 0);
		buyButton1.setCanDrawOutside(true);
		MyImage img_buyWP1 = new MyImage(shopAtlas.findRegion("11"),
				(buyBase1.getX() + buyBase1.getWidth() / 2) + 5, buyBase1.getY() + buyBase1.getHeight() - 50, 5);
		img_buyWP1.setCanDrawOutside(true);
		// The base image carries the same name as its button so a tap on either one reaches the
		// same "yes0" branch in touchUp.
		buyBase1.setName("yes" + 0);
		GClipGroup shopArea = new GClipGroup();
		shopArea.addActor(shop);
		// Only the strip inside this rectangle is drawn, so offers scrolled past its edges are
		// hidden while the fixed first offer stays visible.
		shopArea.setClipArea(228, 116, 588, 340);
		// All parallel arrays are indexed by strip slot 1..9; slot 0 is the fixed first offer and
		// is read only from nums[0].
		int[] offsetY = new int[10];
		offsetY[2] = 6;
		offsetY[3] = 3;
		offsetY[4] = 2;
		offsetY[5] = 8;
		offsetY[6] = 8;
		offsetY[7] = 13;
		offsetY[8] = 8;
		offsetY[9] = -10;
		float[] nums = new float[10];
		nums[0] = GMessage.BUY_PRICE[8];
		// The values 20, 180, 15 and 130 must match the diamond costs checked in touchUp for
		// yes1..yes4, or the shown price differs from what is charged.
		nums[1] = 20;
		nums[2] = 180;
		nums[3] = 15;
		nums[4] = 130;	
		nums[5] = GMessage.BUY_PRICE[1];
		nums[6] = GMessage.BUY_PRICE[2];
		nums[7] = GMessage.BUY_PRICE[3];
		nums[8] = GMessage.BUY_PRICE[4];
		nums[9] = GMessage.BUY_PRICE[7];
		String[] str_imgName = new String[10];
		str_imgName[0] = "";
		str_imgName[1] = "2";
		str_imgName[2] = "1";
		str_imgName[3] = "3";
		str_imgName[4] = "4";
		str_imgName[5] = "5";
		str_imgName[6] = "6";
		str_imgName[7] = "7";
		str_imgName[8] = "8";
		str_imgName[9] = "003a";
		int[] buttonIds = new int[10];
		buttonIds[1] = 1;
		buttonIds[2] = 2;
		buttonIds[3] = 3;
		buttonIds[4] = 4;
		buttonIds[5] = 5;
		buttonIds[6] = 6;
		buttonIds[7] = 7;
		buttonIds[8] = 8;
		// Slot 9 maps to name "yes11", so the yes9 and yes10 branches in touchUp have no actor in
		// this shop.
		buttonIds[9] = 11;
		// 填写购买的是什么
		String[] title = new String[10];
		title[0] = "";
		title[1] = "16";
		title[2] = "16";
		title[3] = "17";
		title[4] = "17";	
		title[5] = "15";
		title[6] = "15";
		title[7] = "15";
		title[8] = "15";
		title[9] = "15";
		shopBase.addActor(buyBase1);

		particle_shopbg.create(buyBase1.getX() + buyBase1.getWidth() / 2,
				buyBase1.getY() + buyBase1.getHeight() - 145, shopBase).setScale(0.6f, 0.6f);

		shopBase.addActor(img_buyWP1);
		shopBase.addActor(buyButton1);
		MyImage img_buyRMB = new MyImage(shopAtlas.findRegion("014"), 84, 418, 0);
		shopBase.addActor(img_buyRMB);
		MyNumber number_RMB = new MyNumber(shopAtlas.findRegion("012"), 84 + 25, 413, 0, 0, (int) nums[0], 10);
		shopBase.addActor(number_RMB);
		MyImage img_buyRMB2 = new MyImage(shopAtlas.findRegion("013"), number_RMB.getX() + number_RMB
				.getNumImageWidth(), 418, 0);
		shopBase.addActor(img_buyRMB2);
		/* 购买内容 */
		for (int i = 1; i < str_imgName.length; i++) {
			float scx = 0.6f, scy = 0.6f;
			MyImage buyBase;
			// The last slot uses a different base image and gets no title.
			if (i == str_imgName.length - 1) {
				buyBase = new MyImage(shopAtlas.findRegion("003"), i * 195 + 31, 125, 0, true);
				shop.addActor(buyBase);
			} else {
				buyBase = new MyImage(shopAtlas.findRegion("13"), i * 195 + 31, 125, 0, true);
			
				MyImage img_buyTitle = new MyImage(shopAtlas.findRegion(title[i]), i * 195 + 31, 125, 0);
				img_buyTitle.setPosition(buyBase.getX() + buyBase.getWidth() / 2 - img_buyTitle.getWidth() / 2, 131);
				img_buyTitle.setCanDrawOutside(true);
				shop.addActor(buyBase);
				shop.addActor(img_buyTitle);
				// Slots 1..7 get a smaller particle effect, scale 0.4 instead of 0.6.
				if (i <= 7) {
					scx = 0.4f;
					scy = 0.4f;
				}
			}
			particle_shopbg.create(buyBase.getX() + buyBase.getWidth() / 2,
					buyBase.getY() + buyBase.getHeight() - 165 - offsetY[i], shop).setScale(scx, scy);
		
			MyImage img_buyWP = new MyImage(shopAtlas.findRegion(str_imgName[i]), 0, 0, 5);
			img_buyWP.setPosition(buyBase.getX() + buyBase.getWidth() / 2, buyBase.getY() + buyBase.getHeight() - 65
					- offsetY[i]);
			img_buyWP.setCanDrawOutside(true);
			MyImgButton buyButton = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"),
					i * 195 + 36, 403, "yes" + buttonIds[i], 0);
			shop.addActor(img_buyWP);
			buyButton.setCanDrawOutside(true);
			buyBase.setName("yes" + buttonIds[i]);
			shop.addActor(buyButton);
			MyImage img_buyZS;
			// Slots below 5 are priced in diamonds and use a 193 px step, so their icon drifts 2
			// px per slot from the 195 px grid; from slot 5 on they use the other currency icon.
			if (i < 5) {
				img_buyZS = new MyImage(shopAtlas.findRegion("14"), i * 193 + 84, 413, 0);
			} else {
				img_buyZS = new MyImage(shopAtlas.findRegion("014"), i * 195 + 84, 418, 0);
			}

			img_buyZS.setCanDrawOutside(true);
			shop.addActor(img_buyZS);
			MyNumber number_rmb = new MyNumber(shopAtlas.findRegion("012"), i * 195 + 107, 413, 0, 0, (int) nums[i],
					10);
			shop.addActor(number_rmb);

			/* 钻石图片 */
			if (MySwitch.isBaidu) {
				// The trailing unit image after the number is only added for slots 5..9 and only
				// when MySwitch.isBaidu is set.
				if (i >= 5) {
					MyImage img_buyZS2 = new MyImage(shopAtlas.findRegion("013"), number_rmb.getX() + number_rmb
							.getNumImageWidth(), 418, 0);
					img_buyZS2.setCanDrawOutside(true);
					shop.addActor(img_buyZS2);
				}
			}
		}
		shop.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				petChoiceX = x;
				petChoiceGroupX = shop.getX();
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Once the strip has moved more than 10 px from where the touch began, the touch
				// counts as a drag, and the buy listener's touchUp then ignores the tap.
				if (shop.getX() - petChoiceGroupX > 10 || shop.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// petChoiceX is not updated, so x stays relative to the strip, which moves under
				// the finger; the sign of petChoiceOX gives the last drag direction.
				petChoiceOX = petChoiceX - x;
				shop.setPosition(shop.getX() - petChoiceOX, 0);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Leftmost scroll position: the strip is held between 0 and -1170, which is six
				// slots of 195 px.
				int touchX = -1170;
				if (shop.getX() > 0) {
					Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
					shop.addAction(action);
				} else if (shop.getX() < touchX) {
					Action action = Actions.moveTo(touchX, 0, 0.5f, Interpolation.swingOut);
					shop.addAction(action);
				} else {
					float step;
					if (petChoiceOX < 0) {
						// Snaps to a multiple of 195. Java % keeps the sign, so for x = -400 the
						// remainder is -10 and the fraction is 10/195, about 0.05. When dragging
						// toward the end it moves on only past 0.8, so x = -400 snaps back to
						// -390; in the other direction it moves on past 0.2.
						if (-shop.getX() % 195 / 195 > 0.8) {
							step = -195 + (shop.getX() - shop.getX() % 195);

						} else {
							step = shop.getX() - shop.getX() % 195;
						}
					} else {
						if (-shop.getX() % 195 / 195 > 0.2) {
							step = -195 + (shop.getX() - shop.getX() % 195);
						} else {
							step = shop.getX() - shop.getX() % 195;
						}
					}
					Action action = Actions.moveTo(step, 0, 0.2f, Interpolation.swingOut);
					shop.addAction(action);
				}
			}
		});
		buy.addActor(shopBase);
		buy.addActor(shopArea);
		/* 箭头提示 */
		MyImage jiantou = new MyImage(shopAtlas.findRegion("002"), 813, 276, 4);
		buy.addActor(jiantou);
		Action m1 = Actions.moveBy(10, 0, 1);
		Action m2 = Actions.moveBy(-10, 0, 0.1f);
		// repeat(-1, ...) loops forever; the arrow drifts 10 px right over 1 s and snaps back in
		// 0.1 s.
		jiantou.addAction(Actions.repeat(-1, Actions.sequence(m1, m2)));
		if (f) {
			float shopX = 0;
			// Type sets the start slot: 0 and 1 are 2 and 4 slots in, 2 is the start, 3 is the
			// end. Any other type stays at 0.
			switch (type) {
			case 0:
				shopX = -390;
				break;
			case 1:
				shopX = -780;
				break;
			case 2:
				shopX = 0;
				break;
			case 3:
				shopX = -1170;
				break;
			}
			// Panels start one screen width off to either side and slide in together;
			// changeShopAction reverses this.
			shopBase.setPosition(-848, 0);
			shop.setPosition(848, 0);
			Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			Action move2 = Actions.moveTo(shopX, 0, 0.3f, Interpolation.pow3Out);
			shopBase.addAction(move1);

			shop.addAction(move2);
		}
		GStage.addToLayer(GLayer.map, buy);
		buy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// 触摸的不是图片按钮或商品底图时返回false,表示不会handle对应的事件.
				Actor actor = event.getTarget();
				// Only buttons and named offer bases claim the touch; returning false elsewhere
				// lets the strip's listener take it for dragging.
				if (actor instanceof MyImgButton) {
					return true;
				}
				// Names yes0..yes11 cover every id in buttonIds; any other actor name is left
				// alone.
				for (int i = 0; i < 12; i++) {
					if (actor instanceof MyImage && actor.getName().equals("yes" + i)) {
						return true;
					}
				}
				return false;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger triggers purchases, which avoids double buys from
				// multi-touch.
				if (event.getPointer() == 0) {
					// A drag ends here without buying and clears the flag for the next tap.
					if (isPetChoiceDragged) {
						isPetChoiceDragged = false;
					} else {
						Actor actor = event.getTarget();
						if (actor.getName().equals("yes" + 0)) {
							// yes0 and yes5 to yes11 go to a payment message in case B and to a
							// confirmation screen otherwise; the number given is the payment id,
							// not the slot.
							if (isCaseB) {
								GMessage.send(8);
							} else {
								initSecondConfig(8);
							}
						}
						if (actor.getName().equals("yes" + 1)) {//20钻石能量10
							GSound.playSound("u_shoping.ogg");
							// Diamond purchases deduct, grant, refresh the display, then save;
							// with too few diamonds a gift pack screen is offered unless
							// MySwitch.isYDUser is set.
							if (MyData.gameData.getDiamond() < 20) {
								hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (!MySwitch.isYDUser) {
									initLibao1(false, false);
								}
							} else {
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
								MyData.gameData.setPower(MyData.gameData.getPower() + 10);
								// Power is shown in menuBar, so the bar is rebuilt instead of
								// updating a number.
								GStage.removeActor(GLayer.ui, menuBar);
								initMenuBar();
								GRecord.writeRecord(0, MyData.gameData);
								hint("获得10能量", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (MySwitch.isStatistics) {
			 						GMain.payInter.updateSpend("能量x10");
									UMGameAgent.buy("能量x10", 1, 20);							
								}
							}
						}
						if (actor.getName().equals("yes" + 2)) {
							GSound.playSound("u_shoping.ogg");
							if (MyData.gameData.getDiamond() < 180) {
								hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (!MySwitch.isYDUser) {
									initLibao1(false, false);
								}
							} else {
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 180);
								MyData.gameData.setPower(MyData.gameData.getPower() + 100);
								GStage.removeActor(GLayer.ui, menuBar);
								initMenuBar();
								GRecord.writeRecord(0, MyData.gameData);
								hint("获得100能量", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (MySwitch.isStatistics) {
			 						GMain.payInter.updateSpend("能量x100");
									UMGameAgent.buy("能量x100", 1, 180);							
								}
							}
						}
						if (actor.getName().equals("yes" + 3)) {
							GSound.playSound("u_shoping.ogg");
							if (MyData.gameData.getDiamond() < 15) {
								hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (!MySwitch.isYDUser) {
									initLibao1(false, false);
								}
							} else {
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 15);
								MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
								// Gold and diamonds have their own number widgets, so they are
								// refreshed in place.
								diamondNumber = MyData.gameData.getDiamond();
								diamondNum.setNum(diamondNumber);
								goldNumber = MyData.gameData.getGold();
								goldNum.setNum(goldNumber);
								GRecord.writeRecord(0, MyData.gameData);
								hint("获得5000金币", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (MySwitch.isStatistics) {
			 						GMain.payInter.updateSpend("5000金币");
									UMGameAgent.buy("5000金币", 1, 15);							
								}
							}
						}
						if (actor.getName().equals("yes" + 4)) {
							GSound.playSound("u_shoping.ogg");
							if (MyData.gameData.getDiamond() < 130) {
								hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (!MySwitch.isYDUser) {
									initLibao1(false, false);
								}
							} else {
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 130);
								MyData.gameData.setGold(MyData.gameData.getGold() + 50000);
								diamondNumber = MyData.gameData.getDiamond();
								diamondNum.setNum(diamondNumber);
								goldNumber = MyData.gameData.getGold();
								goldNum.setNum(goldNumber);
								GRecord.writeRecord(0, MyData.gameData);
								hint("获得50000金币", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (MySwitch.isStatistics) {
			 						GMain.payInter.updateSpend("50000金币");
									UMGameAgent.buy("50000金币", 1, 130);							
								}
							}
						}
						if (actor.getName().equals("yes" + 5)) {
							if (isCaseB) {
								GMessage.send(1);
							} else {
								initSecondConfig(1);
							}
						}
						if (actor.getName().equals("yes" + 6)) {
							if (isCaseB) {
								GMessage.send(2);
							} else {
								initSecondConfig(2);
							}
						}
						if (actor.getName().equals("yes" + 7)) {
							if (isCaseB) {
								GMessage.send(3);
							} else {
								initSecondConfig(3);
							}
						}
						if (actor.getName().equals("yes" + 8)) {
							if (isCaseB) {
								GMessage.send(4);
							} else {
								initSecondConfig(4);
							}
						}
						if (actor.getName().equals("yes" + 9)) {
							if (isCaseB) {
								GMessage.send(5);
							} else {
								initSecondConfig(5);
							}
						}
						if (actor.getName().equals("yes" + 10)) {
							if (isCaseB) {
								GMessage.send(6);
							} else {
								initSecondConfig(6);
							}
						}
						if (actor.getName().equals("yes" + 11)) {
							if (isCaseB) {
								GMessage.send(7);
							} else {
								initSecondConfig(7);
							}
						}
					}
				}
			}
		});
	}

	// 商城界面的动作
	private void changeShopAction() {
		Action move1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3In);
		Action move2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3In);
		shopBase.addAction(move1);
		shop.addAction(move2);
	}

}
