package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GScreenshotFactory;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyRank extends GScreen {
	public static int distance = 0;
	public static MyNumber distanceNumber;
	public static MyNumber socreNumber;

	public static int lastJourney;

	public static TextureAtlas mapObjectsAtlas;

	private float delta = 0;
	private int reBirth = 0;

	private int index;

	public static int huaFeiKaNum = 0;

	private TextureAtlas plotBattlefieldAtlas;
	private Runnable pwsServerRunnable;
	private Thread pwsServerThread;
	private long pwsServerTime;

	private MyNumber distanceLast;
	private GParticleSprite libaop;
	private GParticleSystem ui_FuHuoAnNiu;
	private GParticleSprite ui_Sprite;
	private GParticleSystem ui_score;


	private void initShangchuan() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.most, mengban);

		final MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("63"), 424, 240, 4);
		final Label time = new Label(formatTimeYDH(pwsServerTime), new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		time.setPosition(200, 103);


		// Counts the shown time up by one second per second
		if (pwsServerRunnable == null && pwsServerThread == null) {
			pwsServerRunnable = new Runnable() {

				@Override
				public void run() {
					while (true) {
						try {
							Thread.sleep(1000);
							// pwsServerTime is written on this thread and read in titleGroup.act
							// on the render thread without synchronization.
							pwsServerTime += 1000;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			pwsServerThread = new Thread(pwsServerRunnable);
			pwsServerThread.start();
		}


		final Group titleGroup = new Group() {
			@Override
			public void act(float delta) {
				// The label is refreshed every frame from the value the clock thread advances.
				time.setText(formatTimeYDH(pwsServerTime));
				super.act(delta);
			}
		};

		MyImgButton sava = new MyImgButton(plotBattlefieldAtlas.findRegion("64"), plotBattlefieldAtlas.findRegion("64"), 404, 201, "sava", 0);
		MyImgButton back = new MyImgButton(plotBattlefieldAtlas.findRegion("65"), plotBattlefieldAtlas.findRegion("65"), 773, 109, "back", 0);
		Label playerName = new Label(MyData.gameData.getUserId() + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		playerName.setPosition(175, 180);

		// A role id outside 0 to 4 leaves name null for the label below.
		String name = null;
		switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				name = "嘟嘟(Lv" + MyData.gameData.getRoleLev_0() + ")";
				break;
			case 1:
				name = "大哥(Lev" + MyData.gameData.getRoleLev_1() + ")";
				break;
			case 2:
				name = "虎牙妹妹(Lev" + MyData.gameData.getRoleLev_2() + ")";
				break;
			case 3:
				name = "喻不吝(Lev" + MyData.gameData.getRoleLev_3() + ")";
				break;
			case 4:
				name = "风之子(Lev" + MyData.gameData.getRoleLev_4() + ")";
				break;
		}

		Label roleName = new Label(name, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		roleName.setPosition(188, 206);
		roleName.setFontScale(0.8f);
		Label score = new Label(socreNumber.getNum() + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		score.setPosition(188, 234);
		// The distance shown adds this run to lastJourney.
		Label length = new Label((distance + lastJourney) + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		length.setPosition(188, 260);
		Label rebirthTimes = new Label(reBirth + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		rebirthTimes.setPosition(188, 286);
		Label topScore = new Label(MyData.gameData.getMyPwsScore() + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		topScore.setPosition(264, 317);

		titleGroup.addActor(base);
		titleGroup.addActor(time);
		titleGroup.addActor(sava);
		titleGroup.addActor(back);
		titleGroup.addActor(playerName);
		titleGroup.addActor(roleName);
		titleGroup.addActor(score);
		titleGroup.addActor(length);
		titleGroup.addActor(rebirthTimes);
		titleGroup.addActor(topScore);

		GStage.addToLayer(GLayer.most, titleGroup);
		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);

		// The panel grows from 0.3 to full size about the screen centre 424, 240; back shrinks it
		// again before removing it.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);

		sava.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.hint("已保存在相册", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 40);
				GScreenshotFactory.saveScreenshot();
			}
		});

		back.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);

				Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.most, titleGroup);
						GStage.removeActor(GLayer.most, mengban);
						// Returning false leaves the action unfinished, but the actor it belongs
						// to has just been removed.
						return false;
					}
				});

				Action action = Actions.sequence(scale, action4);
				titleGroup.addAction(action);
			}
		});
	}


	/**
	 * Returns an action that counts myNumber from startNum to endNum over time seconds; the action
	 * ends on the first frame at or after that time.
	 */
	public static Action changeNumAction(final MyNumber myNumber, final int startNum, final int endNum, final float time) {
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float runTime;
			int cha = endNum - startNum;

			@Override
			public boolean run(float delta, Actor actor) {
				runTime += delta;
				boolean end = false;
				if (runTime >= time) {
					myNumber.setNum(endNum);
					end = true;
				} else {
					// The shown value moves linearly from startNum to endNum, truncated to int,
					// e.g. 0 to 500 over 2 s reads 125 at 0.5 s. The final step sets endNum
					// exactly, so rounding never leaves it short.
					int value = (int) (startNum + cha * runTime / time);
					myNumber.setNum(value);
					// The tick sound plays on every frame the count is still running, not once per
					// changed digit.
					GSound.playSound("u_score.ogg");
				}
				return end;
			}
		});
	}

	private TextureAtlas battleField;
	private GGroupEx group_fail;
	private MyImage failpar;
	private float failparLength;

	private int roleRelay = 0;

	private int deathFly = 0;

	private void initFail() {
		GSound.playSound("bunengdaoxia.ogg");

		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");

		group_fail = new GGroupEx();

		Group group_over = new Group();

		String str_img;
		int int_num;
		if (MyMainMenu.modelType == 1) {
			str_img = "17";
			int_num = distanceLast.getNum();
		} else {
			str_img = "18";
			// Outside modelType 1 the number is the distance still left to the best distance; it
			// can go negative, which line 353 handles for modelType 2.
			int_num = MyData.gameData.getMaxDistance() - distanceNumber.getNum();
		}
		GNumSprite num_fail = new GNumSprite(mapObjectsAtlas.findRegion("34"), int_num, -4, (byte) 0);
		num_fail.setPosition(136, 100);
		MyImage reviveImage = new MyImage(battleField.findRegion("0"), 379, 234, 4);
		MyImage reviveNumImage = new MyImage(battleField.findRegion(str_img), 195, 124, 4);

		String diamString = "000";
		String reviveButtonName = "20";
		// The label shows the same price the touch handler charges; "000" and image "20" mark a
		// free revive.
		if (MyMainMenu.rankId > 3 || MyMainMenu.modelType != 1){
			diamString = "" + Math.min(100, (reBirth + 1) * 20);
			if (MyMainMenu.isEndless) {
				diamString = "" + Math.min(100, reBirth * 20);
			}
			reviveButtonName = "1";
		}

		// The first endless revive outside modelType 1 is free while huaFeiKaNum stays below 70,
		// overriding the priced label set above.
		if (MyMainMenu.modelType != 1 && reBirth < 1 && MyMainMenu.isEndless && huaFeiKaNum < 70){
			diamString = "000";
			reviveButtonName = "20";
		}

		MyImgButton reviveButton = new MyImgButton(battleField.findRegion(reviveButtonName), battleField.findRegion(reviveButtonName), 540, 360, "revive", 0);

		MyImage reviveDiamTitle = new MyImage(battleField.findRegion("2"), 390, 410, 4);
		// Markup is turned on in the shared font so the "[LIGHT_GRAY]" tag colours the price
		// rather than being drawn as text.
		MyLoadAssets.tipsFont.setMarkupEnabled(true);
		Label reviveDiam = new Label("[LIGHT_GRAY]" + diamString, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		reviveDiam.setPosition(364, 402);
		reviveDiam.setFontScale(0.8f);

		failpar = new MyImage(battleField.findRegion("3"), 308, 356, 0, true);
		// failparLength starts at the full bar width and only shrinks in failparAction, so each
		// fail screen must reset it here.
		failparLength = failpar.getWidth();
		reviveButton.setTouchable(Touchable.enabled);
		reviveButton.addListener(new MyInputListener() {
			// The price and free-revive tests here repeat those in initFail that chose the button
			// image and countdown bar; change them together or the button text and the charge will
			// disagree.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Shifting and restoring the button within the same call leaves no visible press;
				// it ends where it started.
				reviveButton.setPosition(reviveButton.getX() - 2, reviveButton.getY() - 1);
				GSound.playSound("u_buttom.ogg");
				reviveButton.setPosition(reviveButton.getX() + 2, reviveButton.getY() + 1);

				// A free revive happens either in modelType 1 with rankId at most 3, or outside
				// modelType 1 on the first endless revive while huaFeiKaNum is below 70; no
				// diamonds are taken.
				if (MyMainMenu.rankId <= 3 && MyMainMenu.modelType == 1 || MyMainMenu.modelType != 1 && reBirth < 1 && MyMainMenu.isEndless && huaFeiKaNum < 70){
					GStage.removeActor(GLayer.top, group_fail);
					if (libaop != null){
						libaop.free();
						libaop = null;
					}
					setPause(false);
					// Raising reBirth makes the next revive cost more and ends the free first
					// endless revive.
					reBirth++;
					index = 0;
					reBegin();
					if (roleRelay == 4) {
						roleRelay = 0;
					}

					if (deathFly == 4) {
						deathFly = 0;
					}

					// Every revive, free or paid, ends with the same rush item so the player
					// restarts under its effect.
					eatItem_rush(4);
				}else {
					// The price grows by 20 per revive already used and is capped at 100, e.g.
					// reBirth 2 gives 60 and reBirth 5 or more gives 100. In endless mode it uses
					// reBirth itself, so the second endless revive costs 20.
					int diamond = Math.min(100, (reBirth + 1) * 20);
					if (MyMainMenu.isEndless) {
						diamond = Math.min(100, reBirth * 20);
					}
					if (MyData.gameData.getDiamond() >= diamond) {
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() - diamond);

						GStage.removeActor(GLayer.top, group_fail);
						if (libaop != null){
							libaop.free();
							libaop = null;
						}

						setPause(false);
						reBirth++;
						index = 0;
						reBegin();
						if (roleRelay == 4) {
							roleRelay = 0;
						}

						if (deathFly == 4) {
							deathFly = 0;
						}
						MyMainMenu.saveMedalData(4, 1);
						eatItem_rush(4);
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("复活");
						}
					} else {
						if (!MySwitch.isDX) {
							failpar.clearActions();
							addLibao2(false, true, false, false);
						}
						MyMainMenu.hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
					}
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});

		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, -30, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);

		if (MyMainMenu.modelType == 2 && int_num < 0){
			reviveNumImage.setTextureRegion(battleField.findRegion("16"));
			reviveNumImage.setWidth(battleField.findRegion("16").getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("16").getRotatedPackedHeight());
			num_fail.setVisible(false);
		}

		if (MyMainMenu.isEndless){
			reviveNumImage.setTextureRegion(battleField.findRegion("16"));
			reviveNumImage.setWidth(battleField.findRegion("16").getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("16").getRotatedPackedHeight());
			num_fail.setVisible(false);
		}

		group_fail.addActor(screen);
		ui_Sprite = ui_score.create(402, 185, group_over);
		group_over.addActor(reviveImage);
		group_over.addActor(reviveNumImage);
		group_over.addActor(num_fail);
		group_over.addActor(reviveButton);
		group_over.addActor(reviveDiam);
		group_over.addActor(reviveDiamTitle);

		// The countdown bar only shows when the revive costs diamonds
		if ((MyMainMenu.rankId > 3 || MyMainMenu.modelType != 1) &&
				(MyMainMenu.modelType == 1 || reBirth >= 1 || !MyMainMenu.isEndless || huaFeiKaNum >= 70)) {
			group_over.addActor(failpar);
		}

		fail_action(group_over, group_fail);

		reviveButton.setPosition(424 - reviveButton.getWidth() + 97, reviveButton.getY() - 65);
		libaop = ui_FuHuoAnNiu.create(reviveButton.getX() + reviveButton.getWidth() / 2 - 5, reviveButton.getY() + reviveButton.getHeight() / 2 - 5, group_over);

		// The fail group is moved 30 right, which is why the dimming rectangle starts at x -30 to
		// still cover the screen.
		group_fail.setPosition(30, 0);

		GStage.addToLayer(GLayer.top, group_fail);

		// This compares references, not contents; it works only because reviveButtonName is either
		// the "20" literal or the "1" literal, both interned. Building either value another way
		// would break the test.
		if (reviveButtonName != "20"){
			if (MyMainMenu.isCaseB){
				addLibao(false, true, false, false);
			} else {
				failpar.addAction(failparAction());
			}
		}

	}

	/**
	 * Each run shortens the visible part of the bar by 0.7 pixels, so a bar W pixels wide empties
	 * after about W / 0.7 frames, e.g. 140 pixels after 200 frames. At zero it stops the repeat
	 * through clear(), then ends the revive offer.
	 */
	private Action failparAction() {
		// A repeat count of -1 repeats forever; only failpar.clear() or clearActions() stops it.
		return Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {

				failparLength -= 0.7f;
				failpar.setClipArea(battleField.findRegion("3").getRegionX(),
						battleField.findRegion("3").getRegionY() - failpar.getHeight(),
						failparLength,
						failpar.getHeight());
				if (failparLength <= 0) {
					failpar.setTouchable(Touchable.disabled);
					failpar.clear();

					if (!MyMainMenu.isCaseB){
						changeFail();
					} else {
						addLibao2(false, false, false, true);
					}

					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
				}
			}
		}));
	}

	/**
	 * Drops the actor in from 400 below while fading in, then shakes it with shrinking bounces;
	 * the moves sum to zero and the rotations to zero, so it rests where it was placed.
	 */
	private void fail_action(Actor actor, Group group) {
		actor.setOrigin(424, 240);

		actor.rotateBy(10);
		actor.setPosition(0, -400);

		actor.setColor(1, 1, 1, 0);

		Action action_move = Actions.moveBy(0, 400, 0.2f);
		Action reviveImage_alpha = Actions.alpha(1, 0.2f, Interpolation.pow5Out);

		Action action1 = Actions.parallel(Actions.moveBy(0, -40, 0.1f), Actions.rotateBy(-10, 0.1f));
		Action action2 = Actions.parallel(Actions.moveBy(0, 40, 0.1f), Actions.rotateBy(-5, 0.1f));
		Action action3 = Actions.parallel(Actions.moveBy(0, -30, 0.1f), Actions.rotateBy(5, 0.1f));
		Action action4 = Actions.parallel(Actions.moveBy(0, 30, 0.1f), Actions.rotateBy(2, 0.1f));
		Action action5 = Actions.parallel(Actions.moveBy(0, -20, 0.1f), Actions.rotateBy(-2, 0.1f));
		Action action6 = Actions.parallel(Actions.moveBy(0, 20, 0.1f));
		Action action7 = Actions.parallel(Actions.moveBy(0, -10, 0.1f));
		Action action8 = Actions.parallel(Actions.moveBy(0, 10, 0.1f));

		Action reviveImage_parallel = Actions.parallel(action_move, reviveImage_alpha);
		Action action_fail1 = Actions.sequence(action1, action2, action3, action4, action5, action6, action7, action8);

		Action action_fail = Actions.sequence(reviveImage_parallel, action_fail1);
		actor.addAction(action_fail);

		group.addActor(actor);
	}



}
