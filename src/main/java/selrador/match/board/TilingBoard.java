/*
 * Lays out a triangular lattice of match tiles and decides when the player's arrangement meets the
 * level's shape targets. layoutGrid builds tiles[row][column][edge] from the level's shape size:
 * edge 0 runs along a row to the next column, while edges 1 and 2 slant to the next row on the
 * left and right. Alternate rows are offset by half a slot, as isShiftedRow reports. isSolved
 * gathers the visible tiles into a leftovers set. For each target kind it then scans every anchor
 * and side length through countTriangles, countRhombs or countHexagons, which find edge tiles by
 * column arithmetic that depends on row parity. The board is solved only when every target count
 * matches exactly and no visible tile is left outside a counted shape.
 */
package selrador.match.board;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import selrador.match.level.Level;

public class TilingBoard extends MatchPuzzle {
	/**
	 * Rows sit slotWidth times this value apart, so that neighbouring lattice points one slot
	 * apart form equilateral triangles.
	 */
	private static final float SIN_60 = (float) Math.sin(Math.PI / 3);
	
	public TilingBoard(	float x, float y, float width,
				float height, org.andengine.opengl.c.c.b tileTexture,
				org.andengine.opengl.c.c.b tileOverlayTexture,
				org.andengine.opengl.c.c.b heldMatchTexture,
				org.andengine.d.a.c resources) {
		super(x, y, width, height, tileTexture, tileOverlayTexture, heldMatchTexture,
		resources);
	}
	
	// counts complete triangles of the given side length anchored at (i, j) and removes their tiles from leftovers
	private int countTriangles(int i, int j, int length, HashSet<AnswerTile> leftovers) {
		int triangles = 0;
		// Column arithmetic follows from the half-slot offset. One row further on, a point in a
		// shifted row has its left neighbour at column j and its right neighbour at j + 1, while
		// an unshifted row's are at j - 1 and j. So after k steps to the right the column grows by
		// (k + 1) / 2 from a shifted row and by k / 2 otherwise, and the left side mirrors this.
		boolean isShifted = isShiftedRow(i);
		List<AnswerTile> tilesToRemove = new ArrayList<AnswerTile>();
		// First shape points away from row i: an edge 0 top, an edge 2 side from column j and an
		// edge 1 side from column j + length, meeting at row i + length. For length 2 on an
		// unshifted row it uses (i,j,0), (i,j+1,0), (i,j,2), (i+1,j,2), (i,j+2,1) and (i+1,j+1,1).
		for (int row = 0; row < length; row++) {
			tilesToRemove.add(tileAt(i, j + row, 0));
			if (isShifted) {
				tilesToRemove.add(tileAt(i + row, j + (row + 1) / 2, 2));
				tilesToRemove.add(tileAt(i + row, j + length - row / 2, 1));
			} else {
				tilesToRemove.add(tileAt(i + row, j + row / 2, 2));
				tilesToRemove.add(tileAt(i + row, j + length - (row + 1) / 2, 1));
			}
		}
		
		// allOn is given only the tile list, not leftovers, so a tile already taken by another
		// shape can still count here; leftovers only records which visible tiles no counted shape
		// covers.
		if (allOn(tilesToRemove)) {
			triangles++;
			removeAll(leftovers, tilesToRemove);
		}
		
		tilesToRemove.clear();
		// Second shape has its apex at (i, j), and edge 0 closes it at row i + length. That base
		// starts length / 2 columns left of j when row i is shifted and (length + 1) / 2 columns
		// left when it is not.
		for (int row = 0; row < length; row++) {
			if (isShifted) {
				tilesToRemove.add(tileAt(i + row, j - row / 2, 1));
				tilesToRemove.add(tileAt(i + row, j + (row + 1) / 2, 2));
				tilesToRemove.add(tileAt(i + length, j - length / 2 + row, 0));
			} else {
				tilesToRemove.add(tileAt(i + row, j - (row + 1) / 2, 1));
				tilesToRemove.add(tileAt(i + row, j + row / 2, 2));
				tilesToRemove.add(tileAt(i + length, j - (length + 1) / 2 + row, 0));
			}
		}
		if (allOn(tilesToRemove)) {
			triangles++;
			removeAll(leftovers, tilesToRemove);
		}
		return triangles;
	}

	/**
	 * Must agree with the shift test in layoutGrid. With startsShifted, even rows are shifted;
	 * otherwise odd rows are.
	 */
	private boolean isShiftedRow(int i) {
		return (level.isStartsShifted() && i % 2 == 0) || (!level.isStartsShifted() && i % 2 == 1);
	}

