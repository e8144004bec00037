package org.andengine.opengl.a;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): font helpers. */
public final class d {
	private d() {
	}

	/** The width of the text in the font. */
	public static float a(e font, CharSequence text) {
		return font.paint.measureText(text, 0, text.length());
	}
}
