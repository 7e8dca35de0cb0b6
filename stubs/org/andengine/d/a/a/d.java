// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: physics factory
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public final class d {
	public static FixtureDef a(float density, float elasticity, float friction) {
		final FixtureDef fixture = new FixtureDef();
		fixture.density = density;
		fixture.restitution = elasticity;
		fixture.friction = friction;
		return fixture;
	}
	/** A box of the entity's size and place. */
	public static Body a(e world, org.andengine.c.c_2 entity, BodyType type, FixtureDef fixture) {
		final BodyDef def = new BodyDef();
		def.type = type;
		final float[] centre = entity.t();
		def.position.set(centre[0] / e.PIXELS, centre[1] / e.PIXELS);
		def.angle = (float) Math.toRadians(entity.p());
		final Body body = world.a(def);
		final PolygonShape box = new PolygonShape();
		box.setAsBox(entity.m() / 2 / e.PIXELS, entity.n() / 2 / e.PIXELS);
		fixture.shape = box;
		body.createFixture(fixture);
		box.dispose();
		return body;
	}
}
