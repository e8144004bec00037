// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.e;

/** Text options; nothing is laid out. */
public class c {
	/**
	 * Wrap mode and width are dropped, so texts never wrap here.
	 */
	public c(a_2 autoWrap, float width) {
	}
}
