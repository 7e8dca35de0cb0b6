package com.ralralix;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralralix.util.Match;
import com.ralralix.util.Player;

public class Tournament implements Parcelable {
	public static final Parcelable.Creator CREATOR = new TournamentCreator();
	public Tournament(Player[] all, Player self) { }
	Tournament(Parcel in, byte unused) { }
	public Match[] getRoundMatches(int round) { return new Match[0]; }
	public void updateRound(int round) { }
	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel out, int flags) { }
}
