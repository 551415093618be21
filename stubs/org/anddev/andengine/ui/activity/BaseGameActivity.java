/*
 * Stands in for AndEngine's BaseGameActivity; it does no rendering. It shows one plain view whose
 * touches go to the engine, loads the game once when the activity first resumes and runs the
 * engine's loop while the activity is resumed.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final View view = new View(this) {
			@Override
			protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
				if (mEngine == null) {
					super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
				} else {
					final int[] size = mEngine.getEngineOptions().getResolutionPolicy()
							.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
					setMeasuredDimension(size[0], size[1]);
				}
			}
		};
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
				return mEngine != null && mEngine.onTouch(pView, pMotionEvent);
			}
		});
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mEngine == null) {
			// The engine is made here on the first resume, while AndEngine makes it in onCreate,
			// so here getEngine() stays null and touches are dropped until the first onResume.
			mEngine = onLoadEngine();
			final EngineOptions engineOptions = mEngine.getEngineOptions();
			if (engineOptions.isFullscreen()) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			setRequestedOrientation(engineOptions.getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE
					? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mEngine != null) {
			mEngine.stop();
		}
	}

	public Engine getEngine() {
		return mEngine;
	}

	public SoundManager getSoundManager() {
		return mEngine.getSoundManager();
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
