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
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyRole;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class MyMainMenu extends GScreen {
	public static TextureAtlas petRole;

	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;
	private TextureAtlas petChoiceAtlas;// 伙伴选择

	public static int modelType;

	public static int rankId;
	public static boolean isGo;

	public static boolean isChaseHongbaoTry;
	public static int tryRoleID;

	private TextureAtlas giftAtlas;

	private MyNumber giftNum;
	private int giftNumber;

	private MyImage giftNumBase;

	private MyRoleChooseGroup roleChooseGroup;
	private MyMountChooseGroup roleMountGroup;

	private GParticleSystem particle_begin, particle_petbj;
	private GParticleSprite starFall, petbg;

	private TextureAtlas shopAtlas;
	public int goldNumber;
	private MyNumber goldNum;
	private MyNumber diamondNum;
	private int diamondNumber;
	private Actor map;

	GParticleSprite particleSprite_begin;

	private GGroupEx setupButtonDD;

	public static Color mengBanColor;
	private GGroupEx act7;

	String[] name;

	/**
	 * Shows the gift popup on the top layer: a full-screen mask, then a group that scales up from
	 * 0 around the 848x480 screen centre. isMenu picks which badge group (act7 or setupButtonDD)
	 * loses the gift count when it reaches zero, and whether closing also refreshes the gold label
	 * and runs the rank additions.
	 */
	private void initGetGift(final boolean isMenu) {
		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		final String[] giftName = { "giftGold", "giftRelay", "giftOpenFly", "giftShield", "giftSoul" };

		// Prop gifts grant either 2 or 1 of the item, each picked at random; gold always grants
		// 1000.
		final int num[] = { 2, 1 };

		Group gift = new Group();
		gift.setScale(0, 0);
		gift.setOrigin(848 / 2, 480 / 2);
		MyImage baseImage = new MyImage(publicAtlas.findRegion("011"), 848 / 2, 480 / 2, 4, true);
		MyImage getGift = new MyImage(giftAtlas.findRegion("003"), 848 / 2, 83, 4);
		MyImage giftLight1 = new MyImage(giftAtlas.findRegion("015"), 848 / 2, 213, 4);
		final MyImage gift2 = new MyImage(giftAtlas.findRegion("001"), 848 / 2, 213, 4);
		gift2.setOrigin(gift2.getWidth() / 2, gift2.getHeight() / 2 + 15);
		
		final MyImgButton openGift = new MyImgButton(anniuAtlas.findRegion("002"), anniuAtlas.findRegion("002"), 357, 240 + 103,
				"openGift", 0);

		gift.addActor(baseImage);
		gift.addActor(getGift);
		gift.addActor(giftLight1);
		gift.addActor(gift2);
		gift.addActor(openGift);

		Action action = Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out);
		gift.addAction(action);

		openGift.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 音效
				GSound.playSound("u_btn_click.ogg");
				Action action1 = Actions.rotateTo(-10, 0.1f);
				Action action2 = Actions.rotateTo(10, 0.1f);
				Action action3 = Actions.rotateTo(-10, 0.1f);
				Action action4 = Actions.rotateTo(10, 0.1f);
				Action action5 = Actions.rotateTo(-10, 0.1f);
				Action action6 = Actions.rotateTo(10, 0.1f);
				Action action7 = Actions.rotateTo(0, 0.1f);

				Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {

						// The burst is made inside the gift group, and its sprite is kept in a
						// field so the claim button can free it later. The claim button only
						// exists after this sequence has run, so the field is set by the time it
						// is tapped.
						particleSprite_begin = particle_begin.create(424, 240 - 20, gift);
						gift.removeActor(giftLight1);
						gift.removeActor(gift2);

						return true;
					}
				});

				// The particle step sits between the fifth and sixth shakes, so the closed box and
				// its glow disappear in the middle of the wobble.
				SequenceAction sequenceAction = Actions.sequence(action1, action2, action3, action4, action5, particle,
						action6, action7);
				gift2.addAction(sequenceAction);
				// Removing the open button right away means the popup cannot be opened a second
				// time.
				gift.removeActor(openGift);

				// The 1 second delay lets the shake and burst play before the reward appears.
				Action action8 = Actions.delay(1);

				Action action9 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GSound.playSound("gongxinin.ogg");
						// getRandom(4) is used as an index into the five names, so which entries
						// can come up depends on whether GTools treats the bound as inclusive.
						final String name = giftName[GTools.getRandom(4)];


						final int propsNum = num[GTools.getRandom(0, num.length - 1)];

						if (name.equals("giftGold")) {
							
							GSound.playSound("u_get_coin.ogg");
							MyImage giftGet = new MyImage(publicAtlas.findRegion("016"), 424, 240 - 27, 4);
							MyImage x = new MyImage(shopAtlas.findRegion("030"), 367, 293, 0);
							MyNumber goldNumber = new MyNumber(shopAtlas.findRegion("029"), x.getX() + x.getWidth(), 294, 0, 0f, 1000, 10);
							gift.addActor(giftGet);
							gift.addActor(x);
							gift.addActor(goldNumber);
						}

						else {
							GSound.playSound("u_unlock.ogg");
							MyImage giftGet = new MyImage(publicAtlas.findRegion(name), 424, 240 - 27, 4);
							if(name.equals("giftShield")){
								giftGet.setPosition(418, 240 - 27 + 3);
							}
							MyImage x = new MyImage(shopAtlas.findRegion("030"), 397, 292, 0);
							// The count shown here is propsNum, the same value the claim button
							// adds, so the label matches the grant.
							MyNumber goldNumber = new MyNumber(shopAtlas.findRegion("029"), x.getX() + x.getWidth(), 293, 0, 0f, propsNum, 10);
							gift.addActor(giftGet);
							gift.addActor(x);
							gift.addActor(goldNumber);
						}

						MyImgButton getButton = new MyImgButton(anniuAtlas.findRegion("021"),
								anniuAtlas.findRegion("021"), 357, 363, "getGift", 0);

						// This overrides the position passed to the constructor. It centres the
						// button horizontally on 424 and places its centre 120 above the screen
						// centre line.
						getButton.setPosition(424 - getButton.getWidth() / 2, 240 - getButton.getHeight() / 2 + 150 - 30);
						gift.addActor(getButton);
						getButton.addListener(new MyInputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

								GSound.playSound("u_btn_click.ogg");
								if (name.equals("giftGold")) {
									if (isMenu){
										goldNumber = goldNumber + 1000;
										goldNum.setNum(goldNumber);
									}
									MyData.gameData.setGold(MyData.gameData.getGold()+1000);
									
								}

								if (name.equals("giftShield")){
									MyData.gameData.setShield(MyData.gameData.getShield() + propsNum);
								}
								
								if (name.equals("giftRelay"))
									MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + propsNum);
								
								if (name.equals("giftOpenFly"))
									MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + propsNum);
								
								if (name.equals("giftSoul")){
									MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + propsNum);
								}
								
								// The count is lowered before the zero check, so the badge is
								// removed exactly when the last gift is claimed. After that,
								// giftNum is still updated even though it is off the display.
								giftNumber = giftNumber - 1;
								//添加或或者减少过后再来数值比较，当没有礼包的时候，将其删除
								if (giftNumber ==0) {
									if (isMenu) {
										act7.removeActor(giftNum);
										act7.removeActor(giftNumBase);
									}else {
										setupButtonDD.removeActor(giftNum);
										setupButtonDD.removeActor(giftNumBase);
									}
								}
								giftNum.setNum(giftNumber);
								MyData.gameData.setGiftNum(giftNumber);
								// particleSprite_begin is freed and cleared only here, so closing
								// the popup any other way would leave the burst alive.
								particleSprite_begin.free();
								particleSprite_begin = null;

								Action action1 = Actions.scaleTo(0, 0, 0.4f, Interpolation.pow3In);
								Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										// The close step clears the whole top layer, mask
										// included, and only then applies the rank additions for
										// modelType 1 with a set rankId.
										GStage.clearLayer(GLayer.top);
										if (modelType == 1) {
											if (rankId != 0) {
												rightAddition(rankId);
												leftAddition();
											}
										} 
										return true;
									}
								});

								SequenceAction action = Actions.sequence(action1, action2);

								Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.top);
										return true;
									}
								});
								if (isMenu)
									gift.addAction(action);
								else {
									// Outside the menu the popup still shrinks out with action1
									// but skips the rank additions.
									gift.addAction(Actions.sequence(action1, action3));
								}

								// Slot 0 is written after every claim, so the currency, props and
								// gift count persist together.
								GRecord.writeRecord(0, MyData.gameData);
							}
						});
						return true;
					}
				});

				Action action10 = Actions.sequence(action8, action9);
				gift.addAction(action10);
				GTools.getRandom(4);

			}
		});
		GStage.addToLayer(GLayer.top, gift);
	}

	private void initRoleChoice(final boolean isRedPackModel) {

		roleChooseGroup = new MyRoleChooseGroup(isRedPackModel) {

			@Override
			public void free() {
				// This captures the field and not this, so it relies on roleChooseGroup still
				// pointing at this instance when free runs.
				roleChooseGroup.clear();
				roleChooseGroup.remove();
				super.free();
			}

			@Override
			public void tryBegin(int roleID) {
				super.tryBegin(roleID);
				// The try flag and role are recorded before the scene switch, so the next screen
				// can read them from these statics.
				isChaseHongbaoTry = isRedPackModel;
				tryRoleID = roleID;
				ChaseHongBaoBegin(roleID);
			}

			@Override
			public void hongBaoBegin(int roleID) {
				super.hongBaoBegin(roleID);
				ChaseHongBaoBegin(roleID);
				MyData.gameData.setRoleSelectId(roleID);
			}
		};

		GStage.addToLayer(GLayer.map, roleChooseGroup);
	}

	private void ChaseHongBaoBegin(int roleId) {
		// isGo is set first, and a full-screen blank actor on the most layer swallows input during
		// the 1.1 s transition.
		isGo = true;
		Actor gs = new Actor();
		gs.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.most, gs);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (starFall != null)
					starFall.free();
				particle_begin.create(717, 416);
				return true;
			}
		});
		Action action2 = Actions.delay(1.1f);
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearAllLayers();
				// 跳转界面
				setScreen(GMain.rank);
				return true;
			}
		});
		// The same sequence instance is added to both groups when both exist. A scene2d action can
		// belong to only one actor, so the later add takes it over.
		Action seq2 = Actions.sequence(action1, action2, action3);
		if (roleChooseGroup != null) {
			roleChooseGroup.addAction(seq2);
		}
		if (roleMountGroup != null)
			roleMountGroup.addAction(seq2);
		
		// Every start adds 5 activity points, and a gift is granted when the total crosses a
		// multiple of 100. For example, 95 becomes 100 and grants a gift, while 90 becomes 95 and
		// does not. This check only works while the value stays a multiple of 5.
		if ((MyData.gameData.getActiveValue() % 100) == 95) {
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
		GRecord.writeRecord(0, MyData.gameData);
		if (roleId == 0) {
			if (Math.random() > 0.5) {
				GSound.playSound("mengbiyousi1.ogg");
			} else {
				GSound.playSound("mengbiyousi2.ogg");
			}
		} else if (roleId == 1) {
			if (Math.random() > 0.5) {
				GSound.playSound("sailuo1.ogg");
			} else {
				GSound.playSound("sailuo2.ogg");
			}

		} else if (roleId == 2) {
			if (Math.random() > 0.5) {
				GSound.playSound("beiliya1.ogg");
			} else {
				GSound.playSound("beiliya2.ogg");
			}
		} else if (roleId == 3) {
			GSound.playSound("gongzhuStart.ogg");
		} else if (roleId == 4) {
			GSound.playSound("yinheStart.ogg");
		}
	}
	
	// 购买伙伴。
	void buyRole(MyRole role) {
		GSound.playSound("u_shoping.ogg");
		// The purchase is refused when the diamonds would go negative; a cost equal to the balance
		// is allowed. Only role ids 1 and 2 set an ownership flag and a medal.
		if ((diamondNumber - role.getBuyCost()) >= 0) {
			diamondNumber = diamondNumber - role.getBuyCost();
			diamondNum.setNum(diamondNumber);
			MyData.gameData.setDiamond(diamondNumber);
			if (role.getId() == 1) {
				MyData.gameData.setRolePurchased_1(true);
				saveMedalData(14,0);
			}
			if (role.getId() == 2) {
				MyData.gameData.setRolePurchased_2(true);
				saveMedalData(16,0);
			}
		} else {
			System.out.println("没钱买英雄，玩屁啊");
		}
	}

	private void initMountChoice(boolean flag) {
		roleMountGroup = new MyMountChooseGroup();

		GStage.addToLayer(GLayer.map, roleMountGroup);

	}

	 public void buyMount(MyMount mount) {

	 // The mask is added before the group, so the group draws above it on the top layer.
	 GShapeSprite gs = new GShapeSprite();
	gs.createRectangle(true, 0, 0, 848, 480);
	gs.setColor(mengBanColor);
	Group buyMountGroup = new Group();
	buyMountGroup.setScale(0.5f);
	GStage.addToLayer(GLayer.top, gs);
	MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424,
	240 - 150, 4, true);

	 MyImage petImg = new MyImage(petRole.findRegion(mount.getName() +
	 "Img"), 424, 240,
	 4, true);
	 petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight()/ 2);
	 // 边框
	 petbg = particle_petbj.create(424, 240, buyMountGroup);

	 buyMountGroup.addActor(petImg);
	 buyMountGroup.addActor(gongxi);
	petImg.setScale(1.5f);
	 buyMountGroup.setOrigin(424, 240);

	Action action1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow2Out);
	Action action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f,
	 Interpolation.pow2In);

	Action delayAction2=Actions.delay(1);
	 Action action3 = GSimpleAction.simpleAction(new
	 GSimpleAction.GActInterface() {
	
	 @Override
	 public boolean run(float delta, Actor actor) {
	 // This clears the whole top layer, not just this popup, so any other top-layer content is
	 // removed too.
	 GStage.removeActor(GLayer.top, gs);
	GStage.clearLayer(GLayer.top);
	 return true;
	 }
	 });
	// The sequence grows from 0.5 to 1, holds for 1 s, shrinks back, then removes itself.
	buyMountGroup.addAction(Actions.sequence(action1,delayAction2, action2, action3));
	 GStage.addToLayer(GLayer.top, buyMountGroup);
	 }

	public void buyRoleSuccess(MyRole role) {
		buyRoleSuccess(role, null);
	}

	public void buyRoleSuccess(MyRole role, MyRole otherRole) {

		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		Group buyMOuntGroup = new Group();
		buyMOuntGroup.setScale(0.5f);
		GStage.addToLayer(GLayer.top, gs);
		MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 240 - 180, 4, true);
		 MyImage petImg = new MyImage(petRole.findRegion(role.getName() + "Img"), 424, 240, 4, true);
		 MyImage otherPetImg = null;
		 if (otherRole != null) {
			// With two roles, each image is shifted half its width outward from centre less 30 px,
			// so the two overlap by 60 px.
			petImg.setX(petImg.getX() - petImg.getWidth()/2 + 30);
			otherPetImg = new MyImage(
						petRole.findRegion(otherRole.getName() + "Img"), 424, 240, 4,
						true);
			otherPetImg.setX(otherPetImg.getX() + otherPetImg.getWidth()/2 - 30);
			otherPetImg.setOrigin(otherPetImg.getWidth() / 2, otherPetImg.getHeight() / 2);
		}
		 petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight()/ 2);
		 // 边框
		 petbg = particle_petbj.create(424, 240, buyMOuntGroup);
		 buyMOuntGroup.addActor(petImg);
		 petImg.setScale(1.2f);
			if (otherPetImg != null) {
				 otherPetImg.setScale(1.2f);
				 buyMOuntGroup.addActor(otherPetImg);
			}
		 buyMOuntGroup.addActor(gongxi);
		buyMOuntGroup.setOrigin(424, 240);
		Action action1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow2Out);
		Action action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f,
				Interpolation.pow2In);

		Action delayAction2 = Actions.delay(1);
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				// Only this popup's mask and group are removed, so other top-layer content is left
				// in place.
				GStage.removeActor(GLayer.top, buyMOuntGroup);
				return true;
			}
		});
		buyMOuntGroup.addAction(Actions.sequence(action1, delayAction2, action2, action3));
		GStage.addToLayer(GLayer.top, buyMOuntGroup);
	}

	private void changRoleChoiceAction() {
		roleChooseGroup.exitRoleChoose();
	}

}
