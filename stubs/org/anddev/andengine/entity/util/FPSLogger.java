/*
 * Stands in for AndEngine's FPSLogger; it does no rendering. Every second it logs how many frames
 * the engine ran.
 */
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private float secondsElapsed;
	private int frames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		secondsElapsed += pSecondsElapsed;
		frames++;
		if (secondsElapsed >= 1) {
			Log.d("AndEngine", "FPS: " + frames / secondsElapsed);
			secondsElapsed = 0;
			frames = 0;
		}
	}
}
