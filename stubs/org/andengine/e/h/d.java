// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.e.h;

/** A modifier that changes its entity over time. */
public interface d {
	/** Advances the modifier by the given seconds; true once it has finished. */
	boolean update(float seconds, org.andengine.c.c_2 item);
}
