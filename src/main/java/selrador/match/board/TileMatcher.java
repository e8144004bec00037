/*
 * Converts between a character and the set of tiles showing their overlay, using
 * SevenSegmentSymbol lookups for the given mode. matchLetter shows and selects exactly the tiles
 * whose index is among the symbol's sticks, and hides and deselects the rest. An unknown character
 * returns false and changes nothing. currentAnswer works the other way and returns null when no
 * symbol matches.
 */
package selrador.match.board;

import java.util.ArrayList;
import java.util.HashSet;

public class TileMatcher {
	private AnswerTile[] tiles;
	private int mode;
	
	public TileMatcher(int mode, AnswerTile... tiles) {
		this.mode = mode;
		this.tiles = tiles;
	}
	
	public boolean matchLetter(char character) {
		SevenSegmentSymbol symbol = SevenSegmentSymbol.findBySymbol(mode, character);
		if (symbol != null) {
			HashSet s = new HashSet();
			for (int i = 0; i < symbol.getSticks().length; i++) {
				s.add(symbol.getSticks()[i]);
			}

			for (int i = 0; i < tiles.length; i++) {
				if (s.contains(i)) {
					tiles[i].showOverlay();
					tiles[i].setSelected(true);
				} else {
					tiles[i].hideOverlay();
					tiles[i].setSelected(false);
				}
			}
			
			return true;
		} else {
			return false;
		}
	}

	public AnswerTile[] getTiles() {
		return tiles;
	}

	public Character currentAnswer() {
		ArrayList<Integer> answer = new ArrayList<>();
		for (int i = 0; i < tiles.length; i++) {
			if (tiles[i].isOverlayVisible()) {
				answer.add(Integer.valueOf(i));
			}
		}
		
		// Indexes were collected in ascending order, so the lookup gets a sorted array; with no
		// overlay visible, the array is empty.
		int[] data = new int[answer.size()];
		for (int i = 0; i < answer.size(); i++) {
			data[i] = answer.get(i);
		}
		
		SevenSegmentSymbol symbol = SevenSegmentSymbol.findByKindAndSticks(mode, data);
		return symbol == null ? null : Character.valueOf(symbol.getSymbol());
	}
}
