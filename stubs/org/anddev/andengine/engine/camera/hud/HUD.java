/*
 * Stands in for AndEngine's HUD; it does no rendering. It is a scene that the engine offers each
 * touch before the engine's scene.
 */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
