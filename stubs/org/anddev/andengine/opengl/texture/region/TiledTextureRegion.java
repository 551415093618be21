/*
 * Stands in for AndEngine's TiledTextureRegion; it does no rendering. It splits its area into
 * equal tiles and holds the tile that its sprite shows.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
	private final int tileColumns;
	private final int tileRows;
	private int currentTileIndex;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX,
			final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns,
			final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		tileColumns = pTileColumns;
		tileRows = pTileRows;
	}

	public int getTileWidth() {
		return getWidth() / tileColumns;
	}

	public int getTileHeight() {
		return getHeight() / tileRows;
	}

	public int getTileCount() {
		return tileColumns * tileRows;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	/**
	 * Any index is kept here, even one at or past getTileCount(), while AndEngine ignores an index
	 * that is not below the tile count.
	 */
	public void setCurrentTileIndex(final int pTileIndex) {
		currentTileIndex = pTileIndex;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(getTexture(), getTexturePositionX(),
				getTexturePositionY(), getWidth(), getHeight(), tileColumns, tileRows);
		copy.setCurrentTileIndex(currentTileIndex);
		return copy;
	}
}
