/*
 * Describes one selectable player by a numeric id and three float values, and passes it between
 * activities as a Parcelable. The id counts from 1 and indexes the parallel NAMES and FLAGS
 * tables, so it must lie between 1 and 24. getName, getFlagResource and getImageName all read
 * those tables with id - 1. Equality and the hash use only the id, so two objects with different
 * values still count as the same player.
 */
package com.ralralix.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralralix.R;

/**
 * A selectable player: its id picks the name, the flag and the sprite sheet; speed, jump and
 * acceleration are the values MatchScene plays it with.
 */
public final class Player implements Parcelable {

	public static final Parcelable.Creator CREATOR = new PlayerCreator();

	/**
	 * Same order as FLAGS; a new player needs an entry at the same index in both tables.
	 */
	private static final String[] NAMES = {"ARG", "AUS", "BEL", "BRA", "CMR", "CHI", "COL", "CRO",
			"ENG", "ESP", "FRA", "GER", "GHA", "ITA", "JPN", "KOR", "MEX", "NED", "NGA", "POL",
			"POR", "SUI", "URU", "USA"};

	private static final int[] FLAGS = {R.drawable.flag_arg, R.drawable.flag_aus, R.drawable.flag_bel,
			R.drawable.flag_bra, R.drawable.flag_cmr, R.drawable.flag_chi, R.drawable.flag_col,
			R.drawable.flag_cro, R.drawable.flag_eng, R.drawable.flag_esp, R.drawable.flag_fra,
			R.drawable.flag_ger, R.drawable.flag_gha, R.drawable.flag_ita, R.drawable.flag_jpn,
			R.drawable.flag_kor, R.drawable.flag_mex, R.drawable.flag_ned, R.drawable.flag_nga,
			R.drawable.flag_pol, R.drawable.flag_por, R.drawable.flag_sui, R.drawable.flag_uru,
			R.drawable.flag_usa};

	private final int id;
	private final float speed, jump, acceleration;

	public Player(int id, float speed, float jump, float acceleration) {
		this.id = id;
		this.speed = speed;
		this.jump = jump;
		this.acceleration = acceleration;
	}

	/**
	 * Reads id, speed, jump and acceleration in the order writeToParcel writes them.
	 */
	Player(Parcel in, byte unused) {
		this(in.readInt(), in.readFloat(), in.readFloat(), in.readFloat());
	}

	public String getName() {
		// Example: id 1 gives NAMES[0], "ARG"; id 0 or 25 throws ArrayIndexOutOfBoundsException.
		return NAMES[id - 1];
	}

	public int getFlagResource() {
		return FLAGS[id - 1];
	}

	/** The player's four-frame sheet under assets/gfx/. */
	public String getImageName() {
		// For "ARG" this gives player_arg.png.
		return "player_" + NAMES[id - 1].toLowerCase() + ".png";
	}

	public float getSpeed() {
		return speed;
	}

	public float getJump() {
		return jump;
	}

	public float getAcceleration() {
		return acceleration;
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof Player) && ((Player) other).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeFloat(speed);
		out.writeFloat(jump);
		out.writeFloat(acceleration);
	}
}
