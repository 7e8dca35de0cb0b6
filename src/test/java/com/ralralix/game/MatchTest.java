/*
 * Plays real matches of the game screen against the computer under Robolectric, driving them with
 * touches and moving time on by idling the main looper. start saves the end rule and limit to the
 * default preferences, opens a career match with the computer at home, and touches the middle of
 * the screen to begin. Helpers move bodies in scene units, 32 of them to each unit of a body's
 * position, and read the result the screen sets when a match ends. The tests cover a full
 * time-limited match, play after a tie, shots above and below the crossbar, the computer's choices
 * and the back-key dialog.
 */
package com.ralralix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.ralralix.GameScreenSingle;
import com.ralralix.MyApp;
import com.ralralix.util.Match;
import com.ralralix.util.Player;

import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// Instrumenting the game package makes its System.currentTimeMillis follow the idled Looper
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ralralix.game")
public class MatchTest {
	/**
	 * Index 6 is the touch-controlled side and index 8 the computer.
	 */
	private final Player self = MyApp.getPlayers()[6], computer = MyApp.getPlayers()[8];
	private GameScreenSingle screen;
	private View view;
	private MatchScene scene;

	// A career match where self plays away, started by a touch
	private void start(String end, String limit) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("setting_game_end", end).putString("setting_game_goals", limit)
				.putString("setting_game_time", limit).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameScreenSingle.class)
				.putExtra("player1", self).putExtra("player2", computer)
				.putExtra("selfIsHome", false).putExtra("isTournamentMatch", true);
		screen = Robolectric.buildActivity(GameScreenSingle.class, intent).setup().get();
		view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// The running scene comes from engine.j(), and the tests reach its bodies and state
		// through this cast.
		scene = (MatchScene) GameResources.getInstance().engine.j();
		// A down and an up at the middle, 427 of 854, start play.
		touch(MotionEvent.ACTION_DOWN, 427, 300);
		touch(MotionEvent.ACTION_UP, 427, 300);
		idle(100);
	}

	// A touch at a point of the 854 x 480 screen, origin bottom-left
	private void touch(int action, float x, float y) {
		// Scales from 854 x 480 to the view's size and flips y. On a 480-high view, y 300 becomes
		// 180 from the top.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				x * view.getWidth() / 854, view.getHeight() - y * view.getHeight() / 480, 0));
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void ball(float x, float y, float vx, float vy) {
		// The position is divided by 32 into body units, while the velocity is given in body units
		// directly.
		scene.ballBody.setTransform(x / 32, y / 32, 0);
		scene.ballBody.setLinearVelocity(vx, vy);
	}

	private static void place(Body body, float x, float y) {
		body.setTransform(x / 32, y / 32, 0);
	}

	private static float x(Body body) {
		return body.getPosition().x * 32;
	}

	private Match result() {
		Intent data = shadowOf(screen).getResultIntent();
		// Null until the screen has set a result.
		return data == null ? null : (Match) data.getParcelableExtra("match");
	}

	@Test
	public void playsAMatchToItsResult() {
		start("time", "45");
		// seeded random presses of left, right and jump, for at most ten minutes of match time
		Random random = new Random(1);
		float[] buttons = {64, 204, 790};
		// Stops at the first result or after 600,000 ms of presses, each held 100 to 999 ms. The
		// fixed seed makes every run the same.
		for (int played = 0; result() == null && played < 600_000; ) {
			float button = buttons[random.nextInt(3)];
			int held = 100 + random.nextInt(900);
			touch(MotionEvent.ACTION_DOWN, button, 64);
			idle(held);
			touch(MotionEvent.ACTION_UP, button, 64);
			played += held;
		}
		Match match = result();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// Self was sent away, so the computer is player 1 in the result.
		assertEquals(computer, match.getPlayer1());
		assertEquals(self, match.getPlayer2());
		// A time-limited match does not end level.
		assertNotEquals(match.getScore1(), match.getScore2());
		// The result is set while the screen stays open, and the next touch closes it.
		assertFalse(screen.isFinishing());
		touch(MotionEvent.ACTION_DOWN, 427, 300);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aTieAtTimeUpPlaysOnUntilAGoal() {
		start("time", "2");
		// The 2 s limit has passed, yet a level match goes on without a result.
		idle(3000);
		assertNull(result());
		// Sends the ball left from near the left end. The goal ends the match 1:0 for the home
		// side.
		ball(170, 200, -10, 0);
		idle(1000);
		assertEquals("1:0", result().getScoreText());
	}

	@Test
	public void goalBelowTheCrossbarMissAbove() {
		start("goals", "5");
		// The first shot moves right at height 400. The second is the low left shot that scores in
		// the tie test.
		ball(3400, 400, 10, 0);
		idle(100);
		// statusMessage differs between the two outcomes. After 100 ms the ball sits far from
		// where it was put, so the scene has moved the ball and both players, and the tolerances
		// allow for their motion since then.
		assertEquals(2, scene.statusMessage);
		assertEquals(3157, x(scene.ballBody), 1);
		assertEquals(244, x(scene.player1Body), 40);
		assertEquals(3340, x(scene.player2Body), 40);

		ball(170, 200, -10, 0);
		idle(100);
		assertEquals(1, scene.statusMessage);
		assertEquals(1792, x(scene.ballBody), 1);
		assertEquals(1602, x(scene.player1Body), 40);
		assertEquals(1982, x(scene.player2Body), 40);
		// Five goals are needed, so one goal sets no result.
		assertNull(result());
	}

	@Test
	public void computerRunsWaitsAndJumps() {
		start("goals", "5");
		place(scene.player1Body, 1000, 256);
		place(scene.player2Body, 2000, 256);
		// These flags are static and carry over between steps and tests, so each step sets what it
		// depends on.
		MatchState.player2Airborne = false;
		// With the ball on the ground to the right of the computer at 2000, it faces right and
		// neither jumps nor waits.
		ball(2500, 160, 0, 0);
		scene.controlAiPlayer2();
		assertFalse(MatchState.player2FacingLeft || AiState.jumpForBall || AiState.waitForBall || MatchState.player2Airborne);

		// With the ball falling from above just left of the computer, it waits.
		ball(1950, 600, 0, -5);
		scene.controlAiPlayer2();
		assertTrue(AiState.waitForBall);
		assertFalse(MatchState.player2FacingLeft || MatchState.player2Airborne);

		// With the ball low, slightly to its right and falling, it jumps.
		ball(2100, 160, 0, -1);
		scene.controlAiPlayer2();
		assertTrue(AiState.jumpForBall && MatchState.player2Airborne);

		// The jump left the flag set, so it is cleared before the next step.
		MatchState.player2Airborne = false;
		// With the opponent close at 1900 and the ball beyond it on the left, jumpOverLeft is set
		// and the computer turns left and jumps.
		place(scene.player1Body, 1900, 256);
		ball(1500, 160, 0, 0);
		scene.controlAiPlayer2();
		assertTrue(AiState.jumpOverLeft && MatchState.player2FacingLeft && MatchState.player2Airborne);
	}

	@Test
	public void backKeyPausesAndAsks() {
		start("goals", "5");
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// While the dialog is up, the computer does not move.
		float paused = x(scene.player2Body);
		idle(500);
		assertEquals(paused, x(scene.player2Body), 0);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(500);
		assertFalse(dialog.isShowing());
		// Positive resumes play, and after 500 ms the computer has moved more than 1 unit.
		assertNotEquals(paused, x(scene.player2Body), 1);

		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Negative leaves the match and finishes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(100);
		assertTrue(screen.isFinishing());
	}
}
