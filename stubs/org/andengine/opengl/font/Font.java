/* Stand-in for the AndEngine 2D engine (not the engine): only what the app calls. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;
import org.andengine.util.color.Color;

/** Measures text with the typeface and size given; its glyphs are not drawn into the texture. */
public class Font {

	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final Color pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
	}

	public float measureText(final CharSequence pText) {
		return this.mPaint.measureText(pText.toString());
	}
}
