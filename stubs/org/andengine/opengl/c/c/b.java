// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: texture region
package org.andengine.opengl.c.c;

public class b {
	public float b() { return 0; }
	public float c() { return 0; }
}
