/*
 * Stands in for AndEngine's IUpdateHandler; it does no rendering.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
