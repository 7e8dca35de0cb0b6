package com.ralralix.util;

import android.os.Parcel;
import android.os.Parcelable;

/** A simple Creator for our Player object */
final class PlayerCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		// Rebuilds a Player from the parcel; newArray returns an array of nulls.
		return new Player(in, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Player[size];
	}
}
