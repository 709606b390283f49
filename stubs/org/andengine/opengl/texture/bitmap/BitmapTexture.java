/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.opengl.texture.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Decodes its image from the opener and takes its size from it; a stream that is no image fails. */
public class BitmapTexture extends Texture {

	private final Bitmap mBitmap;

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
		try (InputStream in = pInputStreamOpener.open()) {
			this.mBitmap = BitmapFactory.decodeStream(in);
		}
		if (this.mBitmap == null) {
			throw new IOException("Not an image");
		}
		this.mWidth = this.mBitmap.getWidth();
		this.mHeight = this.mBitmap.getHeight();
	}

	public Bitmap getBitmap() {
		return this.mBitmap;
	}
}
