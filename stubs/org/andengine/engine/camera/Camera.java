/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.engine.camera;

public class Camera {

	/** There is no screen to show the scene on here. */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
