/*
 * Stands in for AndEngine's AnimatedSprite; it does no rendering. Without a size it takes its
 * tile's. Its current tile lives in its region, as in AndEngine, and an animation moves it on with
 * the update time, each tile shown for its own duration.
 */
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Shape {
	private final TiledTextureRegion tiledTextureRegion;
	private long[] frameDurations;
	private int firstTileIndex;
	private boolean animationRunning, animationLooping;
	private float animationProgress, animationDuration;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		tiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return tiledTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		tiledTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return animationRunning;
	}

	public void stopAnimation() {
		animationRunning = false;
	}

	/**
	 * Loops through every tile.
	 */
	public void animate(final long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] frameDurations = new long[tiledTextureRegion.getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, frameDurations.length - 1, pLoop);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		// Arrays.copyOf cuts a longer duration array and pads a shorter one with zeros, where
		// AndEngine throws an IllegalArgumentException unless the array holds exactly last minus
		// first plus one durations.
		frameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
		firstTileIndex = pFirstTileIndex;
		animationLooping = pLoop;
		animationProgress = 0;
		animationDuration = 0;
		for (final long frameDuration : frameDurations) {
			animationDuration += frameDuration;
		}
		animationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!animationRunning) {
			return;
		}
		animationProgress += pSecondsElapsed * 1000;
		if (animationProgress >= animationDuration) {
			if (!animationLooping) {
				animationRunning = false;
				setCurrentTileIndex(firstTileIndex + frameDurations.length - 1);
				return;
			}
			animationProgress %= animationDuration;
		}
		float progress = animationProgress;
		int frame = 0;
		while (progress >= frameDurations[frame]) {
			progress -= frameDurations[frame++];
		}
		setCurrentTileIndex(firstTileIndex + frame);
	}
}
