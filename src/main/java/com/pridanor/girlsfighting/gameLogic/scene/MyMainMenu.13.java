package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.TimeCount;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMainMenu extends GScreen {

	private GGroupEx act7, shop;
	public static boolean powerAdd = false; // 当体力增加时，显示要为真
	private MyImage maxPower;
	private MyNumber timeM, timeS, zeroTimeNumber;
	private MyImage colon; //冒号
	private MyNumber addPower;
	public static int rankId;
	public static int modelType;
	public static TimeCount timeCount;
	private boolean isBeginDragged; //表示这次拖拽已经在弹窗出来了，这次touchUp就忽略

	private void initTimeCount() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time1 = sdf.format(date);
		int times = 0;
		times = getDistanceTimes(MyData.gameData.getLastYear() + "-" + MyData.gameData.getLastMonth() + "-" + MyData.gameData.getLastDay()
						+ " " + MyData.gameData.getLastHour() + ":" + MyData.gameData.getLastMin() + ":" + MyData.gameData.getLastSecond(), time1);
		// Whole 600-second (10-minute) periods since the last save each grant one power. For
		// example, 1830 s elapsed gives 3 here, with 30 s left over.
		int add = times / 600; // 代表已经增加多少个体力
		int lastTime = MyData.gameData.getTimeM() * 60 + MyData.gameData.getTimeS();
		// The saved countdown (minutes*60+seconds) is the time that was still needed for the next
		// point. If the leftover seconds exceed it, one more point came due. For example, saved
		// 0:20 and 30 s leftover gives add=4.
		if (lastTime < times % 600) {
			add++;
		}
		// Power already at or above the maximum is never lowered here. Otherwise the gain is
		// capped at getPowerMax().
		if (MyData.gameData.getPower() < MyData.gameData.getPowerMax()) {
			MyData.gameData.setPower(Math.min(MyData.gameData.getPower() + add,
					MyData.gameData.getPowerMax()));
		}
		TimeCount.Clock clock;
		// At full power the clock is shown reset to a full 10:00 period.
		if (MyData.gameData.getPower() >= MyData.gameData.getPowerMax()) {
			clock = new TimeCount.Clock(10, 0);
		} else {
			// lastTime - times%600 can be negative when the extra point was granted. The %10 keeps
			// minutes within 0..9, and Java's % keeps the sign, so a negative value yields
			// negative minutes and seconds. For example, 20-30 = -10 gives Clock(0,-10).
			clock = new TimeCount.Clock((lastTime - times % 600) / 60 % 10,
					(lastTime - times % 600) % 60);
		}
		// The counter runs on its own thread with a 600-second period. It is created fresh on
		// every call, so calling this twice starts a second thread.
		timeCount = new TimeCount(clock, 600L);
		new Thread(timeCount).start();
		// Stop only after start, so the thread exists even at full power. Only the == case stops
		// it, not power above the maximum.
		if (MyData.gameData.getPower() == MyData.gameData.getPowerMax()) {
			timeCount.setStop(true);
		}
	}

	/**
	 * Returns whole seconds from str1 to str2, clamped to 0 so a clock set backwards never yields
	 * negative time. On a parse failure diff stays 0 and the result is 0.
	 */
	public static int getDistanceTimes(String str1, String str2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date one;
		Date two;
		long diff = 0;
		try {
			one = df.parse(str1);
			two = df.parse(str2);
			long time1 = one.getTime();
			long time2 = two.getTime();
			diff = time2 - time1;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The long-to-int cast truncates when the gap exceeds about 68 years of seconds.
		return (int) Math.max(0, diff / 1000);
	}

	/**
	 * Called repeatedly. It applies a pending power gain, then mirrors the TimeCount clock into
	 * the minute/second number widgets.
	 */
	private void runTimeCount() { // 同步体力
		if (powerAdd && modelType != 0) {
			// The check below is true only when the gain just made power equal the maximum. It
			// then hides the countdown, shows the max badge and stops the counter.
			int powerNum = MyData.gameData.getPower() - 1;
			if (powerNum < MyData.gameData.getPowerMax() && MyData.gameData.getPower() == MyData.gameData.getPowerMax()) {
				timeM.setVisible(false);
				colon.setVisible(false);
				timeS.setVisible(false);
				zeroTimeNumber.setVisible(false);
				maxPower.setVisible(true);
				timeCount.setStop(true);
			}
			addPower.setNum(MyData.gameData.getPower());
			// Reset so each gain is applied once.
			powerAdd = false;
		}
		// zeroTimeNumber is shown before single-digit seconds to draw a leading zero. For example,
		// 4 displays as 04.
		if (timeS != null) {
			if (MyData.gameData.getPower() < MyData.gameData.getPowerMax()) {
				if (timeS.getNum() < 10) {
					if (!zeroTimeNumber.isVisible()) {
						zeroTimeNumber.setVisible(true);
					}
				} else {
					if (zeroTimeNumber.isVisible()) {
						zeroTimeNumber.setVisible(false);
					}
				}
			}
		}
		if (timeM != null && timeS != null) {
			timeM.setNum(timeCount.getTime().getMin());
			timeS.setNum(timeCount.getTime().getSecond());
		}
	}
	
	// ****************************************************游戏开始界面底部菜单**********************************************************
	public int keyId;
	private Actor map;

	/**
	 * Rebuilds the bottom menu group act7, replacing any previous one so listeners are not stacked
	 * on repeated calls.
	 */
	private void initBeginBottom(boolean animate) {
		keyId = 1; // 返回键灵敏
		// Remove from the stage, then clear actions and children before bottomMein() builds the
		// new group.
		if (act7 != null) {
			act7.remove();
			act7.clear();
		}
		bottomMein();
		act7.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true from touchDown is what makes touchUp fire for the same target.
				// Only these named actors and MyImgButton instances receive touchUp.
				Actor actor = event.getTarget();
				if (actor.getName() != null) {
					if (actor.getName().equals("gift"))
						return true;
					if (actor.getName().equals("car"))
						return true;
					if (actor.getName().equals("pet"))
						return true;
					if (actor.getName().equals("character"))
						return true;
				}
				if (actor instanceof MyImgButton)
					return true;
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The drag already opened a popup, so this release is consumed and the flag is
				// reset.
				if(isBeginDragged)
				{
					isBeginDragged = false;
					return;
				}
				// Only the first pointer triggers menu actions, ignoring multi-touch releases.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// getName() is dereferenced without a null check. Targets reach here only
					// through touchDown, where unnamed ones pass only as MyImgButton.
					if (actor.getName().equals("character")) { // 菜单中的角色
						GSound.playSound("u_buttom.ogg");
						// getUnlock() index 2 gates both character and mount, and index 3 gates
						// pet. 0 means locked.
						if (MyData.gameData.getUnlock()[2] == 0) {
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont, new Color(
									1.0f, 1.0f, 1.0f, 1.0f), 60f);
						} else {
							Action delay;
							// In mode 1 with rankId 0 the side panels are not retracted, so a
							// shorter 0.1 s delay is used. Otherwise the 0.3 s delay matches
							// changeBeginBottom's 0.3 s slide so the next screen is built after
							// the menu has moved away.
							if (modelType == 1) { // 闯关
								if (rankId != 0) {
									changeLeftAddition(); // 左下角金币和体力值收回
									changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
									delay = Actions.delay(0.3f);
								} else {
									delay = Actions.delay(0.1f);
								}
							} else {
								changeLeftAddition();
								changeMedalAction(); // 中上角的奖章收回
								delay = Actions.delay(0.3f);
							}
							changeBeginBottom(); // 底部元素收回
							Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initRoleChoice(false);
									return true;
								}
							});
							// The layers are cleared only after the delay so the retract
							// animations are visible.
							Action sequence = Actions.sequence(delay, simpleAction);
							act7.addAction(sequence);
						}
					}
					if (actor.getName().equals("pet")) { // 菜单中的宠物
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getUnlock()[3] == 0) {
							hint("将会在第3关后开启。", MyLoadAssets.tipsFont, new Color(
									1.0f, 1.0f, 1.0f, 1.0f), 60f);
						} else {
							Action delay;
							if (modelType == 1) { // 闯关
								if (rankId != 0) {
									changeLeftAddition(); // 左下角金币和体力值收回
									changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
									delay = Actions.delay(0.3f);
								} else {
									delay = Actions.delay(0.1f);
								}
							} else {
								changeLeftAddition();
								changeMedalAction(); // 中上角的奖章收回
								delay = Actions.delay(0.3f);
							}
							changeBeginBottom(); // 底部元素收回
							Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initPetChoice(true);
									return true;
								}
							});
							Action sequence = Actions.sequence(delay, simpleAction);
							act7.addAction(sequence);
						}
					}
					if (actor.getName().equals("car")) { // 菜单中的坐骑
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getUnlock()[2] == 0) {
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont, new Color(
									1.0f, 1.0f, 1.0f, 1.0f), 60f);
						} else {
							Action delay;
							if (modelType == 1) { // 闯关
								if (rankId != 0) {
									changeLeftAddition(); // 左下角金币和体力值收回
									changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
									delay = Actions.delay(0.3f);
								} else {
									delay = Actions.delay(0.1f);
								}
							} else {
								changeLeftAddition();
								changeMedalAction(); // 中上角的奖章收回
								delay = Actions.delay(0.3f);
							}
							changeBeginBottom(); // 底部元素收回
							Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initMountChoice(true);
									return true;
								}
							});
							Action sequence = Actions.sequence(delay, simpleAction);
							act7.addAction(sequence);
						}
					}
					if (actor.getName().equals("set")) {
						GSound.playSound("u_btn_click.ogg");
						Action delay;
						if (modelType == 1) { // 闯关
							if (rankId != 0) {
								changeLeftAddition(); // 左下角金币和体力值收回
								changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
								delay = Actions.delay(0.3f);
							} else {
								delay = Actions.delay(0.1f);
							}
						} else {
							changeLeftAddition();
							changeMedalAction(); // 中上角的奖章收回
							delay = Actions.delay(0.3f);
						}
						changeBeginBottom(); // 底部元素收回
						Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.sprite);
								initSet(false);
								return true;
							}
						});
						Action sequence = Actions.sequence(delay, simpleAction);
						act7.addAction(sequence);
					}
					if (actor.getName().equals("haohualibao")) { // 菜单中的豪华礼包
						GSound.playSound("u_buttom.ogg");
						Action delay = Actions.delay(0.2f);
						Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.sprite);
								shop(true, 2);
								return true;
							}
						});
						Action sequence = Actions.sequence(delay, simpleAction);
						// The shop opens without retracting the side panels, after a 0.2 s delay.
						changeBeginBottom();
						act7.addAction(sequence);
					}
					if (actor.getName().equals("achievement")) {
						// 菜单中奖章
						GSound.playSound("u_btn_click.ogg");
						MyMainMenu.this.initMedal(true);
					}
					if (actor.getName().equals("gift")) { // 菜单中的礼品
						Action delay;
						if (modelType == 1) { // 闯关
							if (rankId != 0) {
								changeLeftAddition(); // 左下角金币和体力值收回
								changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
								delay = Actions.delay(0.3f);
							} else {
								delay = Actions.delay(0.1f);
							}
						} else {
							changeLeftAddition();
							changeMedalAction(); // 中上角的奖章收回
							delay = Actions.delay(0.3f);
						}
						Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initAtive(true);
								return true;
							}
						});
						Action sequence = Actions.sequence(delay, simpleAction);
						// With gifts pending, the gift-get screen opens immediately and the bottom
						// menu stays. With none, the menu retracts and the activity screen follows
						// the delay. A negative count does nothing.
						if (MyData.gameData.getGiftNum() == 0) {
							GSound.playSound("u_btn_click.ogg");
							changeBeginBottom();
							act7.addAction(sequence);
						} else if (MyData.gameData.getGiftNum() > 0) {
							GSound.playSound("u_open_treasure.ogg");
							GStage.clearLayer(GLayer.map);
							initGetGift(true);
						}
					}
					if (actor.getName().equals("kefu")) { // 菜单中客服
						GSound.playSound("u_btn_click.ogg");
						title(0);
					}
				}
			}
		});
		// Slides the menu in from y=200 to 0 over 0.5 s. Without animation it keeps the position
		// bottomMein() set.
		if (animate) {
			act7.setPosition(0, 200f);
			Action actionButton = Actions.moveTo(0f, 0f, 0.5f, Interpolation.pow5Out);
			act7.addAction(actionButton);
		}
	}

	private void changeBeginBottom() {
		// Moves the group up to y=120 in 0.3 s, the same duration as the 0.3 s delays used before
		// switching screens.
		Action actionButton = Actions.moveTo(0f, 120f, 0.3f,
				Interpolation.pow2Out);
		act7.addAction(actionButton);
	}

}
