package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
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

/**
 * Main menu screen. Among other things it handles the pet selection screen:
 * showing pet details, the purchase success display, picking unowned pets,
 * and the pet and mount panel transitions.
 */
public class MyMainMenu extends GScreen {

	public static Color mengBanColor;

	private Group petChoice;
	private Group petChoiceBase;
	private GGroupEx petEggGroup;
	private GClipGroup petChoiceArea;
	private GGroupEx petInfoGroup;
	private MyImage petGo;
	private GParticleSprite particleChoice;

	private GParticleSystem particle_choice;
	private GParticleSystem particle_petbj;
	private GParticleSprite petbg;

	// 角色素材
	protected TextureAtlas roleChoiceAtlas;
	protected TextureAtlas buyItemAtlas;
	// 宠物素材
	private TextureAtlas petChoiceAtlas;
	public static TextureAtlas petRole;

	public static TextureAtlas publicAtlas;

	private MyMountChooseGroup roleMountGroup;
	private int[] petRadom1;
	private int[] petRadom2;

	private void showPetInfo(int petId, boolean bool) {
		final Group petImgGroup1 = new Group();
		MyImage petIcom = new MyImage(petRole.findRegion(MyData.petData.get(petId).getName()), 166, 225,
				4);
		// Pets the player doesn't own are drawn as a black silhouette and get a question mark
		// instead of bonus rows and a choice button.
		if (!bool) {
			petIcom.setColor(0, 0, 0, 1);
		}
		petIcom.setOrigin(petIcom.getWidth() / 2, petIcom.getHeight() / 2);
		// Shrinks only when taller than 162px, so a 200px-tall icon gets 0.81 and smaller ones
		// keep their size.
		float scaleH = (float) 162 / petIcom.getHeight();
		if (scaleH < 1) {
			petIcom.setScale(scaleH);
		}
		MyImage petImg = new MyImage(petChoiceAtlas.findRegion(MyData.petData.get(petId).getName()), 172, 296,
				4, true);
		if (bool) {
			// each non-zero bonus takes one 25px row
			int addPlace = 0;
			if (MyData.petData.get(petId).getCoinPercent() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getCoinPercent() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("f"), 312, 177, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18, 175);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getScorePercent() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getScorePercent() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("d"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getMagnetTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getMagnetTime() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("b"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						(MyData.petData.get(petId).getGoldFlyAdd() + 1) + "00", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("c"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getPowerTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getPowerTime() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("g"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getRushTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getRushTime() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("a"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getEscalatorTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getEscalatorTime() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("e"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			// With 2 or 3 bonus rows the block is raised 30 or 15px; any other count leaves it at
			// the origin.
			if (addPlace == 2) {
				petImgGroup1.setPosition(0, 30);
			}
			if (addPlace == 3) {
				petImgGroup1.setPosition(0, 15);
			}
			final MyImage choice = new MyImage(buyItemAtlas.findRegion("r083"), 320, 267, 0, true);
			choice.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					choice.setScale(0.99f);
					choice.setColor(0.8f, 0.8f, 0.8f, 1);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					choice.setScale(1f);
					choice.setColor(1f, 1f, 1f, 1f);
					// Only the first pointer changes the selection, so a second finger just
					// restores the button look.
					if (event.getPointer() == 0) {
						if (MyData.gameData.isTakePet()) {
							// Tapping the already selected pet again deselects it; tapping any
							// other pet makes it the new selection.
							if (MyData.gameData.getPetSelectId() == petId) {
								MyData.gameData.setTakePet(false);
								petGo.setVisible(false);
								particleChoice.setVisible(false);
								choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
								GSound.playSound("u_cancel.ogg");
							} else {
								MyData.gameData.setPetSelectId(petId);
								MyData.gameData.setTakePet(true);
								petGo.setVisible(true);
								particleChoice.setVisible(true);
								choice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
								GSound.playSound("u_selectok.ogg");
							}
						} else {

							MyData.gameData.setPetSelectId(petId);
							MyData.gameData.setTakePet(true);
							particleChoice.setVisible(true);
							petGo.setVisible(true);
							choice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						}
						// petGo is placed over the owned slot holding the selected pet, 86px apart
						// from x = 90; nothing moves when no pet is taken.
						for (int id = 0; id < MyData.gameData.getPetHave().size(); id++) {
							MyPet pet = MyData.petData.get(MyData.gameData.getPetHave().get(id));
							if (MyData.gameData.isTakePet() && pet.getId() == MyData.gameData.getPetSelectId()) {
								petGo.setPosition(90 + id * 86, 344);
							}
						}
						// Saves to record slot 0 after every change so the selection persists.
						GRecord.writeRecord(0, MyData.gameData);
					}
				}
			});
			if (MyData.gameData.isTakePet()) {
				if (MyData.gameData.getPetSelectId() == petId) {
					choice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
				} else {
					choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
				}
			} else
				choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
			petInfoGroup.addActor(choice);
		} else {
			MyImage wenhao = new MyImage(petChoiceAtlas.findRegion("013"), 392, 235, 4);
			petImgGroup1.addActor(wenhao);
		}

		for (int i = 0; i < MyData.petData.get(petId).getStar(); i++) {
			MyImage petStar = new MyImage(petChoiceAtlas.findRegion("005"),
					395 - MyData.petData.get(petId).getStar() * 15 + i * 30, 146, 0, true);
			petImgGroup1.addActor(petStar);
		}
		petInfoGroup.addActor(petImgGroup1);
		petInfoGroup.addActor(petIcom);
		// particleChoice is replaced on every call, and the touch listener reads the field when
		// tapped, so it always toggles the effect made by the latest call.
		particleChoice = particle_choice.create(260, 179, petInfoGroup);
		petInfoGroup.addActor(petImg);

		if (MyData.petData.get(petId).getLv() > 0) {
			// The level is cast to int to build the region name, so level 2 uses "chongwu2".
			MyImage lvImage = new MyImage(petChoiceAtlas.findRegion("chongwu" + (int) MyData.petData.get(petId).getLv()),
					petImg.getX() + petImg.getWidth() / 2, 283, 0, true);
			petInfoGroup.addActor(lvImage);
		}

		if (MyData.gameData.isTakePet()) {
			if (MyData.gameData.getPetSelectId() == petId) {
				particleChoice.setVisible(true);
			} else {
				particleChoice.setVisible(false);
			}
		} else {
			particleChoice.setVisible(false);
		}

	}

	private void initBuypetSuccess(int petId, boolean isBuy) {
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		Group buySuccessGroup = new Group();

		MyPet pet = MyData.petData.get(petId);
		buySuccessGroup.setScale(0.9f);

		// The overlay is added before buySuccessGroup so the group draws above it.
		GStage.addToLayer(GLayer.top, gs);

		final MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 90, 4, true);
		final MyImage petImg = new MyImage(petRole.findRegion(pet.getName()), 424, 240, 4, true);
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		petbg = particle_petbj.create(424, 240, buySuccessGroup);

		buySuccessGroup.addActor(petImg);
		buySuccessGroup.addActor(gongxi);
		petImg.setScale(1.5f);
		buySuccessGroup.setOrigin(424, 240);
		Action action = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut);
		Action delayAction2 = Actions.delay(2);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				// Clearing the layer also removes buySuccessGroup and anything else on the top
				// layer, not just the overlay.
				GStage.clearLayer(GLayer.top);
				return true;
			}
		});
		// Pops in over 0.3s, waits 2s, then clears the top layer at 2.3s. That is the moment the
		// 1.3s-delayed, 1s fades and shrinks below finish.
		buySuccessGroup.addAction(Actions.sequence(action, delayAction2, action1));

		// shrink the pet to fit a 150x180 box
		float scaleW = (float) 150 / petImg.getWidth();
		float scaleH = (float) 180 / petImg.getHeight();
		// Keeps the smaller ratio so the pet fits both limits; a 300x240 image gives 0.5 and 0.75,
		// so 0.5 is used.
		if (scaleW <= scaleH) {
			scaleH = scaleW;
		}

		Action delayAction = Actions.delay(1.3f);
		Action scaleAction = Actions.scaleTo(scaleH, scaleH, 1);
		Action action2 = Actions.sequence(delayAction, scaleAction);
		petImg.addAction(action2);

		Action delayAction1 = Actions.delay(1.3f);
		Action scaleAction1 = Actions.scaleTo(0.6f, 0.6f, 1);
		Action action3 = Actions.sequence(delayAction1, scaleAction1);
		petbg.addAction(action3);

		Action delayAction3 = Actions.delay(1.3f);
		Action alphe = Actions.alpha(0.01f, 1);
		Action action4 = Actions.sequence(delayAction3, alphe);
		gs.addAction(action4);

		Action delayAction4 = Actions.delay(1.3f);
		Action alphe1 = Actions.alpha(0.01f, 1);
		gongxi.setOrigin(gongxi.getWidth() / 2, 150);
		Action action5 = Actions.sequence(delayAction4, alphe1);
		gongxi.addAction(action5);

		GStage.addToLayer(GLayer.top, buySuccessGroup);
		if (isBuy) {

			// Only a real purchase refreshes the pet info; otherwise only the celebration plays.
			initPetInfo(pet.getName(), petId, true);
		}
	}

	// first pet of the given list that the player doesn't own yet
	private int getPetId(int type) {
		int petId = 0;
		int i = 0;
		// Walks the list until it finds an unowned id. If every id is owned, the index runs past
		// the array end and throws. type must be 0 or 1; any other value leaves petId at 0.
		do {
			switch (type) {
			case 0:
				petId = petRadom1[i];
				break;
			case 1:
				petId = petRadom2[i];
				break;
			default:
				break;
			}
			i++;
		} while (isHave(petId));
		return petId;
	}

	/**
	 * Linear scan of owned ids, true on the first match.
	 */
	private boolean isHave(int petId) {
		boolean isHave = false;
		for (int j = 0; j < MyData.gameData.getPetHave().size(); j++) {
			if (MyData.gameData.getPetHave().get(j) == petId) {
				isHave = true;
				break;
			}
		}
		return isHave;
	}

	private void changePetAction() {
		// Offsets are multiples of the 848px screen width. Everything slides one screen left,
		// except petChoice, which goes two screens left, and petEggGroup, which goes to one screen
		// right.
		Action action1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
		Action action2 = Actions.moveTo(-1696, 0, 0.3f, Interpolation.pow5In);
		Action action3 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);
		Action action4 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
		Action action5 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);

		petChoiceBase.addAction(action1);
		petChoice.addAction(action2);
		petChoiceArea.addAction(action5);
		petEggGroup.addAction(action3);
		petInfoGroup.addAction(action4);
	}

	private void changeMountChoiceAction() {
		roleMountGroup.exitRoleChoose();
	}
}
