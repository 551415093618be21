/*
 * Stands in for AndEngine's Text; it does no rendering. It holds a string and the font to draw it.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Entity {
	private final Font font;
	private final String text;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY);
		font = pFont;
		text = pText;
	}

	public String getText() {
		return text;
	}
}
