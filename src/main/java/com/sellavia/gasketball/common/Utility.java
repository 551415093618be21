/*
 * Loads textures and fonts through the engine's texture and font managers, and keeps the currently
 * chosen level number in a shared static field. Each loader builds its own bitmap atlas and
 * registers it with the texture manager. It then fills the whole atlas with a transparent source
 * at the origin and places the asset, tiles or font glyphs into it. Callers get back only the
 * region or font, never the atlas itself.
 */
package com.sellavia.gasketball.common;

import android.graphics.Typeface;

import com.sellavia.gasketball.GasketBall;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Utility {
	/**
	 * Current level number, starting at 1; DataManager keys star scores by it and GameHUD shows
	 * it, so it must be set before either reads it.
	 */
	public static int levelId = 1;

	/**
	 * Load Simple Texture.
	 * 
	 * @param width
	 * @param height
	 * @param source
	 * @return TextureRegion
	 */
	public static TextureRegion loadTexture(final int width, final int height,
			final String source, GasketBall gasketBall) {
		// width and height size the atlas, not the image; the asset is drawn at the atlas origin,
		// so it has to fit inside these bounds.
		BitmapTextureAtlas loadingTexture = new BitmapTextureAtlas(width,
				height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gasketBall.getEngine().getTextureManager().loadTexture(loadingTexture);
		// The transparent fill covers the full atlas first, so any area the asset does not cover
		// stays clear; the region this call returns is discarded.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(loadingTexture,
				new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		// The asset region also starts at 0,0 and is drawn over the transparent fill; only this
		// region is handed back.
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(loadingTexture, gasketBall, source, 0, 0);
	}

	/**
	 * Load Tiled Texture.
	 * 
	 * @param width
	 * @param height
	 * @param col
	 * @param row
	 * @param source
	 * @return TiledTextureRegion
	 */
	public static TiledTextureRegion loadTiledTexture(final int width,
			final int height, final int col, final int row,
			final String source, GasketBall gasketBall) {
		BitmapTextureAtlas loadingTexture = new BitmapTextureAtlas(width,
				height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gasketBall.getEngine().getTextureManager().loadTexture(loadingTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(loadingTexture,
				new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		// col and row split the loaded image into col times row equal tiles; GameHUD later picks
		// one of those frames by tile index.
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(loadingTexture, gasketBall, source, 0, 0,
						col, row);
	}

	/**
	 * Load Simple Font (Not - Custom Font).
	 * 
	 * @param fontSize
	 * @param fontColor
	 * @return Font
	 */
	public static Font loadFont(final int fontSize, final int fontColor,
			GasketBall gasketBall) {
		Font loadingFont;

		// Both font loaders use a fixed 256 by 256 atlas, whatever fontSize is passed.
		BitmapTextureAtlas loadingFontTexture = new BitmapTextureAtlas(256,
				256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The default typeface is used in bold, and the true argument turns on antialiasing for
		// the glyphs.
		loadingFont = new Font(loadingFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), fontSize, true, fontColor);
		gasketBall.getEngine().getTextureManager()
				.loadTexture(loadingFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(
				loadingFontTexture, new TransparentBitmapTextureAtlasSource(256,
						256), 0, 0);
		// The font is registered with the font manager in addition to its atlas with the texture
		// manager, so that the engine prepares its glyphs.
		gasketBall.getEngine().getFontManager().loadFont(loadingFont);

		return loadingFont;
	}

	/**
	 * Load Custom Font (.ttf)
	 * 
	 * @param fontSize
	 * @param fontColor
	 * @param source
	 * @return Font
	 */
	public static Font loadCustomFont(final int fontSize, final int fontColor,
			final String source, GasketBall gasketBall) {

		BitmapTextureAtlas loadingFontTexture = new BitmapTextureAtlas(256,
				256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The .ttf asset named by source is read from the game's assets, with the same size,
		// antialias and colour arguments as loadFont.
		Font loadingFont = FontFactory.createFromAsset(loadingFontTexture,
				gasketBall, source, fontSize, true, fontColor);
		gasketBall.getEngine().getTextureManager()
				.loadTexture(loadingFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(
				loadingFontTexture, new TransparentBitmapTextureAtlasSource(256,
						256), 0, 0);
		gasketBall.getEngine().getFontManager().loadFont(loadingFont);

		return loadingFont;
	}
}
