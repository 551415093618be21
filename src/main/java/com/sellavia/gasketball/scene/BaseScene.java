/*
 * Base for the game's scenes; it holds the game object and texture manager that every subclass
 * uses to build sprites and switch scenes, and offers one teardown routine.
 */
package com.sellavia.gasketball.scene;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Contains common properties used by the scenes.
 */
public class BaseScene extends Scene {
	protected GasketBall gasketBall;
	protected TextureManager textureManager;

	public BaseScene(TextureManager textureManager, GasketBall gasketBall) {
		this.gasketBall = gasketBall;
		this.textureManager = textureManager;
	}

	/**
	 * Clears the whole current scene.
	 */
	public void clearScene() {
		// The teardown is queued on the update thread, while System.gc is requested right away,
		// before the queued work runs.
		gasketBall.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
				detachChildren();
			}
		});
		System.gc();
	}

}
