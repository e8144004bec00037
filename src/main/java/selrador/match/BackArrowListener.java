/*
 * Tap handler for the level-select back arrow: any tap asks the scene's host for scene 1, whatever
 * the touch position.
 */
package selrador.match;

import selrador.match.board.TapListener;
import selrador.match.board.TouchSprite;

class BackArrowListener implements TapListener {
	final LevelSelectScene scene;

	BackArrowListener(LevelSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public void onTap(TouchSprite sprite, float touchX, float touchY) {
		scene.host.showScene(1);
	}
}
