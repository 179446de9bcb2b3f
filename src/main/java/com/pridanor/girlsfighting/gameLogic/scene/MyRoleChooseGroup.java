/*
 * Builds a scene2d role screen: a left group with the role model, level bar, skill icons, a
 * ten-head carousel and arrow hit areas, and a right group with attribute bars and buy, upgrade,
 * advance or trial controls. The field id holds the shown role and ringAngle turns the carousel;
 * layoutHeads places the heads and also sets id to the front head's role. Role switches, carousel
 * snaps, upgrades and popup closes end by rebuilding both groups, mostly through flashAction, and
 * each rebuild re-reads saved data through roleLev. Purchases, upgrades and advances save
 * MyData.gameData through GRecord.writeRecord; popups go on the top layer.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GArcMoveToAction;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GClipGroup;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GSound;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyImgButton;
import com.pridanor.girlsfighting.gameLogic.MyInputListener;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MyRole;
import com.pridanor.girlsfighting.gameLogic.MyRoleData;
import com.pridanor.girlsfighting.gameLogic.MySecretUtil;
import com.pridanor.girlsfighting.unllayoyou.GameNullOne;
import com.pridanor.girlsfighting.unllayoyou.GameNullThree;
import com.pridanor.girlsfighting.unllayoyou.GameNullTwo;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

//主界面-角色界面View
public class MyRoleChooseGroup extends Group {
	// 红包关卡和角色选择公用页面
	public static MyRoleChooseGroup me;
	/**
	 * Set to 2 by the advance popup and to 1 by the fragment popup. Closing either popup,
	 * roleAdvance, a jump to a drop stage and exitRoleChoose all put it back to 0.
	 */
	public static int roleScreenId = 0;// 0角色界面；1碎片界面；2进阶界面
	private boolean isRedPackModel;// 红包关
	private Group leftGroup;// 左边父容器
	private Group rightGroup;// 右边父容器
	private TextureAtlas roleSkillAtlas;
	private BitmapFont mainQuestFont; // 字体
	/**
	 * Head i of the carousel sits at angle ringAngle + 36i. init sets this to -id * degree so that
	 * head id faces the front. layoutHeads resets it to 0 once it reaches 360 or -360, which is
	 * the same pose.
	 */
	private int ringAngle = 0;//旋转角度之和
	/**
	 * Each layoutHeads call with a nonzero deltaX moves ringAngle by this much. The step actions fold it
	 * into their per-frame net movement.
	 */
	private int deta = 3;//每次旋转的步长
	/**
	 * Angle of one carousel slot. init sets it to 360 / 5 / 2 = 36, which matches the 360 / 10
	 * spacing of the ten heads in layoutHeads.
	 */
	private int degree = 36;//每次旋转到的角度位置
	/**
	 * Index of the role on show, 0 to roleNum - 1. init sets it, the switch actions set it, and
	 * every layoutHeads call overwrites it with the role of the largest, front head. roleLev and
	 * both panel builders read it.
	 */
	private int id = 0;// 当前显示的role的id
	/**
	 * Sets the number of role models and the carousel size, which is twice this value. degree is
	 * also derived from it in init.
	 */
	private int roleNum = 5;// 总共的角色数目
	private int idLev = 1;// 当前显示的role的id等级
	private int idLevMax = 40;// 当前显示的role的id最大等级
	private int idAdvanceLev = 0;// 当前显示的role的id进阶品级
	/**
	 * The defaults match role 0's values in roleLev. Each roleLev call overwrites them for the
	 * role in id.
	 */
	private String debrisRegion = "86";
	private String nameRegion = "050";
	/**
	 * roleLev clamps this at 0 so the fragment bar never gets a negative width.
	 */
	private int numDebris = 0;// 当前拥有碎片
	/**
	 * Fragments needed for the next advance, read from the even entry advance[idAdvanceLev * 2].
	 * It is fixed at 100 once the role is fully advanced. It divides numDebris in the fragment bar
	 * width.
	 */
	private int numDebrisTotal = 0;// 当前需要碎片
	/**
	 * roleLev treats role 0 as always bought. Buy, upgrade, deploy and fragment controls switch on
	 * this flag.
	 */
	private boolean isBuy = true;
	/**
	 * Holds one model image per role, indexed by role id. Only the entry for id is visible after a
	 * rebuild.
	 */
	private Array<MyImage> roleArray;// 角色图片数组
	/**
	 * Remainder ringAngle % degree. When it is 0, a head sits exactly on a slot.
	 */
	private int yusumG;// 余数角度yusumG
	/**
	 * Ten carousel heads, two per role. Head i and head i + 5 use the same region and map to role
	 * i % 5, which layoutHeads relies on when it turns the front head back into a role id.
	 */
	private Array<MyImage> smallHeadArray;
	private GClipGroup smallHeadGroup;// 上方小头像的clipGroup
	/**
	 * These selection frames follow the deployed role's head, not the shown one. layoutHeads
	 * scales them and moves them onto whichever of that role's two heads is larger.
	 */
	private MyImage img_select;
	private MyImage img_select2;
	/**
	 * Local x at press and release on a carousel head, shared by all heads. A tap needs the two
	 * within 10 units. The carousel's own release handler only snaps when they differ.
	 */
	private float x_down = 0;
	private float x_up = 0;

	/**
	 * Full-screen mask on the map layer. init fades it in over 2 seconds, and exitRoleChoose fades
	 * it out.
	 */
	private GShapeSprite mengban;// 蒙版
	/**
	 * Mask of the advance popup. advanceSuccess fades it to 0.6 and then to 0 during its
	 * animation.
	 */
	private GShapeSprite mengbanSkill;// 技能蒙版
	// 特效
	private GParticleSystem particle_role1;// 大哥
	private GParticleSystem particle_role2;// 虎牙妹妹
	private GParticleSystem particle_role3;// 喻不吝
	private GParticleSystem particle_role4;
	private GParticleSystem particle_role5;
	private GParticleSystem particle_roleBase;// 角色背景
	private GParticleSystem ui_anniu_goumai;// 购买按钮
	private GParticleSystem ui_anniu_jinjie;// 进阶按钮
	private GParticleSystem ui_anniu_shengji;// 升级按钮
	private GParticleSystem ui_juese_chuji;// 设为出击角色
	// 进阶特效
	private GParticleSystem ui_anniu_jinjie2;// 进阶特效
	private GParticleSystem ui_JinJie_DengJiDCBA;// 等级
	private GParticleSystem ui_JinJie_JianTou_L;// 箭头
	private GParticleSystem ui_JinJie_JianTou_R;// 箭头
	private GParticleSystem UI_JinJie_DianJi1;// 技能升级点击粒子特效
	private GParticleSystem UI40_JinJie_DCBAS;// 变身之后的等级DCBA'S'
	private GParticleSystem UI40_JinJie_JiNeng;// 闪出技能框
	private GParticleSystem UI40_JinJie_ShuZi;// 加成数值
	// 粒子组
	private GParticleSprite particleBase;
	/**
	 * Role effect on the left panel. It is hidden as soon as a switch action is built, and the
	 * rebuild at the end creates a new one.
	 */
	private GParticleSprite particleSprite;

	// 动态添加的
	private Group advanceGroup;// 进阶组
	private Group debrisGroup;// 详情组
	private MyImage img_up;
	/**
	 * img1, img2 and the two bonus numbers are fields so that advanceSuccess's delayed actions can
	 * still move and fade them after the popup was built.
	 */
	private MyImage img1;// 属性加成
	private MyImage img2;// 属性加成
	private MyNumber num_jiacheng1;
	private MyNumber num_jiacheng2;
	/**
	 * Next-stage icon of the advance popup. initShowName uses a local of the same name, so only
	 * initRoleAdvanceDetail sets this field.
	 */
	private MyImage nameStage;
	private MyImage roleSkillImage;
	/**
	 * One more than the index of the last lit skill icon, set by drawRoleSkill. advanceSuccess
	 * flies the newly unlocked icon to the slot for this index.
	 */
	private int skillNum = 0;

	float[] headSizes = { 0.5f, 0.75f, 1f, 0.75f, 0.5f };
	Array<String> nameArray = new Array<String>();
	/**
	 * Indexed by head number 0 to 9, and the second five entries repeat the first five.
	 * initShowSmallHeadss reads roleArray.size * 2 entries, so the array must grow with roleNum.
	 */
	String[] roleNameStrings={"68","67","66","65","64","68","67","66","65","64"};
	/**
	 * Frame budget for one slot of a switch animation. Each frame takes 2 off the starting 36, so
	 * a move lasts 18 frames and then resets to degree. It takes degree's field value, 36, at
	 * construction.
	 */
	private int rightNum = degree ;
	/**
	 * Press and release x on a drop-stage hit area. A distance under 10 between them counts as a
	 * tap.
	 */
	private float rankTouchUpX = 0;
	private float rankTouchDownX = 0;
	/**
	 * Distance still to travel while the stage row snaps to a 70-unit step.
	 */
	private float yuNum = 0;
	/**
	 * Velocity of the last fling on the stage row. Its sign chooses the snap direction; while it
	 * is 0, no snap runs.
	 */
	private float flingVelocityX = 0;
	/**
	 * True while a tapped head's move is running; pans clear it. resetSmallHead receives it so it
	 * can skip its own refresh when the tapped move already ends in one.
	 */
	private boolean isClick=false;
	
	// 构造方法
	public MyRoleChooseGroup(boolean isRedPackModel) {
		this.isRedPackModel = isRedPackModel;
		init();
		// Builds the carousel again after init. The left build has filled roleArray by then, and
		// its size sets the head count.
		initShowSmallHeadss();
	}
	
	// 初始化
	public void init() {
		new GameNullOne();
		new GameNullTwo();
		new GameNullThree();
		// Static handle to the latest instance.
		me = this;
		// In red-pack mode the starting role is 2 when role 1 is bought and role 2 is not;
		// otherwise it is 1. The saved deployed role is not used here.
		if (isRedPackModel) {
			MyMainMenu.me.keyId = 3;
			degree = 360 / roleNum /2 ;
			if (MyData.gameData.isRolePurchased_2() == false&& MyData.gameData.isRolePurchased_1() == true) {
				id = 2;
			} else {
				id = 1;
			}
			// Puts head id at angle 0, the front. For id 2, ringAngle is -72, so head 2's angle is
			// -72 + 72 = 0, which gives the centre x and scale 1.
			ringAngle=-id*degree;
		} else {
			id = MyData.gameData.getRoleSelectId();// 当前显示的role的id
			MyMainMenu.me.keyId = 3;
			degree = 360 / roleNum /2 ;
			ringAngle=-id*degree;
		}
		// Every panel builder calls create on these systems, so they must exist before the first
		// build.
		loadParticle();// 特效
		roleSkillAtlas = GAssetsManager.getTextureAtlas("roleSkill.pack");// 技能图片
		mainQuestFont = GRes.loadFont("medal.fnt");
		mainQuestFont.getData().markupEnabled = true;

		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 2)));
		GStage.addToLayer(GLayer.map, mengban);
		
		// The left group must come first. initShowRole runs roleLev, which fills idLev,
		// idAdvanceLev, idLevMax and isBuy, and the right group reads all of them.
		initroleLeftGroup(true);// 左边角色展示

		initroleRightGroup(true);// 右边显示各种数据
		MySecretUtil.checkOk();
	}

	// 加载粒子系统
	private void loadParticle() {
		particle_role1 = new GParticleSystem("UI_juese_B.px", "particle.pack", 1, 1);
		particle_role2 = new GParticleSystem("UI_juese_Z.px", "particle.pack", 1, 1);
		particle_role3 = new GParticleSystem("UI_juese_gongzhu.px", "particle.pack", 1, 1);
		particle_role4 = new GParticleSystem("role_select5.px", "particle.pack", 1, 1);
		particle_role5 = new GParticleSystem("role_select5.px", "particle.pack", 1, 1);
		particle_roleBase = new GParticleSystem("UI_jusebj.px", "particle.pack", 1, 1);
		ui_anniu_goumai = new GParticleSystem("ui_anniu_goumai.px", "particle.pack", 1, 1);
		ui_anniu_jinjie = new GParticleSystem("ui_anniu_jinjie.px", "particle.pack", 1, 1);
		ui_anniu_shengji = new GParticleSystem("ui_anniu_shengji.px", "particle.pack", 1, 1);
		ui_juese_chuji = new GParticleSystem("ui_juese_chuji.px", "particle.pack", 1, 1);
		// 进阶特效
		ui_anniu_jinjie2 = new GParticleSystem("ui_anniu_jinjie2.px", "particle.pack", 1, 1);

		ui_JinJie_DengJiDCBA = new GParticleSystem("UI_JinJie_DengJiDCBA.px", "particle.pack", 1, 1);
		ui_JinJie_JianTou_L = new GParticleSystem("UI_JinJie_JianTou_L.px", "particle.pack", 1, 1);
		ui_JinJie_JianTou_R = new GParticleSystem("UI_JinJie_JianTou_R.px", "particle.pack", 1, 1);

		UI_JinJie_DianJi1 = new GParticleSystem("UI_JinJie_DianJi1.px", "particle.pack", 1, 1);// 技能点击粒子
		UI40_JinJie_DCBAS = new GParticleSystem("UI40_JinJie_DCBAS.px", "particle.pack", 1, 1);// 变身后DCBAS
		UI40_JinJie_JiNeng = new GParticleSystem("UI40_JinJie_JiNeng.px", "particle.pack", 1, 1);// 技能框
		UI40_JinJie_ShuZi = new GParticleSystem("UI40_JinJie_ShuZi.px", "particle.pack", 1, 1);// 加成数值字体渐隐
	}

	// 各个角色等级和最大等级
	private void roleLev(int roleID) {
		// Loads the level, advance level, fragment count, purchase flag and region names of the
		// role in id from MyData.gameData. Role 0 counts as bought. Case 5 repeats role 4's data,
		// and any other id keeps the earlier field values.
		switch (id) {
		case 0:
			isBuy = true;
			idLev = MyData.gameData.getRoleLev_0();
			idAdvanceLev = MyData.gameData.getRoleAdvance0();
			debrisRegion = "86";
			nameRegion = "050";
			numDebris = MyData.gameData.getRoleFrag0();
			break;
		case 1:
			isBuy = MyData.gameData.isRolePurchased_1();
			idLev = MyData.gameData.getRoleLev_1();
			idAdvanceLev = MyData.gameData.getRoleAdvance1();
			debrisRegion = "89";
			nameRegion = "051";
			numDebris = MyData.gameData.getRoleFrag1();
			break;
		case 2:
			isBuy = MyData.gameData.isRolePurchased_2();
			idLev = MyData.gameData.getRoleLev_2();
			idAdvanceLev = MyData.gameData.getRoleAdvance2();
			debrisRegion = "90";
			nameRegion = "045";
			numDebris = MyData.gameData.getRoleFrag2();
			break;
		case 3:
			isBuy = MyData.gameData.isRolePurchased_3();
			idLev = MyData.gameData.getRoleLev_3();
			idAdvanceLev = MyData.gameData.getRoleAdvance3();
			debrisRegion = "87";
			nameRegion = "088";
			numDebris = MyData.gameData.getRoleFrag3();
			break;
		case 4:
			isBuy = MyData.gameData.isRolePurchased_4();
			idLev = MyData.gameData.getRoleLev_4();
			idAdvanceLev = MyData.gameData.getRoleAdvance4();
			debrisRegion = "88";
			nameRegion = "089";
			numDebris = MyData.gameData.getRoleFrag4();
			break;
		case 5:
			isBuy = MyData.gameData.isRolePurchased_4();
			idLev = MyData.gameData.getRoleLev_4();
			idAdvanceLev = MyData.gameData.getRoleAdvance4();
			debrisRegion = "88";
			nameRegion = "089";
			numDebris = MyData.gameData.getRoleFrag4();
			break;
		default:
			break;
		}
		// A MyRole built from the fresh level data supplies the level cap. The level bar and the
		// upgrade checks use that cap.
		MyRole role = new MyRole(id, idLev, idAdvanceLev);
		idLevMax = role.getLevelMax();

		// 防止下面的Progress bar截出来负数
		if (numDebris < 0) {
			numDebris = 0;
		}

		// The advance table holds a pair per level: the even entry is the fragments needed and the
		// odd entry is the gold cost that roleAdvance charges. At advance level 1 these are
		// entries 2 and 3.
		if (idAdvanceLev >= 3) {
			numDebrisTotal = 100;// 该角色已进阶最高级则碎片总数为100，在影响进度条时直接把进度条显示全满
		} else {
			// 当前该角色升级需要的碎片数量
			numDebrisTotal = MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2];
		}

	}

	// 初始化角色
	private void initShowRole() {
		// roleLev must run first so that isBuy, the deploy state and the effect chosen below match
		// the current role.
		roleLev(id);
		// 中间的角色模型
		roleArray = new Array<MyImage>();
		// 循环显示
		for (int i = 0; i < roleNum; i++) {
			// All models are stacked at the same spot and only the one for id is visible. The
			// switch actions slide and fade between them.
			final MyImage roleImage = new MyImage(
					MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i)), 150, 270, 4, true);
			if (i == id) {
				roleImage.setVisible(true);
			} else {
				roleImage.setVisible(false);
			}
			roleArray.add(roleImage);
			// delta keeps the horizontal movement of the latest pan frame. On release, a positive
			// value (a drag to the right) shows the previous role and a negative one shows the
			// next. While it is still 0, a release changes nothing.
			roleImage.addListener(new ActorGestureListener(){
				float delta;
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound( "u_btn_click.ogg");
					super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if(delta>0){
						leftGroup.addAction(selectRoleRight(roleArray));
					}else if(delta<0){
						leftGroup.addAction(selectRoleLeft(roleArray));
					}
					super.touchUp(event, x, y, pointer, button);
				}
				
				@Override
				public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
						delta=deltaX;
					super.pan(event, x, y, deltaX, deltaY);
				}
			});
		}


		// The background effect is added before the models so that it draws behind them.
		particleBase = particle_roleBase.create(200, 244, leftGroup);

		for (int i = 0; i < roleArray.size; i++) {
			leftGroup.addActor(roleArray.get(i));
		}

		// Role 0 has no role effect, so particleSprite is not replaced for it.
		switch (id) {
		case 1:
			particleSprite = particle_role1.create(150, 270, leftGroup);
			break;
		case 2:
			particleSprite = particle_role2.create(150, 270, leftGroup);
			break;
		case 3:
			particleSprite = particle_role3.create(150, 270, leftGroup);
			break;
		case 4:
			particleSprite = particle_role4.create(150-30, 270, leftGroup);
			break;
		case 5:
			particleSprite = particle_role5.create(150, 270, leftGroup);
			break;
		default:
			break;
		}
		if (particleSprite != null) {
			particleSprite.setVisible(true);
			
		}

		TextureAtlas.AtlasRegion buttonac1 = MyMainMenu.me.roleChoiceAtlas.findRegion("081");
		TextureAtlas.AtlasRegion buttonac2 = MyMainMenu.me.roleChoiceAtlas.findRegion("082");
		final MyImgButton button_acttack = new MyImgButton(buttonac1, buttonac1, 255, 320, "acttack", 0);
		final MyImgButton button_noActtack = new MyImgButton(buttonac2, buttonac2, 255, 320, "acttack", 0);
		button_acttack.setVisible(false);
		if (isBuy) 
		{
			button_acttack.setVisible(true);
			if(MyData.gameData.getRoleSelectId()==id)
			{
				button_acttack.setColor(Color.LIGHT_GRAY);
				button_acttack.setTouchable(Touchable.disabled);
			}
		}
		button_acttack.addListener(new MyInputListener() {// 出击按钮
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyData.gameData.setRoleSelectId(id);
				MyData.gameData.setTakeMount(true);
				initroleLeftGroup(false);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		button_noActtack.addListener(new MyInputListener() {// 取消出击按钮
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyData.gameData.setTakeMount(false);
				initroleLeftGroup(false);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		// The image button stays hidden except for the role that is already deployed, where the
		// branch below shows it grey. For a bought role that is not yet deployed, the invisible
		// actor below takes the tap.
		button_acttack.setVisible(false);

		// 出击
		if (!isRedPackModel) {
			leftGroup.addActor(button_acttack);
			// Invisible hit area over the deploy spot. It is only added for a bought role that is
			// not yet deployed, together with its effect.
			Actor attack = new Actor();
			attack.setBounds(255, 355, 110, 45);
			if (isBuy) {
				if (id != MyData.gameData.getRoleSelectId()) {
					ui_juese_chuji.create(button_acttack.getX() + 75, button_acttack.getY() + 38, leftGroup);
					leftGroup.addActor(attack);
				}else{
					button_acttack.setColor(Color.LIGHT_GRAY);
					button_acttack.setVisible(true);
				}

			}
			// Deploys the shown role and rebuilds the left panel, so the grey button and the
			// carousel's selection frames move to it.
			attack.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					
						MyData.gameData.setRoleSelectId(id);
						initroleLeftGroup(false);
					
					super.clicked(event, x, y);
				}
			});
		}

	}

	// 角色名字显示
	private void initShowName() {
		// 名字图片显示
		MyImage nameIMG = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(nameRegion), 80, 77, 0);
		// Role 4's name image sits 7 units lower than the others.
		if (id == 4) {
			nameIMG.setPosition(80, 70);
		}
		// 角色等级进阶icon
		MyImage nameStage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(String.valueOf(idAdvanceLev + 54)), 25, 74, 0);
		// 等级Bar
		MyImage levBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("51"), 86, 114, 0);
		// 代表该角色等级突破最高时在等级bar中显示
		MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"), levBar.getX() + levBar.getWidth() / 2, levBar.getY() + 4,
				4);
		ImgMAx.setVisible(false);
		MyImage levBarBG = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("50"), 80, 110, 0);
		// 等级图标
		MyImage img_lv = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("48"), nameIMG.getX() + nameIMG.getWidth(), 83, 0);
		// 当前等级/数字
		GNumSprite lvNum = new GNumSprite(MyMainMenu.me.roleChoiceAtlas.findRegion("49"), idLev + "/" + idLevMax, "/", 0, 0);
		lvNum.setPosition(img_lv.getX() + img_lv.getWidth(), img_lv.getY());
		// 等级进度裁剪
		levBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("51").getRegionX(), MyMainMenu.me.roleChoiceAtlas.findRegion("51").getRegionY()
				- levBar.getHeight(), idLev * levBar.getWidth() / idLevMax, levBar.getHeight());

		// 角色等级为最高级显示大写的MAX图片
		if (idLev >= idLevMax) {
			// The MAX overlay shows once idLev reaches idLevMax. The bar clip above, idLev * width
			// / idLevMax, then spans the full width; at level 10 of 40 it fills a quarter.
			ImgMAx.setVisible(true);
		}
		leftGroup.addActor(nameIMG);
		leftGroup.addActor(nameStage);		
		// The grade effect is centred on the advance stage icon, whose region is idAdvanceLev +
		// 54, so levels 0 to 3 use regions 54 to 57.
		ui_JinJie_DengJiDCBA.create(nameStage.getX()+nameStage.getWidth()/2,nameStage.getY()+nameStage.getHeight()/2,leftGroup);		
		leftGroup.addActor(levBarBG);
		leftGroup.addActor(levBar);
	
		leftGroup.addActor(ImgMAx);
		leftGroup.addActor(img_lv);
		leftGroup.addActor(lvNum);
	}

	// 初始化左边的group
	private void initroleLeftGroup(boolean first) {
		// The old left panel is emptied and detached before a new one is built. Every refresh
		// therefore starts from a fresh Group, which also drops any touch lock set on the old one.
		if (leftGroup != null) {
			leftGroup.clear();
			leftGroup.remove();
			leftGroup = null;
		}
		leftGroup = new Group();
		// 角色介绍背景
		final MyImage nameBG = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("53"), 0, 90, 0);
		leftGroup.addActor(nameBG);

		// Order matters: initShowRole runs roleLev and fills roleArray, and initShowName,
		// drawRoleSkill and initShowSmallHeadss all rely on both.
		initShowRole();
		initShowName();

		drawRoleSkill();
		initShowSmallHeadss();
		
		// The left-edge area at x 10 goes to the previous role and the right-edge area at x 380
		// goes to the next, following the leftORright flag.
		leftRightMove("46",10,225,40,50,roleArray,false);
		leftRightMove("47",380,225,40,50,roleArray,true);

		ui_JinJie_JianTou_L.create(20, 250, leftGroup);
		ui_JinJie_JianTou_R.create(400, 250, leftGroup);

		// The first build slides in from 848 to the left over 0.3 seconds. Rebuilds appear in
		// place.
		if (first) {
			leftGroup.setPosition(-848, 0);
			leftGroup.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
		}
		addActor(leftGroup);
	}

	/**
	 * 获取各个角色的技能ID*/
	private int[] getRoleSkill(int roleId,int advanceLv) {
		// Returns roleId's skill table for advance level 0 to 3; any other level gives null.
		// Entries 0 and 1 feed the two bonus numbers of the advance popup, and entries from 2
		// onward are the skill icons.
		int[] skill=null;
		final MyRoleData roleData = MyData.roleData.get(roleId);
		switch (advanceLv) {
		case 0:
			skill = roleData.getSkill0();
			break;
		case 1:
			skill = roleData.getSkill1();
			break;
		case 2:
			skill = roleData.getSkill2();
			break;
		case 3:
			skill = roleData.getSkill3();
			
			break;
		default:
			break;
		}
		return skill;
	}
	/**
	 * 角色头像小头像显示*/
	private void initShowSmallHeadss(){
		// Each rebuild starts with no tapped move pending.
		isClick=false;
		
		if(smallHeadGroup!=null){
			smallHeadGroup.clear();
		}
		smallHeadGroup = new GClipGroup();
		MyImage headLineImage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("63"),70, 430, 0,true);
		
		img_select = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("61"),333, 410, 4,true);
		img_select2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("62"),513, 410, 4,true);
		smallHeadArray = new Array<MyImage>();
		// Two heads per role, so roleArray.size * 2 = 10. The x set here is replaced by
		// layoutHeads below; only y 437 stays.
		for (int i=0;i<roleArray.size*2;i++) {
			String nameString=roleNameStrings[i];
			MyImage smallHead = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(nameString),50+i*70+32,437,4,true);
			smallHead.setName(""+i);
			smallHeadArray.add(smallHead);
			
			smallHead.addListener(new ClickListener(){
				@Override
				public void touchUp(InputEvent event, float x,
						float y, int pointer, int button) {
					x_up=x;
					super.touchUp(event, x, y, pointer, button);
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					x_down=x;
					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound( "u_btn_click.ogg" );
					// A press and release within 10 units counts as a tap, and the tapped head's x
					// picks the move. The windows come in pairs around x 216 (305 and 125, 362 and
					// 72), spread like the slot offsets 152·sin36° ≈ 89 and 152·sin72° ≈ 145.
					// Heads to the right step to later ids, heads to the left to earlier ones, and
					// other heads do nothing.
					if(Math.abs(x_down-x_up)<10){
						if(smallHead.getX()>300&&smallHead.getX()<310){
							isClick=true;
							// Touch on the carousel stays off until flashAction rebuilds it, so a
							// second tap cannot start an overlapping move.
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleLeft(roleArray));
						}else if(smallHead.getX()>360&&smallHead.getX()<365){
							isClick =true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							// A two-slot move chains two of the Two variants, which skip the
							// refresh after each step, and ends with one flashAction.
							leftGroup.addAction(
									Actions.sequence(
											selectRoleLeftTwo(roleArray),
											selectRoleLeftTwo(roleArray),
											flashAction()));
						}else if(smallHead.getX()>120&&smallHead.getX()<130){
							isClick=true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleRight(roleArray));
						}else if(smallHead.getX()>70&&smallHead.getX()<75){
							isClick=true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(
									Actions.sequence(
											selectRoleRightTwo(roleArray),
											selectRoleRightTwo(roleArray),
											flashAction()));
						}
					}
					super.clicked(event, x, y);
				}
			});
		}
		
		smallHeadGroup.addActor(headLineImage);
		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadGroup.addActor(smallHeadArray.get(i));
		}
		// Lay out the heads for the current ringAngle. A deltaX of 0 leaves ringAngle unchanged.
		layoutHeads(smallHeadArray.get(0),smallHeadArray,0);
		smallHeadGroup.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Snaps only when the last head press and release differ in x, that is, after a
				// drag. x_down and x_up come from the head listeners, so a drag that starts off a
				// head reuses older values.
				if(x_down!=x_up){
					resetSmallHead(smallHeadGroup,smallHeadArray,isClick);
				}
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				// A drag cancels the tap flag, so the snap that follows ends with its own refresh.
				isClick=false;
				// Each pan frame moves ringAngle by ±deta according to the drag direction, whatever its
				// size.
				layoutHeads(smallHeadArray.get(0),smallHeadArray,deltaX);
				super.pan(event, x, y, deltaX, deltaY);
			}
		});
	
		// The selection frames are only added outside red-pack mode.
		if(!isRedPackModel){
			smallHeadGroup.addActor(img_select);
			smallHeadGroup.addActor(img_select2);
		}
		smallHeadGroup.setClipArea(0, 0, 385, 480);
		leftGroup.addActor(smallHeadGroup);
		// The carousel arrows reuse the big arrow effects at half scale, beside the smaller hit
		// areas added below.
		ui_JinJie_JianTou_L.create(30, 435, leftGroup).setScale(0.5f,0.5f);
		ui_JinJie_JianTou_R.create(400, 435, leftGroup).setScale(0.5f,0.5f);

		leftRightMove("070",20,422,20,25,roleArray,false);
		leftRightMove("069",380,422,20,25,roleArray,true);

	}

	// 角色技能显示
	private void drawRoleSkill() {
		// 技能
		final Array<MyImage> roleSkillArray = new Array<MyImage>();
		// 根据阶级显示技能
		final int skillIDMax[] = getRoleSkill(id,3);

		// 技能点
		for (int i = 2; i < skillIDMax.length; i++) {
			// Icons cover entries 2 onward of the fully advanced table. Entry i is lit while i <
			// length - (3 - idAdvanceLev): with 6 entries at level 1, entries 2 and 3 are lit and
			// 4 and 5 use the dark "b" region. Positions are 250 + (i % 2) * 60 and 85 + (i / 2) *
			// 60, so entry 2 sits at (250, 145). skillNum ends as the last lit index plus one;
			// with nothing lit it keeps its earlier value.
			MyImage roleSkillImage = null;// 初始化技能
			if (i < (skillIDMax.length - (3 - idAdvanceLev))) {
				// 阶级内显示亮图
				skillNum = i + 1;
				roleSkillImage = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData.get(skillIDMax[i]).getImgName()), 250 + i % 2 * 60,
						85 + i / 2 * 60, 0, true);
			} else {
				// 阶级外显示暗图
				roleSkillImage = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData.get(skillIDMax[i]).getImgName() + "b"), 250 + i % 2 * 60,
						85 + i / 2 * 60, 0, true);
			}
			roleSkillArray.add(roleSkillImage);
		}

		for (int i = 0; i < roleSkillArray.size; i++) {
			leftGroup.addActor(roleSkillArray.get(i));
			// num is the icon's position in roleSkillArray. num + 2 maps it back to the table
			// entry, and initRoleSkillDetail also uses num to work out the unlock grade.
			final int num = i;
			roleSkillArray.get(i).addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					initRoleSkillDetail(MyData.roleSkillData.get(skillIDMax[(num + 2)]).getId(), num);
					super.touchUp(event, x, y, pointer, button);
				}
			});
		}
	}

	// 技能名称
	private String getSkillName(int index) {

		// Maps a skill id to its display name. Ids not listed return null.
		String skillNameString = null;
		switch (index) {
		case 0:
			skillNameString = "滑翔";
			break;
		case 1:
			skillNameString = "三段跳";
			break;
		case 2:
			skillNameString = "四段跳";
			break;
		case 34:
			skillNameString = "自动清屏";
			break;
		case 35:
			skillNameString = "超级巨人";
			break;
		case 23:
			skillNameString = "飞币翻倍";
			break;
		case 12:
			skillNameString = "拦截加分";
			break;
		case 13:
			skillNameString = "冲刺加分";
			break;
		case 14:
			skillNameString = "踩怪翻倍";
			break;
		case 36:
			skillNameString = "巨人加分";
			break;
		case 18:
			skillNameString = "Bouns强化";
			break;

		case 5:
			skillNameString = "快速奖励";
			break;

		case 7:
			skillNameString = "开局护盾";
			break;
		case 6:
			skillNameString = "自动巨人";
			break;
		case 8:
			skillNameString = "开局冲刺";
			break;
		case 3:
			skillNameString = "死亡复活";
			break;
		case 4:
			skillNameString = "点石成金";
			break;
		}
		return skillNameString;
	}

	private String getCondition(int inAdv) {
		// Builds the unlock text from a grade letter and the name of role id: 1 gives A, 2 gives B
		// and 3 gives C. Values outside 1 to 3 leave advanceString null.
		String advanceString = null;
		String roleString = null;
		switch (inAdv) {
		case 1:
			advanceString = "A";
			break;
		case 2:
			advanceString = "B";
			break;
		case 3:
			advanceString = "C";
			break;
		}
		switch (id) {
		case 0:
			roleString = "嘟嘟";
			break;
		case 1:
			roleString = "大哥";
			break;
		case 2:
			roleString = "虎牙妹妹";
			break;
		case 3:
			roleString = "喻不吝";
			break;
		case 4:
			roleString = "风之子";
			break;
		}
		return advanceString + "级" + roleString;
	}

	// 角色技能简要
	private void initRoleSkillDetail(final int index, final int num) {
		// The popup mask covers 848 × 960 and is touchable, so taps cannot reach the panels below.
		GShapeSprite mengbanSkill = new GShapeSprite();
		mengbanSkill.createRectangle(true, 0, 0, 848, 960);
		mengbanSkill.setColor(MyMainMenu.mengBanColor);
		mengbanSkill.setTouchable(Touchable.enabled);

		// 技能详情弹窗
		Group skillGroup = new Group();
		skillGroup.addActor(mengbanSkill);

		// 弹窗背景
		MyImage skillDetailBG = new MyImage(roleSkillAtlas.findRegion("base"), 424, 240, 4, true);
		MyImgButton buttonOK = new MyImgButton(roleSkillAtlas.findRegion("yes"), roleSkillAtlas.findRegion("yes"), 374, 290, "ok", 0);

		// 技能图标
		MyImage roleSkillImage = new MyImage(roleSkillAtlas.findRegion(index + "c"), 270, 160, 0, true);

		// 每个技能描述
		String skillDetails = MyData.roleSkillData.get(index).getInfo();
		// 技能名称
		Label skillName = new Label(getSkillName(index) + "：", new Label.LabelStyle(mainQuestFont, new Color(0xffb018ff)));

		Label infoLabel = new Label(skillDetails, new Label.LabelStyle(mainQuestFont, Color.PURPLE));
		infoLabel.setPosition(370, 190);
		infoLabel.setWrap(true);
		infoLabel.setWidth(225);
		// Alignment 10 is libGDX's top (2) plus left (8).
		infoLabel.setAlignment(10);

		// 开启条件
		Label skillopen = new Label("开启条件：", new Label.LabelStyle(mainQuestFont, new Color(Color.PURPLE)));

		// The grade argument is (length - 2) - num. With 6 entries, icon 1 lights at advance 1 and
		// gets 3, "C"; icon 3 lights at advance 3 and gets 1, "A".
		Label skillCondition = new Label("拥有" + getCondition(( (getRoleSkill(id,3).length - 2) - num)), new Label.LabelStyle(mainQuestFont,
				new Color(Color.PURPLE)));

		skillName.setPosition(370, 165);
		// The label start differs per role. skillCondition is placed right after the label's
		// preferred width, whatever that start is.
		if (id == 3) {
			skillopen.setPosition(300, 265);
		}else if(id == 0){
			skillopen.setPosition(315, 265);
		} 
		else if(id == 2){
			skillopen.setPosition(322, 265);
		}else {
			skillopen.setPosition(340, 265);
		}
		skillCondition.setPosition(skillopen.getX() + skillopen.getPrefWidth(), 265);

		// 技能OK按钮
		skillGroup.addActor(skillDetailBG);
		skillGroup.addActor(roleSkillImage);
		skillGroup.addActor(skillName);
		skillGroup.addActor(infoLabel);
		// Condition lines appear only for dark icons. num >= length - 2 - (3 - idAdvanceLev) is
		// drawRoleSkill's lit test shifted by the 2 skipped entries.
		if ( num >= getRoleSkill(id,3).length - 2 - (3 - idAdvanceLev)) {
			skillGroup.addActor(skillCondition);
			skillGroup.addActor(skillopen);
		}
		skillGroup.addActor(buttonOK);
		// The OK button slides this popup away without rebuilding the panels.
		exitButtonGroup(buttonOK, skillGroup, false);
		// The popup starts 480 below and rises into view over 0.2 seconds.
		skillGroup.setPosition(0, -480);
		skillGroup.addAction(Actions.moveBy(0, 480, 0.2f));
		GStage.addToLayer(GLayer.top, skillGroup);
	}

	/**
	 * 左右切换action
	 * @param buttonName String名字
	 * @param x 位置x
	 * @param y 位置y
	 * @param w 宽
	 * @param h 高
	 * @param roleArray 角色数组
	 * @param leftORright true左切，false右切
	 */
	private void leftRightMove(String buttonName,final int x,final int y,
			final int w,final int h,
			final Array<MyImage> roleArray,
			final boolean leftORright){
	
		// Adds an invisible hit area. touchDown returns true so the same listener also gets
		// touchUp. A tap locks the whole left group until the switch's closing flashAction builds
		// a new one.
		Actor button = new Actor();
		button.setBounds(x,y,w,h);
		leftGroup.addActor(button);
		button.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				leftGroup.setTouchable(Touchable.disabled);
				if (leftORright) {
					leftGroup.addAction(selectRoleLeft(roleArray));
				}else{
					leftGroup.addAction(selectRoleRight(roleArray));
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound( "u_btn_click.ogg");
				return true;
			}
		});
	}
	// 通用刷新动画
	private Action flashAction() {
		// The returned action's run rebuilds both panels and returns true. Placed last in a
		// sequence, it refreshes the screen after an animation. roleLev re-reads saved data during
		// the rebuild, and popups on the top layer are left alone.
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			@Override
			public boolean run(float delta, Actor me) {
				initroleLeftGroup(false);
				initroleRightGroup(false);
				return true;
			}
		});
	}

	// 角色左切
	private Action selectRoleLeft( final Array<MyImage> roleArray) {
		// 特效消失
		if (particleSprite != null) {
			// The effects are hidden when the action is built, not when it runs.
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
			
		}
		// While this runs, each layoutHeads call also rewrites id from the front head, so by the
		// last frame id matches the role chosen by action_next.
		Action smallMoveAction = Actions.sequence(new Action(){
			@Override
			public boolean act(float delta) {
				// Net change per frame: +1 here and -3 from layoutHeads's negative deltaX, so -2.
				// Over the 18 frames that rightNum allows, that is -36, one slot.
				ringAngle=ringAngle+deta-2;
				rightNum=rightNum-2;
				layoutHeads(smallHeadArray.get(0),smallHeadArray,-1);
				yusumG = ringAngle%degree;
				boolean over;
				if(rightNum<=0){
					rightNum= degree;
					over=true;
				}else{
					over=false;
				}
				return  over;
			}
		}
				,flashAction());
		
		// Runs first and finishes at once. newId is id + 1, wrapping 4 to 0. The incoming model
		// starts 200 to the right and transparent, then both models slide 200 left over 0.3
		// seconds while one fades out and the other fades in. The outgoing model stays offset; the
		// closing rebuild discards it.
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor me) {
				// 角色的下一个id
				int newId = id + 1;
				if (newId > roleNum - 1) {
					newId = 0;
				}
				roleArray.get(newId).setVisible(true);// 显示下一个
				roleArray.get(newId).moveBy(200, 0);// 移动到屏幕右边
				roleArray.get(newId).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(0, 0.3f)));
				roleArray.get(newId).addAction(Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(1, 0.3f)));

				id = newId;
				
				return true;
			}
		});
		// The model swap is instant, so the 0.3-second slide and the 18-frame carousel turn play
		// at the same time.
		return Actions.sequence(action_next,smallMoveAction); 
	}

	/**
	 * Same as selectRoleLeft but without the closing refresh, so steps can be chained. The
	 * outgoing model is moved back 200 after its fade, so it is in place for the next step.
	 */
	private Action selectRoleLeftTwo( final Array<MyImage> roleArray) {
		// 特效消失
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		// rightNum is reset to degree when a step ends, so the second chained step again runs a
		// full 18 frames.
		Action smallMoveAction = Actions.sequence(new Action(){
			@Override
			public boolean act(float delta) {
				ringAngle=ringAngle+deta-2;
				rightNum=rightNum-2;
				layoutHeads(smallHeadArray.get(0),smallHeadArray,-1);
				yusumG = ringAngle%degree;
				boolean over;
				if(rightNum<=0){
					rightNum= degree;
					over=true;
				}else{
					over=false;
				}
				return  over;
			}
		});
		
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor me) {
				// 角色的下一个id
				int newId = id + 1;
				if (newId > roleNum - 1) {
					newId = 0;
				}

				// 角色换位置
				roleArray.get(newId).setVisible(true);// 显示下一个
				roleArray.get(newId).moveBy(200, 0);// 移动到屏幕右边
				roleArray.get(newId).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(200, 0)
						));
				roleArray.get(newId).addAction(Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(1, 0.3f)));

				id = newId;
				return true;
			}
		});
		return Actions.sequence(action_next,smallMoveAction); 
	}
	// 角色右切
	private Action selectRoleRight( final Array<MyImage> roleArray) {
		// 特效消失
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		// The frame budget is the same as the left move, but the turn goes the other way and
		// brings head id - 1 to the front.
		Action smallMoveAction = Actions.sequence(new Action(){
			@Override
			public boolean act(float delta) {
				// Net change per frame: +5 here and -3 from layoutHeads, so +2. Over 18 frames that
				// is +36, one slot toward the previous id.
				ringAngle=ringAngle+deta+2;
				rightNum=rightNum-2;
				layoutHeads(smallHeadArray.get(0),smallHeadArray,-1);
				yusumG = ringAngle%degree;
				boolean over;
				if(rightNum<=0){
					rightNum= degree;
					over=true;
				}else{
					over=false;
				}
				return  over;
			}
		},
		flashAction()
		);
		
		// newId is id - 1, wrapping 0 to 4. The incoming model starts 200 to the left and
		// transparent, and both models slide 200 right over 0.3 seconds.
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor me) {
				// 角色的上一个id
				int newId = id - 1;
				if (newId < 0) {
					newId = roleNum - 1;
				}


				// 角色换位置
				roleArray.get(newId).setVisible(true);// 显示上一个
				roleArray.get(newId).moveBy(-200, 0);// 移动到屏幕左边
				roleArray.get(newId).addAction(Actions.alpha(0));
				// The outgoing model returns to its spot after fading, so it does not drift if the
				// group is not rebuilt.
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(-200, 0))
						);
				roleArray.get(newId).addAction(Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1, 0.3f)));

				id = newId;
				return true;
			}
		});
		return Actions.sequence(action_next,smallMoveAction); 
	}

	/**
	 * Chainable form of selectRoleRight with no refresh at the end. A two-slot tap runs it twice.
	 */
	private Action selectRoleRightTwo( final Array<MyImage> roleArray) {
		// 特效消失
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action(){
			@Override
			public boolean act(float delta) {
				ringAngle=ringAngle+deta+2;
				rightNum=rightNum-2;
				layoutHeads(smallHeadArray.get(0),smallHeadArray,-1);
				yusumG = ringAngle%degree;
				boolean over;
				if(rightNum<=0){
					rightNum= degree;
					over=true;
				}else{
					over=false;
				}
				return  over;
			}
		});
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor me) {
				// 角色的上一个id
				int newId = id - 1;
				if (newId < 0) {
					newId = roleNum - 1;
				}


				// 角色换位置
				roleArray.get(newId).setVisible(true);// 显示上一个
				roleArray.get(newId).moveBy(-200, 0);// 移动到屏幕左边
				roleArray.get(newId).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(-200, 0))
						);
				roleArray.get(newId).addAction(Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1, 0.3f)));

				id = newId;
				return true;
			}
		});
		return Actions.sequence(action_next,smallMoveAction); 
	}
	
	/**
	 * Looks up the image region name in role id's data entry; the parameter shadows the field id.
	 */
	private String getRoleOrMountImgName(int id) {
		MyRoleData data = MyData.roleData.get(id);
		return data.getImg();
	}

	// 初始化右边的group
	private void initroleRightGroup(boolean first) {
		if (rightGroup != null) {
			rightGroup.clear();
			rightGroup = null;
		}
		rightGroup = new Group();
		// 角色信息背景
		MyImage backGroundImage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("92"), 424, 70, 0);
		rightGroup.addActor(backGroundImage);

		// Uses idLev and idAdvanceLev loaded by roleLev during the left build, which is why init
		// builds the left group first.
		final MyRole role = new MyRole(id, idLev, idAdvanceLev);
		// 下一等级，升级时显示下一级状态用的
		int nextNum = idLev + 1;
		// The next level is capped at idLevMax: at 39 of 40 it is 40, and at 40 it stays 40, so
		// the next-level bars then equal the current ones.
		if (idLev + 1 >= idLevMax) {
			nextNum = idLevMax;
		}
		MyRole roleNext = new MyRole(id, nextNum, idAdvanceLev);

		// 角色属性
		MyRoleData roleData = MyData.roleData.get(role.getId());

		// 升级后会提升的属性，显示箭头
		int upID = 0;

		// Five attribute rows, 38 apart from y 117; rows 1, 2 and 4 are set to 156, 194 and 271.
		// upID ends as the last row whose next-level value is higher, which places the arrow at
		// upID * 38 + 121. When no value rises, the arrow stays on row 0.
		for (int i = 0; i < 5; i++) {
			// 显示该属性当前等级的进度条
			MyImage img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
			// 显示该属性下一等级的进度条
			MyImage img_nextBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("77"), 424, 70, 0);

			img_bar.setPosition(107 + 424, i * 38 + 117);
			img_nextBar.setPosition(107 + 424, i * 38 + 117);
			float barTime = 0;
			float barNextTime = 0;
			switch (i) {

			case 0:
				barTime = role.getMagnetTime();
				barNextTime = roleNext.getMagnetTime();
				if (barNextTime > barTime) {
					upID = 0;
				}
				break;
			case 1:
				barTime = role.getGoldFrequently();
				barNextTime = roleNext.getGoldFrequently();
				img_bar.setPosition(107 + 424, 156);
				img_nextBar.setPosition(107 + 424, 156);
				if (barNextTime > barTime) {
					upID = 1;
				}
				break;
			case 2:
				barTime = role.getPowerTime();
				barNextTime = roleNext.getPowerTime();

				img_bar.setPosition(107 + 424, 194);
				img_nextBar.setPosition(107 + 424, 194);
				if (barNextTime > barTime) {
					upID = 2;
				}

				break;
			case 3:
				barTime = role.getRushTime();
				barNextTime = roleNext.getRushTime();
				if (barNextTime > barTime) {
					upID = 3;
				}
				break;
			case 4:
				barTime = role.getEscalatorTime();
				barNextTime = roleNext.getEscalatorTime();
				img_bar.setPosition(107 + 424, 271);
				img_nextBar.setPosition(107 + 424, 271);

				if (barNextTime > barTime) {
					upID = 4;
				}
				break;
			}

			// 改变数字
			changeBar(rightGroup, barTime, i);

			// 设置进度条
			img_bar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionX(), MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionY()
					- img_bar.getHeight(), barTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][i + 3] * img_bar.getWidth(), img_bar.getHeight());

			// Both bars scale against the attribute at max level, column i + 3 of the level
			// table's last row; 6 of 12 fills half. The next-level bar is added before the current
			// one, so only its extra length shows past it, and only outside red-pack mode.
			img_nextBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionX(),
					MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionY() - img_nextBar.getHeight(),
					barNextTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][i + 3] * img_nextBar.getWidth(), img_nextBar.getHeight());
			if (isRedPackModel == false) {
				rightGroup.addActor(img_nextBar);
			}
			rightGroup.addActor(img_bar);

			// 如果属性等级最大则显示MAX字样
			if (barTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][i + 3] >= 1) {
				// The MAX overlay goes at the bar centre once the current value reaches the
				// max-level value.
				MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"), img_bar.getX() + img_bar.getWidth() / 2, img_bar.getY()
						+ img_bar.getHeight() / 2, 4);
				rightGroup.addActor(ImgMAx);
			}

		}
		// 显示分数和金币加成
		if (isRedPackModel) {
			// Red-pack branch: it shows the score and coin bonuses, the trial count and the play,
			// trial or buy control.
			GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), (role.getScorePercent() + role.getScorePercentEquip()) + "",
					".", -7, 4);// 分数
			ScoreNum.setPosition(457 + 107, 249 + 69);
			GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), (role.getCoinPercent() + role.getCoinPercentEquip()) + "",
					".", -7, 4);// 金币
			GoldNum.setPosition(457 + 107, 274 + 69);

			MyImage img_line = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("91"), 440, 386, 0);

			rightGroup.addActor(img_line);
			rightGroup.addActor(GoldNum);
			rightGroup.addActor(ScoreNum);

			// 红包关卡
			MyImage img_shiwan = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("113"), 624, 350, 0);
			MyImage img_shiwan0 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("114"), img_shiwan.getX() + img_shiwan.getWidth(),
					img_shiwan.getY(), 0);
			MyImage img_shiwan1 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("115"), img_shiwan.getX() + img_shiwan.getWidth(),
					img_shiwan.getY(), 0);
			MyImage img_shiwan2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("116"), img_shiwan.getX() + img_shiwan.getWidth(),
					img_shiwan.getY(), 0);
			MyImage img_shiwan3 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("117"), img_shiwan.getX() + img_shiwan.getWidth(),
					img_shiwan.getY(), 0);

			rightGroup.addActor(img_shiwan);

			// Remaining trials are 3 minus those used. Values 0 to 3 pick one of four count
			// images, and any other value shows none.
			switch (3 - MyData.gameData.getTryPlayTimes()) {
			case 0:
				rightGroup.addActor(img_shiwan0);
				break;
			case 1:
				rightGroup.addActor(img_shiwan1);
				break;
			case 2:
				rightGroup.addActor(img_shiwan2);
				break;
			case 3:
				rightGroup.addActor(img_shiwan3);
				break;
			}

			final MyImgButton buyButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"), 640, 390, "buyButton", 0);

			final GParticleSprite particle_buy = ui_anniu_goumai.create(buyButton.getX() + buyButton.getWidth() / 2, buyButton.getY()
					+ buyButton.getHeight() / 2);
			final MyImage imgloadGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("092"), backGroundImage.getX() + 225, backGroundImage.getY()
					+ 350, 4);

			final MyImage imgluckGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("093"), backGroundImage.getX() + 225, backGroundImage.getY()
					+ 350, 4);

			final MyImage img_aboutHongBao = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("118"), backGroundImage.getX() + 225, backGroundImage.getY()
					+ 360, 4);

			// 开始按钮
			final MyImgButton button_play = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("063"), MyMainMenu.anniuAtlas.findRegion("063"), 620, 390,
					"buyButton", 0);

			// 体验按钮
			final MyImgButton button_try = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("062"), MyMainMenu.anniuAtlas.findRegion("062"), 620, 390,
					"buyButton", 0);

			// 购买消耗货币
			MyImage buyCostDiamon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
			buyCostDiamon.setPosition(558 - 76, 384 + 42);
			// 花费数量
			MyNumber buycostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("29"), 640 - 37, 384, 0, 0, role.getBuyCost(), 10);

			buycostNum.setPosition(buyCostDiamon.getX() + 20, buyCostDiamon.getY() - 15);

			// Bought roles get play. Unbought roles get trial while trials remain, then buy; role
			// 4 shows imgluckGetRole in place of the buy controls.
			if (isBuy) {
				button_play.setVisible(true);

				button_try.setVisible(false);
				buyButton.setVisible(false);
				buyCostDiamon.setVisible(false);
				buycostNum.setVisible(false);
				particle_buy.setVisible(false);

				imgloadGetRole.setVisible(false);
				imgluckGetRole.setVisible(false);
			} else {

				if (3 - MyData.gameData.getTryPlayTimes() > 0) {
					button_try.setVisible(true);
					button_play.setVisible(false);
					buyButton.setVisible(false);
					buyCostDiamon.setVisible(false);
					buycostNum.setVisible(false);
					particle_buy.setVisible(false);

					imgloadGetRole.setVisible(false);
					imgluckGetRole.setVisible(false);
				} else {
					button_try.setVisible(false);
					button_play.setVisible(false);

					buyButton.setVisible(true);
					buyCostDiamon.setVisible(true);
					buycostNum.setVisible(true);
					particle_buy.setVisible(true);

					imgloadGetRole.setVisible(false);
					imgluckGetRole.setVisible(false);
					if (id == 4) {
						
						imgluckGetRole.setVisible(true);
						buyButton.setVisible(false);
						buyCostDiamon.setVisible(false);
						buycostNum.setVisible(false);
						particle_buy.setVisible(false);
					}

				}
			}

			// Role 0 gets only the info image. The control listeners below are still attached to
			// the controls it does not add.
			if (id != 0) {
				rightGroup.addActor(buyButton);
				rightGroup.addActor(particle_buy);

				rightGroup.addActor(button_try);
				rightGroup.addActor(button_play);

				rightGroup.addActor(imgloadGetRole);
				rightGroup.addActor(imgluckGetRole);

				rightGroup.addActor(buyCostDiamon);
				rightGroup.addActor(buycostNum);
			} else {

				rightGroup.addActor(img_aboutHongBao);

			}

			// Checks diamonds against the buy cost, then passes the role to buyRole. It flags
			// roles 1 to 3 as bought, records medals and spend statistics, saves, and rebuilds
			// both panels. If diamonds are short, it shows prompt 1.
			buyButton.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					final MyRole role = new MyRole(id, idLev, idAdvanceLev);
					GSound.playSound("u_buttom.ogg");

					if (MyData.gameData.getDiamond() >= role.getBuyCost()) {
						MyMainMenu.me.buyRole(role);
						if (id == 1) {
							MyData.gameData.setRolePurchased_1(true);
							MyMainMenu.saveMedalData(14, 1);
							GRecord.writeRecord(0, MyData.gameData);
							if (MyMainMenu.saleID == 2) {
								MyMainMenu.me.clearSale();
							}
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("购买大哥");
							}
							
						} else if (id == 2) {
							MyData.gameData.setRolePurchased_2(true);
							MyMainMenu.saveMedalData(16, 1);
							GRecord.writeRecord(0, MyData.gameData);
							if (MyMainMenu.saleID == 4) {
								MyMainMenu.me.clearSale();
							}
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("购买虎牙妹妹");
							}
						}else if(id == 3){
							MyData.gameData.setRolePurchased_3(true);
							GRecord.writeRecord(0, MyData.gameData);
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("购买喻不吝");
							}
						}
						MyMainMenu.me.buyRoleSuccess(role);// 播放购买成功的提示动画
						initroleLeftGroup(false);
						initroleRightGroup(false);

					} else {
						MyMainMenu.me.initPrompt(1);

					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}
			});
			button_try.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// 记录体验次数
					MyData.gameData.setTryPlayTimes(MyData.gameData.getTryPlayTimes() + 1);
					// The used-trial count is saved before the trial starts.
					GRecord.writeRecord(0, MyData.gameData);
					tryBegin(id);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}
			});
			button_play.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					hongBaoBegin(id);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}
			});

		} else

		{
			// 可升级属性的箭头
			img_up = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("74"), 424 + 90, upID * 38 + 121, 4);
			// The pulsing arrow above points at row upID, 38 units per row from y 121. Both arrows
			// are hidden at max level and for unbought roles.
			final MyImage img_up2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("74"), 424 + 204, 330, 4);

			// 分数
			GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), (role.getScorePercent() + role.getScorePercentEquip()) + "",
					".", -7, 4);
			ScoreNum.setPosition(447 + 112, 242 + 75);
			// 金币
			GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), (role.getCoinPercent() + role.getCoinPercentEquip()) + "", ".",
					-7, 4);
			GoldNum.setPosition(447 + 112, 267 + 74);
			MyImage img_line = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("91"), 440, 386, 0);
			// The button region depends on MyMainMenu.touchTimes. Above 1, the upgrade effect is
			// also hidden further down.
			final MyImgButton upButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion(
					MyMainMenu.touchTimes > 1 ? "111" : "78"), MyMainMenu.me.roleChoiceAtlas.findRegion(
					MyMainMenu.touchTimes > 1 ? "111" : "78"), backGroundImage.getX() + 308, backGroundImage.getY() + 290, "upButton", 4);
			final MyImage maxButton = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("79"), backGroundImage.getX() + 226, backGroundImage.getY()
					+ 250, 0);

			// 升级使用的货币和数量
			final MyNumber costNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("056"), 640 - 37, 384, 4, 0, role.getUpCost(), 10);
			costNum.setPosition(744, 315);

			// 升级货币判断
			MyImage upCostGold;
			// Cost type 0 shows the gold icon and any other type shows the diamond icon, matching
			// roleUpLev's gold branch (0) and diamond branch (1).
			if (role.getUpCostType() == 0) {
				upCostGold = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
			} else {
				upCostGold = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
			}
			// The icon sits just left of the centred cost number, overlapping it by 10 units.
			upCostGold.setPosition(costNum.getX() - costNum.getNumImageWidth() / 2 - upCostGold.getWidth() + 10, costNum.getY());

			// 购买消耗货币
			MyImage buyCostDiamon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
			buyCostDiamon.setPosition(558 - 76, 384 + 42);
			// 花费数量
			MyNumber buycostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("29"), 640 - 37, 384, 0, 0, role.getBuyCost(), 10);
			buycostNum.setPosition(buyCostDiamon.getX() + 20, buyCostDiamon.getY() - 15);
			final MyImgButton buyButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"), 640, 390, "buyButton", 0);

			// 抽角色获得等待，和获得角色
			final MyImage imgloadGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("092"), backGroundImage.getX() + 225, backGroundImage.getY()
					+ 350, 4);

			final MyImage imgluckGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("093"), backGroundImage.getX() + 225, backGroundImage.getY()
					+ 350, 4);
			// 购买
			final GParticleSprite particle_buy = ui_anniu_goumai.create(buyButton.getX() + buyButton.getWidth() / 2, buyButton.getY()
					+ buyButton.getHeight() / 2);
			// 升级
			final GParticleSprite particle_shenji = ui_anniu_shengji.create(upButton.getX(), upButton.getY());

			// 等级已满
			if (idLev >= role.getLevelMax()) {
				// At max level, the max image replaces the upgrade button, its effect, the cost
				// and the arrows.
				maxButton.setVisible(true);
				upButton.setVisible(false);
				particle_shenji.setVisible(false);
				costNum.setVisible(false);
				upCostGold.setVisible(false);

				img_up.setVisible(false);
				img_up2.setVisible(false);
			} else {
				maxButton.setVisible(false);
				upButton.setVisible(true);
				particle_shenji.setVisible(true);
				costNum.setVisible(true);
				upCostGold.setVisible(true);

			}

			// Unbought roles hide every upgrade control and show the buy controls instead; roles 4
			// and up show neither.
			if (isBuy) {
				buyButton.setVisible(false);
				particle_buy.setVisible(false);
				buyCostDiamon.setVisible(false);
				buycostNum.setVisible(false);
				imgloadGetRole.setVisible(false);
				imgluckGetRole.setVisible(false);
			} else {
				buyButton.setVisible(true);
				particle_buy.setVisible(true);
				buyCostDiamon.setVisible(true);
				buycostNum.setVisible(true);
				imgloadGetRole.setVisible(false);
				imgluckGetRole.setVisible(false);
				if (id >= 4) {
					imgluckGetRole.setVisible(false);
					buyButton.setVisible(false);
					particle_buy.setVisible(false);
					buyCostDiamon.setVisible(false);
					buycostNum.setVisible(false);
				}
				upButton.setVisible(false);
				particle_shenji.setVisible(false);
				costNum.setVisible(false);
				img_line.setVisible(false);
				upCostGold.setVisible(false);
				img_up.setVisible(false);
				img_up2.setVisible(false);
			}
			// This runs after the branches above, so touchTimes above 1 hides the upgrade effect
			// even when the button shows.
			if (MyMainMenu.touchTimes > 1) {
				particle_shenji.setVisible(false);
			}
			rightGroup.addActor(maxButton);// 最大等级按钮
			rightGroup.addActor(buyButton); // 购买
			rightGroup.addActor(particle_buy);
			rightGroup.addActor(buycostNum);
			rightGroup.addActor(buyCostDiamon);
			rightGroup.addActor(imgloadGetRole);
			rightGroup.addActor(imgluckGetRole);

			rightGroup.addActor(upButton); // 升级按钮
			rightGroup.addActor(particle_shenji);
			rightGroup.addActor(GoldNum);
			rightGroup.addActor(ScoreNum);
			rightGroup.addActor(upCostGold);
			rightGroup.addActor(costNum);
			rightGroup.addActor(img_line);
			// The arrows pulse between scale 1.1 and 1, 0.5 seconds each way. A repeat count of -1
			// repeats forever.
			float timeJT = 0.5f;
			img_up.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			img_up.addAction(Actions.repeat(
					-1,
					Actions.sequence(Actions.scaleTo(1.10f, 1.10f, timeJT),
							Actions.scaleTo(1f, 1f, timeJT))));

			img_up2.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			img_up2.addAction(Actions.repeat(
							-1,
							Actions.sequence(Actions.scaleTo(1.10f, 1.10f, timeJT),
									Actions.scaleTo(1f, 1f, timeJT))));
			
			rightGroup.addActor(img_up);
			rightGroup.addActor(img_up2);
			// 显示碎片升级进阶按钮
			initRoleAdvance(backGroundImage);
			// Places the upgrade effect on the left group at the arrow, then roleUpLev charges the
			// cost, saves and rebuilds.
			upButton.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY(), leftGroup);
					roleUpLev(id);// 角色升级
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}
			});

			// Same purchase path as the red-pack buy button, but without the spend statistics.
			buyButton.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

					final MyRole role = new MyRole(id, idLev, idAdvanceLev);
					GSound.playSound("u_buttom.ogg");

					if (MyData.gameData.getDiamond() >= role.getBuyCost()) {
						MyMainMenu.me.buyRole(role);
						if (id == 1) {
							MyData.gameData.setRolePurchased_1(true);
							MyMainMenu.saveMedalData(14, 1);
							GRecord.writeRecord(0, MyData.gameData);
							if (MyMainMenu.saleID == 2) {
								MyMainMenu.me.clearSale();
							}
						} else if (id == 2) {
							MyData.gameData.setRolePurchased_2(true);
							MyMainMenu.saveMedalData(16, 1);
							GRecord.writeRecord(0, MyData.gameData);
							if (MyMainMenu.saleID == 4) {
								MyMainMenu.me.clearSale();
							}
						}else if(id == 3){
							MyData.gameData.setRolePurchased_3(true);
							GRecord.writeRecord(0, MyData.gameData);
						}
						MyMainMenu.me.buyRoleSuccess(role);// 播放购买成功的提示动画
						initroleLeftGroup(false);
						initroleRightGroup(false);
					} else {
						MyMainMenu.me.initPrompt(1);
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}
			});
		}

		// The first build slides in from the right; rebuilds appear in place. The y of -14 applies
		// either way.
		if (first) {
			rightGroup.setPosition(848, -14);
			rightGroup.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
		} else {
			rightGroup.setPosition(0, -14);
		}
		addActor(rightGroup);
	}

	public void tryBegin(int roleID) {

	}

	public void hongBaoBegin(int roleID) {

	}

	// 角色升级数据设置
	public void roleUpLev(int id) {

		// 获得拥有的货币数量
		int goldNum = MyData.gameData.getGold();
		// Cost type 0 charges gold and type 1 charges diamonds. If the balance is short, it plays
		// a sound, shows prompt 0 for gold or 1 for diamonds, and returns with nothing changed.
		// Otherwise it deducts the cost and saves first, then writes the raised level to the slot
		// for role id.
		int diamondNumber = MyData.gameData.getDiamond();
		MyRole role = new MyRole(id, idLev, idAdvanceLev);
		if (role.getUpCostType() == 0) {
			if (goldNum - role.getUpCost() < 0) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.me.initPrompt(0);
				return;
			}
			MyData.gameData.setGold(goldNum - role.getUpCost());
			MyMainMenu.saveMedalData(8, role.getUpCost());
			
			// 保存存档
			GRecord.writeRecord(0, MyData.gameData);
			// setLevelData raises the local MyRole only. The per-role saved level written below is
			// what the rebuild reads back.
			role.setLevelData(role.getLevel() + 1);
			if(MySwitch.isStatistics){
				GMain.payInter.updateSpend("角色_" + role.getCname()+"_等级_" + role.getLevel());
			}

			switch (role.getId()) {
			case 0:
				MyData.gameData.setRoleLev_0(role.getLevel());
				break;
			case 1:
				MyData.gameData.setRoleLev_1(role.getLevel());
				break;
			case 2:
				MyData.gameData.setRoleLev_2(role.getLevel());
				break;
			case 3:
				MyData.gameData.setRoleLev_3(role.getLevel());
				break;
			case 4:
				MyData.gameData.setRoleLev_4(role.getLevel());
				break;

			}

		} else if (role.getUpCostType() == 1) {
			if (diamondNumber - role.getUpCost() < 0) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.me.initPrompt(1);
				return;
			}
			MyData.gameData.setDiamond(diamondNumber - role.getUpCost());
			MyMainMenu.saveMedalData(8, role.getUpCost());
			GRecord.writeRecord(0, MyData.gameData);
			role.setLevelData(role.getLevel() + 1);
			if(MySwitch.isStatistics){
			GMain.payInter.updateSpend("角色_" + role.getCname()+"_等级_" + role.getLevel());}
			switch (role.getId()) {
			case 0:
				MyData.gameData.setRoleLev_0(role.getLevel());
				break;
			case 1:
				MyData.gameData.setRoleLev_1(role.getLevel());
				break;
			case 2:
				MyData.gameData.setRoleLev_2(role.getLevel());
				break;
			case 3:
				MyData.gameData.setRoleLev_3(role.getLevel());
				break;
			case 4:
				MyData.gameData.setRoleLev_4(role.getLevel());
				break;

			}
		}

		// 更新主菜单的货币显示
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		// The menu bar is removed and rebuilt so the new balance shows.
		MyMainMenu.me.initMenuBar();

		// 升级音效
		GSound.playSound("u_level_up.ogg");

		// 活跃值即将满100时增加礼品数
		if (MyData.gameData.getActiveValue() % 100 == 95) {
			// The gift count rises when the +5 below is about to cross a hundred: 195 gives a gift
			// and becomes 200, while 190 becomes 195 with no gift.
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		}

		// 活跃值增加
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);

		// Rebuilding runs roleLev again, so idLev holds the new level for the effect placement
		// below.
		initroleLeftGroup(false);
		initroleRightGroup(false);
		MyMainMenu.roleUpLevSprite = MyMainMenu.particle_roleUpLev.create(165, 250, leftGroup);
		MyMainMenu.roleUpLevSprite1 = MyMainMenu.particle_roleUpLev1.create(165, 250, leftGroup);
		MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(150,117, leftGroup);
		if(img_up!=null){
			// The effect sits 147 above the arrow when the new level is one more than a multiple
			// of 5 (6, 11, ...), and 36 below it otherwise.
			if(idLev%5==1)
			MyMainMenu.shengjiLvSprite= MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55,img_up.getY()+147,rightGroup);
			else{
				MyMainMenu.shengjiLvSprite= MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55,img_up.getY()-36,rightGroup);
			}
		}
		// Medal records are updated after the level change and saved again.
		MyMainMenu.saveMedalData(13, 0);
		MyMainMenu.saveMedalData(15, 0);
		MyMainMenu.saveMedalData(17, 0);
		GRecord.writeRecord(0, MyData.gameData);

	}

	// 角色进阶碎片显示
	private void initRoleAdvance(MyImage backGroundImage) {
		// Fragment row positions are offsets from the right panel's background image that the
		// caller passes in.
		MyImage img_debris = new MyImage(MyMainMenu.publicAtlas.findRegion(debrisRegion), backGroundImage.getX() + 30, backGroundImage.getY() + 327,
				0);

		MyImage img_debrisBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("83"), backGroundImage.getX() + 91, backGroundImage.getY() + 350,
				0);

		MyImage img_debrisBarTotal = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("84"), backGroundImage.getX() + 90,
				backGroundImage.getY() + 349, 0);
		// 碎片详情按钮
		MyImgButton button_debris = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("82"), MyMainMenu.me.roleChoiceAtlas.findRegion("82"),
				backGroundImage.getX() + 204, backGroundImage.getY() + 348, "debrisButton", 0);

		// The bar width is min(numDebris * width / numDebrisTotal, width): 30 of 60 fills half,
		// and 90 of 60 caps at full. A fully advanced role always shows a full bar.
		if (idAdvanceLev >= 3) {
			img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(), MyMainMenu.me.roleChoiceAtlas.findRegion("83")
					.getRegionY()
					- img_debrisBar.getHeight(), img_debrisBar.getWidth(), img_debrisBar.getHeight());
		} else {
			img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(),
					MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionY() - img_debrisBar.getHeight(),
					Math.min(numDebris * img_debrisBar.getWidth() / numDebrisTotal, img_debrisBar.getWidth()), img_debrisBar.getHeight());
		}
		// 数值显示
		GNumSprite number_finish = new GNumSprite(MyMainMenu.me.roleChoiceAtlas.findRegion("85"), numDebris + "/" + numDebrisTotal, "/", 0, 4);
		number_finish.setPosition(img_debrisBarTotal.getX() + img_debrisBarTotal.getWidth() / 2,
				img_debrisBarTotal.getY() + img_debrisBarTotal.getHeight() / 2);
		// 进阶按钮
		MyImgButton button_advance = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("81"), MyMainMenu.me.roleChoiceAtlas.findRegion("81"),
				backGroundImage.getX() + 227, backGroundImage.getY() + 330, "evolveButton", 0);

		final GParticleSprite particle_jinjie = ui_anniu_jinjie.create(button_advance.getX() + button_advance.getWidth() / 2, button_advance.getY()
				+ button_advance.getHeight() / 2);

		// 进阶已满显示MAX
		MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"), img_debrisBar.getX() + img_debrisBar.getWidth() / 2,
				img_debrisBar.getY() + img_debrisBar.getHeight() / 2, 4);
		ImgMAx.setVisible(false);

		// Unbought roles hide the whole fragment row. A fully advanced role keeps the icon and bar
		// but shows MAX in place of the count and advance button.
		if (isBuy == false) {
			img_debris.setVisible(false);
			button_debris.setVisible(false);
			img_debrisBar.setVisible(false);
			img_debrisBarTotal.setVisible(false);
			number_finish.setVisible(false);
			button_advance.setVisible(false);
			particle_jinjie.setVisible(false);
		}
		if (idAdvanceLev >= 3) {// 进阶最高为3
			number_finish.setVisible(false);
			button_advance.setVisible(false);
			particle_jinjie.setVisible(false);
			ImgMAx.setVisible(true);
		}

		rightGroup.addActor(img_debris);
		rightGroup.addActor(img_debrisBarTotal);
		rightGroup.addActor(img_debrisBar);
		rightGroup.addActor(number_finish);
		rightGroup.addActor(ImgMAx);

		rightGroup.addActor(button_debris);

		rightGroup.addActor(button_advance);
		rightGroup.addActor(particle_jinjie);

		// The detail button opens the fragment popup; the advance button opens the advance popup
		// sliding in.
		button_debris.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initRoleDebrisDetails();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});

		// 进阶按钮点击
		button_advance.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initRoleAdvanceDetail(true);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
	}

	// 角色进阶详情
	private void initRoleAdvanceDetail(final boolean first) {
		// Marks the advance popup as open. Closing it with buttonCancel sets 0 again and refreshes
		// the panels.
		roleScreenId = 2;
		// 该角色最高进阶时的技能列表
		final int skillIDMax[] = getRoleSkill(id, 3);
		// This mask is a field, unlike the other popups' masks, because advanceSuccess fades it
		// later. It is touchable, so the panels below get no taps.
		mengbanSkill = new GShapeSprite();
		mengbanSkill.createRectangle(true, -60, 20, 908, 960);
		mengbanSkill.setColor(MyMainMenu.mengBanColor);
		mengbanSkill.setTouchable(Touchable.enabled);

		// 进阶弹窗
		if (advanceGroup != null) {
			advanceGroup.clear();
		}
		advanceGroup = new Group();
		advanceGroup.addActor(mengbanSkill);

		// 弹窗背景
		MyImage skillDetailBG = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("1"), 424 + 50, 240 + 20, 4, true);
		final MyImgButton buttonCancel = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"), MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"),
				520 + 184, 87 + 20, "no", 0);

		// Stage icon of the next level: region idAdvanceLev + 55, one past the one initShowName
		// uses.
		nameStage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(String.valueOf(idAdvanceLev + 54 + 1)), 265, 120,
				0);

		// 技能图标（该角色下一阶获得的技能)
		roleSkillImage = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData
				.get(skillIDMax[Math.min(skillIDMax.length - 3 + idAdvanceLev, skillIDMax.length - 1)]).getImgName() + "c"), 368, 180, 0,
				true);

		// This id and the icon above both pick entry length - (3 - idAdvanceLev), the skill lit by
		// the next advance. With 6 entries at level 1, that is entry 4.
		int skillId = getRoleSkill(id, 3)[getRoleSkill(id, 3).length - (3 - idAdvanceLev)];
		// 技能描述
		String skillDetails = MyData.roleSkillData.get(skillId).getInfo();

		Label skillName = new Label(getSkillName(skillId) + "：", new Label.LabelStyle(mainQuestFont, new Color(0xffb018ff)));
		Label infoLabel = new Label(skillDetails, new Label.LabelStyle(mainQuestFont, Color.GREEN));

		skillName.setPosition(456, 184);
		infoLabel.setPosition(456, 214);
		infoLabel.setWrap(true);
		infoLabel.setWidth(225);
		infoLabel.setAlignment(10);

		// 名字显示
		final MyImage nameIMG = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(nameRegion), 320, 130, 0);
		// 等级图标
		final MyImage img_lv = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj13"), nameIMG.getX() + nameIMG.getWidth(), 135, 0);
		// 当前等级数字
		final MyNumber lvNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj12"), 0, 0, 0, 0, idLev, 10);
		lvNum.setPosition(img_lv.getX() + img_lv.getWidth(), img_lv.getY());

		MyImage img_skill = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj1"), 260, 175, 0);
		MyImage img_jiacheng = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj3"), 260, 265, 0);
		MyImage img_score = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj4"), 370, 305, 0);
		MyImage img_gold = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj5"), 370, 272, 0);
		MyImage img3 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj10"), 366, 267, 0);
		MyImage img4 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj10"), 366, 300, 0);
		img1 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj6"), 420, 276, 0);
		img2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj6"), 420, 309, 0);
		int jiachengNum1;
		int jiachengNum2;
		// Each bonus number is the next level's gain over the current one. The first is (entry 0 -
		// 24) * 5, so 26 over 25 gives 10 - 5 = 5. The second is the goldScoreUp difference, 40 -
		// 25 = 15 when entry 1 goes from 29 to 30. At level 0 the next level's full values show,
		// and Math.min keeps the level at 3 or below.
		if (idAdvanceLev == 0) {
			jiachengNum1 = (getRoleSkill(id, Math.min(3, idAdvanceLev + 1))[0] - 24) * 5;
			jiachengNum2 = goldScoreUp(idAdvanceLev + 1);
		} else {
			jiachengNum1 = (getRoleSkill(id, Math.min(3, idAdvanceLev + 1))[0] - 24) * 5
					- (getRoleSkill(id, Math.min(3, idAdvanceLev))[0] - 24) * 5;
			jiachengNum2 = goldScoreUp(idAdvanceLev + 1) - goldScoreUp(idAdvanceLev);

		}
		// 进阶后的加成数值
		num_jiacheng1 = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj7"), 0, 0, 4, 0.0f, jiachengNum1, 10);
		num_jiacheng1.setPosition(img1.getX() + 30, img1.getY() + 9);

		num_jiacheng2 = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj7"), 0, 0, 4, 0.0f, jiachengNum2, 10);
		num_jiacheng2.setPosition(img2.getX() + 30, img2.getY() + 9);

		// 进阶按钮
		final MyImgButton button_advance = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("jj2"), MyMainMenu.me.roleChoiceAtlas.findRegion("jj2"),
				443, 340, "advance", 0);
		// 数值显示
		GNumSprite number_finish = new GNumSprite(MyMainMenu.me.roleChoiceAtlas.findRegion("85"), numDebris + "/" + numDebrisTotal, "/", -2, 4);
		number_finish.setPosition(369, 388);

		MyImage img_debris = new MyImage(MyMainMenu.publicAtlas.findRegion(debrisRegion), 0, 0, 4);
		img_debris.setPosition(number_finish.getX() - number_finish.getNumImageWidth() / 2 - img_debris.getWidth() / 2 + 3, number_finish.getY() - 16);
		MyImgButton button_debris = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("82"), MyMainMenu.me.roleChoiceAtlas.findRegion("82"), 0, 0,
				"debrisButton", 4);
		button_debris.setPosition(number_finish.getX() + number_finish.getNumImageWidth() / 2 + button_debris.getWidth() / 2 + 5, number_finish.getY() - 5);

		// 进阶消耗金币
		MyNumber upCostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj8"), 0, 0, 0, 0,
				MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2 + 1], 10);
		// The gold cost is the odd entry of the advance table, the same amount roleAdvance
		// charges.
		upCostNum.setPosition(button_advance.getX() + 54, button_advance.getY() + 20);

		roleLev(id);
		// 角色模型
		Array<MyImage> roleArray = new Array<MyImage>();

		// Per-role x shift for the models. Role 0 keeps Java's default of 0.
		int roleX[] = new int[roleNum];
		roleX[1] = 15;
		roleX[2] = 30;
		roleX[3] = 30;
		roleX[4] = 40;
		// 循环显示
		for (int i = 0; i < roleNum; i++) {
			final MyImage roleImage = new MyImage(MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i)), 200, 268, 0, true);
			// Each model is centred on x 120 minus its shift and y 268. As on the left panel, only
			// the model for id shows.
			roleImage.setPosition(120 - roleImage.getWidth() / 2 - roleX[i], 268 - roleImage.getHeight() / 2);

			if (i == id) {
				roleImage.setVisible(true);
			} else {
				roleImage.setVisible(false);
			}
			roleArray.add(roleImage);
		}
		if (id == 4) {
			nameIMG.setPosition(320, 122);
		}
		// 角色背景特效
		particle_roleBase.create(100, 254, advanceGroup);
		for (int i = 0; i < roleArray.size; i++) {
			advanceGroup.addActor(roleArray.get(i));
		}

		// Only roles 1 to 3 get a role effect in this popup.
		switch (id) {
		case 0:

			break;
		case 1:
			particle_role1.create(100, 260, advanceGroup);
			break;
		case 2:
			particle_role2.create(90, 260, advanceGroup);
			break;
		case 3:
			particle_role3.create(90, 275, advanceGroup);
			break;
		}

		advanceGroup.addActor(skillDetailBG);
		advanceGroup.addActor(roleSkillImage);
		advanceGroup.addActor(skillName);
		advanceGroup.addActor(infoLabel);
		advanceGroup.addActor(nameStage);
		
		ui_JinJie_DengJiDCBA.create(nameStage.getX()+nameStage.getWidth()/2,nameStage.getY()+nameStage.getHeight()/2,advanceGroup);

		advanceGroup.addActor(nameIMG);
		advanceGroup.addActor(img_lv);
		advanceGroup.addActor(lvNum);
		advanceGroup.addActor(img3);
		advanceGroup.addActor(img4);
		advanceGroup.addActor(img_gold);
		advanceGroup.addActor(img_jiacheng);
		advanceGroup.addActor(img_score);
		advanceGroup.addActor(img_skill);
		advanceGroup.addActor(img1);
		advanceGroup.addActor(img2);
		advanceGroup.addActor(num_jiacheng1);
		advanceGroup.addActor(num_jiacheng2);
		advanceGroup.addActor(button_advance);
		ui_anniu_jinjie2.create(button_advance.getX() + button_advance.getWidth() / 2, button_advance.getY() + button_advance.getHeight() / 2 + 7,
				advanceGroup);

		advanceGroup.addActor(buttonCancel);
		advanceGroup.addActor(img_debris);
		advanceGroup.addActor(button_debris);
		advanceGroup.addActor(number_finish);
		advanceGroup.addActor(upCostNum);

		// Cancel slides the popup down, removes it and refreshes both panels.
		exitButtonGroup(buttonCancel, advanceGroup, true);

		// The cost number goes grey while pressed and back to white on release, before roleAdvance
		// runs.
		button_advance.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				upCostNum.setColor(Color.WHITE);
				roleAdvance();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				upCostNum.setColor(Color.LIGHT_GRAY);
				return true;
			}
		});

		button_debris.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initRoleDebrisDetails();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});

		// Opened from the advance button, the popup rises 480 over 0.2 seconds to y -20; otherwise
		// it appears there at once.
		if (first) {
			advanceGroup.setPosition(60, -500);
			advanceGroup.addAction(Actions.moveBy(0, 480, 0.2f));
		} else {
			advanceGroup.setPosition(60, -20);
		}

		GStage.addToLayer(GLayer.top, advanceGroup);

	}

	// 进阶后该角色获得金币增加
	private int goldScoreUp(int roleADV) {
		// Maps entry 1 of the role's skill table at level min(3, roleADV) to a bonus. Ids 28 to 33
		// give 15, 25, 40, 50, 65 and 75; any other id gives 0.
		int num_goldUP = 0;
		switch (getRoleSkill(id, Math.min(3, roleADV))[1]) {
		case 28:
			num_goldUP = 15;
			break;
		case 29:
			num_goldUP = 25;
			break;
		case 30:
			num_goldUP = 40;
			break;
		case 31:
			num_goldUP = 50;
			break;
		case 32:
			num_goldUP = 65;
			break;
		case 33:
			num_goldUP = 75;
			break;
		}
		return num_goldUP;
	}

	// 角色进阶
	private void roleAdvance() {
		// Needs both enough fragments and the gold cost from the odd advance entry. If gold is
		// short, it closes the popup by clearing the top layer and shows prompt 0. If fragments
		// are short, it opens the fragment popup over the advance popup.
		roleScreenId = 0;
		if (numDebris >= numDebrisTotal) {
			int goldNum = MyData.gameData.getGold();
			int costNum = MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2 + 1];
			if (goldNum >= costNum) {
				MyData.gameData.setGold(goldNum - costNum);
				MyMainMenu.saveMedalData(8, costNum);
				advanceSuccess();
			} else {
				GSound.playSound("u_buttom.ogg");
				GStage.clearLayer(GLayer.top);
				MyMainMenu.me.initPrompt(0);
			}
		} else {
			GSound.playSound("u_buttom.ogg");
			initRoleDebrisDetails();
		}
	}

	private void advanceSuccess() {
		GSound.playSound("jinjie.ogg");
		// Raises the saved advance level of role id and keeps surplus fragments: 75 owned against
		// 60 needed leaves 15.
		int advance = 0;
		// 进阶并扣除碎片
		switch (id) {
		case 0:
			MyData.gameData.setRoleAdvance0(MyData.gameData.getRoleAdvance0() + 1);
			advance = MyData.gameData.getRoleAdvance0();
			MyData.gameData.setRoleFrag0(numDebris - numDebrisTotal);
			break;
		case 1:
			MyData.gameData.setRoleAdvance1(MyData.gameData.getRoleAdvance1() + 1);
			advance = MyData.gameData.getRoleAdvance1();
			MyData.gameData.setRoleFrag1(numDebris - numDebrisTotal);
			break;
		case 2:
			MyData.gameData.setRoleAdvance2(MyData.gameData.getRoleAdvance2() + 1);
			advance = MyData.gameData.getRoleAdvance2();
			MyData.gameData.setRoleFrag2(numDebris - numDebrisTotal);
			break;
		case 3:
			MyData.gameData.setRoleAdvance3(MyData.gameData.getRoleAdvance3() + 1);
			advance = MyData.gameData.getRoleAdvance3();
			MyData.gameData.setRoleFrag3(numDebris - numDebrisTotal);
			break;
		case 4:
			MyData.gameData.setRoleAdvance4(MyData.gameData.getRoleAdvance4() + 1);
			advance = MyData.gameData.getRoleAdvance4();
			MyData.gameData.setRoleFrag4(numDebris - numDebrisTotal);
			break;
		}
		// The advance level read back after the increment goes into the spend statistics when they
		// are on.
		if(advance>0 )
		{
			if( MySwitch.isStatistics){
				GMain.payInter.updateSpend("角色_" + MyData.roleData.get(id).getCname()+"_进阶_" + advance);}
		}
		
		// Saved before the animation, so the advance stays saved even if the animation is cut
		// short.
		GRecord.writeRecord(0, MyData.gameData);
		// 更新主菜单的货币显示
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
		
		// 关闭进阶界面的点击功能
		advanceGroup.setTouchable(Touchable.disabled);
		// The left and right panels are locked as well. The flashAction at the end builds new,
		// touchable ones.
		leftGroup.setTouchable(Touchable.disabled);
		rightGroup.setTouchable(Touchable.disabled);
		
		UI_JinJie_DianJi1.create(477, 262, advanceGroup);
		
		
		// Drops the popup 480 off screen in one step while moving the skill icon, stage icon and
		// both bonus rows up 480 inside it. Those six stay where they were while everything else
		// vanishes.
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor me) {
				roleSkillImage.moveBy(0, 480);
				nameStage.moveBy(0,480);
				img1.moveBy(0, 480);
				img2.moveBy(0, 480);
				num_jiacheng1.moveBy(0, 480);
				num_jiacheng2.moveBy(0, 480);
				advanceGroup.addAction(Actions.moveBy(0, -480));
				return true;
			}
		});

		// The new skill icon flies close to where drawRoleSkill will draw entry skillNum: x 250 +
		// (skillNum % 2) * 60 - 52 plus the popup's 60, and y 114 + (skillNum / 2) * 60, with the
		// 480 cancelling the drop. It also shrinks to 0.6375.
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor me) {
				GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(-36, 574, 220, 613, 0.6f, Interpolation.pow2Out);
				nameStage.addAction(moveToAction);
				// Role 0 with no lit icon aims at entry 2.
				if(id==0&&skillNum==0)
				{
					skillNum=2;
				}
				roleSkillImage.addAction(
						Actions.parallel(
						Actions.moveTo(250 + skillNum % 2 * 60-52,
						114+480 + skillNum / 2 * 60, 0.6f, Interpolation.pow2Out), 
						Actions.scaleTo(0.85f*0.75f, 0.85f*0.75f, 0.6f)
						));
				img1.setOrigin(img1.getWidth()/2,img1.getHeight()/2);
				img2.setOrigin(img2.getWidth()/2,img2.getHeight()/2);
				num_jiacheng1.setOrigin(num_jiacheng1.getWidth()/2,num_jiacheng1.getHeight()/2);
				num_jiacheng2.setOrigin(num_jiacheng2.getWidth()/2,num_jiacheng2.getHeight()/2);
				img1.addAction(Actions.moveBy(46,40, 0.6f, Interpolation.pow2Out));
				img2.addAction(Actions.moveBy(46,31, 0.6f, Interpolation.pow2Out));
				num_jiacheng1.addAction(Actions.moveBy(46,40, 0.6f, Interpolation.pow2Out));
				num_jiacheng2.addAction(Actions.moveBy(46,31, 0.6f, Interpolation.pow2Out));
				mengbanSkill.addAction(Actions.alpha(0.6f, 0.6f));
				return true;
			}
		});
		// Starts the grade, skill-frame and number effects. After 1.3 seconds the bonus rows grow
		// to 1.5 and fade over 0.2 seconds, and the mask fades too.
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor me) {
				UI40_JinJie_DCBAS.create(-4, 600, advanceGroup);
				UI40_JinJie_JiNeng.create(roleSkillImage.getX()+24, roleSkillImage.getY()+24, advanceGroup);
				UI40_JinJie_ShuZi.create(476, 816, advanceGroup);
				float jiachengSize = 1.50f;
				img1.addAction(Actions.sequence(Actions.delay(1.3f),
						Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f),
								Actions.alpha(0, 0.2f))));
				img2.addAction(Actions.sequence(Actions.delay(1.3f),
						Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f),
								Actions.alpha(0, 0.2f))));
				num_jiacheng1.addAction(Actions.sequence(Actions.delay(1.3f),
						Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f),
								Actions.alpha(0, 0.2f))));
				num_jiacheng2.addAction(Actions.sequence(Actions.delay(1.3f),
						Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f),
								Actions.alpha(0, 0.2f))));
				mengbanSkill.addAction(Actions.sequence(Actions.delay(1.3f), Actions.alpha(0, 0.2f)));
				
				mengbanSkill.addAction(Actions.sequence(Actions.delay(1.3f), Actions.alpha(0, 0.2f)));
				return true;
			}
		});
		// Removes the popup and queues the refresh on this group, because clear() on advanceGroup
		// also drops its own actions.
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor me) {
				advanceGroup.clear();
				GStage.removeActor(GLayer.top, advanceGroup);
				MyRoleChooseGroup.this.addAction(flashAction());
				return true;
			}
		});
		// After 1.5 seconds, action1 and action2 run back to back. action3 follows 0.6 seconds
		// later and action4 1.5 seconds after that, about 3.6 seconds in all.
		advanceGroup.addAction(Actions.sequence(
				Actions.delay(1.5f, action1),
				action2,
				Actions.delay(0.6f, action3),
				Actions.delay(1.5f, action4)
				));

	}

	// 角色碎片详情
	private void initRoleDebrisDetails() {
		// Marks the fragment popup as open.
		roleScreenId = 1;
		GShapeSprite mengbanSkill = new GShapeSprite();
		mengbanSkill.createRectangle(true, 0, 0, 848, 960);
		mengbanSkill.setColor(MyMainMenu.mengBanColor);
		mengbanSkill.setTouchable(Touchable.enabled);

		debrisGroup = new Group();

		// 弹窗背景
		MyImage skillDetailBG = new MyImage(roleSkillAtlas.findRegion("base"), 424, 240, 4, true);
		MyImgButton buttonCancel = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"),
				MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"), 574, 140, "no", 0);
		MyImage img_center = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj17"), 424, 240, 4, true);
		MyImage img_word1 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj16"), 424, 170, 4, true);
		
		// 按模式调整文字和碎片位置
		String wordString="jj21";
		int wordY = 330;
		int wordX = 424;
		float debrisX = skillDetailBG.getX()-90;
		float debrisY = skillDetailBG.getY()+15;
		// modelType 2 hides the centre art and the first text image, lowers the fragment row by
		// 75, and picks the second text image by isPkMode.
		if (MyMainMenu.modelType == 2) {
			img_word1.setVisible(false);
			wordY = 270;
			wordX = 429;
			debrisY = skillDetailBG.getY()-60;
			img_center.setVisible(false);
			if(MyMainMenu.isPkMode){
				wordString="jj22";
			}else{
				wordString="jj20";
			}
		}
		// 图片样式不同
		MyImage img_word2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(wordString), wordX, wordY, 4, true);
		MyImage img_debris = new MyImage(MyMainMenu.publicAtlas.findRegion(debrisRegion), debrisX, debrisY, 0);
		MyImage img_debrisBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("83"), img_debris.getX() + 59, img_debris.getY() + 24,
				0);

		MyImage img_debrisBarTotal = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("84"), img_debris.getX() + 58, img_debris.getY() + 23,
				0);
		if (idAdvanceLev >= 3) {
			img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(), MyMainMenu.me.roleChoiceAtlas.findRegion("83")
					.getRegionY()
					- img_debrisBar.getHeight(), img_debrisBar.getWidth(), img_debrisBar.getHeight());
		} else {
			img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(),
					MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionY() - img_debrisBar.getHeight(),
					Math.min(numDebris * img_debrisBar.getWidth() / numDebrisTotal, img_debrisBar.getWidth()), img_debrisBar.getHeight());
		}

		// 数值显示
		GNumSprite number_finish;
		// Fully advanced roles show only the fragment count, without the placeholder total of 100.
		if (idAdvanceLev >= 3) {
			number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris, "/", 0, 4);

		} else {
			number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris + "/" + numDebrisTotal, "/", 0, 4);
		}
		number_finish.setPosition(img_debrisBarTotal.getX() + img_debrisBarTotal.getWidth() / 2,
				img_debrisBarTotal.getY() + img_debrisBarTotal.getHeight() / 2);

		debrisGroup.addActor(mengbanSkill);
		debrisGroup.addActor(skillDetailBG);
		debrisGroup.addActor(img_center);

		// 掉落该角色碎片的关卡
		int[] debrisRank = MyData.dropRankID.get(id);
		
		// Stage row: for each drop stage, an icon, a number and a 53 × 53 hit area, 70 apart from
		// the background's x - 128. All three go into rankArray in that order, so entry 0 is the
		// first stage icon, which every scroll check reads.
		GClipGroup grou_rank = new GClipGroup();
		final Array<Actor> rankArray = new Array<Actor>();
		int totalNum = 0;
		for (int i = 0; i < debrisRank.length; i++) {
			MyImage buttonRank;
			// Open stages, where getRankOpen() is 1, get one of two icons by stage % 5 and count
			// toward totalNum. Locked stages get the locked icon.
			if (MyData.gameData.getRankOpen()[debrisRank[i]] == 1) {
				totalNum++;
				if (debrisRank[i] % 5 == 0) {
					buttonRank = new MyImage(MyMainMenu.me.buyItemAtlas.findRegion("01001"), skillDetailBG.getX() - 128 + i * 70,
							skillDetailBG.getY() - 38, 0, true);
				} else {
					buttonRank = new MyImage(MyMainMenu.me.buyItemAtlas.findRegion("01000"), skillDetailBG.getX() - 128 + i * 70,
							skillDetailBG.getY() - 38, 0, true);
				}

			} else {
				buttonRank = new MyImage(MyMainMenu.me.buyItemAtlas.findRegion("m007"), skillDetailBG.getX() - 128 + i * 70, skillDetailBG.getY() - 38,
						0, true);
				
			}
			buttonRank.setCanDrawOutside(true);
			buttonRank.setScale(0.8f);
			
			MyNumber rankNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj14"), 640 - 37, 384, 4, 0, debrisRank[i], 10,true);
			rankNum.setPosition(buttonRank.getX() + 28, buttonRank.getY() + 5);

			final Actor touchActor = new Actor();
			touchActor.setBounds(buttonRank.getX(), buttonRank.getY(), 53, 53);
			rankArray.add(buttonRank);
			rankArray.add(rankNum);
			rankArray.add(touchActor);
			
			// The icon and number ignore touch, so the hit area above them receives it.
			buttonRank.setTouchable(Touchable.disabled);
			rankNum.setTouchable(Touchable.disabled);
			
			grou_rank.addActor(buttonRank);
			grou_rank.addActor(rankNum);
			grou_rank.addActor(touchActor);
			final int num = i;
			touchActor.addListener(new ClickListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					rankTouchUpX = x;
					// A press and release within 10 units on an open stage counts as a tap. It
					// slides the panels, popup and row out, then after 0.3 seconds clears the top
					// layer and opens that stage's item screen through MyMainMenu.
					if (Math.abs(rankTouchDownX - rankTouchUpX) < 10) {
						if (MyData.gameData.getRankOpen()[debrisRank[num]] == 1)
						{
							Action openStageAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor me) {
									GStage.clearLayer(GLayer.top);
									MyMainMenu.me.keyId = 7;
									roleScreenId=0;
									MyMainMenu.rankId = debrisRank[num];
									MyMainMenu.me.leftAddition();
									MyMainMenu.me.initItem();
									return true;
								}
							});
							Action slideOutAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor me) {
									rightGroup.addAction(Actions.moveBy(848, 0,0.3f));
									leftGroup.addAction(Actions.moveBy(-848, 0,0.3f));
									debrisGroup.addAction(Actions.moveBy(0, -480, 0.2f));
									grou_rank.addAction(Actions.moveBy(0, -480, 0.2f));
									return true;
								}
							});
							debrisGroup.addAction(Actions.sequence(
									slideOutAction,
									Actions.delay(0.3f),
									openStageAction
									));
						}
					}
					super.touchUp(event, x, y, pointer, button);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					rankTouchDownX = x;

					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
				}
			});
		}
		// With more than four open stages, the row starts scrolled so that the later open ones
		// show: six open stages shift it by (4 - 6) * 70 = -140.
		if(totalNum>4){
			for (int i = 0; i < rankArray.size; i++) {
				rankArray.get(i).moveBy((4 - totalNum)*70, 0);
			}
		}


		debrisGroup.addActor(img_word1);
		debrisGroup.addActor(img_word2);
		debrisGroup.addActor(img_debris);
		debrisGroup.addActor(img_debrisBarTotal);
		debrisGroup.addActor(img_debrisBar);
		debrisGroup.addActor(number_finish);
		debrisGroup.addActor(buttonCancel);

		// Cancel slides both the popup and the stage row down, then refreshes the panels.
		exitButtonGroups(buttonCancel, debrisGroup,grou_rank);
		// The row arrows and their hit areas exist only in modelType 1.
		if (MyMainMenu.modelType == 1) {
			ui_JinJie_JianTou_L.create(275, 220, debrisGroup).setScale(0.5f,0.5f);
			ui_JinJie_JianTou_R.create(588, 220, debrisGroup).setScale(0.5f,0.5f);
			rankLeftOrRight(263,210,30,27,debrisGroup,true,rankArray,debrisRank);
			rankLeftOrRight(572,210,30,27,debrisGroup,false,rankArray,debrisRank);
		}
		

		debrisGroup.setPosition(0, -480);
		debrisGroup.addAction(Actions.moveBy(0, 480, 0.2f));

		GStage.addToLayer(GLayer.top, debrisGroup);
		
		// On release, a first icon beyond either end springs back. minX = 296 - (len - 4) * 70
		// lets the last four stages fill the window. Inside that range, the row snaps to a 70-unit
		// step, moving 1 unit per frame in the direction of the last fling.
		grou_rank.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				float minX = 296-(debrisRank.length-4)*70;
				if(rankArray.get(0).getX()<minX){
					for (int i = 0; i < rankArray.size; i++) {
						rankArray.get(i).addAction(Actions.moveBy(minX-rankArray.get(0).getX(), 0,0.2f));
					}
				}else if(rankArray.get(0).getX()>296){
					for (int i = 0; i < rankArray.size; i++) {
						rankArray.get(i).addAction(Actions.moveBy(296-rankArray.get(0).getX(), 0,0.2f));
					}
				}else{
					// yuNum is the distance scrolled past the last whole step; a first icon at 276
					// gives 20. A left fling then moves 50 more frames to 226, and a right fling
					// moves 20 frames back to 296.
					yuNum = (296-rankArray.get(0).getX())%70;
					if(flingVelocityX<0){
						Action actionReset = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor me) {
								for (int i = 0; i < rankArray.size; i++) {
									rankArray.get(i).moveBy(-1, 0);
								}
								yuNum++;
							
								return yuNum>=70;
							}
						});
						grou_rank.addAction(actionReset);
					}else if (flingVelocityX>0) {
						Action actionReset = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor me) {
								for (int i = 0; i < rankArray.size; i++) {
									rankArray.get(i).moveBy(1, 0);
								}
								yuNum--;
							
								return yuNum<=0;
							}
						});
						grou_rank.addAction(actionReset);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
			
			@Override
			public void fling(InputEvent event, float velocityX, float velocityY,
					int button) {
				flingVelocityX=velocityX;
				super.fling(event, velocityX, velocityY, button);
			}
			
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				// Panning moves every icon, number and hit area by the drag's x, with no limit
				// until release.
				for (int i = 0; i < rankArray.size; i++) {
					rankArray.get(i).moveBy(deltaX,0);
				}
				super.pan(event, x, y, deltaX, deltaY);
			}
		});
	    // The clip area is 275 wide, just under four 70-unit slots, matching the four-slot limits
	    // in the scroll checks.
	    grou_rank.setClipArea(290, 190, 275, 60);
	    grou_rank.setPosition(0, -480);
	    grou_rank.addAction(Actions.moveBy(0, 480, 0.2f));
	    if (MyMainMenu.modelType == 1) {
	    	 GStage.addToLayer(GLayer.top, grou_rank);
		}
	   
	}
	
	/**
	 * Each tap steps the stage row one 70-unit slot. The left area steps back and the right area
	 * steps on, within the same four-slot limits the row's release check uses.
	 */
	private void rankLeftOrRight(int x,int y,int w,int h,
		Group group,final boolean isLeft,final Array<Actor> rankArray,final int[] debrisRank) {
		Actor actor = new Actor();
		actor.setBounds(x,y,w,h);
		actor.addListener(new InputListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// index is the whole steps already scrolled, (296 - x0) / 70. Left moves while
				// index > 0; right moves while index + 4 < stage count, since four slots show.
				// With 6 stages at index 2, right stops.
				int index = (int) (296-rankArray.get(0).getX())/70;
				
				if (isLeft==true) {
					if (index>0) {
						for (int i = 0; i < rankArray.size; i++) {
							rankArray.get(i).moveBy(70, 0);
						} 
					}
				}else{
					if ((index+4)<debrisRank.length) {
						for (int i = 0; i < rankArray.size; i++) {
							rankArray.get(i).moveBy(-70, 0);
						} 
					}
				}
			};
			
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			};
		});
		group.addActor(actor);
	}

	// 数值显示
	private void changeBar(Group group, float num, int id) {
		// Rows 1 and 4 show whole numbers; the other rows show the float as it is. y = row * 38 +
		// 118 lines up with the bars, so row 1 lands at 156.
		String str_Num = num + "";
		if (id == 1 || id == 4) {
			str_Num = (int) num + "";
		}
		final GNumSprite magnetTimeNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), str_Num, ".", -7, 4);
		magnetTimeNum.setPosition(759, id * 38 + 118);
		group.addActor(magnetTimeNum);
	}

	// 返回按钮触屏
	private void exitButtonGroup(final MyImgButton button, final Group group, final boolean isFlash) {
		// The cleanup is queued on this group, not on the popup, because group.clear() removes the
		// popup's actions and listeners along with its children. isFlash adds a panel refresh
		// after the cleanup.
		button.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				group.addAction(Actions.moveBy(0, -480, 0.2f));
				Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor me) {
						roleScreenId = 0;
						group.clear();
						
						GStage.removeActor(GLayer.top, group);
						return true;
					}
				});

				if (isFlash) {
					addAction(Actions.sequence(
							Actions.delay(0.2f, action_clear),
							flashAction()
							));
				} else {
					addAction(Actions.sequence(
							Actions.delay(0.2f, action_clear)
							));
				}

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
	}

	/**
	 * Like exitButtonGroup, but it also slides the stage row down and always refreshes the panels.
	 */
	private void exitButtonGroups(final MyImgButton button, final Group group,final GClipGroup group2) {
		button.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				group.addAction(Actions.moveBy(0, -480, 0.2f));
				group2.addAction(Actions.moveBy(0, -480, 0.2f));
				Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor me) {
						roleScreenId = 0;
						group.clear();
						GStage.removeActor(GLayer.top, group);
						return true;
					}
				});

				addAction(Actions.sequence(
						Actions.delay(0.2f, action_clear),
						flashAction()
						));

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
	}

	// 面板退场
	public void exitRoleChoose() {
		// Slides the panels out 848 each way and fades the mask over 0.3 seconds, then releases
		// the particle systems and resets roleScreenId.
		isRedPackModel = false;
		rightGroup.addAction(Actions.moveBy(848, 0, 0.3f));
		leftGroup.addAction(Actions.moveBy(-848, 0, 0.3f));
		mengban.addAction(Actions.alpha(0, 0.3f));
		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor me) {
				particle_role1 = null;
				particle_role2 = null;
				particle_role3 = null;
				particle_role4 = null;
				particle_roleBase = null;
				ui_anniu_goumai = null;
				ui_anniu_jinjie = null;
				ui_anniu_shengji = null;
				ui_juese_chuji = null;
				ui_anniu_jinjie2 = null;
				ui_JinJie_DengJiDCBA = null;
				ui_JinJie_JianTou_L = null;
				ui_JinJie_JianTou_R = null;
				UI_JinJie_DianJi1 = null;
				UI40_JinJie_DCBAS = null;
				UI40_JinJie_JiNeng = null;
				UI40_JinJie_ShuZi = null;
				roleScreenId = 0;
				free();
				return true;
			}
		});
		addAction(Actions.sequence(
				Actions.delay(0.3f),
				action_clear
				));
	}
	   
    public void free(){
    	
	}
    
    // 按旋转角度排列小头像，更新缩放、层级和选中框
    private void layoutHeads(MyImage imagePlane,Array<MyImage> plaArr,float deltaX){
    	// Head i is at angle ringAngle + 36i on a circle of radius 152 centred at x 264, using the
    	// first head's width. For example, i 0 at ringAngle 0 sits at the centre.
    	for (int i = 0; i < plaArr.size; i++) {
    		float offX = MathUtils.sinDeg(ringAngle+360/plaArr.size*i);
    		MyImage myImage = plaArr.get(i);
    		myImage.setX(152*offX+264 - imagePlane.getWidth()/2);
    		myImage.setOrigin(myImage.getWidth() / 2, myImage.getHeight() / 2);
    		// Scale is |cos(ringAngle/2 + 18i)|³. It uses half-angles because the ten heads hold each
    		// role twice. Heads below 0.71, about 45° off the front, are hidden.
    		float sizeActor = Math.abs(MathUtils.cosDeg(ringAngle/2+i*180/plaArr.size));
    		
	    	plaArr.get(i).setScale(sizeActor*sizeActor*sizeActor);
	    	if (sizeActor<0.71d) {
	    		plaArr.get(i).setVisible(false);
			}else{
				plaArr.get(i).setVisible(true);
			}
		}
    	// The frames follow the deployed role, not id. Of its two heads, the larger one is used,
    	// and the frames go 30 · scale right and 20 · scale below that head.
    	int acttackID = MyData.gameData.getRoleSelectId();
    	if(plaArr.get(acttackID).getScaleX()<plaArr.get(acttackID+5).getScaleX()){
    		acttackID = acttackID+5;
    	}
    	
    	if (img_select!=null) {
    		img_select.setOrigin(img_select.getWidth()/2,img_select.getHeight()/2);
        	img_select2.setOrigin(img_select2.getWidth()/2,img_select2.getHeight()/2);
        	img_select.setScale(plaArr.get(acttackID).getScaleX());
        	img_select2.setScale(plaArr.get(acttackID).getScaleX());
        	img_select.setX(plaArr.get(acttackID).getX() + 30*plaArr.get(acttackID).getScaleX());
        	img_select2.setX(plaArr.get(acttackID).getX() + 30*plaArr.get(acttackID).getScaleX());
        	img_select.setY(plaArr.get(acttackID).getY() -plaArr.get(acttackID).getScaleY() *20);
        	img_select2.setY(plaArr.get(acttackID).getY() -plaArr.get(acttackID).getScaleY() *20);
		}
    	
    	
    	// Sorts the heads by scale, largest first, and swaps slotIds alongside. slotIds starts as
    	// 0 to 4 twice, so head n maps to role n % 5. Larger heads get higher z so the front head
    	// draws on top.
    	Array<MyImage> tmpArr = new Array<MyImage>();
    	Array<Integer> slotIds = new Array<Integer>();
        for (int i = 0;i < roleNum ;i++) {
			slotIds.add(i);
		}
        for (int i = 0;i < roleNum ;i++) {
			slotIds.add(i);
		}
    	for (int n = 0; n < plaArr.size; n++) {
			tmpArr.add(plaArr.get(n));
		}
    	
		for (int i = 0; i < tmpArr.size-1; i++){
		    for (int j = 0; j < tmpArr.size-i-1; j++) {
		    	if(tmpArr.get(j).getScaleX()<tmpArr.get(j+1).getScaleX()){
		    		tmpArr.swap(j, j+1);
		    		slotIds.swap(j, j+1);
		    	}
		    }
		    tmpArr.get(i).setZIndex(tmpArr.size-i-1);
		}
    	// id becomes the role of the largest head, so any carousel move decides which role the
    	// panels show on the next rebuild.
    	id=slotIds.get(0);
    	tmpArr.get(0).setZIndex(tmpArr.size);
    	// The step is applied after drawing, so this call shows the old angle and the next call
    	// shows the new one. Any negative deltaX, such as the -1 the step actions pass, means
    	// -deta.
    	if(deltaX<0){
    		ringAngle-=deta;
    	}else if(deltaX>0){
    		ringAngle+=deta;
    	}
    	
		// Wrapping to 0 at ±360 keeps ringAngle on a 36 multiple, so slot alignment holds.
		if(ringAngle>=360){
    		ringAngle=0;
    	}
    	else if(ringAngle<=-360){
    		ringAngle=0;
    	} 
	}
    // 松手后把小头像转到最近的对齐角度
    private void resetSmallHead(final Group smallHeadGroup,final Array<MyImage> smallHeadArray,final boolean isClick){
    	
    	// Snaps in unit steps to the nearest multiple of degree. A frame with +deta-1 nets -1
    	// after layoutHeads's -3, and +deta+1 nets +1. For example, a remainder of 10 steps down to
    	// 0, and 20 steps up to 36.
    	yusumG = ringAngle%degree;
    	if (yusumG < degree/2 && yusumG > 0) {	
			smallHeadGroup.addAction(Actions.sequence(
					new Action() {
							@Override
							public boolean act(float delta) {
								ringAngle =ringAngle+deta-1;
								layoutHeads(smallHeadArray.get(0), smallHeadArray,-1);
								yusumG = ringAngle%degree;
								return yusumG==0;
							}
						}
					,flashAction()
					));
			
		}else if (yusumG > -(degree/2) && yusumG < 0) {
			// Java's % keeps the sign, so negative angles need their own cases. A remainder of -10
			// climbs 1 per frame to 0.
			smallHeadGroup.addAction(Actions.sequence(
					new Action() {
						@Override
						public boolean act(float delta) {
							ringAngle =ringAngle+deta+1;
							layoutHeads(smallHeadArray.get(0), smallHeadArray,-1);
							yusumG = ringAngle%degree;
							return  yusumG==0;
						}
					},
					flashAction()));
		}else if (yusumG > -degree && yusumG <= -(degree/2)) {
			// A remainder of -20 falls 1 per frame to -36, the nearer slot.
			smallHeadGroup.addAction(Actions.sequence(
					new Action() {
						@Override
						public boolean act(float delta) {
							ringAngle =ringAngle+deta-1;
							layoutHeads(smallHeadArray.get(0), smallHeadArray,-1);
							yusumG = ringAngle%degree;
							return  yusumG==0;
						}
					},
					flashAction()));
		}else if (yusumG >= degree/2 && yusumG <degree ) {
			smallHeadGroup.addAction(Actions.sequence(
					new Action() {
						@Override
						public boolean act(float delta) {
							ringAngle =ringAngle+deta+1;
							layoutHeads(smallHeadArray.get(0), smallHeadArray,-1);
							yusumG = ringAngle%degree;
							return  yusumG==0;
						}
					},
					flashAction()
					));
		}else if(isClick==false){
			// Already aligned, so only a refresh is queued. It is skipped while a tapped move is
			// running, because that move's own action already ends in a refresh.
			smallHeadGroup.addAction(flashAction());
		}
    }
	
}
