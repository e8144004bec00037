package org.andengine.c.e;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): how a text wraps. */
public enum a_2 {
	LETTERS
}
