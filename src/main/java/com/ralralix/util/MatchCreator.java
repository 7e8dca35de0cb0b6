package com.ralralix.util;

import android.os.Parcel;
import android.os.Parcelable;

/** A simple Creator for our Match object */
final class MatchCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		// Rebuilds a Match from the parcel; newArray returns an array of nulls.
		return new Match(in, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Match[size];
	}
}
