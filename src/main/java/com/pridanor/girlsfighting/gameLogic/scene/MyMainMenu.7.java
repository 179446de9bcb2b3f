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
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.IntMap;

public class MyMainMenu extends GScreen {
	/** 是否为B方案 */
	public  static boolean isCaseB = false;
	// 游戏开始UI
	public static GGroupEx menuBar;
	//记录打到的关卡
	public static int rankId;
	private static boolean isBeginStat = false;
	public static int touchTimes;
	public static int modelType = 0;// 模式类型

	
	// 开启新关卡时粒子
	private GGroupEx bigMapParticle;
	private GParticleSystem particle_pointhelo;
	private GParticleSprite pointhelo;
	private GParticleSystem particle_bluepointappear;// 开启新
														// 关卡时出现的点
														// (蓝色)
	private GParticleSystem particle_redpointappear;// 点
													// (红色)
	private GParticleSystem particle_blackHole;
	private GParticleSystem particle_bossappears;
	private GParticleSystem yun_sankai;// 云聚散效果

	private GParticleSprite yunsankai;

	// 开启新关卡时提示
	private int[] rankOpenList;
	
	public int keyId;

	private GGroupEx rightHint;


	private GGroupEx bigMap;
	

	private TextureAtlas mapObject;

	private Actor map;
	
	private boolean isTitle;
	
	protected TextureAtlas buyItemAtlas;
	private TextureAtlas taskAtlas;//引导图集
	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;
	public static MyMainMenu me;
	
	public static Group teach;

	
	private void addBossRankAction(final MyImage boss, final String buttonImg,
			final int rankId) {
		

		// Only the stages 11, 21, 31, 41 and 51 make a cloud effect. Any other rankId leaves
		// yunsankai as it was from earlier.
		if (rankId == 11) {
			yunsankai = yun_sankai.create(1500, 240, bigMap);
		} else if (rankId == 21) {
			yunsankai = yun_sankai.create(2630, 240, bigMap);
		} else if (rankId == 31) {
			yunsankai = yun_sankai.create(3740, 240, bigMap);
		} else if (rankId == 41) {
			yunsankai = yun_sankai.create(4750, 240, bigMap);
		} else if (rankId == 51) {
			yunsankai = yun_sankai.create(5770, 240, bigMap);
			
		}

		final int boss_X;
		final int boss_Y;
		final int hole_X;
		final int hole_Y;

		if (rankId == 1) {
			// 第一个boss位置
			// 最终移动位置
			boss_X = MyData.bigMapPlace.get(19).getX();
			boss_Y = MyData.bigMapPlace.get(19).getY();

			// 第一个关卡位置
			hole_X = MyData.bigMapPlace.get(1).getX();
			hole_Y = MyData.bigMapPlace.get(1).getY();
		} else {

			// 下一个boss位置
			boss_X = MyData.bigMapPlace
					.get(Math.min((rankId + 9) * 2, 119)).getX();
			boss_Y = MyData.bigMapPlace
					.get(Math.min((rankId + 9) * 2, 119)).getY();

			// 获胜boss关卡
			hole_X = MyData.bigMapPlace.get((rankId - 1) * 2).getX();
			hole_Y = MyData.bigMapPlace.get((rankId - 1) * 2).getY();
		}

		// The girl image starts at the hole and is moved by minus this offset, so it ends on the
		// boss position; the map scrolls by the same moveOffx so the view follows her.
		final int moveOffx = hole_X - boss_X;
		final int moveOffy = hole_Y - boss_Y;

		particle_blackHole.create(hole_X + 35,
				hole_Y + 26, bigMapParticle);

		// This empty 848x480 actor covers the whole top layer while the animation runs, and it is
		// removed only in change2 when the girl image finishes.
		final Actor mengban = new Actor();
		mengban.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.top, mengban);

		final MyImage girlImage = new MyImage(mapObject.findRegion("078"),
				hole_X + 35, hole_Y + 26, 4,true);

