// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.d;

/** The vertex buffer manager, a plain object handed around. */
public class e {
}
