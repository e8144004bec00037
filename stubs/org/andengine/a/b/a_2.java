// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.a.b;

/** Music, a device: it records whether it loops and plays; nothing is decoded or heard. */
public class a_2 {
	private boolean looping;
	private boolean playing;

	public void a(boolean looping) {
		this.looping = looping;
	}

	/** Play */
	public void d() {
		playing = true;
	}

	/** Stop */
	public void e() {
		playing = false;
	}

	public boolean isLooping() {
		return looping;
	}

	public boolean isPlaying() {
		return playing;
	}
}
