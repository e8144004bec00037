/*
 * Drives the whole activity with taps in camera coordinates and checks the results by reading
 * private fields through reflection: which scene the engine shows, the loaded asset maps, the
 * level list's pools and grid, the game scene's texts and boards, and the saved settings. Each
 * test starts a fresh activity through GameTestBase, so the first tap always lands on the menu.
 * The coordinates are those of the buttons the scenes lay out in a 540 by 960 camera.
 */
package selrador.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The jobs from the start to an open level: scenes, sound, level list, progress, music and the screen. */
public class GameFlowTest extends GameTestBase {

    @Test
    public void startLoadsEverythingAndShowsTheMenu() {
        start();
        // CrashLogTest relies on this logger already being installed by the time the activity is
        // up.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtExceptionLogger);
        // These counts match the assets the activity loads, so loading another font or image
        // changes them.
        assertEquals(5, ((Map<?, ?>) field(game, "fonts")).size());
        assertEquals(17, ((Map<?, ?>) field(game, "textureRegions")).size());
        assertEquals(2, ((Map<?, ?>) field(game, "tiledTextureRegions")).size());
        assertNotNull(game.getMusic("bg"));
        assertNotNull(game.getSound("pickup"));
        assertNotNull(game.getSound("putdown"));
        assertNotNull(game.getSound("congratulations"));
        assertEquals(540, game.getTextureRegion("bg").b(), 0);
        assertEquals(140, game.getTiledTextureRegion("sound").b(0), 0);
        // 22 and 7 are the entry counts of the shipped puzzle files; LoadingTest shows that one
        // bad entry drops a whole kind to 0.
        assertEquals(22, game.getNumberPuzzles().length);
        assertEquals(7, game.getShapePuzzles().length);
        assertTrue(shows(MENU));
    }

    @Test
    public void playLeadsToGameModeAndModesToTheirLevels() {
        start();
        // On the game mode scene, y 589 is Numbers (mode 2) and y 355 is Shapes (mode 1), as
        // chooseLevel uses them.
        tap(270, 560);
        assertTrue(shows(GAME_MODE));
        tap(270, 589);
        assertTrue(shows(LEVEL_SELECT));
        assertEquals(2, game.getGameMode());
        // cells holds one entry per page: the 22 number levels fill two pages and the 7 shape
        // levels fill one.
        assertEquals(2, ((Object[]) field(field(scene(LEVEL_SELECT), "levelGrid"), "cells")).length);

        tap(47, 61); // back arrow
        assertTrue(shows(GAME_MODE));
        tap(270, 355);
        assertTrue(shows(LEVEL_SELECT));
        assertEquals(1, game.getGameMode());
        assertEquals(1, ((Object[]) field(field(scene(LEVEL_SELECT), "levelGrid"), "cells")).length);
        // back arrow, Back text, the level 1 button and the grid: those of the first visit are gone
        assertEquals(4, ((List<?>) field(scene(LEVEL_SELECT).getScene(), "touchAreas")).size());

        tap(80, 36); // the Back text
        assertTrue(shows(GAME_MODE));
    }

    @Test
    public void levelListHasButtonsUpToTheSavedLevelAndLocksBeyond() {
        start();
        game.setNumberLevel(2);
        tap(270, 560);
        tap(270, 589);
        // With 2 saved, levels 0 to 2 get buttons and the other 19 of the 22 get lock sprites: 3 +
        // 19 = 22.
        assertEquals(3, ((List<?>) field(field(scene(LEVEL_SELECT), "levelPool"), "activeButtons")).size());
        assertEquals(19, ((List<?>) field(field(scene(LEVEL_SELECT), "lockPool"), "activeSprites")).size());

        // A button centre is x = 73 + column*117 + 48 and y = 122 + row*131 + 48; level 4 is index
        // 3, so column 3 of row 0.
        tap(73 + 3 * 117 + 48, 122 + 48); // the lock of level 4
        assertTrue(shows(LEVEL_SELECT));
        tap(73 + 2 * 117 + 48, 122 + 48); // level 3
        assertTrue(shows(GAME));
        // The current level is zero-based, so the third button sets 2.
        assertEquals(2, game.getCurrentLevel());

        // back to the list and in again: the pools hand out the same number again
        tap(487, 45);
        assertTrue(shows(LEVEL_SELECT));
        // Equal counts on the second visit show that the first visit's buttons and locks were
        // handed back, not kept active alongside new ones.
        assertEquals(3, ((List<?>) field(field(scene(LEVEL_SELECT), "levelPool"), "activeButtons")).size());
        assertEquals(19, ((List<?>) field(field(scene(LEVEL_SELECT), "lockPool"), "activeSprites")).size());
    }

