/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.util.color;

public class Color {

	public static final Color WHITE = new Color();
}
