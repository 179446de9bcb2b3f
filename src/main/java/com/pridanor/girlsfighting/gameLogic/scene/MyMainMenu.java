package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.gameLogic.GDialog;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.TimeCount;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Main menu screen. Most state is static, so it is shared by every instance and lasts past any one
 * screen until it is reassigned.
 */
public class MyMainMenu extends GScreen {
	public static final int DElAY = 10000;
    public static final int MAP_WITH = 3140;
    public static final int OPEN_ROLE_NUM = 4;// 初始开启的角色数量
    public static final int OPEN_RANK_NUM = 30;
    public static final String IP = "203.0.113.10:9999";// 服务器地址
    /**
     * Final and not initialised here, so every constructor must assign it exactly once or the
     * class will not compile. The same holds for ITEM_SPX, ITEM_STAR, INTERVAL_TIME, CHANCEMAX,
     * PET_START_RANDNUM, ROLE_START_RANDNUM, BIG_BOSS and SMALL_BOSS.
     */
    private final int firstGift;
    /**
     * Also sets the length of isCunNanDu when the class loads. Changing it resizes that array, and
     * any index built from the old size may then fall out of range.
     */
    static final int SALETIME = 60;

    /**
     * Static handle to one menu instance. Creating a new MyMainMenu does not update it unless code
     * assigns it, and it keeps the referenced screen reachable.
     */
    public static MyMainMenu me;
    private static BitmapFont medalFont;
    private static MyImage medalNumBase;
    private static MyNumber medalNum;

    private TextureAtlas shopAtlas;// 商店贴图图集
    /**
     * Static atlases stay reachable after this screen goes away. Whatever loads or disposes them
     * affects every user of the field, not only this instance.
     */
    public static TextureAtlas anniuAtlas;
    public static TextureAtlas xunbaoAtlas;
    private TextureAtlas menuBarAtlas;
    public static TextureAtlas helpAtlas;
    public static TextureAtlas publicAtlas;
    private TextureAtlas medalAtlas;
    public static TextureAtlas petRole;
    public static TextureAtlas kengdieAtlas;
    public static TextureAtlas pkheadAtlas;
    /**
     * Static, so its value carries over between menu instances instead of resetting to 1.0f each
     * time.
     */
    private static float alpha = 1.0f;
    /**
     * Static flag. It starts false once per class load, not once per screen.
     */
    private static boolean isBeginStat = false;
    private TextureAtlas activityCenterAtlas;// 活动中心

    private GParticleSprite roleImgParticleSprite;// 记录选择的角色光效

    public static BitmapFont itemTitleFont;// 字体

    private TextureAtlas giftAtlas;// 礼物图集

    private TextureAtlas loginAwardAtlas;// 登录有礼图集
    private TextureAtlas bigMapTextureBase;
    private TextureAtlas bigMapTexture;
    private MyImage figure2;
    private MyImage figure4;
    private MyImage figure5;
    public static Group teach;
    public static GDialog dialog;

    private MyImgButton menuback;

    /**
     * Static, so it stays set after this screen is left until code clears it.
     */
    public static boolean isTeach = false;// 是否在教学

    private byte isUpDataPws;

    public static GGroupEx menuBar;

    public static MyData.Wish wishChall;
    public static MyData.Wish wishRank;

    /**
     * Starts true once per class load and is shared by all instances. Re-creating the menu does
     * not reset it.
     */
    public static boolean firstGame = true;
    public static TimeCount timeCount;
    private boolean isGetHistroy;
    private boolean isTitle;
    private boolean isFirstLand;
    public static boolean isGo = false;
    private static GGroupEx hintGroup;

    private GGroupEx shop;

    // 商店上方标签按钮集合
    private Group shopBase;

    public static GGroupEx plyer;// 角色信息
    /**
     * These four arrays have a fixed length of 7, so valid indices are 0 to 6. String entries
     * start as null and int entries start as 0 until filled.
     */
    public static String[] atmHeadImgs = new String[7];
    public static String[] recordName = new String[7];
    public static String[] chanllName = new String[7];
    public static int[] num_random = new int[7];
    private GGroupEx set;
    private GGroupEx endless;// 无限
    public static GGroupEx opponent;// 对手
    public static GGroupEx wait;// 等待
    private GGroupEx medal;
    private GGroupEx ative;// 活动
    private GGroupEx exp;
    private Group pwsLeftBase;

    private GGroupEx pwsList;// 排位赛列表
    private GGroupEx pwsRight;// 排位赛右面
    private float bigMapOX;

