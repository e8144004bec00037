// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.b.c;

/** Engine options. */
public class b {
	private final org.andengine.b.a.a_2 camera;
	private final AudioOptions audioOptions = new AudioOptions();

	/**
	 * Only the camera is kept; the fullscreen flag, orientation and policy are ignored, unlike
	 * AndEngine.
	 */
	public b(boolean fullscreen, e orientation, org.andengine.b.c.a.b resolutionPolicy, org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	public org.andengine.b.a.a_2 camera() {
		return camera;
	}

	/** Audio options */
	public AudioOptions d() {
		return audioOptions;
	}

	/** Whether music and sound are used; both are devices and play nothing here. */
	public static class AudioOptions {
		/** Music needed */
		public void a(boolean needed) {
		}

		/** Sound needed */
		public void b(boolean needed) {
		}
	}
}
