/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.opengl.vbo;

/** There are no vertex buffers here. */
public class VertexBufferObjectManager {
}
