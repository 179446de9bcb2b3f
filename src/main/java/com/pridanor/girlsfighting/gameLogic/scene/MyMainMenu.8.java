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
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class MyMainMenu extends GScreen {

	public static MyMainMenu me;

	public static Group teach;
	public static int touchTimes;

	private GGroupEx act7;

	private Actor map;
	private MyImage egg;
	/** 按钮 */
	public static GGroupEx menuBar;

	public static TextureAtlas publicAtlas;
	private TextureAtlas menuBarAtlas;
	public static TextureAtlas anniuAtlas;
	public static Color mengBanColor;
	protected TextureAtlas roleChoiceAtlas;
	private TextureAtlas petChoiceAtlas;
	protected TextureAtlas buyItemAtlas;
	private GParticleSprite suo;
	private GParticleSystem particle_ui_suo2O;
	private static float alpha = 1;
	private boolean isTitle;

	private Group petChoiceInfo;

	/** 升级任务教学 */
	private void touchUpRole() {
		InputListener inputListener = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Gold granted grows with each pass because touchTimes is decremented after every
				// upgrade: touchTimes 5 gives 0, 4 gives 100, 1 gives 400. touchTimes must start
				// at 5 or lower, or this subtracts gold.
				MyData.gameData.setGold(MyData.gameData.getGold() + (5 - touchTimes) * 100);

				MyRoleChooseGroup.me.roleUpLev(0);
				GStage.removeActor(GLayer.top, teach);
				// Full-screen blocker on the top layer swallows touches for the 1.4 second delay,
				// so the player cannot tap again before the upgrade animation and the next guide
				// step are set up.
				final Actor as = new Actor();
				as.setBounds(0, 0, 848, 480);
				GStage.addToLayer(GLayer.top, as);
				Action delay = Actions.delay(1.4f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, as);
						// 判断是否结束升级引导
						touchTimes--;
						if (touchTimes > 0) {
							// 再次升级
							if (MySwitch.isStatistics) {
								// Report index counts up as touchTimes falls: with touchTimes 4
								// after the decrement the tag is "8_3_..._升级1", so the first
								// repeat reports step 3 and upgrade 1.
								GMain.payInter.updateSpend("8_" + (7 - touchTimes) + "_新手_开角色_升级"
										+ (5 - touchTimes));
							}
							// 非结束，清子节点
							teach.remove();
							teach.clear();
							touchUpRole();
						} else {
							// 结束升级引导
							// 标识该引导完成
							MyData.gameData.setRoleUp(true);
							GRecord.writeRecord(0, MyData.gameData);
							InputListener inputListener = new InputListener() {

								@Override
								public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
									return true;
								}

								@Override
								public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("8_8_新手_开角色_返回");
									}
									GStage.removeActor(GLayer.top, teach);
									backListener();
									// Under isDX the main quest guide is skipped and marked done
									// directly; otherwise the player is led to the main quest
									// button next.
									if (MySwitch.isDX) {
										MyData.gameData.setMainQuestTeach(true);
										boolean b = MyData.gameData.isMainQuestTeach();
										if (b) {
											MyData.gameData.isFinishTeachThirdRank();
										}
									} else {
										addTeachMainQuest();
									}
								}
							};
							GShapeSprite mengban = new GShapeSprite();
							mengban.createRectangle(true, 0, 0, 848, 480);
							mengban.setColor(new Color(0, 0, 0, 0.5f));
							teach = new Group();
							MyImgButton button = new MyImgButton(menuBarAtlas.findRegion("010"),
									menuBarAtlas.findRegion("010"), 753, 2, "button", 0);
							MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 753 + button.getWidth() / 2,
									113, 5);
							shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
							shou.addAction(Actions.rotateBy(180));
							Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
							Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
							Action sequence2 = Actions.sequence(moveByAction1, moveByAction2);
							shou.addAction(Actions.repeat(-1, sequence2));
							teach.addActor(mengban);
							teach.addActor(button);
							teach.addActor(shou);
							GStage.addToLayer(GLayer.top, teach);

							button.addListener(inputListener);
						}
						return true;
					}
				});
				SequenceAction sequenceAction = Actions.sequence(delay, remove);
				// The delayed sequence is hung on menuBar only as an action host; menuBar must
				// stay on the stage for the callback to run.
				menuBar.addAction(sequenceAction);
			}
		};

		teach(roleChoiceAtlas, "111", 651, 311, inputListener);
	}

	/** 引导主线任务 */
	private void addTeachMainQuest() {
		InputListener inputListener = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("9_1_新手_任务_进入");
				}
				GStage.removeActor(GLayer.top, teach);
				MyMainQuestGroup mainQuestGroup = new MyMainQuestGroup() {
					@Override
					public void backToMenu() {
						if (MySwitch.isStatistics && !MyData.gameData.isMainQuestTeach()) {
							GMain.payInter.updateSpend("9_3_新手_任务_关闭");
						}
						super.backToMenu();
						// Marked done on every close of this quest group, and saved immediately
						// after, so later visits never show the quest guide again.
						MyData.gameData.setMainQuestTeach(true);
						boolean b = MyData.gameData.isMainQuestTeach();
						if (b) {
							MyData.gameData.isFinishTeachThirdRank();
						}
						GRecord.writeRecord(0, MyData.gameData);
					}
				};
				// Starts 400 pixels below the visible area and slides up by 400 to land at y = 0.
				mainQuestGroup.setPosition(0, -400);
				mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, mainQuestGroup);

			}
		};

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));

		teach = new Group();
		MyPoolSprite mainQuset = MyPoolSprite.getInstance("book", "g_0", 635 + 34, 0 + 30, null, 4);
		// Invisible hit area over the quest book; the pooled sprite only draws, the touch listener
		// sits on this actor.
		Actor mainQusetActor = new Actor();
		mainQusetActor.setBounds(620, 2, 115, 49);
		mainQusetActor.setName("mainQuset");
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 638 + 37, 111 + 4, 5);
		shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
		shou.addAction(Actions.rotateBy(180));
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		Action sequence2 = Actions.sequence(moveByAction1, moveByAction2);
		shou.addAction(Actions.repeat(-1, sequence2));
		teach.addActor(mengban);
		teach.addActor(mainQuset);
		teach.addActor(mainQusetActor);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);
		mainQusetActor.addListener(inputListener);

	}

	/** 开宠物教学 */
	private void addTeachPet() {

		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("11_1新手_开启宠物_弹窗");
		}
		// isTitle stays true while the pet unlock popup flow runs and is cleared only after the
		// egg hatching delay ends.
		isTitle = true;
		// 弹窗
		// 打开锁的特效
		GEffectGroup particleEx_most2 = new GEffectGroup();
		GStage.addToLayer(GLayer.most, particleEx_most2);
		suo = particle_ui_suo2O.create(245 + 286, 408 + 43, particleEx_most2);
		GSound.playSound("opensystem.ogg");
		// 点击打开宠物
		InputListener inputListener3 = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("11_2新手_开宠物_点宠物");
				}
				GSound.playSound("u_buttom.ogg");
				// The lock particle is released on tap so the unlock effect stops before the scene
				// switches to pet choice.
				suo.free();
				Action action1 = Actions.delay(0.3f);
				changeBeginBottom();

				GSimpleAction.GActInterface gActInterface = new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						// The map and sprite layers are cleared before the pet choice screen is
						// built on them, so old menu actors do not stay underneath.
						GStage.clearLayer(GLayer.map);
						GStage.clearLayer(GLayer.sprite);
						initPetChoice(true);
						// 点击抽取宠物蛋的监听
						InputListener inputListener = new InputListener() {

							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
								if (MySwitch.isStatistics) {
									GMain.payInter.updateSpend("11_3新手_开宠物_抽取");
								}
								Action action1 = Actions.rotateTo(-10, 0.1f);
								Action action2 = Actions.rotateTo(10, 0.1f);
								Action action3 = Actions.rotateTo(-10, 0.1f);
								Action action4 = Actions.rotateTo(10, 0.1f);
								Action action5 = Actions.rotateTo(-10, 0.1f);
								Action action6 = Actions.rotateTo(10, 0.1f);
								Action action7 = Actions.rotateTo(0, 0.1f);
								GSimpleAction.GActInterface gActInterface_petGet = new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										GSound.playSound("gongxinin.ogg");
										MyData.gameData.addPetHave(0);
										initBuypetSuccess(0, true);
										MyMainMenu.saveMedalData(25, 0);
										MyData.gameData.setPetSelectId(0);
										MyData.gameData.setTakePet(true);
										MyData.gameData.setPetTeach(true);
										// Pet ownership, selection and the guide flag are saved
										// together so a restart does not repeat the free pet.
										GRecord.writeRecord(0, MyData.gameData);
										return true;
									}
								};
								// The pet grant runs in the middle of the shake, after five
								// swings, so the success popup appears while the egg settles.
								SequenceAction action = Actions.sequence(action1, action2, action3, action4, action5,
										GSimpleAction.simpleAction(gActInterface_petGet), action6, action7);
								// Pivot sits 40 pixels above the egg centre so the shake rocks
								// around that point.
								egg.setOrigin(egg.getWidth() / 2, egg.getHeight() / 2 + 40);
								egg.addAction(action);
								GStage.removeActor(GLayer.top, teach);
								// Touch blocker on the most layer for 3 seconds covers the hatch
								// animation; the next guide step starts only after it is removed.
								final Actor as = new Actor();
								as.setBounds(0, 0, 848, 480);
								GStage.addToLayer(GLayer.most, as);
								Action delay = Actions.delay(3f);
								Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										isTitle = false;
										GStage.removeActor(GLayer.most, as);
										addTeachPetBack();
										return true;
									}
								});
								// Uses the effect group as the action host for the delayed return
								// step; it must still be on stage for the step to fire.
								particleEx_most2.addAction(Actions.sequence(delay, remove));
							}
						};
						teach(petChoiceAtlas, "027", 802 - 252, 367, inputListener);
						return true;
					}
				};
				Action simpleAction = GSimpleAction.simpleAction(gActInterface);
				Action sequence2 = Actions.sequence(action1, simpleAction);
				// act7 hosts the 0.3 second delay so the button sound and bottom change play
				// before the layers are cleared.
				act7.addAction(sequence2);
				GStage.removeActor(GLayer.top, teach);
			}

		};
		teach(buyItemAtlas, "022", 698 - 224, 410 + 14, inputListener3);
	}

	/** 开宠物返回 */
	private void addTeachPetBack() {
		GStage.removeActor(GLayer.top, teach);
		// teach is removed from its parent and emptied before teach() refills it with the return
		// button guide.
		teach.remove();
		teach.clear();
		InputListener inputListener1 = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer finishes the step, so a second finger cannot start the
				// closing slide twice.
				if (event.getPointer() == 0) {
					GSound.playSound("u_selectok.ogg");
					// 结束
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					// Slides the info panel 480 pixels down, a full screen height, before it is
					// removed and the menu guide shown.
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.particle, petChoiceInfo);
							GStage.removeActor(GLayer.top, teach);
							teach.remove();
							teach.clear();
							teachBack();
							return true;
						}
					});

					petChoiceInfo.addAction(Actions.sequence(move, action1));
				}
			}
		};
		teach(buyItemAtlas, "p020", 664 - 154, 350 - 2, inputListener1);
	}

	/** 开宠物教学返回主菜单 */
	private void teachBack() {
		InputListener inputListener = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Sound plays on touchDown; touchUp does the navigation.
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				backListener();
				// The activity centre popup appears only when the pet guide is done and the house
				// guide is not.
				if (MyData.gameData.isPetTeach() && !MyData.gameData.isHouseTeach()) {
					addTeachHouse();
				}
				GStage.removeActor(GLayer.top, teach);
			}
		};
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));

		teach = new Group();
		MyImgButton button = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 2,
				"button", 0);
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + 753, 113, 5);
		shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
		shou.addAction(Actions.rotateBy(180));
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		Action sequence2 = Actions.sequence(moveByAction1, moveByAction2);
		shou.addAction(Actions.repeat(-1, sequence2));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);

		button.addListener(inputListener);
	}

	/** 开活动中心提示 */
	private void addTeachHouse() {
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("12_1新手_开活动中心_弹窗");
		}
		// isTitle marks that a popup is open until the confirm button finishes its closing scale.
		isTitle = true;
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.ui, mengban);

		final Group titleGroup = new Group();
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);

		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		MyImage lab = new MyImage(publicAtlas.findRegion("1200"), 424, 240, 4);
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 720, 290, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 356, 346, "yes",
				0);
		titleGroup.addActor(base);
		titleGroup.addActor(title);
		titleGroup.addActor(lab);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.ui, titleGroup);
		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// Origin at the screen centre of 848 by 480 so the popup grows from 0.3 to full size
		// around the middle.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);

		yes.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						isTitle = false;
						GStage.removeActor(GLayer.ui, titleGroup);
						GStage.removeActor(GLayer.ui, mengban);
						// The house guide flag is set only in memory here; no record is written in
						// this step.
						MyData.gameData.setHouseTeach(true);
						titleGroup.remove();
						titleGroup.clear();
						return true;
					}
				});
				Action sequence = Actions.sequence(scale, action1);
				mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
				titleGroup.addAction(sequence);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

	}

	/** 游戏开始教学 */
	private void addTeachBegin() {
		InputListener inputListener1 = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer starts the game so multi-touch cannot call beginAction
				// twice.
				if (event.getPointer() == 0) {
					isTitle = false;
					// Starting the game through this guide also marks the house guide done, so its
					// popup does not show later.
					MyData.gameData.setHouseTeach(true);
					beginAction(true);
				}
			}
		};
		teach(buyItemAtlas, "017", 746 - 144, 411 + 2, inputListener1);
	}
}
