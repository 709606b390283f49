/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.opengl.texture;

public class TextureManager {

	public void loadTexture(final Texture pTexture) {
		pTexture.load();
	}
}
