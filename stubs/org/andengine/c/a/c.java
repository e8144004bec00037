package org.andengine.c.a;

/** Stand-in for the AndEngine game engine (not rebuilt, nothing is drawn): a modifier's listener. */
public interface c {
	/** The modifier started on the item. */
	void b(org.andengine.e.h.d modifier, Object item);

	/** The modifier finished on the item. */
	void a(org.andengine.e.h.d modifier, Object item);
}
