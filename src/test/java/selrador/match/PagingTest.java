/*
 * Opens the number level list, whose 22 levels form a two-page grid, and drives it with timed
 * swipes. page() reads the grid's currentIndex and dot() the tile of a page's indicator cell. The
 * q() value of a page is expected to sit strictly between 0 and 540 during a slide and to be 0
 * once it rests.
 */
package selrador.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import selrador.match.board.PagedCarousel;

/** The number levels fill two pages of the level list. */
public class PagingTest extends GameTestBase {
    private PagedCarousel grid;

    private void openNumberLevels() {
        start();
        tap(270, 560);
        tap(270, 589);
        grid = (PagedCarousel) field(scene(LEVEL_SELECT), "levelGrid");
    }

    private int page() {
        return (Integer) field(grid, "currentIndex");
    }

    private int dot(int page) {
        return ((org.andengine.c.d.b[]) field(grid, "cells"))[page].tileIndex();
    }

    @Test
    public void halfAPageSwipeSlidesToTheNextPageAndTheEndsClamp() {
        openNumberLevels();
        assertEquals(1, dot(0));
        // A 300-unit drag to the left over 300 ms at y 700, more than half the 540 width.
        swipe(450, 150, 700, 300);
        idle(250);
        // 250 ms after release the slide is expected to be under way.
        float x = ((org.andengine.c.a_2) grid.getPage(1)).q();
        assertTrue("mid-slide at " + x, x > 0 && x < 540);
        // After 550 ms in all, the slide is expected to have ended.
        idle(300);
        assertEquals(1, page());
        assertEquals(0, ((org.andengine.c.a_2) grid.getPage(1)).q(), 0);
        // Tile 1 marks the current page's dot.
        assertEquals(0, dot(0));
        assertEquals(1, dot(1));

        swipe(450, 150, 700, 300); // no page after the last
        idle(600);
        assertEquals(1, page());
        assertEquals(0, ((org.andengine.c.a_2) grid.getPage(1)).q(), 0);
    }

    @Test
    public void aFlingMovesOnePageAndASlowShortDragDoesNot() {
        openNumberLevels();
        // 100 units over 1000 ms is short and slow, so the page stays.
        swipe(300, 200, 700, 1000);
        idle(600);
        assertEquals(0, page());
        assertEquals(0, ((org.andengine.c.a_2) grid.getPage(0)).q(), 0);
        // The same 100 units in 50 ms are fast enough to turn the page.
        swipe(300, 200, 700, 50);
        idle(600);
        assertEquals(1, page());
    }

    @Test
    public void touchesAreIgnoredWhileTheSlideRuns() {
        openNumberLevels();
        swipe(450, 150, 700, 300);
        // Only 100 ms after the first swipe, so the reverse swipe lands while the slide is
        // running.
        idle(100);
        swipe(100, 450, 700, 300);
        idle(1000);
        // Still on page 1: the reverse swipe was dropped, not queued.
        assertEquals(1, page());
    }
}
