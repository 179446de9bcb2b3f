package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.TimeCount;
import com.pridanor.girlsfighting.gameLogic.scene.spine.MyKengBg;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.util.Calendar;

public class MyMainMenu extends GScreen {

    public static Color mengBanColor;
    public static TimeCount timeCount ;
    private int[] rankOpenList;

    private GParticleSprite lijigoumai;
    public static GParticleSystem particle_ui_lijigoumai;

    private int whatDay;
    /**
     * Shows the new-player gift pack only while it is still unbought. The isCaseB flag swaps in
     * the kengdie art and moves the close button to the top left.
     */
    private void initXSLB() {
        if (!MyData.gameData.isBuyXSLB()) {
            if( MySwitch.isStatistics ){
                GMain.payInter.updateSpend("4礼包_新手礼包_打开");
            }
            String str_base1Name = "xinshoulibao";
            TextureAtlas textureAtlas = publicAtlas;
            TextureAtlas AntextureAtlas = anniuAtlas;
            String str_noName = "052";
            String str_yesName = "057";
            int noButton_X = 440;
            int noButton_Y = 329;
            int yesButton_X = 240;
            int yesButton_Y = 329;
            if (isCaseB) {
                str_base1Name = "kxinshoulibao";
                textureAtlas = kengdieAtlas;
                AntextureAtlas = kengdieAtlas;
                str_noName = "kclose";
                str_yesName = "khq";
                noButton_X = 77;
                noButton_Y = 30;
                yesButton_X = 320;
                yesButton_Y = 329;
            }

            // This full-screen dimming rectangle sits under the panel on the top layer. It blocks
            // input to the menu behind it until it is removed.
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(mengBanColor);
            GStage.addToLayer(GLayer.top, mengban);

            final GGroupEx libaoTY = new GGroupEx();
            MyImage base1 = new MyImage(textureAtlas.findRegion(str_base1Name), 436, 195,
                    4);
            final MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName), AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
            final MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName), AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
            String zhekouString = "0100";
            final MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zhekouString), 229, 272, 4);
            img_zhekou.setVisible(!isCaseB);

            libaoTY.addActor(base1);
            // The confirm handler only sends message 37 and does not close the panel. Closing is
            // left to whoever handles that message.
            final MyInputListener listener = new MyInputListener() {

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if( MySwitch.isStatistics ){
                        GMain.payInter.updateSpend("4礼包_新手礼包_确定购买");
                    }
                    GMessage.send(37);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                }
            };
            libaoTY.addActor(img_zhekou);
            libaoTY.addActor(yes);
            // MyKengBg receives the group, listener and yes button before the particle effect and
            // close button are added. As a result, no is layered above whatever it attaches.
            MyKengBg.setMyKengBg(libaoTY, listener, yes);
            // The particle is centred on the yes button. That is why it must come after the
            // button's position and size are set.
            lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
                    yes.getY() + yes.getHeight() / 2, libaoTY);
            libaoTY.addActor(no);
            GStage.addToLayer(GLayer.top, libaoTY);
            // The panel starts one screen height above and slides down to y=40 over 0.3 seconds.
            libaoTY.setPosition(0, 480);
            Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
            libaoTY.addAction(move);
            yes.standOut(1.15f);
            yes.addListener(listener);
            no.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if( MySwitch.isStatistics ){
                        GMain.payInter.updateSpend("4礼包_新手礼包_取消");
                    }
                    // The close animation slides the panel one screen height down. The removal
                    // runs only after the move finishes, because of the sequence.
                    Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.removeActor(GLayer.top, libaoTY);
                            GStage.removeActor(GLayer.top, mengban);
                            libaoTY.clear();
                            return true;
                        }
                    });
                    // The dimmer fades to 0.1 while the panel slides away, then is removed
                    // together with it.
                    mengban.addAction(Actions.alpha(0.1f, 0.3f));
                    libaoTY.addAction(Actions.sequence(move, remove));
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }
            });

        }

    }

    /**
     * This gift is free and needs no purchase. A single tap adds 1888 gold, 20 diamonds, one death
     * sprint and one shield, then saves.
     */
    private void initGetNewYearLiBao() {
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final GGroupEx Group_newYear = new GGroupEx();
        MyImage image_newyear = new MyImage(publicAtlas.findRegion("newyear"), 424, 198,
                4);
        MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("045a"), anniuAtlas.findRegion("045a"), 329, 350, "yes", 0);
        Group_newYear.addActor(image_newyear);
        Group_newYear.addActor(yes);
        lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
                yes.getY() + yes.getHeight() / 2, Group_newYear);
        GStage.addToLayer(GLayer.top, Group_newYear);
        // The group is already at its origin, so this move leaves it where it is. The panel
        // appears without sliding in.
        Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        Group_newYear.addAction(move);

        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                GSound.playSound("u_shoping.ogg");
                MyMainMenu.hint("获得1888金币，20钻石，1护盾，1死亡冲刺", MyLoadAssets.tipsFont,
                        new Color(1, 1, 1, 1), 60);

                // The claim flag is set and record slot 0 is written before the panel closes.
                // Reopening the app therefore cannot grant the reward twice.
                MyData.gameData.setGetNewYearLiBao2(true);
                GRecord.writeRecord(0, MyData.gameData);
                Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    // After the new-year panel is gone, the advert gift pack chains on when its
                    // switch is on.
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, Group_newYear);
                        GStage.removeActor(GLayer.top, mengban);
                        Group_newYear.clear();
                        //是否开启广告板块
                        if (MySwitch.isGGLiBaoShow) {
                            initTYLiBao(true);
                        }
                        return true;
                    }
                });
                Group_newYear.addAction(Actions.sequence(move, remove));
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");

                return true;
            }
        });
    }

    public static boolean isCaseB = false;

    public Label buyLabel;
    public MyImgButton yes_WeiXinButton;
    public MyImgButton goNotice;

    /**
     * The share-event panel state depends on whether the reward was already claimed. Unclaimed
     * shows the claim button. Claimed shows either the forum button (isNotice2) or the lottery
     * code label.
     */
    public void initWeiXinActive() {
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final GGroupEx Group_Active = new GGroupEx();
        String imgString = "wxlb";
        if( MySwitch.isNotice2 ){
            imgString = "ltlb";
        }
        MyImage image_newyear = new MyImage(publicAtlas.findRegion(imgString), 424, 198,
                4);
        MyImage image_newActiveJiaGe = new MyImage(publicAtlas.findRegion("097"), 217, 306,
                4);
        String weixinName = "045";
        // isDXSDK is checked after isYDUser and forces the same button art and price image,
        // whichever way the first check went.
        if( MySwitch.isYDUser ){
            weixinName = "050";
            image_newActiveJiaGe.setVisible(true);
        }else{
            image_newActiveJiaGe.setVisible(false);
        }
        if( MySwitch.isDXSDK ){
            weixinName = "050";
            image_newActiveJiaGe.setVisible(true);
        }
        String buylabelString = "抽奖码：ATMPK";
        if (MySwitch.isOppo) {
            buylabelString = "抽奖码：oppoatm";
        }

        yes_WeiXinButton = new MyImgButton(anniuAtlas.findRegion(weixinName), anniuAtlas.findRegion(weixinName), 329, 350, "050", 0);
        // goNotice uses the same position as the claim button. Only one of the two is made visible
        // in every branch below.
        goNotice = new MyImgButton(anniuAtlas.findRegion("056"), anniuAtlas.findRegion("056"), 329, 350, "050", 0);
        MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 690, 60, "no", 0);
        Group_Active.addActor(image_newyear);
        Group_Active.addActor(image_newActiveJiaGe);
        Group_Active.addActor(no);
        buyLabel = new Label(buylabelString, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
        buyLabel.setPosition(329, 380);
        if (MyData.gameData.isGetWeiXinLiBao()) {
            yes_WeiXinButton.setVisible(false);
            if( MySwitch.isNotice2 ){
                goNotice.setVisible(true);
                buyLabel.setVisible(false);
            }else{
                buyLabel.setVisible(true);
                goNotice.setVisible(false);
            }
        } else {
            goNotice.setVisible(false);
            buyLabel.setVisible(false);
            yes_WeiXinButton.setVisible(true);
        }

        Group_Active.addActor(buyLabel);
        Group_Active.addActor(goNotice);
        Group_Active.addActor(yes_WeiXinButton);

        // The particle always follows the claim button, even when that button is hidden.
        lijigoumai = particle_ui_lijigoumai.create(yes_WeiXinButton.getX() + yes_WeiXinButton.getWidth() / 2,
                yes_WeiXinButton.getY() + yes_WeiXinButton.getHeight() / 2, Group_Active);
        GStage.addToLayer(GLayer.top, Group_Active);
        Action move = Actions.moveTo(0, 20, 0.3f, Interpolation.pow3Out);
        Group_Active.addAction(move);
        yes_WeiXinButton.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Claiming is delegated through message 30. The visibility of these controls is
                // switched by whoever handles it, through the public fields.
                GMessage.send(30);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");

                return true;
            }
        });

        goNotice.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GMain.payInter.goToForum(1);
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
                Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, Group_Active);
                        GStage.removeActor(GLayer.top, mengban);
                        Group_Active.clear();
                        // The label and button are also public fields, so they are cleared here
                        // along with the group.
                        buyLabel.clear();
                        yes_WeiXinButton.clear();
                        return true;
                    }
                });
                mengban.addAction(Actions.alpha(0.1f, 0.3f));
                Group_Active.addAction(Actions.sequence(move, remove));
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
        });
    }

    // Days elapsed since the given date; 100 when it lies two or more months back.
    private int checkDay(Calendar c, int year, int month, int day) {
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDay = c.get(Calendar.DATE);

        if (curYear - year < 2) {
            // This is the month gap across a year boundary. Example: stored 12/2024, today 1/2025
            // gives 1*12 + 1 - 12 = 1.
            int tempMonth = (curYear - year) * 12 + curMonth - month;
            if (tempMonth < 2) {
                // Each branch keys on the month of the stored date, so the days from that date to
                // the end of its month decide the span. Example: stored 3/30, today 4/2 gives
                // tempMonth 1, so 1*31 + 2 - 30 = 3.
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                        || month == 10 || month == 12) {
                    return tempMonth * 31 + curDay - day;
                }
                // Month 8 is also listed in the 31-day branch above, which returns first, so it
                // never reaches this branch.
                if (month == 4 || month == 6 || month == 8 || month == 9 || month == 11) {
                    return tempMonth * 30 + curDay - day;
                }
                // Only month 2 falls through to here, and it is always counted as 28 days. Leap
                // years are not considered.
                return tempMonth * 28 + curDay - day;
            } else {
                return 100;
            }

        } else {
            return 100;
        }

    }

    private boolean judgeWhatDay() {

        int getDay;
        getDay = MyData.gameData.getLandingDays();
        int year = MyData.gameData.getFirstlandingYear();
        int month = MyData.gameData.getFirstlandingMounth();
        int day = MyData.gameData.getFirstlandingDay();
        boolean isgift = false;
        // A result of 2 or more, including the 100 sentinel, means at least one day was missed.
        // The login streak restarts at 0 and today's gift becomes available again.
        if (checkDay(MyGameData.c, year, month, day) >= 2) {
            getDay = 0;
            MyData.gameData.setTakenGiftToday(false);
        } else if (checkDay(MyGameData.c, year, month, day) > 0) {
            if (rankOpenList[4] == 1) {
                getDay = getDay + 1;
            } else {
                getDay = 0;
            }
            MyData.gameData.setTakenGiftToday(false);
        } else {
            isgift = true;
            if (rankOpenList[4] == 1) {
                MyData.gameData.setTakenGiftToday(true);
            }
        }
        // The streak is capped at 8, so whatDay stays within 0..8 after this call.
        if (getDay > 8) {
            getDay = 8;
        }
        MyData.gameData.setLandingDays(getDay);
        whatDay = MyData.gameData.getLandingDays();
        return isgift;
    }

    /**
     * Saves the timer's minutes and seconds and the current wall-clock date and time. Months are
     * stored 1-based, to match the stored first-login date.
     */
    public static void saveTime() {
        MyData.gameData.setTimeM(timeCount.getTime().getMin());
        MyData.gameData.setTimeS(timeCount.getTime().getSecond());
        MyData.gameData.setLastYear(Calendar.getInstance().get(Calendar.YEAR));
        MyData.gameData.setLastMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
        MyData.gameData.setLastDay(Calendar.getInstance().get(Calendar.DATE));
        MyData.gameData.setLastHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        MyData.gameData.setLastMin(Calendar.getInstance().get(Calendar.MINUTE));
        MyData.gameData.setLastSecond(Calendar.getInstance().get(Calendar.SECOND));
    }

    private void initTitlePage(boolean isInit) {

        initTitlePageT(isInit);

    }

    private void initTitlePage() {

        initTitlePageT(false);
    }

    private static float alpha = 1;
    public static TextureAtlas anniuAtlas;
    public static TextureAtlas publicAtlas;
    public static TextureAtlas kengdieAtlas;
    public static MyMainMenu me;

    /**
     * Returns early when no menu instance exists yet. Otherwise it currently does nothing.
     */
    public static void updateTitleBtn() {
        if (MyMainMenu.me == null) {
            return;
        }

    }

}
