/*
 * Stands in for AndEngine's IEntity; it does no rendering. It holds what entity modifiers change.
 */
package org.anddev.andengine.entity;

public interface IEntity {
	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

	void setScale(float pScale);

	void setAlpha(float pAlpha);
}
