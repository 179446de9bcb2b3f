package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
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

/**
 * 游戏主菜单
 */

public class MyMainMenu extends GScreen {
	public static boolean isPkMode;
	public static GGroupEx menuBar;
	public static int modelType;
	public static TextureAtlas publicAtlas;
	public static MyData.Wish wishChall;
	public static MyData.Wish wishRank;
	public static boolean isCaseB = false;
	private static boolean isBeginStat = false;
	private MyImgButton begin;
	private GParticleSprite beginanniu;
	protected TextureAtlas buyItemAtlas;
	private int buyOpenWishNumChall;
	private int buyOpenWishNumRank;
	private MyImage fire;
	private MyNumber goldNum;
	public int goldNumber;
	private Group itemBuy;
	private GParticleSprite libao1;
	private GParticleSprite libao2;
	private Actor map;
	private GParticleSystem particle_beginanniu;
	private GParticleSystem particle_buyProp;
	private GParticleSystem pk_JinRuPK;
	private float propsChoiceY;
	private MyNumber propsCost1;
	public MyImage propsNumBase4;
	public MyImage propsNumBase5;
	public MyImage propsNumBase6;
	private float propsOY;
	public MyNumber propsRelay;
	public MyNumber propsShield;
	public MyNumber propsSoul;
	private float propsY;
	private GGroupEx shop; // 商店
	private GParticleSystem ui_libao1;
	private MyImage wishImageChall;
	private MyImage wishImageRank;
	private Label wishStringChall;
	private Label wishStringRank;
	private GNumSprite getNum;
	private boolean isBeginDragged;

