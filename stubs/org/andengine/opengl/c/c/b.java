package org.andengine.opengl.c.c;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): a texture region. */
public interface b {
	/** Width */
	float b();

	float height();
}
