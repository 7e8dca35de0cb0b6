// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: fixed-step physics world
package org.andengine.d.a.a;

public class a_2 extends e {
	public a_2(com.badlogic.gdx.math.Vector2 gravity) { super(gravity); }
}
