/*
 * Tile that wraps a MoshiCollection, with type defaulting to 12, and is parcelled by hand with the
 * collection written inline between id and type.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.jalromex.sleepstories.domain.content.MoshiCollection
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
data class CollectionTileData(
    override val id: String,
    val collection: MoshiCollection,
    override val type: Int = 12
) : TileData() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Written inline with no null marker; the creator reads it back with the parcelize creator
        // for MoshiCollection, so both sides must agree on its layout.
        collection.writeToParcel(parcel, flags)
        parcel.writeInt(type)
    }

    class Creator : Parcelable.Creator<CollectionTileData> {
        override fun createFromParcel(parcel: Parcel) =
            CollectionTileData(
                parcel.readString()!!,
                parcelableCreator<MoshiCollection>().createFromParcel(parcel),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<CollectionTileData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionTileData> = Creator()
    }
}
