/*
 * Holds ball, player and computer positions and four jump and wait flags as static fields, read
 * and written without locking.
 */
package com.ralralix.game;

/**
 * Shared input state. Volatile makes each write visible to other threads.
 */
final class AiState {
	static volatile boolean jumpOverLeft, jumpOverRight, jumpForBall, waitForBall;
	static volatile float ballX, ballY, aiX, aiY, playerX;
}
