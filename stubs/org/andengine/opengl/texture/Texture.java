/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.opengl.texture;

/** A texture of a known size; loading it only marks it loaded, as there is no GPU here. */
public abstract class Texture {

	protected int mWidth, mHeight;
	private boolean mLoadedToHardware;

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public void load() {
		this.mLoadedToHardware = true;
	}

	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}
}
