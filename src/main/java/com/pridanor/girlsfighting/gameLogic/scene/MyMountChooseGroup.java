/*
 * Builds and runs the mount selection screen. A left panel shows the current mount's large image,
 * its name, a level bar and a ring of six small heads, with each mount appearing twice. A right
 * panel shows five stat bars, bonus numbers and buy or upgrade controls. All turning goes through
 * the shared int ringAngle: pans, arrow hit areas and head taps change it, layoutHeads turns it
 * into head positions, scales and the current id, and when a turn settles flashAction rebuilds
 * both panels. initroleLeftGroup must run before initroleRightGroup, because initShowRole calls
 * mountLev, which loads the isBuy, lev, levelMax and nameRegion that the right panel reads.
 * Purchases and upgrades write MyData.gameData, save the record and rebuild the menu bar and both
 * panels.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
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
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyMountData;
import com.pridanor.girlsfighting.gameLogic.MyNumber;
import com.pridanor.girlsfighting.gameLogic.MySecretUtil;
import com.pridanor.girlsfighting.unllayoyou.GameNullOne;
import com.pridanor.girlsfighting.unllayoyou.GameNullThree;
import com.pridanor.girlsfighting.unllayoyou.GameNullTwo;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/**
 * A scene2d Group that owns both panels as child groups and keeps all selection state in fields,
 * so every rebuild reads the values the last step left behind.
 */
public class MyMountChooseGroup extends Group {
	private Group rightGroup;
	private Group leftGroup;
	private GShapeSprite mengban;
	private Array<MyImage> smallHeadArray;
	private Array<MyImage> roleArray;
	/**
	 * Angle step in degrees that layoutHeads adds or removes for each nonzero deltaX. The turn and
	 * snap actions offset it so their net change per frame is ±2 or ±1.
	 */
	private int deta = 3;
	/**
	 * Angle between neighbouring ring slots. init replaces the starting 36 with 360 / roleNum / 2,
	 * which is 60 for roleNum 3, because the ring holds roleNum * 2 heads.
	 */
	private int degree = 36;
	private int id = 0;
	/**
	 * layoutHeads keeps this inside (-360, 360). When it is a multiple of degree, one head sits
	 * exactly in the centre slot.
	 */
	private int ringAngle = 0;// 总度数
	private int remainderAngle;// 余数
	/**
	 * Set in init to the most recently built instance, so other classes can reach it statically.
	 */
	public static MyMountChooseGroup me;
	private GParticleSprite particleSprite;
	private GParticleSprite particleBase;
	/**
	 * Frame counter for a one-slot turn. Each turn frame takes 2 off, and at 0 or below it goes
	 * back to degree, so a turn lasts degree / 2 = 30 frames.
	 */
	private int rightNum = degree;
	private BitmapFont mainQuestFont;
	/**
	 * Reset to 0 when the screen closes and not otherwise changed here.
	 */
	public static int roleScreenId = 0;
	private int roleNum = 3;// 角色以及坐骑的数量
	private int levelMax = 40;// 坐骑最大等级40级
	private int lev = 1;
	/**
	 * mountLev loads this, together with lev and levelMax, for the mount at id. Both panels use it
	 * to choose between buy controls and ride or upgrade controls.
	 */
	private boolean isBuy = true;// 该坐骑是否购买
	private GParticleSystem particle_mount1;
	private GParticleSystem particle_mount2;
	private GParticleSystem particle_mount3;
	private GParticleSystem particle_roleBase;
	private GParticleSystem ui_anniu_goumai;
	private GParticleSystem ui_anniu_shengji;
	private GParticleSystem ui_juese_chuji;
	private GParticleSystem ui_JinJie_JianTou_L;
	private GParticleSystem ui_JinJie_JianTou_R;
	/**
	 * Ride markers that layoutHeads places over the larger copy of the selected mount's head.
	 */
	private MyImage img_select;
	private MyImage img_select2;
	/**
	 * Set when a head tap starts a turn, and cleared by pan and by initShowSmallHeadss.
	 * resetSmallHead receives it so that a release landing on a slot skips a second rebuild.
	 */
	private boolean isClick = false;
	/**
	 * Press and release x of the last head touch, in that head's coordinates. A difference under
	 * 10 counts as a tap, and any nonzero difference lets the group's release start a snap.
	 */
	private float x_down = 0;
	private float x_up = 0;
	private String nameRegion = "104";
	/**
	 * Clipped group holding the head line, the ring heads and the ride markers. It is replaced
	 * each time the ring is rebuilt.
	 */
	private GClipGroup smallHeadGroup;
	private MyImage img_up;
	float[] headSizes = { 0.5f, 0.75f, 1f, 0.75f, 0.5f };// 二三 级缩放 1为主
	Array<String> nameArray = new Array<String>();
	/**
	 * Atlas region names for the ring heads, entry n for head n. Entries n and n + roleNum show
	 * the same mount, so the array needs at least roleNum * 2 entries.
	 */
	String[] mountNameStrings = { "100", "101", "112", "100", "101", "112" };

	/**
	 * Builds everything through init, then builds the head ring again. That second build needs the
	 * leftGroup and roleArray that init created.
	 */
	public MyMountChooseGroup() {
		init();
		initShowSmallHeadss();
	}

	public void init() {
		new GameNullOne();
		new GameNullTwo();
		new GameNullThree();
		me = this;
		id = MyData.gameData.getMountSelectId();
		MyMainMenu.me.keyId = 2;
		degree = 360 / roleNum / 2;
		rightNum = degree;
		// id and ringAngle are set before any panel is built, so the first layout centres the
		// saved mount. For example, saved id 1 gives ringAngle -60, and layoutHeads then gives
		// head 1 sin 0 (centre x) and scale |cos 0|³ = 1.
		ringAngle = -id * degree;
		loadParticle();
		mainQuestFont = GRes.loadFont("medal.fnt");
		mainQuestFont.getData().markupEnabled = true;
		mengban = new GShapeSprite();
		// Full-screen overlay on the map layer, faded from alpha 0 to 1 over 2 seconds.
		// exitRoleChoose fades it out again.
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyMainMenu.mengBanColor);
		mengban.addAction(Actions.sequence(Actions.alpha(0, 0), Actions.alpha(1, 2)));
		GStage.addToLayer(GLayer.map, mengban);

