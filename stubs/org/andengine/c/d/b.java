// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.d;

/** A sprite that shows one tile of a tiled region. */
public class b extends a_2 {
	private int tileIndex;

	public b(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
	}

	/** Sets the tile shown. */
	public void a(int tileIndex) {
		this.tileIndex = tileIndex;
	}

	public int tileIndex() {
		return tileIndex;
	}
}
