/*
 * On any touch event clears control flags 1, 2 and 4, calls c(1f) on each button, and returns
 * false.
 */
package com.ralralix.game;

final class ResetButtonsListener implements org.andengine.c.c.c {
	ResetButtonsListener(MatchScene pOwner) {
		owner = pOwner;
	}

	final MatchScene owner;

	@Override public final boolean a_(final org.andengine.input.a.a_2 pSceneTouchEvent) {
		ControlFlags.removeFlags(1);
		ControlButtons.leftButton.c(1f);
		ControlFlags.removeFlags(2);
		ControlButtons.rightButton.c(1f);
		ControlFlags.removeFlags(4);
		ControlButtons.actionButton.c(1f);
		return false;
	}

}
