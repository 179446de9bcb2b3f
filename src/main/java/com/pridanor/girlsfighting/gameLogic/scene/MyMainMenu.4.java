package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyMainMenu extends GScreen {

	public static TextureAtlas anniuAtlas;
	public static TextureAtlas publicAtlas;
	public static boolean isGo;

	private boolean isTitle;
	// now key press scene
	public int keyId;
	private boolean isBuyMenu;
	private static boolean isBeginStat = false;
	public static GGroupEx menuBar;
	private GGroupEx medal;
	private Actor map;

	public static boolean isCaseB = false;
	
	//要返回密室战士
	private boolean isBackToPws;
	
	//抢不抢红包 红包页面的值
	public static boolean isChaseHongbao;
	
	private boolean isFromPet;
	
	//模式
	public static int modelType;
	
	private GGroupEx group_leftUp;
	private Group group_left;
	private GGroupEx group_right;
	
	public static int rankId;
	
	public static boolean isPkMode;//是否是pk模式 处理返回事件用
	
	//密室战士的flag
	public static boolean isPws;

	// 退出游戏层的蒙版颜色
	public static Color mengBanColor;

	
	/**
	 * Opens the quit confirmation. Nothing happens while MyLoading.isPause is set, so a second
	 * back press while the dialog is up adds no second dialog.
	 */
	public void exitGame() {

		if (!MyLoading.isPause){
			// When MySwitch.isExitGame is set, exit goes through GMain.payInter and no dialog is
			// shown.
			if (MySwitch.isExitGame) {
				GMain.payInter.exit();//退出游戏

				MySwitch.isSDKRanking = false;
				return;
			}else {
				
				// Set the flag before building the dialog so repeated calls are blocked until the
				// "no" button clears it.
				MyLoading.isPause = true;
				setPause(true);
	
				final GGroupEx exitGroup = new GGroupEx();
	
				GShapeSprite mengban = new GShapeSprite();
	
				// The mask spans the full 848x480 screen so the paused layers under it stay
				// covered.
				mengban.createRectangle(true,0, 0, 848,
						480);
				mengban.setColor(mengBanColor);
	
				final MyImage base = new MyImage(publicAtlas.findRegion("1"),
						424, 240, 4);
				
				final MyImage base1 = new MyImage(publicAtlas.findRegion("1a"),
						374, 205, 4);
	
				final MyImgButton noButton = new MyImgButton(
						anniuAtlas.findRegion("2"),
						anniuAtlas.findRegion("2"), 261, 263,
						"no", 0);
				final MyImgButton yesButton = new MyImgButton(
						anniuAtlas.findRegion("3"),
						anniuAtlas.findRegion("3"), 437, 263,
						"yes", 0);
				
				exitGroup.addActor(mengban);
				exitGroup.addActor(base);
				exitGroup.addActor(base1);
				exitGroup.addActor(noButton);
				exitGroup.addActor(yesButton);
				
				// The dialog goes on GLayer.most, which setPause never pauses, so its buttons
				// still react while everything else is frozen.
				GStage.addToLayer(GLayer.most, exitGroup);

				if (isCaseB) {
					initLibao1(false,false);
				}

				noButton.addListener(new MyInputListener() {

					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
	
						// Undo everything the open step did (pause, flag, dialog), or the menu
						// stays frozen.
						setPause(false);
						MyLoading.isPause = false;
						GStage.removeActor(GLayer.most,exitGroup);
					}

					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						return false;
					}
				});
				yesButton.addListener(new MyInputListener() {

					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// System.exit follows Gdx.app.exit so the process ends at once rather than
						// after the current frame.
						Gdx.app.exit();
						System.exit(0);
					}

					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						return false;
					}
				});
			}
		}
	}
	/**
	 * Pauses or resumes every game layer except GLayer.most, which holds overlays like the quit
	 * dialog.
	 */
	public static void setPause(boolean isPause) {
		GStage.getLayer(GLayer.sprite).setPause(isPause);
		GStage.getLayer(GLayer.bottom).setPause(isPause);
		GStage.getLayer(GLayer.button).setPause(isPause);
		GStage.getLayer(GLayer.map).setPause(isPause);
		GStage.getLayer(GLayer.ui).setPause(isPause);
		GStage.getLayer(GLayer.particle).setPause(isPause);
		GStage.getLayer(GLayer.top).setPause(isPause);
	}
	/**
	 * Handles the back key. The dispatch depends on modelType (0, 1, anything else), then on
	 * isBuyMenu, then on keyId, the screen currently shown. keyId 0 in mode 0 opens the quit
	 * dialog and returns early, so no cancel sound plays there.
	 */
	private void backListener() {
		
		// Back is ignored during these states: a transition or title animation, an open role
		// sub-screen, the role-up tutorial step, or the begin state.
		if (isGo || isTitle || MyRoleChooseGroup.roleScreenId != 0 ||
				(MyData.gameData.isFinishTeachSecondRank() && !MyData.gameData.isRoleUp()) || isBeginStat) {
			
		} else {
			
			if (modelType == 0) {

				// Leaving the shop plays its exit animation, waits 0.3 s, then rebuilds the screen
				// that was open before the shop, chosen by keyId.
				if (isBuyMenu) {//如果大菜单中子菜单为购买状态下
					Action shopBack = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						public boolean run(float delta, Actor actor) {
							MyMainMenu.this.changeShopAction();
							return true;
						}
					});
					
					// 商店退出后回到进入商店前的界面
					Action toPrevious = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						public boolean run(float delta, Actor actor) {
							// The map layer is cleared first so the rebuilt screen does not stack
							// on the shop's leftovers.
							GStage.clearLayer(GLayer.map);
							switch (keyId) {
							case 0:
								GStage.removeActor(GLayer.ui, menuBar);
								GStage.clearLayer(GLayer.map);
								MyMainMenu.this.initTitlePageT(false);
								break;
							case 1:
								// A nonzero rankId means the player came from a level, so the
								// right-side panel for that level is rebuilt instead of the begin
								// screen.
								if (rankId != 0) {
									MyMainMenu.this.rightAddition(rankId);
								} else {
									MyMainMenu.this.initBeginBottom(true);
								}
								break;
							case 2:
								MyMainMenu.this.initMountChoice(true);
								break;
							case 3:
								if (isChaseHongbao) {
									MyMainMenu.this.initRoleChoice(true);
								} else {
									MyMainMenu.this.initRoleChoice(false);
								}
								break;
							case 4:
								MyMainMenu.this.initPetChoice(true);
								break;
							case 7:
								MyMainMenu.this.leftAddition();
								MyMainMenu.this.initItem();
								break;
							case 8:
								MyMainMenu.this.initSet(false);
								break;
							case 9:
								MyMainMenu.this.initPkRoom();
								break;
							case 10:
								MyMainMenu.this.initLuckDraw();
								break;
							case 11:
								MyMainMenu.this.initPws();
								break;
							}
							return true;
						}
					});
					
					// The 0.3 s delay gives the shop exit animation time to finish before the
					// previous screen is built.
					Action delay = Actions.delay(0.3f);
					menuBar.addAction(Actions.sequence(shopBack, delay, toPrevious));
					// Cleared now, not when the sequence ends, so a back press during the 0.3 s
					// delay takes the non-shop path.
					isBuyMenu = false;
				} else {//不为购买状态下
					
					Action delay = Actions.delay(0.3f);
					// Deferred rebuild of the item screen; it sets keyId to 7 so the next back
					// press leaves the item screen.
					GSimpleAction.GActInterface itemInit = new GSimpleAction.GActInterface() {
		
						public boolean run(float delta, Actor actor) {
	
							GStage.clearLayer(GLayer.map);
							MyMainMenu.this.leftAddition();
							MyMainMenu.this.initItem();
							MyMainMenu.this.keyId = 7;
							return true;
						}
					};
					Action item = GSimpleAction.simpleAction(itemInit);
					
					// Deferred return to the title page, used when rankId is 0 (not entered from a
					// level).
					GSimpleAction.GActInterface mainMenuBackC = new GSimpleAction.GActInterface() {
						
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							GStage.removeActor(GLayer.ui, menuBar);
							MyMainMenu.this.initTitlePageT(false);
							return true;
						}
					};
					Action back2 = GSimpleAction.simpleAction(mainMenuBackC);
					
					switch (keyId) {
					case 0:
						exitGame();
						return;
					case 1:
						
						// rankId 0 means no level is selected, so back goes to the title.
						// Otherwise the right panel is closed and rankId reset to 0.
						if (rankId == 0) {
							GStage.clearAllLayers();
							initTitlePage();
						} else {
							changeRightAddition();
							initBeginBottom(true);
							rankId = 0;
						}
					
						break;
					case 2:
						changeMountChoiceAction();
						
						// Sub-screens return to the title when no level is selected, else to the
						// item screen for that level.
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));

						}
						
						break;
					case 3:
						changRoleChoiceAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));
						}
						
						break;
					case 4:
						changePetAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));
						}
						
						break;
					case 5:
						changeAtiveAction();
						// The active screen waits 0.4 s, longer than the 0.3 s used elsewhere,
						// before the top layer is cleared.
						Action delay2 = Actions.delay(0.4f);
						Action removeActor = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.top);
								MyMainMenu.this.initBeginBottom(true);
								return true;
							}
						});
						Action active2 = Actions.sequence(delay2, removeActor);
						menuBar.addAction(active2);
						break;
					case 6:
						
						// The three side groups slide 848 px, one screen width, off opposite edges
						// over 0.3 s.
						group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
						group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
						group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
						
						Action t = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							
							public boolean run(float delta, Actor actor) {
								keyId = 1;
								GStage.clearLayer(GLayer.particle);//清除待机特效
								return true;
							}
						});
				
						
						// keyId changes to 1 only after 0.2 s, so a back press during the slide
						// still counts as screen 6.
						medal.addAction(Actions.sequence(Actions.delay(0.2f),t));
						
						
						break;
					case 7:
						
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(Actions.sequence(delay, back2));
						// Leaving the item screen drops the selected level, so later back presses
						// from sub-screens go to the title.
						rankId = 0;
						break;
					case 8:
						
						changeSetAction();
						initBeginBottom(true);
						break;
					case 10:
						
						changeLuckDrawAction();
						// When the luck draw was opened from the pet screen, back returns there
						// instead of to the title or item screen.
						if (isFromPet) {
							
							Action initP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									MyMainMenu.this.initPetChoice(true);
									return true;
								}
							});
							
							menuBar.addAction(Actions.sequence(delay, initP));
						} else {
							if (rankId == 0) {
								menuBar.addAction(Actions.sequence(delay, back2));
							} else {
								menuBar.addAction(Actions.sequence(delay, item));
								
							}
						}
						break;
					}
				}
			} else if (modelType == 1) {
				if (isBuyMenu) {//如果大菜单中子菜单为购买状态下
					changeBuyMenuBack();
				} else {//不为购买状态下
					
					Action delay = Actions.delay(0.3f);
					GSimpleAction.GActInterface itemInit = new GSimpleAction.GActInterface() {
		
						@Override
						public boolean run(float delta, Actor actor) {
	
							GStage.clearLayer(GLayer.map);
							MyMainMenu.this.leftAddition();
							MyMainMenu.this.initItem();
							MyMainMenu.this.keyId = 7;
							return true;
						}
					};
					Action item = GSimpleAction.simpleAction(itemInit);
					
					GSimpleAction.GActInterface mainMenuBackC = new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							// In this mode the base screen is the begin bottom, not the title
							// page.
							MyMainMenu.this.initBeginBottom(true);
							return true;
						}
					};
					Action back2 = GSimpleAction.simpleAction(mainMenuBackC);
					
					switch (keyId) {
					case 1:
						
						if (rankId == 0) {
							GStage.clearAllLayers();
							initTitlePage();
						} else {
							changeRightAddition();
							initBeginBottom(true);
							rankId = 0;
						}
						
						break;
					case 2:
						changeMountChoiceAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));

						}
						
						break;
					case 3:
						changRoleChoiceAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));
						}
						
						break;
					case 4:
						changePetAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));
						}
						
						break;
					case 5:
						changeAtiveAction();
						Action delay2 = Actions.delay(0.4f);
						Action removeActor = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.top);
								MyMainMenu.this.initBeginBottom(true);
								return true;
							}
						});
						Action active2 = Actions.sequence(delay2, removeActor);
						menuBar.addAction(active2);
						break;
					case 6:
						
						group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
						group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
						group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
						
						Action t = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							
							@Override
							public boolean run(float delta, Actor actor) {
								keyId = 1;
								GStage.clearLayer(GLayer.particle);//清除待机特效
								return true;
							}
						});
				
						
						medal.addAction(Actions.sequence(Actions.delay(0.2f),t));
						
						
						break;
					case 7:
						
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(Actions.sequence(delay, back2));
						rankId = 0;
						break;
					case 8:
						
						changeSetAction();
						initBeginBottom(true);
						break;
					case 10:
						
						changeLuckDrawAction();
						if (isFromPet) {
							
							Action initP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									MyMainMenu.this.initPetChoice(true);
									return true;
								}
							});
							
							menuBar.addAction(Actions.sequence(delay, initP));
						} else {
							if (rankId == 0) {
								menuBar.addAction(Actions.sequence(delay, back2));
							} else {
								menuBar.addAction(Actions.sequence(delay, item));
								
							}
						}
						break;
					}
				}
			} else {
				// Any other modelType: the item rebuild sets keyId to 0, so the next back press
				// from the item screen takes the mode-specific exit in case 0.
				Action delay = Actions.delay(0.3f);
				Action item = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					public boolean run(float delta, Actor actor) {
						
						GStage.clearLayer(GLayer.map);
						MyMainMenu.this.leftAddition();
						MyMainMenu.this.initItem();
						MyMainMenu.this.keyId = 0;
						return true;
					}
				});
				
				if (isBuyMenu) {//如果大菜单中子菜单为购买状态下
					changeBuyMenuBack();
				} else {//不为购买状态下
					switch (keyId) {
					case 0:
						
						// In PK mode the item screen belongs to the PK room, so back returns to
						// the room instead of the title.
						if (isPkMode) {//PK模式下返回pk主页面
							
							changeLeftAddition();
							changeItemAction();

							Action delay3 = Actions.delay(0.3f);
							Action toInitoP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									MyMainMenu.this.initPkRoom();
									return true;
								}
							});
							menuBar.addAction(Actions.sequence(delay3, toInitoP));
							
						} else if (isPws) {
							changeLeftAddition();
							changeItemAction();
							
							Action delay3 = Actions.delay(0.3f);
							Action toInitoP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									
									// Returning to the Pws screen needs a network. Without one,
									// only a hint is shown and the map layer stays empty.
									if (!MySwitch.isNetwork) {
										MyMainMenu.hint("未连接网络", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60);
									} else {
										// isBackToPws is set before zhuceOrLogin so the login flow
										// can tell this is a return to the Pws screen.
										isBackToPws = true;
										zhuceOrLogin();
									}
									return true;
								}
							});
							menuBar.addAction(Actions.sequence(delay3, toInitoP));
						} else {
							
							GStage.clearAllLayers();
							initTitlePage();
						}
						
						break;
					case 2:
						changeMountChoiceAction();
						menuBar.addAction(Actions.sequence(delay, item));
						break;
					case 3:
						if (isChaseHongbao) {
							// The hongbao flag is cleared before going back to the title so later
							// visits to role choice take the normal path.
							isChaseHongbao = false;
							GStage.clearAllLayers();
							initTitlePage();
						} else {
						
							changRoleChoiceAction();
							menuBar.addAction(Actions.sequence(delay, item));
						}
						break;
					case 4:
						
						changePetAction();
						menuBar.addAction(Actions.sequence(delay, item));
						break;
					case 9:
						
						GStage.clearAllLayers();
						initTitlePage();
						// Leaving the PK room ends PK mode, so later item-screen back presses go
						// to the title.
						isPkMode = false;//是否是pk模式 
						break;
					case 11:
						
						GStage.clearAllLayers();
						initTitlePage();
						isPws = false;
						break;
					case 10:
						changeLuckDrawAction();
						if (isFromPet) {
							
							Action initP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									MyMainMenu.this.initPetChoice(true);
									return true;
								}
							});

							menuBar.addAction(Actions.sequence(delay, initP));
						} else {
							if (isPkMode) {//PK模式下返回PK界面
								Action toInitoP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										MyMainMenu.this.initPkRoom();
										return true;
									}
								});
								menuBar.addAction(Actions.sequence(delay, toInitoP));
								
							} else {
								menuBar.addAction(Actions.sequence(delay, item));
							}
						}
						break;
					}
				}
			}
			// The cancel sound plays for every handled back press that does not return early.
			GSound.playSound("u_cancel.ogg");
		}
	}

}
