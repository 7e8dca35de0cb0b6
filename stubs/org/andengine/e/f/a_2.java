// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: math
package org.andengine.e.f;

public final class a_2 {
	public static float b(float degrees) { return (float) Math.toRadians(degrees); }
}
