// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: scene
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.c_2 {
	private final List<org.andengine.b.b.c> handlers = new ArrayList<>();
	private final List<d> areas = new ArrayList<>();
	private c listener;
	public e() { super(0, 0, 0, 0); }
	/** Sets the background; the stand-in draws nothing. */
	public void a(org.andengine.c.c.a.d background) { }
	public void a(c listener) { this.listener = listener; }
	public void a(org.andengine.b.b.c handler) { handlers.add(handler); }
	public void b(org.andengine.b.b.c handler) { handlers.remove(handler); }
	public void g() { handlers.clear(); }
	/** Registers a touch area (the HUD's buttons). */
	public void a(d area) { areas.add(area); }
	/** Runs the update handlers, over a copy: they add and clear handlers from inside. */
	public void b(float seconds) {
		for (org.andengine.b.b.c handler : new ArrayList<>(handlers)) handler.a(seconds);
	}
	/** Hands a touch to the touch areas under it, then to the listener; true once one takes it. */
	public boolean h(org.andengine.input.a.a_2 event) {
		for (d area : new ArrayList<>(areas)) {
			final org.andengine.c.c_2 entity = (org.andengine.c.c_2) area;
			final float[] centre = entity.t();
			// The hit test is an upright box about the centre, so rotation is ignored here, unlike
			// the engine's test, which follows the shape's transform.
			if (Math.abs(event.h() - centre[0]) <= entity.l() / 2 && Math.abs(event.i() - centre[1]) <= entity.n() / 2 && area.a(event)) return true;
		}
		return listener != null && listener.a_(event);
	}
}
