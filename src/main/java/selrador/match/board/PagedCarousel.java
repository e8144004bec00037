/*
 * Swipeable pager with one container per page and a row of indicator circles, one per page.
 * updateFocus passes the pages around the old index to c, then passes the pages around the new
 * index to b at offsets -pageWidth, 0 and pageWidth. A touch sequence drags those pages through
 * scrollTo. On release, moveToPage starts up to three moves, each with a CarouselGate. Touch is
 * refused until all three ready flags are set again, and the gate that finishes last calls
 * updateFocus to commit targetIndex.
 */
package selrador.match.board;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

public class PagedCarousel extends a_2 implements org.andengine.c.b.d {
	/**
	 * Package-visible for the three gates; all three true means no page move is running.
	 */
	boolean leftReady;
	boolean centerReady;
	boolean rightReady;
	
	/**
	 * Obtained on a down that starts a sequence and recycled on its up; it is null between
	 * sequences.
	 */
	private VelocityTracker velocityTracker;
	private float touchStartX;
	private float touchStartY;
	
	private float pageHeight;
	private float pageWidth;
	private float itemHeight;

	private c_2[] pages;
	private org.andengine.c.d.b[] cells;
	
	/**
	 * touching spans one down to its up; scrolling is set once a drag passes the 16.0f horizontal
	 * threshold.
	 */
	private boolean touching;
	private boolean scrolling;

	/**
	 * currentIndex is -1 only until the constructor's updateFocus; targetIndex is the page that
	 * the next updateFocus switches to.
	 */
	private int currentIndex;
	private int targetIndex;

	public PagedCarousel(float x, float y, float width, float height, float itemHeight, float margin, int pages, org.andengine.opengl.c.c.c pCircleTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y);

		touching = false;
		scrolling = false;

		leftReady = true;
		centerReady = true;
		rightReady = true;

		this.pageWidth = width;
		this.pageHeight = height;
		this.itemHeight = itemHeight;
		
		// Pages start as empty containers at 0, 0; LevelSelectScene fills them through getPage.
		this.pages = new a_2[pages];
		for (int i = 0; i < pages; i++) {
			this.pages[i] = new a_2(0, 0);
		}
		
		this.cells = new org.andengine.c.d.b[pages];
		// cellHeight ignores the region height and returns itemHeight, so every circle's y is
		// itemHeight.
		float cellHeight = cellHeight(pCircleTextureRegion.c(0));
		for (int i = 0; i < pages; i++) {
			float posX = computeOffset(pCircleTextureRegion.b(0), margin, pages, i);  
			cells[i] = new org.andengine.c.d.b(posX, cellHeight, pCircleTextureRegion, pVertexBufferObjectManager);
			b(cells[i]);
		}

