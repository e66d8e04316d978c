/*
 * A pair of top and bottom image strings, made Parcelable by hand so it can travel inside Android
 * parcels.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

open class MatchingItem(
    val topImage: String,
    val bottomImage: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: top image first, then bottom
     * image.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(topImage)
        writeString(bottomImage)
    }

    companion object CREATOR : Parcelable.Creator<MatchingItem> {
        override fun createFromParcel(parcel: Parcel): MatchingItem {
            // Each readString() is forced non-null, so a parcel holding a null for either image
            // throws here.
            return MatchingItem(
                topImage = parcel.readString()!!,
                bottomImage = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MatchingItem?> {
            return arrayOfNulls(size)
        }
    }
}
