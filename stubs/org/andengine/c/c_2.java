// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: entity base
package org.andengine.c;

public class c_2 {
	protected float x, y, width, height, rotation;
	public c_2(float x, float y, float width, float height) { this.x = x; this.y = y; this.width = width; this.height = height; }
	public float l() { return width; }
	public float n() { return height; }
	public float m() { return l(); }
	public float p() { return rotation; }
	public float k() { return y; }
	public float[] t() { return new float[]{x, y}; }
	/** Places the centre (physics connectors, text). */
	public void b(float x, float y) { this.x = x; this.y = y; }
	/** Sets the rotation in degrees (physics connectors). */
	public void d(float degrees) { rotation = degrees; }
	/**
	 * User data is dropped here; the engine's entity keeps it for later reads.
	 */
	public void a(Object userData) { }
	public void b(c_2 child) { }
	/** Hides it; the stand-in draws nothing. */
	public void e() { }
	public void s() { }
	public void w() { }
}
