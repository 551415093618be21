/*
 * Stands in for AndEngine's TouchEvent; it does no rendering. It is a MotionEvent's action at a
 * point in camera coordinates.
 */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int action;
	private final float x;
	private final float y;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		action = pAction;
		x = pX;
		y = pY;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public boolean isActionDown() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == MotionEvent.ACTION_UP;
	}

	public boolean isActionMove() {
		return action == MotionEvent.ACTION_MOVE;
	}
}
