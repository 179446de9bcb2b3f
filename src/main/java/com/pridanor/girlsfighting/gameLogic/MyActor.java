/*
 * Actor that reacts only to pointer 0. A press shrinks it to scale 0.99 and a release restores 1,
 * and both events are also passed on to at most one user listener. Because isWait is set in the
 * constructor, each press queues an action sequence that turns touch off, waits 0.6 s and turns it
 * back on, which ignores rapid repeat presses.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.core.action.exAction.GSimpleAction;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyActor extends Actor {
	
	
	public MyActor() {
		setTouchable(Touchable.enabled);
		// The listener field initializer runs before this constructor body, so the field is
		// already set here.
		addListener(listener);
		
		isWait = true;
	}
	
	
	private MyInputListener userListener;
	InputListener listener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (event.getPointer() != 0) {
				// Returning false declines other pointers, so their touchUp is not delivered to
				// this listener.
				return false;
			} else {
				if (userListener != null) {
					userListener.touchDown(event, x, y, pointer, button);
				}
				
				setScale(0.99f);
				
				if(isWait){
					Action setFalse = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							setTouchable(Touchable.disabled);
							return true;
						}
					});

					Action delay = Actions.delay(0.6f);

					Action setTrue = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							setTouchable(Touchable.enabled);
							return true;
						}
					});

					Action seq = Actions.sequence(setFalse, delay, setTrue);

					// Each press adds a new sequence, but touch is disabled at once, so a second
					// one cannot be queued within the 0.6 s.
					addAction(seq);
				}
				
				return true;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			if (event.getPointer() != 0) {

			} else {
				if (userListener != null) {
					userListener.touchUp(event, x, y, pointer, button);
				}
				setScale(1f);
			}
		}
	};
	
	
	/**
	 * This overload takes a MyInputListener and replaces any earlier one instead of adding to a
	 * list.
	 */
	public boolean addListener(MyInputListener listener){
		
		userListener = listener;
		
		return true;
	}


	private boolean isWait;
}
