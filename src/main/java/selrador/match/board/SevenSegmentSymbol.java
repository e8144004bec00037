/*
 * Lists each symbol a TileMatcher can show, with its kind (0 digit, 1 operator, 2 equals) and the
 * stick indices that draw it. Symbols can be looked up by character or by an unordered stick set.
 */
package selrador.match.board;

import java.util.HashSet;
import java.util.Iterator;

public enum SevenSegmentSymbol {

	Number0	(0,'0',0,1,2,3,4,5),
	Number1	(0,'1',1,2),
	Number2	(0,'2',0,1,3,4,6),
	Number3	(0,'3',0,1,2,3,6),
	Number4	(0,'4',1,2,5,6),
	Number5	(0,'5',0,2,3,5,6),
	Number6	(0,'6',0,2,3,4,5,6),
	Number7	(0,'7',0,1,2),
	Number8	(0,'8',0,1,2,3,4,5,6),
	Number9	(0,'9',0,1,2,3,5,6),
	NumberAdd	(1,'+',0,1),
	NumberMinus	(1,'-',0),
	NumberEqual	(2,'=',0,1);
	
	private int kind;
	private char symbol;
	private int[] sticks;
	
	private SevenSegmentSymbol(int kind, char symbol, int... sticks){
		this.kind = kind;
		this.symbol = symbol;
		this.sticks = sticks;		
	}

	public static SevenSegmentSymbol findBySymbol(int kind, char symbol){
		for (SevenSegmentSymbol object : SevenSegmentSymbol.values()){
			if (object.getKind() == kind && object.getSymbol() == symbol) {
				return object;
			}
		}
		return null;
	}

	/**
	 * Stick order is ignored: kind 0 with {2, 1} returns Number1, and kind 1 with {0} returns
	 * NumberMinus; the result is null when nothing matches.
	 */
	public static SevenSegmentSymbol findByKindAndSticks(int kind, int[] sticks){
		for (SevenSegmentSymbol object : SevenSegmentSymbol.values()){
			if (object.getKind() == kind && SevenSegmentSymbol.sameSticks(sticks, object.getSticks())) {
				return object;
			}
		}
		return null;
	}

	private static HashSet toSet(int [] list){
		HashSet set = new HashSet();
		for (int i : list){
			set.add(i);
		}
		return set;		
	}
	
	
	/**
	 * Lengths must be equal. Then each stick of the first set must be removed from the second and
	 * nothing may remain, so {1, 1} differs from {1, 2} while {1, 1} matches itself.
	 */
	private static boolean sameSticks(int[] sticks, int[] sticks2) {
		// Let's use sets to account for order
		if (sticks.length == sticks2.length){
			HashSet tempSticks = toSet(sticks);
			HashSet tempSticks2 = toSet(sticks2);
			for(Iterator i = tempSticks.iterator(); i.hasNext(); ){
				if (!tempSticks2.remove(i.next())){
					return false;
				}
			}
			
			if (tempSticks2.isEmpty()){
				return true;
			}
		}
		return false;
	}

	public int getKind() {
		return kind;
	}

	public char getSymbol() {
		return symbol;
	}

	public int[] getSticks() {
		return sticks;
	}

}
