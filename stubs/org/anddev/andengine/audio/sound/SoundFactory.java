/*
 * Stands in for AndEngine's SoundFactory; it does no rendering. It opens the sound's asset under
 * its base path, so a missing one is an IOException.
 */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final String assetPath = assetBasePath + pAssetPath;
		pContext.getAssets().open(assetPath).close();
		final Sound sound = new Sound(assetPath);
		pSoundManager.add(sound);
		return sound;
	}
}
