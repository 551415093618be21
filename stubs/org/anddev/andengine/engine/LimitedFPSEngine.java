/*
 * Stands in for AndEngine's LimitedFPSEngine; it does no rendering. It runs at most the given
 * number of frames a second.
 */
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions, 1000 / pFramesPerSecond);
	}
}
