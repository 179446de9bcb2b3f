package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyMap;
import com.pridanor.girlsfighting.gameLogic.MyMapBackground;
import com.pridanor.girlsfighting.gameLogic.MyMountData;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyPetSprite;
import com.pridanor.girlsfighting.gameLogic.MyPoolImage;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.pridanor.girlsfighting.gameLogic.MyRoleSprite;
import com.pridanor.girlsfighting.gameLogic.MySecretUtil;
import com.pridanor.girlsfighting.unllayoyou.GameNullOne;
import com.pridanor.girlsfighting.unllayoyou.GameNullThree;
import com.pridanor.girlsfighting.unllayoyou.GameNullTwo;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.util.ArrayList;

public class MyRank extends GScreen {

    public static MyRank me;
    public static GParticleSystem get1000;
    public static boolean appearBaoXiang = false;
    public static MyRoleSprite role;
    public static MyPetSprite pet;
    public static MyPetSprite boss;
    public static MyNumber taskNumber;
    public static int taskNum;
    public static MyData.Task task;
    public static int questFinishNum;
    public static int propsTalentNum;
    public static int starCatcherNum;
    public static float soundFirstTime;
    public static GEffectGroup group_move;
    public static GEffectGroup group_particle1_Role;
    public static GEffectGroup group_particle1_stop;
    public static float runOverX;
    public static GParticleSystem rankOverHole;
    public static int isCosbOpen = 0;
    public static int lastJourney;
    public static int mapType;
    public static boolean isMoveScreen;
    public static GParticleSystem particle1;
    public static GParticleSystem paopao;
    public static GParticleSystem particle_jump2;
    public static GParticleSystem particle_moveFog;
    public static GParticleSystem particle_tread;
    public static GGroupEx itemTitle;
    public static MyImage itemTitleBase;
    public static MyImage itemIcon;
    public static Label itemLabel;
    public static int power = 0;
    public static int score = 0;
    public static int distance = 0;
    public static MyMap rankMap;
    public static boolean iWantToMoreStrong = false;
    public static GGroupEx group_UI;
    public static boolean go = true;
    public static int squatPressedIndex;
    public static int glidePressedIndex;
    public static GParticleSystem particle_coinDisappear;
    public static MyNumber socreNumber;
    public static MyNumber distanceNumber;
    public static boolean isBossBeKill = false;
    public static boolean slow = false;
    public static GParticleSystem bossItem;
    public static GParticleSystem ui_huafei_jia1;
    public static GParticleSystem ui_huafei_jia2;
    public static GParticleSystem ui_huafei_jia5;
    public static GParticleSystem ui_huafei_jia10;
    public static GParticleSystem ui_huafei_light;
    private static GParticleSystem particle_roleBigx2;
    private static GParticleSystem particle_roleBigx15;
    private static GParticleSystem particle_roleBigS;
    private static GParticleSystem particle_bigx2;
    private static GParticleSystem particle_bigx15;
    private static GParticleSystem particle_bigS;
    private static float SPACESPEED = 10;
    public static boolean isChangRanking;
    public static boolean glideOneTime = true;
    public static int rankStatus;
    public static GParticleSystem particle_misslieLine;
    public static boolean changObjectType = false;
    public static final byte METER = 50;
    public static final int CHECKRANGE = 400;
    public static final float SPRINGTIME = 0.86f;
    public static final float SPRINGTIME1 = 0.54f;
    public static final int SPRING_X = 268;
    public static final int SPRING_X1 = 200;
    public static float curScorllSpeed;
    public static final float FOUCE_X = 290;// 焦点x
    public static final float FOUCE_Y = 0;// 焦点y
    public static float itemTime_magnet = 0;
    private static boolean isRushEatMagnet = false;
    public static float itemTime_big = 0;
    private static boolean isRushEatBig = false;
    public static float itemTime_changeGold = 0;
    private static boolean isRushEatChangeGold = false;
    public static boolean item_isShield = false;
    public static float itemTime_rush = 0;
    public static boolean isDeathFlyTime = false;
    public static float itemTime_escalator = 0;
    private static boolean goldFrequently = false;
    public static boolean enemyKillIncrement = false;
    public static int showScoreNum = 0;
    static final float RUSHSPEED = 14;
    private static GParticleSystem Ultramanguangxian;
    public static GParticleSystem Ultramandianqiu;
    public static GParticleSystem Ultramanchidaojv;
    private static GParticleSprite magnetS;
    public static boolean isSpring;
    public static GParticleSprite eatItem;
    public static GParticleSystem particle_eatItem;
    public static int huaFeiKaNum;
    public static GParticleSprite chidaojv;
    public static float invincibleTime;
    public static GParticleSprite space;
    public static GParticleSprite big;
    public static GParticleSprite bigS;
    public static GParticleSprite shield;
    public static GParticleSprite shieldS;
    public static GParticleSprite shieldClear;
    static int pressButtonIndex;
    public final static int ST_USEITEM = 6;
    public final static int ST_PAUSE = 3;
    public final static int ST_WAIT = 4;
    public final static int ST_RUN = 1;
    public final static int ST_CG = 0;
    public final static int ST_OVER = 2;
    public static boolean isWishRush = false;
    public static boolean isRankOver = false;
    public static int baoXiangNum = 0;
    public static boolean isRankJustOpen = false;
    private static float tempRushDistace;
    private static float tempTaskNum;
    private static float tempRankScorllSpeed;
    public static int tempBgIndex;
    public static GParticleSprite jianTouSprite;
    private static GParticleSystem particle_magnet;
    private static GParticleSystem particle_magnetS;
    private static GParticleSprite magnet;
    private static GParticleSystem particle_rushx2;
    private static GParticleSystem particle_rushx15;
    private static GParticleSystem particle_rushS;
    private static GParticleSystem particle_rush;
    private static GParticleSystem particle_shieldx2;
    private static GParticleSystem particle_shieldx15;
    private static GParticleSystem particle_shieldS;
    private static GParticleSystem particle_shield;
    private static GParticleSystem particle_space;
    private static GEffectGroup particlesGroup;
    public static GParticleSystem ui_BaoXiang;
    private static MyMapBackground mapbg;
    /**界面特效**/
    private GGroupEx mengbanEx;
    private static int bossSetColorIndex;
    private static GParticleSystem countdown;
    private static GParticleSystem countdown1;
    private static int bossHongbaoNum;
    private static GParticleSprite bossKillRay;
    private static boolean isEatBossKillPlaySound;
    private static int shakeTime;
    private static int shakeWave;
    private static int roleIdPlay;
    private GParticleSprite libaop;
    public static GParticleSprite rushS;
    public static GParticleSprite rush;
    private GParticleSprite space1;
    private GGroupEx groupex;
    private String[] MAPNAME;
    private final String[] MAPSPACE = {"EmptyMap_16",
            "EmptyMap_17",
            "EmptyMap_18",
            "EmptyMap_19"
    };
    private TextureAtlas teachAtlas;
    private GParticleSystem pk_JieSuan;
    private GParticleSprite JieSuanVS;
    private GParticleSystem pk_quanL;
    private int spaceIndex = 0;// 空地index
    private Actor actorBg;
    private int runMapJurney = 0;// 行走地格子，空地+红包
    private Group pauseGroup;
    private boolean isPause = false;
    private boolean canEnterOtherMap = false;
    private boolean canChangeMap = false;

