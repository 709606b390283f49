/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

/** The engine delivers a touch by calling onAreaTouched of a registered area. */
public interface ITouchArea {

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
