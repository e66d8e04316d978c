/*
 * Holds a color string and whether it is free, and writes it to and reads it from a Parcel field
 * by field so it can sit inside ColoringInteractive's parcel.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

data class ColoringColor(val isFree: Boolean, val color: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeString(color)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ColoringColor> = object : Parcelable.Creator<ColoringColor> {
            override fun createFromParcel(parcel: Parcel): ColoringColor {
                return ColoringColor(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ColoringColor?> = arrayOfNulls(size)
        }
    }
}
