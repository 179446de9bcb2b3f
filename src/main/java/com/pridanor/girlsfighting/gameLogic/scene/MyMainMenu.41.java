package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GArcMoveToAction;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.TimeCount;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyMainMenu extends GScreen {

    protected TextureAtlas buyItemAtlas;
    public static TextureAtlas publicAtlas;
    private TextureAtlas pkRoomAtlas;
    private TextureAtlas medalAtlas;
    public static TextureAtlas anniuAtlas;

    public static TextureAtlas helpAtlas;
    public static Group teach;
    public static int pkCost, pkCostType, pkGetRward;// PK费用，PK费用类型，PK的奖励

    public static boolean isPkMode;
    public static int modelType;
    public static int rankId;

    public static TimeCount timeCount;
    public static Color mengBanColor;
    private static float alpha = 1;
    private int[] rankOpenList;
    private boolean isTitle;
    public int keyId;
    public int goldNumber;

    public static GParticleSystem particle_ui_xinshou1;
    private GParticleSystem particle_ui_suo1O;
    private GParticleSystem particle_starFall;
    private GParticleSprite starFall;
    private GParticleSystem particle_ui_main_tiaozhan;
    private GParticleSystem particle_buyLuck;
    private GParticleSystem particle_begin;
    private GParticleSprite juqing;
    private GParticleSprite pkxinxi;
    private GParticleSystem pk_fengMian;
    private GParticleSprite tuhaochang;

    private GGroupEx pkRoomLeft;
    private Group itemBuy;
    private GGroupEx rightHint;
    private GGroupEx powerGGroupEx;
    private MyNumber timeM;
    private MyImage colon;
    private MyNumber timeS;
    private MyImage maxPower;
    private MyNumber zeroTimeNumber;
    private GParticleSprite xinshou;
    private Actor map;
    private MyNumber goldNum;
    private boolean isOpenLock;
    private GParticleSprite tiaozhan;
    private GParticleSprite suo;

    // Shows a modal message dialog; for newly unlocked systems, confirming it starts the matching tutorial step.
    private void title(final int type) {
        // Full-screen dimming rectangle covering the 848x480 stage; it is added to the top layer
        // before the dialog, so it sits underneath it and takes touches meant for the screen
        // behind.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        Group titleGroup = new Group();
        MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240,
                4);
        String order = null;
        // Reset before the switch so that only an unlock branch below can set it. Closing the
        // dialog checks it to decide whether a tutorial chain starts.
        isOpenLock = false;
        // Stays true while this dialog or its follow-up tutorial is open. Every close path further
        // down clears it, some only at the end of a multi-step tutorial.
        isTitle = true;
        // The unlock-style types pick a message from the unlock flags. A flag of 0 shows the
        // "opens after level N" text. Any other value shows the congratulation text and marks the
        // dialog as an unlock.
        switch (type) {
            case 1:
                if (MyData.gameData.getUnlock()[1] == 0) {
                    order = "将会在第1关后开启。";
                } else {
                    order = "恭喜！解锁了成就系统！\n 完成后可领取奖励哦~";
                    isOpenLock = true;
                }
                break;
            case 100:
                order = "购买成功!!!~~~";
                break;
            case 2:
                if (MyData.gameData.getUnlock()[2] == 0) {
                    order = "将会在第2关后开启。";
                } else {
                    order = "恭喜！开启角色和坐骑系统！\n      快去看看吧！";
                    isOpenLock = true;
                }
                break;
            case 3:
                order = "本道具只能在挑战模式和PK模式中使用~";
                break;
            case 4:
                if (MyData.gameData.getUnlock()[3] == 0) {
                    order = "将会在第3关后开启。";
                } else {
                    order = "  解锁了道具购买系统！\n善用道具可以事半功倍哦。";
                    isOpenLock = true;
                }
                break;
            case 5:
                order = "    加油！本关是BOSS关。\n多吃爱心道具和足球，打败大怪兽！";
                // The statistics event is sent only when the switch allows it, and each time this
                // BOSS hint is built.
                if (MySwitch.isStatistics) {
                    GMain.payInter.updateSpend("13_0新手_5关_boss提示弹窗");
                }
                break;
            case 6:
                if (MyData.gameData.getUnlock()[3] == 0) {
                    order = "将会在第3关后开启。";
                } else {
                    order = "        解锁宠物系统！\n现在可以召唤更多强力宠物帮手咯~";
                    isOpenLock = true;
                }
                break;
            case 7:
                if (MyData.gameData.getUnlock()[6] == 0) {
                    order = "挑战模式将会在第3关后开启。";
                } else {
                    order = "恭喜！不消耗能量的挑战模式解锁了!\n    现在可以去主菜单中体验了~";
                }
                break;
            case 8:
                if (MyData.gameData.getUnlock()[7] == 0) {
                    order = "PK模式将会在第11关后开启。";
                } else {
                    order = "  恭喜!PK模式解锁了!\n现在可以去主菜单中体验了~";
                    if (MySwitch.isStatistics) {
                        GMain.payInter.updateSpend("15_0新手_11关解锁");
                    }
                }
                break;
            case 9:
                order = "    想要获得更多星星，\n不要忘了把角色升级哦~";
                break;
            case 10:
                order = " 在强大的BOSS面前，\n被打倒了就使用队员接力，\n    继续战斗吧~";
                break;
            case 11:
                order = "    常用梦想之光，\n会有意想不到的好运呢~";
                break;
            case 12:
                order = "用有三段跳能力的虎牙妹妹，\n比起其它队员有更多玩法~";
                break;
            case 13:
                order = "你即将面对宇宙第二强怪兽~\n  做好一切准备再出发吧~";
                break;
            case 14:
                order = "  即将面对超级BOSS，\n带上最强的阵容，出发吧~";
                break;
            case 15:
                order = "排位赛模式将会在第6关后开启。";
                break;
            case 0:
                order = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：000-00000000\n客服邮箱：service@support.example";
                break;
            case 1000:
                order = ("您正在使用的是破解版本的包\n请使用正规渠道的包,\n请访问正规渠道，(如:4399,优库,应用宝等)\n搜索\"加油美少女\"下载游戏.");
                break;
        }
        final MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82,
                4);

        // An unmatched type leaves the label text as null.
        Label buyLabel = new Label(order, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
        // Centres the label horizontally on the 848-wide stage: x = 424 minus half the label
        // width.
        buyLabel.setPosition(424 - buyLabel.getWidth() / 2, 200);
        // Type 0 has a longer, multi-line text, so it starts higher (y 130 instead of 200) to fit
        // above the buttons.
        if (type == 0) {
            buyLabel.setPosition(424 - buyLabel.getWidth() / 2, 130);
        }
        MyImage girl = new MyImage(publicAtlas.findRegion("037"), 720, 290,
                4);

        MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"),
                anniuAtlas.findRegion("001"), 356, 346, "yes", 0);

        titleGroup.addActor(base);
        titleGroup.addActor(buyLabel);
        titleGroup.addActor(title);
        // Type 0 replaces the single centred confirm button with a pair: confirm on the right and
        // a call button on the left. The button built above is then never added.
        if (type == 0) {
            yes = new MyImgButton(helpAtlas.findRegion("41"), helpAtlas.findRegion("41"), 434, 346,
                    "yes", 0);
            MyImgButton bCall = new MyImgButton(helpAtlas.findRegion("40"), helpAtlas.findRegion("40"), 241, 346,
                    "call", 0);
            titleGroup.addActor(bCall);

            bCall.addListener(new MyInputListener() {
                @Override
                public boolean touchDown(InputEvent e, float x, float y, int p, int k) {
                    // Returning true from touchDown is what makes scene2d deliver the matching
                    // touchUp to this listener.
                    return true;
                }

                public void touchUp(InputEvent e, float x, float y, int p, int k) {
                    GMain.payInter.callPhone("000-00000000");
                }
            });

        }
        titleGroup.addActor(yes);
        titleGroup.addActor(girl);
        GStage.addToLayer(GLayer.top, titleGroup);
        // Pop-in animation. The group starts at 0.3 scale and grows to 1 around its centre (424,
        // 240), the middle of the stage.
        Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);
        titleGroup.addAction(scale);
        // The highlight particle exists only for unlock dialogs. It is kept in a field so the
        // close handler can free it.
        if (isOpenLock) {
            GEffectGroup particleEx_most = new GEffectGroup();
            GStage.addToLayer(GLayer.most, particleEx_most);
            xinshou = particle_ui_xinshou1.create(250, 250, particleEx_most);
        }

        InputListener l = new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent e, float x, float y, int p, int k) {

                return true;
            }

            public void touchUp(InputEvent e, float x, float y, int p, int k) {
                GSound.playSound("u_cancel.ogg");

                // This type has no close animation; confirming it ends the process at once.
                if (type == 1000) {
                    System.exit(0);
                }

                // Shrink-out back to 0.3 scale. The cleanup below runs in the same sequence, so
                // the dialog is removed only after the animation ends.
                Action scale = Actions.scaleTo(.3f, .3f, 0.3f,
                        Interpolation.pow2In);
                Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    public boolean run(float delta, Actor actor) {
                        // The daily login award is offered after the BOSS hint closes, and only if
                        // rankOpenList[4] is 1 and today's gift was not yet taken. The flag is set
                        // afterwards, so this happens at most once per day.
                        if (type == 5 && rankOpenList[4] == 1 && !MyData.gameData.isTakenGiftToday()) {

                            loginAward(false);
                            addLoginAward();
                            MyData.gameData.setTakenGiftToday(true);
                        }
                        // Only unlock dialogs branch into a tutorial. Every other dialog just
                        // clears isTitle and closes.
                        if (isOpenLock) {
                            // Null-checked because the field is assigned only when an unlock
                            // dialog was shown.
                            if (xinshou != null) {
                                xinshou.free();
                            }
                            switch (type) {
                                case 1:
                                    GEffectGroup particleEx_most = new GEffectGroup();
                                    GStage.addToLayer(GLayer.most, particleEx_most);
                                    // Achievement tutorial, step 1: the lock particle and a
                                    // pointer at the medal button. Tapping it opens the medal
                                    // panel and moves to step 2.
                                    suo = particle_ui_suo1O.create(715, 445, particleEx_most);
                                    InputListener l2 = new InputListener() {
                                        public boolean touchDown(InputEvent e, float x, float y, int p, int k) {
                                            return true;
                                        }

                                        public void touchUp(InputEvent e, float x, float y, int p, int k) {
                                            // Each step removes the previous teach group before
                                            // teach() builds the next one into the shared static
                                            // field.
                                            GStage.removeActor(GLayer.top, teach);
                                            suo.free();
                                            GSound.playSound("u_btn_click.ogg");
                                            initMedal(true);
                                            InputListener l = new InputListener() {
                                                public boolean touchDown(InputEvent e, float x, float y, int p,
                                                                         int k) {
                                                    GSound.playSound("u_get_coin.ogg");
                                                    return true;
                                                }

                                                public void touchUp(InputEvent e, float x, float y, int p, int k) {

                                                    // Step 2 claim. Adds 100 gold to the stored value
                                                    // and updates the on-screen counter. It also marks
                                                    // medal 1 as state 2 and saves the record before the
                                                    // panel is rebuilt with initMedal(false).
                                                    goldNumber = MyData.gameData.getGold() + 100;
                                                    goldNum.setNum(goldNumber);
                                                    MyData.gameData.setGold(goldNumber);
                                                    hint("恭喜获得100金币!", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f),
                                                            60);
                                                    MyData.gameData.getMedalGet()[1] = 2;
                                                    GRecord.writeRecord(0, MyData.gameData);
                                                    refreshMedalNum();
                                                    // Clears the particle layer so effects created
                                                    // during this tutorial do not stay on the menu.
                                                    GStage.clearLayer(GLayer.particle);
                                                    initMedal(false);
                                                    GStage.removeActor(GLayer.top, teach);
                                                    // The achievement tutorial ends here, so input
                                                    // handling tied to isTitle resumes only after the
                                                    // reward is claimed.
                                                    isTitle = false;
                                                }
                                            };
                                            teach(medalAtlas, "03", 699, 173, l);
                                            GStage.addToLayer(GLayer.top, teach);

                                        }

                                    };
                                    // Step 1 is shown here. All later steps are created from
                                    // inside the listeners above, so they always run in order.
                                    teach(buyItemAtlas, "028", 690, 410, l2);
                                    GSound.playSound("opensystem.ogg");
                                    break;

                                case 2:
                                    // Role/mount unlock hands the flow to the role-upgrade
                                    // tutorial and clears isTitle right away.
                                    addTeachRoleUp();
                                    isTitle = false;
                                    GSound.playSound("opensystem.ogg");
                                    break;
                                case 3:
                                    isTitle = false;
                                    GSound.playSound("opensystem.ogg");
                                    break;
                                case 4:
                                    // Item-shop tutorial chain: select level 4, open the item
                                    // panel, buy one luck item, then start the level. Each
                                    // listener creates the next teach step.
                                    InputListener l0 = new InputListener() {
                                        public boolean touchDown(InputEvent e, float x, float y, int p, int k) {
                                            GSound.playSound("u_buttom.ogg");
                                            return true;
                                        }

                                        public void touchUp(InputEvent e, float x, float y, int p, int k) {
                                            // Forces level 4 as the selected level, so the shop
                                            // and the start action below refer to it.
                                            rankId = 4;
                                            rightAddition(4);
                                            changeBeginBottom();
                                            GStage.removeActor(GLayer.top, teach);
                                            InputListener l1 = new InputListener() {

                                                @Override
                                                public boolean touchDown(InputEvent e, float x, float y, int p, int k) {
                                                    GSound.playSound("u_buttom.ogg");

                                                    return true;
                                                }

                                                public void touchUp(InputEvent e, float x, float y, int p, int k) {
                                                    GStage.removeActor(GLayer.top, teach);

                                                    // Slides the right-hand hint panel off the bottom of
                                                    // the screen (y -480). The item panel is built only
                                                    // after the slide finishes, through the sequence
                                                    // below.
                                                    Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
                                                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                        @Override
                                                        public boolean run(float delta, Actor actor) {
                                                            leftAddition();
                                                            initItem();
                                                            changeBeginBottom();
                                                            // Sets keyId to 7 for the item panel steps that
                                                            // follow.
                                                            keyId = 7;
                                                            GStage.removeActor(GLayer.top, teach);
                                                            InputListener l = new InputListener() {

                                                                public boolean touchDown(InputEvent e, float x, float y,
                                                                                         int p, int k) {
                                                                    GSound.playSound("u_buttom.ogg");
                                                                    return true;
                                                                }

                                                                public void touchUp(InputEvent e, float x, float y, int p,
                                                                                    int k) {

                                                                    GSound.playSound("u_holy.ogg");
                                                                    // The luck-purchase effect plays on the item panel.
                                                                    // The next step waits 0.3 s so the effect shows
                                                                    // before the panel changes.
                                                                    particle_buyLuck.create(534, 440, itemBuy);

                                                                    Action delay = Actions.delay(0.3f);
                                                                    Action action = GSimpleAction.simpleAction(
                                                                            new GSimpleAction.GActInterface() {
                                                                                @Override
                                                                                public boolean run(float delta, Actor actor) {
                                                                                    buyOpenWish(true);
                                                                                    GStage.removeActor(GLayer.top, teach);
                                                                                    InputListener l = new InputListener() {

                                                                                        @Override
                                                                                        public boolean touchDown(InputEvent e,
                                                                                                                 float x, float y, int p, int k) {

                                                                                            return true;
                                                                                        }

                                                                                        public void touchUp(InputEvent e,
                                                                                                            float x, float y, int p, int k) {
                                                                                            // Star effect that flies to the energy display. It
                                                                                            // first moves 160 px right in 0.1 s, then takes a
                                                                                            // 0.9 s arc to (711, 445).
                                                                                            starFall = particle_starFall.create(12,
                                                                                                    12);
                                                                                            Action move = Actions.moveBy(160,
                                                                                                    0, 0.1f);
                                                                                            GArcMoveToAction moveToAction = GArcMoveToAction
                                                                                                    .arcMoveTo(711, 445, 600, 130,
                                                                                                            0.9f, Interpolation.pow2Out);
                                                                                            powerGGroupEx.addActor(starFall);
                                                                                            starFall.addAction(
                                                                                                    Actions.sequence(move, moveToAction));
                                                                                            // Starting a level spends energy. If energy was
                                                                                            // exactly full, the regen timer was stopped and
                                                                                            // "max" was shown, so the timer is restarted and the
                                                                                            // countdown digits are shown instead. When energy is
                                                                                            // below max, the timer is already running and
                                                                                            // nothing changes.
                                                                                            if (MyData.gameData
                                                                                                    .getPower() <= MyData.gameData
                                                                                                    .getPowerMax()) {
                                                                                                if (MyData.gameData
                                                                                                        .getPower() == MyData.gameData
                                                                                                        .getPowerMax()) {

                                                                                                    timeCount.setStop(false);

                                                                                                    maxPower.setVisible(false);
                                                                                                    timeM.setVisible(true);
                                                                                                    colon.setVisible(true);
                                                                                                    timeS.setVisible(true);
                                                                                                    zeroTimeNumber.setVisible(true);
                                                                                                }
                                                                                            }
                                                                                            // Transparent full-screen actor on the top layer. It
                                                                                            // swallows touches during the 2.1 s before the
                                                                                            // screen switch, so the player can't act on the
                                                                                            // menu.
                                                                                            Actor gs = new Actor();
                                                                                            gs.setBounds(0, 0,
                                                                                                    848,
                                                                                                    480);
                                                                                            GStage.addToLayer(GLayer.top, gs);
                                                                                            // Timing: after 1 s the star is freed and the start
                                                                                            // burst plays at the energy icon. After another 1.1
                                                                                            // s all layers are cleared and the level screen
                                                                                            // opens.
                                                                                            Action delay1 = Actions.delay(1);
                                                                                            Action action1 = GSimpleAction.simpleAction(
                                                                                                    new GSimpleAction.GActInterface() {

                                                                                                        @Override
                                                                                                        public boolean run(float delta,
                                                                                                                           Actor actor) {
                                                                                                            if (starFall != null) {
                                                                                                                starFall.free();
                                                                                                            }
                                                                                                            particle_begin.create(711,
                                                                                                                    445);
                                                                                                            return true;
                                                                                                        }
                                                                                                    });
                                                                                            Action delay2 = Actions.delay(1.1f);
                                                                                            Action action3 = GSimpleAction.simpleAction(
                                                                                                    new GSimpleAction.GActInterface() {

                                                                                                        @Override
                                                                                                        public boolean run(float delta,
                                                                                                                           Actor actor) {
                                                                                                            // isTitle is cleared only here, just before leaving
                                                                                                            // the menu, so the whole shop tutorial counts as one
                                                                                                            // open dialog.
                                                                                                            isTitle = false;
                                                                                                            GStage.clearAllLayers();
                                                                                                            setScreen(GMain.rank);
                                                                                                            return true;
                                                                                                        }
                                                                                                    });
                                                                                            Action seq1 = Actions.sequence(delay1, action1,
                                                                                                    delay2, action3);
                                                                                            itemBuy.addAction(seq1);
                                                                                            // A gift is awarded when this +5 step reaches the
                                                                                            // next multiple of 100. The check runs before the
                                                                                            // add: for example, 195 earns a gift and becomes
                                                                                            // 200. This works only while active value moves in
                                                                                            // steps of 5 from a multiple of 5.
                                                                                            if (MyData.gameData
                                                                                                    .getActiveValue() % 100 == 95) {
                                                                                                MyData.gameData.setGiftNum(MyData.gameData
                                                                                                        .getGiftNum() + 1);
                                                                                            }
                                                                                            MyData.gameData.setActiveValue(MyData.gameData
                                                                                                    .getActiveValue() + 5);
                                                                                            // Saved immediately, so the gift and active-value
                                                                                            // changes survive even if the game exits during the
                                                                                            // transition.
                                                                                            GRecord.writeRecord(0, MyData.gameData);
                                                                                            GSound.playSound("mengbiyousi1.ogg");
                                                                                        }
                                                                                    };
                                                                                    teach(buyItemAtlas, "017", 602, 413, l);
                                                                                    return true;
                                                                                }
                                                                            });
                                                                    SequenceAction seq = Actions.sequence(delay, action);
                                                                    itemBuy.addAction(seq);
                                                                    // Same active-value and gift rule as the start step.
                                                                    // The purchase step also earns 5 points and saves
                                                                    // the record.
                                                                    if (MyData.gameData.getActiveValue() % 100 == 95) {
                                                                        MyData.gameData
                                                                                .setGiftNum(MyData.gameData.getGiftNum() + 1);
                                                                    }
                                                                    MyData.gameData
                                                                            .setActiveValue(MyData.gameData.getActiveValue() + 5);
                                                                    GRecord.writeRecord(0, MyData.gameData);
                                                                }
                                                            };
                                                            teach(buyItemAtlas, "014", 720, 290, l);
                                                            return true;
                                                        }
                                                    });
                                                    Action seq = Actions.sequence(move, remove);
                                                    rightHint.addAction(seq);
                                                }
                                            };

                                            teach(buyItemAtlas, "056", 326, 380, l1);
                                            // Set again after the first step is shown, so level 4
                                            // is selected even before the player taps.
                                            rankId = 4;

                                        }
                                    };
                                    teach(buyItemAtlas, "01000", 130, 271, l0);

                                    break;
                                case 6:
                                    // The pet unlock hands the flow to the pet tutorial. isTitle
                                    // and the rest of this dialog's state are left to that method.
                                    addTeachPet();
                                    break;
                                case 7:
                                    // Challenge unlock rebuilds the title page from scratch, so
                                    // the tutorial pointer lands on the challenge entry there.
                                    // keyId and rankId are reset to 0 first.
                                    GStage.clearAllLayers();
                                    initTitlePage();
                                    keyId = 0;
                                    rankId = 0;
                                    InputListener l1 = new InputListener() {
                                        public boolean touchDown(InputEvent e, float x, float y, int p, int k) {
                                            return true;
                                        }

                                        public void touchUp(InputEvent e, float x, float y, int p, int k) {
                                            // Title-page particles are freed and nulled before the
                                            // layers are cleared. Nulling keeps a later path from
                                            // freeing them twice.
                                            if (juqing != null) {
                                                juqing.free();
                                                juqing = null;
                                            }
                                            if (tiaozhan != null) {
                                                tiaozhan.free();
                                                tiaozhan = null;
                                            }
                                            GStage.clearAllLayers();
                                            // Music is always started and then paused when the
                                            // setting is off. This leaves the track loaded so it
                                            // can resume from the settings.
                                            GSound.initMusic("u_bgm.ogg");
                                            GSound.playMusic();
                                            // Mode 2 is set before the menu is rebuilt, so the
                                            // buttons and panels built below match this mode.
                                            MyMainMenu.modelType = 2;
                                            if (!MyData.gameData.isMusic()) {
                                                GSound.pauseMusic();
                                            }

                                            initButtom();
                                            leftAddition();
                                            initItem();
                                            initMenuBar();
                                            InputListener l2 = new InputListener() {

                                                @Override
                                                public boolean touchDown(InputEvent e, float x, float y, int p, int k) {
                                                    return true;
                                                }

                                                public void touchUp(InputEvent e, float x, float y, int p, int k) {

                                                    isTitle = false;
                                                    beginAction(true);
                                                }
                                            };
                                            teach(buyItemAtlas, "017", 602, 413, l2);
                                            // The help image is added into the teach group, so it
                                            // is removed together with that step.
                                            MyImage img2 = new MyImage(helpAtlas.findRegion("029"), 375, 302, 0);
                                            teach.addActor(img2);

                                        }
                                    };
                                    // This overload also takes a particle system, which teach()
                                    // uses for the highlighted entry.
                                    teach(buyItemAtlas, "032", 260, 244, l1, particle_ui_main_tiaozhan);

                                    break;
                                case 8:
                                    // PK unlock follows the same pattern as the challenge unlock,
                                    // and also sets isPkMode before the PK room is built.
                                    GStage.clearAllLayers();
                                    initTitlePage();
                                    keyId = 0;
                                    rankId = 0;
                                    InputListener l3 = new InputListener() {
                                        public boolean touchDown(InputEvent e, float x, float y, int p, int k) {
                                            return true;
                                        }

                                        public void touchUp(InputEvent e, float x, float y, int p, int k) {
                                            if (juqing != null) {
                                                juqing.free();
                                                juqing = null;
                                            }
                                            if (tiaozhan != null) {
                                                tiaozhan.free();
                                                tiaozhan = null;
                                            }
                                            GStage.clearAllLayers();
                                            GSound.initMusic("u_bgm.ogg");
                                            GSound.playMusic();
                                            MyMainMenu.modelType = 2;
                                            MyMainMenu.isPkMode = true;
                                            if (!MyData.gameData.isMusic()) {
                                                GSound.pauseMusic();
                                            }

                                            initButtom();
                                            initPkRoom();
                                            initMenuBar();
                                            InputListener l4 = new InputListener() {

                                                @Override
                                                public boolean touchDown(InputEvent e, float x, float y, int p, int k) {
                                                    return true;
                                                }

                                                public void touchUp(InputEvent e, float x, float y, int p, int k) {
                                                    GStage.removeActor(GLayer.top, teach);

                                                    // The room panel first plays its change animation.
                                                    // The cleanup below waits 0.3 s for it through a
                                                    // sequence on pkRoomLeft.
                                                    changePkRoomAction();
                                                    Action delay = Actions.delay(0.3f);
                                                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                        @Override
                                                        public boolean run(float delta, Actor actor) {
                                                            // Fixed room for the tutorial PK match: cost 588
                                                            // with cost type 0, and a reward of 1000. These
                                                            // statics are read when the match starts.
                                                            pkCost = 588;
                                                            pkCostType = 0;
                                                            pkGetRward = 1000;
                                                            if (pkxinxi != null) {
                                                                pkxinxi.free();
                                                                pkxinxi = null;
                                                            }
                                                            if (tuhaochang != null) {
                                                                tuhaochang.free();
                                                                tuhaochang = null;
                                                            }
                                                            // Clears the map layer that held the PK room, then
                                                            // builds the item panel in its place.
                                                            GStage.clearLayer(GLayer.map);
                                                            keyId = 0;

                                                            initItem();
                                                            leftAddition();
                                                            InputListener l2 = new InputListener() {

                                                                @Override
                                                                public boolean touchDown(InputEvent e, float x, float y, int p,
                                                                                         int k) {

                                                                    return true;
                                                                }

                                                                public void touchUp(InputEvent e, float x, float y, int p,
                                                                                    int k) {

                                                                    isTitle = false;
                                                                    beginAction(true);
                                                                }
                                                            };
                                                            teach(buyItemAtlas, "017", 602, 413, l2);

                                                            return true;
                                                        }
                                                    });

                                                    Action seq = Actions.sequence(delay, remove);
                                                    pkRoomLeft.addAction(seq);

                                                }
                                            };

                                            teach(pkRoomAtlas, "6", 42, 133, l4);
                                            MyImage img1 = new MyImage(helpAtlas.findRegion("030"), 197, 145, 0);
                                            // Decorative player count for the tutorial room: a
                                            // random value from 100000 to 200000, drawn with the
                                            // room's digit image.
                                            MyNumber roomPeople1 = new MyNumber(pkRoomAtlas.findRegion("14"), 98, 217,
                                                    0, -6, GTools.getRandom(100000, 200000), 10);
                                            teach.addActor(img1);
                                            teach.addActor(roomPeople1);

                                        }
                                    };
                                    teach(buyItemAtlas, "043", 523, 244, l3, pk_fengMian);
                                    break;
                                default:
                                    // An unlock type without a tutorial only closes the dialog.
                                    isTitle = false;
                                    break;
                            }
                        } else {
                            isTitle = false;
                        }
                        // Reset after every close, so the next title() call starts with no unlock
                        // state.
                        isOpenLock = false;
                        // The dialog and its dimmer are removed only after the shrink finishes.
                        // The tutorial steps created above stay on the top layer.
                        GStage.removeActor(GLayer.top, titleGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        return true;
                    }
                });
                Action action = Actions.sequence(scale, simpleAction);
                // The dimmer fades to 0.4 alpha over 0.4 s. It is removed when the 0.3 s shrink
                // ends, so the fade is cut short.
                mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
                titleGroup.addAction(action);
            }
        };
        yes.addListener(l);

    }

}
