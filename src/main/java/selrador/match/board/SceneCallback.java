/*
 * Listener with four callbacks, one of them taking a move count; PuzzleSceneBase stores one
 * through setCallback.
 */
package selrador.match.board;

public interface SceneCallback {
	void onPickUp();
	void onMovesChanged(int moves);
	void onPutDown();
	void onSolved();
}
