/*
 * Tap handler for the game scene's back button; it switches the host to scene index 2, which
 * MainActivity fills with LevelSelectScene.
 */
package selrador.match;

import selrador.match.board.TapListener;
import selrador.match.board.TouchSprite;

class BackButtonListener implements TapListener {
    final GameScene scene;

    BackButtonListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void onTap(TouchSprite sprite, float evtX, float evtY) {
        scene.host.showScene(2);
    }
}
