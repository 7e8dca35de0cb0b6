// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: physics connector
package org.andengine.d.a.a;

public class b {
	public b(org.andengine.c.c_2 entity, com.badlogic.gdx.physics.box2d.Body body, boolean updateRotation) { }
}
