/*
 * Sound toggle on the game-mode screen. It acts on scene.soundButton, which is this same object,
 * and it returns true for every event.
 */
package selrador.match;

import android.view.MotionEvent;

import org.andengine.c.d.b;

class SoundToggleButton extends b {
	final GameModeScene scene;

	SoundToggleButton(GameModeScene scene, float pX, float pY,
			org.andengine.opengl.c.c.c pAnimatedTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pAnimatedTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}


	@Override
	public boolean a(org.andengine.input.a.a_2 event, float posXLocal, float posYLocal) {
		switch (event.e()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				scene.soundButton.e(1.0f);
				break;
			// The setting flips on the down event, not the up, so a press that is later cancelled
			// has still toggled sound. 0.9f is passed to e here and 1.0f on up or cancel.
			case MotionEvent.ACTION_DOWN:
				scene.soundButton.e(0.9f);
				
				// Flip sound setting
				boolean enabled = !scene.host.isSoundEnabled();
				scene.host.setSoundEnabled(enabled);
				scene.soundButton.a(enabled ? 0 : 1);
				break;
		}
		return true; 
	}
}
