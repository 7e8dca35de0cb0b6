package com.ralralix.game;

final class TextStrings {

	static String goalText, missText, loseText, winText;
	static String exitText, introText;

	// returns the text for the given id, unknown ids give an empty string
	static String placeholder(final int pTextId) {
		String text;
		switch (pTextId) {
		case 1:
			text = "ABCDEFGHIJKLMNOPQRSTUVWXYZ 0123456789";
			break;
		case 2:
			text = "0123456789:";
			break;
		case 3:
			// Java concatenation turns any null part into the text "null" instead of failing.
			text = goalText + missText + loseText + winText;
			break;
		case 4:
			text = exitText;
			break;
		case 5:
			text = introText;
			break;
		default:
			text = "";
			break;
		}
		return text;
	}

}
