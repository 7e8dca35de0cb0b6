// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: texture
package org.andengine.opengl.c;

public class a_2 {
	public void f() { }
	public void g() { }
}
