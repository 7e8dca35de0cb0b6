// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: physics connector
package org.andengine.d.a.a;

public class b {
	private final org.andengine.c.c_2 entity;
	private final com.badlogic.gdx.physics.box2d.Body body;
	private final boolean updateRotation;
	public b(org.andengine.c.c_2 entity, com.badlogic.gdx.physics.box2d.Body body, boolean updateRotation) { this.entity = entity; this.body = body; this.updateRotation = updateRotation; }
	/** Puts the entity at the body. */
	void a() {
		entity.b(body.getPosition().x * e.PIXELS, body.getPosition().y * e.PIXELS);
		if (updateRotation) entity.d((float) Math.toDegrees(body.getAngle()));
	}
}
