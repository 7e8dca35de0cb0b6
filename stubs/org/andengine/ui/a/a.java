// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: game activity
package org.andengine.ui.a;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public abstract class a extends android.app.Activity {
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	private final org.andengine.opengl.a.c fontManager = new org.andengine.opengl.a.c();
	private org.andengine.b.a.a_2 camera;
	private org.andengine.b.a_2 engine;
	/** Makes the camera. */
	protected abstract org.andengine.b.a.a_2 a();
	/** Makes the engine around the camera. */
	protected org.andengine.b.a_2 a(org.andengine.b.a.a_2 camera) { return new org.andengine.b.a_2(camera); }
	/** Builds the scene and hands it to the callback. */
	protected abstract void a(org.andengine.ui.c callback);
	public org.andengine.opengl.c.e h() { return textureManager; }
	public org.andengine.opengl.a.c i() { return fontManager; }

	/** Makes camera and engine, a view that takes the touches, and the scene the engine shows. */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		camera = a();
		engine = a(camera);
		// A plain view that draws nothing, where the engine renders through an OpenGL surface
		// view.
		final View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_MOVE) {
					for (int i = 0; i < event.getPointerCount(); i++) a(v, event, i, MotionEvent.ACTION_MOVE);
				} else {
					a(v, event, event.getActionIndex(), action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP);
				}
				return true;
			}
		});
		setContentView(view);
		a(new org.andengine.ui.c() {
			@Override public void a(org.andengine.c.c.e scene) { engine.a(scene); }
		});
	}

	/** Hands one pointer to the engine in camera-sized screen coordinates, origin bottom-left. */
	private void a(View view, MotionEvent event, int pointer, int action) {
		engine.a(action, event.getX(pointer) * camera.g() / view.getWidth(), camera.h() - event.getY(pointer) * camera.h() / view.getHeight());
	}

	@Override protected void onResume() {
		super.onResume();
		engine.resume();
	}

	@Override protected void onPause() {
		engine.pause();
		super.onPause();
	}
}
