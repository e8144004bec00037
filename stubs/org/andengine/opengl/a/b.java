// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

/** Makes fonts from font assets. */
public final class b {
	private static String folder = "";

	private b() {
	}

	/** The asset folder the font files are read from. */
	public static void a(String assetFolder) {
		folder = assetFolder;
	}

	public static e a(Object fontManager, Object textureManager, int width, int height, org.andengine.opengl.c.f options,
			AssetManager assets, String file, float size, boolean antialias, int colour) {
		// The managers, texture size and options are dropped; AndEngine builds a font texture of
		// that size.
		return new e(assets, folder + file, size, antialias, colour);
	}
}
