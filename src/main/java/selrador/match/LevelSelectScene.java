/*
 * Level-select screen with a back arrow and a back button, both leading to scene 1, plus a paged
 * grid of levels that is rebuilt on each showMenu. showMenu uses the host's game mode to pick the
 * level count and the unlocked index. It takes numbered buttons from levelPool for levels up to
 * that index and lock sprites from lockPool for the rest. hideMenu gives the pooled items back and
 * removes the grid, so the two calls are paired.
 */
package selrador.match;

import com.fonedbingi.ffefeewey.R;

import selrador.match.board.PagedCarousel;
import selrador.match.board.TextSprite;
import selrador.match.board.TouchSprite;
import selrador.match.scene.BaseScene;
import selrador.match.scene.GameHost;

public class LevelSelectScene extends BaseScene {
	private org.andengine.c.e.b_2 backButton;
	private TouchSprite backArrow;
	
	private LockSpritePool lockPool;
	private LevelButtonPool levelPool;
	private PagedCarousel levelGrid;
	
	public LevelSelectScene(GameHost host) {
		super(host);
		
		scene = new org.andengine.c.b.e();
		scene.a(false);
		
		// Background
		org.andengine.c.d.a_2 background = new org.andengine.c.d.a_2(0, 0, this.host.getTextureRegion("bg_levels"), this.host.getActivity().t());
        scene.b((org.andengine.c.c_2) background);
        
		backArrow = new TouchSprite(19, 36, this.host.getTextureRegion("backtomenu_arrow"), this.host.getActivity().t());
		backArrow.setListener(new BackArrowListener(this));
		scene.b((org.andengine.c.c_2) backArrow);
		scene.a((org.andengine.c.b.d) backArrow);
		
		// Go Back button
		backButton = new BackButton(this, 78, 36, this.host.getFont("georgiab_white_40"), this.host.getActivity().getString(R.string.back_to_parent), this.host.getActivity().t());
		scene.b((org.andengine.c.c_2) backButton);
		scene.a((org.andengine.c.b.d) backButton);
	
		scene.b(true);
		
		levelPool = new LevelButtonPool(this.host.getTextureRegion("lvl"), this.host.getActivity().t());
		lockPool = new LockSpritePool(this.host.getTextureRegion("lvl_lock"), this.host.getActivity().t());
	}
	
	@Override
	public void showMenu() {
		int unlocked;
		int levels = 0;
		
		// Mode 1, set by ShapeModeListener, reads shape puzzles, and mode 2, set by
		// NumberModeListener, reads number puzzles. Any other mode gives zero levels.
		switch (host.getGameMode()) {
			case 1:
				levels = host.getShapePuzzles().length;
				unlocked = host.getShapeLevel();
				break;
			case 2:
				levels = host.getNumberPuzzles().length;
				unlocked = host.getNumberLevel();
				break;
			default:
				levels = 0;
				unlocked = 0;
				break;
		}
		
		// Levels are split into pages of 20 buttons (4 columns by 5 rows)
		final int pageSize = 20;
		// With zero levels, (0 - 1) / 20 truncates to 0, so one empty page is still made. 41
		// levels give 40 / 20 + 1 = 3 pages.
		final int pages = (levels - 1) / pageSize + 1; // levels - 1 so that 20 levels yield one page and not two
		// 540 by 960 is the page size, 744 is the y of the indicator circles (cellHeight returns
		// it as is), and 9 is the gap between circles.
		levelGrid = new PagedCarousel(0, 0, 540, 960, 744, 9, pages, 
			host.getTiledTextureRegion("circle"), host.getActivity().t());
		
		for (int i = 0; i < levels; i++) {
			int page = i / pageSize;
			org.andengine.c.c_2 pageItem = levelGrid.getPage(page);
			
			// Example: level index 27 is on page 1 at index 7, so col 3 and row 1, giving x = 73 +
			// 351 = 424 and y = 122 + 131 = 253.
			int index = i % pageSize;
			int col = index % 4;
			int row = index / 4;
			float x = 73 + col * 117;
			float y = 122 + row * 131; 

			// unlocked is the highest playable zero-based index, so with unlocked 0 only the first
			// level gets a button and every other level shows a lock.
			if (i <= unlocked) {
				TextSprite button = (TextSprite) levelPool.e();
				button.c(x, y);
				button.showText(host.getFont("georgiab_brown_40"), String.valueOf(i + 1));
				button.setEnabled(false);
				// LevelClickListener casts D() to Integer, so this value must stay a boxed
				// Integer. The host therefore receives the zero-based i, not the label i + 1.
				button.a(Integer.valueOf(i));
				button.setListener(new LevelClickListener(this));
				pageItem.b(button);
				scene.a((org.andengine.c.b.d) button);
			} else {
				org.andengine.c.d.a_2 lock = (org.andengine.c.d.a_2) lockPool.e();
				lock.c(x, y);
				pageItem.b(lock);
			}
		}
		
		// levelGrid has its own hit test and touch handling, so it is passed to scene.a as well as
		// scene.b.
		scene.a((org.andengine.c.b.d) levelGrid);
		scene.b((org.andengine.c.c_2) levelGrid);
	}
	
	@Override
	public void hideMenu() {
		// Each showMenu builds a new grid, draws from both pools and registers the grid and the
		// buttons as touch areas, so they are unregistered and go back to the pools before the grid
		// is removed.
		for (Object button : levelPool.getActiveButtons()) {
			scene.b((org.andengine.c.b.d) button);
		}
		scene.b((org.andengine.c.b.d) levelGrid);
		levelPool.recycleAll();
		lockPool.recycleAll();
		levelGrid.a_();
		scene.c(levelGrid);
	}
}
