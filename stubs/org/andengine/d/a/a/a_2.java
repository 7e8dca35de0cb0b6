// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: fixed-step physics world
package org.andengine.d.a.a;

public class a_2 extends e {
	private static final float STEP = 1f / 60f;
	private float pending;
	public a_2(com.badlogic.gdx.math.Vector2 gravity) { super(gravity); }
	/** Steps in sixtieths of a second, at most 3 a tick. */
	@Override protected void c(float seconds) {
		pending += seconds;
		for (int steps = 0; pending >= STEP && steps < 3; steps++) {
			world.step(STEP, 8, 8);
			pending -= STEP;
		}
		if (pending > STEP) pending = STEP;
	}
}
