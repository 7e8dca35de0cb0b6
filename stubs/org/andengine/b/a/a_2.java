// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: camera
package org.andengine.b.a;

public class a_2 {
	private float centerX, centerY;
	private final float width, height;
	private org.andengine.c.c_2 chase;
	private org.andengine.b.a.a.a_2 hud;
	public a_2(float x, float y, float width, float height) { centerX = x + width / 2; centerY = y + height / 2; this.width = width; this.height = height; }
	public void a(org.andengine.c.c_2 chase) { this.chase = chase; }
	public void a(org.andengine.b.a.a.a_2 hud) { this.hud = hud; }
	public void a() { }
	public void b() { }
	/** The HUD shown, or null. */
	public org.andengine.b.a.a.a_2 c() { return hud; }
	/** Centres on the chase entity (each tick). */
	public void d() {
		if (chase != null) {
			final float[] centre = chase.t();
			centerX = centre[0];
			centerY = centre[1];
		}
	}
	/** Left edge of the view of the world. */
	public float e() { return centerX - width / 2; }
	/** Bottom edge of the view of the world. */
	public float f() { return centerY - height / 2; }
	public float g() { return width; }
	public float h() { return height; }
}
