/*
 * Delay whose first duration is given directly, and whose duration is redrawn at random between
 * min and max each time restart is called.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

/**随机延时*/
public class MyDelayAction extends DelayAction{
	float minDuration;
	float maxDuration;
	public MyDelayAction() {
	}
	
	@Override
	public void restart() {
		super.restart();
		setDuration(MathUtils.random(minDuration, maxDuration));
	}
	
	
	public static MyDelayAction delay(float duration,float min, float max){
		MyDelayAction action=Actions.action(MyDelayAction.class);
		action.minDuration=min;
		action.maxDuration=max;
		// Only the first run uses this fixed duration; restart replaces it with a random one.
		action.setDuration(duration);
		return action;
	}
	

}
