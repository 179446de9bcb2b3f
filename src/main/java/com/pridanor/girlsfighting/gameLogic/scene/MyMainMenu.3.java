package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GDevice;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.client.HttpClient;
import com.sg.client.request.HistoryRequest;
import com.sg.client.request.LoginRequest;
import com.sg.client.request.RegisterRequest;
import com.sg.client.request.ToptenzRequest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMainMenu extends GScreen {

	private MyImage logoImg;// 标题图片
	private MyImage figure2;
	private MyImage figure4;
	private MyImage figure5;
	private GGroupEx menuimage;

	private float medalY;
	private float medalOY;
	private float medalChoiceY;
	protected TextureAtlas buyItemAtlas;
	public static TextureAtlas pkheadAtlas;
	private GParticleSystem ns;
	private GParticleSystem xing;
	private GParticleSystem particle_petbj;
	private GShapeSprite gShapeSprite;// 遮罩
	private TextureAtlas pwsAtlas;// 排位赛界面资源
	public static TextureAtlas publicAtlas;// 公共资源
	private GGroupEx historyGroupEx;// 排名列表
	private GGroupEx historyPwsGroup;// 排名列表组
	private BitmapFont helpFont;// 排位赛帮助字体
	private String[][] historyPwsList;// 历史排位数据
	private boolean isGetHistroy;// 是否得到数据
	private long pwsTime;// 下一次排位赛开启时间
	private int myPwsRanking;// 我的排名
	private int isZhuceOrLogin;// 是否注册或者登陆
	private boolean isBackToPws;// 是否返回排位赛
	private boolean isBeginDragged;// 是否开始拖动
	public static GGroupEx wait;// 加载转圈
	public static int modelType;// 场景模式
	public static boolean isPws;// 是否是排位
	public static Color mengBanColor;// 遮罩颜色
	public static long sessionID = -1;// 当前用户的会话id
	private byte isUpDataPws;// 是否更新排位场

	// 场景中的人物和标题图片
	public GGroupEx getMenu() {

		menuimage = new GGroupEx();
		figure4 = new MyImage(buyItemAtlas.findRegion("038"), 140, 48, 0);
		figure2 = new MyImage(buyItemAtlas.findRegion("037"), 324, 16, 0);
		figure5 = new MyImage(buyItemAtlas.findRegion("036"), 497, 48, 0);
		// logo
		logoImg = new MyImage(buyItemAtlas.findRegion("logo"), -10, -10, 0);
		// The figures bob 5 pixels on a sine curve, 0.7 seconds each way. figure5 moves in the
		// opposite direction, and the start delays differ, so the figures are out of step.
		Action blyAction2 = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
				Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		figure2.addAction(Actions.sequence(Actions.delay(0.1f), blyAction2));
		Action blyAction4 = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
				Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		figure4.addAction(Actions.sequence(Actions.delay(0.3f), blyAction4));
		Action blyAction5 = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
				Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		figure5.addAction(Actions.sequence(Actions.delay(0.3f), blyAction5));

		// Actors are drawn in the order they are added, so the logo ends up on top of the figures.
		menuimage.addActor(figure4);
		menuimage.addActor(figure5);
		menuimage.addActor(figure2);
		menuimage.addActor(logoImg);
		return menuimage;
	}

	/** 排位赛添加等待界面 */
	public static void addWait() {
		addWait(false);
	}

	/** 排位赛添加等待界面 */
	public static void addWait(boolean isAH0) {
		// Each call replaces the static wait reference. A second addWait before removeWait leaves
		// the first overlay on the stage, where removeWait can no longer reach it.
		wait = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// With isAH0 set, the mask is fully transparent. It still covers the 848x480 screen.
		if (isAH0) {
			mengban.setColor(0, 0, 0, 0);
		}
		MyImage base = new MyImage(publicAtlas.findRegion("1111"), 424, 240, 4);
		base.setOrigin(base.getWidth() / 2, base.getHeight() / 2);
		// The spinner turns -360 degrees every 3 seconds, repeating forever (-1). It spins around
		// its centre, which was set as the origin just above.
		Action rote = Actions.repeat(-1, Actions.rotateBy(-360, 3));
		base.addAction(rote);
		wait.addActor(mengban);
		wait.addActor(base);
		GStage.addToLayer(GLayer.most, wait);
	}

	/** 排位赛移除等待界面 */
	public static void removeWait() {
		GStage.removeActor(GLayer.most, wait);
	}

	/** 联网获取历史排位数据，用于排位赛 */
	private void getHistory() {
		addWait();
		HttpClient.sendRequest(new HistoryRequest(MyData.gameData.getUserId(), sessionID) {
			@Override
			public void failed(int code) {
				removeWait();
				hint("连接失败", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 240);
			}

			@Override
			public void responseHandle(String[][] historyList) {
				// The list is stored before the flag is set, so initHistoryPws never sees the flag
				// without the data.
				historyPwsList = historyList;
				isGetHistroy = true;
				removeWait();
			}

		}, "203.0.113.10:9999", 10000);
	}

	/** 判断是否可以显示历史排名界面 */
	private void runGoToHistoryPws() {
		// The network callback only raises isGetHistroy. This check consumes the flag once, so the
		// screen is built a single time per response.
		if (isGetHistroy) {
			isGetHistroy = false;
			initHistoryPws();
		}
	}

	/** 创建历史排名界面 */
	private void initHistoryPws() {
		historyPwsGroup = new GGroupEx();
		TextureAtlas rankListAtlas = GAssetsManager.getTextureAtlas("rankList.pack");
		gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, 848, 480);
		gShapeSprite.setColor(mengBanColor);
		MyImage title_pws = new MyImage(pwsAtlas.findRegion("11"), 48.5f, 3, 0);
		MyImgButton reward = new MyImgButton(pwsAtlas.findRegion("20"), pwsAtlas.findRegion("20"), 638, 65, "quit", 0);

		MyImgButton quitButton = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,
				"quit", 0);
		MyImage bg = new MyImage(rankListAtlas.findRegion("1"), 439, 280, 4);
		MyImage title = new MyImage(pwsAtlas.findRegion("09"), 449, 446, 4);
		quitButton.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, historyPwsGroup);
				historyPwsGroup.remove();
				historyPwsGroup.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		reward.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initPwsReward();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		Group baseGroupEx = new Group();
		baseGroupEx.addActor(gShapeSprite);
		baseGroupEx.addActor(title_pws);
		baseGroupEx.addActor(quitButton);
		baseGroupEx.addActor(reward);
		baseGroupEx.addActor(bg);
		historyPwsGroup.addActor(baseGroupEx);
		GGroupEx titleGroupEx = new GGroupEx();
		historyGroupEx = new GGroupEx();
		GClipGroup pwsListClipGroup = new GClipGroup();
		// The list is clipped to the area 112,107 with size 655x325. Rows outside this window stay
		// hidden while scrolling.
		pwsListClipGroup.setClipArea(112, 107, 655, 325);
		pwsListClipGroup.addActor(historyGroupEx);
		historyPwsGroup.addActor(pwsListClipGroup);
		titleGroupEx.addActor(title);
		historyPwsGroup.addActor(titleGroupEx);
		// Each row of historyPwsList is read as [0] user id, [1] name, [2] head index for the
		// region "c"+index, [3] a number parsed with Integer.parseInt. Rows are 46 pixels apart.
		// An empty list draws no rows.
		for (int i = 0; i < historyPwsList.length; i++) {
			MyImage eachBgImage = new MyImage(rankListAtlas.findRegion("10"), 120, i * 46 + 110, 0, true);
			MyNumber rankListMyNumber = new MyNumber(rankListAtlas.findRegion("11"), 190, i * 46 + 138, 4,
					-2, i + 1, 10);
			Label rankListLabel = new Label(historyPwsList[i][1],
					new Label.LabelStyle(helpFont, new Color(255, 255, 0, 1)));
			rankListLabel.setPosition(315, i * 46 + 124);
			String userIdString = historyPwsList[i][0];
			// 只显示用户id的首尾两位
			userIdString = userIdString.substring(0, 2) + "****"
					+ userIdString.substring(userIdString.length() - 2, userIdString.length());
			Label userId = new Label("(id:" + userIdString + ")",
					new Label.LabelStyle(helpFont, new Color(255, 255, 0, 1)));
			userId.setPosition(rankListLabel.getX() + rankListLabel.getWidth(), rankListLabel.getY());
			MyNumber rankListMyNumber2 = new MyNumber(rankListAtlas.findRegion("12"), 665, i * 46 + 132, 4,
					-8, Integer.parseInt(historyPwsList[i][3]), 10);
			MyImage myAtmheadImage = new MyImage(pkheadAtlas.findRegion("c" + historyPwsList[i][2]), 245,
					i * 46 + 117, 0);
			historyGroupEx.addActor(eachBgImage);
			historyGroupEx.addActor(rankListMyNumber);
			// For the top three, the number is hidden and a picture is shown instead, using
			// regions "03", "04" and "05".
			if (i < 3) {
				rankListMyNumber.setVisible(false);
				MyImage rankListMyImage = new MyImage(rankListAtlas.findRegion("0" + (i + 3)), 190, i * 46 + 135,
						4);
				historyGroupEx.addActor(rankListMyImage);
			}
			historyGroupEx.addActor(rankListLabel);
			historyGroupEx.addActor(userId);
			historyGroupEx.addActor(rankListMyNumber2);
			historyGroupEx.addActor(myAtmheadImage);
		}
		historyGroupEx.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true makes this group receive the later drag and up events for this
				// touch.
				medalY = y;
				medalChoiceY = historyGroupEx.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The drag threshold is 5 pixels from where the list stood at touch down. Smaller
				// moves still count as a tap.
				if (historyGroupEx.getY() - medalChoiceY > 5 || historyGroupEx.getY() - medalChoiceY < -5) {
					isBeginDragged = true;
				}
				// The delta is measured from the touch-down point, not from the previous drag
				// event. Each event therefore adds the whole offset so far again, and the list
				// speeds up as the drag goes on.
				medalOY = y - medalY;
				historyGroupEx.setPosition(0, historyGroupEx.getY() + medalOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				isBeginDragged = false;
				// On release, the list is pulled back into the range 0 to -617. Above 0 or below
				// -617 it springs to the nearest edge with swingOut.
				if (historyGroupEx.getY() > 0) {
					Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
					historyGroupEx.addAction(action);
				} else if (historyGroupEx.getY() < 0 && historyGroupEx.getY() > -617) {
					// A release with velocity still inside the bounds gets a fling: the last drag
					// delta times 20. For example, at y = -200 with a last delta of -10, the
					// target would be -400, which is inside the bounds, so the list glides there
					// with pow5Out. A fling past 0 or -617 is clamped to that edge instead.
					if (historyGroupEx.getY() + medalOY * 20 > 0) {
						Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
						historyGroupEx.addAction(action);
					} else if (historyGroupEx.getY() + medalOY * 20 < -617) {
						Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
						historyGroupEx.addAction(action);
					} else {
						Action action = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
						historyGroupEx.addAction(action);
					}

				} else if (historyGroupEx.getY() < -617) {
					Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
					historyGroupEx.addAction(action);
				}
				// The delta is reset so a later tap with no drag cannot reuse the old fling speed.
				medalOY = 0;

			}
		});
		GStage.addToLayer(GLayer.top, historyPwsGroup);
	}

	/** 创建排位赛奖励界面 */
	private void initPwsReward() {
		GGroupEx pwsRewardEx = new GGroupEx();

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		MyImage base = new MyImage(pwsAtlas.findRegion("18"), 424, 50, 4);

		MyImgButton quitButton = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,
				"quit", 0);
		quitButton.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, pwsRewardEx);
				pwsRewardEx.remove();
				pwsRewardEx.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		pwsRewardEx.addActor(mengban);
		pwsRewardEx.addActor(base);
		pwsRewardEx.addActor(quitButton);
		// There are four reward columns, 195 pixels apart. The title regions run "14" to "17" and
		// the number regions "21" to "24".
		for (int i = 0; i < 4; i++) {
			MyImage title = new MyImage(pwsAtlas.findRegion(i + 14 + ""), i * 195 + 136, 110, 4);
			MyImage base1 = new MyImage(pwsAtlas.findRegion("12"), i * 195 + 136, 270, 4);
			MyImage base2 = new MyImage(pwsAtlas.findRegion("13"), i * 195 + 136, 270, 4);
			MyImage num = new MyImage(pwsAtlas.findRegion(i + 21 + ""), i * 195 + 155, 310, 3);
			pwsRewardEx.addActor(title);
			pwsRewardEx.addActor(base1);
			// Each particle effect is attached right after the image it belongs to, which sets the
			// draw order: ns goes above base1, particle_petbj goes under base2, and xing goes
			// above base2.
			ns.create(base1.getX(), base1.getY(), pwsRewardEx);
			particle_petbj.create(base2.getX(), base2.getY(), pwsRewardEx).setScale(0.6f, 0.6f);
			pwsRewardEx.addActor(base2);
			xing.create(base2.getX(), base2.getY(), pwsRewardEx);
			pwsRewardEx.addActor(num);
		}
		GStage.addToLayer(GLayer.top, pwsRewardEx);
	}

	/** 注册或登录后联网更新数据（排位赛） */
	private void zhuceOrLogin() {
		addWait();
		// A known session skips register and login and goes straight to the ranking update.
		if (sessionID != -1) {
			updataPws();
		} else {
			// A user id of -1 means no account exists yet, so the player registers. Otherwise the
			// stored id logs in.
			if (MyData.gameData.getUserId() == -1) {
				HttpClient.sendRequest(new RegisterRequest(MyData.gameData.getPlayerName(),
						MyData.gameData.getPlayerHeadId(), MySwitch.tmDevice, MySwitch.tmSerial,
						MySwitch.channel) {

					@Override
					public void failed(int code) {
						hint("排位赛未开启", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 60);
						isZhuceOrLogin = -1;
					}

					@Override
					public void responseHandle(int userId, long sessionId) {
						MyData.gameData.setUserId(userId);
						sessionID = sessionId;
						isZhuceOrLogin = 1;
					}

				}, "203.0.113.10:9999", 10000);
			} else {
				HttpClient.sendRequest(new LoginRequest(MyData.gameData.getUserId()) {

					@Override
					public void responseHandle(long sessionId) {
						sessionID = sessionId;
						isZhuceOrLogin = 1;
					}
					
					@Override
					public void failed(int code) {
						hint("排位赛未开启", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 60);
						isZhuceOrLogin = -1;
					}
				}, "203.0.113.10:9999", 10000);
			}
			// The screen pauses while the register or login request is outstanding. isZhuceOrLogin
			// is set to 1 on success and -1 on failure, for code elsewhere to act on.
			MyLoading.isPause = true;
			setPause(true);
		}

	}

	/** 联网更新数据（排位赛） */
	private void updataPws() {
		HttpClient.sendRequest(new ToptenzRequest(MyData.gameData.getUserId(), sessionID) {
			@Override
			public void failed(int code) {
				// Pause and the wait overlay are undone on both outcomes, before anything else, so
				// the menu is never left locked.
				MyLoading.isPause = false;
				setPause(false);
				removeWait();
				// On failure while returning to ranked mode, the screen falls back to the title
				// page and ranked mode is cleared.
				if (isBackToPws) {
					isBackToPws = false;
					GStage.clearAllLayers();
					initTitlePage();
					isPws = false;
				}
				hint("连接失败", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 240);
			}

			@Override
			public void responseHandle(int ranking, long nextTime, String[][] topList) {
				MyLoading.isPause = false;
				setPause(false);
				removeWait();
				// The server ranking is shifted by one before it is stored as the player's rank.
				myPwsRanking = ranking + 1;
				pwsTime = nextTime;
				UpDataQualifyingData.upDataPw(topList);
				isUpDataPws = 1;
			}

		}, "203.0.113.10:9999", 10000);
	}

	/** 判断体力是否可以增加 */
	private void checkAddPower() {
		// The two daily energy windows, 12:00-14:00 and 18:00-20:00, each give +5 energy once. The
		// flags stay set, so a later check inside the same window gives nothing.
		if (!MyData.gameData.isGetPower1() || !MyData.gameData.isGetPower2()) {
			String[] dates = { "12:00-14:00", "18:00-20:00" };
			for (int i = 0; i < dates.length; i++) {
				if ((i == 0 && MyData.gameData.isGetPower1()) || (i == 1 && MyData.gameData.isGetPower2()))
					continue;
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				String currentDate = sdf.format(new Date());
				String[] dateArr = dates[i].split("-");
				try {
					// Both sides are parsed as bare HH:mm, so only the time of day is compared.
					// after and before are strict: at exactly 12:00 or 14:00 no energy is given.
					Date currDate = sdf.parse(currentDate);
					Date startDate = sdf.parse(dateArr[0]);
					Date endDate = sdf.parse(dateArr[1]);
					if (currDate.after(startDate) && currDate.before(endDate)) {
						MyData.gameData.setPower(MyData.gameData.getPower() + 5);
						hint("获得5能量！", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 60);
						if (i == 0) {
							MyData.gameData.setGetPower1(true);
						}
						if (i == 1) {
							MyData.gameData.setGetPower2(true);
						}
						// The record is written right after a grant, so the claimed flag survives
						// a restart.
						GRecord.writeRecord(0, MyData.gameData);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 给手机的返回键添加监听 */
	private void addBackListener() {
		GDevice.setDeviceKeyListener(new int[] {}, new GDevice.GDeviceKeyListener(true, false) {

			@Override
			public void runMenuKey() {

			}

			@Override
			public void runCustomKey(int key) {
			}

			@Override
			public void runBackKey() {
				// The back key exits the game only in mode 0. Modes 1 and 2 call backListener, and
				// any other mode ignores the key.
				switch (modelType) {
				case 0:
					exitGame();
					break;
				case 1:
				case 2:
					backListener();
					break;
				}
			}
		});
	}

	
}
