/*
 * Abstract base for game scenes. Each instance copies the shared camera, game screen and
 * vertexBufferManager from the GameResources singleton in its field initialisers, then calls the
 * subclass's initialize() from the constructor. Subclasses build their content in initialize() and
 * release it in disposeScene(). A static helper offsets a text object around an anchor point.
 */
package com.ralralix.game;

import com.ralralix.util.GameScreen;

import org.andengine.c.f.b_2;

public abstract class BaseScene extends org.andengine.c.c.e
{
	protected GameResources resources = GameResources.getInstance();
	protected org.andengine.b.a.a_2 camera = resources.camera;
	protected GameScreen screen = resources.gameScreen;
	protected org.andengine.opengl.d.e vertexBufferManager = resources.vertexBufferManager;
	
	public BaseScene()
	{
		// Field initialisers above have already run, so initialize() can use the resources, but
		// subclass fields are still unset at this point.
		this.initialize();
	}
	
	public abstract void initialize();
	public abstract void disposeScene();
	
	// Sets the text if given, then positions it shifted by half its width
	// (alignment 1: plus, 3: minus) and half its height (1: minus, 3: plus).
	public static void alignText(final b_2 theTextObject,
			final String theText,
			final float theX,
			final float theY,
			final int theXAlignment,
			final int theYAlignment)
	{
		// A null text skips the a call, so only the b call runs.
		if (theText != null)
		{
			theTextObject.a(theText);
		}
		
		if (theXAlignment == 1)
		{
			if (theYAlignment == 1)
			{
				// Example: with l() at 100 and n() at 40, an anchor of (10, 50) and alignments 1
				// and 1, b receives (60, 30).
				theTextObject.b(theX + (theTextObject.l() / 2f),
								theY - (theTextObject.n() / 2f));
			}
			else if (theYAlignment == 3)
			{
				theTextObject.b(theX + (theTextObject.l() / 2f),
								theY + (theTextObject.n() / 2f));
			}
			else
			{
				theTextObject.b(theX + (theTextObject.l() / 2f),
								theY);
			}
		}
		else if (theXAlignment == 3)
		{
			if (theYAlignment == 1)
			{
				theTextObject.b(theX - (theTextObject.l() / 2f),
								theY - (theTextObject.n() / 2f));
			}
			else if (theYAlignment == 3)
			{
				theTextObject.b(theX - (theTextObject.l() / 2f),
								theY + (theTextObject.n() / 2f));
			}
			else
			{
				theTextObject.b(theX - (theTextObject.l() / 2f),
								theY);
			}
			
		}
		else
		{
			if (theYAlignment == 1)
			{
				theTextObject.b(theX,
								theY - (theTextObject.n() / 2f));
			}
			else if (theYAlignment == 3)
			{
				theTextObject.b(theX,
								theY + (theTextObject.n() / 2f));
			}
			else
			{
				theTextObject.b(theX,
								theY);
			}
		}
	}
}
