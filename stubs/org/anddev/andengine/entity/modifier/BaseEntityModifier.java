/*
 * Stands in for AndEngine's duration modifiers; it does no rendering. Over its duration it moves
 * one value of its entity from a start to an end and tells its listener when it starts and ends.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {
	private final float duration;
	private final float fromValue;
	private final float toValue;
	private final IEntityModifierListener listener;
	private float secondsElapsed;
	private boolean started, finished;

	protected BaseEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pListener) {
		duration = pDuration;
		fromValue = pFromValue;
		toValue = pToValue;
		listener = pListener;
	}

	protected abstract void onSetValue(IEntity pEntity, float pPercentageDone, float pValue);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.onModifierStarted(this, pEntity);
			}
		}
		final float secondsUsed = Math.min(pSecondsElapsed, duration - secondsElapsed);
		secondsElapsed += secondsUsed;
		final float percentageDone = duration == 0 ? 1 : secondsElapsed / duration;
		onSetValue(pEntity, percentageDone, fromValue + (toValue - fromValue) * percentageDone);
		if (secondsElapsed >= duration) {
			finished = true;
			if (listener != null) {
				listener.onModifierFinished(this, pEntity);
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		secondsElapsed = 0;
		started = false;
		finished = false;
	}
}
