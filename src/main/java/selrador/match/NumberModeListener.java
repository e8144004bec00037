/*
 * Tap handler for the numbers button: it sets game mode 2, which LevelSelectScene reads as number
 * puzzles, then asks for scene 2.
 */
package selrador.match;

import selrador.match.board.TapListener;
import selrador.match.board.TouchSprite;

class NumberModeListener implements TapListener {
	final GameModeScene scene;

	NumberModeListener(GameModeScene scene) {
		this.scene = scene;
	}

	@Override
	public void onTap(TouchSprite sprite, float touchX, float touchY) {
		scene.host.setGameMode(2);
		scene.host.showScene(2);
	}
}
