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
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.scene.spine.MyKengBg;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyMainMenu extends GScreen {
	public GGroupEx libaoTop;
	private static boolean isBeginStat = false;

	public static GGroupEx menuBar;
	private GParticleSprite libao1;
	private GParticleSprite  lijigoumai;//立即购买的粒子特效
	public static GParticleSystem  particle_ui_lijigoumai;

	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;
	public static TextureAtlas kengdieAtlas;
	private boolean isBuyMenu;
	public static Color mengBanColor;

	public static boolean isCaseB = false; //false-A案  true-B案
	public static int modelType;
	public static MyMainMenu me;

	//充值礼包购买界面
	public void initLibao2( final boolean f, boolean bigin ){
		// Kept static so the cancel callback, which runs after this call returns, can still tell
		// whether beginRun() must follow the close.
		isBeginStat = bigin;
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("2礼包_瀚堡宝_打开");
		}

		String str_base3 = "czlb2";
		String str_base4 = "";
		int noButton_X = 440;
		int noButton_Y = 329;
		int yesButton_X = 240;
		int yesButton_Y = 329;
		int base_X = 0;
		int base_Y = -20;

//-----------------------------------默认资源配置------------------------------------
		TextureAtlas textureAtlas = publicAtlas;
		TextureAtlas  AntextureAtlas = anniuAtlas;
		String base1Name = "hhlb1";
		String str_noName = "052";
		String str_yesName = "057";

//---------------------------------需要按条件修改默认资源---------------------------
		//YD 或 DX 用户使用另一套按钮和位置
		if(MySwitch.isYDUser || MySwitch.isDXSDK) {
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 302;
			noButton_X = 154;
			noButton_Y = 302;

			// These offsets shift the whole art set. For example base1 sits at x 404 by default,
			// or 384 for YD/DX users.
			base_X = -20;
			base_Y = -30;
		}
		//B案修改
		if (isCaseB ) {
			textureAtlas = kengdieAtlas;
			AntextureAtlas = kengdieAtlas;
			base1Name = "khhlb";
			str_noName = "kclose";
			str_yesName = "khq";
			str_base3 = "kbszl";
			noButton_X = 104;
			noButton_Y = -5;
			yesButton_X = 312;
			yesButton_Y = 315;
		}
//--------------------------------本身还需要再次修改的资源------------------------------------

		if(!MyData.gameData.isRolePurchased_1()) {
			if (!isCaseB ) {			//A案
				str_base4 = "czlb4";
			} else { // B案
				str_base4 = "kxb";
			}
		}

//-----------------------------------实例化----------------------------------------------
		MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName), AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y  , "yes", 0);
		yes.standOut(1.15f);
		GShapeSprite mengban = new GShapeSprite();
		// The dimming mask covers the full 848x480 area, so touches outside the dialog do not
		// reach the menu underneath.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// Clearing the previous overlay first drops its children before the field is pointed at a
		// new group, so reopening the dialog does not leave the old content behind.
		if ( libaoTop != null ) {
			libaoTop.clear();
		}
		libaoTop = new GGroupEx();
		libaoTop.addActor(mengban);
		final GGroupEx libao2 = new GGroupEx();
		MyImage base1 = new MyImage(textureAtlas.findRegion(base1Name), base_X + 404, base_Y + 206, 4);
		MyImage base2 = new MyImage(publicAtlas.findRegion("hhlb2"), base_X + 516 - 126, base_Y + 226 - 8, 4);

		MyImage base3 = new MyImage(textureAtlas.findRegion(str_base3), base_X + 524 + 80, base_Y + 206, 4);
		MyImage base5 = new MyImage(publicAtlas.findRegion("giveup"), base_X + 579 - 40, base_Y + 206 + 65, 4);


		MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName), AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);

