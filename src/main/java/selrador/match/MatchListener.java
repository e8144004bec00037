/*
 * Receives the puzzle boards' callbacks for GameScene: it plays the pickup and putdown sounds when
 * sound is enabled, rewrites the move counter, and on a solve plays the congratulations sound,
 * advances and records progress, shows the congratulations message and sets showNextLevel so the
 * next background touch loads the following level.
 */
package selrador.match;

import com.fonedbingi.ffefeewey.R;

import selrador.match.board.SceneCallback;
import selrador.match.level.Challenge;
import selrador.match.level.Level;

class MatchListener implements SceneCallback {
    final GameScene scene;

    MatchListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void onPickUp() {
        if (scene.host.isSoundEnabled())
            scene.pickupSound.d();
    }

    @Override
    public void onMovesChanged(int value) {
        // The counter shows moves against the level's target: 1 move on a shape level whose
        // getGameModeValue is 3 reads "1/3"; number levels use getTypeCode as the target.
        int currentLevel = scene.host.getCurrentLevel();
        switch (scene.host.getGameMode()) {
            case 1: // shape puzzles
                Level l = scene.host.getShapePuzzles()[currentLevel];
                this.scene.counterText.a(String.valueOf(value) + "/" + l.getGameModeValue());
                break;
            case 2: // number puzzles
                Challenge p = this.scene.host.getNumberPuzzles()[currentLevel];
                this.scene.counterText.a(String.valueOf(value) + "/" + p.getTypeCode());
                break;
        }
    }

    @Override
    public void onPutDown() {
        if (scene.host.isSoundEnabled())
            scene.putdownSound.d();
    }

    @Override
    public void onSolved() {
        if (scene.host.isSoundEnabled())
            scene.congratulationsSound.d();
        // The stored level only ever rises: with 5 stored, solving index 2 makes the current level
        // 3 and leaves 5 in place. After the last level the current level stays, so the next tap
        // replays it.
        int levels = scene.host.getGameMode() == 1 ? scene.host.getShapePuzzles().length : scene.host.getNumberPuzzles().length;
        if (scene.host.getCurrentLevel() + 1 < levels)
            scene.host.setCurrentLevel(scene.host.getCurrentLevel() + 1);
        switch (scene.host.getGameMode()) {
            case 1: // shape puzzles
                if (scene.host.getCurrentLevel() > scene.host.getShapeLevel())
                    scene.host.setShapeLevel(scene.host.getCurrentLevel());
                break;
            case 2: // number puzzles
                if (scene.host.getCurrentLevel() > scene.host.getNumberLevel())
                    scene.host.setNumberLevel(scene.host.getCurrentLevel());
                break;
        }
        scene.showMessage(R.string.congratuations);

        scene.showNextLevel = true;
    }

}
