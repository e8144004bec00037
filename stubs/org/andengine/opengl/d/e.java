package org.andengine.opengl.d;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): the vertex buffer manager, a plain object
 * handed around. */
public class e {
}
