/*
 * Walks career mode through its screens. The start menu opens it, a player and a level are chosen,
 * matches are played by feeding results back, and the progress survives a new screen until it is
 * reset. Results never come from a real game: play builds a Match for the pending pair and returns
 * it as the game's result. Each level button stands for a group of eight players, and self is left
 * out of its own group.
 */
package com.ralralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralralix.util.Match;
import com.ralralix.util.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CareerScreenTest {
	/**
	 * This is the shared player list the screens use, so its indexes match the groups named in the
	 * test comments.
	 */
	private final Player[] players = MyApp.getPlayers();

	/**
	 * The selection is requested with code 4 and answers under "newSelectedPlayer". The dialog
	 * button then picks the level, and idling runs whatever the click posted.
	 */
	private CareerScreen start(int player, int levelButton) {
		CareerScreen screen = Robolectric.buildActivity(CareerScreen.class).setup().get();
		screen.findViewById(R.id.button_select).performClick();
		IntentForResult select = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(PlayerSelection.class.getName(), select.intent.getComponent().getClassName());
		assertEquals(4, select.requestCode);
		shadowOf(screen).receiveResult(select.intent, Activity.RESULT_OK,
				new Intent().putExtra("newSelectedPlayer", players[player]));
		ShadowAlertDialog.getLatestAlertDialog().getButton(levelButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private void play(CareerScreen screen, int selfScore, int otherScore) {
		screen.findViewById(R.id.button_play).performClick();
		IntentForResult game = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(GameScreenSingle.class.getName(), game.intent.getComponent().getClassName());
		assertEquals(1, game.requestCode);
		// Built from nextMatch so the players agree. Self is always player 1 here, so selfScore is
		// the first number.
		Match match = new Match(screen.nextMatch.getPlayer1(), screen.nextMatch.getPlayer2());
		match.setScore(selfScore, otherScore);
		shadowOf(screen).receiveResult(game.intent, Activity.RESULT_OK, new Intent().putExtra("match", match));
	}

	@Test
	public void careerFromStartToWinLossReopenAndReset() {
		StartScreen startScreen = Robolectric.buildActivity(StartScreen.class).setup().get();
		startScreen.findViewById(R.id.button_career).performClick();
		assertEquals(CareerScreen.class.getName(),
				shadowOf(startScreen).getNextStartedActivity().getComponent().getClassName());

		// Level 2 (neutral button): players 8..15, self (index 9) left out.
		CareerScreen screen = start(9, AlertDialog.BUTTON_NEUTRAL);
		// The first opponent is the lowest other index in the group, which is 8.
		assertEquals(new Match(players[9], players[8]), screen.nextMatch);
		screen.findViewById(R.id.button_play).performClick();
		Intent game = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(players[9], game.getParcelableExtra("player1"));
		assertEquals(players[8], game.getParcelableExtra("player2"));

		// A 3:1 win moves on to the next player, 10, and the 0:2 loss keeps the same opponent.
		play(screen, 3, 1);
		assertEquals(new Match(players[9], players[10]), screen.nextMatch);
		play(screen, 0, 2);
		assertEquals(new Match(players[9], players[10]), screen.nextMatch);

		// A new screen restores self and the pending match, so the progress is stored outside the
		// activity.
		CareerScreen reopened = Robolectric.buildActivity(CareerScreen.class).setup().get();
		assertEquals(players[9], reopened.selfPlayer);
		assertEquals(new Match(players[9], players[10]), reopened.nextMatch);

		reopened.findViewById(R.id.button_reset).performClick();
		assertNull(reopened.selfPlayer);
		assertNull(reopened.nextMatch);
		assertEquals(View.GONE, reopened.findViewById(R.id.button_play).getVisibility());
		// Reset also cleared the stored progress, since yet another fresh screen has no match.
		assertNull(Robolectric.buildActivity(CareerScreen.class).setup().get().nextMatch);
	}

	@Test
	public void beatingEveryOpponentShowsTheDialogAndNoPlay() {
		// Level 3 (negative button): players 16..23, self (index 23) left out: 7 opponents.
		CareerScreen screen = start(23, AlertDialog.BUTTON_NEGATIVE);
		// Opponents come in index order 16 to 22, and each is beaten 1:0.
		for (int i = 16; i < 23; i++) {
			assertEquals(players[i], screen.nextMatch.getPlayer2());
			play(screen, 1, 0);
		}
		// With everyone beaten there is no next match, play is hidden and a finished dialog is
		// shown, which its positive button closes.
		assertNull(screen.nextMatch);
		assertEquals(View.GONE, screen.findViewById(R.id.button_play).getVisibility());
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(done.isShowing());
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(done.isShowing());
	}
}
