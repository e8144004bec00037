/*
 * Draws an equation of five stick slots (digit, operator, digit, '=', digit) from pooled
 * AnswerTile sticks, and judges taps on it. The constructor sizes a slot and lays out all five
 * TileMatchers. loadProblem then gives each slot one character of a Challenge and zeroes the move
 * count. Taps pick sticks up and put them down through pushTile and popTile, and count moves
 * against the challenge's type code. After each hit, isSolved reads the slots back and checks the
 * arithmetic.
 */
package selrador.match.board;

import com.fonedbingi.ffefeewey.R;

import selrador.match.level.Challenge;

import org.andengine.input.a.a_2;

public class EquationPuzzle extends PuzzleSceneBase{

	/**
	 * Always five entries in the order digit, operator, digit, equals, digit; loadProblem and
	 * isSolved index them directly.
	 */
	private TileMatcher [] slots;
	/**
	 * Null until loadProblem; its type code is the move limit used by the tap handler and
	 * isSolved.
	 */
	private Challenge problem;

	public EquationPuzzle(float x, float y, float maxWidth, float maxHeight, org.andengine.opengl.c.c.b tileTexture, org.andengine.opengl.c.c.b tileOverlayTexture, org.andengine.opengl.c.c.b heldMatchTexture, org.andengine.d.a.c resources){
		super(tileTexture, tileOverlayTexture, heldMatchTexture, resources);
		
		// The layout is seven slot widths across and two down; e.g. maxWidth 700 and maxHeight 120
		// give slotWidth min(100, 120) = 100, so offsetX is 700 and offsetY is 200.
		slotWidth = Math.min(maxWidth/7f, maxHeight);
		offsetX = slotWidth * 7;
		offsetY = slotWidth * 2;

		c(x - offsetX/2f, y - offsetY / 2f);
		
		layoutSlots();
		
	}

	/**
	 * '7' gives 7; null or any non-digit character gives null, which makes isSolved return false.
	 */
	private Integer parseDigit(Character digit) {
		if ( (digit != null) && (digit >= '0') && (digit <= '9')){
			return Integer.valueOf(digit - '0');
		}
		return null;
	}
	
