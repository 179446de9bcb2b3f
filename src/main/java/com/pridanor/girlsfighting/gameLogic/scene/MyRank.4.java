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
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyRank extends GScreen {

    private GShapeSprite mengban;

    private GGroupEx group_fail;

    private int index;

    private boolean isRushLibao;
    private boolean isReStartLibao;

    private boolean isFailLibao;
    private GParticleSprite libaop;
    private GParticleSystem chaozhilibao2;
    private GParticleSprite libao;

    private GParticleSprite lijigoumai;

    private MyImage failpar;

    private int roleRelay = 0;
    private int deathFly = 0;
    private int reBirth = 0;

    /**
     * Confirmation dialog for giving up. Yes goes to the fail flow and No sends message 21. Both
     * close the dialog.
     */
    private void ifGiveUp() {
        Group giveUp = new Group();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
        MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 374, 205, 4);
        MyImgButton noButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"),
                MyMainMenu.anniuAtlas.findRegion("052"), 276, 263, "no", 0);
        MyImgButton yesButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"),
                MyMainMenu.anniuAtlas.findRegion("051"), 472, 263, "yes", 0);
        giveUp.addActor(mengban);
        giveUp.addActor(base);
        giveUp.addActor(base1);
        giveUp.addActor(noButton);
        giveUp.addActor(yesButton);
        GStage.addToLayer(GLayer.most, giveUp);
        yesButton.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                changeFail();
                GStage.removeActor(GLayer.most, giveUp);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

        });
        noButton.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GStage.removeActor(GLayer.most, giveUp);
                // The dialog is removed before message 21 is sent, so anything that message opens
                // is not covered by it.
                GMessage.send(21);
                System.out.println("PP_TeHuiLibaoRANK");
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
     * Shows the discount gift offer over a full-screen dim layer. The flags record which screen
     * opened it, and the buy and cancel handlers use them to resume that flow. Chosen layout:
     * base, then carrier overrides, then the isCaseB overrides, which win last.
     */
    private void addLibao(final boolean isPause, final boolean isFail, final boolean isRush,
                          final boolean isReStart) {
        if (MySwitch.isStatistics) {
            GMain.payInter.updateSpend("3礼包_虎牙妹妹_打开");
        }
        String str_base4 = "hhlb3";
        int noButton_X = 440;
        int noButton_Y = 329;
        int yesButton_X = 240;
        int yesButton_Y = 329;
        int base_Y = 0;
        TextureAtlas textureAtlas = MyMainMenu.publicAtlas;
        TextureAtlas AntextureAtlas = MyMainMenu.anniuAtlas;
        String base1Name = "czlb1";
        String str_noName;
        String str_yesName;
        // Carrier builds keep the same button art but move both buttons down to y 342, spread them
        // to x 174 and 474, and lift the base art by 10.
        if (MySwitch.isYDUser || MySwitch.isDXSDK) {
            str_noName = "052";
            str_yesName = "057";
            yesButton_X = 474;
            yesButton_Y = 342;
            noButton_X = 174;
            noButton_Y = 342;
            base_Y = -10;
        } else {
            str_noName = "052";
            str_yesName = "057";
        }

        // The isCaseB skin replaces both atlases and every region name and button position set
        // above, including the carrier ones.
        if (MyMainMenu.isCaseB) {
            textureAtlas = MyMainMenu.kengdieAtlas;
            AntextureAtlas = MyMainMenu.kengdieAtlas;
            base1Name = "kczlb";
            str_noName = "kclose";
            str_yesName = "khq";
            str_base4 = "knmm";
            noButton_X = 78;
            noButton_Y = 10;
            yesButton_X = 332;
            yesButton_Y = 335;
        }
        MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName),
                AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
        yes.standOut(1.15f);
        GGroupEx libao = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        MyImage base1 = new MyImage(textureAtlas.findRegion(base1Name), 424, base_Y + 198 - 40, 4);
        MyImage base4 = new MyImage(textureAtlas.findRegion(str_base4), 636, base_Y + 211 - 40, 4);
        MyImage base6 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 614, base_Y + 211 + 55, 4);
        MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName),
                AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
        libao.addActor(base1);
        String zheString = "098";
        // With the ten-item offer enabled, the mount art is shown until mount 1 is bought, and
        // afterwards an alternative image. Otherwise the role 2 art is shown only while that role
        // is unbought.
        if (MySwitch.isAddTenLibao) {
            MyImage base2 = new MyImage(MyMainMenu.kengdieAtlas.findRegion("czlb2"), 596, base_Y + 201,
                    4);
            MyImage base3 = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb3"), 628, base_Y + 207, 4);
            if (!MyData.gameData.isMountPurchased_1()) {
                libao.addActor(base2);
            } else {
                libao.addActor(base3);
            }
        } else {
            if (!MyData.gameData.isRolePurchased_2()) {
                libao.addActor(base4);

            } else if (MyMainMenu.isCaseB) {
                libao.addActor(base6);
            }
        }
        if (!MyMainMenu.isCaseB) {
            // The discount badge is vertically centred on base1 and then raised by 10. The second
            // setY applies the shift that centring needs after the image is built.
            MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 192,
                    base1.getY() + base1.getHeight() / 2, 4);
            img_zhekou.setY(img_zhekou.getY() - img_zhekou.getHeight() / 2 - 10);
            libao.addActor(img_zhekou);
        }
        lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
                yes.getY() + yes.getHeight() / 2, libao);

        GEffectGroup group = new GEffectGroup();
        GStage.addToLayer(GLayer.most, group);
        // The particle lives in its own effect group on the same layer, not inside libao. Both
        // handlers therefore free it themselves, because removing libao does not.
        final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);
        final MyInputListener listener = new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MySwitch.isStatistics) {
                    GMain.payInter.updateSpend("3礼包_虎牙妹妹_确定购买");
                }
                czlb.free();
                GStage.removeActor(GLayer.most, libao);
                GStage.removeActor(GLayer.most, mengban);
                // The flags are set only when buy is pressed. buyLibaoSuccess and buyLiBaoFail
                // read them after message 9 starts the purchase.
                isFailLibao = isFail;
                isRushLibao = isRush;
                isReStartLibao = isReStart;
                GMessage.send(9);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // Returning false here means this listener does not take the touch. touchUp firing
                // then depends on how MyInputListener and the widget route events.
                return false;
            }
        };
        GStage.addToLayer(GLayer.most, mengban);
        // Scaling is around the 848x480 screen centre, 424,240, so the panel pops out from the
        // middle.
        libao.setOrigin(424, 240);
        // The panel opens from scale 0 to 1 over 0.3 s. Cancel plays the reverse and removes the
        // panel only after that finishes.
        libao.setScale(0.0f, 0.0f);
        Action scale = Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow3Out);

        libao.addAction(scale);
        GStage.addToLayer(GLayer.most, libao);

        no.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MySwitch.isStatistics) {
                    GMain.payInter.updateSpend("3礼包_虎牙妹妹_取消");
                }
                czlb.free();
                Action scale = Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.pow3Out);
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float delta, Actor actr) {

                        GStage.removeActor(GLayer.most, libao);
                        GStage.removeActor(GLayer.most, mengban);
                        // A declined fail offer restarts the fail animation. A declined restart
                        // offer goes straight to the fail flow on DX builds and to the second
                        // offer everywhere else. A declined rush offer restarts the countdown.
                        if (isFail) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }
                        if (isReStart) {
                            if (MySwitch.isDXSDK) {
                                changeFail();
                            } else {
                                addLibao2(isPause, false, isRush, isReStart);
                            }
                        } else if (isRush) {
                            daojishi();
                        }
                        // cosBrun runs on every cancel of this offer, whichever flow opened it.
                        cosBrun();
                        return true;
                    }
                });
                Action action = Actions.sequence(scale, remove);
                libao.addAction(action);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }
        });

        libao.addActor(yes);
        // The yes button must already be in libao here. The buy listener is given to setMyKengBg
        // and is also attached to yes afterwards.
        MyKengBg.setMyKengBg(libao, listener, yes);

        libao.addActor(no);
        yes.addListener(listener);
    }

    /**
     * Shows the second gift offer when showCslb is on. When it is off, it falls through to
     * addLibao2 with the same flags. The layout rules match addLibao, with message 36 for the
     * purchase.
     */
    private void addFiveteen(final boolean isPause, final boolean isFail, final boolean isRush,
                             final boolean isReStart) {
        if (!MySwitch.showCslb) {
            addLibao2(isPause, isFail, isRush, isReStart);
            return;
        }
        int noButton_X = 440;
        int noButton_Y = 329;
        int yesButton_X = 240;
        int yesButton_Y = 329;
        int base_Y = 0;
        TextureAtlas textureAtlas = MyMainMenu.publicAtlas;
        TextureAtlas AntextureAtlas = MyMainMenu.anniuAtlas;
        String base1Name = "cslb";
        String str_noName;
        String str_yesName;
        if (MySwitch.isYDUser || MySwitch.isDXSDK) {
            str_noName = "052";
            str_yesName = "057";
            yesButton_X = 474;
            yesButton_Y = 342;
            noButton_X = 174;
            noButton_Y = 342;
            base_Y = -10;
        } else {
            str_noName = "052";
            str_yesName = "057";
        }

        if (MyMainMenu.isCaseB) {
            textureAtlas = MyMainMenu.kengdieAtlas;
            AntextureAtlas = MyMainMenu.kengdieAtlas;
            base1Name = "kcslb";
            str_noName = "kclose";
            str_yesName = "khq";
            noButton_X = 73;
            noButton_Y = 10;
            yesButton_X = 332;
            yesButton_Y = 335;
        }
        MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName),
                AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
        yes.standOut(1.15f);

        GGroupEx libao = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        MyImage base1 = new MyImage(textureAtlas.findRegion(base1Name), 424, base_Y + 196, 4);
        MyImage base6 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 614, base_Y + 211 + 55, 4);

        MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName),
                AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
        libao.addActor(base1);
        if (MyMainMenu.isCaseB) {
            libao.addActor(base6);
        }
        String zheString = "csliz";
        if (!MyMainMenu.isCaseB) {
            MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 191, base_Y + 240 + 25,
                    4);
            libao.addActor(img_zhekou);
        }

        // The role 4 art is shown only while that role is unbought.
        if (!MyData.gameData.isRolePurchased_4()) {
            MyImage base4 = new MyImage(textureAtlas.findRegion("kzzh"), 659, base_Y + 206, 4);
            libao.addActor(base4);
        }
        libao.addActor(yes);
        lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
                yes.getY() + yes.getHeight() / 2, libao);
        GEffectGroup group = new GEffectGroup();
        GStage.addToLayer(GLayer.most, group);
        final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);
        final MyInputListener listener = new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                czlb.free();
                GStage.removeActor(GLayer.most, libao);
                GStage.removeActor(GLayer.most, mengban);
                isFailLibao = isFail;
                isRushLibao = isRush;
                isReStartLibao = isReStart;
                GMessage.send(36);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }
        };
        MyKengBg.setMyKengBg(libao, listener, yes);

        libao.addActor(no);
        GStage.addToLayer(GLayer.most, mengban);
        libao.setOrigin(424, 240);
        libao.setScale(0.0f, 0.0f);
        Action scale = Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow3Out);
        libao.addAction(scale);

        GStage.addToLayer(GLayer.most, libao);

        no.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                czlb.free();
                Action scale = Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.pow3Out);
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actr) {
                        GStage.removeActor(GLayer.most, libao);
                        GStage.removeActor(GLayer.most, mengban);
                        if (isFail) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }
                        // Both branches here call changeFail, so a declined restart offer always
                        // ends in the fail flow, whichever SDK is in use.
                        if (isReStart) {
                            if (MySwitch.isDXSDK) {
                                changeFail();
                            } else {
                                changeFail();
                            }
                        } else if (isRush) {
                            daojishi();
                        }
                        return true;
                    }
                });
                Action action = Actions.sequence(scale, remove);
                libao.addAction(action);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }
        });
        yes.addListener(listener);
    }

    public void buyLibaoSuccess() {
        // Only one branch runs per purchase, and the fail flag wins over the rush and restart
        // flags. All three are copied from the offer's arguments when its buy button is released.
        if (isFailLibao) {// 复活
            GStage.removeActor(GLayer.top, group_fail);
            if (libaop != null) {
                libaop.free();
                libaop = null;
            }
            index = 0;
            // The revive cost grows by 20 per revive already used and caps at 100: the first costs
            // 20, the second 40, and the fifth and later cost 100. reBirth is incremented only
            // after the charge, so the current count sets the price.
            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - Math.min(100, (reBirth + 1) * 20));
            reBirth++;

            // reBegin runs before the rush item and the unpause, so the revived run starts from a
            // reset state and then gets the boost.
            reBegin();
            // The relay and death-fly counters are reset only when they sit at exactly 4. Any
            // other value carries over into the revived run.
            if (roleRelay == 4) {
                roleRelay = 0;
            }
            if (deathFly == 4) {
                deathFly = 0;
            }
            MyMainMenu.saveMedalData(4, 1);
            eatItem_rush(4);
            setPause(false);
            setRankStatus(1);
        } else if (isRushLibao) { // 购买急速礼包
            setPause(false);
            eatItem_rush(7);
            setRankStatus(1);
        } else if (isReStartLibao) {
            changeFail();
        }
    }

    /**
     * When a purchase fails, the effects the cancel path would have run are replayed. A pending
     * rush countdown restarts, and the fail animation restarts for the fail and restart offers.
     */
    public void buyLiBaoFail() {

        if (isRushLibao) {
            daojishi();
        }
        // Unlike the cancel path, a failed restart purchase does not call changeFail. It only
        // restarts the fail animation.
        if (isFailLibao || isReStartLibao) {
            failpar.clearActions();
            failpar.addAction(failparAction());
        }
    }
}
