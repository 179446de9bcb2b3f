package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GCheckGame;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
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
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyRole;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

public class MyMainMenu extends GScreen {
    public static Color mengBanColor;
    private static float alpha = 1.0f;
    public static boolean isCaseB = false;
    private MyNumber activeNum;
    public static TextureAtlas petRole, helpAtlas, publicAtlas, anniuAtlas;
    private TextureAtlas loginAwardAtlas;
    public MyImgButton goNotice;
    private int[] rankOpenList;
    private int whatDay;
    private GParticleSprite kefuSprite;
    private GParticleSprite chonghwudan, pointhelo;
    private GParticleSystem meiRi_DuiHuaKuang, meiRi_LinQuJiangLi;
    public static GParticleSystem particle_kefu;
    private int getAnimationType;//1 领取宠物 2 领取坐骑 3领取女神

    private void loginAward(final boolean isNotice) {
        // Activity is reset to 0 when the panel opens. addLoginAward sets it back to 30.
        MyData.gameData.setActiveValue(0);


        // This shape covers the full 848x480 screen area on the top layer, behind the award panel
        // added after it.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        // There is one slot per login day: index i matches whatDay 0..8. Days 0-4 sit on the upper
        // row at y 161, 102 px apart, and days 5-8 on the lower row at y 286.
        float[][] selectXY = {{225, 161}, {327, 161}, {429, 161}, {531, 161}, {633, 161}, {270, 286}, {372, 286}, {474, 286}, {576, 286}};
        // Each row holds the day label region, the item region and the amount region. The entries
        // for day 2 and day 6 change depending on whether mount 0 or pet 36 is already owned.
        String[][] imageNames = {{"d1", "gold", "1000"}, {"d2", "giftOpenFly", "x3"}, {"d3", (MyData.gameData.isMountPurchased_0()) ? "diamond" : "micon12", "30"}, {"d4", "shield", "x3"},
                {"d5", "gold", "13"}, {"d6", "diamond", "14"}, {"d7", (MyData.gameData.getPetHave().indexOf(36) == -1) ? "yingwu" : "gold", "x3000"}, {"d8", "s", "x3"}, {"d9", "diamond", "15"}};
        loginAwardAtlas = GAssetsManager.getTextureAtlas("loginAward.pack");
        final GGroupEx awardGroup = new GGroupEx();
        GStage.addToLayer(GLayer.top, awardGroup);
        MyImage bg = new MyImage(publicAtlas.findRegion("011"), 424, 227, 4);
        MyImage loginImage = new MyImage(loginAwardAtlas.findRegion("6"), 424, 70, 4);
        awardGroup.addActor(bg);
        awardGroup.addActor(loginImage);
        for (int i = 0; i < selectXY.length; i++) {
            // Region "12" backs days 2, 5 and 8, and also day 6 while pet 36 is not owned. Every
            // other slot uses "11".
            MyImage selectBg = new MyImage(loginAwardAtlas.findRegion((i != 2 && i != 5 && i != 8 && (i != 6 || MyData.gameData.getPetHave().indexOf(36) != -1)) ? "11" : "12"), selectXY[i][0], selectXY[i][1], 4);
            MyImage dayImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][0]), selectXY[i][0], selectXY[i][1] + 47, 5);
            MyImage itemImage;
            // These four items are drawn from publicAtlas. The rest come from loginAwardAtlas, so
            // a name must exist in the atlas chosen here.
            if (i == 8 || i == 5 || i == 1 || i == 2) {
                itemImage = new MyImage(publicAtlas.findRegion(imageNames[i][1]), selectXY[i][0] - 2, selectXY[i][1] - 19, 4);
            } else {
                itemImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][1]), selectXY[i][0] - 2, selectXY[i][1] - 19, 4);
            }
            // These are per-item scale and offset tweaks. "diamond" scales about its centre, while
            // the others scale about the actor's current origin.
            switch (imageNames[i][1]) {
                case "yingwu":
                    itemImage.setPosition(itemImage.getX() + 3, itemImage.getY() + 11);
                    break;
                case "bossjiejie":
                    itemImage.setScale(0.7f);
                    itemImage.setPosition(itemImage.getX() + 17, itemImage.getY() + 20);
                    break;
                case "micon12":
                    itemImage.setScale(1.1f);
                    break;
                case "giftOpenFly":
                    itemImage.setScale(0.47f);
                    itemImage.setPosition(itemImage.getX() + 42, itemImage.getY() + 32);
                    break;
                case "diamond":
                    itemImage.setOrigin(itemImage.getWidth() / 2, itemImage.getHeight() / 2);
                    itemImage.setScale(0.6f);
                    break;
            }
            if (i == 8 || i == 5) {
                itemImage.setPosition(itemImage.getX(), itemImage.getY() + 3);
            }
            MyImage numImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][2]), selectXY[i][0], selectXY[i][1] + 28, 5);
            // When the slot gives the pet or the mount itself instead of a currency, no amount is
            // shown.
            if ((MyData.gameData.getPetHave().indexOf(36) == -1) && i == 6) {
                numImage.setVisible(false);
            }
            if (!MyData.gameData.isMountPurchased_0() && i == 2) {
                numImage.setVisible(false);
            }
            awardGroup.addActor(selectBg);
            awardGroup.addActor(itemImage);
            awardGroup.addActor(dayImage);
            awardGroup.addActor(numImage);

            // Marks today's slot. Its region is placed at the slot background's position.
            if (i == whatDay) {
                MyImage select = new MyImage(loginAwardAtlas.findRegion("22"), selectBg.getX(), selectBg.getY(), 4);
                awardGroup.addActor(select);
            }
        }
        MyImage girl = new MyImage(petRole.findRegion("yingwu"), 757, 277, 4);
        MyImage titlebase = new MyImage(loginAwardAtlas.findRegion("7"), 767, 105, 4);
        MyImage title = new MyImage((MyData.gameData.isRolePurchased_3()) ? loginAwardAtlas.findRegion("9") : loginAwardAtlas.findRegion("8"), 770, 106, 4);
        awardGroup.addActor(girl);
        awardGroup.addActor(titlebase);
        awardGroup.addActor(title);
        chonghwudan = meiRi_DuiHuaKuang.create(titlebase.getX(), titlebase.getY(), awardGroup);

        String imgBtnName = "001";
        // The active "getAward" art is used only when rankOpenList[4] is 1 and today's gift has
        // not been taken. Otherwise the button uses region "001".
        if (rankOpenList[4] == 1 && !MyData.gameData.isTakenGiftToday()) {
            imgBtnName = "getAward";
        }
        MyImgButton getAward = new MyImgButton(anniuAtlas.findRegion(imgBtnName), anniuAtlas.findRegion(imgBtnName), 353, 417.5f, "getAward", 0);
        getAward.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slides the whole panel down by 480, the full screen height, and only then runs
                // the cleanup below. Removing the panel first would cut the slide short.
                Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        mengban.clear();
                        GStage.removeActor(GLayer.top, mengban);
                        // getAnimationType is set by addLoginAward, which runs before this point.
                        // A claimed pet, mount or role shows its own screen instead of the gift
                        // pack or notice.
                        switch (getAnimationType) {
                            case 1:
                                initBuypetSuccess(36, false);
                                break;
                            case 2:
                                buyMount(new MyMount(0, 1));
                                break;
                            case 3:
                                buyRoleSuccess(new MyRole(3, 1, 0));
                                break;
                            default:
                                if (MySwitch.isGGLiBaoShow) {
                                    initTYLiBao(true);
                                }
                                // The notice shows only when isFirstNotice is set. initNotice
                                // clears that flag, so this branch opens the notice at most once
                                // until the flag is set again.
                                if (MyData.gameData.isFirstNotice() && (rankOpenList[0] == 1 || isCaseB) && isNotice) {
                                    initNotice(false);
                                }
                                break;
                        }
                        // Resets the type so the next time this panel closes it takes the default
                        // branch, unless a new reward sets the type again.
                        getAnimationType = 0;
                        awardGroup.remove();
                        awardGroup.clear();
                        return true;
                    }
                });
                awardGroup.addAction(Actions.sequence(move, action));
            }
        });
        awardGroup.addActor(getAward);
        pointhelo = meiRi_LinQuJiangLi.create(getAward.getX() + getAward.getWidth() / 2, getAward.getY() + getAward.getHeight() / 2, awardGroup);
        // Shifts the whole panel 30 px left. The positions above are given before this shift.
        awardGroup.setPosition(-30, 0);
    }

    /**
     * Grants the reward for day whatDay (0..8), marks today as taken and saves the record. It sets
     * getAnimationType so that closing the panel plays the matching screen.
     */
    private void addLoginAward() {
        if (MySwitch.isStatistics) {
            GMain.payInter.updateSpend("每日领取_" + (whatDay + 1) + "天");
        }
        // The flag is set before the reward is added, so the panel's button art reads it as taken
        // on the next open.
        MyData.gameData.setTakenGiftToday(true);
        switch (whatDay) {
            case 0:
                MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                break;
            case 1:
                MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 3);//冲刺
                break;
            // This day grants mount 0 if it is not owned, and diamonds if it is. In both cases it
            // selects mount 0 and records medal 18.
            case 2:
                if (MyData.gameData.isMountPurchased_0()) {
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);//钻石
                } else {
                    MyData.gameData.setMountPurchased_0(true);
                }
                MyData.gameData.setMountSelectId(0);
                MyData.gameData.setTakeMount(true);
                saveMedalData(18, 1);
                getAnimationType = 2;
                break;
            case 3:
                MyData.gameData.setShield(MyData.gameData.getShield() + 3);//护盾
                break;
            case 4:
                MyData.gameData.setGold(MyData.gameData.getGold() + 2000);
                break;
            case 5:
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 30);
                break;
            // This day gives pet 36 the first time, and gold on any later time it is reached once
            // the pet is owned.
            case 6:
                if (MyData.gameData.getPetHave().indexOf(36) != -1) {
                    MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                } else {
                    MyData.gameData.addPetHave(36);
                    MyData.gameData.setTakePet(true);
                    MyData.gameData.setPetSelectId(36);
                    getAnimationType = 1;
                }
                break;
            case 7:
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 3);//接力
                break;
            case 8:
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 40);
                break;
        }
        saveTime();
        MyData.gameData.setActiveValue(30);
        activeNum.setNum(MyData.gameData.getActiveValue());
        // Day 0 also resets the total land counter to 0.
        if (whatDay == 0) {
            MyData.gameData.setTotalLand(0);
        }
        saveMedalData(11, 1);
        // Writes the record last, so every change above, including the medal data, goes to slot 0
        // in one save.
        GRecord.writeRecord(0, MyData.gameData);
    }


    /**
     * Opens the notice. When f is true the panel slides up from below. When f is false it drops
     * from above and then opens title(0) once it is closed.
     */
    private void initNotice(boolean f) {
        // Clears the first-notice flag at once so loginAward's default branch does not open the
        // notice again.
        MyData.gameData.setFirstNotice(false);
        MyData.gameData.setVersion(GCheckGame.getVersion());
        if (MySwitch.isWDJ) {
            GMain.payInter.WDJAdvertisement(3);
        }
        if (MySwitch.isShowNotice) {
            initNotice4(f);
        } else {
            Group noticeClipGroup = new Group();
            Group notice = new Group();
            GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(mengBanColor);
            GStage.addToLayer(GLayer.top, mengban);
            MyImage base = new MyImage(helpAtlas.findRegion("028"), 424, 240, 4);
            final MyImage image_notice = new MyImage(helpAtlas.findRegion("33"), 424, 240, 4, true);
            MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("053"), anniuAtlas.findRegion("053"), 174, 385, "yes", 0);
            MyImgButton cancle = new MyImgButton(helpAtlas.findRegion("gonggaox"), helpAtlas.findRegion("gonggaox"), 760, 36, "no", 0);
            final MyImgButton goNotice = new MyImgButton(anniuAtlas.findRegion("055"), anniuAtlas.findRegion("055"), 484, 385, "yes", 0);
            // The clip group is paged 848 px wide, one screen per page. These buttons sit at x
            // 484, 1332 and 2180, which is the same spot on pages 0, 1 and 2.
            MyImgButton goNotice2 = new MyImgButton(anniuAtlas.findRegion("054"), anniuAtlas.findRegion("054"), 1332, 379, "yes", 0);
            MyImgButton goNotice3 = new MyImgButton(anniuAtlas.findRegion("055"), anniuAtlas.findRegion("055"), 2180, 385, "yes", 0);
            final MyImgButton kefu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"), 1563, 385, "kefu", 0);
            kefu.setCanDrawOutside(true);
            goNotice2.setCanDrawOutside(true);
            goNotice3.setCanDrawOutside(true);
            notice.addActor(base);
            noticeClipGroup.addActor(image_notice);
            if (!MySwitch.isDX) {
                noticeClipGroup.addActor(goNotice);
            } else {
                // With goNotice left out, yes is centred on the 424 midline of the 848 width.
                yes.setPosition(424 - yes.getWidth() / 2, yes.getY());
            }
            noticeClipGroup.addActor(goNotice2);
            noticeClipGroup.addActor(goNotice3);
            noticeClipGroup.addActor(kefu);
            noticeClipGroup.addListener(new ActorGestureListener() {
                @Override
                public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                    super.fling(event, velocityX, velocityY, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The particle is created only when the group sits at -848, the second page,
                    // and only the first time. kefuSprite stays set, so a later return does not
                    // create a second particle.
                    if (noticeClipGroup.getX() == -848 && kefuSprite == null) {
                        kefuSprite = particle_kefu.create(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2, noticeClipGroup);
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            notice.addActor(noticeClipGroup);
            notice.addActor(yes);
            notice.addActor(cancle);
            GStage.addToLayer(GLayer.top, notice);
            // Both branches end at (0, 0); only the starting side differs, with 480 being the
            // screen height.
            if (f) {
                notice.setPosition(0, -480);
                Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
                notice.addAction(move);
            } else {
                notice.setPosition(0, 480);
                Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
                notice.addAction(move);
            }

            goNotice3.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            goNotice2.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    initVIP();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            goNotice.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    initVIP();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            kefu.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    title(0);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            yes.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The close path is the same for yes and cancle. It fades the shape to 0.1,
                    // slides the panel off and then removes both actors.
                    Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            if (MySwitch.isLoading) {
                                GMain.payInter.WDJAdvertisement(2);
                            }
                            GStage.removeActor(GLayer.top, mengban);
                            GStage.removeActor(GLayer.top, notice);
                            // title(0) follows the close only when the notice was opened with f
                            // false.
                            if (!f) {
                                title(0);
                            }
                            return true;
                        }
                    });
                    mengban.addAction(Actions.alpha(0.1f, 0.3f));
                    notice.addAction(Actions.sequence(move, remove));
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            cancle.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            if (MySwitch.isLoading) {
                                GMain.payInter.WDJAdvertisement(2);
                            }
                            GStage.removeActor(GLayer.top, mengban);
                            GStage.removeActor(GLayer.top, notice);
                            if (!f) {
                                title(0);
                            }
                            return true;
                        }
                    });
                    mengban.addAction(Actions.alpha(0.1f, 0.3f));
                    notice.addAction(Actions.sequence(move, remove));
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });
        }
    }
}
