// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: music
package org.andengine.a.b;

public class a_2 {
	public void a(boolean looping) { }
	public boolean a() { return false; }
	public void e() { }
}
