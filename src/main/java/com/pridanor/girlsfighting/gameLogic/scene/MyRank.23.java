package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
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
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import java.util.ArrayList;

public class MyRank extends GScreen {

	private static GEffectGroup particlesGroup;
	MyImage touch;
	static int pressButtonIndex = 0; // 点中抽奖icon的index值
	public static MyData.Task task;
	private TextureAtlas lotteryAtlas;

	private GParticleSystem particle_bombstar; // 爆星效果
	private float alpha = 0.5f;

	MyData.Lottery randomLottery = null; // 随机抽取奖品
	MyData.Lottery firstLottery = null; // 第一个位置
	MyData.Lottery secondLottery = null; // 第二个
	MyData.Lottery thirdLottery = null;
	MyData.Lottery fourLottery = null;
	MyData.Lottery fiveLottery = null;
	MyData.Lottery sixLottery = null;
	MyData.Lottery vipLottery = null;
	private boolean isGetVipLettery = false; // 是否获得vip抽奖

	private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>(); // 抽奖随机


	/** 初始化抽奖功能 */
	private void initLottery() {
		particlesGroup = new GEffectGroup(); // 爆星特效
		GStage.addToLayer(GLayer.particle, particlesGroup);

		lotteryAtlas = GAssetsManager.getTextureAtlas("lottery.pack"); // 导入抽奖所用素材

		MyData.loadLotteryData("lottery"); // 加载抽奖信息

		Group lotteryGroup = new Group();
		GStage.addToLayer(GLayer.top, lotteryGroup);

		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		lotteryGroup.addActor(screen);

		MyImage lotteryBgImage = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 255, 4); // 抽奖背景
		MyImage lotteryInfoImage = new MyImage(lotteryAtlas.findRegion("003"), 307, 109.5f, 4); // 游戏说明
		this.touch = new MyImage(lotteryAtlas.findRegion("008"), 848 / 2, 400, 4); // 点我抽奖

		// The group starts at 0.2 alpha and fades to full over 0.5 s; each box runs the same fade.
		lotteryGroup.setColor(1, 1, 1, 0.2f);
		lotteryGroup.addAction(Actions.alpha(1f, 0.5f));

		lotteryGroup.addActor(lotteryBgImage);
		lotteryGroup.addActor(lotteryInfoImage);
		lotteryGroup.addActor(touch);

		Group buttonGroup = new Group();
		// Indices 0–3 form the upper row and 4–7 the lower row at 130-pixel spacing; index 7 is
		// the VIP box, which gets its own image and no "dianwo" marker.
		for (int i = 0; i < 8; i++) {
			if (i < 4) {
				MyImgButton boxButton = new MyImgButton(MyMainMenu.publicAtlas.findRegion("002"), MyMainMenu.publicAtlas.findRegion("002"), 175 + 130 * i, 155, "box" + i,
						0);
				MyImage dianwo = new MyImage(lotteryAtlas.findRegion("023"), 220 + 130 * i, 215, 4);

				boxButton.setOrigin(64, 54.5f);
				boxButton.setColor(1, 1, 1, 0.2f);
				boxButton.addAction(Actions.alpha(1f, 0.5f));
				buttonGroup.addActor(boxButton);
				buttonGroup.addActor(dianwo);

			} else {
				/** 后四个宝箱，最后一个是vip礼盒 */
				MyImgButton boxButton = new MyImgButton(i == 7 ? lotteryAtlas.findRegion("019") : MyMainMenu.publicAtlas.findRegion("002"), i == 7 ? lotteryAtlas
						.findRegion("019") : MyMainMenu.publicAtlas.findRegion("002"), 175 + 130 * (i - 4), i == 7 ? 260 : 265, "box" + i, 0);

				MyImage dianwo = new MyImage(lotteryAtlas.findRegion("023"), 220 + 130 * (i - 4), 325, 4);

				boxButton.setOrigin(64, 54.5f);
				boxButton.setColor(1, 1, 1, 0.2f);
				boxButton.addAction(Actions.alpha(1f, 0.5f));
				buttonGroup.addActor(boxButton);

				if (i != 7) {
					buttonGroup.addActor(dianwo);
				}
				/** 突出显示vip礼盒 */
				if (i == 7) {
					boxButton.standOut(1.15f);
				}
			}

		}

