package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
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

public class MyRank extends GScreen {

    /**
     * Static, so it persists across screen instances and must be reset when leaving to the menu.
     */
    public static boolean isRankOver = false;
    private boolean isPause = false;
    private static int bossHongbaoNum;

    private boolean isFailLibao;
    private boolean isRushLibao;
    private boolean isReStartLibao;
    private MyImage failpar;

    private Group pauseGroup;
    /**
     * The countdown particle systems are static and shared by every countdown this screen shows.
     */
    private static GParticleSystem countdown;
    private static GParticleSystem countdown1;

    private GParticleSprite kefuSprite;
    private GParticleSprite lijigoumai;

    private GParticleSystem chongcianniu;
    private TextureAtlas battleField;
    private GParticleSystem liBao_GouMaiFuHuo;
    private GParticleSprite libao;

    private void initPause() {
        if (MySwitch.isStatistics) {
            GMain.payInter.updateSpend("暂停");
        }
        if (MySwitch.isPauseGame) {
            GMain.payInter.pause();
        }

        GShapeSprite mengban = new GShapeSprite();
        // The dimmer covers the full 848x480 stage; dialogs are centred at 424,240, the middle of
        // that area.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(new Color(0f,0f,0f,0.5f));
        GStage.addToLayer(GLayer.top, mengban);
        pauseGroup = new Group();
        battleField = GAssetsManager.getTextureAtlas("battlefield.pack");


        MyImage pauseBase = new MyImage(battleField.findRegion("117"),424,240,4);
        MyImage pauseBase1 = new MyImage(battleField.findRegion("116"),424,114,4);
        MyImgButton goAgain;
        // In EGame mode the pack button is left out, so the retry and menu buttons sit at
        // different y positions to close the gap.
        if(!MySwitch.isEGame){
            goAgain = new MyImgButton(battleField.findRegion("114"),battleField.findRegion("114"),299,225,"goAgain",0);
        }else {
            goAgain = new MyImgButton(battleField.findRegion("114"),battleField.findRegion("114"),299,182,"goAgain",0);
        }
        MyImgButton buyLibao = new MyImgButton(battleField.findRegion("115"),battleField.findRegion("115"),299,142,"buyLibao",0);
        MyImgButton goMenu;
        if(!MySwitch.isEGame){
            goMenu = new MyImgButton(battleField.findRegion("113"),battleField.findRegion("113"),299,295,"goMenu",0);
        }else {
            goMenu = new MyImgButton(battleField.findRegion("113"),battleField.findRegion("113"),299,265,"goMenu",0);
        }


        pauseGroup.addActor(pauseBase);
        pauseGroup.addActor(pauseBase1);
        pauseGroup.addActor(goAgain);

        if(!MySwitch.isEGame){
            pauseGroup.addActor(buyLibao);
        }

        MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23,"kefu", 0);
        pauseGroup.addActor(kefu);
        kefuSprite = MyMainMenu.particle_kefu.create(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2, pauseGroup);

        if(!MySwitch.isEGame){
            GEffectGroup particleGroup = new GEffectGroup();
            libao = liBao_GouMaiFuHuo.create(buyLibao.getX() + buyLibao.getWidth() / 2, buyLibao.getY() + buyLibao.getHeight() / 2,particleGroup);
            GStage.addToLayer(GLayer.top,particleGroup);
        }

