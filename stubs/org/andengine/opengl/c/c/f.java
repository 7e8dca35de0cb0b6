// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: tiled texture region
package org.andengine.opengl.c.c;

public class f extends b {
	f(float width, float height) { super(width, height); }
}
