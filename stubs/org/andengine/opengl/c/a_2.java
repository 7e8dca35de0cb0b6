// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: texture
package org.andengine.opengl.c;

public class a_2 {
	protected int width, height;
	public void f() { }
	public void g() { }
	/** Width in pixels (region factory). */
	public int b() { return width; }
	/** Height in pixels (region factory). */
	public int c() { return height; }
}
