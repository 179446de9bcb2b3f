package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSecretUtil;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyMainMenu extends GScreen {

	private GShapeSprite gShapeSprite;
	public static boolean isPws;
	
	// 排位赛相关
	private static BitmapFont medalFont;
	public static Color mengBanColor;
	private GGroupEx pwsRight, pwsList, pwsListUp;
	private Group pwsLeftBase;
	private Actor map;
	private TextureAtlas pwsAtlas;
	private GParticleSprite juqing, tiaozhan;
	public int keyId;
	private float medalY, medalOY, medalChoiceY;
	private int myPwsRanking;
	private long pwsTime;
	private int isZhuceOrLogin;
	private byte isUpDataPws;
	int[] score;

	private boolean isBackToPws, isBeginDragged;
	public static TextureAtlas publicAtlas, pkheadAtlas;

	public static int modelType;
	private Runnable pwsRunnable;
	private Thread pwsThread;

	/**
	 * Runs every frame. isZhuceOrLogin works as a small state: 0 means idle, any positive value
	 * counts frames up to 200 before the ranking is fetched again, and -1 means the request has
	 * ended and the screen should resume.
	 */
	private void runUpdataPws() {
		if (isZhuceOrLogin != 0) {
			if (isZhuceOrLogin >= 1) {
				// 计数一段时间后重新刷新排位
				isZhuceOrLogin++;
				// Reset to 0 before updataPws() so the count only restarts if that call sets it
				// again.
				if (isZhuceOrLogin >= 200) {
					isZhuceOrLogin = 0;
					updataPws();
				}
			} else if (isZhuceOrLogin == -1) {
				removeWait();
				// When returning from the ranking view, every layer is rebuilt from the title page
				// before ranking mode is switched off.
				if (isBackToPws) {
					isBackToPws = false;
					GStage.clearAllLayers();
					initTitlePage();
					isPws = false;
				}
				// Loading and the screen stay paused until the request finishes, and both are
				// released together here.
				MyLoading.isPause = false;
				setPause(false);
				isZhuceOrLogin = 0;
			}
		}
	}

	/**
	 * Runs once per nonzero isUpDataPws; the flag is cleared first so the map layer is rebuilt
	 * only once.
	 */
	private void runGotoPws() {
		if (isUpDataPws != 0) {
			isUpDataPws = 0;
			// The particle sprites are freed and nulled before the map layer is cleared, so they
			// are not left behind with that layer.
			if (juqing != null) {
				juqing.free();
				juqing = null;
			}
			if (tiaozhan != null) {
				tiaozhan.free();
				tiaozhan = null;
			}
			GStage.clearLayer(GLayer.map);
			GSound.initMusic("u_bgm.ogg");
			GSound.playMusic();
			modelType = 2;
			isPws = true;
			// The music is always started and then paused if the player turned it off, so the
			// track is loaded either way.
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initButtom();
			initPws();
			initMenuBar();
		}
	}

	// 计算排位剩余时间
	public static String formatTime(long time) {
		int s = 1000;
		int m = s * 60;
		int h = m * 60;
		long hour = time / h;
		long min = (time % h) / m;
		long sec = (time % m) / s;
		return new StringBuilder().append(hour < 10 ? "0" : "").append(hour).append(":").append((min < 10) ? "0" : "")
				.append(min).append(":").append((sec < 10) ? "0" : "").append(sec).toString();
	}

	// 初始化排位
	private void initPws() {
		// Key focus index for this page; the start button's handler sets it back to 0.
		keyId = 11;
		final GGroupEx pwsEx = new GGroupEx();

		pwsRight = new GGroupEx();
		pwsListUp = new GGroupEx();
		gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, 848.0F, 480.0F);
		gShapeSprite.setColor(mengBanColor);
		pwsEx.addActor(gShapeSprite);

		// The left panel starts at -848, the right one at +848, and both slide to 0 in 0.3s; 848
		// is the width of the dim rectangle covering the screen.
		MyImage base = new MyImage(pwsAtlas.findRegion("01"), 6, 58, 0);
		MyImage base2 = new MyImage(pwsAtlas.findRegion("02"), 36, 119, 0);
		MyNumber myRanking = new MyNumber(publicAtlas.findRegion("11"), 117, 170, 4, -2, myPwsRanking, 10);
		// Right-aligns the score at x 511 by moving it 7.5 px left per digit, e.g. a 4-digit score
		// starts at 481.
		MyNumber myScore = new MyNumber(publicAtlas.findRegion("12"),
				511 - Integer.toString(MyData.gameData.getMyPwsScore()).length() * 7.5f, 170, 4, -8,
				MyData.gameData.getMyPwsScore(), 10);

		Label myName = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(medalFont, Color.WHITE));
		myName.setPosition(222, 160);

		final GNumSprite pwsTimeSprite = new GNumSprite(pwsAtlas.findRegion("2"), formatTime(pwsTime), ":", -2, 0);
		pwsTimeSprite.setPosition(295, 98);
		// The countdown thread is created at most once per menu instance. It lowers pwsTime by
		// 1000 each second, never below 0, so formatTime never sees a negative value.
		if (pwsRunnable == null && pwsThread == null) {
			pwsRunnable = new Runnable() {
				@Override
				public void run() {
					while (true) {
						try {
							Thread.sleep(1000);
							pwsTime = Math.max(0, pwsTime - 1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			pwsThread = new Thread(pwsRunnable);
			pwsThread.start();
		}
		pwsLeftBase = new Group() {
			@Override
			public void act(float delta) {
				// Once the countdown reaches zero the menu returns to the title page. Without a
				// network it shows a hint and returns before the timer sprite is updated.
				if (pwsTime == 0) {
					GStage.clearAllLayers();
					initTitlePage();
					if (!MySwitch.isNetwork) {
						hint("未连接网络", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						return;
					}
					zhuceOrLogin();
				}
				pwsTimeSprite.setNum(formatTime(pwsTime));
				super.act(delta);
			}
		};
		pwsLeftBase.addActor(base);
		pwsLeftBase.addActor(base2);
		pwsLeftBase.addActor(myRanking);
		// Rank 0 means the player is not listed, so the number is hidden and the text label is
		// shown instead.
		if (myPwsRanking == 0) {
			myRanking.setVisible(false);
			Label rankinglLabel = new Label("未上榜", new Label.LabelStyle(medalFont, Color.WHITE));
			rankinglLabel.setPosition(87, 164);
			rankinglLabel.setTouchable(Touchable.enabled);
			pwsLeftBase.addActor(rankinglLabel);
		}
		pwsLeftBase.addActor(myScore);
		pwsLeftBase.addActor(myName);
		pwsLeftBase.addActor(pwsTimeSprite);
		pwsList = new GGroupEx();
		// Each row is 44 px tall. The score is parsed from a string, so every entry's top score
		// has to be numeric.
		for (int i = 0; i < UpDataQualifyingData.qualifyingPwsDatas.length; i++) {
			MyImage listBase = new MyImage(pwsAtlas.findRegion("03"), 36, (i * 44) + 186, 0, true);
			Label hintString = new Label(UpDataQualifyingData.qualifyingPwsDatas[i].getPlayerName(),
					new Label.LabelStyle(medalFont, Color.WHITE));
			hintString.setPosition(222, (i * 44) + 202);
			hintString.setTouchable(Touchable.enabled);
			MyImage roleHead = new MyImage(
					pkheadAtlas.findRegion("c" + UpDataQualifyingData.qualifyingPwsDatas[i].getHeadId()), 133,
					(i * 44) + 195, 0, true);
			MyNumber score = new MyNumber(publicAtlas.findRegion("12"),
					510 - UpDataQualifyingData.qualifyingPwsDatas[i].getQualifyingTopScore().length() * 7.5F,
					(i * 44) + 208, 4, -8,
					Integer.parseInt(UpDataQualifyingData.qualifyingPwsDatas[i].getQualifyingTopScore()), 10);
			score.setTouchable(Touchable.enabled);
			pwsList.addActor(listBase);
			pwsList.addActor(hintString);
			pwsList.addActor(roleHead);
			pwsList.addActor(score);
			 // The first three ranks use medal regions "03", "04" and "05". Later ranks print i +
			 // 1, and the y value ((i + 1) * 44) + 169 equals i * 44 + 213.
			 if (i < 3) {
			 MyImage rankingImage = new MyImage(publicAtlas.findRegion("0" + (i + 3)), 74, (i * 44) + 194, 0, true);
			 pwsList.addActor(rankingImage);
			 } else {
			 MyNumber rankingImage = new MyNumber(publicAtlas.findRegion("11"), 95, ((i + 1) * 44) + 169, 4, -2, i + 1,
			 10);
			 pwsList.addActor(rankingImage);
			 }
		}
		GClipGroup pwsListClipGroup = new GClipGroup();
		// Only the list inside this rectangle is drawn, and the list scrolls beneath it.
		pwsListClipGroup.setClipArea(38, 190, 525, 264);
		pwsListClipGroup.addActor(pwsList);

		MyImage base3 = new MyImage(pwsAtlas.findRegion("08"), 7, 423, 0);
		pwsListUp.addActor(base3);

		pwsList.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				medalY = y;
				medalChoiceY = pwsList.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// A drag counts as started once the list has moved more than 5 px from where the
				// touch began.
				if (pwsList.getY() - medalChoiceY > 5 || pwsList.getY() - medalChoiceY < -5) {
					isBeginDragged = true;
				}
				// medalOY holds the last frame's movement and is used as the fling speed when the
				// finger lifts.
				medalOY = y - medalY;
				pwsList.setPosition(0, pwsList.getY() + medalOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isBeginDragged = false;
				// The list's scroll range is 0 down to -617. When released, it either springs back
				// to the nearer end or coasts 20 times the last movement with pow5Out. For
				// example, a last movement of -10 coasts 200 px, unless that would pass an end.
				if (pwsList.getY() > 0) {
					Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
					pwsList.addAction(action);
				} else if (pwsList.getY() < 0 && pwsList.getY() > -617) {
					if (pwsList.getY() + medalOY * 20 > 0) {
						Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
						pwsList.addAction(action);
					} else if (pwsList.getY() + medalOY * 20 < -617) {
						Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
						pwsList.addAction(action);
					} else {
						Action move = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
						pwsList.addAction(move);
					}
				} else if (pwsList.getY() < -617) {
					Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
					pwsList.addAction(action);
				}
				medalOY = 0;
			}

		});

		MyImage base1 = new MyImage(pwsAtlas.findRegion("06"), 624, 65, 0);
		MyImgButton begin = new MyImgButton(pwsAtlas.findRegion("07"), pwsAtlas.findRegion("07"), 646, 363, "go", 0);
		MyImgButton lastTop = new MyImgButton(pwsAtlas.findRegion("10"), pwsAtlas.findRegion("10"), 655, 78, "go", 0);

		pwsRight.addActor(base1);
		pwsRight.addActor(begin);
		pwsRight.addActor(lastTop);
		begin.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				changePwsAction();
				// The 0.3s delay matches the slide-out in changePwsAction, so the group is removed
				// only after it has left the screen.
				Action delay = Actions.delay(0.3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.map, pwsEx);
						keyId = 0;
						initItem();
						leftAddition();
						return true;
					}
				});
				Action action = Actions.sequence(delay, remove);
				pwsEx.addAction(action);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		lastTop.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getHistory();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

		pwsEx.addActor(pwsLeftBase);
		pwsEx.addActor(pwsListClipGroup);
		pwsEx.addActor(pwsListUp);
		pwsEx.addActor(pwsRight);

		pwsLeftBase.setPosition(-848, 0);
		pwsList.setPosition(-848, 0);
		pwsListUp.setPosition(-848, 0);
		pwsRight.setPosition(848, 0);

		Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move3 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move4 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pwsLeftBase.addAction(move1);
		pwsRight.addAction(move2);
		pwsList.addAction(move3);
		pwsListUp.addAction(move4);
		GStage.addToLayer(GLayer.map, pwsEx);
	}

	/**
	 * Reverses the entry animation: the panels return to ±848 while the dim rectangle fades out
	 * over the same 0.3s.
	 */
	private void changePwsAction() {
		Action move1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move3 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move4 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		gShapeSprite.addAction(Actions.alpha(0, 0.3f));
		pwsList.addAction(move3);
		pwsLeftBase.addAction(move1);
		pwsRight.addAction(move2);
		pwsListUp.addAction(move4);
	}

	private void getActiveSecret() {
		Gdx.input.getTextInput(new Input.TextInputListener() {
			@Override
			public void input(String text) {
				// A negative group means the code is invalid, and each group can be redeemed only
				// once.
				int group = GSecretUtil.checkNum(text);
				if (group < 0) {
					hint("激活码不正确", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
					return;
				} else if (GSecretUtil.isGiftGet(group)) {
					hint("激活码已兑换", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
					return;
				}
				// Several groups share one reward, for example 10 to 28 and 3 all give gifts 4. A
				// non-negative group outside every branch gives nothing but is still marked as
				// redeemed below.
				if (group == 0) {
					getJihuoGifts1();
				} else if (group == 1) {
					getJihuoGifts2();
				} else if (group == 2) {
					getJihuoGifts3();
				} else if (group == 3) {
					getJihuoGifts4();
				} else if (group == 4) {
					getJihuoGifts5();
				} else if (group == 5) {
					getJihuoGifts6();
				} else if (group == 6) {
					getJihuoGifts7();
				} else if (group == 7) {
					getJihuoGifts8();
				} else if (group >= 10 && group < 29) {
					getJihuoGifts4();
				} else if (group >= 50 && group < 69) {
					getJihuoGifts5();
				} else if (group >= 70 && group < 75) {
					getJihuoGifts9();
				} else if (group >= 75 && group < 80) {
					getJihuoGifts10();
				} else if (group >= 80 && group < 85) {
					getJihuoGifts11();
				} else if (group >= 85 && group < 105) {
					getJihuoGifts12();
				} else if (group >= 105 && group < 135) {
					getJihuoGifts13();
				} else if (group >= 135 && group < 155) {
					getJihuoGifts14();
				} else if (group == 156) {
					getJihuoGifts15();
				} else if (group >= 157 && group < 177) {
					getJihuoGifts16();
				} else if (group == 177) {
					getJihuoGifts17();
				} else if (group == 178) {
					getJihuoGifts18();
				} else if (group == 179) {
					getJihuoGifts19();
				} else if (group == 180) {
					getJihuoGifts20();
				} else if (group == 181) {
					getJihuoGifts21();
				} else if (group == 182) {
					getJihuoGifts22(false);
				} else if (group == 183) {
					getJihuoGifts23();
				} else if (group == 184) {
					getJihuoGifts24();
				}
				// The group is marked as redeemed before the data is saved to record slot 0, so
				// the redemption lasts across restarts.
				GSecretUtil.setGiftGet(group);
				GRecord.writeRecord(0, MyData.gameData);
			}

			@Override
			public void canceled() {
			}
		}, "请输入激活码", null);
	}

	private void getJihuoGifts1() {
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
		hint("获得：终极冲刺x1,护盾x1,金币x1888", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

	private void getJihuoGifts2() {
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setGold(MyData.gameData.getGold() + 888);
		hint("获得：护盾x1,金币x888", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

	private void getJihuoGifts3() {
		MyData.gameData.setGold(MyData.gameData.getGold() + 3888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		hint("获得：终极冲刺x1,护盾x2,金币x3888", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

	private void getJihuoGifts4() {
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
		hint("获得：钻石x400", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

	private void getJihuoGifts5() {
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
		MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
		MyData.gameData.setPower(MyData.gameData.getPower() + 10);
		MyData.gameData.setShield(MyData.gameData.getShield() + 10);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
		hint("200钻,8888金,10能量10终极冲刺10护盾5队员接力", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

}
