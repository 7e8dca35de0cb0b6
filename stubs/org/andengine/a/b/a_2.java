// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: music
package org.andengine.a.b;

public class a_2 {
	private boolean playing;
	/**
	 * Looping is dropped here; the engine's music passes it on to its media player.
	 */
	public void a(boolean looping) { }
	public boolean a() { return playing; }
	/** Plays; the stand-in sounds nothing. */
	public void e() { playing = true; }
}
