// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: game activity
package org.andengine.ui.a;

public abstract class a extends android.app.Activity {
	/** Makes the camera. */
	protected abstract org.andengine.b.a.a_2 a();
	/** Makes the engine around the camera. */
	protected org.andengine.b.a_2 a(org.andengine.b.a.a_2 camera) { return new org.andengine.b.a_2(camera); }
	/** Builds the scene and hands it to the callback. */
	protected abstract void a(org.andengine.ui.c callback);
	public org.andengine.opengl.c.e h() { return null; }
	public org.andengine.opengl.a.c i() { return null; }
}
