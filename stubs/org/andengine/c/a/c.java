// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.a;

/** A modifier's listener. */
public interface c {
	/** The modifier started on the item. */
	void b(org.andengine.e.h.d modifier, Object item);

	/** The modifier finished on the item. */
	void a(org.andengine.e.h.d modifier, Object item);
}
