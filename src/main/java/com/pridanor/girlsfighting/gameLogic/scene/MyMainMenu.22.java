package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Main-menu screen holding the settings panel and the activity panel; each panel is a group that
 * slides in from y = -480 over a full-screen dimming rectangle on its own layer.
 */
public class MyMainMenu extends GScreen {

	static public Color mengBanColor;
	static public int modelType;
	private GGroupEx ative;

	// 设置选项
	private GGroupEx set;
	private TextureAtlas giftAtlas;
	static public int rankId;
	private GParticleSprite petbg;
	private GParticleSystem particle_petbj;
	public int keyId;

	static public TextureAtlas publicAtlas;
	static public TextureAtlas helpAtlas;
	static public TextureAtlas anniuAtlas;

	private Actor map;

	/**
	 * Builds the settings panel. When isMenu is false the panel gets no "yes" button and keyId
	 * becomes 8; when true the panel can be closed with "yes", which removes both the panel and
	 * its dimming rectangle.
	 */
	private void initSet(boolean isMenu) {
		if (!isMenu) {
			keyId = 8;
		}
		set = new GGroupEx();
		set.setPosition(0, -480);

		// The dimming rectangle covers the whole 848x480 stage and is added to the map layer
		// directly, not to the group, so it stays in place while the group slides and has to be
		// removed separately.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);

		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240,
				4);
		// 基础的画面提示
		MyImage musicTi = new MyImage(helpAtlas.findRegion("020"), 248, 118, 0);
		MyImage soundTi = new MyImage(helpAtlas.findRegion("017"), 490, 118, 0);
		MyImage fluencyTi = new MyImage(helpAtlas.findRegion("019"), 248, 200,
				0);
		MyImage showTi = new MyImage(helpAtlas.findRegion("015"), 490, 200, 0);
		MyImage xing = new MyImage(helpAtlas.findRegion("008"), 202, 148, 0);
		MyImage xing1 = new MyImage(helpAtlas.findRegion("008"), 472, 148, 0);
		MyImage xing2 = new MyImage(helpAtlas.findRegion("008"), 202, 230, 0);
		MyImage xing3 = new MyImage(helpAtlas.findRegion("008"), 472, 230, 0);
		MyImage xing4 = new MyImage(helpAtlas.findRegion("014"), 235, 156, 0);
		MyImage xing5 = new MyImage(helpAtlas.findRegion("014"), 505, 156, 0);
		MyImage xing6 = new MyImage(helpAtlas.findRegion("014"), 235, 238, 0);
		MyImage xing7 = new MyImage(helpAtlas.findRegion("014"), 505, 238, 0);

		MyImage line1 = new MyImage(helpAtlas.findRegion("018"), 132, 192, 0);
		MyImage line2 = new MyImage(helpAtlas.findRegion("018"), 393, 192, 0);
		MyImage line3 = new MyImage(helpAtlas.findRegion("018"), 132, 276, 0);
		MyImage line4 = new MyImage(helpAtlas.findRegion("018"), 393, 276, 0);
		MyImage line5 = new MyImage(helpAtlas.findRegion("018"), 263, 346, 0);

		set.addActor(base);
		set.addActor(musicTi);
		set.addActor(soundTi);
		set.addActor(fluencyTi);
		set.addActor(showTi);

		set.addActor(xing);
		set.addActor(xing1);
		set.addActor(xing2);
		set.addActor(xing3);
		set.addActor(xing4);
		set.addActor(xing5);
		set.addActor(xing6);
		set.addActor(xing7);

		set.addActor(line1);
		set.addActor(line2);
		set.addActor(line3);
		set.addActor(line4);
		set.addActor(line5);

