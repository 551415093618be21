/*
 * Stands in for AndEngine's TextureManager; it does no rendering. It keeps the textures it is
 * given.
 */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager extends HashSet<BitmapTextureAtlas> {

	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		return add(pTexture);
	}
}
