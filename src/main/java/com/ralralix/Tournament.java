/*
 * Holds a 16-player knockout bracket as four arrays of Match. The public constructor fills the
 * first round. Once results are set on its matches, updateRound(r) builds the pairings of round r
 * + 1 from the winners of round r, so rounds advance in order from 0. The bracket passes between
 * activities as a Parcelable, written and read slot by slot in the same round order.
 */
package com.ralralix;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralralix.util.Match;
import com.ralralix.util.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A knockout bracket of 16 players in four rounds of 8, 4, 2 and 1 matches. Matches of later
 * rounds stay null until both their players are known.
 */
public class Tournament implements Parcelable {
	public static final Parcelable.Creator CREATOR = new TournamentCreator();

	/**
	 * Slots of later rounds hold null until updateRound fills them.
	 */
	private final Match[][] rounds = {new Match[8], new Match[4], new Match[2], new Match[1]};

	/** Self and 15 others drawn at random from all, self at a random slot of the first round. */
	public Tournament(Player[] all, Player self) {
		Random random = new Random();
		List<Player> entrants = new ArrayList<Player>();
		for (Player player : all) {
			if (!player.equals(self)) {
				entrants.add(player);
			}
		}
		Collections.shuffle(entrants, random);
		// This needs at least 15 other players, or subList throws; the copy detaches the list from
		// the shuffled one before the insert.
		entrants = new ArrayList<Player>(entrants.subList(0, 15));
		// The index runs from 0 to 15; for example, 5 makes self player2 of match 2, which is
		// formed from entrants 4 and 5.
		entrants.add(random.nextInt(16), self);
		for (int i = 0; i < rounds[0].length; i++) {
			rounds[0][i] = new Match(entrants.get(2 * i), entrants.get(2 * i + 1));
		}
	}

	/**
	 * Reads the 15 slots in the order writeToParcel writes them, with empty ones coming back as
	 * null.
	 */
	Tournament(Parcel in, byte unused) {
		for (Match[] matches : rounds) {
			for (int i = 0; i < matches.length; i++) {
				matches[i] = in.readParcelable(Match.class.getClassLoader());
			}
		}
	}

	/**
	 * Returns the array itself, so changing its matches changes the bracket.
	 */
	public Match[] getRoundMatches(int round) {
		return rounds[round];
	}

	/**
	 * The winners of matches 2k and 2k+1 of the round meet in match k of the next round. A match
	 * that already holds those players is kept with its score, so repeated calls change nothing.
	 */
	public void updateRound(int round) {
		// Round 3, the final, has no next round.
		if (round + 1 >= rounds.length) {
			return;
		}
		Match[] next = rounds[round + 1];
		for (int k = 0; k < next.length; k++) {
			// Example: for round 0 and k = 1, matches 2 and 3 feed match 1 of round 1.
			Player winner1 = getWinner(rounds[round][2 * k]);
			Player winner2 = getWinner(rounds[round][2 * k + 1]);
			// If either match is unplayed or drawn, next[k] keeps whatever it held.
			if ((winner1 != null) && (winner2 != null)) {
				Match match = new Match(winner1, winner2);
				if (!match.equals(next[k])) {
					next[k] = match;
				}
			}
		}
	}

	/** The winner of a played match; null while it is unplayed or drawn. */
	private static Player getWinner(Match match) {
		if ((match == null) || !match.hasResult() || (match.getScore1() == match.getScore2())) {
			return null;
		}
		return match.getScore1() > match.getScore2() ? match.getPlayer1() : match.getPlayer2();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		for (Match[] matches : rounds) {
			for (Match match : matches) {
				out.writeParcelable(match, flags);
			}
		}
	}
}
