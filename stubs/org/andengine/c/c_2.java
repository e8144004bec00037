package org.andengine.c;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): an entity of the scene graph. */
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
