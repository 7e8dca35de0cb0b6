package com.ralralix;

import com.ralralix.util.GameScreen;

public class GameScreenSingle extends GameScreen {
	org.andengine.b.a_2 game;
	@Override protected org.andengine.b.a.a_2 a() { return new org.andengine.b.a.a_2(0, 0, 854, 480); }
	@Override protected void a(org.andengine.ui.c callback) { }
	@Override public void onMatchFinished() { }
}
