package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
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
import com.umeng.analytics.game.UMGameAgent;

/**
 * Result screen shown when a level ends: one star each for finishing the level, reaching the score
 * goal and meeting the task goal, plus buttons to continue, upgrade or retry.
 */
public class MyRank extends GScreen{
	public static MyNumber socreNumber;
	private TextureAtlas plotBattlefieldAtlas;
	private TextureAtlas petRole;
	private Group plotBattlefieldGroup;
	private float alpha = 0.5f;

	private GParticleSystem ui_score;
	private GParticleSprite ui_Sprite;
	private GParticleSystem particle_bombstar;
	private GParticleSprite kefuSprite;
	private int scoreGoal;
	private int taskGoal;
	private int money;
	private int topScore;
	private int index;
	private int DoubleGold = 1;
	private int starNum = 0;
	int[] starNums;
	public static MyData.Task task;
	public static int taskNum;
	public static boolean iWantToMoreStrong = false;
	public static boolean isRankOver = false;

	private void initPlotBattlefieldInterface() {
		if (MySwitch.isStatistics) {
			UMGameAgent.finishLevel(MyMainMenu.rankId+"");
		}
		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId())
				.getType() != 23) {
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		clearOpenWish(true);
		starNums=new int[3];
		plotBattlefieldAtlas = GAssetsManager
				.getTextureAtlas("statistics.pack");
		plotBattlefieldGroup = new Group();
		GStage.addToLayer(GLayer.top, plotBattlefieldGroup);
		plotBattlefieldGroup.setPosition(0, -30);
		if (MyMainMenu.rankId == 1&&!MyData.gameData.isFinishTeachFirstRank()) {
			teachRankGoOn();
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 30, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		if (petRole == null) {
			petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		}
		// The role art is looked up by the selected role's name plus "Img". Roles 0, 1, 2 and 4
		// get their own x offset; any other id keeps x at 424.
		MyImage roleImg=new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName()+"Img"), 424, 168, 4, true);
		switch(MyData.gameData.getRoleSelectId()){
		case 0:
			roleImg.setPosition(459, 168);
			break;
		case 1:
			roleImg.setPosition(424, 168);
			break;
		case 2:
			roleImg.setPosition(414, 168);
			break;
		case 4:
			roleImg.setPosition(404, 168);
			break;
		}
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 253,
				4);
		MyImage starBase = new MyImage(plotBattlefieldAtlas.findRegion("19"),
				436, 233, 4);
		MyImage firstImage = new MyImage(
				plotBattlefieldAtlas.findRegion("23"), 76, 302,
				0);
		MyImage secondImage = new MyImage(
				plotBattlefieldAtlas.findRegion("24"), 315, 302,
				0);
		MyImage thirdImage = new MyImage(
				plotBattlefieldAtlas.findRegion("a" + task.getType()), 648,
				302, 0);

		// The displayed length is the task length minus 10.
		MyNumber myLength=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 174, 332, 2, -5,task.getLength()-10,10);
		
		MyNumber myScoreNumber = new MyNumber(
				plotBattlefieldAtlas.findRegion("11"), 436, 332, 2,
				-5, scoreGoal, 10);
		MyNumber myTaskNumber;
		myTaskNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 670,
				328, 0, -5, taskGoal, 10);
		MyImage scoreBase = new MyImage(plotBattlefieldAtlas.findRegion("18"),
				20, 45, 0);
		// Gold is the score in whole hundreds, raised by the coin percent and multiplied by
		// DoubleGold. Example: score 2350, coin percent 20, DoubleGold 1 gives 23 * 1.2 = 27.6,
		// truncated to 27. Since score / 100 is integer division, any score under 100 earns no
		// gold.
		money = (int) ((socreNumber.getNum() / 100)
				* (1 + MyData.gameData.getCoinPercent() / 100f) * DoubleGold);
		MyNumber goldNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 112,
				72, 0, -5, money, 10);
		topScore = socreNumber.getNum();
		MyNumber totalScoreNumber = new MyNumber(
				plotBattlefieldAtlas.findRegion("11"), 87, 41, 0, -5,
				topScore, 10);
		final MyImgButton goOnButton = new MyImgButton(
				plotBattlefieldAtlas.findRegion("68"),
				plotBattlefieldAtlas.findRegion("68"), 77, 404, "goOn",
				0);
		final MyImgButton upButton = new MyImgButton(
				plotBattlefieldAtlas.findRegion("69"),
				plotBattlefieldAtlas.findRegion("69"), 333, 404, "up",
				0);
		upButton.setVisible(MyData.gameData.getRankOpen()[5]==1);
		final MyImgButton reBeginButton = new MyImgButton(
				plotBattlefieldAtlas.findRegion("70"),
				plotBattlefieldAtlas.findRegion("70"), 588, 404, "reBegin",
				0);
		reBeginButton.standOut(1.15f);
		MyImage reBeginTitle = new MyImage(plotBattlefieldAtlas.findRegion("71"), 680, 484, 4);
		MyImgButton kefu=new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 53, "kefu",
				0);
		reBeginButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				reBeginButton.setPosition(reBeginButton.getX() + 3,
						reBeginButton.getY() + 2);
				// a retry is free when already paid for this rank, otherwise it costs 40 diamonds
				boolean canReBegin=MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] || MyData.gameData.getDiamond() >= 40;
				if (!canReBegin) {
					if (!MySwitch.isDX) {
						if (MySwitch.isXiaoMi) {
							initDiamonShortage(false, false, false, false, 10);
						} else {
							addLibao2(false, false, false, false);
						}
					} else {
						MyMainMenu.hint("钻石不足！~", MyLoadAssets.tipsFont,
								new Color(1, 1, 1, 1), 60);
					}
				} else {
					if (!MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]) {
						MyData.gameData.setDiamond(-40 + MyData.gameData.getDiamond());
					}
					MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = true;
					Action toLottery = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta,
										Actor actor) {
									// This restarts the same screen rather than returning to the
									// menu, so index and isRankOver are reset here before the
									// screen is set again.
									setPause(false);
									index = 0;
									isRankOver = false;
									// The atlas is unloaded only after the half-second fade has
									// finished, because the faded images still draw from it until
									// then.
									GAssetsManager.unloadTextureAtlas(
											"statistics.pack");
									setScreen(GMain.rank);
									return true;
								}

							});
					plotBattlefieldGroup
							.addAction(Actions.sequence(Actions.alpha(0,
									0.5f), toLottery));
				}
			}
		});
		upButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("我要升级");
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Leaving through upgrade or continue drops the paid retry, so a later retry on
				// this rank costs diamonds again.
				MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = false;
				upButton.setPosition(upButton.getX() + 3, upButton.getY() + 2);
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						iWantToMoreStrong = true;
						gameOverRecord();
						initLottery();
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						plotBattlefieldGroup.remove();
						plotBattlefieldGroup.clear();
						return true;
					}
				});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
			}
		});
		goOnButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = false;
				goOnButton.setPosition(goOnButton.getX() + 3,
						goOnButton.getY() + 2);
				
				Action toLottery = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// When the level was finished, continue records the result and
								// opens the lottery. Otherwise it clears rankId and goes back to
								// the menu.
								if (isRankOver) {
									gameOverRecord();
									initLottery();
								} else {
									setPause(false);
									index = 0;
									MyMainMenu.rankId=0;
									setScreen(GMain.loadMenu);
									isRankOver = false;
								}
								GAssetsManager.unloadTextureAtlas("statistics.pack");
								plotBattlefieldGroup.remove();
								plotBattlefieldGroup.clear();
								return true;
							}
						});
				plotBattlefieldGroup.addAction(Actions.sequence(
						Actions.alpha(0, 0.5f), toLottery));
			}
		});
		kefu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				kefu();
			}
		});
		MyImage taskFinish1, taskFinish2;
		MyImgButton gongLue1 = null;
		if (isRankOver) {
			starNum++;starNums[0]=1;
			taskFinish1 = new MyImage(
					plotBattlefieldAtlas.findRegion("17"),
					206, 288, 0);
		} else {
			taskFinish1 = new MyImage(
					plotBattlefieldAtlas.findRegion("16"),
					206, 288, 0);
		}
		if (socreNumber.getNum() >= scoreGoal) {
			starNum++;starNums[1]=1;
			taskFinish2 = new MyImage(
					plotBattlefieldAtlas.findRegion("17"), 470, 288,
					0);
		} else {
			taskFinish2 = new MyImage(
					plotBattlefieldAtlas.findRegion("16"), 470, 288,
					0);
			gongLue1 = new MyImgButton(
					plotBattlefieldAtlas.findRegion("52"),
					plotBattlefieldAtlas.findRegion("52"), 343, 353, "gonglv1", 0);
			gongLue1.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					initGongLue(0, 0, 0);
				}

				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend("任务提示");
					}
					// Returning false means this listener is not made the target of the touch, so
					// any later touchUp reaching it comes from other handling of the event.
					return false;
				}
			});
		}
		MyImage taskFinish3;
		MyImgButton gongLue2 = null;
		if(task.getType()!=12){
		// The counter is reset only when the goal is met, so a task that falls short keeps its
		// progress.
		if (taskNum >= taskGoal) {
			taskNum = 0;
			starNum++;starNums[2]=1;
			taskFinish3 = new MyImage(
					plotBattlefieldAtlas.findRegion("17"), 725, 288,
					0);
		} else {
			taskFinish3 = new MyImage(
					plotBattlefieldAtlas.findRegion("16"), 725, 288,
					0);
			gongLue2=addGongLue2(task.getType());
		}}else{
			// type 12 tasks are met by staying below the goal
			if (taskNum < taskGoal) {
				taskNum = 0;
				starNum++;starNums[2]=1;
				taskFinish3 = new MyImage(
						plotBattlefieldAtlas.findRegion("17"), 725, 288,
						0);
			} else {
				taskFinish3 = new MyImage(
						plotBattlefieldAtlas.findRegion("16"), 725,288,
						0);
				gongLue2=addGongLue2(task.getType());
			}
		}
		MyImage base1;
		// The background is chosen by whether all three stars were earned. Each star sets one slot
		// in starNums, so starNum only counts up to 3.
		if (starNum != 3) {
			base1 = new MyImage(
					plotBattlefieldAtlas.findRegion("51"), 424, 330,
					4);
		} else {
			base1 = new MyImage(
					plotBattlefieldAtlas.findRegion("39"), 424, 314,
					4);
		}
		Group taskOverGroup = new Group();
		// Scaling starts at zero around the screen centre (424, 240). The group pops in with a
		// swing and then keeps firing star bursts forever.
		taskOverGroup.setOrigin(424, 240);
		taskOverGroup.setScale(0,0);
		Action sacle = Actions.scaleTo(1, 1,0.5f,Interpolation.swingOut);
		Action delay = Actions.delay(1.5f);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);
				// Bursts appear at random on each side of the centre: x in 114..294 on the left
				// and 554..734 on the right, with y in 100..320.
				particle_bombstar.create(294-GTools.getRandom(0, 180), GTools.getRandom(0, 220)+100,group);
				particle_bombstar.create(554+GTools.getRandom(0, 180), GTools.getRandom(0, 220)+100,group);
				return true;
			}});
		// A repeat count of -1 runs the inner sequence without end. It stops only when the group's
		// actions are cleared, for example by the clear() calls on the buttons' exit paths.
		taskOverGroup.addAction(Actions.sequence(sacle, Actions.repeat(-1, Actions.sequence(action, delay))));
		plotBattlefieldGroup.addActor(mengban);
		taskOverGroup.addActor(roleImg);
		taskOverGroup.addActor(base1);
		taskOverGroup.addActor(base);
		taskOverGroup.addActor(starBase);
		taskOverGroup.addActor(firstImage);
		taskOverGroup.addActor(secondImage);
		taskOverGroup.addActor(thirdImage);
		taskOverGroup.addActor(myLength);
		taskOverGroup.addActor(myScoreNumber);
		// The task count is shown only for targets other than 1.
		if(task.getTarget()!=1){
		taskOverGroup.addActor(myTaskNumber);}
		taskOverGroup.addActor(goOnButton);
		taskOverGroup.addActor(upButton);
		taskOverGroup.addActor(reBeginButton);
		taskOverGroup.addActor(reBeginTitle);
		taskOverGroup.addActor(taskFinish1);
		taskOverGroup.addActor(taskFinish2);
		taskOverGroup.addActor(taskFinish3);
		taskOverGroup.addActor(kefu);
		kefuSprite=MyMainMenu.particle_kefu.create(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2, taskOverGroup);
		if (gongLue1 != null) {
			taskOverGroup.addActor(gongLue1);
		}
		if (gongLue2 != null) {
			taskOverGroup.addActor(gongLue2);
		}
		plotBattlefieldGroup.addActor(scoreBase);
		plotBattlefieldGroup.addActor(goldNumber);
		plotBattlefieldGroup.addActor(totalScoreNumber);
		// The score particle is added before taskOverGroup, so it is drawn underneath the panel.
		ui_Sprite = ui_score.create(424, 185, plotBattlefieldGroup);
		plotBattlefieldGroup.addActor(taskOverGroup);
		initStarNum(starNum, 0.8f, plotBattlefieldGroup);
	}

	/**
	 * Tutorial overlay for the first clear of rank 1. It puts a highlighted copy of the continue
	 * button over the panel and follows the same exit path as the continue button.
	 */
	private void teachRankGoOn() {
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
				// The overlay is taken off both the stage layer and its parent before the fade
				// starts, so it does not stay on top of the next screen.
				GStage.removeActor(GLayer.top, MyMainMenu.teach);
				MyMainMenu.teach.remove();
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						if (isRankOver) {
							gameOverRecord();
							initLottery();
						} else {
							setPause(false);
							index = 0;
							MyMainMenu.rankId=0;
							setScreen(GMain.loadMenu);
							isRankOver = false;
						}
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						plotBattlefieldGroup.remove();
						plotBattlefieldGroup.clear();
						return true;
					}
				});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
				// clear() runs right after the fade is queued. This is possible because the fade
				// action belongs to plotBattlefieldGroup, not to the overlay.
				MyMainMenu.teach.clear();
			}
		};
			MyMainMenu.teach(plotBattlefieldAtlas, "68", 77, 374, inputListener);
	}
	/**
	 * Builds the hint button for the third task. Types 6 and 11 open the guide with arguments (1,
	 * 1), and every other type listed opens it with (0, 0). Any type not listed does nothing when
	 * tapped.
	 */
	private MyImgButton addGongLue2(final int type){
		MyImgButton gonglv2 = new MyImgButton(
				plotBattlefieldAtlas.findRegion("52"),
				plotBattlefieldAtlas.findRegion("52"), 623, 353, "gonglv2", 0);
		gonglv2.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				switch(type){
				case 1:
				case 2:
				case 4:
				case 5:
				case 8:
				case 9:
				case 10:
				case 12:
					initGongLue(0, 0, type);
					break;
				case 3:
				case 7:
					initGongLue(0, 0, type);
					break;
				case 6:
				case 11:
					initGongLue(1, 1, type);
					break;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("任务提示");
				}
				return false;
			}
		});
		return gonglv2;
	}
}
