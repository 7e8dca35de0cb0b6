/*
 * Each of the three fixture definitions is built by one factory call with its own three floats on
 * first request and cached in a static field. Later calls return that same object, so any change a
 * caller makes to it is seen by every later caller.
 */
package com.ralralix.game;

public final class FixtureDefs {
	private static com.badlogic.gdx.physics.box2d.FixtureDef ballFixture, playerFixture, wallFixture;

	public static com.badlogic.gdx.physics.box2d.FixtureDef getBallFixture() {
		if (ballFixture == null) {
			ballFixture = org.andengine.d.a.a.d.a(9.2f, 0f, 0.32f);
		}
		return ballFixture;
	}
	public static com.badlogic.gdx.physics.box2d.FixtureDef getPlayerFixture() {
		if (playerFixture == null) {
			playerFixture = org.andengine.d.a.a.d.a(2.2f, 0.85f, 0.35f);
		}
		return playerFixture;
	}

	public static com.badlogic.gdx.physics.box2d.FixtureDef getWallFixture() {
		if (wallFixture == null) {
			wallFixture = org.andengine.d.a.a.d.a(0f, 0f, 0.5f);
		}
		return wallFixture;
	}

}
