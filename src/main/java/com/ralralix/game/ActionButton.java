/*
 * A touch-driven button for the match scene; every touch event either sets flag 4 in ControlFlags
 * and passes 0.6f to ControlButtons.actionButton, or clears the flag and passes 1f.
 */
package com.ralralix.game;

/**
 * Button that marks flag 4 while touched and dims the action button.
 */
final class ActionButton extends org.andengine.c.e.a_2 {
	ActionButton(MatchScene pOwner, final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		owner = pOwner;
	}

	final MatchScene owner;

	/**
	 * While either event check holds, flag 4 is set and the button gets 0.6f; otherwise both
	 * revert to 1f. Always returns true.
	 */
	@Override public final boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent) {
		// The result depends only on the current event, so the state is set directly on each event
		// rather than toggled.
		if (pSceneTouchEvent.f() || pSceneTouchEvent.g()) {
			ControlFlags.addFlags(4);
			ControlButtons.actionButton.c(0.6f);
		} else {
			ControlFlags.removeFlags(4);
			ControlButtons.actionButton.c(1f);
		}
		return true;
	}

}
