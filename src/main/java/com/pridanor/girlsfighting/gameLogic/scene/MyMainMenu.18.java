package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyRole;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Main menu screen.
 */
public class MyMainMenu extends GScreen {

	public static BitmapFont itemTitleFont;
	public static int modelType;
	public static MyData.Wish wishRank;
	public static MyData.Wish wishChall;
	public static TextureAtlas publicAtlas;
	public static GParticleSystem particle_kefu;
	
	protected TextureAtlas buyItemAtlas;
	private TextureAtlas pkRoomAtlas;
	private GGroupEx act7;
	private GParticleSprite kefuSprite;
	private GParticleSprite haohualibaoSprite;
	private GParticleSystem ui_haohualibao;
	private GParticleSprite haohualibaoSprite1;
	private GParticleSystem ui_haohualibao1;
	private Group itemBuy;
	private MyImage wishImageChall;
	private Label wishStringChall;
	private MyImage wishImageRank;                                //   456   441
	private Label wishStringRank;                            //       445
	private int wishChallId;
	private int wishRankId;
	private int[] rankOpenList;
	private MyImage fire;
	private MyImgButton begin;
	private static GGroupEx hintGroup;
	private static float alpha = 1;
	private static GParticleSystem chengJiu_JieSsuo;
	private MyNumber rankStarHaveNumber;
	private int rankStarHave;
	private TextureAtlas menuBarAtlas;
	private int[] petRadom2;
	private boolean addPetBuy2;
	private boolean addPetBuy1;
	private int[] petRadom1;

