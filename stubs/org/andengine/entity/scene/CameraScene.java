/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {

	public CameraScene(final Camera pCamera) {
	}
}
