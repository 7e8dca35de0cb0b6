/*
 * Shared ball force and velocity vectors, also used as locks by PhysicsUpdateHandler.
 */
package com.ralralix.game;

import com.badlogic.gdx.math.Vector2;

final class PhysicsVectors {
	static volatile Vector2 forceVector = new Vector2(), velocityVector = new Vector2();
}
