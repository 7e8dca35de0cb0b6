/*
 * Tests the tournament bracket and the screen that plays it. The start screen asks for a player
 * with request code 3 and opens the tournament with the answer. Each start click asks for a match
 * whose request has self as player 1, and the test answers with a 3:1 or 1:3 result. Winning moves
 * self on to a new match, while losing ends the run and shows the finish button. bracketRules
 * checks the bracket directly: sixteen entrants, winners moving up in pairs, and a Parcel copy
 * that keeps the rounds and scores.
 */
package com.ralralix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;

import com.ralralix.util.Match;
import com.ralralix.util.Player;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class TournamentTest {
	/**
	 * Index 5 of the shared list is the player the tournament is built around.
	 */
	private final Player self = MyApp.getPlayers()[5];

	/** Clicks start, checks the match request and returns self's match won or lost. */
	private void play(TournamentScreen screen, boolean win) {
		screen.findViewById(R.id.button_start).performClick();
		IntentForResult game = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(GameScreenSingle.class.getName(), game.intent.getComponent().getClassName());
		assertEquals(1, game.requestCode);
		assertEquals(self, game.intent.getParcelableExtra("player1"));
		Match next = screen.nextMatch;
		Match played = new Match(next.getPlayer1(), next.getPlayer2());
		// True when the home side must win, either self home and winning or self away and losing.
		// For example, self away with a win gives false, so the score is 1:3 for the away side.
		boolean selfWinsAsHome = next.getPlayer1().equals(self) == win;
		played.setScore(selfWinsAsHome ? 3 : 1, selfWinsAsHome ? 1 : 3);
		shadowOf(screen).receiveResult(game.intent, Activity.RESULT_OK, new Intent().putExtra("match", played));
	}

	private static int shown(Activity screen, int id) {
		View round = screen.findViewById(id);
		// A hidden round counts as 0 matches shown.
		return round.getVisibility() == View.VISIBLE ? ((LinearLayout) round).getChildCount() : 0;
	}

	@Test
	public void playsTournamentFromStartScreen() {
		StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
		start.findViewById(R.id.button_tournament).performClick();
		IntentForResult selection = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(PlayerSelection.class.getName(), selection.intent.getComponent().getClassName());
		assertEquals(3, selection.requestCode);
		shadowOf(start).receiveResult(selection.intent, Activity.RESULT_OK,
				new Intent().putExtra("newSelectedPlayer", self));
		Intent intent = shadowOf(start).getNextStartedActivity();

		TournamentScreen screen = Robolectric.buildActivity(TournamentScreen.class, intent).setup().get();
		Match first = screen.nextMatch;
		// Self plays in the first match offered, on either side.
		assertTrue(first.getPlayer1().equals(self) || first.getPlayer2().equals(self));
		assertEquals(8, shown(screen, R.id.round_1));
		// Round 2 shows 3 entries before self's result and 4 after it.
		assertEquals(3, shown(screen, R.id.round_2));

		play(screen, true);
		assertEquals(4, shown(screen, R.id.round_2));
		assertFalse(first.equals(screen.nextMatch));
		assertTrue(screen.nextMatch.getPlayer1().equals(self) || screen.nextMatch.getPlayer2().equals(self));

		play(screen, false);
		// The loss ends self's run: there is no next match, start is hidden, and finish is shown
		// and closes the screen.
		assertNull(screen.nextMatch);
		assertEquals(View.GONE, screen.findViewById(R.id.button_start).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.button_finish).getVisibility());
		screen.findViewById(R.id.button_finish).performClick();
		assertTrue(screen.isFinishing());

		// A second screen built from the same intent closes through the home menu item.
		TournamentScreen other = Robolectric.buildActivity(TournamentScreen.class, intent).setup().get();
		shadowOf(other).clickMenuItem(android.R.id.home);
		assertTrue(other.isFinishing());
	}

	@Test
	public void bracketRules() {
		Tournament tournament = new Tournament(MyApp.getPlayers(), self);
		Match[] first = tournament.getRoundMatches(0);
		Set<Player> entrants = new HashSet<Player>();
		for (Match match : first) {
			entrants.add(match.getPlayer1());
			entrants.add(match.getPlayer2());
		}
		// The eight first-round matches hold 16 different players, self among them, and round
		// index 3 is a single match.
		assertEquals(16, entrants.size());
		assertTrue(entrants.contains(self));
		assertEquals(1, tournament.getRoundMatches(3).length);

		// Even matches are won by the away player, odd ones by the home player.
		for (int i = 0; i < 8; i++) {
			// i % 2 gives 0:1 for even i and 1:0 for odd i.
			first[i].setScore(i % 2, 1 - i % 2);
		}
		tournament.updateRound(0);
		Match[] second = tournament.getRoundMatches(1);
		for (int k = 0; k < 4; k++) {
			// Winners pair up in order: the away winner of match 2k is home against the home
			// winner of match 2k+1.
			assertEquals(new Match(first[2 * k].getPlayer2(), first[2 * k + 1].getPlayer1()), second[k]);
		}
		second[0].setScore(2, 0);
		// Updating round 0 again leaves the score already set in round 1 in place.
		tournament.updateRound(0);
		assertEquals("2:0", tournament.getRoundMatches(1)[0].getScoreText());

		// CREATOR reads the copy from position 0 of the same parcel.
		Parcel parcel = Parcel.obtain();
		tournament.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Tournament copy = (Tournament) Tournament.CREATOR.createFromParcel(parcel);
		assertArrayEquals(first, copy.getRoundMatches(0));
		assertArrayEquals(second, copy.getRoundMatches(1));
		assertEquals("2:0", copy.getRoundMatches(1)[0].getScoreText());
		// Nothing has filled round 2 yet, and the copy keeps its first slot null.
		assertNull(copy.getRoundMatches(2)[0]);
	}
}
