// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.c;

/** Texture options. */
public class f {
	public static final f b = new f();
}
