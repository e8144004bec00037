/*
 * Tap handler for the shapes button: it sets game mode 1, which LevelSelectScene reads as shape
 * puzzles, then asks for scene 2.
 */
package selrador.match;

import selrador.match.board.TapListener;
import selrador.match.board.TouchSprite;

class ShapeModeListener implements TapListener {
	final GameModeScene scene;

	ShapeModeListener(GameModeScene scene) {
		this.scene = scene;
	}

	@Override
	public void onTap(TouchSprite sprite, float touchX, float touchY) {
		scene.host.setGameMode(1);
		scene.host.showScene(2);
	}
}
