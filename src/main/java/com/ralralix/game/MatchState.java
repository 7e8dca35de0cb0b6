package com.ralralix.game;

import com.badlogic.gdx.math.Vector2;

/**
 * Volatile makes single writes visible across threads. Compound updates such as score += 1 are not
 * atomic.
 */
final class MatchState {
	static volatile float timeScale, gravity, friction;
	static volatile boolean paused, goalScored, ballKicked;
	static volatile float cameraX, cameraY, zoom, elapsed;
	static volatile boolean kickHeld, jumpHeld, shootHeld;
	static volatile float score;
	static volatile Vector2 ballPosition = new Vector2(), ballVelocity = new Vector2();
	static volatile Vector2 playerPosition = new Vector2(), playerVelocity = new Vector2();
}
