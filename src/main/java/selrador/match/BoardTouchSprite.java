/*
 * Background sprite of GameScene that takes touches on the board area: an event for which f()
 * holds hides the brief panel, and once MatchListener has flagged a solved puzzle the touch loads
 * the next level.
 */
package selrador.match;

import org.andengine.opengl.c.c.b;

class BoardTouchSprite extends org.andengine.c.d.a_2 {
    final GameScene scene;

    BoardTouchSprite(GameScene scene, float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 evt, float evtX, float evtY) {
        if (evt.f()) {
            scene.hideBrief();
        }
        // The flag is cleared before loading so a later touch does not load again; with no level
        // pending the event is reported unhandled by returning false.
        if (scene.showNextLevel) {
            scene.showNextLevel = false;
            scene.loadLevel(true);
        }
        else
            return false;

        return true;
    }
}
