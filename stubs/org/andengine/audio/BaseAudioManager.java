/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.audio;

import java.util.ArrayList;
import java.util.List;

/** Keeps the asset names of what was played, in order. */
public abstract class BaseAudioManager {

	private final List<String> mPlayed = new ArrayList<String>();

	public List<String> getPlayed() {
		return this.mPlayed;
	}
}