		// Both panels slide in. The left one is built first because its mountLev call sets the
		// fields the right one reads.
		initroleLeftGroup(true);
		initroleRightGroup(true);
		MySecretUtil.checkOk();
	}

	/**
	 * Creates each particle template once per screen. The build methods call create on these
	 * templates at every rebuild, and exitRoleChoose sets them to null.
	 */
	private void loadParticle() {
		particle_mount1 = new GParticleSystem("UI_mount_ball.px", "particle.pack", 1, 1);
		particle_mount2 = new GParticleSystem("UI_mount_lion.px", "particle.pack", 1, 1);
		particle_mount3 = new GParticleSystem("UI_mount_leopard.px", "particle.pack", 1, 1);
		particle_roleBase = new GParticleSystem("UI_jusebj.px", "particle.pack", 1, 1);
		ui_anniu_goumai = new GParticleSystem("ui_anniu_goumai.px", "particle.pack", 1, 1);
		ui_anniu_shengji = new GParticleSystem("ui_anniu_shengji.px", "particle.pack", 1, 1);
		ui_juese_chuji = new GParticleSystem("ui_juese_chuji.px", "particle.pack", 1, 1);
		ui_JinJie_JianTou_L = new GParticleSystem("UI_JinJie_JianTou_L.px", "particle.pack", 1, 1);
		ui_JinJie_JianTou_R = new GParticleSystem("UI_JinJie_JianTou_R.px", "particle.pack", 1, 1);
	}

	/**
	 * Loads the purchase flag, level and name region for mount slot num from the saved game, then
	 * levelMax from the mount table. Slot 4 is forced to not bought at level 1 and keeps the
	 * previous nameRegion. Any other value leaves isBuy, lev and nameRegion as the last call set
	 * them.
	 */
	private void mountLev(int num) {
		switch (num) {
		case 0:
			isBuy = MyData.gameData.isMountPurchased_0();
			lev = MyData.gameData.getMountLev_0();
			nameRegion = "104";
			break;
		case 1:
			isBuy = MyData.gameData.isMountPurchased_1();
			lev = MyData.gameData.getMountLev_1();
			nameRegion = "105";
			break;
		case 2:
			isBuy = MyData.gameData.isMountPurchased_2();
			lev = MyData.gameData.getMountLev_2();
			nameRegion = "002";// 暂时借用云霄
			break;
		case 3:
			isBuy = MyData.gameData.isMountPurchased_3();
			lev = MyData.gameData.getMountLev_3();// 只是第一次随机过来
			nameRegion = "";
			break;
		case 4:// 保留
			isBuy = false;
			lev = 1;
			break;
		default:
			break;
		}

		// A missing table entry gives levelMax 999, so the level bar stays short and the MAX mark
		// stays hidden unless lev reaches 999.
		MyMountData md = MyData.mountData.get(num);
		if (md != null) {
			levelMax = md.getLevelMax();
		} else {
			levelMax = 999;
		}
	}

	/**
	 * Builds one large image per mount, with only the current id visible, and adds swipe handling
	 * to each. It also adds the glow for mounts 1 to 3 and the ride or dismount control. It relies
	 * on a freshly created leftGroup and on mountLev having filled isBuy.
	 */
	private void initShowRole() {
		mountLev(id);
		roleArray = new Array<MyImage>();
		for (int n = 0; n < roleNum; n++) {
			MyImage roleImage = new MyImage(MyMainMenu.petRole.findRegion(getRoleOrMountImgName(n)), 180, 290,
					4, true);
			if (n == id) {
				roleImage.setVisible(true);
			} else {
				roleImage.setVisible(false);
			}
			roleArray.add(roleImage);

			// 控制人物的滑动
			roleImage.addListener(new ActorGestureListener() {
				// Last horizontal pan delta this image received. Only its sign is used on release.
				float delta;

				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					super.touchDown(event, x, y, pointer, button);
				}

				// A release after a rightward pan turns to the previous mount with
				// selectRoleRight, and one after a leftward pan turns to the next mount with
				// selectRoleLeft. A delta of zero does nothing.
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (delta > 0) {
						leftGroup.addAction(selectRoleRight(roleArray));
					} else if (delta < 0) {
						leftGroup.addAction(selectRoleLeft(roleArray));
					}
					super.touchUp(event, x, y, pointer, button);
				}

				@Override
				public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
					delta = deltaX;
					super.pan(event, x, y, deltaX, deltaY);
				}
			});
		}

		// The base glow is created before the role images are added, so the images draw over it.
		particleBase = particle_roleBase.create(200, 244, leftGroup);
		for (int n = 0; n < roleArray.size; n++) {
			leftGroup.addActor(roleArray.get(n));
		}

		// 坐骑光效
		switch (id) {
		// Only ids 1 to 3 create a mount glow here, each at the image's anchor point 180, 290.
		case 1:
			particleSprite = particle_mount1.create(180, 290, leftGroup);
			break;
		case 2:
			particleSprite = particle_mount2.create(180, 290, leftGroup);
			break;
		case 3:
			particleSprite = particle_mount3.create(180, 290, leftGroup);
			break;
		default:
			break;
		}

		if (particleSprite != null) {
			particleSprite.setVisible(true);
		}
		// Region 081 is the control that starts riding and 082 the one that stops it, as their
		// listeners show. Both sit at 235, 320.
		TextureAtlas.AtlasRegion buttonac1 = MyMainMenu.me.roleChoiceAtlas.findRegion("081");
		TextureAtlas.AtlasRegion buttonac2 = MyMainMenu.me.roleChoiceAtlas.findRegion("082");
		MyImgButton button_acttack = new MyImgButton(buttonac1, buttonac1, 235, 320, "acttack", 0);
		MyImgButton button_noActtack = new MyImgButton(buttonac2, buttonac2, 235, 320, "acttack", 0);
		button_acttack.setVisible(false);
		if (isBuy) {
			button_acttack.setVisible(true);
			if (id == 4) {// 保留算法
				button_noActtack.setVisible(false);
				button_acttack.setVisible(false);
			} else if (MyData.gameData.getMountSelectId() == id && MyData.gameData.isTakeMount()) {
				button_noActtack.setVisible(true);
				button_acttack.setVisible(false);
			}

		}
		// 点击在背景里面添加触摸
		button_acttack.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			// Marks this mount as selected and ridden, then rebuilds only the left panel, which
			// re-reads the riding state.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyData.gameData.setMountSelectId(id);
				MyData.gameData.setTakeMount(true);
				initroleLeftGroup(false);
			};

		});
		button_noActtack.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			// Clears the riding flag and rebuilds the left panel, so the ride hit area comes back.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyData.gameData.setTakeMount(false);
				initroleLeftGroup(false);
			};

		});
		// button_acttack always ends up hidden. Riding is started through the transparent attack
		// actor below, which sets the same state.
		button_acttack.setVisible(false);
		leftGroup.addActor(button_acttack);
		// Invisible 110 by 45 hit area. It is added to the panel only for a bought mount other
		// than 4 that is not the one currently ridden.
		Actor attack = new Actor();
		attack.setBounds(255, 355, 110, 45);
		if (isBuy) {
			if (id != 4) {
				// Riding this mount shows the dismount button. Otherwise the ride hit area and its
				// spinning particle are added.
				if ((MyData.gameData.isTakeMount() && id == MyData.gameData.getMountSelectId())) {
					leftGroup.addActor(button_noActtack);
				} else {
					ui_juese_chuji.create(button_acttack.getX() + 75, button_acttack.getY() + 38, leftGroup);// 按钮粒子旋转
					leftGroup.addActor(attack);
				}
			}
			// The listener is attached whenever the mount is bought, but it only receives input
			// when the actor was added above.
			attack.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					MyData.gameData.setMountSelectId(id);
					MyData.gameData.setTakeMount(true);
					initroleLeftGroup(false);
					super.clicked(event, x, y);
				};
			});
		}
	}

	/**
	 * Discards the previous left panel and builds a new one from the current id: name backing,
	 * mount images, name and level, head ring, then the big arrows and their particles. With
	 * slideIn the panel starts 848 px to the left and eases to 0 over 0.3 s; otherwise it appears
	 * in place. The new Group starts touchable, which restores the input that an arrow tap
	 * disabled.
	 */
	private void initroleLeftGroup(boolean slideIn) {
		if (leftGroup != null) {
			leftGroup.clear();
			leftGroup.remove();
			leftGroup = null;
		}
		leftGroup = new Group();
		MyImage nameBG = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("53"), 0, 90, 0);
		leftGroup.addActor(nameBG);
		initShowRole();
		initShowName();

		// Must follow initShowRole, because the ring size comes from roleArray.size.
		initShowSmallHeadss();
		// Hit areas over the big arrows. The left one turns to the previous mount and the right
		// one to the next.
		leftRightMove("46", 10, 225, 40, 50, roleArray, false);
		leftRightMove("47", 380, 225, 40, 50, roleArray, true);
		ui_JinJie_JianTou_L.create(20, 250, leftGroup);
		ui_JinJie_JianTou_R.create(400, 250, leftGroup);
		if (slideIn) {
			leftGroup.setPosition(-848, 0);
			leftGroup.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
		}
		addActor(leftGroup);
	}

	/**
	 * Shows the mount name, a level bar clipped to lev / levelMax of its width and the text
	 * lev/levelMax. It uses the lev, levelMax and nameRegion that mountLev set.
	 */
	private void initShowName() {
		MyImage nameIMG = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(nameRegion), 80, 77, 0);// 名值

		MyImage levBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("51"), 86, 114, 0);
		MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"), levBar.getX() + levBar.getWidth()
				/ 2, levBar.getY() + 4, 4);
		ImgMAx.setVisible(false);
		MyImage levBarBG = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("50"), 80, 110, 0);
		MyImage img_lv = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("48"), nameIMG.getX()
				+ nameIMG.getWidth(), 83, 0);

		// For example, lev 10 and levelMax 40 give the string 10/40.
		GNumSprite lvNum = new GNumSprite(MyMainMenu.me.roleChoiceAtlas.findRegion("49"), lev + "/" + levelMax, "/",
				0, 0);
		lvNum.setPosition(img_lv.getX() + img_lv.getWidth(), img_lv.getY());

		// The clip width is lev * width / levelMax, computed in float math. For lev 10, levelMax
		// 40 and a 200 px bar, that is 50 px.
		levBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("51").getRegionX(),
				MyMainMenu.me.roleChoiceAtlas.findRegion("51").getRegionY() - levBar.getHeight(), (lev * levBar
						.getWidth()) / levelMax, levBar.getHeight());
		// Once lev reaches levelMax, the MAX mark placed at the bar's middle becomes visible.
		if (lev >= levelMax) {
			ImgMAx.setVisible(true);
		}
		leftGroup.addActor(nameIMG);
		leftGroup.addActor(levBarBG);
		leftGroup.addActor(levBar);
		leftGroup.addActor(ImgMAx);
		leftGroup.addActor(img_lv);
		leftGroup.addActor(lvNum);
	}

	/**
	 * 展示小人头像
	 * 
	 */
	private void initShowSmallHeadss() {
		// Builds the ring of roleArray.size * 2 small heads in a clipped group and wires tap, drag
		// and release handling. It lays the heads out for the current ringAngle and adds the ride
		// markers while a mount is ridden. isClick starts false, so a release snaps normally.
		isClick = false;
		if (smallHeadGroup != null) {
			smallHeadGroup.clear();
		}
		smallHeadGroup = new GClipGroup();

		MyImage headLineImage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("63"), 70, 430, 0, true);
		img_select = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("61"), 333, 410, 4, true);// 选中
		img_select2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("62"), 513, 410, 4, true);// 选中

		smallHeadArray = new Array<MyImage>();

		// Head n starts at x n * 80 + 82, but the layoutHeads call below moves every head to its
		// ring position straight away.
		for (int n = 0; n < roleArray.size * 2; n++) {
			final String nameString = mountNameStrings[n];
			final MyImage smallHeadImage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(nameString),
					n * 80 + 82, 437, 4, true);// 上半部分小人头像

			// Each head's actor name is its ring index as a string.
			smallHeadImage.setName(n + "");
			smallHeadArray.add(smallHeadImage);

			// 在每一个点击头像上添加点击事件
			smallHeadImage.addListener(new ClickListener() {
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					x_up = x;
					super.touchUp(event, x, y, pointer, button);
				};

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					x_down = x;
					return super.touchDown(event, x, y, pointer, button);
				}

				// A press and release less than 10 px apart counts as a tap. Only side heads
				// react, judged by the head's left edge: one right of x 340 turns to the next
				// mount through selectRoleLeft, and one left of x 100 turns to the previous mount
				// through selectRoleRight. The group's touch stays disabled until flashAction
				// replaces it.
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					if (Math.abs(x_down - x_up) < 10) {
						if (smallHeadImage.getX() > 180 + 160) {// 选择了右边头像
							isClick = true;// 为了防止剩余惯性判断
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleLeft(roleArray));
						} else if (smallHeadImage.getX() < 120 - 20) {// 选择了左边头像
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleRight(roleArray));
						}
					}
					super.clicked(event, x, y);
				};
			});
		}
		smallHeadGroup.addActor(headLineImage);
		for (int n = 0; n < smallHeadArray.size; n++) {
			smallHeadGroup.addActor(smallHeadArray.get(n));
		}

		// Lays the heads out without turning, because a deltaX of 0 leaves ringAngle unchanged.
		layoutHeads(smallHeadArray.get(0), smallHeadArray, 0);

		smallHeadGroup.addListener(new ActorGestureListener() {
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
			}

			// After a drag, where press and release x differ, the ring snaps to the nearest slot.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x_down != x_up) {
					resetSmallHead(smallHeadGroup, smallHeadArray, isClick);
				}
				super.touchUp(event, x, y, pointer, button);
			};

			// Each pan event lays the heads out at the current angle and then moves ringAngle 3
			// degrees in the sign of deltaX. It also cancels any pending tap.
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				isClick = false;
				layoutHeads(smallHeadArray.get(0), smallHeadArray, deltaX);
				super.pan(event, x, y, deltaX, deltaY);
			};
		});

		// The two marker images are added only while a mount is ridden. layoutHeads positions them
		// in either case.
		if (MyData.gameData.isTakeMount()) {
			smallHeadGroup.addActor(img_select);
			smallHeadGroup.addActor(img_select2);
		}
		smallHeadGroup.setClipArea(0, 0, 385, 480);
		leftGroup.addActor(smallHeadGroup);

		ui_JinJie_JianTou_L.create(30, 435, leftGroup).setScale(0.5f, 0.5f);
		ui_JinJie_JianTou_R.create(400, 435, leftGroup).setScale(0.5f, 0.5f);

		// Small hit areas over the ring's arrows. They work like the big ones.
		leftRightMove("070", 20, 422, 20, 25, roleArray, false);
		leftRightMove("069", 380, 422, 20, 25, roleArray, true);

	}

	/**
	 * 左右移动mountGroup
	 * 
	 */
	private void leftRightMove(String actName, int x, int y, int w, int h, final Array<MyImage> roleArray,
			final boolean leftORright) {
		// Adds an invisible w by h hit area at x, y to leftGroup. On release it disables leftGroup
		// input and starts a one-slot turn: selectRoleLeft when leftORright is true (the right
		// arrow) and selectRoleRight otherwise. The rebuild at the end of the turn replaces
		// leftGroup, which brings input back.
		Actor button = new Actor();
		button.setBounds(x, y, w, h);
		leftGroup.addActor(button);
		button.addListener(new ClickListener() {
			// Returning true from touchDown is what lets this listener receive the matching
			// touchUp.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				leftGroup.setTouchable(Touchable.disabled);
				if (leftORright) {
					leftGroup.addAction(selectRoleLeft(roleArray));// 右边小人
				} else {
					leftGroup.addAction(selectRoleRight(roleArray));// 左边小人
				}

			};

		});
	}

	/**
	 * A one-shot action that rebuilds both panels in place, with no slide. The turn and snap
	 * sequences put it last, so the panels show the mount the ring settled on.
	 */
	private Action flashAction() {
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				initroleLeftGroup(false);
				initroleRightGroup(false);
				return true;
			}
		});
	}

	/**
	 * 人物主界面向左选择动::选择右边小人 ---->向左
	 * 
	 */
	private Action selectRoleLeft(final Array<MyImage> roleArray) {
		// Returns a sequence with two parts. First the current image slides 200 px left and fades
		// out while the next one (id + 1, wrapping from 2 to 0) slides in from the right. Then the
		// ring turns one slot and both panels are rebuilt. The glows are hidden as soon as the
		// action is built, not when it runs.
		Action action_next;
		// The base glow is hidden only together with a mount glow, because particleBase is touched
		// only when particleSprite exists.
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {

			@Override
			public boolean act(float delta) {
				// Net rotation per frame is (3 - 2) plus layoutHeads's -3 = -2. rightNum counts 60
				// down by 2, so the action runs 30 frames and turns the ring exactly -60, one
				// slot.
				ringAngle = ringAngle + deta - 2;
				rightNum = rightNum - 2;// 速度
				layoutHeads(smallHeadArray.get(0), smallHeadArray, -1);

				remainderAngle = ringAngle % degree;
				if (rightNum <= 0) {
					rightNum = degree;
					return true;
				}
				return false;
			}
		}, flashAction());
		// Runs once and writes id. layoutHeads then overwrites id on every turn frame from the
		// largest head, so the ring decides the final id.
		action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				// With roleNum 3, id 2 wraps to 0.
				int newId = id + 1;
				if (newId > roleNum - 1) {
					newId = 0;
				}
				roleArray.get(newId).setVisible(true);
				roleArray.get(newId).moveBy(200, 0);
				roleArray.get(newId).addAction(Actions.alpha(0));

				// Both moves last 0.3 s. The incoming image was first shifted 200 px right and
				// made transparent, so it ends where the old one stood.
				roleArray.get(id).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(0.0f, 0.3f)));
				roleArray.get(newId).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(1f, 0.3f)));
				id = newId;
				return true;
			}

		});

		// The image swap comes first in the sequence, so it starts before the ring frames.
		return Actions.sequence(action_next, smallMoveAction);
	}

	/**
	 * 只在加载坐骑 触摸中使用两张图片循环 人物主界面向左选择动::选择右边小人 ---->向左
	 * 
	 */
	private Action selectRoleLeftTwo(final Array<MyImage> roleArray, int presentID) {
		// Performs the same image swap and ring turn as selectRoleLeft, with two differences. The
		// outgoing image is moved back 200 px after it fades, and no rebuild follows, so the
		// panels keep their current actors.
		Action action_next;
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {

			@Override
			public boolean act(float delta) {
				ringAngle = ringAngle + deta - 2;
				rightNum = rightNum - 2;// 速度
				layoutHeads(smallHeadArray.get(0), smallHeadArray, -1);

				remainderAngle = ringAngle % degree;
				if (rightNum <= 0) {
					rightNum = degree;
					return true;
				}
				return false;
			}
		});

		action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				int newId = id + 1;
				if (newId > roleNum - 1) {
					newId = 0;
				}
				roleArray.get(newId).setVisible(true);
				roleArray.get(newId).moveBy(200, 0);
				roleArray.get(newId).addAction(Actions.alpha(0));

				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(0.0f, 0.3f)),
								Actions.moveBy(200, 0)));
				roleArray.get(newId).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(1f, 0.3f)));
				id = newId;
				return true;
			}

		});

		return Actions.sequence(action_next, smallMoveAction);
	}

	/**
	 * 向右转::选择左边小人
	 * 
	 */
	private Action selectRoleRight(final Array<MyImage> roleArray) {
		// Mirror of selectRoleLeft. The previous mount (id - 1, wrapping from 0 to 2) slides in
		// from the left, and the current one slides right, fades and is then moved back 200 px.
		// The ring then turns one slot the other way before the rebuild.
		Action action_next;
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {
				// Net change is +2 per frame: deta + 2 = 5 here, minus the 3 that layoutHeads
				// takes for deltaX -1. So 30 frames turn the ring +60.
				ringAngle = ringAngle + deta + 2;
				rightNum = rightNum - 2;// 速度
				layoutHeads(smallHeadArray.get(0), smallHeadArray, -1);
				remainderAngle = ringAngle % degree;
				if (rightNum <= 0) {
					rightNum = degree;
					return true;
				}
				return false;
			}
		}, flashAction());
		action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				int newId = id - 1;
				if (newId < 0) {
					newId = roleNum - 1;
				}

				roleArray.get(newId).setVisible(true);
				roleArray.get(newId).moveBy(-200, 0);
				roleArray.get(newId).addAction(Actions.alpha(0));

				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0f, 0.3f)),
								Actions.moveBy(-200, 0)));
				roleArray.get(newId).addAction(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1f, 0.3f)));
				id = newId;
				return true;
			}
		});
		return Actions.sequence(action_next, smallMoveAction);
	}

	/**
	 * 只在加载坐骑 触摸中使用两张图片循环 向右转::选择左边小人
	 * 
	 */
	private Action selectRoleRightTwo(final Array<MyImage> roleArray) {
		// Same as selectRoleRight, but no rebuild follows the ring turn.
		Action action_next;
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {
				ringAngle = ringAngle + deta + 2;
				rightNum = rightNum - 2;// 速度
				layoutHeads(smallHeadArray.get(0), smallHeadArray, -1);
				remainderAngle = ringAngle % degree;
				if (rightNum <= 0) {
					rightNum = degree;
					return true;
				}
				return false;
			}
		});

		action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				int newId = id - 1;
				if (newId < 0) {
					newId = roleNum - 1;
				}

				roleArray.get(newId).setVisible(true);
				roleArray.get(newId).moveBy(-200, 0);
				roleArray.get(newId).addAction(Actions.alpha(0));

				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0f, 0.3f)),
								Actions.moveBy(-200, 0)));
				roleArray.get(newId).addAction(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1f, 0.3f)));
				id = newId;
				return true;
			}
		});
		return Actions.sequence(action_next, smallMoveAction);
	}

	/**
	 * 相应的人物所的图片的显示的名称 为了屏蔽===71 坐骑
	 * 
	 * @return String
	 */
	private String getRoleOrMountImgName(int id2) {
		// Picks the large image region for slot id2. Any slot from roleNum - 1 up, which is 2 and
		// above for three mounts, uses the fixed region 071. Lower slots take their image name
		// from the mount table.
		String s;
		if (id2 >= roleNum - 1) {
			s = "071";
		} else {
			MyMountData mdata = MyData.mountData.get(id2);
			s = mdata.getImg();
		}
		return s;
	}

	private void initroleRightGroup(boolean isAdd) {
		initMountRightGroup(isAdd);
	}

	/**
	 * Builds the right panel for the current id from the lev, levelMax and isBuy that mountLev
	 * left. For mounts other than 2 it shows five stats, each with its current value, a bar for
	 * this level and one for the next. It also shows the score, gold and speed bonuses and the buy
	 * or upgrade controls. Mount 2 instead shows the stats of mount 3 at level 1 with zeroed
	 * bonuses.
	 */
	private void initMountRightGroup(boolean isAdd) {
		// The old group is emptied and dropped from the field. The new one is added to this group
		// at the end.
		if (rightGroup != null) {
			rightGroup.clear();
			rightGroup = null;
		}
		rightGroup = new Group();
		MyImage backGroundImage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("92"), 424, 70, 0);
		rightGroup.addActor(backGroundImage);
		if (id != 2) {
			MyMount mount = new MyMount(id, lev);

			// The preview level is lev + 1, capped at levelMax. For example, at lev 40 of 40 both
			// bars show level 40.
			int nextNum = lev + 1;
			if (nextNum >= levelMax) {
				nextNum = levelMax;
			}
			MyMount mountNext = new MyMount(id, nextNum);

			MyMountData mountData = MyData.mountData.get(mount.getId());
			// Index of the row that gets the upgrade arrow. Any row whose next value is higher
			// than its current value sets it, so the last such row wins; if none does, it stays 0.
			int upID = 0;

			// Rows sit 38 px apart starting at y 117, except that rows 1, 2 and 4 are placed at
			// 156, 194 and 271.
			for (int i = 0; i < 5; i++) {
				MyImage img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
				MyImage img_nextBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("77"), 424, 70, 0);
				img_bar.setPosition(531, 117 + i * 38);
				img_nextBar.setPosition(531, 117 + i * 38);
				float barTime = 0;
				float barNextTime = 0;
				switch (i) {
				case 0:
					barTime = mount.getMagnetTime();
					barNextTime = mountNext.getMagnetTime();

					if (barNextTime > barTime) {
						upID = 0;
					}
					break;
				case 1:
					barTime = mount.getGoldFrequently();
					barNextTime = mountNext.getGoldFrequently();
					img_bar.setPosition(531, 117 + 39 * i);
					img_nextBar.setPosition(531, 117 + 39 * i);
					if (barNextTime > barTime) {
						upID = 1;
					}
					break;
				case 2:
					barTime = mount.getPowerTime();
					barNextTime = mountNext.getPowerTime();
					img_bar.setPosition(531, 194);
					img_nextBar.setPosition(531, 194);
					if (barNextTime > barTime) {
						upID = 2;
					}
					break;
				case 3:
					barTime = mount.getRushTime();
					barNextTime = mountNext.getRushTime();
					if (barNextTime > barTime) {
						upID = 3;
					}
					break;
				case 4:
					barTime = mount.getEscalatorTime();
					barNextTime = mountNext.getEscalatorTime();
					img_bar.setPosition(531, 271);
					img_nextBar.setPosition(531, 271);
					if (barNextTime > barTime) {
						upID = 4;
					}
					break;
				default:
					break;
				}
				// The number text is placed at y 118 + i * 38, whatever y the bar itself uses.
				changeBar(rightGroup, barTime, i);
				// Bar width is the stat divided by the same stat at the mount's top level (column
				// i + 3 of the last level row), times the full width. For example, a value of 6
				// against a top value of 12 fills half the bar.
				img_bar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionY() - img_bar.getHeight(),
						(barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3])
								* img_bar.getWidth(), img_bar.getHeight());

				img_nextBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionY() - img_nextBar.getHeight(),
						(barNextTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3])
								* img_nextBar.getWidth(), img_nextBar.getHeight());
				if (id != 2) {
					rightGroup.addActor(img_nextBar);
					rightGroup.addActor(img_bar);
					// Rows whose current value already reaches the top-level value get a MAX mark.
					if ((barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3]) >= 1) {
						MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"), img_bar.getX()
								+ img_bar.getWidth() / 2, img_bar.getY() + img_bar.getHeight() / 2, 4);
						rightGroup.addActor(ImgMAx);
					}
				}

			}

			// 可升级条
			img_up = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("74"), 514, 121 + upID * 38, 4);

			// The score, gold and speed bonuses come from MyMount for the current level.
			GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), mount.getScorePercent()
					+ "", ".", -7, 4);
			ScoreNum.setPosition(559, 317);
			GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), mount.getCoinPercent() + "",
					".", -7, 4);
			GoldNum.setPosition(559, 341);
			MyImage speedImg = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("92a"), 543, 367, 4);
			GNumSprite speedNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), mount.getSpeedRate() + "",
					".", -7, 4);
			speedNum.setPosition(559, 366);

			MyImgButton upButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"), backGroundImage.getX() + 223, backGroundImage.getY()
							+ 325, "upButton", 0);

			MyImage maxButton = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("79"), upButton.getX()
					+ upButton.getWidth(), upButton.getY() + upButton.getHeight(), 3);
			// Upgrade cost. Its currency icon follows getUpCostType, using region 032 for type 0
			// and the shared 042 otherwise, and sits just left of the number.
			MyNumber costNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("056"), 603, 384, 4, 0,
					mount.getUpCost(), 10);
			costNum.setPosition(744, 380);

			MyImage upCostGold;
			if (mount.getUpCostType() == 0) {
				upCostGold = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
			} else {
				upCostGold = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
			}
			upCostGold.setPosition(costNum.getX() - costNum.getNumImageWidth() / 2.0f - upCostGold.getWidth() + 10,
					costNum.getY());

			MyImage buyCostDiamon;
			// The buy price icon uses region 032 for mount 0, matching the gold check in the buy
			// handler. Other mounts use the shared 042, matching the diamond check.
			if (id == 0) {
				buyCostDiamon = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
			} else {
				buyCostDiamon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
			}
			buyCostDiamon.setPosition(482, 426);
			MyNumber buycostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("29"), 603, 384, 0, 0,
					mount.getBuyCost(), 10);
			buycostNum.setPosition(buyCostDiamon.getX() + 20, buyCostDiamon.getY() - 15);

			MyImgButton buyButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"), 640, 390, "buyButton", 0);

			MyImage imgluckGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("093"),
					backGroundImage.getX() + 225, backGroundImage.getY() + 350, 4);

			MyImage img_up2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("74"), 628, 330, 4);// 闪烁

			// 留给特效
			GParticleSprite particle_buy = ui_anniu_goumai.create(buyButton.getX() + buyButton.getWidth() / 2,
					buyButton.getY() + buyButton.getHeight() / 2);
			GParticleSprite particle_shenji = ui_anniu_shengji.create(
					upButton.getX() + upButton.getWidth() / 2,
					upButton.getY() + upButton.getHeight() / 2);

			// At or above the mount's own level cap only the MAX button shows. Below it, the
			// upgrade button, its particle, the cost and the cost icon show.
			if (lev >= mount.getLevelMax()) {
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

			// A bought mount hides every buy control. An unbought one hides every upgrade control
			// and shows the buy button, except mount 3, which shows region 093 in place of the buy
			// controls.
			if (isBuy) {
				buyButton.setVisible(false);
				particle_buy.setVisible(false);
				buyCostDiamon.setVisible(false);
				buycostNum.setVisible(false);
				imgluckGetRole.setVisible(false);
			} else {

				if (id == 3) {// 幸运坐骑需要
					buyButton.setVisible(false);
					particle_buy.setVisible(false);
					buyCostDiamon.setVisible(false);
					buycostNum.setVisible(false);
					imgluckGetRole.setVisible(true);
				} else {
					imgluckGetRole.setVisible(false);
				}

				upButton.setVisible(false);
				particle_shenji.setVisible(false);
				costNum.setVisible(false);
				upCostGold.setVisible(false);
				img_up.setVisible(false);
				img_up2.setVisible(false);
			}

			rightGroup.addActor(maxButton);

			rightGroup.addActor(buyButton);
			rightGroup.addActor(particle_buy);
			rightGroup.addActor(imgluckGetRole);// 幸运坐骑购买描述
			rightGroup.addActor(buycostNum);
			rightGroup.addActor(buyCostDiamon);
			rightGroup.addActor(upButton);

			rightGroup.addActor(particle_shenji);
			rightGroup.addActor(GoldNum);
			rightGroup.addActor(ScoreNum);
			rightGroup.addActor(upCostGold);
			rightGroup.addActor(costNum);
			rightGroup.addActor(speedImg);
			rightGroup.addActor(speedNum);// 移动加成

			// Both arrows pulse between scale 1 and 1.1, 0.5 s each way, without end. A repeat
			// count of -1 is Actions.FOREVER.
			float timeJT = 0.5f;
			img_up.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			img_up.addAction(Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, timeJT),
					Actions.scaleTo(1f, 1f, timeJT))));
			img_up2.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			img_up2.addAction(Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, timeJT),
					Actions.scaleTo(1f, 1f, timeJT))));
			rightGroup.addActor(img_up);
			rightGroup.addActor(img_up2);

			upButton.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}

				// Plays a particle near the arrow, then upgrades the shown mount. roleUpLev does
				// its own currency check.
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// 升级等级粒子
					MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(
							img_up.getX() + 55, img_up.getY(), leftGroup);
					roleUpLev(id);
				};
			});
			buyButton.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}

				// Recomputes the price from the current id and lev. Mount 0 is paid in gold and
				// the others in diamonds. When funds suffice, the currency is taken, the purchase
				// flag and medal are saved where this handler sets them, the record is written,
				// and the menu bar and both panels are rebuilt. Otherwise a prompt is shown and
				// nothing changes.
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					MyMount mount = new MyMount(id, lev);
					GSound.playSound("u_buttom.ogg");
					if (id == 0) {
						if (MyData.gameData.getGold() >= mount.getBuyCost()) {
							MyMainMenu.me.buyMount(mount);
							MyData.gameData.setGold(MyData.gameData.getGold() - mount.getBuyCost());
							MyData.gameData.setMountPurchased_0(true);
							MyMainMenu.saveMedalData(18, 1);
							GRecord.writeRecord(0, MyData.gameData);// 记录游戏
							GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
							MyMainMenu.me.initMenuBar();
							initroleLeftGroup(false);
							initroleRightGroup(false);
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("购买"+"小林海");
							}
						} else {// 提示金币不足
							MyMainMenu.me.initPrompt(0);
						}
					} else {
						if (MyData.gameData.getDiamond() >= mount.getBuyCost()) {
							MyMainMenu.me.buyMount(mount);
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - mount.getBuyCost());

							// In this branch only ids 1 and 2 set a purchase flag. Id 2 also
							// clears sale 5 when that sale is the active one.
							if (id == 1) {
								MyData.gameData.setMountPurchased_1(true);
								MyMainMenu.saveMedalData(20, 1);
							} else if (id == 2) {
								if (MyMainMenu.saleID == 5) {
									MyMainMenu.me.clearSale();
								}
								MyData.gameData.setMountPurchased_2(true);
								MyMainMenu.saveMedalData(22, 1);
							}
							GRecord.writeRecord(0, MyData.gameData);// 记录游戏
							GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
							MyMainMenu.me.initMenuBar();
							initroleLeftGroup(false);
							initroleRightGroup(false);
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("购买"+"冰霜之灵");
							}
						} else {// 提示钻石不足
							MyMainMenu.me.initPrompt(1);
						}
					}
				}
			});
		} else {// 幸运坐骑

			// Mount 2's panel shows the stats of mount 3 at level 1, with a single bar per row and
			// no controls.
			MyMount mount = new MyMount(3, 1);
			MyMountData mountData = MyData.mountData.get(mount.getId());
			for (int i = 0; i < 5; i++) {
				MyImage img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
				img_bar.setPosition(531, 117 + i * 38);
				float barTime = 0;
				switch (i) {
				case 0:
					barTime = mount.getMagnetTime();
					break;
				case 1:
					barTime = mount.getGoldFrequently();
					img_bar.setPosition(531, 117 + 39 * i);
					break;
				case 2:
					barTime = mount.getPowerTime();
					img_bar.setPosition(531, 194);
					break;
				case 3:
					barTime = mount.getRushTime();
					break;
				case 4:
					barTime = mount.getEscalatorTime();
					img_bar.setPosition(531, 271);
					break;
				default:
					break;
				}
				changeBar(rightGroup, barTime, i);
				img_bar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionY() - img_bar.getHeight(),
						(barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3])
								* img_bar.getWidth(), img_bar.getHeight());
				rightGroup.addActor(img_bar);
			}

			GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), 0, ".", -7, 4);
			ScoreNum.setPosition(559, 317);
			GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), 0, ".", -7, 4);
			GoldNum.setPosition(559, 341);
			rightGroup.addActor(ScoreNum);
			rightGroup.addActor(GoldNum);
		}

		// When sliding in, the panel starts 848 px to the right. In both cases it ends at x 0, y
		// -14.
		if (isAdd) {
			rightGroup.setPosition(848, -14);
			rightGroup.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
		} else {
			rightGroup.setPosition(0, -14);
		}
		addActor(rightGroup);
	}

	/**
	 * 升级
	 * 
	 * @param id2
	 */
	public void roleUpLev(int id2) {
		// Upgrades mount id2 by one level when the player can pay. getUpCostType 0 charges gold
		// and 1 charges diamonds. If the balance would go negative, it plays a sound, shows prompt
		// 0 or 1 and returns with nothing changed. After paying, it saves spend medal 8, raises
		// the level and stores it in the slot for that id, with a per-mount medal for ids 0 to 2.
		int goldNum = MyData.gameData.getGold();
		int diamondNumber = MyData.gameData.getDiamond();
		// The level comes from the field lev, which mountLev loaded for the current id.
		MyMount mount = new MyMount(id2, lev);
		if (mount.getUpCostType() == 0) {
			// For example, 500 gold against a cost of 600 gives -100, so the upgrade is refused.
			if (goldNum - mount.getUpCost() < 0) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.me.initPrompt(0);
				return;
			}
			MyData.gameData.setGold(goldNum - mount.getUpCost());
			MyMainMenu.saveMedalData(8, mount.getUpCost());
			GRecord.writeRecord(0, MyData.gameData);
			mount.setLevelData(mount.getLevel() + 1);
			if(MySwitch.isStatistics){
				GMain.payInter.updateSpend("坐骑_"+ mount.getCname() + "_等级_" + mount.getLevel());
			}
			switch (mount.getId()) {
			case 0:
				MyData.gameData.setMountLev_0(mount.getLevel());
				MyMainMenu.saveMedalData(19, 0);
				break;
			case 1:
				MyData.gameData.setMountLev_1(mount.getLevel());
				MyMainMenu.saveMedalData(21, 0);
				break;
			case 2:
				MyData.gameData.setMountLev_2(mount.getLevel());
				MyMainMenu.saveMedalData(23, 0);
				break;
			case 3:
				MyData.gameData.setMountLev_3(mount.getLevel());
				break;
			default:
				break;
			}
		} else if (mount.getUpCostType() == 1) {
			if (diamondNumber - mount.getUpCost() < 0) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.me.initPrompt(1);
				return;
			}
			MyData.gameData.setDiamond(diamondNumber - mount.getUpCost());
			MyMainMenu.saveMedalData(8, mount.getUpCost());
			GRecord.writeRecord(0, MyData.gameData);
			mount.setLevelData(mount.getLevel() + 1);
			if(MySwitch.isStatistics){
				GMain.payInter.updateSpend("坐骑_"+ mount.getCname() + "_等级_" + mount.getLevel());
			}
			switch (mount.getId()) {
			case 0:
				MyData.gameData.setMountLev_0(mount.getLevel());
				MyMainMenu.saveMedalData(19, 0);
				break;
			case 1:
				MyData.gameData.setMountLev_1(mount.getLevel());
				MyMainMenu.saveMedalData(21, 0);
				break;
			case 2:
				MyData.gameData.setMountLev_2(mount.getLevel());
				MyMainMenu.saveMedalData(23, 0);
				break;
			case 3:
				MyData.gameData.setMountLev_3(mount.getLevel());
				break;
			default:
				break;
			}
		}
		// Any other cost type skips both branches, so no currency or level changes, but the steps
		// below still run.
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
		GSound.playSound("u_level_up.ogg");
		// Active value grows by 5 per upgrade. An upgrade starting from a value ending in 95 (mod
		// 100) earns a gift; for example, 195 gives a gift and becomes 200.
		if (MyData.gameData.getActiveValue() % 100 == 95) {
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
		// The rebuild re-reads the saved level through mountLev, so from here on lev and img_up
		// belong to the upgraded state.
		initroleLeftGroup(false);
		initroleRightGroup(false);

		// 升级特效
		MyMainMenu.roleUpLevSprite = MyMainMenu.particle_roleUpLev.create(165, 250, leftGroup);
		MyMainMenu.roleUpLevSprite1 = MyMainMenu.particle_roleUpLev1.create(165, 250, leftGroup);
		MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(150, 117, leftGroup);
		if (img_up != null) {
			if (lev % 5 == 1) {
				MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55,
						img_up.getY() + 147, rightGroup);
			} else {
				MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55,
						img_up.getY() - 36, rightGroup);
			}
		}

		// The record is written again after the medal updates and the rebuild.
		MyMainMenu.saveMedalData(13, 0);
		MyMainMenu.saveMedalData(15, 0);
		MyMainMenu.saveMedalData(17, 0);
		GRecord.writeRecord(0, MyData.gameData);
	}

	/**
	 * Adds a stat number for row id at x 759, y 118 + id * 38. Rows 1 and 4 are cut to whole
	 * numbers, so 3.7 shows as 3. Other rows keep Java's float text, such as 6.0.
	 */
	private void changeBar(Group img_bar_r, float num, int id) {
		String str_Num = num + "";
		if (id == 1 || id == 4) {
			str_Num = (int) num + "";
		}
		GNumSprite magnetTimeNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), str_Num, ".", -7, 4);
		magnetTimeNum.setPosition(759, 118 + id * 38);
		img_bar_r.addActor(magnetTimeNum);
	}

	/**
	 * 在个性化中退出其Mountgroup
	 * 
	 */
	public void exitRoleChoose() {
		// Slides both panels 848 px off their sides and fades the overlay over 0.3 s. After a 0.3
		// s delay it drops the particle templates, resets roleScreenId and calls free. The build
		// methods call create on those templates, so none of them must run after the clear.
		rightGroup.addAction(Actions.moveBy(848, 0, 0.3f));
		leftGroup.addAction(Actions.moveBy(-848, 0, 0.3f));
		mengban.addAction(Actions.alpha(0, 0.3f));
		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				particle_mount1 = null;
				particle_mount2 = null;
				particle_mount3 = null;
				particle_roleBase = null;
				ui_anniu_goumai = null;
				ui_anniu_shengji = null;
				ui_juese_chuji = null;
				ui_JinJie_JianTou_L = null;
				ui_JinJie_JianTou_R = null;
				roleScreenId = 0;
				free();
				return true;
			}
		});
		addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
	}

	public void free() {
	}

	/**
	 * 按旋转角度排布头像,更新缩放、层级和当前 id
	 * 
	 * @param img
	 * @param plaArr
	 */
	private void layoutHeads(MyImage img, Array<MyImage> plaArr, float deltaX) {
		// Places each head on the ring for the current ringAngle, sizes it and hides it when
		// small, moves the ride markers, restacks the heads by size and sets id from the largest
		// head. Only after that does it step ringAngle by deta in the sign of deltaX, so each call
		// draws the angle from before its own step.
		float offX;
		for (int n = 0; n < plaArr.size; n++) {
			// Six heads are spaced 360 / 6 = 60 degrees apart on the ring. Their x comes from
			// sin(ringAngle + 60n): 152 * sin + 264 - halfWidth, so the head at angle 0 sits centred at
			// x 264.
			offX = MathUtils.sinDeg(ringAngle + (360 / plaArr.size) * n);
			// 更新位置
			plaArr.get(n).setX((152) * offX + 264 - img.getWidth() / 2);
			// With the origin at the centre, scaling keeps each head centred on its spot.
			plaArr.get(n).setOrigin(plaArr.get(n).getWidth() / 2, plaArr.get(n).getHeight() / 2);
			// 更新图形大小
			float sizeActor = Math.abs(MathUtils.cosDeg((ringAngle / 2) + n * 180 / plaArr.size));
			// Scale is |cos(ringAngle / 2 + 30n)| cubed, where ringAngle / 2 is integer division.
			// At ringAngle 0, head 0 gets 1 and heads 1 and 5 get 0.866³ ≈ 0.65. Heads 2 to 4 get
			// 0.5 or 0, which is under 0.71, so they are hidden and three heads show.
			plaArr.get(n).setScale(sizeActor * sizeActor * sizeActor);
			// At ringAngle 0 the two side heads sit about 132 px either side of x 264, since 152 *
			// sin 60 ≈ 132.
			if (sizeActor < 0.71) {
				plaArr.get(n).setVisible(false);
			} else {
				plaArr.get(n).setVisible(true);
			}
		}
		int acttackID = MyData.gameData.getMountSelectId();
		// The ring holds each mount twice (indices 0..2 and 3..5), so the marker follows whichever
		// copy of the selected mount is larger. For roleNum 3 and selected id 0 the other copy is
		// index roleNum + 0 = 3.
		if (plaArr.get(acttackID).getScaleX() < plaArr.get(roleNum + acttackID).getScaleX()) {
			acttackID = roleNum + acttackID;
		}
		// The markers exist only after initShowSmallHeadss has created them. They take the head's
		// scale and sit 30 * scale to the right of its x and 20 * scale below its y.
		if (img_select != null) {
			img_select.setOrigin(img_select.getWidth() / 2, img_select.getHeight() / 2);
			img_select2.setOrigin(img_select2.getWidth() / 2, img_select2.getHeight() / 2);
			img_select.setScale(plaArr.get(acttackID).getScaleX());
			img_select2.setScale(plaArr.get(acttackID).getScaleX());

			img_select.setX(plaArr.get(acttackID).getX() + (30 * plaArr.get(acttackID).getScaleX()));
			img_select2.setX(plaArr.get(acttackID).getX() + (30 * plaArr.get(acttackID).getScaleX()));
			img_select.setY(plaArr.get(acttackID).getY() - 20 * plaArr.get(acttackID).getScaleY());
			img_select2.setY(plaArr.get(acttackID).getY() - 20 * plaArr.get(acttackID).getScaleY());
		}
		Array<MyImage> tmpArr = new Array<MyImage>();
		Array<Integer> slotIds = new Array<Integer>();
		// slotIds maps each ring slot to a mount id, 0,1,2,0,1,2. It is swapped in step with
		// tmpArr so that after the sort its first entry is the id of the largest head.
		for (int i = 0; i < roleNum; i++) {
			slotIds.add(i);
		}
		for (int n = 0; n < roleNum; n++) {
			slotIds.add(n);
		}
		for (int n = 0; n < plaArr.size; n++) {
			tmpArr.add(plaArr.get(n));
		}
		// 缩放大小排序
		for (int i = 0; i < tmpArr.size - 1; i++) {
			// Bubble sort with the largest scale first.
			for (int j = 0; j < tmpArr.size - i - 1; j++) {
				if (tmpArr.get(j).getScaleX() < tmpArr.get(j + 1).getScaleX()) {
					tmpArr.swap(j, j + 1);
					slotIds.swap(j, j + 1);
				}
			}
			tmpArr.get(i).setZIndex(tmpArr.size - i - 1);
		}
		// 更新当前 id
		id = slotIds.get(0);
		// The largest head is raised above its siblings so it draws on top. id now holds that
		// head's mount, which the turn and snap actions rely on before flashAction rebuilds.
		tmpArr.get(0).setZIndex(tmpArr.size);

		// 更新 滚动偏移 id,惯性
		if (deltaX < 0) {
			// The turn and snap actions always pass deltaX -1, so this takes 3 off, and their own
			// per-frame additions make up for it.
			ringAngle -= deta;
		} else if (deltaX > 0) {
			ringAngle += deta;
		}
		// 旋转的归0
		if (ringAngle >= 360 || ringAngle <= -360) {
			// Reaching ±360 sets ringAngle to 0. At exactly ±360 the layout is unchanged, because
			// every sine stays the same and each |cos| argument only shifts by 180.
			ringAngle = 0;
		}
	}

	/**
	 * Starts a snap that moves ringAngle one degree per frame to a multiple of degree, then
	 * rebuilds both panels with flashAction. Offsets under half a slot go back: ringAngle 20 gives
	 * remainder 20 and takes 20 frames down to 0. Offsets of half a slot or more go on: -45 lands
	 * on -60 after 15 frames, and 40 lands on 60 after 20. A remainder of 0 only rebuilds, and
	 * skips even that when isClick shows a head tap already started a turn.
	 */
	private void resetSmallHead(Group smallHeadGroup, final Array<MyImage> smallHeadArray, boolean isClick) {
		// Java % keeps the sign of ringAngle, so the remainder lies in (-60, 60) and the four branches
		// below cover both signs.
		remainderAngle = ringAngle % degree;

		// Each branch steps ringAngle by ±1 net per frame (deta ± 1, minus the 3 layoutHeads subtracts)
		// until it lands on a multiple of 60. Small offsets move back; offsets of half a slot or
		// more move on to the next slot.
		if (remainderAngle < degree / 2 && remainderAngle > 0) {
			// 时针->左回弹
			smallHeadGroup.addAction(Actions.sequence(new Action() {
				public boolean act(float delta) {
					ringAngle = ringAngle + deta - 1;
					layoutHeads(smallHeadArray.get(0), smallHeadArray, -1);
					remainderAngle = ringAngle % degree;
					return remainderAngle == 0;
				}
			}, flashAction()));
		} else if (remainderAngle > -(degree / 2) && remainderAngle < 0) {
			// 逆时针右回弹
			smallHeadGroup.addAction(Actions.sequence(new Action() {
				public boolean act(float delta) {
					ringAngle = ringAngle + deta + 1;
					layoutHeads(smallHeadArray.get(0), smallHeadArray, -1);
					remainderAngle = ringAngle % degree;
					return remainderAngle == 0;
				}
			}, flashAction()));
		} else if (remainderAngle > -degree && remainderAngle <= -(degree / 2)) {
			// 点击右边，下一个------>向左
			smallHeadGroup.addAction(Actions.sequence(new Action() {
				public boolean act(float delta) {
					ringAngle = ringAngle + deta - 1;
					layoutHeads(smallHeadArray.get(0), smallHeadArray, -1);
					remainderAngle = ringAngle % degree;
					return remainderAngle == 0;
				}
			}, flashAction()));
		} else if (remainderAngle >= degree / 2 && remainderAngle < degree) {
			// 点击左边,下一个------>向右
			smallHeadGroup.addAction(Actions.sequence(new Action() {
				public boolean act(float delta) {
					ringAngle = ringAngle + deta + 1;
					layoutHeads(smallHeadArray.get(0), smallHeadArray, -1);
					remainderAngle = ringAngle % degree;
					return remainderAngle == 0;
				}
			}, flashAction()));
		} else if (!isClick) {
			// The ring already sits on a slot after a drag, so it just rebuilds to match the
			// centred mount.
			smallHeadGroup.addAction(flashAction());
		}
	}

}