    private float petChoiceX;// 选择框x坐标
    private float petChoiceOX;
    private float bigMapChoiceX;// 地图滑动框的坐标
    private final int ITEM_SPX;
    private final int ITEM_STAR;
    private GGroupEx pkRoomLeft;
    private GGroupEx pkRoomRight;

    protected TextureAtlas roleChoiceAtlas;
    private MyRoleChooseGroup roleChooseGroup;// 选择角色
    private MyMountChooseGroup roleMountGroup;
    public static boolean isCaseB = false;
    public static boolean isJiDi = true;
    public static boolean isMM = true;

    private Group leftHint;

    private GGroupEx rightHint;
    public static boolean isBossEedless = false;
    public static boolean isEndless = false;
    /**
     * Shared static. It defaults to 0 until assigned.
     */
    public static int userID;// 用户的id
    public static int modelType = 0;
    public static int paySource = 5;
    public static boolean isLoad = false;

    private Group petChoiceBase;// 选择框具体的位置
    private Group petChoiceInfo;// 选择信息位置
    private GClipGroup petChoiceArea;// 选择的裁剪框

    /**
     * Not explicitly initialised, so it starts false.
     */
    public static boolean isPws;

    public static int saleID;

    private TextureAtlas taskAtlas;// 任务界面图片图集
    protected TextureAtlas buyItemAtlas;

    public static int rankId;

    public static int touchTimes = 0;

    public static boolean powerAdd = false;

    /**
     * Static timer shared across instances. It is separate from the instance fields minute and
     * second.
     */
    private static TimeCount saleTime;

    public static GGroupEx vipEx;

    private GParticleSystem ns;

    private GParticleSprite jieSuanVS;

    private GParticleSystem xing;

    private GParticleSystem yun_daiji;

    private GParticleSprite yun_daiji1;

    private GParticleSprite yun_daiji2;

    private GParticleSprite yun_daiji3;

    private GParticleSprite yun_daiji4;

    private GParticleSprite yun_daiji5;

    private GParticleSystem yun_sankai;

    private GParticleSystem particle_mapsuo2;

    private GParticleSystem particle_mapsuo1;

    private GParticleSprite yunsankai;

    private GGroupEx saleTimeLimit;

    private GParticleSprite xianshiSale;

    private GParticleSystem particle_ui_boxopen1;

    private GParticleSystem particle_ui_boxopen;

    public static GParticleSystem particle_shengjiLv;

    private GParticleSystem ui_renwu_book;

    private GParticleSystem particle_ui_belial_flash;

    private GParticleSystem particle_ui_zero_flash;

    private GParticleSystem particle_ui_mebius_flash;

    public static GParticleSystem particle_ui_lijigoumai;

    public static GParticleSystem particle_roleUpLev;

    public static GParticleSprite roleUpLevSprite;

    public static GParticleSystem particle_roleUpLev1;

    public static GParticleSprite roleUpLevSprite1;

    private static GParticleSystem chengJiu_JieSsuo;

    public static GParticleSystem pk_JieSuanVS;

    private GParticleSprite juqing;

    private GParticleSystem particle_ui_main_juqing;

    private GParticleSystem particle_ui_main_tiaozhan;

    private GParticleSystem particle_ui_suo1O;

    private GParticleSystem particle_ui_suo2O;

    public static int tryRoleID = 0;

    public static boolean isChaseHongbao = false;

    public static boolean isChaseHongbaoTry = false;

    private GParticleSystem particle_ui_xunbao1;

    private GParticleSystem particle_ui_xunbao2;

    private GParticleSystem particle_ui_xunbao10;

    public GGroupEx libaoTop;

    private TextureAtlas mapObject;

    private float medalY;
    private float medalChoiceY;
    private float medalOY;

    private int whatDay;
    private GParticleSprite goldLight;

    private TextureAtlas pkRoomAtlas;

    private GParticleSprite xinzuoP1;

    private GParticleSprite xinzuoP2;

    private GParticleSprite xinzuoP3;

    private GParticleSprite xinzuoP4;

    private GParticleSprite quanS1;

    private GParticleSprite quanS2;

    private GParticleSystem pk_quanS;

    private GParticleSprite beginanniu;

    /**
     * Length follows SALETIME, and every element starts false. Index with values from 0 to
     * SALETIME - 1.
     */
    public static boolean[] isCunNanDu = new boolean[SALETIME];

    private GParticleSystem particle_xunbao;

    private GParticleSystem particle_add;

    private GParticleSprite tiYanLibao;

    private GParticleSystem liBao_TiYan;

    public static GParticleSystem pk_ShengLi2;
    public static GParticleSystem pk_ShengLi;

