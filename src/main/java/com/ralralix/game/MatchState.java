/*
 * Static volatile per-player motion state shared across classes without locks: speed, jump,
 * acceleration, maximum speed, facing, airborne and stomped flags, plus force and velocity
 * vectors.
 */
package com.ralralix.game;

import com.badlogic.gdx.math.Vector2;

final class MatchState {
	static volatile float player1Speed, player1Jump, player1Acceleration;
	static volatile boolean player1Airborne, player2Airborne, player1FacingLeft;
	static volatile float player2Speed, player2Jump, player2Acceleration, player1MaxSpeed;
	static volatile boolean player2FacingLeft, player1Stomped, player2Stomped;
	static volatile float player2MaxSpeed;
	/**
	 * volatile covers only these Vector2 references, not writes to their x and y.
	 */
	static volatile Vector2 player1Force = new Vector2(), player2Force = new Vector2();
	static volatile Vector2 player1Velocity = new Vector2(), player2Velocity = new Vector2();
}
