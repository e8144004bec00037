package org.andengine.opengl.c.a.a;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): a texture atlas; nothing is uploaded. */
public class a_2 {
	public a_2(Object textureManager, int width, int height) {
	}

	/** Load */
	public void f() {
	}
}
