/*
 * Plays every shipped puzzle by finding which sticks or edges differ between its start and its
 * stored solution. It taps the removals first and the additions after, and checks that only the
 * last addition solves the level. Other tests cover move limits, add levels, stray matches and
 * solution padding. Solutions are read by reflection, and taps go through the boards' own touch
 * handling at points that GameTestBase and tapEdge compute.
 */
package selrador.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selrador.match.board.SevenSegmentSymbol;
import selrador.match.level.Challenge;
import selrador.match.level.Level;

/** Plays the shipped solutions through the boards' own touch handling, and the rules they rest on. */
public class PuzzleTest extends GameTestBase {
    private GameScene gameScene() {
        return (GameScene) scene(GAME);
    }

    @Test
    public void numberPuzzleCountsMovesRefusesExtraOnesAndSavesProgress() {
        start();
        openLevel(2, 0); // 0-8=0, solved as 0+0=0
        tapStick(2, 6);
        assertEquals("1/1", text(gameScene(), "counterText"));
        // The one allowed move is already used, so picking up a second stick is refused with a
        // toast.
        tapStick(0, 0);
        // The looper must run before the latest toast can be read.
        idle(10);
        assertEquals("No moves left", ShadowToast.getTextOfLatestToast());
        assertFalse(gameScene().showNextLevel);

        // Putting the held stick on the operator spends no further move and solves 0+0=0.
        tapOperator();
        assertTrue(gameScene().showNextLevel);
        assertEquals(1, game.getSound("congratulations").plays());
        assertEquals("Well done! Tap for the next level", text(gameScene(), "briefText"));
        // Solving level 0 saves 1, the next level's index.
        assertEquals(1, game.getNumberLevel());

        // Any tap after a solve loads the next level.
        tap(270, 900);
        assertEquals("Level 2", text(gameScene(), "titleText"));
        assertEquals("0/1", text(gameScene(), "counterText"));
    }

    @Test
    public void everyNumberLevelIsSolvedByItsSolutionAndTheLastTapDoesNotThrow() {
        start();
        openLevel(2, 0);
        Challenge[] puzzles = game.getNumberPuzzles();
        for (int n = 0; n < puzzles.length; n++) {
            assertEquals("Level " + (n + 1), text(gameScene(), "titleText"));
            String from = puzzles[n].getPuzzle();
            // solution is private and read by reflection.
            String to = (String) field(puzzles[n], "solution");
            List<int[]> take = new ArrayList<int[]>();
            List<int[]> put = new ArrayList<int[]>();
            // Slots 0, 2 and 4 hold digits, which are compared stick by stick through their
            // seven-segment stick lists.
            for (int slot = 0; slot < 5; slot += 2) {
                diff(slot, SevenSegmentSymbol.findBySymbol(0, from.charAt(slot)).getSticks(),
                        SevenSegmentSymbol.findBySymbol(0, to.charAt(slot)).getSticks(), take, put);
            }
            // + and - differ only by the operator's vertical stick: + to - takes it and - to +
            // puts it.
            if (from.charAt(1) != to.charAt(1)) {
                (from.charAt(1) == '+' ? take : put).add(new int[] {1, 1});
            }
            // The number of takes must equal the type code; for example, 0-8=0 takes only the 8's
            // middle stick, and its code is 1.
            assertEquals(from, puzzles[n].getTypeCode(), take.size());
            play(from + " to " + to, take, put, stick -> tapStick(stick[0], stick[1]));
        }
        // After the last level's tap, the game stays on the last level instead of going past the
        // end.
        assertEquals(puzzles.length - 1, game.getCurrentLevel());
        assertEquals("Level " + puzzles.length, text(gameScene(), "titleText"));
    }

    @Test
    public void everyShapeLevelIsSolvedByItsSolutionAndTheLastTapDoesNotThrow() {
        start();
        openLevel(1, 0);
        Level[] levels = game.getShapePuzzles();
        for (int n = 0; n < levels.length; n++) {
            assertEquals("Level " + (n + 1), text(gameScene(), "titleText"));
            boolean[][][] from = levels[n].getShapeCells();
            // Only the first stored solution is played.
            boolean[][][] to = ((boolean[][][][]) field(levels[n], "solutions"))[0];
            List<int[]> take = new ArrayList<int[]>();
            List<int[]> put = new ArrayList<int[]>();
            // Indices are [row][column][edge type]; an edge that is true at the start and false in
            // the solution is a take.
            for (int i = 0; i < from.length; i++) {
                for (int j = 0; j < from[0].length; j++) {
                    for (int k = 0; k < from[0][0].length; k++) {
                        if (from[i][j][k] != to[i][j][k]) {
                            (from[i][j][k] ? take : put).add(new int[] {i, j, k});
                        }
                    }
                }
            }
            Level level = levels[n];
            play("level " + (n + 1), take, put, edge -> tapEdge(level, edge));
        }
        assertEquals(levels.length - 1, game.getCurrentLevel());
        // Shape progress is saved as the last index.
        assertEquals(levels.length - 1, game.getShapeLevel());
    }

    @Test
    public void addLevelIsSolvedOnlyOnceEveryGivenMatchIsPlaced() {
        start();
        game.setShapeLevel(1);
        openLevel(1, 1); // add (1,1) horizontal and (0,2) vertical
        Level level = game.getShapePuzzles()[1];
        // One of the two given matches is not enough.
        tapEdge(level, new int[] {1, 1, 0});
        assertFalse(gameScene().showNextLevel);
        tapEdge(level, new int[] {1, 1, 0}); // taken back
        tapEdge(level, new int[] {0, 2, 1});
        assertFalse(gameScene().showNextLevel);
        tapEdge(level, new int[] {1, 1, 0});
        // The level is solved only once both given spots hold a match, whatever order they were
        // placed in.
        assertTrue(gameScene().showNextLevel);
    }

