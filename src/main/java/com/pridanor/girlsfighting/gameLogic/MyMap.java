/*
 * Joins the named map segments into one track and streams its objects into pooled actors as this
 * group scrolls left. init fills the shared, x-sorted MyData.rankMapData and records each floor
 * piece's span in floors. The per-frame action from updata then places entries from the cursor
 * next until it reaches one beyond the right margin, and frees actors that have left past the left
 * margin. getFloorY answers floor queries from the same spans, wrapped by length.
 */
package com.pridanor.girlsfighting.gameLogic;

import java.util.Collections;
import java.util.Comparator;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.util.GAssetsManager;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * 关卡地图：按地图名把各段首尾相接（摆放表 MyData.rankMapData，按 x 排序），
 * 物件在卷到屏幕右侧前生成，卷出左侧后回收；走完最后一段后从第一段重来。
 * 层 0 浮空的图片物件，层 1 动画物件，层 2 前景（货币，浮梯或清屏时才移到层 0）；地面在最底下另一组。
 * 地图段文件 data/map/NAME，每行 type|name|x|y：0 obj0 的图片物件，1 obj1 的动画物件，
 * 2 金币阵型 coin/NAME（x,y 为阵型左上），3 一块地面（mapObjects 的区域，y 为地面顶）。
 * 一段的长度到它最右一块地面的右端。
 */
public class MyMap extends Group {
	/**
	 * Distance past each screen edge: objects are placed this far before they show and freed this
	 * far after they leave.
	 */
	private static final int MARGIN = 200;

	private final Group floor = new Group();
	private final Group[] groups = { new Group(), new Group(), new Group() };
	private final FloatArray floors = new FloatArray();// 每块地面：左端, 右端, 顶
	private TextureAtlas atlas;
	private float length;
	/**
	 * Index in rankMapData of the next entry to place.
	 */
	private int next;
	/**
	 * Added to every placed x; it is length times the number of completed passes through the list.
	 */
	private float loopX;

	public void init(String[] mapNames) {
		freeGroups();
		setPosition(0, 0);
		addActor(floor);
		for (Group group : groups) {
			addActor(group);
		}
		atlas = GAssetsManager.getTextureAtlas("mapObjects.pack");
		MyData.rankMapData.clear();
		floors.clear();
		length = 0;
		for (String name : mapNames) {
			MyData.MapObj[] objs = MyData.mapData.get(name);
			if (objs == null) {
				// A segment is read from its file once, then served from the MyData.mapData cache.
				objs = MyData.readMapObjs(GRes.getDataPath("map/" + name));
				MyData.mapData.put(name, objs);
			}
			float end = 0;
			for (MyData.MapObj o : objs) {
				// Shifts segment-local x by the lengths of the earlier segments. If the first
				// segment has length 1200, x 50 in the second becomes 1250.
				float x = length + o.getX();
				if (o.getType() == 2) {
					// A formation is replaced by its coins, each offset from the formation's
					// corner.
					for (MyData.MapObj c : MyData.coinLumpData.get(o.getName())) {
						MyData.rankMapData.add(new MyData.MapObj(c.getType(), c.getName(), x + c.getX(), o.getY() + c.getY()));
					}
					continue;
				}
				MyData.rankMapData.add(new MyData.MapObj(o.getType(), o.getName(), x, o.getY()));
				if (o.getType() == 3) {
					float w = atlas.findRegion(o.getName()).getRegionWidth();
					floors.addAll(x, x + w, o.getY());
					end = Math.max(end, o.getX() + w);
				}
			}
			// A segment with no floor adds 0, so the next segment starts at the same x.
			length += end;
		}
		// The list is sorted by x so that updata can stop at the first entry that is still beyond
		// the right edge.
		Collections.sort(MyData.rankMapData, new Comparator<MyData.MapObj>() {
			@Override
			public int compare(MyData.MapObj o1, MyData.MapObj o2) {
				return Float.compare(o1.getX(), o2.getX());
			}
		});
		next = 0;
		loopX = 0;
	}

