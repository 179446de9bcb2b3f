package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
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
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class MyMainMenu extends GScreen {

    protected TextureAtlas buyItemAtlas;
    private TextureAtlas petChoiceAtlas;
    public static Color mengBanColor;
    public static TextureAtlas xunbaoAtlas;
    private int diamondNumber;

    private GGroupEx luckGet10;
    private MyNumber diamondNum;
    public static TextureAtlas petRole;
    private MyImage luckGift;
    private GNumSprite luckGiftNum;
    private MyImage luckGiftX;
    private GParticleSprite juqing;
    private GParticleSprite tiaozhan;
    private static float alpha = 1.0f;
    private GParticleSystem particle_ui_boxopen;
    private GParticleSystem particle_ui_boxopen1;
    private GParticleSprite quanS2;
    private GParticleSystem pk_quanS;
    private MyImage petAdd;
    private GParticleSprite pkmoshi;
    private GParticleSystem particle_ui_xunbao2;
    private GParticleSprite chonghwudan;


    /**
     * Builds and shows the ten-draw reward overlay on the top layer: ten prize slots fly out of
     * the chest after it shakes open, then the cancel, draw-once and draw-ten buttons fade in.
     * Runs again from its own "ten" button, so each call stacks a fresh overlay after removing the
     * old one.
     */
    private void initGetLuck10() {
        luckGet10 = new GGroupEx();
        // Index 0..9 of the one slot that skips the common roll and is filled last from the rare
        // range below.
        int fashList = GTools.getRandom(0, 9);
        int[][] xunbao = new int[10][2];
        for (int i = 0; i < xunbao.length; i++) {
            if (i != fashList) {
                // Every other slot rolls 0..1100 into the common range 0..710; each entry is a
                // pair of reward kind and amount or id.
                xunbao[i] = getLuckDraw1(GTools.getRandom(0, 1100), 0, 710);
            }
        }
        // one slot is drawn last, from the rare range
        xunbao[fashList] = getLuckDraw1(980, 711, 820);
        /** 背景蒙版 */
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        /**
         * 组
         * ***/
        GGroupEx getLuck = new GGroupEx();
        MyImage baoxiang = new MyImage(xunbaoAtlas.findRegion("3"), 424, 340, 4);
        baoxiang.setOrigin(baoxiang.getWidth() / 2, baoxiang.getHeight() / 2 + 15);
        /**
         * 取消抽取
         */
        MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"),
                134, 390, "no", 0);
        /**
         * 抽一次
         */
        MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"),
                344, 390, "one", 0);
        /**
         * 抽十次
         */
        MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"),
                554, 390, "ten", 0);
        cancle.setColor(1, 1, 1, 0);
        ten.setColor(1, 1, 1, 0);
        one.setColor(1, 1, 1, 0);
        Action pha1 = Actions.alpha(1, 1);
        Action pha2 = Actions.alpha(1, 1);
        Action pha3 = Actions.alpha(1, 1);
        cancle.addAction(pha1);
        one.addAction(pha2);
        ten.addAction(pha3);
        float perWight = 95;// 单次宽度
        float interval = 25;// 间隔
        float an = 0;
        float an2 = 0;
        for (int i = 0; i < xunbao.length; i++) {
            // These locals shadow the fields of the same names, so the fields are never set by
            // this loop.
            MyImage luckGift = null;
            GNumSprite luckGiftNum = null;
            MyImage petAdd = null;
            // Slots 5..9 form a second row: shifted 600 left and 120 down from where index alone
            // would put them. Slot 5 lands at 194 + 120*5 - 600 = 194, the same x as slot 0.
            if (i > 4) {
                an = -600;
                an2 = 120;
            } else {
                an = 0;
                an2 = 0;
            }
            MyImage base = new MyImage(xunbaoAtlas.findRegion("13"), baoxiang.getX(), baoxiang.getY(), 4);
            // Reward kind picks the icon; kinds 0..6 show the amount from the pair, 7 and 8 always
            // show a count of 1.
            switch (xunbao[i][0]) {
                case 0:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("18"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 1:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("17"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 2:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("19"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 3:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("16"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 4:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("22"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 5:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("20"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 6:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("21"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 7:
                    // For kind 7 the second value is a pet index into MyData.petData, so it must
                    // be in range of that list.
                    luckGift = new MyImage(petRole.findRegion(MyData.petData.get(xunbao[i][1]).getName()), 424, 308, 4);
                    // A pet with level above 0 gets an extra level badge drawn from "chongwuS"
                    // plus the level.
                    if (MyData.petData.get(xunbao[i][1]).getLv() > 0) {
                        petAdd = new MyImage(petChoiceAtlas.findRegion("chongwuS"
                                + (int) MyData.petData.get(xunbao[i][1]).getLv()), 424, 308, 4);
                    }
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                case 8:
                    // Kind 8 grants role 4 only once; if it is already owned, luckGift stays null
                    // and the code below that uses it throws. The record is saved in both cases.
                    if (!MyData.gameData.isRolePurchased_4()) {
                        luckGift = new MyImage(petRole.findRegion(MyData.roleData.get(xunbao[i][1]).getImg()), 424, 308, 4);
                        MyData.gameData.setRolePurchased_4(true);
                        MyData.gameData.setRoleSelectId(4);
                    }
                    GRecord.writeRecord(0, MyData.gameData);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                default:
                    break;
            }
            // Number starts at the chest position; every slot part starts there and animates out
            // to its own place.
            luckGiftNum.setPosition(baoxiang.getX() , baoxiang.getY());
            // Fits the icon inside a 95 by 77 box by taking the smaller ratio. A 190 by 77 icon
            // gives 0.5 and 1.0, so scale is 0.5. The names are swapped, but the min is the same.
            float scaleY = 95 / luckGift.getWidth();
            float scaleX = 77 / luckGift.getHeight();
            float scale;
            if (scaleY > scaleX) {
                scale = scaleX;
            } else {
                scale = scaleY;
            }
            luckGift.setOrigin(luckGift.getWidth() / 2, luckGift.getHeight() / 2);
            MyImage luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"), baoxiang.getX(),
                    baoxiang.getY(), 0);
            luckGet10.addActor(base);
            luckGet10.addActor(luckGift);
            luckGet10.addActor(luckGiftX);
            luckGet10.addActor(luckGiftNum);
            // Only the rare slot can show the special base and particle when it rolled a pet; any
            // other result there shows a "rare pets all drawn" hint instead.
            if (i == fashList) {
                if (xunbao[i][0] == 7) {
                    base.setTextureRegion(xunbaoAtlas.findRegion("23"));
                    pkmoshi = particle_ui_xunbao2.create(194 +
                            (perWight + interval) * (i) + an, 97 + an2, luckGet10);// 集气粒子
                    pkmoshi.setVisible(false);
                    // Particle stays hidden until this slot's fly-out delay plus 0.2 s, so it
                    // appears as the slot arrives.
                    pkmoshi.addAction(Actions.sequence(Actions.delay(0.2f + 0.1f * i), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            pkmoshi.setVisible(true);
                            return true;
                        }
                    })));
                } else {
                    hint("稀有宠物抽光啦！~~", MyLoadAssets.tipsFont, new Color(Color.PURPLE), 120);
                }
            }
            // Kind 8 gets the same special base and particle in any slot.
            if (xunbao[i][0] == 8) {
                base.setTextureRegion(xunbaoAtlas.findRegion("23"));
                chonghwudan = particle_ui_xunbao2.create(194 +
                        (perWight + interval) * (i) + an, 97 + an2, luckGet10);// 集气粒子
                chonghwudan.setVisible(false);
                chonghwudan.addAction(Actions.sequence(Actions.delay(0.2f + 0.1f * i), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        chonghwudan.setVisible(true);
                        return true;
                    }
                })));
            }
            // Parts start at zero scale so they grow out of the chest; the number uses 0.01 in
            // place of 0.
            base.setScale(0);
            luckGift.setScale(0);
            luckGiftX.setScale(0);
            luckGiftNum.setScale(0.01f, 0.01f);
            // Each slot starts 0.1 s after the previous one. Separate action objects are needed
            // because an action can run on only one actor.
            Action delay = Actions.delay(0.1f * i);
            Action delay2 = Actions.delay(0.1f * i);
            Action delay3 = Actions.delay(0.1f * i);
            Action delay4 = Actions.delay(0.1f * i);
            Action delay5 = Actions.delay(0.1f * i);
            Action moveTo = Actions.moveTo(194 +
                    (perWight + interval) * (i) + an, 97 + an2, 0.2f, Interpolation.pow3Out);
            Action moveTo2 = Actions.moveTo(194 +
                    (perWight + interval) * (i) + an, 83 + an2, 0.2f, Interpolation.pow3Out);
            // The "x" sign and the number are centered together under the slot: the sign's left
            // edge is half their combined width left of the slot x, and the number follows right
            // after the sign.
            Action moveTo3 = Actions.moveTo(194 +
                    (perWight + interval) * (i) + an - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2, 124 + an2,
                    0.2f, Interpolation.pow3Out);
            Action moveTo4 = Actions.moveTo(194 +
                    (perWight + interval) * (i) + an - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2 + luckGiftX.getWidth(), 123 + an2,
                    0.2f, Interpolation.pow3Out);
            Action moveTo5 = Actions.moveTo(220 +
                    (perWight + interval) * (i) + an, 55 + an2, 0.2f, Interpolation.pow3Out);
            Action scaleTo = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            // Icon grows only to the fit scale from above, not to 1.
            Action scaleTo2 = Actions.scaleTo(scale, scale, 0.2f, Interpolation.pow3Out);
            Action scaleTo3 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            Action scaleTo4 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            Action scaleTo5 = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
            base.addAction(Actions.sequence(delay, Actions.parallel(moveTo, scaleTo)));
            luckGift.addAction(Actions.sequence(delay2, Actions.parallel(moveTo2, scaleTo2)));
            luckGiftX.addAction(Actions.sequence(delay3, Actions.parallel(moveTo3, scaleTo3)));
            luckGiftNum.addAction(Actions.sequence(delay4, Actions.parallel(moveTo4, scaleTo4)));
            if (petAdd != null) {
                petAdd.setScale(0);
                petAdd.setOrigin(petAdd.getWidth() / 2, petAdd.getHeight() / 2);
                petAdd.addAction(Actions.sequence(delay5, Actions.parallel(moveTo5, scaleTo5)));
                luckGet10.addActor(petAdd);
            }
        }

        Action rotateTo = Actions.rotateTo(-10, 0.1f);
        Action rotateTo2 = Actions.rotateTo(10, 0.1f);
        Action rotateTo3 = Actions.rotateTo(-10, 0.1f);
        Action rotateTo4 = Actions.rotateTo(10, 0.1f);
        Action rotateTo5 = Actions.rotateTo(-10, 0.1f);
        Action rotateTo6 = Actions.rotateTo(10, 0.1f);
        Action rotateTo7 = Actions.rotateTo(0, 0.1f);
        // Chest opening: the chest spawns its burst particles, swaps to the open texture, resizes
        // to it, and drops 26 so the open art sits right.
        Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                juqing = particle_ui_boxopen.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                baoxiang.setTextureRegion(xunbaoAtlas.findRegion("4"));
                baoxiang.setWidth(xunbaoAtlas.findRegion("4").getRegionWidth());
                baoxiang.setHeight(xunbaoAtlas.findRegion("4").getRegionHeight());
                baoxiang.setPosition(baoxiang.getX(), baoxiang.getY() - 26);
                return true;
            }
        });
        Action delay10 = Actions.delay(1);
        Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                getLuck.addActor(luckGet10);
                return true;
            }
        });
        Action delay8 = Actions.delay(1);
        Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                getLuck.addActor(one);
                getLuck.addActor(cancle);
                getLuck.addActor(ten);
                return true;
            }
        });
        // Order of the overlay: a seven-step shake of about 0.7 s, open, 1 s pause, rewards, 1 s
        // pause, then the buttons. The buttons join last, so they cannot be pressed during the
        // reveal.
        SequenceAction action = Actions.sequence(rotateTo, rotateTo2, rotateTo3, rotateTo4, rotateTo5, rotateTo6, rotateTo7, action1, delay10,
                act, delay8, act2);
        baoxiang.addAction(action);
        // Mask is added first so it draws under the chest and rewards and covers the 848x480
        // screen.
        getLuck.addActor(mengban);
        quanS2 = pk_quanS.create(baoxiang.getX(), baoxiang.getY() + 30, getLuck);
        quanS2.setScaleY(0.5f);
        getLuck.addActor(baoxiang);
        GStage.addToLayer(GLayer.top, getLuck);
        getLuck.addListener(new InputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first touch pointer acts; every button closes this overlay before doing
                // anything else.
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    // Any touch target without a name makes getName() null and throws here;
                    // touchDown only claims MyImgButton presses, so touchUp should only reach
                    // named buttons.
                    if (actor.getName().equals("no")) {
                        GStage.removeActor(GLayer.top, getLuck);
                    }
                    if (actor.getName().equals("one")) {
                        GStage.removeActor(GLayer.top, getLuck);
                        // One draw costs 30 diamonds. Diamonds are taken, the count on screen is
                        // updated and the record saved before the draw starts. Without enough
                        // diamonds, a prompt opens in place of the draw.
                        if (MyData.gameData.getDiamond() >= 30) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck();
                            if (MySwitch.isStatistics) {
                                GMain.payInter.updateSpend("宝藏");
                            }
                        } else {
                            initPrompt(1);
                        }
                    }
                    if (actor.getName().equals("ten")) {
                        GStage.removeActor(GLayer.top, getLuck);
                        // Ten draws cost 270 diamonds, less than 10 times 30.
                        if (MyData.gameData.getDiamond() >= 270) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck10();
                            if (MySwitch.isStatistics) {
                                GMain.payInter.updateSpend("稀有宝藏");
                            }
                        } else {
                            initPrompt(1);
                        }
                    }
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Claims the touch only for buttons, so touchUp fires only for them; presses
                // elsewhere fall through.
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                }
                return false;
            }
        });
    }
}
