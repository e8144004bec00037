// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine. It updates the shown scene about 60 times a second on the main looper, and hands the
 * view's touches to it in camera coordinates.
 */
public class Engine implements Runnable {
	private final org.andengine.b.c.b options;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<org.andengine.c.f.c> updateHandlers = new ArrayList<org.andengine.c.f.c>();
	private org.andengine.c.b.e scene;
	private long lastUpdate;

	public Engine(org.andengine.b.c.b options) {
		this.options = options;
	}

	/** Shows a scene. */
	public void a(org.andengine.c.b.e scene) {
		this.scene = scene;
	}

	/** Registers an update handler. */
	public void a(org.andengine.c.f.c updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public org.andengine.c.b.e getScene() {
		return scene;
	}

	public void start() {
		handler.removeCallbacks(this);
		lastUpdate = SystemClock.uptimeMillis();
		handler.postDelayed(this, 16);
	}

	public void stop() {
		handler.removeCallbacks(this);
	}

	/**
	 * Each update runs on the main thread, 16 ms after the previous one ends, unlike AndEngine's
	 * engine, which updates on its own thread.
	 */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - lastUpdate) / 1000f;
		lastUpdate = now;
		for (org.andengine.c.f.c updateHandler : updateHandlers) {
			updateHandler.onUpdate(seconds);
		}
		if (scene != null) {
			scene.onUpdate(seconds);
		}
		handler.postDelayed(this, 16);
	}

	/** A touch on a view of the given size, handed to the shown scene. */
	public boolean onTouch(MotionEvent event, int viewWidth, int viewHeight) {
		org.andengine.b.a.a_2 camera = options.camera();
		org.andengine.input.a.a_2 touch = new org.andengine.input.a.a_2(event.getX() * camera.width() / viewWidth,
				event.getY() * camera.height() / viewHeight, event);
		return scene != null && scene.onSceneTouchEvent(touch);
	}
}
