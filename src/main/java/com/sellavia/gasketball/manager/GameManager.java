/*
 * Holds shared game state in one eagerly created instance: remaining throws, green bar flags, ball
 * position and start point, a height scale factor and the sound setting. Values are set and read
 * through plain accessors that do no checks. They persist across scenes until they are
 * overwritten. GameHUD and its buttons set the remaining count back to five.
 */
package com.sellavia.gasketball.manager;

public class GameManager {
	/**
	 * Created when the class loads, so getInstance returns the same object every time.
	 */
	private static final GameManager INSTANCE = new GameManager();

	/**
	 * These floats read 0 until their setters are called.
	 */
	private float ballPositionY, ballPositionX, heightScaleFactor, ballStartX,
			ballStartY;
	/**
	 * remainingBall starts at 5 to match the five HUD ball icons; levelRemainingBall reads 0 until
	 * it is set.
	 */
	private int remainingBall = 5, levelRemainingBall;
	private boolean greenBarActive = false, greenBarTouched = false;

	/**
	 * Sound starts enabled; nothing in this class reads the flag, so it takes effect only where
	 * callers check it.
	 */
	private boolean soundEnabled = true;

	public static GameManager getInstance() {
		return INSTANCE;
	}

	public int getRemainingBall() {
		return remainingBall;
	}

	public void setRemainingBall(int remainingBall) {
		this.remainingBall = remainingBall;
	}

	public boolean isGreenBarActive() {
		return greenBarActive;
	}

	public void setGreenBarActive(boolean greenBarActive) {
		this.greenBarActive = greenBarActive;
	}

	public boolean isGreenBarTouched() {
		return greenBarTouched;
	}

	public void setGreenBarTouched(boolean greenBarTouched) {
		this.greenBarTouched = greenBarTouched;
	}

	public float getBallPositionY() {
		return ballPositionY;
	}

	public void setBallPositionY(float ballPositionY) {
		this.ballPositionY = ballPositionY;
	}

	public float getBallPositionX() {
		return ballPositionX;
	}

	public void setBallPositionX(float ballPositionX) {
		this.ballPositionX = ballPositionX;
	}

	public boolean isSoundEnabled() {
		return soundEnabled;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	public float getHeightScaleFactor() {
		return heightScaleFactor;
	}

	public void setHeightScaleFactor(float heightScaleFactor) {
		this.heightScaleFactor = heightScaleFactor;
	}

	public int getLevelRemainingBall() {
		return levelRemainingBall;
	}

	public void setLevelRemainingBall(int levelRemainingBall) {
		this.levelRemainingBall = levelRemainingBall;
	}

	public float getBallStartX() {
		return ballStartX;
	}

	public void setBallStartX(float ballStartX) {
		this.ballStartX = ballStartX;
	}

	public float getBallStartY() {
		return ballStartY;
	}

	public void setBallStartY(float ballStartY) {
		this.ballStartY = ballStartY;
	}
}
