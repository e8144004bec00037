// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.c.c;

/** A region cut into tiles. */
public interface c extends b {
	/** Width of a tile */
	float b(int tile);

	/** Height of a tile */
	float c(int tile);
}
