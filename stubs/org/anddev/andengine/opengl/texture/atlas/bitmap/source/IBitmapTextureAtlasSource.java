/*
 * Stands in for AndEngine's IBitmapTextureAtlasSource; it does no rendering, so a source gives
 * only its size.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
