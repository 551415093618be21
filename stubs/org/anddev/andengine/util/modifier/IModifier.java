/*
 * Stands in for AndEngine's IModifier; it does no rendering. onUpdate returns the seconds it used.
 */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
