/*
 * Level-failed screen built in its constructor: it resets the ball count, switches to the fail
 * music, and shows the panel, two tagged buttons and three black stars. Releasing a button either
 * opens level select or replays the level through GameScene.
 */
package com.sellavia.gasketball.scene;

import android.view.MotionEvent;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.manager.AudioManager;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Handles the level failed state.
 */
public class LevelFailedScene extends BaseScene implements
		Scene.IOnAreaTouchListener {

	private AudioManager audioManager;
	/**
	 * String tags stored as button user data and matched in onAreaTouched.
	 */
	private final String LEVEL_SELECT = "LEVEL_SELECT";
	private final String REPLAY = "REPLAY";

	public LevelFailedScene(TextureManager textureManager,
			GasketBall gasketBall) {
		super(textureManager, gasketBall);
		loadInitalData();
		loadObjects();
		setLevelStar();
	}

	private void loadInitalData() {
		setBackground(new SpriteBackground(new Sprite(0, 0,
				textureManager.gameSceneBgRegion.deepCopy())));
		setUserData(Constants.LEVEL_FAILED_SCENE);
		setOnAreaTouchListener(this);

		// Resets the remaining balls to 5 so a replay starts with a full count.
		GameManager.getInstance().setRemainingBall(5);
		setBackgroundEnabled(false);
		
		audioManager = gasketBall.getAudioManager();
		// The fail track restarts from the start only when sound is on and the game music was
		// playing.
		if(GameManager.getInstance().isSoundEnabled() && audioManager.gameMusic.isPlaying()){
					audioManager.gameMusic.pause();	
					audioManager.levelFailMusic.seekTo(0);
					audioManager.levelFailMusic.play();
		}
	}

	private void loadObjects() {
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.2f,
				Constants.CAMERA_HEIGHT * 0.25f, textureManager.levelbgRegion
						.deepCopy()));

		final Sprite btnLevelSprite = new Sprite(Constants.CAMERA_WIDTH * 0.3f,
				Constants.CAMERA_HEIGHT * 0.68f,
				textureManager.btnLevelRegion.deepCopy());
		btnLevelSprite.setUserData(LEVEL_SELECT);
		registerTouchArea(btnLevelSprite);
		attachChild(btnLevelSprite);

		final Sprite btnReplaySprite = new Sprite(Constants.CAMERA_WIDTH * 0.45f,
				Constants.CAMERA_HEIGHT * 0.68f,
				textureManager.btnReplayRegion.deepCopy());
		btnReplaySprite.setUserData(REPLAY);
		registerTouchArea(btnReplaySprite);
		attachChild(btnReplaySprite);
		
		// The failure text is attached last, so it is drawn above the buttons and panel.
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.25f,
				Constants.CAMERA_HEIGHT * 0.3f, textureManager.levelFailedTextRegion
				.deepCopy()));

	}

	private void setLevelStar() {
		float startX = Constants.CAMERA_WIDTH * 0.3f;
		float startY = Constants.CAMERA_HEIGHT * 0.5f;
		// A failed level earns nothing, so all three stars use the black region, spaced 120 apart.
		for (int i = 1; i <= 3; i++) {
			Sprite star = new Sprite(startX, startY, textureManager.starBlackRegion
					.deepCopy());
			attachChild(star);
			startX += 120;
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent,
			ITouchArea touchArea, float pX, float pY) {
		// Only a release acts; press and move do nothing, yet every event returns true and is
		// consumed.
		if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
			if (touchArea instanceof Sprite) {
				String spriteValue = ((Sprite) touchArea).getUserData()
						.toString();
				if (spriteValue.equals(LEVEL_SELECT)) {
					gasketBall.setScene(Constants.LEVEL_SELECT_SCENE);
				} else if (spriteValue.equals(REPLAY)) {
					gasketBall.setScene(Constants.GAME_SCENE);
				}
			}
		}
		return true;
	}
}
