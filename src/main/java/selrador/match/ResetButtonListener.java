/*
 * Tap handler for the reset button; it reloads the current level through GameScene.loadLevel,
 * passing false for the music flag.
 */
package selrador.match;

import selrador.match.board.TapListener;
import selrador.match.board.TouchSprite;

class ResetButtonListener implements TapListener {
    final GameScene scene;

    ResetButtonListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void onTap(TouchSprite sprite, float evtX, float evtY) {
        scene.loadLevel(false);
    }
}
