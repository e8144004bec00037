// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.e.a.c;

import java.util.ArrayList;
import java.util.List;

/** A pool that reuses recycled items. */
public abstract class a {
	private final List<Object> recycled = new ArrayList<Object>();

	/** Allocates a new item. */
	protected abstract Object b();

	/** Called with each item obtained. */
	protected void a(Object item) {
	}

	/** Called with each item recycled. */
	protected void b(Object item) {
	}

	/** Obtains a recycled item, else a new one. */
	public Object e() {
		Object item = recycled.isEmpty() ? b() : recycled.remove(recycled.size() - 1);
		a(item);
		return item;
	}

	/** Recycles an item, kept for reuse. */
	public void c(Object item) {
		// No null or duplicate check here, unlike AndEngine's pool, which rejects a null item.
		b(item);
		recycled.add(item);
	}
}