    @Override
    public void pause() {
        // Pausing is honored only while a run is in progress; it is ignored during loading pauses
        // and the teaching flow, so pause() never interrupts those screens or stacks a second
        // pause state.
        if (rankStatus != ST_RUN || MyLoading.isPause || MyMainMenu.isTeach) {
            return;
        }
        // The local flag is set before setPause and the status switch so that initPause builds the
        // pause overlay against a screen already marked ST_PAUSE.
        isPause = true;
        setPause(isPause);
        if (isPause) {
            setRankStatus(ST_PAUSE);
        }
        initPause();
        super.pause();
    }

    /**
     * Touch handler for the skip button of the teaching run; touchDown must return true or scene2d
     * never delivers the matching touchUp.
     */
    private InputListener skip = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Teaching widgets are cleared first, then the run position is jumped to 9130 and
            // every later teaching step is marked as already added, so none of them can fire again
            // once teach(true) finishes the tutorial.
            groupex.clear();
            runOverX = 9130;
            isAddTeach2 = true;
            isAddTeach3 = true;
            isAddTeach4 = true;
            isAddTeach5 = true;
            // The skip is reported for statistics only while the first unlock entry is still 0 and
            // statistics are switched on.
            if (MyData.gameData.getUnlock()[0] == 0 && MySwitch.isStatistics) {
                GMain.payInter.updateSpend("4_2_新手_跳过教学");
            }
            teach(true);
        }
    };
    boolean isAddYes1 = false;
    boolean isAddYes2 = false;
    private TextureAtlas petRole;
    private TextureAtlas lotteryAtlas;
    private BitmapFont lotteryFont;
    private int indexChange = 0;
    private boolean flyEnd = false;
    private int mapIndex = 0;
    private MyImage bossHpBar;
    private MyImage bossHpBase;
    /**教学用**/
    private boolean isAddTeach1;
    private boolean isAddTeach2;
    private boolean isAddTeach3;
    private boolean isAddTeach4;
    private boolean isAddTeach5;
    private boolean isAddTeach6;
    private float alpha = 0.5f;
    private float glideTime;
    private MyImgButton button_jump;
    /**
     * Jump button listener; returning false from touchDown drops the press entirely, so no touchUp
     * follows and the glide counters are left as they were.
     */
    private InputListener l1 = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // 按压后执行的代码
            // 小人的状态变更
            if (itemTime_rush > 0 || flyEnd || isDeathFlyTime) {
                return false;
            } else {
                role.toJump();
                // A main quest of type 14 counts jumps, so each accepted press adds one to the
                // quest progress.
                if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 14) {
                    questFinishNum++;
                }
                if (MyData.gameData.isCanGilde()) {
                    glidePressedIndex++;
                    // The 2-second glide timer is started only from zero and only before the first
                    // release, so holding again later does not restart it.
                    if (glideTime == 0 && glideOneTime == true) {
                        glideTime = 2;
                    }
                }
                return true;
            }
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {//抬起的执行效果
            if (MyData.gameData.isCanGilde()) {
                // Releasing the button ends the hold count and disables the one-time glide timer
                // for the rest of the run.
                glidePressedIndex = 0;
                glideOneTime = false;
            }
            // Once the role is gliding, releasing the button lets it fall; canNotDown starts true
            // so the role cannot drop at the very start.
            if (role.getName().equals("glide")) {
                canNotDown = false;
            }
        }
    };
    private InputListener l2 = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // 按压后执行的代码
            if (go == false) {
                return false;
            } else {
                squatPressedIndex = 1;
                return true;
            }
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            squatPressedIndex = 0;
        }
    };
    private MyImgButton button_squat;
    private boolean isRushLibao;
    private boolean isReStartLibao;
    private boolean isFailLibao;
    /**
     * Visual feedback for the jump button: darkened and scaled to 0.99 while held, restored on
     * release; the texture region depends on the operation mode setting and is reapplied on both
     * edges so a mode change shows on the next press.
     */
    private InputListener l3 = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            button_jump.setScale(0.99f);
            button_jump.setColor(0.8f, 0.8f, 0.8f, 1f);
            if (MyData.gameData.isOperation()) {
                button_jump.setTextureRegion(mapObjectsAtlas.findRegion("054"));
            } else {
                button_jump.setTextureRegion(mapObjectsAtlas.findRegion("055"));
            }
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            button_jump.setColor(1f, 1f, 1f, 1f);
            button_jump.setScale(1f);
            if (MyData.gameData.isOperation()) {
                button_jump.setTextureRegion(mapObjectsAtlas.findRegion("054"));
            } else {
                button_jump.setTextureRegion(mapObjectsAtlas.findRegion("055"));
            }
        }
    };
    /**
     * Same pressed-state feedback as l3, applied to the squat button with its own pair of regions.
     */
    private InputListener l4 = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            button_squat.setScale(0.99f);
            button_squat.setColor(0.8f, 0.8f, 0.8f, 1f);
            if (MyData.gameData.isOperation()) {
                button_squat.setTextureRegion(mapObjectsAtlas.findRegion("056"));
            } else {
                button_squat.setTextureRegion(mapObjectsAtlas.findRegion("057"));
            }
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            button_squat.setColor(1f, 1f, 1f, 1f);
            button_squat.setScale(1f);
            if (MyData.gameData.isOperation()) {
                button_squat.setTextureRegion(mapObjectsAtlas.findRegion("056"));
            } else {
                button_squat.setTextureRegion(mapObjectsAtlas.findRegion("057"));
            }
        }
    };
    private MyImgButton skipbtn;
    private String roleName = null;
    private MyPoolSprite rushOver, openSprit, relayOver;
    private MyImage rushOverBar, openSpritBar, relayOverBar;
    private MyMountData myMount = null;// 圣兽
    private float rushOverBarLenght;
    private float openSpritBarLenght;
    private float relayOverBarLenght;
    private boolean canNotDown = true;// 最开始不能下落
    boolean is = true;
    private boolean hasDeadSound = true;
    private Actor rushOverActor;
    private Actor relayOverActor;
    private int tempLenght;
    private int tempChangBgLeght;
    private float failparLength;
    private MyImage dianji;
    private float spaceBigTime = 40;
    private float spaceClearTime = 30;
    private MyNumber spaceBigTimeNum;
    private MyNumber spaceClearTimeNum;
    private int DEATHFLY = 2;
    private int roleRelay = 0;
    private int deathFly = 0;
    private boolean isChangeGold = false;// 变钱
    private int DoubleGold = 1;// 金币翻倍
    private boolean tempPetIsTake;
    private boolean tempMountIsTake;
    private int tempWishRoleId;//之前救的索引
    private int tempWishMountId;
    private int tempWishPetId;
    private int tempWishMountLev;
    private int tempWishRoleLev;
    private int tempRoleRalyId;
    private boolean isChangePet = false;// 変宠物之后影响分数
    private boolean isChangeMount = false;// 変坐骑之后影响分数
    private boolean isChangeRole = false;// 変主角之后影响分数
    private int rushDistance = 0;
    private int hongbaoIndex = 1;
    private MyNumber hongbaoNumber;
    private float delta = 0;
    private MyPetSprite baoXiang;
    private int reBirth = 0;
    private int starNum = 0;
    private int index;
    private MyImage fastGoSkyBase;
    private Group plotBattlefieldGroup;
    private TextureAtlas plotBattlefieldAtlas;
    private boolean isLoadData;
    private boolean isPkWin;
    private int curJourney;
    private GParticleSprite libao;
    int[] starNums;
    private boolean isRoleMax = false;
    private GParticleSprite lijigoumai;
    MyData.Lottery randomLottery = null;
    MyData.Lottery firstLottery = null;
    MyData.Lottery secondLottery = null;
    MyData.Lottery thirdLottery = null;
    MyData.Lottery fourLottery = null;
    MyData.Lottery fiveLottery = null;
    MyData.Lottery sixLottery = null;
    MyData.Lottery vipLottery = null;
    private boolean isGetVipLettery = false;
    private GGroupEx group_fail;
    private GParticleSprite kefuSprite;
    private GParticleSprite ui_Sprite;
    private GParticleSystem ui_libao2;
    private int dropForgID = 0;
    private int dropNum = 0;
    private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>();
    public static TextureAtlas mapObjectsAtlas;
    private GGroupEx group_success;
    private GGroupEx group_cg;
    private int opLenght;
    private MyImage t1;
    private MyImage distancePar;
    private MyImage failpar;
    private MyImage roleHead;
    private MyImage judge;
    private MyNumber topScoreNum;
    private int topScore;
    private MyNumber numberPer;
    private int opScore;
    private MyNumber historyMaxDistace;
    private MyNumber distanceLast;
    private GShapeSprite mengban;
    private int taskGoal;
    private int scoreGoal;
    private TextureAtlas battleField;
    private MyImage bxiImage;
    private MyImage huaFeiKaBar;
    private MyNumber huaFeiNum;
    MyImage touch;
    private GParticleSystem ui_JianTou;
    private GParticleSystem ui_FuHuoAnNiu;
    private GParticleSystem liBao_GouMaiFuHuo;
    private GParticleSystem ui_score;
    private GParticleSystem ui_missiontext;
    private GParticleSystem mountFire1;
    private GParticleSystem mountFire2;
    private GParticleSystem bossjisha;
    private GParticleSystem bossjisha2;
    private GParticleSystem boxopen_s;
    private GParticleSystem zhuaHuoBaoXiang;
    private GParticleSystem bossdeath;
    public static GParticleSystem bossskill011;
    public static GParticleSprite bossBeiJiZhong;
    private GParticleSprite speed;
    public static GParticleSystem bossbeijizhong;
    private GParticleSystem chaozhilibao2;
    public static GParticleSystem bossfangjineng;
    private GParticleSystem UI_mubiaofenshu;
    private GParticleSystem chongcianniu;
    private MyImage powerBar;
    private GParticleSystem UI_zhuahuobaoxiang;
    private GParticleSystem guankashengli;
    private GParticleSystem guankashengli2;
    private int money;
    private GParticleSystem particle_shieldClear;
    private GParticleSystem particle_speed;
    private GParticleSystem particle_petbj;
    private GParticleSystem beidongjineng;
    private boolean isRelayUse;
    private GParticleSystem particle_space1;
    int[] bossId;
    private MyImage roleSkillBase;
    private MyImage roleSkillBase1;
    private byte isRoleSkillBegin;
    private GParticleSystem particle_dianshiCJ;
    private GParticleSystem particle_roleSpace;
    public static MyImage bxJianTou1;
    public static MyImage bxJianTou2;
    public static MyImage bxJianTou3;
    private MyImage baoxiang1;
    private MyImage baoxiang2;
    private MyImage baoxiang3;
    private GParticleSystem particle_bombstar;
    private Runnable pwsServerRunnable;
    private Thread pwsServerThread;
    private long pwsServerTime;

    /**
     * Resets all per-run state before a level starts. The static fields outlive the screen
     * instance, so every counter, timer and flag that must not carry over from the previous level
     * has to be reset here.
     */
    private void initRank() {
        isCosbOpen = 0;
        new GameNullOne();
        new GameNullTwo();
        new GameNullThree();
        MySwitch.isRanking = true;
        mapIndex = 0;
        spaceIndex = 0;
        clearItem();
        reBirth = 0;
        hasDeadSound = true;
        // These journey indices only track hand-over between the three map kinds and do not decide
        // which map a level starts on.
        curJourney = 0;// 三种地图交接时的索引 不影响每关起始地图
        lastJourney = 0;// 三种地图交接时的索引 不影响每关起始地图
        glideOneTime = true;
        mapType = 0;
        distance = 0;
        runOverX = 0;

        // The score and distance number actors are detached and dropped before being rebuilt;
        // repeatedly going from level to level would otherwise keep piling old actors onto the
        // stage.
        if (socreNumber != null) {// 防止重复关到关的时候，内存暴涨
            socreNumber.remove();
            socreNumber = null;
        }
        if (distanceNumber != null) {// 防止重复关到关的时候，内存暴涨
            distanceNumber.remove();
            distanceNumber = null;
        }
        power = 0;
        // Endless mode starts with 560 power; every other mode starts at 0.
        if (MyMainMenu.isEndless) {
            power = 560;
        }
        score = 0;
        isMoveScreen = false;
        rankStatus = ST_RUN;
        // 创建空特效
        group_UI = new GGroupEx();
        group_move = new GEffectGroup();
        group_particle1_Role = new GEffectGroup();
        group_particle1_stop = new GEffectGroup();
        // The layers are added in this order, so later groups draw above earlier ones: the still
        // particles at the bottom, then the role particles, then the moving effects, and the UI
        // group on top.
        GStage.addToLayer(GLayer.ui, group_particle1_stop);
        GStage.addToLayer(GLayer.ui, group_particle1_Role);
        GStage.addToLayer(GLayer.ui, group_move);
        GStage.addToLayer(GLayer.ui, group_UI);

        // In mode 1, every fifth rank id (5, 10, 15 …) plays the boss track; otherwise a random
        // r_bgm_0N.ogg is chosen from the range passed to GTools.getRandom(1, 5).
        if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
            GSound.initMusic("BOSS.ogg");
            GSound.playMusic();
        } else {// 初始化背景音乐
            String name = "r_bgm_0" + GTools.getRandom(1, 5) + ".ogg";
            System.out.println("namenamenamename:" + name);
            GSound.initMusic(name);
            GSound.playMusic();
        }
        // The music is always initialised and started, then paused at once if music is switched
        // off, so turning the setting on later can resume the track already loaded.
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        }
        // Pooled images and sprites from the previous run are released before the new run starts
        // creating its own.
        MyPoolImage.freePool();
        MyPoolSprite.freePool();
        MySecretUtil.checkOk();
    }

    /**
     * Builds the level's map sequence from MAPNAME, which must be filled before this is called.
     */
    private void initMap() {
        new GameNullOne();
        new GameNullTwo();
        new GameNullThree();
        changeMap(MAPNAME);
    }

}
