// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.c.c;

/** A texture region of a given size. */
public class d implements b {
	private final float width;
	private final float height;

	public d(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public float b() {
		return width;
	}

	@Override
	public float height() {
		return height;
	}
}
