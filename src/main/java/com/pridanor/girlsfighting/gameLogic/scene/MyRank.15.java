package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GDevice;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyMapBackground;
import com.pridanor.girlsfighting.gameLogic.MyPetSprite;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.umeng.analytics.game.UMGameAgent;

public class MyRank extends GScreen {

	public static float soundFirstTime = 0;
	private boolean isPause = false;
	public static MyRoleSprite role;
	public static MyRank me;
	public static TextureAtlas mapObjectsAtlas;

	private MyImage dianji;
	
	//召唤兽
	public static MyPetSprite boss;
	
	//数量统计
	public static int questFinishNum=0;
	public static int propsTalentNum=0;
	
	public static GGroupEx group_UI;
	//特效
	private GParticleSystem guankashengli,guankashengli2;
	private MyPoolSprite openSprit;
	private MyImage openSpritBar;
	private float openSpritBarLenght;
	private GShapeSprite mengban;
	private static GParticleSystem particle_rush;
	public static GParticleSprite rush;
	public static GEffectGroup group_particle1_stop,group_particle1_Role;
	private int index=0;
	private boolean isLoadData;
	private boolean isRelayUse=false;
	private MyPoolSprite rushOver,relayOver;
	private MyImage rushOverBar,relayOverBar;
	private Actor rushOverActor,relayOverActor;
	private float rushOverBarLenght,relayOverBarLenght;
	private float delta=0;
	public static float runOverX =0;
	private static MyMapBackground mapbg;
	
	public static int rankStatus;
	public static int squatPressedIndex=0;
	public static int glidePressedIndex=0;
	public static boolean glideOneTime = true;
	private boolean canNotDown = true;
	private int roleRelay=0;
	private int deathFly=0;

	/**
	 * Runs once per frame during the intro sequence: at tick 30 the level data is loaded, and once
	 * the counter passes 120 it resets to 0 and hands over from the intro to the level, so data
	 * loading always happens before the switch.
	 */
	private void checkCgOver() {
        if(index==30){
            initData();
        }
        index++;
        if(index>120){
            index = 0;
            initCgToRank();
        }
    }

    @Override
    public void init() {
        // The atlas and animations for map objects are loaded only while isLoadData is false, so a
        // screen that already has its data skips the reload.
        readUpdateMap();
        if(!isLoadData){
            mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects.pack");
            GAnimationManager.load("mapObjects");
        }
        initCG();
        addBackListener();
    }

    private void addBackListener() {

        // An empty array means no custom keys are registered; only the back key does anything, and
        // it is ignored while MySwitch.isCloseGameBack is set.
        int[] custom={};
        GDevice.setDeviceKeyListener(custom, new GDevice.GDeviceKeyListener(true, false) {
            @Override
            public void runCustomKey(int key) {

            }

            @Override
            public void runMenuKey() {

            }

            @Override
            public void runBackKey() {
                if(!MySwitch.isCloseGameBack){
                    exitGame();
                }
            }
        });
    }

