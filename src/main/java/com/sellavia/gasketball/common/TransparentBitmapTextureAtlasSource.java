package com.sellavia.gasketball.common;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A fully transparent source of a given size. Utility lays one over each whole atlas before the
 * image goes in, so the atlas holds no stray pixels around the image.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int width;
	private final int height;

	public TransparentBitmapTextureAtlasSource(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
