/*
 * Stands in for AndEngine's FontManager; it does no rendering. It keeps the fonts it is given.
 */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager extends ArrayList<Font> {

	public void loadFont(final Font pFont) {
		add(pFont);
	}
}
