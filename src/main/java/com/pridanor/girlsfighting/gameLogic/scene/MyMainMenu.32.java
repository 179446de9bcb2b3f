package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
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
import com.pridanor.girlsfighting.gameLogic.MyNotice;
import com.pridanor.girlsfighting.gameLogic.scene.spine.MyKengBg;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

public class MyMainMenu extends GScreen {
	private GParticleSprite lijigoumai;
	public static TextureAtlas anniuAtlas,publicAtlas,helpAtlas,kengdieAtlas;
	public static int modelType;
	public static GParticleSystem particle_ui_lijigoumai;
	public static Color mengBanColor;
	public static boolean isCaseB = false;
	public GGroupEx libaoTop;

	// 运动相关
	private float petChoiceX, petChoiceOX, petChoiceGroupX; // 当前手指点击相关
	private float allHeight; // 所有信息高度
	private boolean isBuyMenu ;
	private static float alpha = 1f;
	private static boolean isBeginStat = false;

	/** 帮助及公告界面f为true时从上往下，为false时从下往上 */
	private void initNotice4(final boolean f) {
		// Without the font no label can be built, so nothing is shown, not even the overlay.
		if (MyLoadAssets.hanFont == null) {
			return;
		}
		Array<MyNotice> list = MyNotice.getNoticeList();
		// No notices: turn the notice flag off and show the other panel instead, passing the same
		// direction.
		if (list == null || list.size == 0) {
			MySwitch.isShowNotice = false;
			initNotice(f);
			return;
		}

		final Group notice = new Group();
		final Group allInfoG = new Group();
		allHeight = 0;
		GClipGroup gClipGroup = new GClipGroup();
		final GGroupEx noticeInfoGroup = new GGroupEx();
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		// 底层（背景框）
		MyImage base = new MyImage(helpAtlas.findRegion("36"), 424, 240,
				4);

		// 公告框-遮挡
		MyImage image_notice = new MyImage(helpAtlas.findRegion("37"), 424,
				240 - 15, 4, true);
		float ix = image_notice.getX();
		float iy = image_notice.getY();
		float iw = image_notice.getWidth();
		float ih = image_notice.getHeight();
		// Clip to the notice frame, inset by 10 px on every side, so scrolled text never draws
		// over the frame border. Values are cut to whole pixels.
		gClipGroup.setClipArea((int) (ix - iw / 2) + 10,
				(int) (iy - ih / 2) + 10, (int) iw - 20, (int) ih - 20);

		// 领取按钮 领取状态一些细节处理
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("053"),
				anniuAtlas.findRegion("053"), 424, 245 + 180, "yes",
				4);

		// 关闭部分的一些处理
		MyImgButton cancle = new MyImgButton(helpAtlas.findRegion("gonggaox"),
				helpAtlas.findRegion("gonggaox"),
				848 - 88, 240 - 204, "no", 0);

		notice.addActor(base);
		notice.addActor(image_notice);
		notice.addActor(allInfoG);
		allInfoG.addActor(gClipGroup);
		notice.addActor(yes);
		notice.addActor(cancle);

