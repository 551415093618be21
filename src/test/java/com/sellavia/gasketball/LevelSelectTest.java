/*
 * Checks the level-select screen: 24 numbered buttons laid out in four rows of six, all inside the
 * screen. Each button shows three star sprites read from saved data. The screen's back button
 * returns to the menu with its music restarted, and a level button opens that level's game scene.
 */
package com.sellavia.gasketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sellavia.gasketball.common.Utility;
import com.sellavia.gasketball.scene.GameScene;

import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

public class LevelSelectTest extends GameTest {

	@Test
	public void twentyFourNumberedButtonsInFourRowsOfSixShowTheSavedStars() {
		advance(2100);
		// The stars are stored before PLAY is tapped so that the screen reads them when it is
		// built.
		Utility.levelId = 8;
		activity.getDataManager().setLevelStar(2);
		tap(509, 400);

		final List<Entity> texts = children(scene(), Text.class);
		final List<Entity> stars = children(scene(), AnimatedSprite.class);
		int buttons = 0;
		for (final Entity child : children(scene(), Sprite.class)) {
			final Sprite button = (Sprite) child;
			// Only level buttons carry an Integer, which is their level number; other sprites are
			// skipped.
			if (button.getUserData() instanceof Integer) {
				final int level = (Integer) button.getUserData();
				assertEquals(++buttons, level);
				assertEquals(String.valueOf(level), ((Text) texts.get(level - 1)).getText());
				// Level 9 is at (102.4 + 2 * 150, 90 + 120) = (402.4, 210); openLevel taps 50
				// pixels inside that corner.
				assertEquals(102.4f + (level - 1) % 6 * 150, button.getX(), 0.01f);
				assertEquals(90 + (level - 1) / 6 * 120, button.getY(), 0.01f);
				assertTrue(button.getX() + button.getWidth() <= 1024 && button.getY() + button.getHeight() <= 600);
			}
		}
		assertEquals(24, buttons);
		// 72 is three star sprites for each of the 24 buttons.
		assertEquals(72, stars.size());
		final int[] tiles = new int[3];
		for (int i = 0; i < 3; i++) {
			// Index 21 = (8 - 1) * 3 is level 8's first star; [0, 0, 1] shows two lit stars, and
			// tile 1 is the unlit tile level 1 shows.
			tiles[i] = ((AnimatedSprite) stars.get(21 + i)).getCurrentTileIndex();
			assertEquals(1, ((AnimatedSprite) stars.get(i)).getCurrentTileIndex());
		}
		assertEquals("[0, 0, 1]", Arrays.toString(tiles));
	}

	@Test
	public void backReturnsToTheMenuAndALevelButtonOpensItsLevel() {
		advance(2100);
		tap(509, 400);
		advance(1000);
		// The back button sits at the top-left corner.
		tap(30, 30);
		assertEquals(1, sceneId());
		assertTrue(audio().mainMenuMusic.isPlaying());
		assertEquals(0, audio().mainMenuMusic.getCurrentPosition());

		tap(509, 400);
		// Column 2, row 1 of the grid is level 9.
		tap(152.4f + 2 * 150, 140 + 120);
		assertEquals(9, Utility.levelId);
		assertTrue(scene() instanceof GameScene);
		assertEquals(3, sceneId());
	}
}
