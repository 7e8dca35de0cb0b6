// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: sound
package org.andengine.a.c;

public class a_2 {
	public boolean j() { return false; }
	public boolean a() { return false; }
	public void e() { }
}