		int leng = list.size;
		// 公告内容信息处理
		int startX = 65;
		int startY = 240 - 152;
		float txtScale = 0.9f;
		Color color;
		Label label;
		for (int i = 0; i < leng; i++) {
			MyNotice myNoticeInfo = list.get(i);

			// 标题拼装
			color = Color.valueOf("820000FF");
			label = new Label(myNoticeInfo.getTitle(), new Label.LabelStyle(
					MyLoadAssets.hanFont, color));
			label.setPosition(startX, startY + allHeight);
			allHeight += label.getHeight() + 5;
			noticeInfoGroup.addActor(label);
			// 获取奖励时间
			color = new Color(Color.PURPLE);
			label = new Label(myNoticeInfo.getShowTime(), new Label.LabelStyle(
					MyLoadAssets.hanFont, color));
			label.setFontScale(txtScale);
			label.setPosition(startX, startY + allHeight);
			// The scaled labels count at 0.9 of their height so the next item sits right below the
			// shrunken text.
			allHeight += label.getHeight() * txtScale + 5;
			noticeInfoGroup.addActor(label);
			// 公告内容
			color = new Color(Color.PURPLE);
			label = new Label(myNoticeInfo.getContent(), new Label.LabelStyle(
					MyLoadAssets.hanFont, color));
			label.setFontScale(txtScale);
			label.setPosition(startX, startY + allHeight);
			allHeight += label.getHeight() * txtScale + 10;
			noticeInfoGroup.addActor(label);
			MyImage line = new MyImage(helpAtlas.findRegion("38"),
					424, startY+ allHeight, 4);
			noticeInfoGroup.addActor(line);
			allHeight += line.getHeight() + 5;

		}
		// Visible scroll height: the notice frame height minus the 10 px inset on top and bottom.
		// For a 300 px frame this is 280.
		final float onePace = (int) ih - 20;
		// 透明占位图
		int n = (int) (allHeight / ih) + 1;
		for (int i = 0; i < n; i++) {
			MyImage line = new MyImage(helpAtlas.findRegion("37"),
					startX, startY + ih * i, 0);
			// Fully transparent, so these add size to the group but show nothing.
			line.setColor(0, 0, 0, 0);
			noticeInfoGroup.addActor(line);
		}

		gClipGroup.addActor(noticeInfoGroup);

