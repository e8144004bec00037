// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.a;

import org.andengine.c.c_2;

/** Moves its entity's x from one value to another over a duration. */
public class d implements org.andengine.e.h.d {
	private final float duration;
	private final float fromX;
	private final float toX;
	private final c listener;
	private float elapsed;
	private boolean started;

	public d(float duration, float fromX, float toX, c listener) {
		this.duration = duration;
		this.fromX = fromX;
		this.toX = toX;
		this.listener = listener;
	}

	@Override
	public boolean update(float seconds, c_2 item) {
		if (!started) {
			started = true;
			listener.b(this, item);
		}
		elapsed = Math.min(duration, elapsed + seconds);
		item.b(fromX + (toX - fromX) * elapsed / duration);
		if (elapsed < duration) {
			return false;
		}
		listener.a(this, item);
		return true;
	}
}
