// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: physics world, an update handler around a libGDX World
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

public class e implements org.andengine.b.b.c {
	/** Pixels to one metre. */
	static final float PIXELS = 32f;
	private static boolean loaded;
	final World world;
	private final java.util.List<b> connectors = new java.util.ArrayList<>();
	public e(Vector2 gravity) {
		synchronized (e.class) {
			if (!loaded) Box2D.init();
			loaded = true;
		}
		world = new World(gravity, true);
	}
	public Body a(BodyDef def) { return world.createBody(def); }
	public void a(ContactListener listener) { world.setContactListener(listener); }
	public void a(b connector) { connectors.add(connector); }
	public void a() { world.dispose(); }
	public void b() { }
	@Override public void a(float seconds) {
		c(seconds);
		for (b connector : connectors) connector.a();
	}
	/** Steps the world by the seconds elapsed. */
	protected void c(float seconds) { world.step(seconds, 8, 8); }
}
