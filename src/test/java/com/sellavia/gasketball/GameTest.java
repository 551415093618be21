package com.sellavia.gasketball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts GasketBall as the launcher does and drives it as a user does: touches on its view, in
 * camera coordinates, and the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<GasketBall> controller;
	protected GasketBall activity;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(GasketBall.class).setup();
		activity = controller.get();
	}

	protected void advance(final long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected int sceneId() {
		return (Integer) scene().getUserData();
	}

	protected void touch(final int action, final float x, final float y) {
		final View view = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 1024f,
				y * view.getHeight() / 600f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(final float x, final float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
}
