package org.andengine.a.c;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): a sound, a device: it counts how often it is
 * played; nothing is decoded or heard. */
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
