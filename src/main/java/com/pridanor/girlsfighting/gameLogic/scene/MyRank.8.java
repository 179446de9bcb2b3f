package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

public class MyRank extends GScreen {

	/** 上一层UI */
	public static GGroupEx group_UI;
	/** 上两层屏幕移动 */
	public static GEffectGroup group_move;
	/** 上两层角色粒子 */
	public static GEffectGroup group_particle1_Role;
	public static float curScorllSpeed;

	/** 第三层地图 */
	public static MyMap rankMap;

	public static TextureAtlas mapObjectsAtlas;

	/** 第三层角色 */
	public static MyRoleSprite role;
	public static float runOverX;

	public static int power = 0;

	public static boolean go = true;

	public static boolean isWishRush = false;

	private static float SPACESPEED=10;

	public static float itemTime_big = 0;

	/** 第二道 冲刺特效 */
	public static GParticleSprite rush;

	/** 人物冲刺时间 */
	public static float itemTime_rush = 0;

	/** 第二道 护罩特效 */
	public static GParticleSprite shield;

	public static GParticleSprite space;

	/** -------------------教程----------------- */
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;

	private boolean isAddTeach6;

	private MyImage t1;

	public static int squatPressedIndex;

	private MyImgButton skipbtn;

	private GShapeSprite mengban;

	private GGroupEx groupex;