    @Test
    public void soundToggleFlipsTheSettingTheFrameAndTheMusic() {
        start();
        tap(270, 560);
        org.andengine.c.d.b button = (org.andengine.c.d.b) field(scene(GAME_MODE), "soundButton");
        // Tile 0 is the frame for sound on and tile 1 the frame for off.
        assertEquals(0, button.tileIndex());
        // This is the sound button on the game mode scene.
        tap(270, 840);
        assertFalse(game.isSoundEnabled());
        assertEquals(1, button.tileIndex());

        // chooseLevel rather than openLevel, because the game mode scene already shows.
        chooseLevel(2, 0);
        // With sound off, opening the game does not start the music.
        assertFalse(game.getMusic("bg").isPlaying());
        tapStick(2, 6); // picks up a stick: no sound
        // The pickup sound's play count stays 0 even though a stick was picked up.
        assertEquals(0, game.getSound("pickup").plays());

        // 487,45 leaves the game for the level list, and 47,61 is the list's back arrow to the
        // game mode scene.
        tap(487, 45);
        tap(47, 61);
        // Toggling again restores both the setting and the frame on the same button object that
        // was read before.
        tap(270, 840);
        assertTrue(game.isSoundEnabled());
        assertEquals(0, button.tileIndex());
    }

    @Test
    public void openingANumberLevelShowsItsTitleBriefCounterAndBoard() {
        start();
        openLevel(2, 0);
        assertTrue(shows(GAME));
        // Titles count from 1 while the level index is 0.
        assertEquals("Level 1", text(scene(GAME), "titleText"));
        assertEquals("Move 1 match to fix the equation", text(scene(GAME), "briefText"));
        // The counter shows moves made over moves allowed.
        assertEquals("0/1", text(scene(GAME), "counterText"));
        // n() is expected to be true only for the board of the level's kind.
        assertTrue(((org.andengine.c.a_2) field(scene(GAME), "numberBoard")).n());
        assertFalse(((org.andengine.c.a_2) field(scene(GAME), "squareBoard")).n());
    }

    @Test
    public void openingAShapeLevelShowsItsDescriptionAndBoard() {
        start();
        // Saving 6 opens all seven shape levels, so the fourth and seventh can both be chosen.
        game.setShapeLevel(6);
        openLevel(1, 3);
        assertEquals("Level 4", text(scene(GAME), "titleText"));
        assertEquals("Move 2 matches to get 2 equal squares", text(scene(GAME), "briefText"));
        assertTrue(((org.andengine.c.a_2) field(scene(GAME), "squareBoard")).n());

        tap(487, 45);
        tap(73 + 2 * 117 + 48, 122 + 131 + 48); // level 7: the triangle board takes the square board's place
        assertEquals("Move 2 matches to get 1 hexagon", text(scene(GAME), "briefText"));
        assertFalse(((org.andengine.c.a_2) field(scene(GAME), "squareBoard")).n());
        assertTrue(((org.andengine.c.a_2) field(scene(GAME), "tilingBoard")).n());
    }

    @Test
    public void resetReloadsTheLevelAndBackLeadsToTheList() {
        start();
        openLevel(2, 0);
        tapStick(2, 6); // picks up the middle stick of the 8
        assertEquals("1/1", text(scene(GAME), "counterText"));
        // 388,45 reloads the same level: the counter goes back to 0/1 and the taken stick returns.
        tap(388, 45);
        assertEquals("0/1", text(scene(GAME), "counterText"));
        assertEquals("Level 1", text(scene(GAME), "titleText"));
        tapStick(2, 6); // the stick is back, and can be picked up again
        assertEquals("1/1", text(scene(GAME), "counterText"));

        // Back from the game leads to the level list, not to the game mode scene.
        tap(487, 45);
        assertTrue(shows(LEVEL_SELECT));
    }

    @Test
    public void musicAndScreenStayOnOnlyWhileTheGameShows() {
        start();
        openLevel(2, 0);
        // Idling lets posted main-looper work run before the music and the window flags are read.
        idle(10);
        assertTrue(game.getMusic("bg").isPlaying());
        assertTrue(game.getMusic("bg").isLooping());
        // The keep-screen-on bit is set while the game shows and is cleared again after leaving
        // it.
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        tapStick(2, 6);
        // The first tap on a stick picks it up and plays pickup; a second tap on the same spot
        // puts it down and plays putdown.
        assertEquals(1, game.getSound("pickup").plays());
        tapStick(2, 6);
        assertEquals(1, game.getSound("putdown").plays());

        tap(487, 45);
        idle(10);
        assertFalse(game.getMusic("bg").isPlaying());
        assertEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void progressAndSoundSettingSurviveARestart() {
        start();
        openLevel(2, 0);
        tapStick(2, 6); // 0-8=0 to 0+0=0
        // Putting the held stick on the operator makes the + that solves level 1.
        tapOperator();
        tap(270, 900); // after a solved level the first tap loads the next one
        tap(487, 45);
        // Back to the list, back to game mode, then sound off, so both progress and the setting
        // have changed before the restart.
        tap(47, 61);
        tap(270, 840);

        // restart destroys this activity and builds a new one, so only what was saved outside the
        // old object can survive.
        restart();
        // Solving level 0 saved 1, the index of the next level.
        assertEquals(1, game.getNumberLevel());
        assertFalse(game.isSoundEnabled());
        tap(270, 560);
        assertEquals(1, ((org.andengine.c.d.b) field(scene(GAME_MODE), "soundButton")).tileIndex());
        tap(270, 589);
        // Two buttons means levels 0 and 1 are open.
        assertEquals(2, ((List<?>) field(field(scene(LEVEL_SELECT), "levelPool"), "activeButtons")).size());
    }
}
