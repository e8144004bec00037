/*
 * Base for stick grids whose tiles sit in a [row][column][type] array; the subclass builds the
 * array in layoutGrid and judges it in isSolved. loadBoard shows or hides tiles from the level's
 * shape cells. The tap handler then moves, adds or removes sticks by game mode, counts tileCount
 * against getGameModeValue and checks isSolved after each hit. a_() hands every tile back through
 * clearGrid.
 */
package selrador.match.board;

import com.fonedbingi.ffefeewey.R;

import selrador.match.level.Level;

import java.util.HashSet;
import java.util.List;

import org.andengine.input.a.a_2;

/**
 * A grid of tiles addressed as [row][column][type]. Subclasses build it in layoutGrid and decide
 * isSolved.
 */
public abstract class MatchPuzzle extends PuzzleSceneBase{

	protected int rows, columns;	
	protected float maxWidth, maxHeight, originX, originY;
	
	/**
	 * Null until layoutGrid fills it, and null again after clearGrid; its index order must match
	 * the level's shape cells.
	 */
	protected AnswerTile [][][] tiles;
	protected Level level;
	

	public MatchPuzzle(float x, float y, float maxWidth, float maxHeight, org.andengine.opengl.c.c.b tileTexture, org.andengine.opengl.c.c.b tileOverlayTexture, org.andengine.opengl.c.c.b heldMatchTexture, org.andengine.d.a.c resources){
		super(tileTexture, tileOverlayTexture, heldMatchTexture, resources);
		originX = x;
		originY = y;
		this.maxWidth = maxWidth; 
		this.maxHeight = maxHeight;
		// At this point, we know neither rows, columns, nor slotWidth, so just leave them blank
		tiles = null;
	}

	/**
	 * Out-of-range indices give null rather than throwing, so callers may probe past the grid
	 * edge; the limits come from tiles[0] and tiles[0][0], so every row must be the same size.
	 */
	protected AnswerTile tileAt(int row, int column, int type){
		if (row >= 0 && column >= 0 && type >= 0 
				&& row < tiles.length && column < tiles[0].length && type < tiles[0][0].length){		
			return tiles[row][column][type];
		} 
		return null;
	}
	

	protected void removeAll(HashSet<AnswerTile> tiles, List<AnswerTile> subset){
		for (AnswerTile tile : subset){
			tiles.remove(tile);
		}
	}

	
	@Override
	public boolean a(float x, float y) {
		return x >=q() - slotWidth / 2f 
				&& y >=r() - slotWidth / 2f
				&& x <=q() + offsetX + slotWidth/2f
				&& y <=r() + offsetY + slotWidth/2f;
	}
	
	/**
	 * With reset false the existing tiles are reused, so they must already match the size of the
	 * level's shape cells.
	 */
	public boolean loadBoard(Level level, boolean reset){

		this.level = level;
		
		if (reset){
			layoutGrid();
		} 
		
		// show answer
		for (int i=0; i < level.getShapeCells().length; ++i){
			for (int j=0; j < level.getShapeCells()[0].length;++j){
				for (int k=0; k < level.getShapeCells()[0][0].length;++k){
					// Null entries are skipped. True shape cells become shown, selected tiles,
					// which the tap handler treats as the original sticks.
					if (tiles[i][j][k] != null){
						if (level.getShapeCells()[i][j][k]){
							tiles[i][j][k].showOverlay();
							tiles[i][j][k].setSelected(true); // Target tiles
						} else {
							tiles[i][j][k].hideOverlay();
							tiles[i][j][k].setSelected(false); // Not target tiles
						}
					}
				}
			}
		}
		
		// Zero for MOVE and REMOVE; the ADD branch below overrides it.
		this.tileCount = 0;

		clearTiles();
		
		// In ADD mode, pushTile is called getGameModeValue times before play. Those matches are the
		// moves, so the level is solved once all of them are placed and the stack is empty.
		if (level.getGameMode() == Level.ADD){
			this.tileCount = level.getGameModeValue();
			for (int i=0; i < level.getGameModeValue() ; ++i){
				pushTile();
			}
		}
		
		
		return true;
		
	}


