/*
 * Stands in for AndEngine's RotationAtModifier; it does no rendering. It turns its entity about
 * the given point.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationAtModifier extends BaseEntityModifier {
	private final float rotationCenterX;
	private final float rotationCenterY;

	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation,
			final float pRotationCenterX, final float pRotationCenterY) {
		super(pDuration, pFromRotation, pToRotation, null);
		rotationCenterX = pRotationCenterX;
		rotationCenterY = pRotationCenterY;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pRotation) {
		pEntity.setRotationCenter(rotationCenterX, rotationCenterY);
		pEntity.setRotation(pRotation);
	}
}
