package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyMainMenu extends GScreen {
	public static TextureAtlas publicAtlas;
	private TextureAtlas mapObject;
	public static TextureAtlas anniuAtlas;

	private MyNumber goldNum;
	public int goldNumber;

	private MyNumber diamondNum;
	private int diamondNumber;

	private static MyImage medalNumBase;
	private static MyNumber medalNum;

	public static int pkCostType;

	public static TextureAtlas pkheadAtlas;

	public static GParticleSystem pk_FaGuang;

	public static GParticleSystem pk_ShengLi;
	public static GParticleSystem pk_ShengLi2;
	private GParticleSprite pkShengli1;
	private GParticleSprite pkShengli2;

	public static Group teach;

	private Group pkTitle;
	private GGroupEx pkRoomRight;
	private MyImage pkPoint;

	private void initPkAccounts(PkInformation pk, int id) {
		final GGroupEx accounts = new GGroupEx();
		GAssetsManager.getTextureRegion("12.jpg");
		// 大背景
		TextureAtlas plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");

		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		// 结算框
		// 我方
		MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"), 848 / 2f, 326, 4);

		MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"), 848 / 2f, 289, 4, 0,
				pk.getMyScore(), 10);
		MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 310, 0);
		MyNumber juliNum = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2f, 311,
				0, 0, pk.getMyLength(), 10);
		// Centres the distance label plus its digits as one unit on x = 424: the label shifts left
		// by half its own width and half the number width, and the digits then follow the label's
		// right edge.
		juli.setPosition(848 / 2f - juli.getWidth() / 2f - juliNum.getNumImageWidth() / 2f, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 311);
		// 奖励文字
		MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"), 366, 334, 0);
		// 奖励图标
		MyImage coin = null;
		switch (pk.getWinRward()) {
		case 30:
		case 300:
			coin = new MyImage(publicAtlas.findRegion("042"), 431, 335, 0);
			break;
		case 1000:
		case 3500:
			coin = new MyImage(publicAtlas.findRegion("032"), 431, 335, 0);
			break;

		default:
			break;
		}
		// 奖励女孩子

		// 奖励数值
		MyImage girl = null;
		// A loss shows a reward of 0 and, through i1, adds nothing to the player's gold or
		// diamonds when OK is released.
		int reward = 0;
		if (pk.isWin()) {
			girl = new MyImage(plotBattlefieldAtlas.findRegion("001"), 334, 10, 0);
			reward = pk.getWinRward();
		} else {
			girl = new MyImage(plotBattlefieldAtlas.findRegion("002"), 334, 10, 0);
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"), 447, 336, 0, 0, reward, 10);
		// coin stays null for any win reward other than 30, 300, 1000 or 3500, so this line would
		// throw; a new reward value needs a case in the switch above.
		jiangli.setPosition(848 / 2f - jiangli.getWidth() / 2f - coin.getWidth() / 2f - gold.getNumImageWidth() / 2f,
				jiangli.getY());
		coin.setPosition(jiangli.getX() + jiangli.getWidth(), coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());

		// 结算框2
		// 我方备注
		MyImage playerBase = new MyImage(plotBattlefieldAtlas.findRegion("40"), 848 / 2f, 244, 4);
		// 我方名字
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label opName1 = new Label(MyData.gameData.getPlayerName(),
				new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName1.setPosition(848 / 2f - opName1.getWidth() / 2f, 236);
		// 对方名字
		Label opName2 = new Label(pk.getOpName(), new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName2.setPosition(638 - opName2.getWidth() / 2f, 215);
		opName2.setScale(0.8f);

		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"), 638, 244, 4, 0, pk.getOpScore(),
				10);
		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 255, 0);
		// The x here is taken from juli, not juli1; it does not matter because juliNum1 is
		// repositioned from juli1 two lines below.
		MyNumber juliNum1 = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2f, 256,
				0, 0, pk.getOpLength(), 10);
		juli1.setPosition(638 - juli1.getWidth() / 2f - juliNum1.getNumImageWidth() / 2f, juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 256);
		// 对方备注
		MyImage opBase = new MyImage(mapObject.findRegion("130"), 638, 169, 4);
		// 对方形象
		MyImage opRole = new MyImage(pkheadAtlas.findRegion("b" + pk.getHeadId()), 636, 174, 4);
		// 胜败图标
		MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360, 255, 0);
		MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);
		if (pk.isWin()) {
			win.setPosition(245, 45);
			lose.setRotation(60f);
			lose.setScale(0.5f);
			lose.setPosition(680, 145);

		} else {
			lose.setPosition(245, 45);
			win.setRotation(60f);
			win.setScale(0.5f);
			win.setPosition(680, 145);
		}
		// 确定按钮
		MyImgButton ok = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 356, 400,
				"queding", 0);
		final int i1 = reward;
		ok.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning false from touchDown; all the work of the OK button is done in
				// touchUp.
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 卸载纹理集
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				// 增加奖励
				switch (pkCostType) {
				case 0:
					// 金币
					MyData.gameData.setGold(MyData.gameData.getGold() + i1);
					goldNumber = MyData.gameData.getGold();
					goldNum.setNum(goldNumber);
					break;
				case 1:
					// 钻石
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() + i1);
					diamondNumber = MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					break;
				default:
					break;
				}
				// The stored size and the list are decremented together; the loop below walks
				// getPkTitleSize(), so the two must stay in step or get(i) can go out of range.
				MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitleSize() - 1);
				MyData.gameData.getPkTitle().remove(id);
				// 写存档
				GRecord.writeRecord(0, MyData.gameData);

				if (pkTitle != null) {
					pkTitle.remove();
					boolean addPoint = false;
					// Marks any entry whose result has become available and records whether at
					// least one finished entry remains; the red point on the PK room is removed
					// only when none do.
					for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
						PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);
						if (pk.isResult() != true && isReult(pk) == true)
							pk.setResult(true);
						if (pk.isResult())
							addPoint = pk.isResult();
					}
					if (addPoint == false)
						pkRoomRight.removeActor(pkPoint);
					// Rebuilt after the removal so the title list shows the new indexes; the id
					// captured by this listener refers to the old index.
					initPkTitle();
				}
				// Removing the overlay last keeps it on screen until the reward and the save are
				// done.
				GStage.removeActor(GLayer.top, accounts);
			}

		});
		// Actors are added back to front: background, glow, girl, then the panels, with the OK
		// button last so it sits on top and receives touches.
		accounts.addActor(base);
		// 发光效果
		pk_FaGuang.create(424, 177, accounts);
		accounts.addActor(girl);
		accounts.addActor(base1);
		accounts.addActor(score);
		accounts.addActor(juli);
		accounts.addActor(juliNum);
		accounts.addActor(jiangli);
		accounts.addActor(coin);
		accounts.addActor(gold);
		accounts.addActor(playerBase);
		accounts.addActor(opName1);
		accounts.addActor(opName2);
		accounts.addActor(juli1);
		accounts.addActor(juliNum1);
		accounts.addActor(scoreNum);
		accounts.addActor(opBase);
		accounts.addActor(opRole);
		accounts.addActor(win);
		accounts.addActor(lose);
		// The victory particles are created only on a win, so pkShengli1 and pkShengli2 keep their
		// previous values after a loss.
		if (pk.isWin()) {
			pkShengli1 = pk_ShengLi.create(win.getX() + win.getWidth() / 2f, win.getY() + win.getHeight() / 2f,
					accounts);
			pkShengli2 = pk_ShengLi2.create(win.getX() + win.getWidth() / 2f, win.getY() + win.getHeight() / 2f,
					accounts);
		}

		accounts.addActor(ok);
		GStage.addToLayer(GLayer.top, accounts);
	}

	public static void teach(TextureAtlas buttonAtlas, String buttonName, float buttonX, float buttonY,
			InputListener inputListener) {
		GShapeSprite mengban = new GShapeSprite();
		// A half-transparent black rectangle over the whole 848 x 480 screen dims everything but
		// the highlighted button.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName), buttonAtlas.findRegion(buttonName),
				buttonX, buttonY, "button", 0);
		// The hand sits at the button's horizontal centre, 15 units below it, and bobs 10 units up
		// in 0.5 s and back in 0.1 s, repeating without end (count -1).
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, buttonY - 15,
				5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);
		// The listener is attached after the group is on the stage; whoever passes it is
		// responsible for removing teach, which is overwritten by each call.
		button.addListener(inputListener);
	}

	/**
	 * Same as the static version, plus a particle effect centred on the button and added inside
	 * the teach group so it is removed with it.
	 */
	private void teach(TextureAtlas buttonAtlas, String buttonName, float buttonX, float buttonY,
			InputListener inputListener, GParticleSystem ps) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName), buttonAtlas.findRegion(buttonName),
				buttonX, buttonY, "button", 0);
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, buttonY - 15,
				5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		ps.create(button.getX() + button.getWidth() / 2f, button.getY() + button.getHeight() / 2f, teach);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(inputListener);
	}

	/*
	 * 刷新勋章待领取数字，返回勋章可领取数量
	 */
	private static int refreshMedalNum() {
		// Returns 0 without counting when the main menu number has not been built yet.
		if (medalNum != null) {
			int haveNotGetReward = 0;
			// The medal array is read as exactly 78 entries; an entry of 0 is counted as a medal
			// whose reward is waiting to be taken.
			for (int i = 0; i < 78; i++)
				if (MyData.gameData.getMedalGet()[i] == 0)
					haveNotGetReward++;
			if (haveNotGetReward > 0) {
				medalNum.setNum(haveNotGetReward);
				medalNum.setVisible(true);
				medalNumBase.setVisible(true);
			} else {
				medalNum.setVisible(false);
				medalNumBase.setVisible(false);
			}
			return haveNotGetReward;
		}
		return 0;
	}

	/*
	 * 储存勋章数据，infoIndex为数据类型，count为增加量或新值
	 */
	public static void saveMedalData(int infoIndex, int count) {
		// infoIndex 0 to 28 selects one medal statistic; some cases add count to a running total,
		// some replace the value with count, and some ignore count and read the value from the
		// game data. Any other index changes nothing but still triggers the medal check and
		// refresh.
		switch (infoIndex) {
		case 0:
			MyData.gameData.setFirstTraining(1);// 是否完成训练
			break;

		case 1:
			// Counts levels with 3 stars; it is recounted from getRankStar each time, so calling
			// it twice does not double the total.
			int perfectPass = 0;// 完美通过数量
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++)
				if (MyData.gameData.getRankStar()[i] == 3)
					perfectPass++;
			MyData.gameData.setPerfectPass(perfectPass);
			break;
		case 2:
			MyData.gameData.setBossKill(MyData.gameData.getBossKill() + count);// bossKill
			break;
		case 3:
			MyData.gameData.setParkourTalent(MyData.gameData.getParkourTalent() + count);// 空中出片（跑酷）
			break;
		case 4:
			MyData.gameData.setReBrithTimes(MyData.gameData.getReBrithTimes() + count);// 重新活下来次数
			break;
		case 5:
			MyData.gameData.setMaxDistance(count);// 最远距离
			break;
		case 6:
			MyData.gameData.setMaxScore(count);// 最高分
			break;
		case 7:
			MyData.gameData.setStarCatcher(MyData.gameData.getStarCatcher() + count);// 强运使
			break;
		case 8:
			MyData.gameData.setSpendMoney(MyData.gameData.getSpendMoney() + count);// 对金钱的执着
			break;
		case 9:
			MyData.gameData.setPowerFull(MyData.gameData.getPower());
			break;// 开局体力满

		case 10:
			MyData.gameData.setLucky(1);
			break;// 卧槽好运刚好被我遇到了
		case 11:
			MyData.gameData.setTotalLand(MyData.gameData.getTotalLand() + count);// 占领大业
			break;
		case 12:
			MyData.gameData.setDeathTimes(MyData.gameData.getDeathTimes() + count);// 大腿少了根筋
			break;
		case 13:
			MyData.gameData.setMebius(MyData.gameData.getRoleLev_0());
			break;// 梅比乌斯
		case 14:
			MyData.gameData.setGetZero(1);
			break;// “0”级人妖
		case 15:
			MyData.gameData.setZero(MyData.gameData.getRoleLev_1());
			break;
		case 16:
			MyData.gameData.setGetBelial(1);
			break;// “100”级人妖
		case 17:
			MyData.gameData.setBelial(MyData.gameData.getRoleLev_2());
			break;// “100”级人妖
		case 18:
			MyData.gameData.setGetMount1(1);
			break;// 叮咚嗡嗡（获得出场进化零）
		case 19:
			MyData.gameData.setMountUplev1(MyData.gameData.getMountLev_0());
			break;// 叮咚嗡嗡（获得出场进化零）
		case 20:
			MyData.gameData.setGetMount2(1);
			break;// 叮咚嗡嗡（获得坐骑进化一）
		case 21:
			MyData.gameData.setMountUplev2(MyData.gameData.getMountLev_1());
			break;// 叮咚嗡嗡（获得坐骑进化一）
		case 22:
			MyData.gameData.setGetMount3(1);
			break;// 叮咚嗡嗡（获得坐骑进化二）
		case 23:
			MyData.gameData.setMountUplev3(MyData.gameData.getMountLev_2());
			break;// 叮咚嗡嗡（获得坐骑进化二）
		case 24:
			MyData.gameData.setNaturalKnight(MyData.gameData.getNaturalKnight() + count);// 天生骑士
			break;
		case 25:
			MyData.gameData.setGetPetNum(MyData.gameData.getPetHave().size());
			break;// 野人
		case 26:
			MyData.gameData.setRankingChall(count);// 大不了从头再来
			break;
		case 27:
			int rankOpenNum = 0;// 通关制霸
			// Any level with at least one star counts as cleared, for example stars {3, 1, 0, 2}
			// give 3.
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++)
				if (MyData.gameData.getRankStar()[i] != 0)
					rankOpenNum++;
			MyData.gameData.setClearance(rankOpenNum);
			break;
		case 28:
			MyData.gameData.setRankingRank(count);// 天天爱冲榜
			break;
		default:
			break;
		}
		// The medal check runs before the count refresh so that medals unlocked by this update are
		// included in the number shown.
		medalJudge();
		refreshMedalNum();
	}
}