    private GParticleSprite pkShengli1;
    private GParticleSprite pkShengli2;

    private Group pkTitle;
    private Group itemBuy;
    public Label buyLabel;
    public static GParticleSystem particle_kefu;
    private GParticleSystem particle_kefu2;
    private GParticleSprite pkxinxi;
    private GParticleSprite ppchenggong;
    private GParticleSprite pkmoshi;
    private GParticleSprite quanMingPk;

    private GParticleSprite kefuSprite;

    private GParticleSystem pk_SouSuo;

    public static GParticleSystem pk_FaGuang;

    private GParticleSystem pk_fengMian;

    private GParticleSystem pk_PKXinXi;

    private GParticleSystem pk_PPChengGong;

    private MyNumber zeroTimeNumber;

    private GParticleSprite particle_add1;

    private GParticleSystem particle_buyLuck;

    private GParticleSystem pk_JinRuPK;

    private GParticleSystem pk_TuHaoChang;

    private GParticleSystem dianjikaishi;

    private boolean isDianJiKaiShi;

    private boolean isFromPet;

    private GParticleSystem particle_begin;

    private GParticleSystem particle_beginanniu;

    private GParticleSystem particle_bossappears;

    private GParticleSystem particle_bluepointappear;

    private boolean isBuyMenu;

    private GParticleSystem particle_fanhui;

    private GParticleSystem particle_petbj;

    private GParticleSystem particle_redpointappear;

    private GParticleSystem particle_blackHole;

    private GParticleSprite libaoShangCheng;

    private GParticleSprite lijigoumai;

    private GParticleSprite saleLibao;

    private GParticleSprite saleZheKou;

    private int minute;
    private int second;

    public static GParticleSystem particle_ui_xinshou1;

    private GParticleSystem meiRi_LinQuJiangLi;

    private GParticleSystem meiRi_DuiHuaKuang;

    private GParticleSystem particle_buyProp;

    private GParticleSprite tuhaochang;

    private GParticleSystem particle_choice;

    private GParticleSystem particle_starFall;

    private GParticleSprite starFall;

    private GParticleSprite particleChoice;

    private MyNumber addPower;

    private MyImage egg;
    private MyImage logoImg;

    GParticleSprite particleSprite_begin;

    private GParticleSprite libao1;

    private GParticleSprite libao2;

    private GParticleSystem particle_pebbleLight;
    private GParticleSprite pebbleLight;

    private GParticleSystem particle_goldLight;

    private GParticleSystem ui_libao1;

    private GParticleSprite xinshou;

    private MyImage fire;

    private GParticleSprite fanhuianniu;
    private GParticleSprite particle_add2;

    private GParticleSprite particle_add3;
    /**
     * Static, so the value persists across menu instances.
     */
    public static boolean isPkMode = false;
    public static int pkCost;
    /**
     * pkCostType starts at 0. pkCost and pkGetRward have no initialiser and also start at 0.
     */
    public static int pkCostType = 0;
    public static int pkGetRward;
    private GParticleSprite haohualibaoSprite1;
    private GParticleSprite chonghwudan;
    private GParticleSystem particle_UI_chongwudan;
    private int isZhuceOrLogin;
    public static int opponentRoleID;
    private MyNumber saleMin;
    private MyNumber saleZero3;
    private MyNumber saleZero2;
    private MyNumber saleZero1;
    private MyNumber saleSecond;
    private MyNumber saleMillin;
    private MyImage colon;
    private final int INTERVAL_TIME;
    private int mapX;

    private BitmapFont helpFont;
    private GParticleSprite mapSuo;
    private GParticleSprite haohualibaoSprite;
    private GParticleSystem ui_haohualibao;
    protected TextureAtlas mainQuestTextureAtlas;
    public MyImage mainQuestPoint;
    private GParticleSprite suo;
    private TextureAtlas petChoiceAtlas;
    private MyNumber propsCost1;
    public MyNumber propsRelay;
    public MyNumber propsShield;
    public MyNumber propsSoul;
    public MyImage propsNumBase4;
    public MyImage propsNumBase5;
    public MyImage propsNumBase6;
    private MyImage petBaseChoice;
    private MyImage petAdd;
    private MyImage petGo;
    private MyImage rankOpenImage;
    private MyImage wishImageRank;
    private MyImage wishImageChall;
    private Label wishStringChall;
    private Label wishStringRank;
    private GGroupEx petEggGroup;
    private MyNumber rankStarHaveNumber;
    private int rankStarHave;
    private int starRankOpenNeed;
    /**
     * Null until assigned. Reading it before then throws NullPointerException.
     */
    private int[] rankOpenList;
    private boolean addPetBuy1;
    private boolean addPetBuy2;
    /**
     * Both arrays are null until assigned.
     */
    private int[] petRadom2;
    private int[] petRadom1;
    private TextureAtlas pwsAtlas;
    public int keyId;
    private boolean bool_head;
    private final int CHANCEMAX;
    private final int PET_START_RANDNUM;
    private final int ROLE_START_RANDNUM;
    private int getAnimationType;
    private GNumSprite getNum;
    private boolean isBeginDragged;

