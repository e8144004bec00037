/*
 * Pool of level buttons that share one texture region, each built at 0, 0 for the caller to place.
 * The overrides of a(Object), b() and b(Object) route to attachButton, allocateButton and
 * detachButton. Every item passed to a(Object) is added to activeButtons and every item passed to
 * b(Object) is removed, so the list is what recycleAll drains and what LevelSelectScene walks in
 * hideMenu.
 */
package selrador.match;

import java.util.ArrayList;

import selrador.match.board.TextSprite;

import org.andengine.e.a.c.a;

public class LevelButtonPool extends a {
	
	private org.andengine.opengl.c.c.b buttonTexture;
	private org.andengine.opengl.d.e vboManager;
	// Buttons currently handed out, so they can all be recycled at once
	private ArrayList<TextSprite> activeButtons;
	
	public LevelButtonPool(org.andengine.opengl.c.c.b pTexture, org.andengine.opengl.d.e vboManager) {
		buttonTexture = pTexture;
		this.vboManager = vboManager;
		activeButtons = new ArrayList<>();
	}

	protected TextSprite allocateButton() {
		return new TextSprite(0, 0, buttonTexture, vboManager);
	}

	@Override
	protected void a(Object item) {
		attachButton((TextSprite) item);
	}

	protected void attachButton(TextSprite button) {
		super.a(button);
		activeButtons.add(button);
	}

	@Override
	protected Object b() {
		return allocateButton();
	}

	@Override
	protected void b(Object item) {
		detachButton((TextSprite) item);
	}

	protected void detachButton(TextSprite button) {
		button.u();
		button.v();
		super.b(button);
		// ArrayList.remove(Object) drops the first equal entry; a button that is not in the list
		// leaves it unchanged.
		activeButtons.remove(button);
	}

	public ArrayList<TextSprite> getActiveButtons() {
		return activeButtons;
	}

	public void recycleAll() {
		while (activeButtons.size() > 0) {
			// Reads index 0 afresh on each pass rather than iterating, because detachButton
			// shrinks the list while the loop runs.
			c(activeButtons.get(0));
		}
	}	
}
