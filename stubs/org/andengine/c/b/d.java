// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.b;

/** A touch area of a scene. */
public interface d {
	/** True when the scene point is in the area. */
	boolean a(float sceneX, float sceneY);

	/** Handles a touch given in the area's own coordinates; true ends the scene's dispatch. */
	boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
