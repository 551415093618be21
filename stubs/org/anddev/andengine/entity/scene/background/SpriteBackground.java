/*
 * Stands in for AndEngine's SpriteBackground; it does no rendering. It holds the sprite drawn
 * behind a scene.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	private final Sprite sprite;

	public SpriteBackground(final Sprite pSprite) {
		sprite = pSprite;
	}

	public Sprite getSprite() {
		return sprite;
	}
}
