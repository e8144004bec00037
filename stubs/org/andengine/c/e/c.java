package org.andengine.c.e;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): text options; nothing is laid out. */
public class c {
	public c(a_2 autoWrap, float width) {
	}
}
