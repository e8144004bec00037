// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.a.c;

/** A sound, a device: it counts how often it is played; nothing is decoded or heard. */
public class a_2 {
	private int plays;

	/** Play */
	public void d() {
		plays++;
	}

	public int plays() {
		return plays;
	}
}
