/*
 * Checks that back steps up one scene at a time (game to level select to menu) and that back on
 * the menu finishes the activity. It also checks that balls lost in one level do not carry into
 * the next level opened.
 */
package com.sellavia.gasketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.sellavia.gasketball.manager.GameManager;

import org.junit.Test;

public class BackKeyTest extends GameTest {

	private boolean pressBack() {
		return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backGoesUpOneSceneAndClosesTheAppFromTheMenu() {
		// While the loading scene is up, the key is still handled but the scene id stays 0.
		assertTrue(pressBack());
		assertEquals(0, sceneId());

		openLevel(1);
		assertEquals(3, sceneId());
		assertTrue(pressBack());
		assertEquals(2, sceneId());
		assertTrue(pressBack());
		assertEquals(1, sceneId());
		assertFalse(activity.isFinishing());
		assertTrue(pressBack());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFromALevelStartsTheNextLevelWithFiveBalls() {
		openLevel(1);
		loseBall();
		loseBall();
		// Two lost balls light the two rightmost indicators.
		assertEquals("00011", indicators());
		assertTrue(pressBack());
		assertEquals(2, sceneId());
		// This is the level 2 button, one column right of level 1 in openLevel's grid.
		tap(302.4f, 140);
		advance(100);
		assertEquals(3, sceneId());
		assertEquals(5, GameManager.getInstance().getRemainingBall());
		assertEquals("00000", indicators());
	}
}