    private void exitGame() {
        // Exit handling is skipped while already paused, in PK mode or tutorial mode, or when
        // rankStatus is not 1, so the dialog only appears during active play.
        if(MyLoading.isPause||MyMainMenu.isPkMode||MyMainMenu.isTeach||rankStatus!=1||isPause){

        }else{
            MyLoading.isPause=true;
            MyMainMenu.setPause(true);
            if(MySwitch.isExitGame){
                // Statuses 6, 2 and 3 are left alone; in every other running status the game is
                // set to status 3 and the pause screen is shown before the payment SDK's exit flow
                // starts.
                if(rankStatus!=6&&rankStatus!=2&&rankStatus!=3){
                    isPause = true;
                    if(isPause){
                        setRankStatus(3);
                    }
                    initPause();
                }
                MySwitch.isSDKRanking=false;
                GMain.payInter.exit();
            }else{
                final Group exitGroup=new Group();
                final GShapeSprite mengban=new GShapeSprite();
                // The 848x480 rectangle covers the whole layout area; with the mask colour it dims
                // the game behind the dialog.
                mengban.createRectangle(true, 0, 0, 848, 480);
                mengban.setColor(MyMainMenu.mengBanColor);
                MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"),424,240,4);
                MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("1a"),374,205,4);
                MyImgButton no=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"),MyMainMenu.anniuAtlas.findRegion("2"), 261, 263, "no",0);
                MyImgButton yes=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"),MyMainMenu.anniuAtlas.findRegion("3"), 437, 263, "yes",0);
                exitGroup.addActor(mengban);
                exitGroup.addActor(base);
                exitGroup.addActor(base1);
                exitGroup.addActor(no);
                exitGroup.addActor(yes);
                GStage.addToLayer(GLayer.most, exitGroup);
                if(MyMainMenu.isCaseB){
                    me.addLibao(false, false, false, false);
                }
                no.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return false;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        GStage.removeActor(GLayer.most, exitGroup);
                        // For statuses 3, 2 and 4 "no" only lifts the global pause. In any other
                        // status it unpauses the top layer and starts a countdown, so play does
                        // not resume instantly.
                        if(rankStatus==3||rankStatus==2||rankStatus==4){
                            MyMainMenu.setPause(false);
                            GStage.removeActor(GLayer.most, mengban);
                            MyLoading.isPause=false;
                        }else{
                            GStage.getLayer(GLayer.most).setPause(false);
                            addCountDOwnSprite();
                        }
                    }
                });
                yes.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return false;
                    }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Gdx.app.exit() only asks for shutdown; System.exit(0) then ends the
                        // process immediately.
                        Gdx.app.exit();
                        System.exit(0);
                    }
                });
            }
        }
    }

    /**
     * Order matters: the old role's shadow and pooled sprite are released before a new role is
     * built. The new role starts at most 100 units ahead of where the old one stood, capped at
     * 290; for example, roleX 150 gives 250 and roleX 220 gives 290.
     */
    private void reBegin(){
        clearScreen(false, true);
        float roleX = role.getX();
        role.shadow.clear();
        role.shadow.remove();
        role.free();
        GStage.removeActor(GLayer.sprite, role);
        role = null;
        // Passes true unless the relay was used, and the relay flag is consumed here so it applies
        // to one restart only.
        initRole(!isRelayUse);
        if(isRelayUse){
            isRelayUse=false;
        }
        squatPressedIndex=0;
        glidePressedIndex=0;
        glideOneTime = false;
        canNotDown = true;
        glideTime = 0;
        role.setPosition(Math.min(100+roleX, 290), 30);
        clearItem();
        GStage.addToLayer(GLayer.sprite, role);
        role.resumeAnimation(0);
        setRankStatus(1);
    }

    private void checkRankOver() {
        // Only mode 1 ends by distance. The finish line is length*50-510, so a level of length 100
        // ends once runOverX reaches 4490. isRankOver ensures this block runs once.
        if(MyMainMenu.modelType==1&&runOverX>=MyData.taskData.get(MyMainMenu.rankId).getLength()*50-510
                &&!isRankOver){
            isRankOver=true;
            if(rush!=null){
                rush.free();
                rush=null;
            }
            clearScreen(false,true);
            clearItem();
            // The rush particle is centred on the role's area, taken as x, y, width, height.
            rush = particle_rush.create(role.getArea()[0]+role.getArea()[2]/2,
                    role.getArea()[1]+role.getArea()[3]/2, group_particle1_Role);
            role.removeJumpAction();
            GSound.playSound("i_rush.ogg");
            clearBossKill();
            setScorllSpeed(0, false,false);
            // Actions are cleared on every direct child that is not a GGroupEx, which stops the
            // scrolling objects while nested groups keep theirs.
            for(int i=0;i<mapbg.getChildren().size;i++){
                if(!(mapbg.getChildren().get(i) instanceof GGroupEx)){
                    mapbg.getChildren().get(i).clear();
                }
            }
            role.changeAnimation(role.getAnimationPack(), "fly", (byte)2, false);
            // The role flies to (765,163) over 2 seconds while scaling to half size. When it
            // arrives, the stop action removes it and starts the victory particles.
            Action moveto = Actions.moveTo(765, 163, 2, Interpolation.pow3Out);
            Action stop = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(final float delta, Actor actor) {
                    GSound.playSound("renwuwancheng.ogg");
                    clearItem();
                    guankashengli.create(424, 240,group_particle1_stop);
                    guankashengli2.create(424, 240,group_UI);
                    role.free();
                    GSound.playSound("r_end_tutorial.ogg");
                    GStage.removeActor(GLayer.sprite, role);
                    return true;
                }
            });

            // The 3.2 s delay runs on group_UI, independent of the role's 2 s flight, so the win
            // status (2) is set about 1.2 s after the role disappears.
            Action delay = Actions.delay(3.2f);
            Action shengli = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(final float delta, Actor actor) {
                    setPause(true);
                    setRankStatus(2);
                    return true;
                }
            });

            Action a=Actions.sequence(moveto,stop);
            Action b=Actions.scaleTo(0.5f, 0.5f, 2);
            Action b1=Actions.scaleTo(0.3f, 0.3f, 2);
            group_particle1_Role.setOrigin(group_particle1_Role.getWidth()/2, group_particle1_Role.getHeight()/2);
            group_particle1_Role.addAction(b1);
            role.addAction(Actions.parallel(a,b));
            // Transform is needed so the scaleTo set just above actually scales the particle
            // group's children.
            group_particle1_Role.setTransform(true);
            group_UI.addAction(Actions.sequence(delay, shengli));
            if(boss!=null){
                Action bossMove = Actions.moveBy(500,0,1);
                boss.addAction(bossMove);
            }
        }
    }


    /**
     * Counts soundFirstTime down by the frame delta and clamps it at 0; once it reaches 0 it stays
     * there.
     */
    private void runSoundFist(){
        if(soundFirstTime<=0){
        }else{
            soundFirstTime-=delta;
            soundFirstTime=Math.max(soundFirstTime, 0);
        }
    }

    /**
     * Sets the length in seconds of the sound with the given index. Indices outside 0 to 8 leave
     * the value unchanged.
     */
    private static void soundFistPlay(int index){
        switch (index) {
            case 0:
                soundFirstTime=2.168f;
                break;
            case 1:
                soundFirstTime=2.22f;
                break;
            case 2:
                soundFirstTime=2.716f;
                break;
            case 3:
                soundFirstTime=1.541f;
                break;
            case 4:
                soundFirstTime=1.75f;
                break;
            case 5:
                soundFirstTime=2.847f;
                break;
            case 6:
                soundFirstTime=4.127f;
                break;
            case 7:
                soundFirstTime=4.754f;
                break;
            case 8:
                soundFirstTime=3.395f;
                break;
            default:
                break;
        }
    }

    public static boolean isRankOver=false;
    private float glideTime = 0;

    private int DEATHFLY=2;

    /**
     * The bar shrinks by 0.55 units on each run, and the clip width follows it. The item UI is
     * removed when the bar reaches 0 or when the role dies.
     */
    private Action runItemBeginAction(final Actor actor1) {
        return Actions.run(new Runnable() {

            @Override
            public void run() {
                openSpritBarLenght -= 0.55f;
                openSpritBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
                        mapObjectsAtlas.findRegion("092").getRegionY()-openSpritBar.getHeight(),
                        openSpritBarLenght, openSpritBar.getHeight());
                if(openSpritBarLenght<=0 ||MyRoleSprite.getDead()){
                    openSprit.clear();
                    openSpritBar.clear();
                    actor1.clear();
                    GStage.removeActor(GLayer.ui, openSprit);
                    GStage.removeActor(GLayer.ui, openSpritBar);
                    GStage.removeActor(GLayer.ui, dianji);
                    GStage.removeActor(GLayer.ui, actor1);
                }
            }
        });
    }

    /**
     * Case 0 shows the rush offer at x 324 and case 1 shows the relay offer at x 524. Each has a
     * shrinking timer bar and an invisible 107x108 hit area placed roughly around the sprite.
     */
    private void runItemOver(int index) {
        switch(index) {
            case 0:
                rushOver = MyPoolSprite.getInstance("mapObjects", "giftsoul1", 324, 240, null, 0);
                rushOverBar = new MyImage(mapObjectsAtlas.findRegion("092"), 277, 276, 0, true);
                rushOverBarLenght = rushOverBar.getWidth();
                rushOverActor = new Actor();
                // A repeat count of -1 repeats forever; the action stops having an effect once the
                // bar empties and its actors are cleared.
                rushOverBar.addAction(Actions.repeat(-1, runItemOverAction1(rushOverActor)));
                GStage.addToLayer(GLayer.top, rushOver);
                GStage.addToLayer(GLayer.top, rushOverBar);
                GStage.addToLayer(GLayer.top, rushOverActor);
                rushOverActor.setBounds(rushOver.getX() - 52, rushOver.getY() - 55, 107, 108);
                rushOverActor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    	// The open-death-fly count is decremented without a check, so callers must
                    	// only show this offer while the count is positive.
                    	MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()-1);
                        if(MySwitch.isStatistics){
                        	UMGameAgent.use("终极冲刺",1,500);
							GMain.payInter.updateSpend("终极冲刺");
						}
                        deathFly=3;
                        // The role has to be rebuilt before the rush item is applied to it. Both
                        // offers are then torn down, since taking one cancels the other.
                        reBegin();
                        if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==21){
                            questFinishNum++;
                        }
                        // DEATHFLY is 2; the relay path passes 1 instead.
                        MyRank.eatItem_rush(DEATHFLY);
                        rushOverBar.clear();
                        rushOverBar.remove();
                        rushOver.clear();
                        rushOver.remove();
                        GStage.removeActor(GLayer.top, rushOver);
                        GStage.removeActor(GLayer.top, rushOverBar);
                        if(relayOver!=null){
                            relayOver.clear();
                            relayOver.remove();
                        }
                        if(relayOverBar!=null){
                            relayOverBar.clear();
                            relayOverBar.remove();
                        }
                        GStage.removeActor(GLayer.top, relayOver);
                        GStage.removeActor(GLayer.top, relayOverBar);
                        propsTalentNum++;
                        setPause(false);
                        GStage.removeActor(GLayer.top, rushOverActor);
                        GStage.removeActor(GLayer.top, relayOverActor);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    }
                });
                break;
            case 1:
                relayOver = MyPoolSprite.getInstance("mapObjects", "giftrelay1", 524, 240,null, 0);
                relayOverBar = new MyImage(mapObjectsAtlas.findRegion("092"), 477, 276,0,true);
                relayOverBarLenght = relayOverBar.getWidth();
                relayOverActor = new Actor();
                relayOverBar.addAction(Actions.repeat(-1, runItemOverAction2(relayOverActor)));
                GStage.addToLayer(GLayer.top, relayOver);
                GStage.addToLayer(GLayer.top, relayOverBar);
                GStage.addToLayer(GLayer.top, relayOverActor);
                relayOverActor.setBounds(relayOver.getX() - 52, relayOver.getY() - 55, 107, 108);
                relayOverActor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        setPause(false);
                        // The relay sets isRelayUse before calling reBegin, so the new role is
                        // built with false.
                        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()-1);
                        if(MySwitch.isStatistics){
                        	UMGameAgent.use("队员接力",1,3000);
							GMain.payInter.updateSpend("队员接力");
						}
                        isRelayUse = true;
                        reBegin();
                        roleRelay = 3;
                        if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==21){
                            questFinishNum++;
                        }
                        MyRank.eatItem_rush(1);
                        relayOver.clear();
                        relayOver.remove();
                        relayOverBar.clear();
                        relayOverBar.remove();
                        GStage.removeActor(GLayer.top, relayOver);
                        GStage.removeActor(GLayer.top, relayOverBar);
                        if(rushOverBar!=null){
                            rushOverBar.clear();
                            rushOverBar.remove();
                        }
                        if(rushOver!=null){
                            rushOver.clear();
                            rushOver.remove();
                        }
                        GStage.removeActor(GLayer.top, rushOver);
                        GStage.removeActor(GLayer.top, rushOverBar);
                        propsTalentNum++;
                        GStage.removeActor(GLayer.top, relayOverActor);
                        GStage.removeActor(GLayer.top, rushOverActor);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    }
                });
                break;
        }
    }

    /**
     * When the rush bar runs out: unpause, remove the offer, set status 4 and mark deathFly 4 as
     * declined. The relay handler below does the same with roleRelay.
     */
    private Action runItemOverAction1(final Actor actor2) {
        return Actions.run(new Runnable() {

            @Override
            public void run() {
                rushOverBarLenght -= 0.55f;
                rushOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
                        mapObjectsAtlas.findRegion("092").getRegionY()-rushOverBar.getHeight(),
                        rushOverBarLenght, rushOverBar.getHeight());
                if(rushOverBarLenght<=0){
                    rushOver.clear();
                    rushOverBar.clear();
                    setPause(false);
                    GStage.removeActor(GLayer.top, rushOver);
                    GStage.removeActor(GLayer.top, rushOverBar);
                    actor2.clear();
                    GStage.removeActor(GLayer.top, actor2);
                    setRankStatus(4);
                    deathFly=4;
                }
            }
        });
    }

    private Action runItemOverAction2(final Actor actor) {
        return Actions.run(new Runnable() {

            @Override
            public void run() {
                // Each run takes 0.55 off the bar. At about 60 runs per second, a bar 110 units
                // wide lasts roughly 3.3 seconds.
                relayOverBarLenght -= 0.55f;
                relayOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
                        mapObjectsAtlas.findRegion("092").getRegionY()-relayOverBar.getHeight(),
                        relayOverBarLenght, relayOverBar.getHeight());
                if(relayOverBarLenght<=0){
                    setPause(false);
                    relayOver.clear();
                    relayOver.remove();
                    relayOverBar.clear();
                    relayOverBar.remove();
                    GStage.removeActor(GLayer.top, relayOver);
                    GStage.removeActor(GLayer.top, relayOverBar);
                    actor.clear();
                    GStage.removeActor(GLayer.top, actor);
                    setRankStatus(4);
                    roleRelay=4;
                }
            }
        });
    }

}
