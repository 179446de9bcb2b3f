package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.scene.spine.MyKengBg;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyRank extends GScreen {

	public static MyRank me = null;

	public static int isCosbOpen = 0;

	// 使用粒子类

	private GParticleSystem chaozhilibao2;
	private boolean isFailLibao = false;
	private boolean isRushLibao = false;
	private boolean isReStartLibao = false;
	private GParticleSprite lijigoumai;

	private float alpha = 50 / 100.0f;

	private MyImage failpar;
	private GGroupEx group_fail;

	/**
	 * 礼包界面
	 */
	public void addLibao2 (final boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart) {

		if (MySwitch.isStatistics)
			GMain.payInter.updateSpend("2\u793c\u5305_\u701a\u5821\u5b9d_\u6253\u5f00");
		String str_base3 = "czlb2";
		String str_base4 = "";

		int yes_x = 240;
		int yes_y = 329;

		int no_x = 440;
		int no_y = 329;

		int base_x = -20;
		int base_y = -20;

		String str_yes = "057";
		String str_no = "052";

		String str_base1 = "hhlb1";

		TextureAtlas textureMain = MyMainMenu.publicAtlas;
		TextureAtlas textureUI = MyMainMenu.anniuAtlas;

		// The button layout is swapped and the base images shift by (-24, -50) under these SDKs;
		// the isCaseB block after this overrides only the button positions and images.
		if (MySwitch.isYDUser ||
				MySwitch.isDXSDK ) {
			str_yes ="050";
			str_no = "close1";

			//位置
			yes_x = 474;
			yes_y =	302;
			no_x = 154;
			no_y = 302;

			base_x = -24;
			base_y = -50;
		}

		if (MyMainMenu.isCaseB) {
			textureMain = MyMainMenu.kengdieAtlas;
			textureUI = MyMainMenu.kengdieAtlas;
			str_yes = "khq";
			str_no = "kclose";
			str_base1 = "khhlb";
			str_base3 = "kbszl";

			no_x = 74;
			no_y = 15;
			yes_x = 312;
			yes_y = 315;
		}

		// When role 1 is not purchased, its offer image overrides the mount and give-up images
		// below, unless isAddTenLibao is set.
		if(!MyData.gameData.isRolePurchased_1()){
			if(!MyMainMenu.isCaseB)
				str_base4 = "czlb4";
			else
				str_base4 = "kxb";
		}

		MyImgButton yes = new MyImgButton(textureUI.findRegion(str_yes), textureUI.findRegion(str_yes), yes_x,
										   yes_y, "yes", 0);

		yes.standOut(1.15f);

		final GGroupEx libao = new GGroupEx();

		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		MyImage base1 = new MyImage(textureMain.findRegion(str_base1),
									base_x+404+24+19, base_y+206, 4);

		MyImage base2 = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb2"), base_x+516-80,
									base_y+226-6, 4);

		MyImage base3 = new MyImage(textureMain.findRegion(str_base3),
									base_x+579+80, base_y+206, 4);

		MyImage base5 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), base_x+579,
									base_y+206+60, 4);

		MyImgButton no = new MyImgButton(textureUI.findRegion(str_no), textureUI.findRegion(str_no), no_x, no_y,
										 "no", 0);

		libao.addActor(base1);

        String str_zhekou = "099";
        if (MySwitch.isAddTenLibao) {
			libao.addActor(base2);
        } else if (str_base4 != "") {
			MyImage base4 = new MyImage(textureMain.findRegion(str_base4),
                    base_x+579+80, base_y+206, 4);
			libao.addActor(base4);
        } else {
            if (!MyData.gameData.isMountPurchased_1())
                libao.addActor(base3);
            else
            	if(MyMainMenu.isCaseB)
            		libao.addActor(base5);
        }

        MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(str_zhekou), base1.getX()-base1.getWidth()/2 + 68,
										 base1.getY()+base1.getHeight()/2-60, 4);
		if(!MyMainMenu.isCaseB)
			libao.addActor(img_zhekou);
		libao.addActor(yes); // 购买按钮
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2,
												   yes.getY()+yes.getHeight()/2, libao);

		// 超值礼包光圈
		final GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);

		final MyInputListener listener = new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The glow particle is freed here, not in the remove action, so it stops at once
				// even though the panel itself is removed without animation.
				czlb.free();
				GStage.removeActor(GLayer.most, libao);
				GStage.removeActor(GLayer.most, mengban);

				// The flags record which flow opened the panel so the message 10 handler can
				// resume it after a purchase; they are only set on the buy path.
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				GMessage.send(10);
				if (MySwitch.isStatistics)
					GMain.payInter.updateSpend("2\u793c\u5305_\u701a\u5821\u5b9d_\u786e\u5b9a\u8d2d\u4e70");
			}

			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning false lets the touch go on to other listeners; only the sound plays on
				// press.
				return false;
			}
		};

		MyKengBg.setMyKengBg(libao, listener, yes);

		GStage.addToLayer(GLayer.most, mengban);
		// The origin is the center of the 848 by 480 overlay, so the panel scales from the middle
		// of the screen, starting at scale 0.
		libao.setOrigin(424, 240);
		libao.setScale(0);

		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);

		libao.addAction(scale);
		libao.addActor(no);
		GStage.addToLayer(GLayer.most, libao);

		no.addListener(new MyInputListener() {// 删除礼包

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
						czlb.free();
						Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);

						Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {

								GStage.removeActor(GLayer.most, libao);
								GStage.removeActor(GLayer.most, mengban);
								if (isFail) {
									failpar.clearActions();
									failpar.addAction(failparAction());
								}
								// A rush resume takes priority; when isRush is true the restart
								// flow is skipped even if isReStart is also true.
								if(isRush){
									daojishi();
								}
								else if(isReStart){
									changeFail();
								}

								// cosBrun runs on every close, so a pending countdown may start
								// here as well as from daojishi above.
								MyRank.cosBrun();

								return true;
							}
						});

						// The panel shrinks over 0.3 seconds before the remove step runs, so the
						// resume logic fires only after the animation ends.
						libao.addAction(Actions.sequence(scale, remove));
						if (MySwitch.isStatistics)
							GMain.payInter.updateSpend("2\u793c\u5305_\u701a\u5821\u5b9d_\u53d6\u6d88");

					}

					@Override
					public boolean touchDown(InputEvent e, float x, float y, int pointer,
							int button) {
						GSound.playSound("u_buttom.ogg");
						return false;
					}
				});
		yes.addListener(listener);
	}

	/**
	 * isCosbOpen goes from 1 to 2 only once, so the countdown starts at most once per value of 1;
	 * me must be set before this runs with the flag at 1.
	 */
	public static void cosBrun(){
		if(isCosbOpen == 1){
			me.daojishi();
			isCosbOpen = 2;
		}
	}

	/**
	 * group_fail must be non-null on entry; it is removed and cleared only after the 0.3 second
	 * shrink and fade ends, and then the form or the rank fail view is rebuilt by modelType.
	 */
	private void changeFail(){

		Action gSimpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				group_fail.remove();
				group_fail = null;
				if(MyMainMenu.modelType == 2){
					initForm();
				}
				else{
					initRankFail();
				}
				return true;
			}
		});
		Action reviveImage_parallelAction = Actions.parallel(
				Actions.scaleTo(0, 0,0.3F),
				Actions.alpha(0.0F,0.3F),
				Actions.rotateTo(0,0.3F));
		Action delayAction = Actions.sequence(reviveImage_parallelAction,gSimpleAction);
		group_fail.addAction(delayAction);
	}
}
