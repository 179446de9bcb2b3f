package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyMainMenu extends GScreen {
	public static int modelType = 0;// 2教学
	public static boolean isTeach = false;

	public static TextureAtlas helpAtlas;
	public static Color mengBanColor;
	private BitmapFont helpFont;
	private TextureAtlas menuBarAtlas;
	private boolean isFirstLand;


	private void initHelpAndAbout() {
	    // help
		GGroupEx helpAndAbout = new GGroupEx();
		// 遮罩层
		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		// 背景
		MyImage base = new MyImage(helpAtlas.findRegion("004"), 424, 240,
				4);
		// Help starts hidden because the help text is shown first; help and about toggle each
		// other, so exactly one tab button and one label are visible at a time.
		MyImgButton help = new MyImgButton(helpAtlas.findRegion("007"),
				helpAtlas.findRegion("007"), 132, 54, "help", 0);
		MyImgButton about = new MyImgButton(helpAtlas.findRegion("005"),
				helpAtlas.findRegion("005"), 396, 54, "about", 0);
		help.setVisible(false);
		MyImgButton teachBase = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 
		588, 366,"teach", 0);
		// Shares the name "teach" with teachBase, so tapping either the frame or the icon starts
		// the tutorial.
		MyImgButton teach = new MyImgButton(helpAtlas.findRegion("006"), helpAtlas.findRegion("006"), 
				teachBase.getX() + 10, teachBase.getY() + 10,
				"teach", 0);
		MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("010"),
				menuBarAtlas.findRegion("010"), 633, 57, "back", 0);
		String helpStr = "下铲：点击下铲按钮人物下铲。\n" + "跳跃：点击跳跃按钮人物跳跃。\n"
				+ "二段跳跃：人物在空中时继续点击跳跃按钮，人物二段跳。\n"
				+ "滑翔：人物在二段跳后长按跳跃按钮，人物滑翔（角色需\n"
				+ "      要拥有滑翔技能）。\n" + "三段跳越：人物二段跳后继续点击跳跃按钮，人物三段跳\n"
	            + "         （角色需要拥有三段跳技能）。\n" + "道具：点击道具图标，使用道具。\n"
				+ "暂停：点击右上角暂停图标，暂停游戏进入系统选择菜单。";
		Label helpLabel = new Label(helpStr, new Label.LabelStyle(helpFont,
				new Color(Color.PURPLE)));
		helpLabel.setPosition(200, 127);
		// about
		String aboutStr = MySwitch.aboutString;
		// JinLi builds show only the base text; XiaoMi builds skip the second part; EGame adds the
		// third part independently of the other checks.
		if (!MySwitch.isJinLi){
			aboutStr += MySwitch.aboutString1;
			if (!MySwitch.isXiaoMiPlat){
				aboutStr += MySwitch.aboutString2;
			}
		}
		if (MySwitch.isEGame){
			aboutStr += MySwitch.aboutString3;
		}
		Label aboutLabel = new Label(aboutStr, new Label.LabelStyle(helpFont,
				new Color(Color.PURPLE)));
		aboutLabel.setPosition(180, 120);
		aboutLabel.setVisible(false);
		help.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				help.setVisible(false);
				about.setVisible(true);
				helpLabel.setVisible(true);
				aboutLabel.setVisible(false);
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {

			}
		});
		about.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				help.setVisible(true);
				about.setVisible(false);
				helpLabel.setVisible(false);
				aboutLabel.setVisible(true);
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
			}
		});

		helpAndAbout.addActor(base);
		helpAndAbout.addActor(help);
		helpAndAbout.addActor(about);
		helpAndAbout.addActor(teachBase);
		helpAndAbout.addActor(teach);
		helpAndAbout.addActor(back);
		helpAndAbout.addActor(helpLabel);
		helpAndAbout.addActor(aboutLabel);
		GStage.addToLayer(GLayer.top, helpAndAbout);

		// Claims touchDown only for MyImgButton targets; scene2d sends touchUp only to a listener
		// whose touchDown returned true, so taps on the background or labels never reach the name
		// checks below.
		helpAndAbout.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// The button listeners above return false, which is why this group-level listener
				// still receives the gesture for "back" and "teach".
				return actor instanceof MyImgButton;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer triggers navigation, so a second finger lifting over a
				// button does nothing.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("back")) {
						GSound.playSound("u_cancel.ogg");
						Action move = Actions.moveTo(0, -480, 0.3f,
								Interpolation.pow3In);
						Action action2 = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										// Clears the whole top layer only after the slide-out
										// finishes, removing both this panel and the mask added
										// before it; clearing first would cut the animation.
										GStage.clearLayer(GLayer.top);
										return true;
									}
								});
						helpAndAbout.addAction(Actions.sequence(move, action2));
					}
					if (actor.getName().equals("teach")){
						isFirstLand = true;
						GSound.playSound("u_btn_click.ogg");
						// Clears every layer, not just top, before leaving the menu for the rank
						// screen.
						GStage.clearAllLayers();
						isTeach = true;
						MyData.gameData.setTeach(true);
						modelType = 2;
						// Unlocks the first entry so the tutorial can start from the rank screen
						// even on a fresh save.
						MyData.gameData.getUnlock()[0] = 1;
						setScreen(GMain.rank);
					}
				}
			}
		});

		// Starts one screen height (480) below and slides up to 0 in 0.3 s; "back" reverses the
		// same move.
		helpAndAbout.setPosition(0, -480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		helpAndAbout.addAction(move);
	}

}
