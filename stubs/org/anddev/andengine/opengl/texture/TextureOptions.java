/*
 * Stands in for AndEngine's TextureOptions; it does no rendering, so no option changes anything.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
