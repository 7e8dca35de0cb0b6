/*
 * Tests choosing players through the pager screen and the rules of Player and Match values. Quick
 * match asks for two players in turn. The second request carries the first pick, which is then
 * left out of the choice. The start screen opens the game only after both results come back OK.
 * Paging wraps at both ends, cancelling ends the flow, and Parcel round trips check that both
 * types survive being passed between screens.
 */
package com.ralralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

import com.ralralix.util.Match;
import com.ralralix.util.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PlayerSelectionTest {
	private static PlayerSelection open(Intent request) {
		// Idling runs any posted startup work before the test looks at the pages.
		PlayerSelection selection = Robolectric.buildActivity(PlayerSelection.class, request).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return selection;
	}

	/** Clicks a button on the page shown; returns that page's player. */
	private static Player click(PlayerSelection selection, int button) {
		ViewPager pager = (ViewPager) selection.findViewById(R.id.player_pager);
		// Asks the adapter for the fragment at the current position. That page, and so its player,
		// is taken before the click changes the page.
		PlayerFragment page = (PlayerFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
		page.getView().findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return page.player;
	}

	@Test
	public void quickMatchChoosesTwoDifferentPlayers() {
		Player[] all = MyApp.getPlayers();
		StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
		start.findViewById(R.id.button_quick_match).performClick();
		IntentForResult first = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(1, first.requestCode);

		PlayerSelection selection = open(first.intent);
		assertEquals(24, selection.playerCount);
		// Trace of one pass: the first page holds player 0, previous wraps to 23, next wraps back
		// to 0, next moves to 1 and choose picks player 1.
		assertEquals(all[0], click(selection, R.id.button_previous));
		assertEquals(all[23], click(selection, R.id.button_next));
		assertEquals(all[0], click(selection, R.id.button_next));
		assertEquals(all[1], click(selection, R.id.button_choose));
		assertTrue(selection.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
		// The start screen receives the selection's own result intent, as if the platform had
		// delivered it.
		shadowOf(start).receiveResult(first.intent, Activity.RESULT_OK, shadowOf(selection).getResultIntent());

		IntentForResult second = shadowOf(start).getNextStartedActivityForResult();
		// Code 2 marks the second pick and passes player 1 along.
		assertEquals(2, second.requestCode);
		assertEquals(all[1], second.intent.getParcelableExtra("firstSelectedPlayer"));
		selection = open(second.intent);
		// One player fewer because the first pick is left out. From player 0, next skips 1 and
		// lands on 2.
		assertEquals(23, selection.playerCount);
		assertEquals(all[0], click(selection, R.id.button_next));
		assertEquals(all[2], click(selection, R.id.button_choose));
		shadowOf(start).receiveResult(second.intent, Activity.RESULT_OK, shadowOf(selection).getResultIntent());

		Intent game = shadowOf(start).getNextStartedActivity();
		assertEquals(GameScreenSingle.class.getName(), game.getComponent().getClassName());
		assertEquals(all[1], game.getParcelableExtra("player1"));
		assertEquals(all[2], game.getParcelableExtra("player2"));
	}

	@Test
	public void cancelledSelectionStartsNothing() {
		StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
		start.findViewById(R.id.button_quick_match).performClick();
		// The started-activity list is a stack: this pops the selection request itself.
		Intent first = shadowOf(start).getNextStartedActivity();
		PlayerSelection selection = open(first);
		// Back finishes without an OK result, so handing its code and intent to the start screen
		// opens no game.
		selection.onBackPressed();
		assertTrue(selection.isFinishing());
		shadowOf(start).receiveResult(first, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	private static <T extends Parcelable> T roundTrip(T value) {
		Parcel parcel = Parcel.obtain();
		// Writes with flags 0, then rewinds to position 0 so the read sees the same bytes. Recycle
		// gives the parcel back afterwards.
		parcel.writeParcelable(value, 0);
		parcel.setDataPosition(0);
		T copy = (T) parcel.readParcelable(value.getClass().getClassLoader());
		parcel.recycle();
		return copy;
	}

	@Test
	public void playerAndMatchRules() {
		Player a = MyApp.getPlayers()[0], b = MyApp.getPlayers()[1];
		Player copy = roundTrip(a);
		assertEquals(a, copy);
		assertEquals(a.getName(), copy.getName());
		assertEquals(a.getSpeed(), copy.getSpeed(), 0f);

		Match match = new Match(a, b);
		assertTrue(match.isPending());
		assertFalse(match.hasResult());
		// Order counts: swapping the two players makes a different match.
		assertFalse(match.equals(new Match(b, a)));
		// A match without a second player is not pending.
		assertFalse(new Match(a, null).isPending());

		match.setScore(0, 0);
		// addGoals adds to the score that was set: 0:0 plus 3:0 plus 0:1 gives 3:1.
		match.addGoals(3, 0);
		match.addGoals(0, 1);
		Match played = roundTrip(match);
		assertEquals(match, played);
		// Once scored, a match has a result and is no longer pending, and the copy keeps both
		// scores.
		assertTrue(played.hasResult());
		assertFalse(played.isPending());
		assertEquals("3:1", played.getScoreText());
	}
}
