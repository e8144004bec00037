/*
 * Declares what scenes call on their host: asset lookups by name, the two puzzle arrays, scene
 * switching by integer, and getters and setters for game mode, saved level per kind, current level
 * and the sound flag.
 */
package selrador.match.scene;

import selrador.match.level.Challenge;
import selrador.match.level.Level;

/**
 * What the scenes ask of the activity that hosts them: its loaded assets and puzzles, scene
 * switching, the game mode, the levels and the sound setting.
 */
public interface GameHost {
    org.andengine.opengl.a.e getFont(String fontFace);

    org.andengine.opengl.c.c.b getTextureRegion(String name);

    org.andengine.opengl.c.c.c getTiledTextureRegion(String name);

    org.andengine.a.b.a_2 getMusic(String name);

    org.andengine.a.c.a_2 getSound(String name);

    Level[] getShapePuzzles();

    Challenge[] getNumberPuzzles();

    void showScene(int scene);

    void setGameMode(int mode);

    int getGameMode();

    /**
     * The tests treat the saved level as the zero-based index of the highest open level: with 2
     * saved, the list shows three level buttons.
     */
    int getNumberLevel();

    int getShapeLevel();

    void setNumberLevel(int value);

    void setShapeLevel(int value);

    void setCurrentLevel(int value);

    int getCurrentLevel();

    boolean isSoundEnabled();

    void setSoundEnabled(boolean enabled);

    org.andengine.d.a.c getActivity();
}
