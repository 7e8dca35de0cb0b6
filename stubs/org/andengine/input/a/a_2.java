// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: touch event
package org.andengine.input.a;

public class a_2 {
	private final int action;
	private final float x, y;
	public a_2(int action, float x, float y) { this.action = action; this.x = x; this.y = y; }
	public boolean f() { return action == android.view.MotionEvent.ACTION_DOWN; }
	public boolean g() { return action == android.view.MotionEvent.ACTION_MOVE; }
	/** x of the hit test. */
	public float h() { return x; }
	/** y of the hit test. */
	public float i() { return y; }
}
