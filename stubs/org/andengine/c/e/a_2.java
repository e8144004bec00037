// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.e;

/** How a text wraps. */
public enum a_2 {
	/**
	 * Only LETTERS here; AndEngine also has NONE and WORDS.
	 */
	LETTERS
}
