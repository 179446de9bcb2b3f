package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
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
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyRank extends GScreen {
	public static boolean isChangRanking;
	public static int baoXiangNum = 0;
	private MyImage baoxiang1;
	private MyImage baoxiang2;
	private MyImage baoxiang3;
	private GParticleSystem boxopen_s;
	private GGroupEx group_success;
	private TextureAtlas plotBattlefieldAtlas;
	public static TextureAtlas mapObjectsAtlas;// 地图对象绘制图片atlas

	public static int distance = 0;// 进度任务
	/*
	 * ==============================计算各项成绩=================
	 */
	public static int questFinishNum;// 任务完成度
	public static boolean isBossBeKill = false;// 与boss对决胜利标志
	public static int taskNum;// 任务数目
	public static MyData.Task task;// 任务
	public static int lastJourney;

	/*
	 * 宝箱对象
	 */

	private void addFromBaoXiang(MyImgButton imgButton1, MyImgButton imgButton2,
			final Action action1, final Action action2) {
		/*
		 * 宝箱按钮提示
		 */
		final Actor actor1 = new Actor();
		final Actor actor2 = new Actor();
		final Actor actor3 = new Actor();

		/*
		 * 宝箱振动动画
		 */
		Action vibrate1 = Actions.repeat(-1, Actions.sequence(Actions
				.rotateBy(-10f, 0.075f),
				Actions.rotateBy(20f, 0.15f), Actions.rotateBy(-20f, 0.15f),
				Actions.rotateBy(10f, 0.075f), Actions.delay(1.5f)));
		Action vibrate2 = Actions.repeat(-1, Actions.sequence(Actions
				.rotateBy(-10f, 0.075f),
				Actions.rotateBy(20f, 0.15f), Actions.rotateBy(-20f, 0.15f),
				Actions.rotateBy(10f, 0.075f), Actions.delay(1.5f)));
		Action vibrate3 = Actions.repeat(-1, Actions.sequence(Actions
				.rotateBy(-10f, 0.075f),
				Actions.rotateBy(20f, 0.15f), Actions.rotateBy(-20f, 0.15f),
				Actions.rotateBy(10f, 0.075f), Actions.delay(1.5f)));

		/*
		 * 判断生成宝箱
		 */
		if (baoXiangNum > 3) {
			baoXiangNum = 3;
		}
		if (baoXiangNum == 3) {
			baoXiangNum = 3;
			baoxiang3 = new MyImage(mapObjectsAtlas.findRegion("bao3"), 688,
					400, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414,
					400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 135,
					400, 5);

			baoxiang3.addAction(vibrate3);
			baoxiang2.addAction(vibrate2);
			baoxiang1.addAction(vibrate1);
			actor1.setName("baoxiang1");
			actor2.setName("baoxiang2");
			actor3.setName("baoxiang3");
		} else if (baoXiangNum == 2) {
			baoXiangNum = 2;

			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58-2"),
					688, 400, 5);// 没宝箱
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414,
					400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 135,
					400, 5);

			baoxiang2.addAction(vibrate2);
			baoxiang1.addAction(vibrate1);
			actor1.setName("baoxiang1");
			actor2.setName("baoxiang2");
			actor3.setName("nobaoxiang3");
		} else if (baoXiangNum == 1) {
			baoXiangNum = 1;

			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58-2"),
					688, 400, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58-1"),
					414, 400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 135,
					400, 5);
			baoxiang1.addAction(vibrate1);
			actor1.setName("baoxiang1");
			actor2.setName("nobaoxiang2");
			actor3.setName("nobaoxiang3");

		} else {
			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58-2"),
					688, 400, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58-1"),
					414, 400, 5);
			baoxiang1 = new MyImage(plotBattlefieldAtlas.findRegion("57"), 135,
					400, 5);
			actor1.setName("nobaoxiang1");
			actor2.setName("nobaoxiang2");
			actor3.setName("nobaoxiang3");
		}

		// These invisible actors are the tap targets; their names, not the images, decide in the
		// listener whether a chest is opened or only the hint is shown. They are added after the
		// images so they sit on top and receive the touch.
		actor1.setBounds(100, 290, 163, 102);
		actor2.setBounds(298, 300, 220, 98);
		actor3.setBounds(564, 300, 170, 90);
		group_success.addActor(baoxiang3);
		group_success.addActor(baoxiang2);
		group_success.addActor(baoxiang1);
		group_success.addActor(actor1);
		group_success.addActor(actor2);
		group_success.addActor(actor3);

		baoxiang1.setOrigin(baoxiang1.getWidth() / 2, baoxiang1.getHeight() / 2);
		baoxiang2.setOrigin(baoxiang2.getWidth() / 2, baoxiang2.getHeight() / 2);
		baoxiang3.setOrigin(baoxiang3.getWidth() / 2, baoxiang3.getHeight() / 2);
		baoxiang3.setScale(0.75f);
		baoxiang2.setScale(0.75f);
		baoxiang1.setScale(0.75f);

		// With no chests to open, the two buttons appear after 1.5 s; otherwise they wait until
		// the last chest is opened in touchUp.
		if (baoXiangNum == 0) {
			imgButton1.addAction(Actions.sequence(Actions.delay(1.5f, action1)));
			imgButton2.addAction(Actions.sequence(Actions.delay(1.5f, action2)));
		}

		/*
		 * 开宝箱
		 */

		group_success.addListener(new InputListener() {

			// Accepting touchDown only for the six named hit areas makes sure touchUp is delivered
			// only for them, so the name is not null there.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor.getName() != null) {
					if (actor.getName().equals("baoxiang1")
							|| actor.getName().equals("baoxiang2")
							|| actor.getName().equals("baoxiang3")
							|| actor.getName().equals("nobaoxiang1")
							|| actor.getName().equals("nobaoxiang2")
							|| actor.getName().equals("nobaoxiang3")) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer opens a chest, so a second finger cannot open it twice.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					GSound.playSound("getbox.ogg");

					if (actor.getName().equals("baoxiang1")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang1, 1);
						// Removing the hit area right after opening stops a second tap from
						// decrementing baoXiangNum again for the same chest.
						group_success.removeActor(actor1);

					}
					if (actor.getName().equals("baoxiang2")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang2, 2);
						group_success.removeActor(actor2);
					}
					if (actor.getName().equals("baoxiang3")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang3, 3);
						group_success.removeActor(actor3);
					}
					if (actor.getName().equals("nobaoxiang3")
							|| actor.getName().equals("nobaoxiang2")
							|| actor.getName().equals("nobaoxiang1")) {
						MyMainMenu.hint("奔跑越远越有机会获得更好的宝箱！",
								MyLoadAssets.tipsFont,
								new Color(1.0f, 1.0f, 1.0f, 1), 60f);
					}
					// The buttons show once every available chest has been opened, since each
					// opening lowers baoXiangNum by one.
					if (baoXiangNum == 0) {
						imgButton1.addAction(action1);
						imgButton2.addAction(action2);
					}
				}
			}
		});
	}

	private void addOpenBaoXiangAction(final MyImage baoXiang, final int id) {
		/*
		 * 添加宝箱开启特效
		 */
		Action action1 = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GEffectGroup group = new GEffectGroup();
						GStage.addToLayer(GLayer.most, group);

						baoXiang.clearActions();
						baoXiang.setRotation(0);
						// The origin moves to bottom centre here, unlike the centre origin used
						// while the chest shakes, so the open image grows up from its base.
						baoXiang.setOrigin(baoXiang.getWidth() / 2,
								baoXiang.getHeight());
						// Opened chest regions are named by id + 58, so chests 1, 2, 3 use "59",
						// "60", "61"; width and height are reset from the new region so the 0.75
						// scale and the bottom-centre origin fit the open image.
						baoXiang.setTextureRegion(plotBattlefieldAtlas
								.findRegion((id + 58) + ""));
						baoXiang.setWidth(plotBattlefieldAtlas.findRegion(
								(id + 58) + "").getRegionWidth());
						baoXiang.setHeight(plotBattlefieldAtlas.findRegion(
								(id + 58) + "").getRegionHeight());
						baoXiang.setScale(0.75f);
						// The burst sits at the chest's x and half its scaled height below its y,
						// so it matches the 0.75 scale applied above.
						boxopen_s.create(baoXiang.getX(), baoXiang.getY()
								- (baoXiang.getHeight() / 2) * 0.75f, group);
						return true;
					}
				});
		Action action2 = Actions.delay(1f);
		/*
		 * 添加宝箱透明特效
		 */
		Action action3 = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						Action aphle = Actions.alpha(0, 0.25f);
						baoXiang.addAction(aphle);
						showForg(id);
						return true;
					}
				});
		// The sequence runs on group_success rather than on the chest, because the chest's own
		// actions are cleared in action1; opening, a 1 s pause, then fading out and showing the
		// reward.
		group_success.addAction(Actions.sequence(action1, action2, action3));
	}

	/*
	 * 赠送碎片
	 */
	private void showForg(final int baoXIangId) {

		/*
		 * 随机生成碎片
		 */
		int forgId = GTools.getRandom(1, 4);
		String forgImgName = null;
		String forgName = null;
		switch (forgId) {
		case 1:
			forgImgName = "86";
			forgName = "嘟嘟碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()
					+ (baoXIangId * 2 - 1));
			// forgId is drawn with GTools.getRandom(1, 4), so this case and its fragment only come
			// up if that range ever reaches 5.
			break;
		case 2:
			forgImgName = "89";
			forgName = "大哥碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()
					+ (baoXIangId * 2 - 1));
			break;
		case 3:
			forgImgName = "90";
			forgName = "虎牙妹妹碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()
					+ (baoXIangId * 2 - 1));
			break;
		case 4:
			forgImgName = "87";
			forgName = "喻不吝碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()
					+ (baoXIangId * 2 - 1));
			break;
		case 5:
			forgImgName = "88";
			forgName = "风之子碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()
					+ (baoXIangId * 2 - 1));
			break;
		}

		/*
		 * 生成碎片提示
		 */
		Label everyLabel = new Label(forgName, new Label.LabelStyle(
				MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
		everyLabel.setOrigin(everyLabel.getWidth() / 2,
				everyLabel.getHeight() / 2);
		everyLabel.setFontScale(0.75f);
		// Each chest column is 260 wide starting at x 147, less 10 px; the label is centred by
		// half its width times the 0.75 font scale. Chest 2 gives 260 + 147 - 10 = 397 before
		// centring.
		everyLabel.setPosition((baoXIangId - 1) * 260 + 147
				- everyLabel.getWidth() / 2 * 0.75f - 10, 302);

		MyImage giftImage = new MyImage(MyMainMenu.publicAtlas
				.findRegion(forgImgName), (baoXIangId - 1) * 260 + 147 - 10, 353,
				4);
		// The number shows the same id * 2 - 1 count that was added to the saved fragments, so the
		// two must change together.
		MyNumber giftMyNumber = new MyNumber(
				mapObjectsAtlas.findRegion("063"), (baoXIangId - 1) * 260 + 191 - 10,
				355, 0, 0, baoXIangId * 2 - 1, 10);
		MyImage x = new MyImage(plotBattlefieldAtlas.findRegion("x"),
				(baoXIangId - 1) * 260 + 191 - 10, 355, 2);

		group_success.addActor(giftMyNumber);
		group_success.addActor(giftImage);
		group_success.addActor(everyLabel);
		group_success.addActor(x);
	}

	/*
	 * 章节Rank
	 */

	public void mainQuestTypeRank(int id) {
		// Finish counts only move forward for the progress types: the saved count is replaced only
		// when this run's value is larger. Type 23, by contrast, resets to 0 when the current
		// level lacks three stars.
		MyMainQuest mainQuest = MyData.MainQuestData.get(id);
		int numFinish = MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 2:
			if (MyData.gameData.isTakePet()) {
				numFinish = 1;
			}
			break;
		case 4:
			if (!MyData.gameData.isTakePet() && !MyData.gameData.isTakeMount()) {
				numFinish = 1;
			}
			break;
		case 7:
			if ((MyMainMenu.modelType == 1)) {
				if ((MyRank.distance + MyRank.lastJourney) > numFinish) {
					numFinish = MyRank.distance + MyRank.lastJourney;
				}
			}
			break;
		case 8:
			if (MyMainMenu.modelType == 2
					&& !MyMainMenu.isPkMode) {
				if ((MyRank.distance + MyRank.lastJourney) > numFinish) {
					numFinish = MyRank.distance + MyRank.lastJourney;
				}
			}
			break;
		case 10:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 12:
			if (MyMainMenu.modelType == 2
					&& !MyMainMenu.isPkMode) {
				numFinish = 1;
			}
			break;

		case 13:
			// Type 13 counts runs, so each call adds one whatever the result.
			numFinish++;
			break;
		case 14:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 15:
			if (MyMainMenu.modelType == 1
					&& MyRank.isBossBeKill
					&& MyMainMenu.rankId == mainQuest.getTarget()) {
				numFinish = 1;
			}
			break;
		case 16:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 17:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 18:
			if ((MyMainMenu.modelType == 1)
					&& (MyRank.task.getType() == 8)) {
				numFinish = MyRank.taskNum;
			}
			break;
		case 21:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 22:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 23:
			// rankId is 1-based here, so it must be at least 1 for this index to be valid.
			if ((MyData.gameData.getRankStar())[MyMainMenu.rankId - 1] == 3) {
				numFinish = 1;
			} else {
				numFinish = 0;
			}

			break;
		case 24:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		}
		MyData.gameData.setMainQusetFinishNum(numFinish);
	}

	/*
	 * pk界面资源instence
	 */

	private int topScore;
	private GParticleSprite JieSuanVS;
	private float alpha = 0.5f;
	private GParticleSystem pk_quanL;// pk成结算特效
	private boolean isPkWin;
	private GParticleSystem pk_JieSuan;

	private boolean isPkWait() {// 返回等待界面与否
		boolean isWait = false;
		isPkWin = judgePk(); // 判定是否胜利和失败
		if (isPkWin) {
			// In about 5% of wins the opponent scores nothing and no wait screen is shown.
			if (Math.random() > 0.05) {// 胜利等待

				if (MyMainMenu.opponentTakeMount) {// 对手拿坐骑
					// 得分
					int n = GTools.getRandom(61, 95);
					// The opponent's score is a random percentage of topScore: 61..95% with a
					// mount on a win, 41..75% without one, and above 100% on a loss. For example,
					// topScore 1000 with n 80 gives 800.
					opScore = (int) (topScore * n / 100.0f);
					// 长度
					opLenght = (int) (((float) opScore * 0.27f) / 12.0f);
					switch (MyMainMenu.pkCostType) {
					case 0:
						// Whether a win still shows the wait screen depends on pkCostType; any
						// other value leaves isWait false.
						if (Math.random() > 0.3) {
							isWait = false;
						} else {
							isWait = true;
						}
						break;
					case 1:
						if (Math.random() > 0.25) {
							isWait = false;
						} else {
							isWait = true;
						}
						break;
					}
				} else {
					// 得分
					int n = GTools.getRandom(41, 75);
					opScore = (int) (topScore * n / 100.0f);
					// 长度
					opLenght = (int) (((float) opScore * 0.45f) / 12.0f);
					switch (MyMainMenu.pkCostType) {
					case 0:
						if (Math.random() > 0.4) {
							isWait = false;
						} else {
							isWait = true;
						}
						break;
					case 1:
						if (Math.random() > 0.3) {
							isWait = false;
						} else {
							isWait = true;
						}
						break;
					}
				}
			} else {
				opScore = 0;
				opLenght = 0;
				isWait = false;
			}

		} else {
			if (MyMainMenu.opponentTakeMount) {
				// 得分
				int n = GTools.getRandom(121, 145);
				opScore = (int) (topScore * n / 100.0f);
				// 长度
				opLenght = (int) (((float) opScore * 0.27f) / 12.0f);
			} else {
				// 得分
				int n = GTools.getRandom(111, 136);
				opScore = (int) (topScore * n / 100.0f);
				// 长度
				opLenght = (int) (((float) opScore * 0.5f) / 12.0f);
			}
			// A loss always goes through the wait screen.
			isWait = true;
		}
		return isWait;

	}

	private int opScore;
	private int opLenght;

	/*
	 * 初始化pk等待界面UI
	 */
	private void initPkWait() {
		Group pkWait = new Group();
		GAssetsManager.getTextureRegion("12.jpg");
		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		pkWait.addActor(base);
		pk_quanL.create(424, 218, pkWait);
		pkWait.addActor(MyMainMenu.plyer);
		pkWait.addActor(MyMainMenu.opponent);
		MyImage vsImg = new MyImage(MyMainMenu.publicAtlas.findRegion("vs"),
				424, 218, 4);
		pkWait.addActor(vsImg);

		MyNumber opScore1 = new MyNumber(MyMainMenu.publicAtlas
				.findRegion("041"), 424, 274, 0, 0, topScore, 10);
		// The score is centred on x 240 using its drawn width, which replaces the position given
		// to the constructor.
		opScore1.setPosition(240 - opScore1.getNumImageWidth() / 2.0f, 380);

		JieSuanVS = MyMainMenu.pk_JieSuanVS.create(424, 218, pkWait);
		pk_JieSuan.create(640, 390, pkWait);

		MyImage title = new MyImage(plotBattlefieldAtlas.findRegion("50"), 424,
				462, 4);
		MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas
				.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"),
				356, 400, "queding", 0);
		pkWait.addActor(opScore1);
		pkWait.addActor(title);
		pkWait.addActor(ok);

		ok.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The statistics atlas and the background are unloaded before leaving, and the VS
				// particle is freed and nulled so a second tap does not free it twice.
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				if (JieSuanVS != null) {
					JieSuanVS.free();
					JieSuanVS = null;
				}

				if (isChangRanking) {
					RankingListGroup group_rank = new RankingListGroup() {
						public void backToMenu() {
							super.backToMenu();
							// With the ranking changed, the menu is entered only after the ranking
							// list closes, through backToMenu.
							MyRank.this.setScreen(GMain.loadMenu);
						}
					};
					GStage.addToLayer(GLayer.top, group_rank);

				} else {
					setScreen(GMain.loadMenu);
				}

			}

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning false keeps this listener from taking the touch; the click sound plays
				// on every press.
				return false;
			}
		});
		GStage.addToLayer(GLayer.map, pkWait);
	}

}