//---------------------------------------按键机制--------------------------------
		libao2.addActor(base1);
		String zheString = "099";

		// Display priority is fixed: the ten-pack art wins, then base4, then base3 if the mount is
		// not purchased, then base5 only in case B. At most one of them is shown.
		if (MySwitch.isAddTenLibao) {
			libao2.addActor(base2);
		} else {
			if (str_base4 != "") {
				MyImage base4 = new MyImage(textureAtlas.findRegion(str_base4), base_X + 579, base_Y + 206, 4);
				libao2.addActor(base4);
			} else {
				if (!MyData.gameData.isMountPurchased_1()) {
					libao2.addActor(base3);
				} else{ // B案
					if (isCaseB) {
						libao2.addActor(base5);
					}
				}
			}
		}

		// This is placed relative to base1's left edge and vertical centre, so it follows base1
		// when base_X or base_Y change.
		MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zheString),base1.getX()-base1.getWidth()/2+71,base1.getY() + base1.getHeight()/2 - 10, 5);

		if (!isCaseB ){		//如果不是B案，就加上折扣图片
			libao2.addActor(img_zhekou);
		}
		final MyInputListener listener = new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// When isBuyMenu is set, the overlay is removed before the purchase message is
				// sent; otherwise the dialog stays up behind the purchase flow.
				if (isBuyMenu) {
					GStage.removeActor(GLayer.top, libaoTop);
				}
				// Model types 1 and 2 use message 8; every other value uses message 12.
				if(modelType == 1 || modelType == 2){
					GMessage.send(8);
				}else{
					GMessage.send(12);
				}
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("2礼包_瀚堡宝_确定购买");
				}
			}
		};
		libao2.addActor(yes);


		// Called after yes is added to libao2, because the yes button and the listener are passed
		// in together.
		MyKengBg.setMyKengBg(libao2, listener, yes);

		// The particle effect is centred on the yes button, so it must be created after yes is
		// positioned. It is attached to libao2, so it slides along with the dialog.
		lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()/2, yes.getY() + yes.getHeight()/2, libao2);

		libao2.addActor(no);
		libaoTop.addActor(libao2);
		GStage.addToLayer(GLayer.top, libaoTop);

		// f picks the side the dialog enters from: 480 is above the screen and -480 is below. Both
		// slide to y 40 over 0.3 s.
		if (f) {
			libao2.setPosition(0, 480);
		}else {
			libao2.setPosition(0, -480);
		}
		Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);

		libao2.addAction(move);
		yes.addListener(listener);
		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor target) {
						GStage.removeActor(GLayer.top, libaoTop);
						libaoTop.clear();
						if (isBeginStat) {
							beginRun();
						}
						return true;
					}
				});
				// The sequence removes the overlay only after the slide-out finishes. beginRun()
				// runs only when the dialog was opened with bigin set.
				libao2.addAction(Actions.sequence(move, remove));

				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("2礼包_瀚堡宝_取消");
				}
			}
		});
	}
	public void initFiveteen(final boolean f){
		// When the showCslb switch is off, this falls back to the libao2 dialog and shows nothing
		// of its own.
		if (!MySwitch.showCslb) {
			initLibao2(f);
			return;
		}
		{
			if (MySwitch.isStatistics) {
				GMain.payInter.updateSpend("4礼包_风之子_打开");
			}
			int noButton_X = 440;
			int noButton_Y = 329;
			int yesButton_X = 240;
			int yesButton_Y = 329;
			int base_Y = 0;

			//-----------------------------------默认资源配置------------------------------------
			TextureAtlas textureAtlas = publicAtlas;
			TextureAtlas  AntextureAtlas = anniuAtlas;
			String base1Name = "cslb";
			String str_noName = "052";
			String str_yesName = "057";

//---------------------------------需要按条件修改默认资源---------------------------
			//YD 或 DX 用户使用另一套按钮位置
			if(MySwitch.isYDUser || MySwitch.isDXSDK) {
				str_noName = "052";
				str_yesName = "057";
				yesButton_X = 474;
				yesButton_Y = 302;
				noButton_X = 174;
				noButton_Y = 302;

				// Only the vertical art offset changes for YD/DX here. Unlike initLibao2, there is
				// no horizontal offset.
				base_Y = -30;
			}
			//B案修改图片
			if (isCaseB ) {
				textureAtlas = kengdieAtlas;
				AntextureAtlas = kengdieAtlas;
				base1Name = "kcslb";
				str_noName = "kclose";
				str_yesName = "khq";
				noButton_X = 73;
				noButton_Y = -20;
				yesButton_X = 302;
				yesButton_Y = 315;
			}
//-----------------------------------实例化----------------------------------------------

			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);

			if ( libaoTop != null ) {
				libaoTop.clear();
			}
			libaoTop = new GGroupEx();
			libaoTop.addActor(mengban);

			final GGroupEx libao1 = new GGroupEx();
			MyImage base1 = new MyImage(textureAtlas.findRegion(base1Name), 424, base_Y + 198 - 40, 4);
			MyImage base6 = new MyImage(publicAtlas.findRegion("giveup"), 614, base_Y + 211 + 25, 4);

			MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName), AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);

