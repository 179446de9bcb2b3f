package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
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
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyMainMenu extends GScreen {

    public static TextureAtlas petRole;//大宠资源
    public static TextureAtlas publicAtlas;
    private static float alpha = 1f;

    private GGroupEx bigMap;// 大地图

    private GGroupEx bigMap1;// 大地图背景
    private GGroupEx bigMap2;// 大地图背景
    private GGroupEx bigMapButton;
    private GGroupEx bigMapStep;

    private TextureAtlas bigMapTexture;
    private TextureAtlas bigMapTextureBase;
    private GParticleSprite xunbaopsSprite;
    protected TextureAtlas buyItemAtlas;
    private GParticleSprite pointhelo;


    private Actor map;

    private GParticleSystem particle_pointhelo;
    private GParticleSystem particle_xunbao;
    private GParticleSystem yun_daiji;
    private int mapX;
    private GParticleSprite yun_daiji1;
    private GParticleSprite yun_daiji2;
    private GParticleSprite yun_daiji3;
    private GParticleSprite yun_daiji4;
    private GParticleSprite yun_daiji5;
    private MyData.BigMapPlace lastMapPlace;
    private int[] rankOpenList;
    private GGroupEx bigMapParticle;

    private final String[] BIG_BOSS;
    private final String[] SMALL_BOSS;
    private InputListener bigMapListener;

    // 初始化大地图
    private void initBigMap() {
        bigMap = new GGroupEx();
        bigMap1 = new GGroupEx();
        bigMap2 = new GGroupEx();
        bigMapButton = new GGroupEx();
        bigMapStep = new GGroupEx();
        bigMapParticle = new GGroupEx();
        int rank = 0;
        int leng = 30;
        int smallBossRank = 0;

        for (int i = 0; i < leng; i++) {
            // Finds the frontier, the first rank that is open while the next one is still locked.
            // rankOpenList must hold at least leng+1 entries because i+1 reaches index 30. Odd
            // bigMapPlace indices are rank buttons, so rank i uses index i*2+1. rank is the
            // chapter of ten (ranks 0..9 give chapter 1). smallBossRank is 1-based.
            if (rankOpenList[i] == 1 && rankOpenList[i + 1] == 0) {
                lastMapPlace = MyData.bigMapPlace.get(i * 2 + 1);
                rank = i / 10 + 1;
                smallBossRank = i + 1;
                break;
            }
        }
        // If nothing is open, or everything is, no frontier is found and the first rank's place is
        // used.
        if (lastMapPlace == null) {
            lastMapPlace = MyData.bigMapPlace.get(1);
        }
        // Scroll target is the newest open rank's x, capped at 5250 so the map never scrolls past
        // its right end. mx shifts it 600 px from the left edge and is clamped to 0, so early
        // ranks near the start leave the map unshifted; e.g. x=2000 gives mx=-1400.
        mapX = Math.min(5250, lastMapPlace.getX());
        int mx = Math.min(600 - mapX, 0);
        // When the open frontier is the 30th rank, a 758 px offset is used instead of 600, so the
        // last rank sits further right on screen.
        if (smallBossRank == leng) {// 第30关为最新开放关卡
            mx = Math.min(758 - mapX, 0);
        }
        bigMap.setPosition(mx, 0);
        bigMapStep.setPosition(mx, 0);
        bigMapButton.setPosition(mx, 0);
        // The far background moves at about 0.15 of the foreground offset, which gives a parallax
        // effect; e.g. mx=-1400 puts bigMap1 near -210.
        bigMap1.setPosition((float) (mx * 0.149761), 0);
        bigMap2.setPosition(mx, 0);
        bigMapParticle.setPosition(mx, 0);

        GAssetsManager.getTextureRegion("001.jpg");
        MyImage base1 = new MyImage("001.jpg", 0, 0, 0);
        MyImage base2 = new MyImage("001.jpg", base1.getWidth(), 0, 0);
        bigMap1.addActor(base1);
        bigMap1.addActor(base2);
        // 大地图大背景
        MyImage base2_1 = new MyImage(bigMapTextureBase.findRegion("015"), 64, 109, 4, true);
        MyImage base2_2 = new MyImage(bigMapTextureBase.findRegion("000"), 64.5f, 413, 4, true);
        MyImage base2_3 = new MyImage(bigMapTextureBase.findRegion("013"), 429, 212, 4, true);
        MyImage base2_4 = new MyImage(bigMapTextureBase.findRegion("001"), 414, 135, 4, true);
        MyImage base2_5 = new MyImage(bigMapTextureBase.findRegion("003"), 624, 452, 4, true);
        MyImage base2_6 = new MyImage(bigMapTextureBase.findRegion("017"), 687, 227, 4, true);
        MyImage base2_7 = new MyImage(bigMapTextureBase.findRegion("002"), 941.5f, 228, 4, true);
        MyImage base2_8 = new MyImage(bigMapTextureBase.findRegion("007"), 1263, 460, 4, true);
        MyImage base2_9 = new MyImage(bigMapTextureBase.findRegion("017"), 1238, 120, 4, true);
        MyImage base2_10 = new MyImage(bigMapTextureBase.findRegion("004"), 1300, 79, 4, true);
        MyImage base2_11 = new MyImage(bigMapTextureBase.findRegion("013"), 1439, 297, 4, true);
        MyImage base2_12 = new MyImage(bigMapTextureBase.findRegion("005"), 1417, 233, 4, true);
        MyImage base2_13 = new MyImage(bigMapTextureBase.findRegion("003"), 1438, 18, 4, true);
        MyImage base2_14 = new MyImage(bigMapTextureBase.findRegion("004"), 1765, 199, 4, true);
        MyImage base2_15 = new MyImage(bigMapTextureBase.findRegion("017"), 1740, 119, 4, true);
        MyImage base2_16 = new MyImage(bigMapTextureBase.findRegion("017"), 1857, 174, 4, true);
        MyImage base2_17 = new MyImage(bigMapTextureBase.findRegion("004"), 1932, 53, 4, true);
        MyImage base2_18 = new MyImage(bigMapTextureBase.findRegion("012"), 1860, 436, 4, true);
        MyImage base2_19 = new MyImage(bigMapTextureBase.findRegion("015"), 2090, 188, 4, true);
        MyImage base2_20 = new MyImage(bigMapTextureBase.findRegion("017"), 2120, 384, 4, true);
        MyImage base2_21 = new MyImage(bigMapTextureBase.findRegion("004"), 2218, 390, 4, true);
        MyImage base2_22 = new MyImage(bigMapTextureBase.findRegion("013"), 2510, 386, 4, true);
        MyImage base2_23 = new MyImage(bigMapTextureBase.findRegion("006"), 2503, 272, 4, true);
        MyImage base2_24 = new MyImage(bigMapTextureBase.findRegion("004"), 2762, 79, 4, true);
        MyImage base2_25 = new MyImage(bigMapTextureBase.findRegion("017"), 2818, 126, 4, true);
        MyImage base2_26 = new MyImage(bigMapTextureBase.findRegion("002"), 3099, 211, 4, true);
        MyImage base2_27 = new MyImage(bigMapTextureBase.findRegion("016"), 3371, 96, 4, true);

        bigMap2.addActor(base2_1);
        bigMap2.addActor(base2_2);
        bigMap2.addActor(base2_3);
        bigMap2.addActor(base2_4);
        bigMap2.addActor(base2_5);
        bigMap2.addActor(base2_6);
        bigMap2.addActor(base2_7);
        bigMap2.addActor(base2_8);
        bigMap2.addActor(base2_9);
        bigMap2.addActor(base2_10);
        bigMap2.addActor(base2_11);
        bigMap2.addActor(base2_12);
        bigMap2.addActor(base2_13);
        bigMap2.addActor(base2_14);
        bigMap2.addActor(base2_15);
        bigMap2.addActor(base2_16);
        bigMap2.addActor(base2_17);
        bigMap2.addActor(base2_18);
        bigMap2.addActor(base2_19);
        bigMap2.addActor(base2_20);
        bigMap2.addActor(base2_21);
        bigMap2.addActor(base2_22);
        bigMap2.addActor(base2_23);
        bigMap2.addActor(base2_24);
        bigMap2.addActor(base2_25);
        bigMap2.addActor(base2_26);
        bigMap2.addActor(base2_27);

        boolean isAddBossRankAction = false;
        boolean isAddNormalRankAction = false;
        MyImage boss = null;
        // rank*20-1 is the button place of the chapter's last rank, so chapter 1 uses index 19,
        // rank 9. The boss stays null when there is no frontier. It is added to bigMapButton only
        // when rank 30 is not yet open.
        if (rank <= BIG_BOSS.length && rank != 0) {
            MyData.BigMapPlace bmp = MyData.bigMapPlace.get(rank * 20 - 1);
            boss = new MyImage(petRole.findRegion(BIG_BOSS[rank - 1]), bmp.getX() + 35, bmp.getY() + 35, 5, true);
            boss.setOrigin(boss.getWidth() / 2, boss.getHeight());
            boss.setScale(0.76f);
        }
        // The tutorial checks are chained: each one can mark itself finished when progress already
        // goes beyond it, so the next check in the same pass sees the updated flag.
        if (MyData.gameData.isPlayCg() && !MyData.gameData.isGetXSlibao()) {
            addTeachTYLB();//天音落泪教学
        }
        //教学1：闯关流程
        if (MyData.gameData.isGetXSlibao() && !MyData.gameData.isFinishTeachFirstRank()) {
            if (rankOpenList[1] == 1) {//直接跳过向导
                MyData.gameData.setFinishTeachFirstRank(true);
            } else {
                addTeachRankBegin(1);
            }
        }
        //教学2：能量槽
        if (MyData.gameData.isFinishTeachFirstRank() && !MyData.gameData.isFinishTeachSecondRank()) {
            if (rankOpenList[2] == 1) {//直接跳过向导
                MyData.gameData.setFinishTeachSecondRank(true);
            }
        }
        //教学3 ：角色升星
        if (MyData.gameData.isFinishTeachSecondRank() && !MyData.gameData.isRoleUp()) {
            if (MyData.gameData.getRoleLev_0() > 1) {//直接跳过向导
                MyData.gameData.setRoleUp(true);
            } else {
                title(2);
            }
        }
        //教学4 ：主线任务
        if (MyData.gameData.isRoleUp() && !MyData.gameData.isMainQuestTeach()) {
            if (MyData.gameData.getMainQusetId() > 1) {//直接跳过向导
                MyData.gameData.setMainQuestTeach(true);
            } else {
                if (MySwitch.isDX) {
                    addTeachMainQuest();
                } else {
                    MyData.gameData.setMainQuestTeach(true);
                }
            }
        }
        if (MyData.gameData.isMainQuestTeach() && !MyData.gameData.isFinishTeachThirdRank()) {
            if (rankOpenList[3] == 1) {//直接跳过向导
                MyData.gameData.setFinishTeachThirdRank(true);
            }
        }
        //教学6 ：宠物
        if (MyData.gameData.isFinishTeachThirdRank() && !MyData.gameData.isPetTeach()) {
            if (MyData.gameData.getPetHave().indexOf(18) != -1) {
                MyData.gameData.setPetTeach(true);
            } else {
                title(6);
            }
        }


        // Builds one button, star set, path step and number for each rank, and stops early if the
        // layout has fewer places.
        for (int i = 0; i < leng; i++) {
            MyData.BigMapPlace bigMapP = MyData.bigMapPlace.get(i * 2 + 1);
            if (bigMapP == null) {
                break;
            }

            /** 开启新关卡的情况 */
            Boolean rankOpeni = rankOpenList[i] == 1 && rankOpenList[i + 1] == 0;//当前i打开，i+1没打开
            if (MyRank.isRankJustOpen && rankOpeni) {
                if (i % 10 == 0) {//boss
                    isAddBossRankAction = true;
                } else {
                    isAddNormalRankAction = true;
                }
            }
            // Only on the very first visit, with just rank 1 open, the intro boss animation plays
            // once. The flag is saved right away so it does not replay. This condition does not
            // depend on i, so it fires on the first pass.
            if (rankOpenList[0] == 1 && rankOpenList[1] == 0 && !MyData.gameData.isPlayCg()) {//第一关动画
                isAddBossRankAction = true;
                MyData.gameData.setPlayCg(true);
                GRecord.writeRecord(0, MyData.gameData);
            }

            String buttonImg = bigMapP.getImgName();
            MyImage button = new MyImage(bigMapTexture.findRegion(buttonImg), bigMapP.getX(), bigMapP.getY(), 0, true);
            MyNumber rankNum = new MyNumber(bigMapTexture.findRegion("s055") //
                    , button.getWidth() / 2 + button.getX(), button.getHeight() / 2 + button.getY() - 21, 4, 0, i + 1, 10);
            // Offsets for up to three stars around the button. A star count above 3 would index
            // past these arrays.
            int[] XLIST = new int[]{3, 25, 47};
            int[] YLIST = new int[]{48, 52, 48};

            int starNum = MyData.gameData.getRankStar()[i];
            for (int si = 0; si < starNum; si++) {
                MyImage star = new MyImage(bigMapTexture.findRegion("s0" + (si + 52)), //
                        button.getX() + XLIST[si], button.getY() + YLIST[si], 0, true);
                bigMapButton.addActor(star);
            }

            MyImage step = null;
            // Rank 0 has no step before it. For ranks that are not open, step is non-null, which
            // the question-mark branch below relies on.
            if (i != 0) {
                MyData.BigMapPlace stepPlace = MyData.bigMapPlace.get(i * 2);
                step = new MyImage(bigMapTexture.findRegion(stepPlace.getImgName()), //
                        stepPlace.getX(), stepPlace.getY(), 0, true);
                if (rankOpeni) {
                    if (isAddBossRankAction) {
                        addStepAction(step, stepPlace.getImgName(), true);

                    } else if (isAddNormalRankAction) {
                        addStepAction(step, stepPlace.getImgName(), false);
                    }
                }
                // 小兵之间形成的路
                bigMapStep.addActor(step);
            }

            if (rankOpeni) {//新开放关卡按钮动画
                if (isAddBossRankAction) {//boss关卡
                    addBossRankAction(boss, buttonImg, i + 1);
                    addNormalRankAction(button, buttonImg, true, false);
                    addRankNumAction(rankNum, button, true, i == 0);
                } else if (isAddNormalRankAction) {//新开放行关卡带动画
                    // The ((i+1)%10) case uses a different flag. The %5 and default branches
                    // currently make the same call.
                    if ((i + 1) % 10 == 0) {
                        addNormalRankAction(button, buttonImg, false, true);
                    } else if ((i + 1) % 5 == 0) {
                        addNormalRankAction(button, buttonImg, false, false);
                    } else {
                        addNormalRankAction(button, buttonImg, false, false);
                    }
                    addRankNumAction(rankNum, button, false, i == 0);
                }
            }
            // At the start of a new chapter, a lock is shown when the chapter is not bought and
            // the rank did not just open.
            if (i > 0 && i % 10 == 0 && MyData.gameData.getBigRankOpen()[i / 10] == 0 && rankOpeni && !MyRank.isRankJustOpen) {
                addBigRankSuo(button, rankNum);
            }
            // 地图关卡按钮

            bigMapButton.addActor(button);


            // 关卡问号
            if (rankOpenList[i] == 0 && i != 0) {
                step.setTextureRegion(bigMapTexture.findRegion(MyData.bigMapPlace.get(i * 2).getImgName() + "1"));
                button.setTextureRegion(buyItemAtlas.findRegion("m007"));
            } else if ((i != 4 && i != 14 && i != 24 && i != 34 && i != 44 && i != 54 || !rankOpeni)
                    && i + 1 != rank * 10) {
                bigMapButton.addActor(rankNum);
            }

            if (rankOpeni) {
                pointhelo = particle_pointhelo.create(button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2 - 10, bigMapParticle);
            }

            // Small bosses sit at ranks 5, 15, 25 and so on, and only at the frontier. The index
            // maps smallBossRank 5 to 0, 15 to 1, and 25 to 2.
            if (i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54) {
                if (rankOpeni) {
                    // 小领主
                    int bossIndex = (smallBossRank / 5 + 1) / 2 - 1;
                    MyImage smallBoss = new MyImage(petRole.findRegion(SMALL_BOSS[bossIndex]), lastMapPlace.getX() + 35, lastMapPlace.getY() + 35, 5, true);
                    smallBoss.setScale(0.5f);
                    smallBoss.setOrigin(smallBoss.getWidth() / 2, smallBoss.getHeight());

                    // A newly opened small boss pops in from scale 0 after the step and button
                    // animations.
                    if (isAddNormalRankAction) {
                        smallBoss.setScale(0f);
                        Action scale = Actions.scaleTo(0.5f, 0.5f, 0.5f, Interpolation.swingOut);
                        smallBoss.addAction(Actions.sequence(Actions.delay(1.8f), scale));
                    }

                    bigMapButton.addActor(smallBoss);
                }
            }
        }
        if (rankOpenList[leng] != 1) {
            bigMapButton.addActor(boss);
        }

        map = new Actor();
        map.setBounds(0, 0, 3140, 480);
        bigMap.addActor(map);
        bigMap.addListener(bigMapListener);
        // Clouds cover chapters that are not yet unlocked. Each unlocked chapter removes one cloud
        // from the left. rankOpenList must reach index 30 here. The leng<=30 test means later
        // branches are never reached while leng is 30.
        if (rankOpenList[10] == 0) {
            yun_daiji1 = yun_daiji.create(1500, 240, bigMap);
            yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
            yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
            yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
            yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
        } else if (rankOpenList[20] == 0) {
            yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
            yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
            yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
            yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
        } else if (rankOpenList[30] == 0 || leng <= 30) {
            yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
            yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
            yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
        } else if (rankOpenList[40] == 0 || leng < 40) {
            yun_daiji4 = yun_daiji.create(4750, 240, bigMap);
            yun_daiji5 = yun_daiji.create(5770, 240, bigMap);
        } else if (rankOpenList[50] == 0 || leng < 50) {
            yun_daiji5 = yun_daiji.create(5970, 240, bigMap);
        }

        // Cleared so the unlock animations play only on the first build after a rank opens.
        MyRank.isRankJustOpen = false;

        // Layer order sets the draw order: background, decor, particles, steps, buttons. The
        // transparent input actor is added last so it catches drags.
        GStage.addToLayer(GLayer.bottom, bigMap1);
        GStage.addToLayer(GLayer.bottom, bigMap2);
        GStage.addToLayer(GLayer.bottom, bigMapParticle);
        GStage.addToLayer(GLayer.bottom, bigMapStep);
        GStage.addToLayer(GLayer.bottom, bigMapButton);
        GStage.addToLayer(GLayer.bottom, bigMap);
        //开宝箱按钮
        MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao")// 
                , 720, 70, "xunbao", 0);
        GStage.addToLayer(GLayer.bottom, xunbao);
        xunbaopsSprite = particle_xunbao.create(xunbao.getX() + xunbao.getWidth() / 2, xunbao.getY() + xunbao.getHeight() / 2, GLayer.bottom.getGroup());
        xunbao.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                changeBeginBottom();

                // The short delay lets the bottom bar transition start before the layers are
                // cleared and the lucky-draw screen is built.
                Action delay = Actions.delay(0.2f);
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.clearLayer(GLayer.map);
                        GStage.clearLayer(GLayer.sprite);
                        initLuckDraw();
                        return true;
                    }
                });

                Action action = Actions.sequence(delay, remove);
                bigMap.addAction(action);

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // Returning false leaves the touch to MyInputListener's own handling; touchUp is
                // then called only if that handling accepts the touch.
                return false;
            }
        });
        addExperience();
        // Entry handlers are added only to the contiguous run of open ranks from rank 1.
        for (int i = 0; i < leng; i++) {
            if (rankOpenList[i] != 0) {
                addBigMapRankEnter(i + 1);
            } else {
                break;
            }
        }

    }

    /**
     * Reveals a path step. The step fades in, while a copy flashes over it and then removes
     * itself. For a boss rank, the step first shows its locked texture and is swapped back after 3
     * seconds, so it waits for the boss animation.
     */
    private void addStepAction(MyImage step, final String stepImg, boolean isBossRank) {
        step.setColor(1, 1, 1, 0);
        final MyImage step1 = new MyImage(step.getTextureRegion(), step.getX(), step.getY(), 0, true);
        bigMapStep.addActor(step1);
        step1.setColor(1, 1, 1, 0);

        Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                bigMapStep.removeActor(step1);
                return true;
            }
        });
        Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                step.setTextureRegion(bigMapTexture.findRegion(stepImg));
                return true;
            }
        });

        if (isBossRank) {
            step.setTextureRegion(bigMapTexture.findRegion(stepImg + "1"));
            step.addAction(Actions.sequence(Actions.delay(3f), change, Actions.alpha(1, 4.7f)));
            step1.addAction(Actions.sequence(Actions.delay(3.5f), Actions.alpha(1, 0.4f), Actions.delay(0.2f), Actions.alpha(0, 0.3f), remove));
        } else {
            step.addAction(Actions.alpha(1, 0.7f));
            step1.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(1, 0.4f), Actions.delay(0.2f), Actions.alpha(0, 0.3f), remove));
        }

    }

}
