package com.pridanor.girlsfighting.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves an actor from where it stands to an end point along an arc bent toward a control point (a
 * quadratic Bezier curve).
 */
public class GArcMoveToAction extends TemporalAction {
	private float startX, startY, endX, endY, controlX, controlY;

	public static GArcMoveToAction arcMoveTo(float endX, float endY, float controlX, float controlY, float duration,
			Interpolation interpolation) {
		GArcMoveToAction action = new GArcMoveToAction();
		action.endX = endX;
		action.endY = endY;
		action.controlX = controlX;
		action.controlY = controlY;
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	@Override
	protected void begin() {
		// The start is read when the action first runs, not when it is made, so the arc begins
		// wherever the actor stands then.
		startX = target.getX();
		startY = target.getY();
	}

	@Override
	protected void update(float t) {
		// Quadratic Bezier: with start (0,0), control (50,100) and end (100,0), t = 0.5 gives u =
		// 0.5 and (0.25*0 + 0.5*50 + 0.25*100, 0.5*100) = (50,50). The curve bends toward the
		// control point but does not pass through it.
		float u = 1 - t;
		target.setPosition(u * u * startX + 2 * u * t * controlX + t * t * endX,
				u * u * startY + 2 * u * t * controlY + t * t * endY);
	}
}
