/*
 * Reads an animation's init script and applies each "area" row to the sprite as four floats. Only
 * exact MyRoleSprite, MyPoolSprite and MyPetSprite classes receive it. For role sprites, every
 * value is scaled by 1.5 while MyRank's big-item timer is positive and its rush timer is not. Null
 * rows, rows whose value does not hold exactly four parts, and other classes are skipped.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.core.animation.GAnimationManager;
import com.pridanor.girlsfighting.core.util.GTools;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyAnimationInitParser implements GAnimationManager.GAnimationScriptParser {

	@Override
	public void parse(Actor animation, String[][] script) {
		
		for(int i=0;i<script.length;i++){
			String[] order = script[i];
			if(order==null)
				continue;
			
			if(order[0].equals("area")){
				
				// area is given as four comma-separated integers
				String str[]=GTools.splitString(order[1], ",");
				if(str.length==4){
					float data[]=new float[str.length];
					for (int j = 0; j < data.length; j++) {
						// A part that is not an integer makes parseInt throw
						// NumberFormatException, which ends the parse.
						data[j]=Integer.parseInt(str[j]);
					}
					// The check compares exact classes, so a subclass of these sprites gets no
					// area.
					if(animation.getClass()==MyRoleSprite.class){
						MyRoleSprite sprite=(MyRoleSprite)animation;
						
						// enlarge the area while the big item is active and rush is not
						if(MyRank.itemTime_big > 0&& MyRank.itemTime_rush <= 0){
							for(int k=0; k<data.length;k++){
								// For example, an area of 10,20,40,60 becomes 15,30,60,90.
								data[k] = (float) (data[k] * 1.5);
							}
						}
						
						sprite.setArea(data);
						continue;
					}
					if(animation.getClass()==MyPoolSprite.class){
						MyPoolSprite sprite=(MyPoolSprite)animation;
						sprite.setArea(data);
						continue;
					}
					if(animation.getClass()==MyPetSprite.class){
						MyPetSprite sprite=(MyPetSprite)animation;
						sprite.setArea(data);
						continue;
					}
				}
				
			}
			
		}
		
	}

}
