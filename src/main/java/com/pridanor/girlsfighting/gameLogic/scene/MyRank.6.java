package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.umeng.analytics.game.UMGameAgent;

public class MyRank extends GScreen {

    public static boolean iWantToMoreStrong = false;

    public static float runOverX;
    public static int taskNum = 0;
    private int taskGoal;
    //----------------------------------------------------------------累计距离使用
    private static float tempRushDistace = 0f;
    private static float tempTaskNum = 0f;

    //---------------------------------------------------关卡结算界面
    private TextureAtlas plotBattlefieldAtlas;
    private Group plotBattlefieldGroup;

    public static MyNumber socreNumber;
    public static MyData.Task task;

    private boolean isPause = false;
    private int scoreGoal;
    private TextureAtlas petRole;
    private float alpha = 0.5f;
    public static boolean isRankOver = false;

    private GParticleSprite ui_Sprite;

    private GParticleSprite kefuSprite;
    public static MyNumber taskNumber;
    private int index;
    private static GParticleSystem countdown;
    private GParticleSystem ui_score;
    private static GParticleSystem countdown1;


    private void initRankFail() {
       if(MySwitch.isStatistics){
        UMGameAgent.failLevel(MyMainMenu.rankId + "");
       }
       // Main quests of type 23 skip the per-rank main quest update on failure.
       if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23){
            mainQuestTypeRank(MyData.gameData.getMainQusetId());
        }
        clearOpenWish(true);
        plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
        plotBattlefieldGroup = new Group();

        GStage.addToLayer(GLayer.top, plotBattlefieldGroup);

        GShapeSprite mengban = new GShapeSprite();
        // The mask covers the whole 848 x 480 stage, so it blocks touches to what lies beneath.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);

