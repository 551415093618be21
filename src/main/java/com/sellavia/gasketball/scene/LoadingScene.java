/*
 * Loading screen that shows a full-screen background, then after two seconds loads the
 * level-select, game, level-complete and instruction textures and switches to the menu scene.
 */
package com.sellavia.gasketball.scene;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.manager.TextureManager;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Displays the loading screen while the basic assets are prepared.
 */
public class LoadingScene extends BaseScene {

	public LoadingScene(TextureManager textureManager, GasketBall gasketBall) {
		super(textureManager, gasketBall);
		loadInitialData();
		loadAllTextures();
	}

	private void loadInitialData() {
		setUserData(Constants.LOADING_SCENE);
		setBackground(new SpriteBackground(new Sprite(0, 0,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				textureManager.loadingBgRegion.deepCopy())));
	}

	private void loadAllTextures() {
		// The timer fires on the update loop after 2 seconds.
		registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistering first makes the callback run once, so the textures load and the
				// scene switch happens a single time.
				unregisterUpdateHandler(pTimerHandler);
				textureManager.loadLevelSelectTexture();
				textureManager.loadGameTexture();
				textureManager.loadLevelCompleteTexture();
				textureManager.loadInstruction();
				gasketBall.setScene(Constants.MENU_SCENE);
			}
		}));

	}
}
