// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c;

/** An entity of the scene graph. */
public interface c_2 {
	/** Attaches a child. */
	void b(c_2 child);

	/** Sets x. */
	void b(float x);

	/** x */
	float q();

	/** Registers a modifier, run by the engine's updates. */
	void a(org.andengine.e.h.d modifier);
}
