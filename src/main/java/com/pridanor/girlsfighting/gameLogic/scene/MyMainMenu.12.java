package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.TimeCount;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Main-menu screen. The static fields modelType, rankId, menuBar, timeCount and isChaseHongbao are
 * shared across instances, so whichever screen last set them decides how the top bar routes taps.
 */
public class MyMainMenu extends GScreen
{
	/** 关卡玩法记录 */
	public static int modelType;
	/** 排行榜记录 */
	public static int rankId;
	/** 主菜单背景 */
	private Actor map;
	/** 主菜单顶边框 */
	public static GGroupEx menuBar;
	/** 主菜单顶边框贴图集合 */
	private TextureAtlas menuBarAtlas;
	/** pk场贴图集合 */
	private TextureAtlas pkRoomAtlas;
	/** 时间记录 */
	public static TimeCount timeCount;
	/** 现有的黄金数量 */
	public int goldNumber;
	private int minute;
	private int second;
	/** 现有白金数量 */
	private int diamondNumber;
	/** 当前页面 */
	public int keyId;
	/** 金币数量数值 */
	private MyNumber goldNum;
	/** 时间分 */
	private MyNumber timeM;
	private MyImage colon;
	/** 时间秒 */
	private MyNumber timeS;
	/** 体力补满标示 */
	private MyImage maxPower;
	/** 体力数字 */
	private MyNumber addPower;
	/** 白金数量数值 */
	private MyNumber diamondNum;
	/** 体力区域 */
	private GGroupEx powerGGroupEx;
	/** 菜单返回按钮 */
	private MyImgButton menuback;
	/** 时间后补零的数字 */
	private MyNumber zeroTimeNumber;
	/** 购买菜单 */
	private GGroupEx shop;
	/** 是否在购买页面 */
	private boolean isBuyMenu;
	/** 加体力加金币加钻石 */
	private GParticleSystem particle_add,particle_fanhui,particle_goldLight,particle_pebbleLight;
	private GParticleSprite particle_add1, particle_add2, particle_add3, fanhuianniu,goldLight,pebbleLight;
	private GParticleSystem ui_renwu_book;
	public MyImage mainQuestPoint;
	/** 是否追击红包 */
	public static boolean isChaseHongbao;

	/**
	 * Builds the top bar. It needs timeCount, menuBarAtlas, pkRoomAtlas and the particle systems
	 * already set, because it reads or creates from each of them with no null check.
	 */
	public void initMenuBar()
	{
		minute = timeCount.getTime().getMin();
		second = timeCount.getTime().getSecond();
		goldNumber = MyData.gameData.getGold();
		diamondNumber = MyData.gameData.getDiamond();
		powerGGroupEx = new GGroupEx();
		menuBar = new GGroupEx();
		menuBar.setPosition(0, -6);
		// The numeric arguments after the region appear to be x and y inside menuBar, followed by
		// the constructor's own options. The bar itself sits 6 px lower, at y = -6.
		MyImage base = new MyImage(menuBarAtlas.findRegion("009"), 7, 2, 0);
		goldNum = new MyNumber(menuBarAtlas.findRegion("011"), 361, 22, 2, -1, goldNumber, 10);
		diamondNum = new MyNumber(menuBarAtlas.findRegion("011"), 557, 22, 2, -1, diamondNumber, 10);
		timeM = new MyNumber(menuBarAtlas.findRegion("001"), 75, 27, 2, 0, minute, 10);
		colon = new MyImage(menuBarAtlas.findRegion("013"), 82, 26, 0);
		timeS = new MyNumber(menuBarAtlas.findRegion("001"), 90, 27, 0, -1, second, 10);
		// This is a fixed zero drawn after the seconds digits. It is hidden together with the
		// timer whenever power is at or above the maximum.
		zeroTimeNumber = new MyNumber(menuBarAtlas.findRegion("001"), 98, 27, 2, 0, 0, 10);
		maxPower = new MyImage(menuBarAtlas.findRegion("MAX"), 80, 36,  4);
		maxPower.setScale(0.9f);
		// The displayed power is clamped at 0, so a negative stored value shows as 0.
		addPower = new MyNumber(menuBarAtlas.findRegion("011"), 110, 23, 2, 0, Math.max(0, MyData.gameData.getPower()), 10);
		MyImgButton poweradd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 130, 20, "poweradd", 0);
		// These invisible actors widen the tap area over a whole section of the bar. They share
		// names with the small "+" buttons so the listener treats both the same way. For example,
		// the power area spans x 7 to 166.
		Actor powerActor = new Actor();
		powerActor.setBounds(7, 2, 159, 49);
		powerActor.setName("poweradd");

