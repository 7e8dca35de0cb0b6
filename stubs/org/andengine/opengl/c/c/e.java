// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: texture region factory
package org.andengine.opengl.c.c;

public final class e {
	public static d a(org.andengine.opengl.c.a_2 texture) { return new d(); }
	public static f b(org.andengine.opengl.c.a_2 texture) { return new f(); }
}
