// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.b.c;

/** Screen orientation. */
public enum e {
	/**
	 * Only one value here; AndEngine also has landscape and sensor orientations.
	 */
	PORTRAIT_FIXED
}
