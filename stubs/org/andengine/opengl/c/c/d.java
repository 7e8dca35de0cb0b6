// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: texture region of a whole texture
package org.andengine.opengl.c.c;

public class d extends b {
	d(float width, float height) { super(width, height); }
}