		MyImgButton goldadd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 384, 20, "goldadd", 0);
		Actor goldActor = new Actor();
		goldActor.setBounds(172, 2, 250, 49);
		goldActor.setName("goldadd");

		MyImgButton diamonddd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 582, 20, "diamonddd", 0);
		Actor diamondActor = new Actor();
		diamondActor.setBounds(425, 2, 192, 49);
		diamondActor.setName("diamonddd");

		MyPoolSprite mainQuset = MyPoolSprite.getInstance("book", "g_0", 669, 36, null, 4);
		Actor mainQusetActor = new Actor();
		mainQusetActor.setBounds(620, 2, 115, 49);
		mainQusetActor.setName("mainQuset");
		mainQuestPoint = new MyImage(pkRoomAtlas.findRegion("1"), 695, 22, 4);

		menuback = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 8, "back", 0);

		menuBar.addActor(base);
		menuBar.addActor(colon);
		menuBar.addActor(goldNum);
		menuBar.addActor(diamondNum);
		menuBar.addActor(timeM);
		menuBar.addActor(timeS);
		menuBar.addActor(maxPower);

		menuBar.addActor(addPower);
		menuBar.addActor(poweradd);
		menuBar.addActor(goldadd);
		menuBar.addActor(diamonddd);
		menuBar.addActor(mainQuset);
		// The book particle is placed at the quest sprite's position. It is added here, before the
		// overlay actors, so that the transparent hit actors are drawn above it.
		ui_renwu_book.create(mainQuset.getX(), mainQuset.getY(), menuBar);
		menuBar.addActor(mainQusetActor);
		menuBar.addActor(powerActor);
		menuBar.addActor(goldActor);
		menuBar.addActor(diamondActor);
		menuBar.addActor(menuback);
		menuBar.addActor(mainQuestPoint);
		// The quest marker shows only when the quest check returns true.
		if (MyMainQuestGroup.isFinishMainQuest())
			mainQuestPoint.setVisible(true);
		else
			mainQuestPoint.setVisible(false);
		fanhuianniu = particle_fanhui.create(menuback.getX()+30, menuback.getY()+27, menuBar);
		particle_add1 = particle_add.create(147,34, menuBar);
		particle_add2 = particle_add.create(400,34, menuBar);
		particle_add3 = particle_add.create(598,35, menuBar);
		goldLight = particle_goldLight.create(196,30, menuBar);
		pebbleLight = particle_pebbleLight.create(452,35, menuBar);

		// Below the maximum, the refill timer is shown and MAX is hidden. Exactly at the maximum,
		// only MAX is shown. Above the maximum, both the timer and MAX are hidden.
		if (MyData.gameData.getPower() < MyData.gameData.getPowerMax())
		{
			maxPower.setVisible(false);
		}

		else
		{
			if (MyData.gameData.getPower() == MyData.gameData.getPowerMax())
			{
				timeM.setVisible(false);
				colon.setVisible(false);
				timeS.setVisible(false);
				zeroTimeNumber.setVisible(false);
			}

			else
			{
				timeM.setVisible(false);
				colon.setVisible(false);
				timeS.setVisible(false);
				zeroTimeNumber.setVisible(false);
				maxPower.setVisible(false);
			}
		}
		// zeroTimeNumber and maxPower are moved into powerGGroupEx. Adding them to this group
		// detaches them from any earlier parent, and maxPower was already in menuBar.
		powerGGroupEx.addActor(zeroTimeNumber);
		powerGGroupEx.addActor(maxPower);
		menuBar.addActor(powerGGroupEx);
		menuBar.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				Actor actor = event.getTarget();
				// Claims the touch only for image buttons or the named hit actors, so that touchUp
				// fires for them. A target with no name would throw here, because getName() is
				// dereferenced directly.
				return (actor instanceof MyImgButton) || actor.getName().equals("poweradd") || actor.getName().equals("goldadd") || actor.getName().equals("diamonddd") || actor.getName().equals("mainQuset");
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Only the first pointer reacts, so a second finger cannot start a second page
				// switch while the first one is running.
				if(event.getPointer() == 0)
				{
					Actor actor = event.getTarget();
					if (actor.getName().equals("back"))
					{
						backListener();
					}
					if (actor.getName().equals("mainQuset"))
					{
						MyMainQuestGroup mainQuestGroup = new MyMainQuestGroup();
						mainQuestGroup.setPosition(0, -400);
						// The quest panel starts 400 px below the screen and slides up into place
						// over 0.3 s.
						mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
						GStage.addToLayer(GLayer.top, mainQuestGroup);
					}
					if (actor.getName().equals("goldadd")||actor.getName().equals("goldadd"))
					{
						GSound.playSound("u_btn_click.ogg");
						// When the shop is already open, the tap only slides the shop strip to
						// that currency's panel. The offsets are 0 for power, -390 for gold and
						// -780 for diamonds.
						if (isBuyMenu)
						{
							shop.setPosition(-390, 0);
						} else
						{
							Action action1 = Actions.delay(0.3f);
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
							{
								@Override
								public boolean run(float delta, Actor actor)
								{
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									// The second argument picks the opening shop panel: 0 for
									// gold, 1 for diamonds, 2 for power. The touch handler passes
									// the same codes.
									shop(true, 0);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							// Each page first plays its own exit animation. The 0.3 s delay in the
							// sequence lets that animation run before the layers are cleared and
							// the shop is built.
							if (keyId == 0)
							{
								if (modelType == 0)
								{
									changeLeftAddition();
									changeTitlePageAction();
									menuBar.addAction(action);
								} else
								{
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 1)
							{
								if (modelType == 1)
								{
									if (rankId != 0)
									{
										changeRightAddition();
										menuBar.addAction(action);
									}
									else
									{
										changeBeginBottom();
										// This branch skips the 0.3 s wait and uses a 0.1 s delay
										// before action2. No exit animation comes before it, only
										// changeBeginBottom.
										menuBar.addAction(Actions.sequence(Actions.delay(0.1f),action2));
									}
								} else
								{
									changeMedalAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 2)
							{
								changeMountChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 3)
							{
								changRoleChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 4)
							{
								changePetAction();
								menuBar.addAction(action);
							}
							if (keyId == 5)
							{
								changeAtiveAction();
								menuBar.addAction(action);
							}
							if (keyId == 6)
							{
								changeMedalAction();
								menuBar.addAction(action);
							}
							if (keyId == 7)
							{
								changeItemAction();
								changeLeftAddition();
								menuBar.addAction(action);
							}
							if (keyId == 8)
							{
								changeSetAction();
								menuBar.addAction(action);
							}
							if (keyId == 9)
							{
								changePkRoomAction();
								menuBar.addAction(action);
							}
							if (keyId == 10)
							{
								changeLuckDrawAction();
								menuBar.addAction(action);
							}
							if (keyId == 11)
							{
								changePwsAction();
								menuBar.addAction(action);

							}
						}
					}
					// This block mirrors the gold branch except for the shop panel and offset. Any
					// change to the keyId routing has to be made in all three blocks.
					if (actor.getName().equals("diamonddd")||actor.getName().equals("diamonddd"))
					{
						GSound.playSound("u_btn_click.ogg");
						if (isBuyMenu)
						{
							shop.setPosition(-780, 0);
						} else
						{
							Action action1 = Actions.delay(0.3f);
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
							{
								@Override
								public boolean run(float delta, Actor actor)
								{
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									shop(true, 1);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							if (keyId == 0)
							{
								if (modelType == 0)
								{
									changeLeftAddition();
									changeTitlePageAction();
									menuBar.addAction(action);
								} else
								{
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 1)
							{
								if (modelType == 1)
								{
									if (rankId != 0)
									{
										changeRightAddition();
										menuBar.addAction(action);
									}
									else
									{
										changeBeginBottom();
										menuBar.addAction(Actions.sequence(Actions.delay(0.1f),action2));
									}
								} else
								{
									changeMedalAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 2)
							{
								changeMountChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 3)
							{
								changRoleChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 4)
							{
								changePetAction();
								menuBar.addAction(action);
							}
							if (keyId == 5)
							{
								changeAtiveAction();
								menuBar.addAction(action);
							}
							if (keyId == 6)
							{
								changeMedalAction();
								menuBar.addAction(action);
							}
							if (keyId == 7)
							{
								changeItemAction();
								changeLeftAddition();
								menuBar.addAction(action);
							}
							if (keyId == 8)
							{
								changeSetAction();
								menuBar.addAction(action);
							}
							if (keyId == 9)
							{
								changePkRoomAction();
								menuBar.addAction(action);
							}
							if (keyId == 10)
							{
								changeLuckDrawAction();
								menuBar.addAction(action);
							}
							if (keyId == 11)
							{
								changePwsAction();
								menuBar.addAction(action);
							}
						}
					}
					if (actor.getName().equals("poweradd")||actor.getName().equals("poweradd"))
					{
						GSound.playSound("u_btn_click.ogg");
						if (isBuyMenu)
						{
							shop.setPosition(0, 0);
						} else
						{
							Action action1 = Actions.delay(0.3f);
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
							{
								@Override
								public boolean run(float delta, Actor actor)
								{
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									shop(true, 2);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							if (keyId == 0)
							{
								if (modelType == 0)
								{
									changeLeftAddition();
									changeTitlePageAction();
									menuBar.addAction(action);
								} else
								{
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 1)
							{
								if (modelType == 1)
								{
									if (rankId != 0)
									{
										changeRightAddition();
										menuBar.addAction(action);
									}
									else
									{
										changeBeginBottom();
										menuBar.addAction(Actions.sequence(Actions.delay(0.1f),action2));
									}
								} else
								{
									changeMedalAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 2)
							{
								changeMountChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 3)
							{
								changRoleChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 4)
							{
								changePetAction();
								menuBar.addAction(action);
							}
							if (keyId == 5)
							{
								changeAtiveAction();
								menuBar.addAction(action);
							}
							if (keyId == 6)
							{
								changeMedalAction();
								menuBar.addAction(action);
							}
							if (keyId == 7)
							{
								changeItemAction();
								changeLeftAddition();
								menuBar.addAction(action);
							}
							if (keyId == 8)
							{
								changeSetAction();
								menuBar.addAction(action);
							}
							if (keyId == 9)
							{
								changePkRoomAction();
								menuBar.addAction(action);
							}
							if (keyId == 10)
							{
								changeLuckDrawAction();
								menuBar.addAction(action);
							}
							if (keyId == 11)
							{
								changePwsAction();
								menuBar.addAction(action);
							}
						}
					}
				}
			}
		});
		GStage.addToLayer(GLayer.ui, menuBar);
	}

	/**
	 * Closes the shop. The shop's exit animation runs first, then a 0.3 s pause, and only then is
	 * the previous page rebuilt from keyId.
	 */
	private void changeBuyMenuBack()
	{
		Action action0 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				changeShopAction();
				return true;
			}
		});
		// 退出商店后回到进入商店前的页面
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				GStage.clearLayer(GLayer.map);
				// keyId values 5 and 6 have no case here, so for those pages nothing is rebuilt
				// after leaving the shop.
				switch (keyId)
				{
				case 0:
					leftAddition();
					initItem();
					break;
				case 1:
					// The page chosen for keyId 1 follows the same rankId rule as the way into the
					// shop.
					if (rankId != 0)
						rightAddition(rankId);
					else
					{
						initBeginBottom(true);
					}
					break;
				case 2:
					initMountChoice(true);
					break;
				case 3:
					if (isChaseHongbao)
					{
						initRoleChoice(true);
					} else
						initRoleChoice(false);
					break;
				case 4:
					initPetChoice(true);
					break;
				case 7:
					leftAddition();
					initItem();
					break;
				case 8:
					initSet(false);
					break;
				case 9:
					initPkRoom();
					break;
				case 10:
					initLuckDraw();
					break;
				case 11:
					initPws();
					break;
				}
				return true;
			}
		});
		Action action2 = Actions.delay(0.3f);
		menuBar.addAction(Actions.sequence(action0, action2, action1));
		// This flag is cleared right away, before the queued actions run. A currency tap during
		// the 0.3 s transition will therefore take the page-switch path rather than the reposition
		// path.
		isBuyMenu = false;
	}

}
