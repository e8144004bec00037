/*
 * Pairs a parsed edge grid with the flag saying whether its even rows are half-slot shifted.
 */
package selrador.match.level;

class ShapeLayout {
	private boolean shifted;
	private boolean[][][] cells;
	
	public ShapeLayout(boolean isShifted, boolean[][][] cells) {
		this.shifted = isShifted;
		this.cells = cells;
	}

	public boolean isShifted() {
		return shifted;
	}

	public boolean[][][] getCells() {
		return cells;
	}
}