	// counts complete rhombs of the given side length anchored at (i, j) and removes their tiles from leftovers
	private int countRhombs(int i, int j, int length, HashSet<AnswerTile> leftovers) {
		int rhombs = 0;
		// Checks three orientations of the given side length: edge 0 top and bottom with edge 2 sides,
		// a tip-to-tip pair along edges 1 and 2, and edge 0 top and bottom with edge 1 sides.
		boolean isShifted = isShiftedRow(i);
		List<AnswerTile> tilesToRemove = new ArrayList<AnswerTile>();
		// First rhomb leans right: both long sides are edge 2 runs, the second starting length
		// columns further on. Its bottom starts where the left side ends. Length 1 on a shifted
		// row gives (i,j,0), (i,j,2), (i,j+1,2), (i+1,j+1,0).
		for (int row = 0; row < length; row++) {
			tilesToRemove.add(tileAt(i, j + row, 0));
			if (isShifted) {
				tilesToRemove.add(tileAt(i + row, j + (row + 1) / 2, 2));
				tilesToRemove.add(tileAt(i + row, j + (row + 1) / 2 + length, 2));
				tilesToRemove.add(tileAt(i + length, j + (length + 1) / 2 + row, 0));
			} else {
				tilesToRemove.add(tileAt(i + row, j + row / 2, 2));
				tilesToRemove.add(tileAt(i + row, j + row / 2 + length, 2));
				tilesToRemove.add(tileAt(i + length, j + length / 2 + row, 0));
			}
		}
		if (allOn(tilesToRemove)) {
			rhombs++;
			removeAll(leftovers, tilesToRemove);
		}
		
		tilesToRemove.clear();
		// Upper half is countTriangles' apex triangle without its base; the lower half narrows
		// from row i + length to a point at row i + 2 * length.
		for (int row = 0; row < length; row++) {
			if (isShifted) {
				tilesToRemove.add(tileAt(i + row, j - row / 2, 1));
				tilesToRemove.add(tileAt(i + row, j + (row + 1) / 2, 2));
				// Row i + length has the same shift as row i only when length is even, so the lower half's
				// starting column rounds the other way for odd length.
				if (length % 2 == 0) {
					tilesToRemove.add(tileAt(i + length + row, j - length / 2 + (row + 1) / 2, 2));
					tilesToRemove.add(tileAt(i + length + row, j + (length + 1) / 2 - row / 2, 1));
				} else {
					tilesToRemove.add(tileAt(i + length + row, j - length / 2 + row / 2, 2));
					tilesToRemove.add(tileAt(i + length + row, j + (length + 1) / 2 - (row + 1) / 2, 1));
				}
			} else {
				tilesToRemove.add(tileAt(i + row, j - (row + 1) / 2, 1));
				tilesToRemove.add(tileAt(i + row, j + row / 2, 2));
				if (length % 2 == 0) {
					tilesToRemove.add(tileAt(i + length + row, j - (length + 1) / 2 + row / 2, 2));
					tilesToRemove.add(tileAt(i + length + row, j + length / 2 - (row + 1) / 2, 1));
				} else {
					tilesToRemove.add(tileAt(i + length + row, j - (length + 1) / 2 + (row + 1) / 2, 2));
					tilesToRemove.add(tileAt(i + length + row, j + length / 2 - row / 2, 1));
				}
			}
		}
		if (allOn(tilesToRemove)) {
			rhombs++;
			removeAll(leftovers, tilesToRemove);
		}
		
		tilesToRemove.clear();
		// Third rhomb mirrors the first, with edge 1 sides; its bottom starts length / 2 or
		// (length + 1) / 2 columns left of j.
		for (int row = 0; row < length; row++) {
			tilesToRemove.add(tileAt(i, j + row, 0));
			if (isShifted) {
				tilesToRemove.add(tileAt(i + row, j - row / 2, 1));
				tilesToRemove.add(tileAt(i + row, j - row / 2 + length, 1));
				tilesToRemove.add(tileAt(i + length, j - length / 2 + row, 0));
			} else {
				tilesToRemove.add(tileAt(i + row, j - (row + 1) / 2, 1));
				tilesToRemove.add(tileAt(i + row, j - (row + 1) / 2 + length, 1));
				tilesToRemove.add(tileAt(i + length, j - (length + 1) / 2 + row, 0));
			}
		}
		if (allOn(tilesToRemove)) {
			rhombs++;
			removeAll(leftovers, tilesToRemove);
		}
		
		return rhombs;
	}

