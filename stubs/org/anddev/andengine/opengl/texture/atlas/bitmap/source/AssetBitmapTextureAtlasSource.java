/*
 * Stands in for AndEngine's AssetBitmapTextureAtlasSource; it does no rendering. It reads an
 * image's size from the context's assets.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int width;
	private final int height;

	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// A failed read throws here, while AndEngine's source logs the error and does not
			// throw.
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
