// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: engine
package org.andengine.b;

public class a_2 {
	public a_2(org.andengine.b.a.a_2 camera) { }
	public org.andengine.a.c.c h() { return null; }
	public org.andengine.a.b.c i() { return null; }
	public void pause() { }
	public void resume() { }
}