	/**
	 * Sticks follow SevenSegmentSymbol's index order: tile0, tile6 and tile3 are unrotated at y
	 * offsets 0, slotWidth and 2·slotWidth, rotated tile5 and tile4 sit at x offset 0, and rotated
	 * tile1 and tile2 sit at x offset slotWidth. So '1', which uses sticks 1 and 2, uses the pair
	 * at x offset slotWidth. Kind 0 is the kind SevenSegmentSymbol gives digits.
	 */
	private TileMatcher makeDigit(float xOffset, float yOffset){
		AnswerTile tile0 = ((AnswerTile) shapePool.e());
		tile0.c(xOffset, yOffset);
		tile0.scaleToWidth(slotWidth);
		tile0.setTappable(true);
		// The hit box is a half-slot square shifted a quarter slot from q() and r(); the rotated
		// sticks below use the opposite shifts.
		tile0.setBounds(tile0.q() + slotWidth/4f, tile0.r() - slotWidth/4f, slotWidth/2f, slotWidth/2f);
		b(tile0);
		
		AnswerTile tile1 = ((AnswerTile) shapePool.e());
		tile1.c(slotWidth+xOffset, 0f+yOffset); // Flush at the top of the hyphen
		tile1.scaleToWidth(slotWidth);
		tile1.rotate(90f, false);
		tile1.setTappable(true);
		tile1.setBounds(tile1.q() - slotWidth/4f, tile1.r() + slotWidth/4f, slotWidth/2f, slotWidth/2f);
		b(tile1);
		
		AnswerTile tile2 = ((AnswerTile) shapePool.e());
		tile2.c(slotWidth+xOffset, slotWidth+yOffset); // Flush at the bottom of the hyphen
		tile2.scaleToWidth(slotWidth);
		tile2.rotate(90f, false);
		tile2.setTappable(true);
		tile2.setBounds(tile2.q() - slotWidth/4f, tile2.r() + slotWidth/4f, slotWidth/2f, slotWidth/2f);
		b(tile2);
		
		AnswerTile tile3 = ((AnswerTile) shapePool.e());
		tile3.c(xOffset, (slotWidth * 2f)+yOffset);
		tile3.scaleToWidth(slotWidth);
		tile3.setTappable(true);
		tile3.setBounds(tile3.q() + slotWidth/4f, tile3.r() - slotWidth/4f, slotWidth/2f, slotWidth/2f);
		b(tile3);
		
		AnswerTile tile4 = ((AnswerTile) shapePool.e());
		tile4.c(xOffset, slotWidth+yOffset); // Flush at the bottom of the hyphen
		tile4.scaleToWidth(slotWidth);
		tile4.rotate(90f, false);
		tile4.setTappable(true);
		tile4.setBounds(tile4.q() - slotWidth/4f, tile4.r() + slotWidth/4f, slotWidth/2f, slotWidth/2f);
		b(tile4);

		AnswerTile tile5 = ((AnswerTile) shapePool.e());
		tile5.c(xOffset, 0f+yOffset); // Flush at the top of the hyphen
		tile5.scaleToWidth(slotWidth);
		tile5.rotate(90f, false);
		tile5.setTappable(true);
		tile5.setBounds(tile5.q() - slotWidth/4f, tile5.r() + slotWidth/4f, slotWidth/2f, slotWidth/2f);
		b(tile5);

		AnswerTile tile6 = ((AnswerTile) shapePool.e());
		tile6.c(xOffset, slotWidth+yOffset);
		tile6.scaleToWidth(slotWidth);
		tile6.setTappable(true);
		tile6.setBounds(tile6.q() + slotWidth/4f, tile6.r() - slotWidth/4f, slotWidth/2f, slotWidth/2f);
		b(tile6);
		
		
		return new TileMatcher(0, tile0, tile1, tile2, tile3, tile4, tile5, tile6);
	}

	/**
	 * Only the vertical stick is tappable, and tileAt skips the others. So the player can toggle
	 * only that stick, switching between '+' (sticks 0 and 1) and '-' (stick 0).
	 */
	private TileMatcher makeOperator(float xOffset, float yOffset){
		AnswerTile tile0 = ((AnswerTile) shapePool.e());
		tile0.c(slotWidth/2f + xOffset, slotWidth + yOffset);
		tile0.scaleToWidth(slotWidth);
		b(tile0);		

		AnswerTile tile1 = ((AnswerTile) shapePool.e());
		tile1.c(slotWidth/2f + xOffset, slotWidth + yOffset);
		tile1.scaleToWidth(slotWidth);
		tile1.rotate(90f, true);
		tile1.setTappable(true);
		tile1.setBounds(tile1.q(), tile1.r() - slotWidth/2f, slotWidth, slotWidth);
		b(tile1);
		
		return new TileMatcher(1, tile0, tile1);		
	}

	/**
	 * Neither bar is tappable, so tileAt never returns them and the '=' stays fixed.
	 */
	private TileMatcher makeEquals(float xOffset, float yOffset){
		AnswerTile tile0 = ((AnswerTile) shapePool.e());
		tile0.c(slotWidth * 0.5f + xOffset, slotWidth * 0.75f + yOffset);
		tile0.scaleToWidth(slotWidth);
		b(tile0);		

		AnswerTile tile1 = ((AnswerTile) shapePool.e());
		tile1.c(slotWidth * 0.5f + xOffset, slotWidth * 1.25f + yOffset);
		tile1.scaleToWidth(slotWidth);
		b(tile1);

		return new TileMatcher(2, tile0, tile1);
	}
	
