// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: scene
package org.andengine.c.c;

public class e extends org.andengine.c.c_2 {
	public e() { super(0, 0, 0, 0); }
	public void a(org.andengine.c.c.a.d background) { }
	public void a(c listener) { }
	public void a(org.andengine.b.b.c handler) { }
	public void b(org.andengine.b.b.c handler) { }
	public void g() { }
}
