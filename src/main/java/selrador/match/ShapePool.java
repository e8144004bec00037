/*
 * Pool of AnswerTiles, each built at 0, 0 from one region for the tile itself and a second region
 * that AnswerTile uses for its overlay. Unlike the other two pools, it keeps no list of items
 * handed out, so it has no recycleAll, and it does not override b(Object).
 */
package selrador.match;

import selrador.match.board.AnswerTile;

import org.andengine.e.a.c.a;

public class ShapePool extends a {
	private org.andengine.opengl.c.c.b normalTexture;
	private org.andengine.opengl.c.c.b pressedTexture;
	private org.andengine.opengl.d.e vboManager;

	public ShapePool(org.andengine.opengl.c.c.b normalTexture,
			org.andengine.opengl.c.c.b pressedTexture,
			org.andengine.opengl.d.e vboManager) {
		this.normalTexture = normalTexture;
		this.pressedTexture = pressedTexture;
		this.vboManager = vboManager;
	}

	protected AnswerTile allocateTile() {
		return new AnswerTile(0, 0, normalTexture, pressedTexture, vboManager);
	}

	@Override
	protected void a(Object item) {
		attachTile((AnswerTile) item);
	}

	protected void attachTile(AnswerTile tile) {
		super.a(tile);
	}

	@Override
	protected Object b() {
		return allocateTile();
	}
}
