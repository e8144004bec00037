// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

/** Opens music assets. */
public final class b {
	private static String folder = "";

	private b() {
	}

	/** The asset folder the files are read from. */
	public static void a(String assetFolder) {
		folder = assetFolder;
	}

	/** Opens the asset, which must exist; nothing is decoded. */
	public static a_2 a(Object musicManager, Context context, String file) throws IOException {
		context.getAssets().open(folder + file).close();
		return new a_2();
	}
}
