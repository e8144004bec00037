// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.b.c.a;

/** The resolution policy: the camera fills the view. */
public class b {
}
