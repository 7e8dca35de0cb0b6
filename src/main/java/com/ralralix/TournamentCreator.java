/*
 * Parcelable creator that rebuilds Tournament objects from a parcel and allocates typed Tournament
 * arrays of the requested size.
 */
package com.ralralix;

import android.os.Parcel;
import android.os.Parcelable;

final class TournamentCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new Tournament(parcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Tournament[size];
    }
}
