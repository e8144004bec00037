// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.d.a;

/** The game activity's base. */
public abstract class h extends c {
}
