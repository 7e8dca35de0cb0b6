// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: music factory
package org.andengine.a.b;

public final class b {
	/** Opens the asset; a missing one throws. */
	public static a_2 a(c manager, android.content.Context context, String asset) throws java.io.IOException {
		context.getAssets().open(asset).close();
		return new a_2();
	}
}
