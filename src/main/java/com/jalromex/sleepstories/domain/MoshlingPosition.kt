/*
 * Holds an integer x/y position and implements Parcelable by hand. writeToParcel writes xCoord
 * then yCoord, and Creator reads them back in that same order, so any new field must be added at
 * matching positions in both.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

data class MoshlingPosition(val xCoord: Int, val yCoord: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(xCoord)
        dest.writeInt(yCoord)
    }

    class Creator : Parcelable.Creator<MoshlingPosition> {
        override fun createFromParcel(parcel: Parcel): MoshlingPosition {
            return MoshlingPosition(
                xCoord = parcel.readInt(),
                yCoord = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MoshlingPosition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoshlingPosition> = Creator()
    }
}
