/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
