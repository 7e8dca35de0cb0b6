// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: camera
package org.andengine.b.a;

public class a_2 {
	public a_2(float x, float y, float width, float height) { }
	public void a(org.andengine.c.c_2 chase) { }
	public void a(org.andengine.b.a.a.a_2 hud) { }
	public void a() { }
	public void b() { }
}