		// With -1, the first updateFocus skips the clean-up branch and then focuses page 0.
		currentIndex = -1;
		targetIndex = 0;
		updateFocus();
	}

	/**
	 * Centres a row of pages circles and pages - 1 gaps across pageWidth. For example, with
	 * pageWidth 540, circle width 30, margin 9 and 3 pages: (540 - 90 - 18) / 2 = 216, so the
	 * circles sit at 216, 255 and 294.
	 */
	private float computeOffset(float width, float margin, int pages, int i) {
		float offsetX = (pageWidth - pages * width - (pages - 1) * margin) / 2;
		return offsetX + (width + margin) * i;
	}
	
	/**
	 * Called by the constructor and by the gate that finishes last. Every c call comes before any
	 * b call, so a page in both neighbourhoods ends with b. Example: going from page 2 to page 3
	 * of 5 passes pages 1, 2 and 3 to c, then pages 2, 3 and 4 to b.
	 */
	final void updateFocus() { 
		// Update the indicator circles and detach the pages around the previous index
		if (currentIndex >= 0) {
			cells[currentIndex].a(0);
			
			if (currentIndex > 0) {
				c(pages[currentIndex - 1]);
			}

			c(pages[currentIndex]);

			if (currentIndex < pages.length - 1) {
				c(pages[currentIndex + 1]);
			}
		}
		currentIndex = targetIndex;
		cells[currentIndex].a(1);

		if (currentIndex > 0) {
			b(pages[currentIndex - 1]);
			pages[currentIndex - 1].b(-pageWidth);
		}
		b(pages[currentIndex]);
		pages[currentIndex].b(0);

		if (currentIndex < pages.length - 1) {
			b(pages[currentIndex + 1]);
			pages[currentIndex + 1].b(pageWidth);
		}
	}

	private float cellHeight(float regionHeight) {
		return itemHeight;
	}

	public c_2 getPage(int index) {
		return pages[index];
	}
	
	/**
	 * Offsets the visible pages by deltaX from their rest positions. With pageWidth 540 and deltaX
	 * -100, they are placed at -640, -100 and 440.
	 */
	public void scrollTo(float deltaX) {
		if (currentIndex > 0) pages[currentIndex - 1].b(deltaX - pageWidth);
		pages[currentIndex].b(deltaX);
		if (currentIndex < pages.length - 1) pages[currentIndex + 1].b(deltaX + pageWidth);
	}
	
	@Override
	public boolean a(float pX, float pY) {
		return pX >= q()
				&& pY >= r()
				&& pX <= q() + pageWidth
				&& pY <= r() + pageHeight;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float touchAreaLocalX, float touchAreaLocalY) {
		// While any move runs, events are neither tracked nor handled. A down in that window is
		// lost, so the later move and up events find touching false and do nothing.
		if (!leftReady || !centerReady || !rightReady) {
			return false;
		}
		
		// The very first down is not added, because the tracker is obtained only after this point.
		if (velocityTracker != null) {
			velocityTracker.addMovement(event.j());
		}

		switch (event.e()) {
			case MotionEvent.ACTION_DOWN:
				if (!touching) {
					touching = true;
					scrolling = false;
					touchStartX = event.b();
					touchStartY = event.c();
					
					if (velocityTracker == null) {
						velocityTracker = VelocityTracker.obtain();
					}
				}
				break;
	
			case MotionEvent.ACTION_MOVE:
				if (touching) {
					if (!scrolling) {
						float dx = event.b() - touchStartX;
						float dy = event.c() - touchStartY;
						// Scrolling starts only when the horizontal distance exceeds the vertical
						// one and reaches 16.0f. touchStartX then shifts 16.0f toward the finger
						// so the page does not jump. Example: start 100 and finger 120 give dx 20,
						// the start becomes 116, and scrollTo gets 4.
						if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) >= 16.0f) {
							// Started scrolling horizontally
							scrolling = true;
							if (dx > 0) {
								touchStartX += 16.0f;
							} else {
								touchStartX -= 16.0f;
							}
						}
					}
					if (scrolling) {
						scrollTo(event.b() - touchStartX);
					}
				}
				break;
	
			case MotionEvent.ACTION_UP:
				if (touching) {
					if (scrolling) {
						// Attempt to move to next page
						float dx = event.b() - touchStartX;
						// Past half a page the swipe commits whatever its speed. With pageWidth
						// 540, dx of -270 or less goes to the next page and 270 or more to the
						// previous one.
						if (dx <= -pageWidth / 2) {
							// Swipe left
							moveToPage(1);
						} else if (dx >= pageWidth / 2) {
							// Swipe right
							moveToPage(-1);
						} else {
							// Units of 1000 give velocity per second, capped at 8000. A flick of
							// at least 400 either way changes page even after a short drag.
							velocityTracker.computeCurrentVelocity(1000, 8000.0f);
							if (velocityTracker.getXVelocity() <= -400.0f) {
								// Swipe left fast
								moveToPage(1);
							} else if (velocityTracker.getXVelocity() >= 400.0f) {
								// Swipe right fast
								moveToPage(-1);
							} else {
								// Swipe back to current page
								moveToPage(0);
							}
						}
						scrolling = false;
					}
					
					touching = false;
					
					if (velocityTracker != null) {
						velocityTracker.recycle();
						velocityTracker = null;
					}
				}
				break;
		}
		
		// Returns false in every case, including events it has acted on.
		return false;
	}

	/**
	 * direction is -1, 0 or 1. A target past either end is clamped and direction is forced to 0,
	 * so the pages return to rest. With pageWidth 540 and direction 1, the left, current and right
	 * pages are sent to -1080, -540 and 0. currentIndex changes only when updateFocus runs after
	 * the gates.
	 */
	public void moveToPage(int direction) {
		targetIndex = currentIndex + direction;
		if (targetIndex < 0) {
			targetIndex = 0;
			direction = 0;
		} else if (targetIndex > pages.length - 1) {
			targetIndex = pages.length - 1;
			direction = 0;
		}
		
		if (currentIndex > 0) {
			pages[currentIndex - 1].a(new org.andengine.c.a.d(
					0.5f, 
					pages[currentIndex - 1].q(), 
					-pageWidth * direction - pageWidth, 
					new CarouselGateA(this)));
		}

		pages[currentIndex].a(new org.andengine.c.a.d(
				0.5f,
				pages[currentIndex].q(),
				-pageWidth * direction, 
				new CarouselGateB(this)));

		if (currentIndex < pages.length - 1) {
			pages[currentIndex + 1].a(new org.andengine.c.a.d(
					0.5f, 
					pages[currentIndex + 1].q(), 
					-pageWidth * direction + pageWidth, 
					new CarouselGateC(this)));
		}
	}
}