		notice.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Remember where the finger went down and where the group was, so dragging moves
				// it by the finger's offset rather than jumping.
				petChoiceX = y;
				petChoiceGroupX = noticeInfoGroup.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				petChoiceOX = petChoiceX - y;
				System.out.println("petChoiceOX:" + petChoiceOX);
				System.out.println("@@@:" + noticeInfoGroup.getY());
				// Only y changes; x is pinned to 0, so sideways drags do nothing.
				noticeInfoGroup.setPosition(0, petChoiceGroupX
						- petChoiceOX);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// Lowest allowed offset for the content group. With onePace 280 and allHeight 500
				// this is -220. If the content fits (result > 0), no snapping is done and the
				// group stays wherever it was dragged.
				int touchX= (int) (onePace - (int) allHeight);
				if (touchX <= 0) {
					// Dragged past the start: spring back to 0.
					if(noticeInfoGroup.getY() > 0){
						Action action = Actions.moveTo(0, 0,
								0.5f, Interpolation.swingOut);
						noticeInfoGroup.addAction(action);
					}else if (noticeInfoGroup.getY() < touchX) {
						Action action = Actions.moveTo(0,
								touchX, 0.5f,
								Interpolation.swingOut);
						noticeInfoGroup.addAction(action);
					}
				}
			}
		});
		notice.addActor(yes);
		notice.addActor(cancle);
		GStage.addToLayer(GLayer.top, notice);

		// The panel starts one full screen (480 px) below when f is true, or above when false, and
		// slides to 0 in 0.3 s.
		if (f) {
			notice.setPosition(0, -480);
			Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		} else {
			notice.setPosition(0, 480);
			Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		}

		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								if(MySwitch.isLoading)
									GMain.payInter.WDJAdvertisement(2);
								GStage.removeActor(GLayer.top, mengban);
								GStage.removeActor(GLayer.top, notice);
								// Only the bottom-up opening goes on to the title afterwards.
								if (!f)
									title(0);
								return true;
							}
						});
				// The overlay fades to 0.1 while the panel leaves. It is removed only after the
				// move ends, in the action that follows.
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				notice.addAction(Actions.sequence(move, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

		});

		cancle.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								if(MySwitch.isLoading)
									GMain.payInter.WDJAdvertisement(2);
								GStage.removeActor(GLayer.top, mengban);
								GStage.removeActor(GLayer.top, notice);
								// Same closing path as the yes button, so both buttons leave the
								// screen in the same state.
								if (!f)
									title(0);
								return true;
							}
						});
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				notice.addAction(Actions.sequence(move, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

		});
	}

	/**
	 * Confirm dialog for one purchase. payID must be a valid index into GMessage.BUY_PRICE,
	 * BUY_NAME and BUY_INFO2.
	 */
	private void initSecondConfig(final int payID) {

		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		final Group titleGroup = new Group();
		// 底层（背景框）
		MyImage base = new MyImage(publicAtlas.findRegion("011"),
				424, 240, 4);

		// 标题
		MyImage title = new MyImage(publicAtlas.findRegion("004"),
				424, 82, 4);
		String s = "是否花费" + GMessage.BUY_PRICE[payID] + "元，购买"
				+ GMessage.BUY_NAME[payID] + "？" + GMessage.BUY_INFO2[payID];

		Label buyLabel = new Label(s, new Label.LabelStyle(
				MyLoadAssets.tipsFont, Color.PURPLE));
		buyLabel.setPosition(210, 200);
		buyLabel.setWrap(true);
		buyLabel.setWidth(350);
		buyLabel.setAlignment(10);

		//显示图片
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);

		MyImgButton yes = new MyImgButton(
				anniuAtlas.findRegion("057"),
				anniuAtlas.findRegion("057"), 240, 329, "yes", 0);
		MyImgButton no = new MyImgButton(
				anniuAtlas.findRegion("052"),
				anniuAtlas.findRegion("052"), 440, 329, "no", 0);

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		Action scale = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		// Scale around the screen center (424, 240) so the dialog grows from the middle.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);

		titleGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only touches that land on a button are claimed, so taps on the frame or text do
				// not close the dialog.
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Ignore extra fingers; only the first pointer picks an answer.
				if (event.getPointer() != 0)
					return;
				final Actor bt = event.getTarget();

				Action scale = Actions
						.scaleTo(0f, 0f, 0.3f, Interpolation.pow2In);
				final Action action4 = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {

								// Either answer clears the whole top layer once the shrink ends,
								// removing this dialog and its overlay. Only "yes" sends the
								// purchase message.
								if (bt.getName().equals("yes")) {
									GMessage.send(payID);
									GSound.playSound("u_btn_click.ogg");
									GStage.clearLayer(GLayer.top);
								} else {
									GSound.playSound("u_cancel.ogg");
									GStage.clearLayer(GLayer.top);
								}
								return true;
							}
						});
				Action action = Actions.sequence(scale, action4);
				titleGroup.addAction(action);
			}
		});
	}

	/** 礼包界面f为true时从下往上，为false时从上往下 */
	public void initLibao1(final boolean f,boolean isbegin) {
		isBeginStat = isbegin;
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("3礼包_虎牙妹妹_打开");
		}
		String str_base4 = "hhlb3";
		int noButton_X = 440;
		int noButton_Y = 329;
		int yesButton_X = 240;
		int yesButton_Y = 329;
		int base_Y=0;
		TextureAtlas textureAtlas = publicAtlas;
		TextureAtlas AntextureAtlas = anniuAtlas;
		String base1Name = "czlb1";
		String str_noName;
		String str_yesName;

		// Default layout and art. The other branch moves the buttons and lifts the frame by 30 px.
		if(!MySwitch.isYDUser&&!MySwitch.isDXSDK){
			str_noName = "052";
			str_yesName = "057";
		}else{
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 302;
			noButton_X = 174;
			noButton_Y = 302;
			base_Y =-30;
		}

		// Applied last, so this set of art and button positions wins over both branches above.
		if(isCaseB){
			textureAtlas = kengdieAtlas;
			AntextureAtlas = kengdieAtlas;
			base1Name ="kczlb";
			str_noName = "kclose";
			str_yesName = "khq";
			str_base4 = "knmm";
			noButton_X = 88;
			noButton_Y = -20;
			yesButton_X = 332;
			yesButton_Y = 315;
		}

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// Empty the previous gift panel before replacing it, so repeated calls do not stack its
		// children.
		if(libaoTop != null)
			libaoTop.clear();
		libaoTop = new GGroupEx();
		libaoTop.addActor(mengban);
		final GGroupEx libao1 = new GGroupEx();
		
		MyImage base1 = new MyImage(
				textureAtlas.findRegion(base1Name),
				424, 198 + base_Y -40, 4);
		MyImage base4 = new MyImage(
				textureAtlas.findRegion(str_base4),
				636, 211+ base_Y -40, 4);
		MyImage base6 = new MyImage(
				publicAtlas.findRegion("giveup"),
				614, 211+ base_Y + 25, 4);
		MyImgButton no = new MyImgButton(
				AntextureAtlas.findRegion(str_noName),
				AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
		libao1.addActor(base1);
		String zheString = "098";
		// Only one art piece is added. It depends on the mount or role purchase state; in the
		// alternate case, an owned role shows "giveup".
		if (MySwitch.isAddTenLibao){
			MyImage base2 = new MyImage(kengdieAtlas.findRegion("czlb2"),
					596, 201+base_Y, 4);
			MyImage base3 = new MyImage(publicAtlas.findRegion("czlb3"),
					628, 207+base_Y, 4);
			if(!MyData.gameData.isMountPurchased_1()){
				libao1.addActor(base2);
			}else{
				libao1.addActor(base3);
			}
		}else{
			if(!MyData.gameData.isRolePurchased_2()) {
				libao1.addActor(base4);
			}else{
				if(isCaseB) {
					libao1.addActor(base6);
				}
			}
		}
		if(!isCaseB) {
			MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zheString),
					192, base1.getY() + base1.getHeight() / 2, 4);
			// Move the badge up by half its own height plus 10 px from the frame's top edge.
			img_zhekou.setY(img_zhekou.getY() - img_zhekou.getHeight() / 2 - 10);
			libao1.addActor(img_zhekou);
		}

		final MyInputListener listener = new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(MySwitch.isStatistics) {
					GMain.payInter.updateSpend("3礼包_虎牙妹妹_确定购买");
				}
				// The panel is removed here only in buy-menu state; otherwise it stays on screen
				// while the message is sent.
				if (isBuyMenu) {
					GStage.removeActor(GLayer.most, libaoTop);
				}
				// Modes 1 and 2 send message 7; every other mode sends 11.
				if (modelType == 1 || modelType == 2) {
					GMessage.send(7);
				} else
					GMessage.send(11);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		};

		MyImgButton yes = new MyImgButton(
				AntextureAtlas.findRegion(str_yesName),
				AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
		libao1.addActor(yes);
		// Called after yes is added to libao1 and before no is added, so any actors it adds sit
		// between the two buttons.
		MyKengBg.setMyKengBg(libao1,listener,yes);
		libao1.addActor(no);
		libaoTop.addActor(libao1);
		GStage.addToLayer(GLayer.most, libaoTop);
		
		// The start is a full screen above when f is true, or below when false. It always ends 40
		// px up from 0.
		if (f) {
			libao1.setPosition(0, 480);
		} else {
			libao1.setPosition(0, -480);
		}

		Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
		libao1.addAction(move);
		
		// The effect is centered on the yes button and attached to libao1, so it moves with the
		// panel.
		lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()
				/ 2, yes.getY() + yes.getHeight() / 2, libao1);
		yes.standOut(1.15f);
		yes.addListener(listener);

		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(MySwitch.isStatistics) {
					GMain.payInter.updateSpend("3礼包_虎牙妹妹_取消");
				}
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// Removal waits until the slide-out ends. Only a panel opened with
								// isbegin continues into beginRun.
								GStage.removeActor(GLayer.most, libaoTop);
								if (isBeginStat) {
									beginRun();
								}
								return true;

							}
						});
				libao1.addAction(Actions.sequence(move, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}

	/**
	 * Opens without the begin flag.
	 */
	public void initLibao2(boolean f) {
		initLibao2(f,false);
	}
}
