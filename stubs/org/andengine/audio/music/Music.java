/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {

	Music(final MusicManager pMusicManager, final String pAssetPath) {
		super(pMusicManager, pAssetPath);
	}

	/** Playing only records the asset here, so there is nothing to repeat. */
	public void setLooping(final boolean pLooping) {
	}
}
