/*
 * Sprite for an answer tile. It carries RectF bounds, selected and tappable flags, and an overlay
 * sprite built from a second texture region. showOverlay and hideOverlay pass the overlay to b or
 * c only when overlay.n() is false or true respectively, so repeated calls have no extra effect.
 * TileMatcher reads isOverlayVisible to build the answer and sets selected in step with the
 * overlay.
 */
package selrador.match.board;

import android.graphics.RectF;

import org.andengine.c.d.a_2;

public class AnswerTile extends a_2 {
	private RectF bounds;
	private boolean selected;
	private boolean tappable;
	
	private a_2 overlay;
	
	public AnswerTile(float x, float y,
			org.andengine.opengl.c.c.b pTextureRegion, 
			org.andengine.opengl.c.c.b overlayTextureRegion,
			org.andengine.opengl.d.e vboManager) {
		super(x, y, pTextureRegion, vboManager);
		g(0.2f);
		
		overlay = new a_2(0, 0, overlayTextureRegion, vboManager);
		bounds = new RectF();
		// selected is left at Java's default false, so a new tile starts neither selected nor
		// tappable.
		tappable = false;
	}
	
	public RectF getBounds() {
		return bounds;
	}
	
	/**
	 * Passes 0 to f and cellWidth / I().b() to e. For example, a 60 cell width with I().b() 120
	 * gives 0.5.
	 */
	public void scaleToWidth(float cellWidth) {
		f(0);
		e(cellWidth / I().b());
	}
	
	public void setBounds(float x, float y, float width, float height) {
		// RectF takes left, top, right, bottom, so width and height are added to x and y.
		// setBounds(10, 20, 30, 40) stores right 40 and bottom 60.
		bounds.set(x, y, x + width, y + height);
	}
	
	public void rotate(float angle, boolean aroundMiddle) {
		// Around the middle, I().b() 120 and s() 0.5 give 30. Otherwise the centre is 0.
		d(aroundMiddle ? I().b() * s() / 2 : 0);
		c(angle);
	}
	
	public void setTappable(boolean tappable) {
		this.tappable = tappable;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public boolean isSelected() {
		return selected;
	}

	public boolean isTappable() {
		return tappable;
	}
	
	public boolean isOverlayVisible() {
		return overlay.n();
	}
	
	public void showOverlay() {
		if (!isOverlayVisible()) {
			b(overlay);
		}
	}
	
	public void hideOverlay() {
		if (isOverlayVisible()) {
			c(overlay);
		}
	}
}
