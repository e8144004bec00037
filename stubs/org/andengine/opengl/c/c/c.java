package org.andengine.opengl.c.c;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): a region cut into tiles. */
public interface c extends b {
	/** Width of a tile */
	float b(int tile);

	/** Height of a tile */
	float c(int tile);
}
