/*
 * Stands in for AndEngine's Entity; it does no rendering. An entity has a position, a rotation in
 * degrees about its rotation centre, a scale about its scale centre, children, update handlers and
 * modifiers. Its update runs its modifiers, its update handlers, then its children; each list is
 * walked by index, as callbacks change them during the update that runs them.
 */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private float x, y, rotation, rotationCenterX, rotationCenterY, scaleCenterX, scaleCenterY;
	private float scaleX = 1, scaleY = 1, alpha = 1;
	private boolean visible = true, ignoreUpdate;
	private int zIndex;
	private Object userData;
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> entityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		x = pX;
		y = pY;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		x = pX;
		y = pY;
	}

	public float getRotation() {
		return rotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		rotation = pRotation;
	}

	@Override
	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		rotationCenterX = pRotationCenterX;
		rotationCenterY = pRotationCenterY;
	}

	public float getScaleX() {
		return scaleX;
	}

	@Override
	public void setScale(final float pScale) {
		scaleX = pScale;
		scaleY = pScale;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		scaleCenterX = pScaleCenterX;
		scaleCenterY = pScaleCenterY;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		alpha = pAlpha;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(final boolean pVisible) {
		visible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	public void setZIndex(final int pZIndex) {
		zIndex = pZIndex;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(final Object pUserData) {
		userData = pUserData;
	}

	public Entity getParent() {
		return parent;
	}

	public int getChildCount() {
		return children.size();
	}

	public Entity getChild(final int pIndex) {
		return children.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		pEntity.parent = this;
		children.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (children.remove(pEntity)) {
			pEntity.parent = null;
			return true;
		}
		return false;
	}

	public boolean detachSelf() {
		return parent != null && parent.detachChild(this);
	}

	public void detachChildren() {
		for (final Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	/**
	 * A stable sort: children of the same z-index keep their order.
	 */
	public void sortChildren() {
		Collections.sort(children, new Comparator<Entity>() {
			@Override
			public int compare(final Entity pLeft, final Entity pRight) {
				return Integer.compare(pLeft.zIndex, pRight.zIndex);
			}
		});
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return updateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		entityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		entityModifiers.clear();
	}

	/**
	 * Undoes, from the scene down to this entity, each translation, rotation and scale.
	 */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		// Each call here builds a new array, whereas AndEngine hands back one shared array that
		// its next call overwrites, so code that keeps a result across calls acts otherwise on the
		// real engine.
		final float[] point = parent == null ? new float[] { pX, pY }
				: parent.convertSceneToLocalCoordinates(pX, pY);
		point[0] -= x;
		point[1] -= y;
		if (rotation != 0) {
			final double radians = Math.toRadians(-rotation);
			final float dx = point[0] - rotationCenterX;
			final float dy = point[1] - rotationCenterY;
			point[0] = rotationCenterX + (float) (dx * Math.cos(radians) - dy * Math.sin(radians));
			point[1] = rotationCenterY + (float) (dx * Math.sin(radians) + dy * Math.cos(radians));
		}
		point[0] = scaleCenterX + (point[0] - scaleCenterX) / scaleX;
		point[1] = scaleCenterY + (point[1] - scaleCenterY) / scaleY;
		return point;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (!ignoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < entityModifiers.size(); i++) {
			final IEntityModifier entityModifier = entityModifiers.get(i);
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished() && entityModifiers.remove(entityModifier)) {
				i--;
			}
		}
		for (int i = 0; i < updateHandlers.size(); i++) {
			updateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		for (int i = 0; i < children.size(); i++) {
			children.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
