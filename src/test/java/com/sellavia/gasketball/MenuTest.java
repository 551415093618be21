/*
 * Checks the menu's PLAY button and sound toggle. PLAY grows to 1.1 while pressed, shrinks back
 * when the finger moves, and opens level select with its music started from the beginning. The
 * sound toggle flips the sprite tile, the GameManager flag and the menu music, and the flag
 * decides whether level-select music starts.
 */
package com.sellavia.gasketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.sellavia.gasketball.manager.GameManager;
import com.sellavia.gasketball.scene.LevelSelectScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class MenuTest extends GameTest {

	@Test
	public void playGrowsWhenPressedAndOpensLevelSelectWithItsMusic() {
		advance(2100);
		// PLAY is the first Sprite child of the menu.
		final Sprite play = (Sprite) children(scene(), Sprite.class).get(0);
		touch(MotionEvent.ACTION_DOWN, 509, 400);
		assertEquals(1.1f, play.getScaleX(), 0);
		// Any move while pressed restores the scale, even at a point still on the button.
		touch(MotionEvent.ACTION_MOVE, 520, 405);
		assertEquals(1f, play.getScaleX(), 0);
		// A fresh press followed by a release is what opens level select.
		touch(MotionEvent.ACTION_DOWN, 509, 400);
		touch(MotionEvent.ACTION_UP, 509, 400);
		assertTrue(scene() instanceof LevelSelectScene);
		assertEquals(2, sceneId());
		assertFalse(audio().mainMenuMusic.isPlaying());
		assertTrue(audio().levelMusic.isPlaying());
		assertEquals(0, audio().levelMusic.getCurrentPosition());
	}

	@Test
	public void theSoundButtonSwitchesSoundOffAndOn() {
		advance(2100);
		final AnimatedSprite sound = (AnimatedSprite) children(scene(), AnimatedSprite.class).get(0);
		// Tile 1 means sound on, tile 0 sound off.
		assertEquals(1, sound.getCurrentTileIndex());
		tap(986, 39);
		assertEquals(0, sound.getCurrentTileIndex());
		assertFalse(GameManager.getInstance().isSoundEnabled());
		assertFalse(audio().mainMenuMusic.isPlaying());

		tap(986, 39);
		assertEquals(1, sound.getCurrentTileIndex());
		assertTrue(GameManager.getInstance().isSoundEnabled());
		assertTrue(audio().mainMenuMusic.isPlaying());

		// Sound is turned off before PLAY, so the level music must not start.
		tap(986, 39);
		tap(509, 400);
		assertEquals(2, sceneId());
		assertFalse(audio().levelMusic.isPlaying());
	}
}
