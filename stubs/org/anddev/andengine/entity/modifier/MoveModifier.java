/*
 * Stands in for AndEngine's MoveModifier; it does no rendering.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveModifier extends BaseEntityModifier {
	private final float fromY;
	private final float toY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY, final IEntityModifierListener pListener) {
		super(pDuration, pFromX, pToX, pListener);
		fromY = pFromY;
		toY = pToY;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pX) {
		pEntity.setPosition(pX, fromY + (toY - fromY) * pPercentageDone);
	}
}
