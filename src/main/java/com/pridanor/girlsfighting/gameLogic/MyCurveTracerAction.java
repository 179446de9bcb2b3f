/*
 * Homing movement for the actor it runs on. Each frame it turns the heading toward the target's
 * centre by up to palstance*delta degrees. It then moves speed*delta along that heading, but never
 * farther than the current distance. It finishes once the actor's x lies within 10 of the centre
 * x. Instances come from absorb, which pulls them from the Actions pool and sets all four fields.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.core.util.GTools;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyCurveTracerAction extends Action {
	
	private Actor target;
	private float speed;
	private float angle;
	private float palstance;
	
	@Override
	public boolean act(float delta) {
		
		float x1 = actor.getX();
		float y1 = actor.getY();
		float x2 = target.getX()+target.getWidth()/2;
		float y2 = target.getY()+target.getHeight()/2;
		float aimAngle = GTools.getLineAngle(x1, y1, x2, y2);
		
		// The sign is taken from the current heading against the direction to the target.
		byte crossProduct = getCrossProduct(MathUtils.cosDeg(angle), MathUtils.sinDeg(angle), x2-x1, y2-y1);
		boolean turnClockwise = false;
		if(crossProduct == -1)
			turnClockwise = true;
		
		// This is the largest turn for this frame in degrees; for example, 180 deg/s at 0.02 s
		// gives 3.6.
		float curAs = palstance * delta;
		float differenceAngle = getDifferenceAngle(angle, aimAngle);
		float angleSpeed = getAngleSpeed(differenceAngle,curAs);

		angle += turnClockwise?angleSpeed : -angleSpeed;
		// Snapping to the aim angle once the gap fits within one step keeps the heading from
		// overshooting and swinging back and forth.
		if(differenceAngle<=curAs)
			angle = aimAngle;
		
		float s = (float) Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
		float dis = speed*delta;
		// Capping the step at the remaining distance stops the actor from passing the centre when
		// it is close.
		dis = Math.min(dis, s);
		
		float mx = dis*MathUtils.cosDeg(angle);
		float my = dis*MathUtils.sinDeg(angle);
		actor.moveBy(mx, my);
		
		// Only the x distance is tested, so the y offset can still be large when the action ends.
		return Math.abs(actor.getX()-target.getX()-target.getWidth()/2) <=10;
	}
	
	
	/**
	 * Within a quarter step the turn shrinks to a quarter: baseAs 8 with d 1 gives 2, while d 5
	 * gives the full 8.
	 */
	private static float getAngleSpeed(float d,float baseAs){
		return d<=baseAs/4?baseAs/4:baseAs;
		
	}
	private static byte getCrossProduct(float x1,float y1,float x2,float y2){
		float crossProduct = x1*y2-y1*x2;
		return (byte) (crossProduct==0?0:crossProduct>0?-1:1);
	}
	//差距角度
	private static float getDifferenceAngle(float sa,float da){
		// Angles are normalised to 0..360 and wrapped, so 350 against 10 gives 20.
		float d = Math.abs(Math.abs((3600+sa)%360)-Math.abs((3600+da)%360));
		// The reflex side is folded back, so 350 against 10 gives 340 and then 20.
		return d>180?360-d:d;
	}
	
	
	public static MyCurveTracerAction absorb (Actor target,float speed,float angle,float palstance){
		// Pooled instances are reused, so every field has to be assigned here.
		MyCurveTracerAction action = Actions.action(MyCurveTracerAction.class);
		
		action.target = target;
		action.speed = speed;
		action.angle = angle;
		action.palstance = palstance;
		
		return action;
	}

	
}
