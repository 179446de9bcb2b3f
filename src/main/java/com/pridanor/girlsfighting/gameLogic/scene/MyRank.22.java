package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.core.action.exAction.GSimpleAction.simpleAction;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction.GActInterface;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyRank extends GScreen {
	private TextureAtlas plotBattlefieldAtlas;
	private Group plotBattlefieldGroup;
	int[] starNums;
	private boolean isRoleMax = false;

	/** type为0普通攻略，type为1季费礼包，jiFeiType确定季费礼包内容 **/
	private void initGongLue(final int type, final int jiFeiType, int hintType) {
		// Builds the hint or season-pack dialog on the top layer: a full-screen mask, a centred
		// panel, a confirm button and the hint text. Tapping the button removes the whole group.
		final Group gongLue = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// The mask covers the full 848x480 stage so input behind the dialog is blocked.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		gongLue.addActor(mengban);

		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("53"), 424, 240, 4);

		String title = null;

		switch (hintType) {
		case 0:
			title = "    升级角色或者携带坐\n骑能显著带来分数提升！";
			break;
		case 1:
			title = "    不要漏掉任何地图的点\n石成金道具，也可购买梦想\n之光碰碰运气。";
			break;
		case 2:
			title = "    冲刺时候附带金币磁石\n效果，可以用冲刺技能来收\n集头像。";
			break;
		case 3:
			title = "    升级角色可以增加飞\n币爆率！";
			break;
		case 4:
			title = "    尽量多踩怪物来增加杀\n怪数量，冲刺可以消灭沿途\n所有怪物";
			break;
		case 5:
			title = "    沿着金币的弧线跳跃既\n安全又可以获得bonus。";
			break;
		case 6:
			title = "    终极冲刺和任意冲刺技\n能都可以增加冲刺距离！";
			break;
		case 7:
			title = "    升级角色可以延长变\n身时间或者购买防护盾，可\n拦截更多导弹！";
			break;
		case 8:
			title = "    使用护盾等道具增加存\n活时间，可更轻松捕捉宝箱！";
			break;
		case 9:
			title = "    携带一个飞行宠物能有\n效的收集飞币或道具！";
			break;
		case 10:
			title = "    在角色面板取消坐骑和\n宠物的装备过关就可以了。";
			break;
		case 11:
			title = "    购买防护盾可让BOSS\n战斗变得更加简单。";
			break;
		case 12:
			title = "    提高技巧，避开金币!~~";
			break;
		}

		BitmapFont font = GAssetsManager.getBitmapFont("gonglue.fnt");
		// title stays null when hintType is outside 0 to 12, so the label is built with no text.
		Label hintString = new Label(title, new Label.LabelStyle(font, new Color(0, 0, 0, 1)));
		hintString.setPosition(287, 214);

		MyImgButton yes = null;
		switch (type) {
		case 0:
			yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"), 343,
					282, "gonglv2", 0);
			break;
		case 1:
			// The role-level check runs only for jiFeiType 0; for jiFeiType 1 the button art
			// depends on whatever isRoleMax was left at by earlier calls.
			if (jiFeiType == 0) {
				// Each selectable role has its own level cap: role 0 counts as maxed at 80, role 1
				// at 100, role 2 at 120. Any other role id leaves isRoleMax unchanged.
				switch (MyData.gameData.getRoleSelectId()) {
				case 0:
					if (MyData.gameData.getRoleLev_0() >= 80) {
						isRoleMax = true;
					}
					break;
				case 1:
					if (MyData.gameData.getRoleLev_1() >= 100) {
						isRoleMax = true;
					}
					break;
				case 2:
					if (MyData.gameData.getRoleLev_2() >= 120) {
						isRoleMax = true;
					}
					break;
				}
			}
			// isRoleMax is a field, not a local, and is only ever set to true here, so once a
			// max-level check passes it stays true for later calls on this screen.
			if (isRoleMax) {
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"),
						343, 282, "gonglv2", 0);
			} else {
				yes = new MyImgButton(plotBattlefieldAtlas.findRegion("2"), plotBattlefieldAtlas.findRegion("2"), 343,
						282, "gonglv2", 0);
			}
			break;
		}
		// yes is only assigned for type 0 or 1; any other type leaves it null and this call
		// throws.
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The hint font is unloaded on every tap, so each later call must load gonglue.fnt
				// again before building the label.
				GAssetsManager.unloadFont("gonglue.fnt");
				switch (type) {
				case 0:
					GStage.removeActor(GLayer.top, gongLue);
					break;
				case 1:// 季费礼包
					switch (jiFeiType) {
					case 0:
						GStage.removeActor(GLayer.top, gongLue);
						// Message 19 is sent only while the selected role is below its level cap;
						// a maxed role just closes the dialog.
						if (!isRoleMax) {
							GMessage.send(19);
						}
						break;
					case 1:
						GStage.removeActor(GLayer.top, gongLue);
						// On the MySwitch.isXiaoMi build the gift-pack dialog is not opened after
						// closing this one.
						if (!MySwitch.isXiaoMi) {
							addLibao(false, false, false, false);
						}
						break;
					}
					break;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning false lets the tap sound play without claiming the touch.
				return false;
			}
		});

		gongLue.addActor(base);
		gongLue.addActor(yes);
		gongLue.addActor(hintString);
		GStage.addToLayer(GLayer.top, gongLue);
	}

	/** 星星粒子效果 **/
	private void initStarNum(int num, float delay, final Group group) {
		// One particle system is shared by all stars in this call; each star's landing creates a
		// new burst from it at that star's position.
		final GParticleSystem UI_dexing = new GParticleSystem("UI_dexing.px", "particle.pack", 5, 20);
		switch (num) {
		case 1:
			// anotherDelay becomes one second for each slot before the last slot with stars. For
			// example, starNums {0,0,2} gives a 2s delay, so a single star lands in step with its
			// slot.
			float anotherDelay = 0;
			for (int i = 0; i < starNums.length; i++) {
				if (starNums[i] > 0)
					anotherDelay = 1f * i;
			}
			MyImage star1Image = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			// Each star starts hidden at triple size, then shrinks to normal while spinning twice
			// in half a second.
			star1Image.setScale(3);
			Action star1ImagePa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action = sequence(delay(0 + delay + anotherDelay), visible(true), star1ImagePa_Action);

			Action UI_dexingAction = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					toShakeScreen(3, 4);
					GSound.playSound("star1.ogg");
					return true;
				}
			});

			// The burst, shake and sound run only after the star finishes landing because they
			// come next in the same sequence.
			star1Image.addAction(sequence(star1ImageSe_Action, UI_dexingAction));
			plotBattlefieldGroup.addActor(star1Image);
			break;
		case 2:
			float[] anotherDelays = new float[2];
			int j = 0;
			// Each earned slot adds half a second of delay in slot order. For example, starNums
			// {3,0,1} gives delays 0 and 1.0. anotherDelays holds only two entries, so more than
			// two positive slots would overflow it.
			for (int i = 0; i < starNums.length; i++) {
				if (starNums[i] > 0) {
					anotherDelays[j] = 0.5f * i;
					j++;
				}
			}
			MyImage star1Image1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
			MyImage star1Image2 = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
			star1Image1.setOrigin(star1Image1.getWidth() / 2, star1Image1.getHeight() / 2);
			star1Image1.setVisible(false);
			star1Image1.setScale(3);
			Action star1Image1Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star1Image1Se_Action = sequence(delay(anotherDelays[0] + delay), visible(true), star1Image1Pa_Action);

			Action UI_dexing21Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					GSound.playSound("star1.ogg");
					toShakeScreen(3, 4);
					return true;
				}
			});

			star1Image1.addAction(sequence(star1Image1Se_Action, UI_dexing21Action));

			star1Image2.setOrigin(star1Image2.getWidth() / 2, star1Image2.getHeight() / 2);
			star1Image2.setVisible(false);
			star1Image2.setScale(3);
			Action star1Image2Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star1Image2Se_Action = sequence(delay(anotherDelays[1] + delay), visible(true), star1Image2Pa_Action);

			Action UI_dexing22Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(432, 240, group);
					GSound.playSound("star2.ogg");
					// Later stars shake harder (4, 7, then 10) and use their own sound, so the
					// third star hits hardest.
					toShakeScreen(3, 7);
					return true;
				}
			});

			star1Image2.addAction(sequence(star1Image2Se_Action, UI_dexing22Action));

			plotBattlefieldGroup.addActor(star1Image1);
			plotBattlefieldGroup.addActor(star1Image2);
			break;
		case 3:
			MyImage star_1Image1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
			MyImage star_1Image2 = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
			MyImage star_1Image3 = new MyImage(plotBattlefieldAtlas.findRegion("22"), 514, 242, 4);
			star_1Image1.setOrigin(star_1Image1.getWidth() / 2, star_1Image1.getHeight() / 2);
			star_1Image1.setVisible(false);
			star_1Image1.setScale(3);
			Action star_1Image1Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			// In the three-star case the stars are staggered by a fixed 0, 0.5 and 1 second and
			// starNums is not read.
			Action star_1Image1Se_Action = sequence(delay(0 + delay), visible(true), star_1Image1Pa_Action);

			Action UI_dexing31Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					GSound.playSound("star1.ogg");
					toShakeScreen(3, 4);
					return true;
				}
			});

			star_1Image1.addAction(sequence(star_1Image1Se_Action, UI_dexing31Action));

			star_1Image2.setOrigin(star_1Image2.getWidth() / 2, star_1Image2.getHeight() / 2);
			star_1Image2.setVisible(false);
			star_1Image2.setScale(3);
			Action star_1Image2Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star_1Image2Se_Action = sequence(delay(0.5f + delay), visible(true), star_1Image2Pa_Action);

			Action UI_dexing32Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(432, 240, group);
					GSound.playSound("star2.ogg");
					toShakeScreen(3, 7);
					return true;
				}
			});

			star_1Image2.addAction(sequence(star_1Image2Se_Action, UI_dexing32Action));

			star_1Image3.setOrigin(star_1Image3.getWidth() / 2, star_1Image3.getHeight() / 2);
			star_1Image3.setVisible(false);
			star_1Image3.setScale(3);
			Action star_1Image3Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star_1Image3Se_Action = sequence(delay(1f + delay), visible(true), star_1Image3Pa_Action);

			Action UI_dexing33Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(505, 255, group);
					GSound.playSound("star3.ogg");
					toShakeScreen(3, 10);
					return true;
				}
			});

			star_1Image3.addAction(sequence(star_1Image3Se_Action, UI_dexing33Action));

			plotBattlefieldGroup.addActor(star_1Image1);
			plotBattlefieldGroup.addActor(star_1Image2);
			plotBattlefieldGroup.addActor(star_1Image3);
			break;
		}
	}
}
