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
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.pridanor.girlsfighting.gameLogic.scene.spine.MyKengBg;
import com.umeng.analytics.game.UMGameAgent;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.badlogic.gdx.utils.SnapshotArray;
import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyRole;
import com.pridanor.girlsfighting.gameLogic.MyRoleData;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.pridanor.girlsfighting.gameLogic.MyTrackAction;
import java.util.Comparator;
import com.pridanor.girlsfighting.core.action.exAction.GArcMoveToAction;
import com.pridanor.girlsfighting.gameLogic.MyCurveTracerAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.pridanor.girlsfighting.core.util.GDevice;
import com.badlogic.gdx.Gdx;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.sg.client.HttpClient;
import com.sg.client.request.SubmitRequest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.pridanor.girlsfighting.core.util.GScreenshotFactory;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import static com.pridanor.girlsfighting.core.action.exAction.GSimpleAction.simpleAction;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction.GActInterface;
import com.pridanor.girlsfighting.core.util.GRes;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import java.io.BufferedReader;
import java.util.Vector;

public class MyRank extends GScreen {

	public static MyRank me = null;

	public static GParticleSystem get1000 = null;
	public static boolean appearBaoXiang = false;// 宝箱出现
	public static MyRoleSprite role = null;
    public static MyPetSprite pet;
	
	//召唤兽
	public static MyPetSprite boss;

	// 任务、距离
	public static MyNumber taskNumber;
	public static int taskNum = 0;//任务完成数

	// 任务数据
	public static MyData.Task task;
	public static int questFinishNum = 0;//完成任务次数
	public static int propsTalentNum=0;
    public static int starCatcherNum;

	public static float soundFirstTime = 0;
	public static GEffectGroup group_move = null;// 放置所有移动UI(障碍 悬挂物)
	public static GEffectGroup group_particle1_Role = null;// 随人
	public static GEffectGroup group_particle1_stop = null;// 下层 不动
	public static float runOverX =0;
    public static GParticleSystem rankOverHole;

	public static int isCosbOpen = 0;// 判断消费奖励是否弹出//0 =没有弹出 1=弹出

	public static int lastJourney = 0;

	/**
	 * 0 is the normal map, 1 is outer space. runChangeMap toggles between them.
	 */
	public static int mapType;// 0为正常地图，1为外层空间
    public static boolean isMoveScreen;
    public static GParticleSystem particle1;
    public static GParticleSystem paopao;
    public static GParticleSystem particle_jump2;
    public static GParticleSystem particle_moveFog;
	public static GParticleSystem particle_tread = null;
    public static GGroupEx itemTitle;
    public static MyImage itemTitleBase;
    public static MyImage itemIcon;
    public static Label itemLabel;

	// 能量条初始值
	public static int power = 0;

	// 分数
	public static int score = 0;

	// 距离
	public static int distance = 0;

	public static MyMap rankMap = null;
    public static boolean iWantToMoreStrong = false;

	public static GGroupEx group_UI = null;// 放置面板UI
    public static boolean go = true;
	public static int squatPressedIndex=0;
	public static int glidePressedIndex=0;
    public static GParticleSystem particle_coinDisappear;

	// 分数
	public static MyNumber socreNumber;
    public static MyNumber distanceNumber;

	public static boolean isBossBeKill = false;// 当前boss是否被杀

	public static boolean slow = false;// 变慢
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
	
	public static boolean isChangRanking = false;
    public static boolean glideOneTime = true;
	public static int rankStatus = 0;
    public static GParticleSystem particle_misslieLine;
    public static boolean changObjectType = false;
    public static final byte METER = 50;
    public static final int CHECKRANGE = 400;
    public static final float SPRINGTIME = 0.86f;
    public static final float SPRINGTIME1 = 0.54f;
    public static final int SPRING_X = 268;
    public static final int SPRING_X1 = 200;

	public static float curScorllSpeed = 0f;
    public static final float FOUCE_X = 290;// 焦点x
    public static final float FOUCE_Y = 0;// 焦点y

	//道具
	public static float itemTime_magnet = 0;//吸铁石的时间
	private static boolean isRushEatMagnet = false;//是否冲刺过程中吃了磁铁
	public static float itemTime_big = 0;//大变身时间(也用作吃大的时候的状态)
	private static boolean isRushEatBig = false;//是否冲刺过程中吃了变大道具
	public static float itemTime_changeGold = 0;//点石成金时间
	private static boolean isRushEatChangeGold = false;//是否冲刺过程中吃了变金币道具
	public static boolean item_isShield = false;//护盾的状态

	// 冲刺道具时间
	public static float itemTime_rush = 0;
	
	public static boolean isDeathFlyTime = false;//死亡飞行
    public static float itemTime_escalator = 0;
    private static boolean goldFrequently = false;
    public static boolean enemyKillIncrement = false;
    public static int showScoreNum = 0;
    static final float RUSHSPEED = 14;
    private static GParticleSystem Ultramanguangxian;
    public static GParticleSystem Ultramandianqiu;
    public static GParticleSystem Ultramanchidaojv;
	private static GParticleSprite magnetS = null;
    public static boolean isSpring;
    public static GParticleSprite eatItem;
    public static GParticleSystem particle_eatItem;

	public static int huaFeiKaNum = 0;
    public static GParticleSprite chidaojv;
	public static float invincibleTime = 0f;// 无敌flash时间
	public static GParticleSprite space = null;

	public static GParticleSprite big = null;
    public static GParticleSprite bigS;
	public static GParticleSprite shield = null;
    public static GParticleSprite shieldS;
    public static GParticleSprite shieldClear;
	static int pressButtonIndex = 0; // 点中抽奖icon的index值
    public final static int ST_USEITEM = 6;
    public final static int ST_PAUSE = 3;
    public final static int ST_WAIT = 4;
    public final static int ST_RUN = 1;
    public final static int ST_CG = 0;
    public final static int ST_OVER = 2;
	public static boolean isWishRush = false;//是否为愿望冲刺

    /**
     * Static, so it persists across screen instances and must be reset when leaving to the menu.
     */
    public static boolean isRankOver = false;
    public static int baoXiangNum = 0;
    public static boolean isRankJustOpen = false;
    //----------------------------------------------------------------累计距离使用
    private static float tempRushDistace = 0f;
	private static float tempTaskNum = 0;//临时任务完成数

	private static float tempRankScorllSpeed = 0f;
    public static int tempBgIndex;
    public static GParticleSprite jianTouSprite;
	private static GParticleSystem particle_magnet = null;
	private static GParticleSystem particle_magnetS = null;
	private static GParticleSprite magnet = null;
    private static GParticleSystem particle_rushx2;
    private static GParticleSystem particle_rushx15;
    private static GParticleSystem particle_rushS;
	private static GParticleSystem particle_rush = null;
    private static GParticleSystem particle_shieldx2;
	private static GParticleSystem particle_shieldx15 = null;
    private static GParticleSystem particle_shieldS;
	private static GParticleSystem particle_shield = null;
	private static GParticleSystem particle_space = null;

	private static GEffectGroup particlesGroup;// 吃道具粒子
    public static GParticleSystem ui_BaoXiang;
    private static MyMapBackground mapbg;
    /**界面特效**/
    private GGroupEx mengbanEx;
    private static int bossSetColorIndex;
    /**
     * The countdown particle systems are static and shared by every countdown this screen shows.
     */
    private static GParticleSystem countdown;
    private static GParticleSystem countdown1;
	private static int bossHongbaoNum = 0;
    private static GParticleSprite bossKillRay;
	private static boolean isEatBossKillPlaySound = false;// 吃boss弹片是否播放真杀boss音效
	private static int shakeTime = 0;

	// 屏幕震动
	private static int shakeWave = 0;
    private static int roleIdPlay;
    private GParticleSprite libaop;
    public static GParticleSprite rushS;
	public static GParticleSprite rush = null;
    private GParticleSprite space1;
    private GGroupEx groupex;
    private String[] MAPNAME;

	// 太空地图
	private final String[] MAPSPACE = { "EmptyMap_16", "EmptyMap_17", "EmptyMap_18", "EmptyMap_19" };
    private TextureAtlas teachAtlas;
    private GParticleSystem pk_JieSuan;
    private GParticleSprite JieSuanVS;
	private GParticleSystem pk_quanL;// pk成结算特效
    private int spaceIndex = 0;// 空地index
    private Actor actorBg;
    private int runMapJurney = 0;// 行走地格子，空地+红包

	/** 暂停 */
	private Group pauseGroup;
	private boolean isPause = false;// 查看游戏是否暂停

	/**
	 * Set when the power or scroll threshold is met. It is consumed on the same frame by
	 * runChangeMap.
	 */
	private boolean canEnterOtherMap = false;// 可以进入外层空间或进入切换地图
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
    private float glideTime = 0;
    private MyImgButton button_jump;
    /**
     * Jump button listener; returning false from touchDown drops the press entirely, so no touchUp
     * follows and the glide counters are left as they were.
     */
    private InputListener jumpInputListener = new InputListener() {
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
    private InputListener squatInputListener = new InputListener() {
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
	private boolean isRushLibao = false;
	private boolean isReStartLibao = false;
	private boolean isFailLibao = false;
    /**
     * Visual feedback for the jump button: darkened and scaled to 0.99 while held, restored on
     * release; the texture region depends on the operation mode setting and is reapplied on both
     * edges so a mode change shows on the next press.
     */
    private InputListener jumpButtonListener = new InputListener() {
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
     * Same pressed-state feedback as jumpButtonListener, applied to the squat button with its own pair of regions.
     */
    private InputListener squatButtonListener = new InputListener() {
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
    private boolean hasDeadSound = true;
    private Actor rushOverActor;
    private Actor relayOverActor;
    private int tempLenght;
    private int tempChangBgLeght;
    private float failparLength;
    private MyImage dianji;
    private float spaceBigTime = 40;
    private float spaceClearTime = 30;
	private MyNumber spaceBigTimeNum = null;
	private MyNumber spaceClearTimeNum = null;
    private int DEATHFLY = 2;
	private int roleRelay = 0;// 0未吃到接力棒(b),1吃到接力棒(b),2已经释放接力(b)（吃了接力肯定有接力个人加成，一般会刷新地图,维持加成）,3接力结束(b)，4接力结束后复活？

	private int deathFly = 0;// 0DF道具未吃到(b),1吃到DF道具(b),2已经释放DF道具(b)，3DF道具结束(b),4DF结束后复活？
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

	private MyNumber hongbaoNumber;// 抓取的红包数
    private float delta = 0;

	private MyPetSprite baoXiang;// 宝箱
    private int reBirth = 0;

	// lottery
	private int starNum = 0;
	private int index=0;
    private MyImage fastGoSkyBase;
    private Group plotBattlefieldGroup;

    //---------------------------------------------------关卡结算界面
    private TextureAtlas plotBattlefieldAtlas;
    private boolean isLoadData;
    private boolean isPkWin;
	private int curJourney = 0;
    private GParticleSprite libao;
    int[] starNums;
    private boolean isRoleMax = false;
    private GParticleSprite lijigoumai;

	MyData.Lottery randomLottery = null; // 随机抽取奖品
	MyData.Lottery firstLottery = null; // 第一个位置
	MyData.Lottery secondLottery = null; // 第二个
	MyData.Lottery thirdLottery = null;// 排名第三抽到的物品
	MyData.Lottery fourLottery = null;// 第四
	MyData.Lottery fiveLottery = null;// 第五
	MyData.Lottery sixLottery = null;// 第六
	MyData.Lottery vipLottery = null;// vip
	private boolean isGetVipLettery = false; // 是否获得vip抽奖
    private GGroupEx group_fail;
    private GParticleSprite kefuSprite;
    private GParticleSprite ui_Sprite;
    private GParticleSystem ui_libao2;
	private int dropForgID = 0;// 掉落碎片的id
	private int dropNum = 0;// 获得物品的数量

	private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>(); // 抽奖随机

	public static TextureAtlas mapObjectsAtlas;// 地图上面的物体 的大图 包含 记分牌 耐久槽 和其他 拿到的物品
    private GGroupEx group_success;
    private GGroupEx group_cg;
    private int opLenght;
    private MyImage teachImage;

	private MyImage distancePar;// 距离 的条状
    private MyImage failpar;

	private MyImage roleHead;// 头像
    private MyImage judge;
    private MyNumber topScoreNum;

	/*
	 * pk界面资源instence
	 */

	private int topScore;

	// 能量百分比
	private MyNumber numberPer;
	/**
	 * pk对手分数
	 */
	private int opScore;

	// 最多距离
	private MyNumber historyMaxDistace;

	private MyNumber distanceLast;// 距离终点还剩多远
    private GShapeSprite mengban;

	// 任务目标值
	private int taskGoal;

	// 得分目标值
	private int scoreGoal;
    private TextureAtlas battleField;
    private MyImage bxiImage;

	// 花费卡
	private MyImage huaFeiKaBar;

	// 花费卡
	private MyNumber huaFeiNum;
    MyImage touch;
    private GParticleSystem ui_JianTou;
	/**
	 * 复活按钮
	 */
	private GParticleSystem ui_FuHuoAnNiu;
    private GParticleSystem liBao_GouMaiFuHuo;
    private GParticleSystem ui_score;
    private GParticleSystem ui_missiontext;
    private GParticleSystem mountFire1;
    private GParticleSystem mountFire2;
    private GParticleSystem bossjisha;
    private GParticleSystem bossjisha2;
    private GParticleSystem boxopen_s;
	/**
	 * 砸货特效
	 */
	private GParticleSystem zhuaHuoBaoXiang;

	private GParticleSystem bossdeath;// boss爆炸
    public static GParticleSystem bossskill011;
    public static GParticleSprite bossBeiJiZhong;
    private GParticleSprite speed;
    public static GParticleSystem bossbeijizhong;

	// 使用粒子类

	private GParticleSystem chaozhilibao2;
    public static GParticleSystem bossfangjineng;


	private GParticleSystem UI_mubiaofenshu;// 目标分数
    private GParticleSystem chongcianniu;

	// 能量条
	private MyImage powerBar;
	private GParticleSystem UI_zhuahuobaoxiang;// 抓取宝箱
    private GParticleSystem guankashengli;
    private GParticleSystem guankashengli2;
	/** //得到的金币数*/
	private int money;
    private GParticleSystem particle_shieldClear;
    private GParticleSystem particle_speed;
    private GParticleSystem particle_petbj;
	private GParticleSystem beidongjineng = null;
	private boolean isRelayUse=false;
    private GParticleSystem particle_space1;
    int[] bossId;

	private MyImage roleSkillBase = null;
	private MyImage roleSkillBase1 = null;
    private byte isRoleSkillBegin;
	private GParticleSystem particle_dianshiCJ;//点石成金特效
	private GParticleSystem particle_roleSpace = null;
    public static MyImage bxJianTou1;
    public static MyImage bxJianTou2;
    public static MyImage bxJianTou3;
    private MyImage baoxiang1;
    private MyImage baoxiang2;
    private MyImage baoxiang3;

	private GParticleSystem particle_bombstar; // 爆星效果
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

	private void changeMap(String[] mapName) {
		// The distance of the map being left is added to the running total before the reload, so
		// the total includes it.
		lastJourney += distance;
		// Identity comparison, not equals. Only the MAPSPACE and MAPNAME array objects themselves
		// select a branch; any other array is passed to init unchanged.
		if (mapName == MAPSPACE) {
			mapType = 1;
			mapName = new String[] { MAPSPACE[GTools.getRandom(0, MAPSPACE.length - 1)] };
			spaceIndex++;
		} else if (mapName == MAPNAME) {
			if (MyMainMenu.modelType == 2) {
				if (MyMainMenu.isTeach) {
					mapName = new String[] { "teachMap", "teachMap2" };
				} else {
					mapType = 0;
					if (isMoveScreen) {
						// 补齐到下一段地图的起点
						runMapJurney += 300 - (lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 300;
						// After the padding the division is exact, so this is the count of whole
						// 300-length segments already run and becomes the first MAPNAME index of
						// the next window.
						int runOverMap = (lastJourney - spaceIndex * 11000 / 50 + runMapJurney) / 300;
						mapIndex = runOverMap;
						mapName = new String[5];
						// The next five segments would run past the end of MAPNAME, so the window
						// is clamped to the last five entries.
						if (mapIndex > MAPNAME.length - mapName.length) {
							// 已到最后几段，打乱顺序
							mapIndex = MAPNAME.length - mapName.length;
							for (int i = 0; i < mapName.length; i++) {
								mapName[i] = MAPNAME[mapIndex + i];
							}
							// Arrays.asList wraps mapName itself, so shuffling the list reorders
							// mapName in place before it is passed to init.
							List<String> list = Arrays.asList(mapName);
							Collections.shuffle(list);
						} else {
							for (int i = 0; i < mapName.length; i++) {
								mapName[i] = MAPNAME[mapIndex + i];
							}
						}
					} else {
						mapName = new String[] { MAPNAME[0], MAPNAME[1], MAPNAME[2], MAPNAME[3], MAPNAME[4] };
						// A wished-for rush of at least 900 reloads from segment 0 with
						// rushDistance / 300 + 1 segments. Example: a rushDistance of 1000 gives 4
						// maps, MAPNAME[0] to MAPNAME[3]. MAPNAME must hold at least that many
						// entries.
						if (isWishRush && rushDistance / 300 >= 3) {
							int refreshMap = rushDistance / 300 + 1;
							mapName = new String[refreshMap];
							for (int i = 0; i < refreshMap; i++) {
								mapName[i] = MAPNAME[i];
							}
						}
					}
				}
			} else {
				mapName = MyData.taskData.get(MyMainMenu.rankId).getMap();
			}
		}
		// The old map is removed from the layer and cleared before init, and the three groups are
		// reset to the origin so the new map starts from x = 0.
		GStage.removeActor(GLayer.map, rankMap);
		rankMap.clear();
		rankMap.remove();
		group_move.setPosition(0, 0);
		group_particle1_Role.setPosition(0, 0);
		group_particle1_stop.setPosition(0, 0);
		rankMap.init(mapName);
		// Repeats forever (-1), so the update action lasts until the map is cleared on the next
		// change.
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		GStage.addToLayer(GLayer.map, rankMap);
		runOverX = 0;
		isMoveScreen = false;
	}

	/**
	 * Loads one random space map, then keeps the current background id in tempBgIndex before
	 * switching to background 0.
	 */
	private void initSpaceMap() {
		changeMap(MAPSPACE);
		tempBgIndex = mapbg.getId();
		changeBG(0);
	}

	/**
	 * Must run before initUI, which needs me, the particle systems and curScorllSpeed in place.
	 */
	private void initData() {

		isLoadData = true;
		me = this;

		initParticleSystem();

		if (MyMainMenu.modelType == 2) {
			if (!MyMainMenu.isTeach) {
				// Appends a random suffix from _0 to _2 to every name. This changes MAPNAME in
				// place, so a second call would append a second suffix.
				for (int i = 0; i < MAPNAME.length; i++) {
					MAPNAME[i] = MAPNAME[i] + "_" + GTools.getRandom(0, 2);
				}
			}
		} else {
			float speedRate = 1f;
			if (MyData.gameData.isTakeMount()) {
				// The mount's speed rate is a percentage. Example: a rate of 20 scales the level
				// speed by 1.2.
				speedRate += MyData.gameData.getSpeedRate() * 0.01f;
			}
			curScorllSpeed = MyData.taskData.get(MyMainMenu.rankId)
					.getSpeed() * speedRate;
		}

		if (MyMainMenu.isTeach) {
			if (MySwitch.isStatistics) {
				if (MyData.gameData.getUnlock()[0] == 0) {
					GMain.payInter.updateSpend("4_1_新手_新手教学");
				}
			}

			teachAtlas = GAssetsManager.getTextureAtlas("teach.pack");
		}

		MyMainMenu.isGo = false;

	}

	private void initUI() {

		if (MyMainMenu.modelType == 1) {

			// 任务目标
			if (MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1]) {
				// 若是存难度，那任务目标也会变化。
				if (task.getType() != 12) {
					// Halved, rounding up. Example: a target of 7 becomes 4. Type 12 is doubled
					// instead.
					taskGoal = task.getTarget() / 2 + task.getTarget() % 2;
				} else {
					taskGoal = task.getTarget() * 2;
				}

				// 得分目标值
				scoreGoal = (task.getScore() + (task.getLength() - 10) * 12) / 2
						+ ((task.getScore() + (task.getLength() - 10) * 12) % 2);
			} else {
				taskGoal = task.getTarget();
				scoreGoal = task.getScore() + (task.getLength() - 10) * 12;
			}
		}

		itemTitle = new GGroupEx();
		group_UI.addActor(itemTitle);

		// 因兼容一下操作模式。
		final Actor jumpActor;
		final Actor squatActor;

		{
			jumpActor = new Actor();
			squatActor = new Actor();
			// Two invisible halves, each 424 wide, cover the screen from y = 70. Which half jumps
			// depends on the operation setting.
			if (MyData.gameData.isOperation()) { // 右边跳跃
				jumpActor.setBounds(424, 70, 424, 410);
				squatActor.setBounds(0, 70, 424, 410);

			} else {
				jumpActor.setBounds(0, 70, 424, 410);
				squatActor.setBounds(424, 70, 424, 410);
			}

			jumpActor.addListener(jumpInputListener);
			squatActor.addListener(squatInputListener);
		}

		// 是否显示按钮。
		if (MyData.gameData.isShowButton()) {
			if (!MyData.gameData.isOperation()) { // 左边跳跃
				button_jump = new MyImgButton(mapObjectsAtlas
						.findRegion("055"), mapObjectsAtlas
						.findRegion("055"), 705, 370, "button_jump",
						0, false);
				button_squat = new MyImgButton(mapObjectsAtlas
						.findRegion("057"), mapObjectsAtlas
						.findRegion("057"), 30, 370, "button_squat",
						0, false);
				button_jump.setPosition(30, 370);
				button_squat.setPosition(705, 370);

			} else
			{
				button_jump = new MyImgButton(mapObjectsAtlas
						.findRegion("054"), mapObjectsAtlas
						.findRegion("054"), 705, 370, "button_jump",
						0, false);
				button_squat = new MyImgButton(mapObjectsAtlas
						.findRegion("056"), mapObjectsAtlas
						.findRegion("056"), 30, 370, "button_squat",
						0, false);
			}

			// Each button listener is attached to the touch-area actor, not to the button image.
			jumpActor.addListener(jumpButtonListener);
			squatActor.addListener(squatButtonListener);

			group_UI.addActor(button_jump);
			group_UI.addActor(button_squat);

		}

		// The touch areas are added after the buttons, so they are drawn above them and receive
		// touches first.
		group_UI.addActor(squatActor);
		group_UI.addActor(jumpActor);

		// 暂停按钮
		final MyImgButton pause = new MyImgButton(mapObjectsAtlas
				.findRegion("059"), mapObjectsAtlas.findRegion("059"),
				787, 0, "pause", 0);
		// 教学和PK模式下不显示
		if (!MyMainMenu.isTeach && !MyMainMenu.isPkMode) {
			group_UI.addActor(pause);
		}
		if (MyMainMenu.isPkMode) {

			MyImage pkModeBase = new MyImage(mapObjectsAtlas
					.findRegion("130"), 757, 0, 0);

			MyImage pkModeRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b" + MyMainMenu.opponentHeadId), 768, 15,
					0);

			Label opName2 = new Label(MyMainMenu.opponentName,
					new Label.LabelStyle(MyMainMenu.itemTitleFont,
							new Color(255, 255, 255, 1f)));
			opName2.setPosition(848 - opName2.getWidth() - 88, 5);

			group_UI.addActor(pkModeBase);
			group_UI.addActor(pkModeRole);
			group_UI.addActor(opName2);

		}

		// 分数、距离相关
		if (MyMainMenu.modelType == 1) {

			MyImage scoreBase = new MyImage(mapObjectsAtlas
					.findRegion("093"), 8, 2, 0);
			ui_missiontext.create(255, 33, group_particle1_stop);

			// 分数目标值
			MyNumber target = new MyNumber(mapObjectsAtlas.findRegion("063"),
					302, 23, 2, 0, scoreGoal, 10);

			MyImage gang = new MyImage(mapObjectsAtlas.findRegion("061-2"),
					target.getX() - target.getNumImageWidth(), 25, 0);

			// 分数
			socreNumber = new MyNumber(mapObjectsAtlas.findRegion("063"),
					gang.getX() - 15, 23, 2, 0, score, 10);

			// 当前距离进度条
			distancePar = new MyImage(mapObjectsAtlas.findRegion("39"), 424,
					457, 4);
			// 当前距离进度条背景
			MyImage distaceParBase = new MyImage(mapObjectsAtlas
					.findRegion("40"), 439, 445, 4);

			// 角色头像
			roleHead = new MyImage(mapObjectsAtlas.findRegion("h"
					+ (MyData.gameData.getRoleSelectId() + 35)), 436, 440,
					4);

			// 当前距离信息
			distanceLast = new MyNumber(mapObjectsAtlas.findRegion("34"),
					476, 415, 2, 0, 0, 10);

			ui_missiontext.create(464, 430, group_particle1_stop);

			MyImage julizhongdian = new MyImage(mapObjectsAtlas.findRegion("120"),
					347, 415, 0);

			group_UI.addActor(julizhongdian);
			group_UI.addActor(distanceLast);
			group_UI.addActor(distaceParBase);
			group_UI.addActor(distancePar);
			group_UI.addActor(roleHead);
			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(target);
			group_UI.addActor(gang);

		} else {

			MyImage scoreBase = new MyImage(mapObjectsAtlas
					.findRegion("060"), 8, 5, 0);
			socreNumber = new MyNumber(mapObjectsAtlas.findRegion("061"),
					215, 24, 2, 0, score, 10);

			historyMaxDistace = new MyNumber(mapObjectsAtlas.findRegion("063"),
					782, 119, 2, 0,
					MyMainMenu.isPws ? MyData.gameData.getMyPwsDistance()
							: MyData.gameData.getMaxDistance(), 10);

			MyImage historyMaxDistaceBase = new MyImage(
					mapObjectsAtlas.findRegion("m"
							+ (MyData.gameData.getHistoryDistanceRoleId() + 127)),
					843,
					98,
					2);

			// 花费卡
			MyImage huaFeiBase = new MyImage(mapObjectsAtlas
					.findRegion("211"), 280, 63, 0);
			huaFeiKaBar = new MyImage(mapObjectsAtlas.findRegion("210"), 348,
					73, 0);
			huaFeiNum = new MyNumber(mapObjectsAtlas.findRegion("212"),
					305, 83, 4, 0, 0, 10);

			// 红包。
			MyImage hongbao = new MyImage(mapObjectsAtlas.findRegion("213"), 25,
					292, 0);
			// This is a static field, so every time this UI is built the count grows by 10.
			bossHongbaoNum += 10;
			hongbaoNumber = new MyNumber(mapObjectsAtlas.findRegion("212"),
					90, 317, 0, 0, bossHongbaoNum, 10);

			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(historyMaxDistaceBase);
			group_UI.addActor(historyMaxDistace);

			if (MyMainMenu.isEndless) {
				group_UI.addActor(huaFeiBase);
				group_UI.addActor(huaFeiKaBar);
				group_UI.addActor(huaFeiNum);
			}

			if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
				group_UI.addActor(hongbao);
				group_UI.addActor(hongbaoNumber);
			}

			if (!MyMainMenu.isPkMode && !MyMainMenu.isPws) {

				MyImage baoxiangBase = new MyImage(mapObjectsAtlas
						.findRegion("bao00"), 550, 10, 0);

				// 箭头
				bxJianTou1 = new MyImage(mapObjectsAtlas
						.findRegion("bao199"), 519, 28, 0);

				bxJianTou2 = new MyImage(mapObjectsAtlas
						.findRegion("bao199"), 600, 28, 0);

				bxJianTou3 = new MyImage(mapObjectsAtlas
						.findRegion("bao199"), 681, 28, 0);

				MyImage jiantouBase1 = new MyImage(mapObjectsAtlas
						.findRegion("bao200"), 519, 28, 0);

				MyImage jiantouBase2 = new MyImage(mapObjectsAtlas
						.findRegion("bao200"), 600, 28, 0);

				MyImage jiantouBase3 = new MyImage(mapObjectsAtlas
						.findRegion("bao200"), 681, 28, 0);

				bxJianTou1.setVisible(false);

				group_UI.addActor(baoxiangBase);

				group_UI.addActor(jiantouBase1);
				group_UI.addActor(jiantouBase2);
				group_UI.addActor(jiantouBase3);

				group_UI.addActor(bxJianTou1);
				group_UI.addActor(bxJianTou2);
				group_UI.addActor(bxJianTou3);


				jianTouSprite = ui_JianTou.create(bxJianTou1.getX()
								+ bxJianTou1.getWidth() / 2,
						bxJianTou1.getY() + bxJianTou1.getHeight() / 2,
						group_UI);
			}
		}

		// 距离
		distanceNumber = new MyNumber(mapObjectsAtlas.findRegion("061"),
				445, 24, 2, 0, distance, 10);

		// 能量相关
		MyImage powerBase = new MyImage(mapObjectsAtlas
				.findRegion("071"), 453, 430, 4);

		powerBar = new MyImage(mapObjectsAtlas.findRegion("070"), 452,
				431, 4);

		// power / 8 is shown as the percentage, so 800 power displays as 100.
		numberPer = new MyNumber(mapObjectsAtlas.findRegion("069"),
				446, 422, 2, 0, power / 8, 10);

		MyImage percentage = new MyImage(mapObjectsAtlas.findRegion("073"),
				471, 430, 4);
		MyImage powerLinght = new MyImage(mapObjectsAtlas.findRegion("072"),
				289, 430, 4);

		if (MyMainMenu.modelType == 1) {

			MyImage distanceBase = new MyImage(mapObjectsAtlas
					.findRegion("094"), 390, 3, 0);
			ui_missiontext.create(580, 30, group_particle1_stop);

			// 任务目标
			MyImage taskImg = new MyImage(mapObjectsAtlas
					.findRegion(String.valueOf(task.getType() + 100)), 400, 23, 0);

			// Every task type except 8 with a target of 1 shows only a centred icon; the counter
			// is hidden by the check further down.
			if (task.getType() != 8) {
				// 特殊处理。
				if (task.getTarget() == 1) {
					taskImg.setAnchor(4);
					taskImg.setPosition(511, 33);
				}
			}

			// 任务目标
			final MyNumber goalNum = new MyNumber(mapObjectsAtlas.findRegion("063"),
					637, 23, 2, 0, taskGoal, 10);

			MyImage gang = new MyImage(mapObjectsAtlas.findRegion("061-2"),
					goalNum.getX() - goalNum.getNumImageWidth() + 13, 25, 2);

			taskNumber = new MyNumber(mapObjectsAtlas.findRegion("063"),
					gang.getX() - gang.getWidth() - 18, 23, 2,
					0, 0, 10);
			group_UI.addActor(distanceBase);
			group_UI.addActor(taskImg);

			if (task.getTarget() != 1) {
				group_UI.addActor(goalNum);
				group_UI.addActor(gang);
				group_UI.addActor(taskNumber);
			}

		} else

		{
			MyImage distanceBase = new MyImage(mapObjectsAtlas
					.findRegion("062"), 250, 5, 0);
			group_UI.addActor(distanceBase);
			group_UI.addActor(distanceNumber);
			group_UI.addActor(powerBase);
			group_UI.addActor(powerBar);
			group_UI.addActor(numberPer);
			group_UI.addActor(percentage);
			group_UI.addActor(powerLinght);
		}


		// 暂停按钮
		pause.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				// No pause is allowed in statuses 6, 2 or 3. In those statuses touchDown returns
				// false, so touchUp never fires.
				if (rankStatus != 6 && rankStatus != ST_OVER && rankStatus != ST_PAUSE) {
					isPause = true;
				} else {
					return false;
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				if (rankStatus != 6 && rankStatus != ST_OVER && rankStatus != ST_PAUSE) {
					setPause(isPause);
					if (isPause) {
						setRankStatus(ST_PAUSE);
					}
					initPause();
					GSound.playSound("u_buttom.ogg");
				}
			}
		});

		// Boss关卡显示血条
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {

			bossHpBase = new MyImage(mapObjectsAtlas
					.findRegion("bosshp1"), 453, 430, 4);

			bossHpBar = new MyImage(mapObjectsAtlas.findRegion("bosshp2"), 452,
					431, 4);

			group_UI.addActor(bossHpBase);
			group_UI.addActor(bossHpBar);
		}

		if (MyData.gameData.getUnlock()[6] == 1 && !MyMainMenu.isPws) {

			final Actor rushButtonArea = new Actor();
			rushButtonArea.setBounds(0, 180, 110, 110);
			rushButtonArea.addListener(new InputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
									int pointer, int button) {
					// Rush is allowed only while no rush is running (itemTime_rush == 0) and the
					// level is still going. The first use shows the rush tutorial for free.
					// Otherwise it costs 10 diamonds, and with too few diamonds the game pauses
					// and an offer is shown.
					if (!isRankOver && rankStatus != 6 && rankStatus != ST_OVER
							&& itemTime_rush == 0) {
						if (MyData.gameData.isUseRushFirst()) {
							teachRush();
							MyData.gameData.setUseRushFirst(false);
						} else if (MyData.gameData.getDiamond() < 10) {
							isPause = true;
							setPause(isPause);
							if (isPause) {
								setRankStatus(ST_PAUSE);
							}
							if (MySwitch.isXiaoMi) {
								initDiamonShortage(false, false, true, false,
										10);
							} else {
								addLibao2(false, false, true, false);
							}
							MyMainMenu.hint("钻石不足！~", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
						} else {
							eatItem_rush(7);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("关卡冲刺");
							}

						}
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					GSound.playSound("u_buttom.ogg");

					return true;
				}

			});

			chongcianniu.create(56, 236, group_UI);

			group_UI.addActor(rushButtonArea);
		}

	}

    private void initPause() {
        if (MySwitch.isStatistics) {
            GMain.payInter.updateSpend("暂停");
        }
        if (MySwitch.isPauseGame) {
            GMain.payInter.pause();
        }

        GShapeSprite mengban = new GShapeSprite();
        // The dimmer covers the full 848x480 stage; dialogs are centred at 424,240, the middle of
        // that area.
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(new Color(0f,0f,0f,0.5f));
        GStage.addToLayer(GLayer.top, mengban);
        pauseGroup = new Group();
        battleField = GAssetsManager.getTextureAtlas("battlefield.pack");


        MyImage pauseBase = new MyImage(battleField.findRegion("117"),424,240,4);
        MyImage pauseBase1 = new MyImage(battleField.findRegion("116"),424,114,4);
        MyImgButton goAgain;
        // In EGame mode the pack button is left out, so the retry and menu buttons sit at
        // different y positions to close the gap.
        if(!MySwitch.isEGame){
            goAgain = new MyImgButton(battleField.findRegion("114"),battleField.findRegion("114"),299,225,"goAgain",0);
        }else {
            goAgain = new MyImgButton(battleField.findRegion("114"),battleField.findRegion("114"),299,182,"goAgain",0);
        }
        MyImgButton buyLibao = new MyImgButton(battleField.findRegion("115"),battleField.findRegion("115"),299,142,"buyLibao",0);
        MyImgButton goMenu;
        if(!MySwitch.isEGame){
            goMenu = new MyImgButton(battleField.findRegion("113"),battleField.findRegion("113"),299,295,"goMenu",0);
        }else {
            goMenu = new MyImgButton(battleField.findRegion("113"),battleField.findRegion("113"),299,265,"goMenu",0);
        }


        pauseGroup.addActor(pauseBase);
        pauseGroup.addActor(pauseBase1);
        pauseGroup.addActor(goAgain);

        if(!MySwitch.isEGame){
            pauseGroup.addActor(buyLibao);
        }

        MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23,"kefu", 0);
        pauseGroup.addActor(kefu);
        kefuSprite = MyMainMenu.particle_kefu.create(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2, pauseGroup);

        if(!MySwitch.isEGame){
            GEffectGroup particleGroup = new GEffectGroup();
            libao = liBao_GouMaiFuHuo.create(buyLibao.getX() + buyLibao.getWidth() / 2, buyLibao.getY() + buyLibao.getHeight() / 2,particleGroup);
            GStage.addToLayer(GLayer.top,particleGroup);
        }

        pauseGroup.addActor(goMenu);
        GStage.addToLayer(GLayer.top, pauseGroup);
        pauseGroup.addListener(new InputListener() {
            // Returning true only for MyImgButton targets means touchUp is delivered only when the
            // press started on a button. The click sound still plays for any touch on the group.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first touch pointer is handled, so a second finger cannot press a
                // different button at the same moment.
                if (event.getPointer() == 0) {
                    super.touchUp(event, x, y, pointer, button);
                    Actor actor = event.getTarget();
                    // libao exists only when the pack button was built (non-EGame), so it is freed
                    // only in that case.
                    if (actor.getName().equals("goAgain")) {
                        if(!MySwitch.isEGame){
                            libao.free();
                        }
                        GStage.removeActor(GLayer.top, pauseGroup);
                        GStage.removeActor(GLayer.top, mengban);
                        // Removing the pause overlay does not resume play; the countdown does that
                        // after three seconds.
                        daojishi();

                    }
                    if (actor.getName().equals("buyLibao")) {
                        addLibao(true, false, false, false);

                    }
                    if (actor.getName().equals("goMenu")) {

                        if (MySwitch.isStatistics) {
                            GMain.payInter.updateSpend("回主菜单");
                        }

                        ifGoMenu();

                    }
                    if (actor.getName().equals("kefu")) {
                        kefu();
                    }
                }
            }
        });
        // In case B, opening the pause screen also shows one of two pack offers, each with a 50/50
        // chance.
        if(MyMainMenu.isCaseB){
            if (Math.random()> 0.5){
                addLibao(false, false, false, false);
            }else {
                addLibao2(false, false, false, false);
            }
        }
    }

    private void ifGoMenu(){
        GGroupEx ifGo = new GGroupEx();

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(MyMainMenu.mengBanColor);

        MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
        MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("1b"), 374, 205, 4);
        MyImgButton noButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"), 266, 263, "no", 0);
        MyImgButton yesButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"), 447, 263, "yes", 0);

        ifGo.addActor(mengban);
        ifGo.addActor(base);
        ifGo.addActor(base1);
        ifGo.addActor(noButton);
        ifGo.addActor(yesButton);

        GStage.addToLayer(GLayer.top, ifGo);

        ifGo.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(event.getPointer() == 0){
                    Actor bt = event.getTarget();
                    // Static state outlives this screen, so it is reset before going back to the
                    // menu. Otherwise the next rank would start paused or already over.
                    if(bt.getName().equals("yes")){
                        MyRank.isRankOver = false;
                        MyMainMenu.rankId = 0;
                        MyRank.this.isPause = false;
                        MyRank.setPause(false);
                        // Leaving mid-rank still reports progress to the main quest, except for
                        // quests of type 23.
                        if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23){
                            mainQuestTypeRank(MyData.gameData.getMainQusetId());
                        }

                        // Red packets earned this run are added to the saved total only in the
                        // boss-endless and chase modes, and the mode is then reset to 0.
                        if(MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao){
                            MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum() + bossHongbaoNum);
                            MyMainMenu.modelType = 0;
                        }
                        MyRank.this.clearOpenWish(true);
                        MyRank.this.setScreen(GMain.loadMenu);
                    }else {
                        // Choosing "no" removes only this confirmation; the pause menu under it
                        // stays.
                        GStage.removeActor(GLayer.top, ifGo);
                    }
                }
            }
        });

    }

    /**
     * Shows a purchase confirmation for payID, which indexes GMessage.BUY_PRICE, BUY_NAME and
     * BUY_INFO2, so it must be a valid index into all three. The flags say which screen to return
     * to if the player declines.
     */
    private void initDiamonShortage(final boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart, final int payID) {
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final Group titleGroup = new Group();
        final MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
        final MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"),
                424, 82, 4);
        final Label buyLabel = new Label("是否花费"+ GMessage.BUY_PRICE[payID]+"元，购买"+GMessage.BUY_NAME[payID]+"？"+GMessage.BUY_INFO2[payID],
                new Label.LabelStyle(MyLoadAssets.tipsFont, Color.GREEN));
        buyLabel.setPosition(210, 200);
        buyLabel.setWrap(true);
        buyLabel.setWidth(350);
        buyLabel.setAlignment(10);

        final MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
        final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("064"),
                MyMainMenu.anniuAtlas.findRegion("064"), 244, 340, "yes", 0);
        final MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"),
                MyMainMenu.anniuAtlas.findRegion("052"), 444, 340, "no", 0);
        titleGroup.addActor(base);
        titleGroup.addActor(buyLabel);
        titleGroup.addActor(title);
        titleGroup.addActor(yes);
        titleGroup.addActor(no);
        titleGroup.addActor(girl);

        GStage.addToLayer(GLayer.top, titleGroup);

        Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);
        titleGroup.addAction(scale);

        titleGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (event.getPointer() == 0) {
                    Actor bt = event.getTarget();
                    // The yes/no branch runs only after the shrink animation finishes, so the
                    // dialog stays on screen until it has scaled to zero.
                    Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
                    Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            if (bt.getName().equals("yes")) {
                                GSound.playSound("u_btn_click.ogg");
                                GStage.removeActor(GLayer.top, titleGroup);
                                GStage.removeActor(GLayer.top, mengban);
                                // The flags are stored before GMessage.send so that whatever
                                // handles the purchase result can tell which situation the buy
                                // came from.
                                isFailLibao = isFail;
                                isRushLibao = isRush;
                                isReStartLibao = isReStart;

                                GMessage.send(payID);
                            } else {
                                GSound.playSound("u_cancel.ogg");
                                GStage.removeActor(GLayer.top, titleGroup);
                                GStage.removeActor(GLayer.top, mengban);
                                if (isFail) {
                                    failpar.clearActions();
                                    failpar.addAction(failparAction());
                                }

                                // On decline, isRush takes precedence: when it is set, isReStart
                                // is ignored and the countdown resumes play instead of moving on
                                // to changeFail.
                                if (isRush) {
                                    daojishi();
                                } else {
                                    if (isReStart) {
                                        changeFail();
                                    }
                                }
                            }
                            return true;
                        }
                    });
                    Action action = Actions.sequence(scale, action4);
                    titleGroup.addAction(action);
                }
            }
        });

    }


    /**
     * The rush tutorial holds the rank paused until the player confirms. Confirming starts the
     * rush and then unpauses.
     */
    private void teachRush() {
        MyRank.setPause(true);
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final Group titleGroup = new Group();
        final MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
        String buyString1 = "快捷冲刺可以使角色立即冲刺，\n通关、刷分、PK必备神器！~~";
        String buyString2 = "每次花费10  使用（本次教学免费）";
        final MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
        final MyImage zuan = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 368, 268, 4);
        final Label buyLabel = new Label(buyString1, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
        final Label buyLabel2 = new Label(buyString2, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
        buyLabel.setPosition(292, 168);
        // buyLabel2 is placed relative to buyLabel's width, so the two lines stay roughly aligned
        // if the first text changes.
        buyLabel2.setPosition(424 - buyLabel.getWidth() / 2 - 25, 260);
        final MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
        final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),
                MyMainMenu.anniuAtlas.findRegion("001"), 356, 336, "yes", 0);

        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, titleGroup);
                GStage.removeActor(GLayer.top, mengban);
                eatItem_rush(4);
                MyRank.setPause(false);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }
        });

        titleGroup.addActor(base);
        titleGroup.addActor(buyLabel);
        titleGroup.addActor(buyLabel2);
        chongcianniu.create(228, 178, titleGroup);
        titleGroup.addActor(title);
        titleGroup.addActor(yes);
        titleGroup.addActor(zuan);
        titleGroup.addActor(girl);

        GStage.addToLayer(GLayer.top, titleGroup);

    }

    // Shows a three-second countdown, then resumes the rank.
    private void daojishi() {

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(new Color(0,0,0,0.5f));
        GStage.addToLayer(GLayer.top, mengban);

        final Group group1 = new Group();
        GStage.addToLayer(GLayer.most, group1);
        final GEffectGroup group = new GEffectGroup();
        GStage.addToLayer(GLayer.most, group);

        final GParticleSprite f1 = countdown.create(424, 240,group1);
        final GParticleSprite f2 = countdown1.create(424, 240,group);

        // Play resumes only after the three-second delay. The action is attached to group, so
        // removing group before then would cancel the resume.
        Action delay = Actions.delay(3);
        Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Both layers are unpaused before the top layer is cleared. Clearing the top layer
                // also removes every dimmer and dialog still placed there, including this
                // countdown's dimmer.
                setRankStatus(ST_RUN);
                setPause(false);
                isPause = false;

                GStage.getLayer(GLayer.particle).setPause(false);
                GStage.getLayer(GLayer.top).setPause(false);


                GStage.removeActor(GLayer.most, group1);
                group1.remove();
                group1.clear();

                GStage.clearLayer(GLayer.top);
                // The particle sprites are returned to their systems only after their groups are
                // detached from the most layer.
                f1.free();
                f2.free();

                GStage.removeActor(GLayer.most, group);
                group.remove();
                group.clear();
                return true;
            }
        });
        Action action = Actions.sequence(delay,go);
        group.addAction(action);
    }

    /**
     * A special-offer pack shown on the most layer so it draws above any top-layer pause or fail
     * screens. The isPause argument is not read here.
     */
    private void addTeHuiLibao(boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart) {

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(MyMainMenu.mengBanColor);
        GStage.addToLayer(GLayer.most, mengban);

        final Group libao1 = new Group();
        final MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("thlb1"), 458, 198, 4);
        String yes_name = "045";
        if (MySwitch.isDXSDK) {
            yes_name = "050";
        }
        final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(yes_name),
                MyMainMenu.anniuAtlas.findRegion(yes_name), 329, 302, "yes", 0);
        final MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 711, 63, "no", 0);

        libao1.addActor(base1);
        libao1.addActor(yes);
        lijigoumai =  MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2,libao1);
        libao1.addActor(no);
        GStage.addToLayer(GLayer.most, libao1);
        libao1.setOrigin(424, 240);
        // The pack starts at scale 0 and grows to full size around its origin, the screen centre.
        libao1.setScale(0, 0);
        Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        libao1.addAction(scale);

        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.most, libao1);
                GStage.removeActor(GLayer.most, mengban);
                isFailLibao = isFail;
                isRushLibao = isRush;
                isReStartLibao = isReStart;
                // Pay id 21 is fixed for this pack, whatever situation opened it.
                GMessage.send(21);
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
                // When closing from a restart prompt, the pack goes away at once and the give-up
                // confirmation follows. The flags are stored first so later steps see the same
                // context.
                if (isReStart) {
                    GStage.removeActor(GLayer.most, libao1);
                    GStage.removeActor(GLayer.most, mengban);
                    isFailLibao = isFail;
                    isRushLibao = isRush;
                    isReStartLibao = isReStart;
                    ifGiveUp();
                } else {
                    // In other cases the pack shrinks out first. Then a rush returns to the
                    // countdown and a failure restarts the fail animation; both can run if both
                    // flags are set.
                    Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.removeActor(GLayer.most, libao1);
                            GStage.removeActor(GLayer.most, mengban);
                            if (isRush) {
                                daojishi();
                            }
                            if (isFail) {
                                failpar.clearActions();
                                failpar.addAction(failparAction());
                            }
                            return true;
                        }
                    });
                    Action action = Actions.sequence(scale, remove);
                    libao1.addAction(action);
                }

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
         return true;
            }
        });

    }

    /**
     * Confirmation dialog for giving up. Yes goes to the fail flow and No sends message 21. Both
     * close the dialog.
     */
    private void ifGiveUp() {
        Group giveUp = new Group();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(MyMainMenu.mengBanColor);
        MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
        MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 374, 205, 4);
        MyImgButton noButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"),
                MyMainMenu.anniuAtlas.findRegion("052"), 276, 263, "no", 0);
        MyImgButton yesButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"),
                MyMainMenu.anniuAtlas.findRegion("051"), 472, 263, "yes", 0);
        giveUp.addActor(mengban);
        giveUp.addActor(base);
        giveUp.addActor(base1);
        giveUp.addActor(noButton);
        giveUp.addActor(yesButton);
        GStage.addToLayer(GLayer.most, giveUp);
        yesButton.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                changeFail();
                GStage.removeActor(GLayer.most, giveUp);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

        });
        noButton.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GStage.removeActor(GLayer.most, giveUp);
                // The dialog is removed before message 21 is sent, so anything that message opens
                // is not covered by it.
                GMessage.send(21);
                System.out.println("PP_TeHuiLibaoRANK");
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
        });
    }

    /**
     * Shows the discount gift offer over a full-screen dim layer. The flags record which screen
     * opened it, and the buy and cancel handlers use them to resume that flow. Chosen layout:
     * base, then carrier overrides, then the isCaseB overrides, which win last.
     */
    private void addLibao(final boolean isPause, final boolean isFail, final boolean isRush,
                          final boolean isReStart) {
        if (MySwitch.isStatistics) {
            GMain.payInter.updateSpend("3礼包_虎牙妹妹_打开");
        }
        String str_base4 = "hhlb3";
        int noButton_X = 440;
        int noButton_Y = 329;
        int yesButton_X = 240;
        int yesButton_Y = 329;
        int base_Y = 0;
        TextureAtlas textureAtlas = MyMainMenu.publicAtlas;
        TextureAtlas AntextureAtlas = MyMainMenu.anniuAtlas;
        String base1Name = "czlb1";
        String str_noName;
        String str_yesName;
        // Carrier builds keep the same button art but move both buttons down to y 342, spread them
        // to x 174 and 474, and lift the base art by 10.
        if (MySwitch.isYDUser || MySwitch.isDXSDK) {
            str_noName = "052";
            str_yesName = "057";
            yesButton_X = 474;
            yesButton_Y = 342;
            noButton_X = 174;
            noButton_Y = 342;
            base_Y = -10;
        } else {
            str_noName = "052";
            str_yesName = "057";
        }

        // The isCaseB skin replaces both atlases and every region name and button position set
        // above, including the carrier ones.
        if (MyMainMenu.isCaseB) {
            textureAtlas = MyMainMenu.kengdieAtlas;
            AntextureAtlas = MyMainMenu.kengdieAtlas;
            base1Name = "kczlb";
            str_noName = "kclose";
            str_yesName = "khq";
            str_base4 = "knmm";
            noButton_X = 78;
            noButton_Y = 10;
            yesButton_X = 332;
            yesButton_Y = 335;
        }
        MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName),
                AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
        yes.standOut(1.15f);
        GGroupEx libao = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(MyMainMenu.mengBanColor);
        MyImage base1 = new MyImage(textureAtlas.findRegion(base1Name), 424, base_Y + 198 - 40, 4);
        MyImage base4 = new MyImage(textureAtlas.findRegion(str_base4), 636, base_Y + 211 - 40, 4);
        MyImage base6 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 614, base_Y + 211 + 55, 4);
        MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName),
                AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
        libao.addActor(base1);
        String zheString = "098";
        // With the ten-item offer enabled, the mount art is shown until mount 1 is bought, and
        // afterwards an alternative image. Otherwise the role 2 art is shown only while that role
        // is unbought.
        if (MySwitch.isAddTenLibao) {
            MyImage base2 = new MyImage(MyMainMenu.kengdieAtlas.findRegion("czlb2"), 596, base_Y + 201,
                    4);
            MyImage base3 = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb3"), 628, base_Y + 207, 4);
            if (!MyData.gameData.isMountPurchased_1()) {
                libao.addActor(base2);
            } else {
                libao.addActor(base3);
            }
        } else {
            if (!MyData.gameData.isRolePurchased_2()) {
                libao.addActor(base4);

            } else if (MyMainMenu.isCaseB) {
                libao.addActor(base6);
            }
        }
        if (!MyMainMenu.isCaseB) {
            // The discount badge is vertically centred on base1 and then raised by 10. The second
            // setY applies the shift that centring needs after the image is built.
            MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 192,
                    base1.getY() + base1.getHeight() / 2, 4);
            img_zhekou.setY(img_zhekou.getY() - img_zhekou.getHeight() / 2 - 10);
            libao.addActor(img_zhekou);
        }
        lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
                yes.getY() + yes.getHeight() / 2, libao);

        GEffectGroup group = new GEffectGroup();
        GStage.addToLayer(GLayer.most, group);
        // The particle lives in its own effect group on the same layer, not inside libao. Both
        // handlers therefore free it themselves, because removing libao does not.
        final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);
        final MyInputListener listener = new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MySwitch.isStatistics) {
                    GMain.payInter.updateSpend("3礼包_虎牙妹妹_确定购买");
                }
                czlb.free();
                GStage.removeActor(GLayer.most, libao);
                GStage.removeActor(GLayer.most, mengban);
                // The flags are set only when buy is pressed. buyLibaoSuccess and buyLiBaoFail
                // read them after message 9 starts the purchase.
                isFailLibao = isFail;
                isRushLibao = isRush;
                isReStartLibao = isReStart;
                GMessage.send(9);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                // Returning false here means this listener does not take the touch. touchUp firing
                // then depends on how MyInputListener and the widget route events.
                return false;
            }
        };
        GStage.addToLayer(GLayer.most, mengban);
        // Scaling is around the 848x480 screen centre, 424,240, so the panel pops out from the
        // middle.
        libao.setOrigin(424, 240);
        // The panel opens from scale 0 to 1 over 0.3 s. Cancel plays the reverse and removes the
        // panel only after that finishes.
        libao.setScale(0.0f, 0.0f);
        Action scale = Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow3Out);

        libao.addAction(scale);
        GStage.addToLayer(GLayer.most, libao);

        no.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MySwitch.isStatistics) {
                    GMain.payInter.updateSpend("3礼包_虎牙妹妹_取消");
                }
                czlb.free();
                Action scale = Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.pow3Out);
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float delta, Actor actr) {

                        GStage.removeActor(GLayer.most, libao);
                        GStage.removeActor(GLayer.most, mengban);
                        // A declined fail offer restarts the fail animation. A declined restart
                        // offer goes straight to the fail flow on DX builds and to the second
                        // offer everywhere else. A declined rush offer restarts the countdown.
                        if (isFail) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }
                        if (isReStart) {
                            if (MySwitch.isDXSDK) {
                                changeFail();
                            } else {
                                addLibao2(isPause, false, isRush, isReStart);
                            }
                        } else if (isRush) {
                            daojishi();
                        }
                        // cosBrun runs on every cancel of this offer, whichever flow opened it.
                        cosBrun();
                        return true;
                    }
                });
                Action action = Actions.sequence(scale, remove);
                libao.addAction(action);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }
        });

        libao.addActor(yes);
        // The yes button must already be in libao here. The buy listener is given to setMyKengBg
        // and is also attached to yes afterwards.
        MyKengBg.setMyKengBg(libao, listener, yes);

        libao.addActor(no);
        yes.addListener(listener);
    }

    /**
     * Shows the second gift offer when showCslb is on. When it is off, it falls through to
     * addLibao2 with the same flags. The layout rules match addLibao, with message 36 for the
     * purchase.
     */
    private void addFiveteen(final boolean isPause, final boolean isFail, final boolean isRush,
                             final boolean isReStart) {
        if (!MySwitch.showCslb) {
            addLibao2(isPause, isFail, isRush, isReStart);
            return;
        }
        int noButton_X = 440;
        int noButton_Y = 329;
        int yesButton_X = 240;
        int yesButton_Y = 329;
        int base_Y = 0;
        TextureAtlas textureAtlas = MyMainMenu.publicAtlas;
        TextureAtlas AntextureAtlas = MyMainMenu.anniuAtlas;
        String base1Name = "cslb";
        String str_noName;
        String str_yesName;
        if (MySwitch.isYDUser || MySwitch.isDXSDK) {
            str_noName = "052";
            str_yesName = "057";
            yesButton_X = 474;
            yesButton_Y = 342;
            noButton_X = 174;
            noButton_Y = 342;
            base_Y = -10;
        } else {
            str_noName = "052";
            str_yesName = "057";
        }

        if (MyMainMenu.isCaseB) {
            textureAtlas = MyMainMenu.kengdieAtlas;
            AntextureAtlas = MyMainMenu.kengdieAtlas;
            base1Name = "kcslb";
            str_noName = "kclose";
            str_yesName = "khq";
            noButton_X = 73;
            noButton_Y = 10;
            yesButton_X = 332;
            yesButton_Y = 335;
        }
        MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName),
                AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
        yes.standOut(1.15f);

        GGroupEx libao = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(MyMainMenu.mengBanColor);
        MyImage base1 = new MyImage(textureAtlas.findRegion(base1Name), 424, base_Y + 196, 4);
        MyImage base6 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 614, base_Y + 211 + 55, 4);

        MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName),
                AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
        libao.addActor(base1);
        if (MyMainMenu.isCaseB) {
            libao.addActor(base6);
        }
        String zheString = "csliz";
        if (!MyMainMenu.isCaseB) {
            MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 191, base_Y + 240 + 25,
                    4);
            libao.addActor(img_zhekou);
        }

        // The role 4 art is shown only while that role is unbought.
        if (!MyData.gameData.isRolePurchased_4()) {
            MyImage base4 = new MyImage(textureAtlas.findRegion("kzzh"), 659, base_Y + 206, 4);
            libao.addActor(base4);
        }
        libao.addActor(yes);
        lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
                yes.getY() + yes.getHeight() / 2, libao);
        GEffectGroup group = new GEffectGroup();
        GStage.addToLayer(GLayer.most, group);
        final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);
        final MyInputListener listener = new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                czlb.free();
                GStage.removeActor(GLayer.most, libao);
                GStage.removeActor(GLayer.most, mengban);
                isFailLibao = isFail;
                isRushLibao = isRush;
                isReStartLibao = isReStart;
                GMessage.send(36);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }
        };
        MyKengBg.setMyKengBg(libao, listener, yes);

        libao.addActor(no);
        GStage.addToLayer(GLayer.most, mengban);
        libao.setOrigin(424, 240);
        libao.setScale(0.0f, 0.0f);
        Action scale = Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow3Out);
        libao.addAction(scale);

        GStage.addToLayer(GLayer.most, libao);

        no.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                czlb.free();
                Action scale = Actions.scaleTo(0.0f, 0.0f, 0.3f, Interpolation.pow3Out);
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actr) {
                        GStage.removeActor(GLayer.most, libao);
                        GStage.removeActor(GLayer.most, mengban);
                        if (isFail) {
                            failpar.clearActions();
                            failpar.addAction(failparAction());
                        }
                        // Both branches here call changeFail, so a declined restart offer always
                        // ends in the fail flow, whichever SDK is in use.
                        if (isReStart) {
                            if (MySwitch.isDXSDK) {
                                changeFail();
                            } else {
                                changeFail();
                            }
                        } else if (isRush) {
                            daojishi();
                        }
                        return true;
                    }
                });
                Action action = Actions.sequence(scale, remove);
                libao.addAction(action);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }
        });
        yes.addListener(listener);
    }

    public void buyLibaoSuccess() {
        // Only one branch runs per purchase, and the fail flag wins over the rush and restart
        // flags. All three are copied from the offer's arguments when its buy button is released.
        if (isFailLibao) {// 复活
            GStage.removeActor(GLayer.top, group_fail);
            if (libaop != null) {
                libaop.free();
                libaop = null;
            }
            index = 0;
            // The revive cost grows by 20 per revive already used and caps at 100: the first costs
            // 20, the second 40, and the fifth and later cost 100. reBirth is incremented only
            // after the charge, so the current count sets the price.
            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - Math.min(100, (reBirth + 1) * 20));
            reBirth++;

            // reBegin runs before the rush item and the unpause, so the revived run starts from a
            // reset state and then gets the boost.
            reBegin();
            // The relay and death-fly counters are reset only when they sit at exactly 4. Any
            // other value carries over into the revived run.
            if (roleRelay == 4) {
                roleRelay = 0;
            }
            if (deathFly == 4) {
                deathFly = 0;
            }
            MyMainMenu.saveMedalData(4, 1);
            eatItem_rush(4);
            setPause(false);
            setRankStatus(ST_RUN);
        } else if (isRushLibao) { // 购买急速礼包
            setPause(false);
            eatItem_rush(7);
            setRankStatus(ST_RUN);
        } else if (isReStartLibao) {
            changeFail();
        }
    }

    /**
     * When a purchase fails, the effects the cancel path would have run are replayed. A pending
     * rush countdown restarts, and the fail animation restarts for the fail and restart offers.
     */
    public void buyLiBaoFail() {

        if (isRushLibao) {
            daojishi();
        }
        // Unlike the cancel path, a failed restart purchase does not call changeFail. It only
        // restarts the fail animation.
        if (isFailLibao || isReStartLibao) {
            failpar.clearActions();
            failpar.addAction(failparAction());
        }
    }

	/**
	 * 礼包界面
	 */
	public void addLibao2 (final boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart) {

		if (MySwitch.isStatistics)
			GMain.payInter.updateSpend("2\u793c\u5305_\u701a\u5821\u5b9d_\u6253\u5f00");
		String str_base3 = "czlb2";
		String str_base4 = "";

		int yes_x = 240;
		int yes_y = 329;

		int no_x = 440;
		int no_y = 329;

		int base_x = -20;
		int base_y = -20;

		String str_yes = "057";
		String str_no = "052";

		String str_base1 = "hhlb1";

		TextureAtlas textureMain = MyMainMenu.publicAtlas;
		TextureAtlas textureUI = MyMainMenu.anniuAtlas;

		// The button layout is swapped and the base images shift by (-24, -50) under these SDKs;
		// the isCaseB block after this overrides only the button positions and images.
		if (MySwitch.isYDUser ||
				MySwitch.isDXSDK ) {
			str_yes ="050";
			str_no = "close1";

			//位置
			yes_x = 474;
			yes_y =	302;
			no_x = 154;
			no_y = 302;

			base_x = -24;
			base_y = -50;
		}

		if (MyMainMenu.isCaseB) {
			textureMain = MyMainMenu.kengdieAtlas;
			textureUI = MyMainMenu.kengdieAtlas;
			str_yes = "khq";
			str_no = "kclose";
			str_base1 = "khhlb";
			str_base3 = "kbszl";

			no_x = 74;
			no_y = 15;
			yes_x = 312;
			yes_y = 315;
		}

		// When role 1 is not purchased, its offer image overrides the mount and give-up images
		// below, unless isAddTenLibao is set.
		if(!MyData.gameData.isRolePurchased_1()){
			if(!MyMainMenu.isCaseB)
				str_base4 = "czlb4";
			else
				str_base4 = "kxb";
		}

		MyImgButton yes = new MyImgButton(textureUI.findRegion(str_yes), textureUI.findRegion(str_yes), yes_x,
										   yes_y, "yes", 0);

		yes.standOut(1.15f);

		final GGroupEx libao = new GGroupEx();

		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		MyImage base1 = new MyImage(textureMain.findRegion(str_base1),
									base_x+404+24+19, base_y+206, 4);

		MyImage base2 = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb2"), base_x+516-80,
									base_y+226-6, 4);

		MyImage base3 = new MyImage(textureMain.findRegion(str_base3),
									base_x+579+80, base_y+206, 4);

		MyImage base5 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), base_x+579,
									base_y+206+60, 4);

		MyImgButton no = new MyImgButton(textureUI.findRegion(str_no), textureUI.findRegion(str_no), no_x, no_y,
										 "no", 0);

		libao.addActor(base1);

        String str_zhekou = "099";
        if (MySwitch.isAddTenLibao) {
			libao.addActor(base2);
        } else if (str_base4 != "") {
			MyImage base4 = new MyImage(textureMain.findRegion(str_base4),
                    base_x+579+80, base_y+206, 4);
			libao.addActor(base4);
        } else {
            if (!MyData.gameData.isMountPurchased_1())
                libao.addActor(base3);
            else
            	if(MyMainMenu.isCaseB)
            		libao.addActor(base5);
        }

        MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(str_zhekou), base1.getX()-base1.getWidth()/2 + 68,
										 base1.getY()+base1.getHeight()/2-60, 4);
		if(!MyMainMenu.isCaseB)
			libao.addActor(img_zhekou);
		libao.addActor(yes); // 购买按钮
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2,
												   yes.getY()+yes.getHeight()/2, libao);

		// 超值礼包光圈
		final GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);

		final MyInputListener listener = new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The glow particle is freed here, not in the remove action, so it stops at once
				// even though the panel itself is removed without animation.
				czlb.free();
				GStage.removeActor(GLayer.most, libao);
				GStage.removeActor(GLayer.most, mengban);

				// The flags record which flow opened the panel so the message 10 handler can
				// resume it after a purchase; they are only set on the buy path.
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				GMessage.send(10);
				if (MySwitch.isStatistics)
					GMain.payInter.updateSpend("2\u793c\u5305_\u701a\u5821\u5b9d_\u786e\u5b9a\u8d2d\u4e70");
			}

			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning false lets the touch go on to other listeners; only the sound plays on
				// press.
				return false;
			}
		};

		MyKengBg.setMyKengBg(libao, listener, yes);

		GStage.addToLayer(GLayer.most, mengban);
		// The origin is the center of the 848 by 480 overlay, so the panel scales from the middle
		// of the screen, starting at scale 0.
		libao.setOrigin(424, 240);
		libao.setScale(0);

		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);

		libao.addAction(scale);
		libao.addActor(no);
		GStage.addToLayer(GLayer.most, libao);

		no.addListener(new MyInputListener() {// 删除礼包

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
						czlb.free();
						Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);

						Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {

								GStage.removeActor(GLayer.most, libao);
								GStage.removeActor(GLayer.most, mengban);
								if (isFail) {
									failpar.clearActions();
									failpar.addAction(failparAction());
								}
								// A rush resume takes priority; when isRush is true the restart
								// flow is skipped even if isReStart is also true.
								if(isRush){
									daojishi();
								}
								else if(isReStart){
									changeFail();
								}

								// cosBrun runs on every close, so a pending countdown may start
								// here as well as from daojishi above.
								MyRank.cosBrun();

								return true;
							}
						});

						// The panel shrinks over 0.3 seconds before the remove step runs, so the
						// resume logic fires only after the animation ends.
						libao.addAction(Actions.sequence(scale, remove));
						if (MySwitch.isStatistics)
							GMain.payInter.updateSpend("2\u793c\u5305_\u701a\u5821\u5b9d_\u53d6\u6d88");

					}

					@Override
					public boolean touchDown(InputEvent e, float x, float y, int pointer,
							int button) {
						GSound.playSound("u_buttom.ogg");
						return false;
					}
				});
		yes.addListener(listener);
	}

	/**
	 * isCosbOpen goes from 1 to 2 only once, so the countdown starts at most once per value of 1;
	 * me must be set before this runs with the flag at 1.
	 */
	public static void cosBrun(){
		if(isCosbOpen == 1){
			me.daojishi();
			isCosbOpen = 2;
		}
	}

	/**
	 * group_fail must be non-null on entry; it is removed and cleared only after the 0.3 second
	 * shrink and fade ends, and then the form or the rank fail view is rebuilt by modelType.
	 */
	private void changeFail(){

		Action gSimpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				group_fail.remove();
				group_fail = null;
				if(MyMainMenu.modelType == 2){
					initForm();
				}
				else{
					initRankFail();
				}
				return true;
			}
		});
		Action reviveImage_parallelAction = Actions.parallel(
				Actions.scaleTo(0, 0,0.3F),
				Actions.alpha(0.0F,0.3F),
				Actions.rotateTo(0,0.3F));
		group_fail.addAction(Actions.sequence(reviveImage_parallelAction,gSimpleAction));
	}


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
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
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
                    Action restartRank = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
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
                            Actions.alpha(0, 0.5f), restartRank));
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
                Action backToMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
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
                        Actions.alpha(0, 0.5f), backToMenu));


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
                Action backToMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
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
                        Actions.alpha(0, 0.5f), backToMenu));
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
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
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
                setRankStatus(ST_RUN);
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

	/**
	 * Shows a sliding banner for an item: type 0 is the wished item for the current mode, type 1 a
	 * picked-up item identified by flag and name. The banner slides in, stays 1.5 s, slides out
	 * and then clears itself.
	 */
	public static void addItemTitle(int type, MyPoolSprite s) {
		// 0 代表使用道具 1代表拿到道具
		if (itemTitle != null) {
			// The previous banner is cleared so a new item replaces it, though its running action
			// may still clear the group later. itemTitle is used below without a null check, so it
			// must already exist.
			itemTitle.clear();
		}
		itemTitleBase = new MyImage(MyMainMenu.publicAtlas.findRegion("026"),
				640f, 230f, 0);
		switch (type) {
		case 0:
			// 使用道具 解决
			if (MyMainMenu.modelType == 1) {
				itemLabel = new Label(MyMainMenu.wishRank.getName(),
						new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1,
								1, 1, 1)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(
						MyMainMenu.wishRank.getImgName()), 676f, 240f,
						4);
				itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
						- 33f, 244f);
				break;
			} else {
				// 挑战赛排名赛
				itemLabel = new Label(MyMainMenu.wishChall.getName(),
						new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(1,
								1, 1, 1)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(
						MyMainMenu.wishChall.getImgName()), 676f, 240f,
						4);
				itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
						- 33f, 244f);
				break;
			}
		case 1:
			// Only flags 10, 11 and 16 set a label and icon; any other flag, or a name not listed,
			// leaves the older itemLabel and itemIcon, which are then added again.
			switch (s.getFlag()) {
			case 10:
			case 11:
			case 16:
				// 飞行冲刺
				if (s.getName().equals("item1") || s.getName().equals("flyitem1")) {
					itemLabel = new Label("飞行冲刺", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon02"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 飞行冲刺
				if (s.getName().equals("item2") || s.getName().equals("flyitem2")) {
					itemLabel = new Label("飞行冲刺", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon14"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 金币磁铁
				if (s.getName().equals("item3") || s.getName().equals("flyitem3")) {
					itemLabel = new Label("金币磁石", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon15"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 浮梯
				if (s.getName().equals("item4") || s.getName().equals("flyitem4")) {
					itemLabel = new Label("浮梯", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon18"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 保护盾
				if (s.getName().equals("item5") || s.getName().equals("flyitem5")) {
					itemLabel = new Label("防护盾", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon05"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 点石成金
				if (s.getName().equals("item6") || s.getName().equals("flyitem6")) {
					itemLabel = new Label("点石成金", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon16"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 巨大胶囊
				if (s.getName().equals("item7") || s.getName().equals("flyitem7")) {
					itemLabel = new Label("巨大胶囊", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon17"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 足球
				if (s.getName().equals("item8")) {
					itemLabel = new Label("足球", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon20"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				// 爱心光线
				if (s.getName().equals("item9")) {
					itemLabel = new Label("爱心光线", new Label.LabelStyle(
							MyMainMenu.itemTitleFont,
							new Color(1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon19"), 676f, 240f, 4);
					itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth()
							- 33f, 244f);
				}
				break;

			default:
				break;
			}
			break;
		default:
			break;
		}

		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		itemTitle.setPosition(250f, 0f);

		// Type 0 slides to x 0 and type 1 stops at x 65; both start and end at x 250 off to the
		// side.
		Action action1 = Actions.moveTo((type == 0 ? 0 : 65), 0f, 0.2F);
		Action action2 = Actions.delay(1.5F);
		Action action3 = Actions.moveTo(250f, 0f, 0.15F);
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				itemTitle.clear();
				return true;
			}
		});

		Action action5 = Actions.sequence(action1, action2, action3, action4);
		itemTitle.addAction(action5);

	}

	
	/**
	 * Shows the role bonus panel with coin and score percentages: the three actors slide in over
	 * 0.3 s, stay 5 s, slide back to their start over 0.5 s and then remove themselves from
	 * group_UI.
	 */
	private void addRoleAddition() {
		final MyImage roleAddition = new MyImage(
				mapObjectsAtlas.findRegion("roleAddition"), 1070f, 135f, 2);
		final GNumSprite goldAddition = new GNumSprite(
				mapObjectsAtlas.findRegion("coinPercentNum"),
				MyData.gameData.getCoinPercent() + "", ".", -7, 6);
		final GNumSprite scoreAddition = new GNumSprite(
				mapObjectsAtlas.findRegion("coinPercentNum"),
				MyData.gameData.getScorePercent() + "", ".", -7, 6);
		// The numbers sit 18 px left of the panel and 50 and 20 px above it, and move with the
		// same offsets (28 px when shown) so they stay lined up.
		goldAddition.setPosition(1070f - 18f, 135f + 50f);
		scoreAddition.setPosition(1070f - 18f, 135f + 20f);

		Action actionR = Actions.moveTo(840f, 135f, 0.3f, Interpolation.pow2Out);
		Action actionR2 = Actions.moveTo(840f - 28f, 135 + 50f, 0.3f,
				Interpolation.pow2Out);
		Action actionR3 = Actions.moveTo(840f - 28f, 135 + 20f, 0.3f,
				Interpolation.pow2Out);
		Action actionR4 = Actions.delay(5f);
		Action actionR5 = Actions.delay(5f);
		Action actionR6 = Actions.delay(5f);
		Action actionR7 = Actions.moveTo(840f + 160f, 135f, 0.5f);
		Action actionR8 = Actions.moveTo(1070f - 18f, 135 + 50f, 0.5f);
		Action actionR9 = Actions.moveTo(1070f - 18f, 135 + 20f, 0.5f);
		Action actionR10 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				group_UI.removeActor(roleAddition);
				return true;
			}
		});

		Action actionR11 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				group_UI.removeActor(goldAddition);
				return true;
			}
		});

		Action actionR12 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				group_UI.removeActor(scoreAddition);
				return true;
			}
		});

		Action actionHandler1 = Actions.sequence(actionR, actionR4, actionR7,
				actionR10);
		Action actionHandler2 = Actions.sequence(actionR2, actionR5, actionR8,
				actionR11);
		Action actionHandler3 = Actions.sequence(actionR3, actionR6, actionR9,
				actionR12);
		roleAddition.addAction(actionHandler1);
		goldAddition.addAction(actionHandler2);
		scoreAddition.addAction(actionHandler3);
		group_UI.addActor(roleAddition);
		group_UI.addActor(goldAddition);
		group_UI.addActor(scoreAddition);
	}

	private void runUI() {
		// Runs every frame: the tutorial first, then the card bar and packet count, then the
		// mode-specific parts.
		if (MyMainMenu.isTeach) {
			teach(false);
		}
		// 花费卡 能量槽
		runHuaFeiKaBar();

		// boss抓取红包
		runbossHongbaoNum();
		// 挑战赛
		if (MyMainMenu.modelType == 1) {
			// 距离
			if (distancePar != null && roleHead != null && distanceLast != null) {
				distancePar.setClipArea(
						mapObjectsAtlas.findRegion("39").getRegionX(),
						mapObjectsAtlas.findRegion("39").getRegionY()
								- mapObjectsAtlas.findRegion("39")
										.getRegionHeight(), distance
								/ (float) (task.getLength() - 11)
								* mapObjectsAtlas.findRegion("39")
										.getRegionWidth(), mapObjectsAtlas
								.findRegion("39").getRegionHeight());
				roleHead.setPosition(distancePar.getX() + distance
						/ (float) (task.getLength() - 11)
						* mapObjectsAtlas.findRegion("39").getRegionWidth()
						- distancePar.getWidth() / 2, distancePar.getY());
				// The distance bar and head marker scale distance against task length minus 11, so
				// a length of 111 gives a track of 100 and distance 50 fills half the bar; the
				// same offset is used for the remaining-distance number, which is clamped at 0.
				distanceLast.setNum(Math.max(0, (task.getLength() - 11 - distance)));
				// Fires once distance reaches a quarter of the track (distance * 4 >= length - 11,
				// e.g. 25 of 100); cosBShowLibao only acts the first time because it sets
				// isCosbOpen to 1.
				if (distance * 4 >= task.getLength() - 11) {
					// 弹出pause 消费宝箱
					cosBShowLibao();

				}
			}
			// 任务完成
			if (task.getType() != 12) {
				// isAddYes1 and isAddYes2 make each tick mark, sound and particle effect happen
				// once per rank, even though this check runs every frame.
				if (taskNumber.getNum() >= taskGoal && !isAddYes1) {
					// 加钩
					final MyImage gouImage = new MyImage(
							mapObjectsAtlas.findRegion("118"), 600f, 13.0f,
							0);
					group_UI.addActor(gouImage);
					gouImage.setOrigin(gouImage.getWidth() / 2,
							gouImage.getHeight() / 2);
					// The tick starts at 3x scale and shrinks to 1x while spinning ten full turns
					// in 0.5 s.
					gouImage.setScale(3.0f);
					Action actionR = Actions
							.parallel(Actions.scaleTo(1f, 1f, 0.5f,
									Interpolation.pow2Out), Actions.rotateBy(
									360 * 10, 0.5f, Interpolation.pow3Out));
					gouImage.addAction(actionR);
					isAddYes1 = true;
					GSound.playSound("misstion.ogg");
					UI_zhuahuobaoxiang.create(425f + 4f, 36.0f,
							group_particle1_stop);

				}
			} else {
				// 任务12隐藏任务
				if (taskNumber.getNum() < taskGoal && !isAddYes1 && isRankOver) {
					// 加钩
					final MyImage gouImage = new MyImage(
							mapObjectsAtlas.findRegion("118"), 600f, 13.0f,
							0);
					group_UI.addActor(gouImage);
					gouImage.setOrigin(gouImage.getWidth() / 2,
							gouImage.getHeight() / 2);
					gouImage.setScale(3.0f);
					Action actionR = Actions
							.parallel(Actions.scaleTo(1f, 1f, 0.5f,
									Interpolation.pow2Out), Actions.rotateBy(
									360 * 10, 0.5f, Interpolation.pow3Out));
					gouImage.addAction(actionR);
					isAddYes1 = true;
					GSound.playSound("misstion.ogg");
					UI_zhuahuobaoxiang.create(425f + 4f, 36.0f,
							group_particle1_stop);
				}
			}
			if (socreNumber.getNum() >= scoreGoal && !isAddYes2) {
				// 加钩
				final MyImage gouImage = new MyImage(
						mapObjectsAtlas.findRegion("118"), 290f, 13.0f,
						0);
				group_UI.addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth() / 2,
						gouImage.getHeight() / 2);
				gouImage.setScale(3.0f);
				Action actionR = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,
						Interpolation.pow2Out), Actions.rotateBy(360 * 10,
						0.5f, Interpolation.pow3Out));
				gouImage.addAction(actionR);
				isAddYes2 = true;
				GSound.playSound("misstion.ogg");
				UI_mubiaofenshu.create(88f, 36.0f, group_particle1_stop);

			}
			// Boss handling applies only on every fifth rank id and only while the rank is still
			// running.
			if (MyMainMenu.rankId % 5 == 0 && !isRankOver) {

				// boss 血槽
				if (!isBossBeKill) {
					// Clip width follows the boss's remaining blood as a fraction of max HP, e.g.
					// 30 of 120 shows a quarter of the bar; boss is used here without the null
					// check done on the next condition.
					bossHpBar.setClipArea(
							mapObjectsAtlas.findRegion("bosshp2").getRegionX(),
							mapObjectsAtlas.findRegion("bosshp2").getRegionY()
									- mapObjectsAtlas.findRegion("bosshp2")
											.getRegionHeight(),
							boss.getBossBlood() / (float) boss.getBossMaxHP()
									* bossHpBar.getWidth(),
							bossHpBar.getHeight());
				}
				// Runs once per kill: isBossBeKill is set below, which also stops the HP bar clip
				// from reading the freed boss on later frames.
				if (boss != null && boss.getBossBlood() <= 0 && !isBossBeKill) {
					final GShapeSprite mengban = new GShapeSprite();
					mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
					mengban.setColor(1, 0, 0, 1);
					mengbanEx.addActor(mengban);

					// 蒙版闪烁 和 boss的死亡动画
					slow = true;
					// Boss-death timers on the stage are zeroed both when slow motion starts and
					// when it ends, so each kill starts from the same timing state.
					GStage.bossDeathDelta = 0;
					GStage.delayTime = 0;

					Action aphleAction1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							mengban.setColor(1, 0, 0, 1);
							return true;
						}
					});

					Action aphleAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							mengban.setColor(1, 1, 1, 1);
							return true;
						}
					});
					Action aphleDelay1 = Actions.delay(0.05f);
					Action aphleDelay2 = Actions.delay(0.05f);
					// Flashes the overlay red then white three times, 0.05 s per colour, about 0.3
					// s in all, before the 0.4 s delayed cleanup below.
					mapbg.addAction(Actions.repeat(3, Actions.sequence(
							aphleAction1, aphleDelay1, aphleAction2,
							aphleDelay2)));
					bossdeath.create(boss.getX(), boss.getY() - boss.getHeight(), group_particle1_stop);
					clearBossKill();
					isBossBeKill = true;
					MyMainMenu.saveMedalData(2, 1);
					taskNum = 1;
					taskNumber.setNum(taskNum);
					setRankStatus(ST_PAUSE);
					// Scroll speed is set to 1.5 during the death effect and restored to
					// tempRankScorllSpeed when the delayed action runs.
					setScorllSpeed(1.5f, false, false);

					Action actionBossKill1 = Actions.delay(0.4f);
					Action actionBossKill2 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta,
										Actor actor) {
									setScorllSpeed(tempRankScorllSpeed, false, false);
									bossjisha.create(
											424f,
											240f, group_particle1_stop);// 动画
									bossjisha2.create(
											424f,
											240f, group_UI);// 动画
									GSound.playSound("boosKill.ogg");
									// 图片销毁
									boss.free();
									GStage.removeActor(GLayer.sprite, boss);
									group_UI.removeActor(bossHpBar);
									group_UI.removeActor(bossHpBase);
									setRankStatus(ST_RUN);
									// 隐藏 滤镜消失
									mengbanEx.removeActor(mengban);
									mengban.remove();
									mengban.clear();
									// 重置变快
									slow = false;
									GStage.bossDeathDelta = 0;
									GStage.delayTime = 0;
									return true;
								}
							});

					Action actionBoss = Actions.sequence(actionBossKill1,
							actionBossKill2);
					group_UI.addAction(actionBoss);
				}
			}

		}
		if (MyMainMenu.modelType == 2) {
			if (mapType == 1) {
				// 宇宙模式
				if (power > 0) {
					// 能量条减少
					numberPer.setNum(Math.min(100, power / 8));
					// In the space map power drains by 4 per frame while the bar is drawn at power
					// / 7 percent, so the bar and the number (power / 8, capped at 100) use
					// different scales.
					power -= 4;
					powerBar.setClipArea(mapObjectsAtlas
							.findRegion("070").getRegionX(), mapObjectsAtlas
							.findRegion("070").getRegionY()
							- mapObjectsAtlas.findRegion("070")
									.getRegionHeight(), (power / 7f) / 100f
							* mapObjectsAtlas.findRegion("070")
									.getRegionWidth(), mapObjectsAtlas
							.findRegion("070").getRegionHeight());
				}
			} else {
				// Power is capped at 600 when fast-go-sky is on, otherwise 800; the percent shown
				// is power / 8, so 800 reads as 100 and 600 tops out at 75.
				if (power >= (MyData.gameData.isFastGoSky() ? 600 : 800)) {
					power = (MyData.gameData.isFastGoSky() ? 600 : 800);
				}
				// 能量条
				numberPer.setNum(Math.min(100, power / 8));
				powerBar.setClipArea(mapObjectsAtlas.findRegion("070")
						.getRegionX(), mapObjectsAtlas.findRegion("070")
						.getRegionY()
						- mapObjectsAtlas.findRegion("070").getRegionHeight(),
						(power / 8f) / 100f
								* mapObjectsAtlas.findRegion("070")
										.getRegionWidth(), mapObjectsAtlas
								.findRegion("070").getRegionHeight());

			}
		}
	}

	private void cosBShowLibao() {
		// Only in case B and only once per rank, tracked by isCosbOpen; the game is paused and the
		// rank status set to 3 before one of two gift packs is picked with even odds.
		if (MyMainMenu.isCaseB && isCosbOpen == 0) {
			isPause = true;
			isCosbOpen = 1;
			setPause(isPause);
			if (isPause) {
				setRankStatus(ST_PAUSE);
			}
			setRankStatus(ST_PAUSE);
			if (Math.random() > 0.5) {
				addLibao(false, false, false, false);
			} else {
				addLibao2(false, false, false, false);
			}
		}
	}

	private void runHuaFeiKaBar() {
		if (MyMainMenu.isEndless) {
			// The phone-card bar reads huaFeiKaNum as a percent of its width, so 50 fills half;
			// the number shown is capped at 99.
			huaFeiKaBar.setClipArea(
					mapObjectsAtlas.findRegion("210").getRegionX(),
					mapObjectsAtlas.findRegion("210").getRegionY()
							- mapObjectsAtlas.findRegion("210")
									.getRegionHeight(), huaFeiKaNum / 100f
							* huaFeiKaBar.getWidth(), huaFeiKaBar.getHeight());
			huaFeiNum.setNum(Math.min(99, huaFeiKaNum));
		}
	}

	private void runbossHongbaoNum() {
		// The red-packet count is refreshed only in boss endless or red-packet chase modes.
		if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
			hongbaoNumber.setNum(bossHongbaoNum);
		}
	}

	private static void clearBossKill() {
		// 第三层
		SnapshotArray<Actor> children1 = rankMap.getGroup(1).getChildren();
		for (int i = 0; i < children1.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children1.get(i);
			float x1 = 0;
			float y1 = 0;
			// The test box starts at screen x 0 and is 1200 + 496 = 1696 wide by 480 high, so it
			// also catches objects past the right edge of the screen.
			float w1 = 1200 + 496;
			float h1 = 480;
			// Map-layer sprites are placed relative to the scrolling map, so rankMap.getX() is
			// added to get screen x. UI-layer sprites below are already in screen space.
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) { // 碰撞
				switch (s.getFlag()) {
				// Only objects flagged 15 or 16 are removed; every other flag is left in place.
				case 15:
				case 16:
					s.free();
					// Step the index back after free() so the sprite that moves into this slot is
					// not skipped by i++.
					i--;
					break;

				default:
					break;
				}
			}
		}
		// 第二层特效
		for (int i = 0; i < group_UI.getChildren().size; i++) {
			Actor actor = group_UI.getChildren().get(i);

			if (actor instanceof MyPoolSprite) {
				float x1 = 0;
				float y1 = 0;
				float w1 = 1200 + 496;
				float h1 = 480;
				float x2 = ((MyPoolSprite) actor).getX()
						+ ((MyPoolSprite) actor).getArea(0);
				float y2 = actor.getY() + ((MyPoolSprite) actor).getArea(1);
				float w2 = ((MyPoolSprite) actor).getArea(2);
				float h2 = ((MyPoolSprite) actor).getArea(3);
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) { // 碰撞
					switch (((MyPoolSprite) actor).getFlag()) {
					case 15:
					case 16:
						((MyPoolSprite) actor).free();
						// Step the index back after free(), as in the map loop, so the next UI
						// child is not skipped.
						i--;
						break;

					default:
						break;
					}
				}
			}
		}
	}

	private void runChangeMap() {
		// No map change is started or advanced while isWishRush is set.
		if (MyRank.isWishRush)
			return;

		// Map switching is skipped entirely when modelType is 1.
		if(MyMainMenu.modelType!=1){
		// 在外层空间时候或进入切换地图
		if ((power >= (MyData.gameData.isFastGoSky() ? 600 : 800) && mapType == 0)
				|| (mapType == 1 && MyRank.group_move.getX() <= -11000)) {
			// go works as a latch, so canEnterOtherMap is raised once per transition. It stays
			// false until indexChange reaches 40 and go is set back to true.
			if (go) {
				canEnterOtherMap = true;

			}
			go = false;// 要在进入外层空间中，或者在切换地图动画中时是false。
		}

		if (canEnterOtherMap) {
			// The screen clear and fly start only happen while no rush time is left. The flash
			// below runs either way.
			if (itemTime_rush <= 0) {
				clearScreen(true, false);
				role.toFly();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				if (space != null) {
					space.free();
					space = null;

				}
				rush = particle_rush
						.create(role.getArea()[0] + role.getArea()[2] / 2, role
								.getArea()[1] + role.getArea()[3] / 2,
								group_particle1_Role);
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0]
							+ role.getArea()[2] / 2, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0]
							+ role.getArea()[2] / 2, role.getArea()[1]
							+ role.getArea()[3] / 2, group_particle1_Role);
				}
				GSound.playSound("r_screen_clear.ogg");
			}
			// The white flash sets canChangeMap at its brightest point. The map swap below
			// therefore happens on a later frame, hidden by the flash.
			clsEffects(false);
			canEnterOtherMap = false;
		}
		// 切换地图
		if (canChangeMap) {
			// 如果是正常地图，进入太空模式
			if (mapType == 0) {
				initSpaceMap();

				// Space scrolls at no more than SPACESPEED (10). A slower current speed is kept.
				setScorllSpeed(Math.min(curScorllSpeed,SPACESPEED), false,false);

				// With mount id 2 the role enters space already enlarged.
				if(MyData.gameData.isTakeMount()&&MyData.gameData.getMountSelectId()==2){
					eatItem_big(1,false);
				}
			} else if (mapType == 1) {

				// Leaving space ends the big item. An active shield is recreated at the role's
				// current centre.
				MyRank.itemTime_big=0;
				if (MyRank.shield != null) {
					MyRank.shield.free();
					MyRank.shield = particle_shield.create(
							role.getArea()[0] + role.getArea()[2] / 2, role
									.getArea()[1] + role.getArea()[3] / 2,
									MyRank.group_particle1_Role);
				}
				changeMap(MAPNAME);
				changeBG(tempBgIndex);
				// Restore the speed that was saved for the normal map.
				setScorllSpeed(tempRankScorllSpeed,false,false);
			}
			// Leftover rush between 0.01 and 1 is raised to exactly 1. For example, 0.3 becomes 1,
			// while 0 and 2.5 stay as they are.
			if (itemTime_rush <= 1 && itemTime_rush > 0.01f) {
				itemTime_rush = 1;
			}
			flyEnd = true;
			canChangeMap = false;

		}
		if (flyEnd) {
			// Frame counter after a map swap. Frames 0 to 10 clear the screen. Frame 30 starts the
			// fever effect in space. Frame 40 ends the fly and restores go.
			indexChange++;
			if (indexChange == 30 && mapType == 1) {

				if (space1 != null) {
					space1.free();
				}

				space1 = particle_space1.create(424, 240, group_UI);
				GSound.playSound("r_fevertime.ogg");
				cosBShowLibao();
			}
			if (indexChange == 40) {

				// If rush is still running at frame 40, the role stays flying and the rush effect
				// is kept.
				if (itemTime_rush <= 0) {
					if (rush != null) {
						rush.free();
						rush = null;
					}
					role.flyEnd();
					if (mapType == 1) {
						// 按角色播放语音
						switch (roleIdPlay) {
						case 0:

							// Roles 0 and 2 each pick one of two voice lines with even odds. Each
							// line is paired with its own soundFistPlay index.
							if (Math.random() > 0.5) {
								GSound.playSound("m3.ogg");
								soundFistPlay(0);
							} else {
								GSound.playSound("m5.ogg");
								soundFistPlay(1);
							}
							break;
						case 1:
							GSound.playSound("s12.ogg");
							soundFistPlay(5);
							break;
						case 2:
							if (Math.random() > 0.5) {
								GSound.playSound("b15.ogg");
								soundFistPlay(6);
							} else {
								GSound.playSound("b16.ogg");
								soundFistPlay(7);
							}

							break;
						default:
							break;
						}
					}
				}
				go = true;
				indexChange = 0;
				flyEnd = false;

			}
			if (indexChange <= 10) {
				clearScreen(true, false);
			}
		}
		}
	}

	/**
	 * 清屏闪白特效，渐亮后触发切换地图，再渐隐移除
	 */
	private void clsEffects(final boolean isSpaceRward) {
		// alpha is a field, not a local. Each flash starts from the value the previous flash left.
		final MyImage gs = new MyImage(mapObjectsAtlas.findRegion("clear"), 0,
				0, 4);
		gs.setScale(21);
		Action changAlphaUp = Actions.repeat(
				10,
				Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.addToLayer(GLayer.ui, gs);
						// alpha is clamped before use and then raised by 0.1. Over 10 steps at
						// 0.05 s, starting from 0.5, it reaches 1 after 5 steps and holds there.
						if (alpha >= 1f) {
							alpha = 1f;
						}
						gs.setColor(1, 1, 1, alpha);
						alpha += 0.1;
						return true;
					}
				}), Actions.delay(0.05f)));
		
		Action changAlphaDown = Actions.repeat(
				10,
				Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						gs.setColor(1, 1, 1, alpha);
						alpha -= 0.1;
						return true;
					}
				}), Actions.delay(0.05f)));
		
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) { 
				canChangeMap = true;
				return true;
			}
		});
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.ui, gs);
				gs.remove();
				gs.clear();
				return true;
			}
		});
		// Order matters: fade in, then flag the map change, then fade out, then remove the
		// overlay. The overlay is only removed after it has faded.
		Action action = Actions.sequence(changAlphaUp,action3,changAlphaDown,action4);
		group_UI.addAction(action);
	}

	private void teach(final boolean isSkip) {
		// Each tutorial step fires once, when runOverX first passes its threshold. The isAddTeach
		// flags stop it from firing again on later frames.
		if (MyRank.runOverX == 0) {
			if (!isAddTeach1) {
				// Only the first step creates groupex. All later steps and the skip button add to
				// this same group.
				groupex = new GGroupEx();
				GStage.addToLayer(GLayer.ui, groupex);
				actorBg = new Actor();
				isAddTeach1 = true;
				setPause(true);
				mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				mengban.setColor(MyMainMenu.mengBanColor);
				teachImage = new MyImage(teachAtlas.findRegion("01"), 848 / 2, 480 / 2,
						4);
				actorBg.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				groupex.addActor(mengban);
				groupex.addActor(teachImage);
				groupex.addActor(actorBg);
				// touchDown must return true for this actor to receive touchUp. The full-screen
				// actorBg swallows the tap that dismisses the first page.
				actorBg.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						groupex.removeActor(teachImage);
						groupex.removeActor(mengban);
						setPause(false);
						actorBg.clear();
					}
				});
			}
		}

		if (MyRank.runOverX >= 1534) {
			if (!isAddTeach2) {
				isAddTeach2 = true;
				setPause(true);
				mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				mengban.setColor(MyMainMenu.mengBanColor);
				teachImage = new MyImage(teachAtlas.findRegion("02"), 848 / 2, 480 / 2,
						4);

				final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 38,
						200, 0);
				final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("056"),
						30, 370, 0);
				final Actor actor = new Actor();
				actor.setBounds(30, 370, 110, 110);

				groupex.addActor(mengban);
				groupex.addActor(teachImage);
				groupex.addActor(jiantou);
				groupex.addActor(chan);
				groupex.addActor(actor);

				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						groupex.removeActor(teachImage);
						groupex.removeActor(mengban);
						groupex.removeActor(jiantou);
						groupex.removeActor(chan);
						setPause(false);
						// squatPressedIndex is 1 while the tutorial squat button is held and 0
						// once it is released.
						squatPressedIndex = 1;
						groupex.removeActor(actor);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						squatPressedIndex = 0;
						actor.remove();
						actor.clear();
					}
				});
			}
		}
		if (MyRank.runOverX >= 2495) {
			if (!isAddTeach3) {
				isAddTeach3 = true;
				setPause(true);
				final GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				mengban.setColor(MyMainMenu.mengBanColor);
				final MyImage teachImage = new MyImage(teachAtlas.findRegion("03"), 848 / 2,
						480 / 2, 4);

				final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 705,
						200, 0);
				final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"),
						705, 370, 0);
				final Actor actor = new Actor();
				actor.setBounds(705, 370, 110, 110);

				groupex.addActor(mengban);
				groupex.addActor(teachImage);
				groupex.addActor(jiantou);
				groupex.addActor(chan);
				groupex.addActor(actor);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						groupex.removeActor(teachImage);
						groupex.removeActor(mengban);
						groupex.removeActor(jiantou);
						groupex.removeActor(chan);
						setPause(false);
						MyRank.role.toJump();
						groupex.removeActor(actor);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						actor.remove();
						actor.clear();
					}
				});

			}
		}
		if (MyRank.runOverX >= 3703) {
			if (!isAddTeach4) {
				isAddTeach4 = true;
				setPause(true);
				final GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				mengban.setColor(MyMainMenu.mengBanColor);
				final MyImage teachImage = new MyImage(teachAtlas.findRegion("03"), 848 / 2,
						480 / 2, 4);

				final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 705,
						200, 0);
				final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"),
						705, 370, 0);
				final Actor actor = new Actor();
				actor.setBounds(705, 370, 110, 110);

				groupex.addActor(mengban);
				groupex.addActor(teachImage);
				groupex.addActor(jiantou);
				groupex.addActor(chan);
				groupex.addActor(actor);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						groupex.removeActor(teachImage);
						groupex.removeActor(mengban);
						groupex.removeActor(jiantou);
						groupex.removeActor(chan);
						setPause(false);
						MyRank.role.toJump();
						groupex.removeActor(actor);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						actor.remove();
						actor.clear();
					}
				});

			}
		}
		if (MyRank.runOverX >= 3830) {
			if (!isAddTeach5) {
				isAddTeach5 = true;
				setPause(true);
				final GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				mengban.setColor(MyMainMenu.mengBanColor);
				final MyImage teachImage = new MyImage(teachAtlas.findRegion("04"), 848 / 2,
						480 / 2, 4);

				final MyImage jiantou1 = new MyImage(teachAtlas.findRegion("06"), 705,
						200, 0);
				final MyImage jiantou2 = new MyImage(teachAtlas.findRegion("06"), 38,
						200, 0);
				final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"),
						705, 370, 0);
				Action move1=Actions.moveBy(0, 5, 0.3f);
				Action move2=Actions.moveBy(0, -5, 0.1f);
				Action move3=Actions.moveBy(0, 5, 0.3f);
				Action move4=Actions.moveBy(0, -5, 0.1f);
				// A repeat count of -1 loops forever. The arrow rises 5 px over 0.3 s and drops
				// back over 0.1 s.
				jiantou1.addAction(Actions.repeat(-1, Actions.sequence(move1,move2)));
				jiantou2.addAction(Actions.repeat(-1, Actions.sequence(move3,move4)));
				final Actor actor = new Actor();
				actor.setBounds(705, 370, 110, 110);

				groupex.addActor(mengban);
				groupex.addActor(teachImage);
				groupex.addActor(jiantou1);
				groupex.addActor(chan);
				groupex.addActor(actor);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						groupex.removeActor(teachImage);
						groupex.removeActor(mengban);
						// The second arrow is only shown after the first jump tap.
						groupex.addActor(jiantou2);
						groupex.removeActor(chan);
						setPause(false);
						MyRank.role.toJump();
						groupex.removeActor(actor);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// The input-blocking background from step 1 is removed here, so touches
						// reach the game from this point on.
						actorBg.remove();
						actorBg.clear();
						actor.remove();
						actor.clear();
						
					}
				});

				// The finish flag is placed at 200 * 47 = 9400 in map coordinates.
				MyPoolSprite flag = MyPoolSprite.getInstance("mapObjects",
						"flag", 200 * 47, 416, null,
						100);
				rankMap.getGroup(1).addActor(flag);

			}

		}

		/** 通关教程 */
		if (MyRank.runOverX >= 9130) {
			if (!isAddTeach6) {
				isAddTeach6 = true;
				setPause(true);
				GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				mengban.setColor(MyMainMenu.mengBanColor);
				MyImage teachImage = new MyImage(teachAtlas.findRegion("3"), 848 / 2,
						380 / 2, 4);

				MyImgButton retryButton = new MyImgButton(
						MyMainMenu.anniuAtlas.findRegion("048"),
						MyMainMenu.anniuAtlas.findRegion("048"), 260 / 2, 800 / 2,
						"actor1", 0, false);
				MyImgButton finishButton = new MyImgButton(
						MyMainMenu.anniuAtlas.findRegion("047"),
						MyMainMenu.anniuAtlas.findRegion("047"), 1024 / 2,
						800 / 2, "actor2", 0, false);
				groupex.addActor(mengban);
				particle_petbj.create(424, 190, groupex);
				groupex.addActor(teachImage);
				groupex.addActor(retryButton);
				groupex.addActor(finishButton);

				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);
				MyMainMenu.particle_ui_xinshou1.create(337 * 2, 580 / 2, group);
				MyMainMenu.particle_ui_xinshou1.create(348 / 2, 380 / 2, group);

				retryButton.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						setPause(false);
						// Retry clears every layer, resets the rank status and reloads the rank
						// screen.
						GStage.clearAllLayers();
						MyRank.setRankStatus(ST_RUN);
						setScreen(GMain.rank);
					}
				});

				finishButton.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						groupex.clear();
						setPause(false);
						MyMainMenu.isTeach=false;

						// First-time completion, with the first level still locked, sets modelType
						// 1 and may record the statistic. Otherwise modelType is 0. The first
						// level is unlocked in both cases.
						if (MyData.gameData.getUnlock()[0] == 0) {
							if (!isSkip && MySwitch.isStatistics) {
								GMain.payInter
										.updateSpend("4_3_\u65b0\u624b_\u65b0\u624b\u5b8c\u6210");
							}
							MyMainMenu.modelType=1;
						}else{
							MyMainMenu.modelType=0;
						}
						MyData.gameData.getUnlock()[0] = 1;//开启第一关
						MyMainMenu.saveMedalData(0, 0);
						
						MyData.gameData.setTeach(true);
						setScreen(GMain.loadMenu);
					}
				});

			}

		}
		// Until the final step appears, the skip button is re-added on every call. clear() strips
		// its old listener first, so it keeps a single skip listener.
		if (!isAddTeach6) {
			if (skipbtn == null) {
				skipbtn = new MyImgButton(teachAtlas.findRegion("07"),
						teachAtlas.findRegion("07"), 848, 0, "skipbtn",
						2);
			} else {
				skipbtn.clear();
			}
			skipbtn.addListener(skip);
			groupex.addActor(skipbtn);
		}
	}

	private void initPet() {
		if (MyData.gameData.isTakePet() && !MyMainMenu.isTeach) {
			GAnimationManager.load(MyData.petData.get(
					MyData.gameData.getPetSelectId()).getName());
			pet = new MyPetSprite(MyData.petData.get(
							MyData.gameData.getPetSelectId())
							.getName(), "move", (byte) 2, true);
			pet.setPosition(180, 333);
			GStage.addToLayer(GLayer.sprite, pet);

		}
	}

	/*
	 * 初始化角色
	 */
	private void initRole(boolean isSelectId) {
		int roleId;
		if (isRoleSkillBegin == 1) {
			roleId = roleIdPlay;
		} else if (isSelectId) {
			roleId = MyData.gameData.getRoleSelectId();
		} else {
			if (roleRelay == 3) {
				roleId = tempRoleRalyId;
			} else {
				// This rerolls until the random id (0..3) differs from the selected role. While
				// roleRelay is 3, the id stored earlier is reused instead of rolling again.
				do {
					roleId = GTools.getRandom(0, 3);
				} while (roleId == MyData.gameData.getRoleSelectId());
					tempRoleRalyId = roleId;
			}
		
		}

		roleIdPlay = roleId;
		if (MyMainMenu.modelType == 2) {
			if (fastGoSkyBase != null) {
				group_UI.removeActor(fastGoSkyBase);
				fastGoSkyBase.remove();
				fastGoSkyBase.clear();
			}
			if (roleId == 3) {
				fastGoSkyBase = new MyImage(mapObjectsAtlas.findRegion("200"), 496, 400, 0);
				group_UI.addActor(fastGoSkyBase);
			}
		}
		// The old skill icons and timers are torn down first so that switching roles never leaves
		// duplicates in group_UI.
		if (roleSkillBase != null) {
			group_UI.removeActor(roleSkillBase);
			roleSkillBase.remove();
			roleSkillBase.clear();
			roleSkillBase = null;
		}
		if (spaceBigTimeNum != null) {
			group_UI.removeActor(spaceBigTimeNum);
			spaceBigTimeNum.remove();
			spaceBigTimeNum.clear();
			spaceBigTimeNum = null;
		}
		if (roleSkillBase1 != null) {
			group_UI.removeActor(roleSkillBase1);
			roleSkillBase1.remove();
			roleSkillBase1.clear();
			roleSkillBase1 = null;
		}
		if (spaceClearTimeNum != null) {
			group_UI.removeActor(spaceClearTimeNum);
			spaceClearTimeNum.remove();
			spaceClearTimeNum.clear();
			spaceClearTimeNum = null;
		}
		if (roleId == 4) {
			roleSkillBase = new MyImage(mapObjectsAtlas.findRegion("201"),
					10, 110, 0);
			spaceBigTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143
					, 4, 0, (int) spaceBigTime, 10);
			group_UI.addActor(roleSkillBase);
			group_UI.addActor(spaceBigTimeNum);
		}

		if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 3) {
			roleSkillBase1 = new MyImage(mapObjectsAtlas.findRegion("202"),
					10, 110, 0);
			spaceClearTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143
					, 4, 0, (int) spaceClearTime, 10);
			group_UI.addActor(roleSkillBase1);
			group_UI.addActor(spaceClearTimeNum);
		}

		// When both the role-4 skill and the mount-3 skill show, the mount's icon is moved right
		// so the two do not overlap at x 10.
		if (roleSkillBase1 != null && spaceClearTimeNum != null) {
			if (roleId == 4) {
				roleSkillBase1.setPosition(100, 110);
				spaceClearTimeNum.setPosition(135, 143);
			} else {
				roleSkillBase1.setPosition(10, 110);
				spaceClearTimeNum.setPosition(47, 143);
			}
		}

		// 记载当前游戏需要的游戏数据
		MyData.gameData.setGameTranslation(
				new MyRole(roleId, MyData.gameData.getRoleSelectLev(roleId),
						MyData.gameData.getRoleSelectAdvanceLev(roleId)),
				MyData.gameData.isTakeMount()
						&& !MyMainMenu.isTeach ? new MyMount(
						MyData.gameData.getMountSelectId(),
						MyData.gameData.getMountSelectLev()) : null,
				MyData.gameData.isTakePet() ? MyData.petData
						.get(MyData.gameData.getPetSelectId()) : null);

		MyRoleData roleData = MyData.roleData.get(roleId);
		roleName = roleData.getName();

		if (MyData.gameData.isTakeMount()) {
			myMount = MyData.mountData.get(MyData.gameData.getMountSelectId());
			// The animation name is the role name followed by the mount name, so a mounted role
			// loads a combined animation pack.
			roleName += myMount.getName();
		}
		GAnimationManager.load(roleName);
		role = new MyRoleSprite(roleName, "move" ,true, true);

		role.setPosition(-10, 333);
		GStage.addToLayer(GLayer.sprite, role);	
	}

	/*
	 * 人物奔跑
	 */
	private void runRole() {
		runRole_toSquat();
		role.run(rankMap);
		runRole_startMoveScreen();
		runRole_toDead();
		runRole_toGlide();

		runRoleParticle();
	}

	/*
	 * 跑到死亡坐标
	 */
	private void runRole_toDead() {
		// The role dies only after scrolling has started, once its centre passes the left edge of
		// the screen.
		if (!MyRoleSprite.getDead()
				&& role.getX() + role.getArea(2) / 2 <= 0
				&& isMoveScreen) {
			role.setDead(true);
		}
	}

	/*
	 * 开始整个楼梯移动
	 */
	private void runRole_startMoveScreen() {
		// The map only starts scrolling once the role reaches x 290. Before that the role runs
		// onto the screen from x -10.
		if (role.getX() >= 290 && !isMoveScreen) {
			setRunMap();
			isMoveScreen = true;
		}
	}

	/*
	 * 角色下蹲
	 */
	private void runRole_toSquat() {
		if (squatPressedIndex > 0) {
			role.toSquat();
		} else {
			role.toMove();
		}
	}

	/*
	 * 人物滑翔
	 */
	private void runRole_toGlide() {
		if (MyData.gameData.isCanGilde()) {
			// 坠落
			if (glideTime > 0) {
				glideTime -= delta;
				glideTime = Math.max(glideTime, 0);
			} else {
				glidePressedIndex = 0;
				if (role.getName().equals("glide")) {
					canNotDown = false;
				}
			}

			// 滑翔
			if (glidePressedIndex > 0) {
				role.toGlide();
			} else if (!canNotDown && glidePressedIndex == 0) {
				glideTime = 0;
				role.toDown();
				canNotDown = true;
			}

		}

	}

	private void initMapBG() {
		if (MyMainMenu.modelType != 1) {
			tempBgIndex = GTools.getRandom(1, 3);
		} else {
			task = MyData.taskData.get(MyMainMenu.rankId);
			tempBgIndex = task.getBgId();
		}
		changeBG(tempBgIndex);
	}

	private void changeBG(final int index) {
		if (mapbg != null) {
			if (mapType == 0) {
				// For map type 0 the new background is swapped in while it is faded to 0.1 alpha,
				// then it fades back in over 0.8 s. Other map types swap it straight away.
				Action aphleAction1 = Actions.alpha(0.1f, 0.4f); 
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						mapbg.free();
						mapbg.init(index);
						return true;
					}
				});
				Action aphleAction2 = Actions.alpha(1.f, 0.8f); 
				mapbg.addAction(Actions.sequence(aphleAction1, remove,
						aphleAction2));
			} else {
				mapbg.free();
				mapbg.init(index);
			}
		} else {
			mapbg = new MyMapBackground();
			mapbg.loadData();
			mapbg.init(index);
			mapbg.setPosition(0, 0);
			GStage.addToLayer(GLayer.map, mapbg);
		}
	}

	private static void setRankStatus(int st) {
		rankStatus = st;
	}

	private void runRank() {
		// Distances here are counted in units of 50 pixels; for example, runOverX 2500 gives a
		// journey of 50.
		curJourney = (int) (runOverX / 50.0F);
		spring();
		// 楼梯加速
		if (((distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney)
				% (500) >= 0) 
				&& ((distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney)
						% (500) <= 10) 
				&& distance > 0 && mapType == 0
					&& tempRankScorllSpeed <= 11.0F) {
			if (Math.abs(distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney
					- tempLenght) <= 10) {
				return;
			}
			tempLenght = distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney;
			// The speed rises 0.291 per step and is capped at 11.
			tempRankScorllSpeed += 0.291;
			tempRankScorllSpeed = Math
					.min(11.0F, tempRankScorllSpeed);
			if (speed != null) {
				speed.free();
			}
			speed = particle_speed.create(424, 240, group_UI);
			GSound.playSound("r_speedup.ogg");
			// While a rush is active only the stored base speed changes. The actual scroll is left
			// alone until the rush ends.
			if (itemTime_rush <= 0) {
				setScorllSpeed(
						tempRankScorllSpeed, true, false);
			}
		}

		// 切换跑道
		if (((distance + lastJourney) % (1657)) > 0 && ((distance + lastJourney) % (1657)) <= 10 && distance > 11) {

			if (Math.abs(distance + lastJourney - tempChangBgLeght) <= 10) {
				return;
			}
			tempChangBgLeght = distance + lastJourney;
			// 换背景
			if (tempBgIndex == 3) {
				tempBgIndex = 0;
			}
			tempBgIndex++;

			if (mapType == 0
					&& power / 8 < 98) {
				changeBG(tempBgIndex);
			}
			// 改变跑道类型
			changObjectType = true;
		}

		// In task mode the chest appears once runOverX passes half the task length (the length in
		// units × 50 px / 2), but only for task type 8. appearBaoXiang stops it from spawning a
		// second time.
		if (MyMainMenu.modelType == 1
				&& runOverX >= MyData.taskData.get(MyMainMenu.rankId)
						.getLength() * 50 / 2 && task.getType() == 8 && !appearBaoXiang) {
			appearBaoXiang = true;
			baoXiang = new MyPetSprite("baoxiang", "move", (byte) 2);
			baoXiang.setPosition(596, 68);
			final MyImage gantanhao = new MyImage(
					mapObjectsAtlas.findRegion("gantanhao"), 631, 18, 0);
			gantanhao.setOrigin(gantanhao.getWidth() / 2, gantanhao.getHeight() / 2);

			GStage.addToLayer(GLayer.ui, gantanhao);
			Action scale1 = Actions.scaleTo(2, 2, 0.5f);
			Action aphle1 = Actions.alpha(0.5f, 0.5f);
			Action scale2 = Actions.scaleTo(1, 1, 0f);
			Action aphle2 = Actions.alpha(1, 0);

			Action repeat = Actions.repeat(3,
					Actions.sequence(
							Actions.parallel(scale1, aphle1),
							Actions.parallel(scale2, aphle2)));
			// 跑到感叹号
			final Action movebyAction1 = Actions.moveBy(-(this.baoXiang.getX() - 290 - role.getWidth() / 2 - 50), 0, 20);
			//跳到身后
			final Action movebyAction2 = Actions.moveBy(300, 0, 2);
			// 跑回人物
			final Action movebyAction3 = Actions.moveBy(-350, 0, 12);
			final Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					baoXiang.shadow.remove();
					baoXiang.shadow.clear();
					zhuaHuoBaoXiang.create(424, 240, group_UI);
					score += 500;
					GAnimationManager.unload("baoxiang");
					if (MyRank.task.getType() == 8) {
						taskNum = 1;
						taskNumber.setNum(taskNum);
					
					}
					baoXiang.free();
					GStage.removeActor(GLayer.ui, baoXiang);	
					return true;
				}
			});

			Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					GStage.addToLayer(GLayer.ui, baoXiang);

					gantanhao.setVisible(false);
					GStage.removeActor(GLayer.ui, bxiImage);
					baoXiang.changeAnimation(baoXiang.getAnimationPack(), "jump_up");
					baoXiang.addAction(Actions.sequence(movebyAction1,
							movebyAction2, movebyAction3, getBaoXiang));
					return true;
				}
			});

			// The exclamation mark pulses 3 times (0.5 s each) before the chest is added and
			// starts its run, jump and return sequence. getBaoXiang then awards 500 points and
			// frees the chest.
			gantanhao.addAction(Actions.sequence(repeat, add));
		}
	}

	private static void setScorllSpeed(float speed, boolean needRemenber,
			boolean isRankOver) {
		curScorllSpeed = speed;
		SnapshotArray<Actor> children = MyRank.rankMap.getGroup(1).getChildren();
		MyPoolSprite s;
		for (int i = 0; i < children.size; i++) {
			s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 6:
				// Removing index j from an actor's own action list while looping on j shifts later
				// actions down one slot, so the action right after a replaced RepeatAction is not
				// checked in this pass.
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// Repeat count -1 means repeat forever, and a moveBy with duration 0
						// finishes in a single frame. So each act step moves the sprite 6/7.67 of
						// the scroll speed to the left; at a speed of 7.67 that is 6 pixels per
						// step.
						Action move = Actions.repeat(
								-1, Actions.moveBy((-6 * curScorllSpeed / 7.67f), 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(move);
					}
				}
				break;
			case 9:
			case 11:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// Flags 9 and 11 drift to the right at 6.5/7.67 of the scroll speed, which
						// offsets part of the map's leftward scroll. When the rank is over they
						// drift a fixed 1 pixel per step instead.
						float speedRankOver = (float) (6.5 * curScorllSpeed / 7.67f);
						if (isRankOver) speedRankOver = 1f;
						Action move = Actions.repeat(
								-1, Actions.moveBy(speedRankOver, 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(move);
					}
				}
				break;
			case 16:
				s.clearActions();
				Action flying1 = Actions.moveBy(0, -40, 0.23f,
						Interpolation.sineOut);
				Action flying2 = Actions.moveBy(0, +40, 0.23f,
						Interpolation.sineIn);

				Action flying3 = Actions.moveBy(0, +40, 0.23f,
						Interpolation.sineOut);

				Action flying4 = Actions.moveBy(0, -40, 0.23f,
						Interpolation.sineIn);

				Action flying = Actions.repeat(-1,
						Actions.sequence(flying1, flying2, flying3, flying4));
				// Flag 16 keeps a rightward drift 1.5 less than the scroll speed. It runs in
				// parallel with a bob of ±40 pixels that repeats every 0.92 s (four legs of 0.23
				// s).
				Action move = Actions.repeat(
						-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				s.addAction(Actions.parallel(move, flying));
				break;
			}
		}
		// Only RepeatAction entries are removed, so one-shot moves such as the spring shift keep
		// running. The i-- keeps the index on the element that slid into the removed slot.
		for (int i = 0; i < MyRank.rankMap.getActions().size; i++) {
			if (MyRank.rankMap.getActions().get(i) instanceof RepeatAction) {
				MyRank.rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (int i = 0; i < MyRank.group_move.getActions().size; i++) {
			if (MyRank.group_move.getActions().get(i) instanceof RepeatAction) {
				MyRank.group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action action = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		MyRank.rankMap.addAction(action);
		// Removing every RepeatAction above also drops this repeating updata action, so it has to
		// be added again on each speed change.
		MyRank.rankMap.addAction(Actions.repeat(-1, MyRank.rankMap.updata()));

		action = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		MyRank.group_move.addAction(action);
		// group_move is pinned to the map's x before both scroll at the same -speed, which keeps
		// their offsets aligned.
		MyRank.group_move.setPosition(MyRank.rankMap.getX(), 0);
		// When needRemenber is true, curScorllSpeed becomes the base speed that later speed-ups
		// build on. Temporary speeds, such as during a rush, pass false so that the base is not
		// overwritten.
		if (needRemenber) {
			tempRankScorllSpeed = curScorllSpeed;
		}
	}
	public static void spring() {
		// Both name checks must match at once, so in practice the spring is only triggered by
		// isSpring.
		if (isSpring || (role.getName().equals("jump_down") 
         && role.getName().equals("jump2_down"))) {
       isSpring = false;
			// The map and group_move are pushed 268 px to the left over 0.86 s. Sprites with flags
			// 9, 11 and 16 get +268 px, so they keep their positions on screen.
			Action spring = Actions.moveBy(-268, 0, 0.86f,
					Interpolation.pow2Out);
			MyRank.rankMap.addAction(spring);
			spring = Actions.moveBy(-268, 0, 0.86f,
					Interpolation.pow2Out);
			MyRank.group_move.addAction(spring);
			SnapshotArray<Actor> children = MyRank.rankMap.getGroup(1).getChildren();
			MyPoolSprite s;
			for (int i = 0; i < children.size; i++) {
				s = (MyPoolSprite) children.get(i);
				switch (s.getFlag()) {
				case 9:
				case 11:
				case 16:
					spring = Actions.moveBy(268, 0, 0.86f,Interpolation.pow2Out);
					s.addAction(spring);
					break;
				}
			}
		}

	}

	private void setScorllStop() {
		curScorllSpeed = 0;
		for (int i = 0; i < MyRank.rankMap.getActions().size; i++) {
			if (MyRank.rankMap.getActions().get(i) instanceof RepeatAction) {
				MyRank.rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (int i = 0; i < MyRank.group_move.getActions().size; i++) {
			if (MyRank.group_move.getActions().get(i) instanceof RepeatAction) {
				MyRank.group_move.getActions().removeIndex(i);
				i--;
			}
		}
		// Stopping does not halt the scene at once. The map, group_move and the role all ease 424
		// px to the left over 2.5 s, and the role's focus action is removed first so it does not
		// pull against this.
		Action action = Actions.moveBy(-424, 0, 2.5f,
				Interpolation.pow2Out);
		MyRank.rankMap.addAction(action);
		MyRank.rankMap.addAction(Actions.repeat(-1, MyRank.rankMap.updata()));
		action = Actions.moveBy(-424, 0, 2.5f,
				Interpolation.pow2Out);
		MyRank.group_move.addAction(action);
		action = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		role.removeMoveToFocusAction();
		role.addAction(action);
		SnapshotArray<Actor> children = MyRank.rankMap.getGroup(1).getChildren();
		MyPoolSprite s;
		for (int i = 0; i < children.size; i++) {
			s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 9:
			case 11:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// The rate here is computed after curScorllSpeed has been set to 0, so
						// max(0, -4) is 0 and these sprites stop drifting.
						Action move = Actions.repeat(
								-1, Actions.moveBy(Math.max(
										curScorllSpeed * 0.65f, curScorllSpeed - 4), 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(move);
					}
				}
				break;
			}
		}
	}

	private void setRunMap() {
		for (int i = 0; i < MyRank.rankMap.getActions().size; i++) {
			if (MyRank.rankMap.getActions().get(i) instanceof RepeatAction) {
				MyRank.rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (int i = 0; i < MyRank.group_move.getActions().size; i++) {
			if (MyRank.group_move.getActions().get(i) instanceof RepeatAction) {
				MyRank.group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action action = Actions.repeat(
				-1, Actions.moveBy(-curScorllSpeed, 0, 0));
		MyRank.rankMap.addAction(action);
		MyRank.rankMap.addAction(Actions.repeat(-1, MyRank.rankMap.updata()));
		action = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
		MyRank.group_move.addAction(action);
	}

	// 滚屏角色抖动
	public static void toShakeScreen(int time, int wave) {
		shakeTime = time;
		shakeWave = wave;
	}


	private void screenShake() {
		if (shakeTime > 0) {
			// Alternates the root by ±shakeWave each frame, reversing direction on odd and even
			// counts. When the count reaches 0, the root snaps back to the origin so drift cannot
			// build up.
			GStage.getStage().getRoot().moveBy(0, shakeTime % 2 == 0 ? -shakeWave : shakeWave);
			shakeTime--;
			if (shakeTime <= 0) {
				shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0f, 0f);
			}
		}
	}

	private void checkOver() {
		if (MyRoleSprite.getDead()) {
			if (isDeathFlyTime) {
				isDeathFlyTime = false;
			}

			role.setPause(true);

			MyMainMenu.saveMedalData(12, 1);// 解开成就

			GSound.playSound("r_beat_player.ogg");

			setRankStatus(6);

			setScorllSpeed(0, false, true);// 屏幕停止移动

			Action action = Actions.delay(0.02f);
			// Throws 40 enemy sprites at 0.02 s intervals, about 0.8 s in total. After a further 1
			// s, status switches to 4.
			Action action1 = Actions.repeat(40, Actions.sequence(GSimpleAction.simpleAction(
					new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							flyThing(MyPoolSprite.getInstance("mapObjects", "enemy1", runOverX + curScorllSpeed, 280, null,
									3), GTools.getRandom(100, 700));
							return true;
						}

					}), action));
			Action action2 = Actions.delay(1f);
			Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					setRankStatus(ST_WAIT);
					return true;
				}

			});
			group_UI.addAction(Actions.sequence(action1, action2, action3));
			toShakeScreen(10, 5);

			hongbaoIndex = 1;
		}
	}

	private void runItem() {
		runItem_changeGold();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
	}

	/**
	 * 运行各种道具时间
	 */
	private void runItemTime() {
		runInvincibleTime();

		runItemRushTime();
		runItemBigTime();
		runItemMagnetTime();
		runItemChangeGoldTime();
		runItemEscalatorTime();
		runRoleTimeBig();
		runRoleTimeClear();
	}


	private void runRoleTimeBig() {
		if (MyData.gameData.isTimeSpaceBig() && spaceBigTimeNum != null) {
			// The countdown shown on screen is floored to whole seconds. When it drops below 0, it
			// resets to 40 and triggers a free big item.
			if (spaceBigTime >= 0) {
				spaceBigTimeNum.setNum((int) spaceBigTime);
				spaceBigTime -= delta;
			} else {
				spaceBigTime = 40;
				beidongjineng.create(roleSkillBase.getX() + roleSkillBase.getWidth() / 2f, roleSkillBase.getY()
						+ roleSkillBase.getHeight() / 2f, group_particle1_stop);
				eatItem_big(0, true);
			}
		}
	}

	private void runRoleTimeClear() {
		// This runs only with mount id 3. Every 30 s it clears the screen and puts the space
		// effect back on the role.
		if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 3 && spaceClearTimeNum != null) {
			if (spaceClearTime >= 0) {
				spaceClearTimeNum.setNum((int) spaceClearTime);
				spaceClearTime -= delta;
			} else {
				spaceClearTime = 30;
				beidongjineng.create(roleSkillBase1.getX() + roleSkillBase1.getWidth() / 2f, roleSkillBase1.getY()
						+ roleSkillBase1.getHeight() / 2f, group_particle1_stop);
				clearScreen(false, false);
				if (space != null) {
					space.free();
					space = null;
				}
				if (itemTime_big > 0) {
					space = particle_roleSpace.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_roleSpace.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1]
							+ role.getArea()[3] / 2f, group_particle1_Role);
				}
			}
		}
	}

	/**
	 * 无敌时间
	 */
	private void runInvincibleTime() {
		if (invincibleTime > 0) {
			invincibleTime -= delta;
			invincibleTime = Math.max(invincibleTime, 0f);

			// Flash window: the alpha change happens when the timer is within one delta of 2.1,
			// 1.5, 0.9 or 0.3 s. At 60 fps (delta about 0.0167), each window spans roughly two
			// frames.
			if ((invincibleTime < 2.1 + delta && invincibleTime > 2.1 - delta)
					|| (invincibleTime < 1.5 + delta && invincibleTime > 1.5 - delta)
					|| (invincibleTime < 0.9 + delta && invincibleTime > 0.9 - delta)
					|| (invincibleTime < 0.3 + delta && invincibleTime > 0.3 - delta)) {
				role.setColor(1f, 1f, 1f, 0.7f);
			}
			if ((invincibleTime < 1.8 + delta && invincibleTime > 1.8 - delta)
					|| (invincibleTime < 1.2 + delta && invincibleTime > 1.2 - delta)
					|| (invincibleTime < 0.6 + delta && invincibleTime > 0.6 - delta)
					|| (invincibleTime < 0 + delta && invincibleTime > 0)) {
				role.setColor(1f, 1f, 1f, 1f);
			}

			// Makes sure the role ends fully opaque even if the last frame step jumped over every
			// window.
			if (invincibleTime <= 0) {
				role.setColor(1f, 1f, 1f, 1f);
			}
		}
	}

	/**
	 * 运行冲刺时间, 并处理每一帧的冲刺期间必须做的事
	 */
	private void runItemRushTime() {
		if (itemTime_rush > 0) {
			itemTime_rush -= delta;
			itemTime_rush = Math.max(itemTime_rush, 0f);

			// 许愿冲刺到达目标距离后即将结束
			if (isWishRush && (distance + lastJourney >= rushDistance)) {
				itemTime_rush = 0.5f;
				isWishRush = false;
			}

			if (MyMainMenu.modelType == 1) {
				if (task.getType() == 6) {
					judgeTask(task);
				}
			}

			// 冲刺结束: 恢复速度, 清屏并放特效
			if (itemTime_rush <= 0) {
				// Speed goes back to the value saved in tempRankScorllSpeed, not to the current
				// rush speed.
				setScorllSpeed(tempRankScorllSpeed, false, false);
				clearScreen(true, false);
				GSound.playSound("r_screen_clear.ogg");

				if (space != null) {
					space.free();
					space = null;
				}
				// When the role is big, the effect sits at the area's base y. Otherwise it is
				// raised by half the area height.
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1]
							+ role.getArea()[3] / 2f, group_particle1_Role);
				}
				role.flyEnd();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
			}
		}
	}

	/**
	 * 运行变大时间
	 */
	private void runItemBigTime() {
		// While a rush has absorbed the big item, its countdown is frozen. The rush ending clears
		// this flag, and the timer then resumes.
		if (isRushEatBig == false) {
			if (itemTime_big > 0) {
				itemTime_big -= delta;
				itemTime_big = Math.max(itemTime_big, 0f);

				// 恢复
				if (itemTime_big <= 0) {
					clearScreen(false, false);

					role.setScale(1);// role变小
					role.setColor(1, 1, 1, 1);
					role.runInitScript("move");

					if (big != null) {
						big.free();
						big = null;
					}

					if (rush != null) {
						rush.free();
						rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1]
								+ role.getArea()[3] / 2f, group_particle1_Role);
					}

					if (shield != null) {
						shield.free();
						if (MyData.gameData.isTakeMount()
								&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
							shield = particle_shieldx15.create(
									role.getArea()[0] + role.getArea()[2] / 2f,
									role.getArea()[1] + role.getArea()[3] / 2f, group_particle1_Role);
						} else {
							shield = particle_shield.create(
									role.getArea()[0] + role.getArea()[2] / 2f,
									role.getArea()[1] + role.getArea()[3] / 2f, group_particle1_Role);
						}
					}

					if (space != null) {
						space.free();
						space = null;
					}

					if (itemTime_big > 0) {
						space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1],
								group_particle1_Role);
					} else {
						space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f, role.getArea()[1]
								+ role.getArea()[3] / 2f, group_particle1_Role);
					}

					GSound.playSound("i_shell_break.ogg");

					// Returning here skips the flash checks. Since itemTime_big is 0, only the
					// final "< 0 + delta" window could still match.
					if (invincibleTime > 0) {
						return;
					}
				}

				// 在消失前进行闪烁警告
				if ((itemTime_big < 3.3 + delta / 2f && itemTime_big > 3.3 - delta / 2f) // 第一次
						|| (itemTime_big < 2.7 + delta / 2f && itemTime_big > 2.7 - delta / 2f)
						|| (itemTime_big < 2.1 + delta / 2f && itemTime_big > 2.1 - delta / 2f)
						|| (itemTime_big < 1.5 + delta / 2f && itemTime_big > 1.5 - delta / 2f)
						|| (itemTime_big < 0.9 + delta / 2f && itemTime_big > 0.9 - delta / 2f)
						|| (itemTime_big < 0.7 + delta / 2f && itemTime_big > 0.7 - delta / 2f)
						|| (itemTime_big < 0.5 + delta / 2f && itemTime_big > 0.5 - delta / 2f)
						|| (itemTime_big < 0.3 + delta / 2f && itemTime_big > 0.3 - delta / 2f)
						|| (itemTime_big < 0.1 + delta / 2f && itemTime_big > 0.1 - delta / 2f)) {
					if (itemTime_rush > 0) {
						return;
					}
					if (invincibleTime > 0) {
						return;
					}
					role.setColor(1f, 0f, 0f, 1f);
				}
				if ((itemTime_big < 3 + delta / 2f && itemTime_big > 3 - delta / 2f) // 第二次
						|| (itemTime_big < 2.4 + delta / 2f && itemTime_big > 2.4 - delta / 2f)
						|| (itemTime_big < 1.8 + delta / 2f && itemTime_big > 1.8 - delta / 2f)
						|| (itemTime_big < 1.2 + delta / 2f && itemTime_big > 1.2 - delta / 2f)
						|| (itemTime_big < 0.8 + delta / 2f && itemTime_big > 0.8 - delta / 2f)
						|| (itemTime_big < 0.6 + delta / 2f && itemTime_big > 0.6 - delta / 2f)
						|| (itemTime_big < 0.4 + delta / 2f && itemTime_big > 0.4 - delta / 2f)
						|| (itemTime_big < 0.2 + delta / 2f && itemTime_big > 0.2 - delta / 2f)
						|| (itemTime_big < 0 + delta && itemTime_big > 0)) {
					if (itemTime_rush > 0) {
						return;
					}
					if (invincibleTime > 0) {
						return;
					}
					role.setColor(1f, 1f, 1f, 1f);
				}
			}
		}
	}

	/**
	 * 运行磁力时间
	 */
	private void runItemMagnetTime() {
		if (isRushEatMagnet == false) {
			if (itemTime_magnet > 0) {
				itemTime_magnet -= delta;
				itemTime_magnet = Math.max(itemTime_magnet, 0f);
				if (itemTime_magnet <= 0) {
					if (magnet != null) {
						// The reference is freed but not set to null. eatItem_magnet frees it
						// again before replacing it.
						magnet.free();
					}

					GSound.playSound("i_shell_break.ogg");
				}
			}
		}
	}

	/**
	 * 运行变金币时间, 并处理相应的变化
	 */
	private void runItemChangeGoldTime() {
		if (isRushEatChangeGold == false) {
			// 结束的变化
			if (itemTime_changeGold > 0) {
				itemTime_changeGold -= delta;
				itemTime_changeGold = Math.max(itemTime_changeGold, 0f);
				if (itemTime_changeGold <= 0) {
					GSound.playSound("i_shell_break.ogg");
				}
			}
		}
	}

	/**
	 * 运行扶梯道具时间
	 */
	private void runItemEscalatorTime() {
		if (itemTime_escalator > 0) {
			itemTime_escalator -= delta;
			itemTime_escalator = Math.max(itemTime_escalator, 0f);
		}
	}

	private static void clearScreen(boolean isFX, boolean isReBegin) {
		// Only in mode 1 on every fifth rank (rankId 5, 10, 15...): flag-15 sprites overlapping
		// the 0..1696 x 0..480 box are freed. The loop steps i back because free() removes the
		// sprite from group_UI and shifts the next child into slot i.
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
			for (int i = 0; i < group_UI.getChildren().size; i++) {
				Actor actor = group_UI.getChildren().get(i);
				if (actor instanceof MyPoolSprite) {
					float x1 = 0;
					float y1 = 0;
					float w1 = 1696;
					float h1 = 480;
					float x2 = ((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getArea(0);
					float y2 = actor.getY() + ((MyPoolSprite) actor).getArea(1);
					float w2 = ((MyPoolSprite) actor).getArea(2);
					float h2 = ((MyPoolSprite) actor).getArea(3);
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
						switch (((MyPoolSprite) actor).getFlag()) {
						case 15:
							((MyPoolSprite) actor).free();
							i--;
							break;
						}
					}
				}
			}
		}

		// 地面障碍物
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		// Ground obstacles. The loop reads children.size on every pass, so after an entry is
		// freed, i-- makes the shifted next child get checked instead of skipped.
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			// Anything whose left edge is past x 948 in screen space is left alone, even if the
			// sweep box would reach it.
			if (x2 > 948f) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);

			float x1 = role.getX();
			float y1 = 0;
			// The sweep box widens with scroll speed. For example, at curScorllSpeed 5 it covers
			// 400 + 300 = 700 units to the right of the role.
			float w1 = 400 + 60 * curScorllSpeed;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				switch (s.getFlag()) {
				case 2:
					// Flag 2 is tested again against the narrower 400-wide box, so at high speed
					// items in the extra width are neither absorbed nor reset.
					w1 = 400;
					// An absorb action is added only when the sprite has no actions yet, so
					// repeated clears never stack a second track action on it.
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && isFX && s.getActions().size == 0) {
						Action action = MyTrackAction.absorb(role,
								1200, true);
						s.addAction(action);
					}

					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && isReBegin) {
						s.clearActions();
					}
					break;
				case 3:
					// Falls through on purpose. Flag 3 calls judgeTask(4) and then gets the same
					// knock-away handling as 12 and 13.
					role.judgeTask(4);
				case 12:
				case 13:
					// 被撞飞
					flyThing(s, 760f);

					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() - s.getHeight() / 2f, group_move);
					}

					MyRoleSprite.addScoreNumber(s, -runOverX);
					s.free();
					s.clear();
					i--;
					break;
				case 4:
					// Falls through on purpose. Flag 4 calls judgeTask(4) and then gets the same
					// removal as 5, but is not sent flying.
					role.judgeTask(4);
				case 5:
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() - s.getHeight() / 2f, group_move);
					}
					s.free();
					s.clear();
					i--;
					break;
				case 6:
				case 15:
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() - s.getHeight() / 2f, group_move);
					}

					if (s.getFlag() == 6 && MyMainMenu.modelType == 1
							&& task.getType() == 7) {
						judgeTask(task);
					}

					if (s.getFlag() == 6 && MyData.gameData.isInterceptMissile()) {
						// The bonus is divided by the score multiplier, presumably so the later
						// multiplied total comes back to the intercept amount. For example, 1000
						// with 25 + 25 percent adds 1000 / 1.5, about 666, and the float result is
						// narrowed back into score.
						score += MyData.gameData.getInterceptMissileNum()
								/ (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f);
						get1000.create(108f,
								34f,
								group_UI);
					}
					s.free();
					s.clear();
					i--;
					break;
				}
			}

		}

		// 空中悬浮物
		children = rankMap.getGroup(0).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			if (x2 > 948f) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);

			float x1 = role.getX();
			float y1 = 0;
			float w1 = 400 + 60 * curScorllSpeed;
			float h1 = 480;
			switch (s.getFlag()) {
			case 1:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if (!MyData.gameData.isFluency()) { // 流畅性
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 4f, group_move);
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 2f, group_move);
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 4f * 3, group_move);
					}

					// Suspended items are removed without free(). i-- keeps the loop from skipping
					// the item that moves into this slot.
					s.remove();
					i--;
				}
				break;
			}
		}

		// 前景
		children = rankMap.getGroup(2).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			// Foreground items inside the 0..1100 box are moved into group 0. Adding them there
			// takes them out of this group, which is why i steps back.
			float x2 = s.getX() + rankMap.getX() + s.getArea()[0];
			if (x2 > 948f) {
				continue;
			}
			float y2 = s.getY() + s.getArea()[1];
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);

			float x1 = 0;
			float y1 = 0;
			float w1 = 1100;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				rankMap.getGroup(0).addActor(s);
				i--;

				// Group 0 is re-sorted by x after each move, so the in-order scans of that group
				// stay ordered left to right.
				GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
					@Override
					public int compare(Actor o1, Actor o2) {
						return o1.getX() < o2.getX() ? -1 : o1.getX() > o2.getX() ? 1 : 0;
					}
				});
			}
		}
	}

	public static void eatItem_magnet() {
		GSound.playSound("i_magnet.ogg");

		// Eating a magnet during a rush freezes its countdown until the rush ends.
		if (itemTime_rush > 0) {
			isRushEatMagnet = true;
		}

		MyRank.itemTime_magnet = MyData.gameData.getMagnetTime();

		if (magnet != null) {
			magnet.free();
			magnet = null;
		}

		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}

		magnet = particle_magnet.create(role.getArea()[0] + role.getArea()[2] / 2f,
				role.getArea()[1] + role.getArea()[3] / 2f, group_particle1_Role);
		// runRoleParticle runs before magnetS is placed, and magnetS is positioned at magnet's x
		// and y, so magnet must not be null here.
		MyRank.runRoleParticle();
		magnetS = particle_magnetS.create(magnet.getX(), magnet.getY(), group_particle1_Role);
	}
	
	//吸取程序
	private void runItem_magnet() {
		if(itemTime_magnet > 0 && !MyRoleSprite.getDead()){
			SnapshotArray<Actor> actors = rankMap.getGroup(1).getChildren();
			MyPoolSprite ps = null;
			for(int i = 0; i < actors.size; i++){
				ps = (MyPoolSprite)actors.get(i);
				// This gives the item's hit box in screen space: its local x, plus the map scroll
				// offset, plus the area offset.
				float x2 = ps.getX() + rankMap.getX() + ps.getArea(0);
				if(x2 > 948)continue;//超出屏幕右侧的不处理
				float y2 = ps.getY() + ps.getArea(1);
				float w2 = ps.getArea(2);
				float h2 = ps.getArea(3);
					//判断当前能进行吸取的道具
				float x1;
				float y1 = 0;
				float w1 = 540;
				float h1 = 480;
				// The attraction box reaches 220 behind the role and 320 ahead, across the full
				// 480 height. Flags 9 and 11 widen it to 720, which is 500 ahead.
				x1 = role.getX() - 220;
				switch(ps.getFlag()){//需要吸取的物品在角色的吸取范围内就开始吸引
				case 2:
				case 10:
					if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
						// The size check stops a second absorb action from being queued on each
						// frame.
						if(ps.getActions().size == 0){
							Action action = MyTrackAction.absorb(role, 900, true);
							ps.addAction(action);
						}
					}
					break;
				case 9:
				case 11:
					w1 = 720;
					if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
						// Flags 9 and 11 drop any action they already have once they can be eaten,
						// so the absorb action takes over. Flags 2 and 10 are pulled only when
						// they are idle.
						if(ps.isCanEat())ps.clearActions();
						if(ps.getActions().size == 0){
							Action action = MyTrackAction.absorb(role, 900, true);
							ps.addAction(action);
						}
					}
					break;
				default:
					break;
				}
			}
		}else{
			itemTime_magnet = 0;
		}
	}
	//英雄吃大
	public static void eatItem_big(int id, boolean isRoleSkill) {
		
		questFinishNum++;
		
		// This is recorded so the rush handling can tell that the big form was picked up during a
		// rush.
		if(itemTime_rush > 0)isRushEatBig = true;//在冲刺状态吃大时记录
		
		role.setColor(1, 1, 1, 1);//恢复不透明
		
		// Any other id keeps the previous itemTime_big, though the scale-up and effects still
		// apply.
		if(id == 0)itemTime_big = MyData.gameData.getPowerTime();
		else if(id == 1)itemTime_big = 100;
		Action action = Actions.scaleTo(1.5f, 1.5f, 0.3f);
		role.addAction(action);
		
		if(big != null){
			big.free();
			big = null;
		}
		if(bigS != null){
			bigS.free();
			bigS = null;
		}
		
		if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
			if(isRoleSkill){
				big = particle_roleBigx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}else{
				big = particle_bigx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
		}else{
			if(isRoleSkill){
				big = particle_roleBigx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}else{
				big = particle_bigx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
		}
		
		// Rush and shield effects that are already showing are recreated at the enlarged size, so
		// they still fit the bigger role.
		if(rush != null){
			rush.free();
			if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
				rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}else{
				rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
		}
		if(shield != null){
			shield.free();
			if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
				shield = particle_shieldx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}else{
				shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
		}
		runRoleParticle();
		
		if(isRoleSkill){
			// Here big is never null, because one of the four create calls above always runs. The
			// burst effect is placed at big's position.
			bigS = particle_roleBigS.create(big.getX(), big.getY(), group_particle1_Role);
		}else{
			bigS = particle_bigS.create(big.getX(), big.getY(), group_particle1_Role);
		}
		
		switch(roleIdPlay){
		case 0:
			if(Math.random() > 0.5){
				GSound.playSound("m3.ogg");
				soundFistPlay(0);
			}else{
				GSound.playSound("m5.ogg");
				soundFistPlay(1);
			}
			break;
		case 1:
			GSound.playSound("s12.ogg");
			soundFistPlay(5);
			break;
		case 2:
			if(Math.random() > 0.5){
				GSound.playSound("b15.ogg");
				soundFistPlay(6);
			}else{
				GSound.playSound("b16.ogg");
				soundFistPlay(7);
			}
			break;
		}
	}
	private void runItem_big() {
		// The role shrinks back only once the big timer and the invincibility both run out, so
		// invincibility keeps the 1.5 scale.
		if(!(invincibleTime > 0) && itemTime_big <= 0){
			role.setScale(1f);
			if(big != null){
				big.free();
				big = null;
			}
		}
	}
	//点石成金
	public static void eatItem_changeGold() {
		
		if(itemTime_rush > 0)isRushEatChangeGold = true;//在冲刺状态吃点石成金时记录
		
		itemTime_changeGold = 6;
		GSound.playSound("i_cosume_heart.ogg");
	}
	private void runItem_changeGold() {
		// The pass keeps running while the local flag or the saved data's changeGold is on, even
		// when the timer is 0 or the role is dead.
		if(!isChangeGold && !MyData.gameData.isChangeGold()){
			if(itemTime_changeGold <= 0 || MyRoleSprite.getDead()){
				itemTime_changeGold = 0;
				return;
			}
		}
		
		SnapshotArray<Actor> actors = rankMap.getGroup(1).getChildren();
		MyPoolSprite ps = null;
		for(int i = 0; i < actors.size; i++){
			ps = (MyPoolSprite)actors.get(i);
			switch(ps.getFlag()){//只处理类型2的物品
			case 2:
			break;
			default:
				continue;
			}
			
			float x2 = ps.getX() + rankMap.getX() + ps.getArea(0);
			if(x2 > 948)continue;//超出屏幕右侧的不处理
			float y2 = ps.getY() + ps.getArea(1);
			float w2 = ps.getArea(2);
			float h2 = ps.getArea(3);
			
			float x1;
			float y1 = 0;
			float w1 = 600;
			float h1 = 480;
			
			// The box starts 200 behind the role and reaches 400 ahead.
			x1 = role.getX() - (w1/3);
			
			if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && ps != null){
				// An item converts once: the first becomes gold1 worth 3, and a gold1 becomes
				// gold2 worth 6. Items of score 6 or more are only marked as changed, so they
				// never upgrade.
				if(ps.getScore() < 6 && !ps.isChange()){//当得分小于6时即可改变得分
					if(!ps.getName().equals("gold1")){
						ps.changeAnimation("mapObjects", "gold1");
						ps.setScore(3);
						if(!MyData.gameData.isFluency())particle_dianshiCJ.create(ps.getX() + ps.getWidth() / 2, ps.getY() + ps.getHeight() / 2, group_move);
					}else{
						ps.changeAnimation("mapObjects", "gold2");
						ps.setScore(6);
						if(!MyData.gameData.isFluency())particle_dianshiCJ.create(ps.getX() + ps.getWidth() / 2, ps.getY() + ps.getHeight() / 2, group_move);
					}
				}
				ps.setChange(true);
			}
		}
	}
	//护盾
	public static void eatItem_shield() {
		
		GSound.playSound("jelly.ogg");
		
		questFinishNum++;
		
		if(!item_isShield && !MyRoleSprite.getDead()){//第一次吃盾牌
			item_isShield = true;//改变状态
			if(shield != null){
				shield.free();
				shield = null;
			}
			if(shieldS != null){
				shieldS.free();
				shieldS = null;
			}
			if(itemTime_big > 0){//在吃大状态下
				if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
					shield = particle_shieldx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}else{
					shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}
			}else{
				// Without the big form, mounts 2 and 3 use the 1.5 shield effect. With the big
				// form (above), they move up to the 2x effect and the others use 1.5.
				if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
					shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}else{
					shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}
			}
			runRoleParticle();
			// shield was always set just above in this branch, so using its position here is
			// sound.
			shieldS = particle_shieldS.create(shield.getX(), shield.getY(), group_particle1_Role);
		}else{//已有护盾时再吃只播放效果
			// Eating a second shield while one is active only replays the pickup burst and does
			// not stack protection. The null check covers a dead role, where no shield sprite was
			// made.
			if(shield != null)shieldS = particle_shieldS.create(shield.getX(), shield.getY(), group_particle1_Role);
		}
	}
	private void runItem_shield() {
		// A shield sprite with no shield state left means it was used up. The sprite is freed and
		// the break effect plays once, because shield becomes null.
		if(!item_isShield && shield != null){//护盾失效时爆炸
			shield.free();
			shield = null;
			//清除上一次效果
			if(shieldClear != null){
				shieldClear.free();
			}
			shieldClear = particle_shieldClear.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			GSound.playSound("i_shell_break.ogg");
		}
	}
	//冲刺
	public static void eatItem_rush(int id) {
		// The test is equality with 0, so a rush timer that has gone negative counts as still
		// rushing until something sets it back to exactly 0.
		if(itemTime_rush == 0 && !MyRoleSprite.getDead()){//当没有吃冲刺道具
			//记录冲刺开始时的距离
			if(MyMainMenu.modelType == 1 && task.getType() == 6){
				tempRushDistace = runOverX;
				// tempRushDistace was just set to runOverX, so the distance term is always 0 here
				// and tempTaskNum equals taskNum at the moment the rush starts.
				tempTaskNum = taskNum + (runOverX - tempRushDistace) / 50;
			}
			
			role.setColor(1, 1, 1, 1);//恢复不透明
			GSound.playSound("i_rush.ogg");
			if(!isEatBossKillPlaySound){
				switch(roleIdPlay){
				case 0:
					if(Math.random() > 0.5){
						GSound.playSound("m3.ogg");
						soundFistPlay(0);
					}else{
						GSound.playSound("m5.ogg");
						soundFistPlay(1);
					}
					break;
				case 1:
					GSound.playSound("s12.ogg");
					soundFistPlay(5);
					break;
				case 2:
					if(Math.random() > 0.5){
						GSound.playSound("b15.ogg");
						soundFistPlay(6);
					}else{
						GSound.playSound("b16.ogg");
						soundFistPlay(7);
					}
					break;
				}
			}
			//增加分数加成
			if(MyData.gameData.isRushAdd()){
				// The bonus is divided by the score multiplier, so that applying the multiplier
				// later gives back roughly getRushAddNum. For example, 1000 at 20% plus 30 comes
				// to 1000 / 1.5 = 666.
				score += (int)(MyData.gameData.getRushAddNum() / (1 + ((MyData.gameData.getScorePercent() + showScoreNum) / 100f)));
				get1000.create(108, 34, group_UI);
			}
			
			if(id == 0){
				// Each timed rush gets an extra 1.5 on top of its configured rush time.
				itemTime_rush = MyData.gameData.getRushTime() + 1.5f;
			}else if(id == 1){
				itemTime_rush = MyData.gameData.getRushTime1() + 1.5f;
			}else if(id == 2){//死亡飞行
				itemTime_rush = 5;
				isDeathFlyTime = true;
			}else if(id == 3 && isWishRush){//愿望
				itemTime_rush = 100;
			}else if(id == 4){
				itemTime_rush = 5;
			}else if(id == 5){
				itemTime_rush = 2;
			}else if(id == 6){
				itemTime_rush = 0.5f;
			}else if(id == 7){//用钻石继续跑
				itemTime_rush = 5;
				// Continuing with diamonds takes 10 from the balance without checking it here.
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
			}

			if(space != null){
				space.free();
				space = null;
			}
			// While big, the space effect is anchored at the role's bottom edge, not its vertical
			// centre.
			if(itemTime_big > 0){
				space = particle_space.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1], group_particle1_Role);
			}else{
				space = particle_space.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
			
			if(rush != null){
				rush.free();
				rush = null;
			}
			if(rushS != null){
				rushS.free();
				rushS = null;
			}
			if(itemTime_big > 0){
				if(MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
					rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}else{
					rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
				}
			}else{
				rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			}
			rushS = particle_rushS.create(role.getArea()[0] + role.getArea()[2] /2, role.getArea()[1] + role.getArea()[3] /2, group_particle1_Role);
			role.toFly();
			// A wish rush scrolls at 42, which is three times the normal rush speed of 14.
			if(isWishRush)setScorllSpeed(42, false, false);
			else setScorllSpeed(RUSHSPEED, false, false);
		}else if(id == 5 && itemTime_rush <= 2){
			itemTime_rush = 2;
		}
	}

	private void runItem_rush() {
		if (itemTime_rush <= 0 || MyRoleSprite.getDead()) {
			itemTime_rush = 0;
			return;
		}

		// 检测冲刺拾取
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		// Any branch that frees an item decrements u, because free() removes it from this same
		// children array and the next item moves into index u.
		for (int u = 0; u < children.size; u++) {
			MyPoolSprite s = (MyPoolSprite) children.get(u);
			float ox = s.getX() + rankMap.getX() + curScorllSpeed + s.getArea(0);
			// Items whose scaled left edge lies beyond 948 on screen are skipped this frame; the x
			// also adds curScorllSpeed, so an item one frame ahead of the edge is already tested.
			if (ox > 948) {
				continue;
			}
			//
			float newAreaX = s.getX() + rankMap.getX() + curScorllSpeed + s.getArea(0);
			float newAreaY = s.getY() + s.getArea(1);
			float newW = s.getArea(2);
			float newH = s.getArea(3);
			float oldX, oldY, areaW, areaH;
			oldX = role.getX();
			oldY = 0f;
			areaW = 120.f;
			areaH = 480;
			//
			switch (s.getFlag()) {
			case 2: // 水滴
			case 9: // 磁铁
			case 10: // 大小
			case 11: // 护盾
			case 16: // 拾取范围
				
				// Pickups are tested against a much wider box that starts 300 behind the role and
				// spans 800, so items are pulled in well before the role reaches them.
				oldX = role.getX()-300;
				oldY = 0f;
				areaW = 800.f;
				areaH = 480;
				//
				newAreaX = s.getX() + rankMap.getX() + s.getArea(0);
				newAreaY = s.getY() + s.getArea(1);
				newW = s.getArea(2);
				newH = s.getArea(3);

				if (s.getFlag() == 9 || s.getFlag() == 11 || s.getFlag() == 16) {

					if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH) && s.isCanEat()) {
						// Magnet, shield and pickup-range items drop any running actions when they
						// are in range and can be eaten, so the absorb track below always replaces
						// them.
						s.clearActions();
						if (s.getActions().size == 0) {
							// The absorb speed grows with scroll speed but is capped at 2000, e.g.
							// a scroll speed of 10 gives 2200, which is clamped to 2000.
							Action track = MyTrackAction.absorb(role, Math.min(2000, 220 * curScorllSpeed), true);
							s.addAction(track);
						}
					}

				} else {
					// Water drops and size items use a 720-wide box and a 6000 cap, and they only
					// start tracking when they have no action yet.
					areaW = 720.0f;
					
					if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
						if (s.getActions().size == 0) {
							Action track = MyTrackAction.absorb(role, Math.min(6000, 220 * curScorllSpeed), true);
							s.addAction(track);
						}
					}
				}

				break;

			case 3: // 障碍1
				// A type 1 obstacle widens the role box from 120 to 220, so it is smashed just
				// ahead of the role.
				areaW += 100;
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
					MyRank.flyThing(s, 760);
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY(), MyRank.group_move);
					}
					
					MyRoleSprite.addScoreNumber(s, -runOverX);
					
					s.free();
					// u is stepped back after free() so the item that shifts into this slot is
					// still checked.
					u--;
					// 判断任务
					role.judgeTask(4);
				}
				break;
			case 4: // 障碍2
			case 5: // 障碍3
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) { 
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY(), MyRank.group_move);
					}
					// 判断任务
					if (s.getFlag() == 4) {
						role.judgeTask(4);
					}
					s.free();
					u--;
				}
				break;
			case 15 : // 跳跳乐障碍
			// Missiles and jump obstacles are freed with no hit test; every one in the 948 screen
			// window is cleared while the rush lasts.
			case 6: // 导弹
				if (!MyData.gameData.isFluency()) {
					particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY()-s.getHeight()/2, MyRank.group_move);
				}
				// 判断任务
				if (s.getFlag() == 6) {
					if (MyMainMenu.modelType == 1) {
						if (task.getType() == 7) {
							// 判断任务(拦截导弹)
							judgeTask(task);
						}
					}
					
					if (MyData.gameData.isInterceptMissile()) {
						// The missile bonus is divided by the score multiplier, e.g. 1000 with 20%
						// plus 30 showScoreNum gives 1000/1.5 = 666 added to score.
						score += MyData.gameData.getInterceptMissileNum()/(1.0f+(MyData.gameData.getScorePercent()+showScoreNum)/100f);
						get1000.create(108, 34, group_UI);
					} 
				} 
				s.free();
				u--;
				break;
			case 13 : // 尖刺1
			case 12: // 尖刺
				// Spike boxes widen by 400, to 520, so spikes farther ahead are cleared than for
				// other obstacles.
				areaW += 400;
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
					MyRank.flyThing(s, 760);
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY(), MyRank.group_move);
					}
					
					MyRoleSprite.addScoreNumber(s, -runOverX);
					
					s.free();
					u--;
				}
				break;
			default:
				break;
			}
		}

		// 检测水泥和押宝捣毁
		children = rankMap.getGroup(0).getChildren();
		for (int u = 0; u < children.size; u++) {
			MyPoolImage s = (MyPoolImage) children.get(u);
			float ox = s.getX() + rankMap.getX() + s.getArea(0);
			if (ox > 948) {
				continue;
			}
			//
			float newAreaX = s.getX() + rankMap.getX() + s.getArea(0);
			float newAreaY = s.getY() + s.getArea(1);
			float newW = s.getArea(2);
			float newH = s.getArea(3);
			float oldX, oldY, areaW, areaH;
			oldX = 0f;
			oldY = 0f;
			// The cement box runs from screen x 0 to 80 past the role, so cement the role has
			// already passed is broken too.
			areaW = 80f+role.getX();
			areaH = 480;
			switch (s.getFlag()) {
			case 1: // 水泥
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
					if (!MyData.gameData.isFluency()) {
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY()+s.getArea(3)/4, MyRank.group_move);
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY()+s.getArea(3)/2, MyRank.group_move);
						particle_tread.create(s.getX()+rankMap.getX()+runOverX, s.getY()+s.getArea(3)/4*3, MyRank.group_move);
					}
					
					// The image is removed and cleared instead of freed, and u is stepped back
					// because remove() shrinks this children array.
					s.remove();
					s.clear();
					u--;
					GSound.playSound("r_monster_break.ogg");
				}
				break;
			default:
				break;
			}
		}
	}

	public static void eatItem_escalator() {
		GSound.playSound("i_magnet.ogg");
		if (!MyRoleSprite.getDead()) {
			itemTime_escalator = MyData.gameData.getEscalatorTime();
		}
	}

	private void runItem_escalator() {
		if (itemTime_escalator <= 0 || MyRoleSprite.getDead()) {			 
			itemTime_escalator = 0;
			return;
		}

		// 检测货币
		SnapshotArray<Actor> children = rankMap.getGroup(2).getChildren();
		for (int u = 0; u < children.size; u++) {
			MyPoolImage s = (MyPoolImage) children.get(u);
			float ox = s.getX() + rankMap.getX() + s.getArea(0);
			if (ox > 948) {
				continue;
			}
			//
			float newAreaX = s.getX() + rankMap.getX() + s.getArea(0);
			float newAreaY = s.getY() + s.getArea(1);
			float newW = s.getArea(2);
			float newH = s.getArea(3);
			float oldX, oldY, areaW, areaH;
			oldX = 0f;
			oldY = 0f;
			areaW = 948;
			areaH = 480;
			//
			switch (s.getFlag()) {
			case 8:// 货币：
				if (GTools.hit(oldX, oldY, areaW, areaH, newAreaX, newAreaY, newW, newH)) {
					// In range, a currency image is moved into group 0; addActor takes it out of
					// group 2, so this loop never decrements u and the next child is skipped for
					// this frame.
					rankMap.getGroup(0).addActor(s);
					// Group 0 is re-sorted by x after each move, so its children stay in
					// left-to-right order.
					GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
						@Override
						public int compare(Actor o1, Actor o2) {
							return (o1.getX() < o2.getX() ? -1 : (o1.getX() > o2.getX() ? 1 : 0));
						}
					});
				}
				break;
			}
		}
	}
	public static void eatItemBossKill() {
		// The laser only starts when the boss is alive and no laser run is in progress;
		// bossSetColorIndex is above 0 while the lock action ticks.
		if(!(isBossBeKill) && (bossSetColorIndex <= 0)) {
			isEatBossKillPlaySound = true;
			bossSetColorIndex = 0;
			if(bossKillRay != null) {
				bossKillRay.free();
				bossKillRay = null;
			}
			
			Action fadeToHalf = Actions.alpha(0.5f, 0.5f);
            Action delay = Actions.delay(1.3f);
			Action fadeIn = Actions.alpha(1f, 0.5f);
			Action endRay = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
 
				@Override
				public boolean run(float delta,Actor actor) {
					if(boss!=null) {
						boss.setColor(1, 1, 1, 1f);
					}
					// This runs about 2.3 seconds after the laser starts, the two 0.5-second fades
					// plus the 1.3-second delay, and it ends the ray and the hit count together.
					bossKillRay.free();
					bossKillRay = null;
					
					bossSetColorIndex = 0;
					
					return true;
				}
			});
			mapbg.addAction(Actions.sequence(fadeToHalf,delay, fadeIn, endRay));
			
			// Taking this item also starts a 5-unit rush.
			eatItem_rush(5);
			
			if (isEatBossKillPlaySound) {
				switch (roleIdPlay) {
				case 0:
					GSound.playSound("m6.ogg");
					MyRank.soundFistPlay(2);// 播放玩家击打音效
					break;
				case 1:
					if (Math.random()>0.5) {
						GSound.playSound("s10.ogg");
						MyRank.soundFistPlay(3);// 播放玩家击打音效
					}else {
						GSound.playSound("s11.ogg");
						MyRank.soundFistPlay(4);// 播放玩家击打音效
					}
					break;
				case 2:
					GSound.playSound("b17.ogg");
					MyRank.soundFistPlay(8);// 播放玩家击打音效
					break;

				}
				isEatBossKillPlaySound = false;
			}
 
		
			float userX;
			float userY;
			float bossX;
			float bossY;
			userX = role.getX();
			userY = role.getY()- role.getHeight()/2;

			bossX = boss.getX();
			bossY = boss.getY()-boss.getHeight()/2;

			// The laser angle comes from the distance between the role and the boss centre; if the
			// two coincide, radius is 0 and cos is NaN.
			float radius = (float) Math.sqrt((userX-bossX)*(userX-bossX)+(userY-bossY)*(userY-bossY));

			float cos = (bossX-userX)/radius;

			// MathUtils.radiansToDegrees converts radians to degrees, e.g. acos(0) = 1.5708 rad
			// gives about 90.
			float jiaodu = (float)(Math.acos(cos)*MathUtils.radiansToDegrees);

			// This targetDeg is computed but not used below; the lock action works out its own
			// angle.
			float targetDeg = 0;
			if(bossY>userY){
				targetDeg = 45-jiaodu;            
			}else{
				targetDeg = 45+jiaodu;
			}
			Action lock = Actions.run(new Runnable() {
				
				@Override
				public void run() {
					if (boss != null) {
					// Each tick of the repeated lock raises the hit count; every 15th tick is a
					// hit, every 30th resets the boss colour.
					bossSetColorIndex += 1;
					
					float userX;
					float userY;
					float bossX;
					float bossY;
					userX = role.getX();
					userY = role.getY()- role.getHeight()/2;

					bossX = boss.getX();
					bossY = boss.getY()-boss.getHeight()/2;

					float radius = (float) Math.sqrt((userX-bossX)*(userX-bossX)+(userY-bossY)*(userY-bossY));

					float cos = (bossX-userX)/radius;

					float jiaodu = (float)(Math.acos(cos)*MathUtils.radiansToDegrees);

					float x=0,y=0;
					float targetDeg = 0;
					if(bossY>userY){
						targetDeg = -jiaodu;            
					}else{
						targetDeg = jiaodu;
					}
					// The ray rotates toward the boss only when its rotation differs from the
					// target, over 0.1 seconds.
					if(bossKillRay.getRotation()!= targetDeg){
						bossKillRay.addAction(Actions.rotateTo(-targetDeg, 0.1f));
					}
					

					if(bossSetColorIndex%15 == 0){
						boss.setColor(1, 0, 0, 1f);
						x = boss.getX();
						y = boss.getY()-boss.getHeight()/2;


						if(bossBeiJiZhong!=null) {
							bossBeiJiZhong.free();
							bossBeiJiZhong = null;
						}
						bossBeiJiZhong = bossbeijizhong.create(x, y, MyRank.group_particle1_stop);
						// In endless boss mode a hit drops a red packet half the time instead of
						// costing blood.
						if(MyMainMenu.isBossEedless){
							if (Math.random() > 0.5) {
	                        addBossHongbao(boss, 0);
							}
	                     }else{
	                    	 boss.setBossBlood(boss.getBossBlood() - 1);
				         }
					}

					// The hurt sound plays only once, on the first hit at tick 15.
					if(bossSetColorIndex == 15){
						GSound.playSound("bosshurt.ogg");
					}
					if(bossSetColorIndex%(15*2) == 0){
						boss.setColor(1f, 1f, 1f, 1f);
					}
					
				 }
				}
			});
			Action fangjineng = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {//放激光

				@Override
				public boolean run(float delta,Actor actor) {
					// The ray starts at the role's centre and repeats the lock forever until the
					// end action above frees it.
					bossKillRay = Ultramanguangxian.create(role.getArea()[0]+role.getWidth()/2, role.getArea()[1]+role.getArea()[3]/2, MyRank.group_particle1_Role);
					bossKillRay.setTransform(true);
					bossKillRay.addAction(Actions.repeat(-1, lock));
					return true;
				}
			});

			role.addAction(Actions.sequence(fangjineng));
		}
	}

	public static void addBossHongbao(MyPetSprite boss, float plauerY) {
		final MyImage hongbao = new MyImage(mapObjectsAtlas.findRegion("213"), boss.getX(), boss.getY()-boss.getHeight()/2, 0);
		group_UI.addActor(hongbao);
		hongbao.setOrigin(hongbao.getWidth()/2, hongbao.getHeight()/2);
		
		// The packet arcs in 0.8 seconds toward the UI counter while spinning three full turns
		// over the same time.
		GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(25, 292.0f, 250, 50+plauerY, .8f, Interpolation.sineIn);
		Action roto = Actions.rotateBy(360*3,.8f);
		Action collectPacket = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				ui_BaoXiang.create(58, 315, MyRank.group_particle1_stop);
				// The counter rises only once the arc ends, and the packet is then dropped from
				// the UI group.
				bossHongbaoNum += 1;
				group_UI.removeActor(hongbao);
				hongbao.remove();
				hongbao.clear();
				return true;
			}
		});
		hongbao.addAction(Actions.sequence(Actions.parallel(moveToAction,roto),collectPacket));
	}

	/**
	 * All item timers reset to zero and the role-attached particles are freed and nulled, so no
	 * stale effect survives into the next run.
	 */
	private void clearItem() {
		itemTime_escalator = 0;

		item_isShield = false;

		itemTime_big = 0;

		itemTime_changeGold = 0; 
		
		itemTime_magnet = 0;

		itemTime_rush = 0; 
		invincibleTime = 0;

		if (rush != null) {
			rush.free();
		}
		if (shield != null) {
			shield.free();
		}
		if (big != null) {
			big.free();
		}
		if (magnet != null) {
			magnet.free();
		}
		rush = null;
		shield = null;
		big = null;
		magnet = null;
		
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		if (rushS != null) {
			rushS.free();
			rushS = null;
		}
		if (shieldClear != null) {
			shieldClear.free();
			shieldClear = null;
		}
		
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}
	}

	/**
	 * Every particle is freed once and nulled, so calling this twice does not free a sprite again.
	 */
	private void freeParticle() {
		if (bossBeiJiZhong!=null) {
			bossBeiJiZhong.free();
			bossBeiJiZhong = null;
		}
		
		if (kefuSprite != null) {
			kefuSprite.free();
			kefuSprite = null;
		}
		if (bossKillRay != null) {
			bossKillRay.free();
			bossKillRay = null;
		}
		if (libaop != null) {
			libaop.free();
			libaop = null;
		}
		if (chidaojv != null) {
			chidaojv.free();
			chidaojv = null;
		}
		if (eatItem != null) {
			eatItem.free();
			eatItem = null;
		}
		if (space != null) {
			space.free();
			space = null;
		}
		if (space1 != null) {
			space1.free();
			space1 = null;
		}
		if (speed != null) {
			speed.free();
			speed = null;
		}
		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		if (shield != null) {
			shield.free();
			shield = null;
		}
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}
		
		
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		if (rush != null) {
			rush.free();
			rush = null;
		}
		if (rushS != null) {
			rushS.free();
			rushS = null;
		}
		if (shieldClear != null) {
			shieldClear.free();
			shieldClear = null;
		}

		if (lijigoumai != null) {
			lijigoumai.free();
			lijigoumai = null;
		}
		if (ui_Sprite != null) {
			ui_Sprite.free();
			ui_Sprite = null;
		}
		
		if (jianTouSprite != null) {
			jianTouSprite.free();
			jianTouSprite = null;
		}
	}

	  
	/**
	 * Attached particles sit at x 0 and half the role height down each frame, so they follow the
	 * role's centre.
	 */
	public static void runRoleParticle() { 
		if (shield != null) {
			shield.setPosition(0, -role.getHeight() / 2);
		}
		if (magnet != null) {
			magnet.setPosition(0, -role.getHeight() / 2);
		}
		if (big != null) {
			big.setPosition(0, -role.getHeight() / 2);
		}
		if (rush != null) {
			rush.setPosition(0, -role.getHeight() / 2);
		}
		if (bossKillRay != null) {
			bossKillRay.setPosition(0, -role.getHeight() / 2);
		}
	}
	
	public static void runMount() {
		
		
	}

	/**
	 * 为打飞出来的物体添加一个移动的轨迹
	 * 
	 * @param s
	 */
	static public void flyThing(final MyPoolSprite s, float tarX) {
		String[] flyItemName;
		final MyPoolSprite flyThing;
		// About one call in ten spawns a decorative item; the rest take the coin path, which may
		// return without spawning anything.
		if (Math.random() < 0.1) {
			// In model type 2 the list repeats names to weight the pick: flyitem5 appears four
			// times, flyitem6 three and flyitem7 twice, so adding or removing a copy changes the
			// odds.
			if (MyMainMenu.modelType == 2)
				flyItemName = new String[] { "flyitem1", "flyitem2",
						"flyitem3", "flyitem4", "flyitem5", "flyitem6",
						"flyitem5", "flyitem6", "flyitem5", "flyitem6",
						"flyitem5", "flyitem7", "flyitem7" };
			else
				flyItemName = new String[] { "flyitem4", "flyitem5", "flyitem5" };

			// The sprite goes into the UI group, which does not scroll, so runOverX is subtracted
			// here and added back when it returns to the map group. Keep both adjustments in step.
			flyThing = MyPoolSprite.getInstance("mapObjects",
					flyItemName[GTools.getRandom(flyItemName.length - 1)],
					s.getX() - runOverX, s.getY(), null, 11, false);
		} else {
			// The stored coin frequency is a percentage. A stored 35 becomes a 0.35 chance.
			float frequently=MyData.gameData.getGoldFrequently()/100f;
			// When the static flag is set, the stored value is ignored and the chance is fixed at
			// 0.8.
			if(goldFrequently)
				frequently=0.8f;
			// The early return only applies while the role is alive, so a dead role gets a coin on
			// every call that reaches this branch.
			if (Math.random() > frequently&&!MyRoleSprite.getDead())
				return;

			final String[] flyCoinName = { "flygold1", "flygold2",// 金1金2
					"flycopper1", "flycopper2",// 铜币1铜币2
					"flysilver1", "flysilver2"};// 银币1银币2
			// The coin name indexes the table directly. Extending the table also needs the
			// argument here changed to match its new length.
			String flyCoin = flyCoinName[GTools.getRandom(5)];

			flyThing = MyPoolSprite.getInstance("mapObjects", flyCoin, s.getX()
					- runOverX, s.getY(), null, 9, false);

			// Each coin name carries its own score. A name with no match below keeps whatever
			// score the pooled sprite already holds.
			if (flyCoin.equals("flycopper2")) {
				flyThing.setScore(10);
			}
			if (flyCoin.equals("flysilver2")) {
				flyThing.setScore(20);
			}
			if (flyCoin.equals("flygold2")) {
				flyThing.setScore(60);
			}
			if (flyCoin.equals("flycopper1")) {
				flyThing.setScore(40);
			}
			if (flyCoin.equals("flysilver1")) {
				flyThing.setScore(50);
			}
			if (flyCoin.equals("flygold1")) {
				flyThing.setScore(30);
			}

		}
		// These values pick the absorb target point relative to tarX. The x offset comes from the
		// 0 to 80 range, and the y value is a multiple of 10 lifted by 80. For example, draws of
		// 40 and 3 give (tarX + 40, 110).
		int fX = GTools.getRandom(0, 80);
		int fY = GTools.getRandom(0, 20) * 10;
		// This invisible actor only serves as the target the curve tracer pulls the sprite toward.
		// It is added to group_UI so it shares the sprite's coordinate space.
		final Actor target = new Actor();
		target.setWidth(100);
		target.setHeight(20);
		target.setPosition(fX + tarX, fY + 80);
		group_UI.addActor(target);// 把货物放在UI层
		group_UI.addActor(flyThing);
		// The absorb action runs first in the sequence below. The reparenting step runs only after
		// it completes, so the sprite stays on the UI layer for the whole flight.
		MyCurveTracerAction absorb = MyCurveTracerAction.absorb(target, 1000, 5, 100);
		final MyPoolSprite sprite = flyThing;
		// This one-shot step returns true, so it finishes on its first frame and the sequence
		// moves on to the bobbing.
		Action returnToMap = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				sprite.setPosition(sprite.getX() + runOverX, sprite.getY());// 加回滚动的距离
				// Moving the sprite back to the map layer lets it scroll with the level again.
				rankMap.getGroup(1).addActor(sprite);// 回归到地图层一级
				// The sprite becomes collectable only after it reaches the map layer, never during
				// its flight across the UI layer.
				sprite.setCanEat(true);
				// A moveBy with zero duration completes in one frame. Repeating it forever shifts
				// the sprite by curScorllSpeed - 1.5 every frame. The speed is read once here, so
				// later changes to curScorllSpeed do not affect this sprite.
				Action hecyAction = Actions.repeat(-1, Actions.moveBy(curScorllSpeed-1.5f, 0, 0));
				if(!MyRoleSprite.getDead())// 人物死亡时不加移动动作
					sprite.addAction(hecyAction);
				// The target actor is no longer needed once the sprite has left the UI layer, so
				// its actions are cleared and it is detached.
				target.clear();// 移除锁定组件
				target.remove();
				group_UI.removeActor(target);
				return true;
			}

		});
		// The four bob steps move the sprite down 60, up 60, up 60 and down 60, so each cycle nets
		// to zero. One cycle takes 4 × 0.23 = 0.92 s.
		Action flying2 = Actions.moveBy(0.0f, -60.0f, 0.23f, Interpolation.sineOut);
		Action flying3 = Actions.moveBy(0.0f, 60.0f, 0.23f, Interpolation.sineIn);
		Action flying4 = Actions.moveBy(0.0f, 60.0f, 0.23f, Interpolation.sineOut);
		Action flying5 = Actions.moveBy(0.0f, -60.0f, 0.23f, Interpolation.sineIn);

		// The bobbing repeats forever. It stops only when the sprite's actions are cleared or the
		// sprite is removed.
		Action flying = Actions.repeat(-1, Actions.sequence(flying2, flying3,flying4, flying5));

		// Order matters here: the flight, then the reparenting, then the endless bobbing. The
		// bobbing can never be placed before the other steps, because a sequence never gets past
		// an action that repeats forever.
		SequenceAction fly = Actions.sequence(absorb, returnToMap, flying);
		flyThing.addAction(fly);
	}

	// 初始化并保存粒子系统
	private void initParticleSystem() {

		// Each system is built from a .px effect inside particle.pack. The two integer arguments
		// differ per effect, for example 60 for the coin-disappear effect and 1 for most UI
		// effects.
		particle_petbj = new GParticleSystem("UI_chongwubj.px",
				"particle.pack", 1, 1);
		// The flag passed here chooses the draw group. Most effects pass true, and the pet
		// background passes false.
		particle_petbj.setToAdditiveGroup(false);
		// BOSS死亡粒子效果
		bossdeath = new GParticleSystem("bossdeath.px", "particle.pack", 1, 1);
		bossdeath.setToAdditiveGroup(true);

		mountFire1 = new GParticleSystem("vehicleair1.px", "particle.pack", 1, 1);
		mountFire1.setToAdditiveGroup(true);
		mountFire2 = new GParticleSystem("vehicle2air.px", "particle.pack", 1, 1);
		mountFire2.setToAdditiveGroup(true);

		bossjisha = new GParticleSystem("bossjisha1.px", "particle.pack", 1, 1);
		bossjisha.setToAdditiveGroup(true);

		guankashengli = new GParticleSystem("guankashengli1.px", "particle.pack", 1, 1);
		guankashengli.setToAdditiveGroup(true);

		// This system is created without a setToAdditiveGroup call, unlike bossjisha above. The
		// same holds for several others below, such as guankashengli2, countdown and the PK
		// effects.
		bossjisha2 = new GParticleSystem("bossjisha2.px", "particle.pack", 1, 1);

		guankashengli2 = new GParticleSystem("guankashengli2.px", "particle.pack",
				1, 1);

		UI_zhuahuobaoxiang = new GParticleSystem("UI_zhuahuobaoxiang.px",
				"particle.pack", 1, 1);
		UI_zhuahuobaoxiang.setToAdditiveGroup(true);
		UI_mubiaofenshu = new GParticleSystem("UI_mubiaofenshu.px",
				"particle.pack", 1, 1);
		UI_mubiaofenshu.setToAdditiveGroup(true);

		// 星星
		particle_bombstar = new GParticleSystem("bombstar.px", "particle.pack",
				20, 20);
		particle_bombstar.setToAdditiveGroup(true);

		// 落地特效
		particle_jump2 = new GParticleSystem("jump2.px", "particle.pack",10, 10);
		particle_jump2.setToAdditiveGroup(true);

		// 尘雾
		particle_moveFog = new GParticleSystem("moveFog.px", "particle.pack", 5, 5);
		particle_moveFog.setToAdditiveGroup(true);

		// 金币消失雾
		particle_coinDisappear = new GParticleSystem("coinDisappear.px","particle.pack", 60, 60);
		particle_coinDisappear.setToAdditiveGroup(true);

		// 跳跃后地上脚印粒子
		particle_tread = new GParticleSystem("tread.px", "particle.pack",20, 20);
		particle_tread.setToAdditiveGroup(true);

		particle_dianshiCJ = new GParticleSystem("dianshiCJ.px", "particle.pack", 80, 80);
		particle_dianshiCJ.setToAdditiveGroup(true);

		// 导弹行走线
		particle_misslieLine = new GParticleSystem("misslieLine.px","particle.pack", 20, 20);
		particle_misslieLine.setToAdditiveGroup(true);

		// 冲刺
		particle_rush = new GParticleSystem("fly.px", "particle.pack", 1, 1);
		particle_rush.setToAdditiveGroup(true);
		// 冲刺×15
		particle_rushx15 = new GParticleSystem("flyx15.px", "particle.pack",1, 1);
		particle_rushx15.setToAdditiveGroup(true);
		// 冲刺×2
		particle_rushx2 = new GParticleSystem("flyx2.px", "particle.pack", 1, 1);
		particle_rushx2.setToAdditiveGroup(true);
		particle_rushS = new GParticleSystem("flyS.px", "particle.pack", 1,1);
		particle_rushS.setToAdditiveGroup(true);
		// 对象吸引
		particle_magnet = new GParticleSystem("magnet.px", "particle.pack", 1,1);
		particle_magnet.setToAdditiveGroup(true);
		particle_magnetS = new GParticleSystem("magnetS.px", "particle.pack",5, 5);
		particle_magnetS.setToAdditiveGroup(true);

		// 变大×15
		particle_bigx15 = new GParticleSystem("big2x15.px", "particle.pack",1, 1);
		particle_bigx15.setToAdditiveGroup(true);
		// 变大×2
		particle_bigx2 = new GParticleSystem("big2x2.px", "particle.pack", 1,1);
		particle_bigx2.setToAdditiveGroup(true);
		particle_bigS = new GParticleSystem("big2S.px", "particle.pack", 1, 1);
		particle_bigS.setToAdditiveGroup(true);

		// 盾牌
		particle_shield = new GParticleSystem("shield.px", "particle.pack",1, 1);
		particle_shield.setToAdditiveGroup(true);
		// 盾牌×2
		particle_shieldx2 = new GParticleSystem("shieldx2.px", "particle.pack",1, 1);
		particle_shieldx2.setToAdditiveGroup(true);
		// 盾牌×15
		particle_shieldx15 = new GParticleSystem("shieldx15.px", "particle.pack",1, 1);
		particle_shieldx15.setToAdditiveGroup(true);
		particle_shieldS = new GParticleSystem("shieldS.px", "particle.pack",1, 1);
		particle_shieldS.setToAdditiveGroup(true);
		particle_shieldClear = new GParticleSystem("shieldClear.px","particle.pack", 1, 1);
		particle_shieldClear.setToAdditiveGroup(true);

		particle_eatItem = new GParticleSystem("eatItem.px", "particle.pack",10, 10);
		particle_eatItem.setToAdditiveGroup(true);

		particle_space = new GParticleSystem("space.px", "particle.pack", 3, 3);
		particle_space.setToAdditiveGroup(true);
		particle_space1 = new GParticleSystem("space1.px", "particle.pack",1, 1);

		// This is the only system here created with two different integer arguments, 10 and 20.
		particle1 = new GParticleSystem("missileFog.px", "particle.pack", 10,20);
		particle1.setToAdditiveGroup(true);

		particle_speed = new GParticleSystem("speed.px", "particle.pack", 1, 1);
		paopao = new GParticleSystem("paopao.px", "particle.pack", 10, 10);
		paopao.setToAdditiveGroup(true);

		rankOverHole = new GParticleSystem("black hole_.px", "particle.pack",1, 1);
		rankOverHole.setToAdditiveGroup(true);
		
		bossbeijizhong = new GParticleSystem("bossbeijizhong.px", "particle.pack",5, 5);
		bossbeijizhong.setToAdditiveGroup(true);
		bossfangjineng = new GParticleSystem("bossfangjineng.px", "particle.pack",1, 1);
		bossfangjineng.setToAdditiveGroup(true);
		bossskill011 = new GParticleSystem("bossskill011.px", "particle.pack",1, 1);
		bossskill011.setToAdditiveGroup(true);
		// 赛罗
		Ultramanchidaojv = new GParticleSystem("Ultramanchidaojv.px","particle.pack", 1, 1);
		Ultramanchidaojv.setToAdditiveGroup(true);
		Ultramandianqiu = new GParticleSystem("Ultramandianqiu.px","particle.pack", 12, 12);
		Ultramandianqiu.setToAdditiveGroup(true);
		Ultramanguangxian = new GParticleSystem("Ultramanguangxian.px","particle.pack", 1, 1);
		Ultramanguangxian.setToAdditiveGroup(true);

		bossItem = new GParticleSystem("daoju1.px", "particle.pack", 5, 5);
		bossItem.setToAdditiveGroup(true);
		
		countdown = new GParticleSystem("countdown.px", "particle.pack", 1,1);

		countdown1 = new GParticleSystem("countdown1.px", "particle.pack", 1,1);

		countdown1.setToAdditiveGroup(true);

		ui_missiontext = new GParticleSystem("ui_missiontext.px","particle.pack", 3, 3);

		ui_missiontext.setToAdditiveGroup(true);

		ui_libao2 = new GParticleSystem("ui_libao2.px", "particle.pack", 1, 1);

		ui_libao2.setToAdditiveGroup(true);

		// 得分
		ui_score = new GParticleSystem("ui_score.px", "particle.pack", 1, 1);

		// 砸货特效
		zhuaHuoBaoXiang = new GParticleSystem("ZhuaHuoBaoXiang.px","particle.pack", 1, 1);

		pk_quanL = new GParticleSystem("PK_quanL.px", "particle.pack", 1,1);
		pk_JieSuan = new GParticleSystem("PK_JieSuan.px", "particle.pack",1, 1);
		liBao_GouMaiFuHuo = new GParticleSystem("LiBao_GouMaiFuHuo.px","particle.pack", 1, 1);

		chaozhilibao2 = new GParticleSystem("chaozhilibao2.px", "particle.pack",1, 1);
		chaozhilibao2.setToAdditiveGroup(true);

		chongcianniu = new GParticleSystem("anniu_chongci.px", "particle.pack",1, 1);
		ui_FuHuoAnNiu = new GParticleSystem("UI_FuHuoAnNiu.px", "particle.pack", 1, 1);
        //超蓄的特效
		
		particle_roleBigS = new GParticleSystem("big2S_Red.px","particle.pack", 1, 1);
		particle_roleBigS.setToAdditiveGroup(true);
		particle_roleBigx2 = new GParticleSystem("big2x2_RED.px", "particle.pack", 1, 1);
		particle_roleBigx2.setToAdditiveGroup(true);
		particle_roleBigx15 = new GParticleSystem("big2x15_RED.px","particle.pack", 1, 1);
		particle_roleBigx15.setToAdditiveGroup(true);
		particle_roleSpace = new GParticleSystem("space_BLUE.px", "particle.pack", 1, 1);
		particle_roleSpace.setToAdditiveGroup(true);

		beidongjineng = new GParticleSystem("beidongjineng.px", "particle.pack", 1, 1);
		beidongjineng.setToAdditiveGroup(true);
		

		ui_BaoXiang = new GParticleSystem("UI_JieMianXiuGai_BaoXiang.px","particle.pack", 1, 1);
		ui_BaoXiang.setToAdditiveGroup(true);
		ui_JianTou = new GParticleSystem("UI_JieMianXiuGai_JianTou.px","particle.pack", 1, 1);
		
		boxopen_s = new GParticleSystem("boxopen_s.px", "particle.pack", 1, 1);
		boxopen_s.setToAdditiveGroup(true);

		get1000 = new GParticleSystem("get1k.px", "particle.pack", 1, 1);
		
		//花费UI
		ui_huafei_jia1 = new GParticleSystem("UI_huafei_jia1.px", "particle.pack", 1, 1);
		ui_huafei_jia2 = new GParticleSystem("UI_huafei_jia2.px", "particle.pack", 1, 1);
		ui_huafei_jia5 = new GParticleSystem("UI_huafei_jia5.px", "particle.pack", 1, 1);
		ui_huafei_jia10 = new GParticleSystem("UI_huafei_jia10.px", "particle.pack", 1, 1);
		ui_huafei_light = new GParticleSystem("UI_huafei_light.px", "particle.pack", 1, 1);
		ui_huafei_light.setToAdditiveGroup(true);
	}
	

	/**
	 * 释放场景的粒子
	 */
	private  void clearParticle() {
		// Many of these fields are static, so nulling them affects every user of MyRank. Any code
		// that reads them after this call must handle null.
		ui_BaoXiang = null;
		ui_JianTou = null;
		particle_petbj = null;
		bossdeath = null;
		mountFire1 = null;
		mountFire2 = null;
		bossjisha = null;
		guankashengli = null;
		bossjisha2 = null;
		guankashengli2 = null;
		UI_zhuahuobaoxiang = null;
		UI_mubiaofenshu = null;
		particle_bombstar = null;
		particle_jump2 = null;
		particle_moveFog = null;
		particle_coinDisappear = null;
		particle_tread = null;
		particle_dianshiCJ = null;
		particle_misslieLine = null;
		particle_rush = null;
		particle_rushx15 = null;
		particle_rushx2 = null;
		particle_rushS = null;
		particle_magnet = null;
		particle_magnetS = null;
		particle_bigx15 = null;
		particle_bigx2 = null;
		particle_bigS = null;
		particle_shield = null;
		particle_shieldx15 = null;
		particle_shieldx2 = null;
		particle_shieldS = null;
		particle_shieldClear = null;
		particle_eatItem = null;
		particle_space = null;
		particle_space1 = null;
		particle1 = null;
		particle_speed = null;
		paopao = null;
		rankOverHole = null;
		bossbeijizhong = null;
		bossfangjineng = null;
		bossskill011 = null;
		Ultramanchidaojv = null;
		Ultramandianqiu = null;
		Ultramanguangxian = null;
		bossItem = null;
		countdown = null;
		countdown1 = null;
		ui_missiontext = null;
		ui_libao2 = null;
		ui_score = null;
		zhuaHuoBaoXiang = null;
		pk_quanL = null;
		pk_JieSuan = null;
		liBao_GouMaiFuHuo = null;
		chaozhilibao2 = null;
		// eatItem and chidaojv are particle sprites rather than systems. This method nulls them,
		// but initParticleSystem does not create them.
		eatItem = null;
		chidaojv = null;
		chongcianniu = null;
		particle_roleBigS = null;
		particle_roleBigx2 = null;
		particle_roleBigx15 = null;
		particle_roleSpace = null;
		beidongjineng = null;
		
	}

	/*
	 * 初始化许愿奖金和效果
	 */
	private void initOpenWish(MyData.Wish wish) {
		// Each temporary swap stores the current id, level and take flag before overwriting them.
		// clearOpenWish restores them only when the matching isChange flag is set. Ids not listed,
		// and 0, which runItemBegin treats as a shield, change nothing here.
		switch (wish.getId()) {
		case 1:
			roleRelay = 1;
			break;
		case 2:
			deathFly = 1;
			break;
		case 3:
			isChangeGold = true;
			break;
		case 4:
			// 临时换用宠物，结束时由 clearOpenWish 还原
			tempWishPetId = MyData.gameData.getPetSelectId();
			tempPetIsTake = MyData.gameData.isTakePet();
			MyData.gameData.setPetSelectId(42);
			MyData.gameData.setTakePet(true);
			isChangePet = true;
			break;
		case 5:
			// 临时换用坐骑，结束时由 clearOpenWish 还原
			tempWishMountId = MyData.gameData.getMountSelectId();
			tempWishMountLev = MyData.gameData.getMountLev_0();
			tempMountIsTake = MyData.gameData.isTakeMount();
			MyData.gameData.setMountSelectId(0);
			MyData.gameData.setMountLev_0(35);
			MyData.gameData.setTakeMount(true);
			isChangeMount = true;
			break;
		// This mirrors case 5, but with mount 1 at level 50. It saves getMountLev_1, which
		// clearOpenWish writes back while mount 1 is still selected.
		case 6:
			tempWishMountId = MyData.gameData.getMountSelectId();
			tempWishMountLev = MyData.gameData.getMountLev_1();
			tempMountIsTake = MyData.gameData.isTakeMount();
			MyData.gameData.setMountSelectId(1);
			MyData.gameData.setMountLev_1(50);
			MyData.gameData.setTakeMount(true);
			isChangeMount = true;
			break;
		case 7:
			// 临时换用角色，结束时由 clearOpenWish 还原
			tempWishRoleId = MyData.gameData.getRoleSelectId();
			tempWishRoleLev = MyData.gameData.getRoleLev_1();
			MyData.gameData.setRoleSelectId(1);
			MyData.gameData.setRoleLev_1(35);
			isChangeRole = true;
			break;
		case 8:
			tempWishRoleId = MyData.gameData.getRoleSelectId();
			tempWishRoleLev = MyData.gameData.getRoleLev_2();
			MyData.gameData.setRoleSelectId(2);
			MyData.gameData.setRoleLev_2(50);
			isChangeRole = true;
			break;
		case 9:
			tempWishPetId = MyData.gameData.getPetSelectId();
			tempPetIsTake = MyData.gameData.isTakePet();
			MyData.gameData.setPetSelectId(36);
			MyData.gameData.setTakePet(true);
			isChangePet = true;
			break;
		case 10:
			DoubleGold = 2;
			break;
		case 11:
			goldFrequently = true;
			break;
		case 12:
			enemyKillIncrement = true;
			break;
		case 13:
			showScoreNum = 5;
			break;
		case 14:
			showScoreNum = 10;
			break;
		case 15:
			showScoreNum = 15;
			break;
		case 16:
			showScoreNum = 20;
			break;
		// The rush distance starts at 175 and adds 200 per step up to 975 for ids 17 to 21, then
		// adds 500 per step up to 2975. That gives 375 for id 18 and 1475 for id 22.
		case 17:
			// 开局冲刺，距离随愿望递增
			rushDistance = 175;
			isWishRush = true;
			break;
		case 18:
			rushDistance = 375;
			isWishRush = true;
			break;
		case 19:
			rushDistance = 575;
			isWishRush = true;
			break;
		case 20:
			rushDistance = 775;
			isWishRush = true;
			break;
		case 21:
			rushDistance = 975;
			isWishRush = true;
			break;
		case 22:
			rushDistance = 1475;
			isWishRush = true;
			break;
		case 23:
			rushDistance = 1975;
			isWishRush = true;
			break;
		case 24:
			rushDistance = 2475;
			isWishRush = true;
			break;
		case 25:
			rushDistance = 2975;
			isWishRush = true;
			break;
		case 26:
			// 接力、死亡飞升与开局冲刺同时开启
			rushDistance = 375;
			isWishRush = true;
			roleRelay = 1;
			deathFly = 1;
			break;

		default:
			break;
		}

	}

	/*
	 * 清除效果
	 */
	private void clearOpenWish(boolean f) {
		// Animations are unloaded first, while the wish's role and mount are still selected, so
		// the names looked up match what was loaded. Restoring the ids first would unload the
		// wrong pack.
		if (f) {
			unLoadAnimatiomRole();
		}
		isRoleSkillBegin = 0;
		roleRelay = 0;
		deathFly = 0;
		isChangeGold = false;
		DoubleGold = 1;
		goldFrequently = false;
		enemyKillIncrement = false;
		showScoreNum = 0;
		rushDistance = 0;
		isWishRush = false;

		if (isChangePet) {
			MyData.gameData.setPetSelectId(tempWishPetId);
			MyData.gameData.setTakePet(tempPetIsTake);
			isChangePet = false;
		}

		if (isChangeMount) {
			switch (MyData.gameData.getMountSelectId()) {
			case 0:
				MyData.gameData.setMountLev_0(tempWishMountLev);
				break;
			case 1:
				MyData.gameData.setMountLev_1(tempWishMountLev);
				break;
			case 2:
				MyData.gameData.setMountLev_2(tempWishMountLev);
				break;
			default:
				break;
			}
			MyData.gameData.setMountSelectId(tempWishMountId);
			MyData.gameData.setTakeMount(tempMountIsTake);
			isChangeMount = false;
		}

		// roleRelay was already set to 0 above, so only isChangeRole can open this branch here.
		// The saved level is written to whichever role is selected now, then the saved role id is
		// restored.
		if (isChangeRole||roleRelay==3) {
			switch (MyData.gameData.getRoleSelectId()) {
			case 1:
				MyData.gameData.setRoleLev_1(tempWishRoleLev);
				break;
			case 2:
				MyData.gameData.setRoleLev_2(tempWishRoleLev);
				break;
			case 3:
				MyData.gameData.setRoleLev_3(tempWishRoleLev);
				break;
			case 4:
				MyData.gameData.setRoleLev_4(tempWishRoleLev);
				break;
			default:
				break;
			}
			MyData.gameData.setRoleSelectId(tempWishRoleId);
			isChangeRole = false;
		}

	}

	/*
	 * 清除人物相关动画资源
	 */
	private void unLoadAnimatiomRole() {
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("dududzvehicle1");
					break;
				case 1:
					GAnimationManager.unload("dududzvehicle2");
					break;
				default:
					break;
				}
			} else {
				GAnimationManager.unload("dududz");
			}
			break;
		case 1:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("xiaobaovehicle1");
					break;
				case 1:
					GAnimationManager.unload("xiaobaovehicle2");
					break;
				default:
					break;
				}
			} else {
				GAnimationManager.unload("xiaobao");
			}
			break;
		case 2:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("nimengmengvehicle1");
					break;
				case 1:
					GAnimationManager.unload("nimengmengvehicle2");
					break;
				default:
					break;
				}
			} else {
				GAnimationManager.unload("nimengmeng");
			}
			break;
		case 3:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					GAnimationManager.unload("bossjiejievehicle1");
					break;
				case 1:
					GAnimationManager.unload("bossjiejievehicle2");
					break;
				default:
					break;
				}
			} else {
				GAnimationManager.unload("bossjiejie");
			}
			break;
		default:
			break;
		}
	}

	/*
	 * 开局冲刺运行
	 */
	private void runOpenRush() {
		eatItem_rush(3);
	}

	private void initCG() {
		rankStatus = 0;
		group_cg = new GGroupEx();
		for (int i = 0; i < 11; i++) {
			MyImage cgbg = new MyImage(mapObjectsAtlas.findRegion("083"),
					i * 80, 150, 0);
			group_cg.addActor(cgbg);
		}
		String cgName = "82t";
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			cgName = "82t";
			break;
		case 1:
			cgName = "82t";
			break;
		case 2:
			cgName = "82t2";
			break;
		case 3:
			cgName = "82t2";
			break;

		default:
			break;
		}
		MyPoolSprite cg = MyPoolSprite.getInstance("mapObjects", cgName, 0,
				240, null, 59, false);
		cg.addAction(Actions.sequence(Actions.moveTo(400, 240, .5f,
				Interpolation.pow3Out), Actions.delay(1), Actions.moveTo(1400,
				240, .5f, Interpolation.pow3Out)));
		group_cg.addActor(cg);
		GStage.addToLayer(GLayer.ui, group_cg);
		new GParticleSystem("cg.px", "particle.pack", 1, 1).create(424, 240);
		group_cg.addActor(MyLoadAssets.tips());

	}

	private void initCgToRank() {
		GStage.clearLayer(GLayer.ui);
		group_cg.free();
		initRank();
		initMapBG();

		mengbanEx = new GGroupEx();
		GStage.addToLayer(GLayer.map, mengbanEx);

		rankMap = new MyMap();
		tempRankScorllSpeed = curScorllSpeed;
		GStage.addToLayer(GLayer.map, rankMap);

		// A wish applies only outside the tutorial. Which wish is read depends on modelType: 1
		// reads wishRank, 2 reads wishChall.
		if(MyMainMenu.wishRank!=null&&!MyMainMenu.isTeach&&MyMainMenu.modelType==1){
			initOpenWish(MyMainMenu.wishRank);
		}else if(MyMainMenu.wishChall!=null&&!MyMainMenu.isTeach&&MyMainMenu.modelType==2){
			initOpenWish(MyMainMenu.wishChall);
		}
		// This must run after initOpenWish. It overwrites tempWishRoleId and tempWishRoleLev, so
		// if both a role wish and a trial role are active, the values saved by the wish are lost.
		initTryChaseHongBaoRole();
		initUI();
		playGame();
	}

	/**
	 * 追红包试用角色：临时切换角色和等级
	 */
	private void initTryChaseHongBaoRole() {
		if (MyMainMenu.isChaseHongbaoTry) {
			// The flag is reset at once, so the trial role applies to one run only.
			MyMainMenu.isChaseHongbaoTry = false;
			switch (MyMainMenu.tryRoleID) {
			case 1:
				tempWishRoleId = MyData.gameData.getRoleSelectId();
				tempWishRoleLev = MyData.gameData.getRoleLev_1();
				MyData.gameData.setRoleSelectId(1);
				MyData.gameData.setRoleLev_1(35);
				isChangeRole = true;
				break;
			case 2:
				tempWishRoleId = MyData.gameData.getRoleSelectId();
				tempWishRoleLev = MyData.gameData.getRoleLev_2();
				MyData.gameData.setRoleSelectId(2);
				MyData.gameData.setRoleLev_2(50);
				isChangeRole = true;
				break;
			case 3:
				tempWishRoleId = MyData.gameData.getRoleSelectId();
				tempWishRoleLev = MyData.gameData.getRoleLev_3();
				MyData.gameData.setRoleSelectId(3);
				MyData.gameData.setRoleLev_3(60);
				isChangeRole = true;
				break;
			case 4:
				tempWishRoleId = MyData.gameData.getRoleSelectId();
				tempWishRoleLev = MyData.gameData.getRoleLev_4();
				MyData.gameData.setRoleSelectId(4);
				MyData.gameData.setRoleLev_4(80);
				isChangeRole = true;
				break;

			default:
				break;
			}

		}
	}

	/**
	 * The map, role, bosses and pet must exist before the rush and item effects below act on them.
	 */
	private void playGame() {
		initMap();
		initRole(true);
		initBoss();
		initBossEndLess();
		initPet();
		initBaoXiang();

		// 开局冲刺
		if (isWishRush) {
			runOpenRush();
		}else if (MyData.gameData.isOpenFly()) {
			// With open fly, the distance is the stored fly length minus 25. A length of 400 gives
			// 375, the same value used by the start-sprint button.
			rushDistance = MyData.gameData.getOpenFlyLength() - 25;
			isWishRush = true;
			eatItem_rush(3);
		}
		runItemBegin();
		if (MyMainMenu.modelType == 1 && !MyData.gameData.isTakeMount()
				&& !MyData.gameData.isTakePet() && task.getType() == 10) {
			judgeTask(task);
		}
		addRoleAddition();
		// The wish is cleared only after runItemBegin has read it for the shield check. Clearing
		// it earlier would skip the wish-0 shield.
		if (MyMainMenu.modelType == 1 && MyMainMenu.wishRank != null) {
			addItemTitle(0, null);
			MyMainMenu.wishRank = null;
		} else if (MyMainMenu.modelType == 2 && MyMainMenu.wishChall != null) {
			addItemTitle(0, null);
			MyMainMenu.wishChall = null;
		}
		
		GSound.playSound("guankakaishi.ogg");
	}

	private void initBossEndLess() {
		if (MyMainMenu.isBossEedless) {
			// bossIndex selects an entry of the 11-element array below, where id 51 appears twice.
			// The bounds of getRandom decide whether index 10 is ever reached.
			int bossIndex = GTools.getRandom(0, 10);
			bossId = new int[] { 6, 0, 12, 18, 24, 30, 36, 42, 48, 51,
					51 };
			String bossName = MyData.petData.get(bossId[bossIndex]).getName();
			GAnimationManager.load(bossName);
			boss = new MyPetSprite(true, bossName, "move", (byte) 2,
					bossId[bossIndex]);
			boss.setScale(1.5f);
			GStage.addToLayer(GLayer.sprite, boss);
		}

	}

	private void initBoss() {
		// A boss appears on every fifth level in mode 1. rankId 5 maps to index 0, and rankId 50
		// maps to index 9, which is the last entry. rankId 55 or more, or rankId 0, falls outside
		// the array.
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
			bossId = new int[] { 6, 0, 12, 18, 24, 30, 36, 42, 48, 51 };
			int rank = MyMainMenu.rankId / 5 - 1;
			String bossName = MyData.petData.get(bossId[rank]).getName();
			GAnimationManager.load(bossName);
			boss = new MyPetSprite(bossName, "move", (byte) 2,
					bossId[rank]);
			boss.setScale(1.5f);
			GStage.addToLayer(GLayer.sprite, boss);
		}
	}

	private void initBaoXiang() {
		if (MyMainMenu.modelType == 1 && task.getType() == 8) {
			GAnimationManager.load("baoxiang");
			bxiImage = new MyImage(mapObjectsAtlas.findRegion("baoxiang 0"),
					566, 8, 0);
			GStage.addToLayer(GLayer.ui, bxiImage);
		}
	}

	/**
	 * 红包计时，计满后放出红包
	 */
	private void runHongBao() {
		if (MyMainMenu.isChaseHongbao) {
			// hongbaoIndex set to 0 pauses the count while a red envelope is on screen. The
			// getBaoXiang action sets it back to 1 to restart the count.
			if (hongbaoIndex > 0) {
				hongbaoIndex++;
			}
			// The red envelope is released when the counter, which grows by one per runHongBao
			// call and starts at 1, reaches 1000.
			if (hongbaoIndex == 1000) {
				hongbaoIndex = 0;
				initHongBao();
			}
		}
	}

	private void initHongBao() {
		GAnimationManager.load("hongbao");
		final MyPetSprite hongBao = new MyPetSprite("hongbao", "move",
				(byte) 2);
		hongBao.setPosition(800, 68);
		GStage.addToLayer(GLayer.sprite, hongBao);
		hongBao.changeAnimation(hongBao.getAnimationPack(), "jump_up");
		appearBaoXiang = true;

		// The path runs 20 s moving left 510, then three loops of 2 s moving right 300 and 12 s
		// moving back, 62 s in all, and then the envelope is removed. The drop loop runs alongside
		// it and tries every 5 s with about a 50% chance.
		Action movebyAction1 = Actions.moveBy(-510, 0, 20);
		Action movebyAction2 = Actions.moveBy(300, 0, 2, Interpolation.pow3Out);
		Action movebyAction3 = Actions.moveBy(-300, 0, 12);
		Action action1 = Actions.repeat(3,
				Actions.sequence(movebyAction2, movebyAction3));
		Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				MyRank.this.hongbaoIndex = 1;
				GStage.removeActor(GLayer.sprite, hongBao);
				hongBao.free();
				return true;
			}
		});

		Action fahongbao = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (Math.random() > .5) {
					addBossHongbao(hongBao, 0);
				}
				return true;
			}
		});
		Action delay = Actions.delay(5);
		hongBao.addAction(Actions.sequence(movebyAction1, action1, getBaoXiang));
		hongBao.addAction(Actions.repeat(-1, Actions.sequence(fahongbao, delay)));

	}

	/**
	 * boss血条跟随boss位置
	 */
	private void runBoss() {
		if (boss != null) {
			// The bar only follows the boss once both the bar and its base exist. The bar sits 1.5
			// boss heights below the boss position.
			if(bossHpBar!=null){
				if (bossHpBase != null) {
					bossHpBar.setPosition(boss.getX(), boss.getY()
							- boss.getHeight() * 1.5f);
					bossHpBase.setPosition(boss.getX(), boss.getY()
							- boss.getHeight() * 1.5f);
				}
			}
		}
	}

	private void runItemBegin() {
		if(!MyMainMenu.isTeach){
		// 护盾
			if (MyMainMenu.wishRank != null && MyMainMenu.wishRank.getId() == 0||
					MyMainMenu.wishChall!=null&&MyMainMenu.wishChall.getId()==0||MyData.gameData.isOpenShield()) {
				eatItem_shield();
			} else {
				if (MyData.gameData.getShield() > 0) {
					// Using a stored shield counts toward a main quest of type 21, as the start
					// sprint does below.
					if (MyData.MainQuestData.get(
							MyData.gameData.getMainQusetId()).getType() == 21) {
						MyRank.questFinishNum++;
					}
					eatItem_shield();
					MyData.gameData.setShield(MyData.gameData.getShield() - 1);
					if (MySwitch.isStatistics) {
						UMGameAgent.use("护盾", 1, 800);
					}
				}
			}
		// 冲刺
			if (MyMainMenu.modelType != 1
					&& (MyMainMenu.wishChall == null || MyMainMenu.wishChall
							.getId() < 17)) {
				if (!MyData.gameData.isOpenFly()) {
					if (MyData.gameData.getOpenSprint() > 0) {
						openSprit = MyPoolSprite.getInstance("mapObjects",
								"giftopenfly1", 424, 240, null, 0);
						openSpritBar = new MyImage(mapObjectsAtlas.findRegion("092"), 377, 276, 0, true);
						dianji = new MyImage(mapObjectsAtlas.findRegion("097"),
								467, 110, 0, true);
						final Actor actor = new Actor();
						openSpritBarLenght = openSpritBar.getWidth();
						openSpritBar.addAction(Actions.repeat(-1,
								runItemBeginAction(actor)));
						// The touch area is a 107×108 box around the sprint icon, offset by about
						// half its size so that it covers the icon.
						actor.setBounds(openSprit.getX() - 52,
								openSprit.getY() - 55, 107, 108);
						actor.setColor(0, 0, 0, 0.6f);
						actor.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x,
									float y, int pointer, int button) {
								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x,
									float y, int pointer, int button) {
								// Touching decrements the stored sprint count and starts a 375
								// rush. It then removes all four UI actors, so the button cannot
								// fire a second time.
								if (MySwitch.isStatistics) {
									UMGameAgent.use("开局冲刺", 1, 200);
								}
								MyData.gameData.setOpenSprint(MyData.gameData
										.getOpenSprint() - 1);
								rushDistance = 375;
								isWishRush = true;
								if (MyData.MainQuestData.get(
										MyData.gameData.getMainQusetId())
										.getType() == 21) {
									MyRank.questFinishNum++;
								}
								eatItem_rush(3);
								openSprit.clear();
								openSpritBar.clear();
								actor.clear();
								GStage.removeActor(GLayer.ui, openSprit);
								GStage.removeActor(GLayer.ui, openSpritBar);
								GStage.removeActor(GLayer.ui, dianji);
								GStage.removeActor(GLayer.ui, actor);
								openSprit = null;
								propsTalentNum++;
								return;
							}
						});
						GStage.addToLayer(GLayer.ui, openSprit);
						GStage.addToLayer(GLayer.ui, openSpritBar);
						GStage.addToLayer(GLayer.ui, dianji);
						GStage.addToLayer(GLayer.ui, actor);
					}
				}
			}
		
		}
	}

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
        if(MyLoading.isPause||MyMainMenu.isPkMode||MyMainMenu.isTeach||rankStatus!=ST_RUN||isPause){

        }else{
            MyLoading.isPause=true;
            MyMainMenu.setPause(true);
            if(MySwitch.isExitGame){
                // Statuses 6, 2 and 3 are left alone; in every other running status the game is
                // set to status 3 and the pause screen is shown before the payment SDK's exit flow
                // starts.
                if(rankStatus!=6&&rankStatus!=ST_OVER&&rankStatus!=ST_PAUSE){
                    isPause = true;
                    if(isPause){
                        setRankStatus(ST_PAUSE);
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
                mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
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
                        if(rankStatus==ST_PAUSE||rankStatus==ST_OVER||rankStatus==ST_WAIT){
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
        setRankStatus(ST_RUN);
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
                    setRankStatus(ST_OVER);
                    return true;
                }
            });

            Action flyThenVanish=Actions.sequence(moveto,stop);
            Action roleShrink=Actions.scaleTo(0.5f, 0.5f, 2);
            Action particleGroupShrink=Actions.scaleTo(0.3f, 0.3f, 2);
            group_particle1_Role.setOrigin(group_particle1_Role.getWidth()/2, group_particle1_Role.getHeight()/2);
            group_particle1_Role.addAction(particleGroupShrink);
            role.addAction(Actions.parallel(flyThenVanish,roleShrink));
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
                    setRankStatus(ST_WAIT);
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
                    setRankStatus(ST_WAIT);
                    roleRelay=4;
                }
            }
        });
    }

	@Override
	public void run() {

		runSoundFist();// 震动音效

		if (group_move != null) {
			// Freeing a particle takes it out of group_move, so the index steps back to recheck
			// the slot the next child has moved into. A particle is freed once its x is left of
			// -group_move.getX(), which is the group's scroll offset.
			for (int i = 0; i < group_move.getChildren().size; i++) {
				Actor child = group_move.getChildren().get(i);
				if (child.getX() < -group_move.getX()) {
					((GParticleSprite) child).free();
					i--;
				}
			}
		}

		if (group_particle1_Role != null && role != null) {
			group_particle1_Role.setPosition(role.getX(), role.getY());
		}
		// rankStatus 0 waits for the opening to finish, 1 runs the level, 2 shows the result, 4
		// handles death and revival, and 6 waits while the continue offers are shown.
		switch (rankStatus) {
		case ST_CG:
			checkCgOver();
			break;

		case ST_RUN:
			// 游戏进行
			runOverX = -rankMap.getX();
			runUI();
			runChangeMap();
			runItemTime();// 道具倒计时
			runRole();
			runBoss();
			runHongBao();
			runItem();
			runRank();
			screenShake();// 屏幕震动
			distance = curJourney;

			// The distance counter changes only once the total is positive. The history best is
			// raised only when it is beaten.
			if (distance + lastJourney > 0) {
				distanceNumber.setNum(distance + lastJourney);
				if (historyMaxDistace != null && historyMaxDistace.getNum() < distanceNumber.getNum()) {
					historyMaxDistace.setNum(distance + lastJourney);
				}
			}
			// Shown score = total distance * 12 + score * (1 + (getScorePercent() + showScoreNum)
			// / 100). For example, distance 100, score 50 and percent 10 give 1200 + 55 = 1255.
			socreNumber.setNum((int) ((distance + lastJourney) * 12 + score * (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f)));

			checkOver();
			checkRankOver();
			break;
		case ST_OVER:
			// index counts frames spent in state 2. The result page is built only on the tenth
			// frame, and index keeps rising afterwards, so the page is built just once.
			if (index == 10) {
				// In mode 2 the competitive form is used only when isPws is set and at least five
				// revives have happened. Otherwise the fail page is shown.
				if (MyMainMenu.modelType == 2) {
					if (MyMainMenu.isPws && reBirth >= 5) {
						initForm(); // 竞技形式
					} else {
						initFail();
					}
				} else {
					if (reBirth <= 10000) {
						if (isRankOver) {
							// 判定是否进度完
							if (isBossBeKill) {
								initPlotBattlefieldInterface();
							} else {
								initPlotBattlefieldInterface();
							}
						} else {
							initFail();// 失败页面
						}
					}
				}
			}
			index++;
			screenShake();// 屏幕震动
			break;
		case ST_WAIT:// 复活页面
			screenShake();// 屏幕震动
			// isRoleSkillBegin goes 0 to 1 to 2 around reBegin, so this revive runs at most once
			// per state-4 visit. Later visits fall through to the item checks below.
			if (MyData.gameData.isReBrith() && isRoleSkillBegin == 0) {
				index = 0;
				isRoleSkillBegin = 1;
				reBegin();
				isRoleSkillBegin = 2;
				// A value of 4 here is cleared back to 0, so the revive can offer the item again.
				if (roleRelay == 4) {
					roleRelay = 0;
				}
				if (deathFly == 4) {
					deathFly = 0;
				}
				eatItem_rush(1);
				addRoleAddition();
			} else if (deathFly == 1) {// 没有复活接力加成产生
				reBegin();
				eatItem_rush(DEATHFLY);
				deathFly = 2;
			} else if (roleRelay == 1) {
				isRelayUse = true;
				roleRelay = 2;
				reBegin();
				eatItem_rush(1);
				addRoleAddition();
			} else {
				setPause(true);
				// If any unopened continue item is available, the game goes to state 6 and shows
				// the offer instead of ending. The game-over branch is reached only when none is
				// left.
				if (MyData.gameData.getOpenRelay() > 0 && roleRelay == 0 && MyData.gameData.getOpenDeathFly() > 0 && deathFly == 0) {
					setRankStatus(6);
					runItemOver(0);
					runItemOver(1);
				} else if (MyData.gameData.getOpenDeathFly() > 0 && deathFly == 0) {
					setRankStatus(6);
					runItemOver(0);
				} else if (MyData.gameData.getOpenRelay() > 0 && roleRelay == 0) {
					setRankStatus(6);
					runItemOver(1);
				} else {

					// The death cry plays only on the first game over. The game-over jingle plays
					// every time.
					if (hasDeadSound) {
						GSound.playSound("r_ch_die.ogg");
					}
					hasDeadSound = false;

					GSound.playSound("r_game_over.ogg");
					setRankStatus(ST_OVER);
				}

			}
			break;
		case 6:
			screenShake();
			break;
		default:// 错误状态
			break;
		}
	}

	@Override
	public void render(float delta) {
		// The frame delta is kept before super.render so per-frame logic can read it.
		this.delta = delta;
		super.render(delta);
	}

	@Override
	public void dispose() {
		// Time is saved and effects freed before layers and data are cleared. The record is
		// written last, after all statics are reset.
		MyMainMenu.saveTime();
		clearOpenWish(false);
		if (mapbg != null) {
			mapbg.freeMapbg();
			mapbg = null;
		}
		freeParticle();
		clearItem();
		GStage.clearAllLayers();
		GSound.stopMusic();

		MyData.mapData.clear();
		MyData.rankMapData.clear();
		MyData.lotteryData.clear();
		GParticleSystem.freeAll();
		clearParticle();
		disposeConstant();
		disposeGroup();

		GRecord.writeRecord(0, MyData.gameData);// 保存游戏信息
	}

	private void disposeConstant() {
		bossHongbaoNum = 0;
		huaFeiKaNum = 0;
		MyMainMenu.isBossEedless = false;
		MyMainMenu.isChaseHongbao = false;
		MyMainMenu.isEndless = false;
		questFinishNum = 0;
		reBirth = 0;
		taskNum = 0;
		appearBaoXiang = false;
		isBossBeKill = false;
		isAddYes2 = false;
		isAddYes1 = false;
		tempLenght = 0;
		tempChangBgLeght = 0;
		changObjectType = false;
		isDeathFlyTime = false;
		isRushEatBig = false;
		isRushEatChangeGold = false;
		isRushEatMagnet = false;
		task = null;
		tempRushDistace = 0;
		tempTaskNum = 0;

		randomLottery = null;
		firstLottery = null;
		secondLottery = null;
		thirdLottery = null;
		topScore = 0;

		money = 0;
		starNum = 0;
		isAddTeach1 = false;
		isAddTeach2 = false;
		isAddTeach3 = false;
		isAddTeach4 = false;
		isAddTeach5 = false;
		isAddTeach6 = false;
		bossId = null;
		distance = 0;
		lastJourney = 0;
		bossSetColorIndex = 0;
		isBossBeKill = false;
		isRoleMax = false;
		isEatBossKillPlaySound = false;
		// Dropping the static me reference lets the screen be collected and stops stale calls
		// through it.
		me = null;
	}

	private void disposeGroup() {
		if (group_move != null) {
			group_move.clear();
			group_move.remove();
			group_move = null;
		}
		if (group_particle1_Role != null) {
			// Each particle is returned to its pool before the group is cleared and detached.
			for (int i = 0; i < group_particle1_Role.getChildren().size; i++) {
				Actor actor = group_particle1_Role.getChildren().get(i);
				((GParticleSprite) actor).free();
			}
			group_particle1_Role.clear();
			group_particle1_Role.remove();
			group_particle1_Role = null;
		}
		if (group_particle1_stop != null) {
			for (int i = 0; i < group_particle1_stop.getChildren().size; i++) {
				Actor actor = group_particle1_stop.getChildren().get(i);
				((GParticleSprite) actor).free();
			}
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
		if (group_UI != null) {
			group_UI.clear();
			group_UI.remove();
			group_UI = null;
		}
		if (itemTitle != null) {
			itemTitle.clear();
			itemTitle.remove();
			itemTitle = null;
		}
		if (group_success != null) {
			group_success.remove();
			group_success.clear();
			group_success = null;
		}
		if (group_particle1_stop != null) {
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
		if (rankMap != null) {
			rankMap.freeMap();
			rankMap = null;
		}
		if (role != null) {
			role.free();
			role = null;
		}
		if (pet != null) {
			pet.remove();
			pet.clear();
			pet = null;
		}
		if (boss != null) {
			boss.remove();
			boss.clear();
			boss = null;
		}
		if (distanceNumber != null) {
			distanceNumber.clear();
			distanceNumber.remove();
			distanceNumber = null;
		}
		if (topScoreNum != null) {
			topScoreNum.clear();
			topScoreNum.remove();
			topScoreNum = null;
		}
		if (judge != null) {
			judge.clear();
			judge.remove();
			judge = null;
		}
		if (mapbg != null) {
			mapbg.free();
			mapbg = null;
		}

		if (particlesGroup != null) {
			particlesGroup.clear();
			particlesGroup.remove();
			particlesGroup = null;
		}
		if (plotBattlefieldGroup != null) {
			plotBattlefieldGroup.clear();
			plotBattlefieldGroup.remove();
			plotBattlefieldGroup = null;
		}
		if (relayOver != null) {
			relayOver.free();
			relayOver = null;
		}
		if (rushOver != null) {
			rushOver.free();
			rushOver = null;
		}
		if (rushOverBar != null) {
			rushOverBar.clear();
			rushOverBar.remove();
			rushOverBar = null;
		}
		if (relayOverBar != null) {
			relayOverBar.clear();
			relayOverBar.remove();
			relayOverBar = null;
		}
		if (powerBar != null) {
			powerBar.clear();
			powerBar.remove();
			powerBar = null;
		}
		if (button_jump != null) {
			button_jump.clear();
			button_jump.remove();
			button_jump = null;
		}
		if (button_squat != null) {
			button_squat.clear();
			button_squat.remove();
			button_squat = null;
		}
		if (pauseGroup != null) {
			pauseGroup.clear();
			pauseGroup.remove();
			pauseGroup = null;
		}

		if (baoXiang != null) {
			baoXiang.clear();
			baoXiang.remove();
			baoXiang = null;
		}

		if (bossHpBar != null) {
			bossHpBar.clear();
			bossHpBar.remove();
			bossHpBar = null;
		}
		if (taskNumber != null) {
			taskNumber.clear();
			taskNumber.remove();
			taskNumber = null;
		}
		if (group_fail != null) {
			group_fail.clear();
			group_fail.remove();
			group_fail = null;
		}
	}

	/** 客服信息弹窗 */
	private void kefu() {

		final GShapeSprite mengban = new GShapeSprite();
		// The mask covers the whole 848x480 stage, so touches do not reach the game behind the
		// popup.
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final Group titleGroup = new Group();
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		String buyString = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：000-00000000\n客服邮箱：service@support.example";
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
		Label buyLabel = new Label(buyString, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
		buyLabel.setPosition(424 - buyLabel.getWidth() / 2, 130);
		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 310, 4);
		MyImgButton yes = new MyImgButton(MyMainMenu.helpAtlas.findRegion("41"), MyMainMenu.helpAtlas.findRegion("41"), 434, 346, "yes", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);

		MyImgButton bCall = new MyImgButton(MyMainMenu.helpAtlas.findRegion("40"), MyMainMenu.helpAtlas.findRegion("40"), 241, 346, "call", 0);
		titleGroup.addActor(bCall);
		bCall.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// touchDown must return true, or scene2d never delivers the matching touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.callPhone("000-00000000");
			}
		});
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);

		GStage.addToLayer(GLayer.top, titleGroup);

		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// The popup grows from 0.3 to full size around the stage centre (424, 240).
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);

		yes.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				// The popup shrinks back to 0.3, and after that both the popup and the mask are
				// removed from the top layer.
				Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				Action removePopup = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, titleGroup);
						GStage.removeActor(GLayer.top, mengban);
						return false;
					}
				});
				titleGroup.addAction(Actions.sequence(scale, removePopup));
			}
		});
	}

	/** 上传分数 */
	private void subRequest() {
		if (!MySwitch.isNetwork) {
			MyMainMenu.removeWait();
			MyMainMenu.hint("未连接网络", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
		} else {
			// A sessionID of 0 means there is no session, so the upload is refused before any
			// request is built.
			if (MyMainMenu.sessionID == 0) {
				MyMainMenu.removeWait();
				MyMainMenu.hint("上传失败", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
				return;
			}
			// The higher of the current score and the stored competitive best is submitted.
			SubmitRequest request = new SubmitRequest(MyData.gameData.getUserId(), MyMainMenu.sessionID, socreNumber.getNum() > MyData.gameData.getMyPwsScore() ? socreNumber.getNum() : MyData.gameData.getMyPwsScore()) {

				@Override
				public void failed(int code) {
					MyMainMenu.removeWait();
					MyMainMenu.hint("上传失败", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
				}

				@Override
				public void responseHandle(int ranking, long serverTime) {
					MyMainMenu.removeWait();
					pwsServerTime = serverTime;
					// The stored best score and distance only ever rise. The record is saved
					// before the upload result is shown.
					MyData.gameData.setMyPwsScore(Math.max(socreNumber.getNum(), MyData.gameData.getMyPwsScore()));
					MyData.gameData.setMyPwsDistance(Math.max(distance + lastJourney, MyData.gameData.getMyPwsDistance()));
					GRecord.writeRecord(0, MyData.gameData);
					initShangchuan();
				}
			};
			// The request times out after 10000 ms, and failed() then clears the wait indicator.
			HttpClient.sendRequest(request, "203.0.113.1:9999", 10000);
		}
	}

	public static String formatTimeYDH(long time) {
		// A new formatter is created on every call, so no SimpleDateFormat instance is shared
		// between callers. hh is the 12-hour field.
		DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		return formatter.format(cal.getTime());
	}


	private void initShangchuan() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.most, mengban);

		final MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("63"), 424, 240, 4);
		final Label time = new Label(formatTimeYDH(pwsServerTime), new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		time.setPosition(200, 103);


		// Counts the shown time up by one second per second
		if (pwsServerRunnable == null && pwsServerThread == null) {
			pwsServerRunnable = new Runnable() {

				@Override
				public void run() {
					while (true) {
						try {
							Thread.sleep(1000);
							// pwsServerTime is written on this thread and read in titleGroup.act
							// on the render thread without synchronization.
							pwsServerTime += 1000;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			pwsServerThread = new Thread(pwsServerRunnable);
			pwsServerThread.start();
		}


		final Group titleGroup = new Group() {
			@Override
			public void act(float delta) {
				// The label is refreshed every frame from the value the clock thread advances.
				time.setText(formatTimeYDH(pwsServerTime));
				super.act(delta);
			}
		};

		MyImgButton sava = new MyImgButton(plotBattlefieldAtlas.findRegion("64"), plotBattlefieldAtlas.findRegion("64"), 404, 201, "sava", 0);
		MyImgButton back = new MyImgButton(plotBattlefieldAtlas.findRegion("65"), plotBattlefieldAtlas.findRegion("65"), 773, 109, "back", 0);
		Label playerName = new Label(MyData.gameData.getUserId() + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		playerName.setPosition(175, 180);

		// A role id outside 0 to 4 leaves name null for the label below.
		String name = null;
		switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				name = "嘟嘟(Lv" + MyData.gameData.getRoleLev_0() + ")";
				break;
			case 1:
				name = "大哥(Lev" + MyData.gameData.getRoleLev_1() + ")";
				break;
			case 2:
				name = "虎牙妹妹(Lev" + MyData.gameData.getRoleLev_2() + ")";
				break;
			case 3:
				name = "喻不吝(Lev" + MyData.gameData.getRoleLev_3() + ")";
				break;
			case 4:
				name = "风之子(Lev" + MyData.gameData.getRoleLev_4() + ")";
				break;
		}

		Label roleName = new Label(name, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		roleName.setPosition(188, 206);
		roleName.setFontScale(0.8f);
		Label score = new Label(socreNumber.getNum() + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		score.setPosition(188, 234);
		// The distance shown adds this run to lastJourney.
		Label length = new Label((distance + lastJourney) + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		length.setPosition(188, 260);
		Label rebirthTimes = new Label(reBirth + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		rebirthTimes.setPosition(188, 286);
		Label topScore = new Label(MyData.gameData.getMyPwsScore() + "", new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		topScore.setPosition(264, 317);

		titleGroup.addActor(base);
		titleGroup.addActor(time);
		titleGroup.addActor(sava);
		titleGroup.addActor(back);
		titleGroup.addActor(playerName);
		titleGroup.addActor(roleName);
		titleGroup.addActor(score);
		titleGroup.addActor(length);
		titleGroup.addActor(rebirthTimes);
		titleGroup.addActor(topScore);

		GStage.addToLayer(GLayer.most, titleGroup);
		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);

		// The panel grows from 0.3 to full size about the screen centre 424, 240; back shrinks it
		// again before removing it.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);

		sava.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.hint("已保存在相册", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 40);
				GScreenshotFactory.saveScreenshot();
			}
		});

		back.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);

				Action removePopup = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.most, titleGroup);
						GStage.removeActor(GLayer.most, mengban);
						// Returning false leaves the action unfinished, but the actor it belongs
						// to has just been removed.
						return false;
					}
				});

				titleGroup.addAction(Actions.sequence(scale, removePopup));
			}
		});
	}


	/**
	 * Returns an action that counts myNumber from startNum to endNum over time seconds; the action
	 * ends on the first frame at or after that time.
	 */
	public static Action changeNumAction(final MyNumber myNumber, final int startNum, final int endNum, final float time) {
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float runTime;
			int cha = endNum - startNum;

			@Override
			public boolean run(float delta, Actor actor) {
				runTime += delta;
				boolean end = false;
				if (runTime >= time) {
					myNumber.setNum(endNum);
					end = true;
				} else {
					// The shown value moves linearly from startNum to endNum, truncated to int,
					// e.g. 0 to 500 over 2 s reads 125 at 0.5 s. The final step sets endNum
					// exactly, so rounding never leaves it short.
					int value = (int) (startNum + cha * runTime / time);
					myNumber.setNum(value);
					// The tick sound plays on every frame the count is still running, not once per
					// changed digit.
					GSound.playSound("u_score.ogg");
				}
				return end;
			}
		});
	}

	private void initFail() {
		GSound.playSound("bunengdaoxia.ogg");

		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");

		group_fail = new GGroupEx();

		Group group_over = new Group();

		String resultTitleRegion;
		int shownDistance;
		if (MyMainMenu.modelType == 1) {
			resultTitleRegion = "17";
			shownDistance = distanceLast.getNum();
		} else {
			resultTitleRegion = "18";
			// Outside modelType 1 the number is the distance still left to the best distance; it
			// can go negative, which the modelType 2 check below handles.
			shownDistance = MyData.gameData.getMaxDistance() - distanceNumber.getNum();
		}
		GNumSprite num_fail = new GNumSprite(mapObjectsAtlas.findRegion("34"), shownDistance, -4, (byte) 0);
		num_fail.setPosition(136, 100);
		MyImage reviveImage = new MyImage(battleField.findRegion("0"), 379, 234, 4);
		MyImage reviveNumImage = new MyImage(battleField.findRegion(resultTitleRegion), 195, 124, 4);

		String diamString = "000";
		String reviveButtonName = "20";
		// The label shows the same price the touch handler charges; "000" and image "20" mark a
		// free revive.
		if (MyMainMenu.rankId > 3 || MyMainMenu.modelType != 1){
			diamString = "" + Math.min(100, (reBirth + 1) * 20);
			if (MyMainMenu.isEndless) {
				diamString = "" + Math.min(100, reBirth * 20);
			}
			reviveButtonName = "1";
		}

		// The first endless revive outside modelType 1 is free while huaFeiKaNum stays below 70,
		// overriding the priced label set above.
		if (MyMainMenu.modelType != 1 && reBirth < 1 && MyMainMenu.isEndless && huaFeiKaNum < 70){
			diamString = "000";
			reviveButtonName = "20";
		}

		MyImgButton reviveButton = new MyImgButton(battleField.findRegion(reviveButtonName), battleField.findRegion(reviveButtonName), 540, 360, "revive", 0);

		MyImage reviveDiamTitle = new MyImage(battleField.findRegion("2"), 390, 410, 4);
		// Markup is turned on in the shared font so the "[LIGHT_GRAY]" tag colours the price
		// rather than being drawn as text.
		MyLoadAssets.tipsFont.getData().markupEnabled = true;
		Label reviveDiam = new Label("[LIGHT_GRAY]" + diamString, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
		reviveDiam.setPosition(364, 402);
		reviveDiam.setFontScale(0.8f);

		failpar = new MyImage(battleField.findRegion("3"), 308, 356, 0, true);
		// failparLength starts at the full bar width and only shrinks in failparAction, so each
		// fail screen must reset it here.
		failparLength = failpar.getWidth();
		reviveButton.setTouchable(Touchable.enabled);
		reviveButton.addListener(new MyInputListener() {
			// The price and free-revive tests here repeat those in initFail that chose the button
			// image and countdown bar; change them together or the button text and the charge will
			// disagree.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Shifting and restoring the button within the same call leaves no visible press;
				// it ends where it started.
				reviveButton.setPosition(reviveButton.getX() - 2, reviveButton.getY() - 1);
				GSound.playSound("u_buttom.ogg");
				reviveButton.setPosition(reviveButton.getX() + 2, reviveButton.getY() + 1);

				// A free revive happens either in modelType 1 with rankId at most 3, or outside
				// modelType 1 on the first endless revive while huaFeiKaNum is below 70; no
				// diamonds are taken.
				if (MyMainMenu.rankId <= 3 && MyMainMenu.modelType == 1 || MyMainMenu.modelType != 1 && reBirth < 1 && MyMainMenu.isEndless && huaFeiKaNum < 70){
					GStage.removeActor(GLayer.top, group_fail);
					if (libaop != null){
						libaop.free();
						libaop = null;
					}
					setPause(false);
					// Raising reBirth makes the next revive cost more and ends the free first
					// endless revive.
					reBirth++;
					index = 0;
					reBegin();
					if (roleRelay == 4) {
						roleRelay = 0;
					}

					if (deathFly == 4) {
						deathFly = 0;
					}

					// Every revive, free or paid, ends with the same rush item so the player
					// restarts under its effect.
					eatItem_rush(4);
				}else {
					// The price grows by 20 per revive already used and is capped at 100, e.g.
					// reBirth 2 gives 60 and reBirth 5 or more gives 100. In endless mode it uses
					// reBirth itself, so the second endless revive costs 20.
					int diamond = Math.min(100, (reBirth + 1) * 20);
					if (MyMainMenu.isEndless) {
						diamond = Math.min(100, reBirth * 20);
					}
					if (MyData.gameData.getDiamond() >= diamond) {
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() - diamond);

						GStage.removeActor(GLayer.top, group_fail);
						if (libaop != null){
							libaop.free();
							libaop = null;
						}

						setPause(false);
						reBirth++;
						index = 0;
						reBegin();
						if (roleRelay == 4) {
							roleRelay = 0;
						}

						if (deathFly == 4) {
							deathFly = 0;
						}
						MyMainMenu.saveMedalData(4, 1);
						eatItem_rush(4);
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("复活");
						}
					} else {
						if (!MySwitch.isDX) {
							failpar.clearActions();
							addLibao2(false, true, false, false);
						}
						MyMainMenu.hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
					}
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});

		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, -30, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		screen.setColor(MyMainMenu.mengBanColor);

		if (MyMainMenu.modelType == 2 && shownDistance < 0){
			reviveNumImage.setTextureRegion(battleField.findRegion("16"));
			reviveNumImage.setWidth(battleField.findRegion("16").getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("16").getRotatedPackedHeight());
			num_fail.setVisible(false);
		}

		if (MyMainMenu.isEndless){
			reviveNumImage.setTextureRegion(battleField.findRegion("16"));
			reviveNumImage.setWidth(battleField.findRegion("16").getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("16").getRotatedPackedHeight());
			num_fail.setVisible(false);
		}

		group_fail.addActor(screen);
		ui_Sprite = ui_score.create(402, 185, group_over);
		group_over.addActor(reviveImage);
		group_over.addActor(reviveNumImage);
		group_over.addActor(num_fail);
		group_over.addActor(reviveButton);
		group_over.addActor(reviveDiam);
		group_over.addActor(reviveDiamTitle);

		// The countdown bar only shows when the revive costs diamonds
		if ((MyMainMenu.rankId > 3 || MyMainMenu.modelType != 1) &&
				(MyMainMenu.modelType == 1 || reBirth >= 1 || !MyMainMenu.isEndless || huaFeiKaNum >= 70)) {
			group_over.addActor(failpar);
		}

		fail_action(group_over, group_fail);

		reviveButton.setPosition(424 - reviveButton.getWidth() + 97, reviveButton.getY() - 65);
		libaop = ui_FuHuoAnNiu.create(reviveButton.getX() + reviveButton.getWidth() / 2 - 5, reviveButton.getY() + reviveButton.getHeight() / 2 - 5, group_over);

		// The fail group is moved 30 right, which is why the dimming rectangle starts at x -30 to
		// still cover the screen.
		group_fail.setPosition(30, 0);

		GStage.addToLayer(GLayer.top, group_fail);

		// This compares references, not contents; it works only because reviveButtonName is either
		// the "20" literal or the "1" literal, both interned. Building either value another way
		// would break the test.
		if (reviveButtonName != "20"){
			if (MyMainMenu.isCaseB){
				addLibao(false, true, false, false);
			} else {
				failpar.addAction(failparAction());
			}
		}

	}

	/**
	 * Each run shortens the visible part of the bar by 0.7 pixels, so a bar W pixels wide empties
	 * after about W / 0.7 frames, e.g. 140 pixels after 200 frames. At zero it stops the repeat
	 * through clear(), then ends the revive offer.
	 */
	private Action failparAction() {
		// A repeat count of -1 repeats forever; only failpar.clear() or clearActions() stops it.
		return Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {

				failparLength -= 0.7f;
				failpar.setClipArea(battleField.findRegion("3").getRegionX(),
						battleField.findRegion("3").getRegionY() - failpar.getHeight(),
						failparLength,
						failpar.getHeight());
				if (failparLength <= 0) {
					failpar.setTouchable(Touchable.disabled);
					failpar.clear();

					if (!MyMainMenu.isCaseB){
						changeFail();
					} else {
						addLibao2(false, false, false, true);
					}

					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
				}
			}
		}));
	}

	/**
	 * Drops the actor in from 400 below while fading in, then shakes it with shrinking bounces;
	 * the moves sum to zero and the rotations to zero, so it rests where it was placed.
	 */
	private void fail_action(Actor actor, Group group) {
		actor.setOrigin(424, 240);

		actor.rotateBy(10);
		actor.setPosition(0, -400);

		actor.setColor(1, 1, 1, 0);

		Action action_move = Actions.moveBy(0, 400, 0.2f);
		Action reviveImage_alpha = Actions.alpha(1, 0.2f, Interpolation.pow5Out);

		Action action1 = Actions.parallel(Actions.moveBy(0, -40, 0.1f), Actions.rotateBy(-10, 0.1f));
		Action action2 = Actions.parallel(Actions.moveBy(0, 40, 0.1f), Actions.rotateBy(-5, 0.1f));
		Action action3 = Actions.parallel(Actions.moveBy(0, -30, 0.1f), Actions.rotateBy(5, 0.1f));
		Action action4 = Actions.parallel(Actions.moveBy(0, 30, 0.1f), Actions.rotateBy(2, 0.1f));
		Action action5 = Actions.parallel(Actions.moveBy(0, -20, 0.1f), Actions.rotateBy(-2, 0.1f));
		Action action6 = Actions.parallel(Actions.moveBy(0, 20, 0.1f));
		Action action7 = Actions.parallel(Actions.moveBy(0, -10, 0.1f));
		Action action8 = Actions.parallel(Actions.moveBy(0, 10, 0.1f));

		Action reviveImage_parallel = Actions.parallel(action_move, reviveImage_alpha);
		Action action_fail1 = Actions.sequence(action1, action2, action3, action4, action5, action6, action7, action8);

		Action action_fail = Actions.sequence(reviveImage_parallel, action_fail1);
		actor.addAction(action_fail);

		group.addActor(actor);
	}

	// Builds the result screen shown when a run ends
	private void initForm() {
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("无尽结束");
		}

		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23){
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		
		clearOpenWish(true);

		final float delay = 0.5f;
		particlesGroup = new GEffectGroup();
		GStage.addToLayer(GLayer.most, particlesGroup);

		plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		group_success = new GGroupEx();
		GStage.addToLayer(GLayer.top, group_success);

		// The pet atlas is loaded only the first time and then reused.
		if (petRole == null) {
			petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		}
		//添加当前选中的宠物
		MyImage roleImg = new MyImage(petRole.findRegion(MyData.roleData.get(
				MyData.gameData.getRoleSelectId()).getName() + "Img"), 424, 168, 4, true);
		
		// These offsets move individual roles off the default x of 424. Role 3 and any others keep
		// 424.
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleImg.setPosition(459, 168);
			break;

		case 1:
			roleImg.setPosition(424, 168);
			break;

		case 2:
			roleImg.setPosition(414, 168);
			break;

		case 4:
			roleImg.setPosition(404, 168);
			break;

		default:
			break;
		}

		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424,
				271, 4);
		
		MyImage base1;
		if (MyMainMenu.isPkMode || MyMainMenu.isPws) {
			base1 = new MyImage(plotBattlefieldAtlas.findRegion("39"), 424,
				332, 4);
		} else {
			base1 = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424,
					330, 4);
		}
		final MyNumber historyScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("38"), 171, 30, 0,
				0, MyData.gameData.getMaxChallScore(), 10);

		topScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("10"), 424, 270,
				4, 0, 0, 10);

		//得到此次得分
		topScore = socreNumber.getNum();

		Action topScoreNum_sequence = Actions.sequence(
				Actions.delay(delay), changeNumAction(topScoreNum, 0, topScore, 0.5f));
		
		topScoreNum.addAction(topScoreNum_sequence);

		

		String scoreTitleName = "9";
		// The comparison is against the saved best before this run is recorded, so "8" shows only
		// when the old best is beaten, not when it is matched.
		if (topScore > MyData.gameData.getMaxChallScore())// 刷新历史最高得分
			scoreTitleName = "8";

		MyImage scoreTitle = new MyImage(plotBattlefieldAtlas.findRegion(scoreTitleName), 424, 228,
				4);
		
		// 累计移动距离
		final MyNumber distanceNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 171, 344, 2,
				0, distance + lastJourney, 10);
		

		final MyNumber secondScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 453, 344, 2,
				0, score, 10);

		// Integer division runs first, so any score under 100 earns no coins; e.g. score 2550 with
		// a 20% coin bonus and DoubleGold 1 gives 25 * 1.2 = 30.
		money = (int) (score / 100 * (1 + MyData.gameData.getCoinPercent() / 100f) * DoubleGold);
		final MyNumber moneyNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 705, 347, 2,
				0, money, 10);
		MyImage historyScoreBg = new MyImage(plotBattlefieldAtlas.findRegion("12"), 27, 27, 0);
		// 距离
		MyImage distanceBase = new MyImage(plotBattlefieldAtlas.findRegion("13"), 63, 320, 0);
		// 表现
		MyImage biaoxianBase = new MyImage(plotBattlefieldAtlas.findRegion("14"), 325, 320, 0);
		// 得到金币
		MyImage getGoldBase = new MyImage(plotBattlefieldAtlas.findRegion("15"), 634, 316, 0);
		// 历史最高得分边框
		MyImage historyScoreBgTiaoZhan = new MyImage(plotBattlefieldAtlas.findRegion("tiaozhan12"), 27, 27, 0);

		//boss 得到红包  base图片
		MyImage getHongbaoBase = null;
		//boss 得到红包  红包数
		MyNumber hongbaoNum = null;
		
		// isEndless is checked first, so if several mode flags are set, the endless variant wins.
		// When no flag matches, both stay null and are never added.
		if (MyMainMenu.isEndless) {
			getHongbaoBase = new MyImage(plotBattlefieldAtlas.findRegion("73"), 843, 5, 2);
			hongbaoNum = new MyNumber(plotBattlefieldAtlas.findRegion("75"), 783, 27, 4, 0, 
				huaFeiKaNum, 10);
		} else if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
			getHongbaoBase = new MyImage(plotBattlefieldAtlas.findRegion("72"), 536, 12, 0);
			hongbaoNum = new MyNumber(plotBattlefieldAtlas.findRegion("75"), 770, 39, 4, 0, 
				bossHongbaoNum, 10);
		}

		String judgeName;
		// Scores below 20000 get judge image "5", scores above 30000 get "6", and scores from
		// 20000 to 30000 inclusive get "4".
		if (topScore < 20000)
			judgeName = "5";
		else if (topScore > 30000)
			judgeName = "6";
		else
			judgeName = "4";
		judge = new MyImage(plotBattlefieldAtlas.findRegion(judgeName), 582, 253, 4);

		MyImgButton comeOnButton = new MyImgButton(plotBattlefieldAtlas.findRegion("7"),
				plotBattlefieldAtlas.findRegion("7"), 76, 400, "return", 0);
		MyImgButton toStrong = new MyImgButton(plotBattlefieldAtlas.findRegion("1"),
				plotBattlefieldAtlas.findRegion("1"), 336, 400, "toStrong", 0);
		MyImgButton toUpData = new MyImgButton(plotBattlefieldAtlas.findRegion("66"),
				plotBattlefieldAtlas.findRegion("66"), 593, 400, "toUpData", 0);

		// All three buttons start hidden and untouchable, so they cannot be pressed before their
		// entry animations enable them.
		toStrong.setVisible(false);
		toStrong.setTouchable(Touchable.disabled);
		comeOnButton.setVisible(false);
		comeOnButton.setTouchable(Touchable.disabled);
		toUpData.setVisible(false);
		toUpData.setTouchable(Touchable.disabled);

		comeOnButton.addListener(new MyInputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				DoubleGold = 1;
				setPause(false);
				// The run is torn down in this order: scrolling stops and the role is marked dead
				// before the panel fades, so nothing keeps moving under the closing overlay.
				MyRank.this.setScorllStop();
				role.setDead(true);

				Action aphle = Actions.alpha(0.0f, 0.3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top,
								MyRank.this.group_success);
						MyRank.this.group_success.remove();
						MyRank.this.group_success.clear();
						return true;
					}
					
				});

				// The panel fades out over 0.3s and then removes itself, detaching from both the
				// top layer and its parent before its children are cleared.
				MyRank.this.group_success.addAction(Actions.sequence(aphle, remove));
				Action delay = Actions.delay(2.0f);

				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){

					@Override
					public boolean run(float delta, Actor actor) {
						MyRank.this.index = 0;
						MyRank.this.gameOverRecord();
						// Red packets won in this run are added to the saved total only here, just
						// before the record is written, so leaving the screen any other way does
						// not save them.
						MyData.gameData
								.setBossHongbaoNum(MyData.gameData
										.getBossHongbaoNum()
										+ MyRank.bossHongbaoNum);
						MyMainMenu.rankId = 0;

						// Challenge mode is forced open once any run has finished.
						if (MyData.gameData.getChallOpen() == 0)// 强行解锁
							MyData.gameData.setChallOpen(1);

						GRecord.writeRecord(0, MyData.gameData);
						setRankStatus(6);

						if (!MyMainMenu.isPkMode){
							MyMainMenu.modelType = 0;
							GAssetsManager.unloadTextureAtlas("statistics.pack");
							if (MyRank.isChangRanking) {

								RankingListGroup group_rank = new RankingListGroup() {
									@Override
									public void backToMenu() {
										super.backToMenu();
										MyRank.this.setScreen(GMain.loadMenu);
									}
								};

								GStage.addToLayer(GLayer.top, group_rank);

							} else {
								setScreen(GMain.loadMenu);
							}
						}else {
							GStage.clearAllLayers();
							// The wait check runs after every layer has been cleared, so the
							// screen it opens next starts on an empty stage.
							boolean isWait = isPkWait();

							// The win and loss counters are streak lengths that restart at 1: a
							// win after a win adds one to winningTimes, and any change of result
							// puts both counters back to 1.
							if (isPkWin) {
								if (MyData.gameData.isLastPkResult()) {
									MyData.gameData.setWinningTimes(
											MyData.gameData.getWinningTimes() + 1);
									MyData.gameData.setLosingTimes(1);
								} else {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(1);
								}
							} else {
								if (MyData.gameData.isLastPkResult()) {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(1);
								} else {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(
											MyData.gameData.getLosingTimes() + 1);
								}
							}

							// The last result is stored only after the streak update, because that
							// update reads the previous result.
							MyData.gameData.setLastPkResult(isPkWin);// 记录上次的结果
							GRecord.writeRecord(0, MyData.gameData);

							if (isWait) {
								initPkWait();
								PkInformation pkInfo = new PkInformation(MyMainMenu.opponentName,
										isPkWin, opScore, opLenght,
										MyMainMenu.opponentHeadId, MyMainMenu.pkGetRward, false,
										topScore, distance + lastJourney,
										Calendar.getInstance().get(Calendar.MONTH) + 1,
										Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
										Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
										Calendar.getInstance().get(Calendar.MINUTE),
										Calendar.getInstance().get(Calendar.SECOND),
										GTools.getRandom(30, 300));
								MyData.gameData.getPkTitle().add(pkInfo);
								// The stored size is kept equal to the list length each time an
								// entry is added.
								MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitle().size());
								GRecord.writeRecord(0, MyData.gameData);
							} else {
								initPkAccounts();
							}
						}
						return true;
					}
					
				});
				
				// This runs on group_UI rather than on group_success, because group_success is
				// removed 0.3s into its fade and would drop any action still queued on it.
				MyRank.group_UI.addAction(Actions.sequence(delay,action));
			}

		});

		toStrong.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isXiaoMi) {
					initDiamonShortage(false, false, false, false, 10);
				} else {
					addFiveteen(false, false, false, false);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		toUpData.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyMainMenu.addWait();
				subRequest();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

		judge.setOrigin(judge.getWidth() / 2, judge.getHeight() / 2);
		judge.setScale(5.0f);
		judge.setColor(1, 1, 1, 0.25f);
		judge.setVisible(false);

		// The judge appears 1.0s in, after the score count-up (which starts at 0.5s) has begun. It
		// spins 720 degrees while shrinking from 5x and fading in from 0.25 alpha.
		Action judge_delay = Actions.delay(delay + 0.5f);
		Action judge_visible = Actions.visible(true);
		float duration = 0.5f;
		Action judge_scaleTo = Actions.scaleTo(1.0f, 1.0f, duration, Interpolation.swingOut);
		Action judge_rotate = Actions.rotateBy(720.0f, duration, Interpolation.pow3Out);
		Action judge_alpha = Actions.alpha(1.0f, duration);
		Action judge_parallel = Actions.parallel(judge_scaleTo, judge_rotate, judge_alpha);

		Action sound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				GSound.playSound("star3.ogg");
				return true;
			}
		});

		Action action = Actions.sequence(judge_delay, judge_visible, judge_parallel, sound);

		judge.addAction(action);

		// The return and toStrong buttons start fully transparent. toUpData starts at 0.2 alpha.
		comeOnButton.setColor(1, 1, 1, 0);
		Action returnButton_parallelAction = Actions.parallel(
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1.0f, 0.5f));
		Action returnAction = Actions.sequence(
				Actions.delay(1.5f), Actions.visible(true),
				Actions.touchable(Touchable.enabled), returnButton_parallelAction);

		toStrong.setColor(1, 1, 1, 0);
		Action toStrong_parallelAction = Actions.parallel(
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1.0f, 0.5f));
		Action toStrongAction = Actions.sequence(
				Actions.delay(1.5f), Actions.visible(true),
				Actions.touchable(Touchable.enabled), toStrong_parallelAction);

		toUpData.setColor(1, 1, 1, 0.2f);
		Action toUpData_parallelAction = Actions.parallel(
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1.0f, 0.5f));
		Action toUpDataAction = Actions.sequence(
				Actions.delay(1.5f), Actions.visible(true),
				Actions.touchable(Touchable.enabled), toUpData_parallelAction);

		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		screen.setColor(MyMainMenu.mengBanColor);

		group_success.setScale(0.2f);
		group_success.setColor(1, 1, 1, 0.25f);
		group_success.setOrigin(424, 240);

		Action group_success_scaleTo = Actions.scaleTo(1.0f, 1.0f, delay,
				Interpolation.pow3Out);
		Action group_success_alpha = Actions.alpha(1.0f, delay);
		Action group_success_parallel = Actions.parallel(group_success_scaleTo,
				group_success_alpha);
		group_success.addAction(group_success_parallel);

		group_success.addActor(screen);

		// The particle is created right after the backdrop rectangle, so it draws above the dim
		// layer but below the role and the panels added next.
		ui_Sprite = ui_score.create(424, 185, group_success);

		group_success.addActor(roleImg);
		group_success.addActor(base1);
		group_success.addActor(base);
		group_success.addActor(judge);
		group_success.addActor(historyScoreNum);
		group_success.addActor(topScoreNum);
		group_success.addActor(scoreTitle);
		group_success.addActor(distanceNum);
		group_success.addActor(secondScoreNum);
		group_success.addActor(moneyNum);

		// In PK and PWS modes the buttons fade in after a fixed 1.5s delay. In the other modes
		// their actions have no delay and are passed on to addFromBaoXiang.
		if (MyMainMenu.isPkMode || MyMainMenu.isPws){
			// 历史最高得分 的底
			group_success.addActor(historyScoreBg);
			// 距离
			group_success.addActor(distanceBase);
			// 得到金币
			group_success.addActor(getGoldBase);
			// 表现
			group_success.addActor(biaoxianBase);

			toStrong.addAction(toStrongAction);
			comeOnButton.addAction(returnAction);
			if (MyMainMenu.isPws) {
				// toUpData is animated only in PWS mode. In any other mode it is still added, but
				// stays hidden and untouchable.
				toUpData.addAction(toUpDataAction);
			}

			if (MyMainMenu.isPkMode) {
				// PK mode moves toStrong into the third slot, which toUpData does not use in that
				// mode.
				toStrong.setPosition(593, 400);
			}

		} else {
			group_success.addActor(historyScoreBgTiaoZhan);

			if (MyMainMenu.isEndless || MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
				group_success.addActor(getHongbaoBase);
				group_success.addActor(hongbaoNum);
			}

			toStrong.setPosition(593, 400);

			distanceNum.setPosition(239, 55);
			secondScoreNum.setPosition(239, 83);
			moneyNum.setPosition(239, 117);

			// The challenge layout moves the buttons down 17 and the score block up 20 to make
			// room for the red-packet panel.
			comeOnButton.setPosition(comeOnButton.getX(), comeOnButton.getY() + 17);
			toStrong.setPosition(toStrong.getX(), toStrong.getY() + 17);
			base.setPosition(base.getX(), base.getY() - 20);
			scoreTitle.setPosition(scoreTitle.getX(), scoreTitle.getY() - 20);
			topScoreNum.setPosition(topScoreNum.getX(), topScoreNum.getY() - 20);
			judge.setPosition(judge.getX(), judge.getY() - 20);

			Action action1 = Actions.parallel(
					Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
					Actions.alpha(1.0f, 0.5f));
			Action action2 = Actions.sequence(
					Actions.visible(true), Actions.touchable(Touchable.enabled), action1);

			Action action3 = Actions.parallel(
					Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow5Out),
					Actions.alpha(1.0f, 0.5f));
			Action action4 = Actions.sequence(
					Actions.visible(true), Actions.touchable(Touchable.enabled), action3);

			addFromBaoXiang(comeOnButton, toStrong, action2, action4);

		}

		group_success.addActor(comeOnButton);
		// When isDX is set, toStrong is never put on the stage, although its listener and actions
		// are still attached.
		if (!MySwitch.isDX) {
			group_success.addActor(toStrong);
		}
		group_success.addActor(toUpData);
		{
		final GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);

		Action delay1 = Actions.delay(1.5f);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Every 1.5s two bursts fire, one on each side of the screen: x from 114 to 294 on
				// the left, x from 554 to 734 on the right, and y from 100 to 320 for both.
				particle_bombstar.create(294 - GTools.getRandom(0, 180), GTools.getRandom(0, 220) + 100, group);
				particle_bombstar.create(GTools.getRandom(0, 180) + 554, GTools.getRandom(0, 220) + 100, group);
				return true;
			}
		});

		// A count of -1 repeats forever, so the bursts keep firing until the panel's actions are
		// cleared when it is removed.
		group_success.addAction(Actions.repeat(-1, Actions.sequence(action1, delay1)));
		}
	}

	/*
	 * 宝箱对象
	 */

	private void addFromBaoXiang(MyImgButton imgButton1, MyImgButton imgButton2,
			final Action action1, final Action action2) {
		/*
		 * 宝箱按钮提示
		 */
		final Actor actor1 = new Actor();
		final Actor actor2 = new Actor();
		final Actor actor3 = new Actor();

		/*
		 * 宝箱振动动画
		 */
		Action vibrate1 = Actions.repeat(-1, Actions.sequence(Actions
				.rotateBy(-10f, 0.075f),
				Actions.rotateBy(20f, 0.15f), Actions.rotateBy(-20f, 0.15f),
				Actions.rotateBy(10f, 0.075f), Actions.delay(1.5f)));
		Action vibrate2 = Actions.repeat(-1, Actions.sequence(Actions
				.rotateBy(-10f, 0.075f),
				Actions.rotateBy(20f, 0.15f), Actions.rotateBy(-20f, 0.15f),
				Actions.rotateBy(10f, 0.075f), Actions.delay(1.5f)));
		Action vibrate3 = Actions.repeat(-1, Actions.sequence(Actions
				.rotateBy(-10f, 0.075f),
				Actions.rotateBy(20f, 0.15f), Actions.rotateBy(-20f, 0.15f),
				Actions.rotateBy(10f, 0.075f), Actions.delay(1.5f)));

		/*
		 * 判断生成宝箱
		 */
		if (baoXiangNum > 3) {
			baoXiangNum = 3;
		}
		if (baoXiangNum == 3) {
			baoXiangNum = 3;
			baoxiang3 = new MyImage(mapObjectsAtlas.findRegion("bao3"), 688,
					400, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414,
					400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 135,
					400, 5);

			baoxiang3.addAction(vibrate3);
			baoxiang2.addAction(vibrate2);
			baoxiang1.addAction(vibrate1);
			actor1.setName("baoxiang1");
			actor2.setName("baoxiang2");
			actor3.setName("baoxiang3");
		} else if (baoXiangNum == 2) {
			baoXiangNum = 2;

			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58-2"),
					688, 400, 5);// 没宝箱
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414,
					400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 135,
					400, 5);

			baoxiang2.addAction(vibrate2);
			baoxiang1.addAction(vibrate1);
			actor1.setName("baoxiang1");
			actor2.setName("baoxiang2");
			actor3.setName("nobaoxiang3");
		} else if (baoXiangNum == 1) {
			baoXiangNum = 1;

			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58-2"),
					688, 400, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58-1"),
					414, 400, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 135,
					400, 5);
			baoxiang1.addAction(vibrate1);
			actor1.setName("baoxiang1");
			actor2.setName("nobaoxiang2");
			actor3.setName("nobaoxiang3");

		} else {
			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58-2"),
					688, 400, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58-1"),
					414, 400, 5);
			baoxiang1 = new MyImage(plotBattlefieldAtlas.findRegion("57"), 135,
					400, 5);
			actor1.setName("nobaoxiang1");
			actor2.setName("nobaoxiang2");
			actor3.setName("nobaoxiang3");
		}

		// These invisible actors are the tap targets; their names, not the images, decide in the
		// listener whether a chest is opened or only the hint is shown. They are added after the
		// images so they sit on top and receive the touch.
		actor1.setBounds(100, 290, 163, 102);
		actor2.setBounds(298, 300, 220, 98);
		actor3.setBounds(564, 300, 170, 90);
		group_success.addActor(baoxiang3);
		group_success.addActor(baoxiang2);
		group_success.addActor(baoxiang1);
		group_success.addActor(actor1);
		group_success.addActor(actor2);
		group_success.addActor(actor3);

		baoxiang1.setOrigin(baoxiang1.getWidth() / 2, baoxiang1.getHeight() / 2);
		baoxiang2.setOrigin(baoxiang2.getWidth() / 2, baoxiang2.getHeight() / 2);
		baoxiang3.setOrigin(baoxiang3.getWidth() / 2, baoxiang3.getHeight() / 2);
		baoxiang3.setScale(0.75f);
		baoxiang2.setScale(0.75f);
		baoxiang1.setScale(0.75f);

		// With no chests to open, the two buttons appear after 1.5 s; otherwise they wait until
		// the last chest is opened in touchUp.
		if (baoXiangNum == 0) {
			imgButton1.addAction(Actions.sequence(Actions.delay(1.5f, action1)));
			imgButton2.addAction(Actions.sequence(Actions.delay(1.5f, action2)));
		}

		/*
		 * 开宝箱
		 */

		group_success.addListener(new InputListener() {

			// Accepting touchDown only for the six named hit areas makes sure touchUp is delivered
			// only for them, so the name is not null there.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor.getName() != null) {
					if (actor.getName().equals("baoxiang1")
							|| actor.getName().equals("baoxiang2")
							|| actor.getName().equals("baoxiang3")
							|| actor.getName().equals("nobaoxiang1")
							|| actor.getName().equals("nobaoxiang2")
							|| actor.getName().equals("nobaoxiang3")) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer opens a chest, so a second finger cannot open it twice.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					GSound.playSound("getbox.ogg");

					if (actor.getName().equals("baoxiang1")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang1, 1);
						// Removing the hit area right after opening stops a second tap from
						// decrementing baoXiangNum again for the same chest.
						group_success.removeActor(actor1);

					}
					if (actor.getName().equals("baoxiang2")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang2, 2);
						group_success.removeActor(actor2);
					}
					if (actor.getName().equals("baoxiang3")) {
						baoXiangNum--;
						addOpenBaoXiangAction(baoxiang3, 3);
						group_success.removeActor(actor3);
					}
					if (actor.getName().equals("nobaoxiang3")
							|| actor.getName().equals("nobaoxiang2")
							|| actor.getName().equals("nobaoxiang1")) {
						MyMainMenu.hint("奔跑越远越有机会获得更好的宝箱！",
								MyLoadAssets.tipsFont,
								new Color(1.0f, 1.0f, 1.0f, 1), 60f);
					}
					// The buttons show once every available chest has been opened, since each
					// opening lowers baoXiangNum by one.
					if (baoXiangNum == 0) {
						imgButton1.addAction(action1);
						imgButton2.addAction(action2);
					}
				}
			}
		});
	}

	private void addOpenBaoXiangAction(final MyImage baoXiang, final int id) {
		/*
		 * 添加宝箱开启特效
		 */
		Action action1 = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GEffectGroup group = new GEffectGroup();
						GStage.addToLayer(GLayer.most, group);

						baoXiang.clearActions();
						baoXiang.setRotation(0);
						// The origin moves to bottom centre here, unlike the centre origin used
						// while the chest shakes, so the open image grows up from its base.
						baoXiang.setOrigin(baoXiang.getWidth() / 2,
								baoXiang.getHeight());
						// Opened chest regions are named by id + 58, so chests 1, 2, 3 use "59",
						// "60", "61"; width and height are reset from the new region so the 0.75
						// scale and the bottom-centre origin fit the open image.
						baoXiang.setTextureRegion(plotBattlefieldAtlas
								.findRegion((id + 58) + ""));
						baoXiang.setWidth(plotBattlefieldAtlas.findRegion(
								(id + 58) + "").getRegionWidth());
						baoXiang.setHeight(plotBattlefieldAtlas.findRegion(
								(id + 58) + "").getRegionHeight());
						baoXiang.setScale(0.75f);
						// The burst sits at the chest's x and half its scaled height below its y,
						// so it matches the 0.75 scale applied above.
						boxopen_s.create(baoXiang.getX(), baoXiang.getY()
								- (baoXiang.getHeight() / 2) * 0.75f, group);
						return true;
					}
				});
		Action action2 = Actions.delay(1f);
		/*
		 * 添加宝箱透明特效
		 */
		Action action3 = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						Action aphle = Actions.alpha(0, 0.25f);
						baoXiang.addAction(aphle);
						showForg(id);
						return true;
					}
				});
		// The sequence runs on group_success rather than on the chest, because the chest's own
		// actions are cleared in action1; opening, a 1 s pause, then fading out and showing the
		// reward.
		group_success.addAction(Actions.sequence(action1, action2, action3));
	}

	/*
	 * 赠送碎片
	 */
	private void showForg(final int baoXIangId) {

		/*
		 * 随机生成碎片
		 */
		int forgId = GTools.getRandom(1, 4);
		String forgImgName = null;
		String forgName = null;
		switch (forgId) {
		case 1:
			forgImgName = "86";
			forgName = "嘟嘟碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()
					+ (baoXIangId * 2 - 1));
			break;
		case 2:
			forgImgName = "89";
			forgName = "大哥碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()
					+ (baoXIangId * 2 - 1));
			break;
		case 3:
			forgImgName = "90";
			forgName = "虎牙妹妹碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()
					+ (baoXIangId * 2 - 1));
			break;
		case 4:
			forgImgName = "87";
			forgName = "喻不吝碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()
					+ (baoXIangId * 2 - 1));
			break;
		case 5:
			forgImgName = "88";
			forgName = "风之子碎片";
			// 存储碎片
			MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()
					+ (baoXIangId * 2 - 1));
			// forgId is drawn with GTools.getRandom(1, 4), so this case and its fragment only come
			// up if that range ever reaches 5.
			break;
		}

		/*
		 * 生成碎片提示
		 */
		Label everyLabel = new Label(forgName, new Label.LabelStyle(
				MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
		everyLabel.setOrigin(everyLabel.getWidth() / 2,
				everyLabel.getHeight() / 2);
		everyLabel.setFontScale(0.75f);
		// Each chest column is 260 wide starting at x 147, less 10 px; the label is centred by
		// half its width times the 0.75 font scale. Chest 2 gives 260 + 147 - 10 = 397 before
		// centring.
		everyLabel.setPosition((baoXIangId - 1) * 260 + 147
				- everyLabel.getWidth() / 2 * 0.75f - 10, 302);

		MyImage giftImage = new MyImage(MyMainMenu.publicAtlas
				.findRegion(forgImgName), (baoXIangId - 1) * 260 + 147 - 10, 353,
				4);
		// The number shows the same id * 2 - 1 count that was added to the saved fragments, so the
		// two must change together.
		MyNumber giftMyNumber = new MyNumber(
				mapObjectsAtlas.findRegion("063"), (baoXIangId - 1) * 260 + 191 - 10,
				355, 0, 0, baoXIangId * 2 - 1, 10);
		MyImage x = new MyImage(plotBattlefieldAtlas.findRegion("x"),
				(baoXIangId - 1) * 260 + 191 - 10, 355, 2);

		group_success.addActor(giftMyNumber);
		group_success.addActor(giftImage);
		group_success.addActor(everyLabel);
		group_success.addActor(x);
	}

	/*
	 * 章节Rank
	 */

	public void mainQuestTypeRank(int id) {
		// Finish counts only move forward for the progress types: the saved count is replaced only
		// when this run's value is larger. Type 23, by contrast, resets to 0 when the current
		// level lacks three stars.
		MyMainQuest mainQuest = MyData.MainQuestData.get(id);
		int numFinish = MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 2:
			if (MyData.gameData.isTakePet()) {
				numFinish = 1;
			}
			break;
		case 4:
			if (!MyData.gameData.isTakePet() && !MyData.gameData.isTakeMount()) {
				numFinish = 1;
			}
			break;
		case 7:
			if ((MyMainMenu.modelType == 1)) {
				if ((MyRank.distance + MyRank.lastJourney) > numFinish) {
					numFinish = MyRank.distance + MyRank.lastJourney;
				}
			}
			break;
		case 8:
			if (MyMainMenu.modelType == 2
					&& !MyMainMenu.isPkMode) {
				if ((MyRank.distance + MyRank.lastJourney) > numFinish) {
					numFinish = MyRank.distance + MyRank.lastJourney;
				}
			}
			break;
		case 10:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 12:
			if (MyMainMenu.modelType == 2
					&& !MyMainMenu.isPkMode) {
				numFinish = 1;
			}
			break;

		case 13:
			// Type 13 counts runs, so each call adds one whatever the result.
			numFinish++;
			break;
		case 14:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 15:
			if (MyMainMenu.modelType == 1
					&& MyRank.isBossBeKill
					&& MyMainMenu.rankId == mainQuest.getTarget()) {
				numFinish = 1;
			}
			break;
		case 16:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 17:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 18:
			if ((MyMainMenu.modelType == 1)
					&& (MyRank.task.getType() == 8)) {
				numFinish = MyRank.taskNum;
			}
			break;
		case 21:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 22:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		case 23:
			// rankId is 1-based here, so it must be at least 1 for this index to be valid.
			if ((MyData.gameData.getRankStar())[MyMainMenu.rankId - 1] == 3) {
				numFinish = 1;
			} else {
				numFinish = 0;
			}

			break;
		case 24:
			if (MyRank.questFinishNum > numFinish) {
				numFinish = MyRank.questFinishNum;
			}
			break;
		}
		MyData.gameData.setMainQusetFinishNum(numFinish);
	}

	private boolean isPkWait() {// 返回等待界面与否
		boolean isWait = false;
		isPkWin = judgePk(); // 判定是否胜利和失败
		if (isPkWin) {
			// In about 5% of wins the opponent scores nothing and no wait screen is shown.
			if (Math.random() > 0.05) {// 胜利等待

				if (MyMainMenu.opponentTakeMount) {// 对手拿坐骑
					// 得分
					int n = GTools.getRandom(61, 95);
					// The opponent's score is a random percentage of topScore: 61..95% with a
					// mount on a win, 41..75% without one, and above 100% on a loss. For example,
					// topScore 1000 with n 80 gives 800.
					opScore = (int) (topScore * n / 100.0f);
					// 长度
					opLenght = (int) ((opScore * 0.27f) / 12.0f);
					switch (MyMainMenu.pkCostType) {
					case 0:
						// Whether a win still shows the wait screen depends on pkCostType; any
						// other value leaves isWait false.
						if (Math.random() > 0.3) {
							isWait = false;
						} else {
							isWait = true;
						}
						break;
					case 1:
						if (Math.random() > 0.25) {
							isWait = false;
						} else {
							isWait = true;
						}
						break;
					}
				} else {
					// 得分
					int n = GTools.getRandom(41, 75);
					opScore = (int) (topScore * n / 100.0f);
					// 长度
					opLenght = (int) ((opScore * 0.45f) / 12.0f);
					switch (MyMainMenu.pkCostType) {
					case 0:
						if (Math.random() > 0.4) {
							isWait = false;
						} else {
							isWait = true;
						}
						break;
					case 1:
						if (Math.random() > 0.3) {
							isWait = false;
						} else {
							isWait = true;
						}
						break;
					}
				}
			} else {
				opScore = 0;
				opLenght = 0;
				isWait = false;
			}

		} else {
			if (MyMainMenu.opponentTakeMount) {
				// 得分
				int n = GTools.getRandom(121, 145);
				opScore = (int) (topScore * n / 100.0f);
				// 长度
				opLenght = (int) ((opScore * 0.27f) / 12.0f);
			} else {
				// 得分
				int n = GTools.getRandom(111, 136);
				opScore = (int) (topScore * n / 100.0f);
				// 长度
				opLenght = (int) ((opScore * 0.5f) / 12.0f);
			}
			// A loss always goes through the wait screen.
			isWait = true;
		}
		return isWait;

	}

	/*
	 * 初始化pk等待界面UI
	 */
	private void initPkWait() {
		Group pkWait = new Group();
		GAssetsManager.getTextureRegion("12.jpg");
		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		pkWait.addActor(base);
		pk_quanL.create(424, 218, pkWait);
		pkWait.addActor(MyMainMenu.plyer);
		pkWait.addActor(MyMainMenu.opponent);
		MyImage vsImg = new MyImage(MyMainMenu.publicAtlas.findRegion("vs"),
				424, 218, 4);
		pkWait.addActor(vsImg);

		MyNumber playerScoreNum = new MyNumber(MyMainMenu.publicAtlas
				.findRegion("041"), 424, 274, 0, 0, topScore, 10);
		// The score is centred on x 240 using its drawn width, which replaces the position given
		// to the constructor.
		playerScoreNum.setPosition(240 - playerScoreNum.getNumImageWidth() / 2.0f, 380);

		JieSuanVS = MyMainMenu.pk_JieSuanVS.create(424, 218, pkWait);
		pk_JieSuan.create(640, 390, pkWait);

		MyImage title = new MyImage(plotBattlefieldAtlas.findRegion("50"), 424,
				462, 4);
		MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas
				.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"),
				356, 400, "queding", 0);
		pkWait.addActor(playerScoreNum);
		pkWait.addActor(title);
		pkWait.addActor(ok);

		ok.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The statistics atlas and the background are unloaded before leaving, and the VS
				// particle is freed and nulled so a second tap does not free it twice.
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				if (JieSuanVS != null) {
					JieSuanVS.free();
					JieSuanVS = null;
				}

				if (isChangRanking) {
					RankingListGroup group_rank = new RankingListGroup() {
						public void backToMenu() {
							super.backToMenu();
							// With the ranking changed, the menu is entered only after the ranking
							// list closes, through backToMenu.
							MyRank.this.setScreen(GMain.loadMenu);
						}
					};
					GStage.addToLayer(GLayer.top, group_rank);

				} else {
					setScreen(GMain.loadMenu);
				}

			}

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning false keeps this listener from taking the touch; the click sound plays
				// on every press.
				return false;
			}
		});
		GStage.addToLayer(GLayer.map, pkWait);
	}

    private void initPkAccounts() {
        Group accounts=new Group();
        GAssetsManager.getTextureRegion("12.jpg");
        MyImage base=new MyImage("12.jpg",0,0,0);
        accounts.addActor(base);

        MyImage base1=new MyImage(plotBattlefieldAtlas.findRegion("37"),424,326,Align.bottom);
        MyNumber score=new MyNumber(plotBattlefieldAtlas.findRegion("45"),424,289,Align.bottom,0,topScore,10);

        MyImage juli=new MyImage(plotBattlefieldAtlas.findRegion("41"),360,310,0);
        MyNumber juliNum=new MyNumber(plotBattlefieldAtlas.findRegion("46"),juli.getX() + juli.getWidth() /2,311,0,0,distance+lastJourney,10);
        // Centres the distance label and its number together on x = 424. The number's width is
        // known only after it is built, so the number is placed twice.
        juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth() / 2,juli.getY());
        juliNum.setPosition(juli.getX()+juli.getWidth(),311);

        MyImage jiangli=new MyImage(plotBattlefieldAtlas.findRegion("42"),366,334,0);
        MyImage coin = null;
        switch (MyMainMenu.pkCostType){
                case 0:
                    coin=new MyImage(MyMainMenu.publicAtlas.findRegion("032"),431,335,0);
                        break;
                case 1:
                    coin=new MyImage(MyMainMenu.publicAtlas.findRegion("042"),431,335,0);
                        break;
        }
        int rewardAmount;
        MyImage girl;
        if (isPkWin){
            girl=new MyImage(plotBattlefieldAtlas.findRegion("001"),334,10,0);
            rewardAmount = MyMainMenu.pkGetRward;
        }else{
            girl=new MyImage(plotBattlefieldAtlas.findRegion("002"),334,10,0);
            rewardAmount = 0;
        }
        MyNumber gold=new MyNumber(plotBattlefieldAtlas.findRegion("47"),447,336,0,0,rewardAmount,10);
        // The label, currency icon and amount are centred as one row on x = 424. coin is null when
        // pkCostType is neither 0 nor 1, and this line then throws.
        jiangli.setPosition(424 - jiangli.getWidth() / 2 - coin.getWidth() / 2 - gold.getNumImageWidth() / 2,jiangli.getY());
        coin.setPosition(jiangli.getX() + jiangli.getWidth(),coin.getY());
        gold.setPosition(coin.getX()+coin.getWidth(),gold.getY());


        MyImage playerBase=new MyImage(plotBattlefieldAtlas.findRegion("40"),424,244,Align.bottom);

        BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
        Label playerNameLabel = new Label(MyData.gameData.getPlayerName(),new Label.LabelStyle(font,new Color(255,255,255,1f)));
        playerNameLabel.setPosition(424 - playerNameLabel.getWidth() / 2, 236);
        Label opName2 = new Label(MyMainMenu.opponentName, new Label.LabelStyle(font, new Color(255, 255, 255, 1f)));
        opName2.setPosition(638 - opName2.getWidth() / 2, 215);
        opName2.setScale(0.8f);
        MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"), 638, 244, Align.bottom, 0, opScore,10);

        MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,255 ,0);
        // The x given here is overwritten on the next line but one, so its start position has no
        // effect.
        MyNumber juliNum1 = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 256, 0, 0, opLenght,10);
        juli1.setPosition(638 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2, juli1.getY());
        juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 256);

        MyImage opBase = new MyImage(mapObjectsAtlas.findRegion("130"), 638, 169, Align.bottom);
        MyImage opRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b" + (MyData.gameData.getPlayerHeadId() + 1)), 636, 174, Align.bottom);

        MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360, 255, 0);//胜
        MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);//败
        // The winning mark sits large at the front. The other mark is rotated, shrunk and pushed
        // aside.
        if (isPkWin){
            win.setPosition(245, 45);
            lose.setRotation(60);
            lose.setScale(0.5f);
            lose.setPosition(680,145);
        }else {
            lose.setPosition(245, 45);
            win.setRotation(60);
            win.setScale(0.5f);
            win.setPosition(680, 145);
        }

        MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"), 356, 400, "queding",0);
        ok.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Unloads the result screen's assets before leaving it. The reward is paid here on
                // release, once per tap, in the currency chosen by pkCostType.
                GAssetsManager.unloadTextureAtlas("statistics.pack");
                GAssetsManager.unloadTexture("12.jpg");
                switch (MyMainMenu.pkCostType){
                    case 0:
                        MyData.gameData.setGold(MyData.gameData.getGold() + rewardAmount);
                        break;
                    case 1:
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + rewardAmount);
                        break;
                }

                // After a new challenge best, the ranking list is shown first, and the menu loads
                // only when that list's backToMenu runs.
                if (isChangRanking){
                    RankingListGroup group_rank = new RankingListGroup(){
                        @Override
                        public void backToMenu() {
                            super.backToMenu();
                            MyRank.this.setScreen(GMain.loadMenu);
                        }
                    };

                    GStage.addToLayer(GLayer.top, group_rank);
                }else {
                    MyRank.this.setScreen(GMain.loadMenu);
                }
            }
        });

        // base was already added near the top. Adding it again keeps it as the bottom layer, and
        // add order decides draw order, so everything after this draws over it.
        accounts.addActor(base);

        // The glow is created straight into accounts before the girl and panels, so it draws
        // beneath them.
        MyMainMenu.pk_FaGuang.create(424,177,accounts);
        accounts.addActor(girl);
        accounts.addActor(base1);
        accounts.addActor(score);
        accounts.addActor(juli);
        accounts.addActor(juliNum);
        accounts.addActor(jiangli);
        accounts.addActor(coin);
        accounts.addActor(gold);

        accounts.addActor(playerBase);
        accounts.addActor(playerNameLabel);
        accounts.addActor(opName2);
        accounts.addActor(juli1);
        accounts.addActor(juliNum1);
        accounts.addActor(scoreNum);
        accounts.addActor(opBase);
        accounts.addActor(opRole);
        accounts.addActor(win);
        accounts.addActor(lose);
        accounts.addActor(ok);

        GStage.addToLayer(GLayer.map,accounts);
    }


    /**
     * Rolls the PK outcome. The chance is (room + spend bonus) * score bonus / streak factor, and
     * each cost tier has its own table.
     */
    private boolean judgePk() {
        float winning = 0;
        float roomWinning = 0;//赛房间提供的加成
        float rmbWinning = 0;//玩家对游戏贡献率的加成
        float scoreWinning = 0;//根据玩家成绩加成
        float resultWinning = 1;//根据上次结果的加成，获胜时变小，失败时变大

        // Only costs 20, 188, 588 and 1998 set the factors. Any other cost keeps scoreWinning at
        // 0, so judgePk always returns false.
        switch (MyMainMenu.pkCost) {
            case 20:
                roomWinning = 20;
                if (MyData.gameData.getSpendRMB() <= 0) {
                    rmbWinning = 0;
                } else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
                    rmbWinning = 20;
                } else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
                    rmbWinning = 30;
                } else if (MyData.gameData.getSpendRMB() > 14) {
                    rmbWinning = 40;
                }

                // The ranges overlap at their edges, but the earlier branch wins: exactly 30000
                // scores 0, not 2.
                if (topScore <= 30000) {
                    scoreWinning = 0;
                } else if (topScore >= 30000 && topScore < 50000) {
                    scoreWinning = 2;
                } else if (topScore >= 50000 && topScore < 200000) {
                    scoreWinning = 4;
                } else if (topScore >= 200000 && topScore < 500000) {
                    scoreWinning = 6;
                } else if (topScore >= 500000) {
                    scoreWinning = 10;
                }

                if (MyData.gameData.isLastPkResult()) {
                    // A winning streak multiplies, so more wins raise resultWinning and lower the
                    // final chance. A getWinningTimes of 0 makes resultWinning 0, so the division
                    // below yields infinity or NaN.
                    resultWinning = 1.7f * MyData.gameData.getWinningTimes();
                } else {
                    // A losing streak divides, so more losses shrink resultWinning and raise the
                    // final chance. A getLosingTimes of 0 gives float infinity, which drives
                    // winning to 0.
                    resultWinning = 1.4f / MyData.gameData.getLosingTimes();
                }

                break;
            case 188:
                roomWinning = 0.1f;

                if (MyData.gameData.getSpendRMB() <= 0) {
                    rmbWinning = 0;
                } else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
                    rmbWinning = 1;
                } else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
                    rmbWinning = 20;
                } else if (MyData.gameData.getSpendRMB() > 14) {
                    rmbWinning = 30;
                }

                if (topScore <= 30000) {
                    scoreWinning = 0;
                } else if (topScore >= 30000 && topScore < 50000) {
                    scoreWinning = 0.1f;
                } else if (topScore >= 50000 && topScore < 200000) {
                    scoreWinning = 0.5f;
                } else if (topScore >= 200000 && topScore < 500000) {
                    scoreWinning = 3;
                } else if (topScore >= 500000) {
                    scoreWinning = 4;
                }

                if (MyData.gameData.isLastPkResult()) {
                    resultWinning = 2.2f * MyData.gameData.getWinningTimes();
                } else {
                    resultWinning = 0.8f / MyData.gameData.getLosingTimes();
                }
                break;
            case 588:
                roomWinning = 40;

                if (MyData.gameData.getSpendRMB() <= 0) {
                    rmbWinning = 0;
                } else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
                    rmbWinning = 10;
                } else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 16) {
                    rmbWinning = 30;
                } else if (MyData.gameData.getSpendRMB() > 15) {
                    rmbWinning = 50;
                }

                if (topScore <= 10000) {
                    scoreWinning = 0;
                } else if (topScore >= 10000 && topScore < 50000) {
                    scoreWinning = 2;
                } else if (topScore >= 50000 && topScore < 200000) {
                    scoreWinning = 3.5f;
                } else if (topScore >= 200000 && topScore < 500000) {
                    scoreWinning = 11;
                } else if (topScore >= 500000) {
                    scoreWinning = 100;
                }

                if (MyData.gameData.isLastPkResult()) {
                    resultWinning = 1f * MyData.gameData.getWinningTimes();
                } else {
                    resultWinning = 1f / MyData.gameData.getLosingTimes();
                }
                break;
            case 1998:
                roomWinning = 30;
                if (MyData.gameData.getSpendRMB() <= 0) {
                    rmbWinning = 0;
                } else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
                    rmbWinning = 20;
                } else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
                    rmbWinning = 30;
                } else if (MyData.gameData.getSpendRMB() > 14) {
                    rmbWinning = 40;
                }

                if (topScore <= 30000) {
                    scoreWinning = 0;
                } else if (topScore >= 30000 && topScore < 50000) {
                    scoreWinning = 2;
                } else if (topScore >= 50000 && topScore < 200000) {
                    scoreWinning = 4;
                } else if (topScore >= 200000 && topScore < 500000) {
                    scoreWinning = 6;
                } else if (topScore >= 500000) {
                    scoreWinning = 10;
                }

                if (MyData.gameData.isLastPkResult()) {
                    resultWinning = 1.5f * MyData.gameData.getWinningTimes();
                } else {
                    resultWinning = 1.1f / MyData.gameData.getLosingTimes();
                }
                break;
        }
        // Worked example for pkCost 20: spend 5, topScore 40000, last result a win with 2 wins
        // gives (20+20)*2/(1.7*2) ≈ 23.5, so the roll below wins about 24% of the time. Any
        // scoreWinning of 0 makes winning 0, so no win is possible.
        winning = (roomWinning + rmbWinning) * scoreWinning / resultWinning;
        // The roll is compared against winning as a percentage, so any value above the top of the
        // random range always wins and any value of 0 or below never does.
        int roll = GTools.getRandom(0, 100);
        if (roll < winning) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves records from the finished run: best score, challenge best, distance, gold, per-stage
     * rank score, run count, stars, mount use and talents. Earned gold is added last.
     */
    private void gameOverRecord() {
        if (MyData.gameData.getMaxScore() < topScore) {
            MyMainMenu.saveMedalData(6, topScore);
        }

        if (MyMainMenu.modelType == 2) {
            if (!MyMainMenu.isPws) {
                if (MyData.gameData.getMaxChallScore() < topScore) {
                    MyData.gameData.setMaxChallScore(topScore);
                    isChangRanking = true;
                    // Adds 5 to the active value. When the old value ends in 95 mod 100, this step
                    // crosses a multiple of 100 and awards one gift. For example, 195 becomes 200
                    // and gives a gift.
                    if (MyData.gameData.getActiveValue() % 100 == 95) {
                        MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
                    }
                    MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
                }
            }
        }

        // The run's total distance is distance plus lastJourney. This sum is used the same way for
        // the distance record and for medal 3.
        if (MyData.gameData.getMaxDistance() < distance+lastJourney) {
            MyMainMenu.saveMedalData(5, distance+lastJourney);
            MyData.gameData.setHistoryDistanceRoleId(MyData.gameData.getRoleSelectId());
        }

        if (MyData.gameData.getMaxGold() < money) {
            MyData.gameData.setMaxGold(money);
        }

        if (MyMainMenu.modelType == 1) {
            // rankId counts from 1, so rankScore is indexed at rankId - 1. A stored 0 counts as
            // unplayed and is always replaced.
            if (MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] < topScore || MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] == 0) {
                // Playmaker grows by the score's gain over the old stage best. The or-branch can
                // also replace a 0 with a lower topScore, and then the delta is topScore - 0.
                MyData.gameData.setPlaymaker(MyData.gameData.getPlaymaker() + topScore - MyData.gameData.getRankScore()[MyMainMenu.rankId - 1]);
                MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] = topScore;
            }
        }
        MyMainMenu.saveMedalData(3, distance+lastJourney);
        MyData.gameData.setGameInnings(MyData.gameData.getGameInnings() + 1);

        MyMainMenu.saveMedalData(7, starCatcherNum);//接金币
        if (MyData.gameData.isTakeMount())
            MyMainMenu.saveMedalData(24,1);

        MyData.gameData.setPropsTalent(MyData.gameData.getPropsTalent() + propsTalentNum);

        MyData.gameData.setGold(MyData.gameData.getGold() + money);

    }

	private void initPlotBattlefieldInterface() {
		if (MySwitch.isStatistics) {
			UMGameAgent.finishLevel(MyMainMenu.rankId+"");
		}
		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId())
				.getType() != 23) {
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		clearOpenWish(true);
		starNums=new int[3];
		plotBattlefieldAtlas = GAssetsManager
				.getTextureAtlas("statistics.pack");
		plotBattlefieldGroup = new Group();
		GStage.addToLayer(GLayer.top, plotBattlefieldGroup);
		plotBattlefieldGroup.setPosition(0, -30);
		if (MyMainMenu.rankId == 1&&!MyData.gameData.isFinishTeachFirstRank()) {
			teachRankGoOn();
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 30, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		if (petRole == null) {
			petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		}
		// The role art is looked up by the selected role's name plus "Img". Roles 0, 1, 2 and 4
		// get their own x offset; any other id keeps x at 424.
		MyImage roleImg=new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName()+"Img"), 424, 168, 4, true);
		switch(MyData.gameData.getRoleSelectId()){
		case 0:
			roleImg.setPosition(459, 168);
			break;
		case 1:
			roleImg.setPosition(424, 168);
			break;
		case 2:
			roleImg.setPosition(414, 168);
			break;
		case 4:
			roleImg.setPosition(404, 168);
			break;
		}
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 253,
				4);
		MyImage starBase = new MyImage(plotBattlefieldAtlas.findRegion("19"),
				436, 233, 4);
		MyImage firstImage = new MyImage(
				plotBattlefieldAtlas.findRegion("23"), 76, 302,
				0);
		MyImage secondImage = new MyImage(
				plotBattlefieldAtlas.findRegion("24"), 315, 302,
				0);
		MyImage thirdImage = new MyImage(
				plotBattlefieldAtlas.findRegion("a" + task.getType()), 648,
				302, 0);

		// The displayed length is the task length minus 10.
		MyNumber myLength=new MyNumber(plotBattlefieldAtlas.findRegion("11"), 174, 332, 2, -5,task.getLength()-10,10);
		
		MyNumber myScoreNumber = new MyNumber(
				plotBattlefieldAtlas.findRegion("11"), 436, 332, 2,
				-5, scoreGoal, 10);
		MyNumber myTaskNumber;
		myTaskNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 670,
				328, 0, -5, taskGoal, 10);
		MyImage scoreBase = new MyImage(plotBattlefieldAtlas.findRegion("18"),
				20, 45, 0);
		// Gold is the score in whole hundreds, raised by the coin percent and multiplied by
		// DoubleGold. Example: score 2350, coin percent 20, DoubleGold 1 gives 23 * 1.2 = 27.6,
		// truncated to 27. Since score / 100 is integer division, any score under 100 earns no
		// gold.
		money = (int) ((socreNumber.getNum() / 100)
				* (1 + MyData.gameData.getCoinPercent() / 100f) * DoubleGold);
		MyNumber goldNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 112,
				72, 0, -5, money, 10);
		topScore = socreNumber.getNum();
		MyNumber totalScoreNumber = new MyNumber(
				plotBattlefieldAtlas.findRegion("11"), 87, 41, 0, -5,
				topScore, 10);
		final MyImgButton goOnButton = new MyImgButton(
				plotBattlefieldAtlas.findRegion("68"),
				plotBattlefieldAtlas.findRegion("68"), 77, 404, "goOn",
				0);
		final MyImgButton upButton = new MyImgButton(
				plotBattlefieldAtlas.findRegion("69"),
				plotBattlefieldAtlas.findRegion("69"), 333, 404, "up",
				0);
		upButton.setVisible(MyData.gameData.getRankOpen()[5]==1);
		final MyImgButton reBeginButton = new MyImgButton(
				plotBattlefieldAtlas.findRegion("70"),
				plotBattlefieldAtlas.findRegion("70"), 588, 404, "reBegin",
				0);
		reBeginButton.standOut(1.15f);
		MyImage reBeginTitle = new MyImage(plotBattlefieldAtlas.findRegion("71"), 680, 484, 4);
		MyImgButton kefu=new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 53, "kefu",
				0);
		reBeginButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				reBeginButton.setPosition(reBeginButton.getX() + 3,
						reBeginButton.getY() + 2);
				// a retry is free when already paid for this rank, otherwise it costs 40 diamonds
				boolean canReBegin=MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] || MyData.gameData.getDiamond() >= 40;
				if (!canReBegin) {
					if (!MySwitch.isDX) {
						if (MySwitch.isXiaoMi) {
							initDiamonShortage(false, false, false, false, 10);
						} else {
							addLibao2(false, false, false, false);
						}
					} else {
						MyMainMenu.hint("钻石不足！~", MyLoadAssets.tipsFont,
								new Color(1, 1, 1, 1), 60);
					}
				} else {
					if (!MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]) {
						MyData.gameData.setDiamond(-40 + MyData.gameData.getDiamond());
					}
					MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = true;
					Action restartRank = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta,
										Actor actor) {
									// This restarts the same screen rather than returning to the
									// menu, so index and isRankOver are reset here before the
									// screen is set again.
									setPause(false);
									index = 0;
									isRankOver = false;
									// The atlas is unloaded only after the half-second fade has
									// finished, because the faded images still draw from it until
									// then.
									GAssetsManager.unloadTextureAtlas(
											"statistics.pack");
									setScreen(GMain.rank);
									return true;
								}

							});
					plotBattlefieldGroup
							.addAction(Actions.sequence(Actions.alpha(0,
									0.5f), restartRank));
				}
			}
		});
		upButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("我要升级");
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Leaving through upgrade or continue drops the paid retry, so a later retry on
				// this rank costs diamonds again.
				MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = false;
				upButton.setPosition(upButton.getX() + 3, upButton.getY() + 2);
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						iWantToMoreStrong = true;
						gameOverRecord();
						initLottery();
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						plotBattlefieldGroup.remove();
						plotBattlefieldGroup.clear();
						return true;
					}
				});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
			}
		});
		goOnButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyMainMenu.isCunNanDu[MyMainMenu.rankId-1] = false;
				goOnButton.setPosition(goOnButton.getX() + 3,
						goOnButton.getY() + 2);
				
				Action toLottery = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// When the level was finished, continue records the result and
								// opens the lottery. Otherwise it clears rankId and goes back to
								// the menu.
								if (isRankOver) {
									gameOverRecord();
									initLottery();
								} else {
									setPause(false);
									index = 0;
									MyMainMenu.rankId=0;
									setScreen(GMain.loadMenu);
									isRankOver = false;
								}
								GAssetsManager.unloadTextureAtlas("statistics.pack");
								plotBattlefieldGroup.remove();
								plotBattlefieldGroup.clear();
								return true;
							}
						});
				plotBattlefieldGroup.addAction(Actions.sequence(
						Actions.alpha(0, 0.5f), toLottery));
			}
		});
		kefu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				kefu();
			}
		});
		MyImage taskFinish1, taskFinish2;
		MyImgButton gongLue1 = null;
		if (isRankOver) {
			starNum++;starNums[0]=1;
			taskFinish1 = new MyImage(
					plotBattlefieldAtlas.findRegion("17"),
					206, 288, 0);
		} else {
			taskFinish1 = new MyImage(
					plotBattlefieldAtlas.findRegion("16"),
					206, 288, 0);
		}
		if (socreNumber.getNum() >= scoreGoal) {
			starNum++;starNums[1]=1;
			taskFinish2 = new MyImage(
					plotBattlefieldAtlas.findRegion("17"), 470, 288,
					0);
		} else {
			taskFinish2 = new MyImage(
					plotBattlefieldAtlas.findRegion("16"), 470, 288,
					0);
			gongLue1 = new MyImgButton(
					plotBattlefieldAtlas.findRegion("52"),
					plotBattlefieldAtlas.findRegion("52"), 343, 353, "gonglv1", 0);
			gongLue1.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					initGongLue(0, 0, 0);
				}

				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend("任务提示");
					}
					// Returning false means this listener is not made the target of the touch, so
					// any later touchUp reaching it comes from other handling of the event.
					return false;
				}
			});
		}
		MyImage taskFinish3;
		MyImgButton gongLue2 = null;
		if(task.getType()!=12){
		// The counter is reset only when the goal is met, so a task that falls short keeps its
		// progress.
		if (taskNum >= taskGoal) {
			taskNum = 0;
			starNum++;starNums[2]=1;
			taskFinish3 = new MyImage(
					plotBattlefieldAtlas.findRegion("17"), 725, 288,
					0);
		} else {
			taskFinish3 = new MyImage(
					plotBattlefieldAtlas.findRegion("16"), 725, 288,
					0);
			gongLue2=addGongLue2(task.getType());
		}}else{
			// type 12 tasks are met by staying below the goal
			if (taskNum < taskGoal) {
				taskNum = 0;
				starNum++;starNums[2]=1;
				taskFinish3 = new MyImage(
						plotBattlefieldAtlas.findRegion("17"), 725, 288,
						0);
			} else {
				taskFinish3 = new MyImage(
						plotBattlefieldAtlas.findRegion("16"), 725,288,
						0);
				gongLue2=addGongLue2(task.getType());
			}
		}
		MyImage base1;
		// The background is chosen by whether all three stars were earned. Each star sets one slot
		// in starNums, so starNum only counts up to 3.
		if (starNum != 3) {
			base1 = new MyImage(
					plotBattlefieldAtlas.findRegion("51"), 424, 330,
					4);
		} else {
			base1 = new MyImage(
					plotBattlefieldAtlas.findRegion("39"), 424, 314,
					4);
		}
		Group taskOverGroup = new Group();
		// Scaling starts at zero around the screen centre (424, 240). The group pops in with a
		// swing and then keeps firing star bursts forever.
		taskOverGroup.setOrigin(424, 240);
		taskOverGroup.setScale(0,0);
		Action sacle = Actions.scaleTo(1, 1,0.5f,Interpolation.swingOut);
		Action delay = Actions.delay(1.5f);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);
				// Bursts appear at random on each side of the centre: x in 114..294 on the left
				// and 554..734 on the right, with y in 100..320.
				particle_bombstar.create(294-GTools.getRandom(0, 180), GTools.getRandom(0, 220)+100,group);
				particle_bombstar.create(554+GTools.getRandom(0, 180), GTools.getRandom(0, 220)+100,group);
				return true;
			}});
		// A repeat count of -1 runs the inner sequence without end. It stops only when the group's
		// actions are cleared, for example by the clear() calls on the buttons' exit paths.
		taskOverGroup.addAction(Actions.sequence(sacle, Actions.repeat(-1, Actions.sequence(action, delay))));
		plotBattlefieldGroup.addActor(mengban);
		taskOverGroup.addActor(roleImg);
		taskOverGroup.addActor(base1);
		taskOverGroup.addActor(base);
		taskOverGroup.addActor(starBase);
		taskOverGroup.addActor(firstImage);
		taskOverGroup.addActor(secondImage);
		taskOverGroup.addActor(thirdImage);
		taskOverGroup.addActor(myLength);
		taskOverGroup.addActor(myScoreNumber);
		// The task count is shown only for targets other than 1.
		if(task.getTarget()!=1){
		taskOverGroup.addActor(myTaskNumber);}
		taskOverGroup.addActor(goOnButton);
		taskOverGroup.addActor(upButton);
		taskOverGroup.addActor(reBeginButton);
		taskOverGroup.addActor(reBeginTitle);
		taskOverGroup.addActor(taskFinish1);
		taskOverGroup.addActor(taskFinish2);
		taskOverGroup.addActor(taskFinish3);
		taskOverGroup.addActor(kefu);
		kefuSprite=MyMainMenu.particle_kefu.create(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2, taskOverGroup);
		if (gongLue1 != null) {
			taskOverGroup.addActor(gongLue1);
		}
		if (gongLue2 != null) {
			taskOverGroup.addActor(gongLue2);
		}
		plotBattlefieldGroup.addActor(scoreBase);
		plotBattlefieldGroup.addActor(goldNumber);
		plotBattlefieldGroup.addActor(totalScoreNumber);
		// The score particle is added before taskOverGroup, so it is drawn underneath the panel.
		ui_Sprite = ui_score.create(424, 185, plotBattlefieldGroup);
		plotBattlefieldGroup.addActor(taskOverGroup);
		initStarNum(starNum, 0.8f, plotBattlefieldGroup);
	}

	/**
	 * Tutorial overlay for the first clear of rank 1. It puts a highlighted copy of the continue
	 * button over the panel and follows the same exit path as the continue button.
	 */
	private void teachRankGoOn() {
		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The overlay is taken off both the stage layer and its parent before the fade
				// starts, so it does not stay on top of the next screen.
				GStage.removeActor(GLayer.top, MyMainMenu.teach);
				MyMainMenu.teach.remove();
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						if (isRankOver) {
							gameOverRecord();
							initLottery();
						} else {
							setPause(false);
							index = 0;
							MyMainMenu.rankId=0;
							setScreen(GMain.loadMenu);
							isRankOver = false;
						}
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						plotBattlefieldGroup.remove();
						plotBattlefieldGroup.clear();
						return true;
					}
				});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
				// clear() runs right after the fade is queued. This is possible because the fade
				// action belongs to plotBattlefieldGroup, not to the overlay.
				MyMainMenu.teach.clear();
			}
		};
			MyMainMenu.teach(plotBattlefieldAtlas, "68", 77, 374, inputListener);
	}
	/**
	 * Builds the hint button for the third task. Types 6 and 11 open the guide with arguments (1,
	 * 1), and every other type listed opens it with (0, 0). Any type not listed does nothing when
	 * tapped.
	 */
	private MyImgButton addGongLue2(final int type){
		MyImgButton gonglv2 = new MyImgButton(
				plotBattlefieldAtlas.findRegion("52"),
				plotBattlefieldAtlas.findRegion("52"), 623, 353, "gonglv2", 0);
		gonglv2.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				switch(type){
				case 1:
				case 2:
				case 4:
				case 5:
				case 8:
				case 9:
				case 10:
				case 12:
					initGongLue(0, 0, type);
					break;
				case 3:
				case 7:
					initGongLue(0, 0, type);
					break;
				case 6:
				case 11:
					initGongLue(1, 1, type);
					break;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("任务提示");
				}
				return false;
			}
		});
		return gonglv2;
	}

	/** type为0普通攻略，type为1季费礼包，jiFeiType确定季费礼包内容 **/
	private void initGongLue(final int type, final int jiFeiType, int hintType) {
		// Builds the hint or season-pack dialog on the top layer: a full-screen mask, a centred
		// panel, a confirm button and the hint text. Tapping the button removes the whole group.
		final Group gongLue = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// The mask covers the full 848x480 stage so input behind the dialog is blocked.
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		gongLue.addActor(mengban);

		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("53"), 424, 240, 4);

		String title = null;

		switch (hintType) {
		case 0:
			title = "    升级角色或者携带坐\n骑能显著带来分数提升！";
			break;
		case 1:
			title = "    不要漏掉任何地图的点\n石成金道具，也可购买梦想\n之光碰碰运气。";
			break;
		case 2:
			title = "    冲刺时候附带金币磁石\n效果，可以用冲刺技能来收\n集头像。";
			break;
		case 3:
			title = "    升级角色可以增加飞\n币爆率！";
			break;
		case 4:
			title = "    尽量多踩怪物来增加杀\n怪数量，冲刺可以消灭沿途\n所有怪物";
			break;
		case 5:
			title = "    沿着金币的弧线跳跃既\n安全又可以获得bonus。";
			break;
		case 6:
			title = "    终极冲刺和任意冲刺技\n能都可以增加冲刺距离！";
			break;
		case 7:
			title = "    升级角色可以延长变\n身时间或者购买防护盾，可\n拦截更多导弹！";
			break;
		case 8:
			title = "    使用护盾等道具增加存\n活时间，可更轻松捕捉宝箱！";
			break;
		case 9:
			title = "    携带一个飞行宠物能有\n效的收集飞币或道具！";
			break;
		case 10:
			title = "    在角色面板取消坐骑和\n宠物的装备过关就可以了。";
			break;
		case 11:
			title = "    购买防护盾可让BOSS\n战斗变得更加简单。";
			break;
		case 12:
			title = "    提高技巧，避开金币!~~";
			break;
		}

		BitmapFont font = GAssetsManager.getBitmapFont("gonglue.fnt");
		// title stays null when hintType is outside 0 to 12, so the label is built with no text.
		Label hintString = new Label(title, new Label.LabelStyle(font, new Color(0, 0, 0, 1)));
		hintString.setPosition(287, 214);

		MyImgButton yes = null;
		switch (type) {
		case 0:
			yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"), 343,
					282, "gonglv2", 0);
			break;
		case 1:
			// The role-level check runs only for jiFeiType 0; for jiFeiType 1 the button art
			// depends on whatever isRoleMax was left at by earlier calls.
			if (jiFeiType == 0) {
				// Each selectable role has its own level cap: role 0 counts as maxed at 80, role 1
				// at 100, role 2 at 120. Any other role id leaves isRoleMax unchanged.
				switch (MyData.gameData.getRoleSelectId()) {
				case 0:
					if (MyData.gameData.getRoleLev_0() >= 80) {
						isRoleMax = true;
					}
					break;
				case 1:
					if (MyData.gameData.getRoleLev_1() >= 100) {
						isRoleMax = true;
					}
					break;
				case 2:
					if (MyData.gameData.getRoleLev_2() >= 120) {
						isRoleMax = true;
					}
					break;
				}
			}
			// isRoleMax is a field, not a local, and is only ever set to true here, so once a
			// max-level check passes it stays true for later calls on this screen.
			if (isRoleMax) {
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"),
						343, 282, "gonglv2", 0);
			} else {
				yes = new MyImgButton(plotBattlefieldAtlas.findRegion("2"), plotBattlefieldAtlas.findRegion("2"), 343,
						282, "gonglv2", 0);
			}
			break;
		}
		// yes is only assigned for type 0 or 1; any other type leaves it null and this call
		// throws.
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The hint font is unloaded on every tap, so each later call must load gonglue.fnt
				// again before building the label.
				GAssetsManager.unloadFont("gonglue.fnt");
				switch (type) {
				case 0:
					GStage.removeActor(GLayer.top, gongLue);
					break;
				case 1:// 季费礼包
					switch (jiFeiType) {
					case 0:
						GStage.removeActor(GLayer.top, gongLue);
						// Message 19 is sent only while the selected role is below its level cap;
						// a maxed role just closes the dialog.
						if (!isRoleMax) {
							GMessage.send(19);
						}
						break;
					case 1:
						GStage.removeActor(GLayer.top, gongLue);
						// On the MySwitch.isXiaoMi build the gift-pack dialog is not opened after
						// closing this one.
						if (!MySwitch.isXiaoMi) {
							addLibao(false, false, false, false);
						}
						break;
					}
					break;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning false lets the tap sound play without claiming the touch.
				return false;
			}
		});

		gongLue.addActor(base);
		gongLue.addActor(yes);
		gongLue.addActor(hintString);
		GStage.addToLayer(GLayer.top, gongLue);
	}

	/** 星星粒子效果 **/
	private void initStarNum(int num, float delay, final Group group) {
		// One particle system is shared by all stars in this call; each star's landing creates a
		// new burst from it at that star's position.
		final GParticleSystem UI_dexing = new GParticleSystem("UI_dexing.px", "particle.pack", 5, 20);
		switch (num) {
		case 1:
			// anotherDelay becomes one second for each slot before the last slot with stars. For
			// example, starNums {0,0,2} gives a 2s delay, so a single star lands in step with its
			// slot.
			float anotherDelay = 0;
			for (int i = 0; i < starNums.length; i++) {
				if (starNums[i] > 0)
					anotherDelay = 1f * i;
			}
			MyImage star1Image = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			// Each star starts hidden at triple size, then shrinks to normal while spinning twice
			// in half a second.
			star1Image.setScale(3);
			Action star1ImagePa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action = sequence(delay(0 + delay + anotherDelay), visible(true), star1ImagePa_Action);

			Action UI_dexingAction = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					toShakeScreen(3, 4);
					GSound.playSound("star1.ogg");
					return true;
				}
			});

			// The burst, shake and sound run only after the star finishes landing because they
			// come next in the same sequence.
			star1Image.addAction(sequence(star1ImageSe_Action, UI_dexingAction));
			plotBattlefieldGroup.addActor(star1Image);
			break;
		case 2:
			float[] anotherDelays = new float[2];
			int j = 0;
			// Each earned slot adds half a second of delay in slot order. For example, starNums
			// {3,0,1} gives delays 0 and 1.0. anotherDelays holds only two entries, so more than
			// two positive slots would overflow it.
			for (int i = 0; i < starNums.length; i++) {
				if (starNums[i] > 0) {
					anotherDelays[j] = 0.5f * i;
					j++;
				}
			}
			MyImage star1Image1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
			MyImage star1Image2 = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
			star1Image1.setOrigin(star1Image1.getWidth() / 2, star1Image1.getHeight() / 2);
			star1Image1.setVisible(false);
			star1Image1.setScale(3);
			Action star1Image1Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star1Image1Se_Action = sequence(delay(anotherDelays[0] + delay), visible(true), star1Image1Pa_Action);

			Action UI_dexing21Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					GSound.playSound("star1.ogg");
					toShakeScreen(3, 4);
					return true;
				}
			});

			star1Image1.addAction(sequence(star1Image1Se_Action, UI_dexing21Action));

			star1Image2.setOrigin(star1Image2.getWidth() / 2, star1Image2.getHeight() / 2);
			star1Image2.setVisible(false);
			star1Image2.setScale(3);
			Action star1Image2Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star1Image2Se_Action = sequence(delay(anotherDelays[1] + delay), visible(true), star1Image2Pa_Action);

			Action UI_dexing22Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(432, 240, group);
					GSound.playSound("star2.ogg");
					// Later stars shake harder (4, 7, then 10) and use their own sound, so the
					// third star hits hardest.
					toShakeScreen(3, 7);
					return true;
				}
			});

			star1Image2.addAction(sequence(star1Image2Se_Action, UI_dexing22Action));

			plotBattlefieldGroup.addActor(star1Image1);
			plotBattlefieldGroup.addActor(star1Image2);
			break;
		case 3:
			MyImage star_1Image1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
			MyImage star_1Image2 = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
			MyImage star_1Image3 = new MyImage(plotBattlefieldAtlas.findRegion("22"), 514, 242, 4);
			star_1Image1.setOrigin(star_1Image1.getWidth() / 2, star_1Image1.getHeight() / 2);
			star_1Image1.setVisible(false);
			star_1Image1.setScale(3);
			Action star_1Image1Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			// In the three-star case the stars are staggered by a fixed 0, 0.5 and 1 second and
			// starNums is not read.
			Action star_1Image1Se_Action = sequence(delay(0 + delay), visible(true), star_1Image1Pa_Action);

			Action UI_dexing31Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					GSound.playSound("star1.ogg");
					toShakeScreen(3, 4);
					return true;
				}
			});

			star_1Image1.addAction(sequence(star_1Image1Se_Action, UI_dexing31Action));

			star_1Image2.setOrigin(star_1Image2.getWidth() / 2, star_1Image2.getHeight() / 2);
			star_1Image2.setVisible(false);
			star_1Image2.setScale(3);
			Action star_1Image2Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star_1Image2Se_Action = sequence(delay(0.5f + delay), visible(true), star_1Image2Pa_Action);

			Action UI_dexing32Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(432, 240, group);
					GSound.playSound("star2.ogg");
					toShakeScreen(3, 7);
					return true;
				}
			});

			star_1Image2.addAction(sequence(star_1Image2Se_Action, UI_dexing32Action));

			star_1Image3.setOrigin(star_1Image3.getWidth() / 2, star_1Image3.getHeight() / 2);
			star_1Image3.setVisible(false);
			star_1Image3.setScale(3);
			Action star_1Image3Pa_Action = parallel(scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star_1Image3Se_Action = sequence(delay(1f + delay), visible(true), star_1Image3Pa_Action);

			Action UI_dexing33Action = simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(505, 255, group);
					GSound.playSound("star3.ogg");
					toShakeScreen(3, 10);
					return true;
				}
			});

			star_1Image3.addAction(sequence(star_1Image3Se_Action, UI_dexing33Action));

			plotBattlefieldGroup.addActor(star_1Image1);
			plotBattlefieldGroup.addActor(star_1Image2);
			plotBattlefieldGroup.addActor(star_1Image3);
			break;
		}
	}


	/** 初始化抽奖功能 */
	private void initLottery() {
		particlesGroup = new GEffectGroup(); // 爆星特效
		GStage.addToLayer(GLayer.particle, particlesGroup);

		lotteryAtlas = GAssetsManager.getTextureAtlas("lottery.pack"); // 导入抽奖所用素材

		MyData.loadLotteryData("lottery"); // 加载抽奖信息

		Group lotteryGroup = new Group();
		GStage.addToLayer(GLayer.top, lotteryGroup);

		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		screen.setColor(MyMainMenu.mengBanColor);
		lotteryGroup.addActor(screen);

		MyImage lotteryBgImage = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 255, 4); // 抽奖背景
		MyImage lotteryInfoImage = new MyImage(lotteryAtlas.findRegion("003"), 307, 109.5f, 4); // 游戏说明
		this.touch = new MyImage(lotteryAtlas.findRegion("008"), 848 / 2, 400, 4); // 点我抽奖

		// The group starts at 0.2 alpha and fades to full over 0.5 s; each box runs the same fade.
		lotteryGroup.setColor(1, 1, 1, 0.2f);
		lotteryGroup.addAction(Actions.alpha(1f, 0.5f));

		lotteryGroup.addActor(lotteryBgImage);
		lotteryGroup.addActor(lotteryInfoImage);
		lotteryGroup.addActor(touch);

		Group buttonGroup = new Group();
		// Indices 0–3 form the upper row and 4–7 the lower row at 130-pixel spacing; index 7 is
		// the VIP box, which gets its own image and no "dianwo" marker.
		for (int i = 0; i < 8; i++) {
			if (i < 4) {
				MyImgButton boxButton = new MyImgButton(MyMainMenu.publicAtlas.findRegion("002"), MyMainMenu.publicAtlas.findRegion("002"), 175 + 130 * i, 155, "box" + i,
						0);
				MyImage dianwo = new MyImage(lotteryAtlas.findRegion("023"), 220 + 130 * i, 215, 4);

				boxButton.setOrigin(64, 54.5f);
				boxButton.setColor(1, 1, 1, 0.2f);
				boxButton.addAction(Actions.alpha(1f, 0.5f));
				buttonGroup.addActor(boxButton);
				buttonGroup.addActor(dianwo);

			} else {
				/** 后四个宝箱，最后一个是vip礼盒 */
				MyImgButton boxButton = new MyImgButton(i == 7 ? lotteryAtlas.findRegion("019") : MyMainMenu.publicAtlas.findRegion("002"), i == 7 ? lotteryAtlas
						.findRegion("019") : MyMainMenu.publicAtlas.findRegion("002"), 175 + 130 * (i - 4), i == 7 ? 260 : 265, "box" + i, 0);

				MyImage dianwo = new MyImage(lotteryAtlas.findRegion("023"), 220 + 130 * (i - 4), 325, 4);

				boxButton.setOrigin(64, 54.5f);
				boxButton.setColor(1, 1, 1, 0.2f);
				boxButton.addAction(Actions.alpha(1f, 0.5f));
				buttonGroup.addActor(boxButton);

				if (i != 7) {
					buttonGroup.addActor(dianwo);
				}
				/** 突出显示vip礼盒 */
				if (i == 7) {
					boxButton.standOut(1.15f);
				}
			}

		}

		MyImage vipImage = new MyImage(lotteryAtlas.findRegion("020"), 537 + 80, 100 + 235, 4);
		buttonGroup.addActor(vipImage);

		// The VIP prize is chosen once when the screen is built, from ids 1001–1004, and its id is
		// added to the exclusion list before any box is opened.
		int randomVip = GTools.getRandom(1001, 1004);
		/** 给vip随机抽取奖励 */
		if (randomVip > -1) {
			vipLottery = getRandomLottery(randomVip);

			addLotteryRandomRemove(vipLottery.getId());
		}

		buttonGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer opens a box, so a second finger cannot trigger a draw at
				// the same time.
				if (event.getPointer() != 0) {
					return;
				}

				Actor actor = event.getTarget();

				GSound.playSound("u_getitem.ogg");

				// The VIP box is handled here and then skipped by the loop below, which only
				// matches box0 to box6.
				if (actor.getName().equals("box7")) { // vip
					getVipLottery(lotteryGroup, (MyImgButton) actor, vipImage);
				}

				for (int i = 0; i < 7; i++) {

					if (actor.getName().equals("box" + i)) {
						/** 第一关抽奖统计 */
						if (MySwitch.isStatistics && MyMainMenu.rankId == 1) {
							GMain.payInter.updateSpend("6_6_新手_1关抽奖");
						}

						// Clearing the exclusion list here means the VIP prize id added during
						// setup no longer blocks repeats among the prizes shown after this pick.
						lotteryRandomRemove.clear(); // 清空生成的随机
						pressButtonIndex = i; // 抽奖图片icon的index值
						// A prize is drawn only when the 1–100 roll exceeds the task's drop value,
						// so a higher drop means fewer prizes; when no prize is drawn,
						// randomLottery keeps whatever it held before.
						if (GTools.getRandom(1, 100) > task.getDrop()) { // 按任务掉落率决定能否抽中奖品
							int random = judgeLotteryRandomRemove();
							if (random > -1) {
								randomLottery = getRandomLottery(random);

								addLotteryRandomRemove(randomLottery.getId());
							}

							// 抽到25钻石时获得成就
							if (randomLottery.getType() == 6 && randomLottery.getNum() == 25) {
								MyMainMenu.saveMedalData(10, 0);
							}

							getLotteryNum(randomLottery);
						}

						int random = judgeLotteryRandomRemove();

						if (random > -1) {
							firstLottery = getRandomLottery(random);

							addLotteryRandomRemove(firstLottery.getId());
						}

						random = judgeLotteryRandomRemove();
						if (random > -1) {
							secondLottery = getRandomLottery(random);

							addLotteryRandomRemove(secondLottery.getId());
						}

						// Unlike the other slots, the third one draws straight from ids 1001–1004
						// without the exclusion check, so it can repeat a prize already shown.
						random = GTools.getRandom(1001, 1004);
						if (random > -1) {
							thirdLottery = getRandomLottery(random);

							addLotteryRandomRemove(thirdLottery.getId());
						}

						random = judgeLotteryRandomRemove();
						if (random > -1) {
							fourLottery = getRandomLottery(random);

							addLotteryRandomRemove(fourLottery.getId());
						}

						random = judgeLotteryRandomRemove();
						if (random > -1) {
							fiveLottery = getRandomLottery(random);

							addLotteryRandomRemove(fiveLottery.getId());
						}

						random = judgeLotteryRandomRemove();
						if (random > -1) {
							sixLottery = getRandomLottery(random);

							addLotteryRandomRemove(sixLottery.getId());
						}
						
						// The burst x position uses i * 130 for every box, so boxes 4–6 in the
						// lower row place the effect past the right end of the upper row; the y
						// value is always that of the upper row.
						particle_bombstar.create(i * 130 + 215, 215, particlesGroup); // 爆星

						// This returns false yet runs once, since lotteryGroup.remove() detaches the
						// box from the stage; the lottery group is torn down and the result screen
						// built only once the shake sequence has finished.
						Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								lotteryGroup.remove();
								lotteryGroup.clear();

								initLotteryShow(); // 初始化抽奖结果展示界面

								return false;
							}
						});

						// The origin is moved to the centre so the shake turns the box about its
						// middle rather than its corner.
						actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
						// Each shake cycle turns +15, -15, -15, +15 degrees, so the box ends at
						// its starting angle; two cycles at 0.03 s per step plus the 0.03 s delay
						// take 0.27 s.
						Action rotateByAction = Actions.repeat(2, Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f),
								Actions.rotateBy(-15, 0.03f), Actions.rotateBy(15, 0.03f)));

						actor.addAction(Actions.sequence(rotateByAction, Actions.delay(0.03f), gsAction));
					}
				}

				super.touchUp(event, x, y, pointer, button);
			}
		});

		lotteryGroup.addActor(buttonGroup);
	}

	/** 发放抽奖所得奖励 */
	private void getLotteryNum(MyData.Lottery lt) {
		switch (lt.getType()) {
		case 1: // 金币
			MyData.gameData.setGold(lt.getNum() + MyData.gameData.getGold());
			break;

		case 2: // 开局冲刺
			MyData.gameData.setOpenSprint(lt.getNum() + MyData.gameData.getOpenSprint());
			break;

		case 3: // 初始护盾
			MyData.gameData.setShield(lt.getNum() + MyData.gameData.getShield());
			break;

		case 4: // 生命接力
			MyData.gameData.setOpenRelay(lt.getNum() + MyData.gameData.getOpenRelay());
			break;

		case 5: // 开局终极
			MyData.gameData.setOpenDeathFly(lt.getNum() + MyData.gameData.getOpenDeathFly());
			break;

		case 6: // 钻石
			MyData.gameData.setDiamond(lt.getNum() + MyData.gameData.getDiamond());
			break;
		}

		GRecord.writeRecord(0, MyData.gameData); // 写入本地
	}

	/**
	 * Types outside 1–6 give an empty name.
	 */
	private String getLotteryName(MyData.Lottery lt) {
		String nameString = "";
		switch (lt.getType()) {
		case 1: // 金币
			nameString = "金币";
			break;

		case 2: // 开局冲刺
			nameString = "开局冲刺";
			break;

		case 3: // 初始护盾
			nameString = "护盾";
			break;

		case 4: // 生命接力
			nameString = "生命接力";
			break;

		case 5: // 开局终极
			nameString = "终极冲刺";
			break;

		case 6: // 钻石
			nameString = "钻石";
			break;
		}

		return nameString;
	}

	/** 获得vip抽奖 */
	private void getVipLottery(final Group group, final MyImgButton button, final MyImage vipImage) {
		// Players without VIP are sent to the VIP purchase screen instead, and the box stays in
		// place.
		if (MyData.gameData.isVIP()) {
			Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					// This flag is set only once the shake has finished and the reward is being
					// granted.
					isGetVipLettery = true;

					MyImage giftBgImage = new MyImage(lotteryAtlas.findRegion("035"), 559, 250, 0); // 礼品背景
					MyImage giftImage = new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()), 621.5f, 309, 4); // 显示礼品图片
					giftImage.setOrigin(giftImage.getWidth() / 2, giftImage.getHeight() / 2);
					giftImage.setScale(0.5f);
					MyNumber giftMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 616.5f, 335, 0, -2, vipLottery.getNum(), 10); // 礼包数量
					MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 617, 337, 2);

					group.addActor(giftBgImage);
					group.addActor(giftImage);
					group.addActor(giftMyNumber);
					group.addActor(X);

					getLotteryNum(vipLottery); // 获取抽奖奖励

					MyMainMenu.hint("获得:" + getLotteryName(vipLottery) + "x" + vipLottery.getNum() + "!", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);

					// Removing the button and its label keeps the VIP prize from being claimed a
					// second time on this screen.
					button.remove(); // vip抽奖
					vipImage.remove();

					return false;
				}
			});

			button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
			Action rotateByAction = Actions.repeat(2, Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f), Actions.rotateBy(-15, 0.03f),
					Actions.rotateBy(15, 0.03f)));
			button.addAction(Actions.sequence(rotateByAction, Actions.delay(0.03f), gsAction));

		} else {
			MyMainMenu.initVIP(); // 购买vip
		}
	}

	private void initLotteryShow() {

		lotteryFont = GAssetsManager.getBitmapFont("lottery.fnt");

		Group lotteryShowGroup = new Group();
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		screen.setColor(MyMainMenu.mengBanColor);
		lotteryShowGroup.addActor(screen);
		GStage.addToLayer(GLayer.top, lotteryShowGroup);
		MyImage lotteryBg = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 255, 4);
		MyImage lottery = new MyImage(lotteryAtlas.findRegion("003"), 307, 109.5f, 4);
		lotteryShowGroup.addActor(lotteryBg);
		lotteryShowGroup.addActor(lottery);

		Array<MyData.Lottery> arrayList = new Array<MyData.Lottery>();
		arrayList.add(randomLottery);
		arrayList.add(firstLottery);
		arrayList.add(secondLottery);
		arrayList.add(thirdLottery);
		arrayList.add(fourLottery);
		arrayList.add(fiveLottery);
		arrayList.add(sixLottery);
		arrayList.add(vipLottery);

		// Swapping the random prize into the pressed slot makes the card the player picked show
		// what was drawn, while every other slot keeps its fixed prize.
		arrayList.swap(0, pressButtonIndex);

		Group buyButtonGroup = new Group();

		// Slots 0 to 6 form two rows of four columns; rowOffsetY shifts the second row
		// down by 115. Slot 7 is the separate vip card at a fixed position.
		for (int i = 0; i < 8; i++) {
			if (i != 7) {
				int column;
				int rowOffsetY;
				if (i >= 4) {
					column = i - 4;
					rowOffsetY = 115;
				} else {
					column = i;
					rowOffsetY = 0;
				}
				if (pressButtonIndex == i) {
					MyImage lottery_1 = new MyImage(lotteryAtlas.findRegion("005"), 160 + column * 133, rowOffsetY + 135, 0);
					lotteryShowGroup.addActor(lottery_1);
				} else {
					if (i != 7) {
						MyImage lottery_4 = new MyImage(lotteryAtlas.findRegion("004"), 160 + column * 133, rowOffsetY + 135, 0);
						lotteryShowGroup.addActor(lottery_4);
					} else {
						MyImage vipBg = new MyImage(lotteryAtlas.findRegion("035"), 160 + column * 133, rowOffsetY + 135, 0);
						lotteryShowGroup.addActor(vipBg);
					}
				}
				// A null slot stands for a fragment drop, so its reward is rolled and credited
				// here, as soon as the card is built.
				if (arrayList.get(i) == null) {

					// The roll of 0 to 100 is compared against thresholds in order, and the first
					// one it does not exceed wins. For example, with thresholds {30, 70, 100} a
					// roll of 45 picks index 1. If no threshold matches, dropForgID and dropNum
					// keep their earlier values.
					int forgTypeRandom = GTools.getRandom(0, 100);
					for (int j = 0; j < task.getDropTypeProbability().length; j++) {
						if (forgTypeRandom <= task.getDropTypeProbability()[j]) {
							dropForgID = task.getDropType()[j];
							dropNum = task.getDropNum()[j];
							break;
						}
					}

					String forgName = null;
					String forgImgName = null;
					// An id outside 1 to 5 credits nothing and leaves forgName and forgImgName
					// null.
					switch (dropForgID) {
					case 1:
						forgName = "嘟嘟碎片";
						forgImgName = "86";
						MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + dropNum);
						break;
					case 2:
						forgName = "大哥碎片";
						forgImgName = "89";
						MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + dropNum);
						break;
					case 3:
						forgName = "虎牙妹妹碎片";
						forgImgName = "90";
						MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + dropNum);
						break;
					case 4:
						forgName = "喻不吝碎片";
						forgImgName = "87";
						MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + dropNum);
						break;
					case 5:
						forgName = "风之子碎片";
						forgImgName = "88";
						MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + dropNum);
						break;
					}

					MyImage randomImage = new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName), 227.5f + column * 133, rowOffsetY + 200, 4);
					randomImage.setOrigin(randomImage.getWidth() / 2, randomImage.getHeight() / 2);
					randomImage.setScale(0.8f);
					lotteryShowGroup.addActor(randomImage);

					Label.LabelStyle labelStyle = new Label.LabelStyle(lotteryFont, new Color(0xffcc00ff));
					Label nameLabel = new Label(forgName, labelStyle);
					nameLabel.setWrap(true);
					nameLabel.setWidth(105);
					nameLabel.setAlignment(10);
					nameLabel.setPosition(230 + column * 133 - nameLabel.getWidth() / 2, rowOffsetY + 145);
					MyNumber randomMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 217.5f + column * 133, rowOffsetY + 220, 0, -2, dropNum, 10);
					MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 218 + column * 133, rowOffsetY + 222, 2);
					lotteryShowGroup.addActor(randomMyNumber);
					lotteryShowGroup.addActor(X);
					lotteryShowGroup.addActor(nameLabel);
				} else {
					MyImage everyImage = new MyImage(MyMainMenu.publicAtlas.findRegion(arrayList.get(i).getImage()), 222.5f + column * 133, rowOffsetY + 194, 4);
					everyImage.setOrigin(everyImage.getWidth() / 2, everyImage.getHeight() / 2);
					everyImage.setScale(0.5f);
					lotteryShowGroup.addActor(everyImage);
					MyNumber everyMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 217.5f + column * 133, rowOffsetY + 220, 0, -2, arrayList.get(i).getNum(),
							10);
					MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 218 + column * 133, rowOffsetY + 222, 2);
					lotteryShowGroup.addActor(everyMyNumber);
					lotteryShowGroup.addActor(X);
					Label.LabelStyle labelStyle = new Label.LabelStyle(lotteryFont, new Color(0xffcc00ff));
					final Label everyLabel = new Label(arrayList.get(i).getInfo(), labelStyle);
					everyLabel.setPosition(226 + column * 133 - everyLabel.getWidth() / 2, rowOffsetY + 145);
					lotteryShowGroup.addActor(everyLabel);
				}
			} else {
				if (MyData.gameData.isVIP()) {
					MyImage vipBg = new MyImage(lotteryAtlas.findRegion("035"), 559, 250, 0);
					MyImage everyImage = new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()), 621.5f, 309, 4);
					everyImage.setOrigin(everyImage.getWidth() / 2, everyImage.getHeight() / 2);
					everyImage.setScale(0.5f);
					MyNumber everyMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 616.5f, 335, 0, -2, vipLottery.getNum(),
							10);
					MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 617, 337, 2);
					lotteryShowGroup.addActor(vipBg);
					lotteryShowGroup.addActor(everyImage);
					lotteryShowGroup.addActor(everyMyNumber);
					lotteryShowGroup.addActor(X);

					// The vip prize is credited only while isGetVipLettery is false.
					if (!isGetVipLettery) {
						getLotteryNum(vipLottery);
					}
				} else {
					MyImage vipBg = new MyImage(lotteryAtlas.findRegion("035"), 559, 250, 0);
					String[] name = { "024", "025", "028", "029" };
					MyImage everyImage = new MyImage(lotteryAtlas.findRegion(name[GTools.getRandom(0, name.length - 1)]), 621.5f, 309, 4);
					lotteryShowGroup.addActor(vipBg);
					lotteryShowGroup.addActor(everyImage);
				}
			}
		}

		// When randomLottery is null, the hint uses dropForgID and dropNum, which the loop above
		// left behind. That is why this block must run after the loop and before the reset below.
		String randName;
		int randNum;
		if (randomLottery == null) {
			randName = getLotteryForgName();
			randNum = dropNum;
		} else {
			randName = getLotteryName(randomLottery);
			randNum = randomLottery.getNum();
		}
		if (isGetVipLettery) {
			MyMainMenu.hint("获得:" + randName + "x" + randNum + "!", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
		} else {
			if (MyData.gameData.isVIP()) {
				MyMainMenu.hint("获得:" + randName + "x" + randNum + "、" + getLotteryName(vipLottery) + "x" + vipLottery.getNum() + "!", MyLoadAssets.tipsFont,
						new Color(1, 1, 1, 1), 60f);
			} else {
				MyMainMenu.hint("获得:" + randName + "x" + randNum + "!", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);

			}
		}
		// These fields are cleared only after the hint has read them, so the next draw starts from
		// id 0 and count 0.
		isGetVipLettery = false;
		dropNum = 0;
		dropForgID = 0;
		MyImgButton nextStep = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 683, 90, "sure", 0);// 下一步
		nextStep.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f)));

		MyImgButton allLottery = new MyImgButton(lotteryAtlas.findRegion("021"), lotteryAtlas.findRegion("021"), 295, 365, "allGet", 0);
		allLottery.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f)));
		allLottery.standOut(1.15f);
		nextStep.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isStatistics)
					if (MyMainMenu.rankId == 1)
						GMain.payInter.updateSpend("6_7_新手_1关领取");
				index = 0;
				// Only the entry for the current rank, rankId - 1, is changed, and the loop stops
				// after it.
				for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
					if (i == MyMainMenu.rankId - 1) {
						// The stored star count only ever rises to the best result.
						if (MyData.gameData.getRankStar()[i] < starNum) {
							MyData.gameData.getRankStar()[i] = starNum;
						}
						if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 23) {
							mainQuestTypeRank(MyData.gameData.getMainQusetId());
						}
						if (isRankOver) {
							// The next rank opens only once, when it is still 0, and i < 29 stops
							// it past index 29. Opening ranks 1, 2, 3, 5 and 6 sets the unlock
							// entry of the same number, while rank 11 sets entry 7.
							if (MyData.gameData.getRankOpen()[i + 1] == 0) {
								if (i < 29) {
									MyData.gameData.getRankOpen()[i + 1] = 1;
									if (i + 1 == 1) {
										MyData.gameData.getUnlock()[1] = 1;
										MyData.gameData.setFinishTeachFirstRank(true);
									}
									if (i + 1 == 2) {
										MyData.gameData.getUnlock()[2] = 1;
										MyData.gameData.setFinishTeachSecondRank(true);
									}
									if (i + 1 == 3) {
										MyData.gameData.getUnlock()[3] = 1;
										MyData.gameData.setFinishTeachThirdRank(true);
									}
									if (i + 1 == 5) {
										MyData.gameData.getUnlock()[5] = 1;
									}
									if (i + 1 == 6) {
										MyData.gameData.getUnlock()[6] = 1;
									}
									if (i + 1 == 11) {
										MyData.gameData.getUnlock()[7] = 1;
									}
									isRankJustOpen = true;
								}
							}
							isRankOver = false;
						}
						break;
					}
				}
				// Per-run state is cleared before the record is written, so the saved data holds
				// the updated stars and unlocks.
				starNum = 0;
				MyMainMenu.rankId = 0;
				isChangRanking = true;
				MyMainMenu.saveMedalData(1, 0);
				MyMainMenu.saveMedalData(27, 0);
				GRecord.writeRecord(0, MyData.gameData);
				setRankStatus(6);
				setPause(false);

				RankingListGroup group_rank = new RankingListGroup() {
					@Override
					public void backToMenu() {
						if (MySwitch.isStatistics)
							if (MyMainMenu.rankId == 1)
								GMain.payInter.updateSpend("6_8_新手_1关排行榜");
						// The lottery atlas is unloaded only when leaving to the menu, because the
						// ranking list is shown over this screen first.
						GAssetsManager.unloadTextureAtlas("lottery.pack");
						MyRank.this.setScreen(GMain.loadMenu);
						super.backToMenu();
					}
				};
				GStage.addToLayer(GLayer.top, group_rank);
			}
		});

		allLottery.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			};

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Claiming every prize costs 50 diamonds, and they are deducted before the prizes
				// are credited.
				if (MyData.gameData.getDiamond() >= 50) {
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend(MyMainMenu.rankId + "关全部领取");
					}
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 50);
					String name = "";
					// size - 1 leaves out the vip slot at index 7. The pressed slot is skipped
					// because its prize went to the player when it was drawn.
					for (int i = 0; i < arrayList.size - 1; i++) {
						if (i != pressButtonIndex) {
							getLotteryNum(arrayList.get(i));
							name += getLotteryName(arrayList.get(i)) + "x" + arrayList.get(i).getNum() + "、";
						}
					}
					// This removes the trailing "、" added after the last name.
					name = name.substring(0, name.length() - 1);
					MyMainMenu.hint("获得:" + name + "!", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);

					// Hiding the button keeps the 50-diamond purchase from being made twice on
					// this screen.
					allLottery.setVisible(false);

				} else {
					if (!MySwitch.isDX) {
						if (MySwitch.isXiaoMi)
							initDiamonShortage(false, false, false, false, 10);
						else
							addFiveteen(false, false, false, false);
					} else
						MyMainMenu.hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
				}
			};
		});

		lotteryShowGroup.addActor(buyButtonGroup);
		lotteryShowGroup.addActor(nextStep);
		lotteryShowGroup.addActor(allLottery);
	}

	private String getLotteryForgName() {
		String forgName = null;
		switch (dropForgID) {
		case 1:
			forgName = "嘟嘟碎片";
			break;
		case 2:
			forgName = "大哥碎片";
			break;
		case 3:
			forgName = "虎牙妹妹碎片";
			break;
		case 4:
			forgName = "喻不吝碎片";
			break;
		case 5:
			forgName = "风之子碎片";
			break;
		}
		return forgName;
	}

	private void addLotteryRandomRemove(int lotteryId) {

		MyData.Lottery lottery = MyData.lotteryData.get(lotteryId);

		lotteryRandomRemove.add(new int[] { lottery.getPercentMin(), lottery.getPercentMax() });

	}

	/**
	 * This rerolls 0 to 1000 until the value falls outside every range already drawn. Ranges are
	 * inclusive at both ends. If the stored ranges cover the whole of 0 to 1000, it never returns.
	 */
	private int judgeLotteryRandomRemove() {

		int random = -1;
		boolean randomSuccess = false;

		while (!randomSuccess) {
			random = GTools.getRandom(0, 1000);

			randomSuccess = true;

			for (int[] range : lotteryRandomRemove) {
				if (random >= range[0] && random <= range[1]) {
					randomSuccess = false;
				}
			}
		}

		return random;

	}

	/**
	 * Lottery entries are keyed from 1 to size(). The first entry whose inclusive range contains
	 * random is returned, and null if none does.
	 */
	private MyData.Lottery getRandomLottery(int random) {

		MyData.Lottery lottery = null;

		for (int i = 0; i < MyData.lotteryData.size(); i++) {

			if (random >= MyData.lotteryData.get(i + 1).getPercentMin() && random <= MyData.lotteryData.get(i + 1).getPercentMax()) {
				lottery = MyData.lotteryData.get(i + 1);
				break;
			}

		}

		return lottery;
	}

	/**
	 * Each line is trimmed and ends with a single '\n'. On any read failure the stack trace is
	 * printed and null is returned.
	 */
	private static String readTextFile(String path) {

		StringBuffer buff = new StringBuffer();

		FileHandle file;
		try {

			file = GRes.openFileHandle(path);
			BufferedReader br = new BufferedReader(file.reader("UTF-8"));
			String str;

			while ((str = br.readLine()) != null) {
				str = str.replace("\n", "");
				str = str.replace("\r", "");
				str = str.trim();
				buff = buff.append(str + '\n');
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return buff.toString();
	}

	/**
	 * Splits src on key, trims each piece, drops any '\r' before the key and leaves out empty
	 * pieces. For example, "a,,b ," split on "," gives {"a", "b"}. start = pos + 1 steps over exactly
	 * one character, so key is expected to be one character long.
	 */
	static String[] splitString(String src, String key) {
		Vector pieces = new Vector();
		int start = 0;
		boolean end = false;

		while (end == false) {
			int pos = src.indexOf(key, start);
			if (pos == -1) {
				pos = src.length();
				end = true;
			}

			int pieceEnd = pos;
			if (pos > 0 && src.charAt(pos - 1) == '\r')
				pieceEnd = pos - 1;

			String s = src.substring(start, pieceEnd).trim(); // 去除空格
			if (!s.equals(""))
				pieces.addElement(s);

			start = pos + 1;
		}

		String[] result = new String[pieces.size()];
		pieces.copyInto(result);
		return result;
	}

	/**
	 * Each line reads "name value". For mapName the value is a comma-separated list, and for
	 * curScorllSpeed it is a float.
	 */
	private void readUpdateMap() {
		String filename = "upDateMap.ini";
		String fullname;
		fullname = GRes.getDataPath(filename);
		String[] ls = splitString(readTextFile(fullname), "\n");

		for (int i = 0; i < ls.length; i++) {
			String[] buff = splitString(ls[i], " ");
			if (buff[0].equals("mapName")) {

				String[] prams = splitString(buff[1], ",");
				MAPNAME = new String[prams.length];
				for (int j = 0; j < MAPNAME.length; j++) {
					MAPNAME[j] = prams[j];
				}

			} else if (buff[0].equals("curScorllSpeed")) {
				curScorllSpeed = Float.parseFloat(buff[1]);
			}
		}
	}

	@Override
	public boolean gKeyDown(int keycode) {
		if (role == null || rankStatus == ST_OVER) return super.gKeyDown(keycode);// 主角还没出场或已结算
		switch (keycode) {
		case Keys.A:// 冲刺
			eatItem_rush(0);
			break;
		case Keys.SPACE:// 下蹲
			// Squat presses are counted only while go is true. Otherwise the key is reported as
			// not handled.
			if (go) {
				squatPressedIndex++;
			} else
				return false;
			break;
		case Keys.ENTER:// 跳跃、滑翔
			// Jumping is ignored during a rush, after a fly ends, or during the death fly.
			if (itemTime_rush > 0 || flyEnd || isDeathFlyTime) {
				return false;
			} else {
				role.toJump();
				if (MyData.gameData.isCanGilde()) {
					glidePressedIndex++;
					// A glide of 2 starts only when no glide is running and the key has been
					// released since the last glide.
					if (glideTime == 0 && glideOneTime) {
						glideTime = 2;
					}
				}
			}
			break;
		}
		return super.gKeyDown(keycode);
	}

	@Override
	public boolean gKeyUp(int keycode) {
		if (role == null) return super.gKeyUp(keycode);// 主角还没出场

		switch (keycode) {
		case Keys.SPACE:
			squatPressedIndex = 0;
			break;
		case Keys.ENTER:
			if (MyData.gameData.isCanGilde()) {
				glidePressedIndex = 0;
				// Releasing the key uses up glideOneTime, so holding the key cannot start a second
				// glide.
				glideOneTime = false;// 必须等到松开之后，再下一次按这个键才能有效
			}
			// Releasing the key while gliding clears canNotDown.
			if (role.getName().equals("glide")) {
				canNotDown = false;
			}
			break;
		}
		return super.gKeyUp(keycode);
	}

}
