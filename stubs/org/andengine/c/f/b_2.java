// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: text
package org.andengine.c.f;

public class b_2 extends org.andengine.c.c_2 {
	public b_2(org.andengine.opengl.a.a_2 font, CharSequence text, c options, org.andengine.opengl.d.e vbom) { super(0, 0, 0, 0); }
	public void a(CharSequence text) { }
	public void b(float x, float y) { this.x = x; this.y = y; }
	public void r() { }
}
