/*
 * Stands in for AndEngine's TextureRegion; it does no rendering. It is an area of an atlas.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Every field is final and there are no setters, so a region keeps its atlas position and size.
 * AndEngine's texture regions can be moved and resized after construction.
 */
public class TextureRegion {
	private final BitmapTextureAtlas texture;
	private final int texturePositionX;
	private final int texturePositionY;
	private final int width;
	private final int height;

	public TextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX,
			final int pTexturePositionY, final int pWidth, final int pHeight) {
		texture = pTexture;
		texturePositionX = pTexturePositionX;
		texturePositionY = pTexturePositionY;
		width = pWidth;
		height = pHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return texture;
	}

	public int getTexturePositionX() {
		return texturePositionX;
	}

	public int getTexturePositionY() {
		return texturePositionY;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public TextureRegion deepCopy() {
		return new TextureRegion(texture, texturePositionX, texturePositionY, width, height);
	}
}
