package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyPet;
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

	public static GGroupEx menuBar;
	public static Color mengBanColor;
	public static TextureAtlas petRole;
	public int goldNumber;

	/** 商店图片资源图集 */
	protected TextureAtlas buyItemAtlas;
	private TextureAtlas petChoiceAtlas;
	public static TextureAtlas xunbaoAtlas;
	private MyNumber diamondNum;
	private MyNumber goldNum;
	private int diamondNumber;
	// 特效
	private GParticleSystem particle_ui_boxopen;
	private GParticleSystem particle_ui_boxopen1;
	private GParticleSprite tiaozhan;
	private GParticleSprite quanS2;
	private GParticleSystem pk_quanS;
	private GParticleSprite juqing;

	// 抽卡
	private GGroupEx xunbaoL;
	private GGroupEx xunbaoR;
	private MyImage luckGift;
	private GNumSprite luckGiftNum;
	private MyImage luckGiftX;
	private MyImage petAdd;

	private static float alpha = 1;
	private float petChoiceX;
	private float petChoiceOX;
	private float petChoiceGroupX;
	private boolean isPetChoiceDragged;

	/**
	 * Slides the two halves of the draw panel off opposite screen edges (±848, one screen width)
	 * over 0.3 s, easing in so they speed up as they leave.
	 */
	private void changeLuckDrawAction() {
		Action actionL = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
		Action actionR = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);

		xunbaoL.addAction(actionL);
		xunbaoR.addAction(actionR);
	}

	/** 宠物列表横向拖动监听 */
	private InputListener moveXDrag(final Group group, final float begin, final float over, final float step) {
		return new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stops any coasting still running from the previous release so the finger takes
				// over from the current position.
				group.clearActions();
				MyMainMenu.this.petChoiceX = x;
				// Remembers where the group was at touch-down; the drag counts as real only once
				// it has moved more than 10 px from here.
				petChoiceGroupX = group.getX();
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The check uses the position before this event's move, so the flag turns on one
				// event after the threshold is passed.
				if (group.getX() - petChoiceGroupX > 10 || group.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// The listener is on the moving group, so x is local and the difference is this
				// event's movement only, not a running total from touch-down.
				petChoiceOX = MyMainMenu.this.petChoiceX - x;// 滑动距离
				group.setPosition(group.getX() - petChoiceOX, 0);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				float moveX;
				// A tap that never moved the group more than 10 px leaves it where it is.
				if (isPetChoiceDragged) {
					if (group.getX() >= begin) {
						moveX = begin;
					} else if (group.getX() < begin && group.getX() > over) {
						// Flings by 30 times the last per-event movement and clamps to [over,
						// begin]. For example, at x = -200 with a last movement of 5, -200 - 150 =
						// -350.
						if (group.getX() - petChoiceOX * 30 >= begin) {
							moveX = begin;
						} else if (group.getX() - petChoiceOX * 30 <= over) {
							moveX = over;
						} else {
							moveX = -petChoiceOX * 30;
						}
					} else {
						moveX = over;
					}
					Action action;
					// Targets at the limits use an absolute moveTo; other targets are applied as a
					// relative offset.
					if (moveX == begin || moveX == over) {
						action = Actions.moveTo(moveX, 0, 0.5f, Interpolation.pow5Out);
					} else {
						// (int) drops only the fraction of moveX; dividing by the float step and
						// multiplying back gives almost the same value. With moveX = -250, step =
						// 100 and x = -130, offX = -250 - (-30) = -220.
						float offX = (int) moveX / step * step - group.getX() % step;
						action = Actions.moveBy(offX, 0, 0.5f, Interpolation.pow5Out);
					}
					group.addAction(action);
					// Clears the last movement so a later release without a drag cannot reuse it.
					petChoiceOX = 0;
				}
			}
		};
	}

	/** 一次抽取 */
	private int[] getLuckDraw1(int typeChance, int petRandomMin, int petRandomMax) {

		int petNum = MyData.petData.size();
		int[] luck;
		// 可抽的高星宠物已全部拥有时，改为只抽低星
		if (petRandomMax == 820) {
			boolean isFull = true;
			for (int i = 0; i < petNum; i++) {
				MyPet pet = MyData.petData.get(i);
				if (pet.getStar() > 4 &&// 4星以上
						MyData.gameData.getPetHave().indexOf(pet.getId()) == -1 &&// 未拥有
						MyData.luckPetIdList.indexOf(pet.getId()) != -1) {// 在可抽列表中
					isFull = false;
					break;
				}
			}
			if (isFull) {
				// The result of the recursive draw is returned as is; it already applied its own
				// reward and saved.
				luck = getLuckDraw1(GTools.getRandom(0, 970), 0, 710);
				return luck;
			}
		}
		// 可抽的低星宠物已全部拥有时，重新随机类型
		if (petRandomMax == 710) {
			boolean isFull = true;
			for (int i = 0; i < petNum; i++) {
				MyPet pet = MyData.petData.get(i);
				if (pet.getStar() <= 4 && MyData.gameData.getPetHave().indexOf(pet.getId()) == -1
						&& MyData.luckPetIdList.indexOf(pet.getId()) != -1) {
					isFull = false;
					break;
				}
			}
			if (isFull) {
				typeChance = GTools.getRandom(0, 970);
			}
		}
		// 可抽宠物全部拥有时，重新随机类型
		if (typeChance > 970) {
			boolean isFull = true;
			for (int i = 0; i < MyData.luckPetIdList.size(); i++) {
				if (MyData.gameData.getPetHave().indexOf(MyData.luckPetIdList.get(i)) == -1) {
					isFull = false;
					break;
				}
			}
			if (isFull) {
				typeChance = GTools.getRandom(0, 970);
			}
		}
		// 可抽角色已购买时，重新随机类型
		if (typeChance > 950 && typeChance <= 970) {
			if (petRandomMax == 710) {
				int leng = MyData.luckRoleList.size();
				boolean isFull = true;
				for (int i = 0; i < leng; i++) {
					int roletId = MyData.luckRoleList.get(i);
					if (roletId == 4 && !MyData.gameData.isRolePurchased_4()) {
						isFull = false;
						break;
					}
				}
				if (isFull) {
					typeChance = GTools.getRandom(0, 950);
				}
			} else {
				typeChance = GTools.getRandom(0, 950);
			}
		}

		// 1、确定类型

		int type = 0;
		int luckIndex = 0;

		for (int i = 0; i < MyData.luckData.size(); i++) {
			// Band bounds are inclusive on both ends. The first match wins, so overlapping bands
			// resolve to the earlier entry.
			if (typeChance >= MyData.luckData.get(i).percentMin && typeChance <= MyData.luckData.get(i).percentMax) {
				type = MyData.luckData.get(i).id;
				luckIndex = i;
				break;
			}
		}

		// 2、确定几率

		int num = 0;// 道具数量
		int petId = 0; // 宠物ID
		luck = new int[2];

		switch (type) {
		case 0:
		case 1:
		case 2:
			// 结界
		case 3:
			// 金币
		case 5:
			// 钻石
		case 6:
			// 能量
		case 4:
			// Item types share one path: a 0..1000 roll is looked up in the band's own chance
			// table to get the amount.
			int luckChance1 = GTools.getRandom(0, 1000);
			for (int i = 0; i < MyData.luckData.get(luckIndex).luck.length; i++) {
				if (luckChance1 >= MyData.luckData.get(luckIndex).luck[i].chanceMin
						&& luckChance1 <= MyData.luckData.get(luckIndex).luck[i].chanceMax) {
					// 道具数量
					num = MyData.luckData.get(luckIndex).luck[i].num;
					luck[0] = type;
					luck[1] = num;
					break;
				}
			}
			break;
		// 宠物
		case 7:
			// Rerolls inside [petRandomMin, petRandomMax] until the pet id is not owned. If no
			// range matches, petId keeps its previous value, which starts at 0.
			do {
				int luckChance = GTools.getRandom(petRandomMin, petRandomMax);
				for (int i = 0; i < MyData.luckData.get(luckIndex).luck.length; i++) {
					if (luckChance >= MyData.luckData.get(luckIndex).luck[i].chanceMin
							&& luckChance <= MyData.luckData.get(luckIndex).luck[i].chanceMax) {
						// 宠物ID
						petId = MyData.luckData.get(luckIndex).luck[i].luckPetId;
						luck[0] = type;
						luck[1] = petId;
						break;
					}
				}
			} while (isHave(petId)); // 直到抽到未拥有的宠物
			break;
		case 8:
			// Type 8 returns a pet id but grants nothing in the reward switch below.
			int luckChance3 = GTools.getRandom(0, 1000);
			for (int i = 0; i < MyData.luckData.get(luckIndex).luck.length; i++) {
				if (luckChance3 >= MyData.luckData.get(luckIndex).luck[i].chanceMin
						&& luckChance3 <= MyData.luckData.get(luckIndex).luck[i].chanceMax) {
					petId = MyData.luckData.get(luckIndex).luck[i].luckPetId;
					luck[0] = type;
					luck[1] = petId;
					break;
				}
			}
			break;
		default:
			break;
		}

		// 3、获取道具

		switch (type) {
		case 0:
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + num);
			break;
		case 1:
			MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + num);
			break;
		case 2:
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + num);
			break;
		// 结界
		case 3:
			MyData.gameData.setShield(MyData.gameData.getShield() + num);
			break;
		// 金币
		case 5:
			MyData.gameData.setGold(MyData.gameData.getGold() + num);
			goldNumber = MyData.gameData.getGold();
			goldNum.setNum(goldNumber);
			break;
		// 钻石
		case 6:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + num);
			diamondNumber = MyData.gameData.getDiamond();
			diamondNum.setNum(diamondNumber);
			break;
		// 能量
		case 4:
			MyData.gameData.setPower(MyData.gameData.getPower() + num);
			// Rebuilds the menu bar so the power shown on it picks up the new value.
			GStage.removeActor(GLayer.ui, menuBar);
			initMenuBar();

			saveMedalData(9, num);
			break;
		// 宠物
		case 7:
			MyData.gameData.addPetHave(petId);
			MyData.gameData.setPetSelectId(petId);

			// Owning the new pet also makes it the selected pet.
			saveMedalData(25, 0);
			break;
		default:
			break;
		}
		// 保存记录
		GRecord.writeRecord(0, MyData.gameData);
		return luck;
	}

	/** 初始化单次抽取 */
	private void initGetLuck() {
		// A roll in 0..1100 covers every type band. A pet roll in 0..750 never equals 820 or 710,
		// so the full-collection checks tied to those bounds do not run here.
		int[] xunbao = getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		final GGroupEx getLuck = new GGroupEx();

		final MyImage baoxiang = new MyImage(xunbaoAtlas.findRegion("2"), 424, 340, 4);
		baoxiang.setOrigin(baoxiang.getWidth() / 2, baoxiang.getHeight() / 2 + 15);
		final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"),
				134, 780 / 2, "no", 0);
		final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 688 / 2,
				780 / 2, "one", 0);
		final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 1108 / 2,
				780 / 2, "ten", 0);
		// The buttons start transparent and fade in over 1 s once they are added, at the end of
		// the chest animation.
		cancle.setColor(1, 1, 1, 0);
		ten.setColor(1, 1, 1, 0);
		one.setColor(1, 1, 1, 0);
		Action pha1 = Actions.alpha(1, 1);
		Action pha2 = Actions.alpha(1, 1);
		Action pha3 = Actions.alpha(1, 1);
		cancle.addAction(pha1);
		one.addAction(pha2);
		ten.addAction(pha3);

		final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"), 424, 308, 4);
		base.setOrigin(base.getWidth() / 2, base.getHeight() / 2);

		// 上一次抽到的宠物等级标记不沿用到本次
		petAdd = null;
		switch (xunbao[0]) {
		case 0:
			luckGift = new MyImage(xunbaoAtlas.findRegion("18"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		case 1:
			luckGift = new MyImage(xunbaoAtlas.findRegion("17"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		case 2:
			luckGift = new MyImage(xunbaoAtlas.findRegion("19"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 结界
		case 3:
			luckGift = new MyImage(xunbaoAtlas.findRegion("16"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 能量
		case 4:
			luckGift = new MyImage(xunbaoAtlas.findRegion("22"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 金币
		case 5:
			luckGift = new MyImage(xunbaoAtlas.findRegion("20"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 钻石
		case 6:
			luckGift = new MyImage(xunbaoAtlas.findRegion("21"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 宠物
		case 7:
			// For type 7, xunbao[1] is used both as the pet id and as an index into petData.
			luckGift = new MyImage(petRole.findRegion(MyData.petData.get(xunbao[1]).getName()), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
			if (MyData.petData.get(xunbao[1]).getLv() > 0) {
				petAdd = new MyImage(petChoiceAtlas.findRegion("chongwuS" + (int) MyData.petData.get(xunbao[1]).getLv()),
						424, 308, 4);
			}
			break;
		default:
			break;
		}
		luckGiftNum.setPosition(424, 308);
		// 190 / 2 and 154 / 2 are integer divisions (95 and 77) before dividing by the float size.
		// The smaller ratio fits the image inside 95 × 77.
		float x1 = 190 / 2 / luckGift.getWidth();
		float y1 = 154 / 2 / luckGift.getHeight();
		float scale = x1 > y1 ? y1 : x1;
		luckGift.setOrigin(luckGift.getWidth() / 2, luckGift.getHeight() / 2);
		luckGift.setScale(scale);
		luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"), 424, 308, 0);
		luckGiftX.setOrigin(luckGiftX.getWidth() / 2, luckGiftX.getHeight() / 2);
		base.setScale(0.8f);
		// The starting scale is overwritten to 0.5; the fitted scale is reached through sale2.
		luckGift.setScale(0.5f);
		luckGiftX.setScale(0.5f);
		luckGiftNum.setScale(0.5f);

		Action move1 = Actions.moveTo(424, 130, 0.5f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(424, 116, 0.5f, Interpolation.pow3Out);
		// Centers the "x" mark and the count as one row around x = 424.
		float ox = 424 - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2;
		Action move3 = Actions.moveTo(ox, 156, 0.5f, Interpolation.pow3Out);
		Action move4 = Actions.moveTo(424 - luckGiftNum.getWidth() / 2 - 10 + luckGiftX.getWidth(), 155, 0.5f,
				Interpolation.pow3Out);

		Action move5 = Actions.moveTo(450, 88, 0.2f, Interpolation.pow3Out);

		Action sale1 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
		Action sale2 = Actions.scaleTo(scale, scale, 0.1f, Interpolation.pow3Out);
		Action sale3 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
		Action sale4 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
		Action sale5 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);

		base.addAction(Actions.parallel(move1, sale1));
		luckGift.addAction(Actions.parallel(move2, sale2));
		luckGiftX.addAction(Actions.parallel(move3, sale3));
		luckGiftNum.addAction(Actions.parallel(move4, sale4));
		if (petAdd != null) {
			petAdd.setScale(0.5f);
			petAdd.setOrigin(petAdd.getWidth() / 2, petAdd.getHeight() / 2);
			petAdd.addAction(Actions.parallel(move5, sale5));
			getLuck.addActor(petAdd);
		}

		// The chest shakes for 0.7 s, then opens with particles. The reward appears 1 s later, and
		// the buttons 0.5 s after that.
		Action action1 = Actions.rotateTo(-10, 0.1f);
		Action action2 = Actions.rotateTo(10, 0.1f);
		Action action3 = Actions.rotateTo(-10, 0.1f);
		Action action4 = Actions.rotateTo(10, 0.1f);
		Action action5 = Actions.rotateTo(-10, 0.1f);
		Action action6 = Actions.rotateTo(10, 0.1f);
		Action action7 = Actions.rotateTo(0, 0.1f);
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				juqing = particle_ui_boxopen.create(baoxiang.getX(), baoxiang.getY(), getLuck);
				tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(), baoxiang.getY(), getLuck);
				baoxiang.setTextureRegion(xunbaoAtlas.findRegion("1"));
				baoxiang.setWidth(xunbaoAtlas.findRegion("1").getRegionWidth());
				baoxiang.setHeight(xunbaoAtlas.findRegion("1").getRegionHeight());
				// The open chest texture is swapped in and shifted down 26 px to line up with the
				// closed one.
				baoxiang.setPosition(baoxiang.getX(), baoxiang.getY() - 26);
				return true;
			}
		});
		Action delay = Actions.delay(1);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				getLuck.addActor(base);
				getLuck.addActor(luckGift);
				getLuck.addActor(luckGiftX);
				getLuck.addActor(luckGiftNum);
				return true;
			}
		});
		Action delay1 = Actions.delay(0.5f);
		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				getLuck.addActor(one);
				getLuck.addActor(cancle);
				getLuck.addActor(ten);
				return true;
			}
		});
		SequenceAction action = Actions.sequence(action1, action2, action3, action4, action5, action6, action7,
				particle, delay,remove,delay1, remove1);

		baoxiang.addAction(action);

		getLuck.addActor(mengban);
		quanS2 = pk_quanS.create(baoxiang.getX(), baoxiang.getY() + 30, getLuck);
		quanS2.setScaleY(0.5f);

		getLuck.addActor(baoxiang);

		GStage.addToLayer(GLayer.top, getLuck);

		getLuck.addListener(new InputListener() {
			// 只响应按钮
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning false for anything but a button means touchUp is only delivered for
				// button presses; the dim layer just absorbs touches.
				boolean isTouch = false;
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					isTouch = true;
					GSound.playSound("u_btn_click.ogg");
				}
				return isTouch;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Only the first pointer acts, so a second finger cannot trigger a purchase at the
				// same time.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("no")) {
						GStage.removeActor(GLayer.top, getLuck);
					}
					if (actor.getName().equals("one")) {
						// The overlay is removed before the new draw builds its own, so two
						// overlays are never stacked.
						GStage.removeActor(GLayer.top, getLuck);
						// One draw costs 30 diamonds. The cost is deducted and saved before the
						// draw, and the draw saves again.
						if (MyData.gameData.getDiamond() >= 30) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck();
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("宝藏");
							}
						} else {
							initPrompt(1);
						}
					}
					if (actor.getName().equals("ten")) {
						GStage.removeActor(GLayer.top, getLuck);
						// Ten draws cost 270 diamonds; the same deduct-then-save order applies.
						if (MyData.gameData.getDiamond() >= 270) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck10();
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("稀有宝藏");
							}
						} else {
							initPrompt(1);
						}
					}
				}
			}
		});
	}
	
	
}
