/*
 * Stands in for AndEngine's BitmapTextureAtlas; it does no rendering. Like AndEngine's, it refuses
 * a source that would reach past its bounds.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
	private final int width;
	private final int height;
	private final TextureOptions textureOptions;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		width = pWidth;
		height = pHeight;
		textureOptions = pTextureOptions;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTexturePositionX,
			final int pTexturePositionY) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0 || pTexturePositionX + pSource.getWidth() > width
				|| pTexturePositionY + pSource.getHeight() > height) {
			throw new IllegalArgumentException("The source must not exceed the bounds of the atlas.");
		}
	}
}
