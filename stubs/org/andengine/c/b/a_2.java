// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: rectangle
package org.andengine.c.b;

public class a_2 extends org.andengine.c.c_2 {
	public a_2(float x, float y, float w, float h, org.andengine.opengl.d.e vbom) { super(x, y, w, h); }
}
