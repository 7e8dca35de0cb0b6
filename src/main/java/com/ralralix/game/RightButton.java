/*
 * Right control button. When touchEvent.f() or g() holds, it clears flag 1, which controlPlayer1
 * would check first, sets flag 2 for a rightward force, and calls c(0.6f) on itself and c(1.0f) on
 * the left button. Other events clear flag 2. Every event returns true.
 */
package com.ralralix.game;

final class RightButton extends org.andengine.c.e.a_2
{
	final MatchScene scene;

	RightButton(final MatchScene scene, final float x, final float y, final org.andengine.opengl.c.c.b textureRegion,
					  final org.andengine.opengl.d.e vertexBufferManager)
	{

		super(x, y, textureRegion, vertexBufferManager);
		this.scene = scene;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 touchEvent)
	{
		// Gedrückt: nach rechts laufen, losgelassen: stehen bleiben
		if (touchEvent.f() || touchEvent.g())
		{
			ControlFlags.removeFlags(1);
			ControlFlags.addFlags(2);
			ControlButtons.rightButton.c(0.6f);
			ControlButtons.leftButton.c(1.0f);
		}
		else
		{
			ControlFlags.removeFlags(2);
			ControlButtons.rightButton.c(1.0f);
		}
		return true;
	}
}
