// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: physics factory
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public final class d {
	public static FixtureDef a(float density, float elasticity, float friction) { return new FixtureDef(); }
	public static Body a(e world, org.andengine.c.c_2 entity, BodyType type, FixtureDef fixture) { return null; }
}
