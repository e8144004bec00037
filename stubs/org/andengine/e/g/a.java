// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.e.g;

/** Math helpers. */
public final class a {
	private a() {
	}

	/** True for a power of two. */
	public static boolean a(int n) {
		return n > 0 && (n & (n - 1)) == 0;
	}

	/** The smallest power of two not below n. */
	public static int b(int n) {
		int power = 1;
		while (power < n) {
			power <<= 1;
		}
		return power;
	}
}
