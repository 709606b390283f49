/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.opengl.texture.region;

/** A region cut into columns times rows of equal tiles; width and height are a tile's. */
public interface ITiledTextureRegion extends ITextureRegion {

	int getTileCount();
}