	private static void clearBossKill() {
		// 第三层
		SnapshotArray<Actor> children1 = rankMap.getGroup(1).getChildren();
		for (int i = 0; i < children1.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children1.get(i);
			float x1 = 0;
			float y1 = 0;
			// The test box starts at screen x 0 and is 1200 + 496 = 1696 wide by 480 high, so it
			// also catches objects past the right edge of the screen.
			float w1 = 1200 + 496;
			float h1 = 480;
			// Map-layer sprites are placed relative to the scrolling map, so rankMap.getX() is
			// added to get screen x. UI-layer sprites below are already in screen space.
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) { // 碰撞
				switch (s.getFlag()) {
				// Only objects flagged 15 or 16 are removed; every other flag is left in place.
				case 15:
				case 16:
					s.free();
					// Step the index back after free() so the sprite that moves into this slot is
					// not skipped by i++.
					i--;
					break;

				default:
					break;
				}
			}
		}
		// 第二层特效
		for (int i = 0; i < group_UI.getChildren().size; i++) {
			Actor actor = group_UI.getChildren().get(i);

			if (actor instanceof MyPoolSprite) {
				float x1 = 0;
				float y1 = 0;
				float w1 = 1200 + 496;
				float h1 = 480;
				float x2 = ((MyPoolSprite) actor).getX()
						+ ((MyPoolSprite) actor).getArea(0);
				float y2 = actor.getY() + ((MyPoolSprite) actor).getArea(1);
				float w2 = ((MyPoolSprite) actor).getArea(2);
				float h2 = ((MyPoolSprite) actor).getArea(3);
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) { // 碰撞
					switch (((MyPoolSprite) actor).getFlag()) {
					case 15:
					case 16:
						((MyPoolSprite) actor).free();
						// Step the index back after free(), as in the map loop, so the next UI
						// child is not skipped.
						i--;
						break;

					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * 0 is the normal map, 1 is outer space. runChangeMap toggles between them.
	 */
	public static int mapType;// 0为正常地图，1为外层空间

	private static int roleIdPlay;

	public static int tempBgIndex;

	private static float tempRankScorllSpeed;

	/**
	 * Set when the power or scroll threshold is met. It is consumed on the same frame by
	 * runChangeMap.
	 */
	private boolean canEnterOtherMap = false;// 可以进入外层空间或进入切换地图

	private TextureAtlas teachAtlas;
	private boolean canChangeMap = false;
	private int indexChange = 0;
	private boolean flyEnd = false;
	private float alpha = 0.5f;

	private void runChangeMap() {
		// No map change is started or advanced while isWishRush is set.
		if (MyRank.isWishRush)
			return;

		// Map switching is skipped entirely when modelType is 1.
		if(MyMainMenu.modelType!=1){
		// 在外层空间时候或进入切换地图
		if ((power >= (MyData.gameData.isFastGoSky() ? 600 : 800) && mapType == 0)
				|| (mapType == 1 && MyRank.group_move.getX() <= -11000)) {
			// go works as a latch, so canEnterOtherMap is raised once per transition. It stays
			// false until indexChange reaches 40 and go is set back to true.
			if (go) {
				canEnterOtherMap = true;

			}
			go = false;// 要在进入外层空间中，或者在切换地图动画中时是false。
		}

		if (canEnterOtherMap) {
			// The screen clear and fly start only happen while no rush time is left. The flash
			// below runs either way.
			if (itemTime_rush <= 0) {
				clearScreen(true, false);
				role.toFly();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				if (space != null) {
					space.free();
					space = null;

				}
				rush = particle_rush
						.create(role.getArea()[0] + role.getArea()[2] / 2, role
								.getArea()[1] + role.getArea()[3] / 2,
								group_particle1_Role);
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0]
							+ role.getArea()[2] / 2, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0]
							+ role.getArea()[2] / 2, role.getArea()[1]
							+ role.getArea()[3] / 2, group_particle1_Role);
				}
				GSound.playSound("r_screen_clear.ogg");
			}
			// The white flash sets canChangeMap at its brightest point. The map swap below
			// therefore happens on a later frame, hidden by the flash.
			clsEffects(false);
			canEnterOtherMap = false;
		}
		// 切换地图
		if (canChangeMap) {
			// 如果是正常地图，进入太空模式
			if (mapType == 0) {
				initSpaceMap();

				// Space scrolls at no more than SPACESPEED (10). A slower current speed is kept.
				setScorllSpeed(Math.min(curScorllSpeed,SPACESPEED), false,false);

				// With mount id 2 the role enters space already enlarged.
				if(MyData.gameData.isTakeMount()&&MyData.gameData.getMountSelectId()==2){
					eatItem_big(1,false);
				}
			} else if (mapType == 1) {

				// Leaving space ends the big item. An active shield is recreated at the role's
				// current centre.
				MyRank.itemTime_big=0;
				if (MyRank.shield != null) {
					MyRank.shield.free();
					MyRank.shield = particle_shield.create(
							role.getArea()[0] + role.getArea()[2] / 2, role
									.getArea()[1] + role.getArea()[3] / 2,
									MyRank.group_particle1_Role);
				}
				changeMap(MAPNAME);
				changeBG(tempBgIndex);
				// Restore the speed that was saved for the normal map.
				setScorllSpeed(tempRankScorllSpeed,false,false);
			}
			// Leftover rush between 0.01 and 1 is raised to exactly 1. For example, 0.3 becomes 1,
			// while 0 and 2.5 stay as they are.
			if (itemTime_rush <= 1 && itemTime_rush > 0.01f) {
				itemTime_rush = 1;
			}
			flyEnd = true;
			canChangeMap = false;

		}
		if (flyEnd) {
			// Frame counter after a map swap. Frames 0 to 10 clear the screen. Frame 30 starts the
			// fever effect in space. Frame 40 ends the fly and restores go.
			indexChange++;
			if (indexChange == 30 && mapType == 1) {

				if (space1 != null) {
					space1.free();
				}

				space1 = particle_space1.create(424, 240, group_UI);
				GSound.playSound("r_fevertime.ogg");
				cosBShowLibao();
			}
			if (indexChange == 40) {

				// If rush is still running at frame 40, the role stays flying and the rush effect
				// is kept.
				if (itemTime_rush <= 0) {
					if (rush != null) {
						rush.free();
						rush = null;
					}
					role.flyEnd();
					if (mapType == 1) {
						// 按角色播放语音
						switch (roleIdPlay) {
						case 0:

							// Roles 0 and 2 each pick one of two voice lines with even odds. Each
							// line is paired with its own soundFistPlay index.
							if (Math.random() > 0.5) {
								GSound.playSound("m3.ogg");
								soundFistPlay(0);
							} else {
								GSound.playSound("m5.ogg");
								soundFistPlay(1);
							}
							break;
						case 1:
							GSound.playSound("s12.ogg");
							soundFistPlay(5);
							break;
						case 2:
							if (Math.random() > 0.5) {
								GSound.playSound("b15.ogg");
								soundFistPlay(6);
							} else {
								GSound.playSound("b16.ogg");
								soundFistPlay(7);
							}

							break;
						default:
							break;
						}
					}
				}
				go = true;
				indexChange = 0;
				flyEnd = false;

			}
			if (indexChange <= 10) {
				clearScreen(true, false);
			}
		}
		}
	}

	private static GParticleSystem particle_shield;

	private static GParticleSystem particle_space;
	private GParticleSystem particle_space1;

	private GParticleSystem particle_petbj;

	private GParticleSprite space1;

	private String[] MAPNAME;

	private Actor actorBg;

	/**
	 * 清屏闪白特效，渐亮后触发切换地图，再渐隐移除
	 */
	private void clsEffects(final boolean isSpaceRward) {
		// alpha is a field, not a local. Each flash starts from the value the previous flash left.
		final MyImage gs = new MyImage(mapObjectsAtlas.findRegion("clear"), 0,
				0, 4);
		gs.setScale(21);
		Action changAlphaUp = Actions.repeat(
				10,
				Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.addToLayer(GLayer.ui, gs);
						// alpha is clamped before use and then raised by 0.1. Over 10 steps at
						// 0.05 s, starting from 0.5, it reaches 1 after 5 steps and holds there.
						if (alpha >= 1f) {
							alpha = 1f;
						}
						gs.setColor(1, 1, 1, alpha);
						alpha += 0.1;
						return true;
					}
				}), Actions.delay(0.05f)));
		
		Action changAlphaDown = Actions.repeat(
				10,
				Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						gs.setColor(1, 1, 1, alpha);
						alpha -= 0.1;
						return true;
					}
				}), Actions.delay(0.05f)));
		
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) { 
				canChangeMap = true;
				return true;
			}
		});
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.ui, gs);
				gs.remove();
				gs.clear();
				return true;
			}
		});
		// Order matters: fade in, then flag the map change, then fade out, then remove the
		// overlay. The overlay is only removed after it has faded.
		Action action = Actions.sequence(changAlphaUp,action3,changAlphaDown,action4);
		group_UI.addAction(action);
	}

	private static GParticleSystem particle_rush;

	private void teach(final boolean isSkip) {
		// Each tutorial step fires once, when runOverX first passes its threshold. The isAddTeach
		// flags stop it from firing again on later frames.
		if (MyRank.runOverX == 0) {
			if (!isAddTeach1) {
				// Only the first step creates groupex. All later steps and the skip button add to
				// this same group.
				groupex = new GGroupEx();
				GStage.addToLayer(GLayer.ui, groupex);
				actorBg = new Actor();
				isAddTeach1 = true;
				setPause(true);
				mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				t1 = new MyImage(teachAtlas.findRegion("01"), 848 / 2, 480 / 2,
						4);
				actorBg.setBounds(0, 0, 848, 480);
				groupex.addActor(mengban);
				groupex.addActor(t1);
				groupex.addActor(actorBg);
				// touchDown must return true for this actor to receive touchUp. The full-screen
				// actorBg swallows the tap that dismisses the first page.
				actorBg.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						groupex.removeActor(t1);
						groupex.removeActor(mengban);
						setPause(false);
						actorBg.clear();
					}
				});
			}
		}

		if (MyRank.runOverX >= 1534) {
			if (!isAddTeach2) {
				isAddTeach2 = true;
				setPause(true);
				mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				t1 = new MyImage(teachAtlas.findRegion("02"), 848 / 2, 480 / 2,
						4);

				final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 38,
						200, 0);
				final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("056"),
						30, 370, 0);
				final Actor actor = new Actor();
				actor.setBounds(30, 370, 110, 110);

				groupex.addActor(mengban);
				groupex.addActor(t1);
				groupex.addActor(jiantou);
				groupex.addActor(chan);
				groupex.addActor(actor);

				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						groupex.removeActor(t1);
						groupex.removeActor(mengban);
						groupex.removeActor(jiantou);
						groupex.removeActor(chan);
						setPause(false);
						// squatPressedIndex is 1 while the tutorial squat button is held and 0
						// once it is released.
						squatPressedIndex = 1;
						groupex.removeActor(actor);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						squatPressedIndex = 0;
						actor.remove();
						actor.clear();
					}
				});
			}
		}
		if (MyRank.runOverX >= 2495) {
			if (!isAddTeach3) {
				isAddTeach3 = true;
				setPause(true);
				final GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				final MyImage t1 = new MyImage(teachAtlas.findRegion("03"), 848 / 2,
						480 / 2, 4);

				final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 705,
						200, 0);
				final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"),
						705, 370, 0);
				final Actor actor = new Actor();
				actor.setBounds(705, 370, 110, 110);

				groupex.addActor(mengban);
				groupex.addActor(t1);
				groupex.addActor(jiantou);
				groupex.addActor(chan);
				groupex.addActor(actor);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						groupex.removeActor(t1);
						groupex.removeActor(mengban);
						groupex.removeActor(jiantou);
						groupex.removeActor(chan);
						setPause(false);
						MyRank.role.toJump();
						groupex.removeActor(actor);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						actor.remove();
						actor.clear();
					}
				});

			}
		}
		if (MyRank.runOverX >= 3703) {
			if (!isAddTeach4) {
				isAddTeach4 = true;
				setPause(true);
				final GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				final MyImage t1 = new MyImage(teachAtlas.findRegion("03"), 848 / 2,
						480 / 2, 4);

				final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 705,
						200, 0);
				final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"),
						705, 370, 0);
				final Actor actor = new Actor();
				actor.setBounds(705, 370, 110, 110);

				groupex.addActor(mengban);
				groupex.addActor(t1);
				groupex.addActor(jiantou);
				groupex.addActor(chan);
				groupex.addActor(actor);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						groupex.removeActor(t1);
						groupex.removeActor(mengban);
						groupex.removeActor(jiantou);
						groupex.removeActor(chan);
						setPause(false);
						MyRank.role.toJump();
						groupex.removeActor(actor);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						actor.remove();
						actor.clear();
					}
				});

			}
		}
		if (MyRank.runOverX >= 3830) {
			if (!isAddTeach5) {
				isAddTeach5 = true;
				setPause(true);
				final GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				final MyImage t1 = new MyImage(teachAtlas.findRegion("04"), 848 / 2,
						480 / 2, 4);

				final MyImage jiantou1 = new MyImage(teachAtlas.findRegion("06"), 705,
						200, 0);
				final MyImage jiantou2 = new MyImage(teachAtlas.findRegion("06"), 38,
						200, 0);
				final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"),
						705, 370, 0);
				Action move1=Actions.moveBy(0, 5, 0.3f);
				Action move2=Actions.moveBy(0, -5, 0.1f);
				Action move3=Actions.moveBy(0, 5, 0.3f);
				Action move4=Actions.moveBy(0, -5, 0.1f);
				// A repeat count of -1 loops forever. The arrow rises 5 px over 0.3 s and drops
				// back over 0.1 s.
				jiantou1.addAction(Actions.repeat(-1, Actions.sequence(move1,move2)));
				jiantou2.addAction(Actions.repeat(-1, Actions.sequence(move3,move4)));
				final Actor actor = new Actor();
				actor.setBounds(705, 370, 110, 110);

				groupex.addActor(mengban);
				groupex.addActor(t1);
				groupex.addActor(jiantou1);
				groupex.addActor(chan);
				groupex.addActor(actor);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						groupex.removeActor(t1);
						groupex.removeActor(mengban);
						// The second arrow is only shown after the first jump tap.
						groupex.addActor(jiantou2);
						groupex.removeActor(chan);
						setPause(false);
						MyRank.role.toJump();
						groupex.removeActor(actor);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// The input-blocking background from step 1 is removed here, so touches
						// reach the game from this point on.
						actorBg.remove();
						actorBg.clear();
						actor.remove();
						actor.clear();
						
					}
				});

				// The finish flag is placed at 200 * 47 = 9400 in map coordinates.
				MyPoolSprite flag = MyPoolSprite.getInstance("mapObjects",
						"flag", 200 * 47, 416, null,
						100);
				rankMap.getGroup(1).addActor(flag);

			}

		}

		/** 通关教程 */
		if (MyRank.runOverX >= 9130) {
			if (!isAddTeach6) {
				isAddTeach6 = true;
				setPause(true);
				GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(MyMainMenu.mengBanColor);
				MyImage t1 = new MyImage(teachAtlas.findRegion("3"), 848 / 2,
						380 / 2, 4);

				MyImgButton actor1 = new MyImgButton(
						MyMainMenu.anniuAtlas.findRegion("048"),
						MyMainMenu.anniuAtlas.findRegion("048"), 260 / 2, 800 / 2,
						"actor1", 0, false);
				MyImgButton actor2 = new MyImgButton(
						MyMainMenu.anniuAtlas.findRegion("047"),
						MyMainMenu.anniuAtlas.findRegion("047"), 1024 / 2,
						800 / 2, "actor2", 0, false);
				groupex.addActor(mengban);
				particle_petbj.create(424, 190, groupex);
				groupex.addActor(t1);
				groupex.addActor(actor1);
				groupex.addActor(actor2);

				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);
				MyMainMenu.particle_ui_xinshou1.create(337 * 2, 580 / 2, group);
				MyMainMenu.particle_ui_xinshou1.create(348 / 2, 380 / 2, group);

				actor1.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						setPause(false);
						// Retry clears every layer, resets the rank status and reloads the rank
						// screen.
						GStage.clearAllLayers();
						MyRank.setRankStatus(1);
						setScreen(GMain.rank);
					}
				});

				actor2.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						groupex.clear();
						setPause(false);
						MyMainMenu.isTeach=false;

						// First-time completion, with the first level still locked, sets modelType
						// 1 and may record the statistic. Otherwise modelType is 0. The first
						// level is unlocked in both cases.
						if (MyData.gameData.getUnlock()[0] == 0) {
							if (!isSkip && MySwitch.isStatistics) {
								GMain.payInter
										.updateSpend("4_3_\u65b0\u624b_\u65b0\u624b\u5b8c\u6210");
							}
							MyMainMenu.modelType=1;
						}else{
							MyMainMenu.modelType=0;
						}
						MyData.gameData.getUnlock()[0] = 1;//开启第一关
						MyMainMenu.saveMedalData(0, 0);
						
						MyData.gameData.setTeach(true);
						setScreen(GMain.loadMenu);
					}
				});

			}

		}
		// Until the final step appears, the skip button is re-added on every call. clear() strips
		// its old listener first, so it keeps a single skip listener.
		if (!isAddTeach6) {
			if (skipbtn == null) {
				skipbtn = new MyImgButton(teachAtlas.findRegion("07"),
						teachAtlas.findRegion("07"), 848, 0, "skipbtn",
						2);
			} else {
				skipbtn.clear();
			}
			skipbtn.addListener(skip);
			groupex.addActor(skipbtn);
		}
	}

}
