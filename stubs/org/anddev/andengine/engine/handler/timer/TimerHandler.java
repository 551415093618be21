/*
 * Stands in for AndEngine's TimerHandler; it does no rendering. It calls back once the updates it
 * gets add up to its time, and again every time when it resets itself.
 */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float timerSeconds;
	private final boolean autoReset;
	private final ITimerCallback timerCallback;
	private float secondsElapsed;
	private boolean timerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		timerSeconds = pTimerSeconds;
		autoReset = pAutoReset;
		timerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (timerCallbackTriggered) {
			return;
		}
		secondsElapsed += pSecondsElapsed;
		while (secondsElapsed >= timerSeconds && !timerCallbackTriggered) {
			secondsElapsed -= timerSeconds;
			timerCallbackTriggered = !autoReset;
			timerCallback.onTimePassed(this);
		}
	}
}