	private void buyOpenWish(boolean flag) {
		itemBuy.removeActor(fire);
		fire = new MyImage(publicAtlas.findRegion("026"), 420, 431, 0);
		itemBuy.addActorBefore(begin, fire);
		int[] luckId = null;
		String hitString = "";
		int tempWishId = 0;

		if (MyMainMenu.modelType == 1) {// 排位赛
			itemBuy.removeActor(wishStringRank);
			itemBuy.removeActor(wishImageRank);                                                                                                                                    //这是 现有的随机列表
			// Repeated ids occupy more slots, so a uniform pick over the indices weights them. For
			// example, 13 fills four of 38 slots and 16 fills one.
			luckId = new int[] { 15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 8, 7, 7, 4, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1,                  0, 0, 0,  16 };
			// wishRankId still indexes the previous pick, so it must stay within
			// 0..luckId.length-1 of this table.
			tempWishId = luckId[wishRankId];
			// Re-roll until the index lands on a different wish id than the one shown before, so
			// each refresh changes the wish. The table must hold at least two distinct values or
			// this loop never ends.
			do {
				wishRankId = GTools.getRandom(0, luckId.length - 1);// 随机一个位置
			} while (tempWishId == luckId[wishRankId]);
			// When flag is set, openWish entry 5 is always shown, and the roll above only advances
			// wishRankId.
			if (flag) {
				wishRank = MyData.openWish.get(5);
			} else {
				// The tutorial checks run in order, and the first one that matches fixes the wish
				// and sets a hint. Only the final branch uses the random pick.
				if(MyData.gameData.isFinishTeachFirstRank() && !MyData.gameData.isFinishTeachSecondRank()){
					wishRank = MyData.openWish.get(8);
					hitString = "此角色即可三段跳，还可以复活哦";
				}else if(MyData.gameData.isMainQuestTeach() && !MyData.gameData.isFinishTeachThirdRank()){
					wishRank = MyData.openWish.get(9);
					hitString = "会飞的萌宠，可以自动食吸飞币";
				}else if(rankOpenList[3] == 1 && rankOpenList[4] == 0){
					wishRank = MyData.openWish.get(5);
					hitString = "坐骑让你体验 风驰电掣 的速度"; 
				}else{
					wishRank = MyData.openWish.get(luckId[wishRankId]);
				}
			}
			wishStringRank = new Label(wishRank.getName(), new Label.LabelStyle(itemTitleFont, new Color(1, 1, 1, 1)));
			wishImageRank = new MyImage(publicAtlas.findRegion(wishRank.getImgName()), 456, 441, 4);
			// The label is placed from the image's right edge minus 33, so the image is built
			// first.
			wishStringRank.setPosition(wishImageRank.getX() + wishImageRank.getWidth() - 33, 445);
			itemBuy.addActor(wishStringRank);
			itemBuy.addActor(wishImageRank);
		} else {
			itemBuy.removeActor(wishStringChall);
			itemBuy.removeActor(wishImageChall);                                                                                                                                  
			// The challenge table is weighted the same way and is longer, so wishChallId must stay
			// within this table's bounds. This mode never sets a hint.
			luckId = new int[] { 25, 23, 23, 24, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20,
					5,  6,  7,  8,18, 18, 18, 18,  
					15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1, 0, 0, 0, 0, 16,26,26 };
			tempWishId =luckId[wishChallId];
			do {
				wishChallId = GTools.getRandom(0, luckId.length - 1);
			} while (tempWishId == luckId[wishChallId]);
			wishChall = MyData.openWish.get(luckId[wishChallId]);
			wishStringChall = new Label(wishChall.getName(), new Label.LabelStyle(itemTitleFont, new Color(1, 1, 1, 1)));
			wishImageChall = new MyImage(publicAtlas.findRegion(wishChall.getImgName()), 456, 441, 4);                                     
			wishStringChall.setPosition(wishImageChall.getX() + wishImageChall.getWidth() - 33, 445);
			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}
		// This compares references, not content. It works because hitString is either the ""
		// literal or one of the fixed hint strings, and only the rank tutorial branches set one.
		if (hitString != "") {
			if(MySwitch.isStatistics){
				// Uses wishRank, which is set only on the path that also sets hitString.
				GMain.payInter.updateSpend("6_3_新手_关梦想之光_"+wishRank.getName());
			}
			hint(hitString, MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
		}

	}

	private void bottomMein() {
		act7 = new GGroupEx();
		MyImgButton car = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 257, 425, "car", 0);
		MyImgButton character = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 368, 424, "character", 0);
		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 474, 424, "pet", 0);
		MyImgButton kefu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"), 8, 408, "kefu", 0);
		MyImgButton haohualibao = new MyImgButton(buyItemAtlas.findRegion("haohualibao"), buyItemAtlas.findRegion("haohualibao"), 610, 385, "haohualibao", 0);

		act7.addActor(car);
		act7.addActor(character);
		act7.addActor(pet);
		// The mark is drawn at +85/-10 from the matching button. isAddMark(2) depends on petRadom1
		// and petRadom2 being set.
		if(isAddMark(0)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),character.getX()+85, character.getY()-10, 0);
			act7.addActor(mark);
		}
		if(isAddMark(1)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),car.getX()+85, car.getY()-10, 0);
			act7.addActor(mark);
		}
		if(isAddMark(2)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),pet.getX()+85, pet.getY()-10, 0);
			act7.addActor(mark);
		}
		act7.addActor(kefu);
		// The particle is created before haohualibao is added, so that emitter sits under the
		// button. The second emitter is created after, so it draws on top.
		kefuSprite = particle_kefu.create(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2, act7);
		haohualibaoSprite = ui_haohualibao.create(haohualibao.getX() + haohualibao.getWidth() / 2, haohualibao.getY() + haohualibao.getHeight() / 2, act7);
		act7.addActor(haohualibao);
		haohualibaoSprite1 = ui_haohualibao1.create(haohualibao.getX() + haohualibao.getWidth() / 2, haohualibao.getY() + haohualibao.getHeight() / 2, act7);
		if (modelType == 1) {
			MyImage starBase = new MyImage(menuBarAtlas.findRegion("015"), 97, 434, 0);
			rankStarHave = 0;
			// The number shows the sum of all rank star entries.
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				rankStarHave += MyData.gameData.getRankStar()[i];
			}
			rankStarHaveNumber = new MyNumber(menuBarAtlas.findRegion("011"), 162, 454, 4, 0, rankStarHave, 10);
			act7.addActor(starBase);
			act7.addActor(rankStarHaveNumber);
		}
		GStage.addToLayer(GLayer.sprite, act7);
	}
	// 购买或升级的条件是否达到 type: 0.角色 1.坐骑 2.宠物；升级花费类型 0.金币升级  1.钻石升级
	private boolean isAddMark(int type){
		boolean isAdd = false;
		switch (type) {
		case 0:
			MyRole role1 = new MyRole(0, MyData.gameData.getRoleLev_0(), MyData.gameData.getRoleAdvance0());
			MyRole role2 = new MyRole(1, MyData.gameData.getRoleLev_1(), MyData.gameData.getRoleAdvance1());
			MyRole role3 = new MyRole(2, MyData.gameData.getRoleLev_2(), MyData.gameData.getRoleAdvance2());
			MyRole role4 = new MyRole(3, MyData.gameData.getRoleLev_3(), MyData.gameData.getRoleAdvance3());
			if(role1.getUpCostType()==0){
				// Role 0 is never checked for purchase, only for upgrade.
				if (MyData.gameData.getGold() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
					isAdd = true;
				}
			}else{
				if (MyData.gameData.getDiamond() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
					isAdd = true;
				}
			}
			if (!MyData.gameData.isRolePurchased_1()) {
				if (MyData.gameData.getDiamond() > role2.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(role2.getUpCostType()==0){
					if (MyData.gameData.getGold() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			if (!MyData.gameData.isRolePurchased_2()) {
				if (MyData.gameData.getDiamond() > role3.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(role3.getUpCostType()==0){
					if (MyData.gameData.getGold() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			if (!MyData.gameData.isRolePurchased_3()) {
				if (MyData.gameData.getDiamond() > role4.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(role4.getUpCostType()==0){
					if (MyData.gameData.getGold() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			break;
		case 1:
			MyMount mount1 = new MyMount(0, MyData.gameData.getMountLev_0());
			MyMount mount2 = new MyMount(1, MyData.gameData.getMountLev_1());
			if (!MyData.gameData.isMountPurchased_0()) {
				// Mount 0 is bought with gold, while mount 1 is bought with diamonds.
				if (MyData.gameData.getGold() > mount1.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(mount1.getUpCostType()==0){
					if (MyData.gameData.getGold() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			if (!MyData.gameData.isMountPurchased_1()) {
				if (MyData.gameData.getDiamond() > mount2.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(mount2.getUpCostType()==0){
					if (MyData.gameData.getGold() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			break;
		case 2:// 宠物
			// Refreshes addPetBuy1 and addPetBuy2 before they are read.
			isPetFull();
			// Thresholds 50 and 3000 are fixed here rather than read from a pet's cost.
			if (!addPetBuy2 && MyData.gameData.getDiamond() > 50) {
				isAdd = true;
			}
			if (!addPetBuy1 && MyData.gameData.getGold() > 3000) {
				isAdd = true;
			}
			break;
		default:
			break;
		}
		return isAdd;
	}
	// once a pet set is found complete, its flag stays set
	private void isPetFull(){
		int leng =petRadom2.length;
		if (!addPetBuy1) {
			addPetBuy1 = true;
			for (int i = 0; i < leng; i++) {
				// addPetBuy1 means every id in petRadom2 is owned, and addPetBuy2 means every id
				// in petRadom1 is owned. An empty array counts as complete.
				if (MyData.gameData.getPetHave().indexOf(Integer.valueOf(petRadom2[i])) == -1) {
					addPetBuy1 = false;
					break;
				}
			}
		}
		if (!addPetBuy2) {
			addPetBuy2 = true;
			int leng1 = petRadom1.length;
			for (int i = 0; i < leng1; i++) {
				if (MyData.gameData.getPetHave().indexOf(Integer.valueOf(petRadom1[i])) == -1) {
					addPetBuy2 = false;
					break;
				}
			}
		}
	}
	
	/**
	 * Only one hint exists at a time, because a previous one is cleared and detached first. alpha
	 * is shared by all hints, and only remove5 resets it.
	 */
	public static void hint(String hintContent, BitmapFont bitFont, Color color, float y) {
		if (hintGroup != null) {
			hintGroup.clear();
			hintGroup.remove();
		}
		hintGroup = new GGroupEx();
		hintGroup.setOrigin(424, 110);

		final Label hintString = new Label(hintContent, new Label.LabelStyle(bitFont, color));
		// Centred horizontally on x=424. The vertical offset is 240 - h/2 - 220, which puts it at
		// 20 - h/2 within the group.
		hintString.setPosition(424 - hintString.getWidth() / 2, 240 - hintString.getHeight() / 2 - 220);
		final MyImage base = new MyImage(publicAtlas.findRegion("017"), 424, 23, 4);
		hintGroup.setPosition(0, y);
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				chengJiu_JieSsuo.create(base.getX(), base.getY(), hintGroup);
				return true;
			}
		});
		Action dalay = Actions.delay(2f);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// This clamps alpha to at most 1 before each step.
				if (alpha >= 1) {
					alpha = 1;
				}
				hintGroup.setColor(1, 1, 1, alpha);
				alpha -= 0.1;
				return true;
			}
		});
		Action dalay1 = Actions.delay(0.04f);
		// 11 steps of 0.1 take alpha from 1 to about -0.1 over roughly 0.44 s. A negative alpha
		// passed to setColor is not clamped here.
		Action changAlpha1 = Actions.repeat(11, Actions.sequence(action, dalay1));
		Action remove5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// alpha is reset to 1 here so the next hint starts opaque.
				alpha = 1;
				hintGroup.remove();
				base.remove();
				hintString.remove();
				GStage.removeActor(GLayer.most, hintGroup);
				return true;
			}
		});
		SequenceAction show = Actions.sequence(particle, dalay, changAlpha1, remove5);

		hintGroup.addAction(show);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		GStage.addToLayer(GLayer.most, hintGroup);
	}

}
