// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.d.a;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import org.andengine.b.Engine;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * The game activity. onCreate asks for the engine options, makes the engine, sets the content view,
 * loads the resources and shows the scene; the engine updates while the activity is resumed.
 */
public abstract class c extends Activity {
	protected Engine a_3;
	protected RenderSurfaceView b_3;
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final Object textureManager = new Object();
	private final Object fontManager = new Object();
	private final Object soundManager = new Object();
	private final Object musicManager = new Object();

	/** Engine options */
	public abstract org.andengine.b.c.b a();

	/** Loads the resources. */
	protected abstract void b();

	/** Builds the first scene. */
	protected abstract org.andengine.c.b.e c();

	/** Sets the content view. */
	protected abstract void d();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a_3 = new Engine(a());
		d();
		b();
		a_3.a(c());
	}

	@Override
	protected void onResume() {
		super.onResume();
		a_3.start();
	}

	@Override
	protected void onPause() {
		a_3.stop();
		super.onPause();
	}

	public org.andengine.opengl.d.e t() {
		return vertexBufferObjectManager;
	}

	public Object u() {
		return textureManager;
	}

	public Object v() {
		return fontManager;
	}

	public Object w() {
		return soundManager;
	}

	public Object x() {
		return musicManager;
	}

	/** Shows a toast on the UI thread. */
	public void a(final CharSequence text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(c.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
