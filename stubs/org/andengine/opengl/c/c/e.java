// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: texture region factory
package org.andengine.opengl.c.c;

public final class e {
	public static d a(org.andengine.opengl.c.a_2 texture) { return new d(texture.b(), texture.c()); }
	/** Four frames in a row: a region is one frame. */
	public static f b(org.andengine.opengl.c.a_2 texture) { return new f(texture.b() / 4f, texture.c()); }
}
