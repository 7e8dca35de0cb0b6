// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: sound
package org.andengine.a.c;

public class a_2 {
	/** Loaded once the factory has opened it. */
	public boolean j() { return true; }
	public boolean a() { return false; }
	/** Plays; the stand-in sounds nothing. */
	public void e() { }
}
