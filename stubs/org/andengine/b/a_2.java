// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: engine
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class a_2 {
	/** Milliseconds between ticks: about 60 a second. */
	private static final long TICK = 16;
	private final org.andengine.b.a.a_2 camera;
	private final org.andengine.a.c.c soundManager = new org.andengine.a.c.c();
	private final org.andengine.a.b.c musicManager = new org.andengine.a.b.c();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Updates run on the main thread here, where the engine runs them on an update thread of its
	 * own.
	 */
	private final Runnable tick = new Runnable() {
		@Override public void run() {
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - last) / 1000f;
			last = now;
			if (scene != null) scene.b(seconds);
			if (camera.c() != null) camera.c().b(seconds);
			camera.d();
			if (running) handler.postDelayed(this, TICK);
		}
	};
	private org.andengine.c.c.e scene;
	private boolean running;
	private long last;
	public a_2(org.andengine.b.a.a_2 camera) { this.camera = camera; }
	public org.andengine.a.c.c h() { return soundManager; }
	public org.andengine.a.b.c i() { return musicManager; }
	/** Stops the tick. */
	public void pause() {
		running = false;
		handler.removeCallbacks(tick);
	}
	/** Restarts the tick. */
	public void resume() {
		if (running) return;
		running = true;
		last = SystemClock.uptimeMillis();
		handler.postDelayed(tick, TICK);
	}
	/** Shows the scene. */
	public void a(org.andengine.c.c.e scene) { this.scene = scene; }
	public org.andengine.c.c.e j() { return scene; }
	/**
	 * A touch at a point of the screen (camera size, origin bottom-left): to the HUD in screen
	 * coordinates, then to the scene in world coordinates. Dropped while paused.
	 */
	public boolean a(int action, float x, float y) {
		if (!running) return false;
		final org.andengine.b.a.a.a_2 hud = camera.c();
		if (hud != null && hud.h(new org.andengine.input.a.a_2(action, x, y))) return true;
		return scene != null && scene.h(new org.andengine.input.a.a_2(action, camera.e() + x, camera.f() + y));
	}
}
