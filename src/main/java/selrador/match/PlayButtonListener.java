/*
 * Play-button tap handler: any tap asks the host for scene 1, the same scene both level-select
 * back controls request.
 */
package selrador.match;

import selrador.match.board.TapListener;
import selrador.match.board.TouchSprite;

class PlayButtonListener implements TapListener {
	final MenuScene scene;

	PlayButtonListener(MenuScene scene) {
		this.scene = scene;
	}

	@Override
	public void onTap(TouchSprite sprite, float touchX, float touchY) {
		scene.host.showScene(1);
	}
}
