/*
 * Stands in for AndEngine's Shape; it does no rendering. A shape has a size, turns and scales
 * about its centre, and is a touch area over its bounds as they are turned and scaled.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

public abstract class Shape extends Entity implements Scene.ITouchArea {
	private final float width;
	private final float height;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		width = pWidth;
		height = pHeight;
		setRotationCenter(pWidth * 0.5f, pHeight * 0.5f);
		setScaleCenter(pWidth * 0.5f, pHeight * 0.5f);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
	}
}
