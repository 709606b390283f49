/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
