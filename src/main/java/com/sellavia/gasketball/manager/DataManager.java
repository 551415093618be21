/*
 * Persists per-level star scores in the activity's private shared preferences, under keys of
 * PREF_STAR plus the level number, such as PREF_STAR3 for level 3. On the first construction it
 * writes zero for levels 1 to LAST_LEVEL and then clears the first-run flag. Later reads and
 * writes use Utility.levelId to pick the level.
 */
package com.sellavia.gasketball.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellavia.gasketball.GasketBall;
import com.sellavia.gasketball.common.Constants;
import com.sellavia.gasketball.common.Utility;

public class DataManager {
	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;
	private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";
	private static final String PREF_STAR = "PREF_STAR";

	public DataManager(GasketBall gasketBall) {
		gamePreferences = gasketBall.getPreferences(Context.MODE_PRIVATE);
		prefEditor = gamePreferences.edit();

		// isFirstRun defaults to true when the flag is absent, so a fresh install seeds the levels
		// once.
		if (isFirstRun()) {
			setInitialLevelDetail();
			setFirstRun(false);
		}
	}

	private void setInitialLevelDetail() {
		for (int i = 1; i <= Constants.LAST_LEVEL; i++) {
			prefEditor.putInt(PREF_STAR + i, 0);
			prefEditor.commit();
		}
	}

	private void setFirstRun(boolean isFirstRun) {
		prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
		prefEditor.commit();
	}

	private boolean isFirstRun() {
		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}

	public int getLevelStar() {
		return gamePreferences.getInt(PREF_STAR + Utility.levelId, 0);
	}

	public void setLevelStar(int score) {
		// Only a score at least equal to the stored one is written, so the best result is never
		// lowered.
		if (score >= getLevelStar()) {
			prefEditor.putInt(PREF_STAR + Utility.levelId, score);
		}

		prefEditor.commit();
	}

	public int[] getAllLevelStar() {
		int[] stars = new int[Constants.LAST_LEVEL];
		// Index i holds level i + 1, so stars[0] is level 1.
		for (int i = 0; i < Constants.LAST_LEVEL; i++) {
			stars[i] = gamePreferences.getInt(PREF_STAR + (i + 1), 0);
		}
		return stars;
	}
}
