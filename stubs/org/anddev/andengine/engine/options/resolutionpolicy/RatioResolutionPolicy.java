/*
 * Stands in for AndEngine's RatioResolutionPolicy; it does no rendering. It sizes the engine's
 * view to the largest area of the given ratio that fits.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

public class RatioResolutionPolicy {
	private final float ratio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		ratio = pWidthRatio / pHeightRatio;
	}

	public int[] onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		int width = MeasureSpec.getSize(pWidthMeasureSpec);
		int height = MeasureSpec.getSize(pHeightMeasureSpec);
		if (width < height * ratio) {
			height = Math.round(width / ratio);
		} else {
			width = Math.round(height * ratio);
		}
		return new int[] { width, height };
	}
}
