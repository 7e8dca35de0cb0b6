package com.ralralix.game;

/**
 * Shared input state. Volatile makes each write visible to other threads.
 */
final class InputFlags {
	static volatile boolean leftHeld, rightHeld, upHeld, downHeld;
	static volatile float aimX, aimY, forceX, forceY, power;
}
