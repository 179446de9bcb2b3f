/*
 * Scans the animation script rows and, for each row whose first token is "area", prints the
 * animation's user object; all other rows are ignored.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyAnimationFrameParser implements GAnimationManager.GAnimationScriptParser {

	@Override
	public void parse(Actor animation, String[][] script) {
		
		for(int i=0;i<script.length;i++){
			if(script[i][0].equals("area")){
				System.out.println(animation.getUserObject()+" _____script : ");
			}
		}
		
	}

}
