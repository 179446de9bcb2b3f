package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyMainMenu extends GScreen {

	public static GGroupEx roleOrMountgift;

	public static Group teach;

	public static TextureAtlas anniuAtlas;
	public static TextureAtlas publicAtlas;

	private TextureAtlas activityCenterAtlas;

	//所有弹出界面的通用背景阴影颜色。
	public static Color mengBanColor;
	private GGroupEx endless;

	private boolean isPetChoiceDragged;
	// Boss无尽，追红包开关
	public static boolean isBossEedless;
	public static boolean isChaseHongbao;
	private GParticleSprite juqing;
	private GParticleSprite tiaozhan;

	public static int modelType;

	public void addTeachBossEndLess() {
		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer advances the tutorial, so a second finger lifting cannot
				// skip a step.
				if (event.getPointer() == 0) {

					// The endless panel and the current tip are removed before the next tip is
					// shown, so only one tip is on the top layer at a time.
					GStage.removeActor(GLayer.top, endless);
					GStage.removeActor(GLayer.top, teach);

					InputListener inputListener = new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y,
								int pointer, int button) {
							GSound.playSound("u_buttom.ogg");
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
							if (event.getPointer() == 0) {
								// The boss pattern is set up before the next tip appears, since
								// that tip is placed over its screen.
								initBossOrChaseHongBaoPattern(true);
								GStage.removeActor(GLayer.top, teach);

								InputListener inputListener = new InputListener() {
									@Override
									public boolean touchDown(InputEvent event, float x, float y,
															 int pointer, int button) {
										GSound.playSound("u_buttom.ogg");
										return true;
									}

									@Override
									public void touchUp(InputEvent event, float x, float y,
														int pointer, int button) {
										if (event.getPointer() == 0) {
											// The flag is set before intoEndless runs, which lets
											// that call read the mode; the step is saved last so
											// the tutorial is not shown again.
											isBossEedless = true;
											intoEndless();
											addTeachBegin();

											MyData.gameData.setTeachBossEndless(true);
										}
									}
								};
								teach(activityCenterAtlas, "23",336, 397, inputListener);
							}
						}
					};
					teach(activityCenterAtlas, "1", 256, 129,
							inputListener);
				}
			}
		};
		teach(activityCenterAtlas, "9", 703, 45, inputListener);
	}


	private void addTeachZhuanpan() {
		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer completes the step; the step is saved before the draw
				// opens, so it is not shown again.
				if (event.getPointer() == 0) {
					// 点击新手教程直接抽奖的统计代码。
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend("12_2新手_开活动中心_直接兑换");
					}
					GStage.removeActor(GLayer.top, teach);
					MyData.gameData.setTeachZhuanPan(true);
					initActivityLuckDraw(false);
				}
			}

		};
		teach(activityCenterAtlas, "10", 575, 320, inputListener);
	}

	private boolean isActivity;

	private void initActivityCenter() {
		isActivity = true;
		// 活动中心界面的背景阴影
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);

		Group activityCenter = new Group();
		activityCenter.addActor(mengban);
		GStage.addToLayer(GLayer.top, activityCenter);

		// 活动中心窗口
		MyImage title = new MyImage(activityCenterAtlas.findRegion("003"), 50,
				0, 0);
		GGroupEx enter = new GGroupEx();
		GClipGroup enterClip = new GClipGroup();
		enterClip.setClipArea(78, 129, 705, 308);
		enterClip.addActor(enter);
		activityCenter.addActor(enterClip);

		// 依次为房间0、1、2、6
		for (int i = 0; i < 4; i++) {
			// Reassigning i to 6 when it reaches 3 makes the loop build rooms 0, 1, 2 and 6; i++
			// then gives 7, which ends the loop after four buttons.
			if (i == 3) {
				i = 6;
			}

			MyImgButton room = new MyImgButton(
					activityCenterAtlas.findRegion(i + ""),
					activityCenterAtlas.findRegion(i + ""), i == 6 ? 612
							: i * 178 + 78, 129, "room" + i,
					0);

			if (MySwitch.isXiaoMi) {
				// Only rooms 0, 1, 2 and 6 are created, so the room-4 skip and the room-5-and-up
				// shift apply only to room 6, which moves from 612 to 434.
				if (i != 4) {
					enter.addActor(room);
				}
				// The shift applies only when room 6 is among the buttons, so in this branch room
				// 6 and room 2 share x 434.
				if (i > 4) {
					room.setX(room.getX() - 178);
				}
			} else {
				enter.addActor(room);
			}

		}
		final MyImgButton no = new MyImgButton(
				activityCenterAtlas.findRegion("9"),
				publicAtlas.findRegion("039"), 750, 47, "close",
				0);
		activityCenter.addActor(title);
		activityCenter.addActor(no);

		activityCenter.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true only for MyImgButton targets means touchUp fires only for presses
				// that began on a button; touches on the shadow are not claimed.
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// A press flagged as a drag is consumed here and the flag is cleared, so the next
				// release is handled as a click again.
				if (isPetChoiceDragged) {
					isPetChoiceDragged = false;
				} else {
					Actor actor = event.getTarget();
					// Each branch matches the button name given at creation: "room" plus its
					// index, or "close".
					if (actor.getName().equals("room" + 0)) {
						initEndless();
					}
					if (actor.getName().equals("room" + 1)) {
						hint("未开启，敬请期待~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 10);
					}
					if (actor.getName().equals("room" + 2)) {
						hint("未开启，敬请期待~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 10);
					}
					// The result of this comparison is discarded, so pressing room 3 has no
					// effect.
					actor.getName().equals("room" + 3);
					if (actor.getName().equals("room" + 4)) {
						initRoleGift();
					}
					if (actor.getName().equals("room" + 5)) {
						initMountGift();
					}
					if (actor.getName().equals("room" + 6)) {

						// 统计点击疯狂十连抽
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("疯狂十连抽");
						}
						modelType = 1;
						GSound.initMusic("bigmap.ogg");
						GSound.playMusic();
						if (!MyData.gameData.isMusic()) {
							GSound.pauseMusic();
						}
						// The layers are cleared before the menu bar, luck draw and big map are
						// rebuilt, so nothing from the activity center is left over.
						GStage.clearAllLayers();
						initMenuBar();
						initLuckDraw();
						initBigMap();
						// The two particle sprites are freed and nulled so a later clear or
						// rebuild does not free them twice.
						if (juqing != null) {
							juqing.free();
							juqing = null;
						}
						if (tiaozhan != null) {
							tiaozhan.free();
							tiaozhan = null;
						}

					}
					if (actor.getName().equals("close")) {
						// Clearing isActivity before the group is removed keeps the flag in step
						// with what is on screen.
						isActivity = false;
						GStage.removeActor(GLayer.top, activityCenter);
						activityCenter.remove();
						activityCenter.clear();
					}

				}
			}
		});
	}

	/**
	 * True only when all four roles, 1 through 4, are purchased. This drives the buy button image,
	 * its pulse, whether the close button shows, and what the buy button does.
	 */
	private boolean isRoleAllBuy() {
		return MyData.gameData.isRolePurchased_1()
				&& MyData.gameData.isRolePurchased_2()
				&& MyData.gameData.isRolePurchased_3()
				&& MyData.gameData.isRolePurchased_4();
	}

	/**
	 * Mount indices run 0 through 3, while role indices run 1 through 4.
	 */
	private boolean isMountAllBuy() {
		return MyData.gameData.isMountPurchased_0()
				&& MyData.gameData.isMountPurchased_1()
				&& MyData.gameData.isMountPurchased_2()
				&& MyData.gameData.isMountPurchased_3();
	}

	private void initRoleGift() {
		// 背景阴影
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// 角色礼包弹出界面
		roleOrMountgift = new GGroupEx();
		String str_noName, str_yesName;
		int noButton_X, noButton_Y, yesButton_X, yesButton_Y;
		// This flag picks different button images and positions. When it is set, close and buy sit
		// on one row at y 387; otherwise close moves to the top-right corner at (710, 55).
		if (MySwitch.isYDUser) {
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 387;
			noButton_X = 174;
			noButton_Y = 387;
		} else {
			str_noName = "close";
			str_yesName = "045";
			yesButton_X = 329;
			yesButton_Y = 387;
			noButton_X = 710;
			noButton_Y = 55;
		}
		MyImage base = new MyImage(activityCenterAtlas.findRegion("31"), 434,
				208, 4);
		MyImage isBuy = new MyImage(activityCenterAtlas
				.findRegion(isRoleAllBuy() ? "33" : "34"), 204, 321,
				4);

		// When everything is bought, both button states use "061" and a press only closes the
		// popup. Otherwise a press sends message 33.
		MyImgButton buy = new MyImgButton(
				anniuAtlas.findRegion(isRoleAllBuy() ? "061" : str_yesName),
				anniuAtlas.findRegion(isRoleAllBuy() ? "061" : str_yesName),
				yesButton_X , yesButton_Y, "buy", 0);
		if (!isRoleAllBuy()) {
			buy.standOut(1.15f);
		}
		final MyImgButton no = new MyImgButton(
				publicAtlas.findRegion(str_noName),
				publicAtlas.findRegion(str_noName),noButton_X,noButton_Y,"no",0);
		// Once everything is owned, the close button is hidden, and the buy button becomes the
		// only way to close the popup.
		if (isRoleAllBuy()) {
			no.setVisible(false);
		}
		roleOrMountgift.addActor(mengban);
		roleOrMountgift.addActor(base);
		roleOrMountgift.addActor(no);
		roleOrMountgift.addActor(buy);
		roleOrMountgift.addActor(isBuy);
		no.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.top, roleOrMountgift);
			}

		});
		buy.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isRoleAllBuy()) {
					GStage.removeActor(GLayer.top, roleOrMountgift);
				} else {
					GMessage.send(33);
				}
			}

		});

		GStage.addToLayer(GLayer.top, roleOrMountgift);

	}

	private void initMountGift() {
		// 背景阴影
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// 坐骑礼包弹出界面

		roleOrMountgift = new GGroupEx();
		String str_noName, str_yesName;
		int noButton_X, noButton_Y, yesButton_X, yesButton_Y;
		if (MySwitch.isYDUser) {
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 387;
			noButton_X = 174;
			noButton_Y = 387;
		} else {
			str_noName = "close";
			str_yesName = "045";
			yesButton_X = 329;
			yesButton_Y = 387;
			noButton_X = 710;
			noButton_Y = 55;
		}
		MyImage base = new MyImage(activityCenterAtlas.findRegion("32"), 454,
				208, 4);
		final MyImgButton buy = new MyImgButton(
				anniuAtlas.findRegion(isMountAllBuy() ? "061" : str_yesName),
				anniuAtlas.findRegion(isMountAllBuy() ? "061" : str_yesName),
				yesButton_X , yesButton_Y, "buy",
				0);

		final MyImgButton no = new MyImgButton(publicAtlas.findRegion(str_noName),
				publicAtlas.findRegion(str_noName), noButton_X, noButton_Y,"no", 0);

		if (!isMountAllBuy()) {
			buy.standOut(1.15f);
		}
		else {
			no.setVisible(false);
		}
		MyImage isBuy = new MyImage(activityCenterAtlas
				.findRegion(isMountAllBuy() ? "33" : "35"), 204, 321,
				4);
		roleOrMountgift.addActor(mengban);
		roleOrMountgift.addActor(base);
		roleOrMountgift.addActor(no);
		roleOrMountgift.addActor(buy);
		roleOrMountgift.addActor(isBuy);
		no.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.top, roleOrMountgift);
			}

		});
		buy.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isMountAllBuy()) {
					GStage.removeActor(GLayer.top, roleOrMountgift);
				} else {
					GMessage.send(34);
				}
			}

		});

		GStage.addToLayer(GLayer.top, roleOrMountgift);

	}

	/**
	 * The particles are freed before the layers are cleared, and modelType is set to 2 before the
	 * UI is rebuilt. The music pause after playMusic follows the saved music setting.
	 */
	private void chaseHongbao() {
		isChaseHongbao = true;
		if (juqing != null) {
			juqing.free();
			juqing = null;
		}
		if (tiaozhan != null) {
			tiaozhan.free();
			tiaozhan = null;
		}
		GStage.clearAllLayers();
		GSound.initMusic("u_bgm.ogg");
		GSound.playMusic();
		modelType = 2;
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		initButtom();
		initRoleChoice(true);
		initMenuBar();

	}
}
