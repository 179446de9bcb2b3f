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
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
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
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyMainMenu extends GScreen{
	
	private GParticleSystem particle_ui_belial_flash;
	private GParticleSystem particle_ui_mebius_flash;
	private GParticleSystem particle_ui_zero_flash;
	private GParticleSystem particle_xunbao;

	protected TextureAtlas roleChoiceAtlas;
	protected TextureAtlas buyItemAtlas;
	private Actor map;
	public static Color mengBanColor;
	public static TextureAtlas petRole;

	private Group leftHint;
	private GGroupEx setupButtonDD;

	//时间限时购促销
	public static int saleID = 0;
	private static GParticleSprite roleFlash1;
	private static GParticleSprite roleFlash2;
	private static GParticleSprite roleFlash3;

	private GParticleSprite xunbaopsSprite;

	private TextureAtlas pkRoomAtlas;
	public static TextureAtlas publicAtlas;

	public static int modelType;
	String[] saleStrings;

	void leftAddition() {
		leftHint = new Group();

		MyImage roleImg = new MyImage(
				petRole.findRegion(MyData.roleData
						.get(MyData.gameData.getRoleSelectId()).getName()
						+ "Img"), 230, 245, 4, true);
		// In modelType 1, a full-screen 848x480 rectangle tinted with mengBanColor goes onto the
		// map layer. It is added before leftHint, so it draws behind the panel.
		if (modelType == 1) {
			GShapeSprite gs = new GShapeSprite();
			gs.createRectangle(true, 0, 0, 848, 480);
			gs.setColor(mengBanColor);
			GStage.addToLayer(GLayer.map, gs);
		}
		roleImg.setOrigin(0, 100);
		MyImage roleShader  = new MyImage(
				roleChoiceAtlas.findRegion("068"), 370, 367,
				4);
		
		roleShader.setScale(0.5f);
		MyImage petImg = null;
		MyImage mountImg = null;
		if (MyData.gameData.isTakePet()) {
			petImg = new MyImage(
					petRole.findRegion(MyData.petData.get(
							MyData.gameData.getPetSelectId()).getName()), 315,
					356, 5, true);
			petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight());
			float scaleW = (float) 132 / petImg.getWidth();
			float scaleH = (float) 122 / petImg.getHeight();

			// The height check runs second, so when both ratios are below 1 the height ratio wins.
			// For a 264x183 image, scaleW is 0.5 and scaleH is about 0.667, so the final scale is
			// 0.667.
			if (scaleW < 1) {
				petImg.setScale(scaleW);
			}
			if (scaleH < 1) {
				petImg.setScale(scaleH);
			}
			Action flying1 = Actions.moveBy(0, -5, 1, Interpolation.sineOut);
			Action flying2 = Actions.moveBy(0, 5, 1, Interpolation.sineIn);

			Action flying3 = Actions.moveBy(0, 5, 1, Interpolation.sineOut);
			Action flying4 = Actions.moveBy(0, -5, 1, Interpolation.sineIn);
			// The four moves add up to zero (-5, +5, +5, -5), so each 4 s cycle returns the pet to
			// its start. The -1 count repeats it for as long as the actor lives.
			Action flying = Actions.repeat(-1, Actions.sequence(flying1,
					flying2, flying3, flying4));

			petImg.addAction(flying);

		}
		if (MyData.gameData.isTakeMount()) {
			mountImg = new MyImage(
					petRole.findRegion(MyData.mountData.get(
							MyData.gameData.getMountSelectId()).getName()
							+ "Img"), 20, 360, 1, true);
		}

		MyImage roleAddition = new MyImage(buyItemAtlas.findRegion("018"), 9,
				69, 0);
		MyNumber goldAddition = new MyNumber(buyItemAtlas.findRegion("007"),
				94, 120, 4, 0, MyData.gameData.getCoinPercent(), 10);
		MyNumber scoreAddition = new MyNumber(buyItemAtlas.findRegion("007"),
				94, 95, 4, 0, MyData.gameData.getScorePercent(), 10);

		MyImgButton sit = new MyImgButton(buyItemAtlas.findRegion("020"),
				buyItemAtlas.findRegion("020"), 41, 413, "sit", 0);
		MyImgButton role = new MyImgButton(buyItemAtlas.findRegion("021"),
				buyItemAtlas.findRegion("021"), 151, 412, "role", 0);
		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"),
				buyItemAtlas.findRegion("022"), 258, 412, "pet", 0);

		MyImage paiming = new MyImage(buyItemAtlas.findRegion("052"), 153, 386,
				4);
		// For modelType values other than 1 or 2, both the ranking and the score show 0.
		int pmNum = 0;
		if (modelType == 1) {
			pmNum = MyData.gameData.getRankingRank();
		} else if (modelType == 2) {
			pmNum = MyData.gameData.getRankingChall();
		}
		int fsNum = 0;
		if (modelType == 1) {
			fsNum = MyData.gameData.getPlaymaker();
		} else if (modelType == 2) {
			fsNum = MyData.gameData.getMaxChallScore();
		}
		MyNumber paimingNum = new MyNumber(buyItemAtlas.findRegion("009"), 110,
				375, 0, 0, pmNum, 10);
		MyNumber fenshuNum = new MyNumber(buyItemAtlas.findRegion("009"), 271,
				375, 0, 0, fsNum, 10);
		MyImgButton xunbao = new MyImgButton(
				publicAtlas.findRegion("xunbao"),
				publicAtlas.findRegion("xunbao"), 271, 72, "xunbao", 0);

		// Actors draw in the order they are added: shadow, mount, role, flash, pet, then the bonus
		// info and buttons on top.
		leftHint.addActor(roleShader);
		if (mountImg != null) {
			leftHint.addActor(mountImg);
		}
		leftHint.addActor(roleImg);

		// role select flash
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleFlash1 = particle_ui_mebius_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		case 1:
			roleFlash2 = particle_ui_zero_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		case 2:
			roleFlash3 = particle_ui_belial_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		}
		if (petImg != null) {
			leftHint.addActor(petImg);
		}
		leftHint.addActor(roleAddition);
		leftHint.addActor(goldAddition);
		leftHint.addActor(scoreAddition);
		leftHint.addActor(sit);
		leftHint.addActor(role);
		leftHint.addActor(pet);
		leftHint.addActor(paiming);
		leftHint.addActor(paimingNum);
		leftHint.addActor(fenshuNum);
		leftHint.addActor(xunbao);
		// The treasure particle is centred on the xunbao button, offset by half its width and
		// height from its corner.
		xunbaopsSprite = particle_xunbao.create(xunbao.getX()
				+ xunbao.getWidth() / 2, xunbao.getY() + xunbao.getHeight()
				/ 2, leftHint);
		// The mark badge sits 85 px to the right of and 10 px below the corner of the button it
		// flags. The first-screen variant uses a 65 px offset for its smaller layout.
		if (isAddMark(0)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					role.getX() + 85, role.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		if (isAddMark(1)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					sit.getX() + 85, sit.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		if (isAddMark(2)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					pet.getX() + 85, pet.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		// The panel starts one full screen width (848) off to the left and slides in over 0.3 s.
		// changeLeftAddition slides it back out over the same 0.3 s.
		leftHint.setPosition(-848, 0);
		Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		leftHint.addAction(moveAction);
		leftHint.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				
				// Returning true only for MyImgButton targets means touchUp reaches this listener
				// only when the press began on a button. Images and numbers ignore touches.
				return actor instanceof MyImgButton;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// 只接收第一手指点击。
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// This 0.3 s delay matches the slide-out time, so the map layer is cleared and
					// rebuilt only after the panel has left the screen.
					Action delay = Actions.delay(0.3f);
					Action remove1 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									// Clearing the map layer also removes leftHint and the tinted
									// rectangle from modelType 1, so the next screen starts on an
									// empty layer.
									GStage.clearLayer(GLayer.map);
									initMountChoice(true);
									return true;
								}
							});
					Action remove2 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initRoleChoice(false);
									return true;
								}
							});
					Action remove3 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initPetChoice(true);
									return true;
								}
							});
					Action remove4 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initLuckDraw();
									return true;
								}
							});
					if (actor.getName().equals("sit")) {
						GSound.playSound("u_buttom.ogg");
						// The sit and role buttons both check unlock slot 2, while pet checks slot
						// 3. Returning early skips the slide-out, so the panel stays on screen
						// while the hint shows.
						if(MyData.gameData.getUnlock()[2] == 0){
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions
								.sequence(delay, remove1));
					}
					if (actor.getName().equals("role")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2] == 0){
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions
								.sequence(delay, remove2));
					}
					if (actor.getName().equals("pet")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[3] == 0){
							hint("将会在第3关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions
								.sequence(delay, remove3));
					}
					// The treasure button has no unlock check and always opens the luck draw.
					if (actor.getName().equals("xunbao")) {
						GSound.playSound("u_buttom.ogg");
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions
								.sequence(delay, remove4));
					}
				}

			}

		});
		GStage.addToLayer(GLayer.map, leftHint);

	}

	private void changeLeftAddition() {
		Action moveAction = Actions
				.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		
		leftHint.addAction(moveAction);
	}

	/**
	 * This is a reduced panel with only the role, pet, mount and three buttons: no bonus numbers,
	 * ranking or treasure button. On leaving, it pushes setupButtonDD away instead of the item
	 * panel.
	 */
	void leftFristAddition() {
		leftHint = new Group();

		MyImage roleImg = new MyImage(
				petRole.findRegion(MyData.roleData
						.get(MyData.gameData.getRoleSelectId()).getName()
						+ "Img"), 255, 190, 4, true);
		roleImg.setOrigin(0, 100);

		MyImage petImg = null;
		MyImage mountImg = null;
		if (MyData.gameData.isTakePet()) {
			petImg = new MyImage(
					petRole.findRegion(MyData.petData.get(
							MyData.gameData.getPetSelectId()).getName()), 355,
					316, 5, true);
			petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight());
			float scaleW = (float) 132 / petImg.getWidth();
			float scaleH = (float) 122 / petImg.getHeight();

			if (scaleW < 1) {
				petImg.setScale(scaleW);
			}
			if (scaleH < 1) {
				petImg.setScale(scaleH);
			}
			Action flying1 = Actions.moveBy(0, -5, 1, Interpolation.sineOut);
			Action flying2 = Actions.moveBy(0, 5, 1, Interpolation.sineIn);

			Action flying3 = Actions.moveBy(0, 5, 1, Interpolation.sineOut);
			Action flying4 = Actions.moveBy(0, -5, 1, Interpolation.sineIn);
			Action flying = Actions.repeat(-1, Actions.sequence(flying1,
					flying2, flying3, flying4));

			petImg.addAction(flying);

		}
		if (MyData.gameData.isTakeMount()) {
			mountImg = new MyImage(
					petRole.findRegion(MyData.mountData.get(
							MyData.gameData.getMountSelectId()).getName()
							+ "Img"), 90, 323, 1, true);
		}

		MyImgButton sit = new MyImgButton(buyItemAtlas.findRegion("067"),
				buyItemAtlas.findRegion("067"), 107, 340, "sit", 0);
		MyImgButton role = new MyImgButton(buyItemAtlas.findRegion("068"),
				buyItemAtlas.findRegion("068"), 193, 340, "role", 0);
		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("069"),
				buyItemAtlas.findRegion("069"), 278, 340, "pet", 0);
		if (mountImg != null) {
			leftHint.addActor(mountImg);

		}
		leftHint.addActor(roleImg);
		// role select flash
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleFlash1 = particle_ui_mebius_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		case 1:
			roleFlash2 = particle_ui_zero_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		case 2:
			roleFlash3 = particle_ui_belial_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		}

		if (petImg != null) {
			leftHint.addActor(petImg);
		}

		leftHint.addActor(sit);
		leftHint.addActor(role);
		leftHint.addActor(pet);
		if (isAddMark(0)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					role.getX() + 65, role.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		if (isAddMark(1)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					sit.getX() + 65, sit.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		if (isAddMark(2)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					pet.getX() + 65, pet.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		leftHint.setPosition(-848, 0);
		Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		leftHint.addAction(moveAction);
		leftHint.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				return actor instanceof MyImgButton;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// 只接收第一手指点击。
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					Action delay = Actions.delay(0.3f);
					Action remove1 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initMountChoice(true);
									return true;
								}
							});
					Action remove2 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initRoleChoice(false);
									return true;
								}
							});
					Action remove3 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initPetChoice(true);
									return true;
								}
							});
					// This action is built but never added to any actor, so it never runs.
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor self) {
							GStage.clearLayer(GLayer.map);
							initLuckDraw();
							return true;
						}
					});
					if (actor.getName().equals("sit")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2] == 0){
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeTitlePageAction();
						leftHint.addAction(Actions
								.sequence(delay, remove1));
					}
					if (actor.getName().equals("role")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2] == 0){
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeTitlePageAction();
						leftHint.addAction(Actions
								.sequence(delay, remove2));
					}
					if (actor.getName().equals("pet")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[3] == 0){
							hint("将会在第3关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeTitlePageAction();
						leftHint.addAction(Actions
								.sequence(delay, remove3));
					}
				}

			}

		});
		GStage.addToLayer(GLayer.map, leftHint);

	}

	private void changeTitlePageAction() {
		// This slides the setup buttons one screen width off to the right, mirroring the panel
		// leaving to the left.
		Action move = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		setupButtonDD.addAction(move);
	}

	/**
	 * saleID selects both the statistics string and the item that is granted. Sale ids 1 to 5 each
	 * give one mount or role, award a medal and set a purchased flag. Any other id grants nothing,
	 * but the record is still written and the sale cleared.
	 */
	public void buySaleSuccess() {
		if (MySwitch.isStatistics) {
			// saleStrings must hold an entry at index saleID whenever statistics are on.
			GMain.payInter.updateSpend(saleStrings[saleID]);
		}
		switch (saleID) {
		case 1:
			buyMount(new MyMount(0, 1));
			saveMedalData(18, 0);
			MyData.gameData.setMountPurchased_0(true);
			break;
		case 2:

			buyRoleSuccess(new MyRole(1, 1, 0));
			saveMedalData(14, 0);
			MyData.gameData.setRolePurchased_1(true);
			break;
		case 3:
			buyMount(new MyMount(1, 1));
			saveMedalData(20, 0);
			MyData.gameData.setMountPurchased_1(true);
			break;
			
		case 4:
			buyRoleSuccess(new MyRole(2, 1, 0));
			saveMedalData(16, 0);
			MyData.gameData.setRolePurchased_2(true);
			break;
		case 5:
			buyMount(new MyMount(2, 1));
			saveMedalData(22, 0);
			MyData.gameData.setMountPurchased_2(true);
			break;
		}

		// The record is written before clearSale, so the grant and the purchased flag are saved
		// even though the sale state is reset afterwards.
		GRecord.writeRecord(0, MyData.gameData);
		clearSale();
		
	}

	private void initTimeSaleTime() {
		// A sale timer is started only while a sale is active. saleID 0 means no sale.
		if (saleID != 0) {
			newSaleTime(60, 0);
		} 

	}

	

}
