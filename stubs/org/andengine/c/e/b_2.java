// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.e;

/** A text, as wide as its font measures it. */
public class b_2 extends org.andengine.c.a_2 implements org.andengine.c.b.d {
	private final org.andengine.opengl.a.e font;
	private CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.e font, CharSequence text, org.andengine.opengl.d.e vertexBufferObjectManager) {
		this(x, y, font, text, text.length(), vertexBufferObjectManager);
	}

	public b_2(float x, float y, org.andengine.opengl.a.e font, CharSequence text, int maxCharacters, org.andengine.opengl.d.e vertexBufferObjectManager) {
		this(x, y, font, text, maxCharacters, null, vertexBufferObjectManager);
	}

	/**
	 * maxCharacters and options are ignored, so a longer text set later never throws as
	 * AndEngine's text does.
	 */
	public b_2(float x, float y, org.andengine.opengl.a.e font, CharSequence text, int maxCharacters, c options, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y);
		this.font = font;
		this.text = text;
	}

	/** Sets the text. */
	public void a(CharSequence text) {
		this.text = text;
	}

	public CharSequence getText() {
		return text;
	}

	/** Width */
	public float I() {
		return org.andengine.opengl.a.d.a(font, text);
	}

	@Override
	public boolean a(float sceneX, float sceneY) {
		// One line's height however many lines the text has.
		return hit(sceneX, sceneY, I(), font.e());
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
		return false;
	}
}
