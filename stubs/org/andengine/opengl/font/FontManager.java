/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.opengl.font;

public class FontManager {

	/** A font needs no upload here. */
	public void loadFont(final Font pFont) {
	}
}
