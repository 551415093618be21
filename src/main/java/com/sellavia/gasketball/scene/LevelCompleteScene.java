/*
 * Level-complete screen that is built entirely in its constructor: it resets the ball count,
 * switches to the level-complete music, places the panel and buttons, and shows earned stars.
 * Button sprites carry string tags as user data, and onAreaTouched maps a release on a tag to a
 * scene change, with NEXT also advancing Utility.levelId.
 */
package com.sellavia.gasketball.scene;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.common.Utility;
import com.sellavia.gasketball.manager.AudioManager;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.manager.TextureManager;

import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Handles the level complete state.
 */
public class LevelCompleteScene extends BaseScene implements
		Scene.IOnAreaTouchListener {

	private AudioManager audioManager;
	/**
	 * Tags stored as sprite user data and compared in onAreaTouched to know which button was
	 * released.
	 */
	private final String LEVEL_SELECT = "LEVEL_SELECT";
	private final String REPLAY = "REPLAY";
	private final String NEXT = "NEXT";

	public LevelCompleteScene(TextureManager textureManager,
			GasketBall gasketBall) {
		super(textureManager, gasketBall);
		// These three steps run in order: scene setup and music, then the panel and buttons, then
		// the stars drawn on top.
		loadInitalData();
		loadObjects();
		setLevelStar();
	}

	private void loadInitalData() {
		setBackground(new SpriteBackground(new Sprite(0, 0,
				textureManager.gameSceneBgRegion.deepCopy())));
		setUserData(Constants.LEVEL_COMPLETE_SCENE);
		setOnAreaTouchListener(this);

		// Resets the remaining balls to 5 for whichever level is played next.
		GameManager.getInstance().setRemainingBall(5);
		setBackgroundEnabled(false);
		
		audioManager = gasketBall.getAudioManager();
		// The music changes only when sound is on and the game music is playing; the complete
		// track restarts from its beginning.
		if(GameManager.getInstance().isSoundEnabled() && audioManager.gameMusic.isPlaying()){
				audioManager.gameMusic.pause();
				audioManager.levelCompleteMusic.seekTo(0);	
				audioManager.levelCompleteMusic.play();
		}
	}

	private void loadObjects() {
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.2f,
				Constants.CAMERA_HEIGHT * 0.25f, textureManager.levelbgRegion
						.deepCopy()));
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.25f,
				Constants.CAMERA_HEIGHT * 0.3f,
				textureManager.levelCompleteTextRegion.deepCopy()));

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
		
		// The next button is added only below the last level, so on the last level NEXT can never
		// be touched.
		if(Utility.levelId < Constants.LAST_LEVEL){
			final Sprite btnNextSprite = new Sprite(Constants.CAMERA_WIDTH * 0.6f,
					Constants.CAMERA_HEIGHT * 0.68f,
					textureManager.btnNextRegion.deepCopy());
			btnNextSprite.setUserData(NEXT);
			registerTouchArea(btnNextSprite);
			attachChild(btnNextSprite);
		}
	}

	private void setLevelStar() {
		// Stars earned come from the balls left in the level; for example, 2 gives two yellow
		// stars and one black star.
		int levelStar = GameManager.getInstance().getLevelRemainingBall();
		float startX = Constants.CAMERA_WIDTH * 0.3f;
		float startY = Constants.CAMERA_HEIGHT * 0.5f;
		for (int i = 1; i <= 3; i++) {
			Sprite star;
			if (i <= levelStar) {
				star = new Sprite(startX, startY, textureManager.starYellowRegion
						.deepCopy());
			} else {
				star = new Sprite(startX, startY, textureManager.starBlackRegion
						.deepCopy());
			}
			attachChild(star);
			startX += 120;
			// Each star shrinks from twice its size to normal size over one second.
			star.registerEntityModifier(new ScaleModifier(1, 2, 1));
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent,
			ITouchArea touchArea, float pX, float pY) {
		// Areas that are not sprites are not consumed here.
		if (!(touchArea instanceof Sprite)) {
			return false;
		}
		Sprite touchSprite = (Sprite) touchArea;
		// Every registered area has a string tag, so toString on the user data gives the button's
		// tag.
		String data = touchSprite.getUserData().toString();
		if (touchEvent.isActionDown()) {
			touchSprite.setScale(1.1f);
		} else if (touchEvent.isActionUp()) {
			if (data.equals(LEVEL_SELECT)) {
				gasketBall.setScene(Constants.LEVEL_SELECT_SCENE);
			} else if (data.equals(REPLAY)) {
				gasketBall.setScene(Constants.GAME_SCENE);
			} else if(data.equals(NEXT)){	
				// The level id is incremented before the switch so the game scene loads the
				// following level.
				Utility.levelId++;
				gasketBall.setScene(Constants.GAME_SCENE);
			}
		} else {
			// Events other than down and up, such as moves, are reported as not handled.
			return false;
		}
		return true;
	}
}
