/*
 * Base tile with an empty id and UNSUPPORTED type, plus the integer type constants that subclasses
 * return.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

open class TileData : Parcelable {
    open val id: String = ""

    open val type: Int
        get() = UNSUPPORTED

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one placeholder int, which createFromParcel reads and discards.
        dest.writeInt(1)
    }

    companion object {

        const val UNSUPPORTED = -1
        const val COLLECTION = 12
        const val STORY = 1
        const val PLAYLIST = 2
        const val INTERACTIVE_ACTIVITY = 11

        @JvmField
        val CREATOR: Parcelable.Creator<TileData> = object : Parcelable.Creator<TileData> {
            override fun createFromParcel(parcel: Parcel): TileData {
                // The int is read only to move the parcel forward; the result is always a base
                // TileData with the default id and type.
                return TileData().apply { parcel.readInt() }
            }

            override fun newArray(size: Int): Array<TileData?> = arrayOfNulls(size)
        }
    }
}
