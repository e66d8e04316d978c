/*
 * Holds a surprise image reference with its x and y position, and is passed through Android
 * Parcels by hand.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

data class AssetSurprise(
    val surpriseImage: String,
    val xCoord: Int,
    val yCoord: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the string, then x, then y; createFromParcel reads in this same order, so both must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.surpriseImage)
        parcel.writeInt(this.xCoord)
        parcel.writeInt(this.yCoord)
    }

    class Creator : Parcelable.Creator<AssetSurprise> {
        override fun createFromParcel(parcel: Parcel): AssetSurprise {
            return AssetSurprise(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AssetSurprise?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetSurprise> = Creator()
    }
}
