package com.ralralix.game;

final class TextStrings {

	static String textPartA, textPartB, textPartC, textPartD;
	static String textE, textF;

	// returns the text for the given id, unknown ids give an empty string
	static String getText(final int pTextId) {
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
			text = textPartA + textPartB + textPartC + textPartD;
			break;
		case 4:
			text = textE;
			break;
		case 5:
			text = textF;
			break;
		default:
			text = "";
			break;
		}
		return text;
	}

}
