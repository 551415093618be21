/*
 * Stands in for AndEngine's Font; it does no rendering. It holds the typeface, size and colour
 * that text is drawn with.
 */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private final BitmapTextureAtlas texture;
	private final Typeface typeface;
	private final float size;
	private final boolean antiAlias;
	private final int color;

	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		texture = pTexture;
		typeface = pTypeface;
		size = pSize;
		antiAlias = pAntiAlias;
		color = pColor;
	}
}