	/**
	 * 商店物品
	 */
	void initItem() {
		itemBuy = new Group();
		GGroupEx itemBuyBase = new GGroupEx();
		GGroupEx props = new GGroupEx(); // 道具浮动层面
		MyImage itemBase = new MyImage(buyItemAtlas.findRegion("033"), 393, 60,
				0);

		MyImgButton shop = new MyImgButton(buyItemAtlas.findRegion("015"),
				buyItemAtlas.findRegion("015"), 692, 75, "shop", 0); // 跳转到商店
		MyImage itemBase1 = new MyImage(buyItemAtlas.findRegion("016"), 393, 98,
				0);
		MyImage itemBase2 = new MyImage(buyItemAtlas.findRegion("034"), 401,
				380, 0);
		MyImage props1 = new MyImage(buyItemAtlas.findRegion("001"), 431, 109,
				0, true);
		MyImage props3 = new MyImage(buyItemAtlas.findRegion("004"), 431, 255,
				0, true);
		MyImage props4 = new MyImage(buyItemAtlas.findRegion("003"), 431, 328,
				0, true);
		MyImage props5 = new MyImage(buyItemAtlas.findRegion("005"), 431, 401,
				0, true);
		MyImage props6 = new MyImage(buyItemAtlas.findRegion("002"), 431, 182,
				0, true);
		MyImgButton propsBase1 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 112, "", 0, true);
		MyImgButton propsBase3 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 258, "", 0, true);
		MyImgButton propsBase4 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 331, "", 0, true);
		MyImgButton propsBase5 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 404, "", 0, true);
		MyImgButton propsBase6 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 185, "", 0, true);
		MyImgButton libaoBase1 = new MyImgButton(
				buyItemAtlas.findRegion("libao1"),
				buyItemAtlas.findRegion("libao1"), 417, -39, "", 0,
				true);
		MyImgButton libaoBase2 = new MyImgButton(
				buyItemAtlas.findRegion("libao2"),
				buyItemAtlas.findRegion("libao2"), 417, 37, "", 0, true);
		// Only in case B do the item backgrounds take the buy names, so tapping the row, not just
		// the button, also buys.
		if (isCaseB) {
			propsBase1.setName("buy1");
			propsBase3.setName("buy3");
			propsBase4.setName("buy4");
			propsBase5.setName("buy5");
			propsBase6.setName("buy6");
			libaoBase1.setName("libao1");
            libaoBase2.setName("libao2");
		}
		MyImage propsDescribe1 = new MyImage(buyItemAtlas.findRegion("010"),
				512, 159, 0, true);
		MyImage propsDescribe3 = new MyImage(buyItemAtlas.findRegion("013"),
				512, 305, 0, true);
		MyImage propsDescribe4 = new MyImage(buyItemAtlas.findRegion("012"),
				512, 378, 0, true);
		MyImage propsDescribe5 = new MyImage(buyItemAtlas.findRegion("027"),
				512, 451, 0, true);
		MyImage propsDescribe6 = new MyImage(buyItemAtlas.findRegion("011"),
				512, 232, 0, true);
		MyImage propsNumBase3 = new MyImage(buyItemAtlas.findRegion("025"),
				426, 262, 0, true);
		propsNumBase4 = new MyImage(buyItemAtlas.findRegion("025"), 426, 335,
				0, true);
		propsNumBase5 = new MyImage(buyItemAtlas.findRegion("025"), 426, 408,
				0, true);
		propsNumBase6 = new MyImage(buyItemAtlas.findRegion("025"), 426, 189,
				0, true);

		MyNumber propsOpenFly = new MyNumber(
				buyItemAtlas.findRegion("007"), 438, 270, 4, -3,
				MyData.gameData.getOpenSprint(), 10); // 开局冲刺数量
		propsShield = new MyNumber(buyItemAtlas.findRegion("007"), 438, 343,
				4, -3, MyData.gameData.getShield(), 10);
		propsSoul = new MyNumber(buyItemAtlas.findRegion("007"), 438, 416, 4, -3,
				MyData.gameData.getOpenDeathFly(), 10);
		propsRelay = new MyNumber(buyItemAtlas.findRegion("007"), 438, 197, 4, -3,
				MyData.gameData.getOpenRelay(), 10);

		// Wish cost starts at 400 and grows by 200 per earlier buy in the current mode, capped at
		// 1000. Example: 2 buys give 800, 3 or more give 1000.
		propsCost1 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 136, 0, 0,
				modelType==1?Math.min(1000, buyOpenWishNumRank *200+400):Math.min(1000, buyOpenWishNumChall *200+400), 10);
		MyNumber propsCost3 = new MyNumber(buyItemAtlas.findRegion("009"), 542,
				282, 0, 0, 200, 10);
		MyNumber propsCost4 = new MyNumber(buyItemAtlas.findRegion("009"), 542,
				355, 0, 0, 800, 10);
		MyNumber propsCost5 = new MyNumber(buyItemAtlas.findRegion("009"), 542,
				428, 0, 0, 500, 10);
		MyNumber propsCost6 = new MyNumber(buyItemAtlas.findRegion("009"), 536,
				209, 0, 0, 3000, 10);
		MyImgButton buy1 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 130, "buy1", 0);
		MyImgButton buy3 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 276, "buy3", 0);
		MyImgButton buy4 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 348, "buy4", 0);
		MyImgButton buy5 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 421, "buy5", 0);
		MyImgButton buy6 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 202, "buy6", 0);
		MyImgButton buyLB1 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, -22, "libao1", 0);
		MyImgButton buyLB2 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 54, "libao2", 0);

		props.addActor(libaoBase1);
		props.addActor(libaoBase2);

		// The gift pack particles go into props, so they scroll along with the list; they are
		// placed about the centre of each pack image.
		libao1 = ui_libao1.create(libaoBase1.getX()+34, libaoBase1.getY()+38, props);
		libao2 = ui_libao1.create(libaoBase2.getX()+34, libaoBase2.getY()+38, props);

		props.addActor(buyLB1);
		props.addActor(buyLB2);

		props.addActor(propsBase1);
		props.addActor(propsDescribe1);
		props.addActor(props1);

		props.addActor(propsCost1);
		props.addActor(buy1);

		props.addActor(propsBase3);
		props.addActor(propsDescribe3);
		props.addActor(props3);
		props.addActor(propsCost3);
		props.addActor(propsNumBase3);
		props.addActor(propsOpenFly);
		// The count badge is hidden while none are owned and shown on the first purchase.
		if (MyData.gameData.getOpenSprint() == 0) {
			propsNumBase3.setVisible(false);
			propsOpenFly.setVisible(false);
		}
		props.addActor(buy3);
		// In modelType 1 a lock icon is drawn over this buy button.
		if(modelType==1){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"),
                    buy3.getX()+30, buy3.getY()+8, 0);
			props.addActor(lock2);
		}

		props.addActor(propsBase4);
		props.addActor(propsDescribe4);
		props.addActor(props4);
		props.addActor(propsCost4);
		props.addActor(propsNumBase4);
		props.addActor(propsShield);
		if (MyData.gameData.getShield() == 0) {
			propsNumBase4.setVisible(false);
			propsShield.setVisible(false);
		}
		props.addActor(buy4);

		props.addActor(propsBase5);
		props.addActor(props5);
		props.addActor(propsDescribe5);
		props.addActor(propsCost5);
		props.addActor(propsNumBase5);
		props.addActor(propsSoul);
		if (MyData.gameData.getOpenDeathFly() == 0) {
			propsNumBase5.setVisible(false);
			propsSoul.setVisible(false);
		}
		props.addActor(buy5);

		props.addActor(propsBase6);
		props.addActor(propsDescribe6);
		props.addActor(props6);
		props.addActor(propsCost6);
		props.addActor(propsNumBase6);
		props.addActor(propsRelay);
		if(MyData.gameData.getOpenRelay()==0){
			propsNumBase6.setVisible(false);
			propsRelay.setVisible(false);
		}
		props.addActor(buy6);

		itemBuyBase.addActor(itemBase);
		itemBuyBase.addActor(shop);

		itemBuyBase.addActor(itemBase2);

		// The clip area shows only the visible window of the list; props starts at y 161, its top
		// rest position.
		GClipGroup propsArea = new GClipGroup();
		propsArea.setClipArea(368, 123, 461, 280);
		propsArea.addActor(props);
		props.setPosition(0, 161);
		props.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isBeginDragged = false;
				propsY = y;
				propsChoiceY = props.getY();
				return true;
			}

			;

			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				// A move of more than 5 pixels from where the touch began marks it as a drag, so
				// the touchUp on itemBuy skips the button action and a scroll is not read as a
				// tap.
				if (props.getY() - propsChoiceY > 5
						|| props.getY() - propsChoiceY < -5) {
					isBeginDragged = true;
				}
				// propsOY keeps only the last move's delta; touchUp reads its sign to pick the
				// snap direction.
				propsOY = y - propsY;
				props.setPosition(0, props.getY() + propsOY);
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Above 146 the list has been pulled past its top, so it springs back to the rest
				// position 161 set before the listener was added.
				if (props.getY() >= 146) {
					Action action = Actions.moveTo(0, 161, .5f,
							Interpolation.swingOut);
					props.addAction(action);
				} else if (props.getY() <= -77) {
					Action action = Actions.moveTo(0, -77, .5f,
							Interpolation.swingOut);
					props.addAction(action);
				} else {
					float step;
					if (propsOY > 0) {
						// Snap rule when the drag last moved up: rows are 74.3 apart and measured
						// from 146. If more than 70% of the current row is passed, snap to the
						// next row up, else to the row below it.
						if (-(props.getY() - 146) % 74.3f / 74.3f > 0.7) {
							step = 74.3f
									+ ((props.getY() - 146) - (props.getY() - 146)
											% 74.3f);
						} else {
							// Example: y = 120 gives offset -26 and remainder 0.35, under 0.7, so
							// step = (-26 + 26) + 146 = 146, back to the top rest position.
							step = (props.getY() - 146) - (props.getY() - 146)
									% 74.3f + 146;
						}
					} else {
						// Snap rule when the drag last moved down: the threshold is only 30%, so a
						// small pull is enough to advance. Example: y = 100 gives offset -46,
						// remainder 46/74.3 ≈ 0.62 > 0.3, so step = 74.3 + (-46 + 46) = 74.3.
						if (-(props.getY() - 146) % 74.3f / 74.3f > 0.3) {
							step = 74.3f
									+ ((props.getY() - 146) - (props.getY() - 146)
											% 74.3f);
						} else {
							step = (props.getY() - 146) - (props.getY() - 146)
									% 74.3f + 146;
						}
					}
					Action action = Actions
							.moveTo(0, step, .2f, Interpolation.swingOut);

					props.addAction(action);
				}
			};

		});

		itemBuy.addActor(itemBase1);
		itemBuy.addActor(propsArea);
		itemBuy.addActor(itemBuyBase);

		if(isPkMode){
			begin = new MyImgButton(buyItemAtlas.findRegion("044"),
					buyItemAtlas.findRegion("044"), 602, 413, "begin", 0);
		}else{
			begin = new MyImgButton(buyItemAtlas.findRegion("017"),
					buyItemAtlas.findRegion("017"), 602, 413, "begin", 0);
		}
		// The wish display is shown only when a wish exists for the current mode: rank for
		// modelType 1, challenge for 2.
		if(wishRank!=null&&modelType==1){
			itemBuy.addActor(fire);
			itemBuy.addActor(wishStringRank);
			itemBuy.addActor(wishImageRank);
		}else if(wishChall!=null&&modelType==2){
			itemBuy.addActor(fire);
			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}

		itemBuy.addActor(begin);
		// 开局按钮动画
		if(isPkMode){
			beginanniu = pk_JinRuPK.create(begin.getX() + begin.getWidth()/2, begin.getY() +begin.getHeight()/2, itemBuy);
		}else{
			beginanniu = particle_beginanniu.create(begin.getX() + 100, begin.getY() + 27,  itemBuy);
		}
		itemBuy.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				Actor actor = event.getTarget();

				// Named decorative actors and any MyImgButton take the touch so touchUp fires for
				// them; other actors return false and get no touchUp.
				if (actor.getName() != null
						&& (actor.getName().equals("gift")
								|| actor.getName().equals("car")
								|| actor.getName().equals("pet") || actor
								.getName().equals("character"))) {
					return true;
				}
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Consumes the drag flag set by the props listener, so the finger lift that ends a
				// scroll buys nothing.
				if (isBeginDragged) {
					isBeginDragged = false;
					return;
				}
				// Only the first pointer triggers actions, so a second finger cannot buy twice at
				// once.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();

					// The shop opens after a 0.3 second delay run on menuBar, giving the leave
					// animations started by the next calls time to play before the map layer is
					// cleared.
					if (actor.getName().equals("shop")) {
						GSound.playSound("u_buttom.ogg");
						Action action1 = Actions.delay(.3f);
						Action action2 = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										shop(true,3);
										return true;
									}
								});
						Action action = Actions.sequence(action1, action2);
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(action);
					}

					if (actor.getName().equals("begin")){
						// In case B, half of the taps on begin show a gift pack offer instead of
						// starting; which pack depends on modelType.
						if(isCaseB&& Math.random()>0.5 ){
							if(modelType==1){
								initLibao1(false,true);
							}else{
								initLibao2(false,true);
							}
						}else {
							isBeginStat=true;
							beginRun();
						}
					}

					if (actor.getName().equals("buy1")) {
						buyDream();
					}
					if (actor.getName().equals("buy3")) {
						// In modelType 1 this item is locked (see the lock image added to buy3),
						// so it shows a title instead of buying.
						if(modelType==1){
							title(3);
						}else{
							if (MyData.gameData.getGold() >= 200) {
								hint("购买开局冲刺成功!", MyLoadAssets.tipsFont, new Color(
										1, 1, 1, 1), 60);
								GSound.playSound("u_shoping.ogg");
								particle_buyProp.create(467, 296+props.getY(),
										itemBuy);
								// The counter is set from the pre-increment value plus one before
								// the stored count is raised, so the display and saved data agree.
								propsOpenFly.setNum(MyData.gameData
										.getOpenSprint() + 1);
								MyData.gameData.setOpenSprint(MyData.gameData
										.getOpenSprint() + 1);
								propsNumBase3.setVisible(true);
								propsOpenFly.setVisible(true);
								MyData.gameData
										.setGold(MyData.gameData.getGold() - 200);
								saveMedalData(8, 200);
								goldNumber = MyData.gameData.getGold();
								goldNum.setNum(goldNumber);
								// The active value goes up by 5 per purchase; when it reaches 95
								// within a block of 100, this purchase crosses the boundary and
								// awards one gift.
								if (MyData.gameData.getActiveValue() % 100 == 95) {
									MyData.gameData
											.setGiftNum(MyData.gameData
													.getGiftNum() + 1);
								}
								MyData.gameData.setActiveValue(MyData.gameData
										.getActiveValue() + 5);
								// The purchase is written to the record right away, so count and
								// gold survive leaving the screen.
								GRecord.writeRecord(0, MyData.gameData);
								if(MySwitch.isStatistics){
									GMain.payInter.updateSpend("开局冲刺");
								}
							} else {
								GSound.playSound("u_buttom.ogg");
								initPrompt(0);
							}
						}
					}
					if (actor.getName().equals("buy4")) {
						if (MyData.gameData.getGold() >= 800) {
							hint("购买防护盾成功!", MyLoadAssets.tipsFont, new Color(
									1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 370+props.getY(),
									itemBuy);
							propsShield.setNum(MyData.gameData.getShield() + 1);
							MyData.gameData.setShield(MyData.gameData
									.getShield() + 1);
							propsNumBase4.setVisible(true);
							propsShield.setVisible(true);
							MyData.gameData
									.setGold(MyData.gameData.getGold() - 800);
							saveMedalData(8, 800);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData
										.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData
									.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("防护盾");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy5")) {
						if (MyData.gameData.getGold() >= 500) {
							hint("购买终极冲刺成功!", MyLoadAssets.tipsFont, new Color(
									1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 443+props.getY(),
									itemBuy);
							propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
							MyData.gameData.setOpenDeathFly(MyData.gameData
									.getOpenDeathFly() + 1);
							propsNumBase5.setVisible(true);
							propsSoul.setVisible(true);
							MyData.gameData
									.setGold(MyData.gameData.getGold() - 500);
							saveMedalData(8, 500);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData
										.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData
									.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("终极冲刺");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy6")) {
						// Price comes from the displayed cost number, so changing propsCost6
						// changes both the check and the charge.
						if (MyData.gameData.getGold() >= propsCost6.getNum()) {
							hint("购买队员接力成功!", MyLoadAssets.tipsFont, new Color(
									1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 222+props.getY(),
									itemBuy);
							propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
							MyData.gameData.setOpenRelay(MyData.gameData
									.getOpenRelay() + 1);
							propsRelay.setVisible(true);
							propsNumBase6.setVisible(true);
							MyData.gameData
									.setGold(MyData.gameData.getGold()-propsCost6.getNum());
							saveMedalData(8, propsCost6.getNum());
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData
										.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData
									.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("队员接力");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("libao1")) {
						if (MySwitch.isXiaoMi) {
							initSecondConfig(7);
						} else {
							GMessage.send(7);
						}
					}
					if (actor.getName().equals("libao2")) {
						if (MySwitch.isXiaoMi) {
							initSecondConfig(8);
						} else {
							GMessage.send(8);
						}
					}
				}
			};
		});
		// The panel starts off screen to the right at x 848 and slides in over 0.3 seconds.
		itemBuy.setPosition(848, 0);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		itemBuy.addAction(move);
		GStage.addToLayer(GLayer.map, itemBuy);
	}

}
