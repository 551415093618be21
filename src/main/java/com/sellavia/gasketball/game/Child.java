package com.sellavia.gasketball.game;

/**
 * One object of a level file: its top-left position and rotation on the 1024 x 600 screen and its
 * type, such as "BASKET_BALL". LevelManager fills it and GameScene builds the object from it.
 */
public class Child {
	private float x, y, rotation;
	private String type;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
