// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: font
package org.andengine.opengl.a;

public class a_2 {
	public void c() { }
	public void d() { }
}
