package org.andengine.opengl.c;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): texture options. */
public class f {
	public static final f b = new f();
}
