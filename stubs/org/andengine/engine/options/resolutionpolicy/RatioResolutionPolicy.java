/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.engine.options.resolutionpolicy;

/** There is no surface to fit here. */
public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
