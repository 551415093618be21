/*
 * Checks that pausing the activity stops every music track and resuming restarts only the one that
 * was playing. This holds on the menu, level select and a level, and with sound off no track
 * restarts.
 */
package com.sellavia.gasketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;

public class PauseResumeTest extends GameTest {

	/**
	 * Passing null asserts that all five tracks are stopped.
	 */
	private void assertOnlyPlaying(final Music track) {
		for (final Music music : new Music[] { audio().mainMenuMusic, audio().levelMusic, audio().gameMusic,
				audio().levelFailMusic, audio().levelCompleteMusic }) {
			assertEquals(music == track, music.isPlaying());
		}
	}

	private void pauseAndResume(final Music track) {
		controller.pause();
		assertOnlyPlaying(null);
		advance(3000);
		controller.resume();
		assertOnlyPlaying(track);
	}

	@Test
	public void theTrackPlayingPausesWithTheAppAndOnlyItResumes() {
		// The loading timer only runs while the activity is resumed: 1 s before the pause plus 1.1
		// s after it reach the switch, while the 3 s spent paused do not count.
		advance(1000);
		controller.pause();
		advance(3000);
		assertEquals(0, sceneId());
		controller.resume();
		advance(1100);
		assertEquals(1, sceneId());
		pauseAndResume(audio().mainMenuMusic);

		tap(509, 400);
		pauseAndResume(audio().levelMusic);

		tap(152.4f, 140);
		advance(100);
		pauseAndResume(audio().gameMusic);

		// These taps are the level's back, then level select's back, then the sound toggle on the
		// menu.
		tap(35, 35);
		tap(30, 30);
		tap(986, 39);
		assertFalse(audio().mainMenuMusic.isPlaying());
		pauseAndResume(null);
	}
}