//---------------------------------------按键机制--------------------------------
			libao1.addActor(base1);
			// Here the buy press always removes the overlay before sending message 35, regardless
			// of isBuyMenu.
			final MyInputListener listener =  new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					GStage.removeActor(GLayer.top, libaoTop);
					GMessage.send(35);
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend("4礼包_风之子_确定购买");
					}
				}
			};
			final MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName), AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y  , "yes", 0);
			libao1.addActor(yes);
			final String zheString = "csliz";

			MyKengBg.setMyKengBg(libao1, listener, yes);

			libao1.addActor(no);

			if (isCaseB ){		//如果是B案，就加上另外的图片
				libao1.addActor(base6);
			}

			if (!isCaseB ){		// 如果不是B案，折扣图片
				MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zheString),base1.getX()-base1.getWidth()/2+71,base_Y + 251 - 21, 4);
				libao1.addActor(img_zhekou);
			}
			//不论A/B案，未购买角色4时都加上这张图
			if (!MyData.gameData.isRolePurchased_4()) {
				MyImage base4 = new MyImage(textureAtlas.findRegion("kzzh"), 659, base_Y + 156, 4);
				libao1.addActor(base4);
			}
			libaoTop.addActor(libao1);
			GStage.addToLayer(GLayer.top, libaoTop);


			if (f) {
				libao1.setPosition(0, 480);
			}else {
				libao1.setPosition(0, -480);
			}
			Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);

			libao1.addAction(move);
			// This is created after the slide-in action is added. Its centre uses yes's local
			// coordinates inside libao1, so it moves with the group.
			lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()/2, yes.getY() + yes.getHeight()/2, libao1);

			yes.standOut(1.15f);
			yes.addListener(listener);
			no.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend("4礼包_风之子_取消");
					}
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor target) {
							GStage.removeActor(GLayer.top, libaoTop);
							return true;
						}
					});
					// Unlike initLibao2, the cancel path here never clears libaoTop and never
					// calls beginRun().
					libao1.addAction(Actions.sequence(move, remove));
				}
			});
		}
	}

	private void initXSLiBao() {
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("5_1_新手_幸运礼包_打开");
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// The mask and the dialog are added to the top layer separately, not inside a parent
		// group. The clearLayer call below is what removes both.
		GStage.addToLayer(GLayer.top, mengban);
		final GGroupEx libaoXS = new GGroupEx();
		MyImage base1 = new MyImage(publicAtlas.findRegion("0102"), 456, 186, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("045a"), anniuAtlas.findRegion("045a"), 184, 345-43, "yes", 0);
		MyImgButton button2 = new MyImgButton(anniuAtlas.findRegion("058"), anniuAtlas.findRegion("058"), 474, 345-43, "button1", 0);
		libaoXS.addActor(base1);
		libaoXS.addActor(yes);
		libaoXS.addActor(button2);
		GStage.addToLayer(GLayer.top, libaoXS);
		libaoXS.setPosition(0, 480);
		Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
		libaoXS.addAction(move);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("5_2_新手_幸运礼包获取");
				}
				// The reward is added on top of the current totals, and then setGetXSlibao(true)
				// records that it has been claimed.
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+15);
				MyData.gameData.setGold(MyData.gameData.getGold()+1000);
				MyData.gameData.setShield(MyData.gameData.getShield()+3);
				hint("获得：15钻,1000金币,护盾x3", MyLoadAssets.tipsFont, new Color(1.0f, 1.0f, 1.0f, 1.0f), 60);
				MyData.gameData.setGetXSlibao(true);
				// Clearing the whole top layer removes the mask, the dialog and anything else
				// placed on that layer. The menu bar is then removed and rebuilt, so it shows the
				// new totals.
				GStage.clearLayer(GLayer.top);
				GStage.removeActor(GLayer.ui, menuBar);
				me.initMenuBar();
			}
		});
	}

	//体验礼包
	private void initTYLiBao(final boolean bool) {

		// Nothing is shown once this pack has been bought.
		if (!MyData.gameData.isBuyTiYanLiBao()) {
			if(MySwitch.isStatistics){
				GMain.payInter.updateSpend("4礼包_体验礼包_打开");
			}

//配置参数默认值
			String str_base1Name = "tylb2";
			TextureAtlas textureAtlas = publicAtlas;
			TextureAtlas  AntextureAtlas = anniuAtlas;
			String str_noName = "052";
			String str_yesName = "057";
			int noButton_X = 440;
			int noButton_Y = 329;
			int yesButton_X = 240;
			int yesButton_Y = 329;
			int base_Y = 0;

//需要修改的参数
			// YD 用户
			if (MySwitch.isYDUser) {
				//按钮位置
				yesButton_X = 474;
				yesButton_Y = 302;
				noButton_X = 174;
				noButton_Y = 302;
				base_Y = -30;
			}

			// Case B is applied after this, so in case B its base image replaces this one.
			if (MySwitch.isYYLB){
				str_base1Name = "tylbbd";
			}
			//B案修改图片
			if (isCaseB ) {
				str_base1Name = "ktylb";
				textureAtlas = kengdieAtlas;
				AntextureAtlas = kengdieAtlas;
				str_noName = "kclose";
				str_yesName = "khq";
				noButton_X = 77;
				noButton_Y = 30;
				yesButton_X = 320;
				yesButton_Y = 329;
			}

//-----------------------------------实例化----------------------------------------------
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);

			final GGroupEx libaoTY = new GGroupEx();
			MyImage base1;
			MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName), AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
			MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName), AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);

			final String zhekouString = "0101";
			MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zhekouString), 129, base_Y + 272, 4);

