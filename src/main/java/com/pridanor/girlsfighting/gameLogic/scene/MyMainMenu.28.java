package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GCheckGame;
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.GetName;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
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
import java.util.ArrayList;

public class MyMainMenu extends GScreen {
    public static TextureAtlas anniuAtlas, petRole, pkheadAtlas, xunbaoAtlas;
    public static Color mengBanColor;
    public static boolean isCaseB = false;
    public int keyId;
    private Actor map;
    private boolean bool_head;
    private Group group_ChoiceHead;
    private GGroupEx xunbaoL, xunbaoR;
    private GParticleSystem particle_ui_xunbao1, particle_ui_xunbao10;
    private TextureAtlas petChoiceAtlas;
    private MyNumber diamondNum;
    private int diamondNumber;//用于记录钻石的数量

    private int[] rankOpenList;

    public void initChoiceHead() {
        // Rebuilding removes the previous panel first so that two choice panels never stack on the
        // top layer.
        if (group_ChoiceHead != null) {
            group_ChoiceHead.remove();
        }
        group_ChoiceHead = new Group();
        Group group_head = new Group();
        Group group_name = new Group();

        // When a name was being entered, the panel is rebuilt already shifted down by 480 with no
        // duration, so the name page is shown at once instead of the head page.
        if (bool_head) {
            group_ChoiceHead.addAction(Actions.moveBy(0, -480));
        }

        //*****八张头像*****
        final ArrayList<MyImage> arr_headIMG = new ArrayList<MyImage>();
        // The mask is 960 high so it still covers the screen while the group slides by 480 between
        // the head page (y 0) and the name page (y 480).
        GShapeSprite mengban = new GShapeSprite();//遮罩
        mengban.createRectangle(true, 0, 0, 848, 960);
        mengban.setColor(mengBanColor);
        MyImage image_headBG = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
        MyImage image_txgg = new MyImage(pkheadAtlas.findRegion("4"), 424, 80, 4);
        MyImage image_qxztx = new MyImage(pkheadAtlas.findRegion("3"), 424, 340, 4);
        MyImgButton button_yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 357, 370, "no_head", 0);
        final MyImage image_headKUANG = new MyImage(pkheadAtlas.findRegion("5"), 267, 165, 4);

