/*
 * Starts a MainActivity subclass whose resources carry an extra asset package with a replacement
 * number-puzzle file. It then checks that one entry without a solution leaves no number levels,
 * while the shape levels still load. The overlay zip is written to a temporary file before start,
 * because getResources reads it on its first call.
 */
package selrador.match;

import static org.junit.Assert.assertEquals;

import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/** Puzzle loading is all or nothing for each kind. */
public class LoadingTest extends GameTestBase {

    /** The game, with a number-puzzle file whose second entry has no solution laid over its assets. */
    public static class BadNumberPuzzles extends MainActivity {
        /**
         * Static because Robolectric builds the activity itself, so the test sets the overlay
         * before start.
         */
        static File overlay;
        private Resources resources;

        @Override
        public Resources getResources() {
            // Built once and cached, so every later asset lookup goes through the same manager.
            if (resources == null) {
                Resources base = super.getResources();
                try {
                    ApkAssets[] shipped = base.getAssets().getApkAssets();
                    // The overlay is appended after the shipped packages, and the test depends on
                    // its number-puzzle file being the one the activity opens.
                    ApkAssets[] all = Arrays.copyOf(shipped, shipped.length + 1);
                    all[shipped.length] = ApkAssets.loadFromPath(overlay.getPath());
                    AssetManager assets = new AssetManager();
                    assets.setApkAssets(all, false);
                    // Display metrics and configuration are taken from the base resources, so only
                    // the assets differ.
                    resources = new Resources(assets, base.getDisplayMetrics(), base.getConfiguration());
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }
            return resources;
        }
    }

    @Test
    public void oneBadEntryLeavesNoLevelsOfThatKind() throws Exception {
        BadNumberPuzzles.overlay = File.createTempFile("puzzles", ".apk");
        BadNumberPuzzles.overlay.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(BadNumberPuzzles.overlay))) {
            // The assets/ prefix makes this entry readable as the asset
            // puzzle/number-puzzles.json.
            zip.putNextEntry(new ZipEntry("assets/puzzle/number-puzzles.json"));
            // The first entry is complete; the second lacks "solution".
            zip.write(("[{\"puzzle\": \"0-8=0\", \"solution\": \"0+0=0\", \"type\": \"MOVE1\"},"
                    + " {\"puzzle\": \"0+9=0\", \"type\": \"MOVE1\"}]").getBytes(StandardCharsets.UTF_8));
        }
        start(BadNumberPuzzles.class);
        // One bad entry empties the whole kind, including the valid entry before it.
        assertEquals(0, game.getNumberPuzzles().length);
        assertEquals(7, game.getShapePuzzles().length);

        tap(270, 560);
        tap(270, 589);
        // With no number levels there are no locks, yet the grid still has one page cell.
        assertEquals(0, ((List<?>) field(field(scene(LEVEL_SELECT), "lockPool"), "activeSprites")).size());
        assertEquals(1, ((Object[]) field(field(scene(LEVEL_SELECT), "levelGrid"), "cells")).length);
    }
}
