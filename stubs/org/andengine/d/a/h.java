package org.andengine.d.a;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): the game activity's base. */
public abstract class h extends c {
}
