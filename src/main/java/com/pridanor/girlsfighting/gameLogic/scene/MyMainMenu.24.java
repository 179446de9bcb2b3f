package com.pridanor.girlsfighting.gameLogic.scene;
import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.pridanor.girlsfighting.core.util.GGroupEx;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GScreen;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyMainMenu extends GScreen{
	public static TextureAtlas publicAtlas;

	private static float alpha=1;
	private static GGroupEx hintGroup;//不能购买时的提示

	private GGroupEx shop;//商店
	private boolean isBuyMenu;//是否在购买界面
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

}
