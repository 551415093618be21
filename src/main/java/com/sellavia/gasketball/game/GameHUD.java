/*
 * Draws the in-game overlay: back and refresh buttons, a score panel with the current level number
 * and a row of five ball icons marking used throws. The constructor makes the HUD its own touch
 * listener, then adds the buttons and the balls. resetBall later reads the remaining-ball count
 * from the shared GameManager and switches spent balls to their second tile. Either button sets
 * that count back to five before switching scenes through the GasketBall instance.
 */
package com.sellavia.gasketball.game;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.common.Utility;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.manager.TextureManager;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameHUD extends HUD implements Scene.IOnAreaTouchListener {
	/* GasketBall instance. */
	private GasketBall gasketBall;

	/* GameHUD Items. */
	private final String BACK = "BACK";
	/**
	 * Button tags are stored as sprite user data and compared in onAreaTouched to tell which
	 * button was released.
	 */
	private final String REFRESH = "REFRESH";

	/* Ball Sprites. */
	private ArrayList<AnimatedSprite> ball;
	private AnimatedSprite ballSprite;
	/**
	 * Starts at 450 and grows by 45 per icon, giving x positions 450, 495, 540, 585 and 630 on the
	 * first call; it is not reset between calls.
	 */
	private int pX = 450;

	public GameHUD(TextureManager textureManager, GasketBall gasketBall) {
		this.gasketBall = gasketBall;
		setOnAreaTouchListener(this);

		// Capacity 5 matches the five icons setBall adds; resetBall indexes this list from 0 to 4.
		ball = new ArrayList<AnimatedSprite>(5);
		addButtons(textureManager);
		setBall(textureManager);
	}

	/**
	 * Add Score Board Ball.
	 * 
	 * @param textureManager
	 */
	public void setBall(TextureManager textureManager) {
		for (int i = 1; i <= 5; i++) {
			ballSprite = new AnimatedSprite(pX, 25,
					textureManager.shotRegion.deepCopy());
			this.attachChild(ballSprite);
			ball.add(ballSprite);
			pX = pX + 45;
		}
	}

	/**
	 * Reset Score Board Balls.
	 */
	public void resetBall() {
		for (int i = 1; i <= 5; i++) {
			// Icons past the remaining count switch to tile 1; with 3 balls left, icons 4 and 5
			// change. Icons 1 to 3 are left untouched, so this never turns an icon back.
			if (i > GameManager.getInstance().getRemainingBall()) {
				ball.get(i - 1).setCurrentTileIndex(1);
			}
		}
	}

	/**
	 * Add the buttons.
	 * 
	 * @param textureManager
	 */
	private void addButtons(TextureManager textureManager) {
		Sprite btnBack = new Sprite(5, 5,
				textureManager.btnBackRegion.deepCopy());
		btnBack.setUserData(BACK);
		registerTouchArea(btnBack);
		this.attachChild(btnBack);

		Sprite btnRefresh = new Sprite(Constants.CAMERA_WIDTH - 70, 5,
				textureManager.btnRefreshRegion.deepCopy());
		btnRefresh.setUserData(REFRESH);
		registerTouchArea(btnRefresh);
		this.attachChild(btnRefresh);

		Sprite score = new Sprite(300, 0, textureManager.scoreRegion.deepCopy());
		this.attachChild(score);

		// The level number is fixed as text when the HUD is built, so it shows Utility.levelId as
		// it was at construction.
		Text levelId = new Text(360, 30, textureManager.levelIdFontRegion, ""
				+ Utility.levelId);
		this.attachChild(levelId);
	}

	/**
	 * OnAreaTouchlistener of GameHUD.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// A hidden HUD returns false so the touch passes on; a visible one consumes every touch on
		// its areas, including touch-down.
		if (isVisible()) {
			if (pTouchArea instanceof Sprite) {
				Sprite sprite = (Sprite) pTouchArea;
				// User data is cast to String; both registered areas carry one of the two tags.
				String spriteData = (String) sprite.getUserData();

				// Acting only on release means a held press does nothing until the finger lifts.
				if (pSceneTouchEvent.isActionUp()) {
					if (spriteData.equals(BACK)) {
						GameManager.getInstance().setRemainingBall(5);
						gasketBall.setScene(Constants.LEVEL_SELECT_SCENE);
					} else if (spriteData.equals(REFRESH)) {
						GameManager.getInstance().setRemainingBall(5);
						gasketBall.setScene(Constants.GAME_SCENE);
					}
				}
			}
			return true;
		}
		return false;
	}
}
