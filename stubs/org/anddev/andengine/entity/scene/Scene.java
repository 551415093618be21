/*
 * Stands in for AndEngine's Scene; it does no rendering. A scene offers a touch to its child
 * scene, then to each touch area under it, the last registered first, then to its scene touch
 * listener, until one handles it. A child scene that is modal for updates stops this scene's own
 * update; one that is modal for touches takes every touch.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private SpriteBackground background;
	private boolean backgroundEnabled = true;
	private final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
	private IOnAreaTouchListener onAreaTouchListener;
	private IOnSceneTouchListener onSceneTouchListener;
	private Scene childScene;
	private boolean childSceneModalUpdate, childSceneModalTouch;

	public SpriteBackground getBackground() {
		return background;
	}

	public void setBackground(final SpriteBackground pBackground) {
		background = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		backgroundEnabled = pEnabled;
	}

	public ArrayList<ITouchArea> getTouchAreas() {
		return touchAreas;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return touchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		onAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		onSceneTouchListener = pOnSceneTouchListener;
	}

	public Scene getChildScene() {
		return childScene;
	}

	/**
	 * This stub ignores pModalDraw because it draws nothing, unlike AndEngine, where it keeps this
	 * scene from being drawn while the child scene is set.
	 */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
			final boolean pModalTouch) {
		childScene = pChildScene;
		childSceneModalUpdate = pModalUpdate;
		childSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		childScene = null;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (childScene == null || !childSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (childScene != null) {
			final boolean handled = childScene.onSceneTouchEvent(pSceneTouchEvent);
			if (handled || childSceneModalTouch) {
				return handled;
			}
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if (onAreaTouchListener != null && touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
				if (onAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1])) {
					return true;
				}
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface ITouchArea {
		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
				float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
