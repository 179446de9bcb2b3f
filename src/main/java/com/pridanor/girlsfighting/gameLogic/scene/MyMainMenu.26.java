package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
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
 * Builds the pet detail panel. With f true, the dimmer sits inside the panel, the panel fades in
 * after a delay, and the artwork appears 2.31 s later. With f false, the dimmer goes straight onto
 * the particle layer and the panel slides up from below the screen.
 */
public class MyMainMenu extends GScreen {
	protected TextureAtlas buyItemAtlas;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas petRole;
	private TextureAtlas petChoiceAtlas;
	public static Color mengBanColor;
	private Actor map;
	private Group petChoiceInfo;
	private BitmapFont petIntroduce;
	private GParticleSystem particle_petbj ;
	private GParticleSprite petbg;
	private MyImage petBaseChoice;

	/**
	 * Builds the pet information panel: the pet's artwork, its stats and
	 * the confirm / cancel buttons.
	 */
	@SuppressWarnings("unused")
	private void initPetInfo(final String petName, final int petId, final boolean f) {
		petChoiceInfo = new Group();

		// This rectangle covers the whole 848x480 screen behind the panel and is tinted with
		// mengBanColor.
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		// Where gs is added decides how it must be removed. The touchUp handler below mirrors this
		// same branch.
		if (f) {
			petChoiceInfo.addActor(gs);
		} else {
			GStage.addToLayer(GLayer.particle, gs);
		}
		MyImage baseImage = new MyImage(publicAtlas.findRegion("011"), 424,
				240, 4, true);
		MyImage baseImage1 = new MyImage(petChoiceAtlas.findRegion("014"),
				424, 83, 4, true);

		petChoiceInfo.addActor(baseImage);
		petChoiceInfo.addActor(baseImage1);

		final MyImage petImg = new MyImage(petRole.findRegion(MyData.petData.get(petId).getName()), 424, 240, 4);
		// The artwork is scaled uniformly by the smaller factor so it fits inside a 150x180 box.
		// For example, a 300x200 region gives scaleW 0.5 and scaleH 0.9, so 0.5 is used.
		float scaleW = 150 / petImg.getWidth();
		float scaleH = 180 / petImg.getHeight();
		// The origin is centred so that scaling shrinks the image around its position instead of
		// around its corner.
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		if (scaleW > scaleH) {
			petImg.setScale(scaleH);
		} else {
			petImg.setScale(scaleW);
		}
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion("m"
				+ MyData.petData.get(petId).getName()), 531, 160, 0,
				true);

		Label introduceLabel = new Label(MyData.petData.get(petId).getInfo(), new Label.LabelStyle(
				petIntroduce, new Color(Color.PURPLE)));
		// Subtracting half the label's size centres the text on (254, 228).
		introduceLabel.setPosition(
				254 - introduceLabel.getWidth() / 2,
				228 - introduceLabel.getHeight() / 2);

