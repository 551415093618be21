/*
 * Loads every sound effect and looping music track once, through the GasketBall sound and music
 * managers, and exposes them as public fields for other classes to play. The asset base paths are
 * set on the factories first because each file name below is resolved against them. A single try
 * block covers all loads. An IOException on one file is only printed, and that field and every
 * later field stay null.
 */
package com.sellavia.gasketball.manager;

import com.sellavia.gasketball.GasketBall;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class AudioManager {
	public Sound chakraSound, yelloBarSound, gravitySound, upperTouchSound,
			blueBarSound, levelCompleteSound, touchSound, breakSound,
			throwSound;
	public Music levelMusic, gameMusic, levelFailMusic, mainMenuMusic,
			levelCompleteMusic;

	public AudioManager(GasketBall gasketBall) {
		// These base paths are static settings on the factories, so they also apply to any later
		// loads made through them.
		SoundFactory.setAssetBasePath("sound/");
		MusicFactory.setAssetBasePath("music/");

		try {
			blueBarSound = SoundFactory.createSoundFromAsset(
					gasketBall.getSoundManager(), gasketBall, "bluebar.ogg");
			levelCompleteSound = SoundFactory.createSoundFromAsset(
					gasketBall.getSoundManager(), gasketBall, "Complete.ogg");
			gravitySound = SoundFactory.createSoundFromAsset(
					gasketBall.getSoundManager(), gasketBall, "Gravity.ogg");
			upperTouchSound = SoundFactory.createSoundFromAsset(
					gasketBall.getSoundManager(), gasketBall, "upperTouch.ogg");
			yelloBarSound = SoundFactory.createSoundFromAsset(
					gasketBall.getSoundManager(), gasketBall, "yellowbar.ogg");
			chakraSound = SoundFactory.createSoundFromAsset(
					gasketBall.getSoundManager(), gasketBall, "Chakra.ogg");
			touchSound = SoundFactory.createSoundFromAsset(
					gasketBall.getSoundManager(), gasketBall, "Touch.ogg");
			throwSound = SoundFactory.createSoundFromAsset(
					gasketBall.getSoundManager(), gasketBall, "Xthrow.ogg");

			// Each music track is set to loop, so it repeats until it is stopped.
			levelMusic = MusicFactory.createMusicFromAsset(
					gasketBall.getMusicManager(), gasketBall,
					"LevelSelection.ogg");
			levelMusic.setLooping(true);
			gameMusic = MusicFactory.createMusicFromAsset(
					gasketBall.getMusicManager(), gasketBall, "GameScene.ogg");
			gameMusic.setLooping(true);
			levelFailMusic = MusicFactory.createMusicFromAsset(
					gasketBall.getMusicManager(), gasketBall,
					"LevelFailed.ogg");
			levelFailMusic.setLooping(true);
			mainMenuMusic = MusicFactory.createMusicFromAsset(
					gasketBall.getMusicManager(), gasketBall, "MainMenu.ogg");
			mainMenuMusic.setLooping(true);
			levelCompleteMusic = MusicFactory.createMusicFromAsset(
					gasketBall.getMusicManager(), gasketBall,
					"LevelComplete.ogg");
			levelCompleteMusic.setLooping(true);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
}
