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
import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyPet;
import com.pridanor.girlsfighting.gameLogic.MyRole;
import com.pridanor.girlsfighting.gameLogic.MySecretUtil;
import com.pridanor.girlsfighting.unllayoyou.GameNullOne;
import com.pridanor.girlsfighting.unllayoyou.GameNullThree;
import com.pridanor.girlsfighting.unllayoyou.GameNullTwo;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GDevice;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.sg.client.HttpClient;
import com.sg.client.request.HistoryRequest;
import com.sg.client.request.LoginRequest;
import com.sg.client.request.RegisterRequest;
import com.sg.client.request.ToptenzRequest;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.badlogic.gdx.Gdx;
import com.pridanor.girlsfighting.core.util.GTools;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.IntMap;
import com.pridanor.girlsfighting.gameLogic.GEffectGroup;
import com.pridanor.girlsfighting.gameLogic.MyPoolSprite;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.gameLogic.scene.spine.MyKengBg;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import java.text.DateFormat;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.pridanor.girlsfighting.core.action.exAction.GArcMoveToAction;
import com.pridanor.girlsfighting.gameLogic.GetName;
import com.umeng.analytics.game.UMGameAgent;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;
import com.pridanor.girlsfighting.gameLogic.MyPetSprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;
import java.util.Collections;
import com.pridanor.girlsfighting.GCheckGame;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.pridanor.girlsfighting.gameLogic.MyNotice;
import com.badlogic.gdx.utils.Array;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.core.util.GSecretUtil;
import com.badlogic.gdx.Input;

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
	private final int firstGift = 4;
    /**
     * Also sets the length of isCunNanDu when the class loads. Changing it resizes that array, and
     * any index built from the old size may then fall out of range.
     */
    static final int RANK_COUNT = 60;

    /**
     * Static handle to one menu instance. Creating a new MyMainMenu does not update it unless code
     * assigns it, and it keeps the referenced screen reachable.
     */
    public static MyMainMenu me;
	
	// 排位赛相关
	private static BitmapFont medalFont;
    private static MyImage medalNumBase;
	private static MyNumber medalNum;//印章领取数字

    private TextureAtlas shopAtlas;// 商店贴图图集
    /**
     * Static atlases stay reachable after this screen goes away. Whatever loads or disposes them
     * affects every user of the field, not only this instance.
     */
    public static TextureAtlas anniuAtlas;
    public static TextureAtlas xunbaoAtlas;
	/** 主菜单顶边框贴图集合 */
	private TextureAtlas menuBarAtlas;
    public static TextureAtlas helpAtlas;
	public static TextureAtlas publicAtlas;// 公共资源
    private TextureAtlas medalAtlas;// 奖章图

    public static TextureAtlas petRole;//大宠资源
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
	/** 菜单返回按钮 */
	private MyImgButton menuback;

    /**
     * Static, so it stays set after this screen is left until code clears it.
     */
    public static boolean isTeach = false;// 是否在教学
	private byte isUpDataPws = 0;
	// 游戏开始UI
	public static GGroupEx menuBar;

    public static MyData.Wish wishChall;
    public static MyData.Wish wishRank;

    /**
     * Starts true once per class load and is shared by all instances. Re-creating the menu does
     * not reset it.
     */
    public static boolean firstGame = true;
	/** 时间记录 */
	public static TimeCount timeCount;
	private boolean isGetHistroy;// 是否得到数据
    private boolean isTitle;
    private boolean isFirstLand;
    public static boolean isGo = false;
	private static GGroupEx hintGroup;//不能购买时的提示
	/** 购买菜单 */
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

	// 设置选项
	private GGroupEx set;
    private GGroupEx endless;// 无限
    public static GGroupEx opponent;// 对手
    public static GGroupEx wait;// 等待
    private GGroupEx medal;// 奖章
    private GGroupEx ative;// 活动
    private GGroupEx exp;
    private Group pwsLeftBase;

    private GGroupEx pwsList;// 排位赛列表
    private GGroupEx pwsRight;// 排位赛右面
    private float bigMapOX;

    private float petChoiceX;// 选择框x坐标
    private float petChoiceOX;
    private float bigMapChoiceX;// 地图滑动框的坐标
	private final int ITEM_SPX = 86;
	private final int ITEM_STAR = 63;
    private GGroupEx pkRoomLeft;
    private GGroupEx pkRoomRight;

	// 角色素材
	protected TextureAtlas roleChoiceAtlas;
    private MyRoleChooseGroup roleChooseGroup;// 选择角色
    private MyMountChooseGroup roleMountGroup;
	/** 是否为B方案 */
	public  static boolean isCaseB = false;
    public static boolean isJiDi = true;
    public static boolean isMM = true;
	//左提示
	private Group leftHint;

    private GGroupEx rightHint;
    public static boolean isBossEedless = false;
    public static boolean isEndless = false;
    /**
     * Shared static. It defaults to 0 until assigned.
     */
    public static int userID;// 用户的id
	public static int modelType = 0;// 模式类型
    public static int paySource = 5;
	/**
	 * This stays true for the rest of the process once initData has run, so the static resources
	 * are never rebuilt by this class.
	 */
	public static boolean isLoad=false;

    private Group petChoiceBase;// 选择框具体的位置
    private Group petChoiceInfo;// 选择信息位置
    private GClipGroup petChoiceArea;// 选择的裁剪框

    /**
     * Not explicitly initialised, so it starts false.
     */
    public static boolean isPws;

	//时间限时购促销
	public static int saleID = 0;

    private TextureAtlas taskAtlas;// 任务界面图片图集

	/** 商店图片资源图集 */
	protected TextureAtlas buyItemAtlas;
	//记录打到的关卡
	public static int rankId;

    public static int touchTimes = 0;
	public static boolean powerAdd = false; // 当体力增加时，显示要为真

    /**
     * Static timer shared across instances. It is separate from the instance fields minute and
     * second.
     */
    private static TimeCount saleTime;

    public static GGroupEx vipEx;

    private GParticleSystem ns;

	private GParticleSprite jieSuanVS;//竞技场VS

    private GParticleSystem xing;

    private GParticleSystem yun_daiji;

    private GParticleSprite yun_daiji1;

    private GParticleSprite yun_daiji2;

    private GParticleSprite yun_daiji3;

    private GParticleSprite yun_daiji4;

    private GParticleSprite yun_daiji5;
	private GParticleSystem yun_sankai;// 云聚散效果

    private GParticleSystem particle_mapsuo2;

    private GParticleSystem particle_mapsuo1;

    private GParticleSprite yunsankai;

    private GGroupEx saleTimeLimit;

    private GParticleSprite xianshiSale;

    private GParticleSystem particle_ui_boxopen1;
	// 特效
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
	
	public static GParticleSystem pk_JieSuanVS;// 结算VS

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
	/** pk场贴图集合 */
	private TextureAtlas pkRoomAtlas;

    private GParticleSprite xinzuoP1;

    private GParticleSprite xinzuoP2;

    private GParticleSprite xinzuoP3;

    private GParticleSprite xinzuoP4;

    private GParticleSprite quanS1;

    private GParticleSprite quanS2;
	private GParticleSystem pk_quanS;//PK拳圈动画

    private GParticleSprite beginanniu;

    /**
     * Length follows RANK_COUNT, and every element starts false. Index with values from 0 to
     * RANK_COUNT - 1.
     */
    public static boolean[] isCunNanDu = new boolean[RANK_COUNT];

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
	// ================闪动PK信息=================
	private GParticleSprite pkxinxi;








	// === ==============================================竞技场模块
	private GParticleSprite ppchenggong;
    private GParticleSprite pkmoshi;
    private GParticleSprite quanMingPk;

    private GParticleSprite kefuSprite;
	private GParticleSystem pk_SouSuo;//PK搜索拳圈动画

    public static GParticleSystem pk_FaGuang;

    private GParticleSystem pk_fengMian;

    private GParticleSystem pk_PKXinXi;
	private GParticleSystem pk_PPChengGong;//PK成功
	/** 时间后补零的数字 */
	private MyNumber zeroTimeNumber;

    private GParticleSprite particle_add1;

    private GParticleSystem particle_buyLuck;

    private GParticleSystem pk_JinRuPK;

    private GParticleSystem pk_TuHaoChang;

    private GParticleSystem dianjikaishi;
	private boolean isDianJiKaiShi = true;

    private boolean isFromPet;

    private GParticleSystem particle_begin;

    private GParticleSystem particle_beginanniu;

    private GParticleSystem particle_bossappears;
	private GParticleSystem particle_bluepointappear;// 开启新

	private boolean isBuyMenu = false;

    private GParticleSystem particle_fanhui;

    private GParticleSystem particle_petbj;
														// 关卡时出现的点
														// (蓝色)
	private GParticleSystem particle_redpointappear;// 点
													// (红色)
	private GParticleSystem particle_blackHole;

    private GParticleSprite libaoShangCheng;
	private GParticleSprite  lijigoumai;//立即购买的粒子特效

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
	private GParticleSystem particle_starFall;//开始陨石动画

    private GParticleSprite starFall;

    private GParticleSprite particleChoice;
	/** 体力数字 */
	private MyNumber addPower;

    private MyImage egg;

	private MyImage logoImg;// 标题图片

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
	public static int pkCost;// PK所需代价
    /**
     * pkCostType starts at 0. pkCost and pkGetRward have no initialiser and also start at 0.
     */
    public static int pkCostType = 0;
	public static int pkGetRward; //战胜后获得的奖励
    private GParticleSprite haohualibaoSprite1;
    private GParticleSprite chonghwudan;
    private GParticleSystem particle_UI_chongwudan;
	private int isZhuceOrLogin;// 是否注册或者登陆
    public static int opponentRoleID;
    private MyNumber saleMin;
    private MyNumber saleZero3;
    private MyNumber saleZero2;
    private MyNumber saleZero1;
    private MyNumber saleSecond;
    private MyNumber saleMillin;
	private MyImage colon; //冒号

	/**
	 * The number 10 here is a separate constant and is not the drag threshold used above.
	 */
	private final int INTERVAL_TIME = 10;
	private int mapX = 0;
	private BitmapFont helpFont;// 排位赛帮助字体
    private GParticleSprite mapSuo;
    private GParticleSprite haohualibaoSprite;
    private GParticleSystem ui_haohualibao;
    protected TextureAtlas mainQuestTextureAtlas;
    public MyImage mainQuestPoint;
    private GParticleSprite suo;
	private TextureAtlas petChoiceAtlas;// 伙伴选择
	
	// ============================================ 购买============================================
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
	private MyImage wishImageRank;                                //   456   441
    private MyImage wishImageChall;
    private Label wishStringChall;
	private Label wishStringRank;                            //       445
    private GGroupEx petEggGroup;
    private MyNumber rankStarHaveNumber;
    private int rankStarHave;
    private int starRankOpenNeed;
    /**
     * Null until assigned. Reading it before then throws NullPointerException.
     */
    private int[] rankOpenList;
	private boolean addPetBuy1 = false;
	private boolean addPetBuy2 = false;
	private int[] petRadom2 = { 15, 1, 9, 12, 4, 18, 6, 2, 13, 24, 3, 7, 17, 8, 20, 31, 10, 14, 23, 32, 5, 30, 22, 25,
			21, 19, 11, 16, 48, 49, 50 };
	private int[] petRadom1 = { 36, 26, 27, 34, 33, 39, 28, 37, 35, 38, 29, 40, 41, 51 };
	private TextureAtlas pwsAtlas;// 排位赛界面资源
	public int keyId=0;
	private boolean bool_head = false;
	private final int CHANCEMAX = 820;
	private final int PET_START_RANDNUM = 970;
	private final int ROLE_START_RANDNUM = 950;
	private int getAnimationType = 0;
	private GNumSprite getNum = null;
	private boolean isBeginDragged = false;
	private boolean isPetChoiceDragged = false;

    private boolean isOpenLock;
	
	private boolean isActivity;//是否开启活动，代入活动页面
	private final String[] BIG_BOSS = new String[] { "xiong", "kele", "maomi", "houzi", "pengniao", };
	private final String[] SMALL_BOSS = new String[] { "buding", "woniu", "niuzai", "yingwu", "kaka", };
	private int giftNumber;//记录赠送礼品数量
	/** 现有的黄金数量 */
	public int goldNumber;
	/** 现有白金数量 */
	private int diamondNumber;
    private MyNumber dimandNumNeed;
	/** 体力补满标示 */
	private MyImage maxPower;
    private MyImage luckGiftX;
    private MyImage luckGift;
	/** 白金数量数值 */
	private MyNumber diamondNum;
    private MyNumber giftNum;
	/** 时间分 */
	private MyNumber timeM;
	/** 时间秒 */
	private MyNumber timeS;
	/** 体力区域 */
	private GGroupEx powerGGroupEx;
	/** 金币数量数值 */
	private MyNumber goldNum;
    private MyNumber activeNum;
    private GGroupEx bigRankSuo;
    /**
     * Starts at -1 and is shared statically. Any check for the unset value must compare against
     * -1, not 0.
     */
    public static long sessionID = -1;
	private GShapeSprite gShapeSprite;// 遮罩
										 
	private boolean isDianmdBossEndless; // 无尽模式是否用钻石购买礼包
    private GParticleSprite tiaozhan;
    private GGroupEx bottomMenuGroup;
    public MyImgButton yes_WeiXinButton;
    public MyImgButton goNotice;
    public GNumSprite hongbaoNum;
	int[] headId = { 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4 };
	int[] score = { 129, 1246, 12465, 124656, 124655, 12894, 124693, 1234821, 123491, 67845, 12346577, 3656781, 123465,
			12346232, 12127323, 1234238, 17156, 13467821, 1256712, 21 };

	String[] name = { "Mary", "Patricia", "Linda", "Barbara", "Elizabeth", "Jennifer", "Maria", "Susan", "Margaret",
			"Dorothy", "Lisa", "Nancy", "Karen", "Betty", "Helen", "Sandra", "Donna", "Carol", "Ruth", "Sharon" };

    private float bigMapX;
	public static Color mengBanColor;// 遮罩颜色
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

    private GGroupEx bigMap;// 大地图

    private GGroupEx bigMap1;// 大地图背景
    private GGroupEx bigMap2;// 大地图背景
    private GGroupEx bigMapButton;

	
	// 开启新关卡时粒子
	private GGroupEx bigMapParticle;
    private GGroupEx bigMapStep;
	private int buyOpenWishNumChall;//扭蛋次数
	private int buyOpenWishNumRank;//寻找星灵次数
    private GGroupEx expGroup;
	
	
	private MyImage giftNumBase;//领取礼物整型,成就整型
    private Group group_ChoiceHead;
    private Group group_left;
    private GGroupEx group_leftUp;
    private GGroupEx group_right;
	private GGroupEx historyGroupEx;// 排名列表
	private GGroupEx historyPwsGroup;// 排名列表组
    /**
     * Two-dimensional and null until assigned. Inner rows may differ in length.
     */
    private String[][] historyPwsList;
    private MyData.BigMapPlace lastMapPlace;
    private GGroupEx luckGet10;
    private GNumSprite luckGiftNum;
	/** 主菜单背景 */
	private Actor map;
    private int maxH;
    private int maxW;
    private GGroupEx menuimage;
	private int myPwsRanking;// 我的排名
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
	private long pwsTime;// 下一次排位赛开启时间
    private GGroupEx setupButtonDD;
	
	private GGroupEx titlePageGroup;//标题界面组，所有标题界面的东西放这里，进入大地图时再删除
    private GGroupEx titlePageLeft;
    private GParticleSystem ui_haohualibao1;
    private int wishChallId;
    private int wishRankId;

	// 抽卡
	private GGroupEx xunbaoL;
    private GGroupEx xunbaoR;
    private GParticleSprite xunbaopsSprite;

	private boolean isBackToPws = false;

	private boolean isBigMapDragged = false;

	/**
	 * Drag handler for the big map. The layers bigMap, bigMapStep, bigMapButton, bigMap2 and
	 * bigMapParticle all move together. bigMap1 moves at 0.149761 of each step, so it scrolls more
	 * slowly. The x position stays between 0 and -(map width - 848). For example, with a map 2048
	 * wide, x can range from 0 to -1200.
	 */
	private InputListener bigMapListener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Records where the touch started and where the map was, so a drag can be measured
			// from these points.
			bigMapX = x;
			bigMapChoiceX = bigMap.getX();
			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// A drag counts only after the map has moved more than 10 from where the touch began.
			// Smaller moves still count as a tap.
			if (bigMap.getX() - bigMapChoiceX > 10 || bigMap.getX() - bigMapChoiceX < -10) {
				isBigMapDragged = true;
			}
			// This is the offset since touch down, not since the last drag event. It is added to
			// the current x on every event.
			bigMapOX = x - bigMapX;
			if ((bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0)
					|| (bigMap.getX() == 0 && bigMapOX > 0)) {
				// already at an edge and dragging outward: keep the map where it is
			} else if (bigMap.getX() + bigMapOX < -(map.getWidth() - 848)) {
				// The step would pass the far edge, so every layer snaps to the limit. bigMap1 is
				// scaled by the same factor to keep it matched to the others.
				bigMap.setPosition(-(map.getWidth() - 848), 0);
				bigMapStep.setPosition(-(map.getWidth() - 848), 0);
				bigMapButton.setPosition(-(map.getWidth() - 848), 0);
				// For example, with a limit of -1200, bigMap1 stops at about -179.7.
				bigMap1.setPosition((float) (-(map.getWidth() - 848) * 0.149761), 0);
				bigMap2.setPosition(-(map.getWidth() - 848), 0);
				bigMapParticle.setPosition(-(map.getWidth() - 848), 0);
			} else if (bigMap.getX() + bigMapOX > 0) {
				bigMap.setPosition(0, 0);
				bigMapStep.setPosition(0, 0);
				bigMapButton.setPosition(0, 0);
				bigMap1.setPosition(0, 0);
				bigMap2.setPosition(0, 0);
				bigMapParticle.setPosition(0, 0);
			} else {
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
				// With a drag of 100, bigMap1 moves about 15 while the other layers move 100.
				bigMap1.setPosition((float) (bigMap1.getX() + bigMapOX * 0.149761), 0);
				bigMap2.setPosition(bigMap2.getX() + bigMapOX, 0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// The drag flag is always cleared on release, including when the map is sitting at an
			// edge.
			isBigMapDragged = false;
			if ((bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0)
					|| (bigMap.getX() == 0 && bigMapOX > 0)) {
				// already at an edge and dragging outward: keep the map and the drag state
			} else {
				// Only bigMap is clamped here, and only when it has passed the far edge. The other
				// layers keep the positions they reached while dragging.
				if (bigMap.getX() < -(map.getWidth() - 848)) {
					bigMap.setPosition(-(map.getWidth() - 848), 0);
				} else if (bigMap.getX() > 0) {
					bigMap.setPosition(0, 0);
					bigMapButton.setPosition(0, 0);
					bigMapStep.setPosition(0, 0);
					bigMap1.setPosition(0, 0);
					bigMap2.setPosition(0, 0);
					bigMapParticle.setPosition(0, 0);
				} else {
					bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
					bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
					bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
					bigMap1.setPosition((float) (bigMap1.getX() + bigMapOX * 0.149761), 0);
					bigMap2.setPosition(bigMap2.getX() + bigMapOX, 0);
					bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);

					Action move1;
					Action move2;
					Action move3;
					Action move4;
					Action move5;
					Action move7;
					// This is the fling on release. The map keeps moving by 15 times the last
					// offset over 0.5 seconds. If that target would pass an edge, every layer
					// eases to that edge instead. For example, x = -300 with an offset of -40
					// targets -940. That is inside the range on a 2048 map, so the map moves by
					// -600.
					if (bigMap.getX() + bigMapOX + bigMapOX * 15 < 0
							&& bigMap.getX() + bigMapOX + bigMapOX * 15 > 848 - map.getWidth()) {
						move1 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						move2 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						move3 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						move4 = Actions.moveBy((float) (bigMapOX * 15 * 0.149761), 0, 0.5f, Interpolation.pow5Out);
						move5 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						move7 = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
					} else if (bigMap.getX() + bigMapOX + bigMapOX * 15 >= 0) {

						move1 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move2 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move3 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move4 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move5 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						move7 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);

					} else {
						move1 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						move2 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						move3 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						move4 = Actions.moveTo((float) (-(map.getWidth() - 848) * 0.149761), 0, 0.5f, Interpolation.pow5Out);
						move5 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						move7 = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);

					}
					bigMap.addAction(move1);
					bigMapStep.addAction(move2);
					bigMapButton.addAction(move3);
					bigMap1.addAction(move4);
					bigMap2.addAction(move5);
					bigMapParticle.addAction(move7);
				}
				// Resetting the offsets stops a stale offset from affecting the next touch.
				bigMapX = 0;
				bigMapOX = 0;
			}
		}
	};
	String[] saleStrings = { "梦比优斯", "亚特迪斯折扣", "赛罗折扣", "钢铁天球折扣", "贝利亚折扣", "雷欧狮王折扣" };

	private float allHeight = 0;

	@Override
	public void init() {
		new GameNullOne();
		new GameNullTwo();
		new GameNullThree();

		// The static reference to this screen is set first, so that the init steps below can reach
		// the screen through it.
		me = this;
		MySwitch.isRanking = false;
		// All layers are cleared before anything is built, so that leftovers from the previous
		// screen do not remain.
		GStage.clearAllLayers();
		initData();
		// rankOpenList is read by index: [0] controls the notice and [4] controls the daily login
		// gift. The array must hold at least 5 entries.
		rankOpenList = MyData.gameData.getRankOpen();
		medalJudge();
		if (modelType == 1) {
			GSound.initMusic("bigmap.ogg");
			GSound.playMusic();
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initMenuBar();
			// This is a one-shot flag. It is cleared before it is used, so the role choice opens
			// only once for each request.
			if (MyRank.iWantToMoreStrong) {
				MyRank.iWantToMoreStrong = false;
				initRoleChoice(false);
			} else {
				initBeginBottom(true);
			}
			initBigMap();
		} else if (modelType == 2) {
			GSound.initMusic("u_bgm.ogg");
			GSound.playMusic();
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initMenuBar();
			initButtom();
			if (isPkMode) {
				initPkRoom();
			} else {
				leftAddition();
				initItem();
			}
		} else {
			initTitlePage(true);

			if (MySwitch.isWDJ) {
				GMain.payInter.WDJAdvertisement(1);
			}
			// When judgeWhatDay() returns false, the daily state is reset and today's date is
			// stored. Otherwise, the holiday or gift popups are shown, but only the first time
			// this screen instance runs init.
			if (!judgeWhatDay()) {
				if (MySwitch.isStatistics) {
					int roleId = MyData.gameData.getRoleSelectId();
					MyRole myrole = new MyRole(roleId, MyData.gameData.getRoleSelectLev(),
							MyData.gameData.getRoleSelectAdvanceLev());
					GMain.payInter.updateSpend("1使用_角色_" + myrole.getCname() + "_等级_" + myrole.getLevel());

					if (MyData.gameData.isTakeMount()) {
						int mounId = MyData.gameData.getMountSelectId();
						MyMount myMount = new MyMount(mounId, MyData.gameData.getMountSelectLev());
						GMain.payInter.updateSpend("3使用_坐骑_" + myMount.getCname() + "_等级_" + myMount.getLevel());
					}

					if (MyData.gameData.isTakePet()) {
						// This assumes the selected pet id is a key in petData whenever a pet is
						// being carried.
						MyPet mypet = MyData.petData.get(MyData.gameData.getPetSelectId());
						GMain.payInter.updateSpend("2使用_宠物_" + mypet.getCname() + "_" + (int) mypet.getLv());
					}

				}
				MyData.gameData.setGetVipLibao(false);
				MyData.gameData.setMyPwsScore(0);
				MyData.gameData.setMyPwsDistance(0);
				MyData.gameData.setDayPay(0.0f);
				MyData.gameData.setDrawSixRMB(false);
				MyData.gameData.setDrawTwoRMB(false);
				MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
				MyData.gameData.setFirstlandingMounth((Calendar.getInstance().get(Calendar.MONTH) + 1));
				MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));
				MyData.gameData.setGetPower1(false);
				MyData.gameData.setGetPower2(false);

				// The login gift is given once per day. takenGiftToday is set after the award, so
				// a repeated init on the same day skips it.
				if (rankOpenList[4] == 1 && !MyData.gameData.isTakenGiftToday()) {
					MyData.gameData.setFirstNotice(true);
					loginAward(true);
					addLoginAward();
					MyData.gameData.setTakenGiftToday(true);

				}
				// An empty player name means the player has not finished setup, so head selection
				// is shown instead of the notice.
				if (MyData.gameData.getPlayerName().equals("")) {
					initChoiceHead();

				} else if (rankOpenList[0] == 1 || isCaseB) {
					initNotice(false);
				}

				if (MySwitch.is360) {
					GMain.payInter.loading360();
				}
				if (MySwitch.isCompensation) {
					GMain.payInter.Compensation();
				}
				if (MySwitch.isAdvertisement) {
					GMain.payInter.TencentSDK(3);
				}
			} else {
				if (!isFirstLand) {
					isFirstLand = true;
					if (!MyData.gameData.isGetNewYearLiBao2() && MySwitch.isActiveLiBao) {
						initGetNewYearLiBao();
					} else if (MySwitch.isGGLiBaoShow) {
						initTYLiBao(true);
					}
					if (MySwitch.is360) {
						GMain.payInter.loading360();
					}
					if (MySwitch.isCompensation) {
						GMain.payInter.Compensation();
					}
					if (MySwitch.isAdvertisement) {
						GMain.payInter.TencentSDK(3);
					}
				}
			}

			checkAddPower();

			// Logs which time slot the current time falls in. The comparisons are strict, so a
			// time exactly on a slot boundary, such as 06:00, matches no slot. The current time is
			// cut down to hours and minutes so that it lines up with the parsed slot times.
			if (MySwitch.isStatistics) {
				String[] dates = { "0:00-6:00", "6:00-9:00", "9:00-12:00", "12:00-15:00", "15:00-18:00", "18:00-21:00",
						"21:00-24:00" };
				for (int i = 0; i < dates.length; i++) {
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
					String currentDate = sdf.format(new Date());

					String[] dateArr = dates[i].split("-");
					try {
						Date currDate = sdf.parse(currentDate);
						Date startDate = sdf.parse(dateArr[0]);
						Date endDate = sdf.parse(dateArr[1]);

						if (currDate.after(startDate) && currDate.before(endDate)) {
							GMain.payInter.updateSpend("登录时间段" + i);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

			}
		}
		// The back listener is added after every branch, so every mode of this screen handles the
		// back key.
		addBackListener();
		MySecretUtil.checkOk();
	}

	// 场景中的人物和标题图片
	public GGroupEx getMenu() {

		menuimage = new GGroupEx();
		figure4 = new MyImage(buyItemAtlas.findRegion("038"), 140, 48, 0);
		figure2 = new MyImage(buyItemAtlas.findRegion("037"), 324, 16, 0);
		figure5 = new MyImage(buyItemAtlas.findRegion("036"), 497, 48, 0);
		// logo
		logoImg = new MyImage(buyItemAtlas.findRegion("logo"), -10, -10, 0);
		// The figures bob 5 pixels on a sine curve, 0.7 seconds each way. figure5 moves in the
		// opposite direction, and the start delays differ, so the figures are out of step.
		Action blyAction2 = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
				Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		figure2.addAction(Actions.sequence(Actions.delay(0.1f), blyAction2));
		Action blyAction4 = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
				Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		figure4.addAction(Actions.sequence(Actions.delay(0.3f), blyAction4));
		Action blyAction5 = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
				Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		figure5.addAction(Actions.sequence(Actions.delay(0.3f), blyAction5));

		// Actors are drawn in the order they are added, so the logo ends up on top of the figures.
		menuimage.addActor(figure4);
		menuimage.addActor(figure5);
		menuimage.addActor(figure2);
		menuimage.addActor(logoImg);
		return menuimage;
	}

	/** 排位赛添加等待界面 */
	public static void addWait() {
		addWait(false);
	}

	/** 排位赛添加等待界面 */
	public static void addWait(boolean isAH0) {
		// Each call replaces the static wait reference. A second addWait before removeWait leaves
		// the first overlay on the stage, where removeWait can no longer reach it.
		wait = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		// With isAH0 set, the mask is fully transparent. It still covers the 848x480 screen.
		if (isAH0) {
			mengban.setColor(0, 0, 0, 0);
		}
		MyImage base = new MyImage(publicAtlas.findRegion("1111"), 424, 240, 4);
		base.setOrigin(base.getWidth() / 2, base.getHeight() / 2);
		// The spinner turns -360 degrees every 3 seconds, repeating forever (-1). It spins around
		// its centre, which was set as the origin just above.
		Action rote = Actions.repeat(-1, Actions.rotateBy(-360, 3));
		base.addAction(rote);
		wait.addActor(mengban);
		wait.addActor(base);
		GStage.addToLayer(GLayer.most, wait);
	}

	/** 排位赛移除等待界面 */
	public static void removeWait() {
		GStage.removeActor(GLayer.most, wait);
	}

	/** 联网获取历史排位数据，用于排位赛 */
	private void getHistory() {
		addWait();
		HttpClient.sendRequest(new HistoryRequest(MyData.gameData.getUserId(), sessionID) {
			@Override
			public void failed(int code) {
				removeWait();
				hint("连接失败", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 240);
			}

			@Override
			public void responseHandle(String[][] historyList) {
				// The list is stored before the flag is set, so initHistoryPws never sees the flag
				// without the data.
				historyPwsList = historyList;
				isGetHistroy = true;
				removeWait();
			}

		}, "203.0.113.10:9999", 10000);
	}

	/** 判断是否可以显示历史排名界面 */
	private void runGoToHistoryPws() {
		// The network callback only raises isGetHistroy. This check consumes the flag once, so the
		// screen is built a single time per response.
		if (isGetHistroy) {
			isGetHistroy = false;
			initHistoryPws();
		}
	}

	/** 创建历史排名界面 */
	private void initHistoryPws() {
		historyPwsGroup = new GGroupEx();
		TextureAtlas rankListAtlas = GAssetsManager.getTextureAtlas("rankList.pack");
		gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gShapeSprite.setColor(mengBanColor);
		MyImage title_pws = new MyImage(pwsAtlas.findRegion("11"), 48.5f, 3, 0);
		MyImgButton reward = new MyImgButton(pwsAtlas.findRegion("20"), pwsAtlas.findRegion("20"), 638, 65, "quit", 0);

		MyImgButton quitButton = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,
				"quit", 0);
		MyImage bg = new MyImage(rankListAtlas.findRegion("1"), 439, 280, 4);
		MyImage title = new MyImage(pwsAtlas.findRegion("09"), 449, 446, 4);
		quitButton.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, historyPwsGroup);
				historyPwsGroup.remove();
				historyPwsGroup.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		reward.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initPwsReward();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		Group baseGroupEx = new Group();
		baseGroupEx.addActor(gShapeSprite);
		baseGroupEx.addActor(title_pws);
		baseGroupEx.addActor(quitButton);
		baseGroupEx.addActor(reward);
		baseGroupEx.addActor(bg);
		historyPwsGroup.addActor(baseGroupEx);
		GGroupEx titleGroupEx = new GGroupEx();
		historyGroupEx = new GGroupEx();
		GClipGroup pwsListClipGroup = new GClipGroup();
		// The list is clipped to the area 112,107 with size 655x325. Rows outside this window stay
		// hidden while scrolling.
		pwsListClipGroup.setClipArea(112, 107, 655, 325);
		pwsListClipGroup.addActor(historyGroupEx);
		historyPwsGroup.addActor(pwsListClipGroup);
		titleGroupEx.addActor(title);
		historyPwsGroup.addActor(titleGroupEx);
		// Each row of historyPwsList is read as [0] user id, [1] name, [2] head index for the
		// region "c"+index, [3] a number parsed with Integer.parseInt. Rows are 46 pixels apart.
		// An empty list draws no rows.
		for (int i = 0; i < historyPwsList.length; i++) {
			MyImage eachBgImage = new MyImage(rankListAtlas.findRegion("10"), 120, i * 46 + 110, 0, true);
			MyNumber rankListMyNumber = new MyNumber(rankListAtlas.findRegion("11"), 190, i * 46 + 138, 4,
					-2, i + 1, 10);
			Label rankListLabel = new Label(historyPwsList[i][1],
					new Label.LabelStyle(helpFont, new Color(255, 255, 0, 1)));
			rankListLabel.setPosition(315, i * 46 + 124);
			String userIdString = historyPwsList[i][0];
			// 只显示用户id的首尾两位
			userIdString = userIdString.substring(0, 2) + "****"
					+ userIdString.substring(userIdString.length() - 2, userIdString.length());
			Label userId = new Label("(id:" + userIdString + ")",
					new Label.LabelStyle(helpFont, new Color(255, 255, 0, 1)));
			userId.setPosition(rankListLabel.getX() + rankListLabel.getWidth(), rankListLabel.getY());
			MyNumber rankListMyNumber2 = new MyNumber(rankListAtlas.findRegion("12"), 665, i * 46 + 132, 4,
					-8, Integer.parseInt(historyPwsList[i][3]), 10);
			MyImage myAtmheadImage = new MyImage(pkheadAtlas.findRegion("c" + historyPwsList[i][2]), 245,
					i * 46 + 117, 0);
			historyGroupEx.addActor(eachBgImage);
			historyGroupEx.addActor(rankListMyNumber);
			// For the top three, the number is hidden and a picture is shown instead, using
			// regions "03", "04" and "05".
			if (i < 3) {
				rankListMyNumber.setVisible(false);
				MyImage rankListMyImage = new MyImage(rankListAtlas.findRegion("0" + (i + 3)), 190, i * 46 + 135,
						4);
				historyGroupEx.addActor(rankListMyImage);
			}
			historyGroupEx.addActor(rankListLabel);
			historyGroupEx.addActor(userId);
			historyGroupEx.addActor(rankListMyNumber2);
			historyGroupEx.addActor(myAtmheadImage);
		}
		historyGroupEx.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true makes this group receive the later drag and up events for this
				// touch.
				medalY = y;
				medalChoiceY = historyGroupEx.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The drag threshold is 5 pixels from where the list stood at touch down. Smaller
				// moves still count as a tap.
				if (historyGroupEx.getY() - medalChoiceY > 5 || historyGroupEx.getY() - medalChoiceY < -5) {
					isBeginDragged = true;
				}
				// The delta is measured from the touch-down point, not from the previous drag
				// event. Each event therefore adds the whole offset so far again, and the list
				// speeds up as the drag goes on.
				medalOY = y - medalY;
				historyGroupEx.setPosition(0, historyGroupEx.getY() + medalOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				isBeginDragged = false;
				// On release, the list is pulled back into the range 0 to -617. Above 0 or below
				// -617 it springs to the nearest edge with swingOut.
				if (historyGroupEx.getY() > 0) {
					Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
					historyGroupEx.addAction(action);
				} else if (historyGroupEx.getY() < 0 && historyGroupEx.getY() > -617) {
					// A release with velocity still inside the bounds gets a fling: the last drag
					// delta times 20. For example, at y = -200 with a last delta of -10, the
					// target would be -400, which is inside the bounds, so the list glides there
					// with pow5Out. A fling past 0 or -617 is clamped to that edge instead.
					if (historyGroupEx.getY() + medalOY * 20 > 0) {
						Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
						historyGroupEx.addAction(action);
					} else if (historyGroupEx.getY() + medalOY * 20 < -617) {
						Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
						historyGroupEx.addAction(action);
					} else {
						Action action = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
						historyGroupEx.addAction(action);
					}

				} else if (historyGroupEx.getY() < -617) {
					Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
					historyGroupEx.addAction(action);
				}
				// The delta is reset so a later tap with no drag cannot reuse the old fling speed.
				medalOY = 0;

			}
		});
		GStage.addToLayer(GLayer.top, historyPwsGroup);
	}

	/** 创建排位赛奖励界面 */
	private void initPwsReward() {
		GGroupEx pwsRewardEx = new GGroupEx();

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		MyImage base = new MyImage(pwsAtlas.findRegion("18"), 424, 50, 4);

		MyImgButton quitButton = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,
				"quit", 0);
		quitButton.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, pwsRewardEx);
				pwsRewardEx.remove();
				pwsRewardEx.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		pwsRewardEx.addActor(mengban);
		pwsRewardEx.addActor(base);
		pwsRewardEx.addActor(quitButton);
		// There are four reward columns, 195 pixels apart. The title regions run "14" to "17" and
		// the number regions "21" to "24".
		for (int i = 0; i < 4; i++) {
			MyImage title = new MyImage(pwsAtlas.findRegion(i + 14 + ""), i * 195 + 136, 110, 4);
			MyImage base1 = new MyImage(pwsAtlas.findRegion("12"), i * 195 + 136, 270, 4);
			MyImage base2 = new MyImage(pwsAtlas.findRegion("13"), i * 195 + 136, 270, 4);
			MyImage num = new MyImage(pwsAtlas.findRegion(i + 21 + ""), i * 195 + 155, 310, 3);
			pwsRewardEx.addActor(title);
			pwsRewardEx.addActor(base1);
			// Each particle effect is attached right after the image it belongs to, which sets the
			// draw order: ns goes above base1, particle_petbj goes under base2, and xing goes
			// above base2.
			ns.create(base1.getX(), base1.getY(), pwsRewardEx);
			particle_petbj.create(base2.getX(), base2.getY(), pwsRewardEx).setScale(0.6f, 0.6f);
			pwsRewardEx.addActor(base2);
			xing.create(base2.getX(), base2.getY(), pwsRewardEx);
			pwsRewardEx.addActor(num);
		}
		GStage.addToLayer(GLayer.top, pwsRewardEx);
	}

	/** 注册或登录后联网更新数据（排位赛） */
	private void zhuceOrLogin() {
		addWait();
		// A known session skips register and login and goes straight to the ranking update.
		if (sessionID != -1) {
			updataPws();
		} else {
			// A user id of -1 means no account exists yet, so the player registers. Otherwise the
			// stored id logs in.
			if (MyData.gameData.getUserId() == -1) {
				HttpClient.sendRequest(new RegisterRequest(MyData.gameData.getPlayerName(),
						MyData.gameData.getPlayerHeadId(), MySwitch.tmDevice, MySwitch.tmSerial,
						MySwitch.channel) {

					@Override
					public void failed(int code) {
						hint("排位赛未开启", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 60);
						isZhuceOrLogin = -1;
					}

					@Override
					public void responseHandle(int userId, long sessionId) {
						MyData.gameData.setUserId(userId);
						sessionID = sessionId;
						isZhuceOrLogin = 1;
					}

				}, "203.0.113.10:9999", 10000);
			} else {
				HttpClient.sendRequest(new LoginRequest(MyData.gameData.getUserId()) {

					@Override
					public void responseHandle(long sessionId) {
						sessionID = sessionId;
						isZhuceOrLogin = 1;
					}
					
					@Override
					public void failed(int code) {
						hint("排位赛未开启", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 60);
						isZhuceOrLogin = -1;
					}
				}, "203.0.113.10:9999", 10000);
			}
			// The screen pauses while the register or login request is outstanding. isZhuceOrLogin
			// is set to 1 on success and -1 on failure, for code elsewhere to act on.
			MyLoading.isPause = true;
			setPause(true);
		}

	}

	/** 联网更新数据（排位赛） */
	private void updataPws() {
		HttpClient.sendRequest(new ToptenzRequest(MyData.gameData.getUserId(), sessionID) {
			@Override
			public void failed(int code) {
				// Pause and the wait overlay are undone on both outcomes, before anything else, so
				// the menu is never left locked.
				MyLoading.isPause = false;
				setPause(false);
				removeWait();
				// On failure while returning to ranked mode, the screen falls back to the title
				// page and ranked mode is cleared.
				if (isBackToPws) {
					isBackToPws = false;
					GStage.clearAllLayers();
					initTitlePage();
					isPws = false;
				}
				hint("连接失败", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 240);
			}

			@Override
			public void responseHandle(int ranking, long nextTime, String[][] topList) {
				MyLoading.isPause = false;
				setPause(false);
				removeWait();
				// The server ranking is shifted by one before it is stored as the player's rank.
				myPwsRanking = ranking + 1;
				pwsTime = nextTime;
				UpDataQualifyingData.upDataPw(topList);
				isUpDataPws = 1;
			}

		}, "203.0.113.10:9999", 10000);
	}

	/** 判断体力是否可以增加 */
	private void checkAddPower() {
		// The two daily energy windows, 12:00-14:00 and 18:00-20:00, each give +5 energy once. The
		// flags stay set, so a later check inside the same window gives nothing.
		if (!MyData.gameData.isGetPower1() || !MyData.gameData.isGetPower2()) {
			String[] dates = { "12:00-14:00", "18:00-20:00" };
			for (int i = 0; i < dates.length; i++) {
				if ((i == 0 && MyData.gameData.isGetPower1()) || (i == 1 && MyData.gameData.isGetPower2()))
					continue;
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				String currentDate = sdf.format(new Date());
				String[] dateArr = dates[i].split("-");
				try {
					// Both sides are parsed as bare HH:mm, so only the time of day is compared.
					// after and before are strict: at exactly 12:00 or 14:00 no energy is given.
					Date currDate = sdf.parse(currentDate);
					Date startDate = sdf.parse(dateArr[0]);
					Date endDate = sdf.parse(dateArr[1]);
					if (currDate.after(startDate) && currDate.before(endDate)) {
						MyData.gameData.setPower(MyData.gameData.getPower() + 5);
						hint("获得5能量！", MyLoadAssets.tipsFont, new Color(1f, 1f, 1f, 1f), 60);
						if (i == 0) {
							MyData.gameData.setGetPower1(true);
						}
						if (i == 1) {
							MyData.gameData.setGetPower2(true);
						}
						// The record is written right after a grant, so the claimed flag survives
						// a restart.
						GRecord.writeRecord(0, MyData.gameData);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 给手机的返回键添加监听 */
	private void addBackListener() {
		GDevice.setDeviceKeyListener(new int[] {}, new GDevice.GDeviceKeyListener(true, false) {

			@Override
			public void runMenuKey() {

			}

			@Override
			public void runCustomKey(int key) {
			}

			@Override
			public void runBackKey() {
				// The back key exits the game only in mode 0. Modes 1 and 2 call backListener, and
				// any other mode ignores the key.
				switch (modelType) {
				case 0:
					exitGame();
					break;
				case 1:
				case 2:
					backListener();
					break;
				}
			}
		});
	}

	
	/**
	 * Opens the quit confirmation. Nothing happens while MyLoading.isPause is set, so a second
	 * back press while the dialog is up adds no second dialog.
	 */
	public void exitGame() {

		if (!MyLoading.isPause){
			// When MySwitch.isExitGame is set, exit goes through GMain.payInter and no dialog is
			// shown.
			if (MySwitch.isExitGame) {
				GMain.payInter.exit();//退出游戏

				MySwitch.isSDKRanking = false;
				return;
			}else {
				
				// Set the flag before building the dialog so repeated calls are blocked until the
				// "no" button clears it.
				MyLoading.isPause = true;
				setPause(true);
	
				final GGroupEx exitGroup = new GGroupEx();
	
				GShapeSprite mengban = new GShapeSprite();
	
				// The mask spans the full 848x480 screen so the paused layers under it stay
				// covered.
				mengban.createRectangle(true,0, 0, GMain.GAME_WIDTH,
						GMain.GAME_HEIGHT);
				mengban.setColor(mengBanColor);
	
				final MyImage base = new MyImage(publicAtlas.findRegion("1"),
						424, 240, 4);
				
				final MyImage base1 = new MyImage(publicAtlas.findRegion("1a"),
						374, 205, 4);
	
				final MyImgButton noButton = new MyImgButton(
						anniuAtlas.findRegion("2"),
						anniuAtlas.findRegion("2"), 261, 263,
						"no", 0);
				final MyImgButton yesButton = new MyImgButton(
						anniuAtlas.findRegion("3"),
						anniuAtlas.findRegion("3"), 437, 263,
						"yes", 0);
				
				exitGroup.addActor(mengban);
				exitGroup.addActor(base);
				exitGroup.addActor(base1);
				exitGroup.addActor(noButton);
				exitGroup.addActor(yesButton);
				
				// The dialog goes on GLayer.most, which setPause never pauses, so its buttons
				// still react while everything else is frozen.
				GStage.addToLayer(GLayer.most, exitGroup);

				if (isCaseB) {
					initLibao1(false,false);
				}

				noButton.addListener(new MyInputListener() {

					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
	
						// Undo everything the open step did (pause, flag, dialog), or the menu
						// stays frozen.
						setPause(false);
						MyLoading.isPause = false;
						GStage.removeActor(GLayer.most,exitGroup);
					}

					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						return false;
					}
				});
				yesButton.addListener(new MyInputListener() {

					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// System.exit follows Gdx.app.exit so the process ends at once rather than
						// after the current frame.
						Gdx.app.exit();
						System.exit(0);
					}

					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						return false;
					}
				});
			}
		}
	}
	/**
	 * Pauses or resumes every game layer except GLayer.most, which holds overlays like the quit
	 * dialog.
	 */
	public static void setPause(boolean isPause) {
		GStage.getLayer(GLayer.sprite).setPause(isPause);
		GStage.getLayer(GLayer.bottom).setPause(isPause);
		GStage.getLayer(GLayer.button).setPause(isPause);
		GStage.getLayer(GLayer.map).setPause(isPause);
		GStage.getLayer(GLayer.ui).setPause(isPause);
		GStage.getLayer(GLayer.particle).setPause(isPause);
		GStage.getLayer(GLayer.top).setPause(isPause);
	}
	/**
	 * Handles the back key. The dispatch depends on modelType (0, 1, anything else), then on
	 * isBuyMenu, then on keyId, the screen currently shown. keyId 0 in mode 0 opens the quit
	 * dialog and returns early, so no cancel sound plays there.
	 */
	private void backListener() {
		
		// Back is ignored during these states: a transition or title animation, an open role
		// sub-screen, the role-up tutorial step, or the begin state.
		if (isGo || isTitle || MyRoleChooseGroup.roleScreenId != 0 ||
				(MyData.gameData.isFinishTeachSecondRank() && !MyData.gameData.isRoleUp()) || isBeginStat) {
			
		} else {
			
			if (modelType == 0) {

				// Leaving the shop plays its exit animation, waits 0.3 s, then rebuilds the screen
				// that was open before the shop, chosen by keyId.
				if (isBuyMenu) {//如果大菜单中子菜单为购买状态下
					Action shopBack = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						public boolean run(float delta, Actor actor) {
							MyMainMenu.this.changeShopAction();
							return true;
						}
					});
					
					// 商店退出后回到进入商店前的界面
					Action toPrevious = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						public boolean run(float delta, Actor actor) {
							// The map layer is cleared first so the rebuilt screen does not stack
							// on the shop's leftovers.
							GStage.clearLayer(GLayer.map);
							switch (keyId) {
							case 0:
								GStage.removeActor(GLayer.ui, menuBar);
								GStage.clearLayer(GLayer.map);
								MyMainMenu.this.initTitlePageT(false);
								break;
							case 1:
								// A nonzero rankId means the player came from a level, so the
								// right-side panel for that level is rebuilt instead of the begin
								// screen.
								if (rankId != 0) {
									MyMainMenu.this.rightAddition(rankId);
								} else {
									MyMainMenu.this.initBeginBottom(true);
								}
								break;
							case 2:
								MyMainMenu.this.initMountChoice(true);
								break;
							case 3:
								if (isChaseHongbao) {
									MyMainMenu.this.initRoleChoice(true);
								} else {
									MyMainMenu.this.initRoleChoice(false);
								}
								break;
							case 4:
								MyMainMenu.this.initPetChoice(true);
								break;
							case 7:
								MyMainMenu.this.leftAddition();
								MyMainMenu.this.initItem();
								break;
							case 8:
								MyMainMenu.this.initSet(false);
								break;
							case 9:
								MyMainMenu.this.initPkRoom();
								break;
							case 10:
								MyMainMenu.this.initLuckDraw();
								break;
							case 11:
								MyMainMenu.this.initPws();
								break;
							}
							return true;
						}
					});
					
					// The 0.3 s delay gives the shop exit animation time to finish before the
					// previous screen is built.
					Action delay = Actions.delay(0.3f);
					menuBar.addAction(Actions.sequence(shopBack, delay, toPrevious));
					// Cleared now, not when the sequence ends, so a back press during the 0.3 s
					// delay takes the non-shop path.
					isBuyMenu = false;
				} else {//不为购买状态下
					
					Action delay = Actions.delay(0.3f);
					// Deferred rebuild of the item screen; it sets keyId to 7 so the next back
					// press leaves the item screen.
					GSimpleAction.GActInterface itemInit = new GSimpleAction.GActInterface() {
		
						public boolean run(float delta, Actor actor) {
	
							GStage.clearLayer(GLayer.map);
							MyMainMenu.this.leftAddition();
							MyMainMenu.this.initItem();
							MyMainMenu.this.keyId = 7;
							return true;
						}
					};
					Action item = GSimpleAction.simpleAction(itemInit);
					
					// Deferred return to the title page, used when rankId is 0 (not entered from a
					// level).
					GSimpleAction.GActInterface mainMenuBackC = new GSimpleAction.GActInterface() {
						
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							GStage.removeActor(GLayer.ui, menuBar);
							MyMainMenu.this.initTitlePageT(false);
							return true;
						}
					};
					Action back2 = GSimpleAction.simpleAction(mainMenuBackC);
					
					switch (keyId) {
					case 0:
						exitGame();
						return;
					case 1:
						
						// rankId 0 means no level is selected, so back goes to the title.
						// Otherwise the right panel is closed and rankId reset to 0.
						if (rankId == 0) {
							GStage.clearAllLayers();
							initTitlePage();
						} else {
							changeRightAddition();
							initBeginBottom(true);
							rankId = 0;
						}
					
						break;
					case 2:
						changeMountChoiceAction();
						
						// Sub-screens return to the title when no level is selected, else to the
						// item screen for that level.
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));

						}
						
						break;
					case 3:
						changRoleChoiceAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));
						}
						
						break;
					case 4:
						changePetAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));
						}
						
						break;
					case 5:
						changeAtiveAction();
						// The active screen waits 0.4 s, longer than the 0.3 s used elsewhere,
						// before the top layer is cleared.
						Action delay2 = Actions.delay(0.4f);
						Action removeActor = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.top);
								MyMainMenu.this.initBeginBottom(true);
								return true;
							}
						});
						Action active2 = Actions.sequence(delay2, removeActor);
						menuBar.addAction(active2);
						break;
					case 6:
						
						// The three side groups slide 848 px, one screen width, off opposite edges
						// over 0.3 s.
						group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
						group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
						group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
						
						Action t = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							
							public boolean run(float delta, Actor actor) {
								keyId = 1;
								GStage.clearLayer(GLayer.particle);//清除待机特效
								return true;
							}
						});
				
						
						// keyId changes to 1 only after 0.2 s, so a back press during the slide
						// still counts as screen 6.
						medal.addAction(Actions.sequence(Actions.delay(0.2f),t));
						
						
						break;
					case 7:
						
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(Actions.sequence(delay, back2));
						// Leaving the item screen drops the selected level, so later back presses
						// from sub-screens go to the title.
						rankId = 0;
						break;
					case 8:
						
						changeSetAction();
						initBeginBottom(true);
						break;
					case 10:
						
						changeLuckDrawAction();
						// When the luck draw was opened from the pet screen, back returns there
						// instead of to the title or item screen.
						if (isFromPet) {
							
							Action initP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									MyMainMenu.this.initPetChoice(true);
									return true;
								}
							});
							
							menuBar.addAction(Actions.sequence(delay, initP));
						} else {
							if (rankId == 0) {
								menuBar.addAction(Actions.sequence(delay, back2));
							} else {
								menuBar.addAction(Actions.sequence(delay, item));
								
							}
						}
						break;
					}
				}
			} else if (modelType == 1) {
				if (isBuyMenu) {//如果大菜单中子菜单为购买状态下
					changeBuyMenuBack();
				} else {//不为购买状态下
					
					Action delay = Actions.delay(0.3f);
					GSimpleAction.GActInterface itemInit = new GSimpleAction.GActInterface() {
		
						@Override
						public boolean run(float delta, Actor actor) {
	
							GStage.clearLayer(GLayer.map);
							MyMainMenu.this.leftAddition();
							MyMainMenu.this.initItem();
							MyMainMenu.this.keyId = 7;
							return true;
						}
					};
					Action item = GSimpleAction.simpleAction(itemInit);
					
					GSimpleAction.GActInterface mainMenuBackC = new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							// In this mode the base screen is the begin bottom, not the title
							// page.
							MyMainMenu.this.initBeginBottom(true);
							return true;
						}
					};
					Action back2 = GSimpleAction.simpleAction(mainMenuBackC);
					
					switch (keyId) {
					case 1:
						
						if (rankId == 0) {
							GStage.clearAllLayers();
							initTitlePage();
						} else {
							changeRightAddition();
							initBeginBottom(true);
							rankId = 0;
						}
						
						break;
					case 2:
						changeMountChoiceAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));

						}
						
						break;
					case 3:
						changRoleChoiceAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));
						}
						
						break;
					case 4:
						changePetAction();
						
						if (rankId == 0) {
							menuBar.addAction(Actions.sequence(delay, back2));
						} else {
							menuBar.addAction(Actions.sequence(delay, item));
						}
						
						break;
					case 5:
						changeAtiveAction();
						Action delay2 = Actions.delay(0.4f);
						Action removeActor = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.top);
								MyMainMenu.this.initBeginBottom(true);
								return true;
							}
						});
						Action active2 = Actions.sequence(delay2, removeActor);
						menuBar.addAction(active2);
						break;
					case 6:
						
						group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
						group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
						group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
						
						Action t = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							
							@Override
							public boolean run(float delta, Actor actor) {
								keyId = 1;
								GStage.clearLayer(GLayer.particle);//清除待机特效
								return true;
							}
						});
				
						
						medal.addAction(Actions.sequence(Actions.delay(0.2f),t));
						
						
						break;
					case 7:
						
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(Actions.sequence(delay, back2));
						rankId = 0;
						break;
					case 8:
						
						changeSetAction();
						initBeginBottom(true);
						break;
					case 10:
						
						changeLuckDrawAction();
						if (isFromPet) {
							
							Action initP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									MyMainMenu.this.initPetChoice(true);
									return true;
								}
							});
							
							menuBar.addAction(Actions.sequence(delay, initP));
						} else {
							if (rankId == 0) {
								menuBar.addAction(Actions.sequence(delay, back2));
							} else {
								menuBar.addAction(Actions.sequence(delay, item));
								
							}
						}
						break;
					}
				}
			} else {
				// Any other modelType: the item rebuild sets keyId to 0, so the next back press
				// from the item screen takes the mode-specific exit in case 0.
				Action delay = Actions.delay(0.3f);
				Action item = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					public boolean run(float delta, Actor actor) {
						
						GStage.clearLayer(GLayer.map);
						MyMainMenu.this.leftAddition();
						MyMainMenu.this.initItem();
						MyMainMenu.this.keyId = 0;
						return true;
					}
				});
				
				if (isBuyMenu) {//如果大菜单中子菜单为购买状态下
					changeBuyMenuBack();
				} else {//不为购买状态下
					switch (keyId) {
					case 0:
						
						// In PK mode the item screen belongs to the PK room, so back returns to
						// the room instead of the title.
						if (isPkMode) {//PK模式下返回pk主页面
							
							changeLeftAddition();
							changeItemAction();

							Action delay3 = Actions.delay(0.3f);
							Action toInitoP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									MyMainMenu.this.initPkRoom();
									return true;
								}
							});
							menuBar.addAction(Actions.sequence(delay3, toInitoP));
							
						} else if (isPws) {
							changeLeftAddition();
							changeItemAction();
							
							Action delay3 = Actions.delay(0.3f);
							Action toInitoP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									
									// Returning to the Pws screen needs a network. Without one,
									// only a hint is shown and the map layer stays empty.
									if (!MySwitch.isNetwork) {
										MyMainMenu.hint("未连接网络", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60);
									} else {
										// isBackToPws is set before zhuceOrLogin so the login flow
										// can tell this is a return to the Pws screen.
										isBackToPws = true;
										zhuceOrLogin();
									}
									return true;
								}
							});
							menuBar.addAction(Actions.sequence(delay3, toInitoP));
						} else {
							
							GStage.clearAllLayers();
							initTitlePage();
						}
						
						break;
					case 2:
						changeMountChoiceAction();
						menuBar.addAction(Actions.sequence(delay, item));
						break;
					case 3:
						if (isChaseHongbao) {
							// The hongbao flag is cleared before going back to the title so later
							// visits to role choice take the normal path.
							isChaseHongbao = false;
							GStage.clearAllLayers();
							initTitlePage();
						} else {
						
							changRoleChoiceAction();
							menuBar.addAction(Actions.sequence(delay, item));
						}
						break;
					case 4:
						
						changePetAction();
						menuBar.addAction(Actions.sequence(delay, item));
						break;
					case 9:
						
						GStage.clearAllLayers();
						initTitlePage();
						// Leaving the PK room ends PK mode, so later item-screen back presses go
						// to the title.
						isPkMode = false;//是否是pk模式 
						break;
					case 11:
						
						GStage.clearAllLayers();
						initTitlePage();
						isPws = false;
						break;
					case 10:
						changeLuckDrawAction();
						if (isFromPet) {
							
							Action initP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									MyMainMenu.this.initPetChoice(true);
									return true;
								}
							});

							menuBar.addAction(Actions.sequence(delay, initP));
						} else {
							if (isPkMode) {//PK模式下返回PK界面
								Action toInitoP = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										MyMainMenu.this.initPkRoom();
										return true;
									}
								});
								menuBar.addAction(Actions.sequence(delay, toInitoP));
								
							} else {
								menuBar.addAction(Actions.sequence(delay, item));
							}
						}
						break;
					}
				}
			}
			// The cancel sound plays for every handled back press that does not return early.
			GSound.playSound("u_cancel.ogg");
		}
	}
	/**
	 * Atlases, fonts and instance particles are fetched again on every call, and the menu sounds
	 * at the top are registered each time. The one-time work below depends on isLoad.
	 */
	private void initData() {
        initTextureAtlas();
        initParticle();
        GSound.initSound("gamestart.ogg");
		GSound.initSound("u_cancel.ogg");
		GSound.initSound("u_holy.ogg");
		GSound.initSound("u_level_up.ogg");
		GSound.initSound("u_open_treasure.ogg");
		GSound.initSound("u_selectok.ogg");
		GSound.initSound("u_unlock.ogg");
        GSound.initSound("beiliya1.ogg");
		GSound.initSound("beiliya2.ogg");
		GSound.initSound("mengbiyousi1.ogg");
		GSound.initSound("mengbiyousi2.ogg");
		GSound.initSound("sailuo1.ogg");
		GSound.initSound("sailuo2.ogg");
        GSound.initSound("opensystem.ogg");
        GSound.initSound("gongzhuStart.ogg");
        GSound.initSound("yinheStart.ogg");
		// static data and shared resources are loaded only once
		if (!isLoad) {
			initStataicParticle();
			// The flag is set before the loads below, so if one of them throws, a later menu will
			// not retry this block.
			isLoad = true;
			MyData.loadObjData(1);
			MyData.loadObjData(0);
			MyData.loadBG("bg");
			MyData.loadMainQuestData("mainQuest");

			MyData.loadDropRankIDData("dropRankID");
			// Coin lump data is keyed by the decimal string of each index, "1" through "156";
			// index 0 is never loaded.
			for (int i = 1; i < 157; i++) {
				MyData.loadCoinLumpData(i+"");
			}
			MyData.loadTaskData("task");
			MyData.loadRoleSkillData("roleSkill");
			// saleID is the offer shown. While neither the second role nor the second mount has
			// been bought, GTools.getRandom picks between 4 and 5. When only one is unbought, that
			// one is fixed: 4 for the role, 5 for the mount. When both are owned it is 0.
			if (!MyData.gameData.isRolePurchased_2()&&!MyData.gameData.isMountPurchased_2()) {
				saleID = GTools.getRandom(4, 5);
			} else if(!MyData.gameData.isRolePurchased_2()){
				saleID = 4;
			}else if(!MyData.gameData.isMountPurchased_2()){
				saleID = 5;
			}
			else {
				saleID = 0;
			}
			// The external switch overrides the saved audio settings only when isMusicSet is true.
			// Music and sound are always set together, so a saved state with only one of them on
			// is replaced.
			if (MySwitch.isMusicSet) {
				if (MySwitch.isMusic) {
					MyData.gameData.setMusic(true);
					MyData.gameData.setSound(true);
				} else {
					MyData.gameData.setMusic(false);
					MyData.gameData.setSound(false);

				}
			}
			MyData.loadLuckData("luck");
			// The timers start after luck data is loaded and before the sale timer, in the order
			// called here.
			initTimeCount();
			initTimeSaleTime();
			// This runs after the saved data and the audio switch have been applied, so it sees
			// the loaded game data.
			isPetFull();
			GSound.initSound("bosshurt.ogg");
			GSound.initSound("i_cosume_heart.ogg");
			GSound.initSound("i_magnet.ogg");
			GSound.initSound("i_rush.ogg");
			GSound.initSound("i_shell_break.ogg");
			GSound.initSound("jelly.ogg");
			GSound.initSound("r_alert.ogg");
			GSound.initSound("r_beat_player.ogg");
			GSound.initSound("r_bonus.ogg");
			GSound.initSound("r_ch_die.ogg");
			GSound.initSound("r_end_tutorial.ogg");
			GSound.initSound("r_fevertime.ogg");
			GSound.initSound("r_game_over.ogg");
			GSound.initSound("r_get_flystar.ogg");
			GSound.initSound("r_meteor_break.ogg");
			GSound.initSound("r_get_item.ogg");
			GSound.initSound("r_get_star_01.ogg");
			GSound.initSound("r_get_star_02.ogg");
			GSound.initSound("r_get_star_03.ogg");
			GSound.initSound("r_get_star_04.ogg");
			GSound.initSound("r_get_star_05.ogg");
			GSound.initSound("r_get_star_06.ogg");
			GSound.initSound("r_get_star_pet.ogg");
			GSound.initSound("r_jump_big.ogg");
			GSound.initSound("r_jump.ogg");
			GSound.initSound("r_landing_big.ogg");
			GSound.initSound("r_landing.ogg");
			GSound.initSound("r_meteor.ogg");
			GSound.initSound("r_monster_break.ogg");
			GSound.initSound("r_screen_clear.ogg");
			GSound.initSound("r_second_jump_boy.ogg");
			GSound.initSound("r_second_jump_girl.ogg");
			GSound.initSound("r_speedup.ogg");
			GSound.initSound("r_spring.ogg");
			GSound.initSound("r_trap_appear.ogg");
			GSound.initSound("star1.ogg");
			GSound.initSound("star2.ogg");
			GSound.initSound("star3.ogg");
			GSound.initSound("u_btn_click.ogg");
			GSound.initSound("u_buttom.ogg");
			GSound.initSound("u_get_coin.ogg");
			GSound.initSound("u_getitem.ogg");
			GSound.initSound("u_getpet.ogg");
			GSound.initSound("u_score.ogg");
			GSound.initSound("u_shoping.ogg");
			GSound.initSound("bunengdaoxia.ogg");
			GSound.initSound("chaozan.ogg");
			GSound.initSound("cool.ogg");
			GSound.initSound("gongxinin.ogg");
			GSound.initSound("guankakaishi.ogg");
			GSound.initSound("haobang.ogg");
			GSound.initSound("nice.ogg");
			GSound.initSound("renwuwancheng.ogg");
			GSound.initSound("shuaidaile.ogg");
			GSound.initSound("zan.ogg");
			GSound.initSound("m3.ogg");
			GSound.initSound("m5.ogg");
			GSound.initSound("m6.ogg");
			GSound.initSound("s10.ogg");
			GSound.initSound("s11.ogg");
			GSound.initSound("s12.ogg");
			GSound.initSound("b15.ogg");
			GSound.initSound("b16.ogg");
			GSound.initSound("b17.ogg");
			GSound.initSound("boosKill.ogg");
			GSound.initSound("misstion.ogg");
			GSound.initSound("getbox.ogg");
			GSound.initSound("jinjie.ogg");
			// All 60 entries are reset to false on the first load only, so later menus keep
			// whatever values were set since then.
			for (int i = 0; i < isCunNanDu.length; i++){
				isCunNanDu[i] = false;
			}
			
		}
	}
	/**
	 * Only the menu sounds registered before the isLoad block are released here. Each one is
	 * unloaded from GAssetsManager and then cleared from GSound, so both need the same file names
	 * as initData. Sounds registered inside the one-time block are not touched.
	 */
	private void clearSound() {
		GAssetsManager.unloadSound("gamestart.ogg");
		GAssetsManager.unloadSound("u_cancel.ogg");
		GAssetsManager.unloadSound("u_holy.ogg");
		GAssetsManager.unloadSound("u_level_up.ogg");
		GAssetsManager.unloadSound("u_open_treasure.ogg");
		GAssetsManager.unloadSound("u_selectok.ogg");
		GAssetsManager.unloadSound("u_unlock.ogg");
        GAssetsManager.unloadSound("opensystem.ogg");
		GSound.clearSound("gamestart.ogg");
		GSound.clearSound("u_cancel.ogg");
		GSound.clearSound("u_holy.ogg");
		GSound.clearSound("u_level_up.ogg");
		GSound.clearSound("u_open_treasure.ogg");
		GSound.clearSound("u_selectok.ogg");
		GSound.clearSound("u_unlock.ogg");
        GSound.clearSound("opensystem.ogg");

	}
	/**
	 * Some targets are static (petRole, helpAtlas, itemTitleFont, publicAtlas, pkheadAtlas,
	 * xunbaoAtlas, anniuAtlas, kengdieAtlas). Each new menu reassigns them, and other code reading
	 * them through MyMainMenu sees the latest instance's handles.
	 */
	private void initTextureAtlas() {
		menuBarAtlas = GAssetsManager.getTextureAtlas("menuBar.pack");
		petChoiceAtlas = GAssetsManager.getTextureAtlas("petChoice.pack");
		petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		shopAtlas = GAssetsManager.getTextureAtlas("shop.pack");
		helpAtlas = GAssetsManager.getTextureAtlas("help.pack");
		giftAtlas = GAssetsManager.getTextureAtlas("gift.pack");
		medalAtlas = GAssetsManager.getTextureAtlas("medal.pack");
		roleChoiceAtlas = GAssetsManager.getTextureAtlas("roleChoice.pack");
		bigMapTexture = GAssetsManager.getTextureAtlas("bigMap.pack");
		bigMapTextureBase = GAssetsManager.getTextureAtlas("bigMapBase.pack");
		mapObject = GAssetsManager.getTextureAtlas("mapObjects.pack");
		helpFont = GAssetsManager.getBitmapFont("help.fnt");
		petIntroduce = GAssetsManager.getBitmapFont("petIntroduce.fnt");
		itemTitleFont = GAssetsManager.getBitmapFont("itemTitle.fnt");
		medalFont = GAssetsManager.getBitmapFont("medal.fnt");
		buyItemAtlas = GAssetsManager.getTextureAtlas("buyItem.pack");
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		taskAtlas = GAssetsManager.getTextureAtlas("task.pack");
		pkRoomAtlas = GAssetsManager.getTextureAtlas("pkroom.pack");
		pkheadAtlas = GAssetsManager.getTextureAtlas("pkhead.pack");
		xunbaoAtlas = GAssetsManager.getTextureAtlas("xunbao.pack");
		anniuAtlas = GAssetsManager.getTextureAtlas("anniu.pack");
		mainQuestTextureAtlas = GAssetsManager.getTextureAtlas("mainQuest.pack");
		pwsAtlas = GAssetsManager.getTextureAtlas("pws.pack");
		activityCenterAtlas = GAssetsManager.getTextureAtlas("activitycenter.pack");
		kengdieAtlas = GAssetsManager.getTextureAtlas("kengdie.pack");
	}
	/**
	 * Every effect is read from the shared particle.pack atlas. Each new menu builds fresh systems
	 * here, unlike initStataicParticle, which runs only while isLoad is false.
	 */
	private void initParticle() {
		particle_buyLuck = new GParticleSystem("UI_buyLuck.px", "particle.pack",
				5, 20);
		particle_buyLuck.setToAdditiveGroup(false);
		particle_buyProp = new GParticleSystem("UI_buyProp.px", "particle.pack",
				5, 20);
		particle_buyProp.setToAdditiveGroup(false);
		particle_begin = new GParticleSystem("UI_begin.px", "particle.pack", 1,
				1);
		particle_begin.setToAdditiveGroup(false);
		particle_petbj = new GParticleSystem("UI_chongwubj.px", "particle.pack",
				1, 1);
		particle_petbj.setToAdditiveGroup(false);
		// This uses the same effect file as particle_petbj, but it is a separate system, so the
		// pet and shop screens can run it independently.
		particle_shopbg = new GParticleSystem("UI_chongwubj.px", "particle.pack",
				1, 1);
		particle_shopbg.setToAdditiveGroup(false);
		particle_starFall = new GParticleSystem("UI_xinweiba.px", "particle.pack",
				1, 1);
		particle_pebbleLight = new GParticleSystem("UI_shuijing.px", "particle.pack",
				1, 1);
		particle_goldLight = new GParticleSystem("UI_jinbi.px", "particle.pack",
				1, 1);
		particle_roleUpLev = new GParticleSystem("UI_shengji.px", "particle.pack",
				5, 5);
		particle_roleUpLev.setToAdditiveGroup(false);
		particle_roleUpLev1 = new GParticleSystem("UI_shengjiy.px", "particle.pack",
				1, 1);
		// The additive-group flag can only be set after the system exists, which is why these two
		// calls come after particle_goldLight and particle_pebbleLight are constructed.
		particle_goldLight.setToAdditiveGroup(false);
		particle_pebbleLight.setToAdditiveGroup(false);
		particle_choice = new GParticleSystem("UI_yixuanze.px", "particle.pack",
				1, 1);
		particle_role1 = new GParticleSystem("UI_juese_B.px", "particle.pack",
				1, 1);
		particle_role2 = new GParticleSystem("UI_juese_Z.px", "particle.pack",
				1, 1);
		particle_role3 = new GParticleSystem("UI_juese_gongzhu.px", "particle.pack",
				1, 1);
		particle_role4 = new GParticleSystem("UI_juese_YH.px", "particle.pack",
				1, 1);		
		particle_add = new GParticleSystem("UI_jiahao.px", "particle.pack",
				5, 20);
		particle_UI_chongwudan= new GParticleSystem("UI_chongwudan.px", "particle.pack",
				1, 1);
		particle_shengjiLv= new GParticleSystem("UI_shengjiLV.px", "particle.pack",
				1, 1);
		particle_beginanniu= new GParticleSystem("UI_kaishiyx.px", "particle.pack",
				1, 1);
		particle_fanhui= new GParticleSystem("UI_fanhui.px", "particle.pack",
				1, 1);
		particle_ui_belial_flash= new GParticleSystem("ui_belial_flash.px", "particle.pack",
				1, 1);
		particle_ui_mebius_flash= new GParticleSystem("ui_mebius_flash.px", "particle.pack",
				1, 1);
		particle_ui_zero_flash= new GParticleSystem("ui_zero_flash.px", "particle.pack",
				1, 1);
		particle_blackHole= new GParticleSystem("blackhole.px", "particle.pack",
				1, 1);
		particle_bluepointappear= new GParticleSystem("bluepointappear.px", "particle.pack",
				1, 1);
		particle_bossappears= new GParticleSystem("bossappears.px", "particle.pack",
				1, 1);
		particle_pointhelo= new GParticleSystem("pointhelo.px", "particle.pack",
				1, 1);
		particle_redpointappear= new GParticleSystem("redpointappear.px", "particle.pack",
				1, 1);
		particle_ui_main_juqing= new GParticleSystem("ui_main_juqing.px", "particle.pack",
				1, 1);
		particle_ui_main_tiaozhan= new GParticleSystem("ui_main_tiaozhan.px", "particle.pack",
				1, 1);
		particle_mapsuo1= new GParticleSystem("mapsuo1.px", "particle.pack",
				1, 1);
		particle_mapsuo2= new GParticleSystem("mapsuo2.px", "particle.pack",
				1, 1);
		// The lock effects are the ones put in the additive group here. Most effects above are set
		// to false, and some are left at whatever default GParticleSystem applies.
		particle_mapsuo2.setToAdditiveGroup(true);
		particle_mapsuo1.setToAdditiveGroup(true);
		particle_ui_suo1O = new GParticleSystem("ui_suo1O.px", "particle.pack", 1,1);
		particle_ui_suo2O = new GParticleSystem("ui_suo2O.px", "particle.pack", 1,1);
		particle_ui_suo1O.setToAdditiveGroup(true);
		particle_ui_suo2O.setToAdditiveGroup(true);
		ui_libao1 = new GParticleSystem("ui_libao1.px", "particle.pack",3,3);
		ui_haohualibao = new GParticleSystem("ui_haohualibao.px", "particle.pack",1,1);
		ui_haohualibao1 = new GParticleSystem("ui_haohualibao1.px", "particle.pack",1,1);
		pk_fengMian = new GParticleSystem("PK_FengMian.px", "particle.pack", 1,1);
		pk_JinRuPK = new GParticleSystem("PK_JinRuPK.px", "particle.pack", 1,1);
		pk_PKXinXi = new GParticleSystem("PK_PKXinXi.px", "particle.pack", 1,1);
		pk_quanS = new GParticleSystem("PK_quanS.px", "particle.pack", 1,1);
		pk_SouSuo = new GParticleSystem("PK_SouSuo.px", "particle.pack", 1,1);
		pk_TuHaoChang = new GParticleSystem("PK_TuHaoChang.px", "particle.pack", 1,1);
		pk_PPChengGong = new GParticleSystem("PK_PPChengGong.px", "particle.pack", 1,1);
		liBao_TiYan = new GParticleSystem("LiBao_TiYan.px", "particle.pack", 1,1);
		yun_daiji = new GParticleSystem("yun_daiji.px", "particle.pack", 1,1);
		yun_sankai = new GParticleSystem("yun_sankai.px", "particle.pack", 1,1);
		particle_xunbao = new GParticleSystem("ui_xunbao.px", "particle.pack", 1,1);
		particle_ui_boxopen = new GParticleSystem("ui_boxopen.px", "particle.pack", 1,1);
		particle_ui_boxopen1 = new GParticleSystem("ui_boxopen2.px", "particle.pack", 1,1);
		particle_ui_xunbao1 = new GParticleSystem("ui_xunbao1.px", "particle.pack", 1,1);
		particle_ui_xunbao10 = new GParticleSystem("ui_xunbao10.px", "particle.pack", 1,1);
		particle_ui_xunbao2 = new GParticleSystem("ui_xunbao2.px", "particle.pack", 1,1);
		particle_kefu2 = new GParticleSystem("UI_kefu2.px", "particle.pack", 1,1);
		meiRi_DuiHuaKuang= new GParticleSystem("UI_MeiRi_DuiHuaKuang.px", "particle.pack",
		1, 1);
		meiRi_LinQuJiangLi= new GParticleSystem("UI_MeiRi_LinQuJiangLi.px", "particle.pack",
				1, 1);
		ui_renwu_book= new GParticleSystem("UI_JinJie_RenWu_book.px", "particle.pack",
				1, 1);
		dianjikaishi= new GParticleSystem("dianjikaishi.px", "particle.pack",
				1, 1);
		ns= new GParticleSystem("ns.px", "particle.pack",
				1, 1);
		xing= new GParticleSystem("xing.px", "particle.pack",
				1, 1);
	}
	/**
	 * These systems live in static fields and are built only from the isLoad block. A second menu
	 * instance shares them instead of building new ones.
	 */
	private void initStataicParticle() {
		chengJiu_JieSsuo = new GParticleSystem("ChengJiu_JieSsuo.px", "particle.pack",
				1, 1);
		pk_ShengLi = new GParticleSystem("PK_ShengLi.px", "particle.pack",
				1, 1);
		pk_ShengLi2 = new GParticleSystem("PK_ShengLi2.px", "particle.pack",
				1, 1);
		pk_FaGuang = new GParticleSystem("PK_FaGuang.px", "particle.pack",
				1, 1);
		pk_JieSuanVS = new GParticleSystem("PK_JieSuanVS.px", "particle.pack",
				1, 1);
		particle_ui_xinshou1 = new GParticleSystem("ui_xinshou1.px", "particle.pack", 1, 1);
		// The tutorial effect is the only static particle placed in the additive group.
		particle_ui_xinshou1.setToAdditiveGroup(true);
		particle_ui_lijigoumai = new GParticleSystem("UI_lijigoumai.px", "particle.pack", 1, 1);
		particle_kefu = new GParticleSystem("UI_kefu.px", "particle.pack", 1,1);
	}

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

	
	private void addBossRankAction(final MyImage boss, final String buttonImg,
			final int rankId) {
		

		// Only the stages 11, 21, 31, 41 and 51 make a cloud effect. Any other rankId leaves
		// yunsankai as it was from earlier.
		if (rankId == 11) {
			yunsankai = yun_sankai.create(1500, 240, bigMap);
		} else if (rankId == 21) {
			yunsankai = yun_sankai.create(2630, 240, bigMap);
		} else if (rankId == 31) {
			yunsankai = yun_sankai.create(3740, 240, bigMap);
		} else if (rankId == 41) {
			yunsankai = yun_sankai.create(4750, 240, bigMap);
		} else if (rankId == 51) {
			yunsankai = yun_sankai.create(5770, 240, bigMap);
			
		}

		final int boss_X;
		final int boss_Y;
		final int hole_X;
		final int hole_Y;

		if (rankId == 1) {
			// 第一个boss位置
			// 最终移动位置
			boss_X = MyData.bigMapPlace.get(19).getX();
			boss_Y = MyData.bigMapPlace.get(19).getY();

			// 第一个关卡位置
			hole_X = MyData.bigMapPlace.get(1).getX();
			hole_Y = MyData.bigMapPlace.get(1).getY();
		} else {

			// 下一个boss位置
			boss_X = MyData.bigMapPlace
					.get(Math.min((rankId + 9) * 2, 119)).getX();
			boss_Y = MyData.bigMapPlace
					.get(Math.min((rankId + 9) * 2, 119)).getY();

			// 获胜boss关卡
			hole_X = MyData.bigMapPlace.get((rankId - 1) * 2).getX();
			hole_Y = MyData.bigMapPlace.get((rankId - 1) * 2).getY();
		}

		// The girl image starts at the hole and is moved by minus this offset, so it ends on the
		// boss position; the map scrolls by the same moveOffx so the view follows her.
		final int moveOffx = hole_X - boss_X;
		final int moveOffy = hole_Y - boss_Y;

		particle_blackHole.create(hole_X + 35,
				hole_Y + 26, bigMapParticle);

		// This empty 848x480 actor covers the whole top layer while the animation runs, and it is
		// removed only in change2 when the girl image finishes.
		final Actor mengban = new Actor();
		mengban.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		GStage.addToLayer(GLayer.top, mengban);

		final MyImage girlImage = new MyImage(mapObject.findRegion("078"),
				hole_X + 35, hole_Y + 26, 4,true);

		GSimpleAction.GActInterface change2 = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				particle_bluepointappear.clear();
				GStage.removeActor(GLayer.top, mengban);
				bigMap.removeActor(girlImage);
				return true;
			}
		};

		Action endClearGodAction = GSimpleAction.simpleAction(change2);
		Action scaleAction1 = Actions.scaleTo(1f, 1f, 0.5f);

		Action delay = Actions.delay(1f);
		Action scaleAction2 = Actions.scaleTo(0f, 0f, 0.5f);

		// The boss starts hidden at scale 0. After 1s it grows to 0.9, the boss particle fires,
		// and then it settles to 0.76.
		boss.setScale(0f);
		Action delayAction = Actions.delay(1f);
		Action scaleBossAction1 = Actions.scaleTo(0.9f, 0.9f, 0.5f);
		Action scaleBossAction2 = Actions.scaleTo(0.76f, 0.76f, 0.1f);

		Action boosAppear = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						particle_bossappears.create(boss_X + 35, boss_Y - 20,
								bigMapParticle);
						return true;
					}
				});

		boss.addAction(Actions.sequence(delayAction, scaleBossAction1, boosAppear,
				scaleBossAction2));

		girlImage.setScale(0.2f);
		girlImage.setOrigin(girlImage.getWidth() / 2,
				girlImage.getHeight() / 2);

		bigMap.addActor(girlImage);

		

		// Timeline for the girl: grow 0.5s, hold 1s, shrink 0.5s, wait 0.3s, then clean up, 2.3s
		// in all. The move and the map scroll both begin at 0.5s and run 1.5s in parallel.
		girlImage.addAction(Actions.sequence(scaleAction1, delay, scaleAction2,
				Actions.delay(0.3f), endClearGodAction));

		Action moveGirlAction = Actions.moveBy(-moveOffx, -moveOffy, 1.5f);

		girlImage.addAction(Actions.sequence(Actions.delay(0.5f), moveGirlAction));

		GSimpleAction.GActInterface moveAreaMap = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Stage 1 passes true to bigMapAddMoveAction and every other stage passes false.
				if (rankId == 1) {
					bigMapAddMoveAction(moveOffx, 1.5f, true);
				} else {
					bigMapAddMoveAction(moveOffx, 1.5f, false);

				}
				return true;
			}
		};

		Action bigMapMove = GSimpleAction.simpleAction(moveAreaMap);
		girlImage.addAction(Actions.sequence(Actions.delay(0.5f), bigMapMove));
	}

	private void addNormalRankAction(final MyImage button,
			final String buttonImg, final boolean isBossRankOpen,final boolean isBossRankButton) {
		// This full-screen actor takes touches while the unlock effect plays. change3 removes it
		// at the end of every branch.
		final Actor mengban = new Actor();
		mengban.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		GStage.addToLayer(GLayer.top, mengban);

		button.setTextureRegion(buyItemAtlas.findRegion("m007"));
		GSimpleAction.GActInterface change2 = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				button.setTextureRegion(buyItemAtlas.findRegion(buttonImg));
				
				
				// Only one halo is kept alive. The previous sprite is freed before a new one is
				// created, so repeated unlocks do not pile up halos.
				if (pointhelo != null) {
					pointhelo.free();
					pointhelo = null;
				}
				pointhelo = particle_pointhelo.create(
						button.getX() + button.getWidth() / 2,
						button.getY() + button.getHeight() / 2 - 10, bigMapParticle);
				
				return true;
			}
		};

		Action changeImageAction = GSimpleAction.simpleAction(change2);

		// Keys are stage indices into rankOpenList and values are title ids. The map is built
		// again on every call.
		final IntMap<Integer> openTitle = new IntMap<Integer>();
		openTitle.put(4,5);
		openTitle.put(11,8);
		openTitle.put(14,9);
		openTitle.put(19,10);
		openTitle.put(24,11);
		openTitle.put(29,12);
		openTitle.put(34,13);
		openTitle.put(39,14);

		GSimpleAction.GActInterface change3 = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				particle_bluepointappear.clear();
				
				GStage.removeActor(GLayer.top, mengban);
				
				for (int i = 0; i < rankOpenList.length; i++) {
					// Stops at the first key i whose stage is open (1) while stage i+1 is still
					// locked (0), so at most one title is shown per call. rankOpenList[i + 1] is
					// read for every key in openTitle, so the array must be longer than the
					// largest key, 39.
					if (openTitle.containsKey(i) && rankOpenList[i + 1] == 0&&rankOpenList[i]==1) {
						title(openTitle.get(i));
						break;
					}
				}

				return true;
			}
		};

		Action endClearGodAction = GSimpleAction
				.simpleAction(change3);

		GSimpleAction.GActInterface change = new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if(!isBossRankButton){
					particle_bluepointappear.create(button.getX()
							+ button.getWidth() / 2, button.getY()
							+ button.getHeight() / 2, bigMapParticle);
				}else{
					particle_redpointappear.create(button.getX()
							+ button.getWidth() / 2, button.getY()
							+ button.getHeight() / 2, bigMapParticle);
				}
				
				return true;
			}
		};

		Action changeButton = GSimpleAction.simpleAction(change);

		Action delay = Actions.delay(1.2f);

		Action delayAction = Actions.delay(1f);

		// The plain stage waits 1.2s between the point effect and the final image. action1 adds a
		// 3.5s lead-in, used when a boss stage has also just opened, so it plays after the boss
		// animation. action2 drops the 1.2s wait for boss-stage buttons.
		Action action = Actions.sequence(changeButton, delay, changeImageAction,
				delayAction, endClearGodAction);
		
		Action action1 = Actions.sequence(Actions.delay(3.5f),changeButton, delay, changeImageAction,
				delayAction, endClearGodAction);
		
		Action action2 = Actions.sequence(Actions.delay(1f),changeButton, changeImageAction,
				delayAction, endClearGodAction);

		if (isBossRankOpen) {
			button.addAction(action1);
		} else {
			if(isBossRankButton){
				button.addAction(action2);
			}else{
				button.addAction(action);
			}
			
		}
	}


	


	
	/** 说明提示 */
	private void addTeachTYLB() {
		isTitle = true;

		String buttonName = "048";
		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");

				return true;
			}

			@Override
			public void touchUp(InputEvent event, final float x, final float y,
					int pointer, int button) {
				// The first step is the gift-pack prompt. Its layer entry is removed and the group
				// is emptied before the next prompt reuses the static teach field.
				GStage.removeActor(GLayer.top, teach);
				teach.remove();
				teach.clear();

				initXSLiBao();

				// 点击礼包后的提示
				String buttonName = "045";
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

						isTitle = false;

						// Rewards are written straight into gameData and saved with
						// GRecord.writeRecord right away. The menu bar is then rebuilt so the new
						// totals are shown.
						MyData.gameData
								.setDiamond(MyData.gameData.getDiamond() + 15);
						MyData.gameData
								.setGold(MyData.gameData.getGold() + 1000);
						MyData.gameData
								.setShield(MyData.gameData.getShield() + 3);
						MyData.gameData.setGetXSlibao(true);
						hint("获得：15钻,1000金币,护盾x3", MyLoadAssets.tipsFont, new Color(1,
								1, 1, 1), 60);

						GRecord.writeRecord(0, MyData.gameData);
						
						GStage.clearLayer(GLayer.top);
						GStage.removeActor(GLayer.ui, menuBar);
	
						me.initMenuBar();
						
						GStage.removeActor(GLayer.top, teach);
						teach.remove();
						teach.clear();
						// The tutorial then moves on to the stage-1 start prompt.
						addTeachRankBegin(1);
						
					}
				};
				// 蒙板
				GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				mengban.setColor(new Color(0, 0, 0, 0.5f));

				teach = new Group();

				MyImgButton button1 = new MyImgButton(anniuAtlas.findRegion(buttonName),
						anniuAtlas.findRegion(buttonName), 184, 341,
						"button", 0);

				MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 184
						+ button1.getWidth() / 2, 326, 5);

				Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
				Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);

				shou.addAction(Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(moveByAction1, moveByAction2)));

				teach.addActor(mengban);
				teach.addActor(button1);
				teach.addActor(shou);

				GStage.addToLayer(GLayer.top, teach);

				button1.addListener(inputListener);

			}
		};
		teach(buyItemAtlas, buttonName, 10, 200,
				inputListener);
	}

	/** 说明提示 */
	private void addTeachDream(final int id) {

		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, final float x, final float y,
					int pointer, int button) {
				// rankId must be set before buyDream runs.
				rankId=id;
				buyDream();
				GStage.removeActor(GLayer.top, teach);
				teach.remove();
				teach.clear();


			}
		};
		teach(buyItemAtlas, "014", 720, 291,
				inputListener);
	}

	/** 可以开始提示 */
	private void addTeachRankBegin(final int id) {

		isTitle = true;

		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, final float x, final float y,
					int pointer, int button) {
				
				rankId=id;
				
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("6_1_新手_"+rankId+"关卡结点");
				}
				
				
				rightAddition(id);
				
				changeBeginBottom();

				GStage.removeActor(GLayer.top, teach);
				teach.remove();
				teach.clear();

				// 选择右侧
				InputListener inputListener = new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}

					@Override
					public void touchUp(InputEvent event, final float x,
							final float y, int pointer, int button) {
						
						if(MySwitch.isStatistics){
							GMain.payInter.updateSpend("6_2_新手_"+rankId+"关关卡介绍");
						}
						

						// The right hint panel slides off over 0.3s. The left side and the start
						// prompt are built only after the slide has finished.
						Action moveToAction = Actions.moveTo(-104, -480, 0.3f,
								Interpolation.pow5In);
						Action endClearGodAction = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, final Actor actor) {

										GStage.removeActor(GLayer.top, teach);
										teach.remove();
										teach.clear();

										leftAddition();
										
										initItem();
										changeBeginBottom();
										// keyId 7 is set here before the final start prompt.
										keyId=7;

										actor.clear();
										actor.remove();

										InputListener inputListener = new InputListener() {
											@Override
											public boolean touchDown(
													InputEvent event, float x,
													float y, int pointer,
													int button) {
												GSound.playSound("u_buttom.ogg");
												return true;
											}

											@Override
											public void touchUp(
													InputEvent event, float x,
													float y, int pointer,
													int button) {
												isTitle = false;
												GStage.removeActor(GLayer.top,
														teach);
												teach.remove();
												teach.clear();

												// In case B, half of the starts show a gift pack
												// instead: initLibao1 when modelType is 1, otherwise
												// initLibao2. All other starts set isBeginStat and
												// run the stage right away.
												if(isCaseB && Math.random()>0.5){
													if(modelType == 1){
														initLibao1(false, true);
													}else{
														initLibao2(false, true);
													}
												}else{
													isBeginStat = true;
													beginRun();
												}
												
												if(MySwitch.isStatistics){
													GMain.payInter.updateSpend("6_4_新手_"+rankId+"关开始");
												}
												
											}
										};
										teach(buyItemAtlas, "017",602, 413,
												inputListener);

										return true;

									}
								});
						rightHint.addAction(Actions.sequence(moveToAction, endClearGodAction));
					}
				};
				teach(taskAtlas, "011",
						521, 380,
						inputListener);

			}
		};

		// The hand prompt is placed only for ids 1 to 4. Any other id puts it at (0, 0).
		float x = 0;
		float y = 0;
		switch (id) {
		case 1:
			x = 41;y = 100;
			break;
		case 2:
			x = 176;y = 90;
			break;
		case 3:
			x = 217;y = 172;
			break;
		case 4:
			x = 126;y = 256;
			break;
		default:
			break;
		}
			
		teach(buyItemAtlas,
				"01000", x, y, inputListener);
	}

	/** 开启角色提示 */
	private void addTeachRoleUp() {

		if(MySwitch.isStatistics){
			GMain.payInter.updateSpend("8_1_新手_开启角色_弹窗");
		}

		isTitle = true;

		InputListener inputListener1 = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch so touchUp is delivered. The sound plays on
				// release instead of on press here.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, final float x, final float y,
					int pointer, int button) {
				
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("8_2_新手_开角色_点角色");
				}

				GSound.playSound("u_buttom.ogg");

				Action delay = Actions.delay(0.3f);

				changeBeginBottom();

				Action endClearAction = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, final Actor actor) {
								isTitle = false;

								// The map and sprite layers are cleared before the role choice
								// screen is built, so the old map objects do not stay under it.
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);

								// Role 0 is unlocked at level 1 and selected. touchTimes is set to
								// 4 before touchUpRole runs.
								MyData.gameData.setRoleLev_0(1);
								MyData.gameData.setRoleSelectId(0);

								initRoleChoice(false);
								touchTimes = 4;
								touchUpRole();

								return true;

							}
						});


				// The 0.3s delay lets the button press finish before the layers are cleared.
				menuBar.addAction(Actions.sequence(delay, endClearAction));

				GStage.removeActor(GLayer.top, teach);
			}
		};
		teach(buyItemAtlas, "021",
				368, 424, inputListener1);
	}

	/** 升级任务教学 */
	private void touchUpRole() {
		InputListener inputListener = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Gold granted grows with each pass because touchTimes is decremented after every
				// upgrade: touchTimes 5 gives 0, 4 gives 100, 1 gives 400. touchTimes must start
				// at 5 or lower, or this subtracts gold.
				MyData.gameData.setGold(MyData.gameData.getGold() + (5 - touchTimes) * 100);

				MyRoleChooseGroup.me.roleUpLev(0);
				GStage.removeActor(GLayer.top, teach);
				// Full-screen blocker on the top layer swallows touches for the 1.4 second delay,
				// so the player cannot tap again before the upgrade animation and the next guide
				// step are set up.
				final Actor as = new Actor();
				as.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
				GStage.addToLayer(GLayer.top, as);
				Action delay = Actions.delay(1.4f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, as);
						// 判断是否结束升级引导
						touchTimes--;
						if (touchTimes > 0) {
							// 再次升级
							if (MySwitch.isStatistics) {
								// Report index counts up as touchTimes falls: with touchTimes 4
								// after the decrement the tag is "8_3_..._升级1", so the first
								// repeat reports step 3 and upgrade 1.
								GMain.payInter.updateSpend("8_" + (7 - touchTimes) + "_新手_开角色_升级"
										+ (5 - touchTimes));
							}
							// 非结束，清子节点
							teach.remove();
							teach.clear();
							touchUpRole();
						} else {
							// 结束升级引导
							// 标识该引导完成
							MyData.gameData.setRoleUp(true);
							GRecord.writeRecord(0, MyData.gameData);
							InputListener inputListener = new InputListener() {

								@Override
								public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
									return true;
								}

								@Override
								public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
									if (MySwitch.isStatistics) {
										GMain.payInter.updateSpend("8_8_新手_开角色_返回");
									}
									GStage.removeActor(GLayer.top, teach);
									backListener();
									// Under isDX the main quest guide is skipped and marked done
									// directly; otherwise the player is led to the main quest
									// button next.
									if (MySwitch.isDX) {
										MyData.gameData.setMainQuestTeach(true);
										if (MyData.gameData.isMainQuestTeach()) {
											MyData.gameData.isFinishTeachThirdRank();
										}
									} else {
										addTeachMainQuest();
									}
								}
							};
							GShapeSprite mengban = new GShapeSprite();
							mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
							mengban.setColor(new Color(0, 0, 0, 0.5f));
							teach = new Group();
							MyImgButton button = new MyImgButton(menuBarAtlas.findRegion("010"),
									menuBarAtlas.findRegion("010"), 753, 2, "button", 0);
							MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 753 + button.getWidth() / 2,
									113, 5);
							shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
							shou.addAction(Actions.rotateBy(180));
							Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
							Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
							Action sequence2 = Actions.sequence(moveByAction1, moveByAction2);
							shou.addAction(Actions.repeat(-1, sequence2));
							teach.addActor(mengban);
							teach.addActor(button);
							teach.addActor(shou);
							GStage.addToLayer(GLayer.top, teach);

							button.addListener(inputListener);
						}
						return true;
					}
				});
				SequenceAction sequenceAction = Actions.sequence(delay, remove);
				// The delayed sequence is hung on menuBar only as an action host; menuBar must
				// stay on the stage for the callback to run.
				menuBar.addAction(sequenceAction);
			}
		};

		teach(roleChoiceAtlas, "111", 651, 311, inputListener);
	}

	/** 引导主线任务 */
	private void addTeachMainQuest() {
		InputListener inputListener = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("9_1_新手_任务_进入");
				}
				GStage.removeActor(GLayer.top, teach);
				MyMainQuestGroup mainQuestGroup = new MyMainQuestGroup() {
					@Override
					public void backToMenu() {
						if (MySwitch.isStatistics && !MyData.gameData.isMainQuestTeach()) {
							GMain.payInter.updateSpend("9_3_新手_任务_关闭");
						}
						super.backToMenu();
						// Marked done on every close of this quest group, and saved immediately
						// after, so later visits never show the quest guide again.
						MyData.gameData.setMainQuestTeach(true);
						if (MyData.gameData.isMainQuestTeach()) {
							MyData.gameData.isFinishTeachThirdRank();
						}
						GRecord.writeRecord(0, MyData.gameData);
					}
				};
				// Starts 400 pixels above the visible area and slides down by 400 to land at y = 0.
				mainQuestGroup.setPosition(0, -400);
				mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, mainQuestGroup);

			}
		};

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(new Color(0, 0, 0, 0.5f));

		teach = new Group();
		MyPoolSprite mainQuset = MyPoolSprite.getInstance("book", "g_0", 635 + 34, 0 + 30, null, 4);
		// Invisible hit area over the quest book; the pooled sprite only draws, the touch listener
		// sits on this actor.
		Actor mainQusetActor = new Actor();
		mainQusetActor.setBounds(620, 2, 115, 49);
		mainQusetActor.setName("mainQuset");
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 638 + 37, 111 + 4, 5);
		shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
		shou.addAction(Actions.rotateBy(180));
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		Action sequence2 = Actions.sequence(moveByAction1, moveByAction2);
		shou.addAction(Actions.repeat(-1, sequence2));
		teach.addActor(mengban);
		teach.addActor(mainQuset);
		teach.addActor(mainQusetActor);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);
		mainQusetActor.addListener(inputListener);

	}

	/** 开宠物教学 */
	private void addTeachPet() {

		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("11_1新手_开启宠物_弹窗");
		}
		// isTitle stays true while the pet unlock popup flow runs and is cleared only after the
		// egg hatching delay ends.
		isTitle = true;
		// 弹窗
		// 打开锁的特效
		GEffectGroup particleEx_most2 = new GEffectGroup();
		GStage.addToLayer(GLayer.most, particleEx_most2);
		suo = particle_ui_suo2O.create(245 + 286, 408 + 43, particleEx_most2);
		GSound.playSound("opensystem.ogg");
		// 点击打开宠物
		InputListener inputListener3 = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("11_2新手_开宠物_点宠物");
				}
				GSound.playSound("u_buttom.ogg");
				// The lock particle is released on tap so the unlock effect stops before the scene
				// switches to pet choice.
				suo.free();
				Action action1 = Actions.delay(0.3f);
				changeBeginBottom();

				GSimpleAction.GActInterface gActInterface = new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						// The map and sprite layers are cleared before the pet choice screen is
						// built on them, so old menu actors do not stay underneath.
						GStage.clearLayer(GLayer.map);
						GStage.clearLayer(GLayer.sprite);
						initPetChoice(true);
						// 点击抽取宠物蛋的监听
						InputListener inputListener = new InputListener() {

							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
								if (MySwitch.isStatistics) {
									GMain.payInter.updateSpend("11_3新手_开宠物_抽取");
								}
								Action action1 = Actions.rotateTo(-10, 0.1f);
								Action action2 = Actions.rotateTo(10, 0.1f);
								Action action3 = Actions.rotateTo(-10, 0.1f);
								Action action4 = Actions.rotateTo(10, 0.1f);
								Action action5 = Actions.rotateTo(-10, 0.1f);
								Action action6 = Actions.rotateTo(10, 0.1f);
								Action action7 = Actions.rotateTo(0, 0.1f);
								GSimpleAction.GActInterface gActInterface_petGet = new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										GSound.playSound("gongxinin.ogg");
										MyData.gameData.addPetHave(0);
										initBuypetSuccess(0, true);
										MyMainMenu.saveMedalData(25, 0);
										MyData.gameData.setPetSelectId(0);
										MyData.gameData.setTakePet(true);
										MyData.gameData.setPetTeach(true);
										// Pet ownership, selection and the guide flag are saved
										// together so a restart does not repeat the free pet.
										GRecord.writeRecord(0, MyData.gameData);
										return true;
									}
								};
								// The pet grant runs in the middle of the shake, after five
								// swings, so the success popup appears while the egg settles.
								SequenceAction action = Actions.sequence(action1, action2, action3, action4, action5,
										GSimpleAction.simpleAction(gActInterface_petGet), action6, action7);
								// Pivot sits 40 pixels above the egg centre so the shake rocks
								// around that point.
								egg.setOrigin(egg.getWidth() / 2, egg.getHeight() / 2 + 40);
								egg.addAction(action);
								GStage.removeActor(GLayer.top, teach);
								// Touch blocker on the most layer for 3 seconds covers the hatch
								// animation; the next guide step starts only after it is removed.
								final Actor as = new Actor();
								as.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
								GStage.addToLayer(GLayer.most, as);
								Action delay = Actions.delay(3f);
								Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										isTitle = false;
										GStage.removeActor(GLayer.most, as);
										addTeachPetBack();
										return true;
									}
								});
								// Uses the effect group as the action host for the delayed return
								// step; it must still be on stage for the step to fire.
								particleEx_most2.addAction(Actions.sequence(delay, remove));
							}
						};
						teach(petChoiceAtlas, "027", 802 - 252, 367, inputListener);
						return true;
					}
				};
				Action simpleAction = GSimpleAction.simpleAction(gActInterface);
				Action sequence2 = Actions.sequence(action1, simpleAction);
				// bottomMenuGroup hosts the 0.3 second delay so the button sound and bottom change play
				// before the layers are cleared.
				bottomMenuGroup.addAction(sequence2);
				GStage.removeActor(GLayer.top, teach);
			}

		};
		teach(buyItemAtlas, "022", 698 - 224, 410 + 14, inputListener3);
	}

	/** 开宠物返回 */
	private void addTeachPetBack() {
		GStage.removeActor(GLayer.top, teach);
		// teach is removed from its parent and emptied before teach() refills it with the return
		// button guide.
		teach.remove();
		teach.clear();
		InputListener inputListener1 = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer finishes the step, so a second finger cannot start the
				// closing slide twice.
				if (event.getPointer() == 0) {
					GSound.playSound("u_selectok.ogg");
					// 结束
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					// Slides the info panel 480 pixels down, a full screen height, before it is
					// removed and the menu guide shown.
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.particle, petChoiceInfo);
							GStage.removeActor(GLayer.top, teach);
							teach.remove();
							teach.clear();
							teachBack();
							return true;
						}
					});

					petChoiceInfo.addAction(Actions.sequence(move, action1));
				}
			}
		};
		teach(buyItemAtlas, "p020", 664 - 154, 350 - 2, inputListener1);
	}

	/** 开宠物教学返回主菜单 */
	private void teachBack() {
		InputListener inputListener = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Sound plays on touchDown; touchUp does the navigation.
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				backListener();
				// The activity centre popup appears only when the pet guide is done and the house
				// guide is not.
				if (MyData.gameData.isPetTeach() && !MyData.gameData.isHouseTeach()) {
					addTeachHouse();
				}
				GStage.removeActor(GLayer.top, teach);
			}
		};
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(new Color(0, 0, 0, 0.5f));

		teach = new Group();
		MyImgButton button = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 2,
				"button", 0);
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + 753, 113, 5);
		shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
		shou.addAction(Actions.rotateBy(180));
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		Action sequence2 = Actions.sequence(moveByAction1, moveByAction2);
		shou.addAction(Actions.repeat(-1, sequence2));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);

		button.addListener(inputListener);
	}

	/** 开活动中心提示 */
	private void addTeachHouse() {
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("12_1新手_开活动中心_弹窗");
		}
		// isTitle marks that a popup is open until the confirm button finishes its closing scale.
		isTitle = true;
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.ui, mengban);

		final Group titleGroup = new Group();
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);

		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		MyImage lab = new MyImage(publicAtlas.findRegion("1200"), 424, 240, 4);
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 720, 290, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 356, 346, "yes",
				0);
		titleGroup.addActor(base);
		titleGroup.addActor(title);
		titleGroup.addActor(lab);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.ui, titleGroup);
		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// Origin at the screen centre of 848 by 480 so the popup grows from 0.3 to full size
		// around the middle.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);

		yes.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						isTitle = false;
						GStage.removeActor(GLayer.ui, titleGroup);
						GStage.removeActor(GLayer.ui, mengban);
						// The house guide flag is set only in memory here; no record is written in
						// this step.
						MyData.gameData.setHouseTeach(true);
						titleGroup.remove();
						titleGroup.clear();
						return true;
					}
				});
				Action sequence = Actions.sequence(scale, action1);
				mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
				titleGroup.addAction(sequence);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

	}

	/** 游戏开始教学 */
	private void addTeachBegin() {
		InputListener inputListener1 = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer starts the game so multi-touch cannot call beginAction
				// twice.
				if (event.getPointer() == 0) {
					isTitle = false;
					// Starting the game through this guide also marks the house guide done, so its
					// popup does not show later.
					MyData.gameData.setHouseTeach(true);
					beginAction(true);
				}
			}
		};
		teach(buyItemAtlas, "017", 746 - 144, 411 + 2, inputListener1);
	}

	public void addTeachBossEndLess() {
		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer advances the tutorial, so a second finger lifting cannot
				// skip a step.
				if (event.getPointer() == 0) {

					// The endless panel and the current tip are removed before the next tip is
					// shown, so only one tip is on the top layer at a time.
					GStage.removeActor(GLayer.top, endless);
					GStage.removeActor(GLayer.top, teach);

					InputListener inputListener = new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y,
								int pointer, int button) {
							GSound.playSound("u_buttom.ogg");
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
							if (event.getPointer() == 0) {
								// The boss pattern is set up before the next tip appears, since
								// that tip is placed over its screen.
								initBossOrChaseHongBaoPattern(true);
								GStage.removeActor(GLayer.top, teach);

								InputListener inputListener = new InputListener() {
									@Override
									public boolean touchDown(InputEvent event, float x, float y,
															 int pointer, int button) {
										GSound.playSound("u_buttom.ogg");
										return true;
									}

									@Override
									public void touchUp(InputEvent event, float x, float y,
														int pointer, int button) {
										if (event.getPointer() == 0) {
											// The flag is set before intoEndless runs, which lets
											// that call read the mode; the step is saved last so
											// the tutorial is not shown again.
											isBossEedless = true;
											intoEndless();
											addTeachBegin();

											MyData.gameData.setTeachBossEndless(true);
										}
									}
								};
								teach(activityCenterAtlas, "23",336, 397, inputListener);
							}
						}
					};
					teach(activityCenterAtlas, "1", 256, 129,
							inputListener);
				}
			}
		};
		teach(activityCenterAtlas, "9", 703, 45, inputListener);
	}


	private void addTeachZhuanpan() {
		InputListener inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer completes the step; the step is saved before the draw
				// opens, so it is not shown again.
				if (event.getPointer() == 0) {
					// 点击新手教程直接抽奖的统计代码。
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend("12_2新手_开活动中心_直接兑换");
					}
					GStage.removeActor(GLayer.top, teach);
					MyData.gameData.setTeachZhuanPan(true);
					initActivityLuckDraw(false);
				}
			}

		};
		teach(activityCenterAtlas, "10", 575, 320, inputListener);
	}

	private void initActivityCenter() {
		isActivity = true;
		// 活动中心界面的背景阴影
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);

		Group activityCenter = new Group();
		activityCenter.addActor(mengban);
		GStage.addToLayer(GLayer.top, activityCenter);

		// 活动中心窗口
		MyImage title = new MyImage(activityCenterAtlas.findRegion("003"), 50,
				0, 0);
		GGroupEx enter = new GGroupEx();
		GClipGroup enterClip = new GClipGroup();
		enterClip.setClipArea(78, 129, 705, 308);
		enterClip.addActor(enter);
		activityCenter.addActor(enterClip);

		// 依次为房间0、1、2、6
		for (int i = 0; i < 4; i++) {
			// Reassigning i to 6 when it reaches 3 makes the loop build rooms 0, 1, 2 and 6; i++
			// then gives 7, which ends the loop after four buttons.
			if (i == 3) {
				i = 6;
			}

			MyImgButton room = new MyImgButton(
					activityCenterAtlas.findRegion(i + ""),
					activityCenterAtlas.findRegion(i + ""), i == 6 ? 612
							: i * 178 + 78, 129, "room" + i,
					0);

			if (MySwitch.isXiaoMi) {
				// Only rooms 0, 1, 2 and 6 are created, so the room-4 skip and the room-5-and-up
				// shift apply only to room 6, which moves from 612 to 434.
				if (i != 4) {
					enter.addActor(room);
				}
				// The shift applies only when room 6 is among the buttons, so in this branch room
				// 6 and room 2 share x 434.
				if (i > 4) {
					room.setX(room.getX() - 178);
				}
			} else {
				enter.addActor(room);
			}

		}
		final MyImgButton no = new MyImgButton(
				activityCenterAtlas.findRegion("9"),
				publicAtlas.findRegion("039"), 750, 47, "close",
				0);
		activityCenter.addActor(title);
		activityCenter.addActor(no);

		activityCenter.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true only for MyImgButton targets means touchUp fires only for presses
				// that began on a button; touches on the shadow are not claimed.
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// A press flagged as a drag is consumed here and the flag is cleared, so the next
				// release is handled as a click again.
				if (isPetChoiceDragged) {
					isPetChoiceDragged = false;
				} else {
					Actor actor = event.getTarget();
					// Each branch matches the button name given at creation: "room" plus its
					// index, or "close".
					if (actor.getName().equals("room" + 0)) {
						initEndless();
					}
					if (actor.getName().equals("room" + 1)) {
						hint("未开启，敬请期待~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 10);
					}
					if (actor.getName().equals("room" + 2)) {
						hint("未开启，敬请期待~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 10);
					}
					if (actor.getName().equals("room" + 4)) {
						initRoleGift();
					}
					if (actor.getName().equals("room" + 5)) {
						initMountGift();
					}
					if (actor.getName().equals("room" + 6)) {

						// 统计点击疯狂十连抽
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("疯狂十连抽");
						}
						modelType = 1;
						GSound.initMusic("bigmap.ogg");
						GSound.playMusic();
						if (!MyData.gameData.isMusic()) {
							GSound.pauseMusic();
						}
						// The layers are cleared before the menu bar, luck draw and big map are
						// rebuilt, so nothing from the activity center is left over.
						GStage.clearAllLayers();
						initMenuBar();
						initLuckDraw();
						initBigMap();
						// The two particle sprites are freed and nulled so a later clear or
						// rebuild does not free them twice.
						if (juqing != null) {
							juqing.free();
							juqing = null;
						}
						if (tiaozhan != null) {
							tiaozhan.free();
							tiaozhan = null;
						}

					}
					if (actor.getName().equals("close")) {
						// Clearing isActivity before the group is removed keeps the flag in step
						// with what is on screen.
						isActivity = false;
						GStage.removeActor(GLayer.top, activityCenter);
						activityCenter.remove();
						activityCenter.clear();
					}

				}
			}
		});
	}

	/**
	 * True only when all four roles, 1 through 4, are purchased. This drives the buy button image,
	 * its pulse, whether the close button shows, and what the buy button does.
	 */
	private boolean isRoleAllBuy() {
		return MyData.gameData.isRolePurchased_1()
				&& MyData.gameData.isRolePurchased_2()
				&& MyData.gameData.isRolePurchased_3()
				&& MyData.gameData.isRolePurchased_4();
	}

	/**
	 * Mount indices run 0 through 3, while role indices run 1 through 4.
	 */
	private boolean isMountAllBuy() {
		return MyData.gameData.isMountPurchased_0()
				&& MyData.gameData.isMountPurchased_1()
				&& MyData.gameData.isMountPurchased_2()
				&& MyData.gameData.isMountPurchased_3();
	}

	private void initRoleGift() {
		// 背景阴影
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		// 角色礼包弹出界面
		roleOrMountgift = new GGroupEx();
		String str_noName, str_yesName;
		int noButton_X, noButton_Y, yesButton_X, yesButton_Y;
		// This flag picks different button images and positions. When it is set, close and buy sit
		// on one row at y 387; otherwise close moves to the top-right corner at (710, 55).
		if (MySwitch.isYDUser) {
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 387;
			noButton_X = 174;
			noButton_Y = 387;
		} else {
			str_noName = "close";
			str_yesName = "045";
			yesButton_X = 329;
			yesButton_Y = 387;
			noButton_X = 710;
			noButton_Y = 55;
		}
		MyImage base = new MyImage(activityCenterAtlas.findRegion("31"), 434,
				208, 4);
		MyImage isBuy = new MyImage(activityCenterAtlas
				.findRegion(isRoleAllBuy() ? "33" : "34"), 204, 321,
				4);

		// When everything is bought, both button states use "061" and a press only closes the
		// popup. Otherwise a press sends message 33.
		MyImgButton buy = new MyImgButton(
				anniuAtlas.findRegion(isRoleAllBuy() ? "061" : str_yesName),
				anniuAtlas.findRegion(isRoleAllBuy() ? "061" : str_yesName),
				yesButton_X , yesButton_Y, "buy", 0);
		if (!isRoleAllBuy()) {
			buy.standOut(1.15f);
		}
		final MyImgButton no = new MyImgButton(
				publicAtlas.findRegion(str_noName),
				publicAtlas.findRegion(str_noName),noButton_X,noButton_Y,"no",0);
		// Once everything is owned, the close button is hidden, and the buy button becomes the
		// only way to close the popup.
		if (isRoleAllBuy()) {
			no.setVisible(false);
		}
		roleOrMountgift.addActor(mengban);
		roleOrMountgift.addActor(base);
		roleOrMountgift.addActor(no);
		roleOrMountgift.addActor(buy);
		roleOrMountgift.addActor(isBuy);
		no.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.top, roleOrMountgift);
			}

		});
		buy.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isRoleAllBuy()) {
					GStage.removeActor(GLayer.top, roleOrMountgift);
				} else {
					GMessage.send(33);
				}
			}

		});

		GStage.addToLayer(GLayer.top, roleOrMountgift);

	}

	private void initMountGift() {
		// 背景阴影
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		// 坐骑礼包弹出界面

		roleOrMountgift = new GGroupEx();
		String str_noName, str_yesName;
		int noButton_X, noButton_Y, yesButton_X, yesButton_Y;
		if (MySwitch.isYDUser) {
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 387;
			noButton_X = 174;
			noButton_Y = 387;
		} else {
			str_noName = "close";
			str_yesName = "045";
			yesButton_X = 329;
			yesButton_Y = 387;
			noButton_X = 710;
			noButton_Y = 55;
		}
		MyImage base = new MyImage(activityCenterAtlas.findRegion("32"), 454,
				208, 4);
		final MyImgButton buy = new MyImgButton(
				anniuAtlas.findRegion(isMountAllBuy() ? "061" : str_yesName),
				anniuAtlas.findRegion(isMountAllBuy() ? "061" : str_yesName),
				yesButton_X , yesButton_Y, "buy",
				0);

		final MyImgButton no = new MyImgButton(publicAtlas.findRegion(str_noName),
				publicAtlas.findRegion(str_noName), noButton_X, noButton_Y,"no", 0);

		if (!isMountAllBuy()) {
			buy.standOut(1.15f);
		}
		else {
			no.setVisible(false);
		}
		MyImage isBuy = new MyImage(activityCenterAtlas
				.findRegion(isMountAllBuy() ? "33" : "35"), 204, 321,
				4);
		roleOrMountgift.addActor(mengban);
		roleOrMountgift.addActor(base);
		roleOrMountgift.addActor(no);
		roleOrMountgift.addActor(buy);
		roleOrMountgift.addActor(isBuy);
		no.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.top, roleOrMountgift);
			}

		});
		buy.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isMountAllBuy()) {
					GStage.removeActor(GLayer.top, roleOrMountgift);
				} else {
					GMessage.send(34);
				}
			}

		});

		GStage.addToLayer(GLayer.top, roleOrMountgift);

	}

	/**
	 * The particles are freed before the layers are cleared, and modelType is set to 2 before the
	 * UI is rebuilt. The music pause after playMusic follows the saved music setting.
	 */
	private void chaseHongbao() {
		isChaseHongbao = true;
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
		modelType = 2;
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		initButtom();
		initRoleChoice(true);
		initMenuBar();

	}
	
	/**
	 * Builds the VIP gift dialog on the top layer. A non-VIP sees buy and close, a VIP who has not
	 * claimed sees get, and a VIP who has claimed sees only the relabeled close button. Assumes
	 * the atlases and mengBanColor are already set.
	 */
	public static void initVIP(){
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		if(MySwitch.isStatistics){
			GMain.payInter.updateSpend("1礼包_vip女神_打开");
		}
		vipEx = new GGroupEx();
		int hqButton_X = 440, hqButton_Y = 369, hButton_X = 240, hButton_Y = 369;
		String vipBg = "1201";
		TextureAtlas yvipAtlas = publicAtlas;
		TextureAtlas avipAtlas = anniuAtlas;
		String closeRegionName = "052", buyRegionName = "057";
		if(MySwitch.isYDUser) {
			buyRegionName = "057";
			closeRegionName = "052";
			hButton_Y = 362;
			hqButton_X = 474;
			hqButton_Y = 362;
			hButton_X = 174;
		} 
		// Case B overrides the YD layout entirely, swapping the background, both button textures
		// and their positions to the kengdie atlas.
		if(isCaseB){
			vipBg = "kvip";
			yvipAtlas = kengdieAtlas;
			avipAtlas = kengdieAtlas;
			closeRegionName = "kclose";
			buyRegionName = "khq";
			hButton_X = 50;
			hButton_Y = 18;
			hqButton_X = 300;
			hqButton_Y = 389;
		}
		final MyImgButton buy = new MyImgButton(avipAtlas.findRegion(buyRegionName), avipAtlas.findRegion(buyRegionName), hqButton_X, hqButton_Y, "buy", 0);
		buy.standOut(1.15f);
		final MyImgButton no = new MyImgButton(avipAtlas.findRegion(closeRegionName), avipAtlas.findRegion(closeRegionName), hButton_X, hButton_Y, "no", 0);
		final MyImgButton get = new MyImgButton(anniuAtlas.findRegion("059"), anniuAtlas.findRegion("059"), 329, 357, "get", 0);
		final MyImage base;
		if(MyData.gameData.isVIP()){
			base = new MyImage(publicAtlas.findRegion("1203"), 424, 208, 4);
		}
		else base = new MyImage(yvipAtlas.findRegion(vipBg), 424, 208, 4);
		if(MyData.gameData.isVIP()){
			buy.setVisible(false);
			if(MyData.gameData.isGetVipLibao()){
				get.setVisible(false);
				// Once claimed, the close button takes the get button's place and switches to
				// texture 061, and its size is reset so the touch area matches the new texture.
				no.setPosition(329, 397);
				no.setTextureRegion(anniuAtlas.findRegion("061"));
				no.setWidth(anniuAtlas.findRegion("061").getRegionWidth());
				no.setHeight(anniuAtlas.findRegion("061").getRegionHeight());
			}
			else{
				// A VIP who has not claimed the gift sees only the get button, moved down 40 units
				// into the place of the hidden close button.
				get.setPosition(get.getX(), get.getY() + 40);
				no.setVisible(false);
			}
		}
		else{
			get.setVisible(false);
		}
		
		//购买VIP 监听事件
		MyInputListener listener = new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMessage.send(32);
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("1礼包_vip女神_确定购买");
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		};
		
		vipEx.addActor(mengban);
		vipEx.addActor(base);
		vipEx.addActor(buy);
		vipEx.addActor(get);
		// Runs after buy is added and before no is added, so the close button is the last child
		// and is drawn above whatever this call adds to the group.
		MyKengBg.setMyKengBg(vipEx, listener, buy);
		vipEx.addActor(no);
		GStage.addToLayer(GLayer.top, vipEx);
		
		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				
			}

			// Close works on touch down rather than touch up, so the dialog is removed as soon as
			// it is pressed.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("1礼包_vip女神_取消");
				}
				GSound.playSound("u_buttom.ogg");
				GStage.removeActor(GLayer.top, vipEx);
				return true;
			}

		});
		
		get.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Claiming gives one boss ticket, 2 diamonds, 1000 gold and 3 shields. For
				// example, 500 gold becomes 1500.
				MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
				MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
				MyData.gameData.setShield(MyData.gameData.getShield() + 3);
				String hit = "获得：boss入场券X1、钻石X2、金币X1000、\n护盾X3";
				MyData.gameData.setGetVipLibao(true);
				if(MyData.gameData.getPetHave().indexOf(42) == -1){
					MyData.gameData.addPetHave(42);
					MyData.gameData.setTakePet(true);
					MyData.gameData.setPetSelectId(42);
					hit += "、" + MyData.petData.get(42).getCname(); 
					// Grants the pet and selects it only when it is not already owned, so a repeat
					// claim never adds a duplicate id 42 to the pet list.
					if(me != null){
						me.initBuypetSuccess(42, false);
					}
				}
				if(!MySwitch.isRanking) {
					// This reads me without a null check, unlike the pet branch above, so it
					// relies on the menu screen having been created before this dialog is shown.
					if(me.goldNum != null){
						me.goldNum.setNum(MyData.gameData.getGold());
					}
					if(me.diamondNum != null){
						me.diamondNum.setNum(MyData.gameData.getDiamond());
					}
				}
				
				// Saves to slot 0 only after every reward field and the claimed flag are set, so
				// one write persists the whole grant.
				GRecord.writeRecord(0, MyData.gameData);
				
				hint(hit, MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
				get.setVisible(false);
				no.setVisible(true);
				no.setPosition(329, 397);
				no.setTextureRegion(anniuAtlas.findRegion("061"));
				no.setWidth(anniuAtlas.findRegion("061").getRegionWidth());
				no.setHeight(anniuAtlas.findRegion("061").getRegionHeight());
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

		});
		buy.addListener(listener);
	}

	/**初始化无尽模式的ui*/
	private void initEndless(){
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		
		endless = new GGroupEx();
		
		final MyImage base = new MyImage(activityCenterAtlas.findRegion("7"), 424, 208, 4);
		final MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 336, 397, "go", 0);
		final MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 712, 28, "no", 0);
		final MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 575, 320, "exchange", 0);

		endless.addActor(mengban);
		endless.addActor(base);
		endless.addActor(go);
		endless.addActor(no);
		endless.addActor(exchange);
		// The exchange button is shown only in case B when the MM build switch is off. The wheel
		// tutorial below uses the same condition.
		exchange.setVisible(!MySwitch.isMM&&isCaseB);
		GStage.addToLayer(GLayer.top, endless);
		
		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, endless);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
		exchange.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initActivityLuckDraw(false);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("直接兑换");
				}
				return true;
			}

		});
		go.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The flag is set before intoEndless so the rebuilt menu can read which mode was
				// entered.
				isEndless = true;
				intoEndless();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

		});
		if(MyData.gameData.isHouseTeach()&&!MyData.gameData.isTeachZhuanPan()&&!MySwitch.isMM&&isCaseB) addTeachZhuanpan();
	}
	/**
	 * Shows the boss or chase-hongbao entry dialog, and isBoss picks the background and the go
	 * action. The boss ticket count is added only for the boss variant, while the hongbao count is
	 * always added and kept in hongbaoNum.
	 */
	private void initBossOrChaseHongBaoPattern(final boolean isBoss){
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		
		final GGroupEx bossPattern = new GGroupEx();
		
		final MyImage base = new MyImage(activityCenterAtlas.findRegion(isBoss ? "21" : "38"), 430, 208, 4);
		// The hongbao background is shifted 30 left and 3 up from the boss position.
		if(!isBoss) base.setPosition(base.getX()-30, base.getY()+3);
		final MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("23"), activityCenterAtlas.findRegion("23"), 336, 397, "go", 0);
		final MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
		final MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("25"), activityCenterAtlas.findRegion("25"), 534, 320, "exchange", 0);
		exchange.setVisible(isCaseB);
		
		hongbaoNum = new GNumSprite(activityCenterAtlas.findRegion("37"), 0, "x", 0, 0);
		hongbaoNum.setNum(MyData.gameData.getBossHongbaoNum());
		hongbaoNum.setPosition(630, 290);
		
		final GNumSprite bossTicket = new GNumSprite(activityCenterAtlas.findRegion("37"), MyData.gameData.getBossTicket(), "x", 0, 0);
		bossTicket.setPosition(290, 77);
		bossPattern.addActor(mengban);
		bossPattern.addActor(base);
		bossPattern.addActor(go);
		bossPattern.addActor(no);
		bossPattern.addActor(exchange);
		bossPattern.addActor(hongbaoNum);
		if(isBoss) bossPattern.addActor(bossTicket);
		GStage.addToLayer(GLayer.top, bossPattern);
		
		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, bossPattern);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
		
		exchange.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initActivityLuckDraw(true);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
		
		
		go.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(isBoss) initBossEnter();
				else chaseHongbao();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
	}
	/****转盘兑换入口**/
	public static void initActivityLuckDraw(boolean isBoss){
		MyDrawLotteryGroup activityLuckDraw = new MyDrawLotteryGroup(isBoss);
		// In ranking mode the lottery goes on the most layer so it appears above the other layers.
		// Otherwise it goes on top.
		if(MySwitch.isRanking) GStage.addToLayer(GLayer.most, activityLuckDraw);
		else GStage.addToLayer(GLayer.top, activityLuckDraw);
	}
	/**
	 * With at least one ticket the player enters boss endless directly. Otherwise a dialog offers
	 * to pay with diamonds or to claim the VIP gift.
	 */
	private void initBossEnter(){
		if(MyData.gameData.getBossTicket()>0){
			isBossEedless = true; 
			intoEndless();
		}
		else{
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			mengban.setColor(mengBanColor);
			
			final GGroupEx bossTicket = new GGroupEx();

			final MyImage base = new MyImage(activityCenterAtlas.findRegion("16"), 424, 208, 4);
			final MyImgButton diamdGo = new MyImgButton(activityCenterAtlas.findRegion("14"), activityCenterAtlas.findRegion("14"), 458, 320, "go", 0);
			final MyImgButton vipGo = new MyImgButton(activityCenterAtlas.findRegion("15"), activityCenterAtlas.findRegion("15"), 142, 320, "go", 0);
			final MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 683, 85, "no", 0);
	
			bossTicket.addActor(mengban);
			bossTicket.addActor(base);
			bossTicket.addActor(diamdGo);
			bossTicket.addActor(vipGo);
			bossTicket.addActor(no);
			GStage.addToLayer(GLayer.top, bossTicket);
			
			no.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					GStage.removeActor(GLayer.top, bossTicket);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					GSound.playSound("u_buttom.ogg");
					return true;
				}

			});
			
			diamdGo.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Paying costs 20 diamonds. Below that, a non-VIP is sent to the VIP dialog,
					// and a VIP gets either a hint or a gift pack depending on the build switch.
					if(MyData.gameData.getDiamond() >= 20){
						// The diamond flag is set with the boss flag so diamond entry can be told
						// apart from ticket entry.
						isDianmdBossEndless = true; isBossEedless = true;
						intoEndless();
					}
					else if(!MyData.gameData.isVIP()) initVIP();
					else {
						if(MySwitch.isXiaoMi) hint("钻石不足！", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						else initLibao2(false);
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					GSound.playSound("u_buttom.ogg");
					return true;
				}

			});
			vipGo.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if(MyData.gameData.isVIP()){
						// The claimed flag also gates this path, so the boss ticket shares its
						// once-only limit with the VIP gift dialog.
						if(MyData.gameData.isGetVipLibao()){
							hint("今日入场券已领完，明天再来吧~~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						}
						else{
							MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
							MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
							MyData.gameData.setShield(MyData.gameData.getShield() + 3);
							MyData.gameData.setGetVipLibao(true);
							
							GRecord.writeRecord(0, MyData.gameData);
							
							isBossEedless = true; 
							intoEndless();
							hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						}
					}
					
					else{
						initVIP();
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}

			});
		}
	}
	
	/**
	 * Frees the two menu particle effects before clearing every stage layer, then rebuilds the
	 * menu UI with modelType 2.
	 */
	private void intoEndless(){
		if(MySwitch.isWDJ) GMain.payInter.WDJAdvertisement(3);
		if(juqing != null){
			juqing.free();
			juqing = null;
		}
		if(tiaozhan != null){
			tiaozhan.free();
			tiaozhan = null;
		}
		// Clearing every layer also removes any open dialog, including the one whose button called
		// this method.
		GStage.clearAllLayers();	
		GSound.initMusic("u_bgm.ogg");
		GSound.playMusic();	
		modelType = 2;
		// Music is started first and then paused if disabled, so initMusic always loads the track
		// either way.
		if(!MyData.gameData.isMusic()) GSound.pauseMusic();
		initButtom();
		leftAddition();
		initItem();
		initMenuBar();
	}
	
	/**关卡排名动画**/
	private void addRankNumAction(final MyNumber rankNum, final MyImage button, final boolean isBossRankOpen, final boolean isFirstRank){
		rankNum.setColor(1, 1, 1, 0);
		rankNum.setPosition(button.getWidth()/2 + button.getX(), button.getHeight()/2 + button.getY() - 101);

        Action delay;

        if(isBossRankOpen){
            delay = Actions.delay(5f);
        }else{
            delay = Actions.delay(1f);
        }

        Action delayColor;

        if(isBossRankOpen) {
            delayColor = Actions.delay(5f);
        }else{
            delayColor = Actions.delay(1f);
        }

		Action move = Actions.moveTo(button.getWidth()/2 + button.getX(), button.getHeight()/2 + button.getY() - 21, 0.5f, Interpolation.swingOut);
		Action color = Actions.alpha(1, 0.3f);
		// Drops the old lock effect and the old rank-open image before the new animation, so
		// repeated calls leave no stale actors in bigMap.
		if(mapSuo != null) { mapSuo.free(); mapSuo = null; }
		if(rankOpenImage != null){ rankOpenImage.clear(); rankOpenImage.remove(); bigMap.removeActor(rankOpenImage); }
		if(isBossRankOpen){
            // This runs once after the move. It returns true so the action ends. A first rank
            // shows the tutorial, and any later rank adds the lock and the big-map entry.
            Action onlyOnceAct = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    if (! isFirstRank) {
                        addBigRankSuo(button, rankNum);
                        addBigMapRankEnter(rankNum.getNum());
                    } else {
                        addTeachTYLB();
                    }
                    return true;
                }
            });
			// The move and the fade are separate actions, so they run in parallel and each has its
			// own delay.
			rankNum.addAction(Actions.sequence(delay, move, onlyOnceAct));
			rankNum.addAction(Actions.sequence(delayColor, color));
		}
		else{
			rankNum.addAction(Actions.sequence(delay, move));
			rankNum.addAction(Actions.sequence(delayColor, color));
		}
	}
	private void addBigRankSuo(MyImage button, MyNumber rankNum){
	
		bigRankSuo = new GGroupEx();
		mapSuo = particle_mapsuo1.create(button.getX() + button.getWidth()/2
				, button.getY() + button.getHeight()/2, bigMapButton);
		rankOpenImage = new MyImage(bigMapTexture.findRegion("lock2")
				, button.getX() - 12 , button.getY() - 20 ,0, true);
		
		// There is no default value, so for any other level starRankOpenNeed keeps whatever the
		// previous call set.
		switch (rankNum.getNum()) {//设置解锁难度等级_需求星星数量
		case 11:
			starRankOpenNeed = 24;
			break;
		case 21:
			starRankOpenNeed = 50;
			break;
		case 31:
			starRankOpenNeed = 84;
			break;
		case 41:
			starRankOpenNeed = 110;
			break;
		case 51:
			starRankOpenNeed = 136;
			break;
		default:
			break;
		}
		
		//添加锁
		bigRankSuo.addActor(rankOpenImage);
		// Only thresholds under 90 (levels 11, 21 and 31) show a star count; 41 and 51 show the
		// "coming soon" text instead.
		if(starRankOpenNeed<90){
			if(rankStarHave<starRankOpenNeed){
				MyImage base = new MyImage(publicAtlas.findRegion("050"), button.getX()+button.getWidth()/2, button.getY()+75, 4);
				MyNumber starhave = new MyNumber(publicAtlas.findRegion("052"), base.getX()-10, base.getY(), 4, -5, rankStarHave, 10);
				MyNumber starNeed = new MyNumber(publicAtlas.findRegion("051"), base.getX()+40, base.getY(), 4, -5, starRankOpenNeed, 10);
				bigRankSuo.addActor(base);
				bigRankSuo.addActor(starhave);
				bigRankSuo.addActor(starNeed);
			} else{
				MyImage base = new MyImage(publicAtlas.findRegion("053"), button.getX()+button.getWidth()/2, button.getY()+75, 4);
				bigRankSuo.addActor(base);
			}
		}else{
			Label hintString = new Label("敬请期待!~",new Label.LabelStyle(helpFont, Color.ORANGE));
			hintString.setPosition(button.getX()+button.getWidth()/2-36, button.getY()+75);
			bigRankSuo.addActor(hintString);
		}
		
		bigMap.addActor(bigRankSuo);
	}
	
	private void bigMapAddMoveAction(int moveLength, float time, boolean isFirstRank){
		// For the first level, distance and time are halved and the move starts after 0.5s. The
		// int halving truncates, e.g. 201 becomes 100.
		if(isFirstRank){
			moveLength = moveLength/2;
			time = time/2;
		}
		
		// Each actor needs its own Action objects, because an Action is bound to one actor at a
		// time, hence the copies with the same values.
		Action move1 = moveBy(moveLength, 0, time);
		Action move2 = moveBy(moveLength, 0, time);
		Action move3 = moveBy(moveLength, 0, time);
		// bigMap1 moves only 0.149761 of the distance, e.g. 200 gives about 29.95, so it lags
		// behind the other layers.
		Action move4 = moveBy((float)(moveLength*0.149761), 0, time);
		Action move5 = moveBy(moveLength, 0, time);
		Action move7 = moveBy(moveLength, 0, time);
		
		Action move8 = moveBy(-moveLength, 0, time);
		Action move9 = moveBy(-moveLength, 0, time);
		Action move10 = moveBy(-moveLength, 0, time);
		Action move11 = moveBy((float)(-moveLength*0.149761), 0, time);
		Action move12 = moveBy(-moveLength, 0, time);
		Action move14 = moveBy(-moveLength, 0, time);
		
		Action delay1 = Actions.delay(1);
		Action delay2 = Actions.delay(1);
		Action delay3 = Actions.delay(1);
		Action delay4 = Actions.delay(1);
		Action delay5 = Actions.delay(1);
		Action delay7 = Actions.delay(1);
		Action delay8 = Actions.delay(0.5F);
		Action delay9 = Actions.delay(0.5F);
		Action delay10 = Actions.delay(0.5F);
		Action delay11 = Actions.delay(0.5F);
		Action delay12 = Actions.delay(0.5F);
		Action delay14 = Actions.delay(0.5F);
		
		if(isFirstRank){
			bigMap.addAction(sequence(delay8, move1, delay1, move8));
			bigMapStep.addAction(sequence(delay9, move2, delay2, move9));
			bigMapButton.addAction(sequence(delay10, move3, delay3, move10));
			bigMap1.addAction(sequence(delay11, move4, delay4, move11));
			bigMap2.addAction(sequence(delay12, move5, delay5, move12));
			bigMapParticle.addAction(sequence(delay14, move7, delay7, move14));
		} else{
			bigMap.addAction(sequence(move1, delay1, move8));
			bigMapStep.addAction(sequence(move2, delay2, move9));
			bigMapButton.addAction(sequence(move3, delay3, move10));
			bigMap1.addAction(sequence(move4, delay4, move11));
			bigMap2.addAction(sequence(move5, delay5, move12));
			bigMapParticle.addAction(sequence(move7, delay7, move14));
		}
	}
	
	private void addBigMapRankEnter(final int id){
		Actor choice = new Actor();
		// The hit area is 73x53, placed at entry id*2-1 of bigMapPlace, so that list must hold at
		// least id*2 entries.
		choice.setBounds(MyData.bigMapPlace.get(id*2-1).getX(), MyData.bigMapPlace.get(id*2-1).getY(), 73, 53);
		bigMap.addActor(choice);
		
		choice.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning true is needed for touchUp to be delivered.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// A drag that ends over a level is swallowed once, and the flag is reset so the
				// next tap works.
				if(isBigMapDragged){
					isBigMapDragged = false;
				} else {
					// Only the first level of each group of ten can be locked. (id-1)/10 picks the
					// group, e.g. id 21 gives index 2. The lock shows only when that group is
					// closed, rankOpenList[id-1] is 1 and rankOpenList[id] is 0.
					if((id==11||id==21||id==31||id==41||id==51) && 
							(MyData.gameData.getBigRankOpen()[(id-1)/10] == 0 && 
							(rankOpenList[id-1] == 1 && rankOpenList[id] == 0))){//该关需要解锁时打开解锁对话栏，否则进入关卡
						
						if(id==41||id==51){
							hint("敬请期待!~", helpFont, Color.ORANGE, 60);
						} else {
							openBigRank(id);//打开解锁对话栏
						}
						
					} else{//进入关卡
						rankId = id;//记录所选关卡
						rightAddition(id);
						changeBeginBottom();
					}
				}
			}
		});
	}
	
	private void openBigRank(final int id){
		Group openGroup = new Group();
	
		// This mask covers the 848x480 screen beneath the dialog, so the map can't be touched
		// while it is open.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0,0 , GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		openGroup.addActor(base);
		MyImage title = new MyImage(publicAtlas.findRegion("010"), 424, 82, 4);
		MyNumber starNumNeed;
		MyImage tell;
		if(rankStarHave>=starRankOpenNeed){
			 starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056")
					, 405, 212, 4, 0, starRankOpenNeed, 10);
			 tell = new MyImage(publicAtlas.findRegion("003"), 424, 212, 4);
			 MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001")
					 , anniuAtlas.findRegion("001"), 356, 346, "yes", 0);
			openGroup.addActor(yes);

		} else {
			starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056")
					, 352, 192, 4, 0, starRankOpenNeed-rankStarHave, 10);
			dimandNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056")
					, 375, 235, 4, 0, (starRankOpenNeed-rankStarHave)*5, 10);
			tell = new MyImage(publicAtlas.findRegion("009"), 424, 212, 4);
			MyImage tell2 = new MyImage(publicAtlas.findRegion("049"), 424 , 320 , 4);
			
			openGroup.addActor(dimandNumNeed);
			openGroup.addActor(tell2);
			
			MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001")
					, anniuAtlas.findRegion("001"), 504, 346, "yes", 0);
			MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p21")
					, buyItemAtlas.findRegion("p21"), 208, 346, "no", 0);
			openGroup.addActor(yes);
			openGroup.addActor(no);
		}
			openGroup.addActor(title);
			openGroup.addActor(tell);
			openGroup.addActor(starNumNeed);
		
		
		// The dialog grows from 0.3 to full size around the screen centre, 424,240.
		openGroup.setOrigin(424, 240);
		openGroup.setScale(0.3f);
		Action sacle = scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		openGroup.addAction(sacle);
		GStage.addToLayer(GLayer.top, openGroup);
		
		openGroup.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton){
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer is handled, so a second finger can't fire the buttons
				// again.
				if(event.getPointer() == 0){
					Actor actor = event.getTarget();
					
					Actor gsActor = new Actor();
					gsActor.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
					
					Action scale = scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
					Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.top);
							return true;
						}
					});
					Action delayAction = Actions.delay(0.5f);
					Action jiesuo = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							
							GEffectGroup particleEx_most = new GEffectGroup();
							GStage.addToLayer(GLayer.most, particleEx_most);
							// mapSuo was created inside bigMapButton, so its x is local to that
							// group; adding the group's x puts the effect at the same screen spot
							// inside a stage layer.
							particle_mapsuo2.create(mapSuo.getX() + bigMapButton.getX() , mapSuo.getY(), particleEx_most);
							
							mapSuo.free();
							mapSuo = null;
							
							rankOpenImage.clear();
							rankOpenImage.remove();
							bigMap.removeActor(bigRankSuo);
							
							// gsActor covers the whole 848x480 screen on the top layer, so taps
							// are swallowed while the unlock effect plays, until remove clears the
							// layer 2.5s later.
							GStage.addToLayer(GLayer.top, gsActor);
							return true;
						}
					});
					Action delay = Actions.delay(2.5f);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.top);
							return true;
						}
					});
					Action action = Actions.sequence(scale, action4);
					// This sequence runs on bigMapButton, not openGroup, because action4 clears
					// the top layer after 0.3s and would drop openGroup and any action still on
					// it.
					Action action1 = Actions.sequence(delayAction, jiesuo , delay, remove);
					// Only the two buttons are named, and touchDown lets only a MyImgButton reach
					// here, so the target's name is always "yes" or "no".
					if(actor.getName().equals("yes")){
						GSound.playSound("u_btn_click.ogg");
						if(rankStarHave>=starRankOpenNeed){//星星数量足够
							//开关
							MyData.gameData.getBigRankOpen()[(id-1)/10] = 1;
							
							//添加Action：播动画（delaye,解锁动画,delaye,移除锁【组】）
							bigMapButton.addAction(action1);
							openGroup.addAction(action);
						} else{//星星不够
							//开关
							if(dimandNumNeed.getNum()<=MyData.gameData.getDiamond()){
								// The diamond total is saved in the data and then shown, so the
								// counter matches what was spent.
								MyData.gameData.setDiamond(MyData.gameData.getDiamond()-dimandNumNeed.getNum());
								diamondNumber = MyData.gameData.getDiamond();
								diamondNum.setNum(diamondNumber);
								MyData.gameData.getBigRankOpen()[(id-1)/10] = 1;
								//添加Action：播动画（delaye,解锁动画,移除锁【组】）
								bigMapButton.addAction(action1);
								openGroup.addAction(action);
							} else{
								//弹出横条钻石买完加星星不够
								GStage.clearLayer(GLayer.top);
								changeBeginBottom();
								initPrompt(1);
							}
						}
						
						// The record is written in every "yes" case, including when there weren't
						// enough diamonds and nothing changed.
						GRecord.writeRecord(0, MyData.gameData);
					} else{
						GSound.playSound("u_cancel.ogg");
						openGroup.addAction(action);
					}
				}
			}
			
		});
		
	}
	private void addExperience(){
		String str_buttonName = "048";
		int x = 10;
		int y = 200;
		expGroup = new GGroupEx();
		final MyImgButton button = new MyImgButton(buyItemAtlas.findRegion(str_buttonName)
				, buyItemAtlas.findRegion(str_buttonName), x, y, "tiyanlibao", 0);
		/*特效*/
		haohualibaoSprite = ui_haohualibao.create(button.getX()+button.getWidth()/2
				, button.getY()+button.getHeight()/2, expGroup);
		expGroup.addActor(button);
		tiYanLibao = liBao_TiYan.create(button.getX() + button.getWidth()/2 - 10 + 15
				, button.getY() + button.getHeight()/2 + 5, expGroup);
		GStage.addToLayer(GLayer.bottom, expGroup);

		button.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The offers are opened in a chain: the next one opens only once the one before it
				// has been bought, and the last step picks one of two packs at even odds.
				initXSLB();
				if(MyData.gameData.isBuyXSLB()){
					initTYLiBao(false);
					if(MyData.gameData.isBuyTiYanLiBao()){
						if(Math.random()>0.5){
							initLibao1(false, false);
						} else{
							initLibao2(false);
						}
					}
				}
			}
			
		});
	}

	private void initButtom(){
		GGroupEx buttomUI = new GGroupEx();
		// The region is fetched by name before the image that uses it is built.
		GAssetsManager.getTextureRegion("12.jpg");
		MyImage titlePageBg1 = new MyImage("12.jpg", 0, 0,0);
		buttomUI.addActor(titlePageBg1);
		GStage.addToLayer(GLayer.bottom, buttomUI);
	}

	/**
	 * Builds the top bar. It needs timeCount, menuBarAtlas, pkRoomAtlas and the particle systems
	 * already set, because it reads or creates from each of them with no null check.
	 */
	public void initMenuBar()
	{
		minute = timeCount.getTime().getMin();
		second = timeCount.getTime().getSecond();
		goldNumber = MyData.gameData.getGold();
		diamondNumber = MyData.gameData.getDiamond();
		powerGGroupEx = new GGroupEx();
		menuBar = new GGroupEx();
		menuBar.setPosition(0, -6);
		// The numeric arguments after the region appear to be x and y inside menuBar, followed by
		// the constructor's own options. The bar itself sits 6 px lower, at y = -6.
		MyImage base = new MyImage(menuBarAtlas.findRegion("009"), 7, 2, 0);
		goldNum = new MyNumber(menuBarAtlas.findRegion("011"), 361, 22, 2, -1, goldNumber, 10);
		diamondNum = new MyNumber(menuBarAtlas.findRegion("011"), 557, 22, 2, -1, diamondNumber, 10);
		timeM = new MyNumber(menuBarAtlas.findRegion("001"), 75, 27, 2, 0, minute, 10);
		colon = new MyImage(menuBarAtlas.findRegion("013"), 82, 26, 0);
		timeS = new MyNumber(menuBarAtlas.findRegion("001"), 90, 27, 0, -1, second, 10);
		// This is a fixed zero drawn after the seconds digits. It is hidden together with the
		// timer whenever power is at or above the maximum.
		zeroTimeNumber = new MyNumber(menuBarAtlas.findRegion("001"), 98, 27, 2, 0, 0, 10);
		maxPower = new MyImage(menuBarAtlas.findRegion("MAX"), 80, 36,  4);
		maxPower.setScale(0.9f);
		// The displayed power is clamped at 0, so a negative stored value shows as 0.
		addPower = new MyNumber(menuBarAtlas.findRegion("011"), 110, 23, 2, 0, Math.max(0, MyData.gameData.getPower()), 10);
		MyImgButton poweradd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 130, 20, "poweradd", 0);
		// These invisible actors widen the tap area over a whole section of the bar. They share
		// names with the small "+" buttons so the listener treats both the same way. For example,
		// the power area spans x 7 to 166.
		Actor powerActor = new Actor();
		powerActor.setBounds(7, 2, 159, 49);
		powerActor.setName("poweradd");

		MyImgButton goldadd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 384, 20, "goldadd", 0);
		Actor goldActor = new Actor();
		goldActor.setBounds(172, 2, 250, 49);
		goldActor.setName("goldadd");

		MyImgButton diamonddd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 582, 20, "diamonddd", 0);
		Actor diamondActor = new Actor();
		diamondActor.setBounds(425, 2, 192, 49);
		diamondActor.setName("diamonddd");

		MyPoolSprite mainQuset = MyPoolSprite.getInstance("book", "g_0", 669, 36, null, 4);
		Actor mainQusetActor = new Actor();
		mainQusetActor.setBounds(620, 2, 115, 49);
		mainQusetActor.setName("mainQuset");
		mainQuestPoint = new MyImage(pkRoomAtlas.findRegion("1"), 695, 22, 4);

		menuback = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 8, "back", 0);

		menuBar.addActor(base);
		menuBar.addActor(colon);
		menuBar.addActor(goldNum);
		menuBar.addActor(diamondNum);
		menuBar.addActor(timeM);
		menuBar.addActor(timeS);
		menuBar.addActor(maxPower);

		menuBar.addActor(addPower);
		menuBar.addActor(poweradd);
		menuBar.addActor(goldadd);
		menuBar.addActor(diamonddd);
		menuBar.addActor(mainQuset);
		// The book particle is placed at the quest sprite's position. It is added here, before the
		// overlay actors, so that the transparent hit actors are drawn above it.
		ui_renwu_book.create(mainQuset.getX(), mainQuset.getY(), menuBar);
		menuBar.addActor(mainQusetActor);
		menuBar.addActor(powerActor);
		menuBar.addActor(goldActor);
		menuBar.addActor(diamondActor);
		menuBar.addActor(menuback);
		menuBar.addActor(mainQuestPoint);
		// The quest marker shows only when the quest check returns true.
		if (MyMainQuestGroup.isFinishMainQuest())
			mainQuestPoint.setVisible(true);
		else
			mainQuestPoint.setVisible(false);
		fanhuianniu = particle_fanhui.create(menuback.getX()+30, menuback.getY()+27, menuBar);
		particle_add1 = particle_add.create(147,34, menuBar);
		particle_add2 = particle_add.create(400,34, menuBar);
		particle_add3 = particle_add.create(598,35, menuBar);
		goldLight = particle_goldLight.create(196,30, menuBar);
		pebbleLight = particle_pebbleLight.create(452,35, menuBar);

		// Below the maximum, the refill timer is shown and MAX is hidden. Exactly at the maximum,
		// only MAX is shown. Above the maximum, both the timer and MAX are hidden.
		if (MyData.gameData.getPower() < MyData.gameData.getPowerMax())
		{
			maxPower.setVisible(false);
		}

		else
		{
			if (MyData.gameData.getPower() == MyData.gameData.getPowerMax())
			{
				timeM.setVisible(false);
				colon.setVisible(false);
				timeS.setVisible(false);
				zeroTimeNumber.setVisible(false);
			}

			else
			{
				timeM.setVisible(false);
				colon.setVisible(false);
				timeS.setVisible(false);
				zeroTimeNumber.setVisible(false);
				maxPower.setVisible(false);
			}
		}
		// zeroTimeNumber and maxPower are moved into powerGGroupEx. Adding them to this group
		// detaches them from any earlier parent, and maxPower was already in menuBar.
		powerGGroupEx.addActor(zeroTimeNumber);
		powerGGroupEx.addActor(maxPower);
		menuBar.addActor(powerGGroupEx);
		menuBar.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				Actor actor = event.getTarget();
				// Claims the touch only for image buttons or the named hit actors, so that touchUp
				// fires for them.
				return (actor instanceof MyImgButton) || actor.getName().equals("poweradd") || actor.getName().equals("goldadd") || actor.getName().equals("diamonddd") || actor.getName().equals("mainQuset");
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Only the first pointer reacts, so a second finger cannot start a second page
				// switch while the first one is running.
				if(event.getPointer() == 0)
				{
					Actor actor = event.getTarget();
					if (actor.getName().equals("back"))
					{
						backListener();
					}
					if (actor.getName().equals("mainQuset"))
					{
						MyMainQuestGroup mainQuestGroup = new MyMainQuestGroup();
						mainQuestGroup.setPosition(0, -400);
						// The quest panel starts 400 px below the screen and slides up into place
						// over 0.3 s.
						mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
						GStage.addToLayer(GLayer.top, mainQuestGroup);
					}
					if (actor.getName().equals("goldadd")||actor.getName().equals("goldadd"))
					{
						GSound.playSound("u_btn_click.ogg");
						// When the shop is already open, the tap only slides the shop strip to
						// that currency's panel. The offsets are 0 for power, -390 for gold and
						// -780 for diamonds.
						if (isBuyMenu)
						{
							shop.setPosition(-390, 0);
						} else
						{
							Action action1 = Actions.delay(0.3f);
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
							{
								@Override
								public boolean run(float delta, Actor actor)
								{
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									// The second argument picks the opening shop panel: 0 for
									// gold, 1 for diamonds, 2 for power. The touch handler passes
									// the same codes.
									shop(true, 0);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							// Each page first plays its own exit animation. The 0.3 s delay in the
							// sequence lets that animation run before the layers are cleared and
							// the shop is built.
							if (keyId == 0)
							{
								if (modelType == 0)
								{
									changeLeftAddition();
									changeTitlePageAction();
									menuBar.addAction(action);
								} else
								{
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 1)
							{
								if (modelType == 1)
								{
									if (rankId != 0)
									{
										changeRightAddition();
										menuBar.addAction(action);
									}
									else
									{
										changeBeginBottom();
										// This branch skips the 0.3 s wait and uses a 0.1 s delay
										// before action2. No exit animation comes before it, only
										// changeBeginBottom.
										menuBar.addAction(Actions.sequence(Actions.delay(0.1f),action2));
									}
								} else
								{
									changeMedalAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 2)
							{
								changeMountChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 3)
							{
								changRoleChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 4)
							{
								changePetAction();
								menuBar.addAction(action);
							}
							if (keyId == 5)
							{
								changeAtiveAction();
								menuBar.addAction(action);
							}
							if (keyId == 6)
							{
								changeMedalAction();
								menuBar.addAction(action);
							}
							if (keyId == 7)
							{
								changeItemAction();
								changeLeftAddition();
								menuBar.addAction(action);
							}
							if (keyId == 8)
							{
								changeSetAction();
								menuBar.addAction(action);
							}
							if (keyId == 9)
							{
								changePkRoomAction();
								menuBar.addAction(action);
							}
							if (keyId == 10)
							{
								changeLuckDrawAction();
								menuBar.addAction(action);
							}
							if (keyId == 11)
							{
								changePwsAction();
								menuBar.addAction(action);

							}
						}
					}
					// This block mirrors the gold branch except for the shop panel and offset. Any
					// change to the keyId routing has to be made in all three blocks.
					if (actor.getName().equals("diamonddd")||actor.getName().equals("diamonddd"))
					{
						GSound.playSound("u_btn_click.ogg");
						if (isBuyMenu)
						{
							shop.setPosition(-780, 0);
						} else
						{
							Action action1 = Actions.delay(0.3f);
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
							{
								@Override
								public boolean run(float delta, Actor actor)
								{
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									shop(true, 1);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							if (keyId == 0)
							{
								if (modelType == 0)
								{
									changeLeftAddition();
									changeTitlePageAction();
									menuBar.addAction(action);
								} else
								{
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 1)
							{
								if (modelType == 1)
								{
									if (rankId != 0)
									{
										changeRightAddition();
										menuBar.addAction(action);
									}
									else
									{
										changeBeginBottom();
										menuBar.addAction(Actions.sequence(Actions.delay(0.1f),action2));
									}
								} else
								{
									changeMedalAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 2)
							{
								changeMountChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 3)
							{
								changRoleChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 4)
							{
								changePetAction();
								menuBar.addAction(action);
							}
							if (keyId == 5)
							{
								changeAtiveAction();
								menuBar.addAction(action);
							}
							if (keyId == 6)
							{
								changeMedalAction();
								menuBar.addAction(action);
							}
							if (keyId == 7)
							{
								changeItemAction();
								changeLeftAddition();
								menuBar.addAction(action);
							}
							if (keyId == 8)
							{
								changeSetAction();
								menuBar.addAction(action);
							}
							if (keyId == 9)
							{
								changePkRoomAction();
								menuBar.addAction(action);
							}
							if (keyId == 10)
							{
								changeLuckDrawAction();
								menuBar.addAction(action);
							}
							if (keyId == 11)
							{
								changePwsAction();
								menuBar.addAction(action);
							}
						}
					}
					if (actor.getName().equals("poweradd")||actor.getName().equals("poweradd"))
					{
						GSound.playSound("u_btn_click.ogg");
						if (isBuyMenu)
						{
							shop.setPosition(0, 0);
						} else
						{
							Action action1 = Actions.delay(0.3f);
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
							{
								@Override
								public boolean run(float delta, Actor actor)
								{
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									shop(true, 2);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							if (keyId == 0)
							{
								if (modelType == 0)
								{
									changeLeftAddition();
									changeTitlePageAction();
									menuBar.addAction(action);
								} else
								{
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 1)
							{
								if (modelType == 1)
								{
									if (rankId != 0)
									{
										changeRightAddition();
										menuBar.addAction(action);
									}
									else
									{
										changeBeginBottom();
										menuBar.addAction(Actions.sequence(Actions.delay(0.1f),action2));
									}
								} else
								{
									changeMedalAction();
									menuBar.addAction(action);
								}
							}
							if (keyId == 2)
							{
								changeMountChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 3)
							{
								changRoleChoiceAction();
								menuBar.addAction(action);
							}
							if (keyId == 4)
							{
								changePetAction();
								menuBar.addAction(action);
							}
							if (keyId == 5)
							{
								changeAtiveAction();
								menuBar.addAction(action);
							}
							if (keyId == 6)
							{
								changeMedalAction();
								menuBar.addAction(action);
							}
							if (keyId == 7)
							{
								changeItemAction();
								changeLeftAddition();
								menuBar.addAction(action);
							}
							if (keyId == 8)
							{
								changeSetAction();
								menuBar.addAction(action);
							}
							if (keyId == 9)
							{
								changePkRoomAction();
								menuBar.addAction(action);
							}
							if (keyId == 10)
							{
								changeLuckDrawAction();
								menuBar.addAction(action);
							}
							if (keyId == 11)
							{
								changePwsAction();
								menuBar.addAction(action);
							}
						}
					}
				}
			}
		});
		GStage.addToLayer(GLayer.ui, menuBar);
	}

	/**
	 * Closes the shop. The shop's exit animation runs first, then a 0.3 s pause, and only then is
	 * the previous page rebuilt from keyId.
	 */
	private void changeBuyMenuBack()
	{
		Action action0 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				changeShopAction();
				return true;
			}
		});
		// 退出商店后回到进入商店前的页面
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				GStage.clearLayer(GLayer.map);
				// keyId values 5 and 6 have no case here, so for those pages nothing is rebuilt
				// after leaving the shop.
				switch (keyId)
				{
				case 0:
					leftAddition();
					initItem();
					break;
				case 1:
					// The page chosen for keyId 1 follows the same rankId rule as the way into the
					// shop.
					if (rankId != 0)
						rightAddition(rankId);
					else
					{
						initBeginBottom(true);
					}
					break;
				case 2:
					initMountChoice(true);
					break;
				case 3:
					if (isChaseHongbao)
					{
						initRoleChoice(true);
					} else
						initRoleChoice(false);
					break;
				case 4:
					initPetChoice(true);
					break;
				case 7:
					leftAddition();
					initItem();
					break;
				case 8:
					initSet(false);
					break;
				case 9:
					initPkRoom();
					break;
				case 10:
					initLuckDraw();
					break;
				case 11:
					initPws();
					break;
				}
				return true;
			}
		});
		Action action2 = Actions.delay(0.3f);
		menuBar.addAction(Actions.sequence(action0, action2, action1));
		// This flag is cleared right away, before the queued actions run. A currency tap during
		// the 0.3 s transition will therefore take the page-switch path rather than the reposition
		// path.
		isBuyMenu = false;
	}

	private void initTimeCount() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time1 = sdf.format(date);
		int times = 0;
		times = getDistanceTimes(MyData.gameData.getLastYear() + "-" + MyData.gameData.getLastMonth() + "-" + MyData.gameData.getLastDay()
						+ " " + MyData.gameData.getLastHour() + ":" + MyData.gameData.getLastMin() + ":" + MyData.gameData.getLastSecond(), time1);
		// Whole 600-second (10-minute) periods since the last save each grant one power. For
		// example, 1830 s elapsed gives 3 here, with 30 s left over.
		int add = times / 600; // 代表已经增加多少个体力
		int lastTime = MyData.gameData.getTimeM() * 60 + MyData.gameData.getTimeS();
		// The saved countdown (minutes*60+seconds) is the time that was still needed for the next
		// point. If the leftover seconds exceed it, one more point came due. For example, saved
		// 0:20 and 30 s leftover gives add=4.
		if (lastTime < times % 600) {
			add++;
		}
		// Power already at or above the maximum is never lowered here. Otherwise the gain is
		// capped at getPowerMax().
		if (MyData.gameData.getPower() < MyData.gameData.getPowerMax()) {
			MyData.gameData.setPower(Math.min(MyData.gameData.getPower() + add,
					MyData.gameData.getPowerMax()));
		}
		TimeCount.Clock clock;
		// At full power the clock is shown reset to a full 10:00 period.
		if (MyData.gameData.getPower() >= MyData.gameData.getPowerMax()) {
			clock = new TimeCount.Clock(10, 0);
		} else {
			// When the extra point was granted, the next one is due a full period after it: 20-30 gives 9:50.
			clock = new TimeCount.Clock((lastTime - times % 600 + 600) % 600 / 60 % 10,
					(lastTime - times % 600 + 600) % 60);
		}
		// The counter runs on its own thread with a 600-second period. It is created fresh on
		// every call, so calling this twice starts a second thread.
		timeCount = new TimeCount(clock, 600L);
		new Thread(timeCount).start();
		// Stop only after start, so the thread exists even at full power. Only the == case stops
		// it, not power above the maximum.
		if (MyData.gameData.getPower() == MyData.gameData.getPowerMax()) {
			timeCount.setStop(true);
		}
	}

	/**
	 * Returns whole seconds from str1 to str2, clamped to 0 so a clock set backwards never yields
	 * negative time. On a parse failure diff stays 0 and the result is 0.
	 */
	public static int getDistanceTimes(String str1, String str2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date one;
		Date two;
		long diff = 0;
		try {
			one = df.parse(str1);
			two = df.parse(str2);
			long time1 = one.getTime();
			long time2 = two.getTime();
			diff = time2 - time1;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The long-to-int cast truncates when the gap exceeds about 68 years of seconds.
		return (int) Math.max(0, diff / 1000);
	}

	/**
	 * Called repeatedly. It applies a pending power gain, then mirrors the TimeCount clock into
	 * the minute/second number widgets.
	 */
	private void runTimeCount() { // 同步体力
		if (powerAdd && modelType != 0) {
			// The check below is true only when the gain just made power equal the maximum. It
			// then hides the countdown, shows the max badge and stops the counter.
			int powerNum = MyData.gameData.getPower() - 1;
			if (powerNum < MyData.gameData.getPowerMax() && MyData.gameData.getPower() == MyData.gameData.getPowerMax()) {
				timeM.setVisible(false);
				colon.setVisible(false);
				timeS.setVisible(false);
				zeroTimeNumber.setVisible(false);
				maxPower.setVisible(true);
				timeCount.setStop(true);
			}
			addPower.setNum(MyData.gameData.getPower());
			// Reset so each gain is applied once.
			powerAdd = false;
		}
		// zeroTimeNumber is shown before single-digit seconds to draw a leading zero. For example,
		// 4 displays as 04.
		if (timeS != null) {
			if (MyData.gameData.getPower() < MyData.gameData.getPowerMax()) {
				if (timeS.getNum() < 10) {
					if (!zeroTimeNumber.isVisible()) {
						zeroTimeNumber.setVisible(true);
					}
				} else {
					if (zeroTimeNumber.isVisible()) {
						zeroTimeNumber.setVisible(false);
					}
				}
			}
		}
		if (timeM != null && timeS != null) {
			timeM.setNum(timeCount.getTime().getMin());
			timeS.setNum(timeCount.getTime().getSecond());
		}
	}

	/**
	 * Rebuilds the bottom menu group, replacing any previous one so listeners are not stacked
	 * on repeated calls.
	 */
	private void initBeginBottom(boolean animate) {
		keyId = 1; // 返回键灵敏
		// Remove from the stage, then clear actions and children before bottomMein() builds the
		// new group.
		if (bottomMenuGroup != null) {
			bottomMenuGroup.remove();
			bottomMenuGroup.clear();
		}
		bottomMein();
		bottomMenuGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true from touchDown is what makes touchUp fire for the same target.
				// Only these named actors and MyImgButton instances receive touchUp.
				Actor actor = event.getTarget();
				if (actor.getName() != null) {
					if (actor.getName().equals("gift"))
						return true;
					if (actor.getName().equals("car"))
						return true;
					if (actor.getName().equals("pet"))
						return true;
					if (actor.getName().equals("character"))
						return true;
				}
				if (actor instanceof MyImgButton)
					return true;
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The drag already opened a popup, so this release is consumed and the flag is
				// reset.
				if(isBeginDragged)
				{
					isBeginDragged = false;
					return;
				}
				// Only the first pointer triggers menu actions, ignoring multi-touch releases.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// getName() is dereferenced without a null check. Targets reach here only
					// through touchDown, where unnamed ones pass only as MyImgButton.
					if (actor.getName().equals("character")) { // 菜单中的角色
						GSound.playSound("u_buttom.ogg");
						// getUnlock() index 2 gates both character and mount, and index 3 gates
						// pet. 0 means locked.
						if (MyData.gameData.getUnlock()[2] == 0) {
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont, new Color(
									1.0f, 1.0f, 1.0f, 1.0f), 60f);
						} else {
							Action delay;
							// In mode 1 with rankId 0 the side panels are not retracted, so a
							// shorter 0.1 s delay is used. Otherwise the 0.3 s delay matches
							// changeBeginBottom's 0.3 s slide so the next screen is built after
							// the menu has moved away.
							if (modelType == 1) { // 闯关
								if (rankId != 0) {
									changeLeftAddition(); // 左下角金币和体力值收回
									changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
									delay = Actions.delay(0.3f);
								} else {
									delay = Actions.delay(0.1f);
								}
							} else {
								changeLeftAddition();
								changeMedalAction(); // 中上角的奖章收回
								delay = Actions.delay(0.3f);
							}
							changeBeginBottom(); // 底部元素收回
							Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initRoleChoice(false);
									return true;
								}
							});
							// The layers are cleared only after the delay so the retract
							// animations are visible.
							Action sequence = Actions.sequence(delay, simpleAction);
							bottomMenuGroup.addAction(sequence);
						}
					}
					if (actor.getName().equals("pet")) { // 菜单中的宠物
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getUnlock()[3] == 0) {
							hint("将会在第3关后开启。", MyLoadAssets.tipsFont, new Color(
									1.0f, 1.0f, 1.0f, 1.0f), 60f);
						} else {
							Action delay;
							if (modelType == 1) { // 闯关
								if (rankId != 0) {
									changeLeftAddition(); // 左下角金币和体力值收回
									changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
									delay = Actions.delay(0.3f);
								} else {
									delay = Actions.delay(0.1f);
								}
							} else {
								changeLeftAddition();
								changeMedalAction(); // 中上角的奖章收回
								delay = Actions.delay(0.3f);
							}
							changeBeginBottom(); // 底部元素收回
							Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initPetChoice(true);
									return true;
								}
							});
							Action sequence = Actions.sequence(delay, simpleAction);
							bottomMenuGroup.addAction(sequence);
						}
					}
					if (actor.getName().equals("car")) { // 菜单中的坐骑
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getUnlock()[2] == 0) {
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont, new Color(
									1.0f, 1.0f, 1.0f, 1.0f), 60f);
						} else {
							Action delay;
							if (modelType == 1) { // 闯关
								if (rankId != 0) {
									changeLeftAddition(); // 左下角金币和体力值收回
									changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
									delay = Actions.delay(0.3f);
								} else {
									delay = Actions.delay(0.1f);
								}
							} else {
								changeLeftAddition();
								changeMedalAction(); // 中上角的奖章收回
								delay = Actions.delay(0.3f);
							}
							changeBeginBottom(); // 底部元素收回
							Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initMountChoice(true);
									return true;
								}
							});
							Action sequence = Actions.sequence(delay, simpleAction);
							bottomMenuGroup.addAction(sequence);
						}
					}
					if (actor.getName().equals("set")) {
						GSound.playSound("u_btn_click.ogg");
						Action delay;
						if (modelType == 1) { // 闯关
							if (rankId != 0) {
								changeLeftAddition(); // 左下角金币和体力值收回
								changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
								delay = Actions.delay(0.3f);
							} else {
								delay = Actions.delay(0.1f);
							}
						} else {
							changeLeftAddition();
							changeMedalAction(); // 中上角的奖章收回
							delay = Actions.delay(0.3f);
						}
						changeBeginBottom(); // 底部元素收回
						Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.sprite);
								initSet(false);
								return true;
							}
						});
						Action sequence = Actions.sequence(delay, simpleAction);
						bottomMenuGroup.addAction(sequence);
					}
					if (actor.getName().equals("haohualibao")) { // 菜单中的豪华礼包
						GSound.playSound("u_buttom.ogg");
						Action delay = Actions.delay(0.2f);
						Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.sprite);
								shop(true, 2);
								return true;
							}
						});
						Action sequence = Actions.sequence(delay, simpleAction);
						// The shop opens without retracting the side panels, after a 0.2 s delay.
						changeBeginBottom();
						bottomMenuGroup.addAction(sequence);
					}
					if (actor.getName().equals("achievement")) {
						// 菜单中奖章
						GSound.playSound("u_btn_click.ogg");
						MyMainMenu.this.initMedal(true);
					}
					if (actor.getName().equals("gift")) { // 菜单中的礼品
						Action delay;
						if (modelType == 1) { // 闯关
							if (rankId != 0) {
								changeLeftAddition(); // 左下角金币和体力值收回
								changeRightAddition(); // 右上角设置、铁匠铺、祝福、奖章关闭
								delay = Actions.delay(0.3f);
							} else {
								delay = Actions.delay(0.1f);
							}
						} else {
							changeLeftAddition();
							changeMedalAction(); // 中上角的奖章收回
							delay = Actions.delay(0.3f);
						}
						Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initAtive(true);
								return true;
							}
						});
						Action sequence = Actions.sequence(delay, simpleAction);
						// With gifts pending, the gift-get screen opens immediately and the bottom
						// menu stays. With none, the menu retracts and the activity screen follows
						// the delay. A negative count does nothing.
						if (MyData.gameData.getGiftNum() == 0) {
							GSound.playSound("u_btn_click.ogg");
							changeBeginBottom();
							bottomMenuGroup.addAction(sequence);
						} else if (MyData.gameData.getGiftNum() > 0) {
							GSound.playSound("u_open_treasure.ogg");
							GStage.clearLayer(GLayer.map);
							initGetGift(true);
						}
					}
					if (actor.getName().equals("kefu")) { // 菜单中客服
						GSound.playSound("u_btn_click.ogg");
						title(0);
					}
				}
			}
		});
		// Slides the menu in from y=200 to 0 over 0.5 s. Without animation it keeps the position
		// bottomMein() set.
		if (animate) {
			bottomMenuGroup.setPosition(0, 200f);
			Action actionButton = Actions.moveTo(0f, 0f, 0.5f, Interpolation.pow5Out);
			bottomMenuGroup.addAction(actionButton);
		}
	}

	private void changeBeginBottom() {
		// Moves the group up to y=120 in 0.3 s, the same duration as the 0.3 s delays used before
		// switching screens.
		Action actionButton = Actions.moveTo(0f, 120f, 0.3f,
				Interpolation.pow2Out);
		bottomMenuGroup.addAction(actionButton);
	}

	void leftAddition() {
		leftHint = new Group();

		MyImage roleImg = new MyImage(
				petRole.findRegion(MyData.roleData
						.get(MyData.gameData.getRoleSelectId()).getName()
						+ "Img"), 230, 245, 4, true);
		// In modelType 1, a full-screen 848x480 rectangle tinted with mengBanColor goes onto the
		// map layer. It is added before leftHint, so it draws behind the panel.
		if (modelType == 1) {
			GShapeSprite gs = new GShapeSprite();
			gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			gs.setColor(mengBanColor);
			GStage.addToLayer(GLayer.map, gs);
		}
		roleImg.setOrigin(0, 100);
		MyImage roleShader  = new MyImage(
				roleChoiceAtlas.findRegion("068"), 370, 367,
				4);
		
		roleShader.setScale(0.5f);
		MyImage petImg = null;
		MyImage mountImg = null;
		if (MyData.gameData.isTakePet()) {
			petImg = new MyImage(
					petRole.findRegion(MyData.petData.get(
							MyData.gameData.getPetSelectId()).getName()), 315,
					356, 5, true);
			petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight());
			float scaleW = 132 / petImg.getWidth();
			float scaleH = 122 / petImg.getHeight();

			// The height check runs second, so when both ratios are below 1 the height ratio wins.
			// For a 264x183 image, scaleW is 0.5 and scaleH is about 0.667, so the final scale is
			// 0.667.
			if (scaleW < 1) {
				petImg.setScale(scaleW);
			}
			if (scaleH < 1) {
				petImg.setScale(scaleH);
			}
			Action flying1 = Actions.moveBy(0, -5, 1, Interpolation.sineOut);
			Action flying2 = Actions.moveBy(0, 5, 1, Interpolation.sineIn);

			Action flying3 = Actions.moveBy(0, 5, 1, Interpolation.sineOut);
			Action flying4 = Actions.moveBy(0, -5, 1, Interpolation.sineIn);
			// The four moves add up to zero (-5, +5, +5, -5), so each 4 s cycle returns the pet to
			// its start. The -1 count repeats it for as long as the actor lives.
			Action flying = Actions.repeat(-1, Actions.sequence(flying1,
					flying2, flying3, flying4));

			petImg.addAction(flying);

		}
		if (MyData.gameData.isTakeMount()) {
			mountImg = new MyImage(
					petRole.findRegion(MyData.mountData.get(
							MyData.gameData.getMountSelectId()).getName()
							+ "Img"), 20, 360, 1, true);
		}

		MyImage roleAddition = new MyImage(buyItemAtlas.findRegion("018"), 9,
				69, 0);
		MyNumber goldAddition = new MyNumber(buyItemAtlas.findRegion("007"),
				94, 120, 4, 0, MyData.gameData.getCoinPercent(), 10);
		MyNumber scoreAddition = new MyNumber(buyItemAtlas.findRegion("007"),
				94, 95, 4, 0, MyData.gameData.getScorePercent(), 10);

		MyImgButton sit = new MyImgButton(buyItemAtlas.findRegion("020"),
				buyItemAtlas.findRegion("020"), 41, 413, "sit", 0);
		MyImgButton role = new MyImgButton(buyItemAtlas.findRegion("021"),
				buyItemAtlas.findRegion("021"), 151, 412, "role", 0);
		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"),
				buyItemAtlas.findRegion("022"), 258, 412, "pet", 0);

		MyImage paiming = new MyImage(buyItemAtlas.findRegion("052"), 153, 386,
				4);
		// For modelType values other than 1 or 2, both the ranking and the score show 0.
		int pmNum = 0;
		if (modelType == 1) {
			pmNum = MyData.gameData.getRankingRank();
		} else if (modelType == 2) {
			pmNum = MyData.gameData.getRankingChall();
		}
		int fsNum = 0;
		if (modelType == 1) {
			fsNum = MyData.gameData.getPlaymaker();
		} else if (modelType == 2) {
			fsNum = MyData.gameData.getMaxChallScore();
		}
		MyNumber paimingNum = new MyNumber(buyItemAtlas.findRegion("009"), 110,
				375, 0, 0, pmNum, 10);
		MyNumber fenshuNum = new MyNumber(buyItemAtlas.findRegion("009"), 271,
				375, 0, 0, fsNum, 10);
		MyImgButton xunbao = new MyImgButton(
				publicAtlas.findRegion("xunbao"),
				publicAtlas.findRegion("xunbao"), 271, 72, "xunbao", 0);

		// Actors draw in the order they are added: shadow, mount, role, flash, pet, then the bonus
		// info and buttons on top.
		leftHint.addActor(roleShader);
		if (mountImg != null) {
			leftHint.addActor(mountImg);
		}
		leftHint.addActor(roleImg);

		// role select flash
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleFlash1 = particle_ui_mebius_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		case 1:
			roleFlash2 = particle_ui_zero_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		case 2:
			roleFlash3 = particle_ui_belial_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		}
		if (petImg != null) {
			leftHint.addActor(petImg);
		}
		leftHint.addActor(roleAddition);
		leftHint.addActor(goldAddition);
		leftHint.addActor(scoreAddition);
		leftHint.addActor(sit);
		leftHint.addActor(role);
		leftHint.addActor(pet);
		leftHint.addActor(paiming);
		leftHint.addActor(paimingNum);
		leftHint.addActor(fenshuNum);
		leftHint.addActor(xunbao);
		// The treasure particle is centred on the xunbao button, offset by half its width and
		// height from its corner.
		xunbaopsSprite = particle_xunbao.create(xunbao.getX()
				+ xunbao.getWidth() / 2, xunbao.getY() + xunbao.getHeight()
				/ 2, leftHint);
		// The mark badge sits 85 px to the right of and 10 px below the corner of the button it
		// flags. The first-screen variant uses a 65 px offset for its smaller layout.
		if (isAddMark(0)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					role.getX() + 85, role.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		if (isAddMark(1)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					sit.getX() + 85, sit.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		if (isAddMark(2)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					pet.getX() + 85, pet.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		// The panel starts one full screen width (848) off to the left and slides in over 0.3 s.
		// changeLeftAddition slides it back out over the same 0.3 s.
		leftHint.setPosition(-848, 0);
		Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		leftHint.addAction(moveAction);
		leftHint.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				
				// Returning true only for MyImgButton targets means touchUp reaches this listener
				// only when the press began on a button. Images and numbers ignore touches.
				return actor instanceof MyImgButton;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// 只接收第一手指点击。
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// This 0.3 s delay matches the slide-out time, so the map layer is cleared and
					// rebuilt only after the panel has left the screen.
					Action delay = Actions.delay(0.3f);
					Action remove1 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									// Clearing the map layer also removes leftHint and the tinted
									// rectangle from modelType 1, so the next screen starts on an
									// empty layer.
									GStage.clearLayer(GLayer.map);
									initMountChoice(true);
									return true;
								}
							});
					Action remove2 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initRoleChoice(false);
									return true;
								}
							});
					Action remove3 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initPetChoice(true);
									return true;
								}
							});
					Action remove4 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initLuckDraw();
									return true;
								}
							});
					if (actor.getName().equals("sit")) {
						GSound.playSound("u_buttom.ogg");
						// The sit and role buttons both check unlock slot 2, while pet checks slot
						// 3. Returning early skips the slide-out, so the panel stays on screen
						// while the hint shows.
						if(MyData.gameData.getUnlock()[2] == 0){
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions
								.sequence(delay, remove1));
					}
					if (actor.getName().equals("role")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2] == 0){
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions
								.sequence(delay, remove2));
					}
					if (actor.getName().equals("pet")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[3] == 0){
							hint("将会在第3关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions
								.sequence(delay, remove3));
					}
					// The treasure button has no unlock check and always opens the luck draw.
					if (actor.getName().equals("xunbao")) {
						GSound.playSound("u_buttom.ogg");
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions
								.sequence(delay, remove4));
					}
				}

			}

		});
		GStage.addToLayer(GLayer.map, leftHint);

	}

	private void changeLeftAddition() {
		Action moveAction = Actions
				.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		
		leftHint.addAction(moveAction);
	}

	/**
	 * This is a reduced panel with only the role, pet, mount and three buttons: no bonus numbers,
	 * ranking or treasure button. On leaving, it pushes setupButtonDD away instead of the item
	 * panel.
	 */
	void leftFristAddition() {
		leftHint = new Group();

		MyImage roleImg = new MyImage(
				petRole.findRegion(MyData.roleData
						.get(MyData.gameData.getRoleSelectId()).getName()
						+ "Img"), 255, 190, 4, true);
		roleImg.setOrigin(0, 100);

		MyImage petImg = null;
		MyImage mountImg = null;
		if (MyData.gameData.isTakePet()) {
			petImg = new MyImage(
					petRole.findRegion(MyData.petData.get(
							MyData.gameData.getPetSelectId()).getName()), 355,
					316, 5, true);
			petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight());
			float scaleW = 132 / petImg.getWidth();
			float scaleH = 122 / petImg.getHeight();

			if (scaleW < 1) {
				petImg.setScale(scaleW);
			}
			if (scaleH < 1) {
				petImg.setScale(scaleH);
			}
			Action flying1 = Actions.moveBy(0, -5, 1, Interpolation.sineOut);
			Action flying2 = Actions.moveBy(0, 5, 1, Interpolation.sineIn);

			Action flying3 = Actions.moveBy(0, 5, 1, Interpolation.sineOut);
			Action flying4 = Actions.moveBy(0, -5, 1, Interpolation.sineIn);
			Action flying = Actions.repeat(-1, Actions.sequence(flying1,
					flying2, flying3, flying4));

			petImg.addAction(flying);

		}
		if (MyData.gameData.isTakeMount()) {
			mountImg = new MyImage(
					petRole.findRegion(MyData.mountData.get(
							MyData.gameData.getMountSelectId()).getName()
							+ "Img"), 90, 323, 1, true);
		}

		MyImgButton sit = new MyImgButton(buyItemAtlas.findRegion("067"),
				buyItemAtlas.findRegion("067"), 107, 340, "sit", 0);
		MyImgButton role = new MyImgButton(buyItemAtlas.findRegion("068"),
				buyItemAtlas.findRegion("068"), 193, 340, "role", 0);
		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("069"),
				buyItemAtlas.findRegion("069"), 278, 340, "pet", 0);
		if (mountImg != null) {
			leftHint.addActor(mountImg);

		}
		leftHint.addActor(roleImg);
		// role select flash
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleFlash1 = particle_ui_mebius_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		case 1:
			roleFlash2 = particle_ui_zero_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		case 2:
			roleFlash3 = particle_ui_belial_flash.create(roleImg.getX(),
					roleImg.getY(), leftHint);
			break;
		}

		if (petImg != null) {
			leftHint.addActor(petImg);
		}

		leftHint.addActor(sit);
		leftHint.addActor(role);
		leftHint.addActor(pet);
		if (isAddMark(0)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					role.getX() + 65, role.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		if (isAddMark(1)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					sit.getX() + 65, sit.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		if (isAddMark(2)) {
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					pet.getX() + 65, pet.getY() - 10, 0);
			leftHint.addActor(mark);
		}
		leftHint.setPosition(-848, 0);
		Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		leftHint.addAction(moveAction);
		leftHint.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				return actor instanceof MyImgButton;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// 只接收第一手指点击。
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					Action delay = Actions.delay(0.3f);
					Action remove1 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initMountChoice(true);
									return true;
								}
							});
					Action remove2 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initRoleChoice(false);
									return true;
								}
							});
					Action remove3 = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor self) {
									GStage.clearLayer(GLayer.map);
									initPetChoice(true);
									return true;
								}
							});
					// This action is built but never added to any actor, so it never runs.
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor self) {
							GStage.clearLayer(GLayer.map);
							initLuckDraw();
							return true;
						}
					});
					if (actor.getName().equals("sit")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2] == 0){
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeTitlePageAction();
						leftHint.addAction(Actions
								.sequence(delay, remove1));
					}
					if (actor.getName().equals("role")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2] == 0){
							hint("将会在第2关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeTitlePageAction();
						leftHint.addAction(Actions
								.sequence(delay, remove2));
					}
					if (actor.getName().equals("pet")) {
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[3] == 0){
							hint("将会在第3关后开启。", MyLoadAssets.tipsFont,
									new Color(1, 1, 1, 1), 60);
							return;
						}
						changeLeftAddition();
						changeTitlePageAction();
						leftHint.addAction(Actions
								.sequence(delay, remove3));
					}
				}

			}

		});
		GStage.addToLayer(GLayer.map, leftHint);

	}

	private void changeTitlePageAction() {
		// This slides the setup buttons one screen width off to the right, mirroring the panel
		// leaving to the left.
		Action move = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		setupButtonDD.addAction(move);
	}

	/**
	 * saleID selects both the statistics string and the item that is granted. Sale ids 1 to 5 each
	 * give one mount or role, award a medal and set a purchased flag. Any other id grants nothing,
	 * but the record is still written and the sale cleared.
	 */
	public void buySaleSuccess() {
		if (MySwitch.isStatistics) {
			// saleStrings must hold an entry at index saleID whenever statistics are on.
			GMain.payInter.updateSpend(saleStrings[saleID]);
		}
		switch (saleID) {
		case 1:
			buyMount(new MyMount(0, 1));
			saveMedalData(18, 0);
			MyData.gameData.setMountPurchased_0(true);
			break;
		case 2:

			buyRoleSuccess(new MyRole(1, 1, 0));
			saveMedalData(14, 0);
			MyData.gameData.setRolePurchased_1(true);
			break;
		case 3:
			buyMount(new MyMount(1, 1));
			saveMedalData(20, 0);
			MyData.gameData.setMountPurchased_1(true);
			break;
			
		case 4:
			buyRoleSuccess(new MyRole(2, 1, 0));
			saveMedalData(16, 0);
			MyData.gameData.setRolePurchased_2(true);
			break;
		case 5:
			buyMount(new MyMount(2, 1));
			saveMedalData(22, 0);
			MyData.gameData.setMountPurchased_2(true);
			break;
		}

		// The record is written before clearSale, so the grant and the purchased flag are saved
		// even though the sale state is reset afterwards.
		GRecord.writeRecord(0, MyData.gameData);
		clearSale();
		
	}

	private void initTimeSaleTime() {
		// A sale timer is started only while a sale is active. saleID 0 means no sale.
		if (saleID != 0) {
			newSaleTime(60, 0);
		} 

	}
	
	/**
	 * The countdown runs on its own thread, so runTimeSale only reads its clock from the render
	 * thread. A new call drops the old reference but does not stop the old thread.
	 */
	static void newSaleTime(int min,int second){
		saleTime=null;
		TimeCount.Clock time=new TimeCount.Clock(min, second, 00);
		saleTime=new TimeCount(time,60*60 );
		new Thread(saleTime).start();
	}
	
	private void runTimeSale(){
		if(saleTime!=null){
			if(saleMin!=null && saleSecond!=null){
				//分钟
				saleMin.setNum(saleTime.getTime().getMin());
				if(saleMin.getNum()<10){
					saleZero1.setVisible(true);
				}else {
					saleZero1.setVisible(false);
				}
				saleSecond.setNum(saleTime.getTime().getSecond());
				if(saleSecond.getNum()<10){
					saleZero2.setVisible(true);
				}else {
					saleZero2.setVisible(false);
				}
				saleMillin.setNum(saleTime.getTime().getMillisecond());
				if(saleMillin.getNum()<10){
					saleZero3.setVisible(true);
				}else {
					saleZero3.setVisible(false);
				}
				// The sale ends once the minutes and seconds are 0 and the millisecond part is
				// below 10, which is the last value this display can show.
				if(saleSecond.getNum()==0 && saleMin.getNum()==0 && saleMillin.getNum()<10){
					clearSale();
				}
			}
		}
	}
	public void clearSale(){
		saleID=0;
		saleTime=null;
		saleMin=null;
		saleSecond=null;
		// The timer group may sit in either leftHint or titlePageGroup. The first branch that
		// succeeds nulls saleTimeLimit, so the second branch runs only when leftHint was null.
		if(leftHint!=null&&saleTimeLimit!=null){
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			leftHint.removeActor(saleTimeLimit);
			saleTimeLimit=null;
		}
		if(titlePageGroup!=null&&saleTimeLimit!=null){
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			titlePageGroup.removeActor(saleTimeLimit);
			saleTimeLimit=null;
		}
	}
	private void rightAddition(final int id){
		float forward=10;
		rightHint=new GGroupEx();
		GShapeSprite gs=new GShapeSprite();
		gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, gs);
		MyImage rightAdditionBase=new MyImage(taskAtlas.findRegion("001"),248,78,0);
		MyImgButton begin=new MyImgButton(taskAtlas.findRegion("011"), taskAtlas.findRegion("011"), 625, 395,"begin",0);
		MyImgButton vipGet=new MyImgButton(taskAtlas.findRegion("006"), taskAtlas.findRegion("006"), 621, 325, "vipGet", 0);
		MyImgButton cutNanDu=new MyImgButton(taskAtlas.findRegion("007"), taskAtlas.findRegion("007"), 288, 392, "cutNanDu",0);
		cutNanDu.standOut(1.1f);
		// isCunNanDu is indexed by id-1, so id must be in 1..60; a task whose difficulty was
		// already lowered shows the button greyed and untouchable.
		if(isCunNanDu[id-1]){
			cutNanDu.setColor(0.8f, 0.8f, 0.8f, 1);
			cutNanDu.setTouchable(Touchable.disabled);
		}
		MyData.Task task=MyData.taskData.get(id);
		float distanceHeight=46;
		MyImage i1=new MyImage(taskAtlas.findRegion("008"), 302-forward, 195, 0);
		MyImage i2=new MyImage(taskAtlas.findRegion("008"), 302-forward, 195+distanceHeight, 0);
		MyImage i3=new MyImage(taskAtlas.findRegion("008"), 302-forward, 195+2*distanceHeight, 0);

		MyImage t1=new MyImage(taskAtlas.findRegion("009"), 310-forward, 203, 0);
		// The length is shown minus 10, and the score below adds 12 per unit above 10. With a
		// length of 15 and a base score of 100, the panel shows 5 and 160.
		MyNumber myLength=new MyNumber(taskAtlas.findRegion("017"), 430-forward, 203, 0, -2,task.getLength()-10,10);
		
		MyImage t2=new MyImage(taskAtlas.findRegion("010"), 310-forward, 200+distanceHeight+5, 0);
		
		int type=task.getType();
		// Region names for target types are the type plus 20, so type 3 loads region "23".
		String name=type+20+"";
		MyImage t3=new MyImage(taskAtlas.findRegion(name), 310-forward, 200+2*distanceHeight+5, 0);
		
		
		GNumSprite scoreNum=new GNumSprite(taskAtlas.findRegion("017"), task.getScore()+ (task.getLength()-10)*12, -2, (byte) 0);
		scoreNum.setPosition(430-forward, 197+distanceHeight+5);
		MyImage starImage=new MyImage(taskAtlas.findRegion("005"),555,195,0);
		int starCount=MyData.gameData.getRankStar()[id-1];
		MyLoadAssets.tipsFont.getData().markupEnabled = true;
		
		rightHint.addActor(rightAdditionBase);
		rightHint.addActor(begin);
		rightHint.addActor(vipGet);
		rightHint.addActor(cutNanDu);
		
		rightHint.addActor(i1);
		rightHint.addActor(i2);
		rightHint.addActor(i3);
		
		rightHint.addActor(t1);
		rightHint.addActor(myLength);
		rightHint.addActor(t2);
		rightHint.addActor(t3);
		rightHint.addActor(scoreNum);
		String tempForgName=null;
		int fixI=0;
		for (int i = 0; i < task.getDropType().length; i++) {
			// A drop type outside 1..5 leaves forgImgName null; that null then becomes
			// tempForgName and is passed to findRegion.
			String forgImgName=null;
			switch(task.getDropType()[i]){
			case 1:
				forgImgName="86";
				break;
			case 2:
				forgImgName="89";
				break;
			case 3:
				forgImgName="90";
				break;
			case 4:
				forgImgName="87";	
				break;
			case 5:
				forgImgName="88";	
				break;
			}
			//相同的掉落图标只显示一次
			if(tempForgName!=null && tempForgName.equals(forgImgName)){
				++fixI;
				continue;
			}
			tempForgName=forgImgName;
			
			MyImage forgTemp=new MyImage(publicAtlas.findRegion(forgImgName), 300+(i-fixI)*54, 346, 0);
			forgTemp.setScale(0.8f);
			rightHint.addActor(forgTemp);
		}
		
		
		
		//任务目标数值
		getNum=new GNumSprite(taskAtlas.findRegion("017"), task.getTarget(), -2, (byte) 0);
		switch(type){
		case 1:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 2:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;	
		case 3:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 4:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 5:
			getNum.setPosition(402, 200+2*distanceHeight+16);
			getNum.setAnchor(4);
			break;
		case 6:
			getNum.setPosition(503, 200+2*distanceHeight+16);
			getNum.setAnchor(4);
			break;
		case 7:
			getNum.setPosition(450, 200+2*distanceHeight+16);
			getNum.setAnchor(4);
			break;
		case 8:
			getNum.setPosition(460-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 9:
			getNum.setPosition(465-forward*1.5f, 200+2*distanceHeight+5);
			break;
		case 10: {
			// Types 10 and 11 show no target number, so getNum stays null. Every later use of
			// getNum, including the difficulty listener, has to check for null.
			getNum=null;
			break;
		}
		case 11:
		{
			getNum=null;
			break;
		}
		case 12: {  //剩余时间
			getNum.setPosition(480-forward*1.5f, 200+2*distanceHeight+5);
			break;
		}
		}
		
		if(getNum!=null){
			// Every placed target number moves a further 10 px left, so the per-type x values
			// above are given before this shift.
			getNum.setPosition(getNum.getX()-forward, getNum.getY());
			rightHint.addActor(getNum);
		}
			
		//已降低难度：分数与目标减半，剩余时间翻倍
		if(isCunNanDu[id-1]){
			// Halving rounds up: n/2 + n%2 gives 7 for 7, 6 for 12 and 1 for 1, so a non-zero
			// score never drops to zero. The same rounding is used in the cutNanDu listener, so
			// the lowered values shown on reopening match those shown at purchase.
			scoreNum.setNum(scoreNum.getNum()/2+scoreNum.getNum()%2);
			// Type 12 is a time target, so lowering the difficulty doubles it instead of halving
			// it; every other type halves with the round-up rule.
			if(type!=12){
				if(getNum!=null){
					getNum.setNum(getNum.getNum()/2+getNum.getNum()%2);
				}
			}else{
				if(getNum!=null){
					getNum.setNum(getNum.getNum()*2);
				}
			}
			scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
			if(getNum!=null){
				(getNum).setAtlasRegion(taskAtlas.findRegion("017g"));
			}
		}
		
		rightHint.addActor(starImage);
		// The panel starts one screen height (480) below its resting y of -15 and slides up in 0.3
		// s.
		rightHint.setPosition(-104, -480);
		Action sAc=Actions.moveTo(-104, -15, 0.3f,Interpolation.pow5Out);
		rightHint.addAction(sAc);
		begin.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
					int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent e, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				// The panel slides back down first, and only then does s2 remove the mask and
				// build the next step. This keeps the mask from vanishing while the panel is still
				// on screen.
				Action s1=Actions.moveTo(-104, -480, 0.3f,Interpolation.pow5In);
				Action s2=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float f, Actor a) {
						GStage.removeActor(GLayer.map, gs);
						leftAddition();
						initItem();
						// The teaching step runs only for ranks below 5 while rankOpenList[1] is 1
						// and rankOpenList[4] is 0. In that case the first prop is set to cost 0.
						if(rankId<5 && (rankOpenList[1]==1) && (rankOpenList[4]==0) ){
							propsCost1.setNum(0);
							addTeachDream(rankId);
						}
						changeBeginBottom();
						keyId=7;
						// The panel actor clears its actions and removes itself from inside its
						// own final action, so it does not run again.
						a.clear();
						a.remove();
						return true;
					}
				});
				rightHint.addAction(Actions.sequence(s1,s2));
			}
		});
		// A VIP who has already claimed the gift sees the button greyed; a non-VIP can still press
		// it and is sent to initVIP.
		if(MyData.gameData.isVIP() && MyData.gameData.isGetVipLibao()){
			vipGet.setColor(0.8f,0.8f,0.8f,1);
			vipGet.setTouchable(Touchable.disabled);
		}
		vipGet.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("vip每日领取");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent e, float x, float y, int pointer,
					int button) {
				if(MyData.gameData.isVIP()){
					// The gift can be claimed only once while isGetVipLibao is false. The flag is
					// set before the record is written, so the saved state already counts it as
					// claimed.
					if(! MyData.gameData.isGetVipLibao()){
						MyData.gameData.setBossTicket(MyData.gameData.getBossTicket()+1);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+2);
						MyData.gameData.setGold(MyData.gameData.getGold()+1000);
						MyData.gameData.setShield(MyData.gameData.getShield()+3);
						MyData.gameData.setGetVipLibao(true);
						// Pet 41 is added only when missing, so claiming again never duplicates
						// it.
						if(MyData.gameData.getPetHave().indexOf(41)==-1){
							MyData.gameData.addPetHave(41);
						}
						// The menu bar is rebuilt so it shows the new diamond and gold values.
						GStage.removeActor(GLayer.ui, menuBar);
						me.initMenuBar();
						GRecord.writeRecord(0, MyData.gameData);
						hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1),60);
						vipGet.setCanNotChangeColor(true);
						vipGet.clear();
					}
				}else{
					initVIP();
				}
			}
		});
		cutNanDu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("降低难度");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent e, float x, float y, int pointer,
					int button) {
				// Lowering the difficulty costs 40 diamonds. The total is saved straight away and
				// the on-screen counter refreshed; with fewer diamonds, prompt 1 opens instead.
				if(MyData.gameData.getDiamond()>=40){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-40);
					GRecord.writeRecord(0, MyData.gameData);
					diamondNumber=MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					particle_shengjiLv.create(scoreNum.getX(), scoreNum.getY()+(scoreNum.getHeight())/2,rightHint);
					scoreNum.setNum(scoreNum.getNum()/2+scoreNum.getNum()%2);
					if(getNum!=null){
						particle_shengjiLv.create(getNum.getX(), getNum.getY()+(getNum.getHeight())/2,rightHint);
						if(task.getType()!=12){
							if(getNum!=null){
								getNum.setNum(getNum.getNum()/2+getNum.getNum()%2);
							}
						}else{
							if(getNum!=null){
								getNum.setNum(getNum.getNum()*2);
							}
						}
						(getNum).setAtlasRegion(taskAtlas.findRegion("017g"));
					}
					scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
					// Marking the task keeps the halved values and the greyed button the next time
					// this panel is built.
					isCunNanDu[id-1]=true;
					cutNanDu.setCanNotChangeColor(true);
					cutNanDu.clear();
				}else{
					initPrompt(1);
				}
			}
		});
		//初始化星星
		initStarNum(starCount,0.3f);
		GStage.addToLayer(GLayer.map, rightHint);
	}
	/**
	 * starCount is the stored star count; values 1 to 3 draw that many stars, and any other value draws
	 * none. Each star starts hidden at scale 3, waits for the delay, then shrinks to 1 while
	 * spinning twice in 0.5 s.
	 */
	private void initStarNum(int starCount,float delay){
		switch(starCount){
		case 1:{
			MyImage star1Image=new MyImage(taskAtlas.findRegion("002"),457,124,4);
			star1Image.setOrigin(star1Image.getWidth()/2,star1Image.getHeight()/2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			rightHint.addActor(star1Image);
			break;
		}
		case 2:{
			MyImage star1Image=new MyImage(taskAtlas.findRegion("002"),457,124,4);
			MyImage star2Image=new MyImage(taskAtlas.findRegion("003"),536,112,4);
			
			star1Image.setOrigin(star1Image.getWidth()/2,star1Image.getHeight()/2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			
			
			star2Image.setOrigin(star2Image.getWidth()/2,star2Image.getHeight()/2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			Action star2ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star2ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			
			rightHint.addActor(star1Image);
			rightHint.addActor(star2Image);
			break;
		}
		case 3:{
			MyImage star1Image=new MyImage(taskAtlas.findRegion("002"),457,124,4);
			MyImage star2Image=new MyImage(taskAtlas.findRegion("003"),536,112,4);
			MyImage star3Image=new MyImage(taskAtlas.findRegion("004"),615,124,4);
			
			star1Image.setOrigin(star1Image.getWidth()/2,star1Image.getHeight()/2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			
			
			star2Image.setOrigin(star2Image.getWidth()/2,star2Image.getHeight()/2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			Action star2ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star2ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			
			star3Image.setOrigin(star3Image.getWidth()/2,star3Image.getHeight()/2);
			star3Image.setVisible(false);
			star3Image.setScale(3);
			Action star3ImagePa_Action=Actions.parallel(Actions.scaleTo(1,1,0.5f,Interpolation.pow2Out),Actions.rotateBy(2*360,0.5f,Interpolation.pow3Out));
			Action star3ImageSe_Action=Actions.sequence(Actions.delay(delay),Actions.visible(true),star3ImagePa_Action);
			star3Image.addAction(star3ImageSe_Action);
			
			rightHint.addActor(star1Image);
			rightHint.addActor(star2Image);
			rightHint.addActor(star3Image);
			break;
		}
		}
	}
	/**
	 * Closing slides the panel down and then clears the whole map layer, which removes the mask
	 * and the panel together.
	 */
	private void changeRightAddition(){
		Action s1=Actions.moveTo(-104, -480, 0.3f,Interpolation.pow5In);
		Action s2=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float f, Actor a) {
				GStage.clearLayer(GLayer.map);
				return true;
			}
		});
		rightHint.addAction(Actions.sequence(s1,s2));
	}

	/**
	 * 商店物品
	 */
	void initItem() {
		itemBuy = new Group();
		GGroupEx itemBuyBase = new GGroupEx();
		GGroupEx props = new GGroupEx(); // 道具浮动层面
		MyImage itemBase = new MyImage(buyItemAtlas.findRegion("033"), 393, 60,
				0);

		MyImgButton shop = new MyImgButton(buyItemAtlas.findRegion("015"),
				buyItemAtlas.findRegion("015"), 692, 75, "shop", 0); // 跳转到商店
		MyImage itemBase1 = new MyImage(buyItemAtlas.findRegion("016"), 393, 98,
				0);
		MyImage itemBase2 = new MyImage(buyItemAtlas.findRegion("034"), 401,
				380, 0);
		MyImage props1 = new MyImage(buyItemAtlas.findRegion("001"), 431, 109,
				0, true);
		MyImage props3 = new MyImage(buyItemAtlas.findRegion("004"), 431, 255,
				0, true);
		MyImage props4 = new MyImage(buyItemAtlas.findRegion("003"), 431, 328,
				0, true);
		MyImage props5 = new MyImage(buyItemAtlas.findRegion("005"), 431, 401,
				0, true);
		MyImage props6 = new MyImage(buyItemAtlas.findRegion("002"), 431, 182,
				0, true);
		MyImgButton propsBase1 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 112, "", 0, true);
		MyImgButton propsBase3 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 258, "", 0, true);
		MyImgButton propsBase4 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 331, "", 0, true);
		MyImgButton propsBase5 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 404, "", 0, true);
		MyImgButton propsBase6 = new MyImgButton(
				buyItemAtlas.findRegion("008"),
				buyItemAtlas.findRegion("008"), 417, 185, "", 0, true);
		MyImgButton libaoBase1 = new MyImgButton(
				buyItemAtlas.findRegion("libao1"),
				buyItemAtlas.findRegion("libao1"), 417, -39, "", 0,
				true);
		MyImgButton libaoBase2 = new MyImgButton(
				buyItemAtlas.findRegion("libao2"),
				buyItemAtlas.findRegion("libao2"), 417, 37, "", 0, true);
		// Only in case B do the item backgrounds take the buy names, so tapping the row, not just
		// the button, also buys.
		if (isCaseB) {
			propsBase1.setName("buy1");
			propsBase3.setName("buy3");
			propsBase4.setName("buy4");
			propsBase5.setName("buy5");
			propsBase6.setName("buy6");
			libaoBase1.setName("libao1");
            libaoBase2.setName("libao2");
		}
		MyImage propsDescribe1 = new MyImage(buyItemAtlas.findRegion("010"),
				512, 159, 0, true);
		MyImage propsDescribe3 = new MyImage(buyItemAtlas.findRegion("013"),
				512, 305, 0, true);
		MyImage propsDescribe4 = new MyImage(buyItemAtlas.findRegion("012"),
				512, 378, 0, true);
		MyImage propsDescribe5 = new MyImage(buyItemAtlas.findRegion("027"),
				512, 451, 0, true);
		MyImage propsDescribe6 = new MyImage(buyItemAtlas.findRegion("011"),
				512, 232, 0, true);
		MyImage propsNumBase3 = new MyImage(buyItemAtlas.findRegion("025"),
				426, 262, 0, true);
		propsNumBase4 = new MyImage(buyItemAtlas.findRegion("025"), 426, 335,
				0, true);
		propsNumBase5 = new MyImage(buyItemAtlas.findRegion("025"), 426, 408,
				0, true);
		propsNumBase6 = new MyImage(buyItemAtlas.findRegion("025"), 426, 189,
				0, true);

		MyNumber propsOpenFly = new MyNumber(
				buyItemAtlas.findRegion("007"), 438, 270, 4, -3,
				MyData.gameData.getOpenSprint(), 10); // 开局冲刺数量
		propsShield = new MyNumber(buyItemAtlas.findRegion("007"), 438, 343,
				4, -3, MyData.gameData.getShield(), 10);
		propsSoul = new MyNumber(buyItemAtlas.findRegion("007"), 438, 416, 4, -3,
				MyData.gameData.getOpenDeathFly(), 10);
		propsRelay = new MyNumber(buyItemAtlas.findRegion("007"), 438, 197, 4, -3,
				MyData.gameData.getOpenRelay(), 10);

		// Wish cost starts at 400 and grows by 200 per earlier buy in the current mode, capped at
		// 1000. Example: 2 buys give 800, 3 or more give 1000.
		propsCost1 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 136, 0, 0,
				modelType==1?Math.min(1000, buyOpenWishNumRank *200+400):Math.min(1000, buyOpenWishNumChall *200+400), 10);
		MyNumber propsCost3 = new MyNumber(buyItemAtlas.findRegion("009"), 542,
				282, 0, 0, 200, 10);
		MyNumber propsCost4 = new MyNumber(buyItemAtlas.findRegion("009"), 542,
				355, 0, 0, 800, 10);
		MyNumber propsCost5 = new MyNumber(buyItemAtlas.findRegion("009"), 542,
				428, 0, 0, 500, 10);
		MyNumber propsCost6 = new MyNumber(buyItemAtlas.findRegion("009"), 536,
				209, 0, 0, 3000, 10);
		MyImgButton buy1 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 130, "buy1", 0);
		MyImgButton buy3 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 276, "buy3", 0);
		MyImgButton buy4 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 348, "buy4", 0);
		MyImgButton buy5 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 421, "buy5", 0);
		MyImgButton buy6 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 202, "buy6", 0);
		MyImgButton buyLB1 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, -22, "libao1", 0);
		MyImgButton buyLB2 = new MyImgButton(buyItemAtlas.findRegion("014"),
				buyItemAtlas.findRegion("014"), 720, 54, "libao2", 0);

		props.addActor(libaoBase1);
		props.addActor(libaoBase2);

		// The gift pack particles go into props, so they scroll along with the list; they are
		// placed about the centre of each pack image.
		libao1 = ui_libao1.create(libaoBase1.getX()+34, libaoBase1.getY()+38, props);
		libao2 = ui_libao1.create(libaoBase2.getX()+34, libaoBase2.getY()+38, props);

		props.addActor(buyLB1);
		props.addActor(buyLB2);

		props.addActor(propsBase1);
		props.addActor(propsDescribe1);
		props.addActor(props1);

		props.addActor(propsCost1);
		props.addActor(buy1);

		props.addActor(propsBase3);
		props.addActor(propsDescribe3);
		props.addActor(props3);
		props.addActor(propsCost3);
		props.addActor(propsNumBase3);
		props.addActor(propsOpenFly);
		// The count badge is hidden while none are owned and shown on the first purchase.
		if (MyData.gameData.getOpenSprint() == 0) {
			propsNumBase3.setVisible(false);
			propsOpenFly.setVisible(false);
		}
		props.addActor(buy3);
		// In modelType 1 a lock icon is drawn over this buy button.
		if(modelType==1){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"),
                    buy3.getX()+30, buy3.getY()+8, 0);
			props.addActor(lock2);
		}

		props.addActor(propsBase4);
		props.addActor(propsDescribe4);
		props.addActor(props4);
		props.addActor(propsCost4);
		props.addActor(propsNumBase4);
		props.addActor(propsShield);
		if (MyData.gameData.getShield() == 0) {
			propsNumBase4.setVisible(false);
			propsShield.setVisible(false);
		}
		props.addActor(buy4);

		props.addActor(propsBase5);
		props.addActor(props5);
		props.addActor(propsDescribe5);
		props.addActor(propsCost5);
		props.addActor(propsNumBase5);
		props.addActor(propsSoul);
		if (MyData.gameData.getOpenDeathFly() == 0) {
			propsNumBase5.setVisible(false);
			propsSoul.setVisible(false);
		}
		props.addActor(buy5);

		props.addActor(propsBase6);
		props.addActor(propsDescribe6);
		props.addActor(props6);
		props.addActor(propsCost6);
		props.addActor(propsNumBase6);
		props.addActor(propsRelay);
		if(MyData.gameData.getOpenRelay()==0){
			propsNumBase6.setVisible(false);
			propsRelay.setVisible(false);
		}
		props.addActor(buy6);

		itemBuyBase.addActor(itemBase);
		itemBuyBase.addActor(shop);

		itemBuyBase.addActor(itemBase2);

		// The clip area shows only the visible window of the list; props starts at y 161, its top
		// rest position.
		GClipGroup propsArea = new GClipGroup();
		propsArea.setClipArea(368, 123, 461, 280);
		propsArea.addActor(props);
		props.setPosition(0, 161);
		props.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isBeginDragged = false;
				propsY = y;
				propsChoiceY = props.getY();
				return true;
			}

			;

			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				// A move of more than 5 pixels from where the touch began marks it as a drag, so
				// the touchUp on itemBuy skips the button action and a scroll is not read as a
				// tap.
				if (props.getY() - propsChoiceY > 5
						|| props.getY() - propsChoiceY < -5) {
					isBeginDragged = true;
				}
				// propsOY keeps only the last move's delta; touchUp reads its sign to pick the
				// snap direction.
				propsOY = y - propsY;
				props.setPosition(0, props.getY() + propsOY);
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Above 146 the list has been pulled past its top, so it springs back to the rest
				// position 161 set before the listener was added.
				if (props.getY() >= 146) {
					Action action = Actions.moveTo(0, 161, .5f,
							Interpolation.swingOut);
					props.addAction(action);
				} else if (props.getY() <= -77) {
					Action action = Actions.moveTo(0, -77, .5f,
							Interpolation.swingOut);
					props.addAction(action);
				} else {
					float step;
					if (propsOY > 0) {
						// Snap rule when the drag last moved up: rows are 74.3 apart and measured
						// from 146. If more than 70% of the current row is passed, snap to the
						// next row up, else to the row below it.
						if (-(props.getY() - 146) % 74.3f / 74.3f > 0.7) {
							step = 74.3f
									+ ((props.getY() - 146) - (props.getY() - 146)
											% 74.3f);
						} else {
							// Example: y = 120 gives offset -26 and remainder 0.35, under 0.7, so
							// step = (-26 + 26) + 146 = 146, back to the top rest position.
							step = (props.getY() - 146) - (props.getY() - 146)
									% 74.3f + 146;
						}
					} else {
						// Snap rule when the drag last moved down: the threshold is only 30%, so a
						// small pull is enough to advance. Example: y = 100 gives offset -46,
						// remainder 46/74.3 ≈ 0.62 > 0.3, so step = 74.3 + (-46 + 46) = 74.3.
						if (-(props.getY() - 146) % 74.3f / 74.3f > 0.3) {
							step = 74.3f
									+ ((props.getY() - 146) - (props.getY() - 146)
											% 74.3f);
						} else {
							step = (props.getY() - 146) - (props.getY() - 146)
									% 74.3f + 146;
						}
					}
					Action action = Actions
							.moveTo(0, step, .2f, Interpolation.swingOut);

					props.addAction(action);
				}
			};

		});

		itemBuy.addActor(itemBase1);
		itemBuy.addActor(propsArea);
		itemBuy.addActor(itemBuyBase);

		if(isPkMode){
			begin = new MyImgButton(buyItemAtlas.findRegion("044"),
					buyItemAtlas.findRegion("044"), 602, 413, "begin", 0);
		}else{
			begin = new MyImgButton(buyItemAtlas.findRegion("017"),
					buyItemAtlas.findRegion("017"), 602, 413, "begin", 0);
		}
		// The wish display is shown only when a wish exists for the current mode: rank for
		// modelType 1, challenge for 2.
		if(wishRank!=null&&modelType==1){
			itemBuy.addActor(fire);
			itemBuy.addActor(wishStringRank);
			itemBuy.addActor(wishImageRank);
		}else if(wishChall!=null&&modelType==2){
			itemBuy.addActor(fire);
			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}

		itemBuy.addActor(begin);
		// 开局按钮动画
		if(isPkMode){
			beginanniu = pk_JinRuPK.create(begin.getX() + begin.getWidth()/2, begin.getY() +begin.getHeight()/2, itemBuy);
		}else{
			beginanniu = particle_beginanniu.create(begin.getX() + 100, begin.getY() + 27,  itemBuy);
		}
		itemBuy.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				Actor actor = event.getTarget();

				// Named decorative actors and any MyImgButton take the touch so touchUp fires for
				// them; other actors return false and get no touchUp.
				if (actor.getName() != null
						&& (actor.getName().equals("gift")
								|| actor.getName().equals("car")
								|| actor.getName().equals("pet") || actor
								.getName().equals("character"))) {
					return true;
				}
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			};

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Consumes the drag flag set by the props listener, so the finger lift that ends a
				// scroll buys nothing.
				if (isBeginDragged) {
					isBeginDragged = false;
					return;
				}
				// Only the first pointer triggers actions, so a second finger cannot buy twice at
				// once.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();

					// The shop opens after a 0.3 second delay run on menuBar, giving the leave
					// animations started by the next calls time to play before the map layer is
					// cleared.
					if (actor.getName().equals("shop")) {
						GSound.playSound("u_buttom.ogg");
						Action action1 = Actions.delay(.3f);
						Action action2 = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										shop(true,3);
										return true;
									}
								});
						Action action = Actions.sequence(action1, action2);
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(action);
					}

					if (actor.getName().equals("begin")){
						// In case B, half of the taps on begin show a gift pack offer instead of
						// starting; which pack depends on modelType.
						if(isCaseB&& Math.random()>0.5 ){
							if(modelType==1){
								initLibao1(false,true);
							}else{
								initLibao2(false,true);
							}
						}else {
							isBeginStat=true;
							beginRun();
						}
					}

					if (actor.getName().equals("buy1")) {
						buyDream();
					}
					if (actor.getName().equals("buy3")) {
						// In modelType 1 this item is locked (see the lock image added to buy3),
						// so it shows a title instead of buying.
						if(modelType==1){
							title(3);
						}else{
							if (MyData.gameData.getGold() >= 200) {
								hint("购买开局冲刺成功!", MyLoadAssets.tipsFont, new Color(
										1, 1, 1, 1), 60);
								GSound.playSound("u_shoping.ogg");
								particle_buyProp.create(467, 296+props.getY(),
										itemBuy);
								// The counter is set from the pre-increment value plus one before
								// the stored count is raised, so the display and saved data agree.
								propsOpenFly.setNum(MyData.gameData
										.getOpenSprint() + 1);
								MyData.gameData.setOpenSprint(MyData.gameData
										.getOpenSprint() + 1);
								propsNumBase3.setVisible(true);
								propsOpenFly.setVisible(true);
								MyData.gameData
										.setGold(MyData.gameData.getGold() - 200);
								saveMedalData(8, 200);
								goldNumber = MyData.gameData.getGold();
								goldNum.setNum(goldNumber);
								// The active value goes up by 5 per purchase; when it reaches 95
								// within a block of 100, this purchase crosses the boundary and
								// awards one gift.
								if (MyData.gameData.getActiveValue() % 100 == 95) {
									MyData.gameData
											.setGiftNum(MyData.gameData
													.getGiftNum() + 1);
								}
								MyData.gameData.setActiveValue(MyData.gameData
										.getActiveValue() + 5);
								// The purchase is written to the record right away, so count and
								// gold survive leaving the screen.
								GRecord.writeRecord(0, MyData.gameData);
								if(MySwitch.isStatistics){
									GMain.payInter.updateSpend("开局冲刺");
								}
							} else {
								GSound.playSound("u_buttom.ogg");
								initPrompt(0);
							}
						}
					}
					if (actor.getName().equals("buy4")) {
						if (MyData.gameData.getGold() >= 800) {
							hint("购买防护盾成功!", MyLoadAssets.tipsFont, new Color(
									1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 370+props.getY(),
									itemBuy);
							propsShield.setNum(MyData.gameData.getShield() + 1);
							MyData.gameData.setShield(MyData.gameData
									.getShield() + 1);
							propsNumBase4.setVisible(true);
							propsShield.setVisible(true);
							MyData.gameData
									.setGold(MyData.gameData.getGold() - 800);
							saveMedalData(8, 800);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData
										.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData
									.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("防护盾");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy5")) {
						if (MyData.gameData.getGold() >= 500) {
							hint("购买终极冲刺成功!", MyLoadAssets.tipsFont, new Color(
									1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 443+props.getY(),
									itemBuy);
							propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
							MyData.gameData.setOpenDeathFly(MyData.gameData
									.getOpenDeathFly() + 1);
							propsNumBase5.setVisible(true);
							propsSoul.setVisible(true);
							MyData.gameData
									.setGold(MyData.gameData.getGold() - 500);
							saveMedalData(8, 500);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData
										.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData
									.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("终极冲刺");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy6")) {
						// Price comes from the displayed cost number, so changing propsCost6
						// changes both the check and the charge.
						if (MyData.gameData.getGold() >= propsCost6.getNum()) {
							hint("购买队员接力成功!", MyLoadAssets.tipsFont, new Color(
									1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 222+props.getY(),
									itemBuy);
							propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
							MyData.gameData.setOpenRelay(MyData.gameData
									.getOpenRelay() + 1);
							propsRelay.setVisible(true);
							propsNumBase6.setVisible(true);
							MyData.gameData
									.setGold(MyData.gameData.getGold()-propsCost6.getNum());
							saveMedalData(8, propsCost6.getNum());
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData
										.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData
									.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("队员接力");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("libao1")) {
						if (MySwitch.isXiaoMi) {
							initSecondConfig(7);
						} else {
							GMessage.send(7);
						}
					}
					if (actor.getName().equals("libao2")) {
						if (MySwitch.isXiaoMi) {
							initSecondConfig(8);
						} else {
							GMessage.send(8);
						}
					}
				}
			};
		});
		// The panel starts off screen to the right at x 848 and slides in over 0.3 seconds.
		itemBuy.setPosition(848, 0);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		itemBuy.addAction(move);
		GStage.addToLayer(GLayer.map, itemBuy);
	}

	
	public void beginRun() {
		if (isBeginStat) {
			beginAction(false);
			if(MySwitch.isStatistics)
			GMain.payInter.updateSpend("无尽开始");
			isBeginStat = false;
		}
	}
    
    
    
    
    private void buyDream(){
        // 判断金钱
        if(MyData.gameData.getGold() >= propsCost1.getNum()){
        	GSound.playSound("u_holy.ogg");
            // -------------------------------粒子效果----------------------------------
        	particle_buyLuck.create(534,440, itemBuy);
            //--------------------------- 减钱、加开启次数、计算花费----------------------
            MyData.gameData.setGold(MyData.gameData.getGold()-propsCost1.getNum());
            if (modelType == 1)
				buyOpenWishNumRank++;
			 else
				buyOpenWishNumChall++;

			// On the first rank-mode stages, while rankOpenList[1] is 1 and rankOpenList[4] is 0,
			// the purchase counter resets and the next dream purchase costs nothing.
			if(modelType==1&&rankId<5&&rankOpenList[1]==1&&rankOpenList[4]==0){
				buyOpenWishNumRank = 0;
				propsCost1.setNum(0);
			}
							 else{
			// Price grows by 200 per purchase from a base of 400 and is capped at 1000: 0
			// purchases cost 400, 1 costs 600, 3 costs 1000, and 4 or more stay at 1000. Rank and
			// challenge modes keep separate counters.
			propsCost1.setNum(modelType==1?Math.min(1000, buyOpenWishNumRank*200+400):Math.min(1000, buyOpenWishNumChall*200+400));// 不超过1000
			}
			// Stores the price of the next purchase, not the one just paid, because propsCost1 was
			// already updated above.
			saveMedalData(8, propsCost1.getNum());
            goldNumber = MyData.gameData.getGold();
            goldNum.setNum(goldNumber);
            
            // The 0.3 second delay lets the purchase particle play before buyOpenWish refreshes
            // the item panel.
            Action delay = Actions.delay(0.3f);
            Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				
				public boolean run(float delta, Actor actor) {
					buyOpenWish(false);			
					return true;
				}
			});
            SequenceAction action = Actions.sequence(delay,action1);
            itemBuy.addAction(action);
            // 设置记录
			if(MyData.gameData.getActiveValue()%100==95)
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
			// The gift count rises when the active value is at 95 modulo 100, so crossing each
			// multiple of 100 by steps of 5 awards exactly one gift, for example 195 to 200.
			MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
			GRecord.writeRecord(0, MyData.gameData);
			
			if(MySwitch.isStatistics){
				// A cost of 0 means the free first-stage purchase, which is not reported as
				// spending.
				if (propsCost1.getNum() > 0) {
					GMain.payInter.updateSpend("梦想之光");
					UMGameAgent.use("梦想之光", 1, 400);
				}
			}
        }else{
        	GSound.playSound("u_buttom.ogg");
            // 金币不足提示
            initPrompt(0);
        }
    }
    
    /**
	 * 初始化寻找对手场景
	 */
	private void initSearchPk() {
		GGroupEx search = new GGroupEx();// 背景层
		GAssetsManager.getTextureRegion("12.jpg");
		MyImage img12 = new MyImage("12.jpg", 0, 0, 0);

		search.addActor(img12);

		// The search lasts a random 4 to 7 seconds before go3 reveals the opponent.
		float searcheTime = GTools.getRandom(4, 7);// 搜索时间为4到7秒

		quanS2 = pk_quanS.create(640, 238, search);// 拳圈2
		// The second ring stays hidden until go3 shows it together with the opponent.
		quanS2.setVisible(false);

		quanS1 = pk_quanS.create(240, 238, search);// 拳圈1

		plyer = addVsPeople(MyData.gameData.getRoleSelectId(),MyData.gameData.isTakeMount(),
				MyData.gameData.getMountSelectId(), MyData.gameData.isTakePet(),MyData.gameData.getPetSelectId(), 40, -20, MyData.gameData.getPlayerName());

		GGroupEx search2 = new GGroupEx();
		MyImage vs = new MyImage(publicAtlas.findRegion("vs"), 424,290, 4);

		MyImage jiangli = new MyImage(buyItemAtlas.findRegion("046"),424, 415, 4);// 奖励
		
		MyImage coin = null;
		switch (pkCostType) {// 0-金币，1-钻石
		case 0:
			coin = new MyImage(publicAtlas.findRegion("032"),418,416, 4);// 金币
			break;
		case 1:
			coin = new MyImage(publicAtlas.findRegion("042"),418, 416, 4);// 钻石
			break;
		}
		
		MyNumber raward = new MyNumber(publicAtlas.findRegion("041"),435, 400, 0, 0, pkGetRward, 10);// 奖励
		
		GParticleSprite sousuo = pk_SouSuo.create(630, 220, search2);
		
		search2.addActor(vs);

		jieSuanVS = pk_JieSuanVS.create(vs.getX(), vs.getY(),search2);// PK VS

		search2.addActor(jiangli);
		search2.addActor(coin);
		search2.addActor(raward);

		GStage.addToLayer(GLayer.top, search2);
		GStage.addToLayer(GLayer.map, search);

		Action moveBy3 = Actions.moveBy(200, 0);
		Action moveBy4 = Actions.moveBy(-200, 0, 0.2f, Interpolation.swingOut);
		Action voice = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {		
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});// 音效
		Action delay1 = Actions.delay(2);
		Action go4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				// Clears the stage and frees every particle created here before switching screens,
				// so none keep drawing on the rank screen.
				GStage.clearAllLayers();
				GAssetsManager.unloadTexture("12.jpg");
				if (jieSuanVS != null) {
					jieSuanVS.free();
					jieSuanVS = null;
				}
				if (quanS1 != null) {
					quanS1.free();
					quanS1 = null;
				}
				if (quanS2 != null) {
					quanS2.free();
					quanS2 = null;
				}
				if (ppchenggong != null) {
					ppchenggong.free();
					ppchenggong = null;
				}
				setScreen(GMain.rank);
				return true;
			}
		});// 开始游戏
		Action action1 = Actions.sequence(moveBy3, moveBy4, voice, delay1, go4);

		Action go3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				sousuo.free();
				ppchenggong = pk_PPChengGong.create(vs.getX(), vs.getY(),search2);
		
				// The opponent is random: role 0 to 3, head 1 to 8, mount 0 or 1 and pet 0 to 40,
				// each with the range GTools.getRandom is given.
				opponentRoleID =GTools.getRandom(0, 3);

				if (Math.random() > 0.5) {
					opponentName = GetName.getUserName();
				} else {
					opponentName = GetName.getName();
				}
				opponentHeadId = GTools.getRandom(1, 8);

				 quanS2.setVisible(true);
				
				// Mount and pet each appear with 60 percent chance in gold PK.
				opponentTakeMount = Math.random()<0.6?true:false;
				boolean opponentTakePet = Math.random()<0.6?true:false;
				if(pkCostType==1){//钻石PK的对手必带坐骑和宠物
					opponentTakeMount =true;
					opponentTakePet=true;
				}
				
				opponent = addVsPeople(opponentRoleID,opponentTakeMount,
						GTools.getRandom(0, 1),opponentTakePet, GTools.getRandom(0, 40), 440, -20,
						opponentName);

				// The opponent's slide-in and the start of the match run on the opponent actor, so
				// they begin only after the opponent exists.
				opponent.addAction(action1);
				return true;
			}
		});// 找到对手

		Action delay = Actions.delay(searcheTime);

		Action move = Actions.moveBy(-200, 0);
		Action move2 = Actions.moveBy(200, 0, 0.2f, Interpolation.swingOut);

		Action action = Actions.sequence(move, move2);
		// The player slides left then swings back only after the search delay and go3 have run.
		Action action2 = Actions.sequence(delay, go3, action);
		plyer.addAction(action2);

	}
    

    
    /**
	 * 开始行动
	 */
    private void beginAction(boolean isTitle){
    	// Costs are charged only when the start button is pressed; a start from the title skips
    	// all checks and deductions.
    	if(!isTitle){//点击开始才算
        	//消费
		if (isPkMode) {// PK模式
			switch (pkCostType) {// 0-金币，1-钻石
			case 0:
				// This only checks that the PK cost can be paid; the deduction happens further
				// down, after the power check, so a failed power check charges nothing.
				if (MyData.gameData.getGold() >= pkCost)// 能消费得起
				{
				} else {
					initPrompt(0);// 钱不够
					return;
				}
				break;
			case 1:
				if (MyData.gameData.getDiamond() >= pkCost)// 能消费得起
				{
				} else {
					initPrompt(1);// 钻石不够
					return;
				}
				break;
			}
		}
				// 体力不足
				if (MyData.gameData.getPower() <= 0 && (modelType == 1||isPkMode)) {
					initPrompt(2);
					return;
				}
			
				// 计算体力消耗
				if ((modelType == 1||isPkMode))// 不是挑战就消耗体力
				{
					starFall= particle_starFall.create(12, 12);

					Action move = Actions.moveBy(160, 0, 0.1f);
					GArcMoveToAction arcmove=GArcMoveToAction.arcMoveTo(711, 445, 600, 130,0.9f, Interpolation.pow2Out);
			    	
					powerGGroupEx.addActor(starFall);

					starFall.addAction(Actions.sequence(move,arcmove)); 
		          
					addPower.setNum(addPower.getNum() - 1);// 显示的体力减一
					// Recovery timing starts on the move from full power, so the check reads power
					// before the decrement below.
					if (MyData.gameData.getPower() == MyData.gameData.getPowerMax()) {// 体力满时开始计时恢复
						timeCount.setStop(false);
						maxPower.setVisible(false);
						timeM.setVisible(true);
						colon.setVisible(true);
						timeS.setVisible(true);
						zeroTimeNumber.setVisible(true);

					}
					MyData.gameData.setPower(MyData.gameData.getPower() - 1);// 体力减一

					if(MySwitch.isStatistics)
					GMain.payInter.updateSpend("消耗体力"+rankId);
					if (isPkMode) {
						switch (pkCostType) {// 0-金币，1-钻石
						case 0:
							goldNumber = MyData.gameData.getGold()
									- pkCost;
							goldNum.setNum(goldNumber);
							MyData.gameData.setGold(goldNumber);
							break;
						case 1:
							diamondNumber = MyData.gameData.getDiamond()
									- pkCost;
							diamondNum.setNum(diamondNumber);
							MyData.gameData.setDiamond(diamondNumber);
							break;
						}
					}
				}
    	}
		// Endless challenge charges either 20 diamonds, when bought with diamonds, or one boss
		// ticket. This runs even when isTitle is true.
		if (MyMainMenu.isBossEedless) {
			if (isDianmdBossEndless) {
				// The diamond flag is cleared so the next endless run charges a ticket again
				// unless it is bought anew.
				isDianmdBossEndless = false;
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
				diamondNum.setNum(MyData.gameData.getDiamond());
				diamondNumber = MyData.gameData.getDiamond();
			} else {
				MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() - 1);
			}

		}
		  // ------------------------开始模式设置----------------------------------
		if(MySwitch.isStatistics){
		if (modelType == 2&&!isPkMode)
			GMain.payInter.updateSpend("挑战模式");
		if (modelType == 2&&isPkMode)
			GMain.payInter.updateSpend("PK模式");
		}
		isGo  = true;
		
		 // 全屏遮挡，防止过场期间的点击
		 final Actor bai = new Actor();
		 // An empty actor of full screen size in the top layer catches every touch while the
		 // transition plays.
		 bai.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);

		 GStage.addToLayer(GLayer.most, bai);
		 
		Action showWhite = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {

				if(starFall!=null)
		        starFall.free();
				
				particle_begin.create(711, 445);
				return true;
			}

		});// 进场开始界面(白色闪屏)
		Action delay1 = Actions.delay(1.0f);
		Action delay2 = Actions.delay(1.1f);
		
		Action card = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			public boolean run(float delta, Actor actor) {
				// All layers are cleared before the PK search scene is built or the rank screen is
				// entered.
				GStage.clearAllLayers();// 清空所有层
				
				if(isPkMode)
				initSearchPk();
				else
				setScreen(GMain.rank);
				if(MySwitch.isStatistics){
					if(modelType==1)
					UMGameAgent.startLevel(String.valueOf(MyMainMenu.rankId));
				}
				return true;
			}
		});
		Action seq1 = Actions.sequence(delay1, showWhite, delay2, card);
		// Rank mode waits an extra second before the white flash so the star-fall animation can
		// reach the power icon.
		Action seq2 = Actions.sequence(showWhite, delay2, card);

		if (modelType == 1)
			itemBuy.addAction(seq1);
		else
			itemBuy.addAction(seq2);
		
		//==============================================================================
	
		if (MyData.gameData.getActiveValue() % 100 == 95)
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
			MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
		GRecord.writeRecord(0, MyData.gameData);
		
		// 角色开场语音
		switch(MyData.gameData.getRoleSelectId()){
		case 0:
			if(Math.random()>0.5)
				GSound.playSound("mengbiyousi1.ogg");
			else
				GSound.playSound("mengbiyousi2.ogg");
			break;
		case 1:
			if(Math.random()>0.5)
				GSound.playSound("sailuo1.ogg");
			else
				GSound.playSound("sailuo2.ogg");
			break;
		case 2:
			if(Math.random()>0.5)
				GSound.playSound("beiliya1.ogg");
			else
				GSound.playSound("beiliya2.ogg");
			break;
		case 3:
			GSound.playSound("gongzhuStart.ogg");
			break;
		case 4:
			GSound.playSound("yinheStart.ogg");
			break;
		}
		
    }
//===================================================================================================================================
	/**
	 * 改变物品位置
	 */
	private void changeItemAction() {
		Action move = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		itemBuy.addAction(move);
	}
	
	private GGroupEx addVsPeople(int roleIndex, boolean takeMount, int mount_id,
			boolean takePet, int pet_id, float humanX, float humanY, String name) {
		// 添加角色
		GGroupEx vsRyerGroup = new GGroupEx();
		
		MyImage vsHuman;
		MyImage vsMount = null;

			vsHuman = new MyImage(petRole.findRegion(MyData.roleData
					.get(roleIndex).getName() + "Img"), 230, 245, 4,true);
			vsHuman.setOrigin( 0, 100);//不同位置
	

		MyImage vsPet = null;//宠物
		if (takePet) {
			vsPet = new MyImage(petRole.findRegion(MyData.petData.get(pet_id)
					.getName()), 315, 356, 5,true);
			vsPet.setOrigin(vsPet.getWidth()/2,vsPet.getHeight());
	
			// The pet is shrunk to fit a 132 by 122 box but never enlarged. When both sides are
			// too large, the height factor is applied last and wins, because setScale sets both
			// axes.
			float scaleW = 132 / vsPet.getWidth();
			float scaleH = 122 / vsPet.getHeight();
			if (scaleW < 1) {
				vsPet.setScale(scaleW);
			}
			if (scaleH < 1) {
				vsPet.setScale(scaleH);
			}
			
			Action act1 = Actions.moveBy(0, -5, 1f, Interpolation.sineOut);
			Action act2 = Actions.moveBy(0, 5, 1f, Interpolation.sineIn);
			Action act3 = Actions.moveBy(0, 5, 1f, Interpolation.sineOut);
			Action act4 = Actions.moveBy(0, -5, 1f, Interpolation.sineIn);
			// A repeat count of -1 makes the four-step bob loop forever: 5 pixels down, back up, 5
			// pixels up, back down, each step taking one second.
			Action mo = Actions.repeat(-1, Actions.sequence(act1, act2, act3, act4));
			vsPet.addAction(mo);

		}


		if (takeMount) {
			vsMount = new MyImage(petRole.findRegion(
					MyData.mountData.get(mount_id).getName() + "Img"), 110, 360,
					5,true);

		}

		// The mount is added before the human and the pet after it, so the human draws over the
		// mount and the pet draws over the human.
		if (vsMount != null)
			vsRyerGroup.addActor(vsMount);
		vsRyerGroup.addActor(vsHuman);
		// Only roles 0 to 2 get a flash particle; roles 3 and 4 have none.
		switch (roleIndex) {
		case 0:
			roleFlash1 = particle_ui_mebius_flash.create(vsHuman.getX(),
					vsHuman.getY(), vsRyerGroup);
			break;
		case 1:
			roleFlash2 = particle_ui_zero_flash.create(vsHuman.getX(),
					vsHuman.getY(), vsRyerGroup);

			break;
		case 2:
			roleFlash3 = particle_ui_belial_flash.create(vsHuman.getX(),
					vsHuman.getY(), vsRyerGroup);
			break;

		}

		if (vsPet != null)
			vsRyerGroup.addActor(vsPet);
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label text = new Label(name,new Label.LabelStyle(font, new Color(255, 255, 255, 1f)));
		// The name label is centred on the point 200, 383 inside the group.
		text.setPosition(200 - text.getWidth() / 2, 383 - text.getHeight() / 2);

		vsRyerGroup.addActor(text);
		// The whole group is offset by humanX and humanY, so the player at 40 and the opponent at
		// 440 share the same layout.
		vsRyerGroup.setPosition(humanX, humanY);
		GStage.addToLayer(GLayer.ui, vsRyerGroup);

		return vsRyerGroup;
	}

	private void buyOpenWish(boolean flag) {
		itemBuy.removeActor(fire);
		fire = new MyImage(publicAtlas.findRegion("026"), 420, 431, 0);
		itemBuy.addActorBefore(begin, fire);
		int[] luckId = null;
		String hitString = "";
		int tempWishId = 0;

		if (MyMainMenu.modelType == 1) {// 排位赛
			itemBuy.removeActor(wishStringRank);
			itemBuy.removeActor(wishImageRank);                                                                                                                                    //这是 现有的随机列表
			// Repeated ids occupy more slots, so a uniform pick over the indices weights them. For
			// example, 13 fills four of 38 slots and 16 fills one.
			luckId = new int[] { 15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 8, 7, 7, 4, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1,                  0, 0, 0,  16 };
			// wishRankId still indexes the previous pick, so it must stay within
			// 0..luckId.length-1 of this table.
			tempWishId = luckId[wishRankId];
			// Re-roll until the index lands on a different wish id than the one shown before, so
			// each refresh changes the wish. The table must hold at least two distinct values or
			// this loop never ends.
			do {
				wishRankId = GTools.getRandom(0, luckId.length - 1);// 随机一个位置
			} while (tempWishId == luckId[wishRankId]);
			// When flag is set, openWish entry 5 is always shown, and the roll above only advances
			// wishRankId.
			if (flag) {
				wishRank = MyData.openWish.get(5);
			} else {
				// The tutorial checks run in order, and the first one that matches fixes the wish
				// and sets a hint. Only the final branch uses the random pick.
				if(MyData.gameData.isFinishTeachFirstRank() && !MyData.gameData.isFinishTeachSecondRank()){
					wishRank = MyData.openWish.get(8);
					hitString = "此角色即可三段跳，还可以复活哦";
				}else if(MyData.gameData.isMainQuestTeach() && !MyData.gameData.isFinishTeachThirdRank()){
					wishRank = MyData.openWish.get(9);
					hitString = "会飞的萌宠，可以自动食吸飞币";
				}else if(rankOpenList[3] == 1 && rankOpenList[4] == 0){
					wishRank = MyData.openWish.get(5);
					hitString = "坐骑让你体验 风驰电掣 的速度"; 
				}else{
					wishRank = MyData.openWish.get(luckId[wishRankId]);
				}
			}
			wishStringRank = new Label(wishRank.getName(), new Label.LabelStyle(itemTitleFont, new Color(1, 1, 1, 1)));
			wishImageRank = new MyImage(publicAtlas.findRegion(wishRank.getImgName()), 456, 441, 4);
			// The label is placed from the image's right edge minus 33, so the image is built
			// first.
			wishStringRank.setPosition(wishImageRank.getX() + wishImageRank.getWidth() - 33, 445);
			itemBuy.addActor(wishStringRank);
			itemBuy.addActor(wishImageRank);
		} else {
			itemBuy.removeActor(wishStringChall);
			itemBuy.removeActor(wishImageChall);                                                                                                                                  
			// The challenge table is weighted the same way and is longer, so wishChallId must stay
			// within this table's bounds. This mode never sets a hint.
			luckId = new int[] { 25, 23, 23, 24, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20,
					5,  6,  7,  8,18, 18, 18, 18,  
					15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1, 0, 0, 0, 0, 16,26,26 };
			tempWishId =luckId[wishChallId];
			do {
				wishChallId = GTools.getRandom(0, luckId.length - 1);
			} while (tempWishId == luckId[wishChallId]);
			wishChall = MyData.openWish.get(luckId[wishChallId]);
			wishStringChall = new Label(wishChall.getName(), new Label.LabelStyle(itemTitleFont, new Color(1, 1, 1, 1)));
			wishImageChall = new MyImage(publicAtlas.findRegion(wishChall.getImgName()), 456, 441, 4);                                     
			wishStringChall.setPosition(wishImageChall.getX() + wishImageChall.getWidth() - 33, 445);
			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}
		// This compares references, not content. It works because hitString is either the ""
		// literal or one of the fixed hint strings, and only the rank tutorial branches set one.
		if (hitString != "") {
			if(MySwitch.isStatistics){
				// Uses wishRank, which is set only on the path that also sets hitString.
				GMain.payInter.updateSpend("6_3_新手_关梦想之光_"+wishRank.getName());
			}
			hint(hitString, MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
		}

	}

	private void bottomMein() {
		bottomMenuGroup = new GGroupEx();
		MyImgButton car = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 257, 425, "car", 0);
		MyImgButton character = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 368, 424, "character", 0);
		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 474, 424, "pet", 0);
		MyImgButton kefu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"), 8, 408, "kefu", 0);
		MyImgButton haohualibao = new MyImgButton(buyItemAtlas.findRegion("haohualibao"), buyItemAtlas.findRegion("haohualibao"), 610, 385, "haohualibao", 0);

		bottomMenuGroup.addActor(car);
		bottomMenuGroup.addActor(character);
		bottomMenuGroup.addActor(pet);
		// The mark is drawn at +85/-10 from the matching button. isAddMark(2) depends on petRadom1
		// and petRadom2 being set.
		if(isAddMark(0)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),character.getX()+85, character.getY()-10, 0);
			bottomMenuGroup.addActor(mark);
		}
		if(isAddMark(1)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),car.getX()+85, car.getY()-10, 0);
			bottomMenuGroup.addActor(mark);
		}
		if(isAddMark(2)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),pet.getX()+85, pet.getY()-10, 0);
			bottomMenuGroup.addActor(mark);
		}
		bottomMenuGroup.addActor(kefu);
		// The particle is created before haohualibao is added, so that emitter sits under the
		// button. The second emitter is created after, so it draws on top.
		kefuSprite = particle_kefu.create(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2, bottomMenuGroup);
		haohualibaoSprite = ui_haohualibao.create(haohualibao.getX() + haohualibao.getWidth() / 2, haohualibao.getY() + haohualibao.getHeight() / 2, bottomMenuGroup);
		bottomMenuGroup.addActor(haohualibao);
		haohualibaoSprite1 = ui_haohualibao1.create(haohualibao.getX() + haohualibao.getWidth() / 2, haohualibao.getY() + haohualibao.getHeight() / 2, bottomMenuGroup);
		if (modelType == 1) {
			MyImage starBase = new MyImage(menuBarAtlas.findRegion("015"), 97, 434, 0);
			rankStarHave = 0;
			// The number shows the sum of all rank star entries.
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				rankStarHave += MyData.gameData.getRankStar()[i];
			}
			rankStarHaveNumber = new MyNumber(menuBarAtlas.findRegion("011"), 162, 454, 4, 0, rankStarHave, 10);
			bottomMenuGroup.addActor(starBase);
			bottomMenuGroup.addActor(rankStarHaveNumber);
		}
		GStage.addToLayer(GLayer.sprite, bottomMenuGroup);
	}
	// 购买或升级的条件是否达到 type: 0.角色 1.坐骑 2.宠物；升级花费类型 0.金币升级  1.钻石升级
	private boolean isAddMark(int type){
		boolean isAdd = false;
		switch (type) {
		case 0:
			MyRole role1 = new MyRole(0, MyData.gameData.getRoleLev_0(), MyData.gameData.getRoleAdvance0());
			MyRole role2 = new MyRole(1, MyData.gameData.getRoleLev_1(), MyData.gameData.getRoleAdvance1());
			MyRole role3 = new MyRole(2, MyData.gameData.getRoleLev_2(), MyData.gameData.getRoleAdvance2());
			MyRole role4 = new MyRole(3, MyData.gameData.getRoleLev_3(), MyData.gameData.getRoleAdvance3());
			if(role1.getUpCostType()==0){
				// Role 0 is never checked for purchase, only for upgrade.
				if (MyData.gameData.getGold() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
					isAdd = true;
				}
			}else{
				if (MyData.gameData.getDiamond() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
					isAdd = true;
				}
			}
			if (!MyData.gameData.isRolePurchased_1()) {
				if (MyData.gameData.getDiamond() > role2.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(role2.getUpCostType()==0){
					if (MyData.gameData.getGold() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			if (!MyData.gameData.isRolePurchased_2()) {
				if (MyData.gameData.getDiamond() > role3.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(role3.getUpCostType()==0){
					if (MyData.gameData.getGold() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			if (!MyData.gameData.isRolePurchased_3()) {
				if (MyData.gameData.getDiamond() > role4.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(role4.getUpCostType()==0){
					if (MyData.gameData.getGold() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			break;
		case 1:
			MyMount mount1 = new MyMount(0, MyData.gameData.getMountLev_0());
			MyMount mount2 = new MyMount(1, MyData.gameData.getMountLev_1());
			if (!MyData.gameData.isMountPurchased_0()) {
				// Mount 0 is bought with gold, while mount 1 is bought with diamonds.
				if (MyData.gameData.getGold() > mount1.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(mount1.getUpCostType()==0){
					if (MyData.gameData.getGold() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			if (!MyData.gameData.isMountPurchased_1()) {
				if (MyData.gameData.getDiamond() > mount2.getBuyCost()) {
					isAdd = true;
				}
			} else {
				if(mount2.getUpCostType()==0){
					if (MyData.gameData.getGold() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
						isAdd = true;
					}
				}else{
					if (MyData.gameData.getDiamond() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
						isAdd = true;
					}
				}
			}
			break;
		case 2:// 宠物
			// Refreshes addPetBuy1 and addPetBuy2 before they are read.
			isPetFull();
			// Thresholds 50 and 3000 are fixed here rather than read from a pet's cost.
			if (!addPetBuy2 && MyData.gameData.getDiamond() > 50) {
				isAdd = true;
			}
			if (!addPetBuy1 && MyData.gameData.getGold() > 3000) {
				isAdd = true;
			}
			break;
		default:
			break;
		}
		return isAdd;
	}
	// once a pet set is found complete, its flag stays set
	private void isPetFull(){
		int leng =petRadom2.length;
		if (!addPetBuy1) {
			addPetBuy1 = true;
			for (int i = 0; i < leng; i++) {
				// addPetBuy1 means every id in petRadom2 is owned, and addPetBuy2 means every id
				// in petRadom1 is owned. An empty array counts as complete.
				if (MyData.gameData.getPetHave().indexOf(petRadom2[i]) == -1) {
					addPetBuy1 = false;
					break;
				}
			}
		}
		if (!addPetBuy2) {
			addPetBuy2 = true;
			int leng1 = petRadom1.length;
			for (int i = 0; i < leng1; i++) {
				if (MyData.gameData.getPetHave().indexOf(petRadom1[i]) == -1) {
					addPetBuy2 = false;
					break;
				}
			}
		}
	}
	
	/**
	 * Only one hint exists at a time, because a previous one is cleared and detached first. alpha
	 * is shared by all hints, and only remove5 resets it.
	 */
	public static void hint(String hintContent, BitmapFont bitFont, Color color, float y) {
		if (hintGroup != null) {
			hintGroup.clear();
			hintGroup.remove();
		}
		hintGroup = new GGroupEx();
		hintGroup.setOrigin(424, 110);

		final Label hintString = new Label(hintContent, new Label.LabelStyle(bitFont, color));
		// Centred horizontally on x=424. The vertical offset is 240 - h/2 - 220, which puts it at
		// 20 - h/2 within the group.
		hintString.setPosition(424 - hintString.getWidth() / 2, 240 - hintString.getHeight() / 2 - 220);
		final MyImage base = new MyImage(publicAtlas.findRegion("017"), 424, 23, 4);
		hintGroup.setPosition(0, y);
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				chengJiu_JieSsuo.create(base.getX(), base.getY(), hintGroup);
				return true;
			}
		});
		Action dalay = Actions.delay(2f);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// This clamps alpha to at most 1 before each step.
				if (alpha >= 1) {
					alpha = 1;
				}
				hintGroup.setColor(1, 1, 1, alpha);
				alpha -= 0.1;
				return true;
			}
		});
		Action dalay1 = Actions.delay(0.04f);
		// 11 steps of 0.1 take alpha from 1 to about -0.1 over roughly 0.44 s. A negative alpha
		// passed to setColor is not clamped here.
		Action changAlpha1 = Actions.repeat(11, Actions.sequence(action, dalay1));
		Action remove5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// alpha is reset to 1 here so the next hint starts opaque.
				alpha = 1;
				hintGroup.remove();
				base.remove();
				hintString.remove();
				GStage.removeActor(GLayer.most, hintGroup);
				return true;
			}
		});
		SequenceAction show = Actions.sequence(particle, dalay, changAlpha1, remove5);

		hintGroup.addAction(show);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		GStage.addToLayer(GLayer.most, hintGroup);
	}

    private void initMedal(boolean isAnimation) {
        // keyId 6 marks the medal panel as active. The close handler below sets keyId back to 0 or 1
        // depending on modelType.
        keyId = 6;
        medal = new GGroupEx();
        group_left = new Group();
        group_leftUp = new GGroupEx();
        group_right = new GGroupEx();

        GShapeSprite gs = new GShapeSprite();
        // A full-screen 848×480 translucent mask on the particle layer sits behind the panel.
        gs.createRectangle(true, 0f, 0f, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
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
            // a row switches to when claimed in the claim handler below.
            if (newAchievement[i].getMedalGet() == 0 || newAchievement[i].getMedalGet() == 1) {
                base = new MyImage(medalAtlas.findRegion("02"), 244, i * 60 + 131, 0, true);
            } else {
                base = new MyImage(medalAtlas.findRegion("01"), 244, i * 60 + 131, 0, true);
            }
            group_right.addActor(base);
            // Only unclaimed-but-claimable rows (state 0) get a claim button.
            if (newAchievement[i].getMedalGet() == 0) {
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

                            base.setTextureRegion(medalAtlas.findRegion("01"));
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


	private void initHelpAndAbout() {
	    // help
		GGroupEx helpAndAbout = new GGroupEx();
		// 遮罩层
		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		// 背景
		MyImage base = new MyImage(helpAtlas.findRegion("004"), 424, 240,
				4);
		// Help starts hidden because the help text is shown first; help and about toggle each
		// other, so exactly one tab button and one label are visible at a time.
		MyImgButton help = new MyImgButton(helpAtlas.findRegion("007"),
				helpAtlas.findRegion("007"), 132, 54, "help", 0);
		MyImgButton about = new MyImgButton(helpAtlas.findRegion("005"),
				helpAtlas.findRegion("005"), 396, 54, "about", 0);
		help.setVisible(false);
		MyImgButton teachBase = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 
		588, 366,"teach", 0);
		// Shares the name "teach" with teachBase, so tapping either the frame or the icon starts
		// the tutorial.
		MyImgButton teach = new MyImgButton(helpAtlas.findRegion("006"), helpAtlas.findRegion("006"), 
				teachBase.getX() + 10, teachBase.getY() + 10,
				"teach", 0);
		MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("010"),
				menuBarAtlas.findRegion("010"), 633, 57, "back", 0);
		String helpStr = "下铲：点击下铲按钮人物下铲。\n" + "跳跃：点击跳跃按钮人物跳跃。\n"
				+ "二段跳跃：人物在空中时继续点击跳跃按钮，人物二段跳。\n"
				+ "滑翔：人物在二段跳后长按跳跃按钮，人物滑翔（角色需\n"
				+ "      要拥有滑翔技能）。\n" + "三段跳越：人物二段跳后继续点击跳跃按钮，人物三段跳\n"
	            + "         （角色需要拥有三段跳技能）。\n" + "道具：点击道具图标，使用道具。\n"
				+ "暂停：点击右上角暂停图标，暂停游戏进入系统选择菜单。";
		Label helpLabel = new Label(helpStr, new Label.LabelStyle(helpFont,
				new Color(Color.PURPLE)));
		helpLabel.setPosition(200, 127);
		// about
		String aboutStr = MySwitch.aboutString;
		// JinLi builds show only the base text; XiaoMi builds skip the second part; EGame adds the
		// third part independently of the other checks.
		if (!MySwitch.isJinLi){
			aboutStr += MySwitch.aboutString1;
			if (!MySwitch.isXiaoMiPlat){
				aboutStr += MySwitch.aboutString2;
			}
		}
		if (MySwitch.isEGame){
			aboutStr += MySwitch.aboutString3;
		}
		Label aboutLabel = new Label(aboutStr, new Label.LabelStyle(helpFont,
				new Color(Color.PURPLE)));
		aboutLabel.setPosition(180, 120);
		aboutLabel.setVisible(false);
		help.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				help.setVisible(false);
				about.setVisible(true);
				helpLabel.setVisible(true);
				aboutLabel.setVisible(false);
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {

			}
		});
		about.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				help.setVisible(true);
				about.setVisible(false);
				helpLabel.setVisible(false);
				aboutLabel.setVisible(true);
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
			}
		});

		helpAndAbout.addActor(base);
		helpAndAbout.addActor(help);
		helpAndAbout.addActor(about);
		helpAndAbout.addActor(teachBase);
		helpAndAbout.addActor(teach);
		helpAndAbout.addActor(back);
		helpAndAbout.addActor(helpLabel);
		helpAndAbout.addActor(aboutLabel);
		GStage.addToLayer(GLayer.top, helpAndAbout);

		// Claims touchDown only for MyImgButton targets; scene2d sends touchUp only to a listener
		// whose touchDown returned true, so taps on the background or labels never reach the name
		// checks below.
		helpAndAbout.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// The button listeners above return false, which is why this group-level listener
				// still receives the gesture for "back" and "teach".
				return actor instanceof MyImgButton;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer triggers navigation, so a second finger lifting over a
				// button does nothing.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("back")) {
						GSound.playSound("u_cancel.ogg");
						Action move = Actions.moveTo(0, -480, 0.3f,
								Interpolation.pow3In);
						Action action2 = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										// Clears the whole top layer only after the slide-out
										// finishes, removing both this panel and the mask added
										// before it; clearing first would cut the animation.
										GStage.clearLayer(GLayer.top);
										return true;
									}
								});
						helpAndAbout.addAction(Actions.sequence(move, action2));
					}
					if (actor.getName().equals("teach")){
						isFirstLand = true;
						GSound.playSound("u_btn_click.ogg");
						// Clears every layer, not just top, before leaving the menu for the rank
						// screen.
						GStage.clearAllLayers();
						isTeach = true;
						MyData.gameData.setTeach(true);
						modelType = 2;
						// Unlocks the first entry so the tutorial can start from the rank screen
						// even on a fresh save.
						MyData.gameData.getUnlock()[0] = 1;
						setScreen(GMain.rank);
					}
				}
			}
		});

		// Starts one screen height (480) below and slides up to 0 in 0.3 s; "back" reverses the
		// same move.
		helpAndAbout.setPosition(0, -480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		helpAndAbout.addAction(move);
	}


	// 商城界面
	private void shop(boolean f, int type) {
		if (isCaseB)
			switch (type) {
			case 0:
				initLibao1(false, false);
				break;
			case 1:
				initLibao2(false);
				break;
			case 2:
				initLibao1(false, false);
				break;
			default:
				initLibao1(false, false);
				break;
			}
		MySecretUtil.checkOk();
		isBuyMenu = true;
		shop = new GGroupEx();
		shopBase = new Group();
		Group buy = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// Covers the whole 848x480 stage so touches behind the shop are dimmed under mengBanColor.
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);
		MyImage base = new MyImage(petChoiceAtlas.findRegion("001"), 9, 65, 0);
		MyImage shopTitle = new MyImage(shopAtlas.findRegion("001"), 66, 82, 0);
		shopBase.addActor(base);
		shopBase.addActor(shopTitle);
		MyImage buyBase1 = new MyImage(shopAtlas.findRegion("004"), 31, 125, 0, true);
		MyImgButton buyButton1 = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"), 36,
				403, "yes" + 0, 0);
		buyButton1.setCanDrawOutside(true);
		MyImage img_buyWP1 = new MyImage(shopAtlas.findRegion("11"),
				(buyBase1.getX() + buyBase1.getWidth() / 2) + 5, buyBase1.getY() + buyBase1.getHeight() - 50, 5);
		img_buyWP1.setCanDrawOutside(true);
		// The base image carries the same name as its button so a tap on either one reaches the
		// same "yes0" branch in touchUp.
		buyBase1.setName("yes" + 0);
		GClipGroup shopArea = new GClipGroup();
		shopArea.addActor(shop);
		// Only the strip inside this rectangle is drawn, so offers scrolled past its edges are
		// hidden while the fixed first offer stays visible.
		shopArea.setClipArea(228, 116, 588, 340);
		// All parallel arrays are indexed by strip slot 1..9; slot 0 is the fixed first offer and
		// is read only from nums[0].
		int[] offsetY = new int[10];
		offsetY[2] = 6;
		offsetY[3] = 3;
		offsetY[4] = 2;
		offsetY[5] = 8;
		offsetY[6] = 8;
		offsetY[7] = 13;
		offsetY[8] = 8;
		offsetY[9] = -10;
		float[] nums = new float[10];
		nums[0] = GMessage.BUY_PRICE[8];
		// The values 20, 180, 15 and 130 must match the diamond costs checked in touchUp for
		// yes1..yes4, or the shown price differs from what is charged.
		nums[1] = 20;
		nums[2] = 180;
		nums[3] = 15;
		nums[4] = 130;	
		nums[5] = GMessage.BUY_PRICE[1];
		nums[6] = GMessage.BUY_PRICE[2];
		nums[7] = GMessage.BUY_PRICE[3];
		nums[8] = GMessage.BUY_PRICE[4];
		nums[9] = GMessage.BUY_PRICE[7];
		String[] str_imgName = new String[10];
		str_imgName[0] = "";
		str_imgName[1] = "2";
		str_imgName[2] = "1";
		str_imgName[3] = "3";
		str_imgName[4] = "4";
		str_imgName[5] = "5";
		str_imgName[6] = "6";
		str_imgName[7] = "7";
		str_imgName[8] = "8";
		str_imgName[9] = "003a";
		int[] buttonIds = new int[10];
		buttonIds[1] = 1;
		buttonIds[2] = 2;
		buttonIds[3] = 3;
		buttonIds[4] = 4;
		buttonIds[5] = 5;
		buttonIds[6] = 6;
		buttonIds[7] = 7;
		buttonIds[8] = 8;
		// Slot 9 maps to name "yes11", so the yes9 and yes10 branches in touchUp have no actor in
		// this shop.
		buttonIds[9] = 11;
		// 填写购买的是什么
		String[] title = new String[10];
		title[0] = "";
		title[1] = "16";
		title[2] = "16";
		title[3] = "17";
		title[4] = "17";	
		title[5] = "15";
		title[6] = "15";
		title[7] = "15";
		title[8] = "15";
		title[9] = "15";
		shopBase.addActor(buyBase1);

		particle_shopbg.create(buyBase1.getX() + buyBase1.getWidth() / 2,
				buyBase1.getY() + buyBase1.getHeight() - 145, shopBase).setScale(0.6f, 0.6f);

		shopBase.addActor(img_buyWP1);
		shopBase.addActor(buyButton1);
		MyImage img_buyRMB = new MyImage(shopAtlas.findRegion("014"), 84, 418, 0);
		shopBase.addActor(img_buyRMB);
		MyNumber number_RMB = new MyNumber(shopAtlas.findRegion("012"), 84 + 25, 413, 0, 0, (int) nums[0], 10);
		shopBase.addActor(number_RMB);
		MyImage img_buyRMB2 = new MyImage(shopAtlas.findRegion("013"), number_RMB.getX() + number_RMB
				.getNumImageWidth(), 418, 0);
		shopBase.addActor(img_buyRMB2);
		/* 购买内容 */
		for (int i = 1; i < str_imgName.length; i++) {
			float scx = 0.6f, scy = 0.6f;
			MyImage buyBase;
			// The last slot uses a different base image and gets no title.
			if (i == str_imgName.length - 1) {
				buyBase = new MyImage(shopAtlas.findRegion("003"), i * 195 + 31, 125, 0, true);
				shop.addActor(buyBase);
			} else {
				buyBase = new MyImage(shopAtlas.findRegion("13"), i * 195 + 31, 125, 0, true);
			
				MyImage img_buyTitle = new MyImage(shopAtlas.findRegion(title[i]), i * 195 + 31, 125, 0);
				img_buyTitle.setPosition(buyBase.getX() + buyBase.getWidth() / 2 - img_buyTitle.getWidth() / 2, 131);
				img_buyTitle.setCanDrawOutside(true);
				shop.addActor(buyBase);
				shop.addActor(img_buyTitle);
				// Slots 1..7 get a smaller particle effect, scale 0.4 instead of 0.6.
				if (i <= 7) {
					scx = 0.4f;
					scy = 0.4f;
				}
			}
			particle_shopbg.create(buyBase.getX() + buyBase.getWidth() / 2,
					buyBase.getY() + buyBase.getHeight() - 165 - offsetY[i], shop).setScale(scx, scy);
		
			MyImage img_buyWP = new MyImage(shopAtlas.findRegion(str_imgName[i]), 0, 0, 5);
			img_buyWP.setPosition(buyBase.getX() + buyBase.getWidth() / 2, buyBase.getY() + buyBase.getHeight() - 65
					- offsetY[i]);
			img_buyWP.setCanDrawOutside(true);
			MyImgButton buyButton = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"),
					i * 195 + 36, 403, "yes" + buttonIds[i], 0);
			shop.addActor(img_buyWP);
			buyButton.setCanDrawOutside(true);
			buyBase.setName("yes" + buttonIds[i]);
			shop.addActor(buyButton);
			MyImage img_buyZS;
			// Slots below 5 are priced in diamonds and use a 193 px step, so their icon drifts 2
			// px per slot from the 195 px grid; from slot 5 on they use the other currency icon.
			if (i < 5) {
				img_buyZS = new MyImage(shopAtlas.findRegion("14"), i * 193 + 84, 413, 0);
			} else {
				img_buyZS = new MyImage(shopAtlas.findRegion("014"), i * 195 + 84, 418, 0);
			}

			img_buyZS.setCanDrawOutside(true);
			shop.addActor(img_buyZS);
			MyNumber number_rmb = new MyNumber(shopAtlas.findRegion("012"), i * 195 + 107, 413, 0, 0, (int) nums[i],
					10);
			shop.addActor(number_rmb);

			/* 钻石图片 */
			if (MySwitch.isBaidu) {
				// The trailing unit image after the number is only added for slots 5..9 and only
				// when MySwitch.isBaidu is set.
				if (i >= 5) {
					MyImage img_buyZS2 = new MyImage(shopAtlas.findRegion("013"), number_rmb.getX() + number_rmb
							.getNumImageWidth(), 418, 0);
					img_buyZS2.setCanDrawOutside(true);
					shop.addActor(img_buyZS2);
				}
			}
		}
		shop.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				petChoiceX = x;
				petChoiceGroupX = shop.getX();
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Once the strip has moved more than 10 px from where the touch began, the touch
				// counts as a drag, and the buy listener's touchUp then ignores the tap.
				if (shop.getX() - petChoiceGroupX > 10 || shop.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// petChoiceX is not updated, so x stays relative to the strip, which moves under
				// the finger; the sign of petChoiceOX gives the last drag direction.
				petChoiceOX = petChoiceX - x;
				shop.setPosition(shop.getX() - petChoiceOX, 0);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Leftmost scroll position: the strip is held between 0 and -1170, which is six
				// slots of 195 px.
				int minShopX = -1170;
				if (shop.getX() > 0) {
					Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
					shop.addAction(action);
				} else if (shop.getX() < minShopX) {
					Action action = Actions.moveTo(minShopX, 0, 0.5f, Interpolation.swingOut);
					shop.addAction(action);
				} else {
					float step;
					if (petChoiceOX < 0) {
						// Snaps to a multiple of 195. Java % keeps the sign, so for x = -400 the
						// remainder is -10 and the fraction is 10/195, about 0.05. When dragging
						// toward the end it moves on only past 0.8, so x = -400 snaps back to
						// -390; in the other direction it moves on past 0.2.
						if (-shop.getX() % 195 / 195 > 0.8) {
							step = -195 + (shop.getX() - shop.getX() % 195);

						} else {
							step = shop.getX() - shop.getX() % 195;
						}
					} else {
						if (-shop.getX() % 195 / 195 > 0.2) {
							step = -195 + (shop.getX() - shop.getX() % 195);
						} else {
							step = shop.getX() - shop.getX() % 195;
						}
					}
					Action action = Actions.moveTo(step, 0, 0.2f, Interpolation.swingOut);
					shop.addAction(action);
				}
			}
		});
		buy.addActor(shopBase);
		buy.addActor(shopArea);
		/* 箭头提示 */
		MyImage jiantou = new MyImage(shopAtlas.findRegion("002"), 813, 276, 4);
		buy.addActor(jiantou);
		Action m1 = Actions.moveBy(10, 0, 1);
		Action m2 = Actions.moveBy(-10, 0, 0.1f);
		// repeat(-1, ...) loops forever; the arrow drifts 10 px right over 1 s and snaps back in
		// 0.1 s.
		jiantou.addAction(Actions.repeat(-1, Actions.sequence(m1, m2)));
		if (f) {
			float shopX = 0;
			// Type sets the start slot: 0 and 1 are 2 and 4 slots in, 2 is the start, 3 is the
			// end. Any other type stays at 0.
			switch (type) {
			case 0:
				shopX = -390;
				break;
			case 1:
				shopX = -780;
				break;
			case 2:
				shopX = 0;
				break;
			case 3:
				shopX = -1170;
				break;
			}
			// Panels start one screen width off to either side and slide in together;
			// changeShopAction reverses this.
			shopBase.setPosition(-848, 0);
			shop.setPosition(848, 0);
			Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			Action move2 = Actions.moveTo(shopX, 0, 0.3f, Interpolation.pow3Out);
			shopBase.addAction(move1);

			shop.addAction(move2);
		}
		GStage.addToLayer(GLayer.map, buy);
		buy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// 触摸的不是图片按钮或商品底图时返回false,表示不会handle对应的事件.
				Actor actor = event.getTarget();
				// Only buttons and named offer bases claim the touch; returning false elsewhere
				// lets the strip's listener take it for dragging.
				if (actor instanceof MyImgButton) {
					return true;
				}
				// Names yes0..yes11 cover every id in buttonIds; any other actor name is left
				// alone.
				for (int i = 0; i < 12; i++) {
					if (actor instanceof MyImage && actor.getName().equals("yes" + i)) {
						return true;
					}
				}
				return false;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger triggers purchases, which avoids double buys from
				// multi-touch.
				if (event.getPointer() == 0) {
					// A drag ends here without buying and clears the flag for the next tap.
					if (isPetChoiceDragged) {
						isPetChoiceDragged = false;
					} else {
						Actor actor = event.getTarget();
						if (actor.getName().equals("yes" + 0)) {
							// yes0 and yes5 to yes11 go to a payment message in case B and to a
							// confirmation screen otherwise; the number given is the payment id,
							// not the slot.
							if (isCaseB) {
								GMessage.send(8);
							} else {
								initSecondConfig(8);
							}
						}
						if (actor.getName().equals("yes" + 1)) {//20钻石能量10
							GSound.playSound("u_shoping.ogg");
							// Diamond purchases deduct, grant, refresh the display, then save;
							// with too few diamonds a gift pack screen is offered unless
							// MySwitch.isYDUser is set.
							if (MyData.gameData.getDiamond() < 20) {
								hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (!MySwitch.isYDUser) {
									initLibao1(false, false);
								}
							} else {
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
								MyData.gameData.setPower(MyData.gameData.getPower() + 10);
								// Power is shown in menuBar, so the bar is rebuilt instead of
								// updating a number.
								GStage.removeActor(GLayer.ui, menuBar);
								initMenuBar();
								GRecord.writeRecord(0, MyData.gameData);
								hint("获得10能量", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (MySwitch.isStatistics) {
			 						GMain.payInter.updateSpend("能量x10");
									UMGameAgent.buy("能量x10", 1, 20);							
								}
							}
						}
						if (actor.getName().equals("yes" + 2)) {
							GSound.playSound("u_shoping.ogg");
							if (MyData.gameData.getDiamond() < 180) {
								hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (!MySwitch.isYDUser) {
									initLibao1(false, false);
								}
							} else {
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 180);
								MyData.gameData.setPower(MyData.gameData.getPower() + 100);
								GStage.removeActor(GLayer.ui, menuBar);
								initMenuBar();
								GRecord.writeRecord(0, MyData.gameData);
								hint("获得100能量", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (MySwitch.isStatistics) {
			 						GMain.payInter.updateSpend("能量x100");
									UMGameAgent.buy("能量x100", 1, 180);							
								}
							}
						}
						if (actor.getName().equals("yes" + 3)) {
							GSound.playSound("u_shoping.ogg");
							if (MyData.gameData.getDiamond() < 15) {
								hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (!MySwitch.isYDUser) {
									initLibao1(false, false);
								}
							} else {
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 15);
								MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
								// Gold and diamonds have their own number widgets, so they are
								// refreshed in place.
								diamondNumber = MyData.gameData.getDiamond();
								diamondNum.setNum(diamondNumber);
								goldNumber = MyData.gameData.getGold();
								goldNum.setNum(goldNumber);
								GRecord.writeRecord(0, MyData.gameData);
								hint("获得5000金币", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (MySwitch.isStatistics) {
			 						GMain.payInter.updateSpend("5000金币");
									UMGameAgent.buy("5000金币", 1, 15);							
								}
							}
						}
						if (actor.getName().equals("yes" + 4)) {
							GSound.playSound("u_shoping.ogg");
							if (MyData.gameData.getDiamond() < 130) {
								hint("钻石不足！~", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (!MySwitch.isYDUser) {
									initLibao1(false, false);
								}
							} else {
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 130);
								MyData.gameData.setGold(MyData.gameData.getGold() + 50000);
								diamondNumber = MyData.gameData.getDiamond();
								diamondNum.setNum(diamondNumber);
								goldNumber = MyData.gameData.getGold();
								goldNum.setNum(goldNumber);
								GRecord.writeRecord(0, MyData.gameData);
								hint("获得50000金币", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
								if (MySwitch.isStatistics) {
			 						GMain.payInter.updateSpend("50000金币");
									UMGameAgent.buy("50000金币", 1, 130);							
								}
							}
						}
						if (actor.getName().equals("yes" + 5)) {
							if (isCaseB) {
								GMessage.send(1);
							} else {
								initSecondConfig(1);
							}
						}
						if (actor.getName().equals("yes" + 6)) {
							if (isCaseB) {
								GMessage.send(2);
							} else {
								initSecondConfig(2);
							}
						}
						if (actor.getName().equals("yes" + 7)) {
							if (isCaseB) {
								GMessage.send(3);
							} else {
								initSecondConfig(3);
							}
						}
						if (actor.getName().equals("yes" + 8)) {
							if (isCaseB) {
								GMessage.send(4);
							} else {
								initSecondConfig(4);
							}
						}
						if (actor.getName().equals("yes" + 9)) {
							if (isCaseB) {
								GMessage.send(5);
							} else {
								initSecondConfig(5);
							}
						}
						if (actor.getName().equals("yes" + 10)) {
							if (isCaseB) {
								GMessage.send(6);
							} else {
								initSecondConfig(6);
							}
						}
						if (actor.getName().equals("yes" + 11)) {
							if (isCaseB) {
								GMessage.send(7);
							} else {
								initSecondConfig(7);
							}
						}
					}
				}
			}
		});
	}

	// 商城界面的动作
	private void changeShopAction() {
		Action move1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3In);
		Action move2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3In);
		shopBase.addAction(move1);
		shop.addAction(move2);
	}

	/**
	 * Builds the settings panel. When isMenu is false the panel gets no "yes" button and keyId
	 * becomes 8; when true the panel can be closed with "yes", which removes both the panel and
	 * its dimming rectangle.
	 */
	private void initSet(boolean isMenu) {
		if (!isMenu) {
			keyId = 8;
		}
		set = new GGroupEx();
		set.setPosition(0, -480);

		// The dimming rectangle covers the whole 848x480 stage and is added to the map layer
		// directly, not to the group, so it stays in place while the group slides and has to be
		// removed separately.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);

		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240,
				4);
		// 基础的画面提示
		MyImage musicTi = new MyImage(helpAtlas.findRegion("020"), 248, 118, 0);
		MyImage soundTi = new MyImage(helpAtlas.findRegion("017"), 490, 118, 0);
		MyImage fluencyTi = new MyImage(helpAtlas.findRegion("019"), 248, 200,
				0);
		MyImage showTi = new MyImage(helpAtlas.findRegion("015"), 490, 200, 0);
		MyImage xing = new MyImage(helpAtlas.findRegion("008"), 202, 148, 0);
		MyImage xing1 = new MyImage(helpAtlas.findRegion("008"), 472, 148, 0);
		MyImage xing2 = new MyImage(helpAtlas.findRegion("008"), 202, 230, 0);
		MyImage xing3 = new MyImage(helpAtlas.findRegion("008"), 472, 230, 0);
		MyImage xing4 = new MyImage(helpAtlas.findRegion("014"), 235, 156, 0);
		MyImage xing5 = new MyImage(helpAtlas.findRegion("014"), 505, 156, 0);
		MyImage xing6 = new MyImage(helpAtlas.findRegion("014"), 235, 238, 0);
		MyImage xing7 = new MyImage(helpAtlas.findRegion("014"), 505, 238, 0);

		MyImage line1 = new MyImage(helpAtlas.findRegion("018"), 132, 192, 0);
		MyImage line2 = new MyImage(helpAtlas.findRegion("018"), 393, 192, 0);
		MyImage line3 = new MyImage(helpAtlas.findRegion("018"), 132, 276, 0);
		MyImage line4 = new MyImage(helpAtlas.findRegion("018"), 393, 276, 0);
		MyImage line5 = new MyImage(helpAtlas.findRegion("018"), 263, 346, 0);

		set.addActor(base);
		set.addActor(musicTi);
		set.addActor(soundTi);
		set.addActor(fluencyTi);
		set.addActor(showTi);

		set.addActor(xing);
		set.addActor(xing1);
		set.addActor(xing2);
		set.addActor(xing3);
		set.addActor(xing4);
		set.addActor(xing5);
		set.addActor(xing6);
		set.addActor(xing7);

		set.addActor(line1);
		set.addActor(line2);
		set.addActor(line3);
		set.addActor(line4);
		set.addActor(line5);

		// Each switch is drawn from the saved value. On uses region "022" with the knob button to
		// the right, for example 310/276 on the music row; off uses region "021" with the knob to
		// the left, for example 235/199. The listener below must move to the same coordinates, or
		// the knob drifts away from its track after a toggle.
		final MyImage onOff1;
		final MyImgButton setButton1;
		if (MyData.gameData.isMusic()) {
			onOff1 = new MyImage(helpAtlas.findRegion("022"), 310, 238, 0);
			setButton1 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 276, 231, "button1", 0);
		} else {
			onOff1 = new MyImage(helpAtlas.findRegion("021"), 235, 238, 0);
			setButton1 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 199, 231, "button1", 0);
		}
		final MyImage onOff2;
		final MyImgButton setButton2;
		if (MyData.gameData.isSound()) {

			onOff2 = new MyImage(helpAtlas.findRegion("022"), 310, 155, 0);
			setButton2 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 276, 149, "button2", 0);
		} else {

			onOff2 = new MyImage(helpAtlas.findRegion("021"), 235, 155, 0);
			setButton2 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 199, 149, "button2", 0);
		}

		final MyImage onOff3;
		final MyImgButton setButton3;
		if (MyData.gameData.isFluency()) {

			onOff3 = new MyImage(helpAtlas.findRegion("022"), 582, 238, 0);
			setButton3 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 547, 231, "button3", 0);
		} else {

			onOff3 = new MyImage(helpAtlas.findRegion("021"), 505, 238, 0);
			setButton3 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 470, 231, "button3", 0);
		}

		final MyImage onOff4;
		final MyImgButton setButton4;
		if (MyData.gameData.isShowButton()) {

			onOff4 = new MyImage(helpAtlas.findRegion("022"), 582, 155, 0);
			setButton4 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 547, 149, "button4", 0);
		} else {

			onOff4 = new MyImage(helpAtlas.findRegion("021"), 505, 155, 0);
			setButton4 = new MyImgButton(helpAtlas.findRegion("013"),
					helpAtlas.findRegion("013"), 470, 149, "button4", 0);
		}

		MyImage caozuoImage = new MyImage(helpAtlas.findRegion("009"), 364,
				270, 0);

		MyImage caozuoBase = new MyImage(helpAtlas.findRegion("008"), 344, 299,
				0);

		MyImgButton caozuoButton = new MyImgButton(
				helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 381,
				300, "caozuo", 0);

		final MyImage hua = new MyImage(helpAtlas.findRegion("023"), 352, 308,
				0);
		final MyImage tiao = new MyImage(helpAtlas.findRegion("024"), 477, 308,
				0);
		// When operation is false the two region names are swapped, so hua and tiao always show
		// opposite regions. The "caozuo" handler keeps this pairing by swapping them again.
		if (!MyData.gameData.isOperation()) {
			hua.setTextureRegion(helpAtlas.findRegion("024"));
			tiao.setTextureRegion(helpAtlas.findRegion("023"));
		}

		MyImage change = new MyImage(helpAtlas.findRegion("011"), 413, 306, 0);

		final MyImgButton yes = new MyImgButton(
				anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"),
				363, 347, "yes", 0);

		set.addActor(setButton1);
		set.addActor(setButton2);
		set.addActor(setButton3);
		set.addActor(setButton4);

		set.addActor(onOff1);
		set.addActor(onOff2);
		set.addActor(onOff3);
		set.addActor(onOff4);

		set.addActor(caozuoImage);
		set.addActor(caozuoBase);
		set.addActor(caozuoButton);
		set.addActor(hua);
		set.addActor(tiao);
		set.addActor(change);

		if (isMenu) {
			set.addActor(yes);
		}

		// touchDown returns true only for MyImgButton targets, so touchUp is delivered only for
		// presses that began on a button. Taps on the background images are ignored.
		set.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot toggle a setting twice
				// during one gesture.
				if (event.getPointer() == 0) {

					Actor actor = event.getTarget();
					if (actor.getName().equals("button1")) {
						GSound.playSound("u_btn_click.ogg");
						// 打开关闭音乐
						if (MySwitch.isStatistics) {
							// The statistics label is read before the toggle, so a setting that is
							// currently on is logged with the "off" suffix. It names the state
							// being switched to.
							GMain.payInter.updateSpend("设置_音乐_" + (MyData.gameData.isMusic() ? "关" : "开"));
						}
						// The picture and the music playback change first, then the flag is
						// inverted and saved. Inverting the flag before this check would reverse
						// the picture relative to the saved value.
						if (MyData.gameData.isMusic()) {
							onOff1.setTextureRegion(helpAtlas
									.findRegion("021"));
							onOff1.setPosition(235, 238);
							setButton1.setPosition(199, 231);
							// The width is reset because the on and off regions are separate atlas
							// regions; keeping the old width would stretch the new region.
							onOff1.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
							GSound.pauseMusic();
						} else {
							onOff1.setTextureRegion(helpAtlas
									.findRegion("022"));
							onOff1.setPosition(310, 238);
							setButton1.setPosition(276, 231);
							onOff1.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
							GSound.playMusic();
						}
						// Every toggle writes record slot 0 at once, so a change survives even if
						// the panel is never closed with "yes".
						MyData.gameData.setMusic(!MyData.gameData.isMusic());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button2")) {
						GSound.playSound("u_btn_click.ogg");
						// 打开或关闭声音
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("设置_音效_" + (MyData.gameData.isSound() ? "关" : "开"));
						}
						if (MyData.gameData.isSound()) {
							onOff2.setTextureRegion(helpAtlas
									.findRegion("021"));
							onOff2.setPosition(235, 155);
							setButton2.setPosition(199, 149);
							onOff2.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
						} else {
							onOff2.setTextureRegion(helpAtlas
									.findRegion("022"));
							onOff2.setPosition(310, 155);
							setButton2.setPosition(276, 149);
							onOff2.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
						}

						MyData.gameData.setSound(!MyData.gameData.isSound());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button3")) {
						GSound.playSound("u_btn_click.ogg");
						// 打开或关闭流畅模式
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("设置_流畅模式_" + (MyData.gameData.isFluency() ? "关" : "开"));
						}
						if (MyData.gameData.isFluency()) {
							onOff3.setTextureRegion(helpAtlas
									.findRegion("021"));
							onOff3.setPosition(505, 238);
							setButton3.setPosition(470, 231);
							onOff3.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
						} else {
							onOff3.setTextureRegion(helpAtlas
									.findRegion("022"));
							onOff3.setPosition(582, 238);
							setButton3.setPosition(547, 231);
							onOff3.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
						}

						MyData.gameData
								.setFluency(!MyData.gameData.isFluency());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button4")) {
						GSound.playSound("u_btn_click.ogg");
						// 打开关闭显示按钮
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("设置_显示按扭_" + (MyData.gameData.isShowButton() ? "关" : "开"));
						}
						if (MyData.gameData.isShowButton()) {
							onOff4.setTextureRegion(helpAtlas
									.findRegion("021"));
							onOff4.setPosition(505, 155);
							setButton4.setPosition(470, 149);
							onOff4.setWidth(helpAtlas.findRegion("021")
									.getRegionWidth());
						} else {
							onOff4.setTextureRegion(helpAtlas
									.findRegion("022"));
							onOff4.setPosition(582, 155);
							setButton4.setPosition(547, 149);
							onOff4.setWidth(helpAtlas.findRegion("022")
									.getRegionWidth());
						}

						MyData.gameData.setShowButton(!MyData.gameData
								.isShowButton());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("caozuo")) {

						GSound.playSound("u_btn_click.ogg");
						// 操作设置
						if (MySwitch.isStatistics) {
							GMain.payInter.updateSpend("设置_操作方式_" + (MyData.gameData.isOperation() ? "跳左" : "跳右"));
						}
						if (MyData.gameData.isOperation()) {
							hua.setTextureRegion(helpAtlas.findRegion("024"));
							tiao.setTextureRegion(helpAtlas.findRegion("023"));
						} else {
							hua.setTextureRegion(helpAtlas.findRegion("023"));
							tiao.setTextureRegion(helpAtlas.findRegion("024"));
						}

						MyData.gameData
								.setOperation(!MyData.gameData.isOperation());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("yes")) {
						GSound.playSound("u_btn_click.ogg");
						// 设置菜单的消失动作
						Action action = Actions.moveTo(0, -480, 0.3f,
								Interpolation.pow3Out);
						Action remove = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										GStage.removeActor(GLayer.map, set);
										GStage.removeActor(GLayer.map, mengban);
										return true;
									}
								});
						set.addAction(Actions.sequence(action, remove));
						GRecord.writeRecord(0, MyData.gameData);
					}
				}
			}

		});
		// 设置菜单的出现动作
		Action action = Actions.moveTo(0, 10, 0.3f,
				Interpolation.pow3Out);
		set.addAction(action);

		GStage.addToLayer(GLayer.map, set);

	}

	/**
	 * Slides the settings panel out and then clears the whole map layer. This removes the dimming
	 * rectangle along with every other actor on that layer, not just this panel.
	 */
	private void changeSetAction() {
		Action action = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearLayer(GLayer.map);
				return true;
			}
		});
		set.addAction(Actions.sequence(action, remove));
	}

	/**
	 * Builds the activity panel on the top layer. When isMenu is true, keyId becomes 5 and closing
	 * the panel rebuilds the bottom menu; when false, closing only clears the top layer.
	 */
	private void initAtive(final boolean isMenu) {
		if (isMenu) {
			keyId = 5;
		}
		ative = new GGroupEx();
		ative.setPosition(0, -480);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		MyImage ativeBase = new MyImage(publicAtlas.findRegion("011"),
				424, 240, 4, true);
		MyImage ativeBase1 = new MyImage(giftAtlas.findRegion("013"),
				424, 150, 4, true);
		MyImage ativeBase2 = new MyImage(giftAtlas.findRegion("005"),
				424, 281, 4, true);
		MyImage title = new MyImage(giftAtlas.findRegion("024"),
				424, 240 - ativeBase.getHeight() / 2 + 27, 4, true);
		MyImgButton back = new MyImgButton(
				anniuAtlas.findRegion("001"),
				anniuAtlas.findRegion("001"), 357, 350, "back", 0);
		MyImage giftStripBase = new MyImage(giftAtlas.findRegion("012"),
				193, 178, 0);
		
		// The particle sprite is created with ative as its parent and then also added to ative
		// below, so it moves together with the panel.
		petbg = particle_petbj.create(635, 187, ative);
		petbg.setScale(0.3f, 0.3f);
		
		MyImage gift = new MyImage(publicAtlas.findRegion("002"),
				595, 157, 0);
		gift.setScale(0.77f);
		MyNumber activeValue = new MyNumber(giftAtlas.findRegion("009"),
				465, 158, 0, 0, MyData.gameData.getActiveValue(), 10);
		MyImage giftStrip = new MyImage(giftAtlas.findRegion("004"),
				194, 179, 0);
		// The progress bar shows the remainder modulo 100 as a fraction of its width; for example,
		// an active value of 235 clips it to 35/100 of its width. At 600 no clip is set, so the
		// full strip shows.
		if (MyData.gameData.getActiveValue() < 600) {
			giftStrip.setClipArea(giftAtlas.findRegion("004").getRegionX(),
					giftAtlas.findRegion("004").getRegionY()
							- giftAtlas.findRegion("004").getRegionHeight(),
							(MyData.gameData.getActiveValue() % 100)
							/ 100f * giftStrip.getWidth(),
							giftStrip.getHeight());
		}

		// The counter shows the value modulo 100, which would read 0 at 600, so 600 is overridden
		// to display 100, matching the full bar.
		MyNumber ativeNumber = new MyNumber(giftAtlas.findRegion("008"),
				351, 182, 2, 0, MyData.gameData.getActiveValue() % 100, 10);
		if (MyData.gameData.getActiveValue() == 600) {
			ativeNumber.setNum(100);
		}
		MyImage gang = new MyImage(giftAtlas.findRegion("007"), 366,
				182, 0);
		MyNumber hundred = new MyNumber(giftAtlas.findRegion("008"),
				376, 182, 0, 0, 100, 10);

		ative.addActor(ativeBase);
		ative.addActor(ativeBase1);
		ative.addActor(ativeBase2);
		ative.addActor(back);
		ative.addActor(giftStripBase);
		ative.addActor(petbg);
		ative.addActor(gift);
		ative.addActor(activeValue);
		ative.addActor(giftStrip);
		ative.addActor(ativeNumber);
		ative.addActor(gang);
		ative.addActor(hundred);
		ative.addActor(title);

		ative.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {

					return true;
				}
				return false;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (event.getPointer() == 0) {

					Actor actor = event.getTarget();
					if (actor.getName().equals("back")) {
						GSound.playSound("u_cancel.ogg");
						// 活跃菜单的消失动作
						changeAtiveAction();
						final Action wait = Actions.delay(0.4f);
						Action remove = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.top);
										initBeginBottom(true);
										// After the bottom menu is rebuilt, the side additions are
										// restored only in model type 1 with a non-zero rankId.
										if (modelType == 1 && rankId != 0) {

											rightAddition(rankId);
											leftAddition();
										}
										return true;
									}
								});

						final Action w = Actions.sequence(wait, remove);
						final Action remove2 = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.top);
										return true;
									}
								});
						if (isMenu) {
							ative.addAction(w);
						} else {
							ative.addAction(Actions.sequence(wait, remove2));
						}
					}
				}

			}

		});
		
		// 活跃菜单的出现动作

		Action action = Actions.moveTo(0, 10, 0.3f,
				Interpolation.pow5Out);
		ative.addAction(action);
		GStage.addToLayer(GLayer.top, ative);

	}

	/**
	 * Only moves the activity panel off screen; removal is left to the caller's delayed action.
	 */
	private void changeAtiveAction() {
		// 活跃菜单的消失动作
		Action action = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		ative.addAction(action);
	}

	/**
	 * Shows the gift popup on the top layer: a full-screen mask, then a group that scales up from
	 * 0 around the 848x480 screen centre. isMenu picks which badge group (bottomMenuGroup or setupButtonDD)
	 * loses the gift count when it reaches zero, and whether closing also refreshes the gold label
	 * and runs the rank additions.
	 */
	private void initGetGift(final boolean isMenu) {
		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		final String[] giftName = { "giftGold", "giftRelay", "giftOpenFly", "giftShield", "giftSoul" };

		// Prop gifts grant either 2 or 1 of the item, each picked at random; gold always grants
		// 1000.
		final int num[] = { 2, 1 };

		Group gift = new Group();
		gift.setScale(0, 0);
		gift.setOrigin(848 / 2, 480 / 2);
		MyImage baseImage = new MyImage(publicAtlas.findRegion("011"), 848 / 2, 480 / 2, 4, true);
		MyImage getGift = new MyImage(giftAtlas.findRegion("003"), 848 / 2, 83, 4);
		MyImage giftLight1 = new MyImage(giftAtlas.findRegion("015"), 848 / 2, 213, 4);
		final MyImage gift2 = new MyImage(giftAtlas.findRegion("001"), 848 / 2, 213, 4);
		gift2.setOrigin(gift2.getWidth() / 2, gift2.getHeight() / 2 + 15);
		
		final MyImgButton openGift = new MyImgButton(anniuAtlas.findRegion("002"), anniuAtlas.findRegion("002"), 357, 240 + 103,
				"openGift", 0);

		gift.addActor(baseImage);
		gift.addActor(getGift);
		gift.addActor(giftLight1);
		gift.addActor(gift2);
		gift.addActor(openGift);

		Action action = Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out);
		gift.addAction(action);

		openGift.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 音效
				GSound.playSound("u_btn_click.ogg");
				Action action1 = Actions.rotateTo(-10, 0.1f);
				Action action2 = Actions.rotateTo(10, 0.1f);
				Action action3 = Actions.rotateTo(-10, 0.1f);
				Action action4 = Actions.rotateTo(10, 0.1f);
				Action action5 = Actions.rotateTo(-10, 0.1f);
				Action action6 = Actions.rotateTo(10, 0.1f);
				Action action7 = Actions.rotateTo(0, 0.1f);

				Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {

						// The burst is made inside the gift group, and its sprite is kept in a
						// field so the claim button can free it later. The claim button only
						// exists after this sequence has run, so the field is set by the time it
						// is tapped.
						particleSprite_begin = particle_begin.create(424, 240 - 20, gift);
						gift.removeActor(giftLight1);
						gift.removeActor(gift2);

						return true;
					}
				});

				// The particle step sits between the fifth and sixth shakes, so the closed box and
				// its glow disappear in the middle of the wobble.
				SequenceAction sequenceAction = Actions.sequence(action1, action2, action3, action4, action5, particle,
						action6, action7);
				gift2.addAction(sequenceAction);
				// Removing the open button right away means the popup cannot be opened a second
				// time.
				gift.removeActor(openGift);

				// The 1 second delay lets the shake and burst play before the reward appears.
				Action action8 = Actions.delay(1);

				Action action9 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GSound.playSound("gongxinin.ogg");
						// getRandom(4) is used as an index into the five names, so which entries
						// can come up depends on whether GTools treats the bound as inclusive.
						final String name = giftName[GTools.getRandom(4)];


						final int propsNum = num[GTools.getRandom(0, num.length - 1)];

						if (name.equals("giftGold")) {
							
							GSound.playSound("u_get_coin.ogg");
							MyImage giftGet = new MyImage(publicAtlas.findRegion("016"), 424, 240 - 27, 4);
							MyImage x = new MyImage(shopAtlas.findRegion("030"), 367, 293, 0);
							MyNumber rewardNum = new MyNumber(shopAtlas.findRegion("029"), x.getX() + x.getWidth(), 294, 0, 0f, 1000, 10);
							gift.addActor(giftGet);
							gift.addActor(x);
							gift.addActor(rewardNum);
						}

						else {
							GSound.playSound("u_unlock.ogg");
							MyImage giftGet = new MyImage(publicAtlas.findRegion(name), 424, 240 - 27, 4);
							if(name.equals("giftShield")){
								giftGet.setPosition(418, 240 - 27 + 3);
							}
							MyImage x = new MyImage(shopAtlas.findRegion("030"), 397, 292, 0);
							// The count shown here is propsNum, the same value the claim button
							// adds, so the label matches the grant.
							MyNumber rewardNum = new MyNumber(shopAtlas.findRegion("029"), x.getX() + x.getWidth(), 293, 0, 0f, propsNum, 10);
							gift.addActor(giftGet);
							gift.addActor(x);
							gift.addActor(rewardNum);
						}

						MyImgButton getButton = new MyImgButton(anniuAtlas.findRegion("021"),
								anniuAtlas.findRegion("021"), 357, 363, "getGift", 0);

						// This overrides the position passed to the constructor. It centres the
						// button horizontally on 424 and places its centre 120 above the screen
						// centre line.
						getButton.setPosition(424 - getButton.getWidth() / 2, 240 - getButton.getHeight() / 2 + 150 - 30);
						gift.addActor(getButton);
						getButton.addListener(new MyInputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

								GSound.playSound("u_btn_click.ogg");
								if (name.equals("giftGold")) {
									if (isMenu){
										goldNumber = goldNumber + 1000;
										goldNum.setNum(goldNumber);
									}
									MyData.gameData.setGold(MyData.gameData.getGold()+1000);
									
								}

								if (name.equals("giftShield")){
									MyData.gameData.setShield(MyData.gameData.getShield() + propsNum);
								}
								
								if (name.equals("giftRelay"))
									MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + propsNum);
								
								if (name.equals("giftOpenFly"))
									MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + propsNum);
								
								if (name.equals("giftSoul")){
									MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + propsNum);
								}
								
								// The count is lowered before the zero check, so the badge is
								// removed exactly when the last gift is claimed. After that,
								// giftNum is still updated even though it is off the display.
								giftNumber = giftNumber - 1;
								//添加或或者减少过后再来数值比较，当没有礼包的时候，将其删除
								if (giftNumber ==0) {
									if (isMenu) {
										bottomMenuGroup.removeActor(giftNum);
										bottomMenuGroup.removeActor(giftNumBase);
									}else {
										setupButtonDD.removeActor(giftNum);
										setupButtonDD.removeActor(giftNumBase);
									}
								}
								giftNum.setNum(giftNumber);
								MyData.gameData.setGiftNum(giftNumber);
								// particleSprite_begin is freed and cleared only here, so closing
								// the popup any other way would leave the burst alive.
								particleSprite_begin.free();
								particleSprite_begin = null;

								Action action1 = Actions.scaleTo(0, 0, 0.4f, Interpolation.pow3In);
								Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										// The close step clears the whole top layer, mask
										// included, and only then applies the rank additions for
										// modelType 1 with a set rankId.
										GStage.clearLayer(GLayer.top);
										if (modelType == 1) {
											if (rankId != 0) {
												rightAddition(rankId);
												leftAddition();
											}
										} 
										return true;
									}
								});

								SequenceAction action = Actions.sequence(action1, action2);

								Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.top);
										return true;
									}
								});
								if (isMenu)
									gift.addAction(action);
								else {
									// Outside the menu the popup still shrinks out with action1
									// but skips the rank additions.
									gift.addAction(Actions.sequence(action1, action3));
								}

								// Slot 0 is written after every claim, so the currency, props and
								// gift count persist together.
								GRecord.writeRecord(0, MyData.gameData);
							}
						});
						return true;
					}
				});

				Action action10 = Actions.sequence(action8, action9);
				gift.addAction(action10);
				GTools.getRandom(4);

			}
		});
		GStage.addToLayer(GLayer.top, gift);
	}

	private void initRoleChoice(final boolean isRedPackModel) {

		roleChooseGroup = new MyRoleChooseGroup(isRedPackModel) {

			@Override
			public void free() {
				// This captures the field and not this, so it relies on roleChooseGroup still
				// pointing at this instance when free runs.
				roleChooseGroup.clear();
				roleChooseGroup.remove();
				super.free();
			}

			@Override
			public void tryBegin(int roleID) {
				super.tryBegin(roleID);
				// The try flag and role are recorded before the scene switch, so the next screen
				// can read them from these statics.
				isChaseHongbaoTry = isRedPackModel;
				tryRoleID = roleID;
				ChaseHongBaoBegin(roleID);
			}

			@Override
			public void hongBaoBegin(int roleID) {
				super.hongBaoBegin(roleID);
				ChaseHongBaoBegin(roleID);
				MyData.gameData.setRoleSelectId(roleID);
			}
		};

		GStage.addToLayer(GLayer.map, roleChooseGroup);
	}

	private void ChaseHongBaoBegin(int roleId) {
		// isGo is set first, and a full-screen blank actor on the most layer swallows input during
		// the 1.1 s transition.
		isGo = true;
		Actor gs = new Actor();
		gs.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		GStage.addToLayer(GLayer.most, gs);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (starFall != null)
					starFall.free();
				particle_begin.create(717, 416);
				return true;
			}
		});
		Action action2 = Actions.delay(1.1f);
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearAllLayers();
				// 跳转界面
				setScreen(GMain.rank);
				return true;
			}
		});
		// The same sequence instance is added to both groups when both exist. A scene2d action can
		// belong to only one actor, so the later add takes it over.
		Action seq2 = Actions.sequence(action1, action2, action3);
		if (roleChooseGroup != null) {
			roleChooseGroup.addAction(seq2);
		}
		if (roleMountGroup != null)
			roleMountGroup.addAction(seq2);
		
		// Every start adds 5 activity points, and a gift is granted when the total crosses a
		// multiple of 100. For example, 95 becomes 100 and grants a gift, while 90 becomes 95 and
		// does not. This check only works while the value stays a multiple of 5.
		if ((MyData.gameData.getActiveValue() % 100) == 95) {
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
		GRecord.writeRecord(0, MyData.gameData);
		if (roleId == 0) {
			if (Math.random() > 0.5) {
				GSound.playSound("mengbiyousi1.ogg");
			} else {
				GSound.playSound("mengbiyousi2.ogg");
			}
		} else if (roleId == 1) {
			if (Math.random() > 0.5) {
				GSound.playSound("sailuo1.ogg");
			} else {
				GSound.playSound("sailuo2.ogg");
			}

		} else if (roleId == 2) {
			if (Math.random() > 0.5) {
				GSound.playSound("beiliya1.ogg");
			} else {
				GSound.playSound("beiliya2.ogg");
			}
		} else if (roleId == 3) {
			GSound.playSound("gongzhuStart.ogg");
		} else if (roleId == 4) {
			GSound.playSound("yinheStart.ogg");
		}
	}
	
	// 购买伙伴。
	void buyRole(MyRole role) {
		GSound.playSound("u_shoping.ogg");
		// The purchase is refused when the diamonds would go negative; a cost equal to the balance
		// is allowed. Only role ids 1 and 2 set an ownership flag and a medal.
		if ((diamondNumber - role.getBuyCost()) >= 0) {
			diamondNumber = diamondNumber - role.getBuyCost();
			diamondNum.setNum(diamondNumber);
			MyData.gameData.setDiamond(diamondNumber);
			if (role.getId() == 1) {
				MyData.gameData.setRolePurchased_1(true);
				saveMedalData(14,0);
			}
			if (role.getId() == 2) {
				MyData.gameData.setRolePurchased_2(true);
				saveMedalData(16,0);
			}
		} else {
			System.out.println("没钱买英雄，玩屁啊");
		}
	}

	private void initMountChoice(boolean flag) {
		roleMountGroup = new MyMountChooseGroup();

		GStage.addToLayer(GLayer.map, roleMountGroup);

	}

	 public void buyMount(MyMount mount) {

	 // The mask is added before the group, so the group draws above it on the top layer.
	 GShapeSprite gs = new GShapeSprite();
	gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
	gs.setColor(mengBanColor);
	Group buyMountGroup = new Group();
	buyMountGroup.setScale(0.5f);
	GStage.addToLayer(GLayer.top, gs);
	MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424,
	240 - 150, 4, true);

	 MyImage mountImg = new MyImage(petRole.findRegion(mount.getName() +
	 "Img"), 424, 240,
	 4, true);
	 mountImg.setOrigin(mountImg.getWidth() / 2, mountImg.getHeight()/ 2);
	 // 边框
	 petbg = particle_petbj.create(424, 240, buyMountGroup);

	 buyMountGroup.addActor(mountImg);
	 buyMountGroup.addActor(gongxi);
	mountImg.setScale(1.5f);
	 buyMountGroup.setOrigin(424, 240);

	Action action1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow2Out);
	Action action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f,
	 Interpolation.pow2In);

	Action delayAction2=Actions.delay(1);
	 Action action3 = GSimpleAction.simpleAction(new
	 GSimpleAction.GActInterface() {
	
	 @Override
	 public boolean run(float delta, Actor actor) {
	 // This clears the whole top layer, not just this popup, so any other top-layer content is
	 // removed too.
	 GStage.removeActor(GLayer.top, gs);
	GStage.clearLayer(GLayer.top);
	 return true;
	 }
	 });
	// The sequence grows from 0.5 to 1, holds for 1 s, shrinks back, then removes itself.
	buyMountGroup.addAction(Actions.sequence(action1,delayAction2, action2, action3));
	 GStage.addToLayer(GLayer.top, buyMountGroup);
	 }

	public void buyRoleSuccess(MyRole role) {
		buyRoleSuccess(role, null);
	}

	public void buyRoleSuccess(MyRole role, MyRole otherRole) {

		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gs.setColor(mengBanColor);
		Group buyRoleGroup = new Group();
		buyRoleGroup.setScale(0.5f);
		GStage.addToLayer(GLayer.top, gs);
		MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 240 - 180, 4, true);
		 MyImage roleImg = new MyImage(petRole.findRegion(role.getName() + "Img"), 424, 240, 4, true);
		 MyImage otherRoleImg = null;
		 if (otherRole != null) {
			// With two roles, each image is shifted half its width outward from centre less 30 px,
			// so the two overlap by 60 px.
			roleImg.setX(roleImg.getX() - roleImg.getWidth()/2 + 30);
			otherRoleImg = new MyImage(
						petRole.findRegion(otherRole.getName() + "Img"), 424, 240, 4,
						true);
			otherRoleImg.setX(otherRoleImg.getX() + otherRoleImg.getWidth()/2 - 30);
			otherRoleImg.setOrigin(otherRoleImg.getWidth() / 2, otherRoleImg.getHeight() / 2);
		}
		 roleImg.setOrigin(roleImg.getWidth() / 2, roleImg.getHeight()/ 2);
		 // 边框
		 petbg = particle_petbj.create(424, 240, buyRoleGroup);
		 buyRoleGroup.addActor(roleImg);
		 roleImg.setScale(1.2f);
			if (otherRoleImg != null) {
				 otherRoleImg.setScale(1.2f);
				 buyRoleGroup.addActor(otherRoleImg);
			}
		 buyRoleGroup.addActor(gongxi);
		buyRoleGroup.setOrigin(424, 240);
		Action action1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow2Out);
		Action action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f,
				Interpolation.pow2In);

		Action delayAction2 = Actions.delay(1);
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				// Only this popup's mask and group are removed, so other top-layer content is left
				// in place.
				GStage.removeActor(GLayer.top, buyRoleGroup);
				return true;
			}
		});
		buyRoleGroup.addAction(Actions.sequence(action1, delayAction2, action2, action3));
		GStage.addToLayer(GLayer.top, buyRoleGroup);
	}

	private void changRoleChoiceAction() {
		roleChooseGroup.exitRoleChoose();
	}
	/**
	 * Shows a short "not enough" hint for type 0, 1 or 2 and moves the shop to the matching page;
	 * any other type leaves the label text null and moves nothing.
	 */
	void initPrompt(int type) {
		// Only one hint exists at a time, so an earlier hint still on screen is cleared before a
		// new one is built.
		if(hintGroup!=null){
			hintGroup.clear();
			hintGroup.remove();
		}
		String buyString=null;
		//购买不足的提示
		switch (type) {
		case 0:
			buyString="金币不足!~";
			break;
		case 1:
			buyString="钻石不足!~";
			break;
		case 2:
			buyString="能量不足!~";
			break;
		}
		
		hintGroup=new GGroupEx();
		hintGroup.setOrigin(424, 110);
		final Label hintString=new Label(buyString,new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1,1,1,1)));
		hintString.setPosition(424-hintString.getWidth()/2, 240-hintString.getHeight()/2-220);
		final MyImage base=new MyImage(MyMainMenu.publicAtlas.findRegion("017"), 424, 23,4);
		
		//设定提示的移动
		hintGroup.setPosition(0, -60);
		Action move=Actions.moveBy(0, 60, 0.15f,Interpolation.pow3Out);
		Action delay=Actions.delay(3);
		Action action=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				// alpha is static and shared by every hint; the eleven steps take it from 1 down
				// to about -0.1, so it is clamped back to 1 here and reset again on removal.
				if(alpha>=1)
				alpha=1;
				hintGroup.setColor(1, 1, 1, alpha);
				alpha-=0.1;
				return true;
			}
		});
		Action delay1=Actions.delay(0.04f);
		// Eleven steps 0.04s apart fade the hint out over about 0.44s, after the 0.15s slide-up
		// and a 3s hold.
		Action changAlpha=Actions.repeat(11, Actions.sequence(action, delay1));
		Action remove5=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				alpha=1;
				hintGroup.remove();
				base.remove();
				hintString.remove();
				GStage.removeActor(GLayer.most, hintGroup);
				return true;
			}
		});
		SequenceAction show=Actions.sequence(move, delay,changAlpha, remove5);
		
		hintGroup.addAction(show);
		
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);

		
		GStage.addToLayer(GLayer.most, hintGroup);
		//切换界面到对应的区域
		switch (type) {
		case 0:
			// When the shop is already open, only its x offset changes to show that page;
			// otherwise the shop is opened at the requested page.
			if(isBuyMenu)
			shop.setPosition(-390, 0);
			else shop(true,type);
			break;
		case 1:
			if(isBuyMenu)
			shop.setPosition(-780, 0);
			else shop(true,type);
			break;
		case 2:
			if(isBuyMenu)
			shop.setPosition(0, 0);
			else shop(true,type);
			break;
		}
	}

    // Builds the pet selection panel; isAction slides the panel in.
    private void initPetChoice(boolean isAction){
        keyId = 4;
        isFromPet=false;
        GGroupEx petChoiceUI = new GGroupEx();
        //map.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true,0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.map, mengban);
        //petBase
        petChoiceBase = new Group();
        //petEgg
        petEggGroup = new GGroupEx();
        //petChoice:pets in Here.
        petChoice = new Group();
        //petinfoGroup
        petInfoGroup = new GGroupEx();
        //petImgBg.
        MyImage base = new MyImage(petChoiceAtlas.findRegion("001"),9,65,0);
        MyImage petTitle = new MyImage(petChoiceAtlas.findRegion("022"),68,81,0);
        MyImage base1 = new MyImage(petChoiceAtlas.findRegion("002"),42,135,0);
        MyImage base2 = new MyImage(petChoiceAtlas.findRegion("003"),42,336,0);
        MyImage choiceleft = new MyImage(roleChoiceAtlas.findRegion("070"),38,373,0);
        Action ca1 = Actions.moveBy(-4, 0,1);
        Action ca2 = Actions.moveBy(4, 0,0.1f);
        choiceleft.addAction(Actions.repeat(-1,Actions.sequence(ca1,ca2)));
        MyImage choiceright = new MyImage(roleChoiceAtlas.findRegion("069"),481,373,0);
        Action cb1 = Actions.moveBy(4, 0,1);
        Action cb2 = Actions.moveBy(-4, 0,0.1f);
        choiceright.addAction(Actions.repeat(-1,Actions.sequence(cb1,cb2)));
        petChoiceBase.addActor(base);
        petChoiceBase.addActor(petTitle);
        petChoiceBase.addActor(base1);
        petChoiceBase.addActor(base2);
        petChoiceBase.addActor(choiceleft);
        petChoiceBase.addActor(choiceright);
        //pet:egg
        MyImage eggBase = new MyImage(petChoiceAtlas.findRegion("008"),536,131,0);
        egg = new MyImage(buyItemAtlas.findRegion("053"),552, 158, 0);
        MyImgButton buyPet1 = new MyImgButton(buyItemAtlas.findRegion("p009"), buyItemAtlas.findRegion("p009"), 550, 367, "buyPet1", 0);
        MyImgButton buyPet2 = new MyImgButton(buyItemAtlas.findRegion("p010"), buyItemAtlas.findRegion("p010"), 677, 367, "buyPet2", 0);
        MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 680, 80, "xunbao", 0);
        petEggGroup.addActor(eggBase);
        chonghwudan = particle_UI_chongwudan.create(egg.getX()+egg.getWidth()/2f,egg.getY()+egg.getHeight()/2f,petEggGroup);
        petEggGroup.addActor(egg);
        isPetFull();
        if(!addPetBuy1)
            petEggGroup.addActor(buyPet1);
        if(!addPetBuy2)
            petEggGroup.addActor(buyPet2);
        petEggGroup.addActor(xunbao);
        xunbaopsSprite = particle_xunbao.create(xunbao.getX()+xunbao.getWidth()/2f,
                                                xunbao.getY()+xunbao.getHeight()/2f,petEggGroup);

        //petlist
        ArrayList<Integer> petList = new ArrayList();
        ArrayList<Integer> petHave = MyData.gameData.getPetHave();
        Comparator<Integer> comparator = new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                // Sorts in descending order of star*10+lv, so stars rank above level as long as lv
                // stays below 10. For example, star 3 lv 2 gives 32, which comes before star 2 lv
                // 9 at 29.
                int i = MyData.petData.get(o2).getStar()*10+MyData.petData.get(o2).getLv();
                int z = MyData.petData.get(o1).getStar()*10;
                return i-(MyData.petData.get(o1).getLv()+z);
            }
        };
        // This sorts the list returned by getPetHave in place, so the saved order of owned pets
        // changes too.
        Collections.sort(petHave,comparator);
        ArrayList<Integer> petNotHave = new ArrayList<>();
        for(MyPet pet:MyData.petData.values()){
            if((petHave.indexOf(pet.getId()))==-1){
                petNotHave.add(pet.getId());
            }
        }
        Collections.sort(petNotHave,comparator);
        for(int i=0;i<petHave.size();i++){
            petList.add(petHave.get(i));
        }
        for(int i=0;i<petNotHave.size();i++){
            petList.add(petNotHave.get(i));
        }
        // Slot i sits at x = 63 + 86*i. The pet sprites, name tags, stars and hit boxes below all
        // use the same 86-pixel stride, so they stay aligned with the bases.
        for (int i=0;i<petList.size();i++) {
            MyPet t = MyData.petData.get(petList.get(i));
            MyImage petBase = new MyImage(buyItemAtlas.findRegion("a"+t.getStar()), 63 + i * 86, 341, 0, true);
            petChoice.addActor(petBase);
        }
        for(int i=0;i<petList.size();i++){
            MyPetSprite pet = new MyPetSprite(MyData.petData.get(petList.get(i)).getName(),"move", (byte) 2,false);
            pet.setPosition(108+86*i,420);
            pet.setName("pet" + i);
            // Sprites taller than 55 are scaled down to a height of 57.
            if(pet.getHeight()>55){
                float scale = 57f/pet.getHeight();
                pet.setScale(scale);
            }
            petChoice.addActor(pet);
            // Pets not yet owned are drawn as black silhouettes.
            if((petHave.indexOf(MyData.petData.get(petList.get(i)).getId()))==-1){
                pet.setColor(0,0,0,1);
            }
        }
        petBaseChoice = new MyImage(petChoiceAtlas.findRegion("024"),58,338,0,true);
        petGo = new MyImage(roleChoiceAtlas.findRegion("066"),400,200,0,true);
        petGo.setVisible(false);
        petChoice.addActor(petBaseChoice);
        petBaseChoice.setVisible(false);
        // The highlight starts on the first slot whenever any pet is owned. If a pet is currently
        // taken, the loop below moves it to that pet.
        if(MyData.gameData.getPetHave().size()!=0){
            petBaseChoice.setPosition(58,338);
            petBaseChoice.setName("pet0");
            petBaseChoice.setVisible(true);
        }

        for(int i=0;i<petList.size();i++){
            MyPet t = MyData.petData.get(petList.get(i));
            if(MyData.gameData.isTakePet()){
                if(t.getId()==MyData.gameData.getPetSelectId()){
                    petBaseChoice.setPosition(58+86*i,338);
                    petGo.setPosition(90+86*i,344);
                    petBaseChoice.setName("pet"+i);
                    petBaseChoice.setVisible(true);
                    petGo.setVisible(true);
                }
            }
            MyImage petname = new MyImage(petChoiceAtlas.findRegion("m"+t.getName()),101+i*86,358,4,true);
            petChoice.addActor(petname);
            // Each row holds the start x and the spacing for 1 to 5 stars, indexed by star-1. A
            // star value outside 1 to 5 would throw an ArrayIndexOutOfBoundsException.
            int star[][] = {{94,0},{84,23},{78,18},{73,16},{70,13}};
            int xy[] = star[t.getStar()-1];
            for(int j=0;j<t.getStar();j++){
                MyImage petstar = new MyImage(petChoiceAtlas.findRegion("006"),xy[0]+xy[1]*j+i*86,421,0,true);
                petChoice.addActor(petstar);
            }
            if(t.getLv()>0){
                MyImage lvnum = new MyImage(petChoiceAtlas.findRegion("chongwuS"+t.getLv()),64+i*86,403,0,true);
                petChoice.addActor(lvnum);
            }
        }
        petChoice.addActor(petGo);
        // These invisible actors are the tap targets for each slot. They are named "pet"+i like
        // the sprites, so the touch handler below matches them by name.
        for(int i=0;i<petList.size();i++){
            Actor gs = new Actor();
            gs.setBounds(62+i*86, 341, 80, 96);
            gs.setName("pet"+i);
            petChoice.addActor(gs);
        }
        //petinfo
        showPetInfo(MyData.gameData.getPetSelectId(),(petHave.indexOf(MyData.gameData.getPetSelectId()))!=-1);
        //cover
        petChoiceArea =new GClipGroup(){
            public void draw(Batch batch, float parentAlpha){
                super.draw(batch, parentAlpha);
            }
        };
        petChoiceArea.addActor(petChoice);
        petChoiceArea.setClipArea(60, 338, 427, 108);
        // maxW is how far the list can scroll left: the total width of 86 pixels per pet minus the
        // 427-pixel clip width. With five or fewer pets it is zero or negative, and touchUp then
        // always settles at 0 or -maxW.
        maxW=petList.size()*86-427;
        petChoiceArea.setTransform(false);
        if(MyData.gameData.isTakePet()){
            // Scroll so the selected pet is the first one visible, but never farther left than 18
            // slots. If the selected id is not in the list, indexOf gives -1 and the offset is
            // +86.
            petChoice.setPosition(Math.max(-86*18, -petList.indexOf(MyData.gameData.getPetSelectId())*86), 0);
        }
        petChoice.addListener(new InputListener(){
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                petChoice.clearActions();
                petChoiceX=x;
                petChoiceGroupX = petChoice.getX();
                return true;
            }
            @Override
            public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
                // A touch only counts as a drag once the list has moved more than 10 pixels from
                // where it was at touchDown. Smaller movements still count as a tap on a pet.
                if(petChoice.getX()-petChoiceGroupX>10||petChoice.getX()-petChoiceGroupX<-10){
                    isPetChoiceDragged=true;//控制是否拖动
                }
                // petChoiceOX holds the finger's offset from the touchDown point. touchUp reuses
                // it as the fling speed, so it is reset to 0 after each fling.
                petChoiceOX=petChoiceX-x;
                petChoice.setPosition(petChoice.getX()-petChoiceOX,0);
            }
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if(isPetChoiceDragged){
                    int moveXN=0;
                    if(petChoice.getX()>=0){
                        moveXN = 0;
                    }
                    else if(petChoice.getX()<0&&petChoice.getX()>-maxW){
                        // Project the fling from the last drag step times 20. If it would pass
                        // either end, stop at 0 or -maxW instead of running past the list.
                        if(petChoice.getX()-petChoiceOX*20>=0){
                            moveXN=0;
                        }
                        else if(petChoice.getX()-petChoiceOX*20<=-maxW){
                            moveXN=-maxW;
                        }
                        else
                            moveXN=-(int)(petChoiceOX*20);
                    }
                    else{
                        moveXN=-maxW;
                    }
                    Action ra;
                    if(moveXN == 0 ||moveXN == -maxW){
                        ra = Actions.moveTo(moveXN, 0,0.5f,Interpolation.pow5Out);
                    }else{
                        // Snap the fling target to an 86-pixel slot: integer division drops the
                        // partial slot, then the current offset's remainder within a slot is
                        // subtracted. For example, moveXN of -200 gives -172, and at x = -100 the
                        // remainder is -14, so the move is by -158.
                        ra = Actions.moveBy(moveXN/86*86-petChoice.getX()%86, 0,0.5f,Interpolation.pow5Out);
                    }
                    petChoice.addAction(ra);
                    petChoiceOX=0;
                }
            }
        });
        petChoiceUI.addActor(petChoiceBase);
        petChoiceUI.addActor(petChoiceArea);
        petChoiceUI.addActor(petEggGroup);
        petChoiceUI.addActor(petInfoGroup);
        GStage.addToLayer(GLayer.map,petChoiceUI);
        if(isAction){
            petEggGroup.setPosition(848,0);
            petInfoGroup.setPosition(848,0);
            petChoiceBase.setPosition(-848 ,0);
            petChoice.setPosition(848 ,0);
            petChoiceArea.setPosition(848,0);
            Action pa = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
            // The list slides back to the same scroll offset used above for a taken pet. This
            // applies even when no pet is taken.
            Action pa2 = Actions.moveTo(Math.max(-86*18, -petList.indexOf(MyData.gameData.getPetSelectId())*86), 0,0.3f,Interpolation.pow5Out);
            Action pa3 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
            Action pa4 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
            Action pa5 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
            petChoiceBase.addAction(pa);
            petChoice.addAction(pa2);
            petEggGroup.addAction(pa3);
            petInfoGroup.addAction(pa4);
            petChoiceArea.addAction(pa5);
        }
        petChoiceUI.addListener(new InputListener(){
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if(actor instanceof MyImgButton){
                    return true;
                }
                // Only buttons and actors named "pet"+i claim the touch. Returning false leaves
                // every other touch free for the list's own drag listener.
                if(actor.getName()!=null){
                    for(int i=0;i<petList.size();i++){
                        if((actor.getName()).equals("pet"+i)){
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers selection or purchase. A drag that has just
                // ended resets the flag and is not treated as a tap.
                if(event.getPointer()==0){
                    Actor actor = event.getTarget();
                    if(isPetChoiceDragged){
                        isPetChoiceDragged=false;
                    }
                    else{
                        for(int i=0;i<petList.size();i++){
                            if((actor.getName()).equals("pet"+i)){
                                // A tap on a slot that is partly outside the visible clip area,
                                // from 60 to 490, is ignored.
                                if((actor.getX()+actor.getWidth()+petChoice.getX())>490||(actor.getX()+petChoice.getX())<60)
                                    return;
                                GSound.playSound("u_buttom.ogg");
                                if(!MyData.gameData.isTakePet()){
                                    petBaseChoice.setPosition(58+86*i, 338);
                                    petBaseChoice.setName("pet"+i);
                                    petBaseChoice.setVisible(true);
                                    petInfoGroup.clear();
                                    showPetInfo(petList.get(i),(petHave.indexOf(petList.get(i)))!=-1);
                                }
                                else if(MyData.gameData.isTakePet()&&!(petBaseChoice.getName()).equals(actor.getName())){
                                    petBaseChoice.setPosition(58+86*i, 338);
                                    petBaseChoice.setName("pet"+i);
                                    petBaseChoice.setVisible(true);
                                    petInfoGroup.clear();
                                    showPetInfo(petList.get(i),(petHave.indexOf(petList.get(i)))!=-1);
                                }
                            }
                        }
                        if((actor.getName()).equals("buyPet1")||(actor.getName()).equals("buyPet2")){
                            GSound.playSound("u_getpet.ogg");
                            int money=0;
                            int needMoney=0;
                            if((actor.getName()).equals("buyPet1")){
                                money=MyData.gameData.getGold();
                                needMoney=3000;
                            }
                            else if((actor.getName()).equals("buyPet2")){
                                money=MyData.gameData.getDiamond();
                                needMoney=50;
                            }
                            // The cost is 3000 gold for buyPet1 or 50 diamonds for buyPet2. The
                            // balance is compared against gameData, but the deduction below uses
                            // the goldNumber and diamondNumber fields.
                            if(money>=needMoney){
                                Action isa = Actions.rotateTo(-10,0.1f);
                                Action isb = Actions.rotateTo(10,0.1f);
                                Action isc = Actions.rotateTo(-10,0.1f);
                                Action isd = Actions.rotateTo(10,0.1f);
                                Action ise = Actions.rotateTo(-10,0.1f);
                                Action isf = Actions.rotateTo(10,0.1f);
                                Action isg = Actions.rotateTo(0,0.1f);
                                // The payout runs in the middle of the egg shake, after five
                                // swings. The currency is deducted, the pet is added to petHave,
                                // and the record is written only when this action fires, not on
                                // the tap itself.
                                Action ish = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float pt, Actor act) {
                                        int petid=0;
                                        GSound.playSound("gongxinin.ogg");
                                        if((actor.getName()).equals("buyPet1")){
                                            goldNumber-=3000;
                                            goldNum.setNum(goldNumber);
                                            MyData.gameData.setGold(goldNumber);
                                            saveMedalData(8, 3000);
                                            petid = getPetId(1);
                                            // When the drawn id equals the last entry of that
                                            // pool, the buy button is removed from the egg group.
                                            if(petid==petRadom2[petRadom2.length-1]){
                                                buyPet1.clear();
                                                buyPet1.remove();
                                                petEggGroup.removeActor(buyPet1);
                                            }
                                            if(MySwitch.isStatistics) {
                                                GMain.payInter.updateSpend("3000金币抽取");
                                            }
                                        }
                                        else if((actor.getName()).equals("buyPet2")){
                                            diamondNumber-=50;
                                            diamondNum.setNum(diamondNumber);
                                            MyData.gameData.setDiamond(diamondNumber);
                                            petid = getPetId(0);
                                            if(petid==petRadom1[petRadom1.length-1]){
                                                buyPet2.clear();
                                                buyPet2.remove();
                                                petEggGroup.removeActor(buyPet2);
                                            }
                                            if(MySwitch.isStatistics) {
                                                GMain.payInter.updateSpend("50钻抽取");
                                            }
                                        }
                                        petHave.add(petid);
                                        petNotHave.remove((Integer)petid);
                                        initBuypetSuccess(petid,true);
                                        saveMedalData(25,0);
                                        GRecord.writeRecord(0,MyData.gameData);
                                        return true;
                                    }
                                });
                                SequenceAction fin = Actions.sequence(isa,isb,isc,isd,ise,ish,isf,isg);
                                // The pivot is set 40 pixels above the egg's centre so the shake
                                // rocks around that point.
                                egg.setOrigin(egg.getWidth()/2f,egg.getHeight()/2f+40);
                                egg.addAction(fin);
                            }
                            else{
                                GSound.playSound("u_buttom.ogg");
                                if((actor.getName()).equals("buyPet1"))
                                    initPrompt(0);
                                else
                                    initPrompt(1);
                            }
                        }
                        if((actor.getName()).equals("xunbao")){
                            GSound.playSound("u_buttom.ogg");
                            isFromPet=true;
                            changePetAction();
                            Action xa = Actions.delay(0.3f);
                            Action xb= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float pt, Actor act) {
                                    // The 0.3-second delay lets changePetAction play before the
                                    // map layer is cleared and the luck draw screen is built.
                                    GStage.clearLayer(GLayer.map);
                                    initLuckDraw();
                                    return true;
                                }
                            });
                            Action fin = Actions.sequence(xa,xb);
                            petChoice.addAction(fin);
                        }
                    }
                }
            }
        });
    }

	/**
	 * Builds the pet information panel: the pet's artwork, its stats and
	 * the confirm / cancel buttons.
	 */
	@SuppressWarnings("unused")
	private void initPetInfo(final String petName, final int petId, final boolean fromPurchase) {
		petChoiceInfo = new Group();

		// This rectangle covers the whole 848x480 screen behind the panel and is tinted with
		// mengBanColor.
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gs.setColor(mengBanColor);
		// Where gs is added decides how it must be removed. The touchUp handler below mirrors this
		// same branch.
		if (fromPurchase) {
			petChoiceInfo.addActor(gs);
		} else {
			GStage.addToLayer(GLayer.particle, gs);
		}
		MyImage baseImage = new MyImage(publicAtlas.findRegion("011"), 424,
				240, 4, true);
		MyImage baseImage1 = new MyImage(petChoiceAtlas.findRegion("014"),
				424, 83, 4, true);

		petChoiceInfo.addActor(baseImage);
		petChoiceInfo.addActor(baseImage1);

		final MyImage petImg = new MyImage(petRole.findRegion(MyData.petData.get(petId).getName()), 424, 240, 4);
		// The artwork is scaled uniformly by the smaller factor so it fits inside a 150x180 box.
		// For example, a 300x200 region gives scaleW 0.5 and scaleH 0.9, so 0.5 is used.
		float scaleW = 150 / petImg.getWidth();
		float scaleH = 180 / petImg.getHeight();
		// The origin is centred so that scaling shrinks the image around its position instead of
		// around its corner.
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		if (scaleW > scaleH) {
			petImg.setScale(scaleH);
		} else {
			petImg.setScale(scaleW);
		}
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion("m"
				+ MyData.petData.get(petId).getName()), 531, 160, 0,
				true);

		Label introduceLabel = new Label(MyData.petData.get(petId).getInfo(), new Label.LabelStyle(
				petIntroduce, new Color(Color.PURPLE)));
		// Subtracting half the label's size centres the text on (254, 228).
		introduceLabel.setPosition(
				254 - introduceLabel.getWidth() / 2,
				228 - introduceLabel.getHeight() / 2);

		petChoiceInfo.addActor(petNameBig);
		petChoiceInfo.addActor(introduceLabel);
		// Counts the stat rows already placed. Each row present moves the next one down by 25
		// units, and stats equal to 0 take no row. For example, the third row shown sits at y =
		// 218 + 2 * 25 = 268.
		int addPlace = 0;
		if (MyData.petData.get(petId).getCoinPercent() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getCoinPercent() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("f"), petNameBig.getX(), 218,
					0, true);
			// The number starts 18 units before the icon's right edge, so the two overlap
			// slightly.
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getScorePercent() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getScorePercent()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("d"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getMagnetTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getMagnetTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("b"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {
			// Java evaluates + from left to right, so 1 is added to the value numerically before
			// "00" is appended. If the value is the int 2, the text is "300".
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getGoldFlyAdd()
							+ 1 + "00", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("c"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getPowerTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getPowerTime()
							+ "", ".",-7,  6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("g"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getRushTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getRushTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("a"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		if (MyData.petData.get(petId).getEscalatorTime() != 0) {
			GNumSprite coinPercent = new GNumSprite(
					publicAtlas.findRegion("027"), MyData.petData.get(petId)
							.getEscalatorTime()
							+ "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(
					petChoiceAtlas.findRegion("e"), petNameBig.getX(), 218
							+ addPlace * 25, 0, true);
			coinPercent.setPosition(
					coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
					218 + addPlace * 25);

			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		// The particle sprite is created with petChoiceInfo as its parent. When fromPurchase is true, it and
		// petImg are attached only by the delayed action below.
		petbg = particle_petbj.create(424, 240, petChoiceInfo);
		petbg.setScale(0.6f, 0.6f);

		MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p21"),
				buyItemAtlas.findRegion("p21"), 228, 348, "no", 0);
		MyImgButton yes = new MyImgButton(buyItemAtlas.findRegion("p020"),
				buyItemAtlas.findRegion("p020"), 510, 348, "yes", 0);

        Action delayAction=Actions.delay(2.31f);
        // Returning true ends this action after a single run.
        Action add=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                petChoiceInfo.addActor(petbg);
                petChoiceInfo.addActor(petImg);
                return true;
            }
        });
        Action action=Actions.sequence(delayAction, add);
        if (fromPurchase) {
            petChoiceInfo.addAction(action);
        } else {
            petChoiceInfo.addActor(petbg);
            petChoiceInfo.addActor(petImg);
        }
		// The level badge region name is "chongwu" followed by the level. It
		// is placed right after the big name image.
		if (MyData.petData.get(petId).getLv() > 0) {
			MyImage lvImage = new MyImage(petChoiceAtlas.findRegion("chongwu"
					+ MyData.petData.get(petId).getLv()),
					petNameBig.getX() + petNameBig.getWidth(), 160, 0,
					true);
			petChoiceInfo.addActor(lvImage);
		}
		petChoiceInfo.addActor(no);
		petChoiceInfo.addActor(yes);
		GStage.addToLayer(GLayer.particle, petChoiceInfo);

		if (!fromPurchase) {
			petChoiceInfo.setPosition(0, -480f);
			Action moveAction = Actions.moveTo(0, 0, 0.3f,
					Interpolation.pow5Out);
			petChoiceInfo.addAction(moveAction);
		} else {
			// The whole group starts fully transparent, waits 1 s, then fades to opaque over 1.4
			// s.
			Action delay = Actions.delay(1f);
			petChoiceInfo.setColor(1, 1, 1, 0f);
			Action alpheAction = Actions.alpha(1f, 1.4f);
			petChoiceInfo.addAction(Actions.sequence(delay, alpheAction));
		}
		petChoiceInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Accepting touchDown only when the target is a MyImgButton means touchUp fires
				// only for button presses. Touches elsewhere on the panel are ignored.
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer is handled, so extra fingers in a multi-touch do not
				// trigger the buttons.
				if (event.getPointer() == 0) {
					Actor actorButton = event.getTarget();
					if (actorButton.getName().equals("yes")) {
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
	                    GSound.playSound("u_selectok.ogg");
					}
					if (actorButton.getName().equals("no")) {
						// Clears the take-pet flag only when the currently marked pet is the one
						// this panel shows.
						if (petBaseChoice.isVisible()
								&& petBaseChoice.getName().equals(petName)) {
							MyData.gameData.setTakePet(false);
						}
	                    GSound.playSound("u_cancel.ogg");
					}
					// The map layer is cleared and the choice screen rebuilt, so the selection
					// change is reflected.
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					if (fromPurchase) {
						petChoiceInfo.removeActor(gs);
					} else {
						GStage.removeActor(GLayer.particle, gs);
					}
					Action move = Actions.moveTo(0, -480, 0.3f,
							Interpolation.pow5Out);

	                // The panel detaches itself from the particle layer only after the slide-out
	                // finishes, so the animation can play.
	                Action action=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
	                    @Override
	                    public boolean run(float delta, Actor actor) {
	                        GStage.removeActor(GLayer.particle, petChoiceInfo);
	                        return true;
	                    }
	                });
					petChoiceInfo.addAction(Actions.sequence(move,action));
					// The updated game data is saved on every button press, whichever button was
					// pressed.
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		});
	}

	private void showPetInfo(int petId, boolean isOwned) {
		final Group petImgGroup1 = new Group();
		MyImage petIcom = new MyImage(petRole.findRegion(MyData.petData.get(petId).getName()), 166, 225,
				4);
		// Pets the player doesn't own are drawn as a black silhouette and get a question mark
		// instead of bonus rows and a choice button.
		if (!isOwned) {
			petIcom.setColor(0, 0, 0, 1);
		}
		petIcom.setOrigin(petIcom.getWidth() / 2, petIcom.getHeight() / 2);
		// Shrinks only when taller than 162px, so a 200px-tall icon gets 0.81 and smaller ones
		// keep their size.
		float scaleH = 162 / petIcom.getHeight();
		if (scaleH < 1) {
			petIcom.setScale(scaleH);
		}
		MyImage petImg = new MyImage(petChoiceAtlas.findRegion(MyData.petData.get(petId).getName()), 172, 296,
				4, true);
		if (isOwned) {
			// each non-zero bonus takes one 25px row
			int addPlace = 0;
			if (MyData.petData.get(petId).getCoinPercent() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getCoinPercent() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("f"), 312, 177, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18, 175);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getScorePercent() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getScorePercent() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("d"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getMagnetTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getMagnetTime() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("b"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						(MyData.petData.get(petId).getGoldFlyAdd() + 1) + "00", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("c"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getPowerTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getPowerTime() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("g"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getRushTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getRushTime() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("a"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			if (MyData.petData.get(petId).getEscalatorTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),
						MyData.petData.get(petId).getEscalatorTime() + "", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("e"), 312, 177 + addPlace * 25,
						0, true);
				coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 18,
						175 + addPlace * 25);
				petImgGroup1.addActor(coinPercentAdd);
				petImgGroup1.addActor(coinPercent);
				addPlace++;
			}

			// With 2 or 3 bonus rows the block is raised 30 or 15px; any other count leaves it at
			// the origin.
			if (addPlace == 2) {
				petImgGroup1.setPosition(0, 30);
			}
			if (addPlace == 3) {
				petImgGroup1.setPosition(0, 15);
			}
			final MyImage choice = new MyImage(buyItemAtlas.findRegion("r083"), 320, 267, 0, true);
			choice.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					choice.setScale(0.99f);
					choice.setColor(0.8f, 0.8f, 0.8f, 1);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					choice.setScale(1f);
					choice.setColor(1f, 1f, 1f, 1f);
					// Only the first pointer changes the selection, so a second finger just
					// restores the button look.
					if (event.getPointer() == 0) {
						if (MyData.gameData.isTakePet()) {
							// Tapping the already selected pet again deselects it; tapping any
							// other pet makes it the new selection.
							if (MyData.gameData.getPetSelectId() == petId) {
								MyData.gameData.setTakePet(false);
								petGo.setVisible(false);
								particleChoice.setVisible(false);
								choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
								GSound.playSound("u_cancel.ogg");
							} else {
								MyData.gameData.setPetSelectId(petId);
								MyData.gameData.setTakePet(true);
								petGo.setVisible(true);
								particleChoice.setVisible(true);
								choice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
								GSound.playSound("u_selectok.ogg");
							}
						} else {

							MyData.gameData.setPetSelectId(petId);
							MyData.gameData.setTakePet(true);
							particleChoice.setVisible(true);
							petGo.setVisible(true);
							choice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						}
						// petGo is placed over the owned slot holding the selected pet, 86px apart
						// from x = 90; nothing moves when no pet is taken.
						for (int id = 0; id < MyData.gameData.getPetHave().size(); id++) {
							MyPet pet = MyData.petData.get(MyData.gameData.getPetHave().get(id));
							if (MyData.gameData.isTakePet() && pet.getId() == MyData.gameData.getPetSelectId()) {
								petGo.setPosition(90 + id * 86, 344);
							}
						}
						// Saves to record slot 0 after every change so the selection persists.
						GRecord.writeRecord(0, MyData.gameData);
					}
				}
			});
			if (MyData.gameData.isTakePet()) {
				if (MyData.gameData.getPetSelectId() == petId) {
					choice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
				} else {
					choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
				}
			} else
				choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
			petInfoGroup.addActor(choice);
		} else {
			MyImage wenhao = new MyImage(petChoiceAtlas.findRegion("013"), 392, 235, 4);
			petImgGroup1.addActor(wenhao);
		}

		for (int i = 0; i < MyData.petData.get(petId).getStar(); i++) {
			MyImage petStar = new MyImage(petChoiceAtlas.findRegion("005"),
					395 - MyData.petData.get(petId).getStar() * 15 + i * 30, 146, 0, true);
			petImgGroup1.addActor(petStar);
		}
		petInfoGroup.addActor(petImgGroup1);
		petInfoGroup.addActor(petIcom);
		// particleChoice is replaced on every call, and the touch listener reads the field when
		// tapped, so it always toggles the effect made by the latest call.
		particleChoice = particle_choice.create(260, 179, petInfoGroup);
		petInfoGroup.addActor(petImg);

		if (MyData.petData.get(petId).getLv() > 0) {
			// The region name is built from the level, so level 2 uses "chongwu2".
			MyImage lvImage = new MyImage(petChoiceAtlas.findRegion("chongwu" + MyData.petData.get(petId).getLv()),
					petImg.getX() + petImg.getWidth() / 2, 283, 0, true);
			petInfoGroup.addActor(lvImage);
		}

		if (MyData.gameData.isTakePet()) {
			if (MyData.gameData.getPetSelectId() == petId) {
				particleChoice.setVisible(true);
			} else {
				particleChoice.setVisible(false);
			}
		} else {
			particleChoice.setVisible(false);
		}

	}

	private void initBuypetSuccess(int petId, boolean isBuy) {
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gs.setColor(mengBanColor);
		Group buySuccessGroup = new Group();

		MyPet pet = MyData.petData.get(petId);
		buySuccessGroup.setScale(0.9f);

		// The overlay is added before buySuccessGroup so the group draws above it.
		GStage.addToLayer(GLayer.top, gs);

		final MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 90, 4, true);
		final MyImage petImg = new MyImage(petRole.findRegion(pet.getName()), 424, 240, 4, true);
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		petbg = particle_petbj.create(424, 240, buySuccessGroup);

		buySuccessGroup.addActor(petImg);
		buySuccessGroup.addActor(gongxi);
		petImg.setScale(1.5f);
		buySuccessGroup.setOrigin(424, 240);
		Action action = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut);
		Action delayAction2 = Actions.delay(2);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				// Clearing the layer also removes buySuccessGroup and anything else on the top
				// layer, not just the overlay.
				GStage.clearLayer(GLayer.top);
				return true;
			}
		});
		// Pops in over 0.3s, waits 2s, then clears the top layer at 2.3s. That is the moment the
		// 1.3s-delayed, 1s fades and shrinks below finish.
		buySuccessGroup.addAction(Actions.sequence(action, delayAction2, action1));

		// shrink the pet to fit a 150x180 box
		float scaleW = 150 / petImg.getWidth();
		float scaleH = 180 / petImg.getHeight();
		// Keeps the smaller ratio so the pet fits both limits; a 300x240 image gives 0.5 and 0.75,
		// so 0.5 is used.
		if (scaleW <= scaleH) {
			scaleH = scaleW;
		}

		Action delayAction = Actions.delay(1.3f);
		Action scaleAction = Actions.scaleTo(scaleH, scaleH, 1);
		Action action2 = Actions.sequence(delayAction, scaleAction);
		petImg.addAction(action2);

		Action delayAction1 = Actions.delay(1.3f);
		Action scaleAction1 = Actions.scaleTo(0.6f, 0.6f, 1);
		Action action3 = Actions.sequence(delayAction1, scaleAction1);
		petbg.addAction(action3);

		Action delayAction3 = Actions.delay(1.3f);
		Action alphe = Actions.alpha(0.01f, 1);
		Action action4 = Actions.sequence(delayAction3, alphe);
		gs.addAction(action4);

		Action delayAction4 = Actions.delay(1.3f);
		Action alphe1 = Actions.alpha(0.01f, 1);
		gongxi.setOrigin(gongxi.getWidth() / 2, 150);
		Action action5 = Actions.sequence(delayAction4, alphe1);
		gongxi.addAction(action5);

		GStage.addToLayer(GLayer.top, buySuccessGroup);
		if (isBuy) {

			// Only a real purchase refreshes the pet info; otherwise only the celebration plays.
			initPetInfo(pet.getName(), petId, true);
		}
	}

	// first pet of the given list that the player doesn't own yet
	private int getPetId(int type) {
		int petId = 0;
		int i = 0;
		// Walks the list until it finds an unowned id. If every id is owned, the index runs past
		// the array end and throws. type must be 0 or 1; any other value leaves petId at 0.
		do {
			switch (type) {
			case 0:
				petId = petRadom1[i];
				break;
			case 1:
				petId = petRadom2[i];
				break;
			default:
				break;
			}
			i++;
		} while (isHave(petId));
		return petId;
	}

	/**
	 * Linear scan of owned ids, true on the first match.
	 */
	private boolean isHave(int petId) {
		boolean isHave = false;
		for (int j = 0; j < MyData.gameData.getPetHave().size(); j++) {
			if (MyData.gameData.getPetHave().get(j) == petId) {
				isHave = true;
				break;
			}
		}
		return isHave;
	}

	private void changePetAction() {
		// Offsets are multiples of the 848px screen width. Everything slides one screen left,
		// except petChoice, which goes two screens left, and petEggGroup, which goes to one screen
		// right.
		Action action1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
		Action action2 = Actions.moveTo(-1696, 0, 0.3f, Interpolation.pow5In);
		Action action3 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);
		Action action4 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
		Action action5 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);

		petChoiceBase.addAction(action1);
		petChoice.addAction(action2);
		petChoiceArea.addAction(action5);
		petEggGroup.addAction(action3);
		petInfoGroup.addAction(action4);
	}

	private void changeMountChoiceAction() {
		roleMountGroup.exitRoleChoose();
	}

    public void initChoiceHead() {
        // Rebuilding removes the previous panel first so that two choice panels never stack on the
        // top layer.
        if (group_ChoiceHead != null) {
            group_ChoiceHead.remove();
        }
        group_ChoiceHead = new Group();
        Group group_head = new Group();
        Group group_name = new Group();

        // When a name was being entered, the panel is rebuilt already shifted up by 480 with no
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
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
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
        getGift.addListener(moveXDrag(getGift, 0, -263, 127));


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
        getGift1.addListener(moveXDrag(getGift1, 0, -133, 127));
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

	/**
	 * Slides the two halves of the draw panel off opposite screen edges (±848, one screen width)
	 * over 0.3 s, easing in so they speed up as they leave.
	 */
	private void changeLuckDrawAction() {
		Action actionL = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
		Action actionR = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);

		xunbaoL.addAction(actionL);
		xunbaoR.addAction(actionR);
	}

	/** 宠物列表横向拖动监听 */
	private InputListener moveXDrag(final Group group, final float begin, final float over, final float step) {
		return new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stops any coasting still running from the previous release so the finger takes
				// over from the current position.
				group.clearActions();
				MyMainMenu.this.petChoiceX = x;
				// Remembers where the group was at touch-down; the drag counts as real only once
				// it has moved more than 10 px from here.
				petChoiceGroupX = group.getX();
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The check uses the position before this event's move, so the flag turns on one
				// event after the threshold is passed.
				if (group.getX() - petChoiceGroupX > 10 || group.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// The listener is on the moving group, so x is local and the difference is this
				// event's movement only, not a running total from touch-down.
				petChoiceOX = MyMainMenu.this.petChoiceX - x;// 滑动距离
				group.setPosition(group.getX() - petChoiceOX, 0);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				float moveX;
				// A tap that never moved the group more than 10 px leaves it where it is.
				if (isPetChoiceDragged) {
					if (group.getX() >= begin) {
						moveX = begin;
					} else if (group.getX() < begin && group.getX() > over) {
						// Flings by 30 times the last per-event movement and clamps to [over,
						// begin]. For example, at x = -200 with a last movement of 5, -200 - 150 =
						// -350.
						if (group.getX() - petChoiceOX * 30 >= begin) {
							moveX = begin;
						} else if (group.getX() - petChoiceOX * 30 <= over) {
							moveX = over;
						} else {
							moveX = -petChoiceOX * 30;
						}
					} else {
						moveX = over;
					}
					Action action;
					// Targets at the limits use an absolute moveTo; other targets are applied as a
					// relative offset.
					if (moveX == begin || moveX == over) {
						action = Actions.moveTo(moveX, 0, 0.5f, Interpolation.pow5Out);
					} else {
						// (int) drops only the fraction of moveX; dividing by the float step and
						// multiplying back gives almost the same value. With moveX = -250, step =
						// 100 and x = -130, offX = -250 - (-30) = -220.
						float offX = (int) moveX / step * step - group.getX() % step;
						action = Actions.moveBy(offX, 0, 0.5f, Interpolation.pow5Out);
					}
					group.addAction(action);
					// Clears the last movement so a later release without a drag cannot reuse it.
					petChoiceOX = 0;
				}
			}
		};
	}

	/** 一次抽取 */
	private int[] getLuckDraw1(int typeChance, int petRandomMin, int petRandomMax) {

		int petNum = MyData.petData.size();
		int[] luck;
		// 可抽的高星宠物已全部拥有时，改为只抽低星
		if (petRandomMax == 820) {
			boolean isFull = true;
			for (int i = 0; i < petNum; i++) {
				MyPet pet = MyData.petData.get(i);
				if (pet.getStar() > 4 &&// 4星以上
						MyData.gameData.getPetHave().indexOf(pet.getId()) == -1 &&// 未拥有
						MyData.luckPetIdList.indexOf(pet.getId()) != -1) {// 在可抽列表中
					isFull = false;
					break;
				}
			}
			if (isFull) {
				// The result of the recursive draw is returned as is; it already applied its own
				// reward and saved.
				luck = getLuckDraw1(GTools.getRandom(0, 970), 0, 710);
				return luck;
			}
		}
		// 可抽的低星宠物已全部拥有时，重新随机类型
		if (petRandomMax == 710) {
			boolean isFull = true;
			for (int i = 0; i < petNum; i++) {
				MyPet pet = MyData.petData.get(i);
				if (pet.getStar() <= 4 && MyData.gameData.getPetHave().indexOf(pet.getId()) == -1
						&& MyData.luckPetIdList.indexOf(pet.getId()) != -1) {
					isFull = false;
					break;
				}
			}
			if (isFull) {
				typeChance = GTools.getRandom(0, 970);
			}
		}
		// 可抽宠物全部拥有时，重新随机类型
		if (typeChance > 970) {
			boolean isFull = true;
			for (int i = 0; i < MyData.luckPetIdList.size(); i++) {
				if (MyData.gameData.getPetHave().indexOf(MyData.luckPetIdList.get(i)) == -1) {
					isFull = false;
					break;
				}
			}
			if (isFull) {
				typeChance = GTools.getRandom(0, 970);
			}
		}
		// 可抽角色已购买时，重新随机类型
		if (typeChance > 950 && typeChance <= 970) {
			if (petRandomMax == 710) {
				int leng = MyData.luckRoleList.size();
				boolean isFull = true;
				for (int i = 0; i < leng; i++) {
					int roletId = MyData.luckRoleList.get(i);
					if (roletId == 4 && !MyData.gameData.isRolePurchased_4()) {
						isFull = false;
						break;
					}
				}
				if (isFull) {
					typeChance = GTools.getRandom(0, 950);
				}
			} else {
				typeChance = GTools.getRandom(0, 950);
			}
		}

		// 1、确定类型

		int type = 0;
		int luckIndex = 0;

		for (int i = 0; i < MyData.luckData.size(); i++) {
			// Band bounds are inclusive on both ends. The first match wins, so overlapping bands
			// resolve to the earlier entry.
			if (typeChance >= MyData.luckData.get(i).percentMin && typeChance <= MyData.luckData.get(i).percentMax) {
				type = MyData.luckData.get(i).id;
				luckIndex = i;
				break;
			}
		}

		// 2、确定几率

		int num = 0;// 道具数量
		int petId = 0; // 宠物ID
		luck = new int[2];

		switch (type) {
		case 0:
		case 1:
		case 2:
			// 结界
		case 3:
			// 金币
		case 5:
			// 钻石
		case 6:
			// 能量
		case 4:
			// Item types share one path: a 0..1000 roll is looked up in the band's own chance
			// table to get the amount.
			int luckChance1 = GTools.getRandom(0, 1000);
			for (int i = 0; i < MyData.luckData.get(luckIndex).luck.length; i++) {
				if (luckChance1 >= MyData.luckData.get(luckIndex).luck[i].chanceMin
						&& luckChance1 <= MyData.luckData.get(luckIndex).luck[i].chanceMax) {
					// 道具数量
					num = MyData.luckData.get(luckIndex).luck[i].num;
					luck[0] = type;
					luck[1] = num;
					break;
				}
			}
			break;
		// 宠物
		case 7:
			// Rerolls inside [petRandomMin, petRandomMax] until the pet id is not owned. If no
			// range matches, petId keeps its previous value, which starts at 0.
			do {
				int luckChance = GTools.getRandom(petRandomMin, petRandomMax);
				for (int i = 0; i < MyData.luckData.get(luckIndex).luck.length; i++) {
					if (luckChance >= MyData.luckData.get(luckIndex).luck[i].chanceMin
							&& luckChance <= MyData.luckData.get(luckIndex).luck[i].chanceMax) {
						// 宠物ID
						petId = MyData.luckData.get(luckIndex).luck[i].luckPetId;
						luck[0] = type;
						luck[1] = petId;
						break;
					}
				}
			} while (isHave(petId)); // 直到抽到未拥有的宠物
			break;
		case 8:
			// Type 8 returns a pet id but grants nothing in the reward switch below.
			int luckChance3 = GTools.getRandom(0, 1000);
			for (int i = 0; i < MyData.luckData.get(luckIndex).luck.length; i++) {
				if (luckChance3 >= MyData.luckData.get(luckIndex).luck[i].chanceMin
						&& luckChance3 <= MyData.luckData.get(luckIndex).luck[i].chanceMax) {
					petId = MyData.luckData.get(luckIndex).luck[i].luckPetId;
					luck[0] = type;
					luck[1] = petId;
					break;
				}
			}
			break;
		default:
			break;
		}

		// 3、获取道具

		switch (type) {
		case 0:
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + num);
			break;
		case 1:
			MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + num);
			break;
		case 2:
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + num);
			break;
		// 结界
		case 3:
			MyData.gameData.setShield(MyData.gameData.getShield() + num);
			break;
		// 金币
		case 5:
			MyData.gameData.setGold(MyData.gameData.getGold() + num);
			goldNumber = MyData.gameData.getGold();
			goldNum.setNum(goldNumber);
			break;
		// 钻石
		case 6:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + num);
			diamondNumber = MyData.gameData.getDiamond();
			diamondNum.setNum(diamondNumber);
			break;
		// 能量
		case 4:
			MyData.gameData.setPower(MyData.gameData.getPower() + num);
			// Rebuilds the menu bar so the power shown on it picks up the new value.
			GStage.removeActor(GLayer.ui, menuBar);
			initMenuBar();

			saveMedalData(9, num);
			break;
		// 宠物
		case 7:
			MyData.gameData.addPetHave(petId);
			MyData.gameData.setPetSelectId(petId);

			// Owning the new pet also makes it the selected pet.
			saveMedalData(25, 0);
			break;
		default:
			break;
		}
		// 保存记录
		GRecord.writeRecord(0, MyData.gameData);
		return luck;
	}

	/** 初始化单次抽取 */
	private void initGetLuck() {
		// A roll in 0..1100 covers every type band. A pet roll in 0..750 never equals 820 or 710,
		// so the full-collection checks tied to those bounds do not run here.
		int[] xunbao = getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		final GGroupEx getLuck = new GGroupEx();

		final MyImage baoxiang = new MyImage(xunbaoAtlas.findRegion("2"), 424, 340, 4);
		baoxiang.setOrigin(baoxiang.getWidth() / 2, baoxiang.getHeight() / 2 + 15);
		final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"),
				134, 780 / 2, "no", 0);
		final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 688 / 2,
				780 / 2, "one", 0);
		final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 1108 / 2,
				780 / 2, "ten", 0);
		// The buttons start transparent and fade in over 1 s once they are added, at the end of
		// the chest animation.
		cancle.setColor(1, 1, 1, 0);
		ten.setColor(1, 1, 1, 0);
		one.setColor(1, 1, 1, 0);
		Action pha1 = Actions.alpha(1, 1);
		Action pha2 = Actions.alpha(1, 1);
		Action pha3 = Actions.alpha(1, 1);
		cancle.addAction(pha1);
		one.addAction(pha2);
		ten.addAction(pha3);

		final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"), 424, 308, 4);
		base.setOrigin(base.getWidth() / 2, base.getHeight() / 2);

		// 上一次抽到的宠物等级标记不沿用到本次
		petAdd = null;
		switch (xunbao[0]) {
		case 0:
			luckGift = new MyImage(xunbaoAtlas.findRegion("18"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		case 1:
			luckGift = new MyImage(xunbaoAtlas.findRegion("17"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		case 2:
			luckGift = new MyImage(xunbaoAtlas.findRegion("19"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 结界
		case 3:
			luckGift = new MyImage(xunbaoAtlas.findRegion("16"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 能量
		case 4:
			luckGift = new MyImage(xunbaoAtlas.findRegion("22"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 金币
		case 5:
			luckGift = new MyImage(xunbaoAtlas.findRegion("20"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 钻石
		case 6:
			luckGift = new MyImage(xunbaoAtlas.findRegion("21"), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[1], -2);
			break;
		// 宠物
		case 7:
			// For type 7, xunbao[1] is used both as the pet id and as an index into petData.
			luckGift = new MyImage(petRole.findRegion(MyData.petData.get(xunbao[1]).getName()), 424, 308, 4);
			luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
			if (MyData.petData.get(xunbao[1]).getLv() > 0) {
				petAdd = new MyImage(petChoiceAtlas.findRegion("chongwuS" + (int) MyData.petData.get(xunbao[1]).getLv()),
						424, 308, 4);
			}
			break;
		default:
			break;
		}
		luckGiftNum.setPosition(424, 308);
		// 190 / 2 and 154 / 2 are integer divisions (95 and 77) before dividing by the float size.
		// The smaller ratio fits the image inside 95 × 77.
		float x1 = 190 / 2 / luckGift.getWidth();
		float y1 = 154 / 2 / luckGift.getHeight();
		float scale = x1 > y1 ? y1 : x1;
		luckGift.setOrigin(luckGift.getWidth() / 2, luckGift.getHeight() / 2);
		luckGift.setScale(scale);
		luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"), 424, 308, 0);
		luckGiftX.setOrigin(luckGiftX.getWidth() / 2, luckGiftX.getHeight() / 2);
		base.setScale(0.8f);
		// The starting scale is overwritten to 0.5; the fitted scale is reached through sale2.
		luckGift.setScale(0.5f);
		luckGiftX.setScale(0.5f);
		luckGiftNum.setScale(0.5f);

		Action move1 = Actions.moveTo(424, 130, 0.5f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(424, 116, 0.5f, Interpolation.pow3Out);
		// Centers the "x" mark and the count as one row around x = 424.
		float ox = 424 - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2;
		Action move3 = Actions.moveTo(ox, 156, 0.5f, Interpolation.pow3Out);
		Action move4 = Actions.moveTo(424 - luckGiftNum.getWidth() / 2 - 10 + luckGiftX.getWidth(), 155, 0.5f,
				Interpolation.pow3Out);

		Action move5 = Actions.moveTo(450, 88, 0.2f, Interpolation.pow3Out);

		Action sale1 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
		Action sale2 = Actions.scaleTo(scale, scale, 0.1f, Interpolation.pow3Out);
		Action sale3 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
		Action sale4 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);
		Action sale5 = Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);

		base.addAction(Actions.parallel(move1, sale1));
		luckGift.addAction(Actions.parallel(move2, sale2));
		luckGiftX.addAction(Actions.parallel(move3, sale3));
		luckGiftNum.addAction(Actions.parallel(move4, sale4));
		if (petAdd != null) {
			petAdd.setScale(0.5f);
			petAdd.setOrigin(petAdd.getWidth() / 2, petAdd.getHeight() / 2);
			petAdd.addAction(Actions.parallel(move5, sale5));
			getLuck.addActor(petAdd);
		}

		// The chest shakes for 0.7 s, then opens with particles. The reward appears 1 s later, and
		// the buttons 0.5 s after that.
		Action action1 = Actions.rotateTo(-10, 0.1f);
		Action action2 = Actions.rotateTo(10, 0.1f);
		Action action3 = Actions.rotateTo(-10, 0.1f);
		Action action4 = Actions.rotateTo(10, 0.1f);
		Action action5 = Actions.rotateTo(-10, 0.1f);
		Action action6 = Actions.rotateTo(10, 0.1f);
		Action action7 = Actions.rotateTo(0, 0.1f);
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				juqing = particle_ui_boxopen.create(baoxiang.getX(), baoxiang.getY(), getLuck);
				tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(), baoxiang.getY(), getLuck);
				baoxiang.setTextureRegion(xunbaoAtlas.findRegion("1"));
				baoxiang.setWidth(xunbaoAtlas.findRegion("1").getRegionWidth());
				baoxiang.setHeight(xunbaoAtlas.findRegion("1").getRegionHeight());
				// The open chest texture is swapped in and shifted up 26 px to line up with the
				// closed one.
				baoxiang.setPosition(baoxiang.getX(), baoxiang.getY() - 26);
				return true;
			}
		});
		Action delay = Actions.delay(1);
		Action showRewards = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				getLuck.addActor(base);
				getLuck.addActor(luckGift);
				getLuck.addActor(luckGiftX);
				getLuck.addActor(luckGiftNum);
				return true;
			}
		});
		Action delay1 = Actions.delay(0.5f);
		Action showButtons = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				getLuck.addActor(one);
				getLuck.addActor(cancle);
				getLuck.addActor(ten);
				return true;
			}
		});
		SequenceAction action = Actions.sequence(action1, action2, action3, action4, action5, action6, action7,
				particle, delay,showRewards,delay1, showButtons);

		baoxiang.addAction(action);

		getLuck.addActor(mengban);
		quanS2 = pk_quanS.create(baoxiang.getX(), baoxiang.getY() + 30, getLuck);
		quanS2.setScaleY(0.5f);

		getLuck.addActor(baoxiang);

		GStage.addToLayer(GLayer.top, getLuck);

		getLuck.addListener(new InputListener() {
			// 只响应按钮
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning false for anything but a button means touchUp is only delivered for
				// button presses; the dim layer just absorbs touches.
				boolean isTouch = false;
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					isTouch = true;
					GSound.playSound("u_btn_click.ogg");
				}
				return isTouch;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Only the first pointer acts, so a second finger cannot trigger a purchase at the
				// same time.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("no")) {
						GStage.removeActor(GLayer.top, getLuck);
					}
					if (actor.getName().equals("one")) {
						// The overlay is removed before the new draw builds its own, so two
						// overlays are never stacked.
						GStage.removeActor(GLayer.top, getLuck);
						// One draw costs 30 diamonds. The cost is deducted and saved before the
						// draw, and the draw saves again.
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
						// Ten draws cost 270 diamonds; the same deduct-then-save order applies.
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
		});
	}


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
        int rareSlotIndex = GTools.getRandom(0, 9);
        int[][] xunbao = new int[10][2];
        for (int i = 0; i < xunbao.length; i++) {
            if (i != rareSlotIndex) {
                // Every other slot rolls 0..1100 into the common range 0..710; each entry is a
                // pair of reward kind and amount or id.
                xunbao[i] = getLuckDraw1(GTools.getRandom(0, 1100), 0, 710);
            }
        }
        // one slot is drawn last, from the rare range
        xunbao[rareSlotIndex] = getLuckDraw1(980, 711, 820);
        /** 背景蒙版 */
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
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
        float rowOffsetX = 0;
        float rowOffsetY = 0;
        for (int i = 0; i < xunbao.length; i++) {
            // These locals shadow the fields of the same names, so the fields are never set by
            // this loop.
            MyImage luckGift = null;
            GNumSprite luckGiftNum = null;
            MyImage petAdd = null;
            // Slots 5..9 form a second row: shifted 600 left and 120 down from where index alone
            // would put them. Slot 5 lands at 194 + 120*5 - 600 = 194, the same x as slot 0.
            if (i > 4) {
                rowOffsetX = -600;
                rowOffsetY = 120;
            } else {
                rowOffsetX = 0;
                rowOffsetY = 0;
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
            // gives 0.5 and 1.0, so scale is 0.5.
            float scaleX = 95 / luckGift.getWidth();
            float scaleY = 77 / luckGift.getHeight();
            float scale;
            if (scaleX > scaleY) {
                scale = scaleY;
            } else {
                scale = scaleX;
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
            if (i == rareSlotIndex) {
                if (xunbao[i][0] == 7) {
                    base.setTextureRegion(xunbaoAtlas.findRegion("23"));
                    pkmoshi = particle_ui_xunbao2.create(194 +
                            (perWight + interval) * (i) + rowOffsetX, 97 + rowOffsetY, luckGet10);// 集气粒子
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
                        (perWight + interval) * (i) + rowOffsetX, 97 + rowOffsetY, luckGet10);// 集气粒子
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
                    (perWight + interval) * (i) + rowOffsetX, 97 + rowOffsetY, 0.2f, Interpolation.pow3Out);
            Action moveTo2 = Actions.moveTo(194 +
                    (perWight + interval) * (i) + rowOffsetX, 83 + rowOffsetY, 0.2f, Interpolation.pow3Out);
            // The "x" sign and the number are centered together under the slot: the sign's left
            // edge is half their combined width left of the slot x, and the number follows right
            // after the sign.
            Action moveTo3 = Actions.moveTo(194 +
                    (perWight + interval) * (i) + rowOffsetX - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2, 124 + rowOffsetY,
                    0.2f, Interpolation.pow3Out);
            Action moveTo4 = Actions.moveTo(194 +
                    (perWight + interval) * (i) + rowOffsetX - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2 + luckGiftX.getWidth(), 123 + rowOffsetY,
                    0.2f, Interpolation.pow3Out);
            Action moveTo5 = Actions.moveTo(220 +
                    (perWight + interval) * (i) + rowOffsetX, 55 + rowOffsetY, 0.2f, Interpolation.pow3Out);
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
        // to it, and rises 26 so the open art sits right.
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

    private void loginAward(final boolean isNotice) {
        // Activity is reset to 0 when the panel opens. addLoginAward sets it back to 30.
        MyData.gameData.setActiveValue(0);


        // This shape covers the full 848x480 screen area on the top layer, behind the award panel
        // added after it.
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        // There is one slot per login day: index i matches whatDay 0..8. Days 0-4 sit on the upper
        // row at y 161, 102 px apart, and days 5-8 on the lower row at y 286.
        float[][] selectXY = {{225, 161}, {327, 161}, {429, 161}, {531, 161}, {633, 161}, {270, 286}, {372, 286}, {474, 286}, {576, 286}};
        // Each row holds the day label region, the item region and the amount region. The entries
        // for day 2 and day 6 change depending on whether mount 0 or pet 36 is already owned.
        String[][] imageNames = {{"d1", "gold", "1000"}, {"d2", "giftOpenFly", "x3"}, {"d3", (MyData.gameData.isMountPurchased_0()) ? "diamond" : "micon12", "30"}, {"d4", "shield", "x3"},
                {"d5", "gold", "13"}, {"d6", "diamond", "14"}, {"d7", (MyData.gameData.getPetHave().indexOf(36) == -1) ? "yingwu" : "gold", "x3000"}, {"d8", "s", "x3"}, {"d9", "diamond", "15"}};
        loginAwardAtlas = GAssetsManager.getTextureAtlas("loginAward.pack");
        final GGroupEx awardGroup = new GGroupEx();
        GStage.addToLayer(GLayer.top, awardGroup);
        MyImage bg = new MyImage(publicAtlas.findRegion("011"), 424, 227, 4);
        MyImage loginImage = new MyImage(loginAwardAtlas.findRegion("6"), 424, 70, 4);
        awardGroup.addActor(bg);
        awardGroup.addActor(loginImage);
        for (int i = 0; i < selectXY.length; i++) {
            // Region "12" backs days 2, 5 and 8, and also day 6 while pet 36 is not owned. Every
            // other slot uses "11".
            MyImage selectBg = new MyImage(loginAwardAtlas.findRegion((i != 2 && i != 5 && i != 8 && (i != 6 || MyData.gameData.getPetHave().indexOf(36) != -1)) ? "11" : "12"), selectXY[i][0], selectXY[i][1], 4);
            MyImage dayImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][0]), selectXY[i][0], selectXY[i][1] + 47, 5);
            MyImage itemImage;
            // These four items are drawn from publicAtlas. The rest come from loginAwardAtlas, so
            // a name must exist in the atlas chosen here.
            if (i == 8 || i == 5 || i == 1 || i == 2) {
                itemImage = new MyImage(publicAtlas.findRegion(imageNames[i][1]), selectXY[i][0] - 2, selectXY[i][1] - 19, 4);
            } else {
                itemImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][1]), selectXY[i][0] - 2, selectXY[i][1] - 19, 4);
            }
            // These are per-item scale and offset tweaks. "diamond" scales about its centre, while
            // the others scale about the actor's current origin.
            switch (imageNames[i][1]) {
                case "yingwu":
                    itemImage.setPosition(itemImage.getX() + 3, itemImage.getY() + 11);
                    break;
                case "bossjiejie":
                    itemImage.setScale(0.7f);
                    itemImage.setPosition(itemImage.getX() + 17, itemImage.getY() + 20);
                    break;
                case "micon12":
                    itemImage.setScale(1.1f);
                    break;
                case "giftOpenFly":
                    itemImage.setScale(0.47f);
                    itemImage.setPosition(itemImage.getX() + 42, itemImage.getY() + 32);
                    break;
                case "diamond":
                    itemImage.setOrigin(itemImage.getWidth() / 2, itemImage.getHeight() / 2);
                    itemImage.setScale(0.6f);
                    break;
            }
            if (i == 8 || i == 5) {
                itemImage.setPosition(itemImage.getX(), itemImage.getY() + 3);
            }
            MyImage numImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][2]), selectXY[i][0], selectXY[i][1] + 28, 5);
            // When the slot gives the pet or the mount itself instead of a currency, no amount is
            // shown.
            if ((MyData.gameData.getPetHave().indexOf(36) == -1) && i == 6) {
                numImage.setVisible(false);
            }
            if (!MyData.gameData.isMountPurchased_0() && i == 2) {
                numImage.setVisible(false);
            }
            awardGroup.addActor(selectBg);
            awardGroup.addActor(itemImage);
            awardGroup.addActor(dayImage);
            awardGroup.addActor(numImage);

            // Marks today's slot. Its region is placed at the slot background's position.
            if (i == whatDay) {
                MyImage select = new MyImage(loginAwardAtlas.findRegion("22"), selectBg.getX(), selectBg.getY(), 4);
                awardGroup.addActor(select);
            }
        }
        MyImage girl = new MyImage(petRole.findRegion("yingwu"), 757, 277, 4);
        MyImage titlebase = new MyImage(loginAwardAtlas.findRegion("7"), 767, 105, 4);
        MyImage title = new MyImage((MyData.gameData.isRolePurchased_3()) ? loginAwardAtlas.findRegion("9") : loginAwardAtlas.findRegion("8"), 770, 106, 4);
        awardGroup.addActor(girl);
        awardGroup.addActor(titlebase);
        awardGroup.addActor(title);
        chonghwudan = meiRi_DuiHuaKuang.create(titlebase.getX(), titlebase.getY(), awardGroup);

        String imgBtnName = "001";
        // The active "getAward" art is used only when rankOpenList[4] is 1 and today's gift has
        // not been taken. Otherwise the button uses region "001".
        if (rankOpenList[4] == 1 && !MyData.gameData.isTakenGiftToday()) {
            imgBtnName = "getAward";
        }
        MyImgButton getAward = new MyImgButton(anniuAtlas.findRegion(imgBtnName), anniuAtlas.findRegion(imgBtnName), 353, 417.5f, "getAward", 0);
        getAward.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Slides the whole panel up by 480, the full screen height, and only then runs
                // the cleanup below. Removing the panel first would cut the slide short.
                Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        mengban.clear();
                        GStage.removeActor(GLayer.top, mengban);
                        // getAnimationType is set by addLoginAward, which runs before this point.
                        // A claimed pet, mount or role shows its own screen instead of the gift
                        // pack or notice.
                        switch (getAnimationType) {
                            case 1:
                                initBuypetSuccess(36, false);
                                break;
                            case 2:
                                buyMount(new MyMount(0, 1));
                                break;
                            case 3:
                                buyRoleSuccess(new MyRole(3, 1, 0));
                                break;
                            default:
                                if (MySwitch.isGGLiBaoShow) {
                                    initTYLiBao(true);
                                }
                                // The notice shows only when isFirstNotice is set. initNotice
                                // clears that flag, so this branch opens the notice at most once
                                // until the flag is set again.
                                if (MyData.gameData.isFirstNotice() && (rankOpenList[0] == 1 || isCaseB) && isNotice) {
                                    initNotice(false);
                                }
                                break;
                        }
                        // Resets the type so the next time this panel closes it takes the default
                        // branch, unless a new reward sets the type again.
                        getAnimationType = 0;
                        awardGroup.remove();
                        awardGroup.clear();
                        return true;
                    }
                });
                awardGroup.addAction(Actions.sequence(move, action));
            }
        });
        awardGroup.addActor(getAward);
        pointhelo = meiRi_LinQuJiangLi.create(getAward.getX() + getAward.getWidth() / 2, getAward.getY() + getAward.getHeight() / 2, awardGroup);
        // Shifts the whole panel 30 px left. The positions above are given before this shift.
        awardGroup.setPosition(-30, 0);
    }

    /**
     * Grants the reward for day whatDay (0..8), marks today as taken and saves the record. It sets
     * getAnimationType so that closing the panel plays the matching screen.
     */
    private void addLoginAward() {
        if (MySwitch.isStatistics) {
            GMain.payInter.updateSpend("每日领取_" + (whatDay + 1) + "天");
        }
        // The flag is set before the reward is added, so the panel's button art reads it as taken
        // on the next open.
        MyData.gameData.setTakenGiftToday(true);
        switch (whatDay) {
            case 0:
                MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                break;
            case 1:
                MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 3);//冲刺
                break;
            // This day grants mount 0 if it is not owned, and diamonds if it is. In both cases it
            // selects mount 0 and records medal 18.
            case 2:
                if (MyData.gameData.isMountPurchased_0()) {
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);//钻石
                } else {
                    MyData.gameData.setMountPurchased_0(true);
                }
                MyData.gameData.setMountSelectId(0);
                MyData.gameData.setTakeMount(true);
                saveMedalData(18, 1);
                getAnimationType = 2;
                break;
            case 3:
                MyData.gameData.setShield(MyData.gameData.getShield() + 3);//护盾
                break;
            case 4:
                MyData.gameData.setGold(MyData.gameData.getGold() + 2000);
                break;
            case 5:
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 30);
                break;
            // This day gives pet 36 the first time, and gold on any later time it is reached once
            // the pet is owned.
            case 6:
                if (MyData.gameData.getPetHave().indexOf(36) != -1) {
                    MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
                } else {
                    MyData.gameData.addPetHave(36);
                    MyData.gameData.setTakePet(true);
                    MyData.gameData.setPetSelectId(36);
                    getAnimationType = 1;
                }
                break;
            case 7:
                MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 3);//接力
                break;
            case 8:
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 40);
                break;
        }
        saveTime();
        MyData.gameData.setActiveValue(30);
        activeNum.setNum(MyData.gameData.getActiveValue());
        // Day 0 also resets the total land counter to 0.
        if (whatDay == 0) {
            MyData.gameData.setTotalLand(0);
        }
        saveMedalData(11, 1);
        // Writes the record last, so every change above, including the medal data, goes to slot 0
        // in one save.
        GRecord.writeRecord(0, MyData.gameData);
    }


    /**
     * Opens the notice. When f is true the panel drops from above. When f is false it slides up
     * from below and then opens title(0) once it is closed.
     */
    private void initNotice(boolean f) {
        // Clears the first-notice flag at once so loginAward's default branch does not open the
        // notice again.
        MyData.gameData.setFirstNotice(false);
        MyData.gameData.setVersion(GCheckGame.getVersion());
        if (MySwitch.isWDJ) {
            GMain.payInter.WDJAdvertisement(3);
        }
        if (MySwitch.isShowNotice) {
            initNotice4(f);
        } else {
            Group noticeClipGroup = new Group();
            Group notice = new Group();
            GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
            mengban.setColor(mengBanColor);
            GStage.addToLayer(GLayer.top, mengban);
            MyImage base = new MyImage(helpAtlas.findRegion("028"), 424, 240, 4);
            final MyImage image_notice = new MyImage(helpAtlas.findRegion("33"), 424, 240, 4, true);
            MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("053"), anniuAtlas.findRegion("053"), 174, 385, "yes", 0);
            MyImgButton cancle = new MyImgButton(helpAtlas.findRegion("gonggaox"), helpAtlas.findRegion("gonggaox"), 760, 36, "no", 0);
            final MyImgButton goNotice = new MyImgButton(anniuAtlas.findRegion("055"), anniuAtlas.findRegion("055"), 484, 385, "yes", 0);
            // The clip group is paged 848 px wide, one screen per page. These buttons sit at x
            // 484, 1332 and 2180, which is the same spot on pages 0, 1 and 2.
            MyImgButton goNotice2 = new MyImgButton(anniuAtlas.findRegion("054"), anniuAtlas.findRegion("054"), 1332, 379, "yes", 0);
            MyImgButton goNotice3 = new MyImgButton(anniuAtlas.findRegion("055"), anniuAtlas.findRegion("055"), 2180, 385, "yes", 0);
            final MyImgButton kefu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"), 1563, 385, "kefu", 0);
            kefu.setCanDrawOutside(true);
            goNotice2.setCanDrawOutside(true);
            goNotice3.setCanDrawOutside(true);
            notice.addActor(base);
            noticeClipGroup.addActor(image_notice);
            if (!MySwitch.isDX) {
                noticeClipGroup.addActor(goNotice);
            } else {
                // With goNotice left out, yes is centred on the 424 midline of the 848 width.
                yes.setPosition(424 - yes.getWidth() / 2, yes.getY());
            }
            noticeClipGroup.addActor(goNotice2);
            noticeClipGroup.addActor(goNotice3);
            noticeClipGroup.addActor(kefu);
            noticeClipGroup.addListener(new ActorGestureListener() {
                @Override
                public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                    super.fling(event, velocityX, velocityY, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The particle is created only when the group sits at -848, the second page,
                    // and only the first time. kefuSprite stays set, so a later return does not
                    // create a second particle.
                    if (noticeClipGroup.getX() == -848 && kefuSprite == null) {
                        kefuSprite = particle_kefu.create(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2, noticeClipGroup);
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            notice.addActor(noticeClipGroup);
            notice.addActor(yes);
            notice.addActor(cancle);
            GStage.addToLayer(GLayer.top, notice);
            // Both branches end at (0, 0); only the starting side differs, with 480 being the
            // screen height.
            if (f) {
                notice.setPosition(0, -480);
                Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
                notice.addAction(move);
            } else {
                notice.setPosition(0, 480);
                Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
                notice.addAction(move);
            }

            goNotice3.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            goNotice2.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    initVIP();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            goNotice.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    initVIP();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            kefu.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    title(0);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            yes.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The close path is the same for yes and cancle. It fades the shape to 0.1,
                    // slides the panel off and then removes both actors.
                    Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            if (MySwitch.isLoading) {
                                GMain.payInter.WDJAdvertisement(2);
                            }
                            GStage.removeActor(GLayer.top, mengban);
                            GStage.removeActor(GLayer.top, notice);
                            // title(0) follows the close only when the notice was opened with f
                            // false.
                            if (!f) {
                                title(0);
                            }
                            return true;
                        }
                    });
                    mengban.addAction(Actions.alpha(0.1f, 0.3f));
                    notice.addAction(Actions.sequence(move, remove));
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });

            cancle.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            if (MySwitch.isLoading) {
                                GMain.payInter.WDJAdvertisement(2);
                            }
                            GStage.removeActor(GLayer.top, mengban);
                            GStage.removeActor(GLayer.top, notice);
                            if (!f) {
                                title(0);
                            }
                            return true;
                        }
                    });
                    mengban.addAction(Actions.alpha(0.1f, 0.3f));
                    notice.addAction(Actions.sequence(move, remove));
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return false;
                }
            });
        }
    }

	/** 帮助及公告界面f为true时从上往下，为false时从下往上 */
	private void initNotice4(final boolean f) {
		// Without the font no label can be built, so nothing is shown, not even the overlay.
		if (MyLoadAssets.hanFont == null) {
			return;
		}
		Array<MyNotice> list = MyNotice.getNoticeList();
		// No notices: turn the notice flag off and show the other panel instead, passing the same
		// direction.
		if (list == null || list.size == 0) {
			MySwitch.isShowNotice = false;
			initNotice(f);
			return;
		}

		final Group notice = new Group();
		final Group allInfoG = new Group();
		allHeight = 0;
		GClipGroup gClipGroup = new GClipGroup();
		final GGroupEx noticeInfoGroup = new GGroupEx();
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		// 底层（背景框）
		MyImage base = new MyImage(helpAtlas.findRegion("36"), 424, 240,
				4);

		// 公告框-遮挡
		MyImage image_notice = new MyImage(helpAtlas.findRegion("37"), 424,
				240 - 15, 4, true);
		float ix = image_notice.getX();
		float iy = image_notice.getY();
		float iw = image_notice.getWidth();
		float ih = image_notice.getHeight();
		// Clip to the notice frame, inset by 10 px on every side, so scrolled text never draws
		// over the frame border. Values are cut to whole pixels.
		gClipGroup.setClipArea((int) (ix - iw / 2) + 10,
				(int) (iy - ih / 2) + 10, (int) iw - 20, (int) ih - 20);

		// 领取按钮 领取状态一些细节处理
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("053"),
				anniuAtlas.findRegion("053"), 424, 245 + 180, "yes",
				4);

		// 关闭部分的一些处理
		MyImgButton cancle = new MyImgButton(helpAtlas.findRegion("gonggaox"),
				helpAtlas.findRegion("gonggaox"),
				848 - 88, 240 - 204, "no", 0);

		notice.addActor(base);
		notice.addActor(image_notice);
		notice.addActor(allInfoG);
		allInfoG.addActor(gClipGroup);
		notice.addActor(yes);
		notice.addActor(cancle);

		int leng = list.size;
		// 公告内容信息处理
		int startX = 65;
		int startY = 240 - 152;
		float txtScale = 0.9f;
		Color color;
		Label label;
		for (int i = 0; i < leng; i++) {
			MyNotice myNoticeInfo = list.get(i);

			// 标题拼装
			color = Color.valueOf("820000FF");
			label = new Label(myNoticeInfo.getTitle(), new Label.LabelStyle(
					MyLoadAssets.hanFont, color));
			label.setPosition(startX, startY + allHeight);
			allHeight += label.getHeight() + 5;
			noticeInfoGroup.addActor(label);
			// 获取奖励时间
			color = new Color(Color.PURPLE);
			label = new Label(myNoticeInfo.getShowTime(), new Label.LabelStyle(
					MyLoadAssets.hanFont, color));
			label.setFontScale(txtScale);
			label.setPosition(startX, startY + allHeight);
			// The scaled labels count at 0.9 of their height so the next item sits right below the
			// shrunken text.
			allHeight += label.getHeight() * txtScale + 5;
			noticeInfoGroup.addActor(label);
			// 公告内容
			color = new Color(Color.PURPLE);
			label = new Label(myNoticeInfo.getContent(), new Label.LabelStyle(
					MyLoadAssets.hanFont, color));
			label.setFontScale(txtScale);
			label.setPosition(startX, startY + allHeight);
			allHeight += label.getHeight() * txtScale + 10;
			noticeInfoGroup.addActor(label);
			MyImage line = new MyImage(helpAtlas.findRegion("38"),
					424, startY+ allHeight, 4);
			noticeInfoGroup.addActor(line);
			allHeight += line.getHeight() + 5;

		}
		// Visible scroll height: the notice frame height minus the 10 px inset on top and bottom.
		// For a 300 px frame this is 280.
		final float visibleHeight = (int) ih - 20;
		// 透明占位图
		int n = (int) (allHeight / ih) + 1;
		for (int i = 0; i < n; i++) {
			MyImage line = new MyImage(helpAtlas.findRegion("37"),
					startX, startY + ih * i, 0);
			// Fully transparent, so these add size to the group but show nothing.
			line.setColor(0, 0, 0, 0);
			noticeInfoGroup.addActor(line);
		}

		gClipGroup.addActor(noticeInfoGroup);

		notice.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Remember where the finger went down and where the group was, so dragging moves
				// it by the finger's offset rather than jumping.
				petChoiceX = y;
				petChoiceGroupX = noticeInfoGroup.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				petChoiceOX = petChoiceX - y;
				System.out.println("petChoiceOX:" + petChoiceOX);
				System.out.println("@@@:" + noticeInfoGroup.getY());
				// Only y changes; x is pinned to 0, so sideways drags do nothing.
				noticeInfoGroup.setPosition(0, petChoiceGroupX
						- petChoiceOX);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// Lowest allowed offset for the content group. With visibleHeight 280 and allHeight 500
				// this is -220. If the content fits (result > 0), no snapping is done and the
				// group stays wherever it was dragged.
				int minScrollY= (int) (visibleHeight - (int) allHeight);
				if (minScrollY <= 0) {
					// Dragged past the start: spring back to 0.
					if(noticeInfoGroup.getY() > 0){
						Action action = Actions.moveTo(0, 0,
								0.5f, Interpolation.swingOut);
						noticeInfoGroup.addAction(action);
					}else if (noticeInfoGroup.getY() < minScrollY) {
						Action action = Actions.moveTo(0,
								minScrollY, 0.5f,
								Interpolation.swingOut);
						noticeInfoGroup.addAction(action);
					}
				}
			}
		});
		notice.addActor(yes);
		notice.addActor(cancle);
		GStage.addToLayer(GLayer.top, notice);

		// The panel starts one full screen (480 px) above when f is true, or below when false, and
		// slides to 0 in 0.3 s.
		if (f) {
			notice.setPosition(0, -480);
			Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		} else {
			notice.setPosition(0, 480);
			Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		}

		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								if(MySwitch.isLoading)
									GMain.payInter.WDJAdvertisement(2);
								GStage.removeActor(GLayer.top, mengban);
								GStage.removeActor(GLayer.top, notice);
								// Only the bottom-up opening goes on to the title afterwards.
								if (!f)
									title(0);
								return true;
							}
						});
				// The overlay fades to 0.1 while the panel leaves. It is removed only after the
				// move ends, in the action that follows.
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				notice.addAction(Actions.sequence(move, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

		});

		cancle.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								if(MySwitch.isLoading)
									GMain.payInter.WDJAdvertisement(2);
								GStage.removeActor(GLayer.top, mengban);
								GStage.removeActor(GLayer.top, notice);
								// Same closing path as the yes button, so both buttons leave the
								// screen in the same state.
								if (!f)
									title(0);
								return true;
							}
						});
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				notice.addAction(Actions.sequence(move, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

		});
	}

	/**
	 * Confirm dialog for one purchase. payID must be a valid index into GMessage.BUY_PRICE,
	 * BUY_NAME and BUY_INFO2.
	 */
	private void initSecondConfig(final int payID) {

		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		final Group titleGroup = new Group();
		// 底层（背景框）
		MyImage base = new MyImage(publicAtlas.findRegion("011"),
				424, 240, 4);

		// 标题
		MyImage title = new MyImage(publicAtlas.findRegion("004"),
				424, 82, 4);
		String s = "是否花费" + GMessage.BUY_PRICE[payID] + "元，购买"
				+ GMessage.BUY_NAME[payID] + "？" + GMessage.BUY_INFO2[payID];

		Label buyLabel = new Label(s, new Label.LabelStyle(
				MyLoadAssets.tipsFont, Color.PURPLE));
		buyLabel.setPosition(210, 200);
		buyLabel.setWrap(true);
		buyLabel.setWidth(350);
		buyLabel.setAlignment(10);

		//显示图片
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);

		MyImgButton yes = new MyImgButton(
				anniuAtlas.findRegion("057"),
				anniuAtlas.findRegion("057"), 240, 329, "yes", 0);
		MyImgButton no = new MyImgButton(
				anniuAtlas.findRegion("052"),
				anniuAtlas.findRegion("052"), 440, 329, "no", 0);

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		Action scale = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		// Scale around the screen center (424, 240) so the dialog grows from the middle.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);

		titleGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only touches that land on a button are claimed, so taps on the frame or text do
				// not close the dialog.
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Ignore extra fingers; only the first pointer picks an answer.
				if (event.getPointer() != 0)
					return;
				final Actor bt = event.getTarget();

				Action scale = Actions
						.scaleTo(0f, 0f, 0.3f, Interpolation.pow2In);
				final Action action4 = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {

								// Either answer clears the whole top layer once the shrink ends,
								// removing this dialog and its overlay. Only "yes" sends the
								// purchase message.
								if (bt.getName().equals("yes")) {
									GMessage.send(payID);
									GSound.playSound("u_btn_click.ogg");
									GStage.clearLayer(GLayer.top);
								} else {
									GSound.playSound("u_cancel.ogg");
									GStage.clearLayer(GLayer.top);
								}
								return true;
							}
						});
				Action action = Actions.sequence(scale, action4);
				titleGroup.addAction(action);
			}
		});
	}

	/** 礼包界面f为true时从下往上，为false时从上往下 */
	public void initLibao1(final boolean f,boolean isbegin) {
		isBeginStat = isbegin;
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("3礼包_虎牙妹妹_打开");
		}
		String str_base4 = "hhlb3";
		int noButton_X = 440;
		int noButton_Y = 329;
		int yesButton_X = 240;
		int yesButton_Y = 329;
		int base_Y=0;
		TextureAtlas textureAtlas = publicAtlas;
		TextureAtlas AntextureAtlas = anniuAtlas;
		String base1Name = "czlb1";
		String str_noName;
		String str_yesName;

		// Default layout and art. The other branch moves the buttons and lifts the frame by 30 px.
		if(!MySwitch.isYDUser&&!MySwitch.isDXSDK){
			str_noName = "052";
			str_yesName = "057";
		}else{
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 302;
			noButton_X = 174;
			noButton_Y = 302;
			base_Y =-30;
		}

		// Applied last, so this set of art and button positions wins over both branches above.
		if(isCaseB){
			textureAtlas = kengdieAtlas;
			AntextureAtlas = kengdieAtlas;
			base1Name ="kczlb";
			str_noName = "kclose";
			str_yesName = "khq";
			str_base4 = "knmm";
			noButton_X = 88;
			noButton_Y = -20;
			yesButton_X = 332;
			yesButton_Y = 315;
		}

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		// Empty the previous gift panel before replacing it, so repeated calls do not stack its
		// children.
		if(libaoTop != null)
			libaoTop.clear();
		libaoTop = new GGroupEx();
		libaoTop.addActor(mengban);
		final GGroupEx libao1 = new GGroupEx();
		
		MyImage base1 = new MyImage(
				textureAtlas.findRegion(base1Name),
				424, 198 + base_Y -40, 4);
		MyImage base4 = new MyImage(
				textureAtlas.findRegion(str_base4),
				636, 211+ base_Y -40, 4);
		MyImage base6 = new MyImage(
				publicAtlas.findRegion("giveup"),
				614, 211+ base_Y + 25, 4);
		MyImgButton no = new MyImgButton(
				AntextureAtlas.findRegion(str_noName),
				AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
		libao1.addActor(base1);
		String zheString = "098";
		// Only one art piece is added. It depends on the mount or role purchase state; in the
		// alternate case, an owned role shows "giveup".
		if (MySwitch.isAddTenLibao){
			MyImage base2 = new MyImage(kengdieAtlas.findRegion("czlb2"),
					596, 201+base_Y, 4);
			MyImage base3 = new MyImage(publicAtlas.findRegion("czlb3"),
					628, 207+base_Y, 4);
			if(!MyData.gameData.isMountPurchased_1()){
				libao1.addActor(base2);
			}else{
				libao1.addActor(base3);
			}
		}else{
			if(!MyData.gameData.isRolePurchased_2()) {
				libao1.addActor(base4);
			}else{
				if(isCaseB) {
					libao1.addActor(base6);
				}
			}
		}
		if(!isCaseB) {
			MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zheString),
					192, base1.getY() + base1.getHeight() / 2, 4);
			// Move the badge up by half its own height plus 10 px from the frame's top edge.
			img_zhekou.setY(img_zhekou.getY() - img_zhekou.getHeight() / 2 - 10);
			libao1.addActor(img_zhekou);
		}

		final MyInputListener listener = new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(MySwitch.isStatistics) {
					GMain.payInter.updateSpend("3礼包_虎牙妹妹_确定购买");
				}
				// The panel is removed here only in buy-menu state; otherwise it stays on screen
				// while the message is sent.
				if (isBuyMenu) {
					GStage.removeActor(GLayer.most, libaoTop);
				}
				// Modes 1 and 2 send message 7; every other mode sends 11.
				if (modelType == 1 || modelType == 2) {
					GMessage.send(7);
				} else
					GMessage.send(11);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		};

		MyImgButton yes = new MyImgButton(
				AntextureAtlas.findRegion(str_yesName),
				AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
		libao1.addActor(yes);
		// Called after yes is added to libao1 and before no is added, so any actors it adds sit
		// between the two buttons.
		MyKengBg.setMyKengBg(libao1,listener,yes);
		libao1.addActor(no);
		libaoTop.addActor(libao1);
		GStage.addToLayer(GLayer.most, libaoTop);
		
		// The start is a full screen below when f is true, or above when false. It always ends 40
		// px down from 0.
		if (f) {
			libao1.setPosition(0, 480);
		} else {
			libao1.setPosition(0, -480);
		}

		Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
		libao1.addAction(move);
		
		// The effect is centered on the yes button and attached to libao1, so it moves with the
		// panel.
		lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()
				/ 2, yes.getY() + yes.getHeight() / 2, libao1);
		yes.standOut(1.15f);
		yes.addListener(listener);

		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(MySwitch.isStatistics) {
					GMain.payInter.updateSpend("3礼包_虎牙妹妹_取消");
				}
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// Removal waits until the slide-out ends. Only a panel opened with
								// isbegin continues into beginRun.
								GStage.removeActor(GLayer.most, libaoTop);
								if (isBeginStat) {
									beginRun();
								}
								return true;

							}
						});
				libao1.addAction(Actions.sequence(move, remove));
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
	 * Opens without the begin flag.
	 */
	public void initLibao2(boolean f) {
		initLibao2(f,false);
	}

	//充值礼包购买界面
	public void initLibao2( final boolean f, boolean bigin ){
		// Kept static so the cancel callback, which runs after this call returns, can still tell
		// whether beginRun() must follow the close.
		isBeginStat = bigin;
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("2礼包_瀚堡宝_打开");
		}

		String str_base3 = "czlb2";
		String str_base4 = "";
		int noButton_X = 440;
		int noButton_Y = 329;
		int yesButton_X = 240;
		int yesButton_Y = 329;
		int base_X = 0;
		int base_Y = -20;

//-----------------------------------默认资源配置------------------------------------
		TextureAtlas textureAtlas = publicAtlas;
		TextureAtlas  AntextureAtlas = anniuAtlas;
		String base1Name = "hhlb1";
		String str_noName = "052";
		String str_yesName = "057";

//---------------------------------需要按条件修改默认资源---------------------------
		//YD 或 DX 用户使用另一套按钮和位置
		if(MySwitch.isYDUser || MySwitch.isDXSDK) {
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 302;
			noButton_X = 154;
			noButton_Y = 302;

			// These offsets shift the whole art set. For example base1 sits at x 404 by default,
			// or 384 for YD/DX users.
			base_X = -20;
			base_Y = -30;
		}
		//B案修改
		if (isCaseB ) {
			textureAtlas = kengdieAtlas;
			AntextureAtlas = kengdieAtlas;
			base1Name = "khhlb";
			str_noName = "kclose";
			str_yesName = "khq";
			str_base3 = "kbszl";
			noButton_X = 104;
			noButton_Y = -5;
			yesButton_X = 312;
			yesButton_Y = 315;
		}
//--------------------------------本身还需要再次修改的资源------------------------------------

		if(!MyData.gameData.isRolePurchased_1()) {
			if (!isCaseB ) {			//A案
				str_base4 = "czlb4";
			} else { // B案
				str_base4 = "kxb";
			}
		}

//-----------------------------------实例化----------------------------------------------
		MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName), AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y  , "yes", 0);
		yes.standOut(1.15f);
		GShapeSprite mengban = new GShapeSprite();
		// The dimming mask covers the full 848x480 area, so touches outside the dialog do not
		// reach the menu underneath.
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		// Clearing the previous overlay first drops its children before the field is pointed at a
		// new group, so reopening the dialog does not leave the old content behind.
		if ( libaoTop != null ) {
			libaoTop.clear();
		}
		libaoTop = new GGroupEx();
		libaoTop.addActor(mengban);
		final GGroupEx libao2 = new GGroupEx();
		MyImage base1 = new MyImage(textureAtlas.findRegion(base1Name), base_X + 404, base_Y + 206, 4);
		MyImage base2 = new MyImage(publicAtlas.findRegion("hhlb2"), base_X + 516 - 126, base_Y + 226 - 8, 4);

		MyImage base3 = new MyImage(textureAtlas.findRegion(str_base3), base_X + 524 + 80, base_Y + 206, 4);
		MyImage base5 = new MyImage(publicAtlas.findRegion("giveup"), base_X + 579 - 40, base_Y + 206 + 65, 4);


		MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName), AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);

//---------------------------------------按键机制--------------------------------
		libao2.addActor(base1);
		String zheString = "099";

		// Display priority is fixed: the ten-pack art wins, then base4, then base3 if the mount is
		// not purchased, then base5 only in case B. At most one of them is shown.
		if (MySwitch.isAddTenLibao) {
			libao2.addActor(base2);
		} else {
			if (str_base4 != "") {
				MyImage base4 = new MyImage(textureAtlas.findRegion(str_base4), base_X + 579, base_Y + 206, 4);
				libao2.addActor(base4);
			} else {
				if (!MyData.gameData.isMountPurchased_1()) {
					libao2.addActor(base3);
				} else{ // B案
					if (isCaseB) {
						libao2.addActor(base5);
					}
				}
			}
		}

		// This is placed relative to base1's left edge and vertical centre, so it follows base1
		// when base_X or base_Y change.
		MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zheString),base1.getX()-base1.getWidth()/2+71,base1.getY() + base1.getHeight()/2 - 10, 5);

		if (!isCaseB ){		//如果不是B案，就加上折扣图片
			libao2.addActor(img_zhekou);
		}
		final MyInputListener listener = new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// When isBuyMenu is set, the overlay is removed before the purchase message is
				// sent; otherwise the dialog stays up behind the purchase flow.
				if (isBuyMenu) {
					GStage.removeActor(GLayer.top, libaoTop);
				}
				// Model types 1 and 2 use message 8; every other value uses message 12.
				if(modelType == 1 || modelType == 2){
					GMessage.send(8);
				}else{
					GMessage.send(12);
				}
				if(MySwitch.isStatistics){
					GMain.payInter.updateSpend("2礼包_瀚堡宝_确定购买");
				}
			}
		};
		libao2.addActor(yes);


		// Called after yes is added to libao2, because the yes button and the listener are passed
		// in together.
		MyKengBg.setMyKengBg(libao2, listener, yes);

		// The particle effect is centred on the yes button, so it must be created after yes is
		// positioned. It is attached to libao2, so it slides along with the dialog.
		lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()/2, yes.getY() + yes.getHeight()/2, libao2);

		libao2.addActor(no);
		libaoTop.addActor(libao2);
		GStage.addToLayer(GLayer.top, libaoTop);

		// f picks the side the dialog enters from: 480 is below the screen and -480 is above. Both
		// slide to y 40 over 0.3 s.
		if (f) {
			libao2.setPosition(0, 480);
		}else {
			libao2.setPosition(0, -480);
		}
		Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);

		libao2.addAction(move);
		yes.addListener(listener);
		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor target) {
						GStage.removeActor(GLayer.top, libaoTop);
						libaoTop.clear();
						if (isBeginStat) {
							beginRun();
						}
						return true;
					}
				});
				// The sequence removes the overlay only after the slide-out finishes. beginRun()
				// runs only when the dialog was opened with bigin set.
				libao2.addAction(Actions.sequence(move, remove));

				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("2礼包_瀚堡宝_取消");
				}
			}
		});
	}
	public void initFiveteen(final boolean f){
		// When the showCslb switch is off, this falls back to the libao2 dialog and shows nothing
		// of its own.
		if (!MySwitch.showCslb) {
			initLibao2(f);
			return;
		}
		{
			if (MySwitch.isStatistics) {
				GMain.payInter.updateSpend("4礼包_风之子_打开");
			}
			int noButton_X = 440;
			int noButton_Y = 329;
			int yesButton_X = 240;
			int yesButton_Y = 329;
			int base_Y = 0;

			//-----------------------------------默认资源配置------------------------------------
			TextureAtlas textureAtlas = publicAtlas;
			TextureAtlas  AntextureAtlas = anniuAtlas;
			String base1Name = "cslb";
			String str_noName = "052";
			String str_yesName = "057";

//---------------------------------需要按条件修改默认资源---------------------------
			//YD 或 DX 用户使用另一套按钮位置
			if(MySwitch.isYDUser || MySwitch.isDXSDK) {
				str_noName = "052";
				str_yesName = "057";
				yesButton_X = 474;
				yesButton_Y = 302;
				noButton_X = 174;
				noButton_Y = 302;

				// Only the vertical art offset changes for YD/DX here. Unlike initLibao2, there is
				// no horizontal offset.
				base_Y = -30;
			}
			//B案修改图片
			if (isCaseB ) {
				textureAtlas = kengdieAtlas;
				AntextureAtlas = kengdieAtlas;
				base1Name = "kcslb";
				str_noName = "kclose";
				str_yesName = "khq";
				noButton_X = 73;
				noButton_Y = -20;
				yesButton_X = 302;
				yesButton_Y = 315;
			}
//-----------------------------------实例化----------------------------------------------

			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			mengban.setColor(mengBanColor);

			if ( libaoTop != null ) {
				libaoTop.clear();
			}
			libaoTop = new GGroupEx();
			libaoTop.addActor(mengban);

			final GGroupEx libao1 = new GGroupEx();
			MyImage base1 = new MyImage(textureAtlas.findRegion(base1Name), 424, base_Y + 198 - 40, 4);
			MyImage base6 = new MyImage(publicAtlas.findRegion("giveup"), 614, base_Y + 211 + 25, 4);

			MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName), AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);

//---------------------------------------按键机制--------------------------------
			libao1.addActor(base1);
			// Here the buy press always removes the overlay before sending message 35, regardless
			// of isBuyMenu.
			final MyInputListener listener =  new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					GStage.removeActor(GLayer.top, libaoTop);
					GMessage.send(35);
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend("4礼包_风之子_确定购买");
					}
				}
			};
			final MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName), AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y  , "yes", 0);
			libao1.addActor(yes);
			final String zheString = "csliz";

			MyKengBg.setMyKengBg(libao1, listener, yes);

			libao1.addActor(no);

			if (isCaseB ){		//如果是B案，就加上另外的图片
				libao1.addActor(base6);
			}

			if (!isCaseB ){		// 如果不是B案，折扣图片
				MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zheString),base1.getX()-base1.getWidth()/2+71,base_Y + 251 - 21, 4);
				libao1.addActor(img_zhekou);
			}
			//不论A/B案，未购买角色4时都加上这张图
			if (!MyData.gameData.isRolePurchased_4()) {
				MyImage base4 = new MyImage(textureAtlas.findRegion("kzzh"), 659, base_Y + 156, 4);
				libao1.addActor(base4);
			}
			libaoTop.addActor(libao1);
			GStage.addToLayer(GLayer.top, libaoTop);


			if (f) {
				libao1.setPosition(0, 480);
			}else {
				libao1.setPosition(0, -480);
			}
			Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);

			libao1.addAction(move);
			// This is created after the slide-in action is added. Its centre uses yes's local
			// coordinates inside libao1, so it moves with the group.
			lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()/2, yes.getY() + yes.getHeight()/2, libao1);

			yes.standOut(1.15f);
			yes.addListener(listener);
			no.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (MySwitch.isStatistics) {
						GMain.payInter.updateSpend("4礼包_风之子_取消");
					}
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor target) {
							GStage.removeActor(GLayer.top, libaoTop);
							return true;
						}
					});
					// Unlike initLibao2, the cancel path here never clears libaoTop and never
					// calls beginRun().
					libao1.addAction(Actions.sequence(move, remove));
				}
			});
		}
	}

	private void initXSLiBao() {
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend("5_1_新手_幸运礼包_打开");
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(mengBanColor);
		// The mask and the dialog are added to the top layer separately, not inside a parent
		// group. The clearLayer call below is what removes both.
		GStage.addToLayer(GLayer.top, mengban);
		final GGroupEx libaoXS = new GGroupEx();
		MyImage base1 = new MyImage(publicAtlas.findRegion("0102"), 456, 186, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("045a"), anniuAtlas.findRegion("045a"), 184, 345-43, "yes", 0);
		MyImgButton button2 = new MyImgButton(anniuAtlas.findRegion("058"), anniuAtlas.findRegion("058"), 474, 345-43, "button1", 0);
		libaoXS.addActor(base1);
		libaoXS.addActor(yes);
		libaoXS.addActor(button2);
		GStage.addToLayer(GLayer.top, libaoXS);
		libaoXS.setPosition(0, 480);
		Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
		libaoXS.addAction(move);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("5_2_新手_幸运礼包获取");
				}
				// The reward is added on top of the current totals, and then setGetXSlibao(true)
				// records that it has been claimed.
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+15);
				MyData.gameData.setGold(MyData.gameData.getGold()+1000);
				MyData.gameData.setShield(MyData.gameData.getShield()+3);
				hint("获得：15钻,1000金币,护盾x3", MyLoadAssets.tipsFont, new Color(1.0f, 1.0f, 1.0f, 1.0f), 60);
				MyData.gameData.setGetXSlibao(true);
				// Clearing the whole top layer removes the mask, the dialog and anything else
				// placed on that layer. The menu bar is then removed and rebuilt, so it shows the
				// new totals.
				GStage.clearLayer(GLayer.top);
				GStage.removeActor(GLayer.ui, menuBar);
				me.initMenuBar();
			}
		});
	}

	//体验礼包
	private void initTYLiBao(final boolean bool) {

		// Nothing is shown once this pack has been bought.
		if (!MyData.gameData.isBuyTiYanLiBao()) {
			if(MySwitch.isStatistics){
				GMain.payInter.updateSpend("4礼包_体验礼包_打开");
			}

//配置参数默认值
			String str_base1Name = "tylb2";
			TextureAtlas textureAtlas = publicAtlas;
			TextureAtlas  AntextureAtlas = anniuAtlas;
			String str_noName = "052";
			String str_yesName = "057";
			int noButton_X = 440;
			int noButton_Y = 329;
			int yesButton_X = 240;
			int yesButton_Y = 329;
			int base_Y = 0;

//需要修改的参数
			// YD 用户
			if (MySwitch.isYDUser) {
				//按钮位置
				yesButton_X = 474;
				yesButton_Y = 302;
				noButton_X = 174;
				noButton_Y = 302;
				base_Y = -30;
			}

			// Case B is applied after this, so in case B its base image replaces this one.
			if (MySwitch.isYYLB){
				str_base1Name = "tylbbd";
			}
			//B案修改图片
			if (isCaseB ) {
				str_base1Name = "ktylb";
				textureAtlas = kengdieAtlas;
				AntextureAtlas = kengdieAtlas;
				str_noName = "kclose";
				str_yesName = "khq";
				noButton_X = 77;
				noButton_Y = 30;
				yesButton_X = 320;
				yesButton_Y = 329;
			}

//-----------------------------------实例化----------------------------------------------
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);

			final GGroupEx libaoTY = new GGroupEx();
			MyImage base1;
			MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName), AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
			MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName), AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);

			final String zhekouString = "0101";
			MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zhekouString), 129, base_Y + 272, 4);

//---------------------------------------按键机制--------------------------------
			base1 = new MyImage(textureAtlas.findRegion(str_base1Name), 436, base_Y + 195, 4);

			libaoTY.addActor(base1);
			final MyInputListener listener = new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if(MySwitch.isStatistics){
						GMain.payInter.updateSpend("4礼包_体验礼包_确定购买");
					}
					// The bool flag passed when opening the dialog selects message 28 over message
					// 0. The dialog itself is not removed on purchase.
					if(bool){
						GMessage.send(28);
					}else{
						GMessage.send(0);
					}
				};
			};

			if (!isCaseB  ){ //如果不是B案就加上折扣图片
				libaoTY.addActor(img_zhekou);
			}

			libaoTY.addActor(yes);
			MyKengBg.setMyKengBg(libaoTY, listener, yes);

			lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()/2, yes.getY() + yes.getHeight()/2, libaoTY);

			libaoTY.addActor(no);

			GStage.addToLayer(GLayer.top, libaoTY);
			libaoTY.setPosition(0,  480);
			Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
			libaoTY.addAction(move);

			yes.standOut(1.15f);
			yes.addListener(listener);
			no.addListener(
					new MyInputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("4礼包_体验礼包_取消");
							}
							Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
							Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor target) {
									GStage.removeActor(GLayer.top, libaoTY);
									GStage.removeActor(GLayer.top, mengban);
									libaoTY.clear();
									return true;
								}
							});
							// The mask fades toward 0.1 alpha during the same 0.3 s that the
							// dialog slides out. Both are removed when the slide ends.
							mengban.addAction(Actions.alpha(0.1f, 0.3f));
							libaoTY.addAction(Actions.sequence(move, remove));
						}
					});
		}
	}
    /**
     * Shows the new-player gift pack only while it is still unbought. The isCaseB flag swaps in
     * the kengdie art and moves the close button to the top left.
     */
    private void initXSLB() {
        if (!MyData.gameData.isBuyXSLB()) {
            if( MySwitch.isStatistics ){
                GMain.payInter.updateSpend("4礼包_新手礼包_打开");
            }
            String str_base1Name = "xinshoulibao";
            TextureAtlas textureAtlas = publicAtlas;
            TextureAtlas AntextureAtlas = anniuAtlas;
            String str_noName = "052";
            String str_yesName = "057";
            int noButton_X = 440;
            int noButton_Y = 329;
            int yesButton_X = 240;
            int yesButton_Y = 329;
            if (isCaseB) {
                str_base1Name = "kxinshoulibao";
                textureAtlas = kengdieAtlas;
                AntextureAtlas = kengdieAtlas;
                str_noName = "kclose";
                str_yesName = "khq";
                noButton_X = 77;
                noButton_Y = 30;
                yesButton_X = 320;
                yesButton_Y = 329;
            }

            // This full-screen dimming rectangle sits under the panel on the top layer. It blocks
            // input to the menu behind it until it is removed.
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
            mengban.setColor(mengBanColor);
            GStage.addToLayer(GLayer.top, mengban);

            final GGroupEx libaoTY = new GGroupEx();
            MyImage base1 = new MyImage(textureAtlas.findRegion(str_base1Name), 436, 195,
                    4);
            final MyImgButton yes = new MyImgButton(AntextureAtlas.findRegion(str_yesName), AntextureAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
            final MyImgButton no = new MyImgButton(AntextureAtlas.findRegion(str_noName), AntextureAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
            String zhekouString = "0100";
            final MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zhekouString), 229, 272, 4);
            img_zhekou.setVisible(!isCaseB);

            libaoTY.addActor(base1);
            // The confirm handler only sends message 37 and does not close the panel. Closing is
            // left to whoever handles that message.
            final MyInputListener listener = new MyInputListener() {

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if( MySwitch.isStatistics ){
                        GMain.payInter.updateSpend("4礼包_新手礼包_确定购买");
                    }
                    GMessage.send(37);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                }
            };
            libaoTY.addActor(img_zhekou);
            libaoTY.addActor(yes);
            // MyKengBg receives the group, listener and yes button before the particle effect and
            // close button are added. As a result, no is layered above whatever it attaches.
            MyKengBg.setMyKengBg(libaoTY, listener, yes);
            // The particle is centred on the yes button. That is why it must come after the
            // button's position and size are set.
            lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
                    yes.getY() + yes.getHeight() / 2, libaoTY);
            libaoTY.addActor(no);
            GStage.addToLayer(GLayer.top, libaoTY);
            // The panel starts one screen height below and slides up to y=40 over 0.3 seconds.
            libaoTY.setPosition(0, 480);
            Action move = Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
            libaoTY.addAction(move);
            yes.standOut(1.15f);
            yes.addListener(listener);
            no.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if( MySwitch.isStatistics ){
                        GMain.payInter.updateSpend("4礼包_新手礼包_取消");
                    }
                    // The close animation slides the panel one screen height up. The removal
                    // runs only after the move finishes, because of the sequence.
                    Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.removeActor(GLayer.top, libaoTY);
                            GStage.removeActor(GLayer.top, mengban);
                            libaoTY.clear();
                            return true;
                        }
                    });
                    // The dimmer fades to 0.1 while the panel slides away, then is removed
                    // together with it.
                    mengban.addAction(Actions.alpha(0.1f, 0.3f));
                    libaoTY.addAction(Actions.sequence(move, remove));
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }
            });

        }

    }

    /**
     * This gift is free and needs no purchase. A single tap adds 1888 gold, 20 diamonds, one death
     * sprint and one shield, then saves.
     */
    private void initGetNewYearLiBao() {
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final GGroupEx Group_newYear = new GGroupEx();
        MyImage image_newyear = new MyImage(publicAtlas.findRegion("newyear"), 424, 198,
                4);
        MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("045a"), anniuAtlas.findRegion("045a"), 329, 350, "yes", 0);
        Group_newYear.addActor(image_newyear);
        Group_newYear.addActor(yes);
        lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
                yes.getY() + yes.getHeight() / 2, Group_newYear);
        GStage.addToLayer(GLayer.top, Group_newYear);
        // The group is already at its origin, so this move leaves it where it is. The panel
        // appears without sliding in.
        Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        Group_newYear.addAction(move);

        yes.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
                MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
                MyData.gameData.setShield(MyData.gameData.getShield() + 1);
                GSound.playSound("u_shoping.ogg");
                MyMainMenu.hint("获得1888金币，20钻石，1护盾，1死亡冲刺", MyLoadAssets.tipsFont,
                        new Color(1, 1, 1, 1), 60);

                // The claim flag is set and record slot 0 is written before the panel closes.
                // Reopening the app therefore cannot grant the reward twice.
                MyData.gameData.setGetNewYearLiBao2(true);
                GRecord.writeRecord(0, MyData.gameData);
                Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    // After the new-year panel is gone, the advert gift pack chains on when its
                    // switch is on.
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, Group_newYear);
                        GStage.removeActor(GLayer.top, mengban);
                        Group_newYear.clear();
                        //是否开启广告板块
                        if (MySwitch.isGGLiBaoShow) {
                            initTYLiBao(true);
                        }
                        return true;
                    }
                });
                Group_newYear.addAction(Actions.sequence(move, remove));
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");

                return true;
            }
        });
    }

    /**
     * The share-event panel state depends on whether the reward was already claimed. Unclaimed
     * shows the claim button. Claimed shows either the forum button (isNotice2) or the lottery
     * code label.
     */
    public void initWeiXinActive() {
        final GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        final GGroupEx Group_Active = new GGroupEx();
        String imgString = "wxlb";
        if( MySwitch.isNotice2 ){
            imgString = "ltlb";
        }
        MyImage activeImage = new MyImage(publicAtlas.findRegion(imgString), 424, 198,
                4);
        MyImage image_newActiveJiaGe = new MyImage(publicAtlas.findRegion("097"), 217, 306,
                4);
        String weixinName = "045";
        // isDXSDK is checked after isYDUser and forces the same button art and price image,
        // whichever way the first check went.
        if( MySwitch.isYDUser ){
            weixinName = "050";
            image_newActiveJiaGe.setVisible(true);
        }else{
            image_newActiveJiaGe.setVisible(false);
        }
        if( MySwitch.isDXSDK ){
            weixinName = "050";
            image_newActiveJiaGe.setVisible(true);
        }
        String buylabelString = "抽奖码：ATMPK";
        if (MySwitch.isOppo) {
            buylabelString = "抽奖码：oppoatm";
        }

        yes_WeiXinButton = new MyImgButton(anniuAtlas.findRegion(weixinName), anniuAtlas.findRegion(weixinName), 329, 350, "050", 0);
        // goNotice uses the same position as the claim button. Only one of the two is made visible
        // in every branch below.
        goNotice = new MyImgButton(anniuAtlas.findRegion("056"), anniuAtlas.findRegion("056"), 329, 350, "050", 0);
        MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 690, 60, "no", 0);
        Group_Active.addActor(activeImage);
        Group_Active.addActor(image_newActiveJiaGe);
        Group_Active.addActor(no);
        buyLabel = new Label(buylabelString, new Label.LabelStyle(MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
        buyLabel.setPosition(329, 380);
        if (MyData.gameData.isGetWeiXinLiBao()) {
            yes_WeiXinButton.setVisible(false);
            if( MySwitch.isNotice2 ){
                goNotice.setVisible(true);
                buyLabel.setVisible(false);
            }else{
                buyLabel.setVisible(true);
                goNotice.setVisible(false);
            }
        } else {
            goNotice.setVisible(false);
            buyLabel.setVisible(false);
            yes_WeiXinButton.setVisible(true);
        }

        Group_Active.addActor(buyLabel);
        Group_Active.addActor(goNotice);
        Group_Active.addActor(yes_WeiXinButton);

        // The particle always follows the claim button, even when that button is hidden.
        lijigoumai = particle_ui_lijigoumai.create(yes_WeiXinButton.getX() + yes_WeiXinButton.getWidth() / 2,
                yes_WeiXinButton.getY() + yes_WeiXinButton.getHeight() / 2, Group_Active);
        GStage.addToLayer(GLayer.top, Group_Active);
        Action move = Actions.moveTo(0, 20, 0.3f, Interpolation.pow3Out);
        Group_Active.addAction(move);
        yes_WeiXinButton.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Claiming is delegated through message 30. The visibility of these controls is
                // switched by whoever handles it, through the public fields.
                GMessage.send(30);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");

                return true;
            }
        });

        goNotice.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GMain.payInter.goToForum(1);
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
                Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, Group_Active);
                        GStage.removeActor(GLayer.top, mengban);
                        Group_Active.clear();
                        // The label and button are also public fields, so they are cleared here
                        // along with the group.
                        buyLabel.clear();
                        yes_WeiXinButton.clear();
                        return true;
                    }
                });
                mengban.addAction(Actions.alpha(0.1f, 0.3f));
                Group_Active.addAction(Actions.sequence(move, remove));
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
        });
    }

    // Days elapsed since the given date; 100 when it lies two or more months back.
    private int checkDay(Calendar c, int year, int month, int day) {
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDay = c.get(Calendar.DATE);

        if (curYear - year < 2) {
            // This is the month gap across a year boundary. Example: stored 12/2024, today 1/2025
            // gives 1*12 + 1 - 12 = 1.
            int tempMonth = (curYear - year) * 12 + curMonth - month;
            if (tempMonth < 2) {
                // Each branch keys on the month of the stored date, so the days from that date to
                // the end of its month decide the span. Example: stored 3/30, today 4/2 gives
                // tempMonth 1, so 1*31 + 2 - 30 = 3.
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                        || month == 10 || month == 12) {
                    return tempMonth * 31 + curDay - day;
                }
                // Month 8 is also listed in the 31-day branch above, which returns first, so it
                // never reaches this branch.
                if (month == 4 || month == 6 || month == 8 || month == 9 || month == 11) {
                    return tempMonth * 30 + curDay - day;
                }
                // Only month 2 falls through to here, and it is always counted as 28 days. Leap
                // years are not considered.
                return tempMonth * 28 + curDay - day;
            } else {
                return 100;
            }

        } else {
            return 100;
        }

    }

    private boolean judgeWhatDay() {

        int landingDays;
        landingDays = MyData.gameData.getLandingDays();
        int year = MyData.gameData.getFirstlandingYear();
        int month = MyData.gameData.getFirstlandingMounth();
        int day = MyData.gameData.getFirstlandingDay();
        boolean isgift = false;
        // A result of 2 or more, including the 100 sentinel, means at least one day was missed.
        // The login streak restarts at 0 and today's gift becomes available again.
        if (checkDay(MyGameData.c, year, month, day) >= 2) {
            landingDays = 0;
            MyData.gameData.setTakenGiftToday(false);
        } else if (checkDay(MyGameData.c, year, month, day) > 0) {
            if (rankOpenList[4] == 1) {
                landingDays = landingDays + 1;
            } else {
                landingDays = 0;
            }
            MyData.gameData.setTakenGiftToday(false);
        } else {
            isgift = true;
            if (rankOpenList[4] == 1) {
                MyData.gameData.setTakenGiftToday(true);
            }
        }
        // The streak is capped at 8, so whatDay stays within 0..8 after this call.
        if (landingDays > 8) {
            landingDays = 8;
        }
        MyData.gameData.setLandingDays(landingDays);
        whatDay = MyData.gameData.getLandingDays();
        return isgift;
    }

    /**
     * Saves the timer's minutes and seconds and the current wall-clock date and time. Months are
     * stored 1-based, to match the stored first-login date.
     */
    public static void saveTime() {
        MyData.gameData.setTimeM(timeCount.getTime().getMin());
        MyData.gameData.setTimeS(timeCount.getTime().getSecond());
        MyData.gameData.setLastYear(Calendar.getInstance().get(Calendar.YEAR));
        MyData.gameData.setLastMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
        MyData.gameData.setLastDay(Calendar.getInstance().get(Calendar.DATE));
        MyData.gameData.setLastHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        MyData.gameData.setLastMin(Calendar.getInstance().get(Calendar.MINUTE));
        MyData.gameData.setLastSecond(Calendar.getInstance().get(Calendar.SECOND));
    }

    private void initTitlePage(boolean isInit) {

        initTitlePageT(isInit);

    }

    private void initTitlePage() {

        initTitlePageT(false);
    }

    /**
     * Returns early when no menu instance exists yet. Otherwise it currently does nothing.
     */
    public static void updateTitleBtn() {
        if (MyMainMenu.me == null) {
            return;
        }

    }
	
	//初始化标题界面，非初始化进入时可能随机弹出礼包
private void initTitlePageT(boolean isInit) {
		

		// Both endless flags are reset each time the title page is built, so a run started from
		// here never inherits an endless mode.
		isBossEedless=false;
		isEndless=false;
		//WDJ
if (MySwitch.isLoading) {
			GMain.payInter.WDJAdvertisement(2);
		}
keyId=0;
// Music is restarted only on later entries; the first entry keeps whatever is already playing.
if (isDianJiKaiShi) {
			GSound.initMusic("u_cover.ogg");
			GSound.playMusic();
		}
		// Music is started before this check and then paused when the player has turned it off, so
		// the track is still set up for when music is switched on again.
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		// The title page always counts as single-player; the mode handlers overwrite this with 1
		// for story or 2 for PK.
		modelType=0;//标题界面是单机
		titlePageGroup=new GGroupEx();
		GStage.addToLayer(GLayer.map, titlePageGroup);
		GAssetsManager.getTextureRegion("008.jpg");
		
		MyImage bItem61=new MyImage(buyItemAtlas.findRegion("061"),5,285,0);
		bItem61.setTouchable(Touchable.enabled);
		
		setupButtonDD=new GGroupEx();
		titlePageLeft=new GGroupEx();
		// The menu starts 300 to the right and hidden, then after 0.1s becomes visible and slides
		// back by -300 to x=0; the start offset and the move must stay equal or the menu ends off
		// place.
		setupButtonDD.setPosition(300,0);
		setupButtonDD.setVisible(false);
		setupButtonDD.addAction(Actions.sequence(
				Actions.delay(0.1f),
				Actions.visible(true),
				Actions.moveBy(-300,0, 0.3f,Interpolation.swingOut)));
		//创建模式按钮组
		//单机
		MyImgButton storyModeButton=new MyImgButton(buyItemAtlas.findRegion("031"),buyItemAtlas.findRegion("031"),477,72,"storyMode",0);
		MyImgButton challengeModeButton=new MyImgButton(buyItemAtlas.findRegion("032"),buyItemAtlas.findRegion("032"),477,173,"challengeMode",0);
		MyImgButton pkModeButton=new MyImgButton(buyItemAtlas.findRegion("043"), buyItemAtlas.findRegion("043"),477,270,"pk",0);
		MyImgButton bButtonSet=new MyImgButton(buyItemAtlas.findRegion("023"), buyItemAtlas.findRegion("023"),200,309,"setUpMode", 0); 
		MyImgButton bItem14=new MyImgButton(publicAtlas.findRegion("055"),publicAtlas.findRegion("055"),283,306,"kefu", 0);
		MyImgButton bItem40=new MyImgButton(buyItemAtlas.findRegion("039"),buyItemAtlas.findRegion("039"),21,304,"helpButton", 0);
		MyImgButton bItem41=new MyImgButton(buyItemAtlas.findRegion("045"),buyItemAtlas.findRegion("045"),362,307,"titleButton", 0);
		MyImgButton bItem42=new MyImgButton(buyItemAtlas.findRegion("047"),buyItemAtlas.findRegion("047"),107,303,"codeButton", 0);
		MyImgButton bItem43=new MyImgButton(buyItemAtlas.findRegion("057"),buyItemAtlas.findRegion("057"),10,316,"moreGame", 0);
		MyImgButton bItem44=new MyImgButton(buyItemAtlas.findRegion("060"),buyItemAtlas.findRegion("060"),10,412,"additional", 0);
		MyImgButton bItem46=new MyImgButton(buyItemAtlas.findRegion("059"),buyItemAtlas.findRegion("059"),76,418,"vip", 0);
		MyImgButton listButton=new MyImgButton(buyItemAtlas.findRegion("040"),buyItemAtlas.findRegion("040"),200,418,"listButton", 0);
		MyImgButton haohualibao=new MyImgButton(buyItemAtlas.findRegion("haohualibao"),buyItemAtlas.findRegion("haohualibao"),600,375,"haohualibao", 0);
		
		MyImgButton activeValueButton=new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"),448,418,"activeValueMode", 0);
		// Only the remainder below 100 is shown, e.g. an active value of 237 shows 37 next to the
		// fixed 100, so the display reads 37/100.
		activeNum=new MyNumber(buyItemAtlas.findRegion("007"),504, 415,2,-3,MyData.gameData.getActiveValue()%100,10);
		MyImage activeNumBond=new MyImage(giftAtlas.findRegion("007"),514, 415,0);
		// This number is always 100, the fixed denominator of the active-value display.
		MyNumber activeOneHundd=new MyNumber(buyItemAtlas.findRegion("007"),519,415,0,-3,100,10);
		MyImgButton achievementButton=new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"),324,418,"achievementMode", 0);
		//领取礼物按钮
		
		giftNumBase=new MyImage(buyItemAtlas.findRegion("025"), 465,415,0, true);
		giftNumber=MyData.gameData.getGiftNum();
		giftNum=new MyNumber(giftAtlas.findRegion("009"),475,422,4,0,giftNumber,10);
		giftNum.setName("gift");
		giftNumBase.setName("gift");
			////奖章领取图标
		medalNumBase=new MyImage(buyItemAtlas.findRegion("025"), 400,415,0, true);
		medalNum=new MyNumber(giftAtlas.findRegion("009"),410,422,4,0,0,10);
	
		// This call must come after medalNumBase and medalNum are created, since both are static
		// and this screen rebuilds them on every entry.
		refreshMedalNum();

		
		//监听
		storyModeButton.addListener(new MyInputListener(){
			@Override
			
			public boolean touchDown( InputEvent event,
					float x, float y, int pointer, int button){
				GSound.playSound("gamestart.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("剧情模式");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				// menuBar is static and removed here before initMenuBar builds a new one, so two
				// bars never stack.
				GStage.removeActor(GLayer.ui, menuBar);
				modelType=1;
				// Index 0 of the unlock array decides the story path: when unlocked the big map is
				// built in this screen, otherwise the teaching flow starts and the rank screen is
				// shown with modelType 2.
				if(MyData.gameData.getUnlock()[0]==1){
					GSound.initMusic("bigmap.ogg");
					GSound.playMusic();
					if (!MyData.gameData.isMusic()) {
						
						GSound.pauseMusic();
					}
					
					// The map layer is cleared before the big map and bottom bar are built, so the
					// title page actors do not remain under them.
					GStage.clearLayer(GLayer.map);
					initMenuBar();
					initBeginBottom(true);
					
					initBigMap();
					// The title particle sprites are freed and nulled once the title page is left,
					// so a later tap cannot free them twice.
					if(juqing!=null){
						juqing.free();
						juqing=null;
					}
					if(tiaozhan!=null){
						tiaozhan.free();
						tiaozhan=null;
					}
					
				// With isCaseB set the big map may open a gift pack straight away.
				if (isCaseB) {
					initLibao2(false);
				}
					
				}
				else{
					GSound.playSound("u_btn_click.ogg");
				GStage.clearAllLayers();
				isTeach=true;
				modelType=2;
				setScreen(GMain.rank);
				}
			}
		});
		pkModeButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				if (MyData.gameData.getUnlock()[7]==0) {
					title(8);
				}else {
					
					if (juqing!=null) {
						juqing.free();
						juqing=null;
					}
					if (tiaozhan!=null) {
						tiaozhan.free();
						tiaozhan=null;
					}
					GStage.clearLayer(GLayer.map);
					GSound.initMusic("u_bgm.ogg");
					GSound.playMusic();
					modelType=2;//PK
					
					isPkMode=true;
					if(!MyData.gameData.isMusic()) GSound.pauseMusic();
					initButtom();
					initPkRoom();
					initMenuBar();
				}
			}
		});
		challengeModeButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event,
					float x, float y, int pointer, int button){
				GSound.playSound("gamestart.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("无尽跑酷");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				if (MyData.gameData.getUnlock()[3]==0) {
					title(7);
				}else {
					initActivityCenter();
				}
			}
		});
		
		bButtonSet.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initSet(true);
			}
		});
		bItem14.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				title(0);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
			}
		});
		bItem46.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				initVIP();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("vip按扭");
				}
			}
		});
		haohualibao.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The left additions and title actions are changed and the sprite layer cleared
				// before the shop opens, so the title effects are not drawn over it.
				changeLeftAddition();
				changeTitlePageAction();
				GStage.clearLayer(GLayer.sprite);
				shop(true,2);
			}
		});
		bItem40.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initHelpAndAbout();
			}
		});
		bItem41.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initNotice(true);
			}
		});
		listButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("排行榜");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The ranking list starts 400 above and slides down by 400 into place over 0.3s on
				// the top layer.
				RankingListGroup listGroup=new RankingListGroup();
				listGroup.setPosition(0,-400);
				listGroup.addAction(Actions.moveBy(0, 400,0.3f,Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top,listGroup);
			}
		});
		bItem43.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.moreGame();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		activeValueButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("活跃值");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// With no gifts the active-value page opens; with gifts waiting the gift page
				// opens instead. A negative count opens neither.
				if(MyData.gameData.getGiftNum()==0){
					initAtive(false);
				}else if(MyData.gameData.getGiftNum()>0){
					GSound.playSound("u_open_treasure.ogg");
					initGetGift(false);
				}
			}
		});
		achievementButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			GSound.playSound("u_btn_click.ogg");
			if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("成就");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initMedal(true);
			}
		});
		
		bItem42.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("激活码");
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getActiveSecret();
			}
		});
		MyImage bg2= new MyImage("008.jpg",0,0,0);
		if (isDianJiKaiShi) {
			titlePageGroup.addActor(bg2);
		}
		setupButtonDD.addActor(storyModeButton);
		setupButtonDD.addActor(challengeModeButton);
		setupButtonDD.addActor(pkModeButton);
		// The particle effects are placed from the button positions, so the buttons must be added
		// to setupButtonDD and positioned before this; the small offsets centre each effect on its
		// button.
		juqing=particle_ui_main_juqing.create(storyModeButton.getX()+storyModeButton.getWidth()/2-6, storyModeButton.getY()+storyModeButton.getHeight()/2-15, setupButtonDD);
		tiaozhan=particle_ui_main_tiaozhan.create(challengeModeButton.getX()+challengeModeButton.getWidth()/2-13, challengeModeButton.getY()+challengeModeButton.getHeight()/2-12, setupButtonDD);
		pkmoshi=pk_fengMian.create(pkModeButton.getX()+pkModeButton.getWidth()/2-2, pkModeButton.getY()+pkModeButton.getHeight()/2-11, setupButtonDD);
		// Index 3 of the unlock array gates challenge mode and index 7 gates PK mode; the same
		// indices are checked in the touch handlers, which show a prompt instead of entering.
		if (MyData.gameData.getUnlock()[3]==0) {
			// The lock is placed from the particle sprite position, so it depends on tiaozhan
			// having been created just above.
			MyImage lock7 = new MyImage(buyItemAtlas.findRegion("lock"), tiaozhan.getX()+32, tiaozhan.getY()+11, 4);
			challengeModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			challengeModeButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock7);
		}
		if (MyData.gameData.getUnlock()[7]==0) {
			MyImage lock8 = new MyImage(buyItemAtlas.findRegion("lock"), pkmoshi.getX()+30, pkmoshi.getY()+11, 4);
			pkModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			pkModeButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock8);
		}
		
		setupButtonDD.addActor(bItem44);

		setupButtonDD.addActor(bItem46);
		setupButtonDD.addActor(haohualibao);
		setupButtonDD.addActor(listButton);
		setupButtonDD.addActor(achievementButton);
		setupButtonDD.addActor(activeValueButton);
		setupButtonDD.addActor(activeNum);
		setupButtonDD.addActor(activeNumBond);
		setupButtonDD.addActor(activeOneHundd);
		
		// On the first entry the mode buttons and the left group are built but never attached, so
		// nothing of them is drawn; only after isDianJiKaiShi is set do they appear with the
		// background.
		if (isDianJiKaiShi) {
			titlePageGroup.addActor(setupButtonDD);
			titlePageGroup.addActor(titlePageLeft);
		}
		// The gift badge is added only when gifts are waiting, so a count of 0 shows no badge at
		// all, not a zero.
		if (giftNumber!=0) {
			setupButtonDD.addActor(giftNumBase);
			setupButtonDD.addActor(giftNum);
		}
		setupButtonDD.addActor(medalNumBase);
		setupButtonDD.addActor(medalNum);
		Group additionalGroup=new Group();
		// The origin (40,400) is the point the panel grows from and shrinks into when it is
		// scaled.
		additionalGroup.setOrigin(40, 400);
		additionalGroup.addActor(bItem61);
		additionalGroup.addActor(bItem40);
		additionalGroup.addActor(bButtonSet);
		if (MySwitch.isNotice) {
			additionalGroup.addActor(bItem41);
		}
		additionalGroup.addActor(bItem42);
		additionalGroup.addActor(bItem14);
		// Scale 0 hides the extra-buttons panel while keeping it in the tree; the bItem44 listener
		// relies on scale exactly 0 meaning collapsed.
		additionalGroup.setScale(0);
		
		
		//判断是否开启印章领取
				if(refreshMedalNum()!=0 ){
							medalNumBase.setVisible(true);
							medalNum.setVisible(true);
				}else{
					medalNumBase.setVisible(false);
					medalNum.setVisible(false);
				}
		// initMenuBar and leftFristAddition must run before leftHint is used below, since the
		// extra buttons and service button are added to it.
		initMenuBar();
		leftFristAddition();
		if(MySwitch.isMoreGame){
			leftHint.addActor(bItem43);
		}
		leftHint.addActor(additionalGroup);
		MyImgButton bkefu=new MyImgButton(publicAtlas.findRegion("055"),publicAtlas.findRegion("055"),25,80,"kefu", 0);
		 kefuSprite=particle_kefu.create(bkefu.getX()+bkefu.getWidth()/2, bkefu.getY()+bkefu.getHeight()/2, leftHint);
		bkefu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				title(0);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
			}
		});
		leftHint.addActor(bkefu);
		bItem44.addListener(new MyInputListener(){
			@Override
			public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The toggle reads the current scale and not the running action, so a second tap
				// during the 0.2s animation still sees a scale of 0 or 1 only once the first
				// action has finished; a mid-animation tap picks the branch from the in-between
				// value.
				if(additionalGroup.getScaleX()==0){
					Action scale=Actions.scaleTo(1,1,0.2f,Interpolation.pow3Out);
					additionalGroup.addAction(scale);
					bItem44.setCanNotChangeColor(true);
				}else{
					Action scale=Actions.scaleTo(0,0,0.2f,Interpolation.pow3Out);
					additionalGroup.addAction(scale);
					bItem44.setCanNotChangeColor(false);
				}
			}
		});
		// The activity centre opens on its own only after the wheel teaching is done and an
		// activity is on.
		if (MyData.gameData.isTeachZhuanPan()) {
			if (isActivity) {
				initActivityCenter();
			}
		}
		// Only on a return to the title page, never on the first build, and only with isCaseB set
		// is there a one-in-two chance of a gift pack.
		if(!isInit&&isCaseB)//判断是否能弹出礼包，初始化不弹出
		if (Math.random()>0.5) {
			initLibao1(false,false);
		}
	}

	/**
	 * Runs every frame. isZhuceOrLogin works as a small state: 0 means idle, any positive value
	 * counts frames up to 200 before the ranking is fetched again, and -1 means the request has
	 * ended and the screen should resume.
	 */
	private void runUpdataPws() {
		if (isZhuceOrLogin != 0) {
			if (isZhuceOrLogin >= 1) {
				// 计数一段时间后重新刷新排位
				isZhuceOrLogin++;
				// Reset to 0 before updataPws() so the count only restarts if that call sets it
				// again.
				if (isZhuceOrLogin >= 200) {
					isZhuceOrLogin = 0;
					updataPws();
				}
			} else if (isZhuceOrLogin == -1) {
				removeWait();
				// When returning from the ranking view, every layer is rebuilt from the title page
				// before ranking mode is switched off.
				if (isBackToPws) {
					isBackToPws = false;
					GStage.clearAllLayers();
					initTitlePage();
					isPws = false;
				}
				// Loading and the screen stay paused until the request finishes, and both are
				// released together here.
				MyLoading.isPause = false;
				setPause(false);
				isZhuceOrLogin = 0;
			}
		}
	}

	/**
	 * Runs once per nonzero isUpDataPws; the flag is cleared first so the map layer is rebuilt
	 * only once.
	 */
	private void runGotoPws() {
		if (isUpDataPws != 0) {
			isUpDataPws = 0;
			// The particle sprites are freed and nulled before the map layer is cleared, so they
			// are not left behind with that layer.
			if (juqing != null) {
				juqing.free();
				juqing = null;
			}
			if (tiaozhan != null) {
				tiaozhan.free();
				tiaozhan = null;
			}
			GStage.clearLayer(GLayer.map);
			GSound.initMusic("u_bgm.ogg");
			GSound.playMusic();
			modelType = 2;
			isPws = true;
			// The music is always started and then paused if the player turned it off, so the
			// track is loaded either way.
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initButtom();
			initPws();
			initMenuBar();
		}
	}

	// 计算排位剩余时间
	public static String formatTime(long time) {
		int s = 1000;
		int m = s * 60;
		int h = m * 60;
		long hour = time / h;
		long min = (time % h) / m;
		long sec = (time % m) / s;
		return (hour < 10 ? "0" : "") + hour + ":" + ((min < 10) ? "0" : "")
				+ min + ":" + ((sec < 10) ? "0" : "") + sec;
	}

	// 初始化排位
	private void initPws() {
		// Key focus index for this page; the start button's handler sets it back to 0.
		keyId = 11;
		final GGroupEx pwsEx = new GGroupEx();

		pwsRight = new GGroupEx();
		pwsListUp = new GGroupEx();
		gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gShapeSprite.setColor(mengBanColor);
		pwsEx.addActor(gShapeSprite);

		// The left panel starts at -848, the right one at +848, and both slide to 0 in 0.3s; 848
		// is the width of the dim rectangle covering the screen.
		MyImage base = new MyImage(pwsAtlas.findRegion("01"), 6, 58, 0);
		MyImage base2 = new MyImage(pwsAtlas.findRegion("02"), 36, 119, 0);
		MyNumber myRanking = new MyNumber(publicAtlas.findRegion("11"), 117, 170, 4, -2, myPwsRanking, 10);
		// Right-aligns the score at x 511 by moving it 7.5 px left per digit, e.g. a 4-digit score
		// starts at 481.
		MyNumber myScore = new MyNumber(publicAtlas.findRegion("12"),
				511 - Integer.toString(MyData.gameData.getMyPwsScore()).length() * 7.5f, 170, 4, -8,
				MyData.gameData.getMyPwsScore(), 10);

		Label myName = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(medalFont, Color.WHITE));
		myName.setPosition(222, 160);

		final GNumSprite pwsTimeSprite = new GNumSprite(pwsAtlas.findRegion("2"), formatTime(pwsTime), ":", -2, 0);
		pwsTimeSprite.setPosition(295, 98);
		// The countdown thread is created at most once per menu instance. It lowers pwsTime by
		// 1000 each second, never below 0, so formatTime never sees a negative value.
		if (pwsRunnable == null && pwsThread == null) {
			pwsRunnable = new Runnable() {
				@Override
				public void run() {
					while (true) {
						try {
							Thread.sleep(1000);
							pwsTime = Math.max(0, pwsTime - 1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			pwsThread = new Thread(pwsRunnable);
			pwsThread.start();
		}
		pwsLeftBase = new Group() {
			@Override
			public void act(float delta) {
				// Once the countdown reaches zero the menu returns to the title page. Without a
				// network it shows a hint and returns before the timer sprite is updated.
				if (pwsTime == 0) {
					GStage.clearAllLayers();
					initTitlePage();
					if (!MySwitch.isNetwork) {
						hint("未连接网络", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
						return;
					}
					zhuceOrLogin();
				}
				pwsTimeSprite.setNum(formatTime(pwsTime));
				super.act(delta);
			}
		};
		pwsLeftBase.addActor(base);
		pwsLeftBase.addActor(base2);
		pwsLeftBase.addActor(myRanking);
		// Rank 0 means the player is not listed, so the number is hidden and the text label is
		// shown instead.
		if (myPwsRanking == 0) {
			myRanking.setVisible(false);
			Label rankinglLabel = new Label("未上榜", new Label.LabelStyle(medalFont, Color.WHITE));
			rankinglLabel.setPosition(87, 164);
			rankinglLabel.setTouchable(Touchable.enabled);
			pwsLeftBase.addActor(rankinglLabel);
		}
		pwsLeftBase.addActor(myScore);
		pwsLeftBase.addActor(myName);
		pwsLeftBase.addActor(pwsTimeSprite);
		pwsList = new GGroupEx();
		// Each row is 44 px tall. The score is parsed from a string, so every entry's top score
		// has to be numeric.
		for (int i = 0; i < UpDataQualifyingData.qualifyingPwsDatas.length; i++) {
			MyImage listBase = new MyImage(pwsAtlas.findRegion("03"), 36, (i * 44) + 186, 0, true);
			Label playerNameLabel = new Label(UpDataQualifyingData.qualifyingPwsDatas[i].getPlayerName(),
					new Label.LabelStyle(medalFont, Color.WHITE));
			playerNameLabel.setPosition(222, (i * 44) + 202);
			playerNameLabel.setTouchable(Touchable.enabled);
			MyImage roleHead = new MyImage(
					pkheadAtlas.findRegion("c" + UpDataQualifyingData.qualifyingPwsDatas[i].getHeadId()), 133,
					(i * 44) + 195, 0, true);
			MyNumber score = new MyNumber(publicAtlas.findRegion("12"),
					510 - UpDataQualifyingData.qualifyingPwsDatas[i].getQualifyingTopScore().length() * 7.5F,
					(i * 44) + 208, 4, -8,
					Integer.parseInt(UpDataQualifyingData.qualifyingPwsDatas[i].getQualifyingTopScore()), 10);
			score.setTouchable(Touchable.enabled);
			pwsList.addActor(listBase);
			pwsList.addActor(playerNameLabel);
			pwsList.addActor(roleHead);
			pwsList.addActor(score);
			 // The first three ranks use medal regions "03", "04" and "05". Later ranks print i +
			 // 1, and the y value ((i + 1) * 44) + 169 equals i * 44 + 213.
			 if (i < 3) {
			 MyImage rankingImage = new MyImage(publicAtlas.findRegion("0" + (i + 3)), 74, (i * 44) + 194, 0, true);
			 pwsList.addActor(rankingImage);
			 } else {
			 MyNumber rankingImage = new MyNumber(publicAtlas.findRegion("11"), 95, ((i + 1) * 44) + 169, 4, -2, i + 1,
			 10);
			 pwsList.addActor(rankingImage);
			 }
		}
		GClipGroup pwsListClipGroup = new GClipGroup();
		// Only the list inside this rectangle is drawn, and the list scrolls beneath it.
		pwsListClipGroup.setClipArea(38, 190, 525, 264);
		pwsListClipGroup.addActor(pwsList);

		MyImage base3 = new MyImage(pwsAtlas.findRegion("08"), 7, 423, 0);
		pwsListUp.addActor(base3);

		pwsList.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				medalY = y;
				medalChoiceY = pwsList.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// A drag counts as started once the list has moved more than 5 px from where the
				// touch began.
				if (pwsList.getY() - medalChoiceY > 5 || pwsList.getY() - medalChoiceY < -5) {
					isBeginDragged = true;
				}
				// medalOY holds the last frame's movement and is used as the fling speed when the
				// finger lifts.
				medalOY = y - medalY;
				pwsList.setPosition(0, pwsList.getY() + medalOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isBeginDragged = false;
				// The list's scroll range is 0 down to -617. When released, it either springs back
				// to the nearer end or coasts 20 times the last movement with pow5Out. For
				// example, a last movement of -10 coasts 200 px, unless that would pass an end.
				if (pwsList.getY() > 0) {
					Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
					pwsList.addAction(action);
				} else if (pwsList.getY() < 0 && pwsList.getY() > -617) {
					if (pwsList.getY() + medalOY * 20 > 0) {
						Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
						pwsList.addAction(action);
					} else if (pwsList.getY() + medalOY * 20 < -617) {
						Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
						pwsList.addAction(action);
					} else {
						Action move = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
						pwsList.addAction(move);
					}
				} else if (pwsList.getY() < -617) {
					Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
					pwsList.addAction(action);
				}
				medalOY = 0;
			}

		});

		MyImage base1 = new MyImage(pwsAtlas.findRegion("06"), 624, 65, 0);
		MyImgButton begin = new MyImgButton(pwsAtlas.findRegion("07"), pwsAtlas.findRegion("07"), 646, 363, "go", 0);
		MyImgButton lastTop = new MyImgButton(pwsAtlas.findRegion("10"), pwsAtlas.findRegion("10"), 655, 78, "go", 0);

		pwsRight.addActor(base1);
		pwsRight.addActor(begin);
		pwsRight.addActor(lastTop);
		begin.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				changePwsAction();
				// The 0.3s delay matches the slide-out in changePwsAction, so the group is removed
				// only after it has left the screen.
				Action delay = Actions.delay(0.3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.map, pwsEx);
						keyId = 0;
						initItem();
						leftAddition();
						return true;
					}
				});
				Action action = Actions.sequence(delay, remove);
				pwsEx.addAction(action);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		lastTop.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getHistory();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

		pwsEx.addActor(pwsLeftBase);
		pwsEx.addActor(pwsListClipGroup);
		pwsEx.addActor(pwsListUp);
		pwsEx.addActor(pwsRight);

		pwsLeftBase.setPosition(-848, 0);
		pwsList.setPosition(-848, 0);
		pwsListUp.setPosition(-848, 0);
		pwsRight.setPosition(848, 0);

		Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move3 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move4 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pwsLeftBase.addAction(move1);
		pwsRight.addAction(move2);
		pwsList.addAction(move3);
		pwsListUp.addAction(move4);
		GStage.addToLayer(GLayer.map, pwsEx);
	}

	/**
	 * Reverses the entry animation: the panels return to ±848 while the dim rectangle fades out
	 * over the same 0.3s.
	 */
	private void changePwsAction() {
		Action move1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move3 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move4 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		gShapeSprite.addAction(Actions.alpha(0, 0.3f));
		pwsList.addAction(move3);
		pwsLeftBase.addAction(move1);
		pwsRight.addAction(move2);
		pwsListUp.addAction(move4);
	}

	private void getActiveSecret() {
		Gdx.input.getTextInput(new Input.TextInputListener() {
			@Override
			public void input(String text) {
				// A negative group means the code is invalid, and each group can be redeemed only
				// once.
				int group = GSecretUtil.checkNum(text);
				if (group < 0) {
					hint("激活码不正确", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
					return;
				} else if (GSecretUtil.isGiftGet(group)) {
					hint("激活码已兑换", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
					return;
				}
				// Several groups share one reward, for example 10 to 28 and 3 all give gifts 4. A
				// non-negative group outside every branch gives nothing but is still marked as
				// redeemed below.
				if (group == 0) {
					getJihuoGifts1();
				} else if (group == 1) {
					getJihuoGifts2();
				} else if (group == 2) {
					getJihuoGifts3();
				} else if (group == 3) {
					getJihuoGifts4();
				} else if (group == 4) {
					getJihuoGifts5();
				} else if (group == 5) {
					getJihuoGifts6();
				} else if (group == 6) {
					getJihuoGifts7();
				} else if (group == 7) {
					getJihuoGifts8();
				} else if (group >= 10 && group < 29) {
					getJihuoGifts4();
				} else if (group >= 50 && group < 69) {
					getJihuoGifts5();
				} else if (group >= 70 && group < 75) {
					getJihuoGifts9();
				} else if (group >= 75 && group < 80) {
					getJihuoGifts10();
				} else if (group >= 80 && group < 85) {
					getJihuoGifts11();
				} else if (group >= 85 && group < 105) {
					getJihuoGifts12();
				} else if (group >= 105 && group < 135) {
					getJihuoGifts13();
				} else if (group >= 135 && group < 155) {
					getJihuoGifts14();
				} else if (group == 156) {
					getJihuoGifts15();
				} else if (group >= 157 && group < 177) {
					getJihuoGifts16();
				} else if (group == 177) {
					getJihuoGifts17();
				} else if (group == 178) {
					getJihuoGifts18();
				} else if (group == 179) {
					getJihuoGifts19();
				} else if (group == 180) {
					getJihuoGifts20();
				} else if (group == 181) {
					getJihuoGifts21();
				} else if (group == 182) {
					getJihuoGifts22(false);
				} else if (group == 183) {
					getJihuoGifts23();
				} else if (group == 184) {
					getJihuoGifts24();
				}
				// The group is marked as redeemed before the data is saved to record slot 0, so
				// the redemption lasts across restarts.
				GSecretUtil.setGiftGet(group);
				GRecord.writeRecord(0, MyData.gameData);
			}

			@Override
			public void canceled() {
			}
		}, "请输入激活码", null, "");
	}

	private void getJihuoGifts1() {
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
		hint("获得：终极冲刺x1,护盾x1,金币x1888", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

	private void getJihuoGifts2() {
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setGold(MyData.gameData.getGold() + 888);
		hint("获得：护盾x1,金币x888", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

	private void getJihuoGifts3() {
		MyData.gameData.setGold(MyData.gameData.getGold() + 3888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		hint("获得：终极冲刺x1,护盾x2,金币x3888", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

	private void getJihuoGifts4() {
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
		hint("获得：钻石x400", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

	private void getJihuoGifts5() {
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
		MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
		MyData.gameData.setPower(MyData.gameData.getPower() + 10);
		MyData.gameData.setShield(MyData.gameData.getShield() + 10);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
		hint("200钻,8888金,10能量10终极冲刺10护盾5队员接力", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
	}

	/**
	 * Each gift routine reads a value, adds the reward and writes it back. The hint string is
	 * fixed text, so it has to be edited by hand whenever an amount changes.
	 */
	private void getJihuoGifts6(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1000000);
		MyData.gameData.setGold(MyData.gameData.getGold()+9000000);
		MyData.gameData.setPower(MyData.gameData.getPower()+99);
		MyData.gameData.setShield(MyData.gameData.getShield()+99);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+99);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+99);
		// The hint lists each item with its count in the same amounts as the additions above. For
		// example, 1000000 diamonds and 9000000 gold match the first two lines.
		MyMainMenu.hint("1000000钻,9000000金,99能量99终极冲刺99护盾99队员接力",
				MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);	
	}
	private void getJihuoGifts7(){
		MyData.gameData.setPower(MyData.gameData.getPower()+10);
		MyMainMenu.hint("获得：10能量！", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts8(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyData.gameData.setGold(MyData.gameData.getGold()+3000);
		MyMainMenu.hint("获得：钻石x100、金币x3000", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts9(){
		MyData.gameData.setGold(MyData.gameData.getGold()+2888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：队员接力x1,护盾x1,金币x2888", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts10(){
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：队员接力x1,护盾x1,金币x3888", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts11(){
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
		MyMainMenu.hint("获得：队员接力x2,护盾x1,金币x1888", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts12(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+50);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：钻石x50,护盾x1,队员接力x1", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts13(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：钻石x20,护盾x1,队员接力x1", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts14(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：钻石x10,护盾x1,队员接力x1", MyLoadAssets.tipsFont, new Color(1,1,1,1), 60f);
	}
	private void getJihuoGifts15(){
		// All five role fragment counters get the same 1000, so every role gains equally.
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+1000);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+1000);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+1000);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+1000);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+1000);
		MyMainMenu.hint("获得所有角色碎片各1000个", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts16(){
		// Two fragments go to each of the five roles, along with the 888 gold added below.
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+2);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+2);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+2);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+2);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+2);
		MyData.gameData.setGold(MyData.gameData.getGold()+888);
		MyMainMenu.hint("获得所有角色碎片各2个，888金币",
				MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);		
	}
	private void getJihuoGifts17(){
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		MyMainMenu.hint("获得1888金币、护盾X1、终极冲刺X1", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts18(){
		MyData.gameData.setGold(MyData.gameData.getGold()+2888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得2888金币、护盾X1、队员接力X1", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts19(){
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		MyMainMenu.hint("获得3888金币、护盾X2、终极冲刺X1", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts20(){
		MyData.gameData.setGold(MyData.gameData.getGold()+3000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyMainMenu.hint("获得3000金币、钻石X100", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts21(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		// Only this gift and the last two add opening sprints. The others give shields, relays or
		// final sprints.
		MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+2);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
		MyMainMenu.hint("获得1888金币、钻石X10,队员接力X2,开局冲刺X2,护盾X1", MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	/**
	 * Grants all role fragments, opens the stages, marks every tutorial flag as done and adds
	 * currency. When isInit is true the hint is left out, so the method can be rerun at startup
	 * without a popup.
	 */
	private void getJihuoGifts22(Boolean isInit){
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+1000);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+1000);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+1000);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+1000);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+1000);
		// This replaces the whole unlock array with eight ones rather than merging it with earlier
		// values.
		MyData.gameData.setUnlock(new int[]{1,1,1,1,1,1,1,1});
		// The array from the getter is changed in place and then handed back to the setter, so
		// both views agree whatever the setter does.
		int []tempOpen =MyData.gameData.getRankOpen();
		for(int i=0;i<tempOpen.length;i++){
			// Index 30 is included here, so 31 stages end up open, while the star loop below uses
			// a strict bound and gives three stars to only the first 30.
			if(i<=30){
				// Every entry past index 30 is reset to closed, so this gift also relocks any
				// stage above that point.
				tempOpen[i]=1;
			}else{
				tempOpen[i]=0;
			}
		}
		int []tempStar =MyData.gameData.getRankStar();
		for(int i=0;i<tempStar.length;i++){
			// Indices 0 to 29 get three stars and the rest are cleared to zero, whatever they held
			// before.
			if(i<30){
				tempStar[i]=3;
			}else{
				tempStar[i]=0;
			}
		}
		MyData.gameData.setRankOpen(tempOpen);
		MyData.gameData.setRankStar(tempStar);
		MyData.gameData.setGetXSlibao(true);
		MyData.gameData.setFinishTeachFirstRank(true);
		MyData.gameData.setFinishTeachSecondRank(true);
		MyData.gameData.setRoleUp(true);
		MyData.gameData.setMainQuestTeach(true);
		MyData.gameData.setFinishTeachThirdRank(true);
		MyData.gameData.setPetTeach(true);
		MyData.gameData.setHouseTeach(true);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1000);
		MyData.gameData.setGold(MyData.gameData.getGold()+10000);
		// The menu is rebuilt only after all flags and arrays are written, so it shows the new
		// unlocks and tutorial state.
		this.init();
		// isInit is a boxed Boolean, so a null argument would throw here when it is unboxed.
		if(!isInit){
			MyMainMenu.hint("关卡全开，每个人物1000个碎片,全民pk开启,钻石1000,金币10000",
					MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);					
		}

	
		
	}
	private void getJihuoGifts23(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+66);
		MyData.gameData.setGold(MyData.gameData.getGold()+66666);
		MyData.gameData.setPower(MyData.gameData.getPower()+20);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
		MyData.gameData.setShield(MyData.gameData.getShield()+10);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+10);
		MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+10);
		MyMainMenu.hint("获得：66钻石,66666金币,20能量,10终极冲刺,10护盾,10队员接力,10开局冲刺",
				MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}
	private void getJihuoGifts24(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+88);
		MyData.gameData.setGold(MyData.gameData.getGold()+8888);
		MyData.gameData.setPower(MyData.gameData.getPower()+20);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+20);
		MyData.gameData.setShield(MyData.gameData.getShield()+20);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+20);
		MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+20);
		MyMainMenu.hint("获得：88钻石,8888金币,20能量,20终极冲刺,20护盾,20队员接力,20开局冲刺",
				MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60f);
	}

	private void initPkRoom() {
		keyId = 9;
		GGroupEx pkRoom = new GGroupEx();
		pkRoomLeft = new GGroupEx();
		pkRoomRight = new GGroupEx();

		gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0f, 0f, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gShapeSprite.setColor(mengBanColor);
		pkRoom.addActor(gShapeSprite);

		MyImage base = new MyImage(pkRoomAtlas.findRegion("5"), 0, 64, 0);
		pkRoomLeft.addActor(base);

		// Buttons use regions "6" to "9" and are spaced 157 apart from x = 35.
		for (int i = 0; i < 4; i++) {
			final MyImgButton room = new MyImgButton(
					pkRoomAtlas.findRegion(String.valueOf(i + 6)), pkRoomAtlas
							.findRegion(String.valueOf(i + 6)), 35 + i
							* 157, 133, "room" + i, 0);
			pkRoomLeft.addActor(room);
			// Only the fourth room gets the particle effect, centred on its button.
			if (i == 3) {
				tuhaochang = pk_TuHaoChang.create(room.getX()
						+ (room.getWidth() / 2), room.getY()
						+ (room.getHeight() / 2), pkRoomLeft);

			}
			room.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					Actor bt = event.getTarget();
					// The button name tells the four rooms apart, so these names must match the
					// "room" + i names given when the buttons are built.
					if (bt.getName().equals("room0")) {
						pkCost = 588;
						pkCostType = 0;
						pkGetRward = 1000;
					} else if (bt.getName().equals("room1")) {
						pkCost = 1998;
						pkCostType = 0;
						pkGetRward = 3500;
					} else if (bt.getName().equals("room2")) {
						pkCost = 20;
						pkCostType = 1;
						pkGetRward = 30;
					} else if (bt.getName().equals("room3")) {
						pkCost = 188;
						pkCostType = 1;
						pkGetRward = 300;
					}
					// The 0.3 s delay matches the exit slide in changePkRoomAction, so the room is
					// removed only after both halves have left the screen.
					Action delay = Actions.delay(0.3f);
					Action remove = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor actor) {
									// The particle sprites are freed and set to null so that a
									// later touch cannot free them a second time.
									if (pkxinxi != null) {
										pkxinxi.free();
										pkxinxi = null;
									}
									if (tuhaochang != null) {
										tuhaochang.free();
										tuhaochang = null;
									}
									// keyId goes back to 0 once the room is gone; it is 9 while
									// this screen is open.
									GStage.removeActor(GLayer.map, pkRoom);
									keyId = 0;
									initItem();
									leftAddition();
									return true;
								}
							});
					Action action = Actions.sequence(delay, remove);
					// The cost type picks the currency: 0 compares the cost with gold, 1 with
					// diamonds. If the player cannot pay, a prompt opens and the room screen stays
					// open.
					switch (pkCostType) {
					case 0:
						if (pkCost > MyData.gameData.getGold()) {
							/***** 跳转金币 *******/
							initPrompt(0);
						} else {
							changePkRoomAction();
							pkRoom.addAction(action);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("金币场" + pkCost);
							}
						}
						break;
					case 1:
						if (pkCost > MyData.gameData.getDiamond()) {
							/***** 跳转钻石 ******/
							initPrompt(1);
						} else {
							changePkRoomAction();
							pkRoom.addAction(action);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("钻石场" + pkCost);
							}
						}
						break;
					default:
						break;
					}

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
		// The player counts shown are random numbers picked each time the room is built, one range
		// per room.
		MyNumber roomPeople1 = new MyNumber(pkRoomAtlas.findRegion("14"), 98,
				217, 0, -6, GTools.getRandom(100000, 150000), 10);
		MyNumber roomPeople2 = new MyNumber(pkRoomAtlas.findRegion("14"), 250,
				217, 0, -6, GTools.getRandom(80000, 100000), 10);
		MyNumber roomPeople3 = new MyNumber(pkRoomAtlas.findRegion("15"), 400,
				217, 0, -6, GTools.getRandom(30000, 40000), 10);
		MyNumber roomPeople4 = new MyNumber(pkRoomAtlas.findRegion("16"), 550,
				217, 0, -6, GTools.getRandom(10000, 20000), 10);
		pkRoomLeft.addActor(roomPeople1);
		pkRoomLeft.addActor(roomPeople2);
		pkRoomLeft.addActor(roomPeople3);
		pkRoomLeft.addActor(roomPeople4);

		MyImgButton pkTitle = new MyImgButton(pkRoomAtlas.findRegion("2"),
				pkRoomAtlas.findRegion("2"), 690, 75, "pkTitle", 0);

		// PK信息判断

		boolean addPoint = false;
		// A title whose wait time has passed is marked as resulted and stays so; if any title has
		// a result, a marker image is shown on the PK info button.
		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {

			PkInformation pk = MyData.gameData.getPkTitle().get(i);
			// This first call discards its result; the check that counts is the one below.
			isReult(pk);
			if (!pk.isResult()) {
				if (isReult(pk)) {
					pk.setResult(true);
				}
			}
			if (pk.isResult()) {
				addPoint = pk.isResult();
			}

		}

		pkTitle.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				initPkTitle();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				if (MySwitch.isStatistics) {
					GMain.payInter.updateSpend("pk信息");
				}
				// Returning false from touchDown on these buttons means this listener asks for no
				// later events itself.
				return false;
			}
		});
		MyImage pet = new MyImage(petRole.findRegion("pengniao"), 690, 316, 0);
		pet.setScale(0.75f);
		MyImage title = new MyImage(pkRoomAtlas.findRegion("3"), 690, 226, 0);
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"),
				publicAtlas.findRegion("xunbao"), 727, 164, "xunbao", 0);
		xunbao.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				changePkRoomAction();
				Action delay = Actions.delay(0.3f);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								// The lucky draw replaces the whole screen, so both the map and
								// sprite layers are cleared rather than only this room.
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initLuckDraw();
								return true;
							}
						});
				Action action = Actions.sequence(delay, remove);
				pkRoomRight.addAction(action);
			}
		});

		pkRoomRight.addActor(title);
		pkRoomRight.addActor(pkTitle);
		pkRoomRight.addActor(xunbao);
		xunbaopsSprite = particle_xunbao.create(xunbao.getX()
				+ (xunbao.getWidth() / 2), xunbao.getY()
				+ (xunbao.getHeight() / 2), pkRoomRight);
		if (addPoint) {
			pkPoint = new MyImage(pkRoomAtlas.findRegion("1"), 830, 101, 4);
			pkRoomRight.addActor(pkPoint);
		}
		pkxinxi = pk_PKXinXi.create(pkTitle.getX() + pkTitle.getWidth() / 2,
				pkTitle.getY() + pkTitle.getHeight() / 2, pkRoomRight);

		pkRoomRight.addActor(pet);

		MyImage nooooo = new MyImage(pkRoomAtlas.findRegion("4"), 346, 457, 4);
		pkRoom.addActor(nooooo);
		pkRoom.addActor(pkRoomLeft);
		pkRoom.addActor(pkRoomRight);
		// Both halves start one screen width (848) off-screen on either side and slide in to 0.
		pkRoomLeft.setPosition(-848, 0);
		pkRoomRight.setPosition(848, 0);
		Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
		GStage.addToLayer(GLayer.map, pkRoom);
	}

	/**
	 * Returns true once more seconds have passed since the title's stored time than its wait time.
	 * The year comes from the game data's last year, because the title stores only month, day and
	 * time.
	 */
	private boolean isReult(PkInformation pk) {
		java.util.Date date = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		int costSecond = getDistanceTimes(
				MyData.gameData.getLastYear() + "-" + pk.getMonth() + "-"
						+ pk.getDay() + " " + pk.getHour() + ":" + pk.getMin()
						+ ":" + pk.getSecond(), now);
		if (costSecond > pk.getWaitTime()) {
			return true;
		} else {
			return false;
		}
	}

	/***************************************************************
	 * PK场房间退场动画
	 ***************************************************************/

	private void changePkRoomAction() {
		Action move1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		gShapeSprite.addAction(Actions.alpha(0f, 0.3f));
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);

	}

	/***************************************************************
	 * PK信息列表
	 ***************************************************************/
	private void initPkTitle() {
		final Group pkInfo = new Group();
		Group pkInfoBase = new Group();
		pkTitle = new Group();
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0f, 0f, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		MyImage base = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImgButton back = new MyImgButton(
				activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"),
				647, 59, "back", 0);
		MyImage title = new MyImage(pkheadAtlas.findRegion("12"), 322, 44, 0);

		GStage.addToLayer(GLayer.ui, mengban);
		pkInfoBase.addActor(base);
		pkInfoBase.addActor(back);
		pkInfoBase.addActor(title);
		pkTitle.addActor(pkInfoBase);
		// With no titles, a hint label is shown in place of the list.
		if (MyData.gameData.getPkTitle().size() == 0) {
			Label hintString = new Label("暂无PK未结算信息", new Label.LabelStyle(
					MyLoadAssets.tipsFont, new Color(Color.PURPLE)));
			hintString.setPosition(424 - hintString.getWidth() / 2, 240);
			pkInfoBase.addActor(hintString);

		}
		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
			final int pkId = i;
			final PkInformation pk = MyData.gameData.getPkTitle().get(i);
			// Each row is 78 high, laid out from y = 100; the same spacing drives the scroll
			// snapping below.
			MyImage pkBase = new MyImage(pkheadAtlas.findRegion("11"), 186, i
					* 78 + 100, 0, true);
			MyImage head = new MyImage(pkheadAtlas.findRegion("b"
					+ pk.getHeadId()), 254, i * 78 + 108, 0, true);
			Label opName = new Label(pk.getOpName(), new Label.LabelStyle(
					MyLoadAssets.tipsFont, new Color(1, 1, 1, 1)));
			opName.setPosition(326, i * 78 + 130);
			MyImage coin = null;
			// The reward amount picks the icon: 30 and 300 get the diamond icon, 1000 and 3500 the
			// gold icon. Any other amount leaves coin null.
			switch (pk.getWinRward()) {
			// ################钻石
			case 300:
			case 30:
				coin = new MyImage(publicAtlas.findRegion("042"), 427, i
						* 78 + 158, 4, true);
				break;
			// ################金币
			case 3500:
			case 1000:
				coin = new MyImage(publicAtlas.findRegion("032"), 427, i
						* 78 + 158, 4, true);

				break;
			}
			MyNumber reward = new MyNumber(pkheadAtlas.findRegion("13"), 440,
					i * 78 + 148, 0, -2, pk.getWinRward(), 10);
			reward.setCanDrawOutside(true);
			pkInfo.addActor(pkBase);
			pkInfo.addActor(head);
			pkInfo.addActor(opName);
			pkInfo.addActor(coin);
			pkInfo.addActor(reward);
			// Titles with a result get a button that opens the settlement for that title and
			// index; the rest show a waiting image.
			if (pk.isResult()) {
				MyImgButton see = new MyImgButton(
						anniuAtlas.findRegion("9"), anniuAtlas
								.findRegion("9"), 533, i * 78 + 119, "no", 0);
				see.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						GStage.removeActor(GLayer.ui, mengban);
						initPkAccounts(pk, pkId);
					}

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return false;
					}
				});
				see.setCanDrawOutside(true);
				pkInfo.addActor(see);
			} else {
				MyImage wait = new MyImage(pkheadAtlas.findRegion("10"), 540,
						i * 78 + 124, 0, true);
				pkInfo.addActor(wait);
			}
		}
		GClipGroup pkTitleArea = new GClipGroup();
		pkTitle.addActor(pkTitleArea);
		pkTitleArea.addActor(pkInfo);
		// Rows outside this clip area are hidden while the list scrolls.
		pkTitleArea.setClipArea(186, 106, 476, 316);
		pkInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isBeginDragged = false;
				propsY = y;
				propsChoiceY = pkInfo.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// The drag counts as a real drag only once the list has moved more than 5 pixels
				// from where the touch began.
				if (pkInfo.getY() - propsChoiceY > 5
						|| pkInfo.getY() - propsChoiceY < -5) {
					isBeginDragged = true;
				}
				// The change is measured against the touch-down point and added to the current y,
				// so each drag event pushes the list on by the whole offset from the start.
				propsOY = y - propsY;
				pkInfo.setPosition(0, pkInfo.getY() + propsOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Snap back to the top when the list was dragged above its rest position (y >= 0),
				// so the first row never leaves the clip area's top edge.
				if (pkInfo.getY() >= 0) {
					Action action = Actions.moveTo(0, 0, 0.5f,
							Interpolation.swingOut);
					pkInfo.addAction(action);
				} else if (pkInfo.getY() <= -Math.max(
						(MyData.gameData.getPkTitleSize() - 4), 0) * 78) {
					Action action = Actions.moveTo(0, -Math.max(
							(MyData.gameData.getPkTitleSize() - 4), 0) * 78,
							0.5f, Interpolation.swingOut);
					pkInfo.addAction(action);
				} else {
					// Snap to a whole row of 78. Dragging up (propsOY > 0) moves on to the next
					// row only past 70% of a row; dragging down needs only 30%, so small flicks in
					// either direction settle on the nearer row.
					float step;
					if (propsOY > 0) {
						// Example: y = -100 gives -y % 78 = 22, and 22 / 78 is about 0.28, so an
						// upward drag stays at step = -100 - (-22) = -78.
						if ((-(pkInfo.getY()) % 78) / 78 > 0.7) {
							step = (pkInfo.getY() - pkInfo.getY() % 78) + 78;
						} else {
							step = pkInfo.getY() - pkInfo.getY() % 78;
						}
					} else {
						if ((-(pkInfo.getY()) % 78) / 78 > 0.3) {
							step = pkInfo.getY() - pkInfo.getY() % 78;
						} else {
							step = (pkInfo.getY() - pkInfo.getY() % 78) + 78;
						}
					}
					Action action = Actions.moveTo(0, step, 0.2f,
							Interpolation.swingOut);
					pkInfo.addAction(action);
				}
			}
		});
		// The panel starts one screen height (480) above and slides down into view.
		pkTitle.setPosition(0, -480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pkTitle.addAction(move);
		GStage.addToLayer(GLayer.ui, pkTitle);

		back.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The dark overlay is removed at once, and the panel is taken off the ui layer
				// only after its 0.3 s slide down ends.
				GStage.removeActor(GLayer.ui, mengban);
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action action = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.ui, pkTitle);
								return true;
							}
						});
				pkTitle.addAction(Actions.sequence(move, action));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
		});

	}

	private void initPkAccounts(PkInformation pk, int id) {
		final GGroupEx accounts = new GGroupEx();
		GAssetsManager.getTextureRegion("12.jpg");
		// 大背景
		TextureAtlas plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");

		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		// 结算框
		// 我方
		MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"), 848 / 2f, 326, 4);

		MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"), 848 / 2f, 289, 4, 0,
				pk.getMyScore(), 10);
		MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 310, 0);
		MyNumber juliNum = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2f, 311,
				0, 0, pk.getMyLength(), 10);
		// Centres the distance label plus its digits as one unit on x = 424: the label shifts left
		// by half its own width and half the number width, and the digits then follow the label's
		// right edge.
		juli.setPosition(848 / 2f - juli.getWidth() / 2f - juliNum.getNumImageWidth() / 2f, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 311);
		// 奖励文字
		MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"), 366, 334, 0);
		// 奖励图标
		MyImage coin = null;
		switch (pk.getWinRward()) {
		case 30:
		case 300:
			coin = new MyImage(publicAtlas.findRegion("042"), 431, 335, 0);
			break;
		case 1000:
		case 3500:
			coin = new MyImage(publicAtlas.findRegion("032"), 431, 335, 0);
			break;

		default:
			break;
		}
		// 奖励女孩子

		// 奖励数值
		MyImage girl = null;
		// A loss shows a reward of 0 and, through rewardAmount, adds nothing to the player's gold or
		// diamonds when OK is released.
		int reward = 0;
		if (pk.isWin()) {
			girl = new MyImage(plotBattlefieldAtlas.findRegion("001"), 334, 10, 0);
			reward = pk.getWinRward();
		} else {
			girl = new MyImage(plotBattlefieldAtlas.findRegion("002"), 334, 10, 0);
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"), 447, 336, 0, 0, reward, 10);
		// coin stays null for any win reward other than 30, 300, 1000 or 3500, so this line would
		// throw; a new reward value needs a case in the switch above.
		jiangli.setPosition(848 / 2f - jiangli.getWidth() / 2f - coin.getWidth() / 2f - gold.getNumImageWidth() / 2f,
				jiangli.getY());
		coin.setPosition(jiangli.getX() + jiangli.getWidth(), coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());

		// 结算框2
		// 我方备注
		MyImage playerBase = new MyImage(plotBattlefieldAtlas.findRegion("40"), 848 / 2f, 244, 4);
		// 我方名字
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label opName1 = new Label(MyData.gameData.getPlayerName(),
				new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName1.setPosition(848 / 2f - opName1.getWidth() / 2f, 236);
		// 对方名字
		Label opName2 = new Label(pk.getOpName(), new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName2.setPosition(638 - opName2.getWidth() / 2f, 215);
		opName2.setScale(0.8f);

		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"), 638, 244, 4, 0, pk.getOpScore(),
				10);
		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 255, 0);
		// The x here is taken from juli, not juli1; it does not matter because juliNum1 is
		// repositioned from juli1 two lines below.
		MyNumber juliNum1 = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2f, 256,
				0, 0, pk.getOpLength(), 10);
		juli1.setPosition(638 - juli1.getWidth() / 2f - juliNum1.getNumImageWidth() / 2f, juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 256);
		// 对方备注
		MyImage opBase = new MyImage(mapObject.findRegion("130"), 638, 169, 4);
		// 对方形象
		MyImage opRole = new MyImage(pkheadAtlas.findRegion("b" + pk.getHeadId()), 636, 174, 4);
		// 胜败图标
		MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360, 255, 0);
		MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);
		if (pk.isWin()) {
			win.setPosition(245, 45);
			lose.setRotation(60f);
			lose.setScale(0.5f);
			lose.setPosition(680, 145);

		} else {
			lose.setPosition(245, 45);
			win.setRotation(60f);
			win.setScale(0.5f);
			win.setPosition(680, 145);
		}
		// 确定按钮
		MyImgButton ok = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 356, 400,
				"queding", 0);
		final int rewardAmount = reward;
		ok.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning false from touchDown; all the work of the OK button is done in
				// touchUp.
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 卸载纹理集
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				// 增加奖励
				switch (pkCostType) {
				case 0:
					// 金币
					MyData.gameData.setGold(MyData.gameData.getGold() + rewardAmount);
					goldNumber = MyData.gameData.getGold();
					goldNum.setNum(goldNumber);
					break;
				case 1:
					// 钻石
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() + rewardAmount);
					diamondNumber = MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					break;
				default:
					break;
				}
				// The stored size and the list are decremented together; the loop below walks
				// getPkTitleSize(), so the two must stay in step or get(i) can go out of range.
				MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitleSize() - 1);
				MyData.gameData.getPkTitle().remove(id);
				// 写存档
				GRecord.writeRecord(0, MyData.gameData);

				if (pkTitle != null) {
					pkTitle.remove();
					boolean addPoint = false;
					// Marks any entry whose result has become available and records whether at
					// least one finished entry remains; the red point on the PK room is removed
					// only when none do.
					for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
						PkInformation pk = MyData.gameData.getPkTitle().get(i);
						if (pk.isResult() != true && isReult(pk) == true)
							pk.setResult(true);
						if (pk.isResult())
							addPoint = pk.isResult();
					}
					if (addPoint == false)
						pkRoomRight.removeActor(pkPoint);
					// Rebuilt after the removal so the title list shows the new indexes; the id
					// captured by this listener refers to the old index.
					initPkTitle();
				}
				// Removing the overlay last keeps it on screen until the reward and the save are
				// done.
				GStage.removeActor(GLayer.top, accounts);
			}

		});
		// Actors are added back to front: background, glow, girl, then the panels, with the OK
		// button last so it sits on top and receives touches.
		accounts.addActor(base);
		// 发光效果
		pk_FaGuang.create(424, 177, accounts);
		accounts.addActor(girl);
		accounts.addActor(base1);
		accounts.addActor(score);
		accounts.addActor(juli);
		accounts.addActor(juliNum);
		accounts.addActor(jiangli);
		accounts.addActor(coin);
		accounts.addActor(gold);
		accounts.addActor(playerBase);
		accounts.addActor(opName1);
		accounts.addActor(opName2);
		accounts.addActor(juli1);
		accounts.addActor(juliNum1);
		accounts.addActor(scoreNum);
		accounts.addActor(opBase);
		accounts.addActor(opRole);
		accounts.addActor(win);
		accounts.addActor(lose);
		// The victory particles are created only on a win, so pkShengli1 and pkShengli2 keep their
		// previous values after a loss.
		if (pk.isWin()) {
			pkShengli1 = pk_ShengLi.create(win.getX() + win.getWidth() / 2f, win.getY() + win.getHeight() / 2f,
					accounts);
			pkShengli2 = pk_ShengLi2.create(win.getX() + win.getWidth() / 2f, win.getY() + win.getHeight() / 2f,
					accounts);
		}

		accounts.addActor(ok);
		GStage.addToLayer(GLayer.top, accounts);
	}

	public static void teach(TextureAtlas buttonAtlas, String buttonName, float buttonX, float buttonY,
			InputListener inputListener) {
		GShapeSprite mengban = new GShapeSprite();
		// A half-transparent black rectangle over the whole 848 x 480 screen dims everything but
		// the highlighted button.
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName), buttonAtlas.findRegion(buttonName),
				buttonX, buttonY, "button", 0);
		// The hand sits at the button's horizontal centre, 15 units below it, and bobs 10 units up
		// in 0.5 s and back in 0.1 s, repeating without end (count -1).
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, buttonY - 15,
				5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);
		// The listener is attached after the group is on the stage; whoever passes it is
		// responsible for removing teach, which is overwritten by each call.
		button.addListener(inputListener);
	}

	/**
	 * Same as the static version, plus a particle effect centred on the button and added inside
	 * the teach group so it is removed with it.
	 */
	private void teach(TextureAtlas buttonAtlas, String buttonName, float buttonX, float buttonY,
			InputListener inputListener, GParticleSystem ps) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName), buttonAtlas.findRegion(buttonName),
				buttonX, buttonY, "button", 0);
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, buttonY - 15,
				5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5f);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1f);
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		ps.create(button.getX() + button.getWidth() / 2f, button.getY() + button.getHeight() / 2f, teach);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(inputListener);
	}

	/*
	 * 刷新勋章待领取数字，返回勋章可领取数量
	 */
	private static int refreshMedalNum() {
		// Returns 0 without counting when the main menu number has not been built yet.
		if (medalNum != null) {
			int haveNotGetReward = 0;
			// The medal array is read as exactly 78 entries; an entry of 0 is counted as a medal
			// whose reward is waiting to be taken.
			for (int i = 0; i < 78; i++)
				if (MyData.gameData.getMedalGet()[i] == 0)
					haveNotGetReward++;
			if (haveNotGetReward > 0) {
				medalNum.setNum(haveNotGetReward);
				medalNum.setVisible(true);
				medalNumBase.setVisible(true);
			} else {
				medalNum.setVisible(false);
				medalNumBase.setVisible(false);
			}
			return haveNotGetReward;
		}
		return 0;
	}

	/*
	 * 储存勋章数据，infoIndex为数据类型，count为增加量或新值
	 */
	public static void saveMedalData(int infoIndex, int count) {
		// infoIndex 0 to 28 selects one medal statistic; some cases add count to a running total,
		// some replace the value with count, and some ignore count and read the value from the
		// game data. Any other index changes nothing but still triggers the medal check and
		// refresh.
		switch (infoIndex) {
		case 0:
			MyData.gameData.setFirstTraining(1);// 是否完成训练
			break;

		case 1:
			// Counts levels with 3 stars; it is recounted from getRankStar each time, so calling
			// it twice does not double the total.
			int perfectPass = 0;// 完美通过数量
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++)
				if (MyData.gameData.getRankStar()[i] == 3)
					perfectPass++;
			MyData.gameData.setPerfectPass(perfectPass);
			break;
		case 2:
			MyData.gameData.setBossKill(MyData.gameData.getBossKill() + count);// bossKill
			break;
		case 3:
			MyData.gameData.setParkourTalent(MyData.gameData.getParkourTalent() + count);// 空中出片（跑酷）
			break;
		case 4:
			MyData.gameData.setReBrithTimes(MyData.gameData.getReBrithTimes() + count);// 重新活下来次数
			break;
		case 5:
			MyData.gameData.setMaxDistance(count);// 最远距离
			break;
		case 6:
			MyData.gameData.setMaxScore(count);// 最高分
			break;
		case 7:
			MyData.gameData.setStarCatcher(MyData.gameData.getStarCatcher() + count);// 强运使
			break;
		case 8:
			MyData.gameData.setSpendMoney(MyData.gameData.getSpendMoney() + count);// 对金钱的执着
			break;
		case 9:
			MyData.gameData.setPowerFull(MyData.gameData.getPower());
			break;// 开局体力满

		case 10:
			MyData.gameData.setLucky(1);
			break;// 卧槽好运刚好被我遇到了
		case 11:
			MyData.gameData.setTotalLand(MyData.gameData.getTotalLand() + count);// 占领大业
			break;
		case 12:
			MyData.gameData.setDeathTimes(MyData.gameData.getDeathTimes() + count);// 大腿少了根筋
			break;
		case 13:
			MyData.gameData.setMebius(MyData.gameData.getRoleLev_0());
			break;// 梅比乌斯
		case 14:
			MyData.gameData.setGetZero(1);
			break;// “0”级人妖
		case 15:
			MyData.gameData.setZero(MyData.gameData.getRoleLev_1());
			break;
		case 16:
			MyData.gameData.setGetBelial(1);
			break;// “100”级人妖
		case 17:
			MyData.gameData.setBelial(MyData.gameData.getRoleLev_2());
			break;// “100”级人妖
		case 18:
			MyData.gameData.setGetMount1(1);
			break;// 叮咚嗡嗡（获得出场进化零）
		case 19:
			MyData.gameData.setMountUplev1(MyData.gameData.getMountLev_0());
			break;// 叮咚嗡嗡（获得出场进化零）
		case 20:
			MyData.gameData.setGetMount2(1);
			break;// 叮咚嗡嗡（获得坐骑进化一）
		case 21:
			MyData.gameData.setMountUplev2(MyData.gameData.getMountLev_1());
			break;// 叮咚嗡嗡（获得坐骑进化一）
		case 22:
			MyData.gameData.setGetMount3(1);
			break;// 叮咚嗡嗡（获得坐骑进化二）
		case 23:
			MyData.gameData.setMountUplev3(MyData.gameData.getMountLev_2());
			break;// 叮咚嗡嗡（获得坐骑进化二）
		case 24:
			MyData.gameData.setNaturalKnight(MyData.gameData.getNaturalKnight() + count);// 天生骑士
			break;
		case 25:
			MyData.gameData.setGetPetNum(MyData.gameData.getPetHave().size());
			break;// 野人
		case 26:
			MyData.gameData.setRankingChall(count);// 大不了从头再来
			break;
		case 27:
			int rankOpenNum = 0;// 通关制霸
			// Any level with at least one star counts as cleared, for example stars {3, 1, 0, 2}
			// give 3.
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++)
				if (MyData.gameData.getRankStar()[i] != 0)
					rankOpenNum++;
			MyData.gameData.setClearance(rankOpenNum);
			break;
		case 28:
			MyData.gameData.setRankingRank(count);// 天天爱冲榜
			break;
		default:
			break;
		}
		// The medal check runs before the count refresh so that medals unlocked by this update are
		// included in the number shown.
		medalJudge();
		refreshMedalNum();
	}
    
    //读取成就 medalJudge()-判定代码
  	private static void medalJudge(){
  		MyData.Achievement achievement;
  		// Indexes achievementData by position, but the medal flag is indexed by
  		// achievement.getId(), so the getMedalGet() array must have an entry for every id used in
  		// the list or the lookup throws.
  		for (int i = 0; i < MyData.achievementData.size(); i++) {
  			achievement = MyData.achievementData.get(i);
  			// only achievements still marked as not yet obtained (1) are checked
  	        if (MyData.gameData.getMedalGet()[achievement.getId()] != 1) continue;
  	        // The target type picks which counter is compared. Types with no matching case below
  	        // are silently ignored, so a new target type needs its own case here.
  	        switch (achievement.getTargetType()) {
  	            case 0:
  	                // Each ">=" case unlocks once the counter reaches the target, for example
  	                // target 10 unlocks at 10 or more.
  	                if (MyData.gameData.getFirstTraining() >= achievement.getTarget()) {
  	                	// Setting the flag before showing the hint means a second pass in the same
  	                	// session finds 0 and skips this achievement.
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	// Every unlock shows the same text pattern, colour, font and duration;
	  	            	// only the achievement name changes.
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	// All achievement types share one unlock sound.
	  	            	GSound.playSound("r_end_tutorial.ogg");
	  	            }
  	                break;
  	            case 1:
  	                if (MyData.gameData.getPerfectPass() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 2:
  	                if (MyData.gameData.getBossKill() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 3:
  	                if (MyData.gameData.getParkourTalent() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 4:
  	                if (MyData.gameData.getReBrithTimes() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 5:
  	                if (MyData.gameData.getMaxDistance() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 6:
  	                if (MyData.gameData.getMaxScore() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 7:
  	                if (MyData.gameData.getStarCatcher() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 8:
  	                if (MyData.gameData.getSpendMoney() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 9:
  	                if (MyData.gameData.getPowerFull() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 10:
  	                if (MyData.gameData.getLucky() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 11:
  	                if (MyData.gameData.getTotalLand() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 12:
  	                if (MyData.gameData.getDeathTimes() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 13:
  	                if (MyData.gameData.getMebius() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 14:
  	                if (MyData.gameData.getGetZero() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 15:
  	                // Case 14 reads getGetZero and case 15 reads getZero; they are separate
  	                // counters compared against separate targets.
  	                if (MyData.gameData.getZero() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 16:
  	                if (MyData.gameData.getGetBelial() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 17:
  	                // Case 16 reads getGetBelial and case 17 reads getBelial, following the same
  	                // split as cases 14 and 15.
  	                if (MyData.gameData.getBelial() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 18:
  	                // Cases 18 to 23 alternate between getGetMountN and getMountUplevN for mounts
  	                // 1 to 3. Each pair compares against its own target.
  	                if (MyData.gameData.getGetMount1() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 19:
  	                if (MyData.gameData.getMountUplev1() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 20:
  	                if (MyData.gameData.getGetMount2() >= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 21:
  	                if (MyData.gameData.getMountUplev2() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 22:
  	                if (MyData.gameData.getGetMount3() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 23:
  	                if (MyData.gameData.getMountUplev3() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 24:
  	                if (MyData.gameData.getNaturalKnight() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 25:
  	                if (MyData.gameData.getGetPetNum() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 26:
  	                // The comparison is reversed here: a ranking value at or below the target
  	                // unlocks. A smaller number counts as the better result, so target 10 unlocks
  	                // at ranks 1 through 10.
  	                if (MyData.gameData.getRankingChall() <= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 27:
  	                if (MyData.gameData.getClearance() >= achievement.getTarget()) {
  	                   	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                break;
  	            case 28:
  	                // Like case 26, this uses "<=" so a lower rank value satisfies the target.
  	                if (MyData.gameData.getRankingRank() <= achievement.getTarget()) {
  	                	MyData.gameData.getMedalGet()[achievement.getId()] = 0;
	  	            	hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xFFCC00FF),60);
	  	            	GSound.playSound("r_end_tutorial.ogg");
  	                }
  	                // This is the last handled target type; higher types fall out of the switch
  	                // without any effect.
  	                break;
  	        }
  	     }
  	}

    // Shows a modal message dialog; for newly unlocked systems, confirming it starts the matching tutorial step.
    private void title(final int type) {
        // Full-screen dimming rectangle covering the 848x480 stage; it is added to the top layer
        // before the dialog, so it sits underneath it and takes touches meant for the screen
        // behind.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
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
                public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                    // Returning true from touchDown is what makes scene2d deliver the matching
                    // touchUp to this listener.
                    return true;
                }

                public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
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
            public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {

                return true;
            }

            public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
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
                                        public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                                            return true;
                                        }

                                        public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
                                            // Each step removes the previous teach group before
                                            // teach() builds the next one into the shared static
                                            // field.
                                            GStage.removeActor(GLayer.top, teach);
                                            suo.free();
                                            GSound.playSound("u_btn_click.ogg");
                                            initMedal(true);
                                            InputListener l = new InputListener() {
                                                public boolean touchDown(InputEvent e, float x, float y, int pointer,
                                                                         int button) {
                                                    GSound.playSound("u_get_coin.ogg");
                                                    return true;
                                                }

                                                public void touchUp(InputEvent e, float x, float y, int pointer, int button) {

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
                                        public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                                            GSound.playSound("u_buttom.ogg");
                                            return true;
                                        }

                                        public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
                                            // Forces level 4 as the selected level, so the shop
                                            // and the start action below refer to it.
                                            rankId = 4;
                                            rightAddition(4);
                                            changeBeginBottom();
                                            GStage.removeActor(GLayer.top, teach);
                                            InputListener l1 = new InputListener() {

                                                @Override
                                                public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                                                    GSound.playSound("u_buttom.ogg");

                                                    return true;
                                                }

                                                public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
                                                    GStage.removeActor(GLayer.top, teach);

                                                    // Slides the right-hand hint panel off the top of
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
                                                                                         int pointer, int button) {
                                                                    GSound.playSound("u_buttom.ogg");
                                                                    return true;
                                                                }

                                                                public void touchUp(InputEvent e, float x, float y, int pointer,
                                                                                    int button) {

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
                                                                                                                 float x, float y, int pointer, int button) {

                                                                                            return true;
                                                                                        }

                                                                                        public void touchUp(InputEvent e,
                                                                                                            float x, float y, int pointer, int button) {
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
                                                                                                    GMain.GAME_WIDTH,
                                                                                                    GMain.GAME_HEIGHT);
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
                                        public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                                            return true;
                                        }

                                        public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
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
                                                public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                                                    return true;
                                                }

                                                public void touchUp(InputEvent e, float x, float y, int pointer, int button) {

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
                                        public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                                            return true;
                                        }

                                        public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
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
                                                public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                                                    return true;
                                                }

                                                public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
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
                                                                public boolean touchDown(InputEvent e, float x, float y, int pointer,
                                                                                         int button) {

                                                                    return true;
                                                                }

                                                                public void touchUp(InputEvent e, float x, float y, int pointer,
                                                                                    int button) {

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

    @Override
    public void run() {
        runTimeCount();
        runTimeSale();
        runUpdataPws();
        runGotoPws();
        runGoToHistoryPws();
    }





    /**
     * 释放粒子
     */
    private void disposeGParticleSprite() {
        // Each sprite is freed only when non-null and is then set to null, so calling this twice
        // does nothing the second time.
        if (petbg != null) {
            petbg.free();
            petbg = null;
        }
        if (petbg1 != null) {
            petbg1.free();
            petbg1 = null;
        }
        if (starFall != null) {
            starFall.free();
            starFall = null;
        }
        if (goldLight != null) {
            goldLight.free();
            goldLight = null;
        }
        if (pebbleLight != null) {
            pebbleLight.free();
            pebbleLight = null;
        }
        if (roleImgParticleSprite != null) {
            roleImgParticleSprite.free();
            roleImgParticleSprite = null;
        }
        if (particleChoice != null) {
            particleChoice.free();
            particleChoice = null;
        }
        if (particle_add1 != null) {
            particle_add1.free();
            particle_add1 = null;
        }
        if (particle_add2 != null) {
            particle_add2.free();
            particle_add2 = null;
        }
        if (particle_add3 != null) {
            particle_add3.free();
            particle_add3 = null;
        }
        if (chonghwudan != null) {
            chonghwudan.free();
            chonghwudan = null;
        }
        if (beginanniu != null) {
            beginanniu.free();
            beginanniu = null;
        }

        if (fanhuianniu != null) {
            fanhuianniu.free();
            fanhuianniu = null;
        }
        // roleFlash1-3 are static, so freeing them here also clears them for any other instance of
        // this screen.
        if (roleFlash1 != null) {
            roleFlash1.free();
            roleFlash1 = null;
        }
        if (roleFlash2 != null) {
            roleFlash2.free();
            roleFlash2 = null;
        }
        if (roleFlash3 != null) {
            roleFlash3.free();
            roleFlash3 = null;
        }
        if (pointhelo != null) {
            pointhelo.free();
            pointhelo = null;
        }
        if (juqing != null) {
            juqing.free();
            juqing = null;
        }
        if (tiaozhan != null) {
            tiaozhan.free();
            tiaozhan = null;
        }
        if (pkmoshi != null) {
            pkmoshi.free();
            pkmoshi = null;
        }
        if (quanMingPk != null) {
            quanMingPk.free();
            quanMingPk = null;
        }
        if (mapSuo != null) {
            mapSuo.free();
            mapSuo = null;
        }
        if (libao1 != null) {
            libao1.free();
            libao1 = null;
        }
        if (libao2 != null) {
            libao2.free();
            libao2 = null;
        }
        if (haohualibaoSprite1 != null) {
            haohualibaoSprite1.free();
            haohualibaoSprite1 = null;
        }
        if (kefuSprite != null) {
            kefuSprite.free();
            kefuSprite = null;
        }
        if (haohualibaoSprite != null) {
            haohualibaoSprite.free();
            haohualibaoSprite = null;
        }
        if (xinshou != null) {
            xinshou.free();
            xinshou = null;
        }
        if (yun_daiji1 != null) {
            yun_daiji1.free();
            yun_daiji1 = null;
        }
        if (yun_daiji2 != null) {
            yun_daiji2.free();
            yun_daiji2 = null;
        }
        if (yun_daiji3 != null) {
            yun_daiji3.free();
            yun_daiji3 = null;
        }
        if (yun_daiji4 != null) {
            yun_daiji4.free();
            yun_daiji4 = null;
        }
        if (yun_daiji5 != null) {
            yun_daiji5.free();
            yun_daiji5 = null;
        }
        if (yunsankai != null) {
            yunsankai.free();
            yunsankai = null;
        }
        if (xinzuoP1 != null) {
            xinzuoP1.free();
            xinzuoP1 = null;
        }
        if (xinzuoP2 != null) {
            xinzuoP2.free();
            xinzuoP2 = null;
        }
        if (xinzuoP3 != null) {
            xinzuoP3.free();
            xinzuoP3 = null;
        }
        if (xinzuoP4 != null) {
            xinzuoP4.free();
            xinzuoP4 = null;
        }
        if (tiYanLibao != null) {
            tiYanLibao.free();
            tiYanLibao = null;
        }
        if (libaoShangCheng != null) {
            libaoShangCheng.free();
            libaoShangCheng = null;
        }
        if (saleZheKou != null) {
            saleZheKou.free();
            saleZheKou = null;
        }
        if (xianshiSale != null) {
            xianshiSale.free();
            xianshiSale = null;
        }
        if (saleLibao != null) {
            saleLibao.free();
            saleLibao = null;
        }
        if (tuhaochang != null) {
            tuhaochang.free();
            tuhaochang = null;
        }
        if (pkShengli1 != null) {
            pkShengli1.free();
            pkShengli1 = null;
        }
        if (pkShengli2 != null) {
            pkShengli2.free();
            pkShengli2 = null;
        }
        if (quanS2 != null) {
            quanS2.free();
            quanS2 = null;
        }
        if (quanS1 != null) {
            quanS1.free();
            quanS1 = null;
        }
        if (pkxinxi != null) {
            pkxinxi.free();
            pkxinxi = null;
        }
        if (jieSuanVS != null) {
            jieSuanVS.free();
            jieSuanVS = null;
        }
        if (suo != null) {
            suo.free();
            suo = null;
        }
        if (xunbaopsSprite != null) {
            xunbaopsSprite.free();
            xunbaopsSprite = null;
        }
        if (lijigoumai != null) {
            lijigoumai.free();
            lijigoumai = null;
        }
    }

    /**
     * 释放组
     */
    private void disposeGroup() {
        // powerGGroupEx is released with free() rather than clear()/remove(), unlike the other
        // groups in this method.
        if (powerGGroupEx!=null){
            powerGGroupEx.free();
            powerGGroupEx=null;
        }
        // Groups from shop through shopBase are detached from their parent before their children
        // are cleared; the groups after them clear first and detach second. Each one is nulled
        // either way.
        if (shop != null) {
            shop.remove();
            shop.clear();
            shop = null;
        }

        // hintGroup is static, so clearing it here affects every instance of this screen.
        if (hintGroup != null) {
            hintGroup.remove();
            hintGroup.clear();
            hintGroup = null;
        }
        // teach is public static, so outside code that holds it sees null after dispose.
        if (teach != null) {
            teach.remove();
            teach.clear();
            teach = null;
        }
        if (shopBase != null) {
            shopBase.remove();
            shopBase.clear();
            shopBase = null;
        }
        if (bottomMenuGroup != null) {
            bottomMenuGroup.clear();
            bottomMenuGroup.remove();
            bottomMenuGroup = null;
        }
        if (set != null) {
            set.clear();
            set.remove();
            set = null;
        }
        // menuBar is public static; code outside this class that reads it must allow for null once
        // dispose has run.
        if (menuBar != null) {
            menuBar.clear();
            menuBar.remove();
            menuBar = null;
        }
        if (medal != null) {
            medal.clear();
            medal.remove();
            medal = null;
        }
        if (ative != null) {
            ative.clear();
            ative.remove();
            ative = null;
        }
        if (bigMapParticle != null) {
            bigMapParticle.clear();
            bigMapParticle.remove();
            bigMapParticle = null;
        }
        if (bigMapButton != null) {
            bigMapButton.clear();
            bigMapButton.remove();
            bigMapButton = null;
        }
        // The two secondary maps are released before bigMap itself.
        if (bigMap2!=null){
            bigMap2.clear();
            bigMap2.remove();
            bigMap2=null;
        }
        if (bigMap1!=null){
            bigMap1.clear();
            bigMap1.remove();
            bigMap1=null;
        }
        if (bigMap != null) {
            bigMap.clear();
            bigMap.remove();
            bigMap = null;
        }
        if (bigMapStep != null) {
            bigMapStep.clear();
            bigMapStep.remove();
            bigMapStep = null;
        }
        if (petChoiceBase != null) {
            petChoiceBase.clear();
            petChoiceBase.remove();
            petChoiceBase = null;
        }
        if (petEggGroup != null) {
            petEggGroup.clear();
            petEggGroup.remove();
            petEggGroup = null;
        }
        if (petChoice != null) {
            petChoice.clear();
            petChoice.remove();
            petChoice = null;
        }
        // petEggGroup was already set to null a few lines above, so this check is never true.
        if (petEggGroup != null) {
            petEggGroup.clear();
            petEggGroup.remove();
            petEggGroup = null;
        }
        if (group_left != null) {
            group_left.clear();
            group_left.remove();
            group_left = null;
        }
        if (group_right != null) {
            group_right.clear();
            group_right.remove();
            group_right = null;
        }
        if (group_leftUp != null) {
            group_leftUp.clear();
            group_leftUp.remove();
            group_leftUp = null;
        }

        if (itemBuy != null) {
            itemBuy.clear();
            itemBuy.remove();
            itemBuy = null;
        }
        // giftNumBase is an image, not a group, but it is cleared, detached and nulled the same
        // way as the groups.
        if (giftNumBase != null) {
            giftNumBase.clear();
            giftNumBase.remove();
            giftNumBase = null;
        }
        if (leftHint != null) {
            leftHint.clear();
            leftHint.remove();
            leftHint = null;
        }
        if (rightHint != null) {
            rightHint.clear();
            rightHint.remove();
            rightHint = null;
        }
        if (titlePageGroup != null) {
            titlePageGroup.clear();
            titlePageGroup.remove();
            titlePageGroup = null;
        }
        if (setupButtonDD != null) {
            setupButtonDD.clear();
            setupButtonDD.remove();
            setupButtonDD = null;
        }
        if (bigRankSuo != null) {
            bigRankSuo.clear();
            bigRankSuo.remove();
            bigRankSuo = null;
        }

        if (exp != null) {
            exp.clear();
            exp.remove();
            exp = null;
        }
        if (expGroup != null) {
            expGroup.clear();
            expGroup.remove();
            expGroup = null;
        }
        if (group_ChoiceHead != null) {
            group_ChoiceHead.clear();
            group_ChoiceHead.remove();
            group_ChoiceHead = null;
        }
        if (petChoiceArea != null) {
            petChoiceArea.clear();
            petChoiceArea.remove();
            petChoiceArea = null;
        }
        if (petInfoGroup != null) {
            petInfoGroup.clear();
            petInfoGroup.remove();
            petInfoGroup = null;
        }
        if (pkTitle != null) {
            pkTitle.clear();
            pkTitle.remove();
            pkTitle = null;
        }
        if (xunbaoL != null) {
            xunbaoL.clear();
            xunbaoL.remove();
            xunbaoL = null;
        }
        if (xunbaoR != null) {
            xunbaoR.clear();
            xunbaoR.remove();
            xunbaoR = null;
        }
    }

    /**
     * 主菜单释放
     */
    @Override
    public void dispose() {
        // Which wish-purchase counter is reset depends on modelType: 1 resets the rank counter,
        // any other value resets the challenge counter. Only one of the two is cleared per
        // dispose, so the other keeps its value on this instance.
        if (modelType == 1){
            buyOpenWishNumRank=0;
        }else {
            buyOpenWishNumChall=0;
        }
        // saveTime runs before anything is freed, so whatever state it reads is still intact at
        // this point.
        saveTime();
        // Particle sprites are freed before the stage layers are cleared, so each sprite is
        // returned through its own free call while it is still referenced here.
        disposeGParticleSprite();
        GStage.clearAllLayers();
        GSound.stopMusic();
        MyData.achievementData.clear();
        MyData.bigMapPlace.clear();
        MyData.openWish.clear();
        isTitle = false;
        isGo = false;
        // Groups are detached and nulled only after the stage layers are cleared and the shared
        // MyData collections are emptied; the null checks make each step a no-op for groups that
        // were never built.
        disposeGroup();
        // Runs after the per-field frees above, so it only acts on particles this class does not
        // hold in a field.
        GParticleSystem.freeAll();//粒子
        // The record is written after achievementData, bigMapPlace and openWish are cleared, so
        // what is saved is MyData.gameData alone and does not include those collections.
        GRecord.writeRecord(0, MyData.gameData);
        clearSound();
        // Clearing the static self-reference last lets every earlier step still reach this screen
        // through me, and stops static callers from using a disposed menu afterwards.
        me = null;
    }

}
