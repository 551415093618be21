/*
 * Checks start-up: the loading scene shows its own background, with the menu texture already
 * loaded and the game textures not yet loaded. Between 1.9 s and 2.1 s it hands over to the menu
 * with its music playing. By then the remaining texture regions are loaded with their expected
 * sizes and tile sizes.
 */
package com.sellavia.gasketball.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sellavia.gasketball.GameTest;
import com.sellavia.gasketball.manager.TextureManager;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class LaunchTest extends GameTest {

	private static void assertSize(final int width, final int height, final TextureRegion region) {
		assertEquals(width, region.getWidth());
		assertEquals(height, region.getHeight());
	}

	@Test
	public void theLoadingSceneLoadsEveryGroupAndGivesWayToTheMenu() {
		final TextureManager textures = ((BaseScene) scene()).textureManager;
		assertTrue(scene() instanceof LoadingScene);
		assertEquals(0, sceneId());
		assertSame(textures.loadingBgRegion.getTexture(),
				scene().getBackground().getSprite().getTextureRegion().getTexture());
		assertSize(1024, 600, textures.mainMenuBgRegion);
		// Game textures are still null here and are only loaded during the loading scene.
		assertEquals(null, textures.gameSceneBgRegion);

		advance(1900);
		assertTrue(scene() instanceof LoadingScene);
		advance(200);
		assertTrue(scene() instanceof MenuScene);
		assertEquals(1, sceneId());
		assertTrue(audio().mainMenuMusic.isPlaying());

		// The star region is 64 x 32, made of two 32-wide tiles.
		assertSize(64, 32, textures.starRegion);
		assertEquals(32, textures.starRegion.getTileWidth());
		assertNotNull(textures.levelSelectFontRegion);
		assertSize(512, 192, textures.basketBallRegion);
		// A 192-high region with 64-high tiles gives three rows of ball frames.
		assertEquals(64, textures.basketBallRegion.getTileHeight());
		assertSize(140, 16, textures.basketHandleRegion);
		assertSize(620, 380, textures.levelbgRegion);
		assertSize(60, 60, textures.btnRefreshRegion);
		assertSize(900, 30, textures.yellowBarBounceRegion);
		assertSize(32, 32, textures.fiveRegion);
	}
}
