// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: font texture atlas
package org.andengine.opengl.c.a.a;

public class a_2 extends org.andengine.opengl.c.a_2 {
	public a_2(org.andengine.opengl.c.e manager, org.andengine.opengl.c.f options) { }
}
