// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: texture options
package org.andengine.opengl.c;

public class f {
	public static final f b = new f(), d = new f(), f = new f();
}
