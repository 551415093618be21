/*
 * Stands in for AndEngine's EngineOptions; it does no rendering.
 */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final RatioResolutionPolicy resolutionPolicy;
	private final Camera camera;
	private boolean needsSound;
	private boolean needsMusic;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		fullscreen = pFullscreen;
		screenOrientation = pScreenOrientation;
		resolutionPolicy = pResolutionPolicy;
		camera = pCamera;
	}

	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		needsSound = pNeedsSound;
		return this;
	}

	public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		needsMusic = pNeedsMusic;
		return this;
	}

	public boolean needsSound() {
		return needsSound;
	}

	public boolean needsMusic() {
		return needsMusic;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return screenOrientation;
	}

	public RatioResolutionPolicy getResolutionPolicy() {
		return resolutionPolicy;
	}

	public Camera getCamera() {
		return camera;
	}

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}
}
