// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;

/** A font read from an asset, measured with android.graphics.Paint. */
public class e {
	final Paint paint = new Paint();
	private final AssetManager assets;
	private final String path;

	e(AssetManager assets, String path, float size, boolean antialias, int colour) {
		this.assets = assets;
		this.path = path;
		paint.setTextSize(size);
		paint.setAntiAlias(antialias);
		paint.setColor(colour);
	}

	/** Load: reads the font file. */
	public void d() {
		// Until this runs, measurements use Paint's default typeface.
		paint.setTypeface(Typeface.createFromAsset(assets, path));
	}

	/** Line height */
	public float e() {
		return paint.getFontSpacing();
	}
}