	// counts a complete hexagon of the given side length anchored at (i, j) and removes its tiles from leftovers
	private int countHexagons(int i, int j, int length, HashSet<AnswerTile> leftovers) {
		int hexagons = 0;
		// A hexagon of side length spans rows i to i + 2*length, with edge 0 on top and bottom. Its edge 1
		// and edge 2 sides widen down to row i + length, then narrow.
		boolean isShifted = isShiftedRow(i);
		List<AnswerTile> tilesToRemove = new ArrayList<AnswerTile>();
		// Top and bottom both cover columns j to j + length - 1, because the sides move out and
		// back by the same amount over 2 * length rows, and those rows keep row i's shift. A
		// complete hexagon gathers 6 * length tiles.
		for (int row = 0; row < length; row++) {
			tilesToRemove.add(tileAt(i, j + row, 0));
			tilesToRemove.add(tileAt(i + length * 2, j + row, 0));
			if (isShifted) {
				tilesToRemove.add(tileAt(i + row, j - row / 2, 1));
				tilesToRemove.add(tileAt(i + row, j + length + (row + 1) / 2, 2));
				if (length % 2 == 0) {
					tilesToRemove.add(tileAt(i + length + row, j - length / 2 + (row + 1) / 2, 2));
					tilesToRemove.add(tileAt(i + length + row, j + length + (length + 1) / 2 - row / 2, 1));
				} else {
					tilesToRemove.add(tileAt(i + length + row, j - length / 2 + row / 2, 2));
					tilesToRemove.add(tileAt(i + length + row, j + length + (length + 1) / 2 - (row + 1) / 2, 1));
				}
			} else {
				tilesToRemove.add(tileAt(i + row, j - (row + 1) / 2, 1));
				tilesToRemove.add(tileAt(i + row, j + length + row / 2, 2));
				if (length % 2 == 0) {
					tilesToRemove.add(tileAt(i + length + row, j - (length + 1) / 2 + row / 2, 2));
					tilesToRemove.add(tileAt(i + length + row, j + length + length / 2 - (row + 1) / 2, 1));
				} else {
					tilesToRemove.add(tileAt(i + length + row, j - (length + 1) / 2 + (row + 1) / 2, 2));
					tilesToRemove.add(tileAt(i + length + row, j + length + length / 2 - row / 2, 1));
				}
			}
		}
		if (allOn(tilesToRemove)) {
			hexagons++;
			removeAll(leftovers, tilesToRemove);
		}
		return hexagons;
	}
	
