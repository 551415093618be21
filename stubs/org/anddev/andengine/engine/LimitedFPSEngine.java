/*
 * Stands in for AndEngine's LimitedFPSEngine; it does no rendering. It runs at most the given
 * number of frames a second: frames are whole milliseconds apart, so 60 a second are 17 ms apart.
 */
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions, (1000 + pFramesPerSecond - 1) / pFramesPerSecond);
	}
}
