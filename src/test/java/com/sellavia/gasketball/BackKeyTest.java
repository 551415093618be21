package com.sellavia.gasketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

public class BackKeyTest extends GameTest {

	private boolean pressBack() {
		return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backGoesUpOneSceneAndClosesTheAppFromTheMenu() {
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
}
