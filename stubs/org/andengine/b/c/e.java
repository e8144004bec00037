package org.andengine.b.c;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): screen orientation. */
public enum e {
	PORTRAIT_FIXED
}
