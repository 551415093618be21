/*
 * Checks the first run's preferences: the first-run flag is cleared and zero stars are stored for
 * levels 1 to 24 only. It also checks that a level keeps its best star count across a relaunch,
 * and that the level-select screen shows those stars.
 */
package com.sellavia.gasketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellavia.gasketball.common.Utility;
import com.sellavia.gasketball.manager.DataManager;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class DataManagerTest extends GameTest {

	@Test
	public void theFirstRunSeedsZeroStarsOnceAndTheBestResultIsKept() {
		final SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
		assertFalse(preferences.getBoolean("PREF_FIRST_RUN", true));
		for (int level = 1; level <= 24; level++) {
			assertEquals(0, preferences.getInt("PREF_STAR" + level, -1));
		}
		assertEquals(-1, preferences.getInt("PREF_STAR25", -1));

		final DataManager data = activity.getDataManager();
		Utility.levelId = 5;
		data.setLevelStar(2);
		// A lower count does not replace the stored 2.
		data.setLevelStar(1);
		assertEquals(2, data.getLevelStar());
		data.setLevelStar(3);
		assertEquals(3, data.getLevelStar());

		controller.pause().stop().destroy();
		// A fresh activity reads the stars back from preferences, not from the old DataManager.
		launch();
		assertEquals(3, activity.getDataManager().getAllLevelStar()[4]);
		advance(2100);
		tap(509, 400);
		// Level 5's stars are AnimatedSprites 12 to 14, three per button ((5 - 1) * 3 = 12); tile
		// 0 is a lit star.
		for (int i = 12; i < 15; i++) {
			assertEquals(0, ((AnimatedSprite) children(scene(), AnimatedSprite.class).get(i)).getCurrentTileIndex());
		}
	}
}