    @Test
    public void squareRulesRefuseExtraRemovalsAndStrayMatches() {
        start();
        game.setShapeLevel(2);
        openLevel(1, 2); // remove 2 of the 2x2 grid
        Level level = game.getShapePuzzles()[2];
        // Two removals reach the 2/2 limit, but without a solve.
        tapEdge(level, new int[] {0, 0, 0});
        tapEdge(level, new int[] {0, 1, 0});
        assertEquals("2/2", text(gameScene(), "counterText"));
        assertFalse(gameScene().showNextLevel); // the row-0 verticals belong to no square
        // A third removal is refused with a toast, and the counter stays at 2/2.
        tapEdge(level, new int[] {1, 0, 0});
        idle(10);
        assertEquals("No matches left to remove", ShadowToast.getTextOfLatestToast());
        tapEdge(level, new int[] {0, 0, 0}); // put back
        assertEquals("1/2", text(gameScene(), "counterText"));

        tap(487, 45);
        tap(73 + 48, 122 + 48); // level 1: the stray match moved to a spot that closes no square
        level = game.getShapePuzzles()[0];
        // A take and a put spend the one move, yet the level is not solved.
        tapEdge(level, new int[] {1, 1, 1});
        tapEdge(level, new int[] {1, 0, 1});
        assertEquals("1/1", text(gameScene(), "counterText"));
        assertFalse(gameScene().showNextLevel);
    }

    @Test
    public void aSolutionWithoutTheShapesEmptyEndsLinesUpWithTheShape() throws Exception {
        start();
        // The solution rows are shorter than the shape rows, which end in '.' cells; the level
        // must fill the missing cells so that both arrays have the same size.
        Level level = new Level(new JSONObject("{name: 'L', shapeMode: 'SQUARE', gameMode: 'MOVE', gameModeValue: 1,"
                + " shapeWidth: 6, shape: ['▄..', '▌▌.', '▄..'], solutions: [['▄', '▌▌', '▄']]}"), game);
        // The arrays compare equal only if the short solution was padded to the shape's size.
        assertTrue(Arrays.deepEquals(level.getShapeCells(), ((boolean[][][][]) field(level, "solutions"))[0]));
    }

    /** Takes, then puts; solved only after the last put; then the tap that moves on. */
    private void play(String what, List<int[]> take, List<int[]> put, Consumer<int[]> tapper) {
        // All takes come first; the puts are checked one at a time, so a solve before the last put
        // fails the assertion.
        take.forEach(tapper);
        for (int[] spot : put) {
            assertFalse(what, gameScene().showNextLevel);
            tapper.accept(spot);
        }
        assertTrue(what, gameScene().showNextLevel);
        // The tap at 270,900 moves on, and on the last level it must not throw.
        tap(270, 900);
    }

    private static void diff(int slot, int[] from, int[] to, List<int[]> take, List<int[]> put) {
        // A stick found only in from is a take, and one found only in to is a put.
        for (int stick = 0; stick < 7; stick++) {
            boolean was = contains(from, stick);
            if (was != contains(to, stick)) {
                (was ? take : put).add(new int[] {slot, stick});
            }
        }
    }

    private static boolean contains(int[] sticks, int stick) {
        for (int s : sticks) {
            if (s == stick) {
                return true;
            }
        }
        return false;
    }

    /** Taps the middle of an edge [row, column, type] of a shape board, laid out as the boards do. */
    private void tapEdge(Level level, int[] edge) {
        boolean[][][] cells = level.getShapeCells();
        int i = edge[0], j = edge[1];
        if (level.getShapeMode() == Level.SQUARE) {
            // The cells arrays are one longer than the number of squares in each direction.
            int rows = cells.length - 1, columns = cells[0].length - 1;
            // s fits the grid into 490 by 560 around the centre 270,480; for 2 by 2 squares, s =
            // min(245, 280) = 245.
            float s = Math.min(490f / columns, 560f / rows);
            float x = 270 - s * columns / 2 + j * s, y = 480 - s * rows / 2 + i * s;
            // Type 0 is horizontal and is tapped half a side right of its vertex; any other type
            // is vertical and is tapped half a side down.
            tap(edge[2] == 0 ? x + s / 2 : x, edge[2] == 0 ? y : y + s / 2);
            return;
        }
        int rows = cells.length - 1, columns = cells[0].length;
        float sin60 = (float) Math.sin(Math.PI / 3);
        // Triangle rows are h = s*sin60 apart and alternate rows shift by half a side, so the
        // width counts columns - 0.5 sides.
        float s = Math.min(490f / (columns - 0.5f), 560f / rows / sin60), h = s * sin60;
        // The half-side shift applies to even rows when isStartsShifted is true, and to odd rows
        // otherwise.
        float x = 270 - s * (columns - 0.5f) / 2 + s * j + (level.isStartsShifted() == (i % 2 == 0) ? s / 2 : 0);
        float y = 480 - h * rows / 2 + h * i;
        // Type 0 is tapped half a side right of its vertex; types 1 and 2 are tapped a quarter
        // side left or right and s/4 + h/4 below it.
        float[] dx = {s / 2, -s / 4, s / 4};
        tap(x + dx[edge[2]], edge[2] == 0 ? y : y + s / 4 + h / 4);
    }
}
