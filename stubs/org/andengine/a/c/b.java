// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: sound factory
package org.andengine.a.c;

public final class b {
	public static a_2 a(c manager, android.content.Context context, String asset) throws java.io.IOException { return new a_2(); }
}
