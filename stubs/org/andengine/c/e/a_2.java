// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: sprite
package org.andengine.c.e;

public class a_2 extends org.andengine.c.c_2 implements org.andengine.c.c.d {
	public a_2(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) { super(x, y, region.b(), region.c()); }
	public boolean a(org.andengine.input.a.a_2 event) { return false; }
	public void c(float alpha) { }
	public void f() { }
}
