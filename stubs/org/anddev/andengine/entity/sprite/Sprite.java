/*
 * Stands in for AndEngine's Sprite; it does no rendering. Without a size it takes its region's.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Shape {
	private final TextureRegion textureRegion;
	private boolean flippedHorizontal;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		textureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		flippedHorizontal = pFlippedHorizontal;
	}
}
