// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: texture region
package org.andengine.opengl.c.c;

public class b {
	private final float width, height;
	b(float width, float height) { this.width = width; this.height = height; }
	public float b() { return width; }
	public float c() { return height; }
}
