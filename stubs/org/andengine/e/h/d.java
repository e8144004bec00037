package org.andengine.e.h;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): a modifier that changes its entity over time. */
public interface d {
	/** Advances the modifier by the given seconds; true once it has finished. */
	boolean update(float seconds, org.andengine.c.c_2 item);
}
