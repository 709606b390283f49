/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {

	InputStream open() throws IOException;
}
