// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

import org.andengine.input.a.a_2;

/** A scene, the root of the graph, which hands touches to its registered touch areas. */
public class e extends org.andengine.c.a_2 {
	private final List<d> touchAreas = new ArrayList<d>();
	private boolean binding;
	private d bound;

	public e() {
	}

	/** Background on or off: nothing is drawn. */
	public void a(boolean enabled) {
	}

	/** With binding on, an area that takes a DOWN alone gets the rest of that touch. */
	public void b(boolean binding) {
		this.binding = binding;
	}

	public void a(d area) {
		touchAreas.add(area);
	}

	public void b(d area) {
		touchAreas.remove(area);
	}

	/** Areas in registration order; the first that holds the point and answers true ends it. */
	public boolean onSceneTouchEvent(a_2 event) {
		if (bound != null && !event.f()) {
			d area = bound;
			if (event.g() || event.i()) {
				bound = null;
			}
			return handle(area, event);
		}
		bound = null;
		// No scene touch listener is tried when no area takes the touch, unlike AndEngine's scene.
		for (d area : new ArrayList<d>(touchAreas)) {
			if (area.a(event.b(), event.c()) && handle(area, event)) {
				if (binding && event.f()) {
					bound = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean handle(d area, a_2 event) {
		// Every area must be an entity of this graph or the cast throws; AndEngine instead asks
		// the area itself to convert to local coordinates.
		org.andengine.c.a_2 entity = (org.andengine.c.a_2) area;
		return area.a(event, event.b() - entity.sceneX(), event.c() - entity.sceneY());
	}
}