	protected boolean allOn(List<AnswerTile> squareTiles){
		for (AnswerTile square : squareTiles){
			if (square == null ){
				return false;
			}
			if (!square.isOverlayVisible()){
				return false;
			}
		}
		return true;
	}
	
	
	@Override
	public boolean a(a_2 touch, float x, float y){
		if (touch.f()){

			AnswerTile tile = findTileAt(x, y);
			if (tile != null){
				if (tile.isOverlayVisible()){
					if (tile.isSelected()){
						// Taking an original stick: MOVE holds it and REMOVE discards it, each
						// costing one move up to getGameModeValue; in ADD mode nothing happens.
						switch(level.getGameMode()){
						case Level.MOVE:
							if (this.tileCount < level.getGameModeValue() ){
								this.tileCount++; 
								tile.hideOverlay();
								pushTile();
								if (callback!=null){
									callback.onPickUp(); 
									callback.onMovesChanged(tileCount);
								}
							} else {
								resources.a(resources.getString(R.string.noMoreMoves));
							}
							break;
						case Level.REMOVE:
							if (this.tileCount < level.getGameModeValue() ){
								this.tileCount++; 
								tile.hideOverlay();
								if (callback!=null){
									callback.onPickUp(); 
									callback.onMovesChanged(tileCount);
								}
							} else {
								resources.a(resources.getString(R.string.noMoreRemoves));
							}
							break;						
							
							
						} 
						
					} else {
						// Taking a stick that was not in the original layout is free in MOVE and
						// ADD, and is ignored in REMOVE.
						switch(level.getGameMode()){
						case Level.MOVE:
						case Level.ADD:
							tile.hideOverlay();
							pushTile();
							if (callback!=null){
								callback.onPickUp(); 
							}
							break;
						}
					}
				} else {
					// In MOVE and ADD, filling a hidden spot needs a held stick and refunds a move
					// when the spot was original. REMOVE only restores original sticks; e.g.
					// removing two of two allowed and then restoring one leaves tileCount 1.
					switch(level.getGameMode()){
					case Level.MOVE:
					case Level.ADD:
						if (!isStackEmpty()){
							if (tile.isSelected()){
								this.tileCount--; 
								tile.showOverlay();
								popTile();
								if (callback!=null){
									callback.onPutDown(); 
									callback.onMovesChanged(tileCount);
								}
							} else {
								tile.showOverlay();
								popTile();
								if (callback!=null){
									callback.onPutDown(); 
								}
							}
						}
						break;
					case Level.REMOVE:
						if (tile.isSelected()){
							this.tileCount--; 
							tile.showOverlay();
							if (callback!=null){
								callback.onPutDown();
								callback.onMovesChanged(tileCount);
							}
						}
						break;
					} 
				} 
				if ( isSolved() ){
					if (callback!=null){
						callback.onSolved();
					}
				}
			}
	} 
	return true;

}

	@Override
	public void a_(){
		// clearGrid leaves tiles null, so the next load has to rebuild the layout.
		clearTiles(); 
		clearGrid();

		super.a_();
		
	}

	/**
	 * Returns the first tappable tile, in row, column, type order, whose bounds contain the point;
	 * null when none does or the grid is gone.
	 */
	protected AnswerTile findTileAt(float x, float y){
		if (tiles != null){
			for (int i=0; i < tiles.length; ++i){
				for (int j=0; j < tiles[0].length;++j){
					for (int k=0; k < tiles[0][0].length; ++k){
						if (tiles[i][j][k] != null ){
							if (tiles[i][j][k].isTappable()){
								if (tiles[i][j][k].getBounds().contains(x, y)){
									return tiles[i][j][k];
								}
							}
						}
					}
				}
			}
		}
		
		
		return null;
	}

	protected abstract void layoutGrid();
	protected abstract boolean isSolved();
	
	/**
	 * Hands each present tile to shapePool.c after l(), hideOverlay and u(), then drops the array;
	 * a second call does nothing.
	 */
	protected void clearGrid(){
		if (tiles != null){
			for (int i=0; i < tiles.length; ++i){
				for (int j=0; j < tiles[0].length;++j){
					for (int k=0; k < tiles[0][0].length;++k){
						if (tiles[i][j][k] != null){
							tiles[i][j][k].l();
							tiles[i][j][k].hideOverlay();
							tiles[i][j][k].u();
							shapePool.c(tiles[i][j][k]);
						}
					}
				}
			}
			tiles = null;
		}
	}


}
