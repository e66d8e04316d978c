/*
 * Holds one cutout's icon and cutout image references and its integer position, and passes it
 * between Android components as a Parcelable by writing and reading its fields in one fixed order.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

data class Cutout(
    val id: Int,
    val iconImage: String,
    val cutoutImage: String,
    val xCoord: Int,
    val yCoord: Int
) : Parcelable {

    //region Parcelable
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Write order must match the Parcel constructor's reads (int, two strings, two ints), or later
     * fields get the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(iconImage)
        writeString(cutoutImage)
        writeInt(xCoord)
        writeInt(yCoord)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Cutout> {
        override fun createFromParcel(parcel: Parcel) = Cutout(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Cutout>(size)
    }
    //endregion
}
