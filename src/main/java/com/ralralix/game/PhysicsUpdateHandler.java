/*
 * Runs on every update for one MatchScene. After a goal it resets positions and goal state; after
 * a wall hit it resets for kickoff from that side. Otherwise it applies a pending ball force, or
 * runs control for both players when no force is pending. Every 30th call refreshes the timer, and
 * the status message is then timed.
 */
package com.ralralix.game;

final class PhysicsUpdateHandler implements org.andengine.b.b.c {
	PhysicsUpdateHandler(MatchScene pOwner) {
		owner = pOwner;
	}

	final MatchScene owner;

	@Override public final void a(final float pSecondsElapsed) {
		if (owner.isGoalScored()) {
			MatchScene.resetPositions(owner);
			MatchScene.resetGoalState(owner);
		} else {
			if (owner.getWallHitSide() != 0) {
				MatchScene.resetForKickoff(owner, owner.getWallHitSide());
				MatchScene.resetWallHitSide(owner);
			} else {
				synchronized (PhysicsVectors.forceVector) {
					// A force counts as pending only when y is nonzero; a force with y 0 and
					// nonzero x is neither applied nor cleared.
					if (PhysicsVectors.forceVector.y != 0f) {
						owner.ballBody.applyForce(PhysicsVectors.forceVector, owner.ballBody.getWorldCenter(), true);
						PhysicsVectors.forceVector.set(0f, 0f);
						synchronized (PhysicsVectors.velocityVector) {
							// After the force is applied, the ball's velocity has y capped at 22
							// and is written back, so (3, 30) becomes (3, 22) and (3, 10) stays
							// unchanged.
							PhysicsVectors.velocityVector = owner.ballBody.getLinearVelocity();
							if (PhysicsVectors.velocityVector.y > 22f) {
								PhysicsVectors.velocityVector.set(PhysicsVectors.velocityVector.x, 22f);
								owner.ballBody.setLinearVelocity(PhysicsVectors.velocityVector);
							}
						}
					} else {
						owner.controlPlayer1();
						owner.controlAiPlayer2();
					}
				}
			}
		}
		// the timer is only refreshed on every 30th update
		if (owner.updateCount == 0) owner.updateTimer();
		owner.updateCount = (owner.updateCount + 1) % 30;
		// Long.MAX_VALUE is a sentinel that becomes a deadline 1500 ms ahead; a statusTime of 0 or
		// less skips both branches.
		if (owner.statusTime == Long.MAX_VALUE) {
			owner.statusTime = System.currentTimeMillis() + 1500;
			owner.updateStatusText();
		} else if ((owner.statusTime > 0) && (owner.statusTime < System.currentTimeMillis())) {
			MatchScene.clearStatusMessage(owner);
			owner.updateStatusText();
		}
	}

}
