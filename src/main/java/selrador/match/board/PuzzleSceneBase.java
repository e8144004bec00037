package selrador.match.board;

import selrador.match.LockSpritePool;
import selrador.match.ShapePool;

import java.util.Stack;

import org.andengine.c.a_2;

/**
 * Base for puzzle boards that show the matches picked up as a row of sprites, kept on a stack
 * and drawn from a private LockSpritePool.
 */
public abstract class PuzzleSceneBase extends a_2 implements org.andengine.c.b.d {
	protected org.andengine.d.a.c resources;
	protected ShapePool shapePool;
	protected int tileCount;
	protected float slotWidth;
	protected float offsetX;
	protected float offsetY;
	
	private LockSpritePool lockPool;
	private Stack<org.andengine.c.d.a_2> tileStack;
	/**
	 * Stays null until setCallback is called.
	 */
	protected SceneCallback callback;
	
	public PuzzleSceneBase(org.andengine.opengl.c.c.b tileTexture, org.andengine.opengl.c.c.b tileOverlayTexture, org.andengine.opengl.c.c.b heldMatchTexture, org.andengine.d.a.c resources) {
		this.resources = resources;
		shapePool = new ShapePool(tileTexture, tileOverlayTexture, resources.t()); 
		lockPool = new LockSpritePool(heldMatchTexture, resources.t());
		tileStack = new Stack<>();
	}
	
	/**
	 * Every push or pop re-runs layoutTiles, so the row stays packed from the left.
	 */
	protected void pushTile() {
		org.andengine.c.d.a_2 tile = (org.andengine.c.d.a_2) lockPool.e();
		b(tile);
		tileStack.push(tile);
		layoutTiles();
	}
	
	public void setCallback(SceneCallback cb) {
		callback = cb;
	}
	
	/**
	 * Returns false and changes nothing when the stack is empty.
	 */
	protected boolean popTile() {
		if (tileStack.isEmpty()) {
			return false;
		}
		
		org.andengine.c.d.a_2 tile = tileStack.pop();
		c(tile);
		// c(tile) runs on this node before the sprite goes back to the pool.
		lockPool.c(tile);
		layoutTiles();
		
		return true;
	}
	
	protected void clearTiles() {
		while (!tileStack.isEmpty()) {
			org.andengine.c.d.a_2 tile = tileStack.pop();
			c(tile);
			lockPool.c(tile);
		}
		
		layoutTiles();
	}
	
	protected boolean isStackEmpty() {
		return tileStack.isEmpty();
	}
	
	protected void layoutTiles() {
		for (int i = 0; i < tileStack.size(); i++) {
			// Tile i = 2 lands at 58 + 2 * 30 = 118 on screen, 30 apart from its neighbours.
			org.andengine.c.d.a_2 tile = tileStack.elementAt(i);
			// Lines the tiles up in a row from a fixed screen position, converted to local coordinates
			tile.c(58f + i * 30f - q(), 794f - r());	
		}
	}
}