        pauseGroup.addActor(goMenu);
        GStage.addToLayer(GLayer.top, pauseGroup);
        pauseGroup.addListener(new InputListener() {
            // Returning true only for MyImgButton targets means touchUp is delivered only when the
            // press started on a button. The click sound still plays for any touch on the group.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first touch pointer is handled, so a second finger cannot press a
                // different button at the same moment.
                if (event.getPointer() == 0) {
                    super.touchUp(event, x, y, pointer, button);
                    Actor actor = event.getTarget();
                    // libao exists only when the pack button was built (non-EGame), so it is freed
                    // only in that case.
                    if (actor.getName().equals("goAgain")) {
                        if(!MySwitch.isEGame){
                            libao.free();
                        }
                        GStage.removeActor(GLayer.top, pauseGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        // Removing the pause overlay does not resume play; the countdown does that
                        // after three seconds.
                        daojishi();

                    }
                    if (actor.getName().equals("buyLibao")) {
                        addLibao(true, false, false, false);

                    }
                    if (actor.getName().equals("goMenu")) {

                        if (MySwitch.isStatistics) {
                            GMain.payInter.updateSpend("回主菜单");
                        }

                        ifGoMenu();

                    }
                    if (actor.getName().equals("kefu")) {
                        kefu();
                    }
                }
            }
        });
        // In case B, opening the pause screen also shows one of two pack offers, each with a 50/50
        // chance.
        if(MyMainMenu.isCaseB){
            if (Math.random()> 0.5){
                addLibao(false, false, false, false);
            }else {
                addLibao2(false, false, false, false);
            }
        }
    }

    private void ifGoMenu(){
        GGroupEx ifGo = new GGroupEx();

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);

        MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
        MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("1b"), 374, 205, 4);
        MyImgButton noButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"), 266, 263, "no", 0);
        MyImgButton yesButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"), 447, 263, "yes", 0);

        ifGo.addActor(mengban);
        ifGo.addActor(base);
        ifGo.addActor(base1);
        ifGo.addActor(noButton);
        ifGo.addActor(yesButton);

        GStage.addToLayer(GLayer.top, ifGo);

        ifGo.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(event.getPointer() == 0){
                    Actor bt = event.getTarget();
                    // Static state outlives this screen, so it is reset before going back to the
                    // menu. Otherwise the next rank would start paused or already over.
                    if(bt.getName().equals("yes")){
                        MyRank.isRankOver = false;
                        MyMainMenu.rankId = 0;
                        MyRank.this.isPause = false;
                        MyRank.setPause(false);
                        // Leaving mid-rank still reports progress to the main quest, except for
                        // quests of type 23.
                        if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23){
                            mainQuestTypeRank(MyData.gameData.getMainQusetId());
                        }

                        // Red packets earned this run are added to the saved total only in the
                        // boss-endless and chase modes, and the mode is then reset to 0.
                        if(MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao){
                            MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum() + bossHongbaoNum);
                            MyMainMenu.modelType = 0;
                        }
                        MyRank.this.clearOpenWish(true);
                        MyRank.this.setScreen(GMain.loadMenu);
                    }else {
                        // Choosing "no" removes only this confirmation; the pause menu under it
                        // stays.
                        GStage.removeActor(GLayer.top, ifGo);
                    }
                }
            }
        });

    }

    /**
     * Shows a purchase confirmation for payID, which indexes GMessage.BUY_PRICE, BUY_NAME and
     * BUY_INFO2, so it must be a valid index into all three. The flags say which screen to return
     * to if the player declines.
     */
    private void initDiamonShortage(final boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart, final int payID) {
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final Group titleGroup = new Group();
        final MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
        final MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"),
                424, 82, 4);
        final Label buyLabel = new Label("是否花费"+ GMessage.BUY_PRICE[payID]+"元，购买"+GMessage.BUY_NAME[payID]+"？"+GMessage.BUY_INFO2[payID],
                new Label.LabelStyle(MyLoadAssets.tipsFont, Color.GREEN));
        buyLabel.setPosition(210, 200);
        buyLabel.setWrap(true);
        buyLabel.setWidth(350);
        buyLabel.setAlignment(10);

        final MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
        final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("064"),
                MyMainMenu.anniuAtlas.findRegion("064"), 244, 340, "yes", 0);
        final MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"),
                MyMainMenu.anniuAtlas.findRegion("052"), 444, 340, "no", 0);
        titleGroup.addActor(base);
        titleGroup.addActor(buyLabel);
        titleGroup.addActor(title);
        titleGroup.addActor(yes);
        titleGroup.addActor(no);
        titleGroup.addActor(girl);

        GStage.addToLayer(GLayer.top, titleGroup);

        Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);
        titleGroup.addAction(scale);

        titleGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (event.getPointer() == 0) {
                    Actor bt = event.getTarget();
                    // The yes/no branch runs only after the shrink animation finishes, so the
                    // dialog stays on screen until it has scaled to zero.
                    Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
                    Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            if (bt.getName().equals("yes")) {
                                GSound.playSound("u_btn_click.ogg");
                                GStage.removeActor(GLayer.top, titleGroup);
                                GStage.removeActor(GLayer.top, mengban);
                                // The flags are stored before GMessage.send so that whatever
                                // handles the purchase result can tell which situation the buy
                                // came from.
                                isFailLibao = isFail;
                                isRushLibao = isRush;
                                isReStartLibao = isReStart;

                                GMessage.send(payID);
                            } else {
                                GSound.playSound("u_cancel.ogg");
                                GStage.removeActor(GLayer.top, titleGroup);
                                GStage.removeActor(GLayer.top, mengban);
                                if (isFail) {
                                    failpar.clearActions();
                                    failpar.addAction(failparAction());
                                }

                                // On decline, isRush takes precedence: when it is set, isReStart
                                // is ignored and the countdown resumes play instead of moving on
                                // to changeFail.
                                if (isRush) {
                                    daojishi();
                                } else {
                                    if (isReStart) {
                                        changeFail();
                                    }
                                }
                            }
                            return true;
                        }
                    });
                    Action action = Actions.sequence(scale, action4);
                    titleGroup.addAction(action);
                }
            }
        });

    }


    /**
     * The rush tutorial holds the rank paused until the player confirms. Confirming starts the
     * rush and then unpauses.
     */
    private void teachRush() {
        MyRank.setPause(true);
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final Group titleGroup = new Group();
        final MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
        String buyString1 = "快捷冲刺可以使角色立即冲刺，\n通关、刷分、PK必备神器！~~";
        String buyString2 = "每次花费10  使用（本次教学免费）";
        final MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
        final MyImage zuan = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 368, 268, 4);
        final Label buyLabel = new Label(buyString1, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
        final Label buyLabel2 = new Label(buyString2, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
        buyLabel.setPosition(292, 168);
        // buyLabel2 is placed relative to buyLabel's width, so the two lines stay roughly aligned
        // if the first text changes.
        buyLabel2.setPosition(424 - buyLabel.getWidth() / 2 - 25, 260);
        final MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
        final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),
                MyMainMenu.anniuAtlas.findRegion("001"), 356, 336, "yes", 0);

        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, titleGroup);
                GStage.removeActor(GLayer.top, mengban);
                eatItem_rush(4);
                MyRank.setPause(false);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }
        });

        titleGroup.addActor(base);
        titleGroup.addActor(buyLabel);
        titleGroup.addActor(buyLabel2);
        chongcianniu.create(228, 178, titleGroup);
        titleGroup.addActor(title);
        titleGroup.addActor(yes);
        titleGroup.addActor(zuan);
        titleGroup.addActor(girl);

        GStage.addToLayer(GLayer.top, titleGroup);

    }

    // Shows a three-second countdown, then resumes the rank.
    private void daojishi() {

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(new Color(0,0,0,0.5f));
        GStage.addToLayer(GLayer.top, mengban);

        final Group group1 = new Group();
        GStage.addToLayer(GLayer.most, group1);
        final GEffectGroup group = new GEffectGroup();
        GStage.addToLayer(GLayer.most, group);

        final GParticleSprite f1 = countdown.create(424, 240,group1);
        final GParticleSprite f2 = countdown1.create(424, 240,group);

        // Play resumes only after the three-second delay. The action is attached to group, so
        // removing group before then would cancel the resume.
        Action delay = Actions.delay(3);
        Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Both layers are unpaused before the top layer is cleared. Clearing the top layer
                // also removes every dimmer and dialog still placed there, including this
                // countdown's dimmer.
                setRankStatus(1);
                setPause(false);
                isPause = false;

                GStage.getLayer(GLayer.particle).setPause(false);
                GStage.getLayer(GLayer.top).setPause(false);


                GStage.removeActor(GLayer.most, group1);
                group1.remove();
                group1.clear();

                GStage.clearLayer(GLayer.top);
                // The particle sprites are returned to their systems only after their groups are
                // detached from the most layer.
                f1.free();
                f2.free();

                GStage.removeActor(GLayer.most, group);
                group.remove();
                group.clear();
                return true;
            }
        });
        Action action = Actions.sequence(delay,go);
        group.addAction(action);
    }

    /**
     * A special-offer pack shown on the most layer so it draws above any top-layer pause or fail
     * screens. The isPause argument is not read here.
     */
    private void addTeHuiLibao(boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart) {

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.most, mengban);

        final Group libao1 = new Group();
        final MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("thlb1"), 458, 198, 4);
        String yes_name = "045";
        if (MySwitch.isDXSDK) {
            yes_name = "050";
        }
        final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(yes_name),
                MyMainMenu.anniuAtlas.findRegion(yes_name), 329, 302, "yes", 0);
        final MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 711, 63, "no", 0);

        libao1.addActor(base1);
        libao1.addActor(yes);
        lijigoumai =  MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2,libao1);
        libao1.addActor(no);
        GStage.addToLayer(GLayer.most, libao1);
        libao1.setOrigin(424, 240);
        // The pack starts at scale 0 and grows to full size around its origin, the screen centre.
        libao1.setScale(0, 0);
        Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        libao1.addAction(scale);

        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.most, libao1);
                GStage.removeActor(GLayer.most, mengban);
                isFailLibao = isFail;
                isRushLibao = isRush;
                isReStartLibao = isReStart;
                // Pay id 21 is fixed for this pack, whatever situation opened it.
                GMessage.send(21);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
        });

        no.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // When closing from a restart prompt, the pack goes away at once and the give-up
                // confirmation follows. The flags are stored first so later steps see the same
                // context.
                if (isReStart) {
                    GStage.removeActor(GLayer.most, libao1);
                    GStage.removeActor(GLayer.most, mengban);
                    isFailLibao = isFail;
                    isRushLibao = isRush;
                    isReStartLibao = isReStart;
                    ifGiveUp();
                } else {
                    // In other cases the pack shrinks out first. Then a rush returns to the
                    // countdown and a failure restarts the fail animation; both can run if both
                    // flags are set.
                    Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.removeActor(GLayer.most, libao1);
                            GStage.removeActor(GLayer.most, mengban);
                            if (isRush) {
                                daojishi();
                            }
                            if (isFail) {
                                failpar.clearActions();
                                failpar.addAction(failparAction());
                            }
                            return true;
                        }
                    });
                    Action action = Actions.sequence(scale, remove);
                    libao1.addAction(action);
                }

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
         return true;
            }
        });

    }

}