    private boolean isPetChoiceDragged;

    private boolean isOpenLock;
    private boolean isActivity;
    private final String[] BIG_BOSS;
    private final String[] SMALL_BOSS;
    private int giftNumber;
    public int goldNumber;
    private int diamondNumber;
    private MyNumber dimandNumNeed;
    private MyImage maxPower;
    private MyImage luckGiftX;
    private MyImage luckGift;
    private MyNumber diamondNum;
    private MyNumber giftNum;
    private MyNumber timeM;
    private MyNumber timeS;
    private GGroupEx powerGGroupEx;
    private MyNumber goldNum;
    private MyNumber activeNum;
    private GGroupEx bigRankSuo;
    /**
     * Starts at -1 and is shared statically. Any check for the unset value must compare against
     * -1, not 0.
     */
    public static long sessionID = -1;
    private GShapeSprite gShapeSprite;
    private boolean isDianmdBossEndless;
    private GParticleSprite tiaozhan;
    private GGroupEx act7;
    public MyImgButton yes_WeiXinButton;
    public MyImgButton goNotice;
    public GNumSprite hongbaoNum;
    /**
     * Package-private arrays with no initialiser, so they are null until assigned.
     */
    int[] headId;
    int[] score;
    String[] name;

    private float bigMapX;

    public static Color mengBanColor;
    public static int opponentHeadId;
    public static String opponentName;
    public static boolean opponentTakeMount;
    public static GParticleSystem particle_role1;
    public static GParticleSystem particle_role2;
    public static GParticleSystem particle_role3;
    public static GParticleSystem particle_role4;
    private static GParticleSprite roleFlash1;
    private static GParticleSprite roleFlash2;
    private static GParticleSprite roleFlash3;
    public static GGroupEx roleOrMountgift;
    public static GParticleSprite shengjiLvSprite;

    private MyImgButton begin;
    private GGroupEx bigMap;
    private GGroupEx bigMap1;
    private GGroupEx bigMap2;
    private GGroupEx bigMapButton;
    private GGroupEx bigMapParticle;
    private GGroupEx bigMapStep;
    private int buyOpenWishNumChall;
    private int buyOpenWishNumRank;
    private GGroupEx expGroup;
    private MyImage giftNumBase;
    private Group group_ChoiceHead;
    private Group group_left;
    private GGroupEx group_leftUp;
    private GGroupEx group_right;
    private GGroupEx historyGroupEx;
    private GGroupEx historyPwsGroup;
    /**
     * Two-dimensional and null until assigned. Inner rows may differ in length.
     */
    private String[][] historyPwsList;
    private MyData.BigMapPlace lastMapPlace;
    private GGroupEx luckGet10;
    private GNumSprite luckGiftNum;
    private Actor map;
    private int maxH;
    private int maxW;
    private GGroupEx menuimage;
    private int myPwsRanking;
    private GParticleSystem particle_pointhelo;
    private GParticleSystem particle_shopbg;
    private Group petChoice;
    private float petChoiceGroupX;
    private GGroupEx petInfoGroup;
    private BitmapFont petIntroduce;
    private GParticleSprite petbg;
    private GParticleSprite petbg1;
    private MyImage pkPoint;
    private GParticleSprite pointhelo;
    private float propsChoiceY;
    private float propsOY;
    private float propsY;
    private GGroupEx pwsListUp;
    /**
     * The runnable and thread references start null. Use them only after they have been created.
     */
    private Runnable pwsRunnable;
    private Thread pwsThread;
    private long pwsTime;
    private GGroupEx setupButtonDD;
    private GGroupEx titlePageGroup;
    private GGroupEx titlePageLeft;
    private GParticleSystem ui_haohualibao1;
    private int wishChallId;
    private int wishRankId;
    private GGroupEx xunbaoL;
    private GGroupEx xunbaoR;
    private GParticleSprite xunbaopsSprite;
    private boolean isBackToPws;
    private boolean isBigMapDragged;
    private InputListener bigMapListener;
    /**
     * Null until assigned.
     */
    String[] saleStrings;
    private float allHeight;

}
