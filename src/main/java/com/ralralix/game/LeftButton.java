/*
 * Left control button. When touchEvent.f() or g() holds, it clears flag 2 and sets flag 1, which
 * controlPlayer1 turns into a leftward force, and calls c(0.6F) on itself and c(1.0F) on the right
 * button. Other events clear flag 1. Every event returns true.
 */
package com.ralralix.game;

final class LeftButton extends org.andengine.c.e.a_2
{
	final MatchScene scene;

	LeftButton(final MatchScene scene, final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final org.andengine.opengl.d.e vertexBufferManager)
	{
		super(x, y, textureRegion, vertexBufferManager);
		this.scene = scene;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 touchEvent)
	{
		// Gedrückt: nach links laufen, losgelassen: stehen bleiben
		if (touchEvent.f() || touchEvent.g())
		{
			ControlFlags.removeFlags(2);
			ControlFlags.addFlags(1);
			ControlButtons.leftButton.c(0.6F);
			ControlButtons.rightButton.c(1.0F);
		}
		else
		{
			ControlFlags.removeFlags(1);
			ControlButtons.leftButton.c(1.0F);
		}
		return true;
	}
}