        if (petRole == null)
            petRole = GAssetsManager.getTextureAtlas("petRole.pack");
        MyImage roleImg = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData
                .getRoleSelectId()).getImg()), 424, 138, 4, true);
        // Per-role x offsets for the portrait. Role 3 and any unlisted id keep x = 424 from the
        // constructor.
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                roleImg.setPosition(459, 138);
                break;
            case 1:
                roleImg.setPosition(424, 138);

                break;
            case 2:
                roleImg.setPosition(414, 138);
                break;
            case 4:
                roleImg.setPosition(404, 138);
                break;

        }


        MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("67"), 424, 210, 4);
        MyImage firstImage = new MyImage(plotBattlefieldAtlas.findRegion("23"), 76, 252, 0);
        MyImage secondImage = new MyImage(plotBattlefieldAtlas.findRegion("24"), 315, 252, 0);
        MyImage thirdImage = new MyImage(plotBattlefieldAtlas.findRegion("a" + task.getType()), 600, 252, 0);
        // The displayed distance is the task length minus 10.
        MyNumber myLength = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 174, 282, 2,-5, task.getLength()-10, 10);
        MyNumber myScoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 436, 282, 2, -5,scoreGoal, 10);
        MyNumber myTaskNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 640, 282, 0,-5, taskGoal, 10);

        MyImgButton goOnButton = new MyImgButton(plotBattlefieldAtlas.findRegion("68"),plotBattlefieldAtlas.findRegion("68"), 77, 372,
                "goOn", 0);
        MyImgButton upButton = new MyImgButton(plotBattlefieldAtlas.findRegion("69"),plotBattlefieldAtlas.findRegion("69"), 333, 372,
                "up", 0);
        // Shown only when the sixth entry of rankOpen is 1.
        upButton.setVisible(MyData.gameData.getRankOpen()[5] == 1);
        MyImgButton reBeginButton = new MyImgButton(plotBattlefieldAtlas.findRegion("70"),plotBattlefieldAtlas.findRegion("70"), 588, 372,
                "reBegin", 0);
        reBeginButton.standOut(1.15f);
        //再来一次
        MyImage reBeginTitle = new MyImage(plotBattlefieldAtlas.findRegion("71"), 680, 452, 4);
        //客服
        MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"),MyMainMenu.publicAtlas.findRegion("055"), 766, 23, "kefu", 0);

        //--------------------------------------------------------------------设置按钮点击事件
        reBeginButton.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                if(MySwitch.isStatistics){
                    GMain.payInter.updateSpend("重新开始");
                }
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Moves the button 3 px right and 2 px up on release as press feedback. Repeated
                // releases keep shifting it.
                reBeginButton.setPosition(reBeginButton.getX() + 3,
                        reBeginButton.getY() + 2);
                //再次花费钻石
                if(!MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] && MyData.gameData.getDiamond() < 40){
                		// When diamonds are short, what is offered depends on the switches. Under
                		// isDX only a hint is shown, and nothing is charged or restarted.
                		if(!MySwitch.isDX){
                            if(MySwitch.isXiaoMi){
                                initDiamonShortage(false, false, false, false, 10);
                            }else {
                                addFiveteen(false, false, false, false);
                            }
                		}else {
                            MyMainMenu.hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
                        }
                }else {
                    // Diamonds are deducted only on the first paid retry. The flag is then set, so
                    // later retries of the same rank are free.
                    if(!MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]){
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond()-40);
                    }
                    MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = true;
                    Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            // Layers paused by setPause must be resumed before leaving this
                            // screen. Otherwise the next screen starts with them frozen.
                            setPause(false);
                            index = 0;
                            isRankOver = false;
                            GAssetsManager.unloadTextureAtlas("statistics.pack");
                            setScreen(GMain.rank);
                            return true;
                        }
                    });
                    // The group fades out over 0.5 s before the screen change runs. The atlas is
                    // unloaded inside that action, after the fade has finished using its regions.
                    plotBattlefieldGroup.addAction(Actions.sequence(
                            Actions.alpha(0, 0.5f), toLottery));
                }

            }
        });

        upButton.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if(MySwitch.isStatistics){
                    GMain.payInter.updateSpend("我要升级");
                }
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GSound.playSound("u_buttom.ogg");
                upButton.setPosition(upButton.getX() + 3,
                        upButton.getY() + 2);
                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        setPause(false);
                        iWantToMoreStrong = true;
                        index = 0;
                        MyMainMenu.rankId = 0;
                        isRankOver = false;
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        setScreen(GMain.loadMenu);
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(
                        Actions.alpha(0, 0.5f), toLottery));


            }
        });

        goOnButton.addListener(new MyInputListener() {

            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GSound.playSound("u_buttom.ogg");
                goOnButton.setPosition(goOnButton.getX() + 3,
                        goOnButton.getY() + 2);
                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        setPause(false);
                        index = 0;
                        MyMainMenu.rankId = 0;
                        isRankOver = false;
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        setScreen(GMain.loadMenu);
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(
                        Actions.alpha(0, 0.5f), toLottery));
            }
        });

        kefu.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }


            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                kefu();

            }
        });
        
        MyImage taskFinish1 = new MyImage(plotBattlefieldAtlas.findRegion("16"), 176, 258, 0);
        MyImgButton gongLue1 = null;
        MyImage taskFinish2;
        // The score goal is met at equality. Only a missed goal gets a hint button.
        if(socreNumber.getNum() >= scoreGoal){
        	taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("17"), 440, 258, 0);
        }else {
        	taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("16"), 440, 258, 0);
        	gongLue1 = new MyImgButton(plotBattlefieldAtlas.findRegion("52"),
        			plotBattlefieldAtlas.findRegion("52"), 343, 308, "gonglv1", 0);
        	gongLue1.addListener(new MyInputListener() {

        		@Override
        		public void touchUp(InputEvent event, float x, float y,
        				int pointer, int button) {
        			initGongLue(0,0,0);
        		}

        		@Override
        		public boolean touchDown(InputEvent event, float x, float y,
        				int pointer, int button) {
        			GSound.playSound("u_buttom.ogg");
        			if(MySwitch.isStatistics){
        			GMain.payInter.updateSpend("任务提示");
        			}
        			return false;
        		}
        	});
        }
        MyImage taskFinish3;
        MyImgButton gongLue2 = null;
        // Type 12 inverts the check, so reaching the goal there means failure.
        if(task.getType() != 12){
        	if(taskNum >= taskGoal){
        		// Reaching the goal resets taskNum to 0. A failed task keeps its count.
        		taskNum = 0;
        		taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"), 720, 258, 0);
        	}else {
        		taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"), 720, 258, 0);
        		gongLue2 = addGongLue2(task.getType());
        		// Moves the hint button 45 px down from where addGongLue2 placed it.
        		gongLue2.setPosition(gongLue2.getX(), gongLue2.getY()-30-15);
        	}
        	
        }else {
        	// for this task type, staying below the goal counts as finished
        	if(taskNum < taskGoal){
        		// This branch also resets only when the task counts as finished.
        		taskNum = 0;
        		taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"), 720, 258, 0);
        	}else {
        		taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"), 720, 258, 0);
        		gongLue2 = addGongLue2(task.getType());
            	gongLue2.setPosition(gongLue2.getX(), gongLue2.getY()-30-15);
            	
        	}
        }
        MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424, 293, 4);
        Group taskOverGroup = new Group();
        // Scales from 0 to 1 around the screen centre (half of 848 x 480), so the panel pops out
        // of the middle with an overshoot.
        taskOverGroup.setOrigin(424, 240);
        taskOverGroup.setScale(0, 0);
        Action sacle = Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut);
        taskOverGroup.addAction(sacle);

        plotBattlefieldGroup.addActor(mengban);
        taskOverGroup.addActor(roleImg);
        taskOverGroup.addActor(base1);
        taskOverGroup.addActor(base);
        taskOverGroup.addActor(firstImage);
        taskOverGroup.addActor(secondImage);
        taskOverGroup.addActor(thirdImage);
        taskOverGroup.addActor(myLength);
        taskOverGroup.addActor(myScoreNumber);
        // Tasks with target 1 show no count, only the finished or unfinished mark.
        if(task.getTarget() != 1){
        taskOverGroup.addActor(myTaskNumber);
        }
        taskOverGroup.addActor(goOnButton);
        taskOverGroup.addActor(upButton);
        taskOverGroup.addActor(reBeginButton);
        taskOverGroup.addActor(reBeginTitle);
        taskOverGroup.addActor(taskFinish1);
        taskOverGroup.addActor(taskFinish2);
        taskOverGroup.addActor(taskFinish3);
        taskOverGroup.addActor(kefu);
        // The particle is centred on the kefu button and lives in taskOverGroup, so it scales with
        // the panel.
        kefuSprite = MyMainMenu.particle_kefu.create(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2, taskOverGroup);

        if(gongLue1 != null){
            taskOverGroup.addActor(gongLue1);
        }
        if(gongLue2 != null){
            taskOverGroup.addActor(gongLue2);
        }
        // The score particle goes into the outer group before taskOverGroup is added, so it is
        // drawn underneath the panel.
        ui_Sprite = ui_score.create(424, 215, plotBattlefieldGroup);
        plotBattlefieldGroup.addActor(taskOverGroup);

    }

    /**
     * Shows a 3 s countdown over everything on the most layer, then unpauses the game and removes
     * the mask, both groups and both particles.
     */
    public void addCountDOwnSprite(){
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(new Color(0, 0, 0, 0.5f));
        GStage.addToLayer(GLayer.most, mengban);
        Group group1 = new Group();
        GStage.addToLayer(GLayer.most, group1);
        GEffectGroup group = new GEffectGroup();
        GStage.addToLayer(GLayer.most, group);
        final GParticleSprite f1 = countdown.create(424, 240, group1);
        final GParticleSprite f2 = countdown1.create(424, 240, group);
        // The total countdown length is 3 s. Resuming happens only after it ends.
        Action delay = Actions.delay(3);
        Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                setRankStatus(1);
                MyMainMenu.setPause(false);
                MyLoading.isPause = false;
                isPause = false;
                GStage.removeActor(GLayer.most, group1);
                group1.remove();
                group1.clear();
                GStage.removeActor(GLayer.most, mengban);
                // The particles are freed after their groups are removed, so nothing draws them
                // afterwards.
                f1.free();
                f2.free();
                GStage.removeActor(GLayer.most, group);
                group.remove();
                group.clear();
                return true;
            }
        });
        Action action = Actions.sequence(delay, go);
        // The action is attached to group, which is removed last inside go. Removing group earlier
        // would stop the action, and the game would stay paused.
        group.addAction(action);
    }

    /**
     * Updates the static taskNum and taskNumber. taskNumber must already exist when this runs.
     */
    private static void judgeTask(MyData.Task task) {
        //-------------------------------------------------------------------------判断任务完成度
        if(MyMainMenu.modelType == 1){
            switch(task.getType()){
                //跑酷距离
                case 6:taskNum = (int) ((tempTaskNum + (runOverX-tempRushDistace) / 50));
                    taskNumber.setNum(taskNum);
                    break;
                // Type 10 is all or nothing: reaching this point sets the count to exactly 1.
                case 10:taskNum =  1;
                    taskNumber.setNum(taskNum);
                    break;
                // Type 7 adds one per call, so the count depends on how many times judgeTask runs.
                case 7: taskNum = taskNum + 1;
                    taskNumber.setNum(taskNum);
                    break;

            }
        }
    }

    /**
     * Pauses or resumes the sprite, bottom, button, map and ui layers only. The top and most
     * layers keep running, so the result panel and countdown still animate.
     */
    static void setPause(boolean isPause) {
        GStage.getLayer(GLayer.sprite).setPause(isPause);
        GStage.getLayer(GLayer.bottom).setPause(isPause);
        GStage.getLayer(GLayer.button).setPause(isPause);
        GStage.getLayer(GLayer.map).setPause(isPause);
        GStage.getLayer(GLayer.ui).setPause(isPause);
    }

}
