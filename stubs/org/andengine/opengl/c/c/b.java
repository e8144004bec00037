// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.c.c;

/** A texture region. */
public interface b {
	/** Width */
	float b();

	float height();
}
