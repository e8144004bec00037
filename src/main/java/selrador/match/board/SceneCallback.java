package selrador.match.board;

/**
 * Events that a puzzle scene reports through PuzzleSceneBase.callback once it is set.
 */
public interface SceneCallback {
	void onOpen();
	void onSelect(int levelIndex);
	void onBack();
	void onReset();
}
