/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;

public class Scene extends Entity {

	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public List<ITouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	/** Touches are delivered straight to an area here, so there is no finger to bind. */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
	}
}
