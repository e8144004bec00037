// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.f;

import android.util.Log;

/** An update handler that logs frames per second. */
public class c {
	private float seconds;
	private int frames;

	public void onUpdate(float elapsed) {
		frames++;
		seconds += elapsed;
		if (seconds >= 1) {
			Log.d("Engine", frames / seconds + " frames per second");
			frames = 0;
			seconds = 0;
		}
	}
}
