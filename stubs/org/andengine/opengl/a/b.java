// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: font factory
package org.andengine.opengl.a;

public final class b {
	private static String basePath = "";
	/**
	 * There is no check here; the engine throws unless the path is empty or ends in a slash.
	 */
	public static void a(String basePath) { b.basePath = basePath; }
	public static a_2 a(c manager, org.andengine.opengl.c.a_2 texture, android.content.res.AssetManager assets, String file, float size, float stroke) { return new a_2(assets, basePath + file, size); }
}
