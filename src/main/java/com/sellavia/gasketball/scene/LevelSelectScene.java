/*
 * Level selection grid: the constructor sets up the back button and music, then lays out 24
 * buttons in 4 rows of 6, each tagged with its level number and showing stars from the data
 * manager. Releasing a level button stores that number in Utility.levelId and opens the game
 * scene, while back returns to the menu. The scene touch listener and onAreaTouched share
 * touchSprite so a drag resets the last pressed sprite's scale.
 */
package com.sellavia.gasketball.scene;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.common.Utility;
import com.sellavia.gasketball.manager.AudioManager;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Displays the level items and moves to the game scene with the
 * corresponding level.
 */
public class LevelSelectScene extends BaseScene implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {
	/**
	 * Tag that marks the back button; level buttons instead carry their Integer level number.
	 */
	private static final String BACK = "back";
	/**
	 * Last sprite touched, kept so a move anywhere on the scene can reset its scale.
	 */
	private Sprite touchSprite;
	private AudioManager audioManager;

	public LevelSelectScene(TextureManager textureManager,
			GasketBall gasketBall) {
		super(textureManager, gasketBall);
		audioManager = gasketBall.getAudioManager();
		loadInitalData();
		addLevels();
	}

	private void loadInitalData() {
		setBackground(new SpriteBackground(new Sprite(0, 0,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				textureManager.gameSceneBgRegion.deepCopy())));
		setUserData(Constants.LEVEL_SELECT_SCENE);
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);

		final Sprite btnBackSprite = new Sprite(0f, 0f,
				textureManager.btnBackRegion.deepCopy());
		btnBackSprite.setUserData(BACK);
		registerTouchArea(btnBackSprite);
		attachChild(btnBackSprite);

		// Only the first playing track found in this order is paused, then the level music
		// restarts from its start.
		if(GameManager.getInstance().isSoundEnabled()){
			if(audioManager.gameMusic.isPlaying()){
				audioManager.gameMusic.pause();
			}else if(audioManager.levelFailMusic.isPlaying()){
				audioManager.levelFailMusic.pause();
			}else if(audioManager.mainMenuMusic.isPlaying()){
				audioManager.mainMenuMusic.pause();
			}else if(audioManager.levelCompleteMusic.isPlaying()){
				audioManager.levelCompleteMusic.pause();
			}
			audioManager.levelMusic.seekTo(0);			
			audioManager.levelMusic.play();
		}
	}

	private void addLevels() {
		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.25f, 0f,
				textureManager.levelSelectLabelRegion.deepCopy()));
		final float STARTX = Constants.CAMERA_WIDTH * 0.1f;
		float pX = STARTX;
		float pY = Constants.CAMERA_HEIGHT * 0.15f;
		// Indexed by level number minus one, so it needs at least 24 entries for the 4 by 6 grid.
		int levelStar[] = gasketBall.getDataManager().getAllLevelStar();
		int count = 1;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 6; j++) {
				Sprite btnSprite = new Sprite(pX, pY,
						textureManager.levelSelectButton.deepCopy());
				registerTouchArea(btnSprite);
				// The level number is stored as an Integer and read back with a cast when the
				// button is released.
				btnSprite.setUserData(count);
				attachChild(btnSprite);
				// The label's x offset shrinks as the number gets longer, for example 40 for 7, 35
				// for 12 and 30 for 21, so the digits stay centred on the button.
				if (count < 10) {
					attachChild(new Text(40f + pX, 20f + pY,
							textureManager.levelSelectFontRegion, count + ""));
				} else if (count < 20 && count >= 10) {
					attachChild(new Text(35f + pX, 20f + pY,
							textureManager.levelSelectFontRegion, count + ""));
				} else {
					attachChild(new Text(30f + pX, 20f + pY,
							textureManager.levelSelectFontRegion, count + ""));
				}
				addStar(pX, pY, levelStar[count - 1]);
				// The next column starts 1.3 button widths plus 20 to the right; rows step down by
				// the button height plus 20.
				pX += btnSprite.getWidth() * 1.3f + 20f;
				count++;
			}
			pY += textureManager.levelSelectButton.getHeight() + 20;
			pX = STARTX;
		}
	}

	private void addStar(float pX, float pY, int levelStar) {

		TiledTextureRegion starLblTileRegion = textureManager.starRegion;
		// Three stars sit side by side; each with index at or above the earned count shows tile 1,
		// so earning 1 leaves the first star on its default tile and switches the other two.
		for (int i = 0; i < 3; i++) {
			AnimatedSprite starSprite = new AnimatedSprite(10f + pX, 60f + pY,
					starLblTileRegion.getTileWidth() * 0.8f,
					starLblTileRegion.getTileHeight() * 0.8f,
					starLblTileRegion.deepCopy());
			attachChild(starSprite);
			pX += starSprite.getWidth();
			if (i >= levelStar) {
				starSprite.setCurrentTileIndex(1);
			}
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent,
			ITouchArea touchArea, float x, float y) {
		if (touchArea instanceof Sprite) {
			touchSprite = (Sprite) touchArea;

			// On press the back button grows to 1.1 and a level button shrinks to 0.9.
			if (touchEvent.isActionDown()) {
				if(touchSprite.getUserData().equals(BACK)){
					touchSprite.setScale(1.1f);
				}
				else{
					touchSprite.setScale(0.9f);
				}
				return true;
			} else if (touchEvent.isActionUp()) {
				if(touchSprite.getUserData().equals(BACK)){
					touchSprite.setScale(1.0f);
					gasketBall.setScene(Constants.MENU_SCENE);
				}
				else{
					// The level number from the sprite's user data becomes the level the game
					// scene loads.
					touchSprite.setScale(0.8f);
					Utility.levelId = (Integer) touchSprite.getUserData();
					
					gasketBall.setScene(Constants.GAME_SCENE);
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Any drag restores the last touched sprite to normal size and is consumed; other scene
		// events fall through.
		if (pSceneTouchEvent.isActionMove()) {
			if (touchSprite != null) {
				touchSprite.setScale(1.0f);
			}
			return true;
		}
		return false;
	}

}
