package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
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
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import java.util.Calendar;

public class MyRank extends GScreen {
	
	public static boolean isChangRanking = false;

	private GGroupEx group_success;
	/** 撒花 */
	private static GEffectGroup particlesGroup;
	private GParticleSystem ui_score;
	private GParticleSystem particle_bombstar;
	
	private TextureAtlas petRole;
	private TextureAtlas plotBattlefieldAtlas;

	private MyImage judge;

	private float alpha = 0.5f;

	private GParticleSprite ui_Sprite;

	public static int score = 0;
	public static int distance = 0;

	public static int lastJourney = 0;
	private static int bossHongbaoNum = 0;
	
	private MyNumber topScoreNum;
	
	private int topScore;

	public static MyNumber socreNumber;
	private int opLenght;
	private boolean isPkWin;
	private int index;
	public static GGroupEx group_UI;
	/**
	 * pk对手分数
	 */
	private int opScore;
	private int DoubleGold = 1;
	public static MyRoleSprite role;
	/** //得到的金币数*/
	private int money;
	public static int huaFeiKaNum = 0;

	// Builds the result screen shown when a run ends
	private void initForm() {
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("无尽结束");
		}

		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23){
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		
		clearOpenWish(true);

		final float delay = 0.5f;
		particlesGroup = new GEffectGroup();
		GStage.addToLayer(GLayer.most, particlesGroup);

		plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		group_success = new GGroupEx();
		GStage.addToLayer(GLayer.top, group_success);

		// The pet atlas is loaded only the first time and then reused.
		if (petRole == null) {
			petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		}
		//添加当前选中的宠物
		MyImage roleImg = new MyImage(petRole.findRegion(MyData.roleData.get(
				MyData.gameData.getRoleSelectId()).getName() + "Img"), 424, 168, 4, true);
		
		// These offsets move individual roles off the default x of 424. Role 3 and any others keep
		// 424.
		switch (MyData.gameData.getRoleSelectId()) {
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

		default:
			break;
		}

		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424,
				271, 4);
		
		MyImage base1;
		if (MyMainMenu.isPkMode || MyMainMenu.isPws) {
			base1 = new MyImage(plotBattlefieldAtlas.findRegion("39"), 424,
				332, 4);
		} else {
			base1 = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424,
					330, 4);
		}
		final MyNumber historyScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("38"), 171, 30, 0,
				0, MyData.gameData.getMaxChallScore(), 10);

		topScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("10"), 424, 270,
				4, 0, 0, 10);

		//得到此次得分
		topScore = socreNumber.getNum();

		Action topScoreNum_sequence = Actions.sequence(
				Actions.delay(delay), changeNumAction(topScoreNum, 0, topScore, 0.5f));
		
		topScoreNum.addAction(topScoreNum_sequence);

		

		String scoreTitleName = "9";
		// The comparison is against the saved best before this run is recorded, so "8" shows only
		// when the old best is beaten, not when it is matched.
		if (topScore > MyData.gameData.getMaxChallScore())// 刷新历史最高得分
			scoreTitleName = "8";

		MyImage scoreTitle = new MyImage(plotBattlefieldAtlas.findRegion(scoreTitleName), 424, 228,
				4);
		
		// 累计移动距离
		final MyNumber distanceNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 171, 344, 2,
				0, distance + lastJourney, 10);
		

		final MyNumber secondScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 453, 344, 2,
				0, score, 10);

		// Integer division runs first, so any score under 100 earns no coins; e.g. score 2550 with
		// a 20% coin bonus and DoubleGold 1 gives 25 * 1.2 = 30.
		money = (int) (score / 100 * (1 + MyData.gameData.getCoinPercent() / 100f) * DoubleGold);
		final MyNumber moneyNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 705, 347, 2,
				0, money, 10);
		MyImage historyScoreBg = new MyImage(plotBattlefieldAtlas.findRegion("12"), 27, 27, 0);
		// 距离
		MyImage distanceBase = new MyImage(plotBattlefieldAtlas.findRegion("13"), 63, 320, 0);
		// 表现
		MyImage biaoxianBase = new MyImage(plotBattlefieldAtlas.findRegion("14"), 325, 320, 0);
		// 得到金币
		MyImage getGoldBase = new MyImage(plotBattlefieldAtlas.findRegion("15"), 634, 316, 0);
		// 历史最高得分边框
		MyImage historyScoreBgTiaoZhan = new MyImage(plotBattlefieldAtlas.findRegion("tiaozhan12"), 27, 27, 0);

		//boss 得到红包  base图片
		MyImage getHongbaoBase = null;
		//boss 得到红包  红包数
		MyNumber hongbaoNum = null;
		
		// isEndless is checked first, so if several mode flags are set, the endless variant wins.
		// When no flag matches, both stay null and are never added.
		if (MyMainMenu.isEndless) {
			getHongbaoBase = new MyImage(plotBattlefieldAtlas.findRegion("73"), 843, 5, 2);
			hongbaoNum = new MyNumber(plotBattlefieldAtlas.findRegion("75"), 783, 27, 4, 0, 
				huaFeiKaNum, 10);
		} else if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
			getHongbaoBase = new MyImage(plotBattlefieldAtlas.findRegion("72"), 536, 12, 0);
			hongbaoNum = new MyNumber(plotBattlefieldAtlas.findRegion("75"), 770, 39, 4, 0, 
				bossHongbaoNum, 10);
		}

		String judgeName;
		// Scores below 20000 get judge image "5", scores above 30000 get "6", and scores from
		// 20000 to 30000 inclusive get "4".
		if (topScore < 20000)
			judgeName = "5";
		else if (topScore > 30000)
			judgeName = "6";
		else
			judgeName = "4";
		judge = new MyImage(plotBattlefieldAtlas.findRegion(judgeName), 582, 253, 4);

		MyImgButton comeOnButton = new MyImgButton(plotBattlefieldAtlas.findRegion("7"),
				plotBattlefieldAtlas.findRegion("7"), 76, 400, "return", 0);
		MyImgButton toStrong = new MyImgButton(plotBattlefieldAtlas.findRegion("1"),
				plotBattlefieldAtlas.findRegion("1"), 336, 400, "toStrong", 0);
		MyImgButton toUpData = new MyImgButton(plotBattlefieldAtlas.findRegion("66"),
				plotBattlefieldAtlas.findRegion("66"), 593, 400, "toUpData", 0);

		// All three buttons start hidden and untouchable, so they cannot be pressed before their
		// entry animations enable them.
		toStrong.setVisible(false);
		toStrong.setTouchable(Touchable.disabled);
		comeOnButton.setVisible(false);
		comeOnButton.setTouchable(Touchable.disabled);
		toUpData.setVisible(false);
		toUpData.setTouchable(Touchable.disabled);

		comeOnButton.addListener(new MyInputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				DoubleGold = 1;
				setPause(false);
				// The run is torn down in this order: scrolling stops and the role is marked dead
				// before the panel fades, so nothing keeps moving under the closing overlay.
				MyRank.this.setScorllStop();
				role.setDead(true);

				Action aphle = Actions.alpha(0.0f, 0.3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top,
								MyRank.this.group_success);
						MyRank.this.group_success.remove();
						MyRank.this.group_success.clear();
						return true;
					}
					
				});

				// The panel fades out over 0.3s and then removes itself, detaching from both the
				// top layer and its parent before its children are cleared.
				MyRank.this.group_success.addAction(Actions.sequence(aphle, remove));
				Action delay = Actions.delay(2.0f);

				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){

					@Override
					public boolean run(float delta, Actor actor) {
						MyRank.this.index = 0;
						MyRank.this.gameOverRecord();
						// Red packets won in this run are added to the saved total only here, just
						// before the record is written, so leaving the screen any other way does
						// not save them.
						MyData.gameData
								.setBossHongbaoNum(MyData.gameData
										.getBossHongbaoNum()
										+ MyRank.bossHongbaoNum);
						MyMainMenu.rankId = 0;

						// Challenge mode is forced open once any run has finished.
						if (MyData.gameData.getChallOpen() == 0)// 强行解锁
							MyData.gameData.setChallOpen(1);

						GRecord.writeRecord(0, MyData.gameData);
						setRankStatus(6);

						if (!MyMainMenu.isPkMode){
							MyMainMenu.modelType = 0;
							GAssetsManager.unloadTextureAtlas("statistics.pack");
							if (MyRank.isChangRanking) {

								RankingListGroup group_rank = new RankingListGroup() {
									@Override
									public void backToMenu() {
										super.backToMenu();
										MyRank.this.setScreen(GMain.loadMenu);
									}
								};

								GStage.addToLayer(GLayer.top, group_rank);

							} else {
								setScreen(GMain.loadMenu);
							}
						}else {
							GStage.clearAllLayers();
							// The wait check runs after every layer has been cleared, so the
							// screen it opens next starts on an empty stage.
							boolean isWait = isPkWait();

							// The win and loss counters are streak lengths that restart at 1: a
							// win after a win adds one to winningTimes, and any change of result
							// puts both counters back to 1.
							if (isPkWin) {
								if (MyData.gameData.isLastPkResult()) {
									MyData.gameData.setWinningTimes(
											MyData.gameData.getWinningTimes() + 1);
									MyData.gameData.setLosingTimes(1);
								} else {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(1);
								}
							} else {
								if (MyData.gameData.isLastPkResult()) {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(1);
								} else {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(
											MyData.gameData.getLosingTimes() + 1);
								}
							}

							// The last result is stored only after the streak update, because that
							// update reads the previous result.
							MyData.gameData.setLastPkResult(isPkWin);// 记录上次的结果
							GRecord.writeRecord(0, MyData.gameData);

							if (isWait) {
								initPkWait();
								PkInformation pkInfo = new PkInformation(MyMainMenu.opponentName,
										isPkWin, opScore, opLenght,
										MyMainMenu.opponentHeadId, MyMainMenu.pkGetRward, false,
										topScore, distance + lastJourney,
										Calendar.getInstance().get(Calendar.MONTH) + 1,
										Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
										Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
										Calendar.getInstance().get(Calendar.MINUTE),
										Calendar.getInstance().get(Calendar.SECOND),
										GTools.getRandom(30, 300));
								MyData.gameData.getPkTitle().add(pkInfo);
								// The stored size is kept equal to the list length each time an
								// entry is added.
								MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitle().size());
								GRecord.writeRecord(0, MyData.gameData);
							} else {
								initPkAccounts();
							}
						}
						return true;
					}
					
				});
				
				// This runs on group_UI rather than on group_success, because group_success is
				// removed 0.3s into its fade and would drop any action still queued on it.
				MyRank.group_UI.addAction(Actions.sequence(delay,action));
			}

		});

		toStrong.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isXiaoMi) {
					initDiamonShortage(false, false, false, false, 10);
				} else {
					addFiveteen(false, false, false, false);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		toUpData.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyMainMenu.addWait();
				subRequest();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

		judge.setOrigin(judge.getWidth() / 2, judge.getHeight() / 2);
		judge.setScale(5.0f);
		judge.setColor(1, 1, 1, 0.25f);
		judge.setVisible(false);

		// The judge appears 1.0s in, after the score count-up (which starts at 0.5s) has begun. It
		// spins 720 degrees while shrinking from 5x and fading in from 0.25 alpha.
		Action judge_delay = Actions.delay(delay + 0.5f);
		Action judge_visible = Actions.visible(true);
		float duration = 0.5f;
		Action judge_scaleTo = Actions.scaleTo(1.0f, 1.0f, duration, Interpolation.swingOut);
		Action judge_rotate = Actions.rotateBy(720.0f, duration, Interpolation.pow3Out);
		Action judge_alpha = Actions.alpha(1.0f, duration);
		Action judge_parallel = Actions.parallel(judge_scaleTo, judge_rotate, judge_alpha);

		Action sound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				GSound.playSound("star3.ogg");
				return true;
			}
		});

		Action action = Actions.sequence(judge_delay, judge_visible, judge_parallel, sound);

		judge.addAction(action);

		// The return and toStrong buttons start fully transparent. toUpData starts at 0.2 alpha.
		comeOnButton.setColor(1, 1, 1, 0);
		Action returnButton_parallelAction = Actions.parallel(
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1.0f, 0.5f));
		Action returnAction = Actions.sequence(
				Actions.delay(1.5f), Actions.visible(true),
				Actions.touchable(Touchable.enabled), returnButton_parallelAction);

		toStrong.setColor(1, 1, 1, 0);
		Action toStrong_parallelAction = Actions.parallel(
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1.0f, 0.5f));
		Action toStrongAction = Actions.sequence(
				Actions.delay(1.5f), Actions.visible(true),
				Actions.touchable(Touchable.enabled), toStrong_parallelAction);

		toUpData.setColor(1, 1, 1, 0.2f);
		Action toUpData_parallelAction = Actions.parallel(
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1.0f, 0.5f));
		Action toUpDataAction = Actions.sequence(
				Actions.delay(1.5f), Actions.visible(true),
				Actions.touchable(Touchable.enabled), toUpData_parallelAction);

		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);

		group_success.setScale(0.2f);
		group_success.setColor(1, 1, 1, 0.25f);
		group_success.setOrigin(424, 240);

		Action group_success_scaleTo = Actions.scaleTo(1.0f, 1.0f, delay,
				Interpolation.pow3Out);
		Action group_success_alpha = Actions.alpha(1.0f, delay);
		Action group_success_parallel = Actions.parallel(group_success_scaleTo,
				group_success_alpha);
		group_success.addAction(group_success_parallel);

		group_success.addActor(screen);

		// The particle is created right after the backdrop rectangle, so it draws above the dim
		// layer but below the role and the panels added next.
		ui_Sprite = ui_score.create(424, 185, group_success);

		group_success.addActor(roleImg);
		group_success.addActor(base1);
		group_success.addActor(base);
		group_success.addActor(judge);
		group_success.addActor(historyScoreNum);
		group_success.addActor(topScoreNum);
		group_success.addActor(scoreTitle);
		group_success.addActor(distanceNum);
		group_success.addActor(secondScoreNum);
		group_success.addActor(moneyNum);

		// In PK and PWS modes the buttons fade in after a fixed 1.5s delay. In the other modes
		// their actions have no delay and are passed on to addFromBaoXiang.
		if (MyMainMenu.isPkMode || MyMainMenu.isPws){
			// 历史最高得分 的底
			group_success.addActor(historyScoreBg);
			// 距离
			group_success.addActor(distanceBase);
			// 得到金币
			group_success.addActor(getGoldBase);
			// 表现
			group_success.addActor(biaoxianBase);

			toStrong.addAction(toStrongAction);
			comeOnButton.addAction(returnAction);
			if (MyMainMenu.isPws) {
				// toUpData is animated only in PWS mode. In any other mode it is still added, but
				// stays hidden and untouchable.
				toUpData.addAction(toUpDataAction);
			}

			if (MyMainMenu.isPkMode) {
				// PK mode moves toStrong into the third slot, which toUpData does not use in that
				// mode.
				toStrong.setPosition(593, 400);
			}

		} else {
			group_success.addActor(historyScoreBgTiaoZhan);

			if (MyMainMenu.isEndless || MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
				group_success.addActor(getHongbaoBase);
				group_success.addActor(hongbaoNum);
			}

			toStrong.setPosition(593, 400);

			distanceNum.setPosition(239, 55);
			secondScoreNum.setPosition(239, 83);
			moneyNum.setPosition(239, 117);

			// The challenge layout moves the buttons down 17 and the score block up 20 to make
			// room for the red-packet panel.
			comeOnButton.setPosition(comeOnButton.getX(), comeOnButton.getY() + 17);
			toStrong.setPosition(toStrong.getX(), toStrong.getY() + 17);
			base.setPosition(base.getX(), base.getY() - 20);
			scoreTitle.setPosition(scoreTitle.getX(), scoreTitle.getY() - 20);
			topScoreNum.setPosition(topScoreNum.getX(), topScoreNum.getY() - 20);
			judge.setPosition(judge.getX(), judge.getY() - 20);

			Action action1 = Actions.parallel(
					Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
					Actions.alpha(1.0f, 0.5f));
			Action action2 = Actions.sequence(
					Actions.visible(true), Actions.touchable(Touchable.enabled), action1);

			Action action3 = Actions.parallel(
					Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
					Actions.alpha(1.0f, 0.5f));
			Action action4 = Actions.sequence(
					Actions.visible(true), Actions.touchable(Touchable.enabled), action3);

			addFromBaoXiang(comeOnButton, toStrong, action2, action4);

		}

		group_success.addActor(comeOnButton);
		// When isDX is set, toStrong is never put on the stage, although its listener and actions
		// are still attached.
		if (!MySwitch.isDX) {
			group_success.addActor(toStrong);
		}
		group_success.addActor(toUpData);
		{
		final GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);

		Action delay1 = Actions.delay(1.5f);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Every 1.5s two bursts fire, one on each side of the screen: x from 114 to 294 on
				// the left, x from 554 to 734 on the right, and y from 100 to 320 for both.
				particle_bombstar.create(294 - GTools.getRandom(0, 180), GTools.getRandom(0, 220) + 100, group);
				particle_bombstar.create(GTools.getRandom(0, 180) + 554, GTools.getRandom(0, 220) + 100, group);
				return true;
			}
		});

		// A count of -1 repeats forever, so the bursts keep firing until the panel's actions are
		// cleared when it is removed.
		group_success.addAction(Actions.repeat(-1, Actions.sequence(action1, delay1)));
		}
	}

}
