// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: tiled sprite
package org.andengine.c.e;

public class b extends a_2 {
	public b(float x, float y, org.andengine.opengl.c.c.f region, org.andengine.opengl.d.e vbom) { super(x, y, region, vbom); }
	/**
	 * The frame is dropped here; the engine's tiled sprite shows that tile.
	 */
	public void a(int frame) { }
}
