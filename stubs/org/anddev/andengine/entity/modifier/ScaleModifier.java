/*
 * Stands in for AndEngine's ScaleModifier; it does no rendering.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends BaseEntityModifier {

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, pFromScale, pToScale, null);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pScale) {
		pEntity.setScale(pScale);
	}
}
