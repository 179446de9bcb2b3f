package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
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
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMainMenu extends GScreen {

	public static Color mengBanColor;
	public static GGroupEx wait;
	public static TextureAtlas pkheadAtlas;
	private TextureAtlas activityCenterAtlas;
	private GShapeSprite gShapeSprite;
	public int keyId;
	private Actor map;
	private Group pkTitle;
	// ================闪动PK信息=================
	private GParticleSprite pkxinxi;
	private GParticleSprite tuhaochang;
	private GParticleSystem pk_PKXinXi;
	private GParticleSystem pk_TuHaoChang;
	private TextureAtlas pkRoomAtlas;
	private GGroupEx pkRoomLeft;
	private GGroupEx pkRoomRight;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas petRole;
	public static int pkCost;
	public static int pkGetRward;
	public static int pkCostType;
	private MyImage pkPoint;
	private GParticleSprite xunbaopsSprite;
	private GParticleSystem particle_xunbao;
	public static TextureAtlas anniuAtlas;
	private float propsY;
	private boolean isBeginDragged;
	private float propsChoiceY;
	private float propsOY;

	private void initPkRoom() {
		keyId = 9;
		GGroupEx pkRoom = new GGroupEx();
		pkRoomLeft = new GGroupEx();
		pkRoomRight = new GGroupEx();

		gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0f, 0f, 848, 480);
		gShapeSprite.setColor(mengBanColor);
		pkRoom.addActor(gShapeSprite);

		MyImage base = new MyImage(pkRoomAtlas.findRegion("5"), 0, 64, 0);
		pkRoomLeft.addActor(base);

		// Buttons use regions "6" to "9" and are spaced 157 apart from x = 35.
		for (int i = 0; i < 4; i++) {
			final MyImgButton room = new MyImgButton(
					pkRoomAtlas.findRegion(new StringBuilder(String
							.valueOf((i + 6))).toString()), pkRoomAtlas
							.findRegion(new StringBuilder(String
									.valueOf((i + 6))).toString()), 35 + i
							* 157, 133, "room" + i, 0);
			pkRoomLeft.addActor(room);
			// Only the fourth room gets the particle effect, centred on its button.
			if (i == 3) {
				tuhaochang = pk_TuHaoChang.create(room.getX()
						+ (room.getWidth() / 2), room.getY()
						+ (room.getHeight() / 2), pkRoomLeft);

			}
			room.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					Actor bt = event.getTarget();
					// The button name tells the four rooms apart, so these names must match the
					// "room" + i names given when the buttons are built.
					if (bt.getName().equals("room0")) {
						pkCost = 588;
						pkCostType = 0;
						pkGetRward = 1000;
					} else if (bt.getName().equals("room1")) {
						pkCost = 1998;
						pkCostType = 0;
						pkGetRward = 3500;
					} else if (bt.getName().equals("room2")) {
						pkCost = 20;
						pkCostType = 1;
						pkGetRward = 30;
					} else if (bt.getName().equals("room3")) {
						pkCost = 188;
						pkCostType = 1;
						pkGetRward = 300;
					}
					// The 0.3 s delay matches the exit slide in changePkRoomAction, so the room is
					// removed only after both halves have left the screen.
					Action delay = Actions.delay(0.3f);
					Action remove = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor actor) {
									// The particle sprites are freed and set to null so that a
									// later touch cannot free them a second time.
									if (pkxinxi != null) {
										pkxinxi.free();
										pkxinxi = null;
									}
									if (tuhaochang != null) {
										tuhaochang.free();
										tuhaochang = null;
									}
									// keyId goes back to 0 once the room is gone; it is 9 while
									// this screen is open.
									GStage.removeActor(GLayer.map, pkRoom);
									keyId = 0;
									initItem();
									leftAddition();
									return true;
								}
							});
					Action action = Actions.sequence(delay, remove);
					// The cost type picks the currency: 0 compares the cost with gold, 1 with
					// diamonds. If the player cannot pay, a prompt opens and the room screen stays
					// open.
					switch (pkCostType) {
					case 0:
						if (pkCost > MyData.gameData.getGold()) {
							/***** 跳转金币 *******/
							initPrompt(0);
						} else {
							changePkRoomAction();
							pkRoom.addAction(action);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("金币场" + pkCost);
							}
						}
						break;
					case 1:
						if (pkCost > MyData.gameData.getDiamond()) {
							/***** 跳转钻石 ******/
							initPrompt(1);
						} else {
							changePkRoomAction();
							pkRoom.addAction(action);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("钻石场" + pkCost);
							}
						}
						break;
					default:
						break;
					}

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
		// The player counts shown are random numbers picked each time the room is built, one range
		// per room.
		MyNumber roomPeople1 = new MyNumber(pkRoomAtlas.findRegion("14"), 98,
				217, 0, -6, GTools.getRandom(100000, 150000), 10);
		MyNumber roomPeople2 = new MyNumber(pkRoomAtlas.findRegion("14"), 250,
				217, 0, -6, GTools.getRandom(80000, 100000), 10);
		MyNumber roomPeople3 = new MyNumber(pkRoomAtlas.findRegion("15"), 400,
				217, 0, -6, GTools.getRandom(30000, 40000), 10);
		MyNumber roomPeople4 = new MyNumber(pkRoomAtlas.findRegion("16"), 550,
				217, 0, -6, GTools.getRandom(10000, 20000), 10);
		pkRoomLeft.addActor(roomPeople1);
		pkRoomLeft.addActor(roomPeople2);
		pkRoomLeft.addActor(roomPeople3);
		pkRoomLeft.addActor(roomPeople4);

		MyImgButton pkTitle = new MyImgButton(pkRoomAtlas.findRegion("2"),
				pkRoomAtlas.findRegion("2"), 690, 75, "pkTitle", 0);

		// PK信息判断

		boolean addPoint = false;
		// A title whose wait time has passed is marked as resulted and stays so; if any title has
		// a result, a marker image is shown on the PK info button.
		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {

			PkInformation pk = MyData.gameData.getPkTitle().get(i);
			// This first call discards its result; the check that counts is the one below.
			isReult(pk);
			if (!pk.isResult()) {
				if (isReult(pk)) {
					pk.setResult(true);
				}
			}
			if (pk.isResult()) {
				addPoint = pk.isResult();
			}

		}

		pkTitle.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				initPkTitle();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("pk信息");
				}
				// Returning false from touchDown on these buttons means this listener asks for no
				// later events itself.
				return false;
			}
		});
		MyImage pet = new MyImage(petRole.findRegion("pengniao"), 690, 316, 0);
		pet.setScale(0.75f);
		MyImage title = new MyImage(pkRoomAtlas.findRegion("3"), 690, 226, 0);
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"),
				publicAtlas.findRegion("xunbao"), 727, 164, "xunbao", 0);
		xunbao.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				changePkRoomAction();
				Action delay = Actions.delay(0.3f);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								// The lucky draw replaces the whole screen, so both the map and
								// sprite layers are cleared rather than only this room.
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initLuckDraw();
								return true;
							}
						});
				Action action = Actions.sequence(delay, remove);
				pkRoomRight.addAction(action);
			}
		});

		pkRoomRight.addActor(title);
		pkRoomRight.addActor(pkTitle);
		pkRoomRight.addActor(xunbao);
		xunbaopsSprite = particle_xunbao.create(xunbao.getX()
				+ (xunbao.getWidth() / 2), xunbao.getY()
				+ (xunbao.getHeight() / 2), pkRoomRight);
		if (addPoint) {
			pkPoint = new MyImage(pkRoomAtlas.findRegion("1"), 830, 101, 4);
			pkRoomRight.addActor(pkPoint);
		}
		pkxinxi = pk_PKXinXi.create(pkTitle.getX() + pkTitle.getWidth() / 2,
				pkTitle.getY() + pkTitle.getHeight() / 2, pkRoomRight);

		pkRoomRight.addActor(pet);

		MyImage nooooo = new MyImage(pkRoomAtlas.findRegion("4"), 346, 457, 4);
		pkRoom.addActor(nooooo);
		pkRoom.addActor(pkRoomLeft);
		pkRoom.addActor(pkRoomRight);
		// Both halves start one screen width (848) off-screen on either side and slide in to 0.
		pkRoomLeft.setPosition(-848, 0);
		pkRoomRight.setPosition(848, 0);
		Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
		GStage.addToLayer(GLayer.map, pkRoom);
	}

	/**
	 * Returns true once more seconds have passed since the title's stored time than its wait time.
	 * The year comes from the game data's last year, because the title stores only month, day and
	 * time.
	 */
	private boolean isReult(PkInformation pk) {
		java.util.Date date = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		int costSecond = getDistanceTimes(
				MyData.gameData.getLastYear() + "-" + pk.getMonth() + "-"
						+ pk.getDay() + " " + pk.getHour() + ":" + pk.getMin()
						+ ":" + pk.getSecond(), now);
		if (costSecond > pk.getWaitTime()) {
			return true;
		} else {
			return false;
		}
	}

	/***************************************************************
	 * PK场房间退场动画
	 ***************************************************************/

	private void changePkRoomAction() {
		Action move1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		gShapeSprite.addAction(Actions.alpha(0f, 0.3f));
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);

	}

	/***************************************************************
	 * PK信息列表
	 ***************************************************************/
	private void initPkTitle() {
		final Group pkInfo = new Group();
		Group pkInfoBase = new Group();
		pkTitle = new Group();
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0f, 0f, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		MyImage base = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImgButton back = new MyImgButton(
				activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"),
				647, 59, "back", 0);
		MyImage title = new MyImage(pkheadAtlas.findRegion("12"), 322, 44, 0);

		GStage.addToLayer(GLayer.ui, mengban);
		pkInfoBase.addActor(base);
		pkInfoBase.addActor(back);
		pkInfoBase.addActor(title);
		pkTitle.addActor(pkInfoBase);
		// With no titles, a hint label is shown in place of the list.
		if (MyData.gameData.getPkTitle().size() == 0) {
			Label hintString = new Label("暂无PK未结算信息", new Label.LabelStyle(
					MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
			hintString.setPosition(424 - hintString.getWidth() / 2, 240);
			pkInfoBase.addActor(hintString);

		}
		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
			final int pkId = i;
			final PkInformation pk = MyData.gameData.getPkTitle().get(i);
			// Each row is 78 high, laid out from y = 100; the same spacing drives the scroll
			// snapping below.
			MyImage pkBase = new MyImage(pkheadAtlas.findRegion("11"), 186, i
					* 78 + 100, 0, true);
			MyImage head = new MyImage(pkheadAtlas.findRegion("b"
					+ pk.getHeadId()), 254, i * 78 + 108, 0, true);
			Label opName = new Label(pk.getOpName(), new Label.LabelStyle(
					MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
			opName.setPosition(326, i * 78 + 130);
			MyImage coin = null;
			// The reward amount picks the icon: 30 and 300 get the diamond icon, 1000 and 3500 the
			// gold icon. Any other amount leaves coin null.
			switch (pk.getWinRward()) {
			// ################钻石
			case 300:
			case 30:
				coin = new MyImage(publicAtlas.findRegion("042"), 427, i
						* 78 + 158, 4, true);
				break;
			// ################金币
			case 3500:
			case 1000:
				coin = new MyImage(publicAtlas.findRegion("032"), 427, i
						* 78 + 158, 4, true);

				break;
			}
			MyNumber reward = new MyNumber(pkheadAtlas.findRegion("13"), 440,
					i * 78 + 148, 0, -2, pk.getWinRward(), 10);
			reward.setCanDrawOutside(true);
			pkInfo.addActor(pkBase);
			pkInfo.addActor(head);
			pkInfo.addActor(opName);
			pkInfo.addActor(coin);
			pkInfo.addActor(reward);
			// Titles with a result get a button that opens the settlement for that title and
			// index; the rest show a waiting image.
			if (pk.isResult()) {
				MyImgButton see = new MyImgButton(
						anniuAtlas.findRegion("9"), anniuAtlas
								.findRegion("9"), 533, i * 78 + 119, "no", 0);
				see.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						GStage.removeActor(GLayer.ui, mengban);
						initPkAccounts(pk, pkId);
					}

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return false;
					}
				});
				see.setCanDrawOutside(true);
				pkInfo.addActor(see);
			} else {
				MyImage wait = new MyImage(pkheadAtlas.findRegion("10"), 540,
						i * 78 + 124, 0, true);
				pkInfo.addActor(wait);
			}
		}
		GClipGroup pkTitleArea = new GClipGroup();
		pkTitle.addActor(pkTitleArea);
		pkTitleArea.addActor(pkInfo);
		// Rows outside this clip area are hidden while the list scrolls.
		pkTitleArea.setClipArea(186, 106, 476, 316);
		pkInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isBeginDragged = false;
				propsY = y;
				propsChoiceY = pkInfo.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// The drag counts as a real drag only once the list has moved more than 5 pixels
				// from where the touch began.
				if (pkInfo.getY() - propsChoiceY > 5
						|| pkInfo.getY() - propsChoiceY < -5) {
					isBeginDragged = true;
				}
				// The change is measured against the touch-down point and added to the current y,
				// so each drag event pushes the list on by the whole offset from the start.
				propsOY = y - propsY;
				pkInfo.setPosition(0, pkInfo.getY() + propsOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Snap back to the top when the list was dragged above its rest position (y >= 0),
				// so the first row never leaves the clip area's top edge.
				if (pkInfo.getY() >= 0) {
					Action action = Actions.moveTo(0, 0, 0.5f,
							Interpolation.swingOut);
					pkInfo.addAction(action);
				} else if (pkInfo.getY() <= -Math.max(
						(MyData.gameData.getPkTitleSize() - 4), 0) * 78) {
					Action action = Actions.moveTo(0, -Math.max(
							(MyData.gameData.getPkTitleSize() - 4), 0) * 78,
							0.5f, Interpolation.swingOut);
					pkInfo.addAction(action);
				} else {
					// Snap to a whole row of 78. Dragging up (propsOY > 0) moves on to the next
					// row only past 70% of a row; dragging down needs only 30%, so small flicks in
					// either direction settle on the nearer row.
					float step;
					if (propsOY > 0) {
						// Example: y = -100 gives -y % 78 = 22, and 22 / 78 is about 0.28, so an
						// upward drag stays at step = -100 - (-22) = -78.
						if ((-(pkInfo.getY()) % 78) / 78 > 0.7) {
							step = (pkInfo.getY() - pkInfo.getY() % 78) + 78;
						} else {
							step = pkInfo.getY() - pkInfo.getY() % 78;
						}
					} else {
						if ((-(pkInfo.getY()) % 78) / 78 > 0.3) {
							step = pkInfo.getY() - pkInfo.getY() % 78;
						} else {
							step = (pkInfo.getY() - pkInfo.getY() % 78) + 78;
						}
					}
					Action action = Actions.moveTo(0, step, 0.2f,
							Interpolation.swingOut);
					pkInfo.addAction(action);
				}
			}
		});
		// The panel starts one screen height (480) below and slides up into view.
		pkTitle.setPosition(0, -480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pkTitle.addAction(move);
		GStage.addToLayer(GLayer.ui, pkTitle);

		back.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The dark overlay is removed at once, and the panel is taken off the ui layer
				// only after its 0.3 s slide down ends.
				GStage.removeActor(GLayer.ui, mengban);
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action action = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.ui, pkTitle);
								return true;
							}
						});
				pkTitle.addAction(Actions.sequence(move, action));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
		});

	}
}
