/*
 * Builds one puzzle level from a JSON object. Mode strings become the integer constants, targets
 * become a shape-to-count map, and the text-drawn shape and each solution become boolean edge
 * grids. Shape and solutions are measured against the same frame, and the triangle parser also
 * reports whether even grid rows are the half-shifted ones. A description is then assembled from
 * the Context's string resources, which needs targets and gameModeValue set first. Unknown mode,
 * difficulty or screen size names throw IllegalArgumentException.
 */
package selrador.match.level;

import android.content.Context;
import android.util.SparseIntArray;

import com.fonedbingi.ffefeewey.R;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Level {
	public final static int SQUARE = 1;
	public final static int TRIANGLE = 2;
	public final static int QUADRANGLE = 3;
	public final static int HEXAGON = 4;
	public final static int MOVE = 1;
	public final static int ADD = 2;
	public final static int REMOVE = 3;
	public final static int LOW_1 = 1;
	public final static int LOW_2 = 2;
	public final static int LOW_3 = 3;
	public final static int MED_1 = 4;
	public final static int MED_2 = 5;
	public final static int MED_3 = 6;
	public final static int HIGH_1 = 7;
	public final static int HIGH_2 = 8;
	public final static int HIGH_3 = 9;
	public final static int BIG5 = 1;
	public final static int BIG6 = 2;
	public final static int BIG7 = 3;
	public final static int NORMAL = 4;
	public final static int NORMAL_PLUS = 5;
	
	private String name;
	private String description;
	private int shapeMode;
	private int gameMode;
	private int gameModeValue;
	private SparseIntArray targets;
	private boolean startsShifted;
	private boolean equalShapes;
	private boolean[][][] shapeCells;
	private boolean[][][][] solutions; // [solution][row][column][edge]
	private int difficulty;
	@SuppressWarnings("unused") private int screenSize;

	public Level(JSONObject data, Context c) throws JSONException {
		name = data.getString("name");
		shapeMode = parseShapeMode(data.getString("shapeMode"));
		// parseShapeMode accepts four names, but only square and triangle drawings can be parsed
		// into a grid; the other two are allowed only as target keys.
		if (shapeMode != SQUARE && shapeMode != TRIANGLE) {
			throw new IllegalArgumentException("shapeMode must not be " + data.getString("shapeMode"));
		}
		gameMode = parseGameMode(data.getString("gameMode"));
		// -1 means no requested size: parseShape's >= tests then fail and the drawing's own size
		// is used.
		int shapeWidth = data.optInt("shapeWidth", -1);
		int shapeHeight = data.optInt("shapeHeight", -1);
		gameModeValue = data.getInt("gameModeValue");
		// An absent difficulty or screen size falls back to MED_2 or NORMAL; an unknown name still
		// throws.
		difficulty = parseDifficulty(data.optString("difficulty", "MED_2"));
		screenSize = parseScreenSize(data.optString("screenSize", "NORMAL"));
		equalShapes = data.optBoolean("isEqualShapes", false);
		targets = new SparseIntArray();
		// A gameShapeValue other than -1 wins over a targets object and becomes the only target,
		// keyed by shapeMode. Keys in targets are parsed case-insensitively, so two keys naming
		// one shape collapse into one entry, and the last one put wins. With neither field,
		// targets stays empty, and TilingBoard.isSolved accepts that once its other checks pass.
		int target = data.optInt("gameShapeValue", -1);
		if (target != -1) {
			targets.put(shapeMode, target);
		} else if (data.has("targets")) {
			JSONObject targetsData = data.getJSONObject("targets");
			Iterator<String> it = targetsData.keys();
			while (it.hasNext()) {
				String key = it.next();
				targets.put(parseShapeMode(key), targetsData.getInt(key));
			}
		}

		JSONArray shape = data.getJSONArray("shape");
		ShapeLayout shapeLayout = parseShape(shape, shape, shapeMode, shapeWidth, shapeHeight);
		startsShifted = shapeLayout.isShifted();
		shapeCells = shapeLayout.getCells();

		JSONArray sols = data.getJSONArray("solutions");
		solutions = new boolean[sols.length()][][][];
		for (int i = 0; i < sols.length(); i++) {
			// Solutions are measured by the shape's lines, so they get the same size and offsets
			// as the shape and their cells line up with shapeCells.
			solutions[i] = parseShape(sols.getJSONArray(i), shape, shapeMode, shapeWidth, shapeHeight).getCells();
		}

		buildDescription(c);
	}
	
	private static int parseDifficulty(String string) {
		int difficulty = 0;
		if (string.equalsIgnoreCase("LOW_1")) {
			difficulty = LOW_1;
		} else if (string.equalsIgnoreCase("LOW_2")) {
			difficulty = LOW_2;
		} else if (string.equalsIgnoreCase("LOW_3")) {
			difficulty = LOW_3;
		} else if (string.equalsIgnoreCase("MED_1")) {
			difficulty = MED_1;
		} else if (string.equalsIgnoreCase("MED_2")) {
			difficulty = MED_2;
		} else if (string.equalsIgnoreCase("MED_3")) {
			difficulty = MED_3;
		} else if (string.equalsIgnoreCase("HIGH_1")) {
			difficulty = HIGH_1;
		} else if (string.equalsIgnoreCase("HIGH_2")) {
			difficulty = HIGH_2;
		} else if (string.equalsIgnoreCase("HIGH_3")) {
			difficulty = HIGH_3;
		} else {
			throw new IllegalArgumentException("difficulty must not be " + string);
		}
		return difficulty;
	}
	
	private static int parseScreenSize(String string) {
		int screenSize = 0;
		if (string.equalsIgnoreCase("BIG5")) {
			screenSize = BIG5;
		} else if (string.equalsIgnoreCase("BIG6")) {
			screenSize = BIG6;
		} else if (string.equalsIgnoreCase("BIG7")) {
			screenSize = BIG7;
		} else if (string.equalsIgnoreCase("NORMAL")) {
			screenSize = NORMAL;
		} else if (string.equalsIgnoreCase("NORMAL_PLUS")) {
			screenSize = NORMAL_PLUS;
		} else {
			throw new IllegalArgumentException("screenSize must not be " + string);
		}
		return screenSize;
	}

	private void buildDescription(Context c) {
		StringBuilder desc = new StringBuilder();
		switch (gameMode) {
		case MOVE:
			desc.append(c.getString(R.string.move));
			break;
		case ADD:
			desc.append(c.getString(R.string.add));
			break;
		case REMOVE:
			desc.append(c.getString(R.string.remove));
			break;
		}
		// Pieces are appended with no separators, so any spacing must come from the resources; the
		// singular word is used only when the number is exactly 1.
		desc.append(gameModeValue);
		desc.append(gameModeValue == 1 ? c.getString(R.string.match) : c.getString(R.string.matches));
		desc.append(c.getString(R.string.to_get));
		// Targets come out in ascending key order, joined by the and resource; the equal resource
		// goes before every shape word when equalShapes is set.
		for (int i = 0; i < targets.size(); i++) {
			if (i > 0) {
				desc.append(c.getString(R.string.and));
			}
			int target = targets.valueAt(i);
			desc.append(target);
			if (equalShapes) {
				desc.append(c.getString(R.string.equal));
			}
			switch (targets.keyAt(i)) {
			case Level.SQUARE:
				desc.append(target == 1 ? c.getString(R.string.square) : c.getString(R.string.squares));
				break;
			case Level.TRIANGLE:
				desc.append(target == 1 ? c.getString(R.string.triangle) : c.getString(R.string.triangles));
				break;
			case Level.QUADRANGLE:
				desc.append(target == 1 ? c.getString(R.string.rhomb) : c.getString(R.string.rhombs));
				break;
			case Level.HEXAGON:
				desc.append(target == 1 ? c.getString(R.string.hexagon) : c.getString(R.string.hexagons));
				break;
			}
		}
		description = desc.toString();
	}

	private static int parseShapeMode(String string) {
		int mode = 0;
		if (string.equalsIgnoreCase("SQUARE")) {
			mode = SQUARE;
		} else if (string.equalsIgnoreCase("TRIANGLE")) {
			mode = TRIANGLE;
		} else if (string.equalsIgnoreCase("HEXAGON")) {
			mode = HEXAGON;
		} else if (string.equalsIgnoreCase("QUADRANGLE")) {
			mode = QUADRANGLE;
		} else {
			throw new IllegalArgumentException("shapeMode must not be " + string);
		}
		return mode;
	}

	private static int parseGameMode(String string) {
		int mode = 0;
		if (string.equalsIgnoreCase("MOVE")) {
			mode = MOVE;
		} else if (string.equalsIgnoreCase("ADD")) {
			mode = ADD;
		} else if (string.equalsIgnoreCase("REMOVE")) {
			mode = REMOVE;
		} else {
			throw new IllegalArgumentException("gameMode must not be " + string);
		}
		return mode;
	}

	/** The size and offsets come from frame's lines, and the cells from data's. */
	private static ShapeLayout parseShape(JSONArray data, JSONArray frame, int shapeMode, int shapeWidth, int shapeHeight) throws JSONException {
		ShapeLayout s = null;
		switch (shapeMode) {
		case SQUARE:
			int width = 0;
			for (int i = 0; i < frame.length(); i++) {
				// Even lines hold horizontal segments and odd lines hold vertical ones; n
				// horizontal segments touch n + 1 points, hence the extra column.
				int length = frame.getString(i).length();
				if (i % 2 == 0) {
					length++;
				}
				width = Math.max(width, length);
			}
			int columnOffset = 0, rowOffset = 0;
			// A requested size at least as large as the drawing centres it, rounding down:
			// shapeWidth 9 over a drawn width of 6 gives columnOffset 1. A smaller request is
			// ignored.
			if (shapeWidth >= width) {
				columnOffset = (shapeWidth - width) / 2;  
				width = shapeWidth;
			}
			// Lines alternate between point rows and the gaps between them, so 5 lines give 3
			// rows.
			int height = Math.max(0, frame.length() / 2 + 1);
			if (shapeHeight >= height) {
				rowOffset = (shapeHeight - height) / 2;
				height = shapeHeight;
			}
			s = parseSquareShape(data, width, height, columnOffset, rowOffset);
			break;
		case TRIANGLE:
			width = 0;
			for (int i = 0; i < frame.length(); i++) {
				int length = frame.getString(i).length();
				// Each column takes two characters, so a line of 7 characters needs 4 columns.
				width = Math.max(width, (length + 1) / 2);
			}
			columnOffset = 0;
			rowOffset = 0;
			if (shapeWidth >= width) {
				columnOffset = (shapeWidth - width) / 2;
				width = shapeWidth;
			}
			height = Math.max(0, frame.length() / 2 + 1);
			if (shapeHeight >= height) {
				rowOffset = (shapeHeight - height) / 2;
				height = shapeHeight;
			}
			s = parseTriangleShape(data, width, height, columnOffset, rowOffset);
			break;
		default:
			throw new IllegalArgumentException("shapeMode must not be " + data.toString());
		}
		return s;
	}

	private static ShapeLayout parseSquareShape(JSONArray data, int width, int height, int columnOffset, int rowOffset) throws JSONException {
		boolean[][][] cells = new boolean[height][width][2];
		for (int i = 0; i < data.length(); i++) {
			String row = data.getString(i);
			for (int j = 0; j < row.length(); j++) {
				// Line i describes point row i / 2. Even lines set edge 0 where they hold the
				// lower-half block, and odd lines set edge 1 where they hold the left-half block;
				// any other character leaves the edge off.
				if (i % 2 == 0) {
					if (row.charAt(j) == '▄') {
						cells[i / 2 + rowOffset][j + columnOffset][0] = true;
					}
				} else {
					if (row.charAt(j) == '▌') {
						cells[i / 2 + rowOffset][j + columnOffset][1] = true;
					}
				}
			}
		}
		return new ShapeLayout(false, cells);
	}

	private static ShapeLayout parseTriangleShape(JSONArray data, int width, int height, int columnOffset, int rowOffset) throws JSONException {
		boolean[][][] cells = new boolean[height][width][3];
		for (int i = 0; i < data.length(); i++) {
			String row = data.getString(i);
			if (row.length() % 2 == 1) {
				row = row + '.'; // fill the row up to multiple of two
			}
			// Each character pair maps to column j / 2, and a mark in either character sets the
			// edge; on odd lines one pair can set both edge 1 and edge 2.
			for (int j = 0; j < row.length(); j = j + 2) {
				if (i % 2 == 0) {
					if (row.charAt(j) == '-' || row.charAt(j + 1) == '-') {
						cells[i / 2 + rowOffset][j / 2 + columnOffset][0] = true;
					}
				} else {
					if (row.charAt(j) == '/' || row.charAt(j + 1) == '/') {
						cells[i / 2 + rowOffset][j / 2 + columnOffset][1] = true;
					}
					if (row.charAt(j) == 'l' || row.charAt(j + 1) == 'l') {
						cells[i / 2 + rowOffset][j / 2 + columnOffset][2] = true;
					}
				}
			}
		}
		// The first drawn line always lands on a shifted row. With an even rowOffset it sits on an
		// even grid row and even rows are shifted; with an odd offset, odd rows are. Solutions
		// keep only their cells, so this flag comes from the shape alone.
		return new ShapeLayout(rowOffset % 2 == 0, cells);
	}

	public String getDescription() {
		return description;
	}

	public int getShapeMode() {
		return shapeMode;
	}

	public int getGameMode() {
		return gameMode;
	}

	public int getGameModeValue() {
		return gameModeValue;
	}

	public boolean isEqualShapes() {
		return equalShapes;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public SparseIntArray getTargets() {
		return targets;
	}

	public boolean isStartsShifted() {
		return startsShifted;
	}

	public boolean[][][] getShapeCells() {
		return shapeCells;
	}
}
