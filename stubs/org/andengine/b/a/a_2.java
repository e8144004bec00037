// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.b.a;

/** The camera: the part of the scene shown on the whole view. */
public class a_2 {
	private final float width;
	private final float height;

	/**
	 * x and y are dropped, so the shown part always starts at the scene origin, unlike AndEngine's
	 * camera.
	 */
	public a_2(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}
}
