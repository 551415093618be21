/*
 * Stands in for AndEngine's Music; it does no rendering and plays nothing. It keeps a track's
 * state: whether it plays, whether it loops, and its position, which moves on with the clock
 * while it plays.
 */
package org.anddev.andengine.audio.music;

import android.os.SystemClock;

public class Music {
	private boolean playing, looping;
	private long position, startTime;

	Music() {
	}

	public void play() {
		resume();
	}

	public void resume() {
		if (!playing) {
			startTime = SystemClock.uptimeMillis() - position;
			playing = true;
		}
	}

	public void pause() {
		position = getCurrentPosition();
		playing = false;
	}

	public void seekTo(final int pMilliseconds) {
		position = pMilliseconds;
		startTime = SystemClock.uptimeMillis() - pMilliseconds;
	}

	public long getCurrentPosition() {
		return playing ? SystemClock.uptimeMillis() - startTime : position;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(final boolean pLooping) {
		looping = pLooping;
	}
}