	@Override
	protected void layoutGrid() {
		// The grid is rebuilt only when the level's size differs; tiles gets one point row per
		// shapeCells row, so rows counts the gaps between them.
		if (rows == level.getShapeCells().length - 1 && columns == level.getShapeCells()[0].length) {
			return;
		}
		
		rows = level.getShapeCells().length - 1;
		columns = level.getShapeCells()[0].length;
		// The widest point row reaches (columns - 1) slots plus the half-slot shift, and the
		// height is rows * SIN_60 slots. slotWidth is the largest size that fits both. For
		// example, with maxWidth 600, maxHeight 400, 7 columns and 4 rows, 600 / 6.5 ≈ 92.3 beats
		// 400 / 4 / 0.866 ≈ 115.5.
		slotWidth = Math.min(maxWidth / (columns - 0.5f), maxHeight / rows / SIN_60);
		offsetX = slotWidth * (columns - 0.5f);
		offsetY = slotWidth * rows * SIN_60;

		c(originX - offsetX / 2f, originY - offsetY / 2f);

		clearGrid();

		final float rowHeight = slotWidth * SIN_60;
		tiles = new AnswerTile[rows + 1][columns][3]; // null initialized
		
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[0].length; j++) {
				float delta = 0f;
				boolean isShifted = (level.isStartsShifted() && i % 2 == 0) || (!level.isStartsShifted() && i % 2 == 1);
				if (isShifted ) {
					delta = slotWidth / 2f;
				}
				final float x = slotWidth * j + delta;
				final float y = rowHeight * i;

				// Edge 0 ends at the next column's point, so the last column gets none; isSolved's
				// null test skips these slots.
				if (j != columns - 1) {
					AnswerTile tile = (AnswerTile) shapePool.e();
					tile.c(x, y);
					tile.scaleToWidth(slotWidth);
					tile.setTappable(true);
					tile.setBounds(x + slotWidth / 4f, y - rowHeight / 4f, slotWidth / 2f, rowHeight / 2f);
					b(tile);
					tiles[i][j][0] = tile;
				} else {
					tiles[i][j][0] = null;
				}
				// Slanted edges end on the next row, so the last row has none; edge 1 reaches left
				// and would leave the grid at column 0 of an unshifted row.
				if (i != tiles.length - 1 && (isShifted || j != 0)) {
					AnswerTile tile = (AnswerTile) shapePool.e();
					tile.c(x, y);
					tile.scaleToWidth(slotWidth);
					tile.rotate(120f, false);
					tile.setTappable(true);
					tile.setBounds(x - slotWidth / 2f, y + slotWidth / 4f, slotWidth / 2f, rowHeight / 2f);
					b(tile);
					tiles[i][j][1] = tile;
				} else {
					tiles[i][j][1] = null;
				}
				// Edge 2 reaches right and would leave the grid at the last column of a shifted
				// row.
				if (i != tiles.length - 1 && (!isShifted || j != tiles[0].length - 1)) {
					AnswerTile tile = (AnswerTile) shapePool.e();
					tile.c(x, y);
					tile.scaleToWidth(slotWidth);
					tile.rotate(60f, false);
					tile.setTappable(true);
					tile.setBounds(x, y + slotWidth / 4f, slotWidth / 2f, rowHeight / 2f);
					b(tile);
					tiles[i][j][2] = tile;
				} else {
					tiles[i][j][2] = null;
				}
			}
		}
	}

	@Override
	protected boolean isSolved() {
		if (tileCount != level.getGameModeValue() || !isStackEmpty()) {
			return false;
		}
		if (level.getTargets().size() == 0) {
			return true; // nothing to check
		}
		
		// collect the remaining visible tiles
		HashSet<AnswerTile> leftovers = new HashSet<AnswerTile>();

		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[0].length; j++) {
				for (int k = 0; k < tiles[0][0].length; k++) {
					if (tiles[i][j][k] != null && tiles[i][j][k].isOverlayVisible()) {
						leftovers.add(tiles[i][j][k]);
					}
				}
			}
		}
		
		// SparseIntArray keeps its keys sorted, so targets are checked in the order TRIANGLE,
		// QUADRANGLE, HEXAGON, and leftovers shrinks across all of them.
		for (int t = 0; t < level.getTargets().size(); t++) {
			switch (level.getTargets().keyAt(t)) {
			// A square target always fails on this level.
			case Level.SQUARE:
				return false;
			case Level.TRIANGLE:
				int triangles = 0;
				for (int i = 0; i < tiles.length; i++) {
					for (int j = 0; j < tiles[0].length; j++) {
						// Caps the side length by the rows and columns left from the anchor: with
						// 5 point rows and i = 3, lengths 1 and 2 are tried.
						int dist = Math.min(tiles.length - i, tiles[0].length - j);
						for (int length = 1; length <= dist; length++) {
							triangles += countTriangles(i, j, length, leftovers);
						}
					}
				}
				if (triangles != level.getTargets().valueAt(t)) {
					return false;
				}
				break;
			case Level.QUADRANGLE:
				int rhombs = 0;
				for (int i = 0; i < tiles.length; i++) {
					for (int j = 0; j < tiles[0].length; j++) {
						int dist = Math.min(tiles.length - i, tiles[0].length - j);
						for (int length = 1; length <= dist; length++) {
							rhombs += countRhombs(i, j, length, leftovers);
						}
					}
				}
				if (rhombs != level.getTargets().valueAt(t)) {
					return false;
				}
				break;
			case Level.HEXAGON:
				int hexagons = 0;
				for (int i = 0; i < tiles.length; i++) {
					for (int j = 0; j < tiles[0].length; j++) {
						// Halved because a hexagon spans 2 * length rows: with 5 point rows, at
						// least 5 columns and i = 0, only lengths 1 and 2 are tried.
						int dist = Math.min(tiles.length - i, tiles[0].length - j) / 2;
						for (int length = 1; length <= dist; length++) {
							hexagons += countHexagons(i, j, length, leftovers);
						}
					}
				}
				if (hexagons != level.getTargets().valueAt(t)) {
					return false;
				}
				break;
			default:
				break;
			}
		}
		
		// A visible match outside every counted shape fails the level even when all counts match.
		return leftovers.isEmpty();
	}
}
