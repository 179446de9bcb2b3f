/*
 * Builds the first-recharge lottery popup and runs its draw flow. init loads the atlas and two
 * particle systems, then initFirstCharge builds firstGroup with an overlay, a spine ball player,
 * and buttons for preview, recharge, the gold and diamond draws, and close. A draw checks today's
 * payment against 2 or 6, uses up and saves that day's chance, and plays the ball animation. When
 * the animation ends it opens an award panel with a random prize, and its Get button adds the
 * prize to MyData.gameData and saves the record. The shared isCanCharge flag blocks every button
 * while a draw animation plays.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.scene.spine.Player;
import com.pridanor.girlsfighting.gameLogic.scene.spine.SkeletonModel;
import com.pridanor.girlsfighting.gameLogic.scene.spine.State;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyFirstChargeGroup extends GGroupEx {
	
	private TextureAtlas firstRechargeAtlas;
	/**
	 * Both systems are built in init but only placed in initFirstCharge through create, so init
	 * must run before initFirstCharge.
	 */
	private GParticleSystem ui_shouchonghd_bg,ui_shouchonghd_choujiang;
	private Player ballPlayer;
	GGroupEx firstGroup;
	
	
	/**
	 * Set false when a draw starts and set back to true in initAward, so preview, recharge, both
	 * draws and close are ignored while the ball animation plays.
	 */
	private boolean isCanCharge = true;
	/**
	 * Indexed by awardNum from 0 to 4. Slot 3 is empty because the fragment prize picks its image
	 * from publicAtlas by headNum instead. The two name arrays run in parallel, and their slot 3
	 * values, "013" and "018", match the ones hard-coded in initAward.
	 */
	private String[] awards = {"016", "giftShield", "giftRelay", "", "giftSoul"};
	private String[] awardsNameGold = {"009", "011", "012", "013", "014"};
	private String[] awardsNameDiamon = {"022", "020", "019", "018", "017"};
	/**
	 * Both are rolled in initAward and read later by getAward, so getAward pays out the prize
	 * shown by the most recent award panel.
	 */
	int awardNum = 0;
	int headNum = 0;
	
    public MyFirstChargeGroup() {
    	// Runs the whole build at construction, so the atlas and particle files are fetched as
    	// soon as the popup is created.
    	init();
    }
	
	public void init(){
		firstRechargeAtlas = GAssetsManager.getTextureAtlas("firstRecharge.pack");
		ui_shouchonghd_bg = new GParticleSystem("UI_shouchonghd_bg.px", "particle.pack", 1, 1);
		ui_shouchonghd_choujiang = new GParticleSystem("UI_shouchonghd_choujiang.px", "particle.pack", 1, 1);
		initFirstCharge();
	}
	
	public void initFirstCharge(){
		firstGroup = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		firstGroup.addActor(mengban);
		
		MyImage nameBG = new MyImage(firstRechargeAtlas.findRegion("025"), 424, 240, 4);
		firstGroup.addActor(nameBG);
		
		// Ball animation for the draw. The draw buttons switch it to State.animation2 and hang the
		// award panel on its completion listener.
		ballPlayer = Player.createPlayer("yaojiang", false, State.animation1, true);
		ballPlayer.setPosition(633, 330);
		firstGroup.addActor(ballPlayer);
		
		MyImage img_box = new MyImage(firstRechargeAtlas.findRegion("029"), 637, 265, 4);
		firstGroup.addActor(img_box);
		
		// Anchors the background particle at the title image's position. The draw particle is
		// anchored at the box further down.
		ui_shouchonghd_bg.create(nameBG.getX(), nameBG.getY(), firstGroup);
		
		MyImgButton button_preview = new MyImgButton(firstRechargeAtlas.findRegion("026"), firstRechargeAtlas.findRegion("026"), 639, 118, "priview", 4);
		MyImgButton goChongZhi = new MyImgButton(firstRechargeAtlas.findRegion("030"), firstRechargeAtlas.findRegion("030"), 320, 370, "goChongZhi", 0);
		button_preview.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isCanCharge) {
					initPreview();
				}
				
			};
		});
		
		goChongZhi.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isCanCharge) {
					goToShop();
				}
			}
		});
		
		firstGroup.addActor(button_preview);
		
		// On XiaoMi builds the recharge button is added only after the pet tutorial flag is set.
		// Every other build always adds it.
		if (MySwitch.isXiaoMi) {
			if (MyData.gameData.isPetTeach()) {
				firstGroup.addActor(goChongZhi);
			}
		}else {
			firstGroup.addActor(goChongZhi);
		}
		

		MyImgButton button_gold = new MyImgButton(firstRechargeAtlas.findRegion("027"), firstRechargeAtlas.findRegion("027"), 536, 386, "priview", 4);
		button_gold.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isCanCharge) {
					// The gold draw needs at least 2.0 paid today. The once-a-day flag is set and
					// written to record 0 before the animation plays, so the chance is spent even
					// if the award is never claimed; the prize itself is saved only in getAward.
					if (MyData.gameData.getDayPay() >= 2.0F) {
						if (!MyData.gameData.isDrawTwoRMB()) {
							isCanCharge = false;
							MyData.gameData.setDrawTwoRMB(true);
							GRecord.writeRecord(0, MyData.gameData);
							// Plays the draw animation once; the completion callback then opens
							// the gold award panel, which also clears isCanCharge again.
							ballPlayer.setAnimation(State.animation2, false);
							ballPlayer.setcListner(new SkeletonModel.CompleteListner() {
								public void complete() {
									initAward(false);
								}
							});
						}else {
							// 今日抽奖机会已用完，明天再来吧~~
							MyMainMenu.hint("\u4eca\u65e5\u62bd\u5956\u673a\u4f1a\u5df2\u7528\u5b8c\uff0c\u660e\u5929\u518d\u6765\u5427~~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						}
					}else {
						// Below the threshold, XiaoMi builds show a hint, and other builds open
						// the gift pack through MyMainMenu.me.initLibao1.
						if (MySwitch.isXiaoMi) {
							MyMainMenu.hint("\u5145\u503c\u91d1\u989d\u4e0d\u8db32\u5143\uff01", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						}else {
							MyMainMenu.me.initLibao1(false, false);
						}
					}
				}
			};
		});
		firstGroup.addActor(button_gold);
		
		MyImgButton button_diamon = new MyImgButton(firstRechargeAtlas.findRegion("028"), firstRechargeAtlas.findRegion("028"), 748, 386, "priview", 4);
		button_diamon.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isCanCharge) {
					// Same flow as the gold draw, but with a 6.0 threshold, its own daily flag and
					// the diamond prize table.
					if (MyData.gameData.getDayPay() >= 6.0F) {
						if (!MyData.gameData.isDrawSixRMB()) {
							isCanCharge = false;
							MyData.gameData.setDrawSixRMB(true);
							GRecord.writeRecord(0, MyData.gameData);
							ballPlayer.setAnimation(State.animation2, false);
							ballPlayer.setcListner(new SkeletonModel.CompleteListner() {
								public void complete() {
									initAward(true);
								}
							});
						}else {
							// 今日抽奖机会已用完，明天再来吧~~
							MyMainMenu.hint("\u4eca\u65e5\u62bd\u5956\u673a\u4f1a\u5df2\u7528\u5b8c\uff0c\u660e\u5929\u518d\u6765\u5427~~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						}
					}else {
						if (MySwitch.isXiaoMi) {
							MyMainMenu.hint("\u5145\u503c\u91d1\u989d\u4e0d\u8db36\u5143\uff01", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						}else {
							MyMainMenu.me.initLibao1(false, false);
						}
					}
				}
			};
		});
		firstGroup.addActor(button_diamon);
		
		// Draw particle placed 5 units right of the box image.
		ui_shouchonghd_choujiang.create(img_box.getX()+5, img_box.getY(), firstGroup);
		
		MyImgButton button_cancle = new MyImgButton(MyMainMenu.publicAtlas.findRegion("039"), MyMainMenu.publicAtlas.findRegion("039"), 808, 20, "cancel", 0);
		button_cancle.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isCanCharge) {
					exitGroup();
				}
			};
		});
		firstGroup.addActor(button_cancle);
		addActor(firstGroup);
	}
	
	private void initAward(final boolean isDiamond){
		// Re-enables the popup's buttons as soon as the award panel appears, before the prize is
		// claimed.
		isCanCharge = true;
		 // MathUtils.random(int, int) includes both ends, so each roll is 0 to 4 and always a
		 // valid index into the five-element arrays. headNum only matters when awardNum is 3.
		 awardNum = MathUtils.random(0, 4);
		 headNum = MathUtils.random(0, 4);
		final Group awardGroup = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		awardGroup.addActor(mengban);
		
		MyImage img_BG = new MyImage(firstRechargeAtlas.findRegion("001"), 424, 240, 4);
		awardGroup.addActor(img_BG);
		
		MyImage img_kuang = new MyImage(firstRechargeAtlas.findRegion("002"), 424, 240, 4);
		awardGroup.addActor(img_kuang);
		
		
		if (awardNum == 3) {
			// The head image name is the number headNum + 86. For example, headNum 2 loads region
			// "88".
			MyImage img_get = new MyImage(MyMainMenu.publicAtlas.findRegion(String.valueOf(headNum + 86)), 424, 240, 4);
			awardGroup.addActor(img_get);
			
			MyImage img_getNum = new MyImage(firstRechargeAtlas.findRegion(isDiamond ? "018" : "013"), 424, 291, 4);
			awardGroup.addActor(img_getNum);
			img_get.setScale(1.4f);
			img_get.setPosition(414, 220);
		}else {
			MyImage img_get = new MyImage(MyMainMenu.publicAtlas.findRegion(awards[awardNum]), 424, 240, 4);
			awardGroup.addActor(img_get);
			
			MyImage img_getNum = new MyImage(firstRechargeAtlas.findRegion(isDiamond ? awardsNameDiamon[awardNum] : awardsNameGold[awardNum]), 424, 290, 4);
			awardGroup.addActor(img_getNum);
			// Slot 3 is handled in the branch above. Any slot without a case here keeps the
			// position given to the constructor.
			switch (awardNum) {
			case 0:
				img_get.setScale(0.8f);
				img_get.setPosition(435, 247);
				break;
			case 1:
				img_get.setPosition(429, 230);
				break;
			case 2:
				img_get.setPosition(424, 230);
				break;
			case 4:
				img_get.setScale(0.8f);
				img_get.setPosition(438, 240);
				break;
			}
		}
		
		MyImgButton button_get = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("021"), MyMainMenu.anniuAtlas.findRegion("021"), 424, 406, "get", 4);
		button_get.addListener(new MyInputListener() {
			private boolean isGot = false;

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The prize is granted once, before the group fades; taps while it fades do
				// nothing.
				if (isGot) {
					return;
				}
				isGot = true;
				// Pays out before the fade starts, so the prize is saved even though the panel is
				// still visible for another 0.3 seconds.
				getAward(isDiamond);
				exitGroupInside(awardGroup);
			};
		});
		awardGroup.addActor(button_get);
		firstGroup.addActor(awardGroup);
	}

	private void getAward(boolean isDiamond){
		// Amounts are larger for the diamond draw. For example, awardNum 0 adds 3000 gold for
		// diamond and 1000 for gold, and awardNum 4 adds 8 or 4.
		switch (awardNum) {
		case 0://金币
			MyData.gameData.setGold(MyData.gameData.getGold() + (isDiamond ? 3000 : 1000));
			break;
		case 1://护罩
			MyData.gameData.setShield(MyData.gameData.getShield() + (isDiamond ? 25 : 10));
			break;
		case 2://传送门
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + (isDiamond ? 5 : 2));
			break;
		case 3://永久碎片
			// headNum does not map to fragment slots in order: 0→Frag0, 1→Frag3, 2→Frag4, 3→Frag1,
			// 4→Frag2. The image in initAward uses headNum + 86, so this mapping must stay in step
			// with the atlas.
			switch (headNum) {
			case 0:
				MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + (isDiamond ? 5 : 2));
				break;
			case 1:
				MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + (isDiamond ? 5 : 2));
				break;
			case 2:
				MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + (isDiamond ? 5 : 2));
				break;
			case 3:
				MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + (isDiamond ? 5 : 2));
				break;
			case 4:
				MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + (isDiamond ? 5 : 2));
				break;
			}
			break;
		case 4://死亡飞弹
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + (isDiamond ? 8 : 4));
			break;
		}
		// Saves record 0 after every payout, including a headNum outside 0–4, which adds nothing.
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	protected void initPreview() {
		final Group previewGroup = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		previewGroup.addActor(mengban);
		
		// Starts offscreen to the left. moveBy(848) over 0.3 seconds brings it from x -424 to 424,
		// and img_view2 slides from 1272 to 424 from the right.
		final MyImage img_view1 = new MyImage(firstRechargeAtlas.findRegion("024"), -424, 125, 4);
		previewGroup.addActor(img_view1);
		
		final MyImage img_view2 = new MyImage(firstRechargeAtlas.findRegion("023"), 1272, 350, 4);
		previewGroup.addActor(img_view2);
		
		img_view1.addAction(Actions.moveBy(848, 0, 0.3f));
		img_view2.addAction(Actions.moveBy(-848, 0, 0.3f));
		
		
		MyImgButton button_cancle = new MyImgButton(MyMainMenu.publicAtlas.findRegion("039"), MyMainMenu.publicAtlas.findRegion("039"), 808, 20, "cancel", 0);
		button_cancle.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			// Not gated by isCanCharge. It slides both images back out by the same 848 while the
			// panel fades over the same 0.3 seconds.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				img_view1.addAction(Actions.moveBy(-848, 0, 0.3f));
				img_view2.addAction(Actions.moveBy(848, 0, 0.3f));
				
				exitGroupInside(previewGroup);
			};
		});
		previewGroup.addActor(button_cancle);
		firstGroup.addActor(previewGroup);
	}
	
	private void exitGroup() {
		// Releases the spine player before the fade.
		ballPlayer.free();
		// Fades to alpha 0.1 over 0.3 seconds. The matching 0.3-second delay then removes
		// firstGroup, detaches this popup from its parent and clears its children.
		firstGroup.addAction(Actions.alpha(0.1f, 0.3f));
		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				firstGroup.remove();
				remove();
				clear();
				return true;
			}
		});
		addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
	}
	
	private void exitGroupInside(final Group group) {
		group.addAction(Actions.alpha(0.1f, 0.3f));
		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				group.remove();
				return true;
			}
		});
		// The delay is scheduled on the popup itself rather than on the faded group, so removal
		// still happens 0.3 seconds later regardless of that group's own actions.
		addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
	}
	
	public void goToShop(){
		
	}
}
