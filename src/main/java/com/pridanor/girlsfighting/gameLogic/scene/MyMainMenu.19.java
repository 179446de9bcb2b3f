package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GClipGroup;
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
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.umeng.analytics.game.UMGameAgent;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;

public class MyMainMenu extends GScreen {

    public static Color mengBanColor;// 半透明蒙版
    public static int modelType;
    public static TextureAtlas anniuAtlas;// 按钮图
    private static BitmapFont medalFont;
    private GGroupEx group_leftUp;
    public int keyId;
    private GGroupEx medal;// 奖章
    private TextureAtlas medalAtlas;// 奖章图
    private Group group_left;
    private GGroupEx group_right;
    public int goldNumber;// 金币数量
    private MyNumber goldNum;
    private int diamondNumber;
    private MyNumber diamondNum;
    private int maxH;
    private float medalY;
    private float medalChoiceY;
    private float medalOY;
    private boolean isBeginDragged;

    private void initMedal(boolean isAnimation) {
        // keyId 6 marks the medal panel as active. Closing it at line 93 sets keyId back to 0 or 1
        // depending on modelType.
        keyId = 6;
        medal = new GGroupEx();
        group_left = new Group();
        group_leftUp = new GGroupEx();
        group_right = new GGroupEx();

        GShapeSprite gs = new GShapeSprite();
        // A full-screen 848×480 translucent mask on the particle layer sits behind the panel.
        gs.createRectangle(true, 0f, 0f, 848f, 480f);
        gs.setColor(mengBanColor);
        GStage.addToLayer(GLayer.particle, gs);

        MyImage medal_BGKK = new MyImage(medalAtlas.findRegion("06"), 4f, 120f, 0);
        group_left.addActor(medal_BGKK);

        MyImgButton back = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 698, 83, "back",
                0, true);
        MyImage baseUp = new MyImage(medalAtlas.findRegion("08"), 28f, 58f, 0);
        MyImage baseDown = new MyImage(medalAtlas.findRegion("09"), 49f, 454f, 0);
        group_leftUp.addActor(baseUp);
        group_leftUp.addActor(back);
        group_leftUp.addActor(baseDown);
        back.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Closing slides the left parts off to the left and the list off to the right in
                // 0.3 s.
                group_left.addAction(Actions.sequence(Actions.moveBy(-848f, 0, 0.3f, Interpolation.pow3In)));
                group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848f, 0, 0.3f, Interpolation.pow3In)));
                group_right.addAction(Actions.sequence(Actions.moveBy(848f, 0, 0.3f, Interpolation.pow3In)));
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        if (modelType == 0) {
                            keyId = 0;
                        } else if (modelType == 1) {
                            keyId = 1;
                        }
                        GStage.clearLayer(GLayer.particle);
                        return true;
                    }
                });
                // Clear the layer only after the same 0.3 s the slide takes, so the mask and panel
                // vanish once they are off screen. Clearing the particle layer removes both the
                // mask and the medal group.
                gs.addAction(Actions.sequence(Actions.delay(0.3f), remove));
            }
        });

        MyNumber number_maxScore = new MyNumber(medalAtlas.findRegion("04"), 60f, 186f, 0, -3f,
                MyData.gameData.getMaxScore(), 10);
        MyNumber number_maxDistance = new MyNumber(medalAtlas.findRegion("04"), 60f, 260f, 0, -3f,
                MyData.gameData.getMaxDistance(), 10);
        MyNumber number_maxGold = new MyNumber(medalAtlas.findRegion("04"), 60f, 340f, 0, -3f,
                MyData.gameData.getMaxGold(), 10);

        group_left.addActor(number_maxGold);
        group_left.addActor(number_maxDistance);
        group_left.addActor(number_maxScore);

        // On opening, start each group one screen width off to its side and slide it in over 0.3
        // s. This mirrors the close animation.
        if (isAnimation) {
            group_left.setPosition(-848, 0);
            group_left.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
            group_leftUp.setPosition(-848, 0);
            group_leftUp.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
            group_right.setPosition(848, 0);
            group_right.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
        }

        // An invisible actor with a tall hit area. Touches anywhere over the list then reach
        // group_right's drag listener, not only touches on rows and labels.
        Actor actor = new Actor();
        actor.setBounds(240f, 108f, 570f, 4369f);
        group_right.addActor(actor);
        MyData.Achievement[] newAchievement = new MyData.Achievement[MyData.achievementData.size()];
        // Copy each saved claim state onto its achievement by list index. This assumes
        // getMedalGet() has the same order and at least as many entries as achievementData.
        for (int i = 0; i < newAchievement.length; i++) {
            MyData.achievementData.get(i).setMedalGet(MyData.gameData.getMedalGet()[i]);
            newAchievement[i] = MyData.achievementData.get(i);
        }
        Comparator<MyData.Achievement> comparator = new Comparator<MyData.Achievement>() {
            @Override
            public int compare(MyData.Achievement arg0, MyData.Achievement arg1) {
                // Sort ascending by claim state so rows run 0, then 1, then 2. Claimable rows come
                // first, then ones in progress, then claimed ones. Subtraction cannot overflow for
                // such small state values.
                return arg0.getMedalGet() - arg1.getMedalGet();
            }
        };
        Arrays.sort(newAchievement, comparator);
        for (int i = 0; i < newAchievement.length; i++) {
            final MyData.Achievement achieve = newAchievement[i];
            MyImage base;
            // Rows in state 0 or 1 use background "02". Claimed rows (2) use "01", the same region
            // a row switches to when claimed at line 198.
            if (newAchievement[i].getMedalGet() == 0 || newAchievement[i].getMedalGet() == 1) {
                base = new MyImage(medalAtlas.findRegion("02"), 244, i * 60 + 131, 0, true);
            } else {
                base = new MyImage(medalAtlas.findRegion("01"), 244, i * 60 + 131, 0, true);
            }
            group_right.addActor(base);
            // Only unclaimed-but-claimable rows (state 0) get a claim button.
            if (newAchievement[i].getMedalGet() == 0) {
                final MyImage image = base;
                final MyImgButton get = new MyImgButton(medalAtlas.findRegion("03"), medalAtlas.findRegion("03"), 699,
                        i * 60 + 138, "", 0);
                group_right.addActor(get);
                get.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // A drag that began on this button only clears the flag here. Releasing a
                        // finger after scrolling must not count as a claim.
                        if (isBeginDragged) {
                            isBeginDragged = false;
                        } else {
                            GSound.playSound("u_get_coin.ogg");
                            switch (achieve.getRewardType()) {
                                case 0:
                                    // Add the reward to the saved total, not the cached
                                    // goldNumber. The top bar counter is updated only if it
                                    // exists.
                                    goldNumber = MyData.gameData.getGold() + achieve.getReward();
                                    if (goldNum != null) {
                                        goldNum.setNum(goldNumber);
                                    }
                                    MyData.gameData.setGold(goldNumber);
                                    hint("恭喜获得" + achieve.getReward() + "金币!", MyLoadAssets.tipsFont,
                                            new Color(1, 1, 1, 1), 10f);
                                    if (MySwitch.isStatistics) {
                                        UMGameAgent.bonus("金币", 1, achieve.getReward(), 1);
                                    }
                                    break;
                                case 1:
                                    diamondNumber = MyData.gameData.getDiamond() + achieve.getReward();
                                    if (diamondNum != null) {
                                        diamondNum.setNum(diamondNumber);
                                    }
                                    MyData.gameData.setDiamond(diamondNumber);
                                    hint("恭喜获得" + achieve.getReward() + "钻石!", MyLoadAssets.tipsFont,
                                            new Color(1, 1, 1, 1), 10f);
                                    if (MySwitch.isStatistics) {
                                        UMGameAgent.bonus("钻石", 1, achieve.getReward(), 1);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Index by achieve.getId(), not by i. After the sort, the row index no
                            // longer matches the saved array's order.
                            MyData.gameData.getMedalGet()[achieve.getId()] = 2;
                            // Save immediately after the reward and state change so a claim
                            // survives a restart.
                            GRecord.writeRecord(0, MyData.gameData);

                            image.setTextureRegion(medalAtlas.findRegion("01"));
                            // Refresh the medal count after the state is set to 2, so the change
                            // is already counted.
                            refreshMedalNum();

                            // Drop the claim button right after saving so the same reward cannot
                            // be collected twice.
                            get.clear();
                            get.remove();
                        }
                    }
                });
            }
        }

        for (int i = 0; i < newAchievement.length; i++) {
            Label medalLabel = new Label(newAchievement[i].getName() + ":" + newAchievement[i].getInfo(),
                    new Label.LabelStyle(medalFont, new Color(0, 0, 0, 1)));
            medalLabel.setPosition(329, i * 60 + 159);
            group_right.addActor(medalLabel);
            // The progress percentage appears only for rows in state 1.
            if (newAchievement[i].getMedalGet() == 1) {
                String jingdu = checkMedalProgress(newAchievement[i]);
                Label baifen = new Label("完成度:" + jingdu + "%",
                        new Label.LabelStyle(medalFont, new Color(Color.PURPLE)));
                // Right-align the percentage so it ends at x = 772 whatever its width.
                baifen.setPosition(772 - baifen.getWidth(), i * 60 + 158);
                group_right.addActor(baifen);
            }
        }

        GClipGroup group_r = new GClipGroup();
        group_r.setWidth(570f);
        group_r.setHeight(321f);
        group_r.addActor(group_right);
        // Scroll range for the list is y in [-maxH, 0]. With 10 rows of 60 px in a 321 px window,
        // maxH = 600 - 321 = 279. With six or fewer rows it is zero or negative.
        maxH = (int) (newAchievement.length * 60 - group_r.getHeight());
        // Clip to the on-screen window at (240, 138), 570×321. Rows scrolled outside it are
        // hidden.
        group_r.setClipArea(240, 138, (int) group_r.getWidth(), (int) group_r.getHeight());
        group_right.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                medalY = y;
                medalChoiceY = group_right.getY();
                return true;
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Treat the touch as a drag once the list has moved more than 5 px from where it
                // was at touchDown.
                if (group_right.getY() - medalChoiceY > 5 || group_right.getY() - medalChoiceY < -5) {
                    isBeginDragged = true;
                }
                // medalOY keeps only the latest per-event delta. touchUp uses it as the fling
                // speed.
                medalOY = y - medalY;
                group_right.setPosition(0, group_right.getY() + medalOY);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isBeginDragged = false;
                // Pulled past the top or bottom limit: spring back to the nearest end.
                if (group_right.getY() > 0) {
                    Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                    group_right.addAction(action);
                } else if (group_right.getY() < 0 && group_right.getY() > -maxH) {
                    // Project the fling as 20 times the last delta. If it would pass either end,
                    // spring to that end; otherwise glide by the projected distance.
                    if (group_right.getY() + medalOY * 20 > 0) {
                        Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                        group_right.addAction(action);
                    } else if (group_right.getY() + medalOY * 20 < -maxH) {
                        Action action = Actions.moveTo(0, -maxH, 0.5f, Interpolation.swingOut);
                        group_right.addAction(action);
                    } else {
                        Action action = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
                        group_right.addAction(action);
                    }
                } else if (group_right.getY() < -maxH) {
                    Action action = Actions.moveTo(0, -maxH, 0.5f, Interpolation.swingOut);
                    group_right.addAction(action);
                }
                // Reset so a later tap without a drag does not fling with a stale delta.
                medalOY = 0;
            }
        });

        // Shift the whole panel up 25 px. Child positions above are laid out before this offset.
        medal.setPosition(0, -25f);
        medal.addActor(group_left);
        medal.addActor(group_r);
        // Add group_leftUp last so the back button and frame draw over the list.
        medal.addActor(group_leftUp);

        GStage.addToLayer(GLayer.particle, medal);
    }

    // 检查奖章成就完成度
    private String checkMedalProgress(MyData.Achievement achieve) {
        float jingdu = 0;
        switch (achieve.getTargetType()) {
            case 0:
                // The int expression is divided before it becomes float, so progress is truncated
                // to whole percent. For example, 1 of 3 gives 33.
                jingdu = MyData.gameData.getFirstTraining() * 100 / achieve.getTarget();
                break;
            case 1:
                jingdu = MyData.gameData.getPerfectPass() * 100 / achieve.getTarget();
                break;
            case 2:
                jingdu = MyData.gameData.getBossKill() * 100 / achieve.getTarget();
                break;
            case 3:
                jingdu = MyData.gameData.getParkourTalent() * 100 / achieve.getTarget();
                break;
            case 4:
                jingdu = MyData.gameData.getReBrithTimes() * 100 / achieve.getTarget();
                break;
            case 5:
                // This case casts to float before dividing, so 1 of 3 gives 33.33… and is shown
                // with one decimal.
                jingdu = (float) (MyData.gameData.getMaxDistance() * 100) / achieve.getTarget();
                break;
            case 6:
                jingdu = MyData.gameData.getMaxScore() * 100 / achieve.getTarget();
                break;
            case 7:
                jingdu = MyData.gameData.getStarCatcher() * 100 / achieve.getTarget();
                break;
            case 8:
                jingdu = MyData.gameData.getSpendMoney() * 100 / achieve.getTarget();
                break;
            case 9:
                jingdu = MyData.gameData.getPowerFull() * 100 / achieve.getTarget();
                break;
            case 10:
                jingdu = MyData.gameData.getLucky() * 100 / achieve.getTarget();
                break;
            case 11:
                jingdu = MyData.gameData.getTotalLand() * 100 / achieve.getTarget();
                break;
            case 12:
                jingdu = MyData.gameData.getDeathTimes() * 100 / achieve.getTarget();
                break;
            case 13:
                jingdu = MyData.gameData.getMebius() * 100 / achieve.getTarget();
                break;
            case 14:
                jingdu = MyData.gameData.getGetZero() * 100 / achieve.getTarget();
                break;
            case 15:
                jingdu = MyData.gameData.getZero() * 100 / achieve.getTarget();
                break;
            case 16:
                jingdu = MyData.gameData.getGetBelial() * 100 / achieve.getTarget();
                break;
            case 17:
                jingdu = MyData.gameData.getBelial() * 100 / achieve.getTarget();
                break;
            case 18:
                jingdu = MyData.gameData.getGetMount1() * 100 / achieve.getTarget();
                break;
            case 19:
                jingdu = MyData.gameData.getMountUplev1() * 100 / achieve.getTarget();
                break;
            case 20:
                jingdu = MyData.gameData.getGetMount2() * 100 / achieve.getTarget();
                break;
            case 21:
                jingdu = MyData.gameData.getMountUplev2() * 100 / achieve.getTarget();
                break;
            case 22:
                jingdu = MyData.gameData.getGetMount3() * 100 / achieve.getTarget();
                break;
            case 23:
                jingdu = MyData.gameData.getMountUplev3() * 100 / achieve.getTarget();
                break;
            case 24:
                jingdu = MyData.gameData.getNaturalKnight() * 100 / achieve.getTarget();
                break;
            case 25:
                jingdu = MyData.gameData.getGetPetNum() * 100 / achieve.getTarget();
                break;
            case 26:
                // This target gives a flag of 0 or 1, not a percentage, so the label reads "0%" or
                // "1%".
                jingdu = MyData.gameData.getRankingChall() > achieve.getTarget() ? 0 : 1;
                break;
            case 27:
                jingdu = MyData.gameData.getClearance() * 100 / achieve.getTarget();
                break;
            case 28:
                // Also a 0/1 flag, comparing rank × 100 with the target.
                jingdu = (MyData.gameData.getRankingRank() * 100) > achieve.getTarget() ? 0 : 1;
                break;
        }
        String jingdu2;
        // Values of 100 or more are capped at "100". Whole values print without a decimal. Others
        // use one decimal, e.g. 33.333 gives "33.3".
        if (jingdu >= 100) {
            jingdu2 = "100";
        } else {
            if (jingdu == 0) {
                jingdu2 = "0";
            } else if (Math.round(jingdu) == jingdu) {
                jingdu2 = (int) jingdu + "";
            } else {
                DecimalFormat df = new DecimalFormat("#.0");
                jingdu2 = df.format(jingdu);
            }
        }
        return jingdu2;
    }

    private void changeMedalAction() {
        // Slide the panel one screen height (480) downward off screen.
        Action action = Actions.moveTo(0, -480f, 0.3f, Interpolation.pow5In);
        medal.addAction(action);
    }

}
