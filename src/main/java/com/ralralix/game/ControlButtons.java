/*
 * Static slots for three controls; ResetButtonsListener calls c(1f) on each.
 */
package com.ralralix.game;

final class ControlButtons {
	static org.andengine.c.e.a_2 leftButton, rightButton, actionButton;
}
