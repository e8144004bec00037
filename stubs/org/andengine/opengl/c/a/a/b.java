// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Makes texture regions from image assets, the size of the image. */
public final class b {
	private static String folder = "";

	private b() {
	}

	/** The asset folder the file names are read from. */
	public static void a(String assetFolder) {
		folder = assetFolder;
	}

	/**
	 * The atlas and x, y are ignored; AndEngine places the image into the atlas at that spot.
	 */
	public static org.andengine.opengl.c.c.d a(a_2 atlas, Context context, String file, int x, int y) {
		BitmapFactory.Options size = size(context, file);
		return new org.andengine.opengl.c.c.d(size.outWidth, size.outHeight);
	}

	public static org.andengine.opengl.c.c.f a(a_2 atlas, Context context, String file, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = size(context, file);
		return new org.andengine.opengl.c.c.f(size.outWidth, size.outHeight, columns, rows);
	}

	private static BitmapFactory.Options size(Context context, String file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(folder + file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("no image asset " + folder + file, e);
		}
		return options;
	}
}
