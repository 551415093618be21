/*
 * Stands in for AndEngine's Camera; it does no rendering. It gives the size that touches are
 * scaled to and holds the HUD.
 */
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float width;
	private final float height;
	private HUD hud;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public HUD getHUD() {
		return hud;
	}

	public void setHUD(final HUD pHUD) {
		hud = pHUD;
	}
}
