/*
 * Builds the main menu scene: a full-screen background, a sound toggle button and a play button,
 * with the scene listening to its own area and scene touches. On creation it syncs music with the
 * saved sound setting from GameManager. Pressed buttons grow to 1.1 scale and return to 1.0 on
 * release. Releasing the play button switches to the level select scene. Any move event resets the
 * last touched buttons' scale.
 */
package com.sellavia.gasketball.scene;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.manager.AudioManager;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.manager.TextureManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends BaseScene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {

	/**
	 * Tags set as sprite user data and compared in onAreaTouched to tell which registered button
	 * was touched.
	 */
	private final String PLAY = "PLAY";
	private final String SOUND = "SOUND";

	/**
	 * Remembers the last pressed button so onSceneTouchEvent can undo its press scale.
	 */
	private Sprite touchSprite;
	private AudioManager audioManager;
	private AnimatedSprite animatedTouchSprite;

	public MenuScene(TextureManager textureManager, GasketBall gasketBall) {
		super(textureManager, gasketBall);

		// Must be set before loadInitalData, which reads levelMusic and mainMenuMusic from it.
		audioManager = gasketBall.getAudioManager();
		loadInitalData();
		addSoundButton();
		loadObjects();
	}

	private void loadInitalData() {
		setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, textureManager.mainMenuBgRegion.deepCopy())));
		setUserData(Constants.MENU_SCENE);
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		
		// Audio.
		if (GameManager.getInstance().isSoundEnabled()) {
			// Pauses any level music so two tracks don't overlap, then restarts menu music from
			// the beginning each time the scene is built.
			if (audioManager.levelMusic.isPlaying()) {
				audioManager.levelMusic.pause();
			}
			audioManager.mainMenuMusic.seekTo(0);
			audioManager.mainMenuMusic.play();
		}
	}
	
	private void loadObjects() {
		// Top-left corner sits at 40% of width and 60% of height, e.g. an 800x480 camera puts it
		// at (320, 288).
		Sprite playButton = new Sprite(Constants.CAMERA_WIDTH * 0.4f, Constants.CAMERA_HEIGHT * 0.6f, textureManager.playButtonRegion.deepCopy());
		registerTouchArea(playButton);
		playButton.setUserData(PLAY);
		attachChild(playButton);
	}
	
	private void addSoundButton() {
		// 0 - Sound disabled.
		// 1 - Sound enabled.
		AnimatedSprite soundSprite = new AnimatedSprite(Constants.CAMERA_WIDTH - 70, 7, textureManager.soundRegion);
		if (GameManager.getInstance().isSoundEnabled()) {
			soundSprite.setCurrentTileIndex(1);
		} else {
			soundSprite.setCurrentTileIndex(0);
		}
		soundSprite.setUserData(SOUND);
		registerTouchArea(soundSprite);
		attachChild(soundSprite);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				touchSprite.setScale(1.1f);
				return true;
			} else if (pSceneTouchEvent.isActionUp()) {
				touchSprite.setScale(1.0f);
				// Only the PLAY tag changes scene; releasing any other sprite just restores its
				// scale.
				if (touchSprite.getUserData().toString().equals(PLAY)) {
					gasketBall.setScene(Constants.LEVEL_SELECT_SCENE);
				}
				return true;
			}
		} else if (pTouchArea instanceof AnimatedSprite) {
			animatedTouchSprite = (AnimatedSprite) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				animatedTouchSprite.setScale(1.1f);
				return true;
			} else if (pSceneTouchEvent.isActionUp()) {
				animatedTouchSprite.setScale(1.0f);
				// The tile index doubles as the sound state: it is flipped, saved through
				// GameManager, and menu music is paused or played to match.
				if (animatedTouchSprite.getCurrentTileIndex() == 1) {
					animatedTouchSprite.setCurrentTileIndex(0);
					GameManager.getInstance().setSoundEnabled(false);
					audioManager.mainMenuMusic.pause();
				} else {
					animatedTouchSprite.setCurrentTileIndex(1);
					GameManager.getInstance().setSoundEnabled(true);
					audioManager.mainMenuMusic.play();
				}
				return true;
			}
		}
		// Actions other than down and up are left unhandled here.
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Either field may still be null before any button was touched, hence the checks.
		if (pSceneTouchEvent.isActionMove()) {
			if (touchSprite != null) {
				touchSprite.setScale(1.0f);
			}
			if (animatedTouchSprite!= null) {
				animatedTouchSprite.setScale(1.0f);
			}
			return true;
		}
		return false;
	}

}
