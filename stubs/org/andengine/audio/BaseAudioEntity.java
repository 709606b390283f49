/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.audio;

/** A sound or music loaded from an asset; with no audio device here, playing records its name. */
public abstract class BaseAudioEntity {

	private final BaseAudioManager mAudioManager;
	private final String mAssetPath;

	protected BaseAudioEntity(final BaseAudioManager pAudioManager, final String pAssetPath) {
		this.mAudioManager = pAudioManager;
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		this.mAudioManager.getPlayed().add(this.mAssetPath);
	}
}
