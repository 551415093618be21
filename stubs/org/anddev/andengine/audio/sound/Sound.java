/*
 * Stands in for AndEngine's Sound; it does no rendering and plays nothing: each play is logged
 * under the tag "Sound" with the sound's asset path.
 */
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String assetPath;

	Sound(final String pAssetPath) {
		assetPath = pAssetPath;
	}

	public void play() {
		Log.i("Sound", assetPath);
	}
}
