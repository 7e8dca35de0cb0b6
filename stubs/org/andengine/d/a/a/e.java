// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: physics world, an update handler around a libGDX World
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;

public class e implements org.andengine.b.b.c {
	public e(Vector2 gravity) { }
	public Body a(BodyDef def) { return null; }
	public void a(ContactListener listener) { }
	public void a(b connector) { }
	public void a() { }
	public void b() { }
	@Override public void a(float seconds) { }
}
