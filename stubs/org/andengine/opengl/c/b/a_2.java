// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: asset bitmap texture
package org.andengine.opengl.c.b;

public class a_2 extends org.andengine.opengl.c.a_2 {
	public a_2(org.andengine.opengl.c.e manager, android.content.res.AssetManager assets, String path, org.andengine.opengl.c.f options) throws java.io.IOException { }
}
