/*
 * Grid of sticks between (rows+1) by (columns+1) points. Type 0 is the stick from point (i, j) to
 * (i, j+1), and type 1 is the stick to (i+1, j). layoutGrid sizes the grid from the level's shape
 * cells. isSolved counts complete squares among the shown sticks against the level's single SQUARE
 * target.
 */
package selrador.match.board;

import java.util.ArrayList;
import java.util.HashSet;

import selrador.match.level.Level;

public class SquarePuzzle extends MatchPuzzle {

	/**
	 * Layout a series of square tiles, that can be addressed by row and columns.
	 */
	public SquarePuzzle(float x, float y, float maxWidth, float maxHeight, org.andengine.opengl.c.c.b tileTexture, org.andengine.opengl.c.c.b tileOverlayTexture, org.andengine.opengl.c.c.b heldMatchTexture, org.andengine.d.a.c resources) {
		super(x, y, maxWidth, maxHeight, tileTexture, tileOverlayTexture, heldMatchTexture, resources);
	}
	
	/**
	 * Returns 1 when all 4·length sides of the square with top-left point (r, c) are shown, and
	 * removes them from the set; otherwise returns 0. E.g. length 1 at (0, 0) needs [0][0][0],
	 * [1][0][0], [0][0][1] and [0][1][1]. Sides already removed by another square still count,
	 * since allOn checks the overlay, not the set.
	 */
	private int countSquares(int r, int c, int length, HashSet<AnswerTile> tiles){
		int result = 0;
		ArrayList<AnswerTile> squareTiles = new ArrayList<>();
		for (int i=0; i < length; ++i){
			squareTiles.add(tileAt(r, c+i, 0));
			squareTiles.add(tileAt(r+length, c+i, 0));
			squareTiles.add(tileAt(r+i, c, 1));
			squareTiles.add(tileAt(r+i, c+length, 1));
		}
		if (allOn(squareTiles)){
			result++;
			removeAll(tiles, squareTiles);
		}
		return result;
	}
	
	/**
	 * Rebuilds only when the size of the shape cells changed. E.g. 4 by 5 points give rows 3 and
	 * columns 4, and with maxWidth 400 and maxHeight 600, slotWidth = min(100, 200) = 100.
	 */
	@Override
	protected void layoutGrid() {
	// layout puzzle
		if ( rows != level.getShapeCells().length-1
				|| columns != level.getShapeCells()[0].length-1 ){
			
			rows = level.getShapeCells().length-1;
			columns = level.getShapeCells()[0].length-1;
			
			slotWidth = Math.min(maxWidth/columns, maxHeight/rows);
			offsetX = slotWidth * columns;
			offsetY = slotWidth * rows;

			c(originX - offsetX/2f, originY - offsetY / 2f);
		
			clearGrid();
			tiles = new AnswerTile[rows+1][columns+1][2];
		
			for (int i=0; i < tiles.length; ++i){
				for (int j=0; j < tiles[0].length; ++j){
					// horizontal
					if (j == tiles[0].length-1){
						tiles[i][j][0] = null;
					} else {
						AnswerTile tile = (AnswerTile) shapePool.e();
						tile.c(j*slotWidth, i*slotWidth);
						tile.scaleToWidth(slotWidth);
						tile.setTappable(true);
						tile.setBounds(tile.q() + slotWidth/4f, tile.r() - slotWidth/4f, slotWidth/2f, slotWidth/2f);
						b(tile);
						tiles[i][j][0] = tile;
					}
					// vertical
					if (i == tiles.length-1){
						tiles[i][j][1] = null;
					} else { 
						AnswerTile tile = (AnswerTile) shapePool.e();
						tile.c(j*slotWidth, i*slotWidth);
						tile.scaleToWidth(slotWidth);
						tile.rotate(90f, false);
						tile.setTappable(true);
						tile.setBounds(tile.q() - slotWidth/4f, tile.r() + slotWidth/4f, slotWidth/2f, slotWidth/2f);	
						b(tile);
						tiles[i][j][1] = tile;
					}
				}
			}
			
		}
		
	}
	

	/**
	 * Checks that all moves are used and the shown tiles form exactly the target number of squares.
	 */
	protected boolean isSolved(){
		// Besides the moves, nothing may be held; then no targets passes, and more than one target
		// or a non-SQUARE target fails.
		if ( this.tileCount == this.level.getGameModeValue() && isStackEmpty() ){

			if (this.level.getTargets().size() == 0){ // no target mode
				return true;
			} else if (this.level.getTargets().size() > 1 || this.level.getTargets().keyAt(0) != Level.SQUARE) return false ; // assume only one target, so let's not waste time
			
			
			// generate a list of those tiles marked on
			int numSquares = this.level.getTargets().valueAt(0);
			HashSet<AnswerTile> tiles = new HashSet<>();
			
			for (int i=0; i < this.tiles.length; ++i){
				for (int j=0; j < this.tiles[0].length;++j){
					for (int k=0; k < this.tiles[0][0].length;++k){
						if (this.tiles[i][j][k] != null ){
							if (this.tiles[i][j][k].isOverlayVisible()){
								tiles.add(this.tiles[i][j][k]);
							}
						}
					}
				}
			}
			
			
			
			// Every side from 1 to smallestSide - 1 is tried on a fresh copy, and one size must
			// give exactly the target count and use every shown stick. E.g. two separate unit
			// squares (eight sticks) against target 2 pass at side 1.
			if (this.level.isEqualShapes()){
				// Each time we do find a square, we need to remove all the used tiles.
				// Try each square size in turn
				int smallestSide = Math.min(this.tiles.length, this.tiles[0].length);
				for (int currentSide = 1; currentSide < smallestSide ; ++currentSide){
					
					HashSet<AnswerTile> tempTiles = new HashSet<>(tiles); // local variable, allows us to use in loops
					int tempCount = numSquares;
					
					
					for (int i=0; i < this.tiles.length; ++i){
						for (int j=0; j < this.tiles[0].length;++j){
							
							tempCount -= countSquares(i, j, currentSide, tempTiles);
							
						}
					} 
					if (tempCount == 0 && tempTiles.isEmpty()){
						return true;
					}					
				}
				
				
			} else {
				
				// Every square that fits from each point is counted, and the total must equal the
				// target with no shown stick left over.
				for (int i=0; i < this.tiles.length; ++i){
					for (int j=0; j < this.tiles[0].length;++j){
						
						int smallestSide = Math.min(this.tiles.length-i, this.tiles[0].length-j);
						
						for (int currentSide = 1; currentSide < smallestSide ; ++currentSide){
							
							numSquares -= countSquares(i, j, currentSide, tiles);
						}						
					}
				} 
				
				
				if (numSquares == 0 && tiles.isEmpty()){
					return true;
				}
			}
			
			
			
			
		}
		return false;
	}

}
