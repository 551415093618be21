/*
 * Plays every level from 1 to 24 in one run. For each level it checks the level id and how many
 * Instruction children the scene has, throws the ball with that level's drag, and waits six
 * seconds for the level-complete child scene. It then expects three saved stars and a NEXT button
 * on every level but the last, and taps the button so the next pass starts on the next level.
 */
package com.sellavia.gasketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sellavia.gasketball.common.Utility;
import com.sellavia.gasketball.object.Instruction;
import com.sellavia.gasketball.scene.LevelCompleteScene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class AllLevelsTest extends GameTest {
	/** Each level's winning drag, in pixels a frame. */
	private static final float[][] THROWS = { { -13, -9 }, { -8, 9 }, { -12, -12 }, { -6, 12 }, { -12, -12 },
			{ -12, -12 }, { -10, -14 }, { 13, -6 }, { -14, -8 }, { -8, -11 }, { -12, -12 }, { -12, -11 },
			{ -9, 9 }, { -8, 3 }, { -13, -10 }, { -6, 11 }, { -12, -12 }, { -8, -13 }, { 12, -12 },
			{ -12, -12 }, { -11, 8 }, { -11, -14 }, { -12, -11 }, { 11, 9 } };
	/**
	 * Number of Instruction sprites each level shows, indexed by level minus one, so level 1 has
	 * one and level 9 has twelve.
	 */
	private static final int[] INSTRUCTIONS = { 1, 5, 0, 0, 0, 0, 0, 8, 12, 2, 0, 0, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0 };

	@Test
	public void everyLevelOpensAndIsWonWithOneThrowThenNextOpensTheNextOne() {
		openLevel(1);
		for (int level = 1; level <= 24; level++) {
			assertEquals(level, Utility.levelId);
			assertEquals(INSTRUCTIONS[level - 1], children(scene(), Instruction.class).size());
			advance(500);
			throwBall(THROWS[level - 1][0], THROWS[level - 1][1]);
			advance(6000);
			final Scene complete = scene().getChildScene();
			assertTrue("level " + level, complete instanceof LevelCompleteScene);
			assertEquals(3, activity.getDataManager().getAllLevelStar()[level - 1]);
			boolean next = false;
			for (final Entity button : children(complete, Sprite.class)) {
				next |= "NEXT".equals(button.getUserData());
			}
			assertEquals(level < 24, next);
			// The point (664, 458) is where the complete screen's NEXT button sits; on level 24 it
			// has no NEXT, and the loop ends right after this tap.
			tap(664, 458);
		}
	}
}
