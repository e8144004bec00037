/*
 * Gate passed, inside an org.andengine.c.a.d, to the page right of the current one in moveToPage.
 * b clears rightReady. a sets it again and calls updateFocus once all three flags are true. On the
 * last page no right gate is made, so rightReady stays true.
 */
package selrador.match.board;

import org.andengine.c.c_2;

class CarouselGateC implements org.andengine.c.a.c {
	final PagedCarousel carousel;

	CarouselGateC(PagedCarousel carousel) {
		this.carousel = carousel;
	}

	@Override
	public void a(org.andengine.e.h.d modifier, Object item) {
		onAnimationEnded(modifier, (c_2) item);
	}

	public void onAnimationEnded(org.andengine.e.h.d modifier, c_2 item) {
		carousel.rightReady = true;
		if (carousel.leftReady && carousel.centerReady && carousel.rightReady) {
			carousel.updateFocus();
		}
	}

	@Override
	public void b(org.andengine.e.h.d modifier, Object item) {
		onAnimationStarted(modifier, (c_2) item);
	}

	public void onAnimationStarted(org.andengine.e.h.d modifier, c_2 item) {
		carousel.rightReady = false;
	}
}
