package org.andengine.opengl.c.c;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): a texture region of a given size. */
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