		// Each switch is drawn from the saved value. On uses region "022" with the knob button to
		// the right, for example 310/276 on the music row; off uses region "021" with the knob to
		// the left, for example 235/199. The listener below must move to the same coordinates, or
		// the knob drifts away from its track after a toggle.
		final MyImage onOff1;
		final MyImgButton setButton1;
		if (MyData.gameData.isMusic()) {
			onOff1 = new MyImage(helpAtlas.findRegion("022"), 310, 238, 0);
			setButton1 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 276, 231, "button1", 0);
		} else {
			onOff1 = new MyImage(helpAtlas.findRegion("021"), 235, 238, 0);
			setButton1 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 199, 231, "button1", 0);
		}
		final MyImage onOff2;
		final MyImgButton setButton2;
		if (MyData.gameData.isSound()) {

			onOff2 = new MyImage(helpAtlas.findRegion("022"), 310, 155, 0);
			setButton2 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 276, 149, "button2", 0);
		} else {

			onOff2 = new MyImage(helpAtlas.findRegion("021"), 235, 155, 0);
			setButton2 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 199, 149, "button2", 0);
		}

		final MyImage onOff3;
		final MyImgButton setButton3;
		if (MyData.gameData.isFluency()) {

			onOff3 = new MyImage(helpAtlas.findRegion("022"), 582, 238, 0);
			setButton3 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 547, 231, "button3", 0);
		} else {

			onOff3 = new MyImage(helpAtlas.findRegion("021"), 505, 238, 0);
			setButton3 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 470, 231, "button3", 0);
		}

		final MyImage onOff4;
		final MyImgButton setButton4;
		if (MyData.gameData.isShowButton()) {

			onOff4 = new MyImage(helpAtlas.findRegion("022"), 582, 155, 0);
			setButton4 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 547, 149, "button4", 0);
		} else {

			onOff4 = new MyImage(helpAtlas.findRegion("021"), 505, 155, 0);
			setButton4 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 470, 149, "button4", 0);
		}

		MyImage caozuoImage = new MyImage(helpAtlas.findRegion("009"), 364,
				270, 0);

		MyImage caozuoBase = new MyImage(helpAtlas.findRegion("008"), 344, 299,
				0);

		MyImgButton caozuoButton = new MyImgButton(
				helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 381,
				300, "caozuo", 0);

		final MyImage hua = new MyImage(helpAtlas.findRegion("023"), 352, 308,
				0);
		final MyImage tiao = new MyImage(helpAtlas.findRegion("024"), 477, 308,
				0);
		// When operation is false the two region names are swapped, so hua and tiao always show
		// opposite regions. The "caozuo" handler keeps this pairing by swapping them again.
		if (!MyData.gameData.isOperation()) {
			hua.setTextureRegion(helpAtlas.findRegion("024"));
			tiao.setTextureRegion(helpAtlas.findRegion("023"));
		}

		MyImage change = new MyImage(helpAtlas.findRegion("011"), 413, 306, 0);

		final MyImgButton yes = new MyImgButton(
				anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"),
				363, 347, "yes", 0);

		set.addActor(setButton1);
		set.addActor(setButton2);
		set.addActor(setButton3);
		set.addActor(setButton4);

		set.addActor(onOff1);
		set.addActor(onOff2);
		set.addActor(onOff3);
		set.addActor(onOff4);

		set.addActor(caozuoImage);
		set.addActor(caozuoBase);
		set.addActor(caozuoButton);
		set.addActor(hua);
		set.addActor(tiao);
		set.addActor(change);

		if (isMenu) {
			set.addActor(yes);
		}

		// touchDown returns true only for MyImgButton targets, so touchUp is delivered only for
		// presses that began on a button. Taps on the background images are ignored.
		set.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot toggle a setting twice
				// during one gesture.
				if (event.getPointer() == 0) {

					Actor actor = event.getTarget();
					if (actor.getName().equals("button1")) {
						GSound.playSound("u_btn_click.ogg");
						// 打开关闭音乐
						if (MySwitch.isStatistics) {
							// The statistics label is read before the toggle, so a setting that is
							// currently on is logged with the "off" suffix. It names the state
							// being switched to.
							GMain.payInter.updateSpend("设置_音乐_" + (MyData.gameData.isMusic() ? "关" : "开"));
						}
						// The picture and the music playback change first, then the flag is
						// inverted and saved. Inverting the flag before this check would reverse
						// the picture relative to the saved value.
						if (MyData.gameData.isMusic()) {
							onOff1.setTextureRegion(helpAtlas
									.findRegion("021"));
							onOff1.setPosition(235, 238);
							setButton1.setPosition(199, 231);
							// The width is reset because the on and off regions are separate atlas
							// regions; keeping the old width would stretch the new region.
							onOff1.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
							GSound.pauseMusic();
						} else {
							onOff1.setTextureRegion(helpAtlas
									.findRegion("022"));
							onOff1.setPosition(310, 238);
							setButton1.setPosition(276, 231);
							onOff1.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
							GSound.playMusic();
						}
						// Every toggle writes record slot 0 at once, so a change survives even if
						// the panel is never closed with "yes".
						MyData.gameData.setMusic(!MyData.gameData.isMusic());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button2")) {
						GSound.playSound("u_btn_click.ogg");
						// 打开或关闭声音
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("设置_音效_" + (MyData.gameData.isSound() ? "关" : "开"));
						}
						if (MyData.gameData.isSound()) {
							onOff2.setTextureRegion(helpAtlas
									.findRegion("021"));
							onOff2.setPosition(235, 155);
							setButton2.setPosition(199, 149);
							onOff2.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
						} else {
							onOff2.setTextureRegion(helpAtlas
									.findRegion("022"));
							onOff2.setPosition(310, 155);
							setButton2.setPosition(276, 149);
							onOff2.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
						}

						MyData.gameData.setSound(!MyData.gameData.isSound());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button3")) {
						GSound.playSound("u_btn_click.ogg");
						// 打开或关闭流畅模式
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("设置_流畅模式_" + (MyData.gameData.isFluency() ? "关" : "开"));
						}
						if (MyData.gameData.isFluency()) {
							onOff3.setTextureRegion(helpAtlas
									.findRegion("021"));
							onOff3.setPosition(505, 238);
							setButton3.setPosition(470, 231);
							onOff3.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
						} else {
							onOff3.setTextureRegion(helpAtlas
									.findRegion("022"));
							onOff3.setPosition(582, 238);
							setButton3.setPosition(547, 231);
							onOff3.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
						}

						MyData.gameData
								.setFluency(!MyData.gameData.isFluency());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button4")) {
						GSound.playSound("u_btn_click.ogg");
						// 打开关闭显示按钮
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("设置_显示按扭_" + (MyData.gameData.isShowButton() ? "关" : "开"));
						}
						if (MyData.gameData.isShowButton()) {
							onOff4.setTextureRegion(helpAtlas
									.findRegion("021"));
							onOff4.setPosition(505, 155);
							setButton4.setPosition(470, 149);
							onOff4.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
						} else {
							onOff4.setTextureRegion(helpAtlas
									.findRegion("022"));
							onOff4.setPosition(582, 155);
							setButton4.setPosition(547, 149);
							onOff4.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
						}

						MyData.gameData.setShowButton(!MyData.gameData
								.isShowButton());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("caozuo")) {

						GSound.playSound("u_btn_click.ogg");
						// 操作设置
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("设置_操作方式_" + (MyData.gameData.isOperation() ? "跳左" : "跳右"));
						}
						if (MyData.gameData.isOperation()) {
							hua.setTextureRegion(helpAtlas.findRegion("024"));
							tiao.setTextureRegion(helpAtlas.findRegion("023"));
						} else {
							hua.setTextureRegion(helpAtlas.findRegion("023"));
							tiao.setTextureRegion(helpAtlas.findRegion("024"));
						}

						MyData.gameData
								.setOperation(!MyData.gameData.isOperation());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("yes")) {
						GSound.playSound("u_btn_click.ogg");
						// 设置菜单的消失动作
						Action action = Actions.moveTo(0, -480, 0.3f,
								Interpolation.pow3Out);
						Action remove = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										GStage.removeActor(GLayer.map, set);
										GStage.removeActor(GLayer.map, mengban);
										return true;
									}
								});
						set.addAction(Actions.sequence(action, remove));
						GRecord.writeRecord(0, MyData.gameData);
					}
				}
			}

		});
		// 设置菜单的出现动作
		Action action = Actions.moveTo(0, 10, 0.3f,
				Interpolation.pow3Out);
		set.addAction(action);

		GStage.addToLayer(GLayer.map, set);

	}

	/**
	 * Slides the settings panel out and then clears the whole map layer. This removes the dimming
	 * rectangle along with every other actor on that layer, not just this panel.
	 */
	private void changeSetAction() {
		Action action = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearLayer(GLayer.map);
				return true;
			}
		});
		set.addAction(Actions.sequence(action, remove));
	}

	/**
	 * Builds the activity panel on the top layer. When isMenu is true, keyId becomes 5 and closing
	 * the panel rebuilds the bottom menu; when false, closing only clears the top layer.
	 */
	private void initAtive(final boolean isMenu) {
		if (isMenu) {
			keyId = 5;
		}
		ative = new GGroupEx();
		ative.setPosition(0, -480);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		MyImage ativeBase = new MyImage(publicAtlas.findRegion("011"),
				424, 240, 4, true);
		MyImage ativeBase1 = new MyImage(giftAtlas.findRegion("013"),
				424, 150, 4, true);
		MyImage ativeBase2 = new MyImage(giftAtlas.findRegion("005"),
				424, 281, 4, true);
		MyImage title = new MyImage(giftAtlas.findRegion("024"),
				424, 240 - ativeBase.getHeight() / 2 + 27, 4, true);
		MyImgButton back = new MyImgButton(
				anniuAtlas.findRegion("001"),
				anniuAtlas.findRegion("001"), 357, 350, "back", 0);
		MyImage giftStripBase = new MyImage(giftAtlas.findRegion("012"),
				193, 178, 0);
		
		// The particle sprite is created with ative as its parent and then also added to ative
		// below, so it moves together with the panel.
		petbg = particle_petbj.create(635, 187, ative);
		petbg.setScale(0.3f, 0.3f);
		
		MyImage gift = new MyImage(publicAtlas.findRegion("002"),
				595, 157, 0);
		gift.setScale(0.77f);
		MyNumber activeValue = new MyNumber(giftAtlas.findRegion("009"),
				465, 158, 0, 0, MyData.gameData.getActiveValue(), 10);
		MyImage giftStrip = new MyImage(giftAtlas.findRegion("004"),
				194, 179, 0);
		// The progress bar shows the remainder modulo 100 as a fraction of its width; for example,
		// an active value of 235 clips it to 35/100 of its width. At 600 no clip is set, so the
		// full strip shows.
		if (MyData.gameData.getActiveValue() < 600) {
			giftStrip.setClipArea(giftAtlas.findRegion("004").getRegionX(),
					giftAtlas.findRegion("004").getRegionY()
							- giftAtlas.findRegion("004").getRegionHeight(),
							(MyData.gameData.getActiveValue() % 100)
							/ 100f * giftStrip.getWidth(),
							giftStrip.getHeight());
		}

		// The counter shows the value modulo 100, which would read 0 at 600, so 600 is overridden
		// to display 100, matching the full bar.
		MyNumber ativeNumber = new MyNumber(giftAtlas.findRegion("008"),
				351, 182, 2, 0, MyData.gameData.getActiveValue() % 100, 10);
		if (MyData.gameData.getActiveValue() == 600) {
			ativeNumber.setNum(100);
		}
		MyImage gang = new MyImage(giftAtlas.findRegion("007"), 366,
				182, 0);
		MyNumber hundred = new MyNumber(giftAtlas.findRegion("008"),
				376, 182, 0, 0, 100, 10);

		ative.addActor(ativeBase);
		ative.addActor(ativeBase1);
		ative.addActor(ativeBase2);
		ative.addActor(back);
		ative.addActor(giftStripBase);
		ative.addActor(petbg);
		ative.addActor(gift);
		ative.addActor(activeValue);
		ative.addActor(giftStrip);
		ative.addActor(ativeNumber);
		ative.addActor(gang);
		ative.addActor(hundred);
		ative.addActor(title);

		ative.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {

					return true;
				}
				return false;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (event.getPointer() == 0) {

					Actor actor = event.getTarget();
					if (actor.getName().equals("back")) {
						GSound.playSound("u_cancel.ogg");
						// 活跃菜单的消失动作
						changeAtiveAction();
						final Action wait = Actions.delay(0.4f);
						Action remove = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.top);
										initBeginBottom(true);
										// After the bottom menu is rebuilt, the side additions are
										// restored only in model type 1 with a non-zero rankId.
										if (modelType == 1 && rankId != 0) {

											rightAddition(rankId);
											leftAddition();
										}
										return true;
									}
								});

						final Action w = Actions.sequence(wait, remove);
						final Action remove2 = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.top);
										return true;
									}
								});
						if (isMenu) {
							ative.addAction(w);
						} else {
							ative.addAction(Actions.sequence(wait, remove2));
						}
					}
				}

			}

		});
		
		// 活跃菜单的出现动作

		Action action = Actions.moveTo(0, 10, 0.3f,
				Interpolation.pow5Out);
		ative.addAction(action);
		GStage.addToLayer(GLayer.top, ative);

	}

	/**
	 * Only moves the activity panel off screen; removal is left to the caller's delayed action.
	 */
	private void changeAtiveAction() {
		// 活跃菜单的消失动作
		Action action = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		ative.addAction(action);
	}

};