	/**
	 * Slot x offsets are 0, 1, 3, 4 and 6 slot widths; the last digit's sticks at +slotWidth reach
	 * 7·slotWidth, which is the offsetX set in the constructor.
	 */
	private void layoutSlots(){
		slots = new TileMatcher[5]; // 3 numbers, 1 operator, 1 equals
		
		slots[0] = makeDigit(0f,0f);
		slots[1] = makeOperator(slotWidth,0f);
		slots[2] = makeDigit(slotWidth*3, 0f);
		slots[3] = makeEquals(slotWidth*4, 0f);
		slots[4] = makeDigit(slotWidth*6, 0f);
	}

	/**
	 * Returns the first tappable tile whose bounds contain the point. Returns null between tiles.
	 */
	private AnswerTile tileAt(float x, float y){
		for (TileMatcher matcher : slots){
			for (AnswerTile tile : matcher.getTiles()){
				if (tile.isTappable()){
					if (tile.getBounds().contains(x, y)){
						return tile;
					}
				}
			}
		}
		
		return null;
	}

	private boolean isSolved(){
		// Needs exactly the allowed moves spent and no stick held; e.g. with type code 1, one move
		// made and slots reading 3 + 4 = 7, the check 3 + 4 == 7 gives true.
		if ( tileCount == problem.getTypeCode() && isStackEmpty() ){
			Integer operand1 = parseDigit(slots[0].currentAnswer());
			if (operand1 != null){
				Integer operand2 = parseDigit(slots[2].currentAnswer());
				if (operand2 != null){
					Integer operand3 = parseDigit(slots[4].currentAnswer());
					if (operand3 != null){
						if (slots[3].currentAnswer() == '='){
							Character operator = slots[1].currentAnswer();
							if (operator == '+'){
								if (operand1 + operand2 == operand3){
									return true;
								} 
							} else if (operator == '-'){
								if (operand1 - operand2 == operand3){
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * True when the point lies in the offsetX by offsetY rectangle starting at q() and r(),
	 * widened by half a slot on every side.
	 */
	@Override
	public boolean a(float x, float y) {
		return x >=q() - slotWidth / 2f 
				&& y >=r() - slotWidth / 2f
				&& x <=q() + offsetX + slotWidth/2f
				&& y <=r() + offsetY + slotWidth/2f;
	}

	/**
	 * Returns false and changes nothing unless the puzzle text has exactly five characters; for
	 * "3+4=7", character i goes to slots[i].
	 */
	public boolean loadProblem(Challenge problem){
		if (problem.getPuzzle().length() == slots.length ){
			this.problem = problem; 

			for (int i=0; i < slots.length ; ++i){
				slots[i].matchLetter(problem.getPuzzle().charAt(i));
			}			
			this.tileCount = 0;

			clearTiles();			
			return true;
		}
		return false;		
	}
	
	@Override
	public boolean a(a_2 touch, float x, float y){
		// Acts only when touch.f() is true and a tappable stick is hit; the method returns true in
		// every case.
		if (touch.f()){
			AnswerTile tile = tileAt(x, y);
			if (tile != null){
				// Taking a visible selected stick costs one move, up to the type code; past that
				// limit the noMoreMoves string goes to resources.a. Taking an unselected stick is
				// free.
				if (tile.isOverlayVisible()){
					if (tile.isSelected()){
						if (this.tileCount < problem.getTypeCode() ){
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
						
					} else {
						tile.hideOverlay();
						pushTile();
						if (callback!=null){
							callback.onPickUp(); 
						}
					}
				} else {
					// A hidden spot is filled only while a stick is held. Filling a selected spot
					// refunds a move, so lifting a selected stick and putting it back leaves
					// tileCount unchanged.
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
				} 
				// Checked after any hit, whichever branch ran.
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
		clearTiles(); 
		for (TileMatcher matcher : slots){
			for (AnswerTile tile : matcher.getTiles()){					
				tile.hideOverlay();
				tile.u();

				shapePool.c(tile);
			}
		}
		super.a_();
	}
	

}
