/*
 * Stands in for AndEngine's LoopEntityModifier; it does no rendering. It runs its modifier again
 * each time it ends, without end.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier entityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		entityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0) {
			secondsLeft -= entityModifier.onUpdate(secondsLeft, pEntity);
			if (entityModifier.isFinished()) {
				entityModifier.reset();
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		entityModifier.reset();
	}
}