		MyImage vipImage = new MyImage(lotteryAtlas.findRegion("020"), 537 + 80, 100 + 235, 4);
		buttonGroup.addActor(vipImage);

		// The VIP prize is chosen once when the screen is built, from ids 1001–1004, and its id is
		// added to the exclusion list before any box is opened.
		int randomVip = GTools.getRandom(1001, 1004);
		/** 给vip随机抽取奖励 */
		if (randomVip > -1) {
			vipLottery = getRandomLottery(randomVip);

			addLotteryRandomRemove(vipLottery.getId());
		}

		buttonGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer opens a box, so a second finger cannot trigger a draw at
				// the same time.
				if (event.getPointer() != 0) {
					return;
				}

				Actor actor = event.getTarget();

				GSound.playSound("u_getitem.ogg");

				// The VIP box is handled here and then skipped by the loop below, which only
				// matches box0 to box6.
				if (actor.getName().equals("box7")) { // vip
					getVipLottery(lotteryGroup, (MyImgButton) actor, vipImage);
				}

				for (int i = 0; i < 7; i++) {

					if (actor.getName().equals("box" + i)) {
						/** 第一关抽奖统计 */
						if (MySwitch.isStatistics && MyMainMenu.rankId == 1) {
							GMain.payInter.updateSpend("6_6_新手_1关抽奖");
						}

						// Clearing the exclusion list here means the VIP prize id added during
						// setup no longer blocks repeats among the prizes shown after this pick.
						lotteryRandomRemove.clear(); // 清空生成的随机
						pressButtonIndex = i; // 抽奖图片icon的index值
						// A prize is drawn only when the 1–100 roll exceeds the task's drop value,
						// so a higher drop means fewer prizes; when no prize is drawn,
						// randomLottery keeps whatever it held before.
						if (GTools.getRandom(1, 100) > task.getDrop()) { // 按任务掉落率决定能否抽中奖品
							int random = judgeLotteryRandomRemove();
							if (random > -1) {
								randomLottery = getRandomLottery(random);

								addLotteryRandomRemove(randomLottery.getId());
							}

							// 抽到25钻石时获得成就
							if (randomLottery.getType() == 6 && randomLottery.getNum() == 25) {
								MyMainMenu.saveMedalData(10, 0);
							}

							getLotteryNum(randomLottery);
						}

						int random = judgeLotteryRandomRemove();

						if (random > -1) {
							firstLottery = getRandomLottery(random);

							addLotteryRandomRemove(firstLottery.getId());
						}

						random = judgeLotteryRandomRemove();
						if (random > -1) {
							secondLottery = getRandomLottery(random);

							addLotteryRandomRemove(secondLottery.getId());
						}

						// Unlike the other slots, the third one draws straight from ids 1001–1004
						// without the exclusion check, so it can repeat a prize already shown.
						random = GTools.getRandom(1001, 1004);
						if (random > -1) {
							thirdLottery = getRandomLottery(random);

							addLotteryRandomRemove(thirdLottery.getId());
						}

						random = judgeLotteryRandomRemove();
						if (random > -1) {
							fourLottery = getRandomLottery(random);

							addLotteryRandomRemove(fourLottery.getId());
						}

						random = judgeLotteryRandomRemove();
						if (random > -1) {
							fiveLottery = getRandomLottery(random);

							addLotteryRandomRemove(fiveLottery.getId());
						}

						random = judgeLotteryRandomRemove();
						if (random > -1) {
							sixLottery = getRandomLottery(random);

							addLotteryRandomRemove(sixLottery.getId());
						}
						
						// The burst x position uses i * 130 for every box, so boxes 4–6 in the
						// lower row place the effect past the right end of the upper row; the y
						// value is always that of the upper row.
						particle_bombstar.create(i * 130 + 215, 215, particlesGroup); // 爆星

						// The returned false ends this action after one run; the lottery group is
						// torn down and the result screen built only once the shake sequence has
						// finished.
						Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								lotteryGroup.remove();
								lotteryGroup.clear();

								initLotteryShow(); // 初始化抽奖结果展示界面

								return false;
							}
						});

						// The origin is moved to the centre so the shake turns the box about its
						// middle rather than its corner.
						actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
						// Each shake cycle turns +15, -15, -15, +15 degrees, so the box ends at
						// its starting angle; two cycles at 0.03 s per step plus the 0.03 s delay
						// take 0.27 s.
						Action rotateByAction = Actions.repeat(2, Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f),
								Actions.rotateBy(-15, 0.03f), Actions.rotateBy(15, 0.03f)));

						actor.addAction(Actions.sequence(rotateByAction, Actions.delay(0.03f), gsAction));
					}
				}

				super.touchUp(event, x, y, pointer, button);
			}
		});

		lotteryGroup.addActor(buttonGroup);
	}

	/** 发放抽奖所得奖励 */
	private void getLotteryNum(MyData.Lottery lt) {
		switch (lt.getType()) {
		case 1: // 金币
			MyData.gameData.setGold(lt.getNum() + MyData.gameData.getGold());
			break;

		case 2: // 开局冲刺
			MyData.gameData.setOpenSprint(lt.getNum() + MyData.gameData.getOpenSprint());
			break;

		case 3: // 初始护盾
			MyData.gameData.setShield(lt.getNum() + MyData.gameData.getShield());
			break;

		case 4: // 生命接力
			MyData.gameData.setOpenRelay(lt.getNum() + MyData.gameData.getOpenRelay());
			break;

		case 5: // 开局终极
			MyData.gameData.setOpenDeathFly(lt.getNum() + MyData.gameData.getOpenDeathFly());
			break;

		case 6: // 钻石
			MyData.gameData.setDiamond(lt.getNum() + MyData.gameData.getDiamond());
			break;
		}

		GRecord.writeRecord(0, MyData.gameData); // 写入本地
	}

	/**
	 * Types outside 1–6 give an empty name.
	 */
	private String getLotteryName(MyData.Lottery lt) {
		String nameString = "";
		switch (lt.getType()) {
		case 1: // 金币
			nameString = "金币";
			break;

		case 2: // 开局冲刺
			nameString = "开局冲刺";
			break;

		case 3: // 初始护盾
			nameString = "护盾";
			break;

		case 4: // 生命接力
			nameString = "生命接力";
			break;

		case 5: // 开局终极
			nameString = "终极冲刺";
			break;

		case 6: // 钻石
			nameString = "钻石";
			break;
		}

		return nameString;
	}

	/** 获得vip抽奖 */
	private void getVipLottery(final Group group, final MyImgButton button, final MyImage vipImage) {
		// Players without VIP are sent to the VIP purchase screen instead, and the box stays in
		// place.
		if (MyData.gameData.isVIP()) {
			Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					// This flag is set only once the shake has finished and the reward is being
					// granted.
					isGetVipLettery = true;

					MyImage giftBgImage = new MyImage(lotteryAtlas.findRegion("035"), 559, 250, 0); // 礼品背景
					MyImage giftImage = new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()), 621.5f, 309, 4); // 显示礼品图片
					giftImage.setOrigin(giftImage.getWidth() / 2, giftImage.getHeight() / 2);
					giftImage.setScale(0.5f);
					MyNumber giftMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 616.5f, 335, 0, -2, vipLottery.getNum(), 10); // 礼包数量
					MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 617, 337, 2);

					group.addActor(giftBgImage);
					group.addActor(giftImage);
					group.addActor(giftMyNumber);
					group.addActor(X);

					getLotteryNum(vipLottery); // 获取抽奖奖励

					MyMainMenu.hint("获得:" + getLotteryName(vipLottery) + "x" + vipLottery.getNum() + "!", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);

					// Removing the button and its label keeps the VIP prize from being claimed a
					// second time on this screen.
					button.remove(); // vip抽奖
					vipImage.remove();

					return false;
				}
			});

			button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
			Action rotateByAction = Actions.repeat(2, Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f), Actions.rotateBy(-15, 0.03f),
					Actions.rotateBy(15, 0.03f)));
			button.addAction(Actions.sequence(rotateByAction, Actions.delay(0.03f), gsAction));

		} else {
			MyMainMenu.initVIP(); // 购买vip
		}
	}

}
