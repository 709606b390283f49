/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;

	private final int mAction;

	public TouchEvent(final int pAction) {
		this.mAction = pAction;
	}

	public int getAction() {
		return this.mAction;
	}
}
