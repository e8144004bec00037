/*
 * Reads one challenge from JSON, keeping its puzzle and solution strings and turning the type
 * string into MOVE1 or MOVE2. The static move1Label and move2Label, shared by all instances,
 * supply the text that getTypeLabel returns.
 */
package selrador.match.level;

import org.json.JSONException;
import org.json.JSONObject;

public class Challenge {
	public static final int MOVE1 = 1;
	public static final int MOVE2 = 2;
	public static String move1Label = "";
	public static String move2Label = "";
	
	private int type;
	private String puzzle;
	private String solution;

	public Challenge(JSONObject data) throws JSONException {
		puzzle = data.getString("puzzle");
		solution = data.getString("solution");
		type = parseType(data.getString("type"));
	}

	/**
	 * Case-insensitive; any other text throws, so a constructed Challenge always holds MOVE1 or
	 * MOVE2.
	 */
	private static int parseType(String string) {
		int type = 0;
		if (string.equalsIgnoreCase("MOVE1")) {
			type = MOVE1;
		} else if (string.equalsIgnoreCase("MOVE2")) {
			type = MOVE2;
		} else {
			throw new IllegalArgumentException("type must not be " + string);
		}
		return type;
	}

	public String getPuzzle() {
		return puzzle;
	}
	
	public String getTypeLabel() {
		String label = "";
		switch (type) {
		case MOVE1:
			label = move1Label;
			break;
		case MOVE2:
			label = move2Label;
			break;
		}
		return label;
	}
	
	public int getTypeCode() {
		int code = 0;
		switch (type) {
		case MOVE1:
			code = MOVE1;
			break;
		case MOVE2:
			code = MOVE2;
			break;
		}
		return code;
	}
}