        group_ChoiceHead.addActor(mengban);
        group_head.addActor(image_headBG);
        group_head.addActor(image_txgg);
        group_head.addActor(image_qxztx);
        group_head.addActor(button_yes);
        group_head.addActor(image_headKUANG);
        // Eight heads in two rows of four, 110 apart; regions are "a1".."a8". For example, id 5
        // sits at x (5-4)*110+227 = 337, y 225.
        for (int i = 0; i < 8; i++) {
            final int id = i;
            if (id < 4) {
                arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a" + (i + 1)), id * 110 + 227, 125, 0, true));
            } else {
                arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a" + (id + 1)), (id - 4) * 110 + 227, 225, 0, true));
            }
            arr_headIMG.get(id).addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    image_headKUANG.setVisible(true);
                    // The frame is moved to the center of the tapped head, for example x +
                    // width/2.
                    image_headKUANG.setPosition(arr_headIMG.get(id).getX() + arr_headIMG.get(id).getWidth() / 2,
                            arr_headIMG.get(id).getHeight() / 2 + arr_headIMG.get(id).getY());
                    // The chosen id is stored at once; changeHeadIMG reads it back to pick region
                    // "a" + (id+1).
                    MyData.gameData.setPlayerHeadId(id);
                    // This adds another head image to the name page on every tap; the latest one
                    // is drawn on top of the earlier ones.
                    changeHeadIMG(group_name);
                }
            });
            group_head.addActor(arr_headIMG.get(id));
        }
        //*****输入你的名称*****
        group_name.setPosition(0, 480);
        MyImage image_nameBG = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
        MyImage image_grzl = new MyImage(pkheadAtlas.findRegion("6"), 424, 80, 4);
        MyImage image_headKuang = new MyImage(pkheadAtlas.findRegion("7"), 366, 112, 0, true);
        final MyImage image_enterKuang = new MyImage(pkheadAtlas.findRegion("8"), 424, 315, 0, true);
        // Recenters the input box on (424, 315) using its real size. For example, a width of 300
        // gives x = 424 - 150 = 274.
        image_enterKuang.setPosition(424 - image_enterKuang.getWidth() / 2, 315 - image_enterKuang.getHeight() / 2);
        MyImgButton button_affirm = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 357, 370, "no_head", 0);
        String name;
        // An empty stored name is replaced by a generated one and saved in the game data, so later
        // rebuilds show the same name.
        if (MyData.gameData.getPlayerName().equals("")) {
            name = GetName.getName();
            MyData.gameData.setPlayerName(name);
        } else {
            name = MyData.gameData.getPlayerName();
        }

        GCheckGame.checkRom();

        Label nameLabel = new Label(name, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
        nameLabel.setPosition(224, 321);
        group_name.addActor(image_nameBG);
        group_name.addActor(image_grzl);
        group_name.addActor(image_headKuang);
        group_name.addActor(image_enterKuang);
        group_name.addActor(nameLabel);
        // The head is added before button_affirm so the button stays above it in draw order.
        changeHeadIMG(group_name);

        group_name.addActor(button_affirm);

        group_ChoiceHead.addActor(group_head);
        group_ChoiceHead.addActor(group_name);
        GStage.addToLayer(GLayer.top, group_ChoiceHead);
        /**
         * 头像框
         * 弹出头像选择界面
         */
        image_headKuang.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Sliding up by 480 brings the head page back into view from the name page.
                group_ChoiceHead.addAction(Actions.moveBy(0, 480, 0.2f));
            }
        });
      /**
       * 输入框
       */

        image_enterKuang.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GMain.payInter.getName();
                // Marks that name entry started so that the next rebuild of this panel opens on
                // the name page.
                bool_head = true;
            }
        });
        /**
         * 是否使用选择的头像
         */
        button_yes.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Sliding down by 480 moves from the head page to the name page.
                group_ChoiceHead.addAction(Actions.moveBy(0, -480, 0.2f));
                if (MySwitch.isStatistics) {
                    GMain.payInter.updateSpend("1_0_新手_选头像");
                }
            }
        });
        /**
         * 是否使用编辑的名称
         * 并且写到本地记录中
         */
        button_affirm.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MySwitch.isStatistics) {
                    GMain.payInter.updateSpend("2_0_新手_用户名");
                }
                // The record is written before the slide-out starts, so the name and head are
                // saved even though the panel is removed later.
                GRecord.writeRecord(0, MyData.gameData);

                Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, group_ChoiceHead);
                        // The notice opens after the panel closes only when the first entry of
                        // rankOpenList is 1 or isCaseB is set.
                        if (rankOpenList[0] == 1 || isCaseB) {
                            initNotice(false);
                        }
                        return true;
                    }
                });
                // Removal runs only after the 0.2 s slide finishes, because it is the second step
                // of the sequence.
                group_ChoiceHead.addAction(Actions.sequence(Actions.moveBy(0, -480, 0.2f), action_clear));
            }
        });
    }

    /**
     * 切换头像
     *
     * @param group 添加头像的容器
     */
    private void changeHeadIMG(Group group) {
        // Head ids 0..7 map to regions "a1".."a8".
        MyImage image_headIMG = new MyImage(pkheadAtlas.findRegion("a" + (MyData.gameData.getPlayerHeadId() + 1)), 424, 180, 4);
        group.addActor(image_headIMG);
    }

    /**
     * 初始化寻宝界面
     */

    private void initLuckDraw() {
        // keyId is set to 10 whenever this view is built.
        keyId = 10;
        Group xunbao = new Group();
        xunbaoL = new GGroupEx();
        xunbaoR = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        // This mask is 848x480, one screen, and goes on the map layer under the treasure view.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.map, mengban);
        MyImage xunbao1 = new MyImage(xunbaoAtlas.findRegion("8"), 0, 56, 0);
        MyImage xunbao2 = new MyImage(xunbaoAtlas.findRegion("9"), 0, 260, 0);
        MyImgButton xbButton1 = new MyImgButton(xunbaoAtlas.findRegion("6"), xunbaoAtlas.findRegion("6"), 545, 201, "xunbao1", 0);
        MyImgButton xbButton2 = new MyImgButton(xunbaoAtlas.findRegion("7"), xunbaoAtlas.findRegion("7"), 545, 407, "xunbao2", 0);
        MyImage jiantou1 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 126, 0);
        MyImage jiantou2 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 126, 0);
        MyImage jiantou3 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 321, 0);
        MyImage jiantou4 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 321, 0);


        xunbaoR.addActor(xunbao2);
        xunbaoL.addActor(xunbao1);
        xunbaoL.addActor(xbButton1);
        xunbaoR.addActor(xbButton2);
        xunbaoL.addActor(jiantou1);
        xunbaoL.addActor(jiantou2);
        xunbaoR.addActor(jiantou3);
        xunbaoR.addActor(jiantou4);
        // Particles are created inside xunbaoL and xunbaoR so that they slide in together with
        // their side.
        particle_ui_xunbao1.create(107, 180, xunbaoL);
        particle_ui_xunbao10.create(97, 369, xunbaoR);

        // 第一层可横向拖动的奖励列表
        GClipGroup xunbaoLClip = new GClipGroup();
        // Only a 510-wide window of the reward strip is drawn; the rest is revealed by dragging.
        xunbaoLClip.setClipArea(256, 104, 510, 94);
        GGroupEx getGift = new GGroupEx();
        xunbaoLClip.addActor(getGift);

        // Six reward slots are placed 127 apart starting at x 260, so the strip runs from 260 past
        // 900, wider than the 510 window.
        for (int i = 0; i < 6; i++) {
            MyImage base = new MyImage(xunbaoAtlas.findRegion("25"), i * 127 + 260, 100, 0, true);
            getGift.addActor(base);
            MyImage thing;
            switch (i) {
                case 0:
                    thing = new MyImage(petRole.findRegion("houzi"), i * 127 + 288, 114, 0, true);
                    thing.setScale(0.4f);
                    getGift.addActor(thing);
                    for (int j = 0; j < 2; j++) {
                        MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), j * 19 + 331, 174, 0, true);
                        getGift.addActor(star);
                    }

                    break;
                case 1:
                    thing = new MyImage(xunbaoAtlas.findRegion("18"), i * 127 + 278, 112, 0, true);
                    MyImage xImage = new MyImage(xunbaoAtlas.findRegion("14"), 454, 174, 0, true);
                    // The amount shown in each slot is the fifth MyNumber argument, for example 5
                    // here and 30 in the next slot.
                    MyNumber number = new MyNumber(xunbaoAtlas.findRegion("15"), 470, 170, 0, 0, 5, 10);
                    getGift.addActor(thing);
                    getGift.addActor(xImage);
                    getGift.addActor(number);
                    break;
                case 2:
                    thing = new MyImage(xunbaoAtlas.findRegion("19"), i * 127 + 280, 110, 0, true);
                    MyImage xImage1 = new MyImage(xunbaoAtlas.findRegion("14"), 576, 174, 0, true);
                    MyNumber number1 = new MyNumber(xunbaoAtlas.findRegion("15"), 592, 170, 0, 0, 30, 10);
                    getGift.addActor(thing);
                    getGift.addActor(xImage1);
                    getGift.addActor(number1);
                    break;
                case 3:
                    thing = new MyImage(xunbaoAtlas.findRegion("20"), i * 127 + 280, 110, 0, true);
                    MyImage xImage2 = new MyImage(xunbaoAtlas.findRegion("14"), 663, 174, 0, true);
                    MyNumber number2 = new MyNumber(xunbaoAtlas.findRegion("15"), 679, 170, 0, -3, 15000, 10);
                    getGift.addActor(thing);
                    getGift.addActor(xImage2);
                    getGift.addActor(number2);
                    break;
                case 4:
                    thing = new MyImage(xunbaoAtlas.findRegion("16"), i * 127 + 278, 110, 0, true);
                    MyImage xImage3 = new MyImage(xunbaoAtlas.findRegion("14"), 830, 174, 0, true);
                    MyNumber number3 = new MyNumber(xunbaoAtlas.findRegion("15"), 844, 170, 0, -3, 18, 10);
                    getGift.addActor(thing);
                    getGift.addActor(xImage3);
                    getGift.addActor(number3);
                    break;
                case 5:
                    thing = new MyImage(xunbaoAtlas.findRegion("22"), i * 127 + 278, 110, 0, true);
                    MyImage xImage4 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 174, 0, true);
                    MyNumber number4 = new MyNumber(xunbaoAtlas.findRegion("15"), 975, 170, 0, -3, 17, 10);
                    getGift.addActor(thing);
                    getGift.addActor(xImage4);
                    getGift.addActor(number4);
                    break;
            }
        }
        // The bounds 0 and -263 and the step 127 (the slot spacing) let the six-slot strip scroll
        // until its last slot is inside the window.
        InputListener moveXDrag = moveXDrag(getGift, 0, -263, 127);
        getGift.addListener(moveXDrag);


        // 第二层可横向拖动的奖励列表
        GClipGroup xunbaoLClip1 = new GClipGroup();
        // The second strip has its own 510-wide window, 104 high, over the lower panel.
        xunbaoLClip1.setClipArea(256, 296, 510, 104);
        GGroupEx getGift1 = new GGroupEx();
        xunbaoLClip1.addActor(getGift1);


        for (int i = 0; i < 5; i++) {
            MyImage base = new MyImage(xunbaoAtlas.findRegion("26"), i * 127 + 260, 302, 0, true);
            getGift1.addActor(base);
            MyImage thing;
            switch (i) {
                case 0:
                    thing = new MyImage(petRole.findRegion("pengniao"), i * 127 + 293, 319, 0, true);
                    thing.setScale(0.33f);
                    getGift1.addActor(thing);
                    for (int j = 0; j < 5; j++) {
                        MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), j * 14 + 557, 379, 0, true);
                        getGift1.addActor(star);
                    }
                    MyPoolSprite sprite11 = MyPoolSprite.getInstance("newmark", "newmark", 327, 365, null, 4);
                    getGift1.addActor(sprite11);
                    break;
                case 1:
                    thing = new MyImage(xunbaoAtlas.findRegion("31"), i * 127 + 260, 299, 0, true);
                    getGift1.addActor(thing);
                    break;
                case 2:
                    thing = new MyImage(petRole.findRegion("houzi"), i * 127 + 288, 319, 0, true);
                    thing.setScale(0.5f);
                    getGift1.addActor(thing);
                    for (int j = 0; j < 5; j++) {
                        MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), j * 14 + 684, 379, 0, true);
                        getGift1.addActor(star);
                    }
                    break;
                case 3:
                    thing = new MyImage(petRole.findRegion("xiong"), i * 127 + 298, 310, 0, true);
                    thing.setScale(0.5f);
                    getGift1.addActor(thing);
                    for (int j = 0; j < 5; j++) {
                        MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), j * 14 + 805, 379, 0, true);
                        getGift1.addActor(star);
                    }
                    break;
                case 4:
                    thing = new MyImage(xunbaoAtlas.findRegion("22"), i * 127 + 278, 312, 0, true);
                    // The marker and count are placed relative to the item, 50 and then 20 to the
                    // right of it, instead of using fixed coordinates.
                    MyImage xImage4 = new MyImage(xunbaoAtlas.findRegion("14"), 50 + thing.getX(), 377, 0, true);
                    MyNumber number4 = new MyNumber(xunbaoAtlas.findRegion("15"), xImage4.getX() + 20, 373, 0, -3, 22, 10);
                    getGift1.addActor(thing);
                    getGift1.addActor(xImage4);
                    getGift1.addActor(number4);
                    break;
            }
        }
        // The strip has only five slots, so its drag limit is -133 instead of -263.
        InputListener moveXDrag1 = moveXDrag(getGift1, 0, -133, 127);
        getGift1.addListener(moveXDrag1);
        // One listener on the whole view handles both buy buttons, using the target's name.
        xunbao.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                Actor actor = event.getTarget();
                // Returning true only for MyImgButton targets means touchUp fires only for
                // buttons, and the click sound plays only for them.
                if (actor instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                } else
                    return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Only the first pointer can buy, so a second finger cannot trigger a purchase at
                // the same time.
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    if (actor.getName().equals("xunbao1")) {
                        // A single draw costs 30 diamonds; a tenfold draw costs 270. Diamonds are
                        // deducted, the display is refreshed and the record is written before the
                        // draw screen opens.
                        if (MyData.gameData.getDiamond() >= 30) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                            diamondNumber = MyData.gameData.getDiamond();
                            //刷新钻石数量
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck();
                            if (MySwitch.isStatistics) {
                                GMain.payInter.updateSpend("宝藏购买一次");
                            }
                        } else {
                            // When there are not enough diamonds, nothing is deducted and prompt 1
                            // is shown instead.
                            initPrompt(1);
                        }


                    }
                    if (actor.getName().equals("xunbao2")) {
                        if (MyData.gameData.getDiamond() >= 270) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                            diamondNumber = MyData.gameData.getDiamond();
                            //刷新钻石数量
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck10();
                            if (MySwitch.isStatistics) {
                                GMain.payInter.updateSpend("宝藏购买十次");
                            }
                        } else {
                            initPrompt(1);
                        }
                    }
                }
            }
        });

        // Both halves start one screen width (848) off-screen on opposite sides and slide to 0 in
        // 0.3 s with pow5Out easing.
        xunbaoL.setPosition(-848, 0);
        xunbaoR.setPosition(848, 0);
        Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
        Action move2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
        xunbaoL.addAction(move1);
        xunbaoR.addAction(move2);

        // The clipped strips are added after the actions, but they are children of the moving
        // halves, so they slide in with them.
        xunbaoL.addActor(xunbaoLClip);
        xunbaoR.addActor(xunbaoLClip1);
        xunbao.addActor(xunbaoL);
        xunbao.addActor(xunbaoR);
        GStage.addToLayer(GLayer.map, xunbao);
    }


}
