/*
 * Stands in for AndEngine's Engine; it does no rendering. Its loop runs on the main Looper: each
 * frame runs the queued Runnables, the engine's update handlers, the scene and the camera's HUD,
 * then posts the next frame.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final EngineOptions engineOptions;
	private final long frameMillis;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager;
	private final MusicManager musicManager;
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
	/**
	 * The frame loop runs on the main thread in this stub, unlike AndEngine, which runs its
	 * updates on a thread of its own that runOnUpdateThread hands work to.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene scene;
	private long lastFrameTime;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - lastFrameTime) / 1000f);
			lastFrameTime = now;
			handler.postDelayed(this, frameMillis);
		}
	};

	/**
	 * Without a limit a frame follows the one before as soon as the clock has moved on.
	 */
	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, 1);
	}

	Engine(final EngineOptions pEngineOptions, final long pFrameMillis) {
		engineOptions = pEngineOptions;
		frameMillis = pFrameMillis;
		soundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
		musicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
	}

	public void start() {
		handler.removeCallbacks(frame);
		lastFrameTime = SystemClock.uptimeMillis();
		handler.postDelayed(frame, frameMillis);
	}

	public void stop() {
		handler.removeCallbacks(frame);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> queued = new ArrayList<Runnable>(runnables);
		runnables.clear();
		for (final Runnable runnable : queued) {
			runnable.run();
		}
		for (int i = 0; i < updateHandlers.size(); i++) {
			updateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = getCamera().getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The view's pixels are scaled to the camera's size; the HUD is offered the touch before the
	 * scene.
	 */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Camera camera = getCamera();
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getAction(),
				pMotionEvent.getX() * camera.getWidth() / pView.getWidth(),
				pMotionEvent.getY() * camera.getHeight() / pView.getHeight());
		final HUD hud = camera.getHUD();
		if ((hud == null || !hud.onSceneTouchEvent(touchEvent)) && scene != null) {
			scene.onSceneTouchEvent(touchEvent);
		}
		return true;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		runnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public EngineOptions getEngineOptions() {
		return engineOptions;
	}

	public Camera getCamera() {
		return engineOptions.getCamera();
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(final Scene pScene) {
		scene = pScene;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	/**
	 * If the options did not ask for sound, this stub returns null, unlike AndEngine, which throws
	 * an IllegalStateException.
	 */
	public SoundManager getSoundManager() {
		return soundManager;
	}

	/**
	 * If the options did not ask for music, this stub returns null, unlike AndEngine, which throws
	 * an IllegalStateException.
	 */
	public MusicManager getMusicManager() {
		return musicManager;
	}
}
