/*
 * Stands in for AndEngine's ITimerCallback; it does no rendering.
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
