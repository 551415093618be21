/*
 * Runs the game as an AndEngine activity: it builds a 60-fps landscape engine with sound and
 * music, creates the texture, audio and data managers, and opens on a loading scene. From then on,
 * setScene swaps the single current scene kept in mBaseScene. The back key steps from game to
 * level select to menu and then closes the activity. Pausing the activity pauses whichever tracks
 * are playing and records them in flags, and resuming restarts just those while sound is enabled.
 */
package com.sellavia.gasketball;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.manager.AudioManager;
import com.sellavia.gasketball.manager.DataManager;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.manager.TextureManager;
import com.sellavia.gasketball.scene.BaseScene;
import com.sellavia.gasketball.scene.GameScene;
import com.sellavia.gasketball.scene.LevelSelectScene;
import com.sellavia.gasketball.scene.LoadingScene;
import com.sellavia.gasketball.scene.MenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GasketBall extends BaseGameActivity {

	// ===========================================================
	// Fields 
	// ===========================================================
	private Camera mCamera;
	/**
	 * The scene now on screen; setScene replaces it, and onKeyDown reads its user data to decide
	 * where back leads.
	 */
	private BaseScene mBaseScene;
	private TextureManager textureManager; 
	private DataManager dataManager;
	private AudioManager audioManager;
	/**
	 * onPause sets these to record which tracks it paused, and onResume reads them to restart only
	 * those.
	 */
	private boolean isGameMusicPlaying,isMenuSceneMusicPlaying,isLevelMusicPlaying,isLostMusicPlaying,isWonMusicPlaying;

	// ===========================================================
	// Public methods
	// ===========================================================
	@Override
	public Engine onLoadEngine() {
		
		//setting up the main camera
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		
		// acquiring the screen dimensions
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		// setting up engine options
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(display.getWidth(), display.getHeight()), mCamera)
				.setNeedsSound(true)
				.setNeedsMusic(true);
		
		// Caps the engine at 60 updates per second.
		return new LimitedFPSEngine(engineOptions,60);
	}

	@Override
	public void onLoadResources() {
		this.textureManager = new TextureManager(this);
		// The loading texture is loaded here, before onLoadScene hands the texture manager to
		// LoadingScene.
		this.textureManager.loadLoadingTexture();
		// audioManager stays null until this runs, which is why onPause and onResume check it for
		// null.
		this.audioManager = new AudioManager(this);
		this.dataManager = new DataManager(this);
	}

	@Override
	public Scene onLoadScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		
		//Setting up a loading scene
		this.mBaseScene = new LoadingScene(this.textureManager, this);
		
		return this.mBaseScene;
	}

	@Override
	public void onLoadComplete() {

	}
	// ===========================================================
	// Getter/Setter
	// ===========================================================
	public Camera getCamera() {
		return mCamera;
	}
	
	public DataManager getDataManager() {
		return this.dataManager;
	}
	
	public AudioManager getAudioManager() {
		return this.audioManager;
	}
	
	/*
	 * Scene navigation functionality: 1 = menu, 2 = level select, 3 = game
	 */
	public void setScene(int sceneType) {
		//clearing current scene
		this.mBaseScene.clearScene();
		
		// loading the requested scene
		switch (sceneType) {
		case Constants.MENU_SCENE: {
			this.mBaseScene = new MenuScene(this.textureManager, this);
			break;
		}
		case Constants.LEVEL_SELECT_SCENE: {
			this.mBaseScene = new LevelSelectScene(this.textureManager, this);
			break;
		}
		case Constants.GAME_SCENE: {
			this.mBaseScene = new GameScene(this.textureManager, this);
			break;
		}
		// For any other value, mBaseScene still points at the scene just cleared, and that scene
		// is set on the engine again.
		default:
			break;
		}
		
		getEngine().setScene(this.mBaseScene);
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean handled = false;
		// Only back-key presses act; any other key returns false, so it isn't consumed here.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			//getting current user Data
			int sceneType = Integer.parseInt(this.mBaseScene.getUserData().toString());
			
			// Each scene must carry its type as user data whose toString is an integer matching a
			// Constants value; otherwise parseInt throws NumberFormatException.
			switch (sceneType) {
			case Constants.LEVEL_SELECT_SCENE:
				this.setScene(Constants.MENU_SCENE);
				break;
			case Constants.GAME_SCENE:
				// Leaving a game sets the remaining balls back to 5 before returning to level
				// select.
				GameManager.getInstance().setRemainingBall(5);
				this.setScene(Constants.LEVEL_SELECT_SCENE);
				break;
			case Constants.MENU_SCENE:
				this.finish();
				break;
			default:
				break;
			}
			// Every back press is reported as handled, even for an unknown scene type, so the
			// system's default back action never runs.
			handled = true;
		}
		return handled;
	}
	
	@Override
	protected void onPause() {
		// The flags are cleared first, so tracks paused on an earlier pause aren't resumed again
		// unless they are playing now.
		this.isGameMusicPlaying = false;
		isLevelMusicPlaying = false;
		this.isMenuSceneMusicPlaying = false;
		this.isLostMusicPlaying = false;
		this.isWonMusicPlaying = false;
		
		// audioManager is null if the activity pauses before onLoadResources; in that case, or
		// with sound off, every flag stays false and onResume restarts nothing.
		if (this.audioManager != null) {
			if (GameManager.getInstance().isSoundEnabled()) {
				
				//pausing all possible music playing
				if (this.audioManager.mainMenuMusic.isPlaying()) {
					this.audioManager.mainMenuMusic.pause();
					this.isMenuSceneMusicPlaying = true;
				}
				if (this.audioManager.levelMusic.isPlaying()) {
					this.audioManager.levelMusic.pause();
					this.isLevelMusicPlaying = true;
				}
				if (this.audioManager.gameMusic.isPlaying()) {
					this.audioManager.gameMusic.pause();
					this.isGameMusicPlaying = true;
				}
				if (this.audioManager.levelFailMusic.isPlaying()) {
					this.audioManager.levelFailMusic.pause();
					this.isLostMusicPlaying = true;
				}
				if (this.audioManager.levelCompleteMusic.isPlaying()) {
					this.audioManager.levelCompleteMusic.pause();
					this.isWonMusicPlaying = true;
				}
			}
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if (this.audioManager != null) {
			// Sound is checked again here, so if it was turned off during the pause, no track
			// resumes.
			if (GameManager.getInstance().isSoundEnabled()) {
				
				//resuming all possible music playing
				if (this.isLevelMusicPlaying) {
					this.audioManager.levelMusic.resume();
				}
				if (this.isGameMusicPlaying) {
					this.audioManager.gameMusic.resume();
				}
				if (this.isMenuSceneMusicPlaying) {
					this.audioManager.mainMenuMusic.resume();
				}
				if (this.isLostMusicPlaying) {
					this.audioManager.levelFailMusic.resume();
				}
				if (this.isWonMusicPlaying) {
					this.audioManager.levelCompleteMusic.resume();
				}
			}
		}
		super.onResume();
	}
}
