// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: sprite background
package org.andengine.c.c.a;

public class d {
	public d(org.andengine.opengl.c.c.d region, org.andengine.opengl.d.e vbom) { }
}
