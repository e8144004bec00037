// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.a;

/** Font helpers. */
public final class d {
	private d() {
	}

	/** The width of the text in the font. */
	public static float a(e font, CharSequence text) {
		return font.paint.measureText(text, 0, text.length());
	}
}
