/*
 * Holds a pairing of two players and its score, and passes it between activities as a Parcelable.
 * Equality covers only the players and their order, never the score, so a played match equals the
 * same pairing before it was played. CareerScreen and Tournament rely on this when they compare
 * results with scheduled matches.
 */
package com.ralralix.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two players in their home / away order and the score; a score of -1 means not played yet.
 */
public final class Match implements Parcelable {

	public static final Parcelable.Creator CREATOR = new MatchCreator();

	private final Player player1, player2;
	/**
	 * -1 on either side makes hasResult false.
	 */
	private int score1 = -1, score2 = -1;

	public Match(Player player1, Player player2) {
		this.player1 = player1;
		this.player2 = player2;
	}

	/**
	 * Reads the fields in writeToParcel's order: both players, then score1 and score2.
	 */
	Match(Parcel in, byte unused) {
		this(in.readParcelable(Player.class.getClassLoader()),
				in.readParcelable(Player.class.getClassLoader()));
		score1 = in.readInt();
		score2 = in.readInt();
	}

	public Player getPlayer1() {
		return player1;
	}

	public Player getPlayer2() {
		return player2;
	}

	public boolean hasPlayers() {
		return player1 != null && player2 != null;
	}

	public boolean hasResult() {
		return score1 >= 0 && score2 >= 0;
	}

	public boolean isPending() {
		return hasPlayers() && !hasResult();
	}

	public void setScore(int score1, int score2) {
		this.score1 = score1;
		this.score2 = score2;
	}

	public int getScore1() {
		return score1;
	}

	public int getScore2() {
		return score2;
	}

	public String getScoreText() {
		return score1 + ":" + score2;
	}

	/**
	 * On an unplayed score the goals are added to -1, so addGoals(1, 0) gives 0 : -1; this is why
	 * GameScreenSingle calls setScore(0, 0) first.
	 */
	public void addGoals(int goals1, int goals2) {
		score1 += goals1;
		score2 += goals2;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Match)) return false;
		Match match = (Match) other;
		return same(player1, match.player1) && same(player2, match.player2);
	}

	private static boolean same(Player a, Player b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Built from the same two players as equals, so equal matches hash alike; Match(A, B) and
		// Match(B, A) are not equal.
		return (player1 == null ? 0 : player1.hashCode()) * 31 + (player2 == null ? 0 : player2.hashCode());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(player1, flags);
		out.writeParcelable(player2, flags);
		out.writeInt(score1);
		out.writeInt(score2);
	}
}
