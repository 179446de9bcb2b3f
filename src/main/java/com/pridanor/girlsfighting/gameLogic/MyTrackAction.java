/*
 * Steers its actor toward a target actor at a fixed speed, and can optionally limit how far the
 * heading turns per frame. The actor's x is read minus MyRank.curScorllSpeed. In gold-coin mode
 * the aim point is shifted by MyRank.runOverX and by the target's height. The absorb factories
 * take instances from the Actions pool and set the fields. The action ends once both axis gaps are
 * within 10.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyTrackAction extends Action {
	private Actor target;
	private float speed;
	private float curDegree;
	private float maxDegree = -1;
	private boolean isGoldCoin;
	@Override
	public boolean act(float delta) {
		float px = actor.getX() - MyRank.curScorllSpeed;
		float py = actor.getY();
		float tx = target.getX();
		float ty = target.getY();
		if (isGoldCoin){
			tx+=MyRank.runOverX;
			ty+=target.getHeight()-30;// 脚上方30：这里的位置是帧的左上角
		}
		float dis = (float) Math.sqrt((px - tx) * (px - tx) + (py - ty)
				* (py - ty));
		// If the actor is exactly on the aim point, the action finishes at once, which avoids
		// dividing by zero below.
		if (dis == 0)
			return true;
		float cosDegree = (tx - px) / dis;
		float degree = (float) (Math.acos(cosDegree) * MathUtils.radiansToDegrees);
		// acos only gives 0 to 180, so a target above is mirrored. For a target straight above,
		// acos(0) = 90 becomes 270, and v_y = -speed*sin(270) = +speed, which moves the actor up.
		if (ty > py)
			degree = 360 - degree;

		// With a limit, the heading moves toward the wanted angle by at most maxDegree per call.
		// For example, curDegree 10, wanted 50 and limit 15 give 25.
		if (maxDegree != -1) {
			float delDegree = degree - curDegree;
			if (Math.abs(delDegree) > maxDegree) {
				if (delDegree > 0)
					delDegree = maxDegree;
				else
					delDegree = -maxDegree;
			}
			degree = curDegree + delDegree;
			curDegree =  degree;
		}
		
		float v_x = speed * MathUtils.cosDeg(degree);
		float v_y = -speed * MathUtils.sinDeg(degree);
		float dx = delta * v_x;
		float dy = delta * v_y;
		actor.moveBy(dx, dy);
		// The finish test uses the gaps measured before this frame's move.
		return Math.abs(px - tx) <= 10 && Math.abs(py - ty) <= 10;
	}

	public static MyTrackAction absorb(Actor target, float speed,boolean gold) {
		MyTrackAction action = Actions.action(MyTrackAction.class);
		action.target = target;
		action.speed = speed;
		action.isGoldCoin=gold;
		// A value of -1 turns off the turn limit; it is reset here because a pooled instance may
		// still hold an old limit.
		action.maxDegree = -1;
		return action;
	}

	public static MyTrackAction absorb(Actor target, float speed,
			float curDegree, float maxDegree,boolean gold) {
		MyTrackAction action = Actions.action(MyTrackAction.class);
		action.target = target;
		action.speed = speed;
		action.curDegree = curDegree;
		action.maxDegree = maxDegree;
		action.isGoldCoin=gold;
		return action;
	}
}
