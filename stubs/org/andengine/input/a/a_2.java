// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.input.a;

import android.view.MotionEvent;

/** A touch in scene coordinates. */
public class a_2 {
	private final float x;
	private final float y;
	private final MotionEvent motionEvent;

	public a_2(float x, float y, MotionEvent motionEvent) {
		this.x = x;
		this.y = y;
		this.motionEvent = motionEvent;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}

	/** The action, as MotionEvent's ACTION_ constants. */
	public int e() {
		return motionEvent.getActionMasked();
	}

	public boolean f() {
		return e() == MotionEvent.ACTION_DOWN;
	}

	public boolean g() {
		return e() == MotionEvent.ACTION_UP;
	}

	public boolean i() {
		return e() == MotionEvent.ACTION_CANCEL;
	}

	public MotionEvent j() {
		return motionEvent;
	}
}