	/** 每帧：把卷到屏幕右侧附近的物件摆上，把卷出左侧的收回对象池 */
	public Action updata() {
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// The group's x goes negative as it scrolls, so -getX() is the map x at the
				// screen's left edge.
				float right = -getX() + GMain.GAME_WIDTH + MARGIN;
				// With length 3000, after the last entry next returns to 0 and loopX becomes 3000,
				// so an entry at x 10 is placed next at 3010.
				while (length > 0 && MyData.rankMapData.get(next).getX() + loopX < right) {
					place(MyData.rankMapData.get(next), loopX);
					if (++next == MyData.rankMapData.size()) {
						next = 0;
						loopX += length;
					}
				}
				float left = -getX() - MARGIN;
				freeChildren(floor, left);
				for (Group group : groups) {
					freeChildren(group, left);
				}
				return true;
			}
		});
	}

	private void place(MyData.MapObj o, float loopX) {
		float x = o.getX() + loopX;
		if (o.getType() == 3) {
			floor.addActor(MyPoolImage.getInstance(atlas.findRegion(o.getName()), x, o.getY(), 0, null, 0));
			return;
		}
		MyData.MapObjData data = MyData.objData.get(o.getType()).get(o.getName());
		if (o.getType() == 1) {
			MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects", o.getName(), x, o.getY(), data.getArea(),
					data.getFlag());
			sprite.setScore(data.getScore());
			if (data.getFlag() == 6) {
				// 导弹迎面飞来；换速度时 MyRank.setScorllSpeed 按新速度替换这个动作
				sprite.addAction(Actions.repeat(-1, Actions.moveBy(-6 * MyRank.curScorllSpeed / 7.67f, 0, 0)));
			}
			groups[1].addActor(sprite);
			return;
		}
		MyPoolImage image;
		if (data.getFlag() == 14) {
			// 话费卡只在无尽模式出现，光效跟着它走（MyPoolImage.act）
			if (!MyMainMenu.isEndless) {
				return;
			}
			image = MyPoolImage.getInstance(atlas.findRegion(o.getName()), x, o.getY(), data.getAnchor(),
					data.getArea(), 14, MyRank.ui_huafei_light.create(x + getX(), o.getY(), MyRank.group_particle1_stop));
		} else {
			image = MyPoolImage.getInstance(atlas.findRegion(o.getName()), x, o.getY(), data.getAnchor(),
					data.getArea(), data.getFlag());
		}
		image.setScore(data.getScore());
		// Flag 8 (currency) goes to the foreground layer 2; other image objects go to layer 0,
		// where the runner looks for cement blocks.
		groups[data.getFlag() == 8 ? 2 : 0].addActor(image);
	}

	/**
	 * Walks backward because free() removes the actor from this group, which shifts the later
	 * indices. An actor is freed once its right edge is left of left, so Float.MAX_VALUE frees all
	 * of them. Each child must be a MyPoolSprite or a MyPoolImage.
	 */
	private static void freeChildren(Group group, float left) {
		SnapshotArray<Actor> children = group.getChildren();
		for (int i = children.size - 1; i >= 0; i--) {
			Actor a = children.get(i);
			if (a.getX() + a.getWidth() < left) {
				if (a instanceof MyPoolSprite) {
					((MyPoolSprite) a).free();
				} else {
					((MyPoolImage) a).free();
				}
			}
		}
	}

	private void freeGroups() {
		freeChildren(floor, Float.MAX_VALUE);
		for (Group group : groups) {
			freeChildren(group, Float.MAX_VALUE);
		}
	}

	/** 地面顶的 y（屏幕坐标），x 为地图坐标；没有地面（坑）时为屏幕高 */
	public float getFloorY(float x) {
		float y = GMain.GAME_HEIGHT;
		if (length > 0) {
			// Wraps into [0, length) even for negative x: with length 3000, x -100 gives (-100 %
			// 3000 + 3000) % 3000 = 2900.
			x = (x % length + length) % length;
		}
		for (int i = 0; i < floors.size; i += 3) {
			// The left end is inclusive and the right end exclusive. Where pieces overlap, min
			// keeps the highest top, since y grows downward.
			if (x >= floors.get(i) && x < floors.get(i + 1)) {
				y = Math.min(y, floors.get(i + 2));
			}
		}
		return y;
	}

	public Group getGroup(int layer) {
		return groups[layer];
	}

	/**
	 * Returns all pooled children, then detaches the groups and the map; init adds them back.
	 */
	public void freeMap() {
		freeGroups();
		clear();
		remove();
	}
}