		petChoiceInfo.addActor(petNameBig);
		petChoiceInfo.addActor(introduceLabel);
		// Counts the stat rows already placed. Each row present moves the next one down by 25
		// units, and stats equal to 0 take no row. For example, the third row shown sits at y =
		// 218 + 2 * 25 = 268.
		int addPlace = 0;
		if (MyData.petData.get(petId).getCoinPercent() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getCoinPercent() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("f"), petNameBig.getX(), 218,
					0, true);
			// The number starts 18 units before the icon's right edge, so the two overlap
			// slightly.
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getScorePercent() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getScorePercent()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("d"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getMagnetTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getMagnetTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("b"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {
			// Java evaluates + from left to right, so 1 is added to the value numerically before
			// "00" is appended. If the value is the int 2, the text is "300".
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getGoldFlyAdd()
							+ 1 + "00", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("c"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getPowerTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getPowerTime()
							+ "", ".",-7,  6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("g"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getRushTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getRushTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("a"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getEscalatorTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getEscalatorTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("e"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		// The particle sprite is created with petChoiceInfo as its parent. When f is true, it and
		// petImg are attached only by the delayed action below.
		petbg = particle_petbj.create(424, 240, petChoiceInfo);
		petbg.setScale(0.6f, 0.6f);

		MyImgButton yes = new MyImgButton(buyItemAtlas.findRegion("p21"),
				buyItemAtlas.findRegion("p21"), 228, 348, "no", 0);
		MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p020"),
				buyItemAtlas.findRegion("p020"), 510, 348, "yes", 0);

        Action delayAction=Actions.delay(2.31f);
        // Returning true ends this action after a single run.
        Action add=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                petChoiceInfo.addActor(petbg);
                petChoiceInfo.addActor(petImg);
                return true;
            }
        });
        Action action=Actions.sequence(delayAction, add);
        if (f) {
            petChoiceInfo.addAction(action);
        } else {
            petChoiceInfo.addActor(petbg);
            petChoiceInfo.addActor(petImg);
        }
		// The level badge region name is "chongwu" followed by the level truncated to an int. It
		// is placed right after the big name image.
		if (MyData.petData.get(petId).getLv() > 0) {
			MyImage lvImage = new MyImage(petChoiceAtlas.findRegion("chongwu"
					+ (int) MyData.petData.get(petId).getLv()),
					petNameBig.getX() + petNameBig.getWidth(), 160, 0,
					true);
			petChoiceInfo.addActor(lvImage);
		}
		petChoiceInfo.addActor(yes);
		petChoiceInfo.addActor(no);
		GStage.addToLayer(GLayer.particle, petChoiceInfo);

		if (!f) {
			petChoiceInfo.setPosition(0, -480f);
			Action moveAction = Actions.moveTo(0, 0, 0.3f,
					Interpolation.pow5Out);
			petChoiceInfo.addAction(moveAction);
		} else {
			// The whole group starts fully transparent, waits 1 s, then fades to opaque over 1.4
			// s.
			Action delay = Actions.delay(1f);
			petChoiceInfo.setColor(1, 1, 1, 0f);
			Action alpheAction = Actions.alpha(1f, 1.4f);
			petChoiceInfo.addAction(Actions.sequence(delay, alpheAction));
		}
		petChoiceInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Accepting touchDown only when the target is a MyImgButton means touchUp fires
				// only for button presses. Touches elsewhere on the panel are ignored.
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer is handled, so extra fingers in a multi-touch do not
				// trigger the buttons.
				if (event.getPointer() == 0) {
					Actor actorButton = event.getTarget();
					// Dispatch goes by the button's name string, not by the variable that holds
					// it.
					if (actorButton.getName().equals("yes")) {
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
	                    GSound.playSound("u_selectok.ogg");
					}
					if (actorButton.getName().equals("no")) {
						// Clears the take-pet flag only when the currently marked pet is the one
						// this panel shows.
						if (petBaseChoice.isVisible()
								&& petBaseChoice.getName().equals(petName)) {
							MyData.gameData.setTakePet(false);
						}
	                    GSound.playSound("u_cancel.ogg");
					}
					// The map layer is cleared and the choice screen rebuilt, so the selection
					// change is reflected.
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					if (f) {
						petChoiceInfo.removeActor(gs);
					} else {
						GStage.removeActor(GLayer.particle, gs);
					}
					Action move = Actions.moveTo(0, -480, 0.3f,
							Interpolation.pow5Out);

	                // The panel detaches itself from the particle layer only after the slide-out
	                // finishes, so the animation can play.
	                Action action=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
	                    @Override
	                    public boolean run(float delta, Actor actor) {
	                        GStage.removeActor(GLayer.particle, petChoiceInfo);
	                        return true;
	                    }
	                });
					petChoiceInfo.addAction(Actions.sequence(move,action));
					// The updated game data is saved on every button press, whichever button was
					// pressed.
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		});
	}

	private static float alpha = 1;

}
