/*
 * Tap handler for level buttons. It casts the tapped sprite's D() to Integer, sets that as the
 * host's current level, and only then asks for scene 3.
 */
package selrador.match;

import selrador.match.board.TapListener;
import selrador.match.board.TouchSprite;

class LevelClickListener implements TapListener {
	final LevelSelectScene scene;

	LevelClickListener(LevelSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public void onTap(TouchSprite sprite, float touchX, float touchY) {
		int level = ((Integer) sprite.D()).intValue();
		scene.host.setCurrentLevel(level);
		scene.host.showScene(3);
	}
}
