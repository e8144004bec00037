package org.andengine.b.c.a;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): the resolution policy: the camera fills the
 * view. */
public class b {
}
