// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: font
package org.andengine.opengl.a;

public class a_2 {
	private final android.content.res.AssetManager assets;
	private final String path;
	private final float size;
	a_2(android.content.res.AssetManager assets, String path, float size) { this.assets = assets; this.path = path; this.size = size; }
	/** Size in pixels (text measuring). */
	public float a() { return size; }
	/** Loads: reads the font asset; a missing one fails like the engine's. */
	public void c() {
		try {
			assets.open(path).close();
		} catch (java.io.IOException e) {
			throw new RuntimeException("Font asset not found: " + path, e);
		}
	}
	public void d() { }
}