//---------------------------------------按键机制--------------------------------
			base1 = new MyImage(textureAtlas.findRegion(str_base1Name), 436, base_Y + 195, 4);

			libaoTY.addActor(base1);
			final MyInputListener listener = new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if(MySwitch.isStatistics){
						GMain.payInter.updateSpend("4礼包_体验礼包_确定购买");
					}
					// The bool flag passed when opening the dialog selects message 28 over message
					// 0. The dialog itself is not removed on purchase.
					if(bool){
						GMessage.send(28);
					}else{
						GMessage.send(0);
					}
				};
			};

			if (!isCaseB  ){ //如果不是B案就加上折扣图片
				libaoTY.addActor(img_zhekou);
			}

			libaoTY.addActor(yes);
			MyKengBg.setMyKengBg(libaoTY, listener, yes);

			lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()/2, yes.getY() + yes.getHeight()/2, libaoTY);

			libaoTY.addActor(no);

			GStage.addToLayer(GLayer.top, libaoTY);
			libaoTY.setPosition(0,  480);
			Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
			libaoTY.addAction(move);

			yes.standOut(1.15f);
			yes.addListener(listener);
			no.addListener(
					new MyInputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("4礼包_体验礼包_取消");
							}
							Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
							Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor target) {
									GStage.removeActor(GLayer.top, libaoTY);
									GStage.removeActor(GLayer.top, mengban);
									libaoTY.clear();
									return true;
								}
							});
							// The mask fades toward 0.1 alpha during the same 0.3 s that the
							// dialog slides out. Both are removed when the slide ends.
							mengban.addAction(Actions.alpha(0.1f, 0.3f));
							libaoTY.addAction(Actions.sequence(move, remove));
						}
					});
		}
	}
}