		GSimpleAction.GActInterface change2 = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				particle_bluepointappear.clear();
				GStage.removeActor(GLayer.top, mengban);
				bigMap.removeActor(girlImage);
				return true;
			}
		};

		Action endClearGodAction = GSimpleAction.simpleAction(change2);
		Action scaleAction1 = Actions.scaleTo(1f, 1f, 0.5f);

		Action delay = Actions.delay(1f);
		Action scaleAction2 = Actions.scaleTo(0f, 0f, 0.5f);

		// The boss starts hidden at scale 0. After 1s it grows to 0.9, the boss particle fires,
		// and then it settles to 0.76.
		boss.setScale(0f);
		Action delayAction = Actions.delay(1f);
		Action scaleBossAction1 = Actions.scaleTo(0.9f, 0.9f, 0.5f);
		Action scaleBossAction2 = Actions.scaleTo(0.76f, 0.76f, 0.1f);

		final int bossX = boss_X;
		final int bossY = boss_Y;
		Action boosAppear = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						particle_bossappears.create(bossX + 35, bossY - 20,
								bigMapParticle);
						return true;
					}
				});

		boss.addAction(Actions.sequence(delayAction, scaleBossAction1, boosAppear,
				scaleBossAction2));

		girlImage.setScale(0.2f);
		girlImage.setOrigin(girlImage.getWidth() / 2,
				girlImage.getHeight() / 2);

		bigMap.addActor(girlImage);

		

		// Timeline for the girl: grow 0.5s, hold 1s, shrink 0.5s, wait 0.3s, then clean up, 2.3s
		// in all. The move and the map scroll both begin at 0.5s and run 1.5s in parallel.
		girlImage.addAction(Actions.sequence(scaleAction1, delay, scaleAction2,
				Actions.delay(0.3f), endClearGodAction));

		Action moveGirlAction = Actions.moveBy(-moveOffx, -moveOffy, 1.5f);

		girlImage.addAction(Actions.sequence(Actions.delay(0.5f), moveGirlAction));

		GSimpleAction.GActInterface moveAreaMap = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Stage 1 passes true to bigMapAddMoveAction and every other stage passes false.
				if (rankId == 1) {
					bigMapAddMoveAction(moveOffx, 1.5f, true);
				} else {
					bigMapAddMoveAction(moveOffx, 1.5f, false);

				}
				return true;
			}
		};

		Action bigMapMove = GSimpleAction.simpleAction(moveAreaMap);
		girlImage.addAction(Actions.sequence(Actions.delay(0.5f), bigMapMove));
	}

	private void addNormalRankAction(final MyImage button,
			final String buttonImg, final boolean isBossRankOpen,final boolean isBossRankButton) {
		// This full-screen actor takes touches while the unlock effect plays. change3 removes it
		// at the end of every branch.
		final Actor mengban = new Actor();
		mengban.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.top, mengban);

		button.setTextureRegion(buyItemAtlas.findRegion("m007"));
		GSimpleAction.GActInterface change2 = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				button.setTextureRegion(buyItemAtlas.findRegion(buttonImg));
				
				
				// Only one halo is kept alive. The previous sprite is freed before a new one is
				// created, so repeated unlocks do not pile up halos.
				if (pointhelo != null) {
					pointhelo.free();
					pointhelo = null;
				}
				pointhelo = particle_pointhelo.create(
						button.getX() + button.getWidth() / 2,
						button.getY() + button.getHeight() / 2 - 10, bigMapParticle);
				
				return true;
			}
		};

		Action changeImageAction = GSimpleAction.simpleAction(change2);

		// Keys are stage indices into rankOpenList and values are title ids. The map is built
		// again on every call.
		final IntMap<Integer> openTitle = new IntMap<Integer>();
		openTitle.put(4,5);
		openTitle.put(11,8);
		openTitle.put(14,9);
		openTitle.put(19,10);
		openTitle.put(24,11);
		openTitle.put(29,12);
		openTitle.put(34,13);
		openTitle.put(39,14);

		GSimpleAction.GActInterface change3 = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				particle_bluepointappear.clear();
				
				GStage.removeActor(GLayer.top, mengban);
				
				for (int i = 0; i < rankOpenList.length; i++) {
					// Stops at the first key i whose stage is open (1) while stage i+1 is still
					// locked (0), so at most one title is shown per call. rankOpenList[i + 1] is
					// read for every key in openTitle, so the array must be longer than the
					// largest key, 39.
					if (openTitle.containsKey(i) && rankOpenList[i + 1] == 0&&rankOpenList[i]==1) {
						title(openTitle.get(i));
						break;
					}
				}

				return true;
			}
		};

		Action endClearGodAction = GSimpleAction
				.simpleAction(change3);

		GSimpleAction.GActInterface change = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if(!isBossRankButton){
					particle_bluepointappear.create(button.getX()
							+ button.getWidth() / 2, button.getY()
							+ button.getHeight() / 2, bigMapParticle);
				}else{
					particle_redpointappear.create(button.getX()
							+ button.getWidth() / 2, button.getY()
							+ button.getHeight() / 2, bigMapParticle);
				}
				
				return true;
			}
		};

		Action changeButton = GSimpleAction.simpleAction(change);

		Action delay = Actions.delay(1.2f);

		Action delayAction = Actions.delay(1f);

		// The plain stage waits 1.2s between the point effect and the final image. action1 adds a
		// 3.5s lead-in, used when a boss stage has also just opened, so it plays after the boss
		// animation. action2 drops the 1.2s wait for boss-stage buttons.
		Action action = Actions.sequence(changeButton, delay, changeImageAction,
				delayAction, endClearGodAction);
		
		Action action1 = Actions.sequence(Actions.delay(3.5f),changeButton, delay, changeImageAction,
				delayAction, endClearGodAction);
		
		Action action2 = Actions.sequence(Actions.delay(1f),changeButton, changeImageAction,
				delayAction, endClearGodAction);

		if (isBossRankOpen) {
			button.addAction(action1);
		} else {
			if(isBossRankButton){
				button.addAction(action2);
			}else{
				button.addAction(action);
			}
			
		}
	}


	


	
	/** 说明提示 */
	private void addTeachTYLB() {
		isTitle = true;

		String buttonName = "048";
		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");

				return true;
			}

			@Override
			public void touchUp(InputEvent event, final float x, final float y,
					int pointer, int button) {
				// The first step is the gift-pack prompt. Its layer entry is removed and the group
				// is emptied before the next prompt reuses the static teach field.
				GStage.removeActor(GLayer.top, teach);
				teach.remove();
				teach.clear();

				initXSLiBao();

				// 点击礼包后的提示
				String buttonName = "045";
				InputListener inputListener = new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {

						isTitle = false;

						// Rewards are written straight into gameData and saved with
						// GRecord.writeRecord right away. The menu bar is then rebuilt so the new
						// totals are shown.
						MyData.gameData
								.setDiamond(MyData.gameData.getDiamond() + 15);
						MyData.gameData
								.setGold(MyData.gameData.getGold() + 1000);
						MyData.gameData
								.setShield(MyData.gameData.getShield() + 3);
						MyData.gameData.setGetXSlibao(true);
						hint("获得：15钻,1000金币,护盾x3", MyLoadAssets.tipsFont, new Color(1,
								1, 1, 1), 60);

						GRecord.writeRecord(0, MyData.gameData);
						
						GStage.clearLayer(GLayer.top);
						GStage.removeActor(GLayer.ui, menuBar);
	
						me.initMenuBar();
						
						GStage.removeActor(GLayer.top, teach);
						teach.remove();
						teach.clear();
						// The tutorial then moves on to the stage-1 start prompt.
						addTeachRankBegin(1);
						
					}
				};
				// 蒙板
				GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(new Color(0, 0, 0, 0.5f));

				teach = new Group();

				MyImgButton button1 = new MyImgButton(anniuAtlas.findRegion(buttonName),
						anniuAtlas.findRegion(buttonName), 184, 341,
						"button", 0);

				MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 184
						+ button1.getWidth() / 2, 326, 5);

				Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
				Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);

				shou.addAction(Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(moveByAction1, moveByAction2)));

				teach.addActor(mengban);
				teach.addActor(button1);
				teach.addActor(shou);

				GStage.addToLayer(GLayer.top, teach);

				button1.addListener(inputListener);

			}
		};
		teach(buyItemAtlas, buttonName, 10, 200,
				inputListener);
	}

	/** 说明提示 */
	private void addTeachDream(final int id) {

		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, final float x, final float y,
					int pointer, int button) {
				// rankId must be set before buyDream runs.
				rankId=id;
				buyDream();
				GStage.removeActor(GLayer.top, teach);
				teach.remove();
				teach.clear();


			}
		};
		teach(buyItemAtlas, "014", 720, 291,
				inputListener);
	}

	/** 可以开始提示 */
	private void addTeachRankBegin(final int id) {

		isTitle = true;

		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, final float x, final float y,
					int pointer, int button) {
				
				rankId=id;
				
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("6_1_新手_"+rankId+"关卡结点");
				}
				
				
				rightAddition(id);
				
				changeBeginBottom();

				GStage.removeActor(GLayer.top, teach);
				teach.remove();
				teach.clear();

				// 选择右侧
				InputListener inputListener = new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}

					@Override
					public void touchUp(InputEvent event, final float x,
							final float y, int pointer, int button) {
						
						if(MySwitch.isStatistics){
							GMain.payInter.updateSpend("6_2_新手_"+rankId+"关关卡介绍");
						}
						

						// The right hint panel slides off over 0.3s. The left side and the start
						// prompt are built only after the slide has finished.
						Action moveToAction = Actions.moveTo(-104, -480, 0.3f,
								Interpolation.pow5In);
						Action endClearGodAction = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, final Actor actor) {

										GStage.removeActor(GLayer.top, teach);
										teach.remove();
										teach.clear();

										leftAddition();
										
										initItem();
										changeBeginBottom();
										// keyId 7 is set here before the final start prompt.
										keyId=7;

										actor.clear();
										actor.remove();

										InputListener inputListener = new InputListener() {
											@Override
											public boolean touchDown(
													InputEvent event, float x,
													float y, int pointer,
													int button) {
												GSound.playSound("u_buttom.ogg");
												return true;
											}

											@Override
											public void touchUp(
													InputEvent event, float x,
													float y, int pointer,
													int button) {
												isTitle = false;
												GStage.removeActor(GLayer.top,
														teach);
												teach.remove();
												teach.clear();

												// In case B, half of the starts show a gift pack
												// instead: initLibao1 when modelType is 1, otherwise
												// initLibao2. All other starts set isBeginStat and
												// run the stage right away.
												if(isCaseB && Math.random()>0.5){
													if(modelType == 1){
														initLibao1(false, true);
													}else{
														initLibao2(false, true);
													}
												}else{
													isBeginStat = true;
													beginRun();
												}
												
												if(MySwitch.isStatistics){
													GMain.payInter.updateSpend("6_4_新手_"+rankId+"关开始");
												}
												
											}
										};
										teach(buyItemAtlas, "017",602, 413,
												inputListener);

										return true;

									}
								});
						rightHint.addAction(Actions.sequence(moveToAction, endClearGodAction));
					}
				};
				teach(taskAtlas, "011",
						521, 380,
						inputListener);

			}
		};

		// The hand prompt is placed only for ids 1 to 4. Any other id puts it at (0, 0).
		float x = 0;
		float y = 0;
		switch (id) {
		case 1:
			x = 41;y = 100;
			break;
		case 2:
			x = 176;y = 90;
			break;
		case 3:
			x = 217;y = 172;
			break;
		case 4:
			x = 126;y = 256;
			break;
		default:
			break;
		}
			
		teach(buyItemAtlas,
				"01000", x, y, inputListener);
	}

	/** 开启角色提示 */
	private void addTeachRoleUp() {

		if(MySwitch.isStatistics){
			GMain.payInter.updateSpend("8_1_新手_开启角色_弹窗");
		}

		isTitle = true;

		InputListener inputListener1 = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch so touchUp is delivered. The sound plays on
				// release instead of on press here.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, final float x, final float y,
					int pointer, int button) {
				
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("8_2_新手_开角色_点角色");
				}

				GSound.playSound("u_buttom.ogg");

				Action delay = Actions.delay(0.3f);

				changeBeginBottom();

				Action endClearAction = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, final Actor actor) {
								isTitle = false;

								// The map and sprite layers are cleared before the role choice
								// screen is built, so the old map objects do not stay under it.
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);

								// Role 0 is unlocked at level 1 and selected. touchTimes is set to
								// 4 before touchUpRole runs.
								MyData.gameData.setRoleLev_0(1);
								MyData.gameData.setRoleSelectId(0);

								initRoleChoice(false);
								touchTimes = 4;
								touchUpRole();

								return true;

							}
						});


				// The 0.3s delay lets the button press finish before the layers are cleared.
				menuBar.addAction(Actions.sequence(delay, endClearAction));

				GStage.removeActor(GLayer.top, teach);
			}
		};
		teach(buyItemAtlas, "021",
				368, 424, inputListener1);
	}

	
}
