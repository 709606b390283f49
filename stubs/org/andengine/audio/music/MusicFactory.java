/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {

	/** Opens the asset, so that a missing one fails as on a device. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music(pMusicManager, pAssetPath);
	}
}
