/*
 * Base for the app's Robolectric tests: each test gets a freshly launched GasketBall activity.
 * Helpers turn camera coordinates (1024 x 600) into touches on the engine's view and step the main
 * looper's clock. Other helpers read back the engine's current scene, the HUD and the sounds
 * logged under "Sound". Scene changes and animations only happen as advance moves time forward, so
 * a test must advance between actions that wait on timers.
 */
package com.sellavia.gasketball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sellavia.gasketball.manager.AudioManager;
import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.object.BasketBall;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts GasketBall as the launcher does and drives it as a user does: touches on its view, given
 * here in camera coordinates, the back key and the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<GasketBall> controller;
	protected GasketBall activity;

	@Before
	public void launch() {
		// GameManager is a shared singleton that outlives each activity, so sound and ball count
		// are reset before every launch.
		GameManager.getInstance().setSoundEnabled(true);
		GameManager.getInstance().setRemainingBall(5);
		// setup() takes the activity through create, start and resume, so the loading scene is
		// already showing.
		controller = Robolectric.buildActivity(GasketBall.class).setup();
		activity = controller.get();
	}

	protected void advance(final long milliseconds) {
		// Moves the paused looper clock forward and runs every task that falls due, including
		// engine frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected int sceneId() {
		// Scene ids seen in these tests: 0 loading, 1 menu, 2 level select, 3 game; child scenes
		// use 4 for complete and 5 for failed.
		return (Integer) scene().getUserData();
	}

	protected AudioManager audio() {
		return activity.getAudioManager();
	}

	protected void touch(final int action, final float x, final float y) {
		final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales from the 1024 x 600 camera to view pixels; on a 2048-wide view, x = 512 becomes
		// 1024.
		final MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 1024f,
				y * view.getHeight() / 600f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(final float x, final float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** From the start: the menu, PLAY, then the level's button in the 6 x 4 grid. */
	protected void openLevel(final int level) {
		// The loading scene gives way to the menu a little after 1.9 s, so 2.1 s is enough.
		advance(2100);
		tap(509, 400);
		// Buttons are 150 apart in columns and 120 in rows, so level 9 is tapped at (152.4 + 2 *
		// 150, 140 + 120) = (452.4, 260).
		tap(152.4f + (level - 1) % 6 * 150, 140 + (level - 1) / 6 * 120);
		advance(100);
	}

	protected BasketBall ball() {
		for (final Entity child : children(scene(), BasketBall.class)) {
			// Returns the first BasketBall child, or null when the scene has none.
			return (BasketBall) child;
		}
		return null;
	}

	/** Presses the ball's centre, drags (dx, dy) a frame for six frames and lets go. */
	protected void throwBall(final float dx, final float dy) {
		// Adding 32 to the top-left corner gives the centre of the 64-pixel ball.
		float x = ball().getX() + 32, y = ball().getY() + 32;
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < 6; i++) {
			// About one frame between moves, so the drag has speed; a drag of -13 a frame moves 78
			// pixels in all.
			advance(17);
			touch(MotionEvent.ACTION_MOVE, x += dx, y += dy);
		}
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected String indicators() {
		String tiles = "";
		for (final Entity indicator : children(activity.getCamera().getHUD(), AnimatedSprite.class)) {
			// One digit per HUD indicator in child order; in these tests, 1 marks a lost ball.
			tiles += ((AnimatedSprite) indicator).getCurrentTileIndex();
		}
		return tiles;
	}

	/** Presses the ball and presses it again: the second press costs the ball. */
	protected void loseBall() {
		final float x = ball().getX() + 32, y = ball().getY() + 32;
		// In these tests, the first tap picks the ball up and the second costs it.
		tap(x, y);
		tap(x, y);
		advance(20);
	}

	protected static List<Entity> children(final Entity parent, final Class<?> type) {
		final List<Entity> found = new ArrayList<Entity>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			// isInstance also matches subclasses, so asking for Sprite returns AnimatedSprites
			// too.
			if (type.isInstance(parent.getChild(i))) {
				found.add(parent.getChild(i));
			}
		}
		return found;
	}

	protected static List<String> soundsPlayed() {
		final List<String> sounds = new ArrayList<String>();
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
			sounds.add(item.msg);
		}
		return sounds;
	}
}
