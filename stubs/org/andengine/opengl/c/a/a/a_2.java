// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.c.a.a;

/** A texture atlas; nothing is uploaded. */
public class a_2 {
	public a_2(Object textureManager, int width, int height) {
	}

	/** Load */
	public void f() {
	}
}
