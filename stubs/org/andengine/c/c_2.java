// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: entity base
package org.andengine.c;

public class c_2 {
	protected float x, y, width, height;
	public c_2(float x, float y, float width, float height) { this.x = x; this.y = y; this.width = width; this.height = height; }
	public float l() { return width; }
	public float n() { return height; }
	public float m() { return width; }
	public float p() { return 0f; }
	public float k() { return y; }
	public float[] t() { return new float[]{x, y}; }
	public void a(Object userData) { }
	public void b(c_2 child) { }
	public void e() { }
	public void s() { }
	public void w() { }
}
