/*
 * Pool of lock sprites that share one texture region, each built at 0, 0. The overrides of
 * a(Object), b() and b(Object) route to attachSprite, allocateSprite and recycleSprite. These keep
 * activeSprites in step so recycleAll can return every sprite still out. It works like
 * LevelButtonPool, except that recycleSprite calls only u() before super.b.
 */
package selrador.match;

import java.util.ArrayList;

import org.andengine.e.a.c.a;

public class LockSpritePool extends a {

	private org.andengine.opengl.c.c.b tileTexture;
	private org.andengine.opengl.d.e vboManager;
	// Sprites currently handed out, so they can all be recycled at once
	private ArrayList<org.andengine.c.d.a_2> activeSprites;

	public LockSpritePool(org.andengine.opengl.c.c.b pTexture, org.andengine.opengl.d.e vboManager) {
		tileTexture = pTexture;
		this.vboManager = vboManager;
		activeSprites = new ArrayList<>();
	}

	protected org.andengine.c.d.a_2 allocateSprite() {
		return new org.andengine.c.d.a_2(0, 0, tileTexture, vboManager);
	}

	@Override
	protected void a(Object item) {
		attachSprite((org.andengine.c.d.a_2) item);
	}

	protected void attachSprite(org.andengine.c.d.a_2 sprite) {
		super.a(sprite);
		activeSprites.add(sprite);
	}

	@Override
	protected Object b() {
		return allocateSprite();
	}

	@Override
	protected void b(Object item) {
		recycleSprite((org.andengine.c.d.a_2) item);
	}

	protected void recycleSprite(org.andengine.c.d.a_2 sprite) {
		sprite.u();
		super.b(sprite);
		activeSprites.remove(sprite);
	}

	public void recycleAll() {
		while (activeSprites.size() > 0) {
			// Takes index 0 on each pass because recycleSprite removes that entry from the list as
			// the loop runs.
			c(activeSprites.get(0));
		}
	}
}
