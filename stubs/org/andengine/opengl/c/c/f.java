// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.c.c;

/** A region of columns by rows equal tiles; its own size is that of one tile. */
public class f implements c {
	private final float tileWidth;
	private final float tileHeight;

	public f(float width, float height, int columns, int rows) {
		tileWidth = width / columns;
		tileHeight = height / rows;
	}

	@Override
	public float b() {
		return tileWidth;
	}

	@Override
	public float height() {
		return tileHeight;
	}

	@Override
	public float b(int tile) {
		return tileWidth;
	}

	@Override
	public float c(int tile) {
		return tileHeight;
	}
}
